package oracle.sysman.assistants.dbma.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.sysman.assistants.util.attributes.CloneControlfileAttributes;
import oracle.sysman.assistants.util.attributes.CloneRedoLogGr;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The files of a database that is moved (to other folders, OMF or ASM) while it is upgraded: its
 * datafiles, temp files, control files and redo log groups, read from the database, each with the
 * name it gets; the control file limits; the map file that lists the new names.
 */
public class CloneDatabaseFileAttributes
{
    public Vector m_datafiles = new Vector();
    public Vector m_tempfiles = new Vector();
    public Vector m_controlfiles = new Vector();
    public Vector m_redoLogGrps = new Vector();

    /**
     * These defaults hold for any limit whose section is missing from
     * v$controlfile_record_section.
     */
    public int m_maxdatafiles = 100;
    public int m_maxinstances = 8;
    public int m_maxlogfiles = 16;
    public int m_maxloghistory = 292;
    public int m_maxlogmembers = 3;

    public String m_sysUserName;
    public String m_sysPassword;

    /** The folder of a file (the part before its last separator). */
    public static String getPath(String file)
    {
        if (file == null)
            return null;
        // Accepts either separator: "/u01/a/x.dbf" gives "/u01/a", "x.dbf" gives "", null gives
        // null.
        int i = Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\'));
        return i < 0 ? "" : file.substring(0, i);
    }

    private static String fileName(String file)
    {
        // With no separator, i is -1 and the whole name is returned.
        int i = Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\'));
        return file.substring(i + 1);
    }

    /**
     * Reads the files of the database from the session of the manager; with reload, what was read
     * before is dropped first.
     */
    public void setDatabaseFileAttributes(CompManager mgr, boolean reload)
        throws SQLFatalErrorException, IOException, InterruptedException
    {
        // Without reload, the rows below are appended to earlier ones, so a second read lists
        // every file twice.
        if (reload)
        {
            m_datafiles.removeAllElements();
            m_tempfiles.removeAllElements();
            m_controlfiles.removeAllElements();
            m_redoLogGrps.removeAllElements();
        }
        StepSQLInterface engine = mgr.getStepSQLInterface();
        Hashtable contents = new Hashtable();
        String[][] rows = engine.getResultFromQuery("select tablespace_name, contents from dba_tablespaces");
        // Rows with fewer than two columns are skipped. A tablespace missing here gets null
        // contents.
        for (int i = 0; i < rows.length; i++)
            if (rows[i].length > 1)
                contents.put(rows[i][0], rows[i][1]);

        rows = engine.getResultFromQuery("select df.file#, df.name, ts.name, df.bytes from v$datafile df, v$tablespace ts "
                                         + "where df.ts# = ts.ts# order by df.file#");
        for (int i = 0; i < rows.length; i++)
        {
            // Bytes to KB, truncated: 209715200 gives 204800.
            String kb = String.valueOf(Long.parseLong(rows[i][3].trim()) / 1024);
            CloneDatafileAttributes df = new CloneDatafileAttributes(rows[i][1], rows[i][2], rows[i][0], kb,
                                                                     (String) contents.get(rows[i][2]));
            df.m_sizeUnit = 2;
            m_datafiles.addElement(df);
        }
        rows = engine.getResultFromQuery("select tf.file#, tf.name, ts.name, tf.bytes from v$tempfile tf, v$tablespace ts "
                                         + "where tf.ts# = ts.ts# order by tf.file#");
        for (int i = 0; i < rows.length; i++)
        {
            String kb = String.valueOf(Long.parseLong(rows[i][3].trim()) / 1024);
            CloneTempfileAttributes tf = new CloneTempfileAttributes(rows[i][1], rows[i][2], rows[i][0], kb, "TEMPORARY");
            tf.m_sizeUnit = 2;
            m_tempfiles.addElement(tf);
        }
        String[] ctl = engine.executeQuery("select name from v$controlfile");
        for (int i = 0; i < ctl.length; i++)
            m_controlfiles.addElement(new CloneControlfileAttributes(ctl[i]));

        rows = engine.getResultFromQuery("select group#, bytes from v$log order by group#");
        Hashtable groups = new Hashtable();
        for (int i = 0; i < rows.length; i++)
        {
            // The cast to int holds sizes up to 2^31-1 KB, about 2 TB.
            CloneRedoLogGr g = new CloneRedoLogGr(rows[i][0], (int) (Long.parseLong(rows[i][1].trim()) / 1024), "K");
            groups.put(rows[i][0], g);
            m_redoLogGrps.addElement(g);
        }
        rows = engine.getResultFromQuery("select group#, member from v$logfile order by group#, member");
        int members = 0;
        for (int i = 0; i < rows.length; i++)
        {
            // Members of a group not in v$log are dropped.
            CloneRedoLogGr g = (CloneRedoLogGr) groups.get(rows[i][0]);
            if (g != null)
            {
                g.addMember(rows[i][1]);
                members = Math.max(members, g.countMembers());
            }
        }
        // Only raises the limit, never lowers it below 3 or an earlier value.
        m_maxlogmembers = Math.max(m_maxlogmembers, members);
        rows = engine.getResultFromQuery("select type, records_total from v$controlfile_record_section "
                                         + "where type in ('DATAFILE', 'REDO LOG', 'LOG HISTORY', 'REDO THREAD')");
        for (int i = 0; i < rows.length; i++)
        {
            // DATAFILE and REDO LOG limits are never below the counts just read: records_total 30
            // with 40 datafiles gives 40.
            int n = Integer.parseInt(rows[i][1].trim());
            if (rows[i][0].equals("DATAFILE"))
                m_maxdatafiles = Math.max(n, m_datafiles.size());
            else if (rows[i][0].equals("REDO LOG"))
                m_maxlogfiles = Math.max(n, m_redoLogGrps.size());
            else if (rows[i][0].equals("LOG HISTORY"))
                m_maxloghistory = n;
            else if (rows[i][0].equals("REDO THREAD"))
                m_maxinstances = n;
        }
        Trace.out("CloneDatabaseFileAttributes: " + m_datafiles.size() + " datafiles, " + m_tempfiles.size()
                  + " temp files, " + m_controlfiles.size() + " control files, " + m_redoLogGrps.size() + " log groups");
    }

