/*
 * Builds and runs a wizard page where the user picks a storage mechanism and one of three location
 * modes. The mechanism is either a file system (a cluster file system on cluster hosts) or ASM
 * disk groups. The location modes are the template's own file locations, one common datafile
 * destination, or an OMF area kept in the db_create_file_dest parameter. initializePage fills the
 * controls from the init parameters, the command line or the template's SYSTEM datafile path, and
 * sets the host's storage type; itemStateChanged swaps remembered file-system and ASM paths as the
 * user switches. validate checks the chosen destination, writes it into the host's storage, clone,
 * init-parameter and spfile settings, and marks later pages for re-initialization. Default ASM and
 * cluster paths are computed once and cached in fields until initializePage clears them.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.ASMCredentialsDialog;
import oracle.sysman.assistants.dbca.ui.osm.AvailableDGDialog;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.DirectoryDialogExt;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAException;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;

/**
 * Wizard page that lets the user choose the storage type and
 * the locations of the database files.
 */

public 
class DatabaseAreaPage 
       extends DBCAWizardPageExt 
       implements ItemListener, ActionListener
{
/**
 * Banner image, loaded from a resource path relative to this class when the page object is
 * created.
 */
private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_area.gif");

/**
 * The three location checkboxes share one LWCheckboxGroup in onCreatePage, so selecting one clears
 * the other two.
 */
private LWCheckbox m_databaseDestChkBox;
private LWCheckbox m_templateLocationsChkBox;
private LWCheckbox m_omfChkBox;

private LWButtonExt m_datafileBrowseButton;
private LWButtonExt m_multiplexButton;
private LWButtonExt m_databaseAreaBrowseButton;
private LWButtonExt m_variablesButton;


private LWTextField m_databaseDestEdit;
private LWTextField m_dbCreateFileDestEdit;

private LWLabel m_databaseAreaLabel;
private LWLabel m_databaseDestLabel;

private ConstrainedMultiLineLabel m_databaseAreaDesc;
private LWChoice m_storageOption;
/**
 * True while ASM is the chosen storage; itemStateChanged uses it so that picking the item already
 * selected does not swap paths again.
 */
private boolean m_asmSelected = false;
/**
 * Path entered under file-system storage, saved when the user switches to ASM and restored on
 * switching back; m_prevASMDataLoc does the same for ASM.
 */
private String m_prevDataLoc = "";
private String m_prevASMDataLoc = "";
/**
 * Cleared once the ASM credentials dialog has completed, so validate does not ask again on later
 * passes through the page.
 */
private boolean m_needASMCreds = true;
/**
 * Set once the user agrees to go on although ASM is not running on every cluster node, so
 * validateASMUse does not ask the same question again.
 */
private boolean m_asmNotRunningConfirmed = false;
/**
 * Upper-cased disk-group names the user has already accepted even though they are not mounted on
 * every node.
 */
private ArrayList m_confirmedDG  = new ArrayList();
/**
 * Cached defaults for ASM and cluster storage and recovery areas: null means not yet computed, ""
 * means computed but nothing was found; initializePage resets all four to null.
 */
private String m_defaultASMStorage = null;
private String m_defaultASMFra = null;
private String m_defaultCFSStorage = null;
private String m_defaultCFSFra = null;
/**
 * Label of the non-ASM entry in the storage choice, also used to select that entry later; it reads
 * as the cluster file system on cluster hosts.
 */
private String fileSystem = null;
/**
 * Assigned only on cluster hosts in onCreatePage; on other hosts it keeps its default of false.
 */
private boolean hasEELicense;
/**
 * Whether validate should still show the confirmation about not using OMF; validate clears it
 * after the user accepts once, and initializePage sets it again.
 */
private boolean m_showOMFWarning;

/**
 * UI strings; ubundle holds utility strings and utbundle utility messages such as the continue
 * confirmation.
 */
ResourceBundle rbundle = UIResource.getUIResource().getResource();
ResourceBundle ubundle = UtilResource.getUtilResource().getStringResource();
ResourceBundle utbundle = UtilResource.getUtilResource().getMessageResource();

/**
 * Sets only the banner and title; the controls are built later in onCreatePage and filled in by
 * initializePage.
 */
public 
DatabaseAreaPage()
{
  super();
  setImage(IMAGE);
  setLabel(rbundle.getString("DATABASE_AREA_TITLE"));
}

/**
 * Builds the controls once, in visual order, into a grid-bag layout; their values and enabled
 * states are set later by initializePage and the listeners.
 */
protected void
onCreatePage()
{
  EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
  GridBagLayout gbl = new GridBagLayout();
  GridBagConstraints gbc = new GridBagConstraints();
  setHelpTopic("dbcadb_locations");
  contentPanel.setLayout(gbl);
  
   ConstrainedMultiLineLabel dbStorageTypeDesc =
        new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
              rbundle.getString("STORAGE_OPTIONS_DESC"));
   Layout.AddComponent(dbStorageTypeDesc, contentPanel, gbl, gbc,
                GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(0,0,0,0));
    
  
   // Computed before the choice is filled so that the same string is added here and passed to
   // select() later.
   fileSystem =( getHost().isOPS()? ubundle.getString("CLUSTER_FILE_SYSTEM"): rbundle.getString("FILE_SYSTEM"));
  
   LWLabel fileSystemDesc = new LWLabel(rbundle.getString("STORAGE_MECHANISM"));
   Layout.AddComponent(fileSystemDesc, contentPanel, gbl, gbc,
                GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(0,5,0,0));
   m_storageOption = new LWChoice();
   
  // On a cluster host without the EE license, the file-system entry is left out and storage type 1
  // is forced, so ASM is the only choice.
  if (getHost().isOPS())
  {        
      hasEELicense = getHost().getCommonAttributes().getOracleHomeObject().hasEELicense();
      if (hasEELicense)
          m_storageOption.addItem(fileSystem);
      else
      {
          getHost().setStorageType(1);
      }
  }
  else
      m_storageOption.addItem(fileSystem);
  
  // The ASM entry is always present and always last.
  m_storageOption.addItem(rbundle.getString("ORACLE_STORAGE_MANAGER"));
  // One listener handles the choice and every checkbox; itemStateChanged tells them apart by event
  // source.
  m_storageOption.addItemListener(this);
  fileSystemDesc.setLabelFor(m_storageOption);
  Layout.AddComponent(m_storageOption, contentPanel, gbl, gbc,
                   GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(5,10,0,0));
     
  ConstrainedMultiLineLabel dbCreateFileDestDesc =
        new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
              rbundle.getString("STORAGE_LOCATIONS"));
   Layout.AddComponent(dbCreateFileDestDesc, contentPanel, gbl, gbc,
                    GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(5,5,0,0));
       
  LWCheckboxGroup cbg = new LWCheckboxGroup();
  // Template locations start as the selected mode; initializePage may move the selection to
  // another checkbox.
  m_templateLocationsChkBox = new LWCheckbox(rbundle.getString("TEMPALTE_LOCATIONS_OPTION"), cbg, true);
  m_templateLocationsChkBox.addItemListener(this);
  Layout.AddComponent(m_templateLocationsChkBox, contentPanel, gbl, gbc,
               GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10,10,0,0));
  
  m_databaseDestChkBox = new LWCheckbox(rbundle.getString("DATABASE_AREA_OPTION"), cbg, false);
  m_databaseDestChkBox.addItemListener(this);
  Layout.AddComponent(m_databaseDestChkBox, contentPanel, gbl, gbc,
               GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,-1, -1, 0, 1, 0.0, 0.0, new Insets(10,10,0,0));

  m_databaseDestLabel = new LWLabel(rbundle.getString("DATABASE_FILE_LOCATION"));
  Layout.AddComponent(m_databaseDestLabel, contentPanel, gbl, gbc,
                      GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(5,20,0,0));

  m_databaseDestEdit = new LWTextField();
  m_databaseDestLabel.setLabelFor(m_databaseDestEdit);
  Layout.AddComponent(m_databaseDestEdit, contentPanel, gbl, gbc,
               GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 1.0, 0.0, new Insets(5,10,0,0));

  m_datafileBrowseButton = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
  m_datafileBrowseButton.setLeftmost(true);
  m_datafileBrowseButton.setRightmost(true);
  m_datafileBrowseButton.addActionListener(this);
  Layout.AddComponent(m_datafileBrowseButton, contentPanel, gbl, gbc,
               GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(5,10,0,0));

  // OMF mode; its text field feeds db_create_file_dest and its multiplex button opens the OMF
  // locations dialog.
  m_omfChkBox = new LWCheckbox(rbundle.getString("USE_OMF"), cbg, false);
  m_omfChkBox.addItemListener(this);
  Layout.AddComponent(m_omfChkBox, contentPanel, gbl, gbc,
               GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10,10,0,0));
  

  m_databaseAreaLabel = new LWLabel(rbundle.getString("DATABASE_AREA"));
  Layout.AddComponent(m_databaseAreaLabel, contentPanel, gbl, gbc,
                GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(5,20,0,0));

  m_dbCreateFileDestEdit = new LWTextField();
  m_databaseAreaLabel.setLabelFor(m_dbCreateFileDestEdit);
  Layout.AddComponent(m_dbCreateFileDestEdit, contentPanel, gbl, gbc,
               GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 1.0, 0.0, new Insets(5,10,0,0));
   
  m_databaseAreaBrowseButton = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
  m_databaseAreaBrowseButton.setLeftmost(true);
  m_databaseAreaBrowseButton.setRightmost(true);
  m_databaseAreaBrowseButton.addActionListener(this);
  Layout.AddComponent(m_databaseAreaBrowseButton, contentPanel, gbl, gbc,
               GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(5,10,0,0));

  m_multiplexButton = new LWButtonExt(rbundle.getString("MULTIPLEX_REDO"));
  m_multiplexButton.setLeftmost(true);
  m_multiplexButton.setRightmost(true);
  m_multiplexButton.addActionListener(this);
  Layout.AddComponent(m_multiplexButton, contentPanel, gbl, gbc,
        GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(5,20,0,0));
  
  // Note panel with an info icon on the left and a wrapped description filling the rest of the
  // row.
  EwtComponent notePanel = new EwtComponent();
  notePanel.setLayout(new BorderLayout(10,0));
  
  Image infoGif = ImageUtils.getImageResource(getClass(),"/oracle/sysman/assistants/util/images/info.gif");
  ImageCanvas imageCanvas = new ImageCanvas(infoGif);
  notePanel.add(imageCanvas, BorderLayout.WEST);
  
  m_databaseAreaDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),rbundle.getString("DATABASE_AREA_DESC"));
  
  notePanel.add(m_databaseAreaDesc, BorderLayout.CENTER);
  
  
  
  Layout.AddComponent(notePanel, contentPanel, gbl, gbc,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(20,0,0,0));
  
  // An empty label with weight 1.0 on both axes takes up the spare space, which pushes the
  // variables button to the bottom-right corner.
  Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
                GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0,
                new Insets(0,0,0,0));
  
  m_variablesButton = new LWButtonExt(rbundle.getString("VARIABLES_BUTTON"));
  m_variablesButton.addActionListener(this);
  m_variablesButton.setLeftmost(true);
  m_variablesButton.setRightmost(true);
  Layout.AddComponent(m_variablesButton, contentPanel, gbl, gbc,
                GridBagConstraints.NONE, GridBagConstraints.SOUTHEAST, -1, -1, 0, 1, 0.0, 0.0,
                new Insets(0,0,0,0));

}

