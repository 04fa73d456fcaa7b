/*
 * A cluster-database wizard page for adding an instance: it shows a description naming the
 * database unique name, a text field prefilled with a generated instance name, and a single-select
 * list of available nodes. onCreatePage builds the layout; initializePage refills the node list,
 * preselects a node and records it as the modified node name in the OPS attributes; onSetActive
 * rewrites the description text. itemStateChanged keeps the modified node name in step with the
 * list selection. validate checks the name, node, user equivalence, memory, VIPs and daemons, then
 * creates or rebuilds the OPS configuration and remembers the instance name it used.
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
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/* $ classname           OPSInstanceAddPage


Description: A wizard page responsible for displaying instance name

 */
public class OPSInstanceAddPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{

  /**
   * Page image, loaded as a resource relative to this class and passed to setImage in the
   * constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(),
                                                                "images/database_connection_options.gif");

  protected LWCheckbox m_createRadio;

  protected LWCheckbox m_deleteRadio;

  protected LWCheckboxGroup m_operationsGroup = new LWCheckboxGroup();

  protected GridBagLayout gbl;

  protected GridBagConstraints gbc;

  protected EwtComponent contentPanel;

  /**
   * Instance name field: filled with the generated default in initializePage and read back by
   * validate.
   */
  private LWTextField m_instanceField;
  /**
   * Node list, filled from the available node names in initializePage and kept in the same order
   * as m_nodeNames.
   */
  private LWList      m_nodeInfo;

  private String         m_newInstanceName     = null;
  private String         m_defaultInstanceName = null;
  /**
   * Stays 0 until initializePage sets it to the length of the node name array.
   */
  private int            m_numNode             = 0;
  private String[]       m_nodeNames;
  private String         m_databaseName;
  private ResourceBundle m_rbundle             = UIResource.getUIResource().getResource();

  private ConstrainedMultiLineLabel m_addInstanceLabel;
  /**
   * Instance name the OPS configuration was last built with in validate; null until the first pass
   * that reaches configuration creation.
   */
  private String                    m_oldInstanceName;
  /**
   * Holds the modified node name from before the latest list change; reset to null each time
   * initializePage runs.
   */
  private String                    m_oldNodeName;

  public OPSInstanceAddPage()
  {
    // set the title and image for this page
    setLabel(m_rbundle.getString("OPS_INSTANCE_ADD_PAGE_TITLE"));
    setImage(IMAGE);
  }

  // Called before the page is displayed
  protected void onCreatePage()
  {
    Trace.out("Inside onCreatePage");
    setHelpTopic("instance_add");
    // retrieve the content panel
    contentPanel = (EwtComponent)getInteractiveArea();

    // initialize layout variables
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();

    contentPanel.setLayout(gbl);
    // The unique name, not the plain database name, fills the description placeholder.
    m_databaseName = getHost().getCommonAttributes().getDBUniqueName();
    Trace.out("The database name is " + m_databaseName);
    Object[] args =
    { m_databaseName };
    // The initial text formats OPS_INSTANCE_ADD_PAGE_DESC with only the unique name as argument 0;
    // onSetActive replaces it before display.
    m_addInstanceLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                  MessageFormat.format(
                                                                  m_rbundle.
                                                                                                                      getString(
                                                                                                                                                                               "OPS_INSTANCE_ADD_PAGE_DESC"),
                                                                                                                                                             args));
    Layout.AddComponent(m_addInstanceLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        2,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        0,
                        1,
                        1.0,
                        0.0,
                        new Insets(0, 0, 0, 0));

    m_instanceField = new LWTextField();
    Layout.AddComponent(m_instanceField,
                        contentPanel,
                        gbl,
                        gbc,
                        3,
                        GridBagConstraints.WEST,
                        -1,
                        -1,
                        0,
                        1,
                        0.0,
                        0.0,
                        new Insets(10, 20, 0, 0));

    // Switched to single-select right after construction, so only one target node can be chosen.
    m_nodeInfo = new LWList(m_numNode, true);
    m_nodeInfo.setMultipleMode(false);

    Layout.AddComponent(m_nodeInfo,
                        contentPanel,
                        gbl,
                        gbc,
                        1,
                        GridBagConstraints.NORTHWEST,
                        -1,
                        -1,
                        10,
                        16,
                        2.0,
                        1.0,
                        new Insets(10, 20, 0, 1));

