/*
 * Wizard page that lists the databases on this machine, lets the user pick exactly one, and
 * gathers SYSDBA credentials when OS authentication is not available for that choice. Rows are
 * loaded into a shared data source; cluster utilities are passed in only when the common
 * attributes report a cluster setup. Selecting a row copies its SID, home and name into fields and
 * shows or hides the credential panel. On Next, doNext checks the input and the HA stack, then
 * runs doProcessing under a wait dialog, which binds the database and may ask for a local instance
 * name. On success doNext enables or disables the cluster-specific wizard pages.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.dbma.ui.ha.HAAddDatabaseDialog;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vtx.VtxWindowsUtil;

public class DatabasesPage extends DBMAWizardPageExt
        implements ComponentListener, TableRowSelectListener, TableResizeListener, WaitDialogProcess {

    /**
     * Page image, loaded from a resource next to this class and set in the constructor.
     */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/select_database.gif");

    /**
     * Default pixel widths for the radio, SID and home columns. They are used when the table is
     * built and again as targets each time the columns are refitted.
     */
    private static short DATABASE_SELECTION_COL_WIDTH = 50;
    private static short DATABASE_SID_COL_WIDTH    = 120;
    private static short DATABASE_HOME_COL_WIDTH = 300;

    private SpreadTable   m_databasesTable;
    /**
     * Row data shared by the table as both its data and column source. Column 0 holds the Boolean
     * radio flag, 1 the SID, 2 the Oracle home and 3 the database name.
     */
    private DatabaseDataSource m_ds;
    private LWTextField  m_sysUserName;
    private LWPasswordField  m_sysPassword;
    private String m_selectedInst;
    private String m_oracleHome;
    private String m_oracleSid;
    private String m_oracleDBName;
    /**
     * Home and SID that doProcessing last handled to completion. They stay null until the first
     * success, so the first Next never takes the shortcut in doNext.
     */
    private String m_oldOracleHome;
    private String m_oldOracleSid;
    /**
     * Outcome of doProcessing. It is reset before each run and read by doNext once the wait dialog
     * returns.
     */
    private boolean m_goNextPage;

    private ResourceBundle m_rbundle;
    private ResourceBundle m_errBundle;
    private EwtComponent m_sysDbaPanel;
    /**
     * When true, the SYSDBA panel is hidden and the typed credentials are neither checked nor
     * stored.
     */
    private boolean m_osAuthentication;
    /**
     * Set on every row selection and cleared only at the end of a completed doProcessing.
     * Reselecting the same database therefore still forces reprocessing.
     */
    private boolean m_bOnDatabaseChange;
    /**
     * Created anew by each doNext that does processing; doProcessing swaps its message while it
     * prompts for a local instance.
     */
    private WaitDialog            m_wdlg;

    public DatabasesPage(){
        super();
        this.setImage(IMAGE);
        m_rbundle = UIResource.getUIResource().getResource();
        m_errBundle =  BackendResource.getBackendResource().getMessageResource();
        this.setLabel(m_rbundle.getString("DATABASEPAGE_TITLE"));
    }


    /**
     * Builds the page: a note, the database table and the SYSDBA panel. The data source is created
     * here through createSpreadTable, so this must run before initializePage.
     */
    protected void onCreatePage()
    {
        setHelpTopic(HelpID.DATABASES_PAGE);
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        String dbAvailableNote = m_rbundle.getString("DATABASES_AVAILABLE");
        // On non-Windows systems the note also states where the oratab file is, formatted into the
        // ORATAB_FILE_LOCATION text.
        if (!OsUtilsBase.isWindows())
        {
            Object[] msgs={Oratab.ORATAB_FILE};
            dbAvailableNote = dbAvailableNote + MessageFormat.format(m_rbundle.getString("ORATAB_FILE_LOCATION"), msgs);
        }

        ConstrainedMultiLineLabel instNameLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), dbAvailableNote);
        Layout.AddComponent(instNameLabel, contentPanel, gbl, gbc,
                0, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                new Insets(    0, 0, 0, 0)
            );

        LWLabel m_infoLabel = new LWLabel("");
        Layout.AddComponent(m_infoLabel, contentPanel, gbl, gbc,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                new Insets(    10, 0, 0, 0)
            );

        LWLabel databaseLabel = new LWLabel(m_rbundle.getString("DATABASE_LABEL"));
        Layout.AddComponent(databaseLabel, contentPanel, gbl, gbc,
                0, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0,
                new Insets(    0, 0, 0, 0)
            );

        // Also assigns m_ds as a side effect.
        m_databasesTable = createSpreadTable();

        TableScrollBox databasesTableScrollBox = new TableScrollBox(m_databasesTable, 0, 0);
        Layout.AddComponent(databasesTableScrollBox, contentPanel, gbl, gbc,
                1, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                new Insets(5, 0, 5, 0)
            );

        //Panel for sysdba info
        m_sysDbaPanel =  new EwtComponent();
        GridBagLayout sgl = new GridBagLayout();
        GridBagConstraints sgc = new GridBagConstraints();
        m_sysDbaPanel.setLayout(sgl);

        final ConstrainedMultiLineLabel sysDbaPara =
              new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),m_rbundle.getString("SYSDBA_PARA"));
        Layout.AddComponent(sysDbaPara, m_sysDbaPanel, sgl, sgc,
            0, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
            new Insets( 0, 0, 0, 0)
        );

        LWLabel userNameLabel = new LWLabel(m_rbundle.getString("SYSDBA_USERNAME"));
        Layout.AddComponent(userNameLabel, m_sysDbaPanel, sgl, sgc,
                0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                new Insets(10, 0, 0, 0)
            );

        // Defaults to "sys"; doProcessing stores the name upper-cased.
        m_sysUserName = new LWTextField("sys");
        userNameLabel.setLabelFor(m_sysUserName);
        Layout.AddComponent(m_sysUserName, m_sysDbaPanel, sgl, sgc,
             GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0,
             new Insets(10, 10, 0, 0)
        );

        LWLabel passwordDescLabel = new LWLabel(m_rbundle.getString("SYSDBA_PASSWORD"));
        Layout.AddComponent(passwordDescLabel, m_sysDbaPanel, sgl, sgc,
             0, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
             new Insets(10, 0, 0, 0)
         );
        m_sysPassword =  new LWPasswordField();
        passwordDescLabel.setLabelFor(m_sysPassword);
        Layout.AddComponent(m_sysPassword, m_sysDbaPanel, sgl, sgc,
             GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0,
             new Insets(10, 10, 0, 0)
         );

        Layout.AddComponent(m_sysDbaPanel, contentPanel, gbl, gbc,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                new Insets(10, 10, 0, 10)
            );

    }

    /**
     * Reloads the table each time the page is initialised. The old selection is cleared before the
     * rows are removed, so rowDeselected still writes to a row that exists.
     */
    protected void initializePage()
    {
        //now, initialize the running local instances
        OsUtils util  = OsUtilsBase.getOsUtils();
        CompManager comMgr = this.getUICompManager();

        m_databasesTable.getGrid().getGridSelection().deselectAll();
        //remove all existing data.
        m_ds.removeRows(0, m_ds.getRowCount());

        // Cluster setups load with cluster utilities and the flag true. Others pass null and
        // false.
        if ( comMgr.getCommonAttributes().isOPS() )
        {
        	Trace.out("Loading databases, instances found in OraTab & OCR"); 
            m_ds.loadData(util, comMgr.getClusterUtils(), comMgr, true);
        }
        else
        {
        	 Trace.out("Loading databases instance found in OraTab/Registry"); 
             m_ds.loadData(util, null, comMgr, false);
        }

        m_ds.addRows(0, m_ds.getRowCount());

        // Row 0 is the default. If a database is already bound, its SID is looked for:
        // case-insensitively on Windows, exactly elsewhere. For example, a stored "ORCL" matches a
        // row "orcl" only on Windows; with no match row 0 is selected. An empty table selects
        // nothing, so Next then shows SELECT_A_DATABASE_MSG.
        int currIndex = 0;
        if (m_ds.getRowCount() > 0)
        {
            if (this.getUICompManager().getDatabase() != null)
            {
                String sid = this.getUICompManager().getDatabase().getSID();
                String rowSid;
                for (int i = 0; i< m_ds.getRowCount(); i++)
                {
                    rowSid=(String)m_ds.getData(1, i);
                    if (OsUtilsBase.isWindows())
                    {
                        if (sid.equalsIgnoreCase(rowSid))
                        {
                            currIndex = i;
                            break;
                        }
                    }
                    else if (sid.equals(rowSid))
                    {
                        currIndex = i;
                        break;
                    }
                }
            }
            m_databasesTable.getGrid().getGridSelection().setRowSelected(currIndex, true);
        }
    }



    /**
     * Creates the table over m_ds, with an empty row-header source of zero rows. Only one row can
     * be selected at a time and column 0 is drawn as radio buttons. Resize, component and
     * row-select events are routed back to this page.
     */
    private SpreadTable createSpreadTable()
    {
        NullOneDDataSource rDs  = new NullOneDDataSource(0);
        m_ds  = new DatabaseDataSource(rDs);
        SpreadTable table = new SpreadTable(m_ds, m_ds, rDs);
        Layout.setGenericSpreadTableProperties(table);
        table.addComponentListener(this);
        table.getGrid().setGridSelection(new SingleRowSelection());

        table.setColumnWidth(0, DATABASE_SELECTION_COL_WIDTH);
        table.setColumnWidth(1, DATABASE_SID_COL_WIDTH);
        table.setColumnWidth(2, DATABASE_HOME_COL_WIDTH);
        Grid grid  = table.getGrid();
        grid.setColumnPainter(0, RadioPainter.getPainter());
        grid.setColumnWidth(0, DATABASE_SELECTION_COL_WIDTH);
        table.addComponentListener(this);
        table.addResizeListener(this);
        table.addRowSelectListener(this);

        return table;
    }


    //Implementation of the TableRowSelectListener interface
    public void rowDeselected(TableEvent e)
    {
        // Clears the radio flag of the row that lost selection.
        m_ds.setData(0, e.getRow(), new Boolean(false));
    }

    public void rowDeselecting(TableEvent e)
    {
    }

    /**
     * Copies SID (column 1), home (column 2) and database name (column 3) from the new row and
     * sets its radio flag. onDatabaseChanged then recomputes the authentication mode.
     */
    public void rowSelected(TableEvent e)
    {
    	
        m_oracleSid = (String)m_ds.getData(1, e.getRow());
        m_oracleDBName = (String)m_ds.getData(3, e.getRow());
        m_oracleHome = (String)m_ds.getData(2, e.getRow());
        m_ds.setData(0, e.getRow(), new Boolean(true));
         
        onDatabaseChanged();
        
    }

    public void rowSelecting(TableEvent e)
    {
    }


    //ComponentListener methods
    public void componentResized(ComponentEvent e)
    {
        // Reacts only to the table's own resizes, refitting each column toward its default width.
        if (e.getComponent() == m_databasesTable )
        {
            Layout.resizeColumnToFitTable(m_databasesTable, 0, DATABASE_SELECTION_COL_WIDTH);
            Layout.resizeColumnToFitTable(m_databasesTable, 1, DATABASE_SID_COL_WIDTH);
            Layout.resizeColumnToFitTable(m_databasesTable, 2, DATABASE_HOME_COL_WIDTH);

        }
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {

    }

    public void componentHidden(ComponentEvent e)
    {
    }

    public void columnResizing(TableEvent e)
    {
    }
    /**
     * Refits all three columns after the user drags a column edge, using the same rule as a table
     * resize.
     */
    public void columnResized(TableEvent e)
    {
        Layout.resizeColumnToFitTable(m_databasesTable, 0, DATABASE_SELECTION_COL_WIDTH);
        Layout.resizeColumnToFitTable(m_databasesTable, 1, DATABASE_SID_COL_WIDTH);
        Layout.resizeColumnToFitTable(m_databasesTable, 2, DATABASE_HOME_COL_WIDTH);

    }

    public void rowResizing(TableEvent e)
    {
    }

    public void rowResized(TableEvent e)
    {
    }


    /**
     * Returns true to let the wizard advance. With nothing selected it shows SELECT_A_DATABASE_MSG
     * and returns false.
     */
    public boolean doNext() {
        int [] selRows = m_databasesTable.getGrid().getGridSelection().getSelectedRows();

        if ((selRows != null) && selRows.length > 0)
        {
            // Shortcut: the same home and SID as the last completed run, with no row selected
            // since then. For example, after processing ORCL, going back and pressing Next again
            // without clicking returns true at once.
            if (        m_oracleHome.equals(m_oldOracleHome) &&
                        m_oracleSid.equals(m_oldOracleSid) && ! m_bOnDatabaseChange )
                return true;

            m_goNextPage = false;
            // Credentials are checked only without OS authentication. A blank name, the name
            // "INTERNAL" in any case, or a blank or whitespace-only password each show a message
            // and keep the user on the page.
            if (!m_osAuthentication)
            {
                if ((m_sysUserName.getText()== null) || (m_sysUserName.getText().trim().equals("")))
                {
                    this.getUICompManager().getMessageHandler().showMessage(
                        m_errBundle.getString("NO_SYS_USERNAME"));
                    return false;
                }
                if (m_sysUserName.getText().trim().equalsIgnoreCase("INTERNAL"))
                {
                    this.getUICompManager().getMessageHandler().showMessage(
                        m_errBundle.getString("INTERNAL_NOT_SUPPORTED"));
                    return false;
                }
                // the password may be an empty string, so check for that as well.
                if (m_sysPassword.getText() == null || m_sysPassword.getText().trim().equals(""))
                {
                    this.getUICompManager().getMessageHandler().showMessage(
                        m_errBundle.getString("NO_SYS_PASSWORD"));
                    return false;
                }
           }
            boolean breturnValue;

            //If the HA stack is configured but not running, ask the user whether to continue.
            if( !this.getUICompManager().getCmdLineArgs().skipHARegistration())
            {
                 try
                {
                    //Display a wait cursor as this may take a while
                    VtxWindowsUtil.setCursor(3, getUICompManager().getTopLevelFrame());
                    HAUtils haUtils = HAUtils.getInstance();
                    breturnValue = true;
                    Trace.out("isHASConfigured : " + haUtils.isHASConfigured() );
                    Trace.out("isHASRunning : " + haUtils.isHASRunning() );
                    // The prompt appears only when the HA stack is configured but not running. A
                    // result of 5 makes Next return false; any other answer goes on.
                    if( haUtils.isHASConfigured() && !haUtils.isHASRunning() )
                    {
                        //show the message.
                        int result =  this.getUICompManager().getMessageHandler().showMessage(
                        BackendResource.getBackendResource().getMessageResource().getString("DBMA_HA_NOT_RUNNING"), 1, 3, 5 );
                        if (result == 5)
                        {
                            breturnValue = false;

                        }

                    }
                    VtxWindowsUtil.setCursor(0, getUICompManager().getTopLevelFrame());
                    if (!breturnValue)
                        return false;
                }
                catch (InstallException e)
                {
                    Trace.out("Exception while using HASI API " + e);
                }
            }

            //instantiating a new wait dialog
            //Multithreading: we need to bring up a wait dialog and then do the listener activity
            String waitMessage = "\n\n"+m_rbundle.getString("DB_INFO_MSG");
            // The dialog is given this page as its WaitDialogProcess, so its processing calls
            // doProcessing. waitForProcessing blocks until that finishes.
            m_wdlg = new WaitDialog(this.getUICompManager().m_topFrame,
                                    m_rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage,
                                    (WaitDialogProcess)this);
            //wait for the processing to be completed ( new thread )
            m_wdlg.waitForProcessing();

            VtxWindowsUtil.setCursor(0, getUICompManager().getTopLevelFrame());

            // Every page after the current one is marked to re-initialise, so it reloads data from
            // the newly bound database.
            if (m_goNextPage)
            {
                Database database = (Database)this.getUICompManager().getDatabase();
                WizardExt wizard = (WizardExt)this.getWizard();
                this.getUICompManager().getWizardObject().enableDisableDBSpecificPages();
                int pageCnt = wizard.getPageCount();
                for ( int i= wizard.getCurrentPageIndex() + 1; i < pageCnt; i++) {
                    ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
                }
                // For a cluster database the RAC pages are enabled. The SPFILE pages are then
                // disabled when an SPFILE is in use and its path is not blank, and the VIP pages
                // when no IPs are needed from the user. The RAC_ALREADY_ON_10G pages are always
                // disabled. A single-instance database disables the RAC pages.
                if (database.isOPS())
                {
                	Trace.out("checking if database use CFS"); 	
                	wizard.enablePages(DBMAWizard.RAC_PAGES);
                    this.getUICompManager().getClusterUtils();
                    InitParamAttributes initAtr = this.getUICompManager().getInitParamAttributes();
                    String spFile = initAtr.getSPFile() ;
                    if ( initAtr.useSPFile() &&
                    		(spFile != null) &&
                    		(spFile.trim().length() > 0))
            		{
                     	wizard.disablePages(DBMAWizard.SPFILE_PAGES);
            		}
                    if ( !this.getUICompManager().isIPsReqdFromUser())
                    {
                       	wizard.disablePages(DBMAWizard.VIP_PAGES);
                    }

                    wizard.disablePages(DBMAWizard.RAC_ALREADY_ON_10G_PAGES);
                }
                else
                {
                    wizard.disablePages(DBMAWizard.RAC_PAGES);
                }
            }
            // do the inventory checks and get the results done beforehand.
            this.getUICompManager().createPreUpgradeResults();
            return m_goNextPage;
        }
        else
        {
            this.getUICompManager().getMessageHandler().showMessage(
                m_errBundle.getString("SELECT_A_DATABASE_MSG"));

        }
        return false;
    }


    /**
     * Called through the wait dialog. Every early return leaves m_goNextPage false, so doNext
     * keeps the user on this page.
     */
    public void doProcessing() {
        m_goNextPage = false;

        //set the selected database
        if (!this.getUICompManager().setSelectedDatabase(m_oracleHome, m_oracleSid))
            return;

        //store the database name
        if (    m_oracleDBName != null && ! (m_oracleDBName.trim().length() == 0) )
        this.getUICompManager().getInitParamAttributes().setDBUniqueName(m_oracleDBName);

        CommonAttributes commAttr = this.getUICompManager().getCommonAttributes();
        // For example, "sys" is stored as "SYS", and the password is filed under that upper-cased
        // name.
        if (!m_osAuthentication){
           // set the upper case sys username that the user entered, in commons attrs
            commAttr.SYSDBA_USER_NAME = m_sysUserName.getText().toUpperCase();
            //set the associated password
            commAttr.setPassword(commAttr.SYSDBA_USER_NAME, m_sysPassword.getText());
        }

        // obtain the db info.
        if (!this.getUICompManager().obtainDatabaseInformation())
        {
        	CompManager compMgr  = this.getUICompManager();
        	if ( ! compMgr.getCommonAttributes().isOPS() )
        		return;
        	HACompManager haCompMgr = compMgr.getHACompManager();
        	String localSid = null;
        	if ( haCompMgr == null )
        		return ;
        	if ( ! haCompMgr.isLocalSidRequired() )
        		return ;

            // For TBDB, only policy-managed databases that are not RAC One Node
            // go on to ask for the local instance name.
            Database db = this.getUICompManager().getDatabase();
            // For a TBDB, the user is told to run on the local node and the run stops, unless the
            // database is DB-centric and not RAC One Node. Lookup exceptions are only traced and
            // fall through to the prompt.
            if (db.isTBDB())
            {
                HADatabaseUtils hadbUtils = this.getUICompManager().getCommonAttributes().getOPSAttributes().getHAdbUtils();
                try
                {
                    if(!hadbUtils.isDBCentricDatabase() || hadbUtils.isRACOneDatabase())
                    {
                        this.getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("RUN_ON_LOCAL_NODE"));
                        return;
                    }
                }
                catch (SoftwareModuleException e)
                {
                    Trace.out("cannot find policy managed db");
                    Trace.out(e.getMessage());
                    Trace.out(e);
                }
                catch (NotExistsException e)
                {
                    Trace.out("cannot find policy managed db");
                    Trace.out(e.getMessage());
                    Trace.out(e);
                }
                catch (ServerGroupException e)
                {
                    Trace.out("cannot find policy managed db");
                    Trace.out(e.getMessage());
                    Trace.out(e);
                }
            }

        	// The wait message is saved, replaced while the user is prompted, then restored.
        	String getDbMessage = m_wdlg.getMessage() ;

        	// set message to input message we are gonna display
        	m_wdlg.setMessage(m_rbundle.getString("USER_INPUT_MESSAGE"));
        	// call the method to fetch the local instance name
        	localSid = getLocalInstanceName(compMgr, m_oracleSid);
        	Trace.out("Local instance name : " + localSid );

        	// set back the message
        	m_wdlg.setMessage (getDbMessage);

        	// A null or empty answer ends the run as a failure.
        	if ( localSid == null || localSid.length() == 0 )
        		return;

        	// The local name is mapped to the cluster SID and the information fetch is retried.
        	// For example, cluster SID "orcl" and input "orcl1" give DB name "orcl" and SID
        	// "orcl1". Once the flag is cleared, a later retry does not prompt again.
        	haCompMgr.setLocalSid(m_oracleSid, localSid);
        	haCompMgr.setLocalSidRequired(false);
        	compMgr.getInitParamAttributes().setDBName(m_oracleSid);
        	compMgr.getCommonAttributes().setSID(localSid);
        	if ( ! compMgr.obtainDatabaseInformation()  )
        		return;
        }

        // the database has changed w.r.t the old OH
        // set the new values of the database data
        m_oldOracleHome = m_oracleHome;
        m_oldOracleSid = m_oracleSid;

        m_bOnDatabaseChange = false;
        m_goNextPage = true;
    }

    /**
     * Recomputes OS authentication for the chosen home and SID. On Windows it must also hold for
     * the new Oracle home with the same SID. The SYSDBA panel is shown only when it does not hold,
     * and the wizard is validated so the layout follows.
     */
    private void onDatabaseChanged()
    {
        m_bOnDatabaseChange = true;

        m_osAuthentication =  Database.isOSAuthentication(m_oracleHome, m_oracleSid);
        Trace.out("OS Auth available for OH:="+m_oracleHome + " for OracleSID:=" + m_oracleSid);
        if ((m_osAuthentication) && (OsUtilsBase.isWindows()))
        {

            // on windows, os authentication must also be available for the new
            // oracle home with the same oracle sid
            m_osAuthentication =  Database.isOSAuthentication(this.getUICompManager().getNewOracleHome(), m_oracleSid);
            Trace.out("OS Auth available for OH:="+this.getUICompManager().getNewOracleHome() + " for OracleSID :=" + m_oracleSid);
        }

        if (m_osAuthentication)
        {
            m_sysDbaPanel.setVisible(false);
        }
        else
        {
            m_sysDbaPanel.setVisible(true);
        }

        getWizard().validate();

    }


    /**
    	 * Obtains the local instance name from the user
    	 * @param compMgr - compmgr to be passed, can be UI or backend
    	 * @param sid - the cluster database sid
    	 * @return - returns the local instance name
    	 */
    public static String getLocalInstanceName(CompManager compMgr, String sid)
    {

        Trace.out("getting the local Sid name from the user");
        HAAddDatabaseDialog addDialog  = new HAAddDatabaseDialog(compMgr, sid);
        Trace.out("Invoking a thread to take the user input");
        DatabasesPage.UserInputDialog inputDialog = new DatabasesPage.UserInputDialog (addDialog);
        try
        {
            // use a fresh top-level frame while the dialog is shown, then restore the old one
            Frame  oldFrame = ((UIMessageHandler) compMgr.getMessageHandler()).getTopLevelFrame();
            ((UIMessageHandler) compMgr.getMessageHandler()).setTopLevelFrame(new BufferedFrame());
            SwingUtilities.invokeAndWait(inputDialog);
            ((UIMessageHandler) compMgr.getMessageHandler()).setTopLevelFrame(oldFrame);
        }
        catch (InterruptedException e)
        {
            Trace.out("Wait Dialog thread is interrupted");
            Trace.out(e);
        }
        catch (InvocationTargetException e)
        {
            Trace.out("Wait Dialog thread has invocation problem");
            Trace.out(e);
        }
        return  ((HAAddDatabaseDialog)addDialog).getLocalInstance();

    }


    /**
     * Runnable that shows the given dialog; used to run it on the event dispatch thread.
     */
    static class UserInputDialog implements Runnable
    {
        // the dialog which is to be displayed
        BufferedDialogExt dialog = null;

        public UserInputDialog(BufferedDialogExt dialog)
        {
            this.dialog = dialog;
        }

        public void run(){
            Trace.out("Showing user input dialog");
            dialog.show();
        }
    }

    /**
     * Reports false for this page to the wizard base class.
     */
    protected boolean isStep() {
        return false;
    }

}
