// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoSubObjectPropertySheet;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * General page of a datafile. Its components, in order: the file box (name and folder), the
 * size box (size, unit, reuse), the location box (tablespace, and for a file in ASM its disk
 * group and template; these are choices filled by fillTablespaces, fillDiskgroups and
 * fillTemplates) and the status box (online, offline).
 */
public class VtogDatafileGenPage extends VtoDBPropertyPage
{
    protected VbogDatafile _obj;
    protected LWTextField _nameField, _directoryField, _sizeField;
    protected LWChoice _sizeUnitChoice, _tablespaceChoice, _diskgroupChoice, _templateChoice;
    protected LWCheckbox _reuseCheckbox, _onlineRadio, _offlineRadio;
    protected LWLabel _directoryLabel, _diskgroupLabel, _templateLabel;

    private boolean m_loading;

    public VtogDatafileGenPage(VbogDatafile obj)
    {
        super(VtogAttributes.msg("3103"));
        _obj = obj;
    }

    public void setObject(VboObject obj)
    {
        _obj = (VbogDatafile)obj;
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    private VbogDatafileAttributes attr()
    {
        return VtogAttributes.datafile(_obj);
    }

    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        EwtContainer fileBox = new EwtContainer(new GridBagLayout());
        _nameField = new LWTextField(24);
        _directoryField = new LWTextField(24);
        _directoryLabel = new LWLabel(VtogAttributes.msg("3080"));
        VtogAttributes.add(fileBox, new LWLabel(VtogAttributes.msg("3118")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(fileBox, _nameField, 1, 0, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(fileBox, _directoryLabel, 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(fileBox, _directoryField, 1, 1, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(this, fileBox, 0, 0, 1, 1.0, GridBagConstraints.HORIZONTAL);

        EwtContainer sizeBox = new EwtContainer(new GridBagLayout());
        _sizeField = new LWTextField(8);
        _sizeUnitChoice = VtogAttributes.unitChoice();
        _reuseCheckbox = new LWCheckbox(VtogAttributes.msg("3138"));
        VtogAttributes.add(sizeBox, new LWLabel(VtogAttributes.msg("3139")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(sizeBox, _sizeField, 1, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(sizeBox, _sizeUnitChoice, 2, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(sizeBox, _reuseCheckbox, 3, 0, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(this, sizeBox, 0, 1, 1, 1.0, GridBagConstraints.HORIZONTAL);

        EwtContainer whereBox = new EwtContainer(new GridBagLayout());
        _tablespaceChoice = new LWChoice();
        _diskgroupChoice = new LWChoice();
        _templateChoice = new LWChoice();
        _diskgroupLabel = new LWLabel(VtogAttributes.msg("3140"));
        _templateLabel = new LWLabel(VtogAttributes.msg("3141"));
        VtogAttributes.add(whereBox, new LWLabel(VtogAttributes.msg("3142")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(whereBox, _tablespaceChoice, 1, 0, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(whereBox, _diskgroupLabel, 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(whereBox, _diskgroupChoice, 1, 1, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(whereBox, _templateLabel, 0, 2, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(whereBox, _templateChoice, 1, 2, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(this, whereBox, 0, 2, 1, 1.0, GridBagConstraints.HORIZONTAL);

        EwtContainer statusBox = new EwtContainer(new GridBagLayout());
        LWCheckboxGroup status = new LWCheckboxGroup();
        _onlineRadio = new LWCheckbox(VtogAttributes.msg("3113"), status, true);
        _offlineRadio = new LWCheckbox(VtogAttributes.msg("3114"), status, false);
        VtogAttributes.add(statusBox, new LWLabel(VtogAttributes.msg("3112")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(statusBox, _onlineRadio, 1, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(statusBox, _offlineRadio, 2, 0, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(this, statusBox, 0, 3, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.fill(this, 4);

        for (LWTextField f : new LWTextField[] {_nameField, _directoryField, _sizeField})
            VtogAttributes.onText(f, this::store);
        _sizeUnitChoice.addItemListener(e -> store());
        _reuseCheckbox.addItemListener(e -> store());
        _onlineRadio.addItemListener(e -> store());
        _offlineRadio.addItemListener(e -> store());
        _tablespaceChoice.addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED)
                store();
        });
        _templateChoice.addItemListener(e -> store());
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
            store();
        });
    }

    protected void initializePage()
    {
        VbogDatafileAttributes a = attr();
        boolean creating = getPS() == null || getPS().getObject() == null || getPS().getObject().isCreating();
        m_loading = true;
        try
        {
            if (creating && !a.OSMMode && (a.filepath == null || a.filepath.isEmpty()))
                a.filepath = getDefaultDatafilePath();
            _nameField.setText(a.name);
            _directoryField.setText(a.filepath);
            _sizeField.setText(String.valueOf(a.size));
            VtogAttributes.selectUnit(_sizeUnitChoice, a.sizeUnit);
            _reuseCheckbox.setState(a.bReuse);
            _onlineRadio.setState(a.bOnline);
            _offlineRadio.setState(!a.bOnline);

            _tablespaceChoice.removeAll();
            fillTablespaces();
            select(_tablespaceChoice, a.tablespace);
            if (a.OSMMode)
            {
                _diskgroupChoice.removeAll();
                fillDiskgroups();
                select(_diskgroupChoice, a.diskgroup);
                fillTemplates();
            }
        }
        finally
        {
            m_loading = false;
        }
        _nameField.setEnabled(creating && !a.OMFMode);
        _directoryField.setEnabled(creating && !a.OMFMode);
        _directoryField.setVisible(!a.OSMMode);
        _directoryLabel.setVisible(!a.OSMMode);
        _diskgroupLabel.setVisible(a.OSMMode);
        _diskgroupChoice.setVisible(a.OSMMode);
        _templateLabel.setVisible(a.OSMMode);
        _templateChoice.setVisible(a.OSMMode);
        _tablespaceChoice.setEnabled(creating && !(getPS() instanceof VtoSubObjectPropertySheet));
    }

    private static void select(LWChoice c, String item)
    {
        if (item == null || item.isEmpty())
            return;
        boolean found = false;
        for (int i = 0; i < c.getItemCount() && !found; i++)
            found = item.equals(c.getItem(i));
        if (!found)
            c.addItem(item);
        c.select(item);
    }

    /** Fills the tablespace choice: here with the datafile's own tablespace. */
    protected void fillTablespaces()
    {
        String ts = attr().tablespace;
        if (ts != null && !ts.isEmpty())
            _tablespaceChoice.addItem(ts);
    }

    /** Fills the disk group choice: here with the datafile's own disk group. */
    protected void fillDiskgroups()
    {
        String dg = attr().diskgroup;
        if (dg != null && !dg.isEmpty())
            _diskgroupChoice.addItem(dg);
    }

    /** Fills the template choice with the templates of the chosen disk group. */
    protected void fillTemplates()
    {
        getTemplates(_diskgroupChoice.getSelectedItem());
    }

    /** Puts the templates of disk group dg in the template choice; here none are known. */
    protected void getTemplates(String dg)
    {
        _templateChoice.removeAll();
    }

    /** The folder of a new datafile: here the folder it already has. */
    protected String getDefaultDatafilePath()
    {
        return attr().filepath;
    }

    /** Writes the page's values into the datafile. */
    private void store()
    {
        if (m_loading)
            return;
        VbogDatafileAttributes a = attr();
        a.name = _nameField.getText().trim();
        a.filepath = _directoryField.getText().trim();
        a.bReuse = _reuseCheckbox.getState();
        a.bOnline = _onlineRadio.getState();
        a.status = a.bOnline ? 1 : 0;
        if (a.OSMMode && _diskgroupChoice.getSelectedItem() != null)
            a.diskgroup = _diskgroupChoice.getSelectedItem();
        try
        {
            _obj.setSize(VtogAttributes.number(_sizeField, a.size), VtogAttributes.unitOf(_sizeUnitChoice));
            if (_tablespaceChoice.getSelectedItem() != null)
                _obj.setTablespace(_tablespaceChoice.getSelectedItem());
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("VtogDatafileGenPage: " + e.getMessage());
        }
        setModified(true, true);
    }
}
