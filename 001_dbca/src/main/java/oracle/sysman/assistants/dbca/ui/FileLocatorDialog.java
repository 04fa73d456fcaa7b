/*
 * A modal dialog that asks for a file, in two setups. The UIHost constructor reads from the host's
 * init parameters whether an SPFILE is used; without one, it prefills a path field with the init
 * file and adds Browse. It also asks a Yes/No restart question unless bouncing is mandatory, in
 * which case only OK is shown. The StepContext constructor builds a generic prompt with the title,
 * description and label given, a path field, Browse, OK and Cancel. actionPerformed serves both
 * setups, and context() picks whichever of m_host or m_context was set, so message and frame
 * lookups work for either.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.PushButtonExt;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/** 
 * This dialog will ask the user to locate the destination file if necessary
 */
public class FileLocatorDialog extends BufferedDialogExt implements ActionListener, FocusListener
{
  //data member
  private UIHost m_host;
  private PushButtonExt  m_browseButton;
  private PushButtonExt  m_okButton;
  private PushButtonExt  m_cancelButton;
  private LWTextField    m_fileNameField;
  private String         m_fileName;
  private ResourceBundle m_rbundle;
  private String         m_defaultDir;
  private boolean        m_bCancelled;
  /**
   * True only in the UIHost setup when the host uses an SPFILE; in that case no path field exists
   * and OK skips validation.
   */
  private boolean        m_bSpfile;
  /**
   * When true, the restart question and its No button are left out, leaving OK as the single
   * button.
   */
  private boolean        m_bMustBounce;    
  /** The program (not a dbca UIHost) that asks for a file with the context constructor. */
  private StepContext    m_context;
  //methods
  public FileLocatorDialog(UIHost host, boolean mustBounce)
  {
    super((Frame)host.getTopLevelFrame(), true);
    m_bMustBounce = mustBounce;
    m_rbundle = UIResource.getUIResource().getResource();
    
    m_host = host;

    // With an SPFILE, m_fileName stays null, so getFilename returns null even after OK.
    m_bSpfile = host.getInitParamAttributes().useSPFile();
    
    if (!m_bSpfile)
    {
      m_fileName = host.getInitParamAttributes().getInitFile();
      try
      {
        // If variable replacement throws, the unreplaced init file name is kept.
        m_fileName = host.getCommonAttributes().replaceVariables(m_fileName);
      }
      catch(Exception e)
      {
      }
    }
    
    this.setTitle(m_rbundle.getString("RESTART_TITLE"));

    createPage();
    
    pack();
  
    // Escape is bound to OK in this setup; the context constructor binds it to Cancel.
    addEscapeListener(this, m_okButton );
    MnemonicUtils.processMnemonic(this);    
  }
  