    /** Adds a datafile by its name and file number. */
    public void addDatafile(String name, String id)
    {
        m_datafiles.addElement(new CloneDatafileAttributes(name, id));
    }

    /**
     * Names come in first-seen order without duplicates, datafile tablespaces before temporary
     * ones.
     */
    public String[] getTablespaceNames()
    {
        Vector v = new Vector();
        for (int i = 0; i < m_datafiles.size(); i++)
        {
            String t = ((CloneDatafileAttributes) m_datafiles.elementAt(i)).m_tblSpace;
            if (t != null && !v.contains(t))
                v.addElement(t);
        }
        for (int i = 0; i < m_tempfiles.size(); i++)
        {
            String t = ((CloneTempfileAttributes) m_tempfiles.elementAt(i)).getTableSpace();
            if (t != null && !v.contains(t))
                v.addElement(t);
        }
        String[] a = new String[v.size()];
        v.copyInto(a);
        return a;
    }

    public CloneDatafileAttributes[] getDatafileAttributes()
    {
        // The arrays are new, but their elements are the objects held in the vectors.
        CloneDatafileAttributes[] a = new CloneDatafileAttributes[m_datafiles.size()];
        m_datafiles.copyInto(a);
        return a;
    }

    public CloneTempfileAttributes[] getTempfileAttributes()
    {
        CloneTempfileAttributes[] a = new CloneTempfileAttributes[m_tempfiles.size()];
        m_tempfiles.copyInto(a);
        return a;
    }

    public CloneControlfileAttributes[] getControlfileAttributes()
    {
        CloneControlfileAttributes[] a = new CloneControlfileAttributes[m_controlfiles.size()];
        m_controlfiles.copyInto(a);
        return a;
    }

