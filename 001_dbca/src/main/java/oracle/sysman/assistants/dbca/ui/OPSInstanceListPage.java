/*
 * Builds a wizard page that lists a cluster database's instances with their node and running
 * state, and records which instance is to be removed or lets the add flow go on. onCreatePage lays
 * out a description label and a list. initializePage loads the instance names from the OPS
 * attributes, picks the description text and enables or disables the list by mode. onSetActive
 * refills the list and may preselect a row. In mode 2048, selecting a row stores the instance and
 * its node in the shared CommonOPSAttributes, which validate and doNext read back; in the other
 * path, doNext works out which cluster nodes the database does not yet use.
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
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;

/**
 * The page listens to its own instance list for both item and action events, but only item events
 * change any state.
 */
public class OPSInstanceListPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
    /**
     * Loaded once per page object and set as the page image both in the constructor and again in
     * initializePage.
     */
    private final Image    IMAGE    = ImageUtils.getImageResource(getClass(),
                                                                  "images/database_connection_options.gif");
    protected LWCheckbox   m_createRadio;
    protected LWCheckbox   m_deleteRadio;

    protected GridBagLayout       gbl;
    protected GridBagConstraints  gbc;
    protected EwtComponent        contentPanel;
    private LWList                m_instanceInfo;
    /**
     * Stays 0 until initializePage runs, so the list is created in onCreatePage with that value
     * and onSetActive adds no rows before then.
     */
    private int                   m_numInstance = 0;
    /**
     * Row i of m_instanceInfo is built from element i, which lets itemStateChanged and onSetActive
     * map a list index straight back to an instance name.
     */
    private String[]              m_opsInstanceNames;
    private ResourceBundle        m_rbundle          =
                                      UIResource.getUIResource().getResource();
    private ConstrainedMultiLineLabel m_instanceListLabel;

    public OPSInstanceListPage()
    {
        super();
        setLabel(m_rbundle.getString("INSTANCE_LIST_PAGE_TITLE"));
        setImage(IMAGE);
    }

    /**
     * The description chosen here is provisional, because initializePage replaces the label text
     * using its own mode test.
     */
    protected void onCreatePage()
    {
        Trace.out("Inside onCreatePage");

        Host host = getHost();
        CommonAttributes comnAttr = host.getCommonAttributes();

        // register help topic
        setHelpTopic("instance_list");

        // get the interactive area
        contentPanel = (EwtComponent) getInteractiveArea();
        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        // Instructions
        String[] args = new String[1];
        args[0] = comnAttr.getDBUniqueName();

        String descString;
        // Mode 2048 picks the delete wording here, while initializePage tests mode 4096 for the
        // add wording and gives every other mode the delete wording.
        if (host.isModeSet(2048))
        {
            descString =
                MessageFormat.format(m_rbundle.getString("OPS_INSTANCE_LIST_DELETE_PAGE_DESC"),args);
        }
        else
        {
            descString =
                MessageFormat.format(m_rbundle.getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC"),args);
        }

        m_instanceListLabel =
            new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),descString);
        // The label is added before the list, and both go through the shared gbl and gbc pair that
        // Layout.AddComponent applies to contentPanel.
        Layout.AddComponent(m_instanceListLabel, contentPanel, gbl, gbc, 2,
                            18, -1, -1,
                            0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // list of the instances of the selected database
        m_instanceInfo = new LWList(m_numInstance,false);
        Layout.AddComponent(m_instanceInfo, contentPanel, gbl, gbc, 1,
                            18, -1, -1,
                            10, 16, 2.0, 1.0,
                            new Insets(10, 20, 0, 0));

        // The page registers itself for both event kinds; actionPerformed only traces, and
        // itemStateChanged does the selection work.
        m_instanceInfo.addActionListener(this);
        m_instanceInfo.addItemListener(this);
    }

    /**
     * onSetActive reads the m_opsInstanceNames and m_numInstance set here, so the list stays empty
     * until this method has run.
     */
    protected void initializePage()
    {
        Host           host = getHost();
		CommonAttributes	comnAttr = host.getCommonAttributes();

        // obtain the instance names
		m_opsInstanceNames = comnAttr.getOPSAttributes().getInstanceNames();
        m_numInstance = m_opsInstanceNames.length;

        // set the own title and image
        setLabel(m_rbundle.getString("INSTANCE_LIST_PAGE_TITLE"));
        setImage(IMAGE);

        String[] args = new String[1];
        args[0] = comnAttr.getDBUniqueName();
        String descString = "";
        if (host.isModeSet(4096))
        {
        	descString =
		        MessageFormat.format(m_rbundle.getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC"),args);
            // With mode 4096 set the list is disabled, so no instance can be picked;
            // itemStateChanged's mode 4096 branch would only re-enable the instance addition
            // pages.
            m_instanceInfo.setEnabled(false);
        }
        else
        {
        	descString =
        		MessageFormat.format(m_rbundle.getString("OPS_INSTANCE_LIST_DELETE_PAGE_DESC"),args);
			// Outside mode 4096 the instance addition pages are disabled and the list is enabled
			// so a row can be picked.
			getWizard().disablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
            m_instanceInfo.setEnabled(true);
        }
        m_instanceListLabel.setText(descString);

    }

    public void processItemEvent(ItemEvent e)
    {
        Trace.out("ItemEvent Occured");
    }

    public void processActionEvent(ActionEvent e)
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        Trace.out("Action Event");
    }

    /**
     * Records the picked instance and its node for the later steps; only the mode 2048 branch
     * writes to the OPS attributes.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Host host = getHost();
        Trace.out("Item State Changed");
        // set appropriate selected instance and disable instance creation pages
        // and context
        if (host.isModeSet(2048))
        {
            Object source = e.getSource();
            //get the selected item
            Trace.out(((LWList) source).getSelectedItem());
            //get the selected item index
            int selectedIndex = ((LWList) source).getSelectedIndex();
            Trace.out("SelectedIndex : " + selectedIndex);
            Trace.out("Instance Name : " + m_opsInstanceNames[selectedIndex]);

            CommonOPSAttributes  opsAttrib= host.getCommonAttributes().getOPSAttributes();

            String strInstName = m_opsInstanceNames[selectedIndex];

            opsAttrib.setModifiedInstanceName(strInstName);

            // If the node lookup throws, the error is shown and the empty string is still stored
            // as the modified node name; doNext looks the node up again and stops there on
            // failure.
            String nodeName = "";
            try

            {
                HADatabaseUtils hadbUtils =
                    new HADatabaseUtils(host.getCommonAttributes().getDBUniqueName());
                nodeName = hadbUtils.getNode(strInstName);
            }
            catch (SoftwareModuleException ex)
            {
                Trace.out("Failed to retrieve node name for instance=" +
                          strInstName);
                host.getMessageHandler().showMessage(ex.getMessage());
                Trace.out(ex);

            }
            catch (NotExistsException ex)
            {
                Trace.out("Failed to retrieve node name for instance=" +
                          strInstName);
                host.getMessageHandler().showMessage(ex.getMessage());
                Trace.out(ex);

            }
            catch (NodeException ex)
            {
                Trace.out("Failed to retrieve node name for instance=" +
                          strInstName);
                host.getMessageHandler().showMessage(ex.getMessage());
                Trace.out(ex);

            }
            Trace.out("Modified nodeName =" + nodeName);
            opsAttrib.setModifiedNodeName(nodeName);

            // Disabled again on every selection so these pages stay skipped while mode 2048 is
            // set.
            getWizard().disablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
        }
        else if (host.isModeSet(4096))
        {
            getWizard().enablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
        }

    }

    /**
     * This method is for performing the processing at the set active of this page.
     */
    @Override
    public void onSetActive()
    {

        // Rebuilds the list each time the page becomes active so running states are refreshed;
        // removeAll comes first so rows are not appended twice.
        super.onSetActive();

        Host host = getHost();
        CommonAttributes comnAttr = host.getCommonAttributes();

        comnAttr.getOPSAttributes().getNodeNames();

        int selectedIndex = 0;

        m_instanceInfo.removeAll();

        Trace.out("instance length " + m_numInstance);

        HADatabaseUtils hadbUtils = null;
        String nodename;

        // check if instances are running and fill in instanceInfo list
        for (int i = 0; i < m_numInstance; i++)
        {
            String state;
            nodename = "";
            // update the instance states
	        try
            {
                // A new HADatabaseUtils is created for each instance; any of the three exceptions
                // marks that instance INACTIVE and makes it the selection candidate, just as a
                // stopped instance does.
                hadbUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
                if (hadbUtils.isInstanceRunning(m_opsInstanceNames[i]))
                {
                    state = m_rbundle.getString("ACTIVE");
                }
                else
                {
                    state = m_rbundle.getString("INACTIVE");
                    // Each inactive instance overwrites selectedIndex, so after the loop it holds
                    // the last inactive index: with four instances where 1 and 2 are stopped it
                    // ends at 2.
                    selectedIndex = i;
                }

                // Runs after the state is set, so a failure here turns even a running instance's
                // state into INACTIVE; the node text then stays empty because nodename was reset
                // at the top of the loop.
                nodename = hadbUtils.getInstance(m_opsInstanceNames[i]).node().getName();
            }
            catch (SoftwareModuleException de)
            {
                state = m_rbundle.getString("INACTIVE");
                selectedIndex = i;
            }
            catch (NotExistsException de)
            {
                state = m_rbundle.getString("INACTIVE");
                selectedIndex = i;
            }
            catch (NodeException de)
            {
                state = m_rbundle.getString("INACTIVE");
                selectedIndex = i;
                nodename = "";
            }

			// Each row reads node, colon, instance name, padding, then the localized state, for
			// example node1:orcl1 followed by the ACTIVE text.
			m_instanceInfo.addItem(nodename + ":" + m_opsInstanceNames[i] + "          " + state);
        }

        // To initialize the list, select the last inactive instance
        // (or the last instance) as the one being deleted
        if (host.isModeSet(2048))
        {
            // When no instance was found inactive, selectedIndex is still 0; with three instances
            // it becomes 2, and a single instance keeps index 0.
            if (selectedIndex == 0 && m_numInstance > 1)
                selectedIndex = m_numInstance - 1;
            Trace.out("selectedIndex=" + selectedIndex);
            String localInstance = comnAttr.getOPSAttributes().getLocalInstanceName();
            // the local instance is not preselected
            if (localInstance != null && !m_opsInstanceNames[selectedIndex].equals(localInstance))
            {
                m_instanceInfo.select(selectedIndex);
                comnAttr.getOPSAttributes().setModifiedInstanceName(m_opsInstanceNames[selectedIndex]);
            }
        }
    }

    /**
     * Runs the superclass checks first; in mode 2048 it refuses to go on when
     * host.isInstanceDeletable rejects the instance stored by itemStateChanged or onSetActive.
     */
    @Override
	public boolean validate()
	{

        if (!super.validate())
        {
            return false;
        }

		Host host = getHost();
		CommonAttributes comnAttr = host.getCommonAttributes();
	    CommonOPSAttributes opsAttr =  comnAttr.getOPSAttributes();


		if(host.isModeSet(2048))
		{
			String instanceName = opsAttr.getModifiedInstanceName();
			if(!host.isInstanceDeletable(instanceName))
            {
        		return false;
            }

		}
        return true;
	}

    /**
     * Both branches record the directory-service registration result on the host before the
     * mode-specific work.
     */
    public boolean doNext()
    {
        Host host = getHost();
        CommonAttributes comnAttr = host.getCommonAttributes();
       CommonOPSAttributes opsAttr =  comnAttr.getOPSAttributes();


            // check if database is registered
            if (host.isDirServiceInstalled() && host.getNetworkUtil().isDBRegistered(host.getCommonAttributes().getDBUniqueName()))
            {
                // The host is marked as registered only when a directory service is installed and
                // lists the database by its unique name; otherwise the network configuration pages
                // are disabled.
                Trace.out("Database is registered in OID");
                host.setDSRegistered(true);
            }
        else
        {
        	Trace.out("Database is not registered in OID or dir service not configured.");
        	// disable the network configuration pages
	        getWizard().disablePages(DBCAWizard.NETWORK_CONF_PAGES);
            host.setDSRegistered(false);
        }

        if(host.isModeSet(2048))
        {
			String instanceName = opsAttr.getModifiedInstanceName();
            Trace.out("Modified instanceName="+instanceName);

            // Repeats the deletability check from validate before any host setup happens.
            if(!host.isInstanceDeletable(instanceName))
				return false;

			String nodeName;
			try
			{
                // The node is looked up again from the stored instance name instead of reusing the
                // value set in itemStateChanged; any lookup failure shows the message and keeps
                // the wizard on this page by returning false.
                HADatabaseUtils hadbUtils = new HADatabaseUtils(comnAttr.getDBUniqueName());
                nodeName = hadbUtils.getNode(instanceName);
            }
            catch (SoftwareModuleException e)
            {
                Trace.out("Failed to retrieve node name for instance=" + instanceName);
                host.getMessageHandler().showMessage(e.getMessage());
                Trace.out(e);
                return false;
            }
            catch (NotExistsException e)
            {
                Trace.out("Failed to retrieve node name for instance=" + instanceName);
                host.getMessageHandler().showMessage(e.getMessage());
                Trace.out(e);
                return false;
            }
            catch (NodeException e)
            {
                Trace.out("Failed to retrieve node name for instance=" + instanceName);
                host.getMessageHandler().showMessage(e.getMessage());
                Trace.out(e);
                return false;
            }

            Trace.out("Modified nodeName =" + nodeName);
			opsAttr.setModifiedNodeName(nodeName);

			// Host setup uses the local instance name, not the one being removed; the VIP pages
			// are then disabled and context operation 5 is set before moving on.
			host.setUpForInstanceMgmt(opsAttr.getLocalInstanceName());
            getWizard().disablePages(DBCAWizard.VIP_PAGES);
            host.setContextOperation(5);
            return true;
		}

        // From here on is the add path, which prepares the host for instance addition and works
        // out which cluster nodes hold no instance of this database.
        host.setUpForAddInstanceMgmt();
		String[] opsNodeNames = opsAttr.getNodeNames();
        String[] clusterNodeNames = host.getNodeNames();
        Trace.out("clusterNodeNames.length=" + clusterNodeNames.length);
        Trace.out("opsNodeNames.length="+ opsNodeNames.length);
		// The counts are compared after duplicates are removed, so a repeated OPS node name counts
		// once against the cluster. For example, 3 cluster nodes and 3 OPS entries where two of
		// the entries are the same node leave one node available.
		if(clusterNodeNames.length <= OsUtilsBase.getUniqueElements(opsNodeNames).length)
		{
        	ResourceBundle bResourBundle =
        		BackendResource.getBackendResource().getMessageResource();
            String[] values = new String[1];
            values[0] = comnAttr.getDBName();
            host.getMessageHandler().showMessage(MessageFormat.format(
							bResourBundle.getString("NO_NODE_AVAILABLE"), values[0]));
            // Showing the message and returning false keeps the user on this page when the unique
            // OPS node count reaches the cluster node count.
            return false;
		}

		// OPS Nodes can have  the same node more than once
		opsNodeNames = OsUtilsBase.getUniqueElements(opsNodeNames);

		String[] availableNodeNames = null;
		Vector vAvailable = new Vector(clusterNodeNames.length);
		for(int i=0; i<clusterNodeNames.length;i++)
		{
			vAvailable.addElement(clusterNodeNames[i]);
		}

        Trace.out("vAvailable="+vAvailable.toString());
		//Remove the used node names from the clusterNodeNames
		for(int i=0;i<opsNodeNames.length;i++)
		{
			// Vector.indexOf matches with equals, so names must match exactly, including case, and
			// only the first matching cluster entry is removed for each unique OPS node: cluster
			// a, b, c with OPS nodes a, b leaves [c].
			int index = vAvailable.indexOf(opsNodeNames[i]);
			// remove it
			if(index != -1)
			{
				vAvailable.removeElementAt(index);
			}
		}

        vAvailable.trimToSize();

        Trace.out("vAvailable="+vAvailable.toString());
		availableNodeNames = new String[vAvailable.size()];
		vAvailable.copyInto(availableNodeNames);
        Trace.out("Length of available nodes "+availableNodeNames.length);
        // The remaining cluster node names are stored in the OPS attributes, where later steps of
        // the add flow can read them.
        opsAttr.setAvailableNodeNames(availableNodeNames);

        return true;

    }

}