    // Action events are only traced; item events are what update the chosen node.
    m_nodeInfo.addActionListener(this);
    m_nodeInfo.addItemListener(this);
  }

  // Called before each time a wizard page is made active
  protected void initializePage()
  {
    Host              host = getHost();
    CommandLineArguments         cmdArgs = host.getCommandLineArguments();
    CommonAttributes           commonAttributes = host.getCommonAttributes();
    CommonOPSAttributes opsAttrib = commonAttributes.getOPSAttributes();

    m_nodeNames = opsAttrib.getAvailableNodeNames();

    m_numNode = m_nodeNames.length;

    // Clearing first keeps re-entry into the page from appending the nodes a second time.
    m_nodeInfo.removeAll();
    String[] cmdNodeList = cmdArgs.getNodeinfo();

    int newNodeIndex = 0;

    for (int i = 0; i < m_nodeNames.length; i++)
    {
      m_nodeInfo.addItem(m_nodeNames[i]);
      // Only the first command-line node is matched; for example, nodes {n1, n2, n3} with
      // command-line nodes {n3} give index 2, and with no match the index stays 0.
      if (cmdArgs.isCustomCreate()
          && cmdNodeList != null && cmdNodeList.length > 0 && m_nodeNames[i].equals(cmdNodeList[0]))
      {
        newNodeIndex = i;
      }
    }
    Trace.out("newNodeIndex=" + newNodeIndex);
    //if using command line to create instance:
    if (cmdArgs.isCustomCreate() && cmdNodeList != null && cmdNodeList.length > 0)
    {
      m_nodeInfo.select(newNodeIndex);
      opsAttrib.setModifiedNodeName(cmdNodeList[0]);
    }
    else if (m_numNode > 0)
    {
      m_nodeInfo.select(0);
      opsAttrib.setModifiedNodeName(m_nodeNames[0]);
    }
    // The default is derived from the instance names already configured and the plain database
    // name, and is what the field shows each time the page is initialized.
    m_defaultInstanceName = host.getClusterUtils().getNewInstanceName(opsAttrib.getInstanceNames(),
                                                                      commonAttributes.getDBName());
    m_newInstanceName = m_defaultInstanceName;

    m_instanceField.setText(m_newInstanceName);
    m_oldNodeName = null;

  }

  // Called before the page is displayed
  public void onSetActive()
  {
    super.onSetActive();
    Host   host = getHost();
    host.setMode(4096, true);
    CommonAttributes commonAttr = host.getCommonAttributes();
    m_databaseName = commonAttr.getDBUniqueName();
    String[] values = null ;
    String msg = null ;
    // m_defaultInstanceName is null until initializePage has run; with it, argument 0 is the
    // instance name and argument 1 the unique name, otherwise argument 0 is the unique name.
    if (m_defaultInstanceName != null)
    {
      values = new String[2];
      values[0] = m_defaultInstanceName;
      values[1] = m_databaseName;
      msg =  m_rbundle.getString("OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT");

    }
    else
    {
      values = new String[1];
      values[0] = m_databaseName;
      msg =  m_rbundle.getString("OPS_INSTANCE_ADD_PAGE_DESC");
    }
    // The cast passes the array as the varargs list itself, so each element becomes one message
    // argument.
    m_addInstanceLabel.setText(MessageFormat.format(
                                   msg,
                                                   (Object[])values));
  }

  public void actionPerformed(ActionEvent e)
  {
    Trace.out("Action Event");
  }

  // Validates the instance name and the selected node
  public boolean validate()
  {
    Host          host = getHost();
    CommonAttributes           comnAttr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    // A null result means the field text is an acceptable SID; otherwise the returned text is
    // shown as the error.
    String sidError = host.getVerifier().getSIDError(m_instanceField.getText());
    Trace.out("sidError=" + sidError);

    // The name is written to the OPS attributes only after it passes the SID check.
    if (sidError == null)
    {
      // If the instance name is valid, store it as the modified
      // instance name of the OPS attributes.
      onInstanceNameChanged();
    }
    else
    {
      host.getMessageHandler().showMessage(sidError);
      return false;
    }

    Trace.out("InstanceAddPage.validate: modified instanceName="
      + opsAttr.getModifiedInstanceName());
    Trace.out("InstanceAddPage.validate: modified nodeName="
      + opsAttr.getModifiedNodeName());
    // Reached when no node was ever recorded, such as when the available node list was empty.
    if (opsAttr.getModifiedNodeName() == null)
    {
      Object arg = null;
      host.getMessageHandler().showMessage(MessageFormat.format(
                                               msgBundle.getString("NODE_NAME_NULL"),
                                                                                   arg));
      return false;
    }
    host.setContextOperation(4);
    // When validateShared reports false, user equivalence is checked across the existing nodes
    // plus the new one; for example, nodes {a, b} with new node c give {a, b, c}.
    if (!host.validateShared())
    {
      String[] nodeList = opsAttr.getNodeNames();
      String[] updatedNodeList = new String[nodeList.length + 1];
      for (int i = 0; i < nodeList.length; i++)
      {
        updatedNodeList[i] = nodeList[i];
      }
      updatedNodeList[nodeList.length] = opsAttr.getModifiedNodeName();
      try
      {
        OsUtilsBaseOPS.getOsUtilsOPS().validateUserEquivalence(
                                           updatedNodeList);
      }
      catch (ClusterException e)
      {
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage());
        return false;
      }
    }

    InitParamAttributes initParamAttrib = host.getInitParamAttributes();
    DBParameter  param = initParamAttrib.getDBParameter("memory_target");
    // Converts bytes to megabytes; for example, 1073741824 becomes 1024.
    long memTarget = (param.getLongValue() / (1024 * 1024));
    Trace.out("Memory Target value of existing instance(s) "+memTarget);
    new ClusterCmd();
    String[] nodes= {opsAttr.getModifiedNodeName()};
    // The memory check runs only on Linux and only for the node receiving the new instance.
    if (OsUtilsBase.isLinux())
    {
     boolean ret=MemoryCalculator.checkUnifiedMemoryAvailableOPS(nodes,memTarget, host);
     if (!ret) return false;
    }
    // When the ASSISTANTS.PRIV_MODE system property is true, VIP pages are shown for a privileged
    // user only if IPs must come from the user; a UtilException shows its message and disables
    // them but does not fail validation.
    if (Boolean.getBoolean ("ASSISTANTS.PRIV_MODE"))
    {
      try
      {
        if (host.getClusterUtils().isPrivilegedUser())
          {
            if (!host.isIPsReqdFromUser())
                getWizard().disablePages(DBCAWizard.VIP_PAGES);
            else
              getWizard().enablePages(DBCAWizard.VIP_PAGES);
          }
      }
      catch (UtilException e)
      {
          host.getMessageHandler().showMessage(e.getMessage());
          getWizard().disablePages(DBCAWizard.VIP_PAGES);
      }
    }
    else
    {
      // Without that property, VIPs are validated for the instance-create operation and the VIP
      // pages are then always disabled.
      if (!host.validateVIPs(
    		  			UIResource.getUIResource().getResource().getString("INSTANCE_CREATE_OPERATION")))
          return false;
      getWizard().disablePages(DBCAWizard.VIP_PAGES);
    }
    String[] nodeList = new String[1];
    nodeList[0] = opsAttr.getModifiedNodeName();
    Trace.out("OPSInstanceAddPage.validate: modifiedNodeName="
      + nodeList[0]);
    // Daemons are checked on the new node alone, and a false result stops validation before any
    // configuration is built.
    boolean bStatus = host.getVerifier().checkDaemons(nodeList);
    Trace.out("GSD check status=" + bStatus);
    if (!bStatus)
    {
      return false;
    }

    // On the first validation that gets here the OPS configuration is created. If
    // the instance name has changed since it was created, the existing
    // configuration has the old name, so its redo log groups are removed
    // and the configuration is re-created.
    Trace.out("m_oldInstanceName=" + m_oldInstanceName
      + " newInstanceName=" + opsAttr.getModifiedInstanceName());
    if (m_oldInstanceName == null)
    {
      host.createOPSConfiguration();
      // The result of processRawConfigFile is only written to the trace.
      Trace.out("processRawConfigFile="
        + host.getVerifier().processRawConfigFile());
    }
    else if (!m_oldInstanceName.equals(opsAttr.getModifiedInstanceName()))
    {
      // The group names are collected into an array first, so removal iterates over a fixed list
      // rather than the attribute set it is changing.
      String  redoLogGrNames[] =
      host.getStorageAtributes().getNames(
                                          "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
      for (int irlg = 0; irlg < redoLogGrNames.length; irlg++)
      {
        host.getStorageAtributes().removeAttribute(
                                                   "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                                                   redoLogGrNames[irlg]);
      }
      host.createOPSConfiguration();
    }
    // Recorded on every successful pass, so validating again with the same name neither removes
    // redo log groups nor rebuilds the configuration.
    m_oldInstanceName = opsAttr.getModifiedInstanceName();
    return true;
  }

  /**
   * Copies the field text as typed into the modified instance name; validate calls this only after
   * the SID check passes, so a rejected name never reaches the OPS attributes.
   */
  private void onInstanceNameChanged()
  {
    CommonOPSAttributes opsAttr = getHost().getCommonAttributes()
      .getOPSAttributes();
    // validate keeps the name the configuration was built with in m_oldInstanceName, so that it
    // can tell whether that configuration carries a stale instance name.
    opsAttr.setModifiedInstanceName(m_instanceField.getText());
  }

  /**
   * Indicates a change in the selected item of the node names list.
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Only events from the node list are handled; other sources are ignored.
    if (e.getSource() == m_nodeInfo)
    {
      Host              host = getHost();
      Object src = e.getSource();
      Trace.out(((LWList)src).getSelectedItem());
      // The index maps straight into m_nodeNames because initializePage adds list items in that
      // array's order.
      int selectedIndex = ((LWList)src).getSelectedIndex();
      CommonAttributes           commonAttributes =
        host.getCommonAttributes();
      CommonOPSAttributes opsAttrib =
        commonAttributes.getOPSAttributes();
      // The previous node name is kept before the new selection overwrites it in the OPS
      // attributes.
      m_oldNodeName = opsAttrib.getModifiedNodeName();
      opsAttrib.setModifiedNodeName(
        m_nodeNames[selectedIndex]);
    }
  }

}
