// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInsufficientInitException;

/** The client side of a rollback segment; _tie_VbogRollbackSegment hands the calls to VbogRollbackSegmentImpl. */
public interface VbogRollbackSegment extends VboDBObject
{
    String getTablespace() throws VboInsufficientInitException;
    void setTablespace(String tablespace) throws VboInsufficientInitException;
    String getDefinitionText() throws VboInsufficientInitException;
}
