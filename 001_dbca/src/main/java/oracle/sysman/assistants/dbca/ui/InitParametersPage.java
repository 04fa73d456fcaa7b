/*
 * Builds the wizard page for initialization parameters. It has a tab panel in the center, rebuilt
 * each time the page is initialized, and below it two buttons that open the all-parameters and
 * variables dialogs. When the user leaves the page, validate syncs the DB_UNIQUE_NAME variable and
 * checks and stores the SPFile location. It also verifies the diagnostic destination on the
 * cluster nodes, records undo management, replaces the cluster database helper when the unique
 * name changed, and checks disk group compatibility. onSetActive and validate move the SPFile name
 * back and forth between the spfile parameter and the stored SPFile setting, so for storage type 0
 * the parameter holds the name only while the page is shown.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;

/**
 * Initialization parameters wizard page
 */
public class InitParametersPage extends DBCATabPanelWizardPage
        implements ActionListener
{
    /**
     * Loaded once per page instance from a resource relative to this class, and handed to setImage
     * in the constructor.
     */
    private final Image IMAGE =
            ImageUtils.getImageResource(getClass(),
                    "images/initialization_parameters.gif");
    /**
     * Created in onCreatePage, so onCreatePage must run before initializePage calls createTabPanel
     * on it.
     */
    private InitParametersTabPanel m_tabPanelObject;
    private LWButtonExt m_allInitParamsButton;
    private LWButtonExt m_variablesButton;
    /**
     * Created on the first click of the all-parameters button and reused afterwards, with refresh
     * pulling in current values.
     */
    private AllInitParamsDialog m_allInitParamsDialog;
    /**
     * Holds the current tab panel component so that initializePage can remove it before adding a
     * rebuilt one.
     */
    private LWComponent m_tabPanel;

    public InitParametersPage()
    {
        // Set the title of this wizard page
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("INIT_PARAMS_PAGE_TITLE"));
        setImage(IMAGE);
    }

    protected void onCreatePage()
    {
        // Cast the interactive area so that we can use its AWT methods
        EwtComponent panel = (EwtComponent)getInteractiveArea();
        panel.setLayout(new BorderLayout(0, 5));
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // The variables button is created before the tab panel object because the tab pages
        // receive it.
        m_variablesButton = new LWButtonExt(rbundle.getString("VARIABLES_BUTTON"));
        m_tabPanelObject = new InitParametersTabPanel(getHost(), m_variablesButton);

        LWComponent boPanel = new LWComponent();
        boPanel.setLayout(new BorderLayout(0, 0));

        m_allInitParamsButton = new LWButtonExt(rbundle.getString("ALL_INIT_PARAMS_LABEL"));
        m_allInitParamsButton.setLeftmost(true);
        m_allInitParamsButton.setRightmost(true);
        // Both buttons report to this page, and actionPerformed tells them apart by the event
        // source.
        m_allInitParamsButton.addActionListener(this);
        boPanel.add(m_allInitParamsButton, "West");

        m_variablesButton.setLeftmost(true);
        m_variablesButton.setRightmost(true);
        m_variablesButton.addActionListener(this);
        boPanel.add(m_variablesButton, "East");

        panel.add(boPanel, "South");
    }

    /**
     * Replaces the tab panel with a newly created one on each run; removing the old one first
     * keeps only one component in the center region.
     */
    protected void initializePage()
    {
        // Cast the interactive area so that we can use its AWT methods
        EwtComponent panel = (EwtComponent)getInteractiveArea();
        // Clear the old tab panel if it exists
        if (m_tabPanel != null)
            panel.remove(m_tabPanel);

        // Now re-create the tab panel
        m_tabPanel = m_tabPanelObject.createTabPanel();
        // Configure the tab panel with our inputs from the UI
        setTabPanel(m_tabPanelObject);

        // Add it to the wizard page
        panel.add(m_tabPanel, "Center");

        // Validate the panel to layout the new components
        panel.validate();

        // The wizard must finish here only when the tab panel has five pages
        if (m_tabPanelObject.getNumPages() == 5)
            getWizard().setMustFinish(true);
        else
            getWizard().setMustFinish(false);
    }

    /**
     * Returns false to keep the wizard on this page. Checks run in order and the first failure
     * returns at once, so later steps such as storing undo management do not run.
     */
    @Override
    public boolean validate() {
        if (!super.validate())
            return false;

        Host host = getHost();

        boolean valid = true;

        // The DB_UNIQUE_NAME variable is overwritten only when it differs from the unique name; a
        // null unique name leaves the variable as it is.
        if (host.getCommonAttributes().getDBUniqueName() != null)
        {
            if (!(host.getCommonAttributes().getDBUniqueName().equals(host.getCommonAttributes().getVariable("DB_UNIQUE_NAME"))))
            {
                Trace.out("Update DB_UNIQUE_NAME variable ...");
                host.getCommonAttributes().setVariable("DB_UNIQUE_NAME",
                                                       host.getCommonAttributes().getDBUniqueName());
            }
        }
        if (host.getInitParamAttributes().useSPFile())
        {
            Trace.out("InitParametersPage->validate: in SPFile condition");
            String spFileName = null;

            // For storage type 0 the name comes from the spfile parameter, which onSetActive
            // filled. For other types, or when that value is blank, the stored SPFile setting is
            // used instead.
            if (getHost().getStorageType() == 0)
            {
                DBParameter spFile = (DBParameter)host.getInitParamAttributes().getDBParameter("spfile");
                spFileName = spFile.getStringValue();
            }

            if (spFileName == null || spFileName.trim().length() == 0)
                spFileName = host.getInitParamAttributes().getSPFile();

            Trace.out("original spFileName with variables =" + spFileName);

            ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

            // Reject a blank SPFile location
            if (spFileName == null || spFileName.trim().equals(""))
            {
                host.getMessageHandler().showMessage(rbundle.getString("SPFILE_NOT_ENTERED"));
                return false;
            }

            // Make sure that the SPFile location entered is valid
            if (host.isDBCreationMode() &&
                    host.getStorageType() != 1 &&
                    !host.getVerifier().validateSPFile(spFileName, true))
                return false;

            // For storage type 0 the checked name is saved as the SPFile setting, and the spfile
            // parameter is emptied and excluded, undoing what onSetActive set up.
            if (getHost().getStorageType() == 0)
            {
                if (spFileName != null)
                {
                    host.getInitParamAttributes().setSPFile(spFileName);

                    DBParameter spFile = (DBParameter)host.getInitParamAttributes().getDBParameter("spfile");
                    // Clear out the spfile DBParameter within InitParamAttributes
                    spFile.setValue("");
                    spFile.setInclude(false);
                }
            }
        }

        // Variables in diagnostic_dest are expanded through the common attributes. A format or
        // missing-variable error is only traced, which leaves diagDestPath as the raw value, and
        // validation continues.
        DBParameter diagParam = host.getInitParamAttributes().getDBParameter("diagnostic_dest");
        String diagDestPath = null;

        if(diagParam != null)
        {
            try
            {
              diagDestPath = diagParam.getStringValue();

              if(diagDestPath != null)
                  diagDestPath = host.getCommonAttributes().replaceVariables(diagDestPath);
            }
            catch(VariableFormatException vfe)
            {
                Trace.out(vfe.getMessage());
            }
            catch(VariableNotFoundException vnfe)
            {
                Trace.out(" Variable specified in Diagonistic Dest is undefiend");
            }
        }

        // Verify the diagnostic location before moving from this page
        if (host.isOPS() && (diagDestPath != null))
        {
            String dbnodes[] = host.getCommonAttributes().getOPSAttributes().getNodeNames();
            if (dbnodes != null)
            {
                ClusterUtils cUtils = host.getClusterUtils();
                // verifyADRPath reports through string keys: "return" holds "false" on failure,
                // with the text under "Error"; on success an optional "Warning" entry is shown to
                // the user.
                HashMap resultMap = cUtils.verifyADRPath(dbnodes, diagDestPath, true);

                String returnResult = (String) resultMap.get("return"); // Keyword is fixed
                if (returnResult.equals("false"))
                {
                    String msg = (String) resultMap.get("Error");
                    host.getMessageHandler().showMessage(msg);
                    return false;
                }
                else // means it passed, check if there is a warning
                {
                    if (resultMap.containsKey("Warning"))
                    {
                        String msg = (String) resultMap.get("Warning");
                        // A reply equal to 5 keeps the wizard on this page; any other reply lets
                        // validation continue.
                        if (host.getMessageHandler().showMessage(msg, 1, 3, 5) == 5)
                            return false;
                    }
                }
            }
        }


        // Set up the undo attributes in memory
        String undoManagement = host.getInitParamAttributes().getDBParameter("undo_management").getStringValue();
        // Any value other than AUTO, in any letter case, turns undo management off; for example
        // "auto" gives true and "MANUAL" gives false.
        if (undoManagement.equalsIgnoreCase("AUTO"))
            host.getInitParamAttributes().setUndoManagement(true);
        else
            host.getInitParamAttributes().setUndoManagement(false);

        Trace.out("InitParametersPage->validate: calling createUndoAttributes");
        // Undo attributes are created only for cluster databases, after the undo management flag
        // has been set above.
        if(host.isOPS())
        {
            host.createUndoAttributes();
            // If the DB Unique name was modified, regenerate the
            // cluster database attributes.
            String newGDBName = host.getCommonAttributes().getGlobalDBUniqueName();
            CommonOPSAttributes commonOPSAttribs = host.getCommonAttributes().getOPSAttributes();            
            Trace.out("commonOPSAttribs=" + commonOPSAttribs);

            ClusterDatabaseUtils clustDBUtils = commonOPSAttribs.getClustdbUtils();

            Trace.out("clustDBUtils=" + clustDBUtils);
            // The cluster helper is replaced rather than updated when its global unique name no
            // longer matches; a null helper is left as it is.
            if(clustDBUtils != null && !(clustDBUtils.getGDBUniqueName()).equals(newGDBName))
            {
                Trace.out("DB Unique name was changed from " + clustDBUtils.getGDBUniqueName() + " to " + newGDBName);
                ClusterDatabaseUtils clustdbUtils = new ClusterDatabaseUtils(newGDBName, host.getClusterUtils());
                host.getCommonAttributes().getOPSAttributes().setClustdbUtils(clustdbUtils);
            }
        }

        // Disk groups used for the file and recovery destinations must be
        // compatible with the database compatibility setting
        if (host.isDBCreationMode())
        {
	       DBParameter dbParam;

	       // The file destination is checked only for storage type 1, while the recovery
	       // destination is checked on every creation run.
	       if (host.getStorageType() == 1)
           {
		      dbParam = host.getInitParamAttributes().getDBParameter("db_create_file_dest");
		      if (!validateDGCompatRDBMS(dbParam)) {
		        return false;
		      }
	       }
	       dbParam = host.getInitParamAttributes().getDBParameter("db_recovery_file_dest");
	       if (!validateDGCompatRDBMS(dbParam)) {
	             return false;
	       }
        }

        return true;
    }

    /**
     * Returns true for a null or excluded parameter or a value not starting with "+". For
     * "+DATA/db/files" the part before the first slash, "+DATA", is validated against the database
     * compatibility setting. An InstanceAccessException is shown to the user and fails the check.
     */
    private boolean validateDGCompatRDBMS(DBParameter dbParam) {

      if (dbParam != null
           && dbParam.isInclude()
           && dbParam.getStringValue() != null
           && dbParam.getStringValue().trim().startsWith("+")) {

        String dgName = dbParam.getStringValue().trim();
        ASMUtils utils = ASMUtils.getASMUtils();

        // A value without a slash, such as "+DATA", is used whole as the disk group name.
        if (dgName.indexOf("/") > 0)
          dgName = dgName.substring(0, dgName.indexOf("/"));

        try {
          Trace.out("validating diskgroup: " + dgName);
          utils.validateDiskGroup(dgName, getHost().getInitParamAttributes().getDatabaseCompatibility());
        } catch (InstanceAccessException ie) {
          getHost().getMessageHandler().showMessage(ie.getMessage());
          return false;
        }
      }

      return true;
    }

    /**
     * Handles both buttons. The variables dialog comes from a static getter, and its list is
     * reloaded before every show.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_allInitParamsButton)
        {
            if(m_allInitParamsDialog == null)
            {
                Trace.out("InitParametersPage->actionPerformed: Calling constructorh method");
                m_allInitParamsDialog = new AllInitParamsDialog(getHost());
            }
            else
            {
                // Update it with new values
                Trace.out("InitParametersPage->actionPerformed: Calling refresh method");                
                m_allInitParamsDialog.refresh();
            }

           //Show the dialog
           m_allInitParamsDialog.show();
        }
        else if (event.getSource() == m_variablesButton)
        {
            VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());

            variablesDialog.setVariablesList();
            variablesDialog.show();
        }
    }

    /**
     * onSetActive gets called when the wizard has changed to this page.
     */
    @Override
    public void onSetActive()
    {
        // For storage type 0 the stored SPFile name is placed into the spfile parameter so the
        // tabs show it; for other storage types the parameter is emptied and excluded. Nothing
        // changes when SPFile use is off.
        super.onSetActive();

        if (getHost().getInitParamAttributes().useSPFile())
        {
            DBParameter spFile = (DBParameter)getHost().getInitParamAttributes().getDBParameter("spfile");

            if (getHost().getStorageType() == 0)
            {
                String spFileName = getHost().getInitParamAttributes().getSPFile();
                spFile.setValue(spFileName);
            }
            else
            {
                spFile.setValue("");
                spFile.setInclude(false);
            }
        }
    }
}
