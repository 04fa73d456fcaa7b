/*
 * Wizard page that lets the user pick where the new database is stored: a file system (cluster
 * file system on OPS hosts) or the storage manager, offered as two checkboxes in one group. The
 * choice lives on the Host. Item events write the storage type and the wizard's must-finish flag,
 * and initializePage reads the type back to select the matching box. validate then checks the
 * prerequisites for the chosen type, rewrites storage and init parameters to match it, and marks
 * every later page for re-initialization so they pick up the change.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.ASMCredentialsDialog;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * StorageOptionsPage is a wizard page which enables user to
 * choose the storage type for the new database
 */
public class StorageOptionsPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
  // Instance variables
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/storage_options.gif");

  /**
   * Both boxes share one LWCheckboxGroup, so selecting one clears the other, and both report to
   * this page's itemStateChanged, which tells them apart by event source.
   */
  private LWCheckbox  m_fileSystemChkBox, m_OSMChkBox;

  private int         storageMode;

  /**
   * Set true on each initializePage and cleared only after the ASM credentials dialog closes
   * without cancel, so validate asks for credentials at most once per visit to the page.
   */
  private boolean     m_needASMCreds;

  //Constants....
  private static final int FILE_SYSTEM    = 0;

  /**
   * Storage type codes written with Host.setStorageType and compared with getStorageType;
   * FILE_SYSTEM (0) and STORAGE_MANAGER (1) are the two values this page sets.
   */
  private static final int STORAGE_MANAGER = 1;

  private static final int RAW_DEVICES    = 2;

  /**
   * Class constructor. Builds the page.
   */
  public StorageOptionsPage()
  {
    super();

    setImage(IMAGE);

    // The page title comes from the UI bundle, while cluster-specific wording in onCreatePage
    // comes from the util bundle.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setLabel(rbundle.getString("STORAGE_OPTIONS_TITLE"));
  }

  /**
   * onCreatePage is called from the wizard manager when a page is created.
   * Implementation creates labels and checkboxes, inserts them 
   * into pages panel and sets up corresponding listeners.
   */
  protected void onCreatePage()
  {
    // Two bundles are needed: rbundle holds this page's strings and ubundle holds the cluster file
    // system strings used when the host is OPS.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // get basic utils bundle
    ResourceBundle               ubundle     = UtilResource.getUtilResource().getStringResource();

    // Retrieve the content panel
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

    // create new GridBagLayout and constraint for content panel
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    // Links the page to its help entry.
    setHelpTopic("storage_options");

    // set layout to content panel
    contentPanel.setLayout(gbl);

    // add page description
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                      rbundle.getString("STORAGE_OPTIONS_DESC"));
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                        0, 1, 1.0, 0.0,
                        new Insets(0, 0, 0, 0));

    {
        // add choice for (cluster) file system and select it by default
    	LWCheckboxGroup storageOptionChkGrBox = new LWCheckboxGroup();
        // The file system box starts selected, and its label depends on isOPS: cluster file system
        // text from the util bundle, otherwise plain file system text from the UI bundle.
        m_fileSystemChkBox = new LWCheckbox((getHost().isOPS() ? 
        			ubundle.getString("CLUSTER_FILE_SYSTEM") :
    				rbundle.getString("FILE_SYSTEM")), storageOptionChkGrBox, true);
        m_fileSystemChkBox.addItemListener(this);
        Layout.AddComponent(m_fileSystemChkBox, contentPanel, gbl, gbc, 
                            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 
                            0, 1, 0.0, 0.0,
                            new Insets(10, 0, 0, 0));
    
        
        // add label for (cluster) FILE_SYSTEM
        ConstrainedMultiLineLabel fileSystemDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
				(getHost().isOPS() ?					
						ubundle.getString("CLUSTER_FILE_SYSTEM_DESC") : 
							rbundle.getString("FILE_SYSTEM_DESC")));					

						// The 20-pixel left inset indents this description under its checkbox; the
						// storage manager description below uses the same inset.
						Layout.AddComponent(fileSystemDesc, contentPanel, gbl, gbc, 
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            0, 1, 0.0, 0.0,
                            new Insets(0, 20, 0, 0));
        
        
        // add choice for OSM 
        m_OSMChkBox = new LWCheckbox(rbundle.getString("ORACLE_STORAGE_MANAGER"), storageOptionChkGrBox, false);
        // Same listener as the file system box; the choice takes effect in itemStateChanged, not
        // in validate.
        m_OSMChkBox.addItemListener(this);
        Layout.AddComponent(m_OSMChkBox, contentPanel, gbl, gbc, 
                            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 
                            0, 1, 0.0, 0.0,
                            new Insets(10, 0, 0, 0));
    
        
        // add label for OSM
        ConstrainedMultiLineLabel OSMConnDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                          rbundle.getString("ORACLE_STORAGE_MANAGER_DESC"));
        Layout.AddComponent(OSMConnDesc, contentPanel, gbl, gbc, 
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            0, 1, 0.0, 0.0,
                            new Insets(0, 20, 0, 0));
        
    }
    
    // fill remaining space
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 
                        GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 
                        -1, -1, 
                        0, 1, 1.0, 1.0,
                        new Insets(0, 0, 0, 0));
  }

  
  /**
   * initializePage is called by the wizard when the pages are set
   * to show themselves. This implementation selects the checkbox
   * matching the current storage type.
   */
  protected void initializePage()
  {
    // get the reference to the wizard
    WizardExt wizard = getWizard();

    // Reset each time the page is shown, so a return to this page makes validate ask for ASM
    // credentials again.
    m_needASMCreds = true;
    
	// rac check
	if (getHost().isOPS()) {
		// check for EE license 
		boolean hasEELicense = getHost().getCommonAttributes().getOracleHomeObject().hasEELicense();
		// On a cluster without an Enterprise Edition license the file system option is disabled
		// and the storage type is forced to STORAGE_MANAGER, so the branch below then selects the
		// storage manager box.
		if (!hasEELicense) {
			m_fileSystemChkBox.setEnabled(false);
			getHost().setStorageType(STORAGE_MANAGER);
		}
	}

    // Storage manager always forces must-finish. The file system choice clears it only when
    // Database Vault is not selected, which matches what itemStateChanged does.
    if(getHost().getStorageType() == STORAGE_MANAGER) {
        m_OSMChkBox.setState(true);
        wizard.setMustFinish(true);
    } else {
        m_fileSystemChkBox.setState(true);
        // If Database Vault is not selected, don't force finish option
        if(!getHost().getDBOptionAttributes().isOptionSelected(StepID.DV)) {
        	wizard.setMustFinish(false);
        }
    }
  }

  /**
   * Validate form data.
   * @return true if validation was successful
   */
  @Override
  public boolean validate()
  {
    // Never changes from true: every failure below returns false directly, so reaching the end
    // means success.
    boolean bRetVal = true;

    Host host = getHost();   
    
    UtilResource ut =  UtilResource.getUtilResource();
    @SuppressWarnings("unused")
	ResourceBundle ubundle =  ut.getStringResource();
    // Message bundle, used here for the OSM_NOT_RUNNING text on clusters.
    ResourceBundle utbundle = ut.getMessageResource();

    // wait cursor
    VtxWindowsUtil.setCursor(3, ((UIHost)host).getTopLevelFrame());
	
	// Each early return below restores the default cursor before returning false; the credentials
	// path resets it before the dialog opens.
	if(host.isOPS())
	{
		// On a cluster, the Oracle base derived from the Oracle home must be writable on every
		// node in the node list, whatever storage type is chosen.
		String strOracleHome = host.getCommonAttributes().getOracleHome();
		String oracleBasePath = OsUtilsBase.getOsUtils().getOracleBase(strOracleHome);
		CommonOPSAttributes opsAtr = host.getCommonAttributes().
												getOPSAttributes();
		String[] dbNodes = opsAtr.getNodeNames();
		ClusterUtils cUtils = ClusterUtils.getInstance();
		if (!cUtils.isOracleBaseWritable(dbNodes, oracleBasePath))
		{
			host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().
				getString("ORA_BASE_IS_NOT_WRITABLE"));

            // default cursor
            VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());

			return false;
		}
	}
	
    // File system needs work only if the control file attributes are still in OSMMode, meaning
    // they were set up for the storage manager and must now be turned back to plain paths.
    if(host.getStorageType() == FILE_SYSTEM) {
      if(host.getStorageAtributes().getControlfileAttributes().OSMMode) {
          String []pathArray = new String[1];
          DBParameter destparam1 = getHost().getInitParamAttributes().
                                 getDBParameter("db_create_file_dest");

          // A value beginning with "+" names a disk group. For example, "+DATA" is replaced with
          // the database area, and that path becomes the single storage path.
          if(destparam1.isInclude() && destparam1.getStringValue() != null && destparam1.getStringValue().startsWith("+")) {
              destparam1.setValue(host.getCommonAttributes().getDatabaseAreaInVars());
              pathArray[0] = destparam1.getStringValue();
          } else {
              // Without a disk-group destination, the datafile folder becomes the single path.
              pathArray[0] = host.getCommonAttributes().getDatafileFolderInVars();
          }
          // Rebuilds the storage attributes for FILE_SYSTEM from that one path, honouring the
          // current OMF mode.
          getHost().getStorageAtributes().updateStorageAttributes(FILE_SYSTEM, getHost().getInitParamAttributes().isOMFMode(), pathArray);

          // clone mode
          if(getHost().isModeSet(128)) {
              // In clone mode the clone attributes get the same path, so they agree with the
              // storage attributes.
              getHost().getCloneAttributes().updateCloneAttributes(FILE_SYSTEM, pathArray[0]);
          }
          
          destparam1 = getHost().getInitParamAttributes().
                          getDBParameter("db_recovery_file_dest");
          // The recovery destination is switched from a disk group to the recovery area the same
          // way, but it does not feed the storage path.
          if(destparam1.isInclude() && destparam1.getStringValue() != null && destparam1.getStringValue().startsWith("+")) {
              destparam1.setValue(host.getCommonAttributes().getRecoveryAreaInVars());
          }
          // Must follow updateStorageAttributes, because control_files is copied from the control
          // file list just rebuilt.
          getHost().getInitParamAttributes().
                          getDBParameter("control_files").setValue(getHost().getStorageAtributes().getControlFiles());
      } 
    }
    else if(host.getStorageType() == STORAGE_MANAGER)
    {
        // The ASM checks run in order (instance reachable, running on all cluster nodes, at least
        // one disk group), and the first failure ends validation.
        ASMUtils utils = ASMUtils.getASMUtils();    // get proper ASMUtils()
        
        // check if ASM is running
        try
		{
            // A failure here shows CAN_NOT_USE_ASM followed by the exception's own message.
            utils.validateASMInstance();  // validate ASM instance
		}
        catch(InstanceAccessException e)
        {
            getHost().getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().
                                                      getString("CAN_NOT_USE_ASM")+"\n\n"+e.getMessage());

            VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());

            return false;
        }
	
	if(host.isOPS())
	{
		HAASMUtils haAsm = null;
		try
		{
			// A construction failure is only traced; the errors from the node check below are what
			// stop the page.
			haAsm = new HAASMUtils(null);
		}
		catch(Exception e)
		{
			Trace.out("Exception while getting HAASMUtils instance"+e);
		}
		CommonOPSAttributes attrs = getHost().getCommonAttributes().getOPSAttributes();
		String[] nodes = attrs.getNodeNames();
		boolean isRunningOnAllNodes = false;
		try
		{
			// Checks ASM across all cluster nodes. A false result shows OSM_NOT_RUNNING, and an
			// HAException or other exception shows its own message; each case fails validation.
			isRunningOnAllNodes = haAsm.isASMRunning(nodes);
			if (!isRunningOnAllNodes)
			{
				host.getMessageHandler().showMessage(utbundle.getString("OSM_NOT_RUNNING"));
				VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());
				return false;
			}
		}
		catch(HAException ha)
		{
			Trace.out(" ASM resource is not running on all nodes "+ ha.getMessage());
			host.getMessageHandler().showMessage(ha.getMessage());
			VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());
			return false;
		}
		catch(Exception e)
		{
			Trace.out("Exception while detecting if ASM is running "+e);
			host.getMessageHandler().showMessage(e.getMessage());
			VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());
			return false;
		}
	}
        
        // With zero disk groups, the CAN_NOT_USE_ASM and NO_DISKGROUPS_FOUND texts are joined into
        // one message.
        if(utils.getNumberOfDiskGroups() == 0) {  // check if there are disk-groups
            getHost().getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().
                                                      getString("CAN_NOT_USE_ASM")+"\n\n"+
                                                      BackendResource.getBackendResource().getMessageResource().
                                                      getString("NO_DISKGROUPS_FOUND"));

            VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());

            return false;
        } else {
            String[] dgArray = new String[1];        // only one disk-group will be used
            // getBestDiskgroup picks the single group, and updateASMStorageAttributes points the
            // storage attributes at it.
            dgArray[0] = utils.getBestDiskgroup();
            getHost().updateASMStorageAttributes(dgArray);
            
            // Check if we need to ask for ASM credentials 
            if(m_needASMCreds && host.getCommonAttributes().isEMConfigSelected()) {
                
                // Shown only while the flag is set and EM configuration is selected. A cancel
                // returns false and leaves the flag set, so the next validate asks again.
                ASMCredentialsDialog creds = new ASMCredentialsDialog(host);
                VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());
                creds.show();

                if(creds.isCancelled()) {
                    return false;
                } else {
                    m_needASMCreds = false;
                }
            }
        }
    }

    // Reached only on success, for either storage type, or when the type matches neither branch.
    VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());    
    // get the reference to the wizard
    WizardExt wizard = getWizard();
    // Every page after the current one is marked to re-initialize; for example, with 8 pages and
    // this page at index 3, pages 4 through 7 are marked.
    int pageCnt = wizard.getPageCount();
    // notify all pages that all the other pages
    // (that are bellow in the pile) needs to be re-initialized
    for (int i=(wizard.getCurrentPageIndex()+1); i<pageCnt; i++)
    {
      ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
    }

    return bRetVal;
  }

  /**
   * notification that one of the items has changed state
   *
   * @param event ItemEvent
   * @see java.awt.event.ItemListener
   */
  public void itemStateChanged(ItemEvent event)
  {
    WizardExt wizard         = getWizard();
    UIResource.getUIResource().getResource();
    getHost().getInitParamAttributes().getDBParameter("db_create_file_dest");

    // The file system branch acts only when the box becomes selected, so an event reporting its
    // deselection changes nothing.
    if(event.getSource() == m_fileSystemChkBox)
    {
        if(m_fileSystemChkBox.getState())
        {
            // If Database Vault is not selected, don't force finish option
            if(!getHost().getDBOptionAttributes().isOptionSelected(StepID.DV)) {
                wizard.setMustFinish(false);
            }
            getHost().setStorageType(FILE_SYSTEM);
        }
    }
    else if(event.getSource() == m_OSMChkBox)
    {
        // Any event from the storage manager box forces must-finish and sets STORAGE_MANAGER,
        // without checking the box's state.
        wizard.setMustFinish(true);

        getHost().setStorageType(STORAGE_MANAGER);

    }
  }

  /**
   * Button press notification handler.
   *
   * @param event action event defining a button press
   */
  public void actionPerformed(ActionEvent event)
  {
  }
}
