// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;

/**
 * The numbered messages of one product, read from the resource bundle
 * oracle.sysman.emSDK.common.nls.<product>Msg. getMessage(id, true) prefixes the text with its
 * product and number, e.g. "VBO-1508: ...", as error texts show them.
 */
public class MessageBundle
{
    private final String m_product;
    private final ResourceBundle m_bundle;

    public MessageBundle(String product)
    {
        m_product = product;
        m_bundle = ResourceBundle.getBundle(MessageBundle.class.getPackage().getName() + "." + product + "Msg");
    }

    public String getMessage(String id)
    {
        return getMessage(id, false);
    }

    /** An id that the bundle lacks comes back as itself, so the gap shows where it is used. */
    public String getMessage(String id, boolean withId)
    {
        String text;
        try
        {
            text = m_bundle.getString(id);
        }
        catch (MissingResourceException e)
        {
            Trace.out("MessageBundle " + m_product + ": no message " + id);
            text = id;
        }
        return withId ? m_product.toUpperCase() + "-" + id + ": " + text : text;
    }
}
