/*
 * Builds and runs the storage wizard page: a tree of storage objects with Create and Delete
 * buttons on the left, and a detail panel with a Variables button on the right. onCreatePage lays
 * out the components once, and initializePage or onSetActive gives the tree a new
 * StorageRootSource and selects its first node. Tree selection events decide which buttons are
 * enabled. Create and Delete build a VtoObject for the selected node's type and register the page
 * as its listener, so objectCreated, objectModified and objectRemoved refresh the affected tree
 * folders. validate calls updateBackend to save pending property-sheet edits and copy storage
 * choices into init parameters before the verifier checks run.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelection;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogControlfile;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogDatafile;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogRedoLogGroup;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogRollbackSegment;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogTablespace;
import oracle.sysman.assistants.dbca.ui.vtt.vttg.DBCADTreeSingleSelection;
import oracle.sysman.assistants.dbca.ui.vtt.vttg.DBCADataDrivenTree;
import oracle.sysman.assistants.dbca.ui.vtt.vttg.StorageRootSource;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;

public class StoragePage extends DBCAWizardPageExt
       implements DTreeSelectionListener, ActionListener, VtoAdminObjectListener
{

	/**
	 * Shared bundle whose messages give the folder names that refreshTree passes to the tree, so
	 * they must match the labels the data source gives those folders.
	 */
	public static MessageBundle msgBundle = new MessageBundle("Vttg");
    protected DBCADataDrivenTree m_tree;
    protected LWButtonExt m_addButton;
    protected LWButtonExt m_removeButton;
	protected LWButtonExt m_variablesButton;
	/**
	 * Links the tree to the detail panel; it also supplies the object server for every VtoObject
	 * built here and the property sheet that updateBackend saves.
	 */
	protected StorageAppComponent m_appComponent;
	protected StorageRootSource m_ds;
	/**
	 * True when the current template is a clone; in that case the datafiles folder offers neither
	 * Create nor Delete. It is forced to false whenever host mode 4096 is set.
	 */
	protected boolean m_clone;

    /**
     * Only sets the title here; the components are built later, in onCreatePage.
     */
    public StoragePage()
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		// initialize property values
		setImage( null );
   		setLabel(rbundle.getString("DB_STORAGE_PAGE_TITLE"));
	}

	/**
	 * The order of splitter.add matters: dTreeSelectionChanged finds the right-hand panel as the
	 * splitter's component at index 1.
	 */
	protected void onCreatePage()
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		LWComponent contentPanel = (LWComponent) getContent();
		setHelpTopic("storage");

		contentPanel.removeAll();
		contentPanel.setLayout(new BorderLayout());

		EwtComponent lhsPanel = new EwtComponent();
		lhsPanel.setLayout(new BorderLayout());

		// create components
		m_tree = new DBCADataDrivenTree();

		// The app component gets this page as well as the host, and the tree and detail panel are
		// attached to it below.
		m_appComponent = new StorageAppComponent(getHost(), this);
		m_tree.setAppComponent(m_appComponent);
		// create a single DTreeSelection
		m_tree.setSelection(new DBCADTreeSingleSelection());
		m_tree.addSelectionListener(this);
        m_tree.setSelectionManager (new EMSelectionManager());
        ScrollBox sBox = new ScrollBox(m_tree, 0, 0);
	    lhsPanel.add(sBox, BorderLayout.CENTER);
	 	EwtComponent addRemoveButtonsPanel = new EwtComponent();
		addRemoveButtonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
	    // create the buttons
	    m_addButton = new LWButtonExt(rbundle.getString("CREATE_LABEL"));
	    // Both buttons start disabled and are enabled only by dTreeSelectionChanged once a node
	    // they apply to is selected.
	    m_addButton.setEnabled(false);
		m_addButton.setLeftmost(true);
		m_addButton.addActionListener(this);
	    addRemoveButtonsPanel.add(m_addButton);
	    m_removeButton = new LWButtonExt(rbundle.getString("DELETE_LABEL"));
	    m_removeButton.setEnabled(false);
		m_removeButton.setRightmost(true);
		m_removeButton.addActionListener(this);
	    addRemoveButtonsPanel.add(m_removeButton);
	    lhsPanel.add(addRemoveButtonsPanel, BorderLayout.SOUTH);

		EwtComponent rhsPanel = new EwtComponent();
		rhsPanel.setLayout(new BorderLayout());

		VTADetailPanel detailsPanel = new VTADetailPanel();
		Image image =
			ImageUtils.getImageResource(
				this.getClass(),
				"images/database_connection_icon.gif");
        detailsPanel.setImage(image);
        m_appComponent.setDetailPanel(detailsPanel);
		rhsPanel.add(detailsPanel, BorderLayout.CENTER);

		EwtComponent variablesPanel = new EwtComponent();
		variablesPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		m_variablesButton = new LWButtonExt(rbundle.getString("VARIABLES_BUTTON"));
		m_variablesButton.setLeftmost(true);
		m_variablesButton.setRightmost(true);
		m_variablesButton.addActionListener(this);
		variablesPanel.add(m_variablesButton);
		rhsPanel.add(variablesPanel, BorderLayout.SOUTH);
		
		Splitter splitter = new Splitter(false);
		splitter.add(lhsPanel);
		splitter.add(rhsPanel);
		// Gives the tree side a quarter of the width and the detail side the rest.
		splitter.setSizeRatio(0.25);

		contentPanel.add(splitter, BorderLayout.CENTER);
	}

	protected void initializePage()
	{
		Host host = getHost();
		
		// With mode 4096 the clone flag is ignored; otherwise it comes from the current template
		// and is passed to the data source.
		if (host.isModeSet(4096)) 
        {
            m_clone = false;
        }
		else 
        {
            m_clone = getHost().getTemplateManager().getCurrentTemplate().isClone();
		}
		
		m_ds = new StorageRootSource(m_tree,
				m_clone,
				host.getInitParamAttributes().getUndoManagement(),host.isModeSet(4096) );
		// The root has an empty label, and its first child is the node that gets selected and
		// expanded; if there is none, getItem(0) gives nothing to select.
		TreeRootNode invisibleRoot = new TreeRootNode("", null, m_ds, null, "oracle_sysman_database_container");
		m_tree.setRoot(invisibleRoot);
		selectAndExpandItem(invisibleRoot.getItem(0));
	 }


    /**
     * Does nothing for null or for items that are not TreeItems. If the item is already selected
     * it is toggled off first, so that selectItem selects it again rather than leaving the
     * selection as it was.
     */
    private void selectAndExpandItem(DTreeItem item)
	{
        Trace.out("item=" + item);
        if(item != null && (item instanceof TreeItem))
		{
    		if (!item.isExpanded())
			{
    			item.setExpanded(true);
    		}
            Trace.out("item.isExpanded=" + item.isExpanded());

			DTreeSelection selection = m_tree.getSelection();

    		if (selection.isSelected(item))
			{
    			selection.toggleItem(item);
            }
    		// Focus goes to the tree before selecting, so the selection shows in the focused
    		// component.
    		m_tree.requestFocus();
    		selection.selectItem(item);
    		Trace.out("selection.isSelected(item)=" + selection.isSelected(item));
    	}
    }


    // EVENT FUNCTIONS
    // DTreeSelection LISTENER METHODS

	public void dTreeSelectionChanging(DTreeSelectionEvent evt)
	{
	}


    public void dTreeSelectionChanged(DTreeSelectionEvent evt)
	{
	    TreeItem selectedItem = getSelectedItem();

 		EwtComponent rhsPanel = null;

		// Looks for the splitter among the page's direct children; if there is more than one, the
		// last one wins, and rhsPanel stays null if there is none.
		Component[] comps = ((LWComponent)getContent()).getComponents();
		for (int i=0; i < comps.length; i++)
		{
			if (comps[i] instanceof Splitter)
			{
				((LWComponent)comps[i]).getComponents();
				rhsPanel = (EwtComponent)((Splitter)comps[i]).getComponent(1);
			}
		}

		// short pause when a look and feel is enabled
		if (LAFUtils.isLookAndFeelEnabled())
		{
			try
			{
				// An interrupted or failed sleep is ignored; only the 300 ms pause is lost.
				Thread.sleep(300);
			}
			catch (Exception e) { }
		}

		// Null selection, the storage root, the control-file node, and in clone mode the datafiles
		// folder all disable both buttons. The early return also skips the colour-scheme update
		// below.
		if (    (selectedItem == null     ) ||
			    (selectedItem.getType().equals("oracle_sysman_storage"     ) ) ||
				(selectedItem.getType().equals("oracle_sysman_controlfile" ) ) ||
				(m_clone && selectedItem.getType().equals("oracle_sysman_datafiles"))
		   )
        {
			m_addButton.setEnabled(false);
			m_removeButton.setEnabled(false);
			return;
        }
		// A folder node allows only Create; a leaf allows Create and Delete. For example,
		// selecting a single tablespace enables both buttons.
		if (selectedItem instanceof TreeParentNode)
		{
			m_addButton.setEnabled(true);
			m_removeButton.setEnabled(false);
		}
		else
		{
			m_addButton.setEnabled(true);
			m_removeButton.setEnabled(true);
		}

		LAFUtils.setComponentTreeColorScheme(rhsPanel);
	}


	// ACTION LISTENER METHODS

	public void actionPerformed(ActionEvent event)
	{
		VtoObject obj;
		Host host = getHost();

		// Buttons are told apart by identity against the fields, so this page must be their only
		// action listener source.
		if (event.getSource() == m_addButton)
		{
			TreeItem selectedItem = getSelectedItem();
  			if (selectedItem == null)
				return;

			// getVtoObject returns null for an unhandled type or when construction fails, and
			// Create then does nothing.
			obj = getVtoObject(selectedItem.getType());
			if (obj == null)
				return;
			obj.setDBCAMode(true);
			// Registering here means a successful save in the modal sheet comes back through
			// objectCreated, which refreshes the tree.
			obj.addVtoAdminObjectListener(this);
			DBCAVtoPropertySheet propertySheet = new DBCAVtoPropertySheet(m_appComponent, host);
            BufferedFrame bframe = (BufferedFrame) ((UIHost) host).getTopLevelFrame();
			// The dialog title comes from getCreationTitle, which gives null for types it does not
			// list, such as the control file.
			propertySheet.createModal(obj, bframe, getCreationTitle(selectedItem.getType()));
		}
		else if (event.getSource() == m_removeButton)
		{
			TreeItem selectedItem = getSelectedItem();
  			if (selectedItem == null)
				return;
			// The node ID is used as the object name, so the two-argument factory loads the
			// existing object rather than a new one.
			obj = getVtoObject(selectedItem.getType(), selectedItem.getID());
			obj.addVtoAdminObjectListener(this);
			try {
				obj.removeFromDataSource();
			}catch (VboDataSourceUpdateException e) {
				// The update failure's reason is shown through the host's message handler with
				// message type 1, and the tree is left as it was.
				host.getMessageHandler().showMessage(e.reason, 1);
			}
		}
		else if (event.getSource() == m_variablesButton)
		{
			// The dialog is obtained from a static factory keyed on the host, and its list is
			// reloaded before each showing.
			VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());
			variablesDialog.setVariablesList();
			variablesDialog.show();
		}
	}

	/**
	*  Returns TreeItem that is selected.
    * @return The currently selected TreeItem.
     */
	protected TreeItem getSelectedItem()
	{
		// Only the first selection range is read; an item is returned only when that range covers
		// exactly one item. With no ranges, or a range of two or more, the result is null.
		DTreeRangeSet selectionRanges = m_tree.getSelection().getSelectionRanges();

		int rangeIndex = 0;
		if (rangeIndex < selectionRanges.getCount())
		{
			DTreeRange selectedRange = selectionRanges.getRange(rangeIndex);
            DTreeItem parent = selectedRange.getParent();
			int count = selectedRange.getCount();
			int start = selectedRange.getStartIndex();
			if (count == 1)
				return (TreeItem)parent.getItem(start);
		}
		return (TreeItem)null;
	}

 	public void objectCreated(VtoAdminObjectEvent event)
	{
		Trace.out("StoragePage: In objectCreated function");
        if (event.getSource() instanceof VtoObject)
		{
			VtoObject obj = (VtoObject) event.getSource();
			String type = obj.getType();
			Trace.out("StoragePage->objectCreated: type = " + type);
			refreshTree(type);
		}
	}

 	public void objectModified(VtoAdminObjectEvent event)
	{
        if (event.getSource() instanceof VtoObject)
		{
			VtoObject obj = (VtoObject) event.getSource();
			String type = obj.getType();
			refreshTree(type);
		}
	}

 	public void objectRemoved(VtoAdminObjectEvent event)
	{
        if (event.getSource() instanceof VtoObject)
		{
			VtoObject obj = (VtoObject) event.getSource();
			String type = obj.getType();
			// The parent is read before the refresh, so that afterwards selection moves to the
			// folder that held the removed item. This assumes an item is still selected when the
			// event arrives.
			DTreeItem parent = getSelectedItem().getParent();
			refreshTree(type);
			m_tree.getSelection().selectItem(parent);
		}
	}

	protected void refreshTree(String type)
	{
		// Matching ignores case. A tablespace change refreshes the tablespaces, datafiles and
		// rollback-segments folders together, while the other types refresh only their own folder.
		// Types not listed here, such as the control file, cause no refresh.
		if ( type.equalsIgnoreCase("oracle_sysman_tablespace") )
		{
			m_tree.refreshNodesOfTypeAndName("oracle_sysman_tablespaces", msgBundle.getMessage("3022", false));
			m_tree.refreshNodesOfTypeAndName("oracle_sysman_datafiles", msgBundle.getMessage("3023", false));
			m_tree.refreshNodesOfTypeAndName("oracle_sysman_rollbackSegments", msgBundle.getMessage("3024", false));
			m_tree.repaint();
			return;
		}
		if ( type.equalsIgnoreCase("oracle_sysman_datafile") )
		{
			m_tree.refreshNodesOfTypeAndName("oracle_sysman_datafiles", msgBundle.getMessage("3023", false));
			m_tree.repaint();
			return;
		}
		if ( type.equalsIgnoreCase("oracle_sysman_rollbackSegment") )
		{
			m_tree.refreshNodesOfTypeAndName("oracle_sysman_rollbackSegments", msgBundle.getMessage("3024", false));
			m_tree.repaint();
			return;
		}
		if ( type.equalsIgnoreCase("oracle_sysman_redologgroup") )
		{
			m_tree.refreshNodesOfTypeAndName("oracle_sysman_redologgroups", msgBundle.getMessage("3025", false));
			m_tree.repaint();
			return;
		}
	}

	/**
	 * Builds a new, unnamed object for the Create button. Both the item type and its folder type
	 * are accepted, so Create works whether a folder or one of its items is selected. The control
	 * file is accepted only by its singular name. Each call opens a new VdbIDLSession.
	 */
	protected VtoObject getVtoObject(String type)
	{
		Trace.out("StoragePage->getVtoObject: type = " + type);
		VtoObject obj = null;
		InitParamAttributes initAttr = getHost().getInitParamAttributes();
		VdbIDLSession session = new VdbIDLSession();

		try
		{
			if ( type.equals("oracle_sysman_rollbackSegment") || type.equals("oracle_sysman_rollbackSegments") )
			{
				obj = new DBCAVtogRollbackSegment(session, m_appComponent.getObjectServer());
			}
			else if ( type.equals("oracle_sysman_tablespace") || type.equals("oracle_sysman_tablespaces") )
			{
				obj = new DBCAVtogTablespace(session, m_appComponent.getObjectServer());
				VbogTablespace backendObj = (VbogTablespace) obj.getBackendObj();
				backendObj.setOMFMode( initAttr.isOMFMode() );
                // new tablespaces on ASM storage go to the best diskgroup
                if (getHost().getStorageType() == 1) {
                    // The default diskgroup is "+" followed by the name the ASM utilities report
                    // as best. For example, a best diskgroup named DATA gives "+DATA".
                    ASMUtils utils = ASMUtils.getASMUtils();
                    backendObj.setOSMMode(true);
                    backendObj.setDefaultDiskgroup("+"+utils.getBestDiskgroup());
                }
			}
			else if ( type.equals("oracle_sysman_datafile") || type.equals("oracle_sysman_datafiles") )
			{
				obj = new DBCAVtogDatafile(session, m_appComponent.getObjectServer());
				VbogDatafile backendObj = (VbogDatafile) obj.getBackendObj();
				backendObj.setOMFMode( initAttr.isOMFMode() );
                // For datafiles, control files and redo log groups, OSM mode is set explicitly to
                // true or false. The tablespace branch only ever sets it to true.
                backendObj.setOSMMode( getHost().getStorageType() == 1);
			}
			else if ( type.equals("oracle_sysman_controlfile") )
			{
				obj = new DBCAVtogControlfile(session, m_appComponent.getObjectServer());
				VbogControlfile backendObj = (VbogControlfile) obj.getBackendObj();
				backendObj.setOMFMode( initAttr.isOMFMode() );
                backendObj.setOSMMode( getHost().getStorageType() == 1);
			}
			else if ( type.equals("oracle_sysman_redologgroup") || type.equals("oracle_sysman_redologgroups") )
			{
				obj = new DBCAVtogRedoLogGroup(session, m_appComponent.getObjectServer());
				VbogRedoLogGroup backendObj = (VbogRedoLogGroup) obj.getBackendObj();
				backendObj.setOMFMode( initAttr.isOMFMode() );
                backendObj.setOSMMode( getHost().getStorageType() == 1);
			}
		}
		catch ( VtoCreationFailureException e )
		{
			// A creation failure is not reported here; the null return makes the caller quietly do
			// nothing.
			obj = null;
		}
		return obj;
	}

	protected String getCreationTitle(String type)
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		if ( type.equals("oracle_sysman_rollbackSegment") || type.equals("oracle_sysman_rollbackSegments") )
			return rbundle.getString("CREATE_ROLLBACK_SEGMENT_DLG_TITLE");
		else if ( type.equals("oracle_sysman_tablespace") || type.equals("oracle_sysman_tablespaces") )
			return rbundle.getString("CREATE_TABLESPCE_DLG_TITLE");
		else if ( type.equals("oracle_sysman_datafile") || type.equals("oracle_sysman_datafiles") )
			return rbundle.getString("CREATE_DATAFILE_DLG_TITLE");
		else if ( type.equals("oracle_sysman_redologgroup") || type.equals("oracle_sysman_redologgroups") )
			return rbundle.getString("CREATE_REDO_LOG_GROUP_DLG_TITLE");
		else
			return null;
	}


	/**
	 * Loads an existing object by name for the Delete button, so only the singular item types are
	 * accepted; a folder type or unknown type returns null. OMF mode is copied only for
	 * tablespaces, datafiles and redo log groups.
	 */
	protected VtoObject getVtoObject(String type, String name)
	{
		Trace.out("StoragePage->getVtoObject: type = " + type + " and name = " + name);
		VtoObject obj = null;
		InitParamAttributes initAttr = getHost().getInitParamAttributes();
		VdbIDLSession session = new VdbIDLSession();

		try
		{
			if ( type.equals("oracle_sysman_rollbackSegment") )
			{
				obj = new DBCAVtogRollbackSegment(name, session, 0, m_appComponent.getObjectServer());
			}
			else if ( type.equals("oracle_sysman_tablespace") )
			{
				obj = new DBCAVtogTablespace(name, session, 0, m_appComponent.getObjectServer());
				VbogTablespace backendObj = (VbogTablespace) obj.getBackendObj();
				backendObj.setOMFMode( initAttr.isOMFMode() );
			}
			else if ( type.equals("oracle_sysman_datafile") )
			{
				obj = new DBCAVtogDatafile(name, session, 0, m_appComponent.getObjectServer());
				VbogDatafile backendObj = (VbogDatafile) obj.getBackendObj();
				backendObj.setOMFMode( initAttr.isOMFMode() );
			}
			else if ( type.equals("oracle_sysman_controlfile") )
			{
				obj = new DBCAVtogControlfile(name, session, 0, m_appComponent.getObjectServer());
			}
			else if ( type.equals("oracle_sysman_redologgroup") )
			{
				obj = new DBCAVtogRedoLogGroup(name, session, 0, m_appComponent.getObjectServer());
				VbogRedoLogGroup backendObj = (VbogRedoLogGroup) obj.getBackendObj();
				backendObj.setOMFMode( initAttr.isOMFMode() );
			}
		}
		catch ( VtoCreationFailureException e )
		{
			obj = null;
		}
		return obj;
	}

    @Override
    public boolean validate()
    {
        Trace.out("StoragePage: In validate function");
        // Pending edits are saved and parameters are updated first, so the verifier checks below
        // see the user's latest values.
        if( !updateBackend() )
        {
            return false;
        }
        
        Host host = getHost();
        // Other modes skip all the checks and pass once the backend update succeeds.
        if( host.isDBCreationMode() || host.isModeSet(4096) 
                || host.isModeSet(256))
        {
            // Storage type 1 in DB creation or mode 4096 runs performUserValidations, which here
            // always passes but can be overridden.
            if( (host.isDBCreationMode() || host.isModeSet(4096)) &&
                    host.getStorageType() == 1 )
            {
                boolean ret = performUserValidations(host);
                if( !ret )
                {
                    return false;
                }
            }
            if( host.isModeSet(4096) && 
                    host.getStorageType() == 1 )
            {
                try
                {   
                    ASMUtils osmInstance = ASMUtils.getASMUtils();
                    // Disk groups are loaded before the disk-space check, and any exception there
                    // is shown to the user and fails validation.
                    osmInstance.loadDiskGroups();
                    if( !getHost().getVerifier().validateASMDiskSpace() )
                    {
                        return false;
                    }
                }
                catch(Exception e)
                {   
                    Trace.out(e);
                    host.getMessageHandler().showMessage(e.getMessage());
                    return false;
                }
            }

            // The template check runs last and gives the final result for these modes.
            return(getHost().getVerifier().validateTemplate());
        }
        return true;
    }
    
    public boolean performUserValidations( Host host )
    {
        return true;
    }

    /**
     * Returns false only when a modified property sheet fails to save; every later step leaves the
     * result true.
     */
    public boolean updateBackend()
    {   
        Host host = getHost();
        StorageAttributes storageAttr = host.getStorageAtributes();
        
        DBCAVtoPropertySheet ps;
        if( m_appComponent != null )
        {
            ps = (DBCAVtoPropertySheet)m_appComponent.getPS();
            if ( ps != null && ps.isModified() )
            {
                if( !ps.saveContents() )
                {
                    return false;
                }
                // reselect the current item so the saved contents are shown
                TreeItem item = getSelectedItem();
                // Toggling the selection off and on again re-runs the selection handling for the
                // same item, so the detail panel reloads from the saved object.
                DTreeSelection selection = m_tree.getSelection();
                if ( selection != null && selection.isSelected(item))
                {
                    selection.toggleItem(item);
                    selection.selectItem(item);
                } 
            }
        }
        
        DBParameter param;
        InitParamAttributes initAttr = host.getInitParamAttributes();
        String cntrlFiles;
        
        param = initAttr.getDBParameter("control_files");
        // control_files is copied from the storage attributes only when OMF is off, the parameter
        // exists and a database is being created. With OMF on, the value is left unchanged.
        if( !initAttr.isOMFMode() && param != null        
                && host.isDBCreationMode() )
        {   
            cntrlFiles = storageAttr.getControlFiles(); 
            param.setValue(cntrlFiles,true);
        }
        
        /* set the undo_tablespace parameter value */
        String[] tablespaceNames = host.getStorageAtributes().getNames( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace" );
        if ( tablespaceNames.length > 0 )
        {
            for ( int tbl = 0; tbl < tablespaceNames.length; tbl++ )
            {
                // Each tablespace implementation is looked up by the same class name used to list
                // the names.
                VbogTablespaceImpl tablespace = (VbogTablespaceImpl) host.getVboObjectImpl( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[tbl] );
                try
                {
                    if ( tablespace.isUndo() )
                    {
                        // With OPS the undo_tablespace parameter is looked up for the tablespace's
                        // own instance; otherwise the single global parameter is used. Without
                        // OPS, if several undo tablespaces exist, the last one in the list sets
                        // the value.
                        if( host.isOPS() )
                        {
                            param = initAttr.getDBParameter( tablespace.getInstanceName(),
                                                            "undo_tablespace");
                        }
                        else
                        {
                            param = initAttr.getDBParameter( "undo_tablespace");
                        }
                        if( param != null )
                        {
                            // The flag passed with the value is true only when the database type
                            // is not 2 and the host is DB-centric.
                            boolean setParam = ( host.getDataBaseType() != 2
                                && host.getIsDBCentric() );
                            param.setValue( tablespace.getName(), setParam );
                        }
                    }
                }
                catch ( VboInsufficientInitException e )
                {
                    // A tablespace that cannot be read or modified is traced and skipped, and the
                    // loop continues with the next one.
                    Trace.out( e );
                }
                catch ( VboNotModifyableException e )
                {
                    Trace.out( e );
                }
            }
        }
        
        // Instance names come from the sorted list in creation mode or mode 2, or from the single
        // modified instance in mode 4096, and are compared with the sorted thread IDs. Every
        // branch here still returns true.
        if( host.isOPS() )
        {
            CommonOPSAttributes opsAttr = host.getCommonAttributes().getOPSAttributes();
            String[] instNames = null;
            if(host.isDBCreationMode() || host.isModeSet(2))
            {
                instNames = OsUtilsBase.getSortedElements(opsAttr.getInstanceNames());
            }
            else if(host.isModeSet(4096))
            {
                instNames = new String[1];
                instNames[0] = opsAttr.getModifiedInstanceName();
            }
            String[] threadIDs = host.getSortedThreadIDsAsStrings();
            if( instNames == null || threadIDs == null || 
                    instNames.length != threadIDs.length)
            {
                return true;
            }    
        }
        return true;
    }

	@Override
	protected void onSetActive()
	{
		super.onSetActive();
		Host host = getHost();
		// The tree is rebuilt only when the stored clone flag differs from the current template's
		// flag. Flipping the flag makes them match again, except with mode 4096, where the flag
		// stays false. A clone template then rebuilds the tree on every activation.
		if (m_clone !=
			host.getTemplateManager().getCurrentTemplate().isClone()) 
         {
            if (host.isModeSet(4096))
                m_clone = false;
            else
                m_clone = !m_clone;

            // A new data source and root are built with the same arguments as initializePage, and
            // the first node is selected again.
            m_ds =
			new StorageRootSource(
				m_tree,
				m_clone,
				host.getInitParamAttributes().getUndoManagement(),host.isModeSet(4096) );
			TreeRootNode invisibleRoot = new TreeRootNode("", null, m_ds, null, "oracle_sysman_database_container");
			m_tree.setRoot(invisibleRoot);
			selectAndExpandItem(invisibleRoot.getItem(0));
		}

		// Lays out the interactive area again once the page becomes active, after any tree rebuild
		// above.
		getInteractiveArea().validate();
	}
}
