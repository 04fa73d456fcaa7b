// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * General page of a rollback segment: its name, its tablespace (a choice that
 * fillTablespaces fills), whether it is public, and its status (online, offline).
 */
public class VtogRollbackSegmentGenPage extends VtoDBPropertyPage
{
    protected VbogRollbackSegment _obj;
    protected LWTextField nameField;
    protected LWChoice tablespaceChoice;
    protected LWCheckbox publicCheckbox, onlineRadio, offlineRadio;

    private boolean m_loading;

    public VtogRollbackSegmentGenPage(VbogRollbackSegment obj)
    {
        super(VtogAttributes.msg("3103"));
        _obj = obj;
    }

    public void setObject(VboObject obj)
    {
        _obj = (VbogRollbackSegment)obj;
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        nameField = new LWTextField(20);
        tablespaceChoice = new LWChoice();
        publicCheckbox = new LWCheckbox(VtogAttributes.msg("3147"));
        LWCheckboxGroup status = new LWCheckboxGroup();
        onlineRadio = new LWCheckbox(VtogAttributes.msg("3113"), status, true);
        offlineRadio = new LWCheckbox(VtogAttributes.msg("3114"), status, false);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3033")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, nameField, 1, 0, 2, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3142")), 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, tablespaceChoice, 1, 1, 2, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(this, publicCheckbox, 0, 2, 3, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3112")), 0, 3, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, onlineRadio, 1, 3, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, offlineRadio, 2, 3, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.fill(this, 4);

        VtogAttributes.onText(nameField, this::store);
        publicCheckbox.addItemListener(e -> store());
        onlineRadio.addItemListener(e -> store());
        offlineRadio.addItemListener(e -> store());
        tablespaceChoice.addItemListener(e -> {
            if (e.getStateChange() == ItemEvent.SELECTED)
                store();
        });
    }

    protected void initializePage()
    {
        VbogRollbackSegmentAttributes a = VtogAttributes.rollbackSegment(_obj);
        boolean creating = getPS() == null || getPS().getObject() == null || getPS().getObject().isCreating();
        m_loading = true;
        try
        {
            nameField.setText(a.name);
            publicCheckbox.setState(a.publicOwned);
            onlineRadio.setState(!a.offLine);
            offlineRadio.setState(a.offLine);
            tablespaceChoice.removeAll();
            fillTablespaces();
            if (a.tablespace != null && !a.tablespace.isEmpty())
            {
                boolean found = false;
                for (int i = 0; i < tablespaceChoice.getItemCount() && !found; i++)
                    found = a.tablespace.equals(tablespaceChoice.getItem(i));
                if (!found)
                    tablespaceChoice.addItem(a.tablespace);
                tablespaceChoice.select(a.tablespace);
            }
            else if (tablespaceChoice.getItemCount() > 0)
                a.tablespace = tablespaceChoice.getItem(0);
        }
        finally
        {
            m_loading = false;
        }
        nameField.setEnabled(creating);
        publicCheckbox.setEnabled(creating);
        tablespaceChoice.setEnabled(creating);
    }

    /** Fills the tablespace choice: here with the segment's own tablespace. */
    protected void fillTablespaces()
    {
        String ts = VtogAttributes.rollbackSegment(_obj).tablespace;
        if (ts != null && !ts.isEmpty())
            tablespaceChoice.addItem(ts);
    }

    private void store()
    {
        if (m_loading)
            return;
        VbogRollbackSegmentAttributes a = VtogAttributes.rollbackSegment(_obj);
        a.name = nameField.getText().trim();
        a.publicOwned = publicCheckbox.getState();
        a.offLine = offlineRadio.getState();
        try
        {
            if (tablespaceChoice.getSelectedItem() != null)
                _obj.setTablespace(tablespaceChoice.getSelectedItem());
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("VtogRollbackSegmentGenPage: " + e.getMessage());
        }
        setModified(true, true);
    }
}
