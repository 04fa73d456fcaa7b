// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vtt;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;

/**
 * Stands between a navigator tree and the application it belongs to: knows the tree, the
 * application's main class, and where the application keeps the help page of what the tree
 * shows. The help path is a pattern whose {0} is the help folder's language suffix ("" for the
 * default help, "_de" for German, ...); it is looked up as a resource of the application class.
 */
public class VttBrowserProxy
{
    private final DataDrivenTree m_tree;
    private final String m_appClassName;
    private final String m_helpPath;

    public VttBrowserProxy(DataDrivenTree tree, String appClassName, String helpPath)
    {
        m_tree = tree;
        m_appClassName = appClassName;
        m_helpPath = helpPath;
    }

    public DataDrivenTree getTree()
    {
        return m_tree;
    }

    public String getAppClassName()
    {
        return m_appClassName;
    }

    /** The help page for the default locale: the localized one if the application has it, else the default one. */
    public URL getHelpURL()
    {
        if (m_helpPath == null)
            return null;
        Class<?> app;
        try
        {
            app = Class.forName(m_appClassName);
        }
        catch (ClassNotFoundException e)
        {
            Trace.out("VttBrowserProxy: no class " + m_appClassName);
            return null;
        }
        String lang = Locale.getDefault().getLanguage();
        URL url = lang.isEmpty() ? null : app.getResource(MessageFormat.format(m_helpPath, "_" + lang));
        return url != null ? url : app.getResource(MessageFormat.format(m_helpPath, ""));
    }
}