    public CloneRedoLogGr[] getRedoLogGrAttributes()
    {
        CloneRedoLogGr[] a = new CloneRedoLogGr[m_redoLogGrps.size()];
        m_redoLogGrps.copyInto(a);
        return a;
    }

    // ------------------------------------------------------------------ new names

    /** Every file goes to <destination>/<database name>/, keeping its file name. */
    public void OFAEnabling(String destination, String dbName)
    {
        // Joining with "" leaves a trailing separator: "/u02/oradata" and "orcl" give
        // "/u02/oradata/orcl/" on Unix. A null or empty destination gives "orcl/".
        String folder = join(join(destination, dbName), "");
        for (int i = 0; i < m_datafiles.size(); i++)
        {
            CloneDatafileAttributes df = (CloneDatafileAttributes) m_datafiles.elementAt(i);
            df.setNewName(folder + fileName(df.getName()));
        }
        for (int i = 0; i < m_tempfiles.size(); i++)
        {
            CloneTempfileAttributes tf = (CloneTempfileAttributes) m_tempfiles.elementAt(i);
            tf.setNewName(folder + fileName(tf.getName()));
        }
        for (int i = 0; i < m_controlfiles.size(); i++)
        {
            CloneControlfileAttributes cf = (CloneControlfileAttributes) m_controlfiles.elementAt(i);
            cf.setNewName(folder + fileName(cf.getName()));
        }
        for (int i = 0; i < m_redoLogGrps.size(); i++)
        {
            CloneRedoLogGr g = (CloneRedoLogGr) m_redoLogGrps.elementAt(i);
            for (int j = 0; j < g.countMembers(); j++)
                g.setNewMemberAt(j, folder + fileName(g.memberAt(j)));
        }
    }

    /** The control files go to the given folder. */
    public void setControlfileNames(String folder)
    {
        for (int i = 0; i < m_controlfiles.size(); i++)
        {
            CloneControlfileAttributes cf = (CloneControlfileAttributes) m_controlfiles.elementAt(i);
            cf.setNewName(join(folder, fileName(cf.getName())));
        }
    }

    /**
     * The control files go to the CONTROLFILE folder of the database in the disk group that the
     * new datafiles are in (their own disk group when they already have one).
     */
    public void setControlfileNamesASM(String dbName)
    {
        String group = null;
        // Takes the disk group of the first datafile whose new name has one, e.g.
        // "+DATA/orcl/datafile/x" gives "+DATA".
        for (int i = 0; i < m_datafiles.size() && group == null; i++)
            group = diskGroup(((CloneDatafileAttributes) m_datafiles.elementAt(i)).getNewName());
        for (int i = 0; i < m_controlfiles.size(); i++)
        {
            CloneControlfileAttributes cf = (CloneControlfileAttributes) m_controlfiles.elementAt(i);
            // A control file's own disk group wins. With none at all, its new name is left as it
            // was.
            String g = diskGroup(cf.getNewName()) != null ? diskGroup(cf.getNewName()) : group;
            if (g != null)
                cf.setNewName(g + "/" + dbName + "/CONTROLFILE/" + fileName(cf.getName()));
        }
    }

    private static String diskGroup(String file)
    {
        if (file == null || !file.startsWith("+"))
            return null;
        int slash = file.indexOf('/');
        // A bare "+DATA" is itself the disk group.
        return slash < 0 ? file : file.substring(0, slash);
    }

    /** The control files go to <location>/<database name>/CONTROLFILE/. */
    public void setControlfileNamesASM(String location, String dbName)
    {
        // One trailing slash is dropped, so "+DATA/" gives "+DATA/orcl/CONTROLFILE/control01.ctl".
        String loc = location.endsWith("/") ? location.substring(0, location.length() - 1) : location;
        for (int i = 0; i < m_controlfiles.size(); i++)
        {
            CloneControlfileAttributes cf = (CloneControlfileAttributes) m_controlfiles.elementAt(i);
            cf.setNewName(loc + "/" + dbName + "/CONTROLFILE/" + fileName(cf.getName()));
        }
    }

