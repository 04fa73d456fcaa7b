// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/** The control file of a database: its images and the limits it is created with. */
public class VbogControlfileImpl extends VboDBObjectImpl
{
    protected VbogControlfileAttributes _current;
    protected VbogControlfileAttributes _original;

    public VbogControlfileImpl()
    {
    }

    public VboAttributesObject getCurrent() { return _current; }
    protected void setCurrent(VboAttributesObject obj) { _current = (VbogControlfileAttributes) obj; }
    protected VboAttributesObject getOriginal() { return _original; }
    protected void setOriginal(VboAttributesObject obj) { _original = (VbogControlfileAttributes) obj; }
    protected VboAttributesObject createAttributes() { return new VbogControlfileAttributes(); }
    protected VboObject createTieObject() { return new _tie_VbogControlfile(this); }

    private VbogControlfileAttributes attr() throws VboInsufficientInitException
    {
        checkInit(-1);
        return (VbogControlfileAttributes) getCurrent();
    }

    public void setOMFMode(boolean omf) { ((VbogControlfileAttributes) getCurrent()).OMFMode = omf; }
    public void setOSMMode(boolean osm) { ((VbogControlfileAttributes) getCurrent()).OSMMode = osm; }
    public boolean isOMFMode() { return ((VbogControlfileAttributes) getCurrent()).OMFMode; }
    public boolean isOSMMode() { return ((VbogControlfileAttributes) getCurrent()).OSMMode; }

    public short getMaxDatafiles() throws VboInsufficientInitException { return attr().maxDatafiles; }
    public short getMaxLogfiles() throws VboInsufficientInitException { return attr().maxLogfiles; }
    public short getMaxLogMembers() throws VboInsufficientInitException { return attr().maxLogMembers; }
    public short getMaxLogHistory() throws VboInsufficientInitException { return attr().maxLogHistory; }
    public short getMaxInstances() throws VboInsufficientInitException { return attr().maxInstances; }
    public void setMaxDatafiles(short n) throws VboInsufficientInitException { attr().maxDatafiles = n; }
    public void setMaxLogfiles(short n) throws VboInsufficientInitException { attr().maxLogfiles = n; }
    public void setMaxLogMembers(short n) throws VboInsufficientInitException { attr().maxLogMembers = n; }
    public void setMaxLogHistory(short n) throws VboInsufficientInitException { attr().maxLogHistory = n; }
    public void setMaxInstances(short n) throws VboInsufficientInitException { attr().maxInstances = n; }

    public VbogControlfileImage[] getControlfileImages() throws VboInsufficientInitException
    {
        VbogControlfileImagesList list = attr().images;
        VbogControlfileImage[] images = new VbogControlfileImage[list.size()];
        for (int i = 0; i < images.length; i++)
            images[i] = list.imageAtIndex(i);
        return images;
    }

    public void addControlfileImage(VbogControlfileImage image) throws VboInsufficientInitException
    {
        attr().images.addImage(image);
    }

    public void removeControlfileImage(short index) throws VboInsufficientInitException
    {
        attr().images.removeElementAt(index);
    }

    /** Reads the control file images of the database (every file of v$controlfile). */
    protected void initFromDataSource(int initFlags) throws VboInitFailureException
    {
        VbogControlfileAttributes a = (VbogControlfileAttributes) getCurrent();
        a.images.clear();
        for (String[] r : query("SELECT name FROM v$controlfile"))
        {
            VbogControlfileImage image = new VbogControlfileImage();
            image.filepath = dirOf(r[0]);
            image.name = fileOf(r[0]);
            image.status = "VALID";
            a.images.addImage(image);
        }
        if (a.images.size() == 0)
            throw notFound();
        setInit(initFlags);
    }
}
