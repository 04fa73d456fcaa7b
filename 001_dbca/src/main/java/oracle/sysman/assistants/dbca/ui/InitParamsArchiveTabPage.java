/*
 * Edits the archiving settings kept in the host's InitParamAttributes: an archive-mode checkbox
 * that heads a group box, an automatic-archival checkbox, a log archive format field and a table
 * of archive destinations. onCreatePage builds the widgets and must run before initializePage,
 * which loads the checkboxes and format text from the attributes and then enables or disables the
 * dependent controls. Checkbox changes are written to the attributes at once, and the format text
 * is written when the field loses focus. The destination rows come from an ArchiveDestDataSource
 * built over the same attributes. validate checks the format and the destinations only when
 * archiving is on, resolving variables and, in some cluster cases, checking that the folders are
 * shared.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxGridNoSelection;

public class InitParamsArchiveTabPage 
           extends TabPanelPageExt 
           implements ItemListener, FocusListener, ComponentListener, TableResizeListener
{
    /**
     * One width serves two purposes: it sets the value column's first width, and it is passed to
     * Layout.resizeSpreadTable on every table resize and column resize so the refit uses the same
     * figure.
     */
    private final short ARCH_VALUE_COL_WIDTH = 300;

    // Used for internationalization
    private static MessageBundle m_msgBundle = new MessageBundle("Vtoi"); 

    /**
     * Every handler fetches InitParamAttributes from this host afresh instead of caching them, so
     * the page always edits the host's current attributes object.
     */
    private Host            m_host;
    /**
     * This is assigned only in createSpreadTable, during onCreatePage; validate reads its rows, so
     * validate needs onCreatePage to have run first.
     */
    private ArchiveDestDataSource m_archiveDestsDS;
    private LWCheckbox      m_archiveLogChkBox;
    private LWTextField     m_logArchiveFormatField;
    private LWCheckbox      m_autoArchivalChkBox;
    private SpreadTable     m_logDestTable;
    /**
     * This button belongs to the caller; the page only enables it when it becomes active.
     */
    private LWButton        m_variablesButton;

    /**
     * Only the tab label and the references are set here. All widgets stay null until
     * onCreatePage, so calling initializePage or validate before it would dereference null fields.
     */
    public InitParamsArchiveTabPage (Host host, LWButton variablesButton)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("ARCHIVE_TAB_TITLE"));

        m_host = host; 
        m_variablesButton = variablesButton;
    }

    /**
     * One GridBagLayout and one GridBagConstraints are shared by several containers; GridBagLayout
     * records constraints per component when each is added, so one instance can serve all of them.
     */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent)getContent();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic("archive_params");

        contentPanel.setLayout(gbl);

        WordWrapper wrapper = (WordWrapper)WordWrapper.getTextWrapper();

        LWLabel logArchiveModeLabel = new LWLabel(rbundle.getString("ARCHIVE_PAGE_DESC"));
        Layout.AddComponent(logArchiveModeLabel, contentPanel, gbl, gbc,
                            2, 18, -1, 
                            -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        EwtComponent colsDefPanel = new EwtComponent();
        colsDefPanel.setLayout( new BorderLayout() );

        EwtComponent colsDefControlsPanel = new EwtComponent();
        colsDefControlsPanel.setLayout( gbl );

        // The checkbox is created checked and then cleared; initializePage later sets its real
        // state from the attributes.
        m_archiveLogChkBox = new LWCheckbox(m_msgBundle.getMessage("3186", false), true);
        m_archiveLogChkBox.addItemListener(this);
        // Default is always NOARCHIVELOG mode.
        m_archiveLogChkBox.setState( false );

        // The archive-mode checkbox becomes the heading of the group box that wraps every other
        // archive control, so the controls are grouped visually under it.
        GroupBoxContainer gbCont = new GroupBoxContainer(m_archiveLogChkBox, colsDefControlsPanel);
        colsDefPanel.add(gbCont, BorderLayout.CENTER );

        m_autoArchivalChkBox = new LWCheckbox(m_msgBundle.getMessage("3188", false), true);
        m_autoArchivalChkBox.addItemListener(this);
        Layout.AddComponent(m_autoArchivalChkBox, colsDefControlsPanel, gbl, gbc, 
                            2, 18, -1, 
                            -1, 0, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));

        String nlsLabel = m_msgBundle.getMessage("3187", false);
        
        LWLabel logArchiveFormatLabel = new LWLabel(nlsLabel);
        Layout.AddComponent(logArchiveFormatLabel, colsDefControlsPanel, gbl, gbc, 
                            2, 17, -1,                             
                            -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        m_logArchiveFormatField = new LWTextField();
        logArchiveFormatLabel.setLabelFor(m_logArchiveFormatField);
        m_logArchiveFormatField.addFocusListener( this );
        Layout.AddComponent(m_logArchiveFormatField, colsDefControlsPanel, gbl, gbc, 
                            2, 17, -1,                             
                            -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 10));

        EwtComponent archiveNoInfEwtPanel = new EwtComponent();
        archiveNoInfEwtPanel.setLayout(gbl);
        LWLabel noMountMessageLabel = new LWLabel(m_msgBundle.getMessage("3156", false));
        Layout.AddComponent(noMountMessageLabel, archiveNoInfEwtPanel, gbl, gbc,
                            2, 18, -1, 
                            -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        Layout.AddComponent(colsDefPanel, contentPanel, gbl, gbc,
                            1, 18, -1, 
                            -1, 0, 1, 1.0, 1.0, new Insets(10, 10, 0, 0));

        nlsLabel = m_msgBundle.getMessage("3189", false); 
        ConstrainedMultiLineLabel archiveDestLabel = new ConstrainedMultiLineLabel(wrapper, nlsLabel);
        Layout.AddComponent(archiveDestLabel, colsDefControlsPanel, gbl, gbc, 
                            2, 18, -1,                             
                            -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        //Create the log archive destinations table, now.
        m_logDestTable = createSpreadTable();

        // The scroll box wraps the destination table so rows beyond the five preferred on screen
        // stay reachable.
        TableScrollBox logDestTableScrollBox = new TableScrollBox(m_logDestTable,
                                                                  0,
                                                                  0);
        Layout.AddComponent(logDestTableScrollBox, colsDefControlsPanel, gbl, gbc, 
                            1, 18, -1,                             
                            -1, 0, 1, 1.0, 1.0, new Insets(0, 10, 10, 10));

        nlsLabel = m_msgBundle.getMessage("3183", false);
        nlsLabel += m_msgBundle.getMessage("3184", false);
        nlsLabel += m_msgBundle.getMessage("3185", false);
    }
    /**
     * The last step calls archiveLogSelected explicitly. It writes the loaded archive mode back to
     * the attributes and sets the enabled state of the format field, auto-archival checkbox and
     * table, which nothing else derives from the loaded value.
     */
    protected void initializePage()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        m_archiveLogChkBox.setState( initParamAttrib.hasArchiveMode());

        // The result of getDBParameter is used directly, so this relies on both log_archive_start
        // and log_archive_format being present in the attributes.
        DBParameter param = initParamAttrib.getDBParameter("log_archive_start");
        m_autoArchivalChkBox.setState( param.getBooleanValue() );

        param = initParamAttrib.getDBParameter("log_archive_format");
        m_logArchiveFormatField.setText( param.getStringValue());

        archiveLogSelected(m_archiveLogChkBox.getState());
    }

    @Override
    protected void onSetActive()
    {
        // The shared variables button is enabled on this tab because destination values may
        // contain variables, which validate resolves through replaceVariables.
        super.onSetActive();
        m_variablesButton.setEnabled(true);
    }


    private SpreadTable createSpreadTable()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        // The table's row count is fixed when the table is built, at the attribute's total number
        // of archive destinations; later changes to that count are not reflected.
        NullOneDDataSource rDs = new NullOneDDataSource(initParamAttrib.m_nTotalArchiveDests);
        m_archiveDestsDS = new ArchiveDestDataSource(rDs, initParamAttrib);
        // The same ArchiveDestDataSource is passed as the table's first two arguments, alongside
        // the row source.
        SpreadTable table = new SpreadTable(m_archiveDestsDS, m_archiveDestsDS, rDs);
        VtoPropertyPage.setGenericSpreadTableProperties(table);

        // Both listeners go to this page, so componentResized and columnResized can refit the
        // columns.
        table.addComponentListener(this);      // to fit the columns when the table is resized
        table.addResizeListener(this);  // to make the 'table' flow-able
        table.setColumnWidth(ArchiveDestDataSource.VALUE, ARCH_VALUE_COL_WIDTH);
	
	Grid grid = table.getGrid();
	grid.setDrawFocusCellHighlite(true);
	// The grid allows no selection but highlights the focused cell. A text-field input handler on
	// the value column makes those cells editable as text.
	grid.setGridSelection(new VtxGridNoSelection());
	grid.setColumnCellInputHandler(ArchiveDestDataSource.VALUE, TextFieldInputHandler.getCellInputHandler());
	grid.setPreferredRowsOnScreen(5);

        return table;
    }
    
    /**
     * The source is matched by identity against each checkbox. The two tests are independent, and
     * events from any other source are ignored.
     */
    public void itemStateChanged(ItemEvent event)
    {
        if (event.getSource() == m_archiveLogChkBox)
            archiveLogSelected( m_archiveLogChkBox.getState() );
        if (event.getSource() == m_autoArchivalChkBox)
            autoArchiveLogSelected( m_autoArchivalChkBox.getState() ); 
    }


	/**
	 * The new checkbox state is stored in log_archive_start immediately, not deferred to validate.
	 */
	private void autoArchiveLogSelected(boolean bCustomSelected) 
    {
        //State is changed. Modify the 'InitParamAttributes' object.
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("log_archive_start");
        param.setValue( bCustomSelected );
    }

    /**
     * In a cluster (isOPS), the archive mode is set together with the instance names from the OPS
     * attributes. Otherwise the single-instance overload is used.
     */
    private void archiveLogSelected(boolean bArchiveSelected )
    {
        //State is changed. Modify the 'InitParamAttributes' object.
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        if ( m_host.isOPS() )
            initParamAttrib.setArchiveMode(bArchiveSelected, 
                                           m_host.getCommonAttributes().getOPSAttributes().getInstanceNames());
        else
            initParamAttrib.setArchiveMode(bArchiveSelected);

        // If archiving is not selected, the destinations are disabled not be taken in account.
        m_logArchiveFormatField.setEnabled(bArchiveSelected);
	    m_autoArchivalChkBox.setEnabled(bArchiveSelected);
        m_logDestTable.setEnabled(bArchiveSelected);
    }

	/**
	 * Nothing happens on focus gain; only focus loss commits the format text.
	 */
	public void focusGained(FocusEvent event){
    }
    /**
     * The format text reaches the attributes only here. validate reads the field directly, so it
     * checks the current text even when focus has not left the field yet.
     */
    public void focusLost(FocusEvent event){
        if (event.getComponent() == m_logArchiveFormatField)
            onLogArchFormatChange();
    }
    private void onLogArchFormatChange(){
        //State is changed. Modify the 'InitParamAttributes' object.
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("log_archive_format");
        param.setValue( m_logArchiveFormatField.getText() );

    }

    /**
     * Only resizes of the destination table trigger a refit. The table is the only component this
     * page listens to for resizes.
     */
    public void componentResized(ComponentEvent e)
    {
        if (e.getComponent() == m_logDestTable)
            Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
    }

    public void componentMoved(ComponentEvent e) {}

    public void componentShown(ComponentEvent e) {}

    public void componentHidden(ComponentEvent e) {}

    public void columnResizing(TableEvent e) {}

    /**
     * Any finished column resize refits the whole table with the same value-column width.
     */
    public void columnResized(TableEvent e)
    {
        Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
    }

    public void rowResizing(TableEvent e) {}

    public void rowResized(TableEvent e) {} 

    /**
     * With archiving off, this returns true without any checks. With archiving on, the first
     * failure shows a message and returns false. The order is: format, then each destination's
     * variables, then at least one destination, then sharing in a cluster.
     */
    public boolean validate(){
        boolean retVal = true;
        ResourceBundle errBundle = 
            BackendResource.getBackendResource().getMessageResource();
        String []value = new String [1];
        if ( m_archiveLogChkBox.getState()){
            // Validate the Log archive format field.
            if ( !validateLogArchiveFormat()){
                value[0] = m_msgBundle.getMessage("3187");
                m_host.getMessageHandler().showMessage( MessageFormat.format
                    (errBundle.getString("INVALID_VALUE"), (Object[]) value));
                    return false;
            }
            String archiveDestValue = null;
            Vector vDirs = new Vector<>( m_archiveDestsDS.getRowCount() );
            // One error message naming the destination setting is built once and reused by every
            // destination failure below, with the exception text appended where there is one.
            value[0] = m_msgBundle.getMessage("3042", false);
            String errMsg = MessageFormat.format
                                (errBundle.getString("INVALID_VALUE"), (Object[]) value);
            boolean anyOneDestination = false;
            // Blank or null rows are skipped. For example, with three rows where only the third
            // has text, only that row is resolved and collected, and anyOneDestination becomes
            // true.
            for (int i = 0; i <  m_archiveDestsDS.getRowCount(); ++i){
                archiveDestValue = ((String)m_archiveDestsDS.getData(ArchiveDestDataSource.VALUE,i));
                if (archiveDestValue==null || 
                    archiveDestValue.trim().equals("") ) continue;
                try {
                    // Variables are substituted before a value is collected, so the sharing check
                    // below works on resolved paths. A malformed or undefined variable aborts
                    // validation with the message and the exception text.
                    archiveDestValue = m_host.getCommonAttributes().replaceVariables(archiveDestValue);
                    vDirs.addElement(archiveDestValue);
                    anyOneDestination = true;             
                } catch ( VariableFormatException formatEx) {
                    Trace.out(formatEx.getMessage());
                    m_host.getMessageHandler().showMessage
            (errMsg+CommonAttributes.LINE_SEPARATOR+formatEx.getMessage());
                    return false;
                } catch ( VariableNotFoundException notDefEx) {
                    Trace.out(notDefEx.getMessage());
                    m_host.getMessageHandler().showMessage
            (errMsg+CommonAttributes.LINE_SEPARATOR+notDefEx.getMessage());
                    return false;
                }
            }
            // Atleast one archive destination should be specified.
            if ( !anyOneDestination ){
                m_host.getMessageHandler().showMessage( errMsg );
                return false;
            }
            // In a cluster on file system storage, the destinations
            // must be shared by all the nodes.
            if ( m_host.isOPS() && 
                 m_host.getStorageType() == 0
                 && m_host.isDBCreationMode() ) {
                String[] folders = new String[vDirs.size()];
                vDirs.copyInto(folders);
                try {
                    // retVal takes the result of isShared directly. If it is false, validate
                    // returns false, and this method shows no message for that case.
                    retVal = ClusterUtils.isShared(folders, 
                        m_host.getCommonAttributes().getOPSAttributes().getNodeNames());
                } catch ( SharedDeviceException e) {
                    // When the sharing check itself throws, the message offers a choice. Only an
                    // answer equal to 6 makes validation fail; any other answer leaves retVal at
                    // its initial true.
                    if (m_host.getMessageHandler().showMessage
                        (errMsg+CommonAttributes.LINE_SEPARATOR+e.getMessage(), 
                         1, 5,  
                         6) == 6 ) {
                        retVal = false;
                    }
                }
            }	
        }
	return retVal;
    }

    /**
     * The check is case-insensitive. For example, "arch_%t_%S.arc" passes, while "arch_%" fails on
     * the trailing percent sign. "%d" fails, and so does "%%", because the second '%' is tested as
     * the letter after the first. Null, empty or whitespace-only text also fails.
     */
    private boolean validateLogArchiveFormat(){
        String archiveFormat = m_logArchiveFormatField.getText();
        if ( archiveFormat == null || archiveFormat.trim().equals("") )
            return false;	
        // Every '%' must be followed by s, t or r.
        for ( int i=0; i < archiveFormat.length(); ++i ){
            if ( archiveFormat.charAt(i) == '%'){
                if ( i + 1 >= archiveFormat.length() )
                    return false;
                char nextLetter = archiveFormat.charAt(i+1);
                if (Character.toUpperCase(nextLetter) != 'S' && 
                    Character.toUpperCase(nextLetter) != 'T' &&
                    Character.toUpperCase(nextLetter) != 'R'    	)
                    return false;
            }
        }
        return true;
    }

    /**
     * Shows the page alone in a Frame. args[0] is required, and onCreatePage runs before
     * initializePage, which is the order the page needs.
     */
    public static void main(String[] args)
    {
        Frame fr = new Frame();
        CommandLineArguments cmdArgs = new CommandLineArguments(args);
        Host host = new InteractiveHost(args[0], cmdArgs); 
        InitParamsArchiveTabPage page = new InitParamsArchiveTabPage (host, new LWButton("Variables...") );
        DBOptionAttributes comnAtr = host.getDBOptionAttributes();
        host.getStepManager();
        comnAtr.setOptionSelected(false, StepID.SPATIAL);
        page.onCreatePage();

        fr.add(page.getContent());
        fr.setSize(600,400);
        page.initializePage();
        fr.setVisible(true);
    }

}