    /**
     * Writes the map file of the new names: one line "<kind>:<id>=<new name>" per datafile (kind
     * datafile, id its file number), temp file (tempfile), control file (controlfile, its place)
     * and redo log member (logfile, group.member); a file without a new name keeps its name.
     * Returns the file's path.
     */
    public String generateMapfile(CompManager mgr, String dbName) throws IOException
    {
        // The file lives in the logging folder and is overwritten on each call.
        File f = new File(mgr.getLoggingFolder(), dbName + ".map");
        try (PrintWriter w = new PrintWriter(new FileWriter(f)))
        {
            for (int i = 0; i < m_datafiles.size(); i++)
            {
                CloneDatafileAttributes df = (CloneDatafileAttributes) m_datafiles.elementAt(i);
                w.println("datafile:" + df.m_ID + "=" + (df.getNewName() != null ? df.getNewName() : df.getName()));
            }
            for (int i = 0; i < m_tempfiles.size(); i++)
            {
                CloneTempfileAttributes tf = (CloneTempfileAttributes) m_tempfiles.elementAt(i);
                w.println("tempfile:" + tf.m_ID + "=" + (tf.getNewName() != null ? tf.getNewName() : tf.getName()));
            }
            for (int i = 0; i < m_controlfiles.size(); i++)
                w.println("controlfile:" + (i + 1) + "=" + ((CloneControlfileAttributes) m_controlfiles.elementAt(i)).getNewName());
            for (int i = 0; i < m_redoLogGrps.size(); i++)
            {
                CloneRedoLogGr g = (CloneRedoLogGr) m_redoLogGrps.elementAt(i);
                for (int j = 0; j < g.countMembers(); j++)
                    w.println("logfile:" + g.getName() + "." + (j + 1) + "=" + g.newMemberAt(j));
            }
        }
        return f.getPath();
    }

    /** Takes the new names from a map file as generateMapfile writes it; false when a line is not valid. */
    public boolean mapDatabaseFileNames(String mapfile) throws IOException
    {
        try (BufferedReader r = new BufferedReader(new FileReader(mapfile)))
        {
            String line;
            while ((line = r.readLine()) != null)
            {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#"))
                    continue;
                // colon and eq are the first of each, so a name may itself hold '=' but a kind
                // cannot hold ':'.
                int colon = line.indexOf(':'), eq = line.indexOf('=');
                // Kind, id and name must all be non-empty: "datafile:=x" and "datafile:3=" are
                // refused.
                if (colon <= 0 || eq <= colon + 1 || eq == line.length() - 1)
                    return false;
                String kind = line.substring(0, colon), id = line.substring(colon + 1, eq), name = line.substring(eq + 1).trim();
                // Reading stops at the first bad line. Names set by earlier lines stay set.
                if (name.equals("null") || !apply(kind, id, name))
                    return false;
            }
        }
        return true;
    }

