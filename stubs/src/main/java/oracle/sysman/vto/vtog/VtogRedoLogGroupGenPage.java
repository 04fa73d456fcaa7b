// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxChoiceInputHandler;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * General page of a redo log group: its number, the size of its files, its thread, and its
 * members in a table (file name and folder; in ASM, disk group and alias). The last row of the
 * table is empty: typing a name there adds a member, emptying a member's name removes it. For
 * ASM the page also offers the disk group of new members and the file template (choices that
 * getDiskgroups, getTemplates and getTemplates(diskgroup) fill).
 */
public class VtogRedoLogGroupGenPage extends VtoDBPropertyPage
{
    /** Columns of the members table. */
    public static final int NAME = 0, DIRECTORY = 1, DISKGROUP = 2, ALIAS = 3;

    protected VbogRedoLogGroup _obj;
    protected LWTextField _groupField, _sizeField, _threadField;
    protected LWChoice _sizeUnitChoice, _diskgroupChoice, _templateChoice;
    protected LWLabel _diskgroupLabel, _templateLabel;
    protected SpreadTable _membersSpreadTable;

    private MembersDataSource m_ds;
    private boolean m_loading;

    public VtogRedoLogGroupGenPage(VbogRedoLogGroup obj)
    {
        super(VtogAttributes.msg("3103"));
        _obj = obj;
    }

