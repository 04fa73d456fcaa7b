// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import java.util.Locale;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vdb.VdbAutoCommitSession;

/** A redo log group; its name is the group number. */
public class VbogRedoLogGroupImpl extends VboDBObjectImpl
{
    protected VbogRedoLogGroupAttributes _current;
    protected VbogRedoLogGroupAttributes _original;

    public VbogRedoLogGroupImpl()
    {
    }

    public VboAttributesObject getCurrent() { return _current; }
    protected void setCurrent(VboAttributesObject obj) { _current = (VbogRedoLogGroupAttributes) obj; }
    protected VboAttributesObject getOriginal() { return _original; }
    protected void setOriginal(VboAttributesObject obj) { _original = (VbogRedoLogGroupAttributes) obj; }
    protected VboAttributesObject createAttributes() { return new VbogRedoLogGroupAttributes(); }
    protected VboObject createTieObject() { return new _tie_VbogRedoLogGroup(this); }

    private VbogRedoLogGroupAttributes attr() throws VboInsufficientInitException
    {
        checkInit(-1);
        return _current;
    }

    /** A new group gets the next free group number as its name. */
    public void initCreating(Locale locale, VdbAutoCommitSession session) throws VboInitFailureException
    {
        super.initCreating(locale, session);
        initNameFromDB();
        saveState();
    }

    /** Names the group with the next free group number of the database (1 without a session). */
    public void initNameFromDB() throws VboInitFailureException
    {
        String next = null;
        if (getSession() != null)
        {
            String[][] r = query("SELECT MAX(group#) + 1 FROM v$logfile");
            if (r.length > 0)
                next = r[0][0];
        }
        setName(next == null ? "1" : next.trim());
    }

    public boolean isOMFMode() { return _current != null && _current.OMFMode; }
    public void setOMFMode(boolean omf) { _current.OMFMode = omf; }
    public void setOSMMode(boolean osm) { _current.OSMMode = osm; }

    public int getThreadNum() throws VboInsufficientInitException { return attr().threadNum; }
    public void setThreadNum(int thread) throws VboInsufficientInitException { attr().threadNum = thread; }
    public int getFileSize() throws VboInsufficientInitException { return attr().fileSize; }
    public short getFileSizeUnit() throws VboInsufficientInitException { return attr().fileSizeUnit; }

    public void setFileSize(int size, short unit) throws VboInsufficientInitException
    {
        attr().fileSize = size;
        _current.fileSizeUnit = unit;
    }

    /** The member objects themselves, so changes to them change the group. */
    public VbogRedoLogMember[] getMembers() throws VboInsufficientInitException
    {
        VbogRedoLogMemberList list = attr().members;
        VbogRedoLogMember[] members = new VbogRedoLogMember[list.size()];
        for (int i = 0; i < members.length; i++)
            members[i] = list.memberAtIndex(i);
        return members;
    }

    public void addMember(VbogRedoLogMember member) throws VboInsufficientInitException
    {
        VbogRedoLogMemberList list = attr().members;
        member.ordinal = (short) list.size();
        list.addMember(member);
    }

    public void removeMember(int index) throws VboInsufficientInitException
    {
        VbogRedoLogMemberList list = attr().members;
        list.removeElementAt(index);
        for (int i = 0; i < list.size(); i++)
            list.memberAtIndex(i).ordinal = (short) i;
    }

    /** Whether the database runs as a cluster database (false without a session). */
    public boolean isParallelSvrSupported()
    {
        if (getSession() == null)
            return false;
        try
        {
            String[][] r = query("SELECT value FROM v$parameter WHERE name = ?", "cluster_database");
            return r.length > 0 && "TRUE".equalsIgnoreCase(r[0][0]);
        }
        catch (VboInitFailureException e)
        {
            return false;
        }
    }

    /** The folder of a new member: that of the group's first member ("" when it has none). */
    public String getDefaultLogfilePath() throws VboInitFailureException
    {
        VbogRedoLogMemberList list = _current.members;
        return list.size() == 0 ? "" : list.memberAtIndex(0).filepath;
    }

    /** The file name of a new member: redo<group>_<n>.log. */
    public String getDefaultLogfileName() throws VboInitFailureException
    {
        return "redo" + getName() + "_" + (_current.members.size() + 1) + ".log";
    }

    /**
     * The file specification of the group, as it follows GROUP n in CREATE DATABASE ... LOGFILE
     * and ALTER DATABASE ADD LOGFILE, e.g. ('/u01/db/redo01.log', '/u02/db/redo01b.log') SIZE 51200K.
     * Oracle-managed files are given by size alone.
     */
    public String filespecsClause()
    {
        VbogRedoLogGroupAttributes a = _current;
        StringBuilder sb = new StringBuilder();
        if (!a.OMFMode && a.members.size() > 0)
        {
            sb.append('(');
            for (int i = 0; i < a.members.size(); i++)
            {
                VbogRedoLogMember m = a.members.memberAtIndex(i);
                boolean asm = a.OSMMode && m.diskgroup != null && m.diskgroup.length() > 0;
                sb.append(i > 0 ? ", " : "").append(literal(asm ? m.diskgroup : joinPath(m.filepath, m.memberName)));
            }
            sb.append(") ");
        }
        if (a.fileSize > 0)
            sb.append("SIZE ").append(sizeText(a.fileSize, a.fileSizeUnit));
        if (a.bReuse && !a.OMFMode && !a.OSMMode)
            sb.append(" REUSE");
        return sb.toString().trim();
    }

    /** Reads the group of that number with its members. Sizes are kept in KB. */
    protected void initFromDataSource(int initFlags) throws VboInitFailureException
    {
        VbogRedoLogGroupAttributes a = _current;
        Long group = Long.valueOf(toLong(a.name));
        String[][] r = query("SELECT thread#, bytes FROM v$log WHERE group# = ?", group);
        if (r.length == 0)
            throw notFound();
        a.threadNum = (int) toLong(r[0][0]);
        a.fileSize = (int) (toLong(r[0][1]) / 1024);
        a.fileSizeUnit = UNIT_KB;
        a.bReuse = true;
        a.members.clear();
        for (String[] m : query("SELECT member FROM v$logfile WHERE group# = ? ORDER BY member", group))
        {
            VbogRedoLogMember member = new VbogRedoLogMember();
            member.ordinal = (short) a.members.size();
            member.filepath = dirOf(m[0]);
            member.memberName = fileOf(m[0]);
            member.isNew = false;
            a.members.addMember(member);
        }
        setInit(initFlags);
    }
}
