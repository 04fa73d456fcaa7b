/*
 * Presents a wizard page where the user enters a global database name and, when one is needed, a
 * SID or SID prefix, and stores both in the host's CommonAttributes. While the user types the
 * name, the SID field is refilled with a suggestion: the part before the first dot, cut to the
 * field's character limit, letters and digits only. This continues until the user edits the SID
 * field while it has focus. onCreatePage must build the fields before initializePage decides which
 * ones show and fills them. validate calls onNameChanged first, so the previously stored name is
 * kept in m_oldGDBName; for cluster databases that name is used to tear down and rebuild the
 * instance configuration when it has changed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Verifier;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Wizard page for entering the global database name and the SID
 * (or SID prefix for cluster databases).
 */

public class DatabaseNamePage extends DBCAWizardPageExt implements TextListener {

    /**
     * Loaded once per page instance and handed to setImage in the constructor.
     */
    private final Image IMAGE =
        ImageUtils.getImageResource(getClass(),
            "images/database_identification.gif");

    private LWTextField m_nameEdit;
    private LWTextField m_sidEdit;
    private LWLabel m_sidLabel;
    private ConstrainedMultiLineLabel sidDescLabel;
    /**
     * Cast of the base class's interactive area; every component of the page is laid out in this
     * panel with a GridBagLayout.
     */
    private EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    /**
     * Stays true until the user types in the focused SID field; while true, name edits overwrite
     * the SID and onNameChanged pushes it to the attributes.
     */
    private boolean suggestSID = true;
    /**
     * Tracks focus on the SID field so that SID text set by code, which happens while the name
     * field has focus, does not turn suggestions off.
     */
    private boolean focusSID = false;
    /**
     * Set by onNameChanged to the unique name stored before the current edit, and reset to null by
     * initializePage.
     */
    private String m_oldGDBName;
    /**
     * Recomputed on each display by initializePage; when false the SID widgets are hidden and
     * validate derives the SID itself.
     */
    private boolean isSIDRequired = true;

    /**
     * Constructs an DatabaseNamePage object.
     */
    public DatabaseNamePage() {
        // Resource texts come from the shared UIResource bundle, so the title follows its locale.
        super();

        this.setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        this.setLabel(rbundle.getString("DB_NAME_PAGE_TITLE"));
    }

    /**
     * Creates the components of the page.
     */
    protected void onCreatePage() {
        // Resource bundle for the page texts.
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic("db_name");
        contentPanel.setLayout(gbl);

        ConstrainedMultiLineLabel oracleDBInfoLabel =
            new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                rbundle.getString("GDB_NAME_DESC"));

        Layout.AddComponent(oracleDBInfoLabel, contentPanel, gbl, gbc,
                            2, 18, -1, -1, 0, 1, 0d, 0d,
                            new Insets(20, 0, 0, 0));

        LWLabel dbNameLabel =
            new LWLabel(rbundle.getString("GDB_NAME_LABEL"));

        Layout.AddComponent(dbNameLabel, contentPanel, gbl, gbc,
                            2, 10, -1, -1, 1, 1, 0d, 0d,
                            new Insets(10, 0, 0, 0));

        //set the LWLabel 's labelFor()
        m_nameEdit = new LWTextField();

        dbNameLabel.setLabelFor(m_nameEdit);
        Layout.AddComponent(m_nameEdit, contentPanel, gbl, gbc,
                            2, 10, -1, -1, 0, 1, 0d, 0d,
                            new Insets(10, 10, 0, 0));
        // Both text fields report to this page, and textValueChanged tells them apart by event
        // source.
        m_nameEdit.addTextListener(this);

        String sid_desc_label;
        Host host = getHost();
        String sid_label;
        // Cluster hosts get the prefix label and description texts, single-instance hosts the
        // plain SID texts.
        if (host.isOPS()) {
            sid_label = rbundle.getString("OPS_SID_LABEL");
        } else {
            sid_label = rbundle.getString("SID_LABEL");
        }
        
