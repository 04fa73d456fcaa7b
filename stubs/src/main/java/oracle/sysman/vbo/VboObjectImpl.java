// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

import java.text.MessageFormat;

import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The server side of a storage object: its current attributes (what the object is now), its
 * original attributes (as last saved) and which attributes are initialised. Clients get the
 * object through its tie (getTieObject()).
 */
public abstract class VboObjectImpl implements ServerObjectImpl
{
    protected static MessageBundle vboMsgBundle = new MessageBundle("Vbo");

    /** Init flag bits; -1 means all attributes are initialised. */
    private int m_initFlags;
    private VboObject m_tie;

    public abstract VboAttributesObject getCurrent();

    protected abstract void setCurrent(VboAttributesObject obj);

    protected abstract VboAttributesObject getOriginal();

    protected abstract void setOriginal(VboAttributesObject obj);

    /** A new, default filled attributes object of this object's kind. */
    protected abstract VboAttributesObject createAttributes();

    /** The tie that hands this object to clients. */
    protected abstract VboObject createTieObject();

    public VboObject getTieObject()
    {
        if (m_tie == null)
            m_tie = createTieObject();
        return m_tie;
    }

    /** Makes the given attributes (kept by reference) the object's current state. */
    public void initFromAttributes(VboAttributesObject attr) throws VboInitFailureException
    {
        if (attr == null)
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1502", true), new String[0]);
        setCurrent(attr);
        setInit(-1);
    }

    protected void setInit(int initFlags)
    {
        m_initFlags |= initFlags;
    }

    protected boolean isInit(int initFlags)
    {
        return (m_initFlags & initFlags) == initFlags && getCurrent() != null;
    }

    /** Throws unless all the given init flags are set. */
    protected void checkInit(int initFlags) throws VboInsufficientInitException
    {
        if (!isInit(initFlags))
        {
            String what = getCurrent() == null ? getClass().getName() : getName();
            throw new VboInsufficientInitException(0,
                MessageFormat.format(vboMsgBundle.getMessage("1501", true), what), new String[] {what});
        }
    }

    public String getName()
    {
        VboAttributesObject attr = getCurrent();
        return attr == null ? null : attr.name;
    }

    public void setName(String name)
    {
        getCurrent().name = name;
    }

    /** Makes the current attributes the new original ones. */
    public void saveState()
    {
        VboAttributesObject current = getCurrent();
        setOriginal(current == null ? null : (VboAttributesObject) current.clone());
    }

    /** Checks the current attributes; the kinds of object add their own checks. */
    protected void validate() throws VboValidateException
    {
        if (getName() == null || getName().trim().length() == 0)
            throw new VboValidateException(0, vboMsgBundle.getMessage("1502", true), new String[0]);
    }

    /** Writes the current attributes to the data source; here they are checked and kept. */
    public void updateDataSource(boolean reinit)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        checkInit(-1);
        validate();
        saveState();
    }

    /** Takes the object out of its data source; here its state is dropped. */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        setCurrent(null);
        setOriginal(null);
    }

    public String getRemoveWarning()
    {
        return MessageFormat.format(vboMsgBundle.getMessage("1510", false), getName());
    }

    /** What a client's update() does: validate, then write. */
    public void update() throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        validate();
        updateDataSource(false);
    }
}
