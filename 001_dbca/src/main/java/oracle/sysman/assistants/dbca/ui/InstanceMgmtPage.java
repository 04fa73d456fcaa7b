/*
 * Runs the first page of instance management on a cluster database, where two radio buttons pick
 * the operation. Each pick goes to setOperation, whether it comes from the user through
 * itemStateChanged or from initializePage on entry. setOperation writes the mode to the host,
 * enables or disables the instance addition pages to match, and flags every later page to
 * initialize again so they show the chosen operation.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * First page of instance management on a cluster database: add an instance (mode 4096, with the
 * instance naming and storage pages) or delete one (mode 2048). The pages after it read the mode.
 */
public class InstanceMgmtPage extends DBCAWizardPageExt implements ItemListener
{
  /**
   * Loaded once for each page instance from the images folder beside this class.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operations.gif");

  /**
   * Putting both checkboxes in one group makes them act as radio buttons, so at most one of them
   * is selected.
   */
  private LWCheckboxGroup m_group = new LWCheckboxGroup();
  private LWCheckbox m_addRadio;
  private LWCheckbox m_deleteRadio;

  public InstanceMgmtPage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("INSTANCE_MGMT_PAGE_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic(HelpID.INSTANCE_MGMT_PAGE);
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel descLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
        rbundle.getString("INSTANCE_MGMT_PAGE_DESC"));
    Layout.AddComponent(descLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    // Both buttons start unselected; initializePage selects one from the host's mode each time the
    // page is entered.
    m_addRadio = new LWCheckbox(rbundle.getString("INSTANCE_CREATE_OPERATION"), m_group, false);
    m_addRadio.addItemListener(this);
    Layout.AddComponent(m_addRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

    m_deleteRadio = new LWCheckbox(rbundle.getString("INSTANCE_DELETE_OPERATION"), m_group, false);
    m_deleteRadio.addItemListener(this);
    Layout.AddComponent(m_deleteRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

    // An empty label with weight 1.0 in both directions takes the spare space, which keeps the
    // description and buttons at the top left.
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /** Delete when the session is already deleting an instance, add otherwise. */
  protected void initializePage()
  {
    boolean delete = getHost().isModeSet(2048);
    if (delete)
      m_deleteRadio.setState(true);
    else
      m_addRadio.setState(true);
    // Called directly so the host mode and the enabled pages are brought in line on every entry,
    // not only when the user clicks.
    setOperation(delete);
  }

  public void itemStateChanged(ItemEvent e)
  {
    // Only a SELECTED change acts, so each pick calls setOperation at most once.
    if (e.getStateChange() != ItemEvent.SELECTED)
      return;
    if (e.getSource() == m_addRadio)
      setOperation(false);
    else if (e.getSource() == m_deleteRadio)
      setOperation(true);
  }

  private void setOperation(boolean delete)
  {
    Host host = getHost();
    if (delete)
    {
      host.setModes(2048);
      getWizard().disablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
    }
    else
    {
      host.setModes(4096);
      getWizard().enablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
    }
    // the pages after this one show the other operation now
    WizardExt wizard = getWizard();
    // Starts one past the current page, so with the current index 0 and 5 pages, pages 1 to 4 are
    // flagged. Each page must be a WizardPageExt for the cast.
    for (int i = wizard.getCurrentPageIndex() + 1; i < wizard.getPageCount(); i++)
      ((WizardPageExt) wizard.getPageAt(i)).setInitNeeded();
  }
}
