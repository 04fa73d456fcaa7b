// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.adminObj.server;

/** An object that the admin-object server hands to its clients (the tie side of a server object). */
public interface ServerObject
{
}