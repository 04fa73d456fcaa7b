// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import java.text.MessageFormat;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * A tablespace. Its DDL comes from its attributes: getDefinitionText() gives the CREATE
 * TABLESPACE statement, filespecsClause() the file specifications of its datafiles (the entries
 * of datafilesList, each with its own size, reuse and autoextend settings).
 */
public class VbogTablespaceImpl extends VboDBObjectImpl
{
    /** A smallfile datafile grows to at most this many blocks ("MAXSIZE UNLIMITED"). */
    static final long MAX_FILE_BLOCKS = 4194302L;

    protected VbogTablespaceAttributes _current;
    protected VbogTablespaceAttributes _original;
    private boolean m_useDefaultExtentSize = true;

    public VbogTablespaceImpl()
    {
    }

    public VboAttributesObject getCurrent() { return _current; }
    protected void setCurrent(VboAttributesObject obj) { _current = (VbogTablespaceAttributes) obj; }
    protected VboAttributesObject getOriginal() { return _original; }
    protected void setOriginal(VboAttributesObject obj) { _original = (VbogTablespaceAttributes) obj; }
    protected VboAttributesObject createAttributes() { return new VbogTablespaceAttributes(); }
    protected VboObject createTieObject() { return new _tie_VbogTablespace(this); }

    private VbogTablespaceAttributes attr() throws VboInsufficientInitException
    {
        checkInit(-1);
        return _current;
    }

    public boolean isTemp() throws VboInsufficientInitException { return attr().bTemp; }
    public boolean isUndo() throws VboInsufficientInitException { return attr().bUndo; }
    public boolean isLocal() throws VboInsufficientInitException { return attr().bLocal; }
    public boolean isLogging() throws VboInsufficientInitException { return attr().logging; }
    public boolean isBigfile() throws VboInsufficientInitException { return attr().bigfile; }
    public void setBigfile(boolean bigfile) throws VboInsufficientInitException { attr().bigfile = bigfile; }
    /** -1 for the database block size. */
    public void setBlockSize(int blockSize) throws VboInsufficientInitException { attr().blockSize = blockSize; }

    public boolean isOMFMode() { return _current != null && _current.OMFMode; }
    public void setOMFMode(boolean omf) { _current.OMFMode = omf; }
    public void setOSMMode(boolean osm) { _current.OSMMode = osm; }
    /** The ASM disk group new datafiles of this tablespace go to. */
    public void setDefaultDiskgroup(String diskgroup) { _current.defaultDiskgroup = diskgroup; }

    /** The instance an undo tablespace belongs to ("" when none is set). */
    public String getInstanceName() throws VboNotModifyableException, VboInsufficientInitException
    {
        VbogTablespaceAttributes a = attr();
        if (!a.bUndo)
            throw new VboNotModifyableException(0,
                MessageFormat.format(vboMsgBundle.getMessage("1504", true), a.name), new String[] {a.name});
        return a.instanceName == null ? "" : a.instanceName;
    }

    public void setInstanceName(String instanceName) throws VboInsufficientInitException
    {
        attr().instanceName = instanceName;
    }

    /**
     * With true (the default) a dictionary managed tablespace takes the database's default
     * storage; with false its own DEFAULT STORAGE clause is written.
     */
    public void useDefaultExtentSize(boolean useDefault)
    {
        m_useDefaultExtentSize = useDefault;
    }

    /** The datafiles as files: folder (with its separator), file name and size. */
    public VbogDatafileItem[] getAllDatafileItems() throws VboInsufficientInitException
    {
        VbogTablespaceAttributes a = attr();
        VbogDatafileItem[] items = new VbogDatafileItem[a.datafilesList.size()];
        for (int i = 0; i < items.length; i++)
        {
            VbogDatafileAttributes df = (VbogDatafileAttributes) a.datafilesList.elementAt(i);
            String path = df.fullPath();
            items[i] = new VbogDatafileItem();
            items[i].filepath = dirOf(path);
            items[i].name = fileOf(path);
            items[i].size = df.size;
            items[i].sizeUnit = df.sizeUnit;
        }
        return items;
    }

