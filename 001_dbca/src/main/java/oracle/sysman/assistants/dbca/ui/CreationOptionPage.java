/*
 * Builds and runs the wizard page where the user picks any mix of creating the database, saving
 * the settings as a template, and generating creation scripts. initializePage copies the current
 * choices from the Host into the checkboxes and text fields. From then on, checkbox item events
 * write the matching mode back to the Host, and focus loss writes the text fields back. Both
 * checkbox paths also enable or disable the dependent fields and call setFinishState. validate
 * runs when the user tries to move on and can keep them on the page with a message. The page uses
 * mode 4 for the template option and mode 2 for the scripts option.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.DirectoryDialogExt;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;

public class CreationOptionPage extends DBCAWizardPageExt implements ItemListener, ActionListener, FocusListener
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operation_options.gif");
  private LWCheckbox m_createDB;
  private LWCheckbox m_createTemplate;
  private LWCheckbox m_createScript;

  private GroupBoxContainer m_gbtemplatePanel;
  private LWLabel m_templateNameLabel;
  private LWLabel m_templateDescLabel;
  private LWTextField m_templateName;
  private LWTextArea m_templateDesc;
  private GroupBoxContainer m_gbscriptPanel;
  private ConstrainedMultiLineLabel m_scriptsDestLabel;
  private LWTextField m_scriptsDest;
  private LWButtonExt m_scriptsDestBrowseButton;

  public CreationOptionPage()
  {
    super();
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setLabel(rbundle.getString("CREATION_OPTION_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
    // One GridBagLayout instance serves the content panel and both group-box panels; gbc is reused
    // for every AddComponent call, so each call sets all the values it needs.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setHelpTopic("creation_option");

    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
      rbundle.getString("CREATION_OPTION_PAGE_DESC"));

    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 2, 18, -1, -1,
      0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    m_createDB = new LWCheckbox(rbundle.getString("CREATE_DATABASE"), true);
    m_createDB.addItemListener(this);

    Layout.AddComponent(m_createDB, contentPanel, gbl, gbc, 2, 18, -1, -1,
      0, 1, 1.0, 0.0, new Insets(10, 26, 0, 0));

    // template panel
    EwtComponent templatePanel = new EwtComponent();
    templatePanel.setLayout(gbl);

    m_createTemplate = new LWCheckbox(rbundle.getString("SAVE_AS_TEMPLATE"), false);
    m_createTemplate.addItemListener(this);

    // The group box takes the checkbox as its header, so hiding or disabling the template options
    // works through this container and the fields inside it.
    m_gbtemplatePanel = new GroupBoxContainer(m_createTemplate, templatePanel);

    Layout.AddComponent(m_gbtemplatePanel, contentPanel, gbl, gbc, 2, 18, -1, -1,
      0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

    m_templateNameLabel = new LWLabel(rbundle.getString("TEMPLATE_NAME"));

    Layout.AddComponent(m_templateNameLabel, templatePanel, gbl, gbc, 0, 17, -1, -1,
      1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    m_templateName = new LWTextField();
    m_templateNameLabel.setLabelFor(m_templateName);
    // Template name, description and script destination reach the Host only through focusLost, not
    // on every keystroke.
    m_templateName.addFocusListener(this);

    Layout.AddComponent(m_templateName, templatePanel, gbl, gbc, 2, 18, -1, -1,
      0, 1, 0.0, 0.0, new Insets(10, 10, 0, 10));

    m_templateDescLabel = new LWLabel(rbundle.getString("TEMPLATE_DESC"));

    Layout.AddComponent(m_templateDescLabel, templatePanel, gbl, gbc, 2, 18, -1, -1,
      1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    m_templateDesc = new LWTextArea();
    m_templateDescLabel.setLabelFor(m_templateDesc);
    m_templateDesc.setRows(4);
    m_templateDesc.addFocusListener(this);

    Layout.AddComponent(m_templateDesc, templatePanel, gbl, gbc, 1, 18, -1, -1,
      0, 1, 1.0, 1.0, new Insets(10, 10, 10, 10));

    // script panel
    EwtComponent scriptPanel = new EwtComponent();
    scriptPanel.setLayout(gbl);

    m_createScript = new LWCheckbox(rbundle.getString("GENERATE_SCRIPTS"), false);
    m_createScript.addItemListener(this);

    m_gbscriptPanel = new GroupBoxContainer(m_createScript, scriptPanel);

    Layout.AddComponent(m_gbscriptPanel, contentPanel, gbl, gbc, 2, 18, -1, -1,
      0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

    m_scriptsDestLabel = new ConstrainedMultiLineLabel(rbundle.getString("SCRIPTS_DESTINATION"));

    Layout.AddComponent(m_scriptsDestLabel, scriptPanel, gbl, gbc, 0, 17, -1, -1,
      1, 1, 0.0, 0.0, new Insets(10, 10, 10, 0));

    m_scriptsDest = new LWTextField();
    m_scriptsDest.addFocusListener(this);

    Layout.AddComponent(m_scriptsDest, scriptPanel, gbl, gbc, 2, 17, -1, -1,
      1, 1, 1.0, 0.0, new Insets(10, 10, 10, 0));

    m_scriptsDestBrowseButton = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
    m_scriptsDestBrowseButton.addActionListener(this);

    Layout.AddComponent(m_scriptsDestBrowseButton, scriptPanel, gbl, gbc, 0, 17, -1, -1,
      0, 1, 0.0, 0.0, new Insets(10, 10, 10, 10));

    // This label holds no text and exists only as a layout cell at the bottom of the content
    // panel.
    LWLabel expando = new LWLabel();

    Layout.AddComponent(expando, contentPanel, gbl, gbc, 0, 18, -1, -1,
      0, 1, 0.0, 1.0, new Insets(10, 0, 10, 10));
  }

  protected void initializePage()
  {
    Host host = (Host)getHost();

    m_createDB.setState(host.isDBCreationMode());
    m_createTemplate.setState(host.isModeSet(4));
    // This runs on every initializePage, so whatever name the Host held before is replaced by the
    // DB unique name each time the page is entered.
    host.setTemplateName(host.getCommonAttributes().getDBUniqueName());
    m_templateName.setText(host.getTemplateName());
    // The template name takes the db unique name rather than the name with the DB domain.

    m_templateDesc.setText(host.getTemplateDesc());
    m_createScript.setState(host.isModeSet(2));
    m_scriptsDest.setText(host.getScriptsDestination());
    
    // The enabled state follows the checkbox state just set from the Host, so disabled fields
    // never belong to an unchecked option.
    setTemplateCtlEnabled(m_createTemplate.getState());
    setScriptCtlEnabled(m_createScript.getState());
    
    // A cloned template on an OPS host hides the save-as-template option and clears it; every
    // other case shows it again.
    if ((host.getTemplateManager().getCurrentTemplate().isClone())
        && host.isOPS())
    {
      setSaveTemplateVisible(false);
    }
    else
    {
      setSaveTemplateVisible(true);
    }
    
    // Runs after all states are loaded, so it sees the Host modes as they stand when the page
    // opens.
    setFinishState();
  }

  public void itemStateChanged(ItemEvent event)
  {
    if (event.getSource() == m_createDB)
    {
      onCreateDBChanged();
    }
    else if (event.getSource() == m_createTemplate)
    {
      onCreateTemplateChanged();
    }
    else if (event.getSource() == m_createScript)
    {
      onCreateScriptChanged();
    }
  }

  private void onCreateDBChanged()
  {
    getHost().setDBCreationMode(m_createDB.getState());
    setFinishState();
  }

  private void onCreateTemplateChanged()
  {
    getHost().setMode(4, m_createTemplate.getState());
    setTemplateCtlEnabled(m_createTemplate.getState());
    setFinishState();
  }

  private void onCreateScriptChanged()
  {
    getHost().setMode(2, m_createScript.getState());
    setScriptCtlEnabled(m_createScript.getState());
    setFinishState();
  }

  private void setTemplateCtlEnabled(boolean status)
  {
    m_templateName.setEnabled(status);
    m_templateDesc.setEnabled(status);
  }

  private void setScriptCtlEnabled(boolean status)
  {
    m_scriptsDest.setEnabled(status);
    m_scriptsDestBrowseButton.setEnabled(status);
  }

  /**
   * Hides or shows the whole script group, then revalidates the area so the layout closes or
   * reopens the gap.
   */
  private void setScriptCtlVisible(boolean status)
  {
    m_scriptsDest.setVisible(status);
    m_scriptsDestBrowseButton.setVisible(status);
    m_createScript.setVisible(status);
    m_gbscriptPanel.setVisible(status);
    m_scriptsDestLabel.setVisible(status);
    getInteractiveArea().validate();
  }

  private void setSaveTemplateVisible(boolean bVisible)
  {
    Trace.out("Setting save template visible = " + bVisible);
    // Hiding also unchecks the box and calls the change handler directly, so Host mode 4 and the
    // field state follow the checkbox.
    if (!bVisible)
    {
      m_createTemplate.setState(false);
      onCreateTemplateChanged();
    }
    m_createTemplate.setVisible(bVisible);
    m_templateName.setVisible(bVisible);
    m_templateNameLabel.setVisible(bVisible);
    m_templateDesc.setVisible(bVisible);
    m_templateDescLabel.setVisible(bVisible);
    m_gbtemplatePanel.setVisible(bVisible);
    getInteractiveArea().validate();
  }

  public void focusGained(FocusEvent event)
  {
  }

  public void focusLost(FocusEvent event)
  {
    // The source is matched by identity against the three fields that have this page as focus
    // listener.
    if (event.getComponent() == m_templateName)
    {
      onTemplateNameChanged();
    }
    else if (event.getComponent() == m_templateDesc)
    {
      onTemplateDescChanged();
    }
    else if (event.getComponent() == m_scriptsDest)
    {
      onScriptNameChanged();
    }
  }

  private void onTemplateNameChanged()
  {
    getHost().setTemplateName(m_templateName.getText());
  }

  private void onTemplateDescChanged()
  {
    getHost().setTemplateDesc(m_templateDesc.getText());
  }

  private void onScriptNameChanged()
  {
    getHost().setScriptsDestination(m_scriptsDest.getText());
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_scriptsDestBrowseButton)
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();

      // The dialog uses the host's top-level frame as its owner, which requires the Host to be a
      // UIHost.
      DirectoryDialogExt dirDlg = new DirectoryDialogExt(((UIHost)getHost()).getTopLevelFrame(),
        rbundle.getString("SCRIPTS_DEST_DLG_TITLE"));

      dirDlg.setCreateAllowed(true);
      dirDlg.setMessage(rbundle.getString("SCRIPTS_DEST_DLG_DESC"));

      // The dialog opens at the path currently typed in the field.
      File defaultDir = new File(m_scriptsDest.getText());
      File selectedDir = dirDlg.runDialog(defaultDir);

      if (selectedDir != null)  // Selection not canceled
      {
        // Show the currently selected value
        m_scriptsDest.setText(selectedDir.getAbsolutePath());
        // Setting the text from code does not pass through focusLost, so the Host is updated here
        // directly.
        onScriptNameChanged();
      }
    }
  }

  @Override
  public boolean validate()
  {
    Host host = (Host)getHost();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    // If neither mode 6 nor DB creation mode is set, nothing would be produced, so finishing is
    // refused.
    if (!host.isModeSet(6) && !host.isDBCreationMode())
    {
      host.getMessageHandler().showMessage(
        msgBundle.getString("SELECT_ATLEAST_OPTION_BEFORE_FINISH"));

      return false;
    }

    // check template name if one is trying to save a template
    if (host.isModeSet(4))
    {
      // The field text is read directly rather than the Host value, so a name typed but not yet
      // committed by focus loss still counts. Only an exactly empty string is rejected; blanks
      // pass.
      if (m_templateName.getText().equals(""))
      {
        getHost().getMessageHandler().showMessage(msgBundle.getString("TEMPLATENAME_REQUIRED_MESSAGE"),
                                 0, 
                                 1, 0);
        return false;        
      }
        
        
      // A null file name skips the overwrite prompt, and validation passes.
      String filename = getHost().getFullTemplateFileName();
      if (filename != null && new File(filename).exists())
      {        
        int response = host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("TEMPLATE_FILE_EXISTS"), new String[] {filename}), 
                                                            0,
                                                            3,
                                                            5);

        // A response of 5 keeps the user on the page; any other response lets validation succeed
        // and the file is treated as replaceable.
        if (response == 5)
        {         
          return false;
        }
      }
    }

    return true;
  }

  private void setFinishState()
  {
    Host host = (Host)getHost();
    // With no DB creation and no mode 6 set, the wizard is told it must finish and the page is
    // marked for re-initialization. This method never clears that flag itself.
    if (!host.isModeSet(6) && !host.isDBCreationMode())
    {
      getWizard().setMustFinish(true);
      setInitNeeded();
    }
  }
}
