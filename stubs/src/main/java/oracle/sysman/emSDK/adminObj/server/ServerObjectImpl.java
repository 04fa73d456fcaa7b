// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.adminObj.server;

/** The implementation side of a server object, made by the object server from a class name. */
public interface ServerObjectImpl
{
}