/**
 * Resets all cached state, then picks the starting mode by priority: an included
 * db_create_file_dest selects OMF, else a non-empty command-line datafile destination selects the
 * common destination, else the template locations, with cluster-specific fallbacks. Wherever the
 * chosen path starts with "+", it is treated as a disk group, ASM is selected and storage type 1
 * is set.
 */
protected void
initializePage()
{
  m_showOMFWarning = true;
  m_asmSelected = false;
  m_prevDataLoc = "";
  m_prevASMDataLoc = "";
  m_needASMCreds = true;
  m_defaultASMStorage = null;
  m_defaultASMFra = null;
  m_defaultCFSStorage = null;
  m_defaultCFSFra = null;
  // Both text fields are cleared so that values from an earlier visit do not survive a
  // re-initialization.
  m_dbCreateFileDestEdit.setText("");
  m_databaseDestEdit.setText("");
  m_confirmedDG.clear();

  
  Host host = getHost();


  InitParamAttributes initParamAttrib = host.getInitParamAttributes();
  DBParameter param = initParamAttrib.getDBParameter("db_create_file_dest");
  
  // For example, db_create_file_dest "+DATA" gives OMF checked, the field set to "+DATA", storage
  // type 1 and ASM selected in the choice.
  if (param.isInclude())
  {
      m_templateLocationsChkBox.setState(false);
      m_dbCreateFileDestEdit.setText(param.getStringValue());
      m_omfChkBox.setState(true);
      if ((param.getStringValue() != null) && (param.getStringValue().trim().startsWith("+")))
      {
          getHost().setStorageType(1);
          m_asmSelected = true;
          m_storageOption.select(rbundle.getString("ORACLE_STORAGE_MANAGER"));
      }
      getWizard().setMustFinish(false);
  }
  else if ((host.getCommandLineArguments().m_datafileDest != null) && 
          (!host.getCommandLineArguments().m_datafileDest.equals("")))
  {
      m_templateLocationsChkBox.setState(false);
      m_databaseDestEdit.setText(host.getCommandLineArguments().m_datafileDest);
      m_databaseDestChkBox.setState(true);
      if ((host.getCommandLineArguments().m_datafileDest).trim().startsWith("+"))
      {
          getHost().setStorageType(1);
          m_asmSelected = true;
          m_storageOption.select(rbundle.getString("ORACLE_STORAGE_MANAGER"));
      }
      getWizard().setMustFinish(false);
  }
  else
  {
      // On a single-instance host the template locations are always offered; ASM is chosen only
      // when the SYSTEM datafile path is on a disk group.
      if (!host.isOPS())
      {
          m_templateLocationsChkBox.setEnabled(true);
          m_templateLocationsChkBox.setState(true);
          getWizard().setMustFinish(false);
          String datafileStorage = getDefaultTemplateLocation();
          if(datafileStorage.startsWith("+"))
          {
              getHost().setStorageType(1);
              m_asmSelected = true;
              m_storageOption.select(rbundle.getString("ORACLE_STORAGE_MANAGER"));
          }
      }
      else
      {
          // On a cluster already set to ASM in creation mode, the page must be finished. The
          // template mode is kept if its path is on a disk group; otherwise the page switches to
          // OMF with the first default disk group.
          if (((getHost().getStorageType() == 1) && (getHost().isDBCreationMode())))
          {
              m_asmSelected = true;
              getWizard().setMustFinish(true);
              String datafileStorage = getDefaultTemplateLocation();
              if(datafileStorage.startsWith("+"))
              {
                  m_templateLocationsChkBox.setEnabled(true);
                  m_templateLocationsChkBox.setState(true);
              }
              else
              {
                  // Called with initMode true, so it shows no dialogs; its result is not used
                  // here, and getDefaultStorage returns "" when no disk group is found.
                  validateASMUse(true);
                  String defaultStorage = getDefaultStorage(false);

                  m_omfChkBox.setState(true);
                  m_dbCreateFileDestEdit.setText(defaultStorage);
              }
          }
          else
          {
              // verifyTemplateLocation fails only when expanding the path or checking its
              // sharedness throws; the template checkbox is then disabled so the user must pick
              // another mode.
              if (!(verifyTemplateLocation()) && getHost().isDBCreationMode())
              {
                  Trace.out("Template location validation failed, disabling it.");
                  m_templateLocationsChkBox.setState(false);
                  m_templateLocationsChkBox.setEnabled(false);
                  // ASM is preferred when it can be used without dialogs; otherwise the file
                  // system is selected, but only on licensed hosts.
                  if (validateASMUse(true))
                  {
                      getHost().setStorageType(1);
                      m_asmSelected = true;
                      m_storageOption.select(rbundle.getString("ORACLE_STORAGE_MANAGER"));
                  }
                  else if (hasEELicense)
                  {
                      m_storageOption.select(fileSystem);
                  }
                  getWizard().setMustFinish(m_asmSelected);
                  if ((m_asmSelected) || (host.isOPS()))
                  {
                      // Passing !m_asmSelected asks for the cluster shared path when ASM is off
                      // and the first default disk group when it is on.
                      String defaultStorage = getDefaultStorage(!m_asmSelected);
                      // DB-centric hosts get the common datafile destination for file-system
                      // storage; every other case uses OMF.
                      if ((!m_asmSelected) && (host.getIsDBCentric()))
                      {
                          m_databaseDestChkBox.setState(true);
                          m_databaseDestEdit.setText(defaultStorage);
                      }
                      else
                      {
                          m_omfChkBox.setState(true);
                          m_dbCreateFileDestEdit.setText(defaultStorage);
                      }
                  }
              }
              else
              {
                  // The template location checked out, so the template mode is re-enabled and the
                  // storage type follows its SYSTEM datafile path.
                  m_templateLocationsChkBox.setEnabled(true);
                  m_templateLocationsChkBox.setState(true);
                  String datafileStorage = getDefaultTemplateLocation();
                  if(datafileStorage.startsWith("+"))
                  {
                      getHost().setStorageType(1);
                      m_asmSelected = true;
                      m_storageOption.select(rbundle.getString("ORACLE_STORAGE_MANAGER"));
                  }
                  else
                  {
                      if (hasEELicense)
                      {
                          m_storageOption.select(fileSystem);
                          getWizard().setMustFinish(false);
                      }
                  }
              }
          }
      }
  }


  // Brings the enabled state of both sub-panels into line with whichever checkbox ended up
  // selected.
  enableDisableDatabaseDestPanel(m_databaseDestChkBox.getState());
  enableDisableOMFPanel(m_omfChkBox.getState());

}

