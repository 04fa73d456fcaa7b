// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/** The images (copies) of a control file, in order. */
public class VbogControlfileImagesList extends Vector
{
    public VbogControlfileImage imageAtIndex(int index)
    {
        return (VbogControlfileImage) elementAt(index);
    }

    public void addImage(VbogControlfileImage image)
    {
        addElement(image);
    }

    /** A new image in the folder of the last one, with a blank name; not added to the list. */
    public VbogControlfileImage createAnImage()
    {
        VbogControlfileImage image = new VbogControlfileImage();
        if (size() > 0)
        {
            VbogControlfileImage last = imageAtIndex(size() - 1);
            image.filepath = last.filepath;
            image.diskgroup = last.diskgroup;
            image.template = last.template;
        }
        return image;
    }
}
