// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

import oracle.sysman.vbo.VboObject;

/** A property page that shows a database object (its backend object, which the page keeps). */
public abstract class VtoDBPropertyPage extends VtoPropertyPage
{
    public VtoDBPropertyPage(String title)
    {
        super(title);
    }

    /** Gives the page the backend object to show. */
    public abstract void setObject(VboObject obj);

    protected abstract VboObject getObject();
}