//this method can be called only for data storage 
private String getDefaultStorage(boolean isFS)
{
    // isFS true with a non-cluster host returns the database area from the variables and sets only
    // the file-system recovery default, without caching the storage path. A cluster host computes
    // the shared path once and returns the cache. isFS false computes the ASM defaults once from
    // the default disk groups.
    String storagePath = "";
    
    Host host = getHost();
    InitParamAttributes initParamAttrib = host.getInitParamAttributes();
    DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");


    if (isFS)
    {
        if (!host.isOPS())
        {
            storagePath = getHost().getCommonAttributes().getDatabaseAreaInVars();
            m_defaultCFSFra = getHost().getCommonAttributes().getRecoveryAreaInVars();
        }
        else
        {
            // For example, a shared path "/u02/shared" with "/" as separator gives
            // "/u02/shared/oradata" for data and "/u02/shared/fast_recovery_area" for recovery.
            if (m_defaultCFSStorage == null)
            {
                String[] nodeList = host.getCommonAttributes().getOPSAttributes().getNodeNames();
                String cfsPath = HAUtils.getInstance().getSharedStorage(host.getOracleHome(), nodeList);

                if (cfsPath != null)
                {
                    m_defaultCFSStorage = cfsPath + File.separator + "oradata";
                    m_defaultCFSFra = cfsPath + File.separator + "fast_recovery_area";

                    if (recoveryParam.isInclude())
                    {
                        String fraPath = recoveryParam.getStringValue();

                        if (fraPath != null)
                        {
                            try
                            {
                                // If variable expansion fails, the failure is only traced and the
                                // unexpanded value is checked instead.
                                fraPath = host.getCommonAttributes().replaceVariables(fraPath);
                            }
                            catch (VariableNotFoundException e)
                            {
                                Trace.out(e.getMessage());
                            }
                            catch (VariableFormatException e)
                            {
                                Trace.out(e.getMessage());
                            }

                            String[] nodes = host.getCommonAttributes().getOPSAttributes().getNodeNames();

                            // An included recovery destination that is a disk group, or that is
                            // not shared by all nodes, is replaced with the cluster recovery
                            // default; otherwise it becomes that default.
                            if ((fraPath.startsWith("+")) || (!ClusterUtils.isShared(fraPath, nodes)))
                            {
                                recoveryParam.setValue(m_defaultCFSFra);
                            }
                            else
                            {
                                m_defaultCFSFra = fraPath ;
                            }                    
                        }                  
                    }
                }
                else
                    m_defaultCFSStorage = "";
            }

            return m_defaultCFSStorage;
        }
    }
    else
    {
        if (m_defaultASMStorage == null)
        {
            // For example, ["+DATA", "+FRA"] gives "+DATA" for data and "+FRA" for recovery, while
            // ["+DATA"] alone uses "+DATA" for both.
            String[] dgArray = getDefaultDiskgroups();
            if(dgArray.length > 0)
            {
                storagePath = dgArray[0];
                m_defaultASMStorage = storagePath;
                m_defaultASMFra = storagePath;

                if (dgArray.length > 1)
                    m_defaultASMFra = dgArray[1];

                //Set ASM as FRA if DEST param is included
                if (recoveryParam.isInclude())
                    recoveryParam.setValue(m_defaultASMFra);
            }
            else
                m_defaultASMStorage = "";
        }

        return m_defaultASMStorage;
    }

    // Reached only by the non-cluster file-system branch; every other branch returns a cached
    // field.
    return storagePath;
}


