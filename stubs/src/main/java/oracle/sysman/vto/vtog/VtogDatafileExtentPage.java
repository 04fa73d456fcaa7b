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
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vto.VtoDBPropertyPage;

/**
 * Storage page of a datafile: whether it grows automatically when full, by how much, and up to
 * which size (or without limit). Its first component holds the increment box and the maximum
 * size box.
 */
public class VtogDatafileExtentPage extends VtoDBPropertyPage
{
    protected VbogDatafile _obj;
    protected LWCheckbox _autoExtendCheckbox, _unlimitedRadio, _maxSizeRadio;
    protected LWTextField _incrementField, _maxSizeField;
    protected LWChoice _incrementUnitChoice, _maxSizeUnitChoice;

    private boolean m_loading;

    public VtogDatafileExtentPage(VbogDatafile obj)
    {
        super(VtogAttributes.msg("3124"));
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

    protected void onCreatePage()
    {
        setLayout(new GridBagLayout());
        EwtContainer main = new EwtContainer(new GridBagLayout());
        _autoExtendCheckbox = new LWCheckbox(VtogAttributes.msg("3143"));
        VtogAttributes.add(main, _autoExtendCheckbox, 0, 0, 1, 1.0, GridBagConstraints.NONE);

        EwtContainer incBox = new EwtContainer(new GridBagLayout());
        _incrementField = new LWTextField(8);
        _incrementUnitChoice = VtogAttributes.unitChoice();
        VtogAttributes.add(incBox, new LWLabel(VtogAttributes.msg("3144")), 0, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(incBox, _incrementField, 1, 0, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(incBox, _incrementUnitChoice, 2, 0, 1, 1.0, GridBagConstraints.NONE);
        incBox.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
        VtogAttributes.add(main, incBox, 0, 1, 1, 1.0, GridBagConstraints.HORIZONTAL);

        EwtContainer maxBox = new EwtContainer(new GridBagLayout());
        LWCheckboxGroup max = new LWCheckboxGroup();
        _unlimitedRadio = new LWCheckbox(VtogAttributes.msg("3134"), max, true);
        _maxSizeRadio = new LWCheckbox(VtogAttributes.msg("3146"), max, false);
        _maxSizeField = new LWTextField(8);
        _maxSizeUnitChoice = VtogAttributes.unitChoice();
        VtogAttributes.add(maxBox, new LWLabel(VtogAttributes.msg("3145")), 0, 0, 3, 0, GridBagConstraints.NONE);
        VtogAttributes.add(maxBox, _unlimitedRadio, 0, 1, 3, 0, GridBagConstraints.NONE);
        VtogAttributes.add(maxBox, _maxSizeRadio, 0, 2, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(maxBox, _maxSizeField, 1, 2, 1, 0, GridBagConstraints.NONE);
        VtogAttributes.add(maxBox, _maxSizeUnitChoice, 2, 2, 1, 1.0, GridBagConstraints.NONE);
        maxBox.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
        VtogAttributes.add(main, maxBox, 0, 2, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.add(this, main, 0, 0, 1, 1.0, GridBagConstraints.HORIZONTAL);
        VtogAttributes.fill(this, 1);

        ItemListener l = e -> store();
        _autoExtendCheckbox.addItemListener(l);
        _unlimitedRadio.addItemListener(l);
        _maxSizeRadio.addItemListener(l);
        _incrementUnitChoice.addItemListener(l);
        _maxSizeUnitChoice.addItemListener(l);
        VtogAttributes.onText(_incrementField, this::store);
        VtogAttributes.onText(_maxSizeField, this::store);
    }

    protected void initializePage()
    {
        VbogDatafileAttributes a = VtogAttributes.datafile(_obj);
        m_loading = true;
        try
        {
            _autoExtendCheckbox.setState(a.bAutoExtend);
            _incrementField.setText(String.valueOf(a.increment));
            VtogAttributes.selectUnit(_incrementUnitChoice, a.incrementUnit);
            boolean unlimited = a.maxSize <= 0;
            _unlimitedRadio.setState(unlimited);
            _maxSizeRadio.setState(!unlimited);
            _maxSizeField.setText(unlimited ? "" : String.valueOf(a.maxSize));
            VtogAttributes.selectUnit(_maxSizeUnitChoice, a.maxSizeUnit);
        }
        finally
        {
            m_loading = false;
        }
        enableFields();
    }

    private void enableFields()
    {
        boolean auto = _autoExtendCheckbox.getState();
        _incrementField.setEnabled(auto);
        _incrementUnitChoice.setEnabled(auto);
        _unlimitedRadio.setEnabled(auto);
        _maxSizeRadio.setEnabled(auto);
        _maxSizeField.setEnabled(auto && _maxSizeRadio.getState());
        _maxSizeUnitChoice.setEnabled(auto && _maxSizeRadio.getState());
    }

    /** Writes the page's values into the datafile. */
    private void store()
    {
        if (m_loading)
            return;
        VbogDatafileAttributes a = VtogAttributes.datafile(_obj);
        a.bAutoExtend = _autoExtendCheckbox.getState();
        a.increment = VtogAttributes.number(_incrementField, a.increment);
        a.incrementUnit = VtogAttributes.unitOf(_incrementUnitChoice);
        a.maxSize = _unlimitedRadio.getState() ? -1 : VtogAttributes.number(_maxSizeField, Math.max(a.maxSize, 0));
        a.maxSizeUnit = VtogAttributes.unitOf(_maxSizeUnitChoice);
        enableFields();
        setModified(true, true);
    }
}
