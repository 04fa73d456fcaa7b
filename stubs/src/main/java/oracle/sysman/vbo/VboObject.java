// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.ServerObject;

/** The client side (tie) of a storage object. */
public interface VboObject extends ServerObject
{
    String getName();

    /** Validates the changed attributes and writes them to the object's data source. */
    void update() throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException;

    /** Removes the object from its data source. */
    void remove() throws VboDataSourceUpdateException;

    /** The question to ask before the object is removed. */
    String getRemoveWarning();
}
