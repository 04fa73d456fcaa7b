/*
 * Builds and validates a wizard page where the user names the database and its SID (plus a service
 * name for database type 2) and picks where instances run: on nodes chosen from a list, or in a
 * new or existing server pool. onCreatePage lays out the widgets once. initializePage fills them
 * from the Host attributes and cluster queries. Listener callbacks keep the SID suggestion, panel
 * visibility, enabled controls and the forced local-node selection in step. validate writes the
 * choices into the shared CommonAttributes and CommonOPSAttributes, runs the name, SID, service,
 * pool, listener and node checks, and rebuilds the OPS configuration when the node list or global
 * name has changed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Verifier;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.vtx.VtxWindowsUtil;

// This class will populate the attributes: gdb name, sid, server group name
// and node name. (node names will be added here if running in OPS mode)
// and service name for RACOneNode
public class ServerGroupPage extends DBCAWizardPageExt implements TextListener, ItemListener, ActionListener
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_identification.gif");

  // Adding Textfileds for Server Group Name, Cardinality and Radio button which two control
  // which textfields should be enabled.
  private LWCheckbox m_newSrvGrpChkBox;
  /**
   * Shares one checkbox group with m_newSrvGrpChkBox, so only one of them is on at a time;
   * validate maps existing to server group operation 2 and new to operation 0.
   */
  private LWCheckbox m_existSrvGrpChkBox;
  private LWTextField m_SrvGrpNameEdit;

  private LWTextField m_nameEdit;
  private LWTextField m_sidEdit;
  private LWTextField m_serviceEdit;
  /**
   * Range 1 to 100 is set when built; initializePage overwrites its text with the host node count,
   * and validate parses that text as the new pool's cardinality.
   */
  private SpinnerEditBox m_cardinalityEdit;

  /**
   * Holds one entry per usable server pool, written as "name [maxSize]", or a single placeholder
   * text when none were found.
   */
  private LWList serverGrpList;
  /**
   * Multi-select list of the host's node names in host order; the local node is reselected after
   * every change, so it cannot be left unselected.
   */
  private LWList m_nodeInfo;

  private LWLabel m_serverGroupLabel;
  private LWLabel m_cardinalityLabel;
  private LWLabel m_serverGrpNameLabel;
  private LWLabel m_sidLabel;
  private LWLabel m_serviceLabel;

  /**
   * Receives both sub panels; enableServiceCentricPanel swaps which one is visible and then
   * re-lays out this panel.
   */
  private EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
  private LWComponent serviceCentricPanel = new LWComponent();
  private LWComponent dbTypePanel = new LWComponent();

  /**
   * These two share their own checkbox group, with the database-centric box selected at creation,
   * so exactly one placement mode is active.
   */
  private LWCheckbox m_svcCentricChkBox;
  private LWCheckbox m_dbCentricChkBox;
  private LWLabel m_dbTypeLabel;

  private LWButtonExt m_selectAllButton;
  private LWButtonExt m_deSelectAllButton;

  private String m_localNode;
  private String[] m_nodeNames;
  /**
   * Is still 0 when onCreatePage builds serverGrpList with it; initializePage later sets it to the
   * number of groups returned, counting the ones it skips.
   */
  private int m_numServerPool = 0;

  private int m_numNode = 0;
  /**
   * Index of the local node inside m_nodeInfo, used to force it back into the selection; left at
   * its default of 0 if no host node name matches the local node.
   */
  private int m_localNodeNum;

  private ResourceBundle m_rbundle;

  private ConstrainedMultiLineLabel m_sidDescLabel;
  private ConstrainedMultiLineLabel m_serviceDescLabel;

  /**
   * Global unique name that was in the attributes before the latest rename; initialization clears
   * it to null, onNameChanged fills it, and validate compares it with the new name to decide
   * whether the OPS configuration must be rebuilt.
   */
  private String m_oldGDBName;

  /**
   * The resource bundle is loaded before setLabel because the page title comes from it.
   */
  public ServerGroupPage()
  {
    setImage(this.IMAGE);
    this.m_rbundle = UIResource.getUIResource().getResource();
    setLabel(this.m_rbundle.getString("DB_NAME_PAGE_TITLE"));
  }

  /**
   * Builds every widget once and wires this page as their listener; values are loaded later by
   * initializePage. Node selection widgets go into dbTypePanel, pool widgets into
   * serviceCentricPanel, and the name, SID and service fields sit directly in contentPanel.
   */
  protected void onCreatePage()
  {
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    GridBagLayout dbgbl = new GridBagLayout();
    GridBagConstraints dbgbc = new GridBagConstraints();

    GridBagLayout ssgbl = new GridBagLayout();
    GridBagConstraints ssgbc = new GridBagConstraints();

    setHelpTopic("dbcadb_identification");

    this.contentPanel.setLayout(gbl);
    this.dbTypePanel.setLayout(dbgbl);
    this.serviceCentricPanel.setLayout(ssgbl);

    String dbTypeDesc = "";
    // Database type 2 gets its own description text here and its own node list text further down;
    // any other type uses the general text.
    if( getHost().getDataBaseType() == 2 )
     dbTypeDesc = this.m_rbundle.getString("RAC_ONE_DBTYPE_DESC");
    else
     dbTypeDesc = this.m_rbundle.getString("DBTYPE_DESC");

    ConstrainedMultiLineLabel dbtype_descLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), dbTypeDesc);

    Layout.AddComponent(dbtype_descLabel, this.contentPanel, gbl, gbc, 2, 17, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(0, 0, 0, 10));

    this.m_dbTypeLabel = new LWLabel(this.m_rbundle.getString("SELECT_DB_TYPE"));
    Layout.AddComponent(m_dbTypeLabel,this.contentPanel, gbl, gbc, 2, 18, -1, -1, 1, 1, 0.0D, 0.0D, new Insets(10, 0, 0, 0));

    LWCheckboxGroup dbTypeChkGrBox = new LWCheckboxGroup();

    this.m_dbCentricChkBox = new LWCheckbox(this.m_rbundle.getString("DB_CENTRIC_DATABASE"), dbTypeChkGrBox, true);
    this.m_dbCentricChkBox.addItemListener(this);
    Layout.AddComponent(this.m_dbCentricChkBox, this.contentPanel, gbl, gbc, 0, 18, -1, -1, 1, 1, 0.0D, 0.0D, new Insets(10, 10, 0, 0));

    this.m_svcCentricChkBox = new LWCheckbox(this.m_rbundle.getString("SERVICE_CENTRIC_DATABASE"), dbTypeChkGrBox, false);
    this.m_svcCentricChkBox.addItemListener(this);
    Layout.AddComponent(this.m_svcCentricChkBox, this.contentPanel, gbl, gbc, 0, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 10, 0, 0));

    ConstrainedMultiLineLabel oracleDBInfoLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), this.m_rbundle.getString("GDB_NAME_DESC"));
    Layout.AddComponent(oracleDBInfoLabel, this.contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 10, 0, 0));

    LWLabel dbNameLabel = new LWLabel(this.m_rbundle.getString("GDB_NAME_LABEL"));
    Layout.AddComponent(dbNameLabel, this.contentPanel, gbl, gbc, 2, 10, -1, -1, 1, 1, 0.0D, 0.0D, new Insets(5, 10, 0, 0));

    this.m_nameEdit = new LWTextField();
    dbNameLabel.setLabelFor(this.m_nameEdit);
    Layout.AddComponent(this.m_nameEdit, this.contentPanel, gbl, gbc, 2, 10, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(5, 10, 0, 100));
    this.m_nameEdit.addTextListener(this);
    
    Host host = getHost();

    // Sid
    String sid_label = this.m_rbundle.getString("OPS_SID_LABEL");
    this.m_sidLabel = new LWLabel(sid_label);

    String sid_desc_label = this.m_rbundle.getString("OPS_SID_DESC");
    this.m_sidDescLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), sid_desc_label);
    Layout.AddComponent(this.m_sidDescLabel, this.contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 10, 0, 0));

    Layout.AddComponent(this.m_sidLabel, this.contentPanel, gbl, gbc, 2, 10, -1, -1, 1, 1, 0.0D, 0.0D, new Insets(5, 10, 0, 0));

    // Display width only: 64 columns on Windows, 14 elsewhere; the character limit itself is set
    // later in intializeDBNameTextBox.
    if (OsUtilsBase.isWindows())
     this.m_sidEdit = new LWTextField(64);
    else
     this.m_sidEdit = new LWTextField(14);

    this.m_sidLabel.setLabelFor(this.m_sidEdit);
    Layout.AddComponent(this.m_sidEdit, this.contentPanel, gbl, gbc, 2, 10, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(5, 10, 0, 100));
    this.m_sidEdit.addTextListener(this);
   
   
   //RAC ONE NODE add service name field
   String service_label = this.m_rbundle.getString("SERV_LABEL"); 
   this.m_serviceLabel = new LWLabel(service_label);
   // The service label, description and field start hidden; initializePage shows them only for
   // database type 2.
   this.m_serviceLabel.setVisible(false);	  
   
   String service_desc_label = this.m_rbundle.getString("SERV_DESC_LABEL"); 
   this.m_serviceDescLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), service_desc_label);
   this.m_serviceDescLabel.setVisible(false);	   
   
   Layout.AddComponent(this.m_serviceDescLabel, this.contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 10, 0, 0));
  
   Layout.AddComponent(this.m_serviceLabel, this.contentPanel, gbl, gbc, 2, 10, -1, -1, 1, 1, 0.0D, 0.0D, new Insets(5, 10, 0, 0));
   
   if (OsUtilsBase.isWindows())
     this.m_serviceEdit = new LWTextField(64);
    else
     this.m_serviceEdit = new LWTextField(14);
   
   this.m_serviceLabel.setLabelFor(this.m_serviceEdit);
   this.m_serviceEdit.setVisible(false);
   Layout.AddComponent(this.m_serviceEdit, this.contentPanel, gbl, gbc, 2, 10, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(5, 10, 0, 100));
   this.m_serviceEdit.addTextListener(this);	 
    
    // Read once at page creation and reused by initializePage, itemStateChanged and validate to
    // find and protect the local node.
    this.m_localNode = host.getCommonAttributes().getOPSAttributes().getLocalNodeName();

    // Node Name
    String[] localNode = new String[1];
    localNode[0] = this.m_localNode;

    String nodeListDesc = null;

    if( getHost().getDataBaseType() == 2 )
     nodeListDesc = this.m_rbundle.getString("RAC_ONE_NODE_LIST_PAGE_DESC");
    else
     nodeListDesc = this.m_rbundle.getString("OPS_NODE_LIST_PAGE_DESC");

    // The local node name is passed as the sole format argument, so the description can name the
    // node that will always be included.
    ConstrainedMultiLineLabel nodeListLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), MessageFormat.format(nodeListDesc, (Object[])localNode));
    Layout.AddComponent(nodeListLabel, this.dbTypePanel, dbgbl, dbgbc, 2, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(20, 0, 0, 10));
    // Six visible rows with multiple selection; both action and item events come back to this
    // page.
    this.m_nodeInfo = new LWList(6, true);
    Layout.AddComponent(this.m_nodeInfo, this.dbTypePanel, dbgbl, dbgbc, 1, 14, -1, -1, 10, 16, 2.0D, 1.0D, new Insets(10, 0, 0, 0));
    this.m_nodeInfo.addActionListener(this);
    this.m_nodeInfo.addItemListener(this);

    this.m_selectAllButton = new LWButtonExt(this.m_rbundle.getString("SELECT_ALL_NODES"));
    Layout.AddComponent(this.m_selectAllButton,this.dbTypePanel, dbgbl, dbgbc, 0, 15, -1, -1, 0, 1, 0.0D, 1.0D, new Insets(10, 10, 0, 0));
    this.m_selectAllButton.addActionListener(this);

    this.m_deSelectAllButton = new LWButtonExt(this.m_rbundle.getString("DESELECT_ALL_NODES"));
    Layout.AddComponent(this.m_deSelectAllButton, this.dbTypePanel, dbgbl, dbgbc, 0, 11, -1, -1, 0, 1, 0.0D, 1.0D, new Insets(10, 10, 0, 0));

    this.m_deSelectAllButton.addActionListener(this);

    Layout.AddComponent(this.dbTypePanel, this.contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 0.0D, 1.0D, new Insets(0, 10, 0, 0));

    // Group making "create new pool" and "use existing pool" mutually exclusive, with "create new"
    // selected initially.
    LWCheckboxGroup cbg = new LWCheckboxGroup();
    
    //Server pool master details
    ConstrainedMultiLineLabel srvGrp_descLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), this.m_rbundle.getString("SERVER_POOL_DESC"));
    Layout.AddComponent(srvGrp_descLabel, this.serviceCentricPanel, ssgbl, ssgbc, 2, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 0, 0, 10));
    
    //create new server pool check box
    this.m_newSrvGrpChkBox = new LWCheckbox(this.m_rbundle.getString("CREATE_NEW_SERVER_POOL"), cbg, true);
    m_newSrvGrpChkBox.addItemListener(this);
    Layout.AddComponent(m_newSrvGrpChkBox,this.serviceCentricPanel, ssgbl, ssgbc, 2, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 10, 0, 0));
    
    //server pool name detailes
    this.m_serverGrpNameLabel = new LWLabel(this.m_rbundle.getString("SERVER_POOL_NAME"));
    Layout.AddComponent(this.m_serverGrpNameLabel,this.serviceCentricPanel, ssgbl, ssgbc, 2, 10, -1, -1, 1, 1, 0.0D, 0.0D, new Insets(5, 30, 0, 0));
    
    this.m_SrvGrpNameEdit = new LWTextField(9);
    this.m_serverGrpNameLabel.setLabelFor(this.m_SrvGrpNameEdit);
    Layout.AddComponent(this.m_SrvGrpNameEdit,this.serviceCentricPanel, ssgbl, ssgbc, 2, 17, -1, -1, 0, 1, 1.0D, 0.0D, new Insets(5, 10, 0, 100));
    this.m_SrvGrpNameEdit.addTextListener(this);

    this.m_cardinalityLabel = new LWLabel(this.m_rbundle.getString("CARDINALITY"));
    Layout.AddComponent(this.m_cardinalityLabel,this.serviceCentricPanel, ssgbl, ssgbc, 2, 10, -1, -1, 1, 1, 0.0D, 0.0D, new Insets(5, 30, 0, 0));
    
    this.m_cardinalityEdit = new SpinnerEditBox(1, 100);
    this.m_cardinalityEdit.getEditBox().setColumns(4);
    this.m_cardinalityLabel.setLabelFor(this.m_cardinalityEdit.getEditBox());
    this.m_cardinalityEdit.addTextListener(this);
    Layout.AddComponent(m_cardinalityEdit,this.serviceCentricPanel,ssgbl, ssgbc, 0, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(5, 10, 0, 10));
    
    //use exist server pool check box
    this.m_existSrvGrpChkBox = new LWCheckbox(this.m_rbundle.getString("EXISTING_SERVER_POOL"), cbg, false);
    this.m_existSrvGrpChkBox.addItemListener(this);
    Layout.AddComponent(this.m_existSrvGrpChkBox,this.serviceCentricPanel, ssgbl, ssgbc, 0, 18, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(10, 10, 0, 0));
    
    this.m_serverGroupLabel = new LWLabel(this.m_rbundle.getString("SELECT_SERVER_POOL"));
    Layout.AddComponent(this.m_serverGroupLabel, this.serviceCentricPanel, ssgbl, ssgbc, 0, 11, -1, -1, 1, 1, 0.0D, 0.0D, new Insets(5, 30, 0, 0));
    
    this.serverGrpList = new LWList(this.m_numServerPool, true);
    Layout.AddComponent(this.serverGrpList,this.serviceCentricPanel, ssgbl, ssgbc, 1, 13, -1, -1, 0, 1, 0.0D, 0.0D, new Insets(5, 10, 0, 100));
    this.serverGrpList.addActionListener(this);
    this.serverGrpList.addItemListener(this);
    
    Layout.AddComponent(serviceCentricPanel, this.contentPanel, gbl, gbc, 2, 18, -1, -1, 0, 1, 0.0D, 1.0D, new Insets(0, 10, 0, 0));
  }

  /**
   * Called each time the page is shown; repopulates lists rather than appending, so re-entering
   * the page does not duplicate entries.
   */
  protected void initializePage()
  {
    Host host = getHost();
    
    // Service fields are made visible for type 2 but never hidden again here.
    if( host.getDataBaseType() == 2 )
    {
    	this.m_serviceEdit.setVisible(true);
  	this.m_serviceLabel.setVisible(true);
  	this.m_serviceDescLabel.setVisible(true);
    }
    
    intializeDBNameTextBox();

    Trace.out("Local Node = " + this.m_localNode);
    // Forces database-centric mode on every entry; the enableServiceCentricPanel(false) call at
    // the end makes the visible panel match.
    this.m_dbCentricChkBox.setState(true);

    this.m_nodeNames = host.getNodeNames();

    this.m_numNode = this.m_nodeNames.length;
    // Clears old entries before adding, then selects the entry equal to the local node and
    // remembers its index for later reselection.
    this.m_nodeInfo.removeAll();

    for (int i = 0; i < this.m_numNode; i++)
    {
      Trace.out("initializePage: m_nodeNames[" + i + "]=" + this.m_nodeNames[i]);

      this.m_nodeInfo.addItem(this.m_nodeNames[i]);
      if (this.m_nodeNames[i].equals(this.m_localNode))
      {
        this.m_nodeInfo.select(i);
        this.m_localNodeNum = i;
      }
    }

    List serverGroups = new ArrayList();
    try
    {
      // Any ServerException or NotExistsException from the lookup skips the rest of this block, so
      // only the trace records the failure.
      serverGroups = HAUtils.getInstance().getServerGroups(); //getting all server group info
      Iterator it = serverGroups.iterator();
      this.m_numServerPool = serverGroups.size();
      this.serverGrpList.removeAll();
      while(it.hasNext())
      {
    	ServerGroup sg = (ServerGroup)(it.next());
        String sgName = sg.getUserAssignedName();

        // neglect server group with name 'FREE'
        if (sgName.equalsIgnoreCase("free"))
	  continue;

	// Neglect Legacy server group  
        boolean isLeagcy = HAUtils.getInstance().isLegacyTypeServerGroup(sgName);
        if (!isLeagcy)
        {
          int sgSize = sg.getMaxSize();
          // Only pools that are not named "free" (any case) and not of legacy type are listed,
          // each with its maximum size; for example pool1 with max size 4 shows as "pool1 [4]",
          // which validate later cuts back at the '['.
          this.serverGrpList.addItem(sg.getUserAssignedName() + " ["+sgSize+"]"); //populating dialog
        }
      }

    }
    catch (ServerException servEx)
    {
      Trace.out("Failed to intialize ServerGroupPage");
      Trace.out(servEx.getMessage());
    }
    catch (NotExistsException notExistEx)
    {
      Trace.out("Failed to intialize ServerGroupPage");
      Trace.out(notExistEx.getMessage());
    }

    // With nothing listed, a message line fills the list and the existing-pool choice is disabled,
    // leaving "create new" as the only pool option.
    if (this.serverGrpList.getItemCount() == 0)
    {
      this.serverGrpList.addItem(this.m_rbundle.getString("NO_SERVER_POOL_FOUND"));
      this.m_existSrvGrpChkBox.setEnabled(false);
    }

    // Default cardinality equals the node count; three nodes give "3".
    String strNodeNumber = new Integer (getHost().getNodeNames().length).toString();
    this.m_cardinalityEdit.getEditBox().setText(strNodeNumber);
    
    // Enable states are set before the panel swap so the hidden pool panel already matches the
    // selected radio when it is shown.
    enableServiceCentricItem();
    enableServiceCentricPanel(false);
    
  }

  /**
   * SID limit is 8 characters when the host is OPS and 12 otherwise, on Windows and elsewhere
   * alike; the limit is set before any text so the SID suggestion in textValueChanged can rely on
   * it.
   */
  private void intializeDBNameTextBox()
  {
    Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();

    if (OsUtilsBase.isWindows())
    {
      if (host.isOPS())
        this.m_sidEdit.setMaximumChars(8);
      else
        this.m_sidEdit.setMaximumChars(12);
    }
    else if (host.isOPS())
      this.m_sidEdit.setMaximumChars(8);
    else
      this.m_sidEdit.setMaximumChars(12);

    this.m_sidEdit.setText(comnAttr.getSID());

    this.m_nameEdit.setText(comnAttr.getGlobalDBUniqueName());

    // Cleared so the next onNameChanged call records the name actually stored before the user's
    // edit.
    this.m_oldGDBName = null;

    setInitialFocus(this.m_nameEdit);
  }

  /**
   * Takes the trimmed name up to the first dot: "orcl.example.com" gives "orcl", "orcl" stays
   * "orcl", and ".abc" gives an empty string.
   */
  private String getDBNamefromDBEdit()
  {
     String dbName = "";
     String gdbName = m_nameEdit.getText().trim();
     
     int index = gdbName.indexOf(".");     
     
     if(index > -1)
      dbName = gdbName.substring(0, index);
     else
      dbName = gdbName;
     
     return dbName;
     
  }

  /**
   * Copies the SID field into the common attributes, and for OPS also into the OPS attributes as
   * the SID prefix, so both views stay equal.
   */
  private void onSidChanged()
  {
    CommonAttributes comnAttr = getHost().getCommonAttributes();

    String sidPrefix = this.m_sidEdit.getText();
    comnAttr.setSID(sidPrefix);
    if (comnAttr.isOPS())
      comnAttr.getOPSAttributes().setSidPrefix(sidPrefix);
  }

  /**
   * Stores the service name only for database type 2; other types leave the OPS attributes
   * untouched.
   */
  private void onServChanged()
  {
    if (getHost().getDataBaseType() == 2)
    {
      CommonAttributes comnAttr = getHost().getCommonAttributes();
      String servName = this.m_serviceEdit.getText();
      comnAttr.getOPSAttributes().setRACOneServiceName(servName);
    }
  }

  /**
   * Only edits to the name field change anything: each keystroke rewrites the SID field with a
   * suggestion derived from the database name.
   */
  public void textValueChanged(TextEvent e)
  {
    Object source = e.getSource();
    String dbName = "";

    if (source == this.m_nameEdit)
    {
    	StringBuffer suggSID = new StringBuffer();
    	dbName = getDBNamefromDBEdit();
        String sid = this.m_sidEdit.getText().trim();
       
        int len = dbName.length();
        
        // Cuts the name to the SID limit before filtering; with limit 8, "my-db_77" (8 chars, 8+1
        // > 8) keeps all 8 characters, and filtering below gives "mydb77".
        if ((len+1) > this.m_sidEdit.getMaximumChars())
            sid = dbName.substring(0,this.m_sidEdit.getMaximumChars());
    	  else
            sid = dbName;
        
        // Drops every character that is not a letter or digit, so the suggestion can be shorter
        // than the limit.
        for (int i = 0; i < sid.length(); i++) 
        {                             	  
           if(Character.isLetterOrDigit(sid.charAt(i)))
        	   suggSID.append(sid.charAt(i));            
        }
    	
        sid = suggSID.toString();
    	  
    	// This setText raises a text event whose source is the SID field, which this method
    	// ignores, so the update does not loop.
    	this.m_sidEdit.setText(sid);
    }
    
  }

  /**
   * Shows the pool panel and hides the node list and SID widgets when enable is true, and the
   * reverse when false; the SID is then derived from the name in validate.
   */
  private void enableServiceCentricPanel(boolean enable) {

	this.dbTypePanel.setVisible(!enable);
	this.m_sidLabel.setVisible(!enable);
	this.m_sidEdit.setVisible(!enable);
	this.m_sidDescLabel.setVisible(!enable);
	this.serviceCentricPanel.setVisible(enable);

	this.contentPanel.validate();
  }

  /**
   * Enables only the widgets of the selected pool option: the pool list for "existing", the name
   * and cardinality fields for "new".
   */
  private void enableServiceCentricItem()
  {
    this.serverGrpList.setEnabled(this.m_existSrvGrpChkBox.getState());
    this.m_serverGroupLabel.setEnabled(this.m_existSrvGrpChkBox.getState());
    this.m_SrvGrpNameEdit.setEnabled(this.m_newSrvGrpChkBox.getState());
    this.m_cardinalityEdit.setEnabled(this.m_newSrvGrpChkBox.getState());
    this.m_cardinalityLabel.setEnabled(this.m_newSrvGrpChkBox.getState());
    this.m_serverGrpNameLabel.setEnabled(this.m_newSrvGrpChkBox.getState());
  }

  /**
   * Returns false when the query throws a ServerException, after tracing it, so a failed lookup
   * reads as "does not exist".
   */
  private boolean isServerGroupExist(String name)
  {
    boolean isExist = false;

    try
    {
      isExist = HAUtils.getInstance().isServerGroupExist(name);
    }
    catch (ServerException servEx)
    {
      Trace.out("ServerException during servergroup existence check");
      Trace.out(servEx.getMessage());
      Trace.out(servEx);
    }
    return isExist;
  }

  /**
   * Always allows going back; nothing on this page is undone.
   */
  public boolean doPrevious()
  {
    return true;
  }

  public void itemStateChanged(ItemEvent event)
  {
    Trace.out("In itemStateChanged Function");
    // disable the ability to unselect the local node
    if (event.getSource() == this.m_nodeInfo)
      ((LWList)event.getSource()).select(this.m_localNodeNum);

    // Panels switch only on the box that became selected; the event for the other box of the group
    // turning off fails the getState test and is ignored.
    if( event.getSource() == this.m_dbCentricChkBox && this.m_dbCentricChkBox.getState() )
      enableServiceCentricPanel(false);

    if( event.getSource() == this.m_svcCentricChkBox && this.m_svcCentricChkBox.getState() )
    {
      enableServiceCentricPanel(true);
    }

    if( event.getSource() == this.m_newSrvGrpChkBox ) 
    {
      enableServiceCentricItem();
    }
    else if( event.getSource() == this.m_existSrvGrpChkBox ) 
    {
      enableServiceCentricItem();
    }
  }

  /**
   * Select-all walks every node index; deselect-all clears the list and then reselects the local
   * node so it stays included.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == this.m_selectAllButton)
    {
      for (int i = 0; i < this.m_nodeNames.length; i++)
        this.m_nodeInfo.select(i);
    }
    else if (e.getSource() == this.m_deSelectAllButton)
    {
      this.m_nodeInfo.deselectAll();
      this.m_nodeInfo.select(this.m_localNodeNum);
    }
  }
  
  /**
   * Builds the SID prefix for the service-centric path with a fixed limit of 8 on every platform;
   * "salesdb01" (9 chars) becomes "salesdb0", and "sales_db01" becomes "sales_db" then "salesdb".
   */
  private String getSIDforServiceCentricDB(String dbName)
  {
    String sid = "";
	
    StringBuffer suggSID = new StringBuffer();

    int len = dbName.length();
    int sidMaxLength = 0;

    if (OsUtilsBase.isWindows())
        sidMaxLength = 8;
    else
        sidMaxLength = 8;

    if ((len+1) > sidMaxLength)
      sid = dbName.substring(0,sidMaxLength);
    else
      sid = dbName;

    for (int i = 0; i < sid.length(); i++) 
    {                             	  
      if(Character.isLetterOrDigit(sid.charAt(i)))
        suggSID.append(sid.charAt(i));            
    }
    
    sid = suggSID.toString();
    return sid;
  }


  /**
   * Order matters: the previous global name is saved before setGDBName overwrites it, and the SID
   * and service are pushed after the name so they are stored with the new name in place.
   */
  private void onNameChanged()
  {
    Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();

    this.m_oldGDBName = comnAttr.getGlobalDBUniqueName();
    Trace.out("m_oldGDBName = " + this.m_oldGDBName);

    comnAttr.setGDBName(this.m_nameEdit.getText());
    host.setTemplateName(comnAttr.getDBUniqueName());

     onSidChanged();
     
   //RAC ONE NODE set the RAC One Service name    
     onServChanged();
  }

  //Service Name verification
  private boolean validateServiceName()
  {
     // Skips the check for any type other than 2; otherwise stores the field's service name first,
     // because the verifier reads it from the attributes, and shows the verifier's message when
     // one is returned.
     UIHost host = (UIHost)getHost();
     
     if ( host.getDataBaseType() != 2 )
      return true;
     
     host.getCommonAttributes().getOPSAttributes().setRACOneServiceName(this.m_serviceEdit.getText());
     
     Verifier verifier = host.getVerifier();
     
     String msg = verifier.getServiceNameError();
     // error detected
     if(msg != null)
     {      
       host.getMessageHandler().showMessage(msg);
       return false;
     } 
     else
      return true;
  }
  
  /**
   * Checks the name is not blank, stores name, service and SID, and runs the verifier; on success
   * in OPS mode it also drops the configuration built under the old name and sets up the VIP
   * pages. Returns false after showing a message when a check fails.
   */
  private boolean validateDBNameandSID()
  {
    UIHost host = (UIHost)getHost();
    
    if((this.m_nameEdit.getText() == null) || (this.m_nameEdit.getText().trim().length() == 0))
    {
       ResourceBundle brbundle = BackendResource.getBackendResource().getMessageResource();
       host.getMessageHandler().showMessage(brbundle.getString("DB_NAME_LENGTH"));
       return false;
     }

    CommonAttributes comnAttr = getHost().getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

    // The wait cursor set here is restored after the verifier checks, before the OPS handling
    // below.
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, host.getTopLevelFrame());

    onNameChanged();

    boolean bStatus = true;
    Verifier verifier = host.getVerifier();
    
    onServChanged();

    // Database-centric mode validates the SID typed by the user; service-centric mode ignores the
    // SID field and derives the prefix from the database name instead.
    if(this.m_dbCentricChkBox.getState())
    {
      onSidChanged();
      bStatus = verifier.validate(3L);
    }
    else
    {	
      String sidPrefix = getSIDforServiceCentricDB(getDBNamefromDBEdit());
      
      Trace.out("sidPrefix : "+sidPrefix);

      comnAttr.setSID(sidPrefix);
      opsAttr.setSidPrefix(sidPrefix);
      
      // Name and domain errors are collected into one message so both are reported in a single
      // dialog before SID uniqueness is checked.
      StringBuffer msgs = new StringBuffer();
      String err = verifier.getDbNameError();
      if( err != null )
        msgs.append(err);
      err = verifier.getDbDomainError();
      if( err != null )
        msgs.append(err);
      if( msgs.length() != 0 )
      {
        host.getMessageHandler().showMessage(msgs.toString());
        bStatus = false;
      }

      // Validate SID
      if(bStatus)
      {
         err = verifier.validateSIDUniquness();
         if(err != null)
         {
           host.getMessageHandler().showMessage(err);
           bStatus = false;
         }
      }
    }

    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
    
    // db name and sid is valid
    if (bStatus && comnAttr.isOPS())
    {
      Trace.out("DatabaseNamePage->validate: calling createOPSConfiguration");
      // Only when a non-blank old name was recorded: the old name is put back just long enough for
      // destroyOPSConfiguration to remove the configuration built under it, then the new name is
      // restored.
      if ((this.m_oldGDBName != null) && (this.m_oldGDBName.trim().length() > 0))
      {
        String newGDBName = comnAttr.getGlobalDBUniqueName();
        Trace.out("m_oldGDBName = " + this.m_oldGDBName + " newGDBName = " + newGDBName);

        comnAttr.setGDBName(this.m_oldGDBName);
        host.destroyOPSConfiguration();
        comnAttr.setGDBName(newGDBName);

        // We have renamed. So update Server Group Names
        if (host.getServerGroupOperation() == 1)
        {
          // For operation 1, which validate sets for database-centric mode, the single server
          // group name becomes the new global unique name, replacing the "Generic" name set
          // earlier.
          String[] servGrps = new String[1];
          servGrps[0] = comnAttr.getGlobalDBUniqueName();
          opsAttr.setServerGroupNames(servGrps);
        }
      }
       // VIP Check for Instance Node Names
      if (host.isOPS() && host.isDBCreationMode())
      {
        // Boolean.getBoolean reads a JVM system property; when it is true, a privileged user
        // decides whether the VIP pages are shown by isIPsReqdFromUser, and a UtilException shows
        // its message and hides them.
        if(Boolean.getBoolean("ASSISTANTS.PRIV_MODE"))
        {
          try
          {
            if(host.getClusterUtils().isPrivilegedUser())
            {
              if(!host.isIPsReqdFromUser())
                getWizard().disablePages(DBCAWizard.VIP_PAGES);
              else
                getWizard().enablePages(DBCAWizard.VIP_PAGES);
              }
          }
          catch(UtilException e)
          {
            host.getMessageHandler().showMessage(e.getMessage());
            getWizard().disablePages(DBCAWizard.VIP_PAGES);
          }
        }
        else //If DBCA Is run as non-previleged user,ask user for VIP.
          {
            // Without that property the VIP addresses are validated here; a failure makes the page
            // invalid, and success hides the VIP pages.
            if(!(host.validateVIPs(UIResource.getUIResource().getResource().getString("DB_CREATE_OPERATION"))))
            {
              bStatus = false;
            }
            else
            getWizard().disablePages(DBCAWizard.VIP_PAGES);
          }

          
      }
    }
    
    // Only a failed non-OPS validation sets must-finish on the wizard.
    if(!bStatus && !comnAttr.isOPS())
    {  
     getWizard().setMustFinish(true);
    }    
    return bStatus;
  
  }

  /**
   * A missing SCAN listener or an exception is shown and fails the page; a listener that exists
   * but is not running only warns, failing when the dialog returns 5.
   */
  public boolean validateScanListener()
  {
    UIHost host = (UIHost)getHost();
    ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
    HAUtils haUtils = HAUtils.getInstance();

    try
    {
      if (!haUtils.isScanListenerExist())
      {
        host.getMessageHandler().showMessage(bResourBundle.getString("SCAN_LSNR_NOT_COFG"));
        return false;
      }
      else if (!haUtils.isScanListenerRunning())
      {
        if (host.getMessageHandler().showMessage(bResourBundle.getString("SCAN_LISTENER_NOT_RUNNING_WARNING"),
          1, 3, 5) == 5)
          return false;
      }
    }
    catch (SoftwareModuleException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
      host.getMessageHandler().showMessage(e.getMessage());
      return false;
    }
    return true;
  }

  public boolean validateDefaultListener()
  {
    UIHost host = (UIHost)getHost();

    ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
    HAUtils haUtils = HAUtils.getInstance();

    boolean defLsnrConfigured = false;

    try
    {
      // An exception from the configuration check is only traced and treated as "not configured",
      // so the error message below is shown and the page fails.
      if (haUtils.isDefaultListenerConfiguredInCRSHome())
        defLsnrConfigured = true;
    }
    catch (SoftwareModuleException e)
    {
      Trace.out(e.getMessage());
      Trace.out(e);
    }

    if (!defLsnrConfigured)
    {
      host.getMessageHandler().showMessage(bResourBundle.getString("DEFAULT_LSNR_NOT_COFG"));
      return false;
    }

    String[] nodeList = host.getCommonAttributes().getOPSAttributes().getNodeNames();

    // Lists the nodes from the OPS attributes where the default listener is not running; the
    // warning shows that list and the database unique name, and returns false when the dialog
    // answer is 5.
    List<String> failedNode = haUtils.isDefaultListenerRunning(nodeList);

    if (failedNode.size() > 0)
    {
      String[] args = new String[2];
      args[0] = failedNode.toString();
      args[1] = getHost().getCommonAttributes().getDBUniqueName();
      if (host.getMessageHandler().showMessage(MessageFormat.format(bResourBundle.getString( "DEFAULT_LSNR_NOT_RUNNING_ON_NODES" ), (Object[])args),
        1, 3, 5) == 5)
        return false;
    }
    return true;
  }

  //Verify Accessibilaity of nodes
  private boolean verifyAccessibleNodes(List accessibleNode, String[] installedList)
  {
    // Compares names ignoring case; with installed nodes n1, n2, n3 and accessible N1, n2, only n3
    // is reported. No unreachable node, or an answer other than 5 to the warning, returns true.
    UIHost host = (UIHost)getHost();

    // get the notAccessible node
    List<String> notAccessibleNodes = new ArrayList<String>();
    for (String nodeName : installedList)
    {
      if (!CommonUtils.isListContainsNodeIgnoreCase(accessibleNode, nodeName))
        notAccessibleNodes.add(nodeName);
    }

    if (notAccessibleNodes.size() > 0)
    {
      ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
      String wrngMsg = null;

      // Windows and other platforms use different message texts, each given the unreachable node
      // list as its argument.
      if (OsUtilsBase.isWindows())
      {
        wrngMsg = MessageFormat.format(bResourBundle.getString("WINDOWS_NODE_NOT_ACCESSIBLE"), (Object)notAccessibleNodes);
        Trace.out("Showing windows specific accessibility warning msg");
      }
      else
      {
        wrngMsg = MessageFormat.format(bResourBundle.getString("NODE_NOT_ACCESSIBLE"), (Object)notAccessibleNodes);
        Trace.out("Showing linux specific accessibility warning msg");
      }

      if (host.getMessageHandler().showMessage(wrngMsg, 1, 3, 5) == 5)
      {
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
        return false;
      }
    }
    return true;
  }

  // Verify whether the selected server pool has atleast 2 instances or not
  private boolean verifyInstanceFailProofForRACOne()
  {
    // Warns when the chosen placement could leave a type 2 database with only one possible
    // instance; other types pass at once. A dialog answer of 5 makes it return false, and the
    // cursor is reset on every path after the type check.
    UIHost host = (UIHost)getHost();

    if ( host.getDataBaseType() != 2 )
      return true;
    
    CommonAttributes comnAttr = getHost().getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

    HAUtils haUtils = HAUtils.getInstance();

    int operation = host.getServerGroupOperation();
   
    boolean breturn = true;
    ResourceBundle utbundle = UtilResource.getUtilResource().getMessageResource();
    ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();


    // Branches on the server group operation that validate stored: 2 for existing pools, 0 for a
    // new pool, and anything else for the node-list mode.
    switch (operation)
    {
    case 2:
      String[] sgNames = opsAttr.getServerGroupNames();
      try
      {
        // A combined cardinality of 1 or less across the selected pools triggers the warning; a
        // ServerException is only traced and the check passes.
        int totalCardinality = haUtils.getCollectiveCardinality(sgNames);
        if (totalCardinality <= 1)
        {
          String wrngMsg = bResourBundle.getString("CARDILALITY_LESS_THAN_ONE");
          wrngMsg += bResourBundle.getString("POLICY_DB_INST_FAIL_WARN")
            + utbundle.getString("CONTINUE_CONFIRM");
          if (host.getMessageHandler().showMessage(wrngMsg,
            1, 3, 5) == 5)
            breturn = false;
        }
      }
      catch (ServerException e)
      {
        Trace.out(e.getMessage());
      }
      break;

    case 0:
      // Uses the cardinality validate stored for the new pool, so an entry of 1 produces the
      // warning.
      int iCardinality = opsAttr.getCardinality();
      if (iCardinality <= 1)
      {
        String wrngMsg = bResourBundle.getString("POLICY_DB_INST_FAIL_WARN")
          + utbundle.getString("CONTINUE_CONFIRM");
        if (host.getMessageHandler().showMessage(wrngMsg,
          1, 3, 5) == 5)
          breturn = false;
      }
      break;

    default:
      // In node-list mode the warning appears only when exactly one node was selected.
      String[] nodes = opsAttr.getNodeNames();
      if (nodes.length == 1)
      {
        String wrngMsg = bResourBundle.getString("ADMIN_DB_INST_FAIL_WARN")
          + utbundle.getString("CONTINUE_CONFIRM");
        if (host.getMessageHandler().showMessage(wrngMsg,
          1, 3, 5) == 5)
          breturn = false;
      }
      break;
    }

    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
    return breturn;
  }

  /**
   * Writes the page's choices into the attributes, then runs the later checks in turn, restoring
   * the cursor and returning false on most failures. Accessible nodes are fetched first because
   * both placement modes compare against them. Ends by rebuilding the OPS configuration when
   * needed.
   */
  @Override
  public boolean validate()
  {
    UIHost host = (UIHost)getHost();
    ResourceBundle bResourBundle = BackendResource.getBackendResource().getMessageResource();
    HAUtils haUtils = HAUtils.getInstance();

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, host.getTopLevelFrame());

    CommonAttributes comnAttr = getHost().getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();

    boolean bStatus = true;

    Trace.out("m_existSrvGrpChkBox  "+m_existSrvGrpChkBox.getState());

    // Starts as service-centric and is flipped to database-centric only in the node-list branch.
    host.setIsDBCentric(false);
    
    //get cluster accessible nodes
    String[] accessibleNode = null;
    List<String> accessibleNodeList = new ArrayList<String>();
    try
    {
      // A ClusterException here shows its message and ends validation before any attribute is
      // changed.
      accessibleNode = haUtils.getAccessibleNodes();
      for(int i=0; i< accessibleNode.length; i++)
      {
        Trace.out("accessible nodes["+i+"]= "+accessibleNode[i]);
        accessibleNodeList.add(accessibleNode[i]);
      }
    }
    catch (ClusterException e)
    {
      Trace.out(e.getMessage());
      host.getMessageHandler().showMessage(e.getMessage());
      return false;
    }

    // Service-centric path: records the pool operation and names, then targets every accessible
    // node instead of a user selection.
    if(this.m_svcCentricChkBox.getState())
    {
      Trace.out("Setting nodename for service-centric db");

      if(this.m_existSrvGrpChkBox.getState()) //Use Existing Server Group
      {
        host.setServerGroupOperation(2);
        Trace.out("ServerGroup : "+this.serverGrpList.getSelectedItem());

        String[] selectedSrvGrps = this.serverGrpList.getSelectedItems();

        if( selectedSrvGrps == null || selectedSrvGrps.length == 0)
        {
          host.getMessageHandler().showMessage(bResourBundle.getString("SELSECT_SERVERPOOL"));
          VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
          return false;
        }

        // Each entry is cut at '[' to drop the size suffix added by initializePage; "pool1 [4]"
        // yields "pool1", and an entry without a bracket is used whole.
        String[] sgNames = new String[selectedSrvGrps.length];

        int iCount = 0;
        for (String sgName : selectedSrvGrps)
        {
          String actualSGName = null;
          if (sgName.contains("["))
            actualSGName = sgName.substring(0, sgName.indexOf("[")).trim();
          else
            actualSGName = sgName;

          Trace.out("Servergroup " + actualSGName + " selected");
          sgNames[iCount++] = actualSGName;
        }

        opsAttr.setServerGroupNames(sgNames);

      }
      else if(this.m_newSrvGrpChkBox.getState()) //Create New Server Group
      {
        host.setServerGroupOperation(0);
        Trace.out("ServerGroup : "+this.m_SrvGrpNameEdit.getText());

        String srvGrpName = this.m_SrvGrpNameEdit.getText();
        if((srvGrpName == null) || (srvGrpName.trim().equals("")))
        {
          host.getMessageHandler().showMessage(bResourBundle.getString("INVALID_SP_NAME"));
          VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
          return false;
        }

        // The new pool name must be letters and digits only; one other character, such as a space
        // or underscore, rejects it.
        for (int i = 0; i < srvGrpName.length(); i++)
        {
          char ch = srvGrpName.charAt(i);
          if(!(Character.isLetterOrDigit(ch)))
          {
            host.getMessageHandler().showMessage(bResourBundle.getString("SP_NAME_VALID_CHAR"));
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
            return false;
          }
        }

        // The existence lookup is only traced; an existing pool of that name does not stop
        // validation here.
        Trace.out("Server Group "+ srvGrpName +" exist "+ isServerGroupExist(srvGrpName));

        String[] srvGrps = new String[1];
        srvGrps[0] = this.m_SrvGrpNameEdit.getText().trim();
        opsAttr.setServerGroupNames(srvGrps);

        // A non-numeric or below-1 cardinality is reported and marks the page invalid, but the
        // value, 0 on a parse failure, is still stored and the accessibility check below still
        // runs.
        String cardinality = this.m_cardinalityEdit.getEditBox().getText();
        int iCardinality = 0;
        try
        {
          iCardinality = Integer.parseInt(cardinality);
          Trace.out("cardinality : "+iCardinality);
        }
        catch(NumberFormatException nfe)
        {
          host.getMessageHandler().showMessage(bResourBundle.getString("CARDINALITY_ONLY_NUMBERS_ALLOWED"));
          bStatus = false;
        }

        if(bStatus && iCardinality < 1)
        {
          host.getMessageHandler().showMessage(bResourBundle.getString("CARDINALITY_LESS_THEN_ONE"));
          bStatus = false;
        }
        opsAttr.setCardinality(iCardinality);
      }

      // Verify node accessibility
      if(!verifyAccessibleNodes(accessibleNodeList, host.getNodeNames()))
        return false;

      // Service-centric databases use all accessible nodes, so the node list selection plays no
      // part here.
      opsAttr.setNodeNames(accessibleNode);
    }
    else
    {
      // Node-list path: records the "Generic" group with operation 1 and uses the selected nodes,
      // which always include the local node.
      host.setIsDBCentric(true);

      //It is DB Centric Set ServerGroup as Generic
      Trace.out("ServerGroup : legacy");

      String[] srvGrps = {"Generic"};
      opsAttr.setServerGroupNames(srvGrps);
      host.setServerGroupOperation(1);      

      String[] nodes = this.m_nodeInfo.getSelectedItems();
      for(int i=0; i< nodes.length; i++)
      {
       Trace.out("Selected nodes["+i+"]= "+nodes[i]);
      }      

      // Verify node accessibility
      if(!verifyAccessibleNodes(accessibleNodeList, nodes))
       return false;

      String[] prevNodes = opsAttr.getNodeNames();

      // When the node count differs from the stored list, the existing OPS configuration is
      // dropped and the change flag set, so the rebuild at the end of validate runs.
      if((prevNodes != null) && (prevNodes.length != nodes.length))
      {
        host.destroyOPSConfiguration();
        opsAttr.setNodeListChanged(true);
      }

     opsAttr.setNodeNames(nodes);     

     Trace.out("m_localNodeNum = " + this.m_localNodeNum);
    
     // The list keeps host order, so the local node is first only when the host lists it first;
     // otherwise the host is asked to update its node list.
     if( m_localNode != null) 
     {
      // NODE_LIST change, local node not the first node in list
      if (!nodes[0].equals(this.m_localNode)) 
       host.updateNodeList();
     }
    

    // When validateShared returns false, user equivalence is checked across the selected nodes,
    // and a ClusterException marks the page invalid.
    if (!host.validateShared()) {
        try {
            OsUtilsBaseOPS.getOsUtilsOPS().validateUserEquivalence(nodes);
        } catch (ClusterException e1) {
            Trace.out(e1);
            host.getMessageHandler().showMessage(e1.getMessage());
            bStatus = false;
        }
    }
    }
    
    // Validate Name and SID
    if (bStatus)
    {
      Trace.out("validating db name ");
      // Name and SID checks run only if everything above passed, since they write the name into
      // the attributes and may destroy the old configuration.
      bStatus = validateDBNameandSID();
    }
    
    // validate service name
    if( bStatus )
      bStatus = validateServiceName();

    // Server pool validation by the verifier runs after the name is stored, because pool names may
    // depend on it.
    if (bStatus && !host.getVerifier().validateServerPools())
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
      return false;
    }

    // In database-centric mode a server pool already named like the database unique name is
    // rejected.
    if(bStatus && this.m_dbCentricChkBox.getState() && isServerGroupExist(comnAttr.getDBUniqueName()))
    {
      String[] args = new String[1];
      args[0] = comnAttr.getDBUniqueName();
      host.getMessageHandler().showMessage(MessageFormat.format(bResourBundle.getString("SP_AS_DBNAME_EXIST"),args[0]));
      bStatus = false;
    }

    if (!bStatus)
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
      return false;
    }

    // SCAN Listener Validation
    if (!validateScanListener())
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
      return false;
    }

    // Default Listener validation
    if (!validateDefaultListener())
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
      return false;
    }
    /**
     * Verify Instance failure prrof capability for selected serverpool
     */
    if(!verifyInstanceFailProofForRACOne())
    {
      // The RAC One check resets the cursor itself, so no reset is needed here.
      return false;
    }	      

    Trace.out("DatabaseNamePage: m_oldGDBName=" + this.m_oldGDBName);
    Trace.out("DatabaseNamePage: newGDBName=" + comnAttr.getGlobalDBUniqueName());
    Trace.out("GDBName : "+comnAttr.getGDBName());
    Trace.out("getGlobalDBUniqueName : "+comnAttr.getGlobalDBUniqueName());
    Trace.out("getDBUniqueName "+comnAttr.getDBUniqueName());
    Trace.out("getDBName "+comnAttr.getDBName());
    Trace.out("getDBDomain "+comnAttr.getDBDomain());
    Trace.out("sidPrifix "+comnAttr.getSID());

    // Rebuilds when the node list changed, no old name was recorded, no instance names exist yet,
    // or the name differs from the recorded one; otherwise the existing configuration is kept.
    if (opsAttr.isNodeListChanged() ||
      this.m_oldGDBName == null ||
      opsAttr.getInstanceNames() == null ||
      opsAttr.getInstanceNames().length == 0 ||
      !this.m_oldGDBName.equals(comnAttr.getGlobalDBUniqueName()))
    {
      host.createOPSConfiguration();
      // Duplicate instance parameters are cleared right after the rebuild, using the new instance
      // names, SID and unique name, and the change flag is reset so a later pass does not rebuild
      // again.
      host.getInitParamAttributes().removeDuplicateOPSParams(comnAttr.getOPSAttributes().getInstanceNames(), comnAttr.getSID(), comnAttr.getDBUniqueName());
      opsAttr.setNodeListChanged(false);
    }

    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
    return bStatus;
  }

  /**
   * Assumes the page's parent container is a WizardExt; the cast fails otherwise.
   */
  @Override
  public WizardExt getWizard()
  {
    return (WizardExt)getParent();
  }

  /**
   * Shows the page standalone in an 800 by 600 frame; command line arguments are handed to
   * CommandLineArguments first, and onCreatePage runs before initializePage because the latter
   * fills widgets the former builds.
   */
  public static void main(String[] args)
  {
    Frame fr = new Frame();
    new CommandLineArguments(args);

    try
    {
      ServerGroupPage page = new ServerGroupPage();

      page.onCreatePage();
      fr.add(page.getContent());
      fr.setSize(800, 600);
      page.initializePage();
      fr.setVisible(true);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