  /**
   * Asks a program that is not dbca for the name of a file: the title and description given, a
   * field labelled inputLabel with a Browse button, OK and Cancel. getFilename() gives the
   * (existing) file chosen, or null when cancelled.
   */
  public FileLocatorDialog(StepContext context, String title, String description, String inputLabel)
  {
    super(((UIMessageHandler) context.getMessageHandler()).getTopLevelFrame(), true);
    m_context = context;
    m_rbundle = UIResource.getUIResource().getResource();
    setTitle(title);
    setLayout(new BorderLayout());
    EwtComponent contentPanel = new EwtComponent();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);
    Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), description),
                        contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
                        new Insets(10, 10, 0, 10));
    LWLabel fileNameLabel = new LWLabel(inputLabel);
    Layout.AddComponent(fileNameLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        1, 1, 0.0, 0.0, new Insets(10, 10, 0, 10));
    // Because m_bSpfile stays false in this setup, pressing OK always checks that the typed path
    // exists.
    m_fileNameField = new LWTextField(40);
    fileNameLabel.setLabelFor(m_fileNameField);
    Layout.AddComponent(m_fileNameField, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));
    m_browseButton = new PushButtonExt(m_rbundle.getString("BROWSE_BTN"));
    m_browseButton.addActionListener(this);
    Layout.AddComponent(m_browseButton, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        0, 1, 0.0, 0.0, new Insets(10, 10, 0, 10));
    add("North", contentPanel);
    EwtComponent buttonPanel = new EwtComponent();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    ResourceBundle rbundle = UtilResource.getUtilResource().getLocalizedMessageBoxResource();
    m_okButton = new PushButtonExt(rbundle.getString("okLabel"));
    m_okButton.setLeftmost(true);
    m_okButton.addActionListener(this);
    buttonPanel.add(m_okButton);
    m_cancelButton = new PushButtonExt(rbundle.getString("cancelLabel"));
    m_cancelButton.setRightmost(true);
    m_cancelButton.addActionListener(this);
    buttonPanel.add(m_cancelButton);
    add("South", buttonPanel);
    pack();
    addEscapeListener(this, m_cancelButton);
    MnemonicUtils.processMnemonic(this);
  }

  /** The file chosen in the dialog; null when it was cancelled. */
  public String getFilename()
  {
    // Returns null after Cancel or No, and otherwise the last name typed or browsed, which was
    // checked to exist when OK closed the dialog.
    return m_bCancelled ? null : m_fileName;
  }

  /** The program that shows the dialog: the dbca host or the context given. */
  private StepContext context()
  {
    // m_host is set only by the UIHost constructor and m_context only by the other, so exactly one
    // of them is non-null.
    return m_host != null ? m_host : m_context;
  }

  protected void addEscapeListener( BufferedDialog dialog, PushButtonExt button )
  {
    // A null dialog or button leaves the key binding out instead of failing.
    if ( dialog != null && button != null )
    {
      
      dialog.addKeyListener( new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
    }
  }

  @Override
  public void setVisible(boolean a_bIsVisible)
  {
    // A false argument does nothing in this override, so closing relies on the dispose calls in
    // actionPerformed.
    if (a_bIsVisible)
    {
      if (m_bSpfile)
      {
        // With an SPFILE there is no path field, and the packed size is replaced with a fixed 300
        // by 200 before centring.
        setSize(300, 200);
      }
      
      WindowUtils.centerWindow(this);
      super.setVisible(a_bIsVisible);
    }
  }
  
  private void createPage()
  {
    String desc = null;
    this.setLayout(new BorderLayout());
    EwtComponent contentPanel = new EwtComponent();    
    GridBagLayout   gbl  = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    
    contentPanel.setLayout(gbl);
    
    
    if(m_bSpfile)
    desc = m_rbundle.getString("SPFILE_LOCATOR_DESC");
    else
    desc = m_rbundle.getString("FILE_LOCATOR_DESC");

    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), desc );
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE , GridBagConstraints.RELATIVE ,
                        0, 1, 1.0, 0.0,
                        new Insets(10, 10, 0, 10));

    // The path field and Browse exist only without an SPFILE; otherwise m_fileNameField stays
    // null, which is why OK checks m_bSpfile before reading it.
    if (!m_bSpfile)
    {
      LWLabel fileNameLabel = new LWLabel(m_rbundle.getString("INIT_FILE_NAME_LABEL"));
      Layout.AddComponent(fileNameLabel, contentPanel, gbl, gbc,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.RELATIVE , GridBagConstraints.RELATIVE ,
                          1, 1, 0.0, 0.0,
                          new Insets(10, 10, 0, 10));
      
      m_fileNameField = new LWTextField(40);
      fileNameLabel.setLabelFor(m_fileNameField);
      OsUtilsBase.getOsUtils();

      m_fileNameField.setText(m_fileName);
      m_fileNameField.addFocusListener(this);
      Layout.AddComponent(m_fileNameField, contentPanel, gbl, gbc,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                          GridBagConstraints.RELATIVE, 1, 1.0, 0.0,
                          new Insets(10, 10, 0, 0));


      m_browseButton = new PushButtonExt(m_rbundle.getString("BROWSE_BTN"));
      m_browseButton.addActionListener(this);
      Layout.AddComponent(m_browseButton, contentPanel, gbl, gbc,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.RELATIVE , GridBagConstraints.RELATIVE ,
                          0, 1, 0.0, 0.0,
                          new Insets(10, 10, 0, 10));
    }

    if (!m_bMustBounce)
    {
      desc = m_rbundle.getString("RESTART_QUERY");
      // add the text in panel
      ConstrainedMultiLineLabel restartDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), desc );
      Layout.AddComponent(restartDesc, contentPanel, gbl, gbc,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.RELATIVE , GridBagConstraints.RELATIVE ,
                          0, 1, 1.0, 0.0,
                          new Insets(10, 10, 0, 10));
    }
    add("North", contentPanel);

    // create button panel
    EwtComponent buttonPanel = new EwtComponent();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));    
    ResourceBundle rbundle = UtilResource.getUtilResource().getLocalizedMessageBoxResource();
    //if we're not mandated to bounce the instance, add a cancel button
    if (!m_bMustBounce)
    {
      m_okButton = new PushButtonExt( rbundle.getString("yesLabel" ));
      m_okButton.setLeftmost(true);
      m_okButton.addActionListener(this);
      buttonPanel.add(m_okButton);
        
      m_cancelButton = new PushButtonExt( rbundle.getString("noLabel" ));
      m_cancelButton.setRightmost(true);
      m_cancelButton.addActionListener(this);
      buttonPanel.add(m_cancelButton);
    }
    else
    {
      m_okButton = new PushButtonExt( rbundle.getString("okLabel" ));
      m_okButton.setLeftmost(true);
      m_okButton.setRightmost(true);
      m_okButton.addActionListener(this);
      buttonPanel.add(m_okButton);
    }
    add("South", buttonPanel);
  }


  /**@stereotype Action listener*/
  public void actionPerformed(ActionEvent evt)
  {
    // Cancel or No sets m_bCancelled before disposing, which makes getFilename return null and
    // isCancelled return true.
    if(evt.getSource()== m_cancelButton)
    {
      m_bCancelled =true;
      setVisible(false);
      dispose();
      return;
    }

    // When ok is pressed, we have to validate the init file selected
    if(evt.getSource()== m_okButton)
    {
      if (!m_bSpfile)
      {
        // The path is re-read and trimmed on OK, so manual edits made after Browse are included.
        m_fileName = m_fileNameField.getText().trim();
        
        File file = new File(m_fileName);

        // A missing file is reported through the message handler with its path formatted into the
        // message, and the dialog stays open for another try.
        if(!file.exists())
        {
          String[] values = new String[1];
          values[0] = m_fileName;
          ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
          context().getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("FILE_DOES_NOT_EXIST"), (Object[])values));
          return;
        }

        // Only the dbca host gets the path stored as its init file; the context setup just keeps
        // it for getFilename.
        if (m_host != null)
        {
          InitParamAttributes initParam = context().getInitParamAttributes();
          context().getCommonAttributes();
          initParam.setInitFile(m_fileName);
        }
      }
      // OK closes without setting m_bCancelled, so isCancelled stays false.
      dispose();
      return;
    }
    
    
    if(evt.getSource() == m_browseButton)
    {
      new Frame();
      FileChooserUtil fileDlg = new FileChooserUtil();
      String filename;

      // The chooser's frame comes from the message handler of whichever program opened the dialog;
      // a null result means it was cancelled, and the field stays unchanged.
      filename = fileDlg.showFileDialog(((UIMessageHandler) context().getMessageHandler()).getTopLevelFrame(), "", "", 0, "");
      
      //user has cancelled it 
      if(filename == null) return;
      
      m_fileName = filename;
      m_fileNameField.setText(m_fileName);
    }
    
  }
  
  public void focusGained(FocusEvent e)
  {
    
  }
  public void focusLost(FocusEvent e)
  {
  }
  /**
   * True after Cancel or No; remains false when the dialog was closed with OK.
   */
  public boolean isCancelled()
  {
    return m_bCancelled;
  }

}
