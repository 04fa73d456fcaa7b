// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.SwingUtilities;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.toolBar.ToolBar;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog._tie_VbogDatafile;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPSParent;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.VtoSubObjectPropertySheet;

/**
 * General page of a tablespace: its name, its datafiles (a table with a tool bar to add, edit
 * and remove them; a datafile is edited in a sub-object sheet), its type (permanent, temporary,
 * undo) and status (online, offline). The table sits in a container whose parent also holds the
 * tool bar (its second component).
 */
public class VtogTablespaceGenPage extends VtoDBPropertyPage implements VtoPSParent
{
    /** Columns of the datafiles table. */
    public static final int NAME = 0, DIRECTORY = 1, SIZE = 2, UNIT = 3, AUTOEXTEND = 4, STATUS = 5;

    protected VbogTablespace _obj;
    protected SpreadTable _datafilesSpreadTable;
    protected LWTextField _nameField;
    protected LWCheckbox _permanentRadio, _temporaryRadio, _undoRadio, _onlineRadio, _offlineRadio;
    protected PushButton _addButton, _editButton, _removeButton;

    private DatafilesDataSource m_ds;
    private VbogTablespaceDatafileAttributes m_editing;
    private boolean m_loading;

    public VtogTablespaceGenPage(VbogTablespace obj)
    {
        super(VtogAttributes.msg("3103"));
        _obj = obj;
    }