public boolean
validateStorageDest()
{
  // Checks, in order: that the field of the active mode is not empty; then, in creation mode only,
  // either the file-system path (ACFS check, writable after variable expansion, cluster
  // sharedness) or the ASM disk group. Each failure shows a message here or in a called helper and
  // returns false.
  UIHost host = (UIHost)getHost();
  
  // These locals hide the fields of the same names: here rbundle holds backend messages and
  // ubundle the UI strings.
  ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
  ResourceBundle ubundle = UIResource.getUIResource().getResource();
  String[] value         =new String[1] ;
  
  if(m_omfChkBox.getState())
  {
    if((m_dbCreateFileDestEdit.getText() == null)||
       (m_dbCreateFileDestEdit.getText().equals("")))
    {
      value[0] = ubundle.getString("DB_CREATE_FILE_DEST_LABEL");
      host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("INVALID_VALUE"), (Object[])value));
      return false;
    }
  }
  else if (m_databaseDestChkBox.getState())
  {
    if ((m_databaseDestEdit.getText() == null)||
        (m_databaseDestEdit.getText().equals("")))
    {
      value[0] = ubundle.getString("DATABASE_DEST_LABEL");
      host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("INVALID_VALUE"), (Object[])value));
      return false;
    }
  }
  
  // Outside database creation mode only the non-empty check applies.
  if (!(host.isDBCreationMode()))
  {
      return true;
  }
  
  if (host.getStorageType() == 0)
  {
      //Check whether its ACFS
      
      String dfPath;
      
      // The path checked is the one for the active mode: the common destination, the template's
      // SYSTEM datafile path, or the OMF area.
      if(m_databaseDestChkBox.getState())
      {
        dfPath=m_databaseDestEdit.getText();
      }
      else if (m_templateLocationsChkBox.getState())
      {
        dfPath = getDefaultTemplateLocation();
      }
      else
      {
        dfPath = m_dbCreateFileDestEdit.getText();
      }
      
      Trace.out("Checking if '" + dfPath + "' is ACFS location");
      
      if (!getHost().getVerifier().checkIfACFS(dfPath))
      {
          return false;
      }
      
      try
      {
          String path = host.getCommonAttributes().replaceVariables(dfPath);
          // The path is checked with variables such as {ORACLE_BASE} already replaced; expansion
          // errors fall into the catch below and also fail the check.
          if (!OsUtilsBase.isDirWritable(path))
          {
              String[] args = new String[1];
              args[0] = path;
              String msg = MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("PATH_NOT_WRITABLE"), args[0]);
              host.getMessageHandler().showMessage(msg);
              return false;
          }
      }
      catch(Exception e)
      {
          Trace.out(e);
          host.getMessageHandler().showMessage(e.getMessage());
          return false;
      }

      if(host.isOPS())
      {
          try
          {
              // The sharedness result is only traced; this branch fails only when expansion or the
              // check throws.
              String[] folders = {host.getCommonAttributes().replaceVariables(dfPath)};
              Trace.out("bShared=" + ClusterUtils.isShared(folders, host.getCommonAttributes().getOPSAttributes().getNodeNames() ));
          }
          catch(Exception e)
          {
              Trace.out(e);
              host.getMessageHandler().showMessage(e.getMessage());
              return false;
          }
      }
  }
  else
  {
    String dgName = null;
    
    if(m_templateLocationsChkBox.getState())
    {
      String dfPath = getDefaultTemplateLocation();
      // The disk-group name is everything before the first "/" of the SYSTEM datafile path, or
      // before the first platform file separator if there is no "/", so "+DATA/orcl/system01.dbf"
      // yields "+DATA"; a path with no separator makes indexOf return -1 and substring throws.
      int sepIdx = dfPath.indexOf("/");
      if (sepIdx < 0)
          sepIdx = dfPath.indexOf(OsUtils.FILE_SEPARATOR);
      dgName = dfPath.substring(0, sepIdx);
    }
    else
    {
      // In OMF or common-destination mode the whole trimmed field is taken as the disk-group name,
      // for example "+DATA".
      dgName = m_omfChkBox.getState() ? m_dbCreateFileDestEdit.getText().trim() : m_databaseDestEdit.getText().trim();
    }
    // Called with initMode false, so any ASM problem is reported to the user before returning
    // false.
    if (!(validateASMUse(false)))
    {
        return false;
    }
    
    // Upper-cased so that "+data" and "+DATA" are validated and remembered in m_confirmedDG as the
    // same group.
    if (!validateSelectedDiskGroup(dgName.toUpperCase()))
    {
        return false;
    }
    
  }

  return true;
}

/**
 * Enables or disables the common-destination label, field and browse button together.
 */
private void
enableDisableDatabaseDestPanel(boolean enable)
{
  m_databaseDestLabel.setEnabled(enable);
  m_datafileBrowseButton.setEnabled(enable);
  m_databaseDestEdit.setEnabled(enable);
}

