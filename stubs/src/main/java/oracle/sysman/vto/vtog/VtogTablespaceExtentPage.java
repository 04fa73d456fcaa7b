// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemListener;
import javax.swing.BorderFactory;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vto.VtoDBPropertyPage;

/**
 * Storage page of a tablespace: how its extents are managed. Locally managed: automatic or
 * uniform allocation (of a given size). Dictionary managed: the default storage of its segments
 * (initial and next extent, minimum and maximum extents, percent increase). Also segment space
 * management and logging. The kind of extent management can only be chosen while the tablespace
 * is being created (or made like another).
 */
public class VtogTablespaceExtentPage extends VtoDBPropertyPage
{
    protected VbogTablespace _obj;
    protected boolean _createLike;
    protected LWCheckbox _localRadio, _dictionaryRadio, _autoAllocRadio, _uniformRadio;
    protected LWTextField _uniformSizeField, _initialField, _nextField, _minExtentsField, _maxExtentsField, _pctIncreaseField;
    protected LWChoice _uniformUnitChoice, _initialUnitChoice, _nextUnitChoice;
    protected LWCheckbox _unlimitedCheckbox, _autoSegmentCheckbox, _loggingCheckbox;

    private boolean m_loading;

    public VtogTablespaceExtentPage(VbogTablespace obj, boolean createLike)
    {
        super(VtogAttributes.msg("3124"));
        _obj = obj;
        _createLike = createLike;
    }