    public void setObject(VboObject obj)
    {
        _obj = (VbogTablespace)obj;
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    private VbogTablespaceAttributes attr()
    {
        return VtogAttributes.tablespace(_obj);
    }

    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        _nameField = new LWTextField(20);
        LWLabel nameLabel = new LWLabel(VtogAttributes.msg("3033"));
        nameLabel.setLabelFor(_nameField);
        VtogAttributes.add(this, nameLabel, 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _nameField, 1, 0, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3104")), 0, 1, 2, 0, GridBagConstraints.NONE);

        m_ds = new DatafilesDataSource();
        _datafilesSpreadTable = new SpreadTable(m_ds, m_ds, null);
        VtoPropertyPage.setGenericSpreadTableProperties(_datafilesSpreadTable);
        _datafilesSpreadTable.setColumnWidth(NAME, 120);
        _datafilesSpreadTable.setColumnWidth(DIRECTORY, 200);
        _datafilesSpreadTable.getGrid().addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2)
                    onEdit();
            }
        });
        EwtContainer tableBox = new EwtContainer(new BorderLayout());
        tableBox.add(_datafilesSpreadTable, BorderLayout.CENTER);
        ToolBar toolBar = new ToolBar();
        _addButton = new PushButton(VtogAttributes.msg("3105"));
        _editButton = new PushButton(VtogAttributes.msg("3106"));
        _removeButton = new PushButton(VtogAttributes.msg("3107"));
        _addButton.addActionListener(e -> onAdd());
        _editButton.addActionListener(e -> onEdit());
        _removeButton.addActionListener(e -> onRemove());
        toolBar.add(_addButton);
        toolBar.add(_editButton);
        toolBar.add(_removeButton);
        EwtContainer datafilesBox = new EwtContainer(new BorderLayout());
        datafilesBox.add(tableBox, BorderLayout.CENTER);
        datafilesBox.add(toolBar, BorderLayout.SOUTH);
        GridBagConstraints c = new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                      GridBagConstraints.BOTH, new Insets(2, 5, 0, 5), 0, 0);
        add(datafilesBox, c);

        EwtContainer typeBox = new EwtContainer(new GridBagLayout());
        LWCheckboxGroup type = new LWCheckboxGroup();
        _permanentRadio = new LWCheckbox(VtogAttributes.msg("3109"), type, true);
        _temporaryRadio = new LWCheckbox(VtogAttributes.msg("3110"), type, false);
        _undoRadio = new LWCheckbox(VtogAttributes.msg("3111"), type, false);
        VtogAttributes.add(typeBox, new LWLabel(VtogAttributes.msg("3108")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(typeBox, _permanentRadio, 1, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(typeBox, _temporaryRadio, 2, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(typeBox, _undoRadio, 3, 0, 1, 1.0, GridBagConstraints.NONE);
        LWCheckboxGroup status = new LWCheckboxGroup();
        _onlineRadio = new LWCheckbox(VtogAttributes.msg("3113"), status, true);
        _offlineRadio = new LWCheckbox(VtogAttributes.msg("3114"), status, false);
        VtogAttributes.add(typeBox, new LWLabel(VtogAttributes.msg("3112")), 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(typeBox, _onlineRadio, 1, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(typeBox, _offlineRadio, 2, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, typeBox, 0, 3, 2, 1.0, GridBagConstraints.HORIZONTAL);

        VtogAttributes.onText(_nameField, this::onNameChanged);
        java.awt.event.ItemListener typeListener = e -> {
            if (e.getStateChange() == ItemEvent.SELECTED)
                onTypeChanged();
        };
        _permanentRadio.addItemListener(typeListener);
        _temporaryRadio.addItemListener(typeListener);
        _undoRadio.addItemListener(typeListener);
        _onlineRadio.addItemListener(typeListener);
        _offlineRadio.addItemListener(typeListener);
    }

    protected void initializePage()
    {
        VbogTablespaceAttributes a = attr();
        m_loading = true;
        try
        {
            _nameField.setText(a.name);
            _nameField.setEnabled(getPS() == null || getPS().getObject() == null || getPS().getObject().isCreating());
            _permanentRadio.setState(!a.bTemp && !a.bUndo);
            _temporaryRadio.setState(a.bTemp);
            _undoRadio.setState(a.bUndo && !a.bTemp);
            _onlineRadio.setState(a.bOnline);
            _offlineRadio.setState(!a.bOnline);
        }
        finally
        {
            m_loading = false;
        }
        m_ds.invalidateRows();
    }

    private void onNameChanged()
    {
        if (m_loading)
            return;
        VbogTablespaceAttributes a = attr();
        a.name = _nameField.getText().trim();
        for (Object df : a.datafilesList)
            ((VbogDatafileAttributes)df).tablespace = a.name;
        setModified(true, true);
    }

    private void onTypeChanged()
    {
        if (m_loading)
            return;
        VbogTablespaceAttributes a = attr();
        a.bTemp = _temporaryRadio.getState();
        a.bUndo = _undoRadio.getState();
        a.bOnline = _onlineRadio.getState();
        for (Object df : a.datafilesList)
            ((VbogDatafileAttributes)df).bTemp = a.bTemp;
        setModified(true, true);
    }

    /** The folder new datafiles go to: that of the tablespace's first datafile. */
    protected String getDefaultDatafilePath()
    {
        Vector files = attr().datafilesList;
        return files.isEmpty() ? "" : ((VbogDatafileAttributes)files.elementAt(0)).filepath;
    }

    /** The client object that edits a datafile of the tablespace. */
    protected VtogDatafile getVtogDatafile(VbogDatafile vbodatafile)
    {
        return new VtogDatafile(vbodatafile);
    }

    /** The sheet a datafile of the tablespace is edited in. */
    protected VtoSubObjectPropertySheet getVtoSubObjectPropertySheet(ImageLoader imgLoader, VtoPSParent parent)
    {
        return new VtoSubObjectPropertySheet(imgLoader, parent);
    }

    protected String getEditFileTitle()
    {
        return VtogAttributes.msg("3115");
    }

    protected String getAddFileTitle()
    {
        return VtogAttributes.msg("3116");
    }

    private void onAdd()
    {
        try
        {
            VbogTablespaceAttributes ts = attr();
            VbogDatafile df = _obj.createDatafile();
            VbogDatafileAttributes a = VtogAttributes.datafile(df);
            a.OMFMode = ts.OMFMode;
            a.OSMMode = ts.OSMMode;
            a.diskgroup = ts.defaultDiskgroup;
            a.bTemp = ts.bTemp;
            a.tablespace = ts.name;
            a.filepath = ts.OSMMode ? "" : getDefaultDatafilePath();
            a.name = ts.OMFMode || ts.OSMMode ? "" : ts.name.toLowerCase() + (ts.datafilesList.size() + 1) + ".dbf";
            a.size = 10;
            a.sizeUnit = 4;
            m_editing = null;
            openSheet(df, getAddFileTitle(), true);
        }
        catch (VboInitFailureException e)
        {
            AppAlert.showError(this, e.reason);
        }
    }

    private void onEdit()
    {
        int row = _datafilesSpreadTable.getGrid().getSelectedRow();
        Vector files = attr().datafilesList;
        if (row < 0 || row >= files.size())
            return;
        try
        {
            VbogTablespaceDatafileAttributes entry = (VbogTablespaceDatafileAttributes)files.elementAt(row);
            VbogDatafile df = _obj.createDatafile();
            ((_tie_VbogDatafile)df)._delegate().initFromAttributes((VboAttributesObject)entry.clone());
            m_editing = entry;
            openSheet(df, getEditFileTitle(), false);
        }
        catch (VboInitFailureException e)
        {
            AppAlert.showError(this, e.reason);
        }
    }

    private void onRemove()
    {
        int row = _datafilesSpreadTable.getGrid().getSelectedRow();
        Vector files = attr().datafilesList;
        if (row < 0 || row >= files.size())
            return;
        try
        {
            _obj.removeDatafile(((VbogDatafileAttributes)files.elementAt(row)).name);
        }
        catch (VboInsufficientInitException e)
        {
            AppAlert.showError(this, e.reason);
            return;
        }
        m_ds.removed(row);
        setModified(true, true);
    }

    private void openSheet(VbogDatafile df, String title, boolean creating)
    {
        VtogDatafile obj = getVtogDatafile(df);
        obj.setCreating(creating);
        if (getPS() != null && getPS().getObject() != null)
            obj.setDBCAMode(getPS().getObject().isDBCAMode());
        VtoSubObjectPropertySheet sheet = getVtoSubObjectPropertySheet(getPS() == null ? null : getPS().getImageLoader(), this);
        sheet.createModal(obj, SwingUtilities.getWindowAncestor(this), title);
    }

    /** Takes over the datafile edited in the sub-object sheet. */
    public boolean subObjectApplied(VtoSubObjectPropertySheet sheet, VtoObject obj)
    {
        VbogDatafile df = (VbogDatafile)obj.getBackendObj();
        VbogDatafileAttributes a = VtogAttributes.datafile(df);
        if (a.name.trim().isEmpty() && !a.OMFMode && !a.OSMMode)
        {
            AppAlert.showError(sheet, VtogAttributes.msg("3117"));
            return false;
        }
        if (m_editing == null)
        {
            try
            {
                _obj.addDatafile(df);
            }
            catch (VboInsufficientInitException e)
            {
                AppAlert.showError(sheet, e.reason);
                return false;
            }
            m_ds.added(attr().datafilesList.size() - 1);
        }
        else
        {
            m_editing.copyFrom(a);
            m_ds.invalidateRows();
        }
        m_editing = null;
        setModified(true, true);
        return true;
    }

    /** The tablespace's datafiles as table rows; the items are the column labels. */
    private class DatafilesDataSource extends AbstractTwoDDataSource implements OneDDataSource
    {
        private final String[] m_headers = {VtogAttributes.msg("3118"), VtogAttributes.msg("3080"),
            VtogAttributes.msg("3119"), VtogAttributes.msg("3120"), VtogAttributes.msg("3121"), VtogAttributes.msg("3153")};

        public int getColumnCount()
        {
            return m_headers.length;
        }

        public int getRowCount()
        {
            return _obj == null ? 0 : attr().datafilesList.size();
        }

        public Object getData(int column, int row)
        {
            VbogDatafileAttributes a = (VbogDatafileAttributes)attr().datafilesList.elementAt(row);
            switch (column)
            {
                case NAME: return a.name;
                case DIRECTORY: return a.OSMMode ? a.diskgroup : a.filepath;
                case SIZE: return String.valueOf(a.size);
                case UNIT: return VtogAttributes.unitText(a.sizeUnit);
                case AUTOEXTEND: return VtogAttributes.msg(a.bAutoExtend ? "3122" : "3123");
                default: return VtogAttributes.msg(a.bOnline ? "3113" : "3114");
            }
        }

        /** The cells are changed through the datafile's sheet, not in the table. */
        public void setData(int column, int row, Object data)
        {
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

        void added(int row)
        {
            fireRowsAdded(row, 1);
        }

        void removed(int row)
        {
            fireRowsRemoved(row, 1);
        }
    }
}
