/*
 * Builds and drives a wizard page where the user either keeps the secure configuration or reverts
 * to earlier defaults, optionally reverting audit and password settings one by one. onCreatePage
 * lays out the components once and must run before the other methods, which all use its fields.
 * initializePage then relabels and resets them for the host's mode on each visit. itemStateChanged
 * copies each selection into the secure-mode bits on the host's CommonAttributes as the user
 * clicks. validate turns the final state into the secure-setting flags and the audit_trail init
 * parameter, and refuses to leave the page in one case.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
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
import oracle.sysman.assistants.util.attributes.CommonAttributes;

public class SecureConfigPage extends DBCAWizardPageExt implements ItemListener
{
  // Variable Declaration
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/mgmt_options.gif");

  /**
   * These two share one LWCheckboxGroup, so they act as a radio pair and selecting one deselects
   * the other.
   */
  private LWCheckbox                   m_defaultChkBox;
  private LWCheckbox                   m_disableChkBox;
  /**
   * The audit and password boxes sit under the revert choice and stay disabled unless revert is
   * chosen while they are visible.
   */
  private LWCheckbox                   m_auditChkBox;
  private LWCheckbox                   m_passChkBox;
  private EwtComponent                 m_notePanel;
  private ConstrainedMultiLineLabel    m_applyLabel;
  private ConstrainedMultiLineLabel    m_revertLabel;

  /**
   * Each constant is a distinct single bit, used as the key for setSecureMode and isSecureModeSet
   * on CommonAttributes.
   */
  public static final int        DISABLEAUDIT        = 0x1;
  public static final int        DISABLEPASSWORDPROF = 0x2;
  public static final int        DISABLEPRIVS        = 0x4;
  /**
   * True only after initializePage takes its else branch; it lets validate accept the revert
   * choice with neither bit set.
   */
  private boolean     m_keepPriorSec = false;

  public SecureConfigPage()
  {

    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("SECURE_CONFIG_PAGE_TITLE"));

  }

  protected void onCreatePage()
  {

    EwtComponent          contentPanel;
    GridBagLayout         gbl = new GridBagLayout();
    GridBagConstraints    gbc = new GridBagConstraints();

    // The cast assumes the interactive area is an EwtComponent; anything else throws
    // ClassCastException here.
    contentPanel = ( EwtComponent )getInteractiveArea();
    contentPanel.setLayout(gbl);

    // resource bundle is used to show user message on behalf of originating application
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setHelpTopic("dbca_security_settings"); // set helptopic for this page

    // Wrap the notes inside a panel with BorderLayout
    m_notePanel = new EwtComponent();
    m_notePanel.setLayout(new BorderLayout(10, 0));


    ConstrainedMultiLineLabel securityWarning = new ConstrainedMultiLineLabel(WordWrapper
        .getTextWrapper(), rbundle.getString("SECURE_CONF_LABEL"));
    m_notePanel.add(securityWarning, BorderLayout.CENTER);
    // Every component is added with REMAINDER width, so each one ends its row and the page stacks
    // them top to bottom.
    Layout.AddComponent(securityWarning, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                        new Insets(0, 0, 0, 0));

    LWCheckboxGroup cbg = new LWCheckboxGroup();

    // Starts selected, so the page opens with the keep/apply choice and no revert bits set.
    m_defaultChkBox = new LWCheckbox(rbundle.getString("REVERT_TO_PRE11G_DEFAULT"),true,cbg);
    Layout.AddComponent(m_defaultChkBox, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER, 1, 0, 0,
                        new Insets(10, 10, 0, 0));

    m_applyLabel = new ConstrainedMultiLineLabel(WordWrapper
            .getTextWrapper(), rbundle.getString("APPLY_LABEL"));
    Layout.AddComponent(m_applyLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            new Insets(0, 20, 0, 0));

    m_defaultChkBox.addItemListener(this);

    //Checkbox for selecting security settings should be disabled.

    m_disableChkBox = new LWCheckbox(rbundle.getString("REVERT_TO_PRE11G_DEFAULT"),false,cbg);
    Layout.AddComponent(m_disableChkBox, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER, 1, 0, 0,
                        new Insets(10, 10, 0, 0));

    m_disableChkBox.addItemListener(this);

    m_revertLabel = new ConstrainedMultiLineLabel(WordWrapper
            .getTextWrapper(), rbundle.getString("REVERT_LABEL"));
    Layout.AddComponent(m_revertLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            new Insets(0, 20, 0, 0));

    m_auditChkBox = new LWCheckbox(rbundle.getString("REVERT_AUDIT_PRE11G_DEFAULT"));
    m_auditChkBox.addItemListener(this);

    // No fill and a 20-pixel left inset indent the sub-options under the revert text instead of
    // stretching them across the page.
    Layout.AddComponent(m_auditChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER, 1, 0, 0, new Insets(10, 20, 0, 0));

    m_passChkBox = new LWCheckbox(rbundle.getString("REVERT_PASSWORD_PRE11G_DEFAULT"));
    m_passChkBox.addItemListener(this);

    Layout.AddComponent(m_passChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
            GridBagConstraints.REMAINDER, 1, 0, 0, new Insets(10, 20, 0, 0));

    // Add a dummy Label
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                        new Insets(0, 0, 0, 0));
  }

  protected void initializePage()
  {
    Host           host = getHost();
    // Reset on every visit so a keep flag from an earlier visit in the other mode does not carry
    // over into validate.
    m_keepPriorSec = false;

    CommonAttributes           comnAtr = host.getCommonAttributes();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent             contentPanel = ( EwtComponent )getInteractiveArea();


    // Database creation, or an existing database with the old secure setting: offer reverting individual settings
    if(host.isDBCreationMode() || (host.isModeSet(256) && comnAtr.isOldSecureSettingEnabled()))
    {
    	m_defaultChkBox.setLabel(rbundle.getString("KEEP_SECURE_COFIG_ENABLED"));
    	m_disableChkBox.setLabel(rbundle.getString("REVERT_TO_PRE11G_DEFAULT"));
    	m_auditChkBox.setLabel(rbundle.getString("REVERT_AUDIT_PRE11G_DEFAULT"));
    	m_passChkBox.setLabel(rbundle.getString("REVERT_PASSWORD_PRE11G_DEFAULT"));
    	m_defaultChkBox.setState(true);
    	m_disableChkBox.setState(false);
    	m_auditChkBox.setVisible(true);
    	m_passChkBox.setVisible(true);
    	m_revertLabel.setText(rbundle.getString("REVERT_LABEL"));

    	//reset values
        m_auditChkBox.setEnabled(false);
    	m_auditChkBox.setState(false);
    	m_passChkBox.setEnabled(false);
    	m_passChkBox.setState(false);

    }
    // Otherwise offer to apply the enhanced settings or keep the prior defaults
    else
    {
    	m_defaultChkBox.setLabel(rbundle.getString("APPLY_ENHANCED_SETTINGS"));
    	m_disableChkBox.setLabel(rbundle.getString("KEEP_PRE11G_DEFAULTS"));
    	m_auditChkBox.setVisible(false);
    	m_passChkBox.setVisible(false);
    	m_revertLabel.setText(rbundle.getString("KEEP_LABEL"));
    	// Here revert is preselected and both bits are cleared, so validate would block the page
    	// on the empty bits if this flag did not exempt it.
    	m_keepPriorSec = true;
    	m_disableChkBox.setState(true);

    	comnAtr.setSecureMode(DISABLEPASSWORDPROF,false);
    	comnAtr.setSecureMode(DISABLEAUDIT,false);
    }

    // Lays the panel out again because setVisible calls above add or remove rows.
    contentPanel.validate();
  }

  @Override
  public boolean validate()
  {
    Host           host = getHost();
    CommonAttributes           comnAtr = host.getCommonAttributes();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Example: revert chosen, both sub-boxes unchecked and m_keepPriorSec false means both bits
    // are clear, so the message is shown and false keeps the user on this page.
    if (m_disableChkBox.getState())
      {
        comnAtr.setSecureSetting(false);
        comnAtr.setSecureSettingSelected(false);

        if (!comnAtr.isSecureModeSet(DISABLEAUDIT) && !comnAtr.isSecureModeSet(DISABLEPASSWORDPROF) && !m_keepPriorSec)
          {

            ((UIHost)host).getMessageHandler().showMessage(rbundle.getString("DISABLE_OPTIONS_VALIDATION_MSG"));
            return false;
          }

        // Turn off the audit trail when auditing is disabled
        if (comnAtr.isSecureModeSet(DISABLEAUDIT))
          {
            getHost().getInitParamAttributes().getDBParameter("audit_trail").setValue("none");

          }
        else
          {
            getHost().getInitParamAttributes().getDBParameter("audit_trail").setValue("db");
          }

      }
    else if(m_defaultChkBox.getState())
    {
    	if (!comnAtr.isOldSecureSettingEnabled())
	    { 
    		comnAtr.setSecureSetting(true);
    		comnAtr.setSecureSettingSelected(true);
	    }
    	else if(!host.isModeSet(1))
     	{
     		comnAtr.setSecureSetting(false);
     		comnAtr.setSecureSettingSelected(false);
     	}

        getHost().getInitParamAttributes().getDBParameter("audit_trail").setValue("db");

    }

    // A checked sub-box marks the setting as selected even though the revert path just cleared the
    // secure setting.
    if(m_auditChkBox.getState())
    {
      comnAtr.setSecureSettingSelected(true);
    }

    if(m_passChkBox.getState())
    {
      comnAtr.setSecureSettingSelected(true);
    }

    // Example: defaults kept with the old secure setting enabled and host.isModeSet(1) false gives
    // setSecureSetting(false) with no bits set, so selected ends false here.
    if(!comnAtr.isSecureSetting() && !comnAtr.isSecureModeSet(DISABLEAUDIT) && !comnAtr.isSecureModeSet(DISABLEPASSWORDPROF))
    {
      comnAtr.setSecureSettingSelected(false);
    }

	// Apart from the one blocked revert case above, leaving the page always succeeds.
	return true;
  }

  public void itemStateChanged(ItemEvent event)
  {
	Host host = getHost();
    CommonAttributes           comnAtr = host.getCommonAttributes();

    // The bits are first copied from the revert box's state, then cleared again through any
    // visible sub-box, which is also disabled and unchecked.
    if(event.getSource() == m_defaultChkBox)
    {
      comnAtr.setSecureMode(DISABLEPASSWORDPROF, m_disableChkBox.getState());
      comnAtr.setSecureMode(DISABLEAUDIT, m_disableChkBox.getState());
      if(m_passChkBox.isVisible())
      {
        m_passChkBox.setEnabled(false);
        m_passChkBox.setState(false);
        comnAtr.setSecureMode(DISABLEPASSWORDPROF, m_passChkBox.getState());
      }
      if(m_auditChkBox.isVisible())
      {
        m_auditChkBox.setEnabled(false);
        m_auditChkBox.setState(false);
        comnAtr.setSecureMode(DISABLEAUDIT, m_auditChkBox.getState());
      }
    }
    else if(event.getSource() == m_disableChkBox)
    {
    	// Only a newly selected revert box acts here; its deselection is handled by the event that
    	// the default box fires.
    	if(m_disableChkBox.getState())
    	{
	    	if(m_passChkBox.isVisible())
	    	{
	    	  m_passChkBox.setEnabled(true);
	    	  // Checking a visible sub-box sets its bit at once, so choosing revert starts with
	    	  // audit and password both reverted.
	    	  m_passChkBox.setState(true);
		      comnAtr.setSecureMode(DISABLEPASSWORDPROF, m_passChkBox.getState());
	    	}
	    	if(m_auditChkBox.isVisible())
	    	{
	    	  m_auditChkBox.setEnabled(true);
	    	  m_auditChkBox.setState(true);
		      comnAtr.setSecureMode(DISABLEAUDIT, m_auditChkBox.getState());
	    	}
    	}
    }
    else if(event.getSource() == m_auditChkBox)
    {
      // Direct toggles of a sub-box map one-to-one onto its bit, and validate reads those bits
      // later.
      comnAtr.setSecureMode(DISABLEAUDIT, m_auditChkBox.getState());
    }
    else if(event.getSource() == m_passChkBox)
    {
      comnAtr.setSecureMode(DISABLEPASSWORDPROF, m_passChkBox.getState());
    }

  }
}
