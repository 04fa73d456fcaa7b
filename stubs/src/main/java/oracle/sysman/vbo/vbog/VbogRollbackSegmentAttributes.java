// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;

/**
 * Attributes of a rollback segment: its tablespace, whether it is public and offline, and its
 * storage (extent sizes with units 1 bytes, 2 KB, 4 MB; optimalExtent 0 for none).
 */
public class VbogRollbackSegmentAttributes extends VboAttributesObject
{
    public boolean publicOwned = true;
    public String tablespace = "";
    public boolean offLine;
    public int status;
    public int iniExtent;
    public short iniExtentUnit = 2;
    public int nextExtent;
    public short nextExtentUnit = 2;
    public int optimalExtent;
    public short optimalExtentUnit = 2;
    public int minExtent = 2;
    public boolean maxExtentUnlimited = true;
    public int maxExtent;
}
