// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

/**
 * The owner of a sub-object property sheet (e.g. the tablespace page that opens a datafile's
 * sheet): it takes the sub-object over when the sheet is closed with OK.
 */
public interface VtoPSParent
{
    /**
     * The sub-object's sheet was closed with OK.
     * @return false to keep the sheet open (the sub-object is not acceptable yet)
     */
    boolean subObjectApplied(VtoSubObjectPropertySheet sheet, VtoObject obj);
}
