// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;

/** The client side of a tablespace; _tie_VbogTablespace hands the calls to VbogTablespaceImpl. */
public interface VbogTablespace extends VboDBObject
{
    void setOMFMode(boolean omf);
    void setOSMMode(boolean osm);
    void setDefaultDiskgroup(String diskgroup);
    boolean isTemp() throws VboInsufficientInitException;
    boolean isUndo() throws VboInsufficientInitException;
    boolean isLocal() throws VboInsufficientInitException;
    boolean isBigfile() throws VboInsufficientInitException;
    String getDefinitionText() throws VboInsufficientInitException;
    VbogDatafile createDatafile() throws VboInitFailureException;
    void addDatafile(VbogDatafile datafile) throws VboInsufficientInitException;
    void removeDatafile(String name) throws VboInsufficientInitException;
}