    public void setObject(VboObject obj)
    {
        _obj = (VbogTablespace)obj;
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        LWCheckboxGroup mgmt = new LWCheckboxGroup();
        _localRadio = new LWCheckbox(VtogAttributes.msg("3125"), mgmt, true);
        _dictionaryRadio = new LWCheckbox(VtogAttributes.msg("3126"), mgmt, false);
        VtogAttributes.add(this, new LWLabel(VtogAttributes.msg("3127")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _localRadio, 0, 1, 1, 1.0, GridBagConstraints.NONE);

        EwtContainer localBox = new EwtContainer(new GridBagLayout());
        LWCheckboxGroup alloc = new LWCheckboxGroup();
        _autoAllocRadio = new LWCheckbox(VtogAttributes.msg("3128"), alloc, true);
        _uniformRadio = new LWCheckbox(VtogAttributes.msg("3129"), alloc, false);
        _uniformSizeField = new LWTextField(8);
        _uniformUnitChoice = VtogAttributes.unitChoice();
        VtogAttributes.add(localBox, _autoAllocRadio, 0, 0, 3, 0, GridBagConstraints.NONE);
        VtogAttributes.add(localBox, _uniformRadio, 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(localBox, _uniformSizeField, 1, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(localBox, _uniformUnitChoice, 2, 1, 1, 1.0, GridBagConstraints.NONE);
        localBox.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
        VtogAttributes.add(this, localBox, 0, 2, 1, 1.0, GridBagConstraints.HORIZONTAL);

        VtogAttributes.add(this, _dictionaryRadio, 0, 3, 1, 1.0, GridBagConstraints.NONE);
        EwtContainer dictBox = new EwtContainer(new GridBagLayout());
        _initialField = new LWTextField(8);
        _initialUnitChoice = VtogAttributes.unitChoice();
        _nextField = new LWTextField(8);
        _nextUnitChoice = VtogAttributes.unitChoice();
        _minExtentsField = new LWTextField(8);
        _maxExtentsField = new LWTextField(8);
        _unlimitedCheckbox = new LWCheckbox(VtogAttributes.msg("3134"));
        _pctIncreaseField = new LWTextField(8);
        VtogAttributes.add(dictBox, new LWLabel(VtogAttributes.msg("3130")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, _initialField, 1, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, _initialUnitChoice, 2, 0, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, new LWLabel(VtogAttributes.msg("3131")), 0, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, _nextField, 1, 1, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, _nextUnitChoice, 2, 1, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, new LWLabel(VtogAttributes.msg("3132")), 0, 2, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, _minExtentsField, 1, 2, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, new LWLabel(VtogAttributes.msg("3133")), 0, 3, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, _maxExtentsField, 1, 3, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, _unlimitedCheckbox, 2, 3, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, new LWLabel(VtogAttributes.msg("3135")), 0, 4, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(dictBox, _pctIncreaseField, 1, 4, 1, 0, GridBagConstraints.NONE);
        dictBox.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
        VtogAttributes.add(this, dictBox, 0, 4, 1, 1.0, GridBagConstraints.HORIZONTAL);

        _autoSegmentCheckbox = new LWCheckbox(VtogAttributes.msg("3136"));
        _loggingCheckbox = new LWCheckbox(VtogAttributes.msg("3137"));
        VtogAttributes.add(this, _autoSegmentCheckbox, 0, 5, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.add(this, _loggingCheckbox, 0, 6, 1, 1.0, GridBagConstraints.NONE);
        VtogAttributes.fill(this, 7);

        ItemListener l = e -> store();
        for (LWCheckbox b : new LWCheckbox[] {_localRadio, _dictionaryRadio, _autoAllocRadio, _uniformRadio,
                                              _unlimitedCheckbox, _autoSegmentCheckbox, _loggingCheckbox})
            b.addItemListener(l);
        for (LWChoice c : new LWChoice[] {_uniformUnitChoice, _initialUnitChoice, _nextUnitChoice})
            c.addItemListener(l);
        for (LWTextField f : new LWTextField[] {_uniformSizeField, _initialField, _nextField, _minExtentsField,
                                                _maxExtentsField, _pctIncreaseField})
            VtogAttributes.onText(f, this::store);
    }

    protected void initializePage()
    {
        VbogTablespaceAttributes a = VtogAttributes.tablespace(_obj);
        m_loading = true;
        try
        {
            _localRadio.setState(a.bLocal);
            _dictionaryRadio.setState(!a.bLocal);
            _autoAllocRadio.setState(a.allocation != VbogTablespaceAttributes.ALLOCATION_UNIFORM);
            _uniformRadio.setState(a.allocation == VbogTablespaceAttributes.ALLOCATION_UNIFORM);
            _uniformSizeField.setText(a.uniAllocSize < 0 ? "" : String.valueOf(a.uniAllocSize));
            VtogAttributes.selectUnit(_uniformUnitChoice, a.uniAllocSizeUnit);
            _initialField.setText(String.valueOf(a.initSize));
            VtogAttributes.selectUnit(_initialUnitChoice, a.initSizeUnit);
            _nextField.setText(String.valueOf(a.increment));
            VtogAttributes.selectUnit(_nextUnitChoice, a.incrementUnit);
            _minExtentsField.setText(String.valueOf(a.minExtends));
            _unlimitedCheckbox.setState(a.maxExtends < 0);
            _maxExtentsField.setText(a.maxExtends < 0 ? "" : String.valueOf(a.maxExtends));
            _pctIncreaseField.setText(String.valueOf(a.incrementPercent));
            _autoSegmentCheckbox.setState(a.m_bAutoSegmentMgmt);
            _loggingCheckbox.setState(a.logging);
        }
        finally
        {
            m_loading = false;
        }
        boolean choose = _createLike || getPS() == null || getPS().getObject() == null || getPS().getObject().isCreating();
        _localRadio.setEnabled(choose && !a.bTemp && !a.bUndo);
        _dictionaryRadio.setEnabled(choose && !a.bTemp && !a.bUndo);
        enableFields();
    }

    private void enableFields()
    {
        boolean local = _localRadio.getState();
        _autoAllocRadio.setEnabled(local);
        _uniformRadio.setEnabled(local);
        _uniformSizeField.setEnabled(local && _uniformRadio.getState());
        _uniformUnitChoice.setEnabled(local && _uniformRadio.getState());
        for (java.awt.Component c : new java.awt.Component[] {_initialField, _initialUnitChoice, _nextField,
                                                              _nextUnitChoice, _minExtentsField, _unlimitedCheckbox,
                                                              _pctIncreaseField})
            c.setEnabled(!local);
        _maxExtentsField.setEnabled(!local && !_unlimitedCheckbox.getState());
        _autoSegmentCheckbox.setEnabled(local);
    }

    /** Writes the page's values into the tablespace. */
    private void store()
    {
        if (m_loading)
            return;
        VbogTablespaceAttributes a = VtogAttributes.tablespace(_obj);
        a.bLocal = _localRadio.getState();
        a.allocation = _uniformRadio.getState() ? VbogTablespaceAttributes.ALLOCATION_UNIFORM
                                                : VbogTablespaceAttributes.ALLOCATION_AUTO;
        a.uniAllocSize = a.allocation == VbogTablespaceAttributes.ALLOCATION_UNIFORM
                         ? VtogAttributes.number(_uniformSizeField, a.uniAllocSize) : -1;
        a.uniAllocSizeUnit = VtogAttributes.unitOf(_uniformUnitChoice);
        a.initSize = VtogAttributes.number(_initialField, a.initSize);
        a.initSizeUnit = VtogAttributes.unitOf(_initialUnitChoice);
        a.increment = VtogAttributes.number(_nextField, a.increment);
        a.incrementUnit = VtogAttributes.unitOf(_nextUnitChoice);
        a.minExtends = VtogAttributes.number(_minExtentsField, a.minExtends);
        a.maxExtends = _unlimitedCheckbox.getState() ? -1 : VtogAttributes.number(_maxExtentsField, Math.max(a.maxExtends, 1));
        a.incrementPercent = VtogAttributes.number(_pctIncreaseField, a.incrementPercent);
        a.m_bAutoSegmentMgmt = a.bLocal && _autoSegmentCheckbox.getState();
        a.logging = _loggingCheckbox.getState();
        enableFields();
        setModified(true, true);
    }
}
