package oracle.sysman.assistants.dbca.backend;

/**
 * One template file of the templates folder: a normal template (.dbt) or a seed (clone) template
 * (.dbc). Its name is the file name without the extension, with underscores shown as spaces
 * ("General_Purpose.dbc" is "General Purpose"); the display name starts as the name and may be
 * replaced by a localized one.
 */
public class Template
{
    private String m_fileName;
    private String m_name;
    private String m_displayName;
    private boolean m_bClone;

    public Template(String fileName)
    {
        m_fileName = fileName;
        String base = fileName;
        int dot = fileName.lastIndexOf('.');
        // Only a dot after the first character ends the name: ".dbc" keeps its whole text as the
        // name, and "a.b.dbt" gives "a.b".
        if (dot > 0)
            base = fileName.substring(0, dot);
        m_name = base.replace('_', ' ');
        m_displayName = m_name;
        // The file name is lower-cased before the test, so "X.DBC" counts too; the constant must
        // be lower case to match anything.
        m_bClone = fileName.toLowerCase().endsWith(TemplateManager.CLONE_TEMPLATE_EXT);
    }

    public String getName()
    {
        return m_name;
    }

    public String getFileName()
    {
        return m_fileName;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public void setDisplayName(String displayName)
    {
        m_displayName = displayName;
    }

    public boolean isClone()
    {
        return m_bClone;
    }

    public void setClone(boolean bClone)
    {
        m_bClone = bClone;
    }

    /**
     * True when the given name is this template's name, written with spaces or underscores, in
     * any case.
     */
    public boolean hasSameName(String name)
    {
        // Only the argument is trimmed; the stored name is compared as it was built from the file
        // name.
        return name != null && m_name.equalsIgnoreCase(name.trim().replace('_', ' '));
    }

    /** True when the given file name (a bare name or a path) names this template's file. */
    public boolean hasSameFileName(String fileName)
    {
        if (fileName == null)
            return false;
        // Directories are dropped, so "/t/General_Purpose.dbc" matches; unlike hasSameName, case
        // matters here.
        String name = new java.io.File(fileName.trim()).getName();
        return m_fileName.equals(name);
    }

    public String toString()
    {
        return m_displayName;
    }
}
