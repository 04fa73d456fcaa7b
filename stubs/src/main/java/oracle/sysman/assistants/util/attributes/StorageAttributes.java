// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * The storage of the database being made: its storage objects (control file, tablespaces,
 * datafiles, redo log groups, rollback segments) by class name and object name, the tablespaces
 * that database options use, and the changes of storage location and kind.
 */
public class StorageAttributes
{
    /** The name under which the control file attributes are kept. */
    public static final String CONTROL_FILE_NAME = "Controlfile";

    private static final String PKG = "oracle.sysman.assistants.dbca.backend.vbo.vbog.";
    private static final String CONTROLFILE = PKG + "DBCAVbogControlfile";
    private static final String TABLESPACE = PKG + "DBCAVbogTablespace";
    private static final String DATAFILE = PKG + "DBCAVbogDatafile";
    private static final String REDO_LOG_GROUP = PKG + "DBCAVbogRedoLogGroup";

    /** class name -> (object name -> attributes), in the order added. */
    private final Map<String, Map<String, VboAttributesObject>> m_objects = new LinkedHashMap<String, Map<String, VboAttributesObject>>();
    /** option -> name of its tablespace. */
    private final Hashtable<StepID, String> m_optionTablespaces = new Hashtable<StepID, String>();
    /** every redo log group name ever kept here. */
    private final TreeSet<Integer> m_redoLogGroupsSeen = new TreeSet<Integer>();

    private Map<String, VboAttributesObject> objects(String className)
    {
        Map<String, VboAttributesObject> m = m_objects.get(className);
        if (m == null)
        {
            m = new LinkedHashMap<String, VboAttributesObject>();
            m_objects.put(className, m);
        }
        return m;
    }

    private static String key(String name)
    {
        return name == null ? "" : name.toUpperCase();
    }

    // ------------------------------------------------------------------ objects

    public VboAttributesObject getAttribute(String className, String name)
    {
        return objects(className).get(key(name));
    }

    public void setAttribute(String className, String name, VboAttributesObject attributes)
    {
        objects(className).put(key(name), attributes);
        if (REDO_LOG_GROUP.equals(className) && name != null && name.trim().matches("\\d+"))
            m_redoLogGroupsSeen.add(Integer.valueOf(name.trim()));
    }

    public void removeAttribute(String className, String name)
    {
        objects(className).remove(key(name));
    }

    public VboAttributesObject[] getAttributeList(String className)
    {
        return objects(className).values().toArray(new VboAttributesObject[0]);
    }

    /** The names of the objects of a class (group numbers in numeric order). */
    public String[] getNames(String className)
    {
        List<String> names = new ArrayList<String>();
        for (VboAttributesObject a : objects(className).values())
            names.add(a.name);
        boolean numeric = !names.isEmpty();
        for (String n : names)
            numeric &= n != null && n.trim().matches("\\d+");
        if (numeric)
            Collections.sort(names, Comparator.comparingInt((String n) -> Integer.parseInt(n.trim())));
        return names.toArray(new String[names.size()]);
    }

    // ------------------------------------------------------------------ tablespaces and datafiles

    public void addTablespace(VbogTablespaceAttributes tablespace)
    {
        setAttribute(TABLESPACE, tablespace.name, tablespace);
    }

    /** Removes a tablespace with its datafiles. */
    public void removeTablespace(String name)
    {
        VboAttributesObject tbs = objects(TABLESPACE).remove(key(name));
        for (VboAttributesObject df : getAttributeList(DATAFILE))
            if (((VbogDatafileAttributes) df).tablespace != null
                && ((VbogDatafileAttributes) df).tablespace.equalsIgnoreCase(name))
                objects(DATAFILE).remove(key(df.name));
        if (tbs != null)
            for (Map.Entry<StepID, String> e : new ArrayList<Map.Entry<StepID, String>>(m_optionTablespaces.entrySet()))
                if (e.getValue().equalsIgnoreCase(name))
                    m_optionTablespaces.remove(e.getKey());
    }

    /** Adds a datafile; its tablespace lists it too. */
    public void addDatafile(VbogDatafileAttributes datafile)
    {
        setAttribute(DATAFILE, datafile.name, datafile);
        VbogTablespaceAttributes tbs = (VbogTablespaceAttributes) getAttribute(TABLESPACE, datafile.tablespace);
        int i = tbs == null ? -1 : indexIn(tbs, datafile.name);
        if (i >= 0 && tbs.datafilesList.elementAt(i) != datafile)
            ((VbogTablespaceDatafileAttributes) tbs.datafilesList.elementAt(i)).copyFrom(datafile);
        else if (tbs != null && i < 0)
            tbs.datafilesList.addElement(datafile instanceof VbogTablespaceDatafileAttributes
                                         ? datafile : new VbogTablespaceDatafileAttributes(datafile));
    }