/**
 * Enables or disables the OMF label, field, browse button and multiplex button together.
 */
private void
enableDisableOMFPanel(boolean enable)
{
  m_databaseAreaLabel.setEnabled(enable);
  m_dbCreateFileDestEdit.setEnabled(enable);
  m_databaseAreaBrowseButton.setEnabled(enable);
  m_multiplexButton.setEnabled(enable);
}

/**
 * Runs three checks in order: the ASM instance can be reached; on clusters, ASM runs on every
 * node, which the user may override once; and at least one disk group exists. With initMode true,
 * every dialog is suppressed and any problem simply returns false, so initializePage can probe
 * without prompting.
 */
private boolean validateASMUse(boolean initMode)
{
    ASMUtils utils = ASMUtils.getASMUtils();
    Host host = getHost();
    try
    {
        utils.validateASMInstance();
    }
    catch(InstanceAccessException e)
    {
        if(!initMode)
        {
            getHost().getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("CAN_NOT_USE_ASM") + "\n\n" + e.getMessage());
        }
        return false;
    }
    
    if(host.isOPS())
    {
        HAASMUtils haAsm = null;
        try
        {
            // A failure to construct HAASMUtils is only traced here.
            haAsm = new HAASMUtils(null);
        }
        catch(Exception e)
        {
            Trace.out("Exception while getting HAASMUtils instance" + e);
        }
        
        CommonOPSAttributes attrs = getHost().getCommonAttributes().getOPSAttributes();
        String[] nodes = attrs.getNodeNames();
        
        try
        {
            haAsm.isASMRunning(nodes);
        }
        catch(Exception ha)
        {
            Trace.out(" ASM resource is not running on all nodes " + ha.getMessage());
            // During initialization a partly running ASM counts as unusable without asking the
            // user.
            if(initMode)
            {
                return false;
            }
            if (!m_asmNotRunningConfirmed)
            {
                // A return of 5 from the dialog stops; any other answer continues, and the choice
                // is remembered in m_asmNotRunningConfirmed.
                int userChoice = host.getMessageHandler().showMessage(ha.getMessage() + "\n\n" + utbundle.getString("CONTINUE_CONFIRM"), 1, 3, 5);
                if(userChoice == 5)
                {
                    return false;
                }
                m_asmNotRunningConfirmed = true;
                Trace.out("User chose to continue with ASM resources not running on all nodes");
            }
        }
    }
    
    if(utils.getNumberOfDiskGroups() == 0)
    {
        Trace.out("No disk group found");
        if(!initMode)
        {
            getHost().getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("CAN_NOT_USE_ASM") + "\n\n" + BackendResource.getBackendResource().getMessageResource().getString("NO_DISKGROUPS_FOUND"));
        }
        return false;
    }
    
    
    
    return true;
}

private String[] getDefaultDiskgroups()
{
     // Returns at most two names, each prefixed with "+": the best disk group first if there is
     // one, then the first mounted disk group not already in the list.
     ASMUtils utils = ASMUtils.getASMUtils();
     List dgList = utils.getDiskgroups();
     List<String> dgToPass = new ArrayList<String>();
     
     String bestDiskGroup = utils.getBestDiskgroup();
     if(bestDiskGroup != null)
        dgToPass.add("+" + bestDiskGroup);
     
     // For example, best "DATA" with DATA and FRA both mounted gives ["+DATA", "+FRA"]; no best
     // group, with DATA unmounted and FRA mounted, gives ["+FRA"].
     for(Object dg: dgList)
     {
         String dgName = ((DiskGroup)dg).getDiskGroupName();
         if(!dgToPass.contains("+" + dgName) && ((DiskGroup)dg).isMounted())
         {
             dgToPass.add("+" + dgName);
             // Stops after one addition, so the result never has more than two entries.
             break;
         }
     }
     return dgToPass.toArray(new String[dgToPass.size()]);
     
}

/**
 * Callback called when the page is about to be activated.
 */
@Override
public void
onSetActive()
{
  // On a cluster host that is not DB-centric, coming back here with the common destination
  // selected and the OMF warning still pending switches to OMF. The common path is carried over if
  // the OMF field is empty.
  super.onSetActive();
  
  // Once OMF is on, nothing is changed, so the user's edits survive later visits.
  if(m_omfChkBox.getState())
  {
    // if this page is revisited, just return
    return;
  }
  if(getHost().isOPS() && !m_templateLocationsChkBox.getState() && m_showOMFWarning && !getHost().getIsDBCentric())
  {
      m_omfChkBox.setState(true);
      enableDisableOMFPanel(true);
      
      if (m_dbCreateFileDestEdit.getText().trim().length() == 0)
      {
          m_dbCreateFileDestEdit.setText(m_databaseDestEdit.getText());
      }
      
      // The checkbox group has just cleared the common-destination checkbox, so its panel is
      // disabled to match.
      enableDisableDatabaseDestPanel(m_databaseDestChkBox.getState());
  }
}

