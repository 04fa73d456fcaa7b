/*
 * Wizard page that lists cluster databases in a single-selection radio table and collects a SYSDBA
 * user name and password. initializePage reloads the list through HAUtils, refills the table's
 * data source, selects the first row and passes its name to onDatabaseChanged. That method decides
 * whether the credential fields are shown, and in mode 8192 it also enables or disables the
 * network configuration pages. Focus events and validate copy the field text into the Host's
 * credential user and password, and validate then checks those credentials by mode. In mode 256,
 * validate runs option detection in a WaitDialog that calls back doProcessing, and the outcome
 * comes back through m_returnCode.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Wizard page listing the cluster databases to choose from, together with the SYSDBA credentials
 */

public class DatabaseListPage extends DBCAWizardPageExt
  implements FocusListener, ComponentListener, TableRowSelectListener,
  TableResizeListener, WaitDialogProcess
{
  /**
   * Banner image loaded from this class's resources and set on the page in the constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_selection.gif");
  protected GridBagLayout             gbl;
  protected GridBagConstraints        gbc;
  protected EwtComponent               contentPanel;

  private LWList                      m_databaseInfo;
  /**
   * Number of rows loaded by the last initializePage call. It drops to 0 when listing throws,
   * which leaves the table empty and skips onDatabaseChanged. createSpreadTable also reads it to
   * size the row-header source, so its value at that point is whatever was last loaded.
   */
  private int                         m_numDatabase     = 0;
  /**
   * Databases returned by HAUtils, which m_ds.loadData copies into the table.
   */
  private List<Database>              m_databases; 
  private ResourceBundle              m_rbundle;
  private ConstrainedMultiLineLabel   m_databaseListLabel;
  private LWTextField                 m_userName;
  private LWLabel                     m_userNameLabel;
  private LWPasswordField             m_password;
  private LWLabel                     m_passwordDescLabel;
  private ConstrainedMultiLineLabel   m_sysdbaLabel;
  private SpreadTableExt              m_databaseTable;
  private DatabaseListDataSource      m_ds;
  /**
   * Index of the selected table row. Every m_ds.getData call in this page reads at this index, and
   * only the rowSelected listener changes it.
   */
  private int                         rowSelected       = 0;

  /**
   * Starting widths passed to setColumnWidth. The name column width is also the value handed to
   * Layout.resizeSpreadTable whenever the table or a column is resized.
   */
  private static short                DATABASE_SELECTION_COL_WIDTH  = 50;
  private static short                DATABASE_NAME_COL_WIDTH       = 130;
  private static short                DATABASE_TYPE_COL_WIDTH       = 60;
  private static short                DATABASE_CONF_TYPE_COL_WIDTH  = 120;
                                              
  /**
   * Name of the last database that onDatabaseChanged handled, used to skip repeat work.
   * initializePage clears it so that the first row is always processed after a reload.
   */
  private String                      m_oldDatabaseChoice = null;
  /**
   * Set only in mode 8192, by onDatabaseChanged, and reset to false by initializePage. When it is
   * true, the SYSDBA credential checks in validate are skipped, and the credential fields are
   * hidden if no password is needed.
   */
  private boolean                     m_bOraDBA         = false;
  /**
   * Written by doProcessing while the wait dialog runs, and read by validate after
   * waitForProcessing returns.
   */
  private boolean                     m_returnCode;

  /**
   * Constructor to set the label and title for the wizard page              
   */
  public DatabaseListPage()
  {
    // The bundle must be loaded before setLabel, which reads the page title from it.
    m_rbundle = UIResource.getUIResource().getResource();
    setLabel(m_rbundle.getString("DATABASE_LIST_PAGE_TITLE"));
    setImage(IMAGE);
  }

  /**
   * Builds the components of the page
   */
  protected void onCreatePage()
  {
    Host host = getHost();
     // get the content panel from this page
    contentPanel = (EwtComponent)getInteractiveArea();
    // Layout objects are kept in fields because every Layout.AddComponent call on this page shares
    // them.
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();
  
    contentPanel.setLayout(gbl);

    // create the multi line label component describing the next steps
    m_databaseListLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
            m_rbundle.getString("OPS_DELETE_DATABASE_DESC_STRING"));
    // This description spans the row; onSetActive replaces its text with the string for the
    // current mode.
    Layout.AddComponent(m_databaseListLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                         -1, -1, 0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

    //create table
    m_databaseTable = createSpreadTable();

    TableScrollBox tableSclBox = new TableScrollBox(m_databaseTable, 2, 0);
    Layout.AddComponent(tableSclBox, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                         -1, -1, 0, 1, 1.0, 1.0, new Insets(10, 0, 0, 0));

    // create the multi line label component that describes the credentials section
    String sysdbaText = m_rbundle.getString("OPS_USER_PASSWD_DESC");
    Trace.out("Printing label " + sysdbaText);
    m_sysdbaLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), sysdbaText);
    Layout.AddComponent(m_sysdbaLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                         -1, -1, 0, 1, 0.0, 0.0, new Insets(20, 0, 0, 0));

    Trace.out("Getting username and password");
    
    //create username label
    m_userNameLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_USER"));
    Layout.AddComponent(m_userNameLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 1 , 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
    
    // create username field
    m_userName = new LWTextField();
    m_userNameLabel.setLabelFor(m_userName);
    // The page listens for focus so that the typed user name reaches the Host when the field gains
    // or loses focus.
    m_userName.addFocusListener(this);
    Layout.AddComponent(m_userName, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                        -1, -1, 0 , 1, 1.0, 0.0, new Insets(10, 10, 0, 0));
    
    //create password label
    m_passwordDescLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_PASSWORD"));
    Layout.AddComponent(m_passwordDescLabel, contentPanel, gbl, gbc, 0, GridBagConstraints.NORTHWEST,
                        -1, -1, 1 , 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

    // create password field
    m_password = new LWPasswordField();
    m_passwordDescLabel.setLabelFor(m_password);
    // The password field gets the same focus handling, which pushes its text to Host.setCredPw.
    m_password.addFocusListener(this);
    Layout.AddComponent(m_password, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                         -1, -1, 0 , 1, 1.0, 0.0, new Insets(10, 10, 0, 0));
  }
  
  /**
   * Loads the database list and resets the credential fields
   */    
  protected void initializePage()
  {
    Host host = getHost();
    ClusterUtils cUtils = host.getClusterUtils();
    String oh = host.getCommonAttributes().getOracleHome();
    if (cUtils == null)
    {
      cUtils = ClusterUtils.getInstance();
    }
    try
    {
      // When neither mode 4096 nor mode 2048 is set, databases are listed by the host's database
      // type. Otherwise only the list from getDBCentricDatabase is used.
      if (!host.isModeSet(4096) && !host.isModeSet(2048))
      {
        m_databases = HAUtils.getInstance().getRACDatabases(oh, host.getDataBaseType());
      }
      else
      {
        m_databases = HAUtils.getInstance().getDBCentricDatabase(oh);
      }
      m_numDatabase = m_databases.size();
    }
    catch (SoftwareModuleException e)
    {
      // Each of the three listing failures leaves the count at 0, so no row is selected and the
      // credential fields keep their last visibility.
      m_numDatabase = 0;
    }
    catch (ServerGroupException e)
    {
      m_numDatabase = 0;
    }
    catch (NotExistsException e)
    {
      m_numDatabase = 0;
    }
    
    // Selection is cleared before the old rows are removed, so no selection points past the new
    // row count.
    m_databaseTable.getGrid().getGridSelection().deselectAll();

    // All rows are removed, the data source is reloaded from the list, and then addRows announces
    // the new rows to the table.
    m_ds.removeRows(0, m_ds.getRowCount());

    m_ds.loadData(m_databases, m_numDatabase);
    m_ds.addRows(0, m_ds.getRowCount());

    // Clearing the previous choice keeps onDatabaseChanged below from treating the first row as a
    // repeat of an older selection.
    m_oldDatabaseChoice = null;
    m_bOraDBA           = false;
    
    if (m_numDatabase > 0)     
    {      
      // Row 0 is selected for the user, and the database name is read at the current rowSelected
      // index.
      m_databaseTable.getGrid().getGridSelection().setRowSelected(0, true);
      String dbName = (String) m_ds.getData(DatabaseListDataSource.DATABASE_NAME, rowSelected);
      
      onDatabaseChanged(dbName);
    }

    //prepopulate user name and password
    if (host.isCmdLineSysPasswordSet())
    {
      m_userName.setText("SYS");
      m_password.setText(host.getCommonAttributes().getPassword("SYS"));
    }
    else
    {
        m_userName.setText("");
        m_password.setText("");
    }

    
    // In mode 256, stored passwords are cleared after the fields have been filled, so the password
    // field still shows a prefilled value.
    if (host.isModeSet(256))
    {
      host.getCommonAttributes().clearAllPasswords();
    }
  }

  /**
   * Updates the description and help topic for the current mode
   */
  public void onSetActive()
  {   
    super.onSetActive();
    Host host = getHost();
    String descString = "";
    // The modes are tested in order and the first match wins, setting the help topic and
    // description. Modes 4096 and 2048 also call setModes with the same value. If no mode matches,
    // the description becomes an empty string.
    if (host.isModeSet(4096))
    {
      host.setModes(4096);
      setHelpTopic("add_instance_list");
      descString= m_rbundle.getString("ADD_OPS_DATABASE_PAGE_DESC");
    }
    else if (host.isModeSet(2048))
    {
      host.setModes(2048);
      setHelpTopic("delete_instance_list");
      descString= m_rbundle.getString("DELETE_OPS_DATABASE_PAGE_DESC");
    }
    else if (host.isModeSet(8192))
    {
      setHelpTopic("delete_database_list");
      descString= m_rbundle.getString("OPS_DELETE_DATABASE_DESC_STRING");
    }
    else if (host.isModeSet(256))
    {
      setHelpTopic("databases");
      descString= m_rbundle.getString("CONFIGURE_DESC_STRING");
    }

    m_databaseListLabel.setText(descString);
    // The label is repainted and the area revalidated because the new text can change the label's
    // wrapped height.
    m_databaseListLabel.paintImmediate();

    getInteractiveArea().validate();
  } 

  /**
   * Create the database selection table      
   */
  private SpreadTableExt createSpreadTable()
  {
    NullOneDDataSource  rDs;

    // Row-header source sized to the current database count; the same object is handed to the
    // table with m_ds.
    rDs = new NullOneDDataSource(m_numDatabase);
    m_ds = new DatabaseListDataSource(getHost(), rDs);

    SpreadTableExt table = new SpreadTableExt(m_ds, m_ds, rDs);
     Layout.setGenericSpreadTableProperties(table);

    table.addComponentListener(this);

    // Allow a single row to be selected
    table.getGrid().setGridSelection(new SingleRowSelection());

    table.setColumnWidth(DatabaseListDataSource.DATABASE_SELECTION, DATABASE_SELECTION_COL_WIDTH);
    table.setColumnWidth(DatabaseListDataSource.DATABASE_NAME, DATABASE_NAME_COL_WIDTH);
    table.setColumnWidth(DatabaseListDataSource.DATABASE_TYPE, DATABASE_TYPE_COL_WIDTH);
    table.setColumnWidth(DatabaseListDataSource.DATABASE_CONF_TYPE, DATABASE_CONF_TYPE_COL_WIDTH);

    Grid   grid = table.getGrid();

    // The selection column draws radio buttons from the Boolean that rowSelected and rowDeselected
    // store in it.
    grid.setColumnPainter(DatabaseListDataSource.DATABASE_SELECTION, RadioPainter.getPainter());

    ComplexAppearanceManager am = new ComplexAppearanceManager();
    table.getGrid().setAppearanceManager(am);
    Appearance appearance = am.getColumnAppearance(DatabaseListDataSource.DATABASE_TYPE);
    appearance.setHorizontalJustify(1);
    am.setColumnAppearance(DatabaseListDataSource.DATABASE_TYPE, appearance);


    table.addComponentListener(this);
    table.addResizeListener(this);

    // Row selection drives onDatabaseChanged and the radio values through the rowSelected and
    // rowDeselected listeners.
    table.addRowSelectListener(this);

    return table;
  }

  /**
   * Used when focus is gained and takes appropriate action depending on the component in focus      
   */
  public void focusGained(FocusEvent event)
  {
      // Gaining and losing focus do the same work, so the Host holds each field's text as of its
      // last focus change. validate copies both again to catch edits made without a focus change.
      if(event.getComponent() == m_userName)
      onUserNameChanged(m_userName.getText());
      if(event.getComponent() == m_password)
      onPasswordChanged(m_password.getText());
  }

  /**
   * Used when focus is lost and takes appropriate action depending on the component in focus      
   */
  public void focusLost(FocusEvent event)
  {
      if(event.getComponent() == m_userName)
      onUserNameChanged(m_userName.getText());
      if(event.getComponent() == m_password)
      onPasswordChanged(m_password.getText());
  }

  /**
   * Saves the password once it is changed through the text box 
   */
   private void onPasswordChanged(String password)

   {
     // The password is stored on the Host, from which validate later reads it for SYSDBA
     // verification.
     getHost().setCredPw(password);
   }

  /**
   * Saves the username once it is changed through the text box 
   */
  private void onUserNameChanged(String userName)
  {
    getHost().setCredUser(userName);
  }

  /**
   * Take actions depending upon whether the database selected is a db centric or service centric database
   */
  private void onDatabaseChanged(String selectedDatabase)
  {
    Trace.out("No-op: old =" + m_oldDatabaseChoice + " new=" + selectedDatabase);

    // The comparison ignores case, so moving from ORCL to orcl does nothing.
    if (m_oldDatabaseChoice != null
        && m_oldDatabaseChoice.equalsIgnoreCase(selectedDatabase))
    {
      Trace.out("No-op: old =" + m_oldDatabaseChoice + " new="
          + selectedDatabase);
      return;
    }

    Host host = getHost();
    String localSid = host.getDatabaseSid(selectedDatabase);
    boolean needPwd = false;
    Trace.out("onDatabaseChanged: local instance name=" + localSid);

    // This column is compared against the localized NOT_RUNNING string. The configuration type
    // column is likewise compared against localized bundle strings.
    String localInstRunning = (String) m_ds.getData(DatabaseListDataSource.DATABASE_INST_INFO, rowSelected);

    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Group membership is refreshed only in mode 8192. In other modes the flag keeps the value
    // that initializePage reset.
    if (host.isModeSet(8192))
    { 
      m_bOraDBA = host.isUserInOraDBAGroup(localSid);
    }
    Trace.out("m_bOraDBA = " + m_bOraDBA);

    String databaseType = (String) m_ds.getData(DatabaseListDataSource.DATABASE_CONF_TYPE, rowSelected);

    // We need credential for following cases
    // Database is a db centric database and local  database instance name is not known 
    // Database is a service centric database and local instance is not running
    if (databaseType.equals(rbundle.getString("DB_CENTRIC_DATABASE")))
    {
      if(localSid == null)
        needPwd = true;
    }    

    else
    {
      if(localInstRunning.equals(rbundle.getString("NOT_RUNNING")))
        needPwd = true;
    }

    if(needPwd == false && m_bOraDBA)
    {
      m_userName.setVisible(false);
      m_userNameLabel.setVisible(false);
      m_password.setVisible(false);
      m_passwordDescLabel.setVisible(false);
      m_sysdbaLabel.setVisible(false);
    }
    else
    {
      m_userName.setVisible(true);
      m_userNameLabel.setVisible(true);
      m_password.setVisible(true);
      m_passwordDescLabel.setVisible(true);
      m_sysdbaLabel.setVisible(true);
    }

    // The choice is recorded only after the visibility update, so the early return above skips
    // repeated work for the same database.
    m_oldDatabaseChoice = selectedDatabase;

    // In mode 256, changing databases clears every stored password.
    if (host.isModeSet(256))
    {
      host.getCommonAttributes().clearAllPasswords();
    }

    if (host.isModeSet(8192))
    {
      // In mode 8192, the network configuration pages are enabled, and finishing is not forced,
      // only when a directory service is installed and the database is registered in it. Otherwise
      // those pages are disabled and the wizard must finish.
      if (host.isDirServiceInstalled() && host.getNetworkUtil().isDBRegistered(selectedDatabase))
      {
        Trace.out("Database " + selectedDatabase + " is registered in OID");
        getWizard().enablePages(DBCAWizard.NETWORK_CONF_PAGES);
        getWizard().setMustFinish(false);
      }
      else
      {
        Trace.out("Database " + selectedDatabase + " is not registered in OID or dir service not configured, disabling dir service pages");
        getWizard().disablePages(DBCAWizard.NETWORK_CONF_PAGES);
        getWizard().setMustFinish(true);
      }  
    }

    m_databaseListLabel.paintImmediate(); 
    getInteractiveArea().validate();
  }      
   
  /**
   * Traces item events
   */
  public void processItemEvent(ItemEvent e)
  {
    Trace.out("ItemEvent Occured");
  }

  /**
   *  Override of WizardPageExt abstract method
   *  Validates the selected database and the entered credentials
   */
  public boolean validate()
  {
    // Field text is copied to the Host first, because every check below reads the credentials from
    // the Host.
    onUserNameChanged(m_userName.getText());
    onPasswordChanged(m_password.getText());
    Host            host = getHost();

    // The Host's own validation runs in every mode except 256.
    if (!host.isModeSet(256))
    {
      if(!host.validate())
      {
        return false;
      }
    }
    
    CommonAttributes    commonAttr  = host.getCommonAttributes();
    CommonOPSAttributes opsAttr     = commonAttr.getOPSAttributes();
    ResourceBundle      rbundle = UIResource.getUIResource().getResource(); 
    ResourceBundle sbundle  = BackendResource.getBackendResource().getStringResource();
    ResourceBundle msgBundle  = BackendResource.getBackendResource().getMessageResource();
    String              localInstanceName = opsAttr.getLocalInstanceName();
    Trace.out("validate: local instance name=" + localInstanceName);

    // Modes 8192 and 256 are handled here, and modes 4096 and 2048 in the else branch. When none
    // of these modes is set, validation falls through to return true.
    if (!host.isModeSet(4096) && !host.isModeSet(2048))
    { 

      if(host.isModeSet(8192))
      {      
        String databaseType = (String) m_ds.getData(DatabaseListDataSource.DATABASE_CONF_TYPE, rowSelected);
        String localInstaceName = null;
        HADatabaseUtils dbUtils = null;
        try 
        {
        // The local instance name is looked up through HADatabaseUtils by the DB unique name,
        // separately from the local instance name kept in the OPS attributes.
        dbUtils = new HADatabaseUtils(commonAttr.getDBUniqueName());
        localInstaceName = dbUtils.getLocalInstanceName();
        }
        catch(SoftwareModuleException e)
        {
          Trace.out(e); 
        } 

        // A DB-centric database with no local instance cannot be handled from this node. The
        // message is formatted with the operation, the DB unique name and the local node name, and
        // validation fails.
        if(databaseType.equals(rbundle.getString("DB_CENTRIC_DATABASE")) && localInstaceName == null)
        {
           String[] args = new String[3];
           args[0] = m_rbundle.getString("DB_DELETE_OPERATION");
           Trace.out("args[0]=" + args[0]);
           args[1] = commonAttr.getDBUniqueName();
           Trace.out("args[1]=" + args[1]);
           args[2] = opsAttr.getLocalNodeName();
           Trace.out("args[2]=" + args[2]);

           host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL"), (Object[])args));
           return false;
        }


        boolean bValid = false;
        // The SYSDBA user name is a static on CommonAttributes, so setting it here affects every
        // reader of that field.
        CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
        commonAttr.setPassword(host.getCredUser(), host.getCredPw());
        String localInstRunning = (String) m_ds.getData(DatabaseListDataSource.DATABASE_INST_INFO, rowSelected);
        // For a service-centric database whose local instance is not running, the credentials are
        // checked through the default listener connect string, which is also stored as the Host's
        // credential service.
        if(localInstRunning.equals(rbundle.getString("NOT_RUNNING")) && databaseType.equals(rbundle.getString("SERVICE_CENTRIC_DATABASE")))
        {
          String credService = dbUtils.getDefaultListenerConnectString(true);
          Trace.out("setting connect service " + credService);
          host.setCredService(credService);
          Trace.out("DatabaseListPage: localInstanceName=" + localInstanceName);
          bValid = host.getVerifier().validateCredentials(host.getCredUser(), host.getCredPw(),"SYSDBA", host.getCredService() , true);
          if(bValid == false)
            return false;
        }
        // Unless the user is in the OS DBA group, the credentials are also checked against the
        // local instance name from the OPS attributes, with false as the final argument.
        if(m_bOraDBA == false)
        {
          bValid = host.getVerifier().validateCredentials(host.getCredUser(), host.getCredPw(), "SYSDBA", localInstanceName, false);
          Trace.out("bValid=" + bValid);
          if(bValid == false)
            return false;
        }
        //set the OLS option
        if (host.isDirServiceInstalled() && host.getNetworkUtil().isDBRegistered(host.getCommonAttributes().getDBUniqueName()))
        {
          Trace.out("Database is registered in OID");
          host.setDSRegistered(true);
          host.setConfigureOLSOID(false);
        }
        else
        {
          Trace.out("Database is not registered in OID or dir service not configured, disabling dir service pages");
          getWizard().disablePages(DBCAWizard.NETWORK_CONF_PAGES);
          host.setDSRegistered(false);
          host.setConfigureOLSOID(true);
        }
        host.setContextOperation(1);
      }
      else if (host.isModeSet(256))
      {
        DBOptionStep[] allOptions = (DBOptionStep[]) host.getStepManager().getAllOptions();
        CommonAttributes comnAtr = host.getCommonAttributes();

        DBOptionAttributes             dbOptionAtr = host.getDBOptionAttributes();

        // initialize db options for later use
        dbOptionAtr.initOptions((DatabaseOption[]) (Object) allOptions);

	HADatabaseUtils dbUtils = null;
	try 
	{
	  dbUtils = new HADatabaseUtils(commonAttr.getDBUniqueName());
	}
	catch(SoftwareModuleException e)
	{
	  Trace.out(e); 
	  return false; 
	}
        // The credential service is the default listener connect string of the selected database,
        // and the credential check further down uses it.
        host.setCredService(dbUtils.getDefaultListenerConnectString(true));


	comnAtr.setEMConfigSelected(false);

        // The dialog is given this page as its process, so doProcessing runs while the dialog
        // waits and its result is read from m_returnCode.
        WaitDialog wdlg = new WaitDialog(((UIHost)getHost()).getTopLevelFrame(), m_rbundle.getString("DETECT_WAIT_TITLE"), m_rbundle.getString("DETECT_OPTION"),  this);
        wdlg.waitForProcessing();
        if(m_returnCode)
        {
          //get credential and set it to the Host
          CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
          comnAtr.setPassword(host.getCredUser(), host.getCredPw());

          // Because && binds tighter than ||, the EM and credential pages are disabled in these
          // cases: EM was configured before and central mode is on, no agents exist, or DV is
          // selected; or EM was not configured before, no agents exist and the repository option
          // is not feasible.
          if ((comnAtr.isOldEMConfigured() && (comnAtr.isEMCentralMode() || OsUtilsBase.enumerateAgents().isEmpty() || host.getDBOptionAttributes().isCfgOptionSelected(StepID.DV))) ||
              (!comnAtr.isOldEMConfigured() && OsUtilsBase.enumerateAgents().isEmpty() &&
               !host.getStepManager().getOption(StepID.EM_REPOSITORY).feasible(comnAtr.getOracleHomeObject()) || 
                host.isModeSet(8192)))
          { 
            this.getWizard().disablePages(DBCAWizard.EM_PAGES);
            this.getWizard().disablePages(DBCAWizard.CFG_CRED_PAGES);
          }
          else
          {
            this.getWizard().enablePages(DBCAWizard.EM_PAGES);
            this.getWizard().enablePages(DBCAWizard.CFG_CRED_PAGES);
          }

          CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
          comnAtr.setPassword(host.getCredUser(), host.getCredPw());
          // The credential result is returned, but every page after this one is marked for
          // reinitialization whether the check passes or fails.
          boolean bValid = host.getVerifier().validateCredentials(host.getCredUser(), host.getCredPw(), "SYSDBA", host.getCredService(), true);
          int pageCnt = this.getWizard().getPageCount();
          for(int i = this.getWizard().getCurrentPageIndex() + 1; i < pageCnt; i++)
          {
            ((WizardPageExt)this.getWizard().getPageAt(i)).setInitNeeded();
          }
          Trace.out("bValid=" + bValid);
          return bValid;
        }
        else
          return false;
      }
    }
    else
    {
      // Instance add or delete modes: the credential service is built from the listener connect
      // string before anything else is checked.
      HADatabaseUtils dbUtils = null;
      try 
      {
        dbUtils = new HADatabaseUtils(commonAttr.getDBUniqueName());
      }
      catch(SoftwareModuleException e)
      {
        Trace.out(e); 
        return false; 
      }
      
      String credService = dbUtils.getDefaultListenerConnectString(true);
      Trace.out("setting connect service " + credService);
      host.setCredService(credService);

      ((OPSInstanceListPage)this.getWizard().getWizardObject().get("OPSInstanceListPage")).setInitNeeded();
      Trace.out("DatabaseListPage: localInstanceName=" + localInstanceName);

      CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
      commonAttr.setPassword(host.getCredUser(), host.getCredPw());

      // A null or blank local instance name stops validation. The message names the operation for
      // mode 4096 or 2048, the DB unique name and the local node.
      if(localInstanceName == null || localInstanceName.trim().length() == 0)
      {
        String []  args = new String[3];
        if(host.isModeSet(4096))
          args[0] = sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE");
        else if(host.isModeSet(2048))
          args[0] = sbundle.getString("DELETE_INSTANCE_MSG");
        args[1] = commonAttr.getDBUniqueName();
        args[2] = commonAttr.getOPSAttributes().getLocalNodeName();
        host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL"), (Object[])args));
        return false;
      }
      // Credentials are checked against the listener service only when the OS DBA group flag is
      // false.
      if (!m_bOraDBA)
        return host.getVerifier().validateCredentials(host.getCredUser(), host.getCredPw(), "SYSDBA", host.getCredService(), true);
    }

    return true;
  }
  
  /**
   *  WaitDialogProcess function to detect the configured database options
   */  
  public void doProcessing()
  {
    try
    {
      // Any exception from detection yields false. The error dialog is posted through
      // SwingUtilities.invokeLater so that it is shown on the event dispatch thread.
      m_returnCode = getHost().detectOption();
    }
    catch(Exception e)
    {
      //post error dialog box 
      SwingUtilities.invokeLater(new WaitDialogAlertHelper(getHost().getMessageHandler(), e.getMessage(), 2));
      m_returnCode = false;
    }
  }

  /**
   * Row Deselected Table selection Listener Method
   */
  public void rowDeselected(TableEvent e)
  {
    // Clearing the Boolean turns off the radio button of the row that lost selection.
    m_ds.setData(DatabaseListDataSource.DATABASE_SELECTION, e.getRow(), new Boolean(false));
  }

  /**
   * Row Deselecting Table selection Listener Method
   */
  public void rowDeselecting(TableEvent e)
  {
  }

  /**
   * Row Selected Table selection Listener Method
   */
  public void rowSelected(TableEvent e)
  {
    Trace.out("DatabaseListPage->rowSelected: In the function"); 
    // The index is updated before onDatabaseChanged runs, because that method reads the type and
    // instance columns at rowSelected.
    rowSelected = e.getRow();
    String dbName = (String)m_ds.getData(DatabaseListDataSource.DATABASE_NAME, rowSelected);
    onDatabaseChanged(dbName);

    // The radio value is set after the database change has been handled, marking the new row as
    // chosen.
    m_ds.setData(DatabaseListDataSource.DATABASE_SELECTION, e.getRow(), new Boolean(true)); 
  }

  /**
   * Row Selecting Table selection Listener Method
   */
  public void rowSelecting(TableEvent e)
  {
  }
  
  /**
   * componentResized method of component listener calls resizeSpreadTable method      
   */
  public void componentResized(ComponentEvent e)
  {
    // Only resizes of the database table are handled; its listener is registered twice in
    // createSpreadTable.
    if(e.getComponent() == m_databaseTable)
       Layout.resizeSpreadTable(m_databaseTable, DATABASE_NAME_COL_WIDTH);
  }
  
  /**
   * componentMoved method of component listener      
   */
  public void componentMoved(ComponentEvent e)
  {
  }
  
  /**
   * componentShown method of component listener      
   */
  public void componentShown(ComponentEvent e)
  {
  }
  
  /**
   * componentHidden method of component listener      
   */
  public void componentHidden(ComponentEvent e)
  {
  }
  
  /**
   * columnResizing method of table resize listener      
   */
  public void columnResizing(TableEvent e)
  {
  }
  
  /**
   * columnResized method of table resize listener calls resizeSpreadTable method      
   */
  public void columnResized(TableEvent e)
  {
    // After a column drag, the table is refit through Layout.resizeSpreadTable with the name
    // column width.
    Layout.resizeSpreadTable(m_databaseTable, DATABASE_NAME_COL_WIDTH);
  }
  /**
   * rowResizing method of table resizer listener      
   */
  public void rowResizing(TableEvent e)
  {
  }

  /**
   * rowResized method of table row resize listener      
   */
  public void rowResized(TableEvent e)
  {    
  }
}
