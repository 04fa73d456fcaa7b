/*
 * A modal dialog that collects passwords for a list of database users and checks them against the
 * database before storing them. Each typed character goes through textValueChanged into a
 * user-to-password table. OK runs validateUsers, which rejects any blank password. It then
 * connects as SYSDBA to confirm that each user exists and logs in as that user with the typed
 * password. Only if every check passes are the passwords copied into the host's common attributes
 * and the dialog hidden. Cancel hides the dialog and sets a flag that the caller reads with
 * isCancelled.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * Class for Required users and their password collection dialog. 
 * User information back end structure is populated in this UI. 
 *
 */
class RequiredUsersPasswordDlg extends BufferedDialogExt implements ActionListener, TextListener
{
    private LWButton m_okButton;
    private LWButton m_cancelButton;
    /**
     * Keys are the users actually asked for; values start as "" and are replaced on every edit.
     * Its contents reach the common attributes only after a successful validation.
     */
    private Hashtable m_usersToPswd;    /* Collects user name -> user Password */
    /**
     * Lets textValueChanged map the password field that fired an event back to its user.
     */
    private Hashtable m_EditFieldToUsers; /* Collects user-pane components 
                                             -> user name */
    private boolean m_bCancelled;
    private Host m_host;
    /**
     * Class constructor.
     * @param host the host class
     * @param users the string array consists user name for which password should be collected 
     */
    public RequiredUsersPasswordDlg(Host host, String[] users)
    {
        // The host must be a UIHost, because its top-level frame becomes the modal parent.
        super(((UIHost)host).getTopLevelFrame(), true);
        
        m_host = host;
        m_usersToPswd = new Hashtable();
        // An empty user list returns before any components or buttons are built, so the dialog has
        // no content.
        if(users.length == 0)
        {
            return;
        }
        /* SYS password is not collected when the user is in the OS DBA group */
        for(int i=0; i < users.length; i++)
            if(!users[i].equals("SYS") || !m_host.isUserInOraDBAGroup(m_host.getCommonAttributes().getSID()))
                m_usersToPswd.put(users[i],"");
            
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setTitle(rbundle.getString("REQD_USERS_PSWD_DLG_TITLE"));
        // Must run before addEscapeListener, since it creates m_cancelButton; a null button would
        // make the escape registration a no-op.
        onCreatePage();
        m_bCancelled = false;
        /* Esc key for Cancel button*/
        addEscapeListener(this, m_cancelButton);

        // Processed after all labels and buttons exist so their mnemonics are picked up.
        MnemonicUtils.processMnemonic(this); 

    }

    /* Method for Escape key for the defined button */
    protected void addEscapeListener(BufferedDialog dialog, PushButton button)
    {
        if (dialog != null && button != null)
            dialog.addKeyListener(
                    new ButtonKeyListener(KeyEvent.VK_ESCAPE,button));
    }