    private boolean apply(String kind, String id, String name)
    {
        if (kind.equals("datafile"))
        {
            for (int i = 0; i < m_datafiles.size(); i++)
            {
                CloneDatafileAttributes df = (CloneDatafileAttributes) m_datafiles.elementAt(i);
                // Ids match as exact strings, and only the first file with that id is changed.
                if (id.equals(df.m_ID))
                {
                    df.setNewName(name);
                    return true;
                }
            }
        }
        else if (kind.equals("tempfile"))
        {
            for (int i = 0; i < m_tempfiles.size(); i++)
            {
                CloneTempfileAttributes tf = (CloneTempfileAttributes) m_tempfiles.elementAt(i);
                if (id.equals(tf.m_ID))
                {
                    tf.setNewName(name);
                    return true;
                }
            }
        }
        else if (kind.equals("controlfile") && id.matches("\\d+"))
        {
            // The 1-based id becomes a 0-based index, so "controlfile:1" is the first control
            // file.
            int i = Integer.parseInt(id) - 1;
            if (i >= 0 && i < m_controlfiles.size())
            {
                ((CloneControlfileAttributes) m_controlfiles.elementAt(i)).setNewName(name);
                return true;
            }
        }
        else if (kind.equals("logfile") && id.matches("\\d+\\.\\d+"))
        {
            String group = id.substring(0, id.indexOf('.'));
            // "3.2" is group "3", second member.
            int member = Integer.parseInt(id.substring(id.indexOf('.') + 1)) - 1;
            for (int i = 0; i < m_redoLogGrps.size(); i++)
            {
                CloneRedoLogGr g = (CloneRedoLogGr) m_redoLogGrps.elementAt(i);
                if (g.getName().equals(group) && member >= 0 && member < g.countMembers())
                {
                    g.setNewMemberAt(member, name);
                    return true;
                }
            }
        }
        // An unknown kind, or an id that matches nothing, makes the line invalid.
        return false;
    }

    // ------------------------------------------------------------------ folders and values

    /** The folders of the new datafiles, temp files and redo log members. */
    public Vector getDatabaseFilePath()
    {
        Vector v = new Vector();
        for (int i = 0; i < m_datafiles.size(); i++)
            addPath(v, ((CloneDatafileAttributes) m_datafiles.elementAt(i)).getNewName());
        for (int i = 0; i < m_tempfiles.size(); i++)
            addPath(v, ((CloneTempfileAttributes) m_tempfiles.elementAt(i)).getNewName());
        for (int i = 0; i < m_redoLogGrps.size(); i++)
        {
            CloneRedoLogGr g = (CloneRedoLogGr) m_redoLogGrps.elementAt(i);
            for (int j = 0; j < g.countMembers(); j++)
                addPath(v, g.newMemberAt(j));
        }
        for (int i = 0; i < m_controlfiles.size(); i++)
            addPath(v, ((CloneControlfileAttributes) m_controlfiles.elementAt(i)).getNewName());
        return v;
    }

    /** The folders of the new control files. */
    public Vector getControlfilePath()
    {
        Vector v = new Vector();
        for (int i = 0; i < m_controlfiles.size(); i++)
            addPath(v, ((CloneControlfileAttributes) m_controlfiles.elementAt(i)).getNewName());
        return v;
    }

    private static void addPath(Vector v, String file)
    {
        String p = getPath(file);
        // Null and empty folders are left out, and so are disk group paths starting with "+".
        // Order is first-seen, without duplicates.
        if (p != null && p.length() > 0 && !p.startsWith("+") && !v.contains(p))
            v.addElement(p);
    }

    /** control_files for an init file: ("<new name>", ...). */
    public String getControlFilesValueForInitOra()
    {
        // Gives ("/a/c1.ctl", "/a/c2.ctl"), or "()" when there are no control files.
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < m_controlfiles.size(); i++)
            sb.append(i > 0 ? ", " : "").append('"').append(((CloneControlfileAttributes) m_controlfiles.elementAt(i)).getNewName())
              .append('"');
        return sb.append(')').toString();
    }

    /** control_files for ALTER SYSTEM ... SCOPE=SPFILE: '<new name>','<new name>'. */
    public String getControlFilesValueForSpfile()
    {
        // Gives '/a/c1.ctl','/a/c2.ctl' with no spaces, or "" when there are none.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < m_controlfiles.size(); i++)
            sb.append(i > 0 ? "," : "").append('\'')
              .append(((CloneControlfileAttributes) m_controlfiles.elementAt(i)).getNewName()).append('\'');
        return sb.toString();
    }

    private static String join(String folder, String name)
    {
        if (folder == null || folder.length() == 0)
            return name;
        // A folder ending in either '/' or the platform separator gets no second separator.
        return folder.endsWith("/") || folder.endsWith(File.separator) ? folder + name : folder + File.separator + name;
    }
}