    /**
     * The file specifications of the datafiles, comma separated, e.g.
     * '/u01/db/users01.dbf' SIZE 5M REUSE AUTOEXTEND ON NEXT 1280K MAXSIZE UNLIMITED.
     * Oracle-managed files get no name (and no REUSE), ASM files their disk group.
     *
     * @param includeReuse      whether REUSE is written for the files that allow it
     * @param includeAutoExtend whether the AUTOEXTEND clause is written for the files that grow
     */
    public String filespecsClause(boolean includeReuse, boolean includeAutoExtend) throws VboInsufficientInitException
    {
        VbogTablespaceAttributes a = attr();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.datafilesList.size(); i++)
        {
            VbogDatafileAttributes df = (VbogDatafileAttributes) a.datafilesList.elementAt(i);
            if (sb.length() > 0)
                sb.append(", ");
            sb.append(filespec(df, a.OMFMode || df.OMFMode, includeReuse, includeAutoExtend));
        }
        return sb.toString();
    }

    static String filespec(VbogDatafileAttributes df, boolean omf, boolean includeReuse, boolean includeAutoExtend)
    {
        StringBuilder sb = new StringBuilder();
        boolean asm = df.OSMMode && df.diskgroup != null && df.diskgroup.length() > 0;
        if (!omf)
            sb.append(literal(asm ? df.diskgroup : df.fullPath()));
        if (df.size > 0)
            sb.append(sb.length() > 0 ? " " : "").append("SIZE ").append(sizeText(df.size, df.sizeUnit));
        if (includeReuse && df.bReuse && !omf && !asm)
            sb.append(" REUSE");
        if (includeAutoExtend && df.bAutoExtend)
        {
            sb.append(" AUTOEXTEND ON");
            if (df.increment > 0)
                sb.append(" NEXT ").append(sizeText(df.increment, df.incrementUnit));
            sb.append(" MAXSIZE ").append(df.maxSize <= 0 ? "UNLIMITED" : sizeText(df.maxSize, df.maxSizeUnit));
        }
        return sb.toString().trim();
    }

    /**
     * The statement that creates the tablespace, e.g.
     * CREATE TABLESPACE "USERS" LOGGING DATAFILE '/u01/db/users01.dbf' SIZE 5M REUSE AUTOEXTEND ON
     * NEXT 1280K MAXSIZE UNLIMITED EXTENT MANAGEMENT LOCAL SEGMENT SPACE MANAGEMENT AUTO.
     * A dictionary managed tablespace ends in EXTENT MANAGEMENT DICTIONARY [DEFAULT
     * STORAGE(...)] [MINIMUM EXTENT n], so that what follows the storage clause can be applied
     * with ALTER TABLESPACE.
     */
    public String getDefinitionText() throws VboInsufficientInitException
    {
        VbogTablespaceAttributes a = attr();
        boolean permanent = !a.bUndo && !a.bTemp;
        StringBuilder sb = new StringBuilder("CREATE ");
        if (a.bigfile)
            sb.append("BIGFILE ");
        if (a.bUndo)
            sb.append("UNDO ");
        else if (a.bTemp)
            sb.append("TEMPORARY ");
        sb.append("TABLESPACE ").append(ident(a.name));
        if (permanent)
            sb.append(a.logging ? " LOGGING" : " NOLOGGING");
        String files = filespecsClause(true, true);
        if (files.length() > 0)
            sb.append(a.bTemp ? " TEMPFILE " : " DATAFILE ").append(files);
        if (permanent && a.blockSize > 0)
            sb.append(" BLOCKSIZE ").append(a.blockSize % 1024 == 0 ? (a.blockSize / 1024) + "K" : String.valueOf(a.blockSize));
        if (permanent && !a.bOnline)
            sb.append(" OFFLINE");
        if (a.bUndo)
            return sb.toString();
        if (a.bLocal)
        {
            sb.append(" EXTENT MANAGEMENT LOCAL");
            if (a.allocation == VbogTablespaceAttributes.ALLOCATION_UNIFORM && a.uniAllocSize > 0)
                sb.append(" UNIFORM SIZE ").append(sizeText(a.uniAllocSize, a.uniAllocSizeUnit));
            if (permanent)
                sb.append(" SEGMENT SPACE MANAGEMENT ").append(a.m_bAutoSegmentMgmt ? "AUTO" : "MANUAL");
        }
        else
        {
            sb.append(" EXTENT MANAGEMENT DICTIONARY");
            if (!m_useDefaultExtentSize)
            {
                sb.append(" DEFAULT STORAGE(");
                if (a.initSize > 0)
                    sb.append("INITIAL ").append(sizeText(a.initSize, a.initSizeUnit)).append(' ');
                if (a.increment > 0)
                    sb.append("NEXT ").append(sizeText(a.increment, a.incrementUnit)).append(' ');
                sb.append("MINEXTENTS ").append(Math.max(1, a.minExtends));
                sb.append(" MAXEXTENTS ").append(a.maxExtends <= 0 ? "UNLIMITED" : String.valueOf(a.maxExtends));
                sb.append(" PCTINCREASE ").append(a.incrementPercent).append(')');
            }
            if (a.minExtentSize > 0)
                sb.append(" MINIMUM EXTENT ").append(sizeText(a.minExtentSize, a.minExtentSizeUnit));
        }
        return sb.toString();
    }

    /** A new datafile object from the object server, in this tablespace. */
    protected VbogDatafile createDatafile() throws VboInitFailureException
    {
        try
        {
            VbogDatafile df = (VbogDatafile) getDBServer().getSessObjectForCreate("oracle.sysman.vbo.vbog.VbogDatafile", null);
            df.setTablespace(getName());
            return df;
        }
        catch (VboInsufficientInitException e)
        {
            throw new VboInitFailureException(0, e.reason, new String[0]);
        }
        catch (VxxClassNotFoundException | VxxInstantiationException | VxxIllegalAccessException e)
        {
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), new String[0]);
        }
    }

    /** Adds the datafile (its attributes as they are now) to this tablespace's datafiles. */
    public void addDatafile(VbogDatafile datafile) throws VboInsufficientInitException
    {
        VbogDatafileAttributes df = (VbogDatafileAttributes) ((_tie_VbogDatafile) datafile)._delegate().getCurrent();
        VbogTablespaceDatafileAttributes entry = new VbogTablespaceDatafileAttributes(df);
        entry.tablespace = attr().name;
        entry.bTemp = _current.bTemp;
        _current.datafilesList.addElement(entry);
    }

    /** Removes the datafile of that name from this tablespace's datafiles. */
    public void removeDatafile(String name) throws VboInsufficientInitException
    {
        VbogTablespaceAttributes a = attr();
        for (int i = 0; i < a.datafilesList.size(); i++)
        {
            if (((VbogDatafileAttributes) a.datafilesList.elementAt(i)).name.equals(name))
            {
                a.datafilesList.removeElementAt(i);
                return;
            }
        }
    }

    protected void validate() throws VboValidateException
    {
        super.validate();
        for (Object o : _current.datafilesList)
        {
            VbogDatafileAttributes df = (VbogDatafileAttributes) o;
            if (df.size < 0)
                throw new VboValidateException(0,
                    MessageFormat.format(vboMsgBundle.getMessage("1503", true), df.name), new String[] {df.name});
        }
    }

    /** Reads the tablespace named by the current attributes, with its datafiles. */
    protected void initFromDataSource(int initFlags) throws VboInitFailureException
    {
        VbogTablespaceAttributes a = _current;
        String[][] r = query("SELECT contents, extent_management, allocation_type, segment_space_management,"
                             + " logging, bigfile, block_size, status, initial_extent, next_extent, min_extents,"
                             + " max_extents, pct_increase, min_extlen FROM sys.dba_tablespaces WHERE tablespace_name = ?",
                             a.name);
        if (r.length == 0)
            throw notFound();
        String[] t = r[0];
        a.bTemp = "TEMPORARY".equalsIgnoreCase(t[0]);
        a.bUndo = "UNDO".equalsIgnoreCase(t[0]);
        a.bLocal = !"DICTIONARY".equalsIgnoreCase(t[1]);
        a.allocation = "UNIFORM".equalsIgnoreCase(t[2]) ? VbogTablespaceAttributes.ALLOCATION_UNIFORM
                                                       : VbogTablespaceAttributes.ALLOCATION_AUTO;
        a.m_bAutoSegmentMgmt = "AUTO".equalsIgnoreCase(t[3]);
        a.logging = !"NOLOGGING".equalsIgnoreCase(t[4]);
        a.bigfile = "YES".equalsIgnoreCase(t[5]);
        long blockSize = toLong(t[6]);
        String[][] dbBlock = query("SELECT value FROM v$parameter WHERE name = ?", "db_block_size");
        a.blockSize = (blockSize <= 0 || (dbBlock.length > 0 && toLong(dbBlock[0][0]) == blockSize)) ? -1 : (int) blockSize;
        a.bOnline = !"OFFLINE".equalsIgnoreCase(t[7]);
        a.bReadOnly = "READ ONLY".equalsIgnoreCase(t[7]);
        a.initSize = (int) (toLong(t[8]) / 1024);
        a.increment = (int) (toLong(t[9]) / 1024);
        a.uniAllocSize = a.allocation == VbogTablespaceAttributes.ALLOCATION_UNIFORM ? a.increment : -1;
        a.initSizeUnit = a.incrementUnit = a.uniAllocSizeUnit = a.minExtentSizeUnit = UNIT_KB;
        a.minExtends = (int) toLong(t[10]);
        long maxExt = toLong(t[11]);
        a.maxExtends = maxExt <= 0 || maxExt >= 2147483645L ? -1 : (int) maxExt;
        a.incrementPercent = (int) toLong(t[12]);
        a.minExtentSize = (int) (toLong(t[13]) / 1024);
        a.datafilesList.clear();
        String[][] files = query("SELECT file_name FROM sys." + (a.bTemp ? "dba_temp_files" : "dba_data_files")
                                 + " WHERE tablespace_name = ? ORDER BY file_id", a.name);
        for (String[] f : files)
        {
            VbogDatafileImpl df = new VbogDatafileImpl();
            df.initExisting(m_locale, getSession(), f[0], initFlags);
            a.datafilesList.addElement(new VbogTablespaceDatafileAttributes((VbogDatafileAttributes) df.getCurrent()));
        }
        setInit(initFlags);
    }
}
