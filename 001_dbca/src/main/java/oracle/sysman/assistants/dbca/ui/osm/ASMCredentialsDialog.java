/*
 * Shows a modal dialog that asks for the ASMSNMP password and checks it before accepting it. Both
 * constructors build the same label, password field and OK/Cancel row through onCreatePage. Once
 * the buttons exist, they wire Escape to Cancel and set up mnemonics. Pressing OK disables both
 * buttons and runs validateUsers, which passes the text to ASMUtils.validateASMSNMP, stores it in
 * the common attributes on success and hides the dialog. Cancel hides the dialog and sets the flag
 * that isCancelled reports; callers read isCancelled and getPassword once the modal dialog closes.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * 
 * <p>
 * <b>Title: </b> 
ASMCredentialsDialog
 * </p>
 * 
 * <p>
 * <b>Description: </b> 
Password page for ASMSNMP user
 * </p>
 * 
 */
public class ASMCredentialsDialog extends BufferedDialogExt implements ActionListener
{
  //components in the dialog
  private LWButton 			m_okButton;
  private LWButton 			m_cancelButton;
  /**
   * Set only by the Cancel button; each constructor resets it to false after the page is built.
   */
  private boolean  			m_bCancelled;
  /**
   * Context for messages and common attributes; the first constructor stores its Host here, so
   * that Host must also be a StepContext.
   */
  private StepContext       m_host;
  private LWPasswordField   m_userPswdEdit;

  public ASMCredentialsDialog(Host host)
  {
	// The host is cast to UIHost to find the parent frame, so a Host of another kind fails here
	// with a ClassCastException.
	super(((UIHost) host).getTopLevelFrame(), true);
	m_host = host;
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("OSM_CREDENTIALS"));
		
	//construct the page
    onCreatePage();
	m_bCancelled = false;
	// Must follow onCreatePage: before it, m_cancelButton is null and addEscapeListener would
	// return without adding anything.
	addEscapeListener(this, m_cancelButton);
	// Mnemonics are processed last so that every button and label added above is covered.
	MnemonicUtils.processMnemonic(this);	
  }//end of default constructor
  
  /**
   * The same dialog for a program that is not a dbca Host, with a description above the password
   * field; its parent is the frame of the program's message handler.
   */
  public ASMCredentialsDialog(StepContext context, ASMAttributes asmAttr, String description)
  {
    super(((UIMessageHandler) context.getMessageHandler()).getTopLevelFrame(), true);
    m_host = context;
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("OSM_CREDENTIALS"));
    onCreatePage();
    // A null or empty description leaves the dialog just as the first constructor builds it, at
    // 450 by 130.
    if (description != null && description.length() > 0)
    {
      GridBagLayout gbl = (GridBagLayout) getLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      ConstrainedMultiLineLabel desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), description);
      Layout.AddComponent(desc, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                          GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,
                          1, 1, 0, new Insets(10, 10, 0, 10));
      // The extra row needs more height, so the size grows to 450 by 200 and the window is
      // centered again for the new size.
      setSize(450, 200);
      WindowUtils.centerWindow(this, getParent());
    }
    m_bCancelled = false;
    addEscapeListener(this, m_cancelButton);
    MnemonicUtils.processMnemonic(this);
  }

  /** The password entered. */
  public String getPassword()
  {
    // Returns the field text as typed, untrimmed, whether or not validateUsers accepted it.
    return m_userPswdEdit.getText();
  }

  /**
   *  This allows the dialog to be closed by pressing the escape key.
   *
   *  @param dialog  The dialog
   *  @param closeButton The Cancel/Close button of the dialog.
   */