    public void removeDatafile(VbogDatafileAttributes datafile)
    {
        objects(DATAFILE).remove(key(datafile.name));
        VbogTablespaceAttributes tbs = (VbogTablespaceAttributes) getAttribute(TABLESPACE, datafile.tablespace);
        int i = tbs == null ? -1 : indexIn(tbs, datafile.name);
        if (i >= 0)
            tbs.datafilesList.removeElementAt(i);
    }

    private static int indexIn(VbogTablespaceAttributes tbs, String name)
    {
        for (int i = 0; i < tbs.datafilesList.size(); i++)
            if (((VboAttributesObject) tbs.datafilesList.elementAt(i)).name.equalsIgnoreCase(name))
                return i;
        return -1;
    }

    /** Puts changed datafile attributes in the place of the original ones. */
    public void updateDatafileAttr(VbogDatafileAttributes changed, VbogDatafileAttributes original)
    {
        VbogTablespaceAttributes tbs = (VbogTablespaceAttributes) getAttribute(TABLESPACE, original.tablespace);
        int i = tbs == null ? -1 : indexIn(tbs, original.name);
        if (i >= 0 && tbs == getAttribute(TABLESPACE, changed.tablespace) && !(changed instanceof VbogTablespaceDatafileAttributes))
        {   // the tablespace's entry keeps its place and id and takes the changed attributes
            objects(DATAFILE).remove(key(original.name));
            setAttribute(DATAFILE, changed.name, changed);
            ((VbogTablespaceDatafileAttributes) tbs.datafilesList.elementAt(i)).copyFrom(changed);
            return;
        }
        removeDatafile(original);
        addDatafile(changed);
    }

    public void updateDatafileAttr(VbogTablespaceDatafileAttributes changed, VbogTablespaceDatafileAttributes original)
    {
        updateDatafileAttr((VbogDatafileAttributes) changed, (VbogDatafileAttributes) original);
    }

    /** Puts changed tablespace attributes in the place of the original ones (a new name follows). */
    public void updateTablespaceAttr(VbogTablespaceAttributes changed, VbogTablespaceAttributes original)
    {
        objects(TABLESPACE).remove(key(original.name));
        addTablespace(changed);
        if (!changed.name.equalsIgnoreCase(original.name))
        {
            for (VboAttributesObject df : getAttributeList(DATAFILE))
                if (original.name.equalsIgnoreCase(((VbogDatafileAttributes) df).tablespace))
                    ((VbogDatafileAttributes) df).tablespace = changed.name;
            for (Map.Entry<StepID, String> e : new ArrayList<Map.Entry<StepID, String>>(m_optionTablespaces.entrySet()))
                if (e.getValue().equalsIgnoreCase(original.name))
                    m_optionTablespaces.put(e.getKey(), changed.name);
        }
    }

    /** A temporary tablespace: the default one when there is one (or, with defaultOnly, only it). */
    public String getATempTablespace(boolean defaultOnly)
    {
        String any = null;
        for (VboAttributesObject o : getAttributeList(TABLESPACE))
        {
            VbogTablespaceAttributes t = (VbogTablespaceAttributes) o;
            if (t.bTemp && t.bDefaultTemp)
                return t.name;
            if (t.bTemp && any == null)
                any = t.name;
        }
        return defaultOnly ? null : any;
    }

    public String getATempTablespace()
    {
        return getATempTablespace(false);
    }

    /** The undo tablespace of an instance (or the first undo tablespace when none is its own). */
    public String getUndoTablespace(String instance)
    {
        String first = null;
        for (VboAttributesObject o : getAttributeList(TABLESPACE))
        {
            VbogTablespaceAttributes t = (VbogTablespaceAttributes) o;
            if (!t.bUndo)
                continue;
            if (instance != null && instance.equalsIgnoreCase(t.instanceName))
                return t.name;
            if (first == null)
                first = t.name;
        }
        return first;
    }

    // ------------------------------------------------------------------ option tablespaces

    public String getOptionTablespaceName(StepID option)
    {
        return m_optionTablespaces.get(option);
    }

    public void setOptionTablespace(StepID option, String tablespace)
    {
        if (tablespace == null)
            m_optionTablespaces.remove(option);
        else
            m_optionTablespaces.put(option, tablespace);
    }

    /** A new tablespace for the option. */
    public void setOptionTablespace(StepID option, VbogTablespaceAttributes tablespace)
    {
        addTablespace(tablespace);
        m_optionTablespaces.put(option, tablespace.name);
    }

    /** Removes the option's tablespace (with its datafiles). */
    public void removeOptionTablespace(StepID option)
    {
        String name = m_optionTablespaces.remove(option);
        if (name != null)
            removeTablespace(name);
    }

    /** The option whose tablespace this is, or null. */
    public StepID getOption(String tablespace)
    {
        for (Map.Entry<StepID, String> e : m_optionTablespaces.entrySet())
            if (e.getValue().equalsIgnoreCase(tablespace))
                return e.getKey();
        return null;
    }

    // ------------------------------------------------------------------ control file and redo

    public VbogControlfileAttributes getControlfileAttributes()
    {
        return (VbogControlfileAttributes) getAttribute(CONTROLFILE, CONTROL_FILE_NAME);
    }

