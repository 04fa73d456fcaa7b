// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

import java.io.File;

/**
 * The database that a database being moved becomes: its SID and names, whether its files go to
 * ASM or are Oracle-managed, the source database's name and instance, and its init file.
 */
public class CloneDatabaseAttributes
{
    public String m_sourceDBName;
    public String m_sourceInstanceName;

    private String m_sid;
    private String m_dbName;
    private String m_dbUniqueName;
    private boolean m_useASM;
    private boolean m_useOMF;
    private boolean m_deleteOriginals;
    private String m_initFile;
    private CommonAttributes m_common;
    private InitParamAttributes m_init;

    public String getSID()
    {
        return m_sid;
    }

    public void setSID(String sid)
    {
        m_sid = sid;
    }

    /** The global name of the new database; its database name is the part before the domain. */
    public void setGlobalDbName(String gdbName)
    {
        if (gdbName == null || gdbName.length() == 0)
            return;
        int dot = gdbName.indexOf('.');
        m_dbName = dot < 0 ? gdbName : gdbName.substring(0, dot);
        m_dbUniqueName = m_dbName;
    }

    public String getDbName()
    {
        return m_dbName != null ? m_dbName : m_sourceDBName;
    }

    public String getDbUniqueName()
    {
        return m_dbUniqueName != null ? m_dbUniqueName : getDbName();
    }

    public boolean getUseASM()
    {
        return m_useASM;
    }

    public void setUseASM(boolean b)
    {
        m_useASM = b;
    }

    public boolean getUseOMF()
    {
        return m_useOMF;
    }

    public void setUseOMF(boolean b)
    {
        m_useOMF = b;
    }

    /** Whether the source's files are deleted once the copies are made. */
    public boolean deleteOriginalCopyAfterRMANCopy()
    {
        return m_deleteOriginals;
    }

    public void setDeleteOriginalCopyAfterRMANCopy(boolean b)
    {
        m_deleteOriginals = b;
    }

    /** The settings that the init file's name comes from (its variables and the init parameters). */
    public void setAttributes(CommonAttributes common, InitParamAttributes init)
    {
        m_common = common;
        m_init = init;
    }

    /**
     * The init file of the new instance, its variables replaced: as set, else the init file of the
     * init parameters, else init<SID>.ora in the dbs folder of ORACLE_HOME.
     */
    public String getInitfile() throws VariableNotFoundException, VariableFormatException
    {
        String file = m_initFile != null ? m_initFile : m_init != null ? m_init.getInitFile() : null;
        if (file != null)
            return m_common != null ? m_common.replaceVariables(file) : file;
        String home = System.getProperty("ORACLE_HOME", System.getenv("ORACLE_HOME"));
        return home + File.separator + "dbs" + File.separator + "init" + m_sid + ".ora";
    }

    public void setInitfile(String file)
    {
        m_initFile = file;
    }

    /**
     * The spfile of the new database for the source's spfile: one in an ASM disk group stays
     * where it is; any other becomes spfile{SID}.ora in the dbs folder of the new home. Null when
     * the source has none. The OFA layout of the datafiles does not move the spfile.
     */
    public static String getSpFile(String sourceSpfile, CommonAttributes common, boolean ofa)
    {
        if (sourceSpfile == null || sourceSpfile.trim().length() == 0)
            return null;
        String s = sourceSpfile.trim();
        if (s.startsWith("+"))
            return s;
        String dbs = CommonAttributes.getVariableWithMarkers("ORACLE_HOME") + File.separator
                     + (File.separatorChar == '\\' ? "database" : "dbs");
        return dbs + File.separator + "spfile" + CommonAttributes.getVariableWithMarkers("SID") + ".ora";
    }

    public String toString()
    {
        return "clone target " + m_sid + " (" + getDbUniqueName() + ")" + (m_useASM ? " ASM" : "")
               + (m_useOMF ? " OMF" : "");
    }
}