        m_sidLabel = new LWLabel(sid_label);
        if (host.isOPS()) {
        	sid_desc_label = rbundle.getString("OPS_SID_DESC");
        }
        else {
        	sid_desc_label = rbundle.getString("SID_DESC");
        }
        sidDescLabel =
            new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                          sid_desc_label);

        Layout.AddComponent(sidDescLabel, contentPanel, gbl, gbc,
                            2, 18, -1, -1, 0, 1, 0d, 0d,
                            new Insets(10, 0, 0, 0));

        Layout.AddComponent(m_sidLabel, contentPanel, gbl, gbc,
                            2, 10, -1, -1, 1, 1, 0d, 0d,
                            new Insets(10, 0, 0, 0));

        if (OsUtilsBase.isWindows())
            m_sidEdit = new LWTextField(64);
        else
            m_sidEdit = new LWTextField(14);
        m_sidLabel.setLabelFor(m_sidEdit);
        Layout.AddComponent(m_sidEdit, contentPanel, gbl, gbc,
                            2, 10, -1, -1, 0, 1, 0d, 0d,
                            new Insets(10, 10, 0, 0));
        m_sidEdit.addTextListener(this);
        // focusSID must be set before the key-driven text event arrives for textValueChanged to
        // see a user edit.
        m_sidEdit.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent fe) {
                focusSID = true;
            }

            public void focusLost(FocusEvent fe) {
                focusSID = false;
            }
        });
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1,
                            18, -1, -1, 0, 1, 1d, 1d,
                            new Insets(0, 0, 0, 0));
    }

    /**
     * The method initializePage() is fired when the page is displayed.
     * It shows or hides the SID fields and fills in the current values.
     */
    protected void initializePage() {
    	Host host =  getHost();
    	// A SID is needed for a non-cluster host or a DB-centric cluster host; a cluster host that
    	// is not DB-centric gets its prefix derived in validate.
    	if ((!host.isOPS()) || (host.getIsDBCentric())) {
		isSIDRequired = true;
	}
	else
		isSIDRequired = false;

    	if (isSIDRequired) {
		sidDescLabel.setVisible(true);
		m_sidEdit.setVisible(true);
		m_sidLabel.setVisible(true);
		// validate re-lays out the panel so that showing or hiding the three SID widgets takes
		// effect.
		contentPanel.validate();
	}
    	else
    	{
    		m_sidEdit.setVisible(false);
    		m_sidLabel.setVisible(false);
    		sidDescLabel.setVisible(false);
    		contentPanel.validate();
    	}
        
        CommonAttributes comnAttr = host.getCommonAttributes();

        if (isSIDRequired)
        {
        	// The character limit is 8 for a cluster prefix and 12 otherwise; it is set before the
        	// stored SID is written, and textValueChanged later truncates suggestions to it.
        	if (OsUtilsBase.isWindows())
        	{
        		
        		if (host.isOPS()) {
        			m_sidEdit.setMaximumChars(8);
        		} else {
        			m_sidEdit.setMaximumChars(12);
        		}
        		
        	}
        	else
        	{
        		if (host.isOPS())
        			m_sidEdit.setMaximumChars(8);
        		else
        			m_sidEdit.setMaximumChars(12);
        	}
            m_sidEdit.setText(comnAttr.getSID());
        }

        // Setting the name fires textValueChanged, so while suggestSID is true the SID just loaded
        // is replaced by one derived from the name.
        m_nameEdit.setText(comnAttr.getGlobalDBUniqueName());

        //Set back to null in case user changes db name and then sees this page again.
        m_oldGDBName = null;
        setInitialFocus(m_nameEdit);
    }

    /**
     * Builds the cluster SID prefix when no SID field is shown: at most 8 characters are taken,
     * then every non-alphanumeric character is dropped, so the result may be shorter than 8.
     * Example: "db-01" is under the limit and becomes "db01".
     */
    private String getSIDforServiceCentricDB(String dbName) {
    	String sid = "";
    	
    	StringBuffer suggSID = new StringBuffer(); 
    	int len = dbName.length();
    	int sidMaxLength = 0;
    	
    	if (OsUtilsBase.isWindows())
    		sidMaxLength = 8;
    	else
    		sidMaxLength = 8;
    				
    	// A name of exactly 8 characters also takes the substring branch, which returns the whole
    	// name.
    	if ((len+1) > sidMaxLength)
    		sid = dbName.substring(0, sidMaxLength);
    	else
    		sid = dbName;
    	
    	for (int i = 0; i < sid.length(); i++) {
    		if  (Character.isLetterOrDigit(sid.charAt(i)))
    			suggSID.append(sid.charAt(i));
    	}
    	
    	sid = suggSID.toString();
    	return sid;
    }
    
    /**
     * Returns the trimmed name up to its first dot, or the whole name if there is none;
     * "sales.east" gives "sales" and an empty field gives "".
     */
    private String getDBNamefromDBEdit () {
    	String dbName ="";
    	
    	String gdbName = (m_nameEdit.getText().trim());
    	int index = gdbName.indexOf(".");
        if (index > -1)
            dbName = gdbName.substring(0, index);
        else
            dbName = gdbName;
        
        return dbName;
    }
    
    public void textValueChanged(TextEvent e) {
        Object source = e.getSource();
        StringBuffer suggSID;
        String dbName = "";

        if (source == m_nameEdit) {
        	dbName = getDBNamefromDBEdit();
        	// Example with a limit of 8: "sales_east2" has 11 characters, so "sales_ea" is taken
        	// and the underscore dropped, giving "salesea".
        	if (suggestSID == true  && isSIDRequired )
           	{
       			String sid = (m_sidEdit.getText().trim());
       			suggSID =  new StringBuffer();
       			int len = dbName.length();
       			// Truncation happens before filtering, so removed characters are not replaced from
       			// later in the name.
       			if ((len+1) > m_sidEdit.getMaximumChars())
       				sid = dbName.substring(0, (m_sidEdit.getMaximumChars()));
       			else
       				sid = dbName;
       			for (int i = 0; i < sid.length(); i++) {
       				if  (Character.isLetterOrDigit(sid.charAt(i)))
       					suggSID.append(sid.charAt(i));
            	}
       			sid = suggSID.toString();
       			// This setText fires textValueChanged again with the SID field as source; since
       			// the SID field lacks focus then, suggestions stay on.
       			m_sidEdit.setText(sid);
           	}
        } else if ((focusSID == true)  && source == m_sidEdit) {

        	dbName = getDBNamefromDBEdit();
            // The first user keystroke in the focused SID field stops all further suggestions for
            // the rest of the page's life.
            suggestSID = false;
        }
    }

    /**
     *  Stores the entered SID in the CommonAttributes object, and as the
     *  SID prefix for cluster databases.
     */
    private void onSidChanged() {
        CommonAttributes comnAttr = this.getHost().getCommonAttributes();
        String sidPrefix = m_sidEdit.getText();

        // The raw field text is stored untrimmed; for cluster databases the same value also
        // becomes the instance SID prefix.
        comnAttr.setSID(sidPrefix);
        if (comnAttr.isOPS())
            comnAttr.getOPSAttributes().setSidPrefix(sidPrefix);
    }


    /**
     * Navigates the wizard to the previous page in the page
     * hierarchy. This method can be overriden to provide specific
     * naviagtion functionality where the preceding logic cannot
     * be defined in a generic manner.
     *
     * @return Returns false if the process could not or should not
     * be completed, otherwise returns true.
     */
    public boolean doPrevious() {
        Host host = getHost();
        // In OPS creation mode with privileged mode set, re-enable the
        // VIP pages if the user is privileged.
        if (host.isOPS() && host.isDBCreationMode() &&
            Boolean.getBoolean("ASSISTANTS.PRIV_MODE")) {
            try {
                // On UtilException the message is shown and false is returned, so the wizard does
                // not move back.
                if (host.getClusterUtils().isPrivilegedUser()) {
                    getWizard().enablePages(DBCAWizard.VIP_PAGES);
                }
            } catch (UtilException e) {
                host.getMessageHandler().showMessage(e.getMessage());
                Trace.out(e);
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns true without checking when HA registration is not required; otherwise the verifier's
     * server pool result decides.
     */
    private boolean validateServerPool() {
    	UIHost host = (UIHost) getHost();
    	if (host.isHARegistrationRequired() == false)
    		return true;
    	
    	return host.getVerifier().validateServerPools();
    }
    

    @Override
    public boolean validate() {

        UIHost host = (UIHost)getHost();
        CommonAttributes comnAttr = getHost().getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
        // A wait cursor is shown during the checks and reset to the default cursor after the SID
        // branch.
        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR,host.getTopLevelFrame());
        // Must run before anything reads the attributes, because it records the old name and
        // writes the new one that the checks and the cluster steps below use.
        onNameChanged();
        boolean bStatus = true;
        Verifier verifier = host.getVerifier();
        
        Trace.out("isSIDRequired :" + isSIDRequired);
        
		if (isSIDRequired) {
			// The SID is written to the attributes before verifier.validate is called.
			onSidChanged();
			bStatus = verifier.validate(3L);
        } else {
        	/* Suggest SID */
        	String sidPrefix = getSIDforServiceCentricDB(getDBNamefromDBEdit());
        	Trace.out("sidPrefix : " + sidPrefix);
        	 comnAttr.setSID(sidPrefix);
        	 opsAttr.setSidPrefix(sidPrefix);
            // collect the database name and domain errors
        	 StringBuffer msgs = new StringBuffer();
             String err = verifier.getDbNameError();
             if (err != null)
                 msgs.append(err);
             err = verifier.getDbDomainError();
             if (err != null)
                  msgs.append(err);         
             if (msgs.length() != 0) {
            	 host.getMessageHandler().showMessage(msgs.toString());
                 bStatus = false;
             }
        }
       VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR,host.getTopLevelFrame());

        if (bStatus) {
            if (comnAttr.isOPS()) {
                Trace.out("DatabaseNamePage->validate: calling createOPSConfiguration");
                // destroy old configuration if gdb name is changed in this page
                if (m_oldGDBName != null && m_oldGDBName.trim().length() > 0) {
                    String newGDBName = comnAttr.getGlobalDBUniqueName();
                    Trace.out("m_oldGDBName = " + m_oldGDBName +
                              " newGDBName = " + newGDBName);
                   
                    // The old name is put back briefly so destroyOPSConfiguration runs against it,
                    // then the new name is restored before the rebuild below.
                    comnAttr.setGDBName(m_oldGDBName);
                    host.destroyOPSConfiguration();
                    comnAttr.setGDBName(newGDBName);
                    
                    // With server group operation 1, the group list is replaced by a single entry
                    // equal to the new unique name.
                    if (host.getServerGroupOperation() == 1) {
                    	String[] servGrps = new String[1];
                    	servGrps[0] = comnAttr.getGlobalDBUniqueName();
                    	opsAttr.setServerGroupNames(servGrps);
                    }
                }
                Trace.out("DatabaseNamePage: m_oldGDBName=" + m_oldGDBName);
                Trace.out("DatabaseNamePage: newGDBName=" +
                          comnAttr.getGlobalDBUniqueName());
                Trace.out("GDBName : " + comnAttr.getGDBName());
                Trace.out("getGlobalDBUniqueName : " +
                          comnAttr.getGlobalDBUniqueName());
                Trace.out("getDBUniqueName " + comnAttr.getDBUniqueName());
                Trace.out("getDBName " + comnAttr.getDBName());
                Trace.out("getDBDomain " + comnAttr.getDBDomain());
                // Rebuilds when the node list changed, no earlier name was recorded, no instance
                // names exist, or the stored name differs from the earlier one; a name kept
                // unchanged with existing instances skips the rebuild.
                if (opsAttr.isNodeListChanged() ||
                    m_oldGDBName == null ||
                    opsAttr.getInstanceNames() == null ||
                    opsAttr.getInstanceNames().length == 0 ||
                    !m_oldGDBName.equals(comnAttr.getGlobalDBUniqueName())) {
                    host.createOPSConfiguration();
                    // Remove the duplicate OPS parameters created previously for the instances
                    host.getInitParamAttributes().removeDuplicateOPSParams(comnAttr.getOPSAttributes().getInstanceNames(),
                                                    comnAttr.getSID(), comnAttr.getDBUniqueName());
                    // Cleared after the rebuild so an unchanged node list does not trigger another
                    // one on the next pass.
                    opsAttr.setNodeListChanged(false);
                }
            }
            // The server pool check runs only when the earlier checks passed, and its result
            // becomes the page result.
            bStatus= validateServerPool();
        }


        // A failed check on a non-cluster database marks the wizard with setMustFinish(true);
        // cluster failures leave it unchanged.
        if (!bStatus && !comnAttr.isOPS()) {
            getWizard().setMustFinish(true);
        }
        
        return bStatus;
    }

    /**
     * Saves the current unique name as m_oldGDBName, stores the typed name as the new one, and
     * uses the resulting DB unique name as the template name.
     */
    private void onNameChanged() {
        Host host = this.getHost();
        CommonAttributes comnAttr = host.getCommonAttributes();
        m_oldGDBName = comnAttr.getGlobalDBUniqueName();
        Trace.out("m_oldGDBName = " + m_oldGDBName);

        comnAttr.setGDBName(m_nameEdit.getText());
        host.setTemplateName(comnAttr.getDBUniqueName());
        // While suggestions are on, the suggested SID is stored along with the name; validate also
        // calls onSidChanged when a SID is required.
        if (suggestSID == true && isSIDRequired)
        	onSidChanged();
    }
}