public void
itemStateChanged(ItemEvent event)
{
    // Handles the storage choice and the two checkboxes that own text fields; selecting the
    // template checkbox needs no action here.
    WizardExt wizard = getWizard();
    InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("db_create_file_dest");
    DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");
    

    if (event.getSource() == m_storageOption)
    {
        // Switching to ASM saves the file-system path, sets storage type 1 and must-finish, and
        // restores the last ASM path or else the first default disk group. It then forces OMF with
        // that same path and points an included recovery destination at the ASM default, or sets
        // it to "" when there is none.
        if ((m_storageOption.getSelectedItem().equals(rbundle.getString("ORACLE_STORAGE_MANAGER"))))
        {
            if (m_asmSelected == false)
            {
                m_prevDataLoc = m_databaseDestEdit.getText();
                wizard.setMustFinish(true);
                getHost().setStorageType(1);
                
                if ((m_prevASMDataLoc == null) || (m_prevASMDataLoc.length() == 0))
                {
                    m_prevASMDataLoc = getDefaultStorage(false);
                }

                m_databaseDestEdit.setText(m_prevASMDataLoc);
                m_omfChkBox.setState(true);
                m_dbCreateFileDestEdit.setText(m_databaseDestEdit.getText());
                
                m_asmSelected = true;
                //Set ASM as FRA if DEST param is included
                if (recoveryParam.isInclude())
                {
                    if (m_defaultASMFra != null)
                        recoveryParam.setValue(m_defaultASMFra);
                    else
                        recoveryParam.setValue("", false);
                }
            }
        }
        else
        {
            // Switching back saves the ASM path, restores the last file-system path or the
            // default, and selects OMF when the database type is 2 or the common destination
            // otherwise. It then sets storage type 0 and points an included recovery destination
            // at the file-system default.
            if ((m_asmSelected == true))
            { 
          
                m_prevASMDataLoc = m_databaseDestEdit.getText();
                if ((m_prevDataLoc == null) || (m_prevDataLoc.length() == 0))
                {
                    m_prevDataLoc = getDefaultStorage(true);
                }
                
                m_databaseDestEdit.setText(m_prevDataLoc);
                m_asmSelected = false;
                if (getHost().getDataBaseType() == 2)
                    m_omfChkBox.setState(true);
                else
                    m_databaseDestChkBox.setState(true);
                
                m_dbCreateFileDestEdit.setText(m_databaseDestEdit.getText());
                wizard.setMustFinish(false);
                getHost().setStorageType(0);
                
                //Set CFS as FRA if DEST param is included
                if (recoveryParam.isInclude())
                {
                    
                    if (m_defaultCFSFra != null)
                        recoveryParam.setValue(m_defaultCFSFra);
                    else
                        recoveryParam.setValue("", false);
                    
                }
                
            }

        }

        // The panels are refreshed here because the checkbox states may have changed above without
        // their own events being handled.
        enableDisableDatabaseDestPanel(m_databaseDestChkBox.getState());
        enableDisableOMFPanel(m_omfChkBox.getState());

    }

    else if (event.getSource() == m_databaseDestChkBox)
    {
        enableDisableDatabaseDestPanel(m_databaseDestChkBox.getState());

        // Selecting the common destination copies in the OMF path when its own field is blank, so
        // a path typed in one mode carries over.
        if (m_databaseDestChkBox.getState())
        {
            if (m_databaseDestEdit.getText().trim().length() == 0)
            {
                m_databaseDestEdit.setText(m_dbCreateFileDestEdit.getText());
            }

        }
    }
    else if (event.getSource() == m_omfChkBox)
    {
        enableDisableOMFPanel(m_omfChkBox.getState());
        // Whether db_create_file_dest is included follows the OMF checkbox on every event from
        // that checkbox.
        param.setInclude(m_omfChkBox.getState());
        
        if (m_omfChkBox.getState())
        {
            // An empty OMF field is filled from the common destination first, and only for
            // file-system storage from the database area variable; under ASM with both fields
            // empty it stays blank.
            if (m_dbCreateFileDestEdit.getText().trim().length() == 0)
            {
                if (m_databaseDestEdit.getText().length() != 0)
                {
                    m_dbCreateFileDestEdit.setText(m_databaseDestEdit.getText());
                }
                else if(getHost().getStorageType() == 0)
                {  
                    m_dbCreateFileDestEdit.setText(getHost().getCommonAttributes().getDatabaseAreaInVars());
                }

            }


        }
    }



}

public void
actionPerformed(ActionEvent event)
{
  // Dispatches on the button; each browse button writes the chosen location into its own field,
  // and only the OMF browse also pushes the value into db_create_file_dest.
  if(event.getSource() == m_variablesButton)
  {
    VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());

    variablesDialog.setVariablesList();
    variablesDialog.show();
  }
  else if(event.getSource() == m_databaseAreaBrowseButton)
  {
    if(invokeFileDialog(m_dbCreateFileDestEdit))
    {
      onDatabaseAreaChanged();
    }
  }
  else if(event.getSource() == m_datafileBrowseButton)
  {
    if(invokeFileDialog(m_databaseDestEdit))
    {
      onDatabaseDestChanged();
    }
  }
  else if(event.getSource() == m_multiplexButton)
  {
    // Opens the OMF multiplexing dialog for the host's redo and control file locations.
    MultiplexOMFLocationsDialog multiDialog = new MultiplexOMFLocationsDialog(getHost(), false);
    multiDialog.show();
  }
}

public void
focusGained(FocusEvent event)
{
}

/**
 * Leaving the OMF field pushes its text into db_create_file_dest; leaving the common-destination
 * field calls a handler with an empty body.
 */
public void
focusLost(FocusEvent event)
{
  if(event.getComponent() == m_dbCreateFileDestEdit)
  {
    onDatabaseAreaChanged();
  }
  else if(event.getComponent() == m_databaseDestEdit)
  {
    onDatabaseDestChanged();
  }
}

private boolean
invokeFileDialog(LWTextField textField)
{
  // Under ASM, the available disk-group dialog supplies the name. Otherwise a directory dialog
  // opens at the field's path after variable expansion, at the base directory if the field is
  // empty, or at the root separator if that path is not an existing directory. Returns true only
  // when a destination was chosen and written into the field.
  String dest = null;
  UIHost host = (UIHost)getHost();
  if(host.getStorageType() == 1)
  {
    AvailableDGDialog avlDG = new AvailableDGDialog(host);
    avlDG.show();
    dest = avlDG.getSelectedDiskGroup();
  }
  else
  {
    String initPath = "";
    DirectoryDialogExt dialog = new DirectoryDialogExt(host.getTopLevelFrame());
  
    dialog.setCenterOver(host.getTopLevelFrame());
    dialog.setCreateAllowed(true);
    DirectoryDrive[] volumes;
  
    // On Windows the dialog gets one drive per volume; elsewhere, or on error, it keeps its own
    // drive list.
    if((volumes = getW32Drives()) != null)
    {
      dialog.setDrives(volumes);
    }
  
    Trace.out("after setDrives" );
  
    initPath = textField.getText();
    if(initPath == null || initPath.trim().length() == 0)
    {
        initPath = host.getCommonAttributes().getOracleBase();
    }
    try
    {
        // If expansion fails, the failure is traced and the raw text is used, which usually fails
        // the isDirectory test and falls back to the root.
        initPath = host.getCommonAttributes().replaceVariables(initPath);
    }
    catch (Exception e)
    {
        Trace.out(e); 
    }
  
    File dir = new File(initPath);
    if(!dir.isDirectory())
    {
      dir = new File(File.separator);
    }
  
 
    Trace.out("Before runDialog" );
    dir = dialog.runDialog(dir);
  
    
    if(dir != null && !dir.equals(""))
    {
       dest = dir.toString();
    }
  }
  if(dest != null)
  {
    textField.setText(dest);
    return true;
  }
  else
  {
    return false;
  }
}

private void
onDatabaseAreaChanged()
{
    // The value is included only while the OMF checkbox is selected, so editing the field in
    // another mode stores the text without including the parameter.
    InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("db_create_file_dest");

    param.setValue(m_dbCreateFileDestEdit.getText(), m_omfChkBox.getState());
}

