// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vto.VtoDBPropertyPage;

/**
 * Storage page of a rollback segment: the size of its initial and next extents, its optimal
 * size (or none), and its minimum and maximum number of extents (or no maximum).
 */
public class VtogRollbackSegmentStoragePage extends VtoDBPropertyPage
{
    protected VbogRollbackSegment _obj;
    protected LWTextField _initialField, _nextField, _optimalField, _minExtentsField, _maxExtentsField;
    protected LWChoice _initialUnitChoice, _nextUnitChoice, _optimalUnitChoice;
    protected LWCheckbox _optimalCheckbox, _unlimitedCheckbox;

    private boolean m_loading;

    public VtogRollbackSegmentStoragePage(VbogRollbackSegment obj)
    {
        super(VtogAttributes.msg("3124"));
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
        _initialField = new LWTextField(8);
        _nextField = new LWTextField(8);
        _optimalField = new LWTextField(8);
        _minExtentsField = new LWTextField(8);
        _maxExtentsField = new LWTextField(8);
        _initialUnitChoice = VtogAttributes.unitChoice();
        _nextUnitChoice = VtogAttributes.unitChoice();
        _optimalUnitChoice = VtogAttributes.unitChoice();
        _optimalCheckbox = new LWCheckbox(VtogAttributes.msg("3148"));
        _unlimitedCheckbox = new LWCheckbox(VtogAttributes.msg("3134"));
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3130")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _initialField, 1, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _initialUnitChoice, 2, 0, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3131")), 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _nextField, 1, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _nextUnitChoice, 2, 1, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _optimalCheckbox, 0, 2, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _optimalField, 1, 2, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _optimalUnitChoice, 2, 2, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3132")), 0, 3, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _minExtentsField, 1, 3, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3133")), 0, 4, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _maxExtentsField, 1, 4, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _unlimitedCheckbox, 2, 4, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.fill(this, 5);

        for (LWTextField f : new LWTextField[] {_initialField, _nextField, _optimalField, _minExtentsField, _maxExtentsField})
            VtogAttributes.onText(f, this::store);
        for (LWChoice c : new LWChoice[] {_initialUnitChoice, _nextUnitChoice, _optimalUnitChoice})
            c.addItemListener(e -> store());
        _optimalCheckbox.addItemListener(e -> store());
        _unlimitedCheckbox.addItemListener(e -> store());
    }

    protected void initializePage()
    {
        VbogRollbackSegmentAttributes a = VtogAttributes.rollbackSegment(_obj);
        m_loading = true;
        try
        {
            _initialField.setText(String.valueOf(a.iniExtent));
            VtogAttributes.selectUnit(_initialUnitChoice, a.iniExtentUnit);
            _nextField.setText(String.valueOf(a.nextExtent));
            VtogAttributes.selectUnit(_nextUnitChoice, a.nextExtentUnit);
            _optimalCheckbox.setState(a.optimalExtent > 0);
            _optimalField.setText(a.optimalExtent > 0 ? String.valueOf(a.optimalExtent) : "");
            VtogAttributes.selectUnit(_optimalUnitChoice, a.optimalExtentUnit);
            _minExtentsField.setText(String.valueOf(a.minExtent));
            _unlimitedCheckbox.setState(a.maxExtentUnlimited);
            _maxExtentsField.setText(a.maxExtentUnlimited ? "" : String.valueOf(a.maxExtent));
        }
        finally
        {
            m_loading = false;
        }
        enableFields();
    }

    private void enableFields()
    {
        _optimalField.setEnabled(_optimalCheckbox.getState());
        _optimalUnitChoice.setEnabled(_optimalCheckbox.getState());
        _maxExtentsField.setEnabled(!_unlimitedCheckbox.getState());
    }

    private void store()
    {
        if (m_loading)
            return;
        VbogRollbackSegmentAttributes a = VtogAttributes.rollbackSegment(_obj);
        a.iniExtent = VtogAttributes.number(_initialField, a.iniExtent);
        a.iniExtentUnit = VtogAttributes.unitOf(_initialUnitChoice);
        a.nextExtent = VtogAttributes.number(_nextField, a.nextExtent);
        a.nextExtentUnit = VtogAttributes.unitOf(_nextUnitChoice);
        a.optimalExtent = _optimalCheckbox.getState() ? VtogAttributes.number(_optimalField, a.optimalExtent) : 0;
        a.optimalExtentUnit = VtogAttributes.unitOf(_optimalUnitChoice);
        a.minExtent = VtogAttributes.number(_minExtentsField, a.minExtent);
        a.maxExtentUnlimited = _unlimitedCheckbox.getState();
        a.maxExtent = a.maxExtentUnlimited ? a.maxExtent : VtogAttributes.number(_maxExtentsField, a.maxExtent);
        enableFields();
        setModified(true, true);
    }
}