protected void addEscapeListener( BufferedDialog dialog, PushButton closeButton )
{
  // A null dialog or button makes this a silent no-op rather than an error.
  if( dialog == null || closeButton == null )
    return;
  
  dialog.addKeyListener( new ButtonKeyListener( KeyEvent.VK_ESCAPE, closeButton ) );
}
  
  /**
	* create the top level page
	*/
  private void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
		
    setLayout(gbl);
    LWLabel userLabel = new LWLabel(rbundle.getString("ASMSNMP_SPECIFIC_CREDENTIALS") + ":");
    Layout.AddComponent(userLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1,
                        1, 1, 0, 0, new Insets(10, 10, 0, 0));
    m_userPswdEdit = new LWPasswordField();
    userLabel.setLabelFor(m_userPswdEdit);
    Layout.AddComponent(m_userPswdEdit, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,
                        1, 1, 0, new Insets(10, 10, 0, 10));

    //instantiate the OK and Cancel buttons
    LWComponent buttonsPanel = new LWComponent();
    buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
    m_okButton.setLeftmost(true);
    m_okButton.addActionListener(this);
    buttonsPanel.add(m_okButton);
    m_cancelButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
    m_cancelButton.setRightmost(true);
    m_cancelButton.addActionListener(this);
    buttonsPanel.add(m_cancelButton);
    Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.SOUTH, -1, -1, GridBagConstraints.REMAINDER,
                        1, 0, 1, new Insets(10, 20, 0, 0));
    // Centering below depends on this size, so the size must be set first.
    setSize(450,130);
    //Center the window in the parent frame
    WindowUtils.centerWindow(this, getParent());
  }//end of onCreatePage
  
	
  /**
   * checks the ASMSNMP password
   */
  public boolean validateUsers()
  {
    // The wait cursor is swapped back to the default one just before the method returns.
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    boolean bError = false;
	
    //get the common attributes
    CommonAttributes comnAtr = m_host.getCommonAttributes();
		
	  // Blank or whitespace-only input counts as empty, but a non-blank password is validated and
	  // stored untrimmed, spaces included.
	  String pswd = m_userPswdEdit.getText();
    // checking for null
    if(pswd == null ||
        pswd.trim().equals("") )
    {
	  ResourceBundle backResBundle = BackendResource.getBackendResource().getMessageResource();
	  m_host.getMessageHandler().showMessage(backResBundle.getString("PASSWORD_EMPTY"));
      bError = true;       
    }
	
	//verify the password
    if(!bError)
    {		
      ASMUtils osmInstance = ASMUtils.getASMUtils();
      String node = null;
      String host = null;
      String port = null;
      try
      {
        // Any exception from the check lands in the catch below; only a normal return stores the
        // password in the common attributes.
        osmInstance.validateASMSNMP(pswd);
        comnAtr.setASMSNMPPassword(pswd);
      }
      catch(Exception iae)
      {
        Trace.out("could not connect as asmsnmp");
        Object values[] = new String[1];
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        
        String errMsg = iae.getMessage();
        // Only one trailing newline is removed; an exception with no message is passed on as is,
        // because getMessage can return null.
        if(errMsg != null && errMsg.endsWith("\n"))
        {
          errMsg = errMsg.substring(0, errMsg.length()-1);
        }
        values[0] = errMsg;
        // The cleaned message fills the single placeholder of the ASM_PASSWORD_VERIFICATION_ERROR
        // text.
        int result = m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("ASM_PASSWORD_VERIFICATION_ERROR"), values),
                                                              1,
                                                              7,
                                                              8);
        // Only a return of 6 keeps the dialog open; any other answer leaves bError false, so the
        // dialog closes as on success although no password was stored.
        if(result == 6)
        {
          bError = true;
        }
      }
    }
	
    if(!bError)
      	setVisible(false);
      	
   	// actionPerformed disables both buttons before calling this method, so they are re-enabled
   	// here whatever the result.
   	m_cancelButton.setEnabled(true);
    m_okButton.setEnabled(true);	
	this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      	
    return !bError;
  }
	
  /** 
	* action events
	*/
  public void actionPerformed(ActionEvent event)
  {
    if(event.getSource()==m_okButton)
    {
      // Both buttons are disabled so a second click cannot start another check or cancel while
      // validation runs; the return value is ignored because validateUsers itself hides the dialog
      // on success.
      m_cancelButton.setEnabled(false);
      m_okButton.setEnabled(false);
      validateUsers();
    }
    else if(event.getSource()==m_cancelButton)
    {
      setVisible(false);
      m_bCancelled = true;
    }
  }
 
  public boolean isCancelled()
  {
    // True only after the Cancel button's action; a dialog closed by a successful OK reports
    // false.
    return m_bCancelled;
  }
  
}//end of ASMCredentialsDialog
