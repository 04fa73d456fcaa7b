// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

/**
 * Base of an object server implementation. The object server itself (the class that extends
 * this one and implements VboDBServerTemp) supplies all its behaviour.
 */
public abstract class _VboDBServerImplBase
{
}
