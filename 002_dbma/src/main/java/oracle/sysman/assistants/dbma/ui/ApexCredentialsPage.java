/*
 * Collects the APEX admin password twice, checks it and stores it for later steps. onCreatePage
 * lays out the usage text and two password rows, and initializePage puts focus on the first field.
 * validate runs its checks in a fixed order and stops at the first failure. On success it passes
 * the password to setAPEXPassword on the clone attributes. The m_cplxPwdVerified flag lives on the
 * page instance, so a user who once accepts a weak password is not asked again on later visits.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.CommonVerifier;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.UtilResource;

public class ApexCredentialsPage extends DBMAWizardPageExt implements TextListener{
    
    /**
     * Field initializers run before the constructor body, so this image is already loaded when the
     * constructor hands it to setImage.
     */
    private final Image       IMAGE           = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/util/images/db_credentials.gif");
    /**
     * Caps input in both password fields through setMaximumChars, so neither field accepts more
     * than 30 characters.
     */
    private static int PASSWORD_MAX_CHAR      = 30;
    private ConstrainedMultiLineLabel m_apexPasswordUsageLabel;
    private LWLabel  m_apexPasswordLabel;
    private LWLabel  m_apexPasswordConfirmLabel;
    private LWPasswordField      m_apexPassword;
    private LWPasswordField      m_confirmAPEXPassword;
    /**
     * Set to true once the user accepts a password that fails the complexity check; nothing on
     * this page clears it, so later calls to validate skip that prompt.
     */
    private boolean            m_cplxPwdVerified   = false;
    
    public ApexCredentialsPage() {
        
        super();
        setImage(IMAGE);
        ResourceBundle ubundle = UIResource.getUIResource().getResource();
        setLabel(ubundle.getString("APEX_CREDENTIAL_TITLE"));
        
    }

    protected void onCreatePage() {
        
        ResourceBundle ubundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic("reset_apex_credentials");
        contentPanel.setLayout(gbl);
        
        m_apexPasswordUsageLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), ubundle.getString("APEX_PASSWORD_USAGE"));
        Layout.AddComponent(m_apexPasswordUsageLabel, contentPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 0.0,
                            new Insets(10, 0, 0, 0));
        
        
        m_apexPasswordLabel = new LWLabel(ubundle.getString("APEX_PASSWORD_LABEL"));
            Layout.AddComponent(m_apexPasswordLabel, contentPanel, gbl, gbc, 0, 18, -1, -1, -1, 1, 0.0, 0.0,
                                new Insets(20, 20, 0, 0));
            m_apexPassword = new LWPasswordField();
            // Both fields register this page as their text listener, but textValueChanged is
            // empty, so typing has no immediate effect and all checks wait for validate.
            m_apexPassword.addTextListener(this);
            m_apexPassword.setMaximumChars(PASSWORD_MAX_CHAR);
            // Ties each label to the field it names.
            m_apexPasswordLabel.setLabelFor(m_apexPassword);
            Layout.AddComponent(m_apexPassword, contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 1.0, 0.0,
                                new Insets(20, 10, 0, 0));

            //Layout for the confirm Password field
        
            m_apexPasswordConfirmLabel = new LWLabel(ubundle.getString("APEX_CONFIRM_PASSWORD_LABEL"));
            Layout.AddComponent(m_apexPasswordConfirmLabel, contentPanel, gbl, gbc, 0, 18, -1, -1, -1, 1, 0.0, 0.0,
                                new Insets(5, 20, 0, 0));

            m_confirmAPEXPassword = new LWPasswordField();
            m_confirmAPEXPassword.addTextListener(this);
            m_confirmAPEXPassword.setMaximumChars(PASSWORD_MAX_CHAR);
            m_apexPasswordConfirmLabel.setLabelFor(m_confirmAPEXPassword);
            Layout.AddComponent(m_confirmAPEXPassword, contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 1.0, 0.0,
                                new Insets(5, 10, 0, 0));
            
            // The empty label goes last, after both password rows, and takes the final grid cell.
            Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 1.0,
                    new Insets(0, 0, 0, 0));
    }
    
    protected void initializePage() {
        setInitialFocus(m_apexPassword);
    }

    /**
     * Always allows moving on; the real checks on this page are in validate.
     */
    public boolean doNext() {
        return true;
    }
    
    public boolean doPrevious() {
        return true;
    }

    /**
     * Example: "abc" in the first field and "abd" in the confirm field passes the empty check,
     * fails the equality check, shows PWD_MATCH_ERROR, selects the confirm text and returns false.
     */
    public boolean validate() {
        ResourceBundle backResBundle = UtilResource.getUtilResource().getMessageResource();
        getUICompManager().getCommonAttributes();
        String mesg = null;
        // If either field is empty, the same error is shown and focus goes to the first field.
        if ((m_apexPassword.getText() == null) || (m_apexPassword.getText().length() == 0)
                || (m_confirmAPEXPassword.getText() == null) || (m_confirmAPEXPassword.getText().length() == 0)){
            // Entry Error
            mesg = backResBundle.getString("PWD_INVALID_ERROR");
            m_apexPassword.requestFocus();
        }
        // password does not match confirm password
        else if (!m_apexPassword.getText().equals(m_confirmAPEXPassword.getText())) {
            // password does not match
            String[] values = new String[1];
            // This single value is filled into the PWD_MATCH_ERROR pattern by MessageFormat.
            values[0] = "APEX Admin";
            mesg = MessageFormat.format(backResBundle.getString("PWD_MATCH_ERROR"), (Object[])values);
            m_confirmAPEXPassword.requestFocus();
            m_confirmAPEXPassword.selectAll();
        }
        // contains special characters
        else if (!CommonVerifier.checkPassword(m_apexPassword.getText())) {
            mesg = backResBundle.getString("PASSWORD_CONTAIN_QUOTE");
            m_apexPassword.requestFocus();
        }
        else if (!m_cplxPwdVerified) {
            // verify that the password is complex
            if (!CommonUtils.checkPasswordComplexity(m_apexPassword.getText())) {
                // The prompt joins the not-complex and continue texts. A result of 5 keeps the
                // user on this page by returning false; any other result records the acceptance.
                if (getUICompManager().getMessageHandler().showMessage(
                                                                       backResBundle.getString("PASSWORD_NOT_COMPLEX")
                                                                               + "\n\n"
                                                                               + backResBundle.getString("CONTINUE_CONFIRM"), 1,
                                                                       3, 5) == 5) {
                    // return to the password page
                    m_apexPassword.requestFocus();
                    return false;
                }
                else {
                    // remember the confirmation so that in case we return to this page we do not ask again
                    m_cplxPwdVerified = true;
                    // Saves the password at once; it is saved again below with the same value.
                    getUICompManager().getCloneAttributes().setAPEXPassword(m_apexPassword.getText());
                }
            }
        }

        
        // mesg is set only by the empty, mismatch and character checks; the complexity branch
        // shows its own dialog instead.
        if (mesg != null) {
            // show the message
            getUICompManager().getMessageHandler().showMessage(mesg);
            return false;
        }

        // The only path that returns true, and so the point where a valid password reaches the
        // clone attributes.
        getUICompManager().getCloneAttributes().setAPEXPassword(m_apexPassword.getText());
        return true;
    }

    public void textValueChanged(TextEvent event) {
        
    }

   
}
