/*
 * Shows a dialog that asks for the SID of the local instance of the database named by dbName and
 * reports the outcome through the public done and added flags. The OK button and the Enter key
 * both run validateData, which rejects empty or blank text, shows an error through the component
 * manager's message handler, and clears the field. The Cancel button and the Escape key close the
 * dialog without accepting input. After the dialog is hidden, the caller reads the flags and then
 * getLocalInstance.
 */
package oracle.sysman.assistants.dbma.ui.ha;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.ui.UICompManager;
import oracle.sysman.assistants.dbma.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.Layout;

public class HAAddDatabaseDialog
    extends BufferedDialogExt
    implements ActionListener
             , KeyListener
{
    private LWButton m_okButton;
    private LWButton m_cancelButton;
    private LWButton m_helpButton;
    private LWTextField m_localInstance;
	/**
	 * done turns true whenever the dialog closes, by accepting input or by cancelling; added is
	 * true only when valid input was accepted. A failed Enter sets done to false explicitly, while
	 * a failed OK leaves done as it was.
	 */
	public boolean done=false,added=false;
    private CompManager m_compManager = null;
    private String m_dbName;

    public HAAddDatabaseDialog(CompManager compManager, String dbName)
    {
        // The constructor casts compManager to UICompManager to get the parent frame, so it needs
        // that subtype; any other CompManager throws ClassCastException here.
        super(((UICompManager) compManager).getTopLevelFrame(), true);
        m_compManager = compManager;
        m_dbName = dbName;
        ResourceBundle strBundle = UIResource.getUIResource().getResource();
        /* main panel for dialog. using grid bag layout */
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbl);

        /* dialog title */
        String title = strBundle.getString("LOCALSID_DIALOG_TITLE");
        setTitle(title);

        /* inner panel with a grid layout to show respective fields (label and text field)
           for entering the sid of the local instance */
        LWComponent innerPanel = new LWComponent();
        GridBagLayout gbLayout = new GridBagLayout();
        GridBagConstraints gbConst = new GridBagConstraints();

        innerPanel.setLayout(gbLayout);

        // put a text describing the dialog
        Object arg[] = new String[1];
        arg[0] = m_dbName;
        // MessageFormat puts arg[0], the database name, into the {0} placeholder of the resource
        // text, so the description names the database the SID is wanted for.
        String desc = MessageFormat.format(strBundle.getString("ENTER_LOCAL_SID_DESC"), arg);
        LWLabel dialogMsg = new LWLabel(desc);
        Layout.AddComponent(dialogMsg, innerPanel, gbLayout, gbConst, gbConst.REMAINDER,
                         gbConst.NORTHWEST, -1, -1, gbConst.NONE, 1, 1.0, 0, new Insets(10,10,0,0));

        dialogMsg = new LWLabel("");
        // put 'enter local instance SID label' value

        LWLabel instLabel = new LWLabel(strBundle.getString("ENTER_LOCAL_SID_NAME")+ " : ");

        /* text field for entering sid for the local instance*/
        m_localInstance = new LWTextField("");
        // Key events typed into the text field reach keyPressed, so Enter and Escape there act
        // like OK and Cancel without using the mouse.
        m_localInstance.addKeyListener(this);

        Layout.AddComponent(instLabel, innerPanel, gbLayout, gbConst, 0, gbConst.NORTHWEST,
                      -1, -1, 1, 1, 1.0, 0, new Insets(10,10,0,0));
        Layout.AddComponent(m_localInstance, innerPanel, gbLayout, gbConst, 2,
                gbConst.NORTHWEST, -1, -1, gbConst.NONE, 1, 1.0, 0, new Insets(10,10,0,0));
        Layout.AddComponent(innerPanel, this, gbl, gbc, 2,  gbc.SOUTH, -1, -1, gbc.NONE, 1, 1.0, 0, new Insets(10,10,0,0));

		// panel for buttons in the (ok,cancel button etc) in the common button bar
        LWComponent buttonsPanel = new LWComponent();

        // panel to keep buttons flow layout
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        m_okButton = new LWButton(strBundle.getString("OK"));
        m_okButton.setLeftmost(true);
        m_okButton.addActionListener(this);
        buttonsPanel.add(m_okButton);

        m_cancelButton = new LWButton(strBundle.getString("CANCEL"));
        m_cancelButton.setRightmost(true);
        m_cancelButton.addActionListener(this);

        buttonsPanel.add(m_cancelButton);
        
        //add help button
        m_helpButton = new LWButton(strBundle.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);
        m_helpButton.setLeftmost(true);
        m_helpButton.setRightmost(true);
        buttonsPanel.add(m_helpButton);
        
        Layout.AddComponent(buttonsPanel, this, gbl, gbc, 2, gbc.SOUTH,
                      -1, -1, gbc.NONE, 1, 1.0, 0, new Insets(10,10,0,0));

        setSize(370, 180);
		WindowUtils.centerWindow( this, getParent() );
   }

   public void actionPerformed(ActionEvent e)
   {
    // Routes each event by comparing its source with the three buttons. If validation fails, the
    // dialog stays open and the field is cleared for another try.
    if (e.getSource()==m_okButton)
    { if (validateData())
      { this.setVisible(false);
		added = true;
		done = true;
      }
      else	m_localInstance.setText("");
      
    }
	else if (e.getSource()==m_cancelButton)
	{
		added = false;
		done = true;
		this.setVisible(false);
        // The field is cleared on cancel, so getLocalInstance returns an empty string after a
        // cancelled dialog.
        m_localInstance.setText("");
	}
    else if (e.getSource()==m_helpButton)
    	showHelp();

    } 
    // end of actionPerformed()

   public boolean validateData()
   {
   
     Trace.out("Checking local Sid information");
     ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
     
     String localInstance = m_localInstance.getText();
     // Trimming makes blank input fail as well: "   " trims to "" and is rejected, while " orcl1 "
     // passes.
     if (localInstance == null || localInstance.trim().equals("")) // no text specified (either blanks entered or no text entered)    	
     {
         Object arg[] = new String[1];
         arg[0] = m_dbName;

	     // The error names the database through the same {0} substitution used for the
	     // description.
	     m_compManager.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("INSTANCE_NOT_SPECIFIED"), arg));

     	return false; // incorrect values
     }

     return true;
   }

   public String getLocalInstance()
   {
      // Returns the raw text without trimming, so input that passed validation with surrounding
      // spaces comes back with those spaces.
      return m_localInstance.getText();
   }
/********************* begin key event listener *******************************/  
   public void keyReleased(KeyEvent e){}
   public void keyTyped(KeyEvent e){}

   public void keyPressed(KeyEvent e)
   {
	if (e.getKeyCode() == KeyEvent.VK_ENTER )
	{
		// Follows the same outcomes as the OK button, except that a failed validation here also
		// resets done to false.
		Trace.out("keyPressed: ENTER");
        if (validateData())
        {
    		this.setVisible(false);
    		this.added = true;
    		this.done = true;
        }
        else
    	{
            m_localInstance.setText("");
    		this.done = false;
    	}
	}
    else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
	{
    	// The field is cleared before the flags are set, matching the Cancel button, so the caller
    	// sees added false and an empty instance.
    	m_localInstance.setText("");
		this.added = false;
		this.done = true;
		this.setVisible(false);
	}
}	
/************ end key event listener *********************************************/
}
