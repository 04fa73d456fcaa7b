package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * Class representing the Clone Datafile Generation page
 *
 */
public class CloneDatafileGenPage extends PropertyPage
    implements TableResizeListener, ComponentListener
{

  /**
   * 	Table column widths
   */
  private final short NAME_COL_WIDTH = 100;
  private final short PATH_COL_WIDTH = 250;


  /**
   * Storage for user input
   */
  private Host							  m_host;

  /**
   * Table and essential components
   */
  private SpreadTable 					m_table;
  private CloneDatafileGenDataSource    m_datafileDestsDS;


  /**
   * Constructs a CloneDatafileGenPage instance.
   * @param title page title
   * @param host Host object with user input
   */
  public CloneDatafileGenPage(String title, Host host)
  {
    // The host must be set before onCreatePage runs, because creating the table reads its clone
    // and init parameter attributes.
    super(title);
    m_host	= host;

    // Instantiate the UI
    onCreatePage();
  }

  /**
   * Creates the clone datafile generation page.
   * <p>Attaches the GUI non-table components to the page.
   * Initializes the GridBagConstraints and LayoutManager with which to
   * layout all the components.
   */
  protected void onCreatePage()
  {
    UIResource resources 					= UIResource.getUIResource();
    resources.getResource();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setLayout(gbl);

    // Create the table and its scollbox
    m_table = createSpreadTable();
    TableScrollBox logDestTableScrollBox = new TableScrollBox(m_table, 0, 0);
    // The table and the empty label below it share the vertical weight of 1.0, so the table does
    // not take all the extra height.
    Layout.AddComponent(logDestTableScrollBox, this, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 1.0, new Insets(0,10,0,10));

    // Push everything to the top
    Layout.AddComponent(new LWLabel(""), this, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 1.0, new Insets(10,10,0,10));

    // Make sure everything is colored correctly
    LAFUtils.setComponentTreeColorScheme(this);

    // Initialize page properties
    initializePage();
  }

  /**
   * Create the SpreadTable to contain the datafile destinations info
   *
   * @return SpreadTable instance
   */
  private SpreadTable createSpreadTable()
  {
    // Create the table's data source
    m_datafileDestsDS     		= new CloneDatafileGenDataSource(m_host, null);
    // The row header source is sized from the row count at creation time, so files added to the
    // clone attributes later are not reflected in the row headers.
    SpreadTable table 					= new SpreadTable(m_datafileDestsDS, m_datafileDestsDS, new NumericOneDDataSource(m_datafileDestsDS.getRowCount()));

    // Apply the standard table properties and listen for resizes
    VtoPropertyPage.setGenericSpreadTableProperties(table);
    table.addComponentListener(this);

    // Cell editors & renderers
    table.addResizeListener(this);
    Grid grid = table.getGrid();
    grid.setDrawFocusCellHighlite(false);
	// In OMF mode no input handlers are installed, so both columns stay read-only. Names are
	// generated placeholders in that mode.
	if(m_host.getInitParamAttributes().isOMFMode())
    {
      // don't support editing if in OMF mode
    }
    else
    {        
    TextFieldInputHandler nameFieldInputHandler = TextFieldInputHandler.createTextFieldInputHandler();
      grid.setColumnCellInputHandler(CloneDatafileGenDataSource.NAME, nameFieldInputHandler);

    TextFieldInputHandler pathFieldInputHandler = TextFieldInputHandler.createTextFieldInputHandler();
      grid.setColumnCellInputHandler(CloneDatafileGenDataSource.FILEPATH, pathFieldInputHandler);
    }

        ComplexAppearanceManager am = new ComplexAppearanceManager();
        grid.setAppearanceManager(am);

    grid.setPreferredRowsOnScreen(5);

    return table;
  }

  protected void initializePage()
  {
    // hide FilePath column if in OMF mode
    m_table.setColumnVisible(CloneDatafileGenDataSource.FILEPATH, !m_host.getInitParamAttributes().isOMFMode());
  }

  /*------------------------------------------------------------------*/
  // TableResizeListener INTERFACE
  /*------------------------------------------------------------------*/
  public void rowSelecting(TableEvent e)
  {
  }

  public void columnResizing(TableEvent e)
  {
  }

  public void columnResized(TableEvent e)
  {
    // The table is resized both after a column resize and when the table itself resizes. The name
    // column is kept at NAME_COL_WIDTH.
    Layout.resizeSpreadTable(m_table, NAME_COL_WIDTH);
  }

  public void rowResizing(TableEvent e)
  {
  }

  public void rowResized(TableEvent e)
  {
  }

  /*------------------------------------------------------------------*/
 // ComponentListener INTERFACE
  /*------------------------------------------------------------------*/
  public void componentResized(ComponentEvent e)
  {
    // The page also listens to other components, so only resize events from the table are handled
    // here.
    if (e.getComponent() == m_table)
    {
      Layout.resizeSpreadTable(m_table, NAME_COL_WIDTH);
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

}
