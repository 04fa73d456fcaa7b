/*
 * Wizard page where the user picks the database a new template is built from and, when needed,
 * enters SYS credentials for it. When the page becomes active it reads whether host mode 16 or 8
 * is set and rebuilds itself. Mode 16 offers an editable list of net service aliases. Mode 8
 * offers a fixed list of local SIDs or, on a cluster host, RAC database names with running ones
 * first. Each selection change updates the shared Host and its CloneAttributes and shows or hides
 * the credential fields. validate() copies the fields into the host and checks the credentials
 * with the host's verifier, skipping the check when the user is in the database's DBA group or the
 * same user, password and service already passed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.EwtComponent;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * This page takes database and instance name.
 *
 */
public class TemplateSourceDBPage extends DBCAWizardPageExt
                               implements ItemListener {
    private final Image IMAGE;
    private EwtComponent contentPanel;
    private LWTextField m_userName;
    private LWPasswordField m_password;
    private ComboBox m_databaseChoice;
    private ConstrainedMultiLineLabel m_pageDesc;
    private LWLabel m_databaseDescLabel;
    private ConstrainedMultiLineLabel m_fromDbNoteDesc;
    /**
     * Mode the page was last laid out for: 0 until the first onSetActive, then 16 or 8;
     * showHideCredentials, onDatabaseChanged and validate all branch on it.
     */
    private int m_mode;
    /**
     * Last user, password and service that passed validateCredentials. The empty strings set in
     * the constructor never satisfy the cache test in validate, so the first check always reaches
     * the verifier unless the DBA-group shortcut applies.
     */
    private String m_prevUser;
    private String m_prevPassword;
    private String m_prevService;
    private LWLabel userNameLabel;
    private LWLabel passwordDescLabel;
    private LWLabel sysDBALabel;

    public TemplateSourceDBPage()
    {
        IMAGE = ImageUtils.getImageResource(getClass(), "images/template_idenfication.gif");
        contentPanel = (EwtComponent)getInteractiveArea();
        // Starts at 0, before either mode 16 or mode 8 has been taken up by onSetActive.
        m_mode = 0;
        m_prevUser = "";
        m_prevPassword = "";
        m_prevService = "";

        // set image
        setImage(IMAGE);

        // Set page title
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("SOURCE_DB_PAGE_TITLE"));

    }

    /**
     * This methods create the UI
     */
    protected void onCreatePage() {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic("source_db");

        contentPanel.setLayout(gbl);

        m_pageDesc = new ConstrainedMultiLineLabel
            (WordWrapper.getTextWrapper(),rbundle.getString("CLONE_SOURCE_DB_DESC")
             );
        Layout.AddComponent(m_pageDesc, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        sysDBALabel = new LWLabel(rbundle.getString("OPS_USER_PASSWD_DESC"));
        Layout.AddComponent(sysDBALabel, contentPanel, gbl, gbc, 2, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        userNameLabel = new LWLabel(rbundle.getString("SOURCE_DB_USER"));
        Layout.AddComponent(userNameLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
        m_userName = new LWTextField();
        userNameLabel.setLabelFor(m_userName);  
        Layout.AddComponent(m_userName, contentPanel, gbl, gbc, 2, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

        passwordDescLabel = new LWLabel(rbundle.getString("SOURCE_DB_PASSWORD"));
        Layout.AddComponent(passwordDescLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));
        m_password = new LWPasswordField();
        passwordDescLabel.setLabelFor(m_password);  
        Layout.AddComponent(m_password, contentPanel, gbl, gbc, 2, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));


        // This text is only the initial one; rearrangeUI replaces it on every mode change, using
        // the same cluster test in mode 8.
        m_databaseDescLabel = !getHost().isOPS() ? new LWLabel(rbundle.getString("CLONE_SOURCE_INSTANCE_LABEL")) : new LWLabel(rbundle.getString("DATABASE_NAME_LABEL"));
        Layout.AddComponent(m_databaseDescLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));
        m_databaseChoice = new ComboBox();
        m_databaseDescLabel.setLabelFor(m_databaseChoice);  
        // The page listens to its own combo box, and itemStateChanged filters on this source.
        m_databaseChoice.addItemListener(this);
        Layout.AddComponent(m_databaseChoice, contentPanel, gbl, gbc, 2, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

        m_fromDbNoteDesc = new ConstrainedMultiLineLabel
            (WordWrapper.getTextWrapper(),rbundle.getString("FROM_DB_TMPLT_SOURCE_DB_NOTE")
             );
        Layout.AddComponent(m_fromDbNoteDesc, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 0, 0, 0));

        // The note is shown by rearrangeUI() only for mode 16
        m_fromDbNoteDesc.setVisible(false);

        Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * This method initializes the page.
     */
    protected void initializePage() {

    }

    /**
     * Called when the page becomes active; rebuilds the UI when the mode
     * has changed since the last pass.
     */
    protected void onSetActive() {
        super.onSetActive();
        getWizard().setMustFinish(true);

        Host host = getHost();
        // The page is rebuilt only when the stored mode is no longer set, so stepping back to the
        // page without a mode change keeps the list, the selection and the typed values. Mode 16
        // wins when both modes are set.
        if (!host.isModeSet(m_mode)) {

                // Remember which of the two modes (16 or 8) is set
                if (host.isModeSet(16) ) {
                    m_mode = 16;
                } else {
                    m_mode = 8;
                }
            rearrangeUI();
        }
    }

    private void rearrangeUI()
    {
        Host host = getHost();
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // Clears the old entries so a mode switch never mixes aliases with SIDs.
        m_databaseChoice.removeAll();
        if (host.isModeSet(16))
        {   // list the net service aliases, the entry is editable
            // The blank first entry lets the user type a service that is not among the aliases. If
            // the alias lookup throws, the error is traced and the list holds only this blank.
            m_databaseChoice.add("");
            try {
                String[] aliases =
                    host.getNetworkUtil().getNetServiceAliases();
                for(int i=0; i<aliases.length; i++){
                    m_databaseChoice.add(aliases[i]);
                }
            }
            catch(Exception e) {
                Trace.out(e);
            }
            // change text based on mode
            m_pageDesc.setText(rbundle.getString("FROM_DB_TMPLT_SOURCE_DB_DESC"));
            m_databaseDescLabel.setText(rbundle.getString("FROM_DB_TMPLT_INSTANCE_LABEL"));
            m_fromDbNoteDesc.setVisible(true);
            m_databaseChoice.setEditable(true);
            // needed to show username/password if necessary
            getHost().setCredService("");
            showHideCredentials();
        }
        else {   // list the local SIDs or the RAC databases
            String[] sids;
            if(host.isOPS()) {
                try{
                    List<String> dbNames = new ArrayList<String>();
                    // On a cluster the list holds the user-assigned database names for this Oracle
                    // home and database type rather than instance SIDs.
                    List<Database> databases = HAUtils.getInstance().getRACDatabases(host.getCommonAttributes().getOracleHome(), host.getDataBaseType());
                    for (Database db : databases) {
                        dbNames.add(db.getUserAssignedName());
                    }
                    sids = dbNames.toArray(new String[dbNames.size()]);
                    // Reorders the array in place so running databases come first, which makes a
                    // running one the preselected entry below.
                    sortList(sids);
                }
                catch(SoftwareModuleException e){
                    Trace.out(e);
                    // A failed lookup gives an empty list instead of aborting the page.
                    sids = new String[0];
                }
                catch(NotExistsException e){
                    Trace.out(e);
                    sids = new String[0];
                }
            }
            else {
                sids = OsUtilsBase.getOsUtils().enumerateSIDs
                    (host.getCommonAttributes().getOracleHome());
            }
            m_databaseChoice.setItems(sids);

            // Only a non-empty list gets a selection. With no databases nothing is pushed into
            // CloneAttributes and the credential fields keep their previous visibility.
            if (sids.length > 0) {
                m_databaseChoice.select(0);
                onDatabaseChanged();
                showHideCredentials();
            }
            // change text based on mode
            m_pageDesc.setText(rbundle.getString("CLONE_SOURCE_DB_DESC"));
            m_databaseDescLabel.setText(host.isOPS() ? rbundle.getString("DATABASE_NAME_LABEL") : rbundle.getString("CLONE_SOURCE_INSTANCE_LABEL"));
            m_fromDbNoteDesc.setVisible(false);       
            // In mode 8 only a listed entry can be chosen.
            m_databaseChoice.setEditable(false);
        }
        // Re-lays out the page because list contents, texts and visibility changed.
        getContent().validate();
    }

    private void onUserNameChanged()
    {
        // Keeps the clone attributes and the host's credential user in step. It is called only
        // from validate, so typing alone changes neither.
        CloneAttributes  attr  = getHost().getCloneAttributes();
        attr.m_sysUserName = m_userName.getText();
        getHost().setCredUser(m_userName.getText());
    }

    private void onPasswordChanged()
    {
        // Same pairing as for the user name, applied to the password.
        CloneAttributes  attr  = getHost().getCloneAttributes();
        attr.m_sysPassword = m_password.getText();
        getHost().setCredPw(m_password.getText());
    }

    public void itemStateChanged(ItemEvent event)
    {
        // A selection change stores the new source database first and then recomputes which
        // credential fields are shown.
        if (event.getSource() == m_databaseChoice) {
            onDatabaseChanged();
            showHideCredentials();
        }
    }

    /**
     * Decides whether the SYS user and password fields are shown. Outside mode 8 they always are.
     * In mode 8 they are hidden only when the selected database resolves locally and the user is
     * in its DBA group.
     */
    private void showHideCredentials()
    {
        /*
         * sys credentials are not required when the user is in the
         * dba group of the selected database.
         */
        boolean credsNeeded = true;
        if (m_mode == 8) {
            Host host = getHost();
            // Resolves the selected entry to the SID used for the DBA-group test below.
            String databaseSid = host.getDatabaseSid(m_databaseChoice.getSelectedItem());

            /*
              For a RAC database the local instance must be known;
              otherwise credentials are needed unless the user is in
              the dba group of the database.
             */
            String localInstanceName = null;
            if(getHost().isOPS())
            {
                try
                {
                    HADatabaseUtils dbUtils = new HADatabaseUtils(m_databaseChoice.getSelectedItem());
                    // If this lookup throws, the name stays null, which forces credentials below.
                    localInstanceName = dbUtils.getLocalInstanceName();
                }
                catch(SoftwareModuleException e)
                {
                    Trace.out(e.getMessage());
                    Trace.out(e);
                    credsNeeded = true;
                }
            }
            Trace.out("Local Instance name : " + localInstanceName);

            // Example: a RAC database whose local instance name is null needs credentials even
            // when the user is in the DBA group.
            if (getHost().isOPS() && localInstanceName == null) 
               credsNeeded = true;
            else 
            {
               credsNeeded = !host.isUserInOraDBAGroup(databaseSid);
            }

            Trace.out("Creds Needed  "+ credsNeeded);
            // The SYSDBA hint appears only in mode 8 and follows the same decision.
            sysDBALabel.setVisible(credsNeeded);
        } else {
            sysDBALabel.setVisible(false);
        }
        userNameLabel.setVisible(credsNeeded);
        m_userName.setVisible(credsNeeded);
        passwordDescLabel.setVisible(credsNeeded);
        m_password.setVisible(credsNeeded);
        contentPanel.validate();
    }

    private void onDatabaseChanged()
    {
        Host host = getHost();
        CloneAttributes  attr  = host.getCloneAttributes();
      
        // For a RAC source in mode 8, the host's services are removed on every selection change.
        if(host.isOPS() && m_mode == 8)
        {
            host.removeServices();
        }
       
        // The raw selection is stored first, and mode 8 overwrites it below.
        attr.m_sourceDB_SID = m_databaseChoice.getSelectedItem();
 
        if(m_mode == 8) 
        {
            // The return value is unused. The SID stored next is read from the common attributes
            // right after this call with the selected entry.
            host.getDatabaseSid(m_databaseChoice.getSelectedItem());
            attr.m_sourceDB_SID = host.getCommonAttributes().getSID();
        } 
        else
        {
            // the selected entry is used as the service for the credentials
            host.setCredService(m_databaseChoice.getSelectedItem());
        }
    }

    /**
     * This method is used to verify the parameters.
     */
    public boolean validate(){
        // Pushes the current field values and selection into the host before checking, so the
        // check uses what is on screen even if no change event fired.
        onUserNameChanged();
        onPasswordChanged();
        onDatabaseChanged();

        UIHost host = (UIHost)getHost();
        CloneAttributes  attr  = host.getCloneAttributes();
        boolean bStatus = true;
        String currUser = host.getCredUser();
        String currPassword = host.getCredPw();
        String currService = host.getCredService();
        // In mode 8, the service that is compared and cached is the resolved source SID, not the
        // credential service.
        if(m_mode == 8)
            currService = attr.m_sourceDB_SID;
        // Any missing value fails the page without calling the verifier.
        if (currUser == null || currPassword == null ||
              currService == null)
            return false;
        Trace.out ("***curService: " + currService);
        // If user is in ORA_ dba group of the selected databse, no need to 
        // ask for u/p.
        if((m_mode == 8) && host.isUserInOraDBAGroup(currService))
        {
           // Only the service is cached on this path. The remembered user and password stay as
           // they were, so a later cache hit still needs them to match a verified pair.
           m_prevService = currService;
           attr.m_sysUserName = currUser;
           attr.m_sysPassword = currPassword;
           return true;
        }
        // If username&password is already validated, no need to do it
        // again.
        if( !m_prevUser.equals("") && currUser.equals(m_prevUser) &&
                !m_prevPassword.equals("") && currPassword.equals(m_prevPassword) &&
                !m_prevService.equals("") && currService.equals(m_prevService) )
            return true;

        // The wait cursor is shown on the wizard's top-level frame just for the verifier call.
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, host.getTopLevelFrame());
        bStatus = host.getVerifier().validateCredentials();
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
        // If it's true, save the user, password and service in
        // case user doesn't change them on next pass.
        if(bStatus)
        {
            // Caching happens only on success, so a failed attempt is checked again on the next
            // pass even with unchanged input.
            m_prevUser = currUser;
            m_prevPassword = currPassword;
            m_prevService = currService;
        }
        return bStatus;
    }

    /**
     * Sorts the list of database names so that the user selects the active ones first
     * @param databaseNames String[]
     */
    public void sortList(String[] databaseNames)
    {
        // Splits the names into running and not-running lists, each keeping its original order,
        // and writes them back into the same array. A name whose status lookup throws counts as
        // not running. Example: [A, B, C] with only B running becomes [B, A, C].
        Vector activeList = new Vector(databaseNames.length);
        Vector inactiveList = new Vector(databaseNames.length);
        HADatabaseUtils hadbUtils = null;
        for(int i=0; i< databaseNames.length; i++)
        {
            try
            {
                hadbUtils = new HADatabaseUtils(databaseNames[i]);
                if(hadbUtils.isRunning())
                {
                    Trace.out("ps.isRunning = true");
                    activeList.addElement(databaseNames[i]);
                }
                else
                {
                    Trace.out("ps.isRunning = false");
                    inactiveList.addElement(databaseNames[i]);
                }
            }
            catch(SoftwareModuleException de)
            {
                inactiveList.addElement(databaseNames[i]);
            }
            catch(NotExistsException de)
            {
                inactiveList.addElement(databaseNames[i]);
            }
        }
        /*
         * Insert active dbs first
         */
        if (activeList.size() > 0) {
            // With no running database the array already holds the inactive order, so it is left
            // as it was.
            for (int i = 0; i < activeList.size(); i++)
                databaseNames[i] = (String) activeList.elementAt(i);

            /*
             * Insert inactive dbs next
             */
            for (int i = 0; i < inactiveList.size(); i++)
                databaseNames[activeList.size() + i] = (String) inactiveList.elementAt(
                    i);
        }
    }

} // class TemplateSourceDBPage
