// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/** Attributes of the control file: its images (copies) and the limits it is created with. */
public class VbogControlfileAttributes extends VboAttributesObject
{
    /** The ASM file template control files are created with unless another is chosen. */
    public static final String OSM_DEFAULT_TEMPLATE = "CONTROLFILE";

    public VbogControlfileImagesList images = new VbogControlfileImagesList();
    public short maxDatafiles = 100;
    public short maxLogfiles = 16;
    public short maxLogMembers = 3;
    public short maxLogHistory = 1;
    public short maxInstances = 8;

    public Object clone()
    {
        VbogControlfileAttributes copy = (VbogControlfileAttributes) super.clone();
        copy.images = new VbogControlfileImagesList();
        for (int i = 0; i < images.size(); i++)
            copy.images.addImage((VbogControlfileImage) images.imageAtIndex(i).clone());
        return copy;
    }
}