private void 
onDatabaseDestChanged()
{
}


public DirectoryDrive[] getW32Drives()
{
  // Returns null except on Windows with a readable volume list; each volume becomes a drive with
  // an empty second field.
  OsUtils osUtil = OsUtilsBase.getOsUtils();
  if(OsUtilsBase.isWindows())
  {
     try
     {
       String[] volumeList = osUtil.getVolumeList();
       DirectoryDrive drives[] = new DirectoryDrive[volumeList.length];
       for(int i = 0; i < volumeList.length; i ++)
         drives[i] = new DirectoryDrive(volumeList[i], "");
       return drives;
     }
     catch(Exception e)
     {
       Trace.out("Error in obtaining Volume List");
       Trace.out(e);
     }
  }
  return null;
}

@Override
public boolean
validate()
{
    // A failed storage check sets must-finish to true before refusing to leave the page.
    if (!validateStorageDest())
    {
        getWizard().setMustFinish(true);
        return false;
    }
    
    UIHost host = (UIHost)getHost();
    
    InitParamAttributes initParamAttrib = getHost().getInitParamAttributes();
    DBParameter omfparam = initParamAttrib.getDBParameter("db_create_file_dest");
    
    // Placeholder kept unexpanded in the stored paths.
    String dbUniqueNameVar = "{DB_UNIQUE_NAME}";
    
    // OMF and explicit control files exclude each other: OMF includes db_create_file_dest and
    // drops control_files, while the other modes do the reverse.
    if(m_omfChkBox.getState())
    {
        omfparam.setValue(m_dbCreateFileDestEdit.getText(), true);
        initParamAttrib.getDBParameter("control_files").setInclude(false);
    }
    else
    {
        // The OMF warning is shown only for database types other than 2 on hosts that are not
        // DB-centric, and only until the user accepts it once.
        if ((host.getDataBaseType() != 2) && (!host.getIsDBCentric()) && (m_showOMFWarning))
        {
            ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
            StringBuilder omfmsg = new StringBuilder(rbundle.getString("POLICY_DB_OMF_WARN"));
            omfmsg.append("\n\n");
            omfmsg.append(rbundle.getString("CONTINUE_CONFIRM"));

           int userChoice = host.getMessageHandler().showMessage(omfmsg.toString(), 1, 3, 5);
           if(userChoice == 5)
           {
               return false;
           }

            m_showOMFWarning = false;

        }
        
        omfparam.setInclude(false);
        initParamAttrib.getDBParameter("control_files").setInclude(true);
    }
    
    if(host.getStorageType() == 1)
    {
        // ASM without template locations stores the disk group as the storage path. The spfile
        // goes inside it, for example "+DATA/{DB_UNIQUE_NAME}/spfile{SID}.ora" when mode 32 is
        // set, or with the unique name instead of {SID} otherwise, such as "spfileorcl.ora".
        if(!m_templateLocationsChkBox.getState())
        {
            String dgName = m_omfChkBox.getState() ? m_dbCreateFileDestEdit.getText().trim() : m_databaseDestEdit.getText().trim(); 
            String[] pathArray = new String[1];
            pathArray[0] = dgName;
            
            getHost().getStorageAtributes().updateStorageAttributes(
            1, 
            m_omfChkBox.getState(), pathArray);
            
            if(host.isModeSet(128))
            {
                host.getCloneAttributes().updateCloneAttributes(1,dgName);
            }
            
            if(getHost().isModeSet(32))
            {
                String sidVar = "{SID}";
                initParamAttrib.setSPFile(dgName + "/" + dbUniqueNameVar  + "/" + "spfile" + sidVar + ".ora");
            }
            else
            {
                initParamAttrib.setSPFile(dgName + "/" + dbUniqueNameVar  + "/" + "spfile" +
                                                   host.getCommonAttributes().getDBUniqueName() +
                                                   ".ora");
            }
        }
        
        // The credentials dialog is asked for at most once, and only when EM configuration is
        // selected; cancelling it keeps the user on this page.
        if (m_needASMCreds && host.getCommonAttributes().isEMConfigSelected())
        {
            ASMCredentialsDialog creds = new ASMCredentialsDialog(host);
            creds.show();
            if (creds.isCancelled())
                return false;
            
            m_needASMCreds = false;
        }
    }
    else
    {
        if(m_databaseDestChkBox.getState())
        {
            String dataFileFolder = m_databaseDestEdit.getText();
            getHost().getCommonAttributes().setDatafileFolder(dataFileFolder);
            getHost().getVerifier().setOradataDest(m_databaseDestEdit.getText());
        }
        else if(m_omfChkBox.getState() && host.isOPS())
        {
            //gather password files dir path
            String datafileDir = m_dbCreateFileDestEdit.getText();
            
            // For example, "/u02/shared" gives "/u02/shared/{DB_UNIQUE_NAME}/" when the separator
            // is "/"; upper-casing the placeholder leaves it as it is.
            if (!datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR))
                datafileDir += CommonAttributes.FILE_SEPARATOR;
            
            datafileDir += dbUniqueNameVar.toUpperCase() + CommonAttributes.FILE_SEPARATOR;
            
            //set current password file name based on the new datafile dest
            host.getTemplateManager().updatePasswordAndSPFiles(datafileDir, host);
        }

        Trace.out("Storage Attribute OMF Mode " + getHost().getStorageAtributes().getControlfileAttributes().OMFMode);
        Trace.out("Storage Attribute OSM Mode " + getHost().getStorageAtributes().getControlfileAttributes().OSMMode);
        Trace.out("set omf param " + omfparam.isInclude());
        
        // The storage attributes are rebuilt only when their OMF mode differs from the parameter's
        // inclusion, or when they are still in ASM mode, for example after switching back from
        // ASM.
        if (getHost().getStorageAtributes().getControlfileAttributes().OMFMode != omfparam.isInclude() || getHost().getStorageAtributes().getControlfileAttributes().OSMMode == true)
        {
            String path = null;
            if(m_templateLocationsChkBox.getState())
            {
                path = host.getCommonAttributes().getDatafileFolderInVars();
            }
            else
            {
                // For example, "/u01/oradata" becomes "/u01/oradata/{DB_UNIQUE_NAME}/" once the
                // trailing separator is added below.
                path = m_omfChkBox.getState() ? m_dbCreateFileDestEdit.getText().trim() : m_databaseDestEdit.getText().trim(); 
                String dbUniqVar = "{DB_UNIQUE_NAME}";
                path= path + CommonAttributes.FILE_SEPARATOR + dbUniqVar;
            }
            
            if(!path.endsWith(CommonAttributes.FILE_SEPARATOR))
                path = path + CommonAttributes.FILE_SEPARATOR;
            
            String[] pathArray = new String[1];
            pathArray[0] = path;

            getHost().getStorageAtributes().updateStorageAttributes(
            getHost().getStorageType(),m_omfChkBox.getState(), pathArray);

            if(getHost().isModeSet(128))
            {
                getHost().getCloneAttributes().updateCloneAttributes(getHost().getStorageType(),pathArray[0]);
            }


            // The control file list is taken from the rebuilt storage attributes and included only
            // outside OMF mode.
            initParamAttrib.getDBParameter("control_files").setValue(getHost().getStorageAtributes().getControlFiles(),
                                                                 !m_omfChkBox.getState());
        
            // On a single-instance host the spfile goes under {ORACLE_HOME}, in dbs on Unix and
            // database elsewhere, named with {SID} when mode 32 is set or with the actual SID
            // otherwise.
            if(!host.isOPS())
            {
                String dbHomeVar = "{ORACLE_HOME}";
                String dbDir = null;
                if(OsUtilsBase.isUnix())
                {
                    dbDir = "dbs";
                }
                else
                {
                    dbDir = "database";
                }

                if(getHost().isModeSet(32))
                {
                    String sidVar = "{SID}";
                    initParamAttrib.setSPFile(dbHomeVar + CommonAttributes.FILE_SEPARATOR +
                                              dbDir + CommonAttributes.FILE_SEPARATOR +
                                              "spfile" + sidVar + ".ora");
                }
                else
                {
                    initParamAttrib.setSPFile(dbHomeVar + CommonAttributes.FILE_SEPARATOR +
                                              dbDir + CommonAttributes.FILE_SEPARATOR +
                                              "spfile" + host.getCommonAttributes().getSID() +
                                              ".ora");
                }
            }
        }
    }
    
    WizardExt wizard = getWizard();
    int pageCnt = wizard.getPageCount();
    // Every page after this one is flagged to re-initialize, because the storage choices made here
    // feed their defaults.
    for(int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++) 
    {
      WizardPageExt page = (WizardPageExt)wizard.getPageAt(i);
      page.setInitNeeded();
    }

    return true;
}

