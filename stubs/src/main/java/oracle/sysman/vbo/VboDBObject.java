// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

/** The client side of a storage object that belongs to a database. */
public interface VboDBObject extends VboObject
{
}
