/*
 * Wizard page that collects a template name and description and, when the page runs in clone mode,
 * the path of a datafile jar plus access to a variables dialog. onCreatePage builds the grid of
 * widgets, initializePage clears the name and seeds the datafile path from the host's clone
 * attributes, and onSetActive shows the datafile and variables controls only when clone mode
 * applies. While the user types a name, textValueChanged rebuilds the datafile path and writes it
 * back into the clone attributes. doNext refuses an empty name, and validate copies every field
 * into the host before it checks for an existing template file and runs the clone checks.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;

public class TemplatePropsPage extends DBCAWizardPageExt implements ActionListener, TextListener
{
  /**
   * Instance field initializers run before the constructor body, so the image is already loaded
   * when the constructor passes it to setImage.
   */
  private final Image               IMAGE          = ImageUtils.getImageResource(getClass(), "images/template_idenfication.gif");

  private LWTextField               m_templateName;
  private LWTextArea                m_templateDesc;

  /**
   * onSetActive shows or hides these four datafile widgets and the variables button together.
   */
  private ConstrainedMultiLineLabel m_datafileDesc;
  private LWLabel                   m_datafileLabel;
  private LWTextField               m_datafile;
  private LWButtonExt               m_datafileBrowseButton;
  private LWButtonExt               m_variablesButton;

  /**
   * The constructor sets only the image and the title; the widget fields stay null until
   * onCreatePage runs.
   */
  public TemplatePropsPage()
  {
    setImage(IMAGE);

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("TEPLATE_PROPERTIES_PAGE_TITLE"));
  }

  // initialize wizard page
  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    EwtComponent contentPanel = (EwtComponent) this.getInteractiveArea();
    setHelpTopic("template_props");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    // title
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), rbundle.getString("TEPLATE_PROPERTIES_PAGE_DESC"));

    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    // template name

    // template name label
    LWLabel templateNameLabel = new LWLabel(rbundle.getString("TEMPLATE_NAME"));

    Layout.AddComponent(templateNameLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1,
        1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    // template name edit
    m_templateName = new LWTextField();
    templateNameLabel.setLabelFor(m_templateName);
    // Only the name field has a listener, so each edit to it rewrites the datafile path. The
    // description reaches the host only through validate.
    m_templateName.addTextListener(this);
    Layout.AddComponent(m_templateName, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

    // template description

    // template description label
    LWLabel templateDescLabel = new LWLabel(rbundle.getString("TEMPLATE_DESC"));

    Layout.AddComponent(templateDescLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    // template description edit
    m_templateDesc = new LWTextArea();
    templateDescLabel.setLabelFor(m_templateDesc);
    m_templateDesc.setRows(4);
    Layout.AddComponent(m_templateDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

    m_datafileDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
        rbundle.getString("DATAFILE_DESC"));
    Layout.AddComponent(m_datafileDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(20, 0, 0, 0));

    m_datafileLabel = new LWLabel(rbundle.getString("DATAFILE_DESC_LABEL"));

    Layout.AddComponent(m_datafileLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1,
        0.0, 0.0, new Insets(10, 10, 0, 0));

    // Manual edits to this field get no listener; they are read back only in validate or after a
    // browse.
    m_datafile = new LWTextField();
    m_datafileLabel.setLabelFor(m_datafile);
    Layout.AddComponent(m_datafile, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.WEST, -1, -1, 1, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

    m_datafileBrowseButton = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
    m_datafileBrowseButton.setLeftmost(true);
    m_datafileBrowseButton.setRightmost(true);
    m_datafileBrowseButton.addActionListener(this);
    Layout.AddComponent(m_datafileBrowseButton, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1,
        -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

    // filler taking up the remaining space
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST, -1, -1, 0,
        1, 1.0, 1.0, new Insets(10, 10, 0, 10));

    // Variables button
    m_variablesButton = new LWButtonExt(rbundle.getString("VARIABLES_BUTTON"));
    m_variablesButton.setLeftmost(true);
    m_variablesButton.setRightmost(true);
    m_variablesButton.addActionListener(this);

    Layout.AddComponent(m_variablesButton, contentPanel, gbl, gbc, 0, GridBagConstraints.EAST, -1, -1, 0,
        1, 0.0, 0.0, new Insets(10, 0, 0, 0));
  }
  
  
  // Sets the datafile location shown by default
  protected void initializePage()
  {
    Host host = getHost();
    // Seeds the datafile field from the stored clone location and jar name each time the page is
    // initialized; the name of an earlier template is not offered again.
    host.isModeSet(8);
    m_templateName.setText("");

    // The location and the name are joined with nothing between them, so the location must end
    // with a separator; onDatafileLocChanged keeps the separator on the location for this reason.
    m_datafile.setText(host.getCloneAttributes().m_jarFileLocation +
                       host.getCloneAttributes().m_jarFileName);
  }
  
  /**
   * For example, with a stored location of "/t/" and a typed name of " Sales ", the trimmed
   * "Sales" goes to getJarFileName. Its result is appended to "/t/", and onDatafileLocChanged then
   * splits the path back into the clone attributes.
   */
  public void textValueChanged(TextEvent e)
  {
    Object source = e.getSource();
    String dbName = "";

    if (source == m_templateName)
    {
        
      String templateName = m_templateName.getText().trim();

      m_datafile.setText(getHost().getCloneAttributes().m_jarFileLocation + 
                         CloneAttributes.getJarFileName(templateName));
      onDatafileLocChanged();
    }
  }

  /**
   * Stores the untrimmed text and clears m_bReplace.
   */
  private void onTemplateNameChanged()
  {
    Host host = getHost();
    host.setTemplateName(m_templateName.getText());
    getHost().getCloneAttributes().m_bReplace = false;
  }

  private void onTemplateDescChanged()
  {
    Host host = getHost();
    host.setTemplateDesc(m_templateDesc.getText());
  }

  /**
   * Splits the path after the last separator, so "/a/b/x.jar" gives the location "/a/b/" and the
   * name "x.jar", and "/a/" gives the name "". If the path has no separator, the location and name
   * stay unchanged, but m_bReplace is still cleared.
   */
  private void onDatafileLocChanged()
  {
    CloneAttributes attr = getHost().getCloneAttributes();
    attr.m_bReplace = false;
    String file = m_datafile.getText();
    int index = file.lastIndexOf(File.separator);

    if (index != -1)
    {
      attr.m_jarFileLocation = file.substring(0, index + 1);
      if (file.length() >= index + 1)
        attr.m_jarFileName = file.substring(index + 1, file.length());
      else
        attr.m_jarFileName = "";
    }
  }

  /**
   * Returns true if the current page is valid; returns false, otherwise.
   */
  @Override
  public boolean validate()
  {
    onTemplateNameChanged();
    onTemplateDescChanged();

    if (m_datafile.isVisible())
      onDatafileLocChanged();

    Host host = getHost();
    boolean cloneMode = host.isModeSet(8);

    boolean rc = true;
    String filename = host.getFullTemplateFileName();

    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    if ((filename != null) && (new File(filename).exists()))
    {
      String[] values = new String[1];
      values[0] = filename;

      int respID = host.getMessageHandler().showMessage(MessageFormat.format(
          rbundle.getString("TEMPLATE_FILE_EXISTS"), (Object[]) values),
          0, 3, 5);

      // A response ID of 5 keeps the user on the page. Any other response accepts the existing
      // file and lets the checks go on.
      if (respID == 5)
        rc = false;
      else
        rc = true;
    }

    // The clone checks run only when the overwrite was not refused. A failed datafile location
    // check stops the page; otherwise the result of validateCloneJar becomes the return value.
    if (rc && cloneMode)
    {
      CloneAttributes attr = host.getCloneAttributes();
      if (!attr.validate(CloneAttributes.VALIDATE_DATAFILE_LOC, host.getMessageHandler()))
        rc = false;
      else
        rc = host.validateCloneJar();
    }

    return rc;
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_datafileBrowseButton)
    {
      FileChooserUtil fileDlg = new FileChooserUtil();

      String text = m_datafile.getText();

      // Prefills the dialog from the current text. The directory part has its variables replaced
      // and the file part is the text after the last separator.
      if (!text.equals(""))
      {
        int index = text.lastIndexOf(File.separator);

        if (index != -1)
        {
          String substitutedString = "";
          try
          {
            substitutedString = getHost().getCommonAttributes().replaceVariables(text.substring(0, index));
          }
          catch(Exception e)
          {
            // If the variable replacement throws, the exception is only traced and the dialog
            // directory is set to "".
            Trace.out("Exception while replacing variables in directory path " + e);
          }      

          fileDlg.setDirectory(substitutedString);
          if (text.length() >= index + 1)
            fileDlg.setFile(text.substring(index + 1, text.length()));
        }
      }

      String fileName = fileDlg.showFileDialog(((UIHost) getHost()).getTopLevelFrame(), "", "", 1, "");

      // A null result leaves the field and the clone attributes unchanged.
      if (fileName != null)
      {
        m_datafile.setText(fileName);
        onDatafileLocChanged();
      }
    }

    // If variables button is clicked
    else if (event.getSource() == m_variablesButton)
    {
      // The dialog is fetched for this host and its list is refreshed before it is shown.
      VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());
      variablesDialog.setVariablesList();
      variablesDialog.show();
    }
    
  }

  @Override
  protected void onSetActive()
  {
    super.onSetActive();

    Host host = getHost();
    UIResource.getUIResource().getResource();
    // This is recomputed on each activation, so visibility follows the mode and current template
    // as they stand at that moment. It is true when mode 8 is set, or when mode 32 is set and the
    // current template is a clone.
    boolean cloneMode = host.isModeSet(8) ||
                        ( host.isModeSet(32) && host.getTemplateManager().getCurrentTemplate().isClone() );
    m_datafile.setVisible(cloneMode);
    m_datafileBrowseButton.setVisible(cloneMode);
    m_datafileLabel.setVisible(cloneMode);
    m_datafileDesc.setVisible(cloneMode);
    m_variablesButton.setVisible(cloneMode);

    // Re-lays out the content panel so that the hidden or shown widgets take effect.
    this.getInteractiveArea().validate();
  }
  
  public boolean doNext()
  {
    // Only exactly empty text is refused; a name made of spaces passes here, although
    // textValueChanged trims it.
    if(!m_templateName.getText().equals("")){
      return true;
    }
    else
    {
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        getHost().getMessageHandler().showMessage(rbundle.getString("TEMPLATENAME_REQUIRED_MESSAGE"), 
                                                  0, 
                                                  1,
                                                  0);
        return false;
    }    
  }

}