private boolean validateSelectedDiskGroup(String dgName)
{
    // Validates the name through ASMUtils, then, on clusters in creation mode, checks that it is
    // mounted on every node; the user may accept a partial mount, and that choice is remembered
    // per name. On success the name is recorded as ASMUtils' current disk group.
    Host host = getHost();
    host.getInitParamAttributes();
    ASMUtils utils = ASMUtils.getASMUtils();
    
    try
    {
        utils.validateDiskGroup(dgName);
    }
    catch(InstanceAccessException ie)
    {
        getHost().getMessageHandler().showMessage(ie.getMessage());
        
        return false;
    }
    
    if(getHost().isOPS() && getHost().isDBCreationMode())
    {
        CommonOPSAttributes attrs = getHost().getCommonAttributes().getOPSAttributes();
        String[] nodes = attrs.getNodeNames(); 
        HAASMUtils haAsm = null;
        
        try
        {
            haAsm = new HAASMUtils(null);
        }
        catch(Exception e)
        {
            Trace.out(e);
            getHost().getMessageHandler().showMessage(e.getMessage());
            return false;
        }
        
        try
        {
            haAsm.isDiskGroupMounted(dgName, nodes);
        }
        catch(HAException ha)
        {
            // A group the user already accepted is not asked about again.
            if(!m_confirmedDG.contains(dgName))
            {
                int userChoice = getHost().getMessageHandler().showMessage(ha.getMessage() + "\n\n" + utbundle.getString("CONTINUE_CONFIRM"), 1, 3, 5);
                if(userChoice == 5)
                {
                    return false;
                }
                m_confirmedDG.add(dgName);
                Trace.out("User chose to continue with DG resources not running on all nodes");
            }
        }
    }
    
    utils.setCurrentDiskGroupName(dgName);
    
    return true;
}

private String getDefaultTemplateLocation()
{
    // Returns the path of the first SYSTEM datafile, matched case-insensitively: from the clone
    // datafile list for clone templates, or from the first datafile of the SYSTEM tablespace in
    // the storage attributes otherwise. It falls back to the host's datafile folder, and the
    // result may still contain variables.
    String datafileStorage = null;
    if(getHost().getTemplateManager().getCurrentTemplate().isClone())
    {
        CloneAttributes cloneAttr = getHost().getCloneAttributes();
        
        for(int i=0; i<cloneAttr.m_datafiles.size(); i++)
        {
            CloneDatafileAttributes datafile = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);
            
            if(datafile.m_tblSpace.equalsIgnoreCase("SYSTEM"))
            {
                datafileStorage = datafile.m_filepath;
                break;
            }
        }
        
    }
    else
    {
        StorageAttributes storageAttributes = getHost().getStorageAtributes();
        String[] tablespaceNames = storageAttributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
        for(int i=0; i<tablespaceNames.length; ++i)
        {
            if (tablespaceNames[i].equalsIgnoreCase("SYSTEM"))
            {
                VbogTablespaceAttributes tbsAttr = 
                (VbogTablespaceAttributes) storageAttributes.getAttribute(
                    "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[i]);
                // only the first datafile of the tablespace is used
                if (tbsAttr.datafilesList.size() > 0) {
                    VbogTablespaceDatafileAttributes dfAttr = 
                    (VbogTablespaceDatafileAttributes) tbsAttr.datafilesList.elementAt(0);
                    datafileStorage = dfAttr.name;
                }
            }
        }
    }
    
    // Used when no SYSTEM tablespace or no SYSTEM datafile was found.
    if(datafileStorage == null)
    {   
        datafileStorage = getHost().getDatafileFolder();
    }
    
    return datafileStorage;
}

private boolean verifyTemplateLocation()
{
    // Disk-group paths are accepted at once. Other paths are expanded and checked for sharedness
    // across the cluster nodes, but that result is only traced, so false means only that expansion
    // or the check threw.
    String datafileStorage = getDefaultTemplateLocation();
    
    if(datafileStorage.startsWith("+"))
    {
        return true;
    }
    
    try
    {
        String[] folders = {getHost().getCommonAttributes().replaceVariables(datafileStorage)};
        Trace.out("Sharedness check for SYSTEM tablespace location");
        Trace.out("bShared=" + ClusterUtils.isShared(folders, getHost().getCommonAttributes().getOPSAttributes().getNodeNames()));
    }
    catch(Exception e)
    {
        Trace.out(e);
        return false;
    }
    
    return true;
}

}