    /**
     * onCreatePage.
     */
    private void onCreatePage() 
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);

        String descString = rbundle.getString("REQD_USERS_PSWD_DLG_DESC"); 
        ConstrainedMultiLineLabel descLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),descString); 
        Layout.AddComponent(descLabel, this, gbl, gbc,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                -1, -1, 0, 1, 1.0, 0.0,
                new Insets(10, 10, 0, 10));

        /*create the individual components */
        m_EditFieldToUsers = new Hashtable();
        // Hashtable key order is unspecified, so the fields need not appear in the order of the
        // constructor's array.
        Enumeration users = m_usersToPswd.keys();
        while(users.hasMoreElements())
        {
            final String user = (String)users.nextElement();
            
            LWLabel userLabel = new LWLabel(user+":");
            Layout.AddComponent(userLabel, this, gbl, gbc,
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                    -1, -1, 1, 1, 0.0, 0.0,
                    new Insets(10, 10, 0, 0));
            final LWPasswordField userPswdEdit = new LWPasswordField();
            userLabel.setLabelFor(userPswdEdit);
            // The field is registered before the listener is attached, so every text event can be
            // resolved to a user.
            m_EditFieldToUsers.put(userPswdEdit, user);
            userPswdEdit.addTextListener(this);
            Layout.AddComponent(userPswdEdit, this, gbl, gbc,
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                    -1, -1, 0, 1, 1.0, 0.0,
                    new Insets(10, 10, 0, 10));
        }
            /* create the ok and cancel buttons */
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
        Layout.AddComponent(buttonsPanel, this, gbl, gbc,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH,
                -1, -1, 0, 1, 0.0, 1.0,
                new Insets(10, 20, 0, 0));
        
        // A fixed size is set first so that centering over the parent uses the final dimensions.
        this.setSize(420,250);
        WindowUtils.centerWindow(this, this.getParent());  
    }
    
    /** 
     * validateUsers validates the collected users - password information.
     */
    public void validateUsers()
    {   
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        boolean bError = false;
        CommonAttributes comnAtr = m_host.getCommonAttributes();
        
        Enumeration users = m_usersToPswd.keys();
        while(users.hasMoreElements()) 
        {
            String user = (String)users.nextElement();
            String pswd = (String)m_usersToPswd.get(user);
            // A password made only of whitespace counts as empty. The first such user stops
            // validation with one message, and the dialog stays open for correction.
            if (pswd.trim().equals("")) 
            {
                ResourceBundle backResBundle = 
                    BackendResource.getBackendResource().getMessageResource();
                m_host.getMessageHandler().showMessage(
                        backResBundle.getString("NOT_ALL_RQWD_PSWD_GIVEN"));
                bError = true;
                break;
            }
        }
        if(!bError) /* verify the passwords against the database */
        {
            StepSQLInterface sqlInterface = null;
            String user = null;
            String pswd = null;
            try 
            {
                // If no SQL interface can be created, nothing is checked against the database, and
                // the passwords are still stored below.
                sqlInterface = m_host.createStepSQLInterface();
                if(null != sqlInterface) 
                {
                    Enumeration users1 = m_usersToPswd.keys();
                    while(users1.hasMoreElements()) 
                    {
                        user = (String)users1.nextElement();
                        pswd = (String)m_usersToPswd.get(user);

                        // Reconnects as SYSDBA on every pass, because the previous pass left the
                        // session logged in as the user just checked.
                        sqlInterface.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA"); 
                        String[] userCount = sqlInterface.executeQuery("select username from dba_users where username = '"+ user.replace("'", "''") + "'");

                        // The password is tried only when the query returns exactly one row, that
                        // is when the user exists; users absent from the database are accepted
                        // unchecked.
                        if(userCount != null && userCount.length == 1)
                        {
                            // SYS can only be tested with a SYSDBA connection.
                            if(user.equals("SYS")) {
                                sqlInterface.connect(user, pswd, "SYSDBA");
                            } else {
                                sqlInterface.connect(user, pswd);
                            }
                        }
                    }

                    sqlInterface.executeSql("exit");
                }
            } catch(IOException e)
            {
                String[] values = new String[1];
                values[0] = e.toString();
                ResourceBundle msgBundle = 
                    BackendResource.getBackendResource().getMessageResource();
                m_host.getMessageHandler().showMessage(
                        MessageFormat.format(msgBundle.getString("CANNOT_VERIFY"), (Object[])values));
                
            } catch(SQLFatalErrorException e) 
            {
                bError = true;
                String[] values = new String[1];
                values[0] = user;
                ResourceBundle msgBundle = 
                    BackendResource.getBackendResource().getMessageResource();
                m_host.getMessageHandler().showMessage
                (
                    MessageFormat.format(msgBundle.getString("INVALID_PASSWORD"), (Object[])values)
                );
            } catch(InterruptedException e)
            {
                bError = true;
            } finally
            {
                // Always releases the SQL interface; an I/O error while closing it is ignored.
                if(null != sqlInterface) 
                {
                    try
                    {
                        sqlInterface.done();
                    } catch(IOException e) 
                    {}
                }
            }
        }
            
        if(!bError)/* if no error copy the password information */
        {
            Enumeration users1 = m_usersToPswd.keys();
            while(users1.hasMoreElements()) 
            {
                String user = (String)users1.nextElement();
                String pswd = (String)m_usersToPswd.get(user);
                comnAtr.setPassword(user, pswd);
            }
        }
        // On error the dialog stays visible and both buttons are re-enabled so the user can retry.
        if(!bError) setVisible(false);
        m_cancelButton.setEnabled(true);
        m_okButton.setEnabled(true);
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        
    }
    
    /**
     * actionPerformed method.
     * @param event the ActionEvent event
     */
    public void actionPerformed(ActionEvent event)
    {
        if(event.getSource() == m_okButton) 
        {
            // Disabling both buttons blocks a second click while validation runs; validateUsers
            // re-enables them.
            m_cancelButton.setEnabled(false);
            m_okButton.setEnabled(false);
            validateUsers();
        } else if(event.getSource() == m_cancelButton)
        {
            // Because the dialog is modal, the caller's setVisible call returns here, and it can
            // then read isCancelled.
            setVisible(false);
            m_bCancelled = true;
        }
    }
    /**
     * isCancelled method.
     * @return boolean true if the user cancelled the dialog 
     */
    public boolean isCancelled() 
    {
        return m_bCancelled;
    }
    
    /**
     * textValueChanged method.
     * @param event the TextEvent event
     */
    public void textValueChanged(TextEvent event) 
    {
        // Linear search over the registered fields; the matching field's full text replaces that
        // user's stored password.
        Enumeration editFields = m_EditFieldToUsers.keys(); 
        while(editFields.hasMoreElements()) 
        {
            final LWPasswordField editField = (LWPasswordField)editFields.nextElement();
            if(event.getSource() == editField) 
            {
                String user = (String)m_EditFieldToUsers.get(editField);
                m_usersToPswd.put(user, editField.getText());
                break;
            }
        }
    }

    /** 
     * For unit testing.
     * @param args String input arguments
     */
    public static void main(String[] args)
    {
        CommandLineArguments cmdArgs = new CommandLineArguments(args);
        UIHost host = new UIHost("e:\\oracle\\ora81", cmdArgs);
        
        String[] users = new String[2];
        users[0]="CTXSYS";
        users[1]= "";
        RequiredUsersPasswordDlg dlg = new RequiredUsersPasswordDlg(host, users);
        dlg.setVisible(true);
        
        for(int i=0; i < users.length; i++)
        {
            // After the modal dialog closes, prints what it stored in the host's common attributes
            // for each test user.
            System.out.println("password for user = "+users[i] + " is password =" + host.getCommonAttributes().getPassword(users[i]));
        }
    }
}
