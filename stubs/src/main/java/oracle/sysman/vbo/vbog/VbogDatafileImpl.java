// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import java.text.MessageFormat;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;

/** A datafile (or temp file) of a tablespace. */
public class VbogDatafileImpl extends VboDBObjectImpl
{
    protected VbogDatafileAttributes _current;
    protected VbogDatafileAttributes _original;

    public VbogDatafileImpl()
    {
    }

    public VboAttributesObject getCurrent() { return _current; }
    protected void setCurrent(VboAttributesObject obj) { _current = (VbogDatafileAttributes) obj; }
    protected VboAttributesObject getOriginal() { return _original; }
    protected void setOriginal(VboAttributesObject obj) { _original = (VbogDatafileAttributes) obj; }
    protected VboAttributesObject createAttributes() { return new VbogDatafileAttributes(); }
    protected VboObject createTieObject() { return new _tie_VbogDatafile(this); }

    private VbogDatafileAttributes attr() throws VboInsufficientInitException
    {
        checkInit(-1);
        return _current;
    }

    public void setOMFMode(boolean omf) { _current.OMFMode = omf; }
    public void setOSMMode(boolean osm) { _current.OSMMode = osm; }

    public String getTablespace() throws VboInsufficientInitException { return attr().tablespace; }

    public void setTablespace(String tablespace) throws VboInsufficientInitException
    {
        attr().tablespace = tablespace;
        _checkForTempFiles();
    }

    public int getSize() throws VboInsufficientInitException { return attr().size; }
    public short getSizeUnit() throws VboInsufficientInitException { return attr().sizeUnit; }

    public void setSize(int size, short unit) throws VboInsufficientInitException
    {
        attr().size = size;
        _current.sizeUnit = unit;
    }

    /** Marks the file as a temp file when its tablespace is temporary (read from the database). */
    protected void _checkForTempFiles()
    {
        if (getSession() == null || _current.tablespace == null || _current.tablespace.length() == 0)
            return;
        try
        {
            String[][] r = query("SELECT contents FROM sys.dba_tablespaces WHERE tablespace_name = ?", _current.tablespace);
            if (r.length > 0)
                _current.bTemp = "TEMPORARY".equalsIgnoreCase(r[0][0]);
        }
        catch (VboInitFailureException e)
        {
            oracle.ops.mgmt.trace.Trace.out(e);
        }
    }

    protected void validate() throws VboValidateException
    {
        super.validate();
        _checkForTempFiles();
        if (_current.size < 0)
            throw new VboValidateException(0,
                MessageFormat.format(vboMsgBundle.getMessage("1503", true), _current.name), new String[] {_current.name});
    }

    /** Reads the datafile (or temp file) of that path. Sizes are kept in KB. */
    protected void initFromDataSource(int initFlags) throws VboInitFailureException
    {
        VbogDatafileAttributes a = _current;
        String cols = "SELECT tablespace_name, bytes, autoextensible, increment_by, maxbytes, status FROM sys.";
        String[][] r = query(cols + "dba_data_files WHERE file_name = ?", a.name);
        a.bTemp = r.length == 0;
        if (a.bTemp)
            r = query(cols + "dba_temp_files WHERE file_name = ?", a.name);
        if (r.length == 0)
            throw notFound();
        String[] f = r[0];
        a.tablespace = f[0];
        a.filepath = dirOf(a.name);
        a.size = (int) (toLong(f[1]) / 1024);
        a.sizeUnit = a.incrementUnit = a.maxSizeUnit = UNIT_KB;
        a.bAutoExtend = "YES".equalsIgnoreCase(f[2]);
        String[][] bs = query("SELECT block_size FROM sys.dba_tablespaces WHERE tablespace_name = ?", a.tablespace);
        long blockSize = bs.length > 0 ? toLong(bs[0][0]) : 0;
        a.increment = (int) (toLong(f[3]) * blockSize / 1024);
        long max = toLong(f[4]);
        a.maxSize = (max <= 0 || (blockSize > 0 && max / blockSize >= VbogTablespaceImpl.MAX_FILE_BLOCKS)) ? -1 : (int) (max / 1024);
        a.bOnline = !"OFFLINE".equalsIgnoreCase(f[5]) && !"INVALID".equalsIgnoreCase(f[5]);
        a.status = a.bOnline ? 1 : 0;
        a.bReuse = true;
        setInit(initFlags);
    }
}