    /** The value of control_files: ("<file1>", "<file2>", ...), empty when the files are not named. */
    public String getControlFiles()
    {
        VbogControlfileAttributes cf = getControlfileAttributes();
        if (cf == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cf.images.size(); i++)
        {
            VbogControlfileImage image = cf.images.imageAtIndex(i);
            if (image.name == null || image.name.length() == 0)
                continue;
            sb.append(sb.length() > 0 ? ", " : "").append('"').append(join(image.filepath, image.name)).append('"');
        }
        return sb.length() == 0 ? "" : "(" + sb + ")";
    }

    /** Redo log group names by thread: thread number -> group names. */
    public Hashtable getThreadToGroupMap()
    {
        Map<String, List<String>> m = new LinkedHashMap<String, List<String>>();
        for (String name : getNames(REDO_LOG_GROUP))
        {
            VbogRedoLogGroupAttributes g = (VbogRedoLogGroupAttributes) getAttribute(REDO_LOG_GROUP, name);
            m.computeIfAbsent(String.valueOf(g.threadNum), t -> new ArrayList<String>()).add(name);
        }
        Hashtable map = new Hashtable();
        for (Map.Entry<String, List<String>> e : m.entrySet())
            map.put(e.getKey(), e.getValue().toArray(new String[0]));
        return map;
    }

    /** Every redo log group number that was kept here, also of groups removed since, in order. */
    public String[] getAllExistingRedoLogs()
    {
        List<String> l = new ArrayList<String>();
        for (Integer i : m_redoLogGroupsSeen)
            l.add(String.valueOf(i));
        return l.toArray(new String[l.size()]);
    }

    // ------------------------------------------------------------------ storage location

    /**
     * Moves every file to the given location: storage type 1 is an ASM disk group (paths[0] is
     * "+GROUP" or "GROUP"), any other a folder. With omf the server names the files.
     */
    public void updateStorageAttributes(int storageType, boolean omf, String[] paths)
    {
        boolean asm = storageType == 1;
        String where = paths != null && paths.length > 0 ? paths[0] : null;
        String group = where != null && asm ? (where.startsWith("+") ? where.substring(1) : where) : "";
        String folder = where == null ? null : asm ? "+" + group + "/" : withSeparator(where);

        for (VboAttributesObject o : getAttributeList(DATAFILE))
            moveDatafile((VbogDatafileAttributes) o, omf, asm, group, folder);
        Map<String, VboAttributesObject> datafiles = new LinkedHashMap<String, VboAttributesObject>();
        for (VboAttributesObject o : getAttributeList(DATAFILE))
            datafiles.put(key(o.name), o);
        objects(DATAFILE).clear();
        objects(DATAFILE).putAll(datafiles);

        for (VboAttributesObject o : getAttributeList(TABLESPACE))
        {
            VbogTablespaceAttributes t = (VbogTablespaceAttributes) o;
            t.OMFMode = omf;
            t.OSMMode = asm;
            if (asm)
                t.defaultDiskgroup = group;
            for (int i = 0; i < t.datafilesList.size(); i++)
                moveDatafile((VbogDatafileAttributes) t.datafilesList.elementAt(i), omf, asm, group, folder);
        }
        VbogControlfileAttributes cf = getControlfileAttributes();
        if (cf != null)
        {
            cf.OMFMode = omf;
            cf.OSMMode = asm;
            for (int i = 0; i < cf.images.size(); i++)
            {
                VbogControlfileImage image = cf.images.imageAtIndex(i);
                image.diskgroup = asm ? group : "";
                if (folder != null && image.name != null && image.name.length() > 0)
                {
                    image.name = new File(image.name).getName();
                    image.filepath = folder;
                }
            }
        }
        for (VboAttributesObject o : getAttributeList(REDO_LOG_GROUP))
        {
            VbogRedoLogGroupAttributes g = (VbogRedoLogGroupAttributes) o;
            g.OMFMode = omf;
            g.OSMMode = asm;
            for (int i = 0; i < g.members.size(); i++)
            {
                VbogRedoLogMember m = g.members.memberAtIndex(i);
                m.diskgroup = asm ? group : "";
                if (folder != null && m.memberName != null && m.memberName.length() > 0)
                {
                    m.memberName = new File(m.memberName).getName();
                    m.filepath = folder;
                }
            }
        }
    }

    private static void moveDatafile(VbogDatafileAttributes df, boolean omf, boolean asm, String group, String folder)
    {
        df.OMFMode = omf;
        df.OSMMode = asm;
        df.diskgroup = asm ? group : "";
        if (folder != null && df.name != null && df.name.length() > 0)
        {
            df.name = folder + new File(df.name).getName();
            df.filepath = "";
        }
    }

    private static String withSeparator(String folder)
    {
        return folder.endsWith("/") || folder.endsWith(File.separator) ? folder : folder + File.separator;
    }

    private static String join(String folder, String name)
    {
        if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || folder == null || folder.length() == 0)
            return name;
        return withSeparator(folder) + name;
    }
}