    public void setObject(VboObject obj)
    {
        _obj = (VbogRedoLogGroup)obj;
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    private VbogRedoLogGroupAttributes attr()
    {
        return VtogAttributes.redoLogGroup(_obj);
    }

    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        EwtContainer top = new EwtContainer(new GridBagLayout());
        _groupField = new LWTextField(8);
        _threadField = new LWTextField(8);
        _sizeField = new LWTextField(8);
        _sizeUnitChoice = VtogAttributes.unitChoice();
        EwtContainer sizeBox = new EwtContainer(new GridBagLayout());
        VtogAttributes.add(sizeBox, _sizeField, 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(sizeBox, _sizeUnitChoice, 1, 0, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(top, new LWLabel(VtogAttributes.msg("3150")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(top, _groupField, 1, 0, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(top, new LWLabel(VtogAttributes.msg("3139")), 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(top, sizeBox, 1, 1, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(top, new LWLabel(VtogAttributes.msg("3151")), 0, 2, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(top, _threadField, 1, 2, 1, 1.0, GridBagConstraints.NONE);
        EwtContainer asmBox = new EwtContainer(new GridBagLayout());
        _diskgroupChoice = new LWChoice();
        _templateChoice = new LWChoice();
        _diskgroupLabel = new LWLabel(VtogAttributes.msg("3140"));
        _templateLabel = new LWLabel(VtogAttributes.msg("3141"));
        VtogAttributes.add(asmBox, _diskgroupLabel, 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(asmBox, _diskgroupChoice, 1, 0, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(asmBox, _templateLabel, 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(asmBox, _templateChoice, 1, 1, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(top, asmBox, 0, 3, 2, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(this, top, 0, 0, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3152")), 0, 1, 1, 1.0, GridBagConstraints.NONE);

        m_ds = new MembersDataSource();
        _membersSpreadTable = new SpreadTable(m_ds, m_ds, null);
        VtoPropertyPage.setGenericSpreadTableProperties(_membersSpreadTable);
        _membersSpreadTable.setColumnWidth(NAME, 140);
        _membersSpreadTable.setColumnWidth(DIRECTORY, 220);
        add(new TableScrollBox(_membersSpreadTable, 0, 0),
            new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                   new Insets(4, 5, 5, 5), 0, 0));

        for (LWTextField f : new LWTextField[] {_groupField, _sizeField, _threadField})
            VtogAttributes.onText(f, this::store);
        _sizeUnitChoice.addItemListener(e -> store());
        _diskgroupChoice.addItemListener(e -> {
            if (e.getStateChange() != ItemEvent.SELECTED || m_loading)
                return;
            m_loading = true;
            try
            {
                getTemplates(_diskgroupChoice.getSelectedItem());
            }
            finally
            {
                m_loading = false;
            }
        });
    }

    protected void initializePage()
    {
        VbogRedoLogGroupAttributes a = attr();
        boolean creating = getPS() == null || getPS().getObject() == null || getPS().getObject().isCreating();
        m_loading = true;
        try
        {
            _groupField.setText(a.name);
            _sizeField.setText(String.valueOf(a.fileSize));
            VtogAttributes.selectUnit(_sizeUnitChoice, a.fileSizeUnit);
            _threadField.setText(String.valueOf(a.threadNum));
            if (a.OSMMode)
            {
                _diskgroupChoice.removeAll();
                for (String dg : getDiskgroups())
                    _diskgroupChoice.addItem(dg);
                String dg = getDefaultDiskgroup();
                if (dg != null && !dg.isEmpty())
                    _diskgroupChoice.select(dg);
                _templateChoice.removeAll();
                for (String t : getTemplates())
                    _templateChoice.addItem(t);
            }
        }
        finally
        {
            m_loading = false;
        }
        _groupField.setEnabled(creating);
        _diskgroupLabel.setVisible(a.OSMMode);
        _diskgroupChoice.setVisible(a.OSMMode);
        _templateLabel.setVisible(a.OSMMode);
        _templateChoice.setVisible(a.OSMMode);
        Grid grid = _membersSpreadTable.getGrid();
        if (!a.OMFMode && !a.OSMMode)
        {
            grid.setColumnCellInputHandler(NAME, new VtxTextFieldInputHandler());
            grid.setColumnCellInputHandler(DIRECTORY, new VtxTextFieldInputHandler());
        }
        else if (!a.OMFMode)
        {
            VtxChoiceInputHandler dg = new VtxChoiceInputHandler();
            dg.setItems(getDiskgroups());
            grid.setColumnCellInputHandler(DISKGROUP, dg);
            grid.setColumnCellInputHandler(ALIAS, new VtxTextFieldInputHandler());
        }
        _membersSpreadTable.setColumnVisible(NAME, !a.OSMMode);
        _membersSpreadTable.setColumnVisible(DIRECTORY, !a.OSMMode && !a.OMFMode);
        _membersSpreadTable.setColumnVisible(DISKGROUP, a.OSMMode);
        _membersSpreadTable.setColumnVisible(ALIAS, a.OSMMode);
        m_ds.invalidateRows();
    }

    /** The disk groups members may go to: here those the members are in. */
    protected String[] getDiskgroups()
    {
        Set<String> groups = new LinkedHashSet<>();
        for (Object m : attr().members)
            if (((VbogRedoLogMember)m).diskgroup != null && !((VbogRedoLogMember)m).diskgroup.isEmpty())
                groups.add(((VbogRedoLogMember)m).diskgroup);
        return groups.toArray(new String[0]);
    }

    /** The file templates: here only the default one for redo logs. */
    protected String[] getTemplates()
    {
        return new String[] {VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE};
    }

    /** The disk group of new members: here that of the first member. */
    protected String getDefaultDiskgroup()
    {
        String[] groups = getDiskgroups();
        return groups.length == 0 ? "" : groups[0];
    }

    /** Puts the templates of disk group dg in the template choice: here the default one. */
    protected void getTemplates(String dg)
    {
        _templateChoice.removeAll();
        for (String t : getTemplates())
            _templateChoice.addItem(t);
    }

    private void store()
    {
        if (m_loading)
            return;
        VbogRedoLogGroupAttributes a = attr();
        a.name = _groupField.getText().trim();
        try
        {
            _obj.setFileSize(VtogAttributes.number(_sizeField, a.fileSize), VtogAttributes.unitOf(_sizeUnitChoice));
            _obj.setThreadNum(VtogAttributes.number(_threadField, a.threadNum));
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("VtogRedoLogGroupGenPage: " + e.getMessage());
        }
        setModified(true, true);
    }

    /** The members as table rows, and an empty last row for a new member; the items are the column labels. */
    private class MembersDataSource extends AbstractTwoDDataSource implements OneDDataSource
    {
        private final String[] m_headers = {VtogAttributes.msg("3118"), VtogAttributes.msg("3080"),
            VtogAttributes.msg("3140"), VtogAttributes.msg("3149")};

        public int getColumnCount()
        {
            return m_headers.length;
        }

        public int getRowCount()
        {
            return _obj == null ? 0 : attr().members.size() + (attr().OMFMode ? 0 : 1);
        }

        public Object getData(int column, int row)
        {
            if (row >= attr().members.size())
                return "";
            VbogRedoLogMember m = attr().members.memberAtIndex(row);
            switch (column)
            {
                case NAME: return m.memberName;
                case DIRECTORY: return m.filepath;
                case DISKGROUP: return m.diskgroup;
                default: return m.alias == null ? "" : m.alias;
            }
        }

        public void setData(int column, int row, Object data)
        {
            String value = data == null ? "" : data.toString().trim();
            VbogRedoLogGroupAttributes a = attr();
            try
            {
                if (row >= a.members.size())
                {
                    if (value.isEmpty())
                        return;
                    VbogRedoLogMember m = new VbogRedoLogMember();
                    m.filepath = a.members.size() > 0 ? a.members.memberAtIndex(0).filepath : _obj.getDefaultLogfilePath();
                    m.memberName = a.OSMMode ? "" : _obj.getDefaultLogfileName();
                    m.diskgroup = a.OSMMode && _diskgroupChoice.getSelectedItem() != null ? _diskgroupChoice.getSelectedItem() : "";
                    _obj.addMember(m);
                    fireRowsAdded(row + 1, 1);
                }
                VbogRedoLogMember m = a.members.memberAtIndex(row);
                boolean key = column == (a.OSMMode ? DISKGROUP : NAME);
                if (key && value.isEmpty())
                {
                    _obj.removeMember(row);
                    fireRowsRemoved(row, 1);
                    setModified(true, true);
                    return;
                }
                switch (column)
                {
                    case NAME: m.memberName = value; break;
                    case DIRECTORY: m.filepath = value; break;
                    case DISKGROUP: m.diskgroup = value; break;
                    default: m.alias = value; break;
                }
            }
            catch (VboInsufficientInitException | VboInitFailureException e)
            {
                VxxtTRACE.out("VtogRedoLogGroupGenPage: " + e.getMessage());
                return;
            }
            invalidateRows(row, 1);
            setModified(true, true);
        }

        public int getItemCount()
        {
            return m_headers.length;
        }

        public Object getData(int index)
        {
            return m_headers[index];
        }

        public void setData(int index, Object data)
        {
            m_headers[index] = String.valueOf(data);
        }
    }
}
