// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInsufficientInitException;

/** The client side of a datafile; _tie_VbogDatafile hands the calls to VbogDatafileImpl. */
public interface VbogDatafile extends VboDBObject
{
    void setOMFMode(boolean omf);
    void setOSMMode(boolean osm);
    String getTablespace() throws VboInsufficientInitException;
    void setTablespace(String tablespace) throws VboInsufficientInitException;
    int getSize() throws VboInsufficientInitException;
    short getSizeUnit() throws VboInsufficientInitException;
    void setSize(int size, short unit) throws VboInsufficientInitException;
}
