// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vdb;

/**
 * The client side session given to property sheets of storage objects. Made without a
 * connection: the objects it goes with live in the object server's attributes, not a database.
 */
public class VdbIDLSession extends VdbCORBASession
{
    public VdbIDLSession()
    {
    }
}