/*
 * Builds a wizard tab where the user picks between running no custom scripts and running an
 * ordered list of them, and keeps both the choice and the list in the host's database option
 * attributes. onCreatePage lays out a pair of grouped checkboxes, a single-row-selection table
 * backed by CustomScriptDataSource, and add, remove, up, down and variables buttons, and registers
 * this object as the listener for all of them. Each edit changes the shared custom scripts Vector
 * first and then tells the data source which rows changed, so the table redraws. Row selection
 * events decide which of up, down and remove are enabled, and initializePage restores the checkbox
 * state from the stored flag.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.PushButtonExt;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 *  The CustomScriptTabPage class builds and manages the Custom Script tab
 *  of the DBCA wizard.
 */
public class CustomScriptTabPage
  extends TabPanelPageExt
  implements ItemListener, ActionListener, ComponentListener, TableRowSelectListener, TableResizeListener
{
  /**
   * Width given to the first table column at creation, and passed again to
   * Layout.resizeSpreadTable whenever the table or a column is resized.
   */
  private final short SCRIPT_NAME_COL_WIDTH  = 300;
  /**
   * Filter passed to the file dialog when a script is added.
   */
  private final String SQL_EXT               = ".sql";
  /**
   * Source of the database option attributes that hold the run-scripts flag and the scripts
   * Vector; it is also cast to UIHost to get the parent frame for the file dialog.
   */
  private Host                        m_host;
  /**
   * Groups the No and Run checkboxes so that selecting one deselects the other.
   */
  private LWCheckboxGroup             m_chkGrBox;
  private LWCheckbox                  m_custScriptNoChkbox;
  private LWCheckbox                  m_custScriptYesChkbox;
  private LWButtonExt                 m_addScriptButton;
  private LWButtonExt                 m_removeScriptButton;
  private LWButtonExt                 m_variablesButton;
  /**
   * Rows mirror the custom scripts Vector through its CustomScriptDataSource.
   */
  private SpreadTableExt              m_scriptTable;
  /**
   * Arrow buttons that reorder the selected script; only rowSelected turns them on, and
   * initializePage and disableSelectedButtons turn them off.
   */
  private PushButtonExt               m_upButton;
  private PushButtonExt               m_downButton;

  /**
   * The CustomScriptTabPage constructor sets the label for the tab and stores
   * the host.
   *
   */

  public CustomScriptTabPage(Host host)
  {
    // Sets the tab label from the resource bundle and keeps the host that every handler below
    // reads and writes script data through.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("CUSTOM_SCRIPT_TAB_TITLE"));
    m_host = host;
  }

  /**
   * This constructor calls onCreatePage to build components
   * on the page.
   *
   */

  public CustomScriptTabPage()
  {
    onCreatePage();
  }

  /**
   * Called from within the constructor.
   *
   * Adds the components on the page.
   * 
   */

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    EwtComponent   contentPanel = (EwtComponent)getContent();

    // One GridBagLayout serves the content panel, custScriptYesPanel and scriptListPanel, and one
    // GridBagConstraints is reused for every Layout.AddComponent call.
    GridBagLayout      gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    // Setup the help topic for this page
    setHelpTopic("custom_scripts");
    contentPanel.setLayout(gbl);

    // Description label
    ConstrainedMultiLineLabel pageDesc =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),rbundle.getString("CUSTOM_SCRIPT_TAB_DESC"));

    Layout.AddComponent(pageDesc,contentPanel,gbl,gbc,
                        2, 
                        18, 
                        -1, 
                        -1,
                        0, 1, 1.0, 0.0, 
                        new Insets(10, 10, 0, 10));

    // The No checkbox starts selected; initializePage later sets the real state from the stored
    // flag.
    m_chkGrBox = new LWCheckboxGroup();
    
    // Both checkboxes report to itemStateChanged, which applies the choice.
    m_custScriptNoChkbox = new LWCheckbox(rbundle.getString("NO_CUSTOM_SCRIPT"),m_chkGrBox,true);
    m_custScriptNoChkbox.addItemListener(this);
    Layout.AddComponent(m_custScriptNoChkbox, contentPanel,gbl,gbc,
                        0, 
                        18, 
                        -1, 
                        -1, 
                        0, 1, 0.0, 0.0, 
                        new Insets(10, 26, 0, 10));

    // Run Custom Script title
    m_custScriptYesChkbox = new LWCheckbox(rbundle.getString("RUN_CUSTOM_SCRIPT"),m_chkGrBox,false);
    m_custScriptYesChkbox.addItemListener(this);

    // Panel inside the group box titled by the Run checkbox; it holds the script list panel and
    // the two arrow buttons.
    LWComponent custScriptYesPanel = new LWComponent();
    custScriptYesPanel.setLayout(gbl);
    
    // Group Box for custom scripts.
    GroupBoxContainer gbCustScriptsPanel = 
      new GroupBoxContainer(m_custScriptYesChkbox,custScriptYesPanel);
    Layout.AddComponent(gbCustScriptsPanel, contentPanel,gbl,gbc,
                        1, 
                        18, 
                        -1, 
                        -1, 
                        0, 1, 1.0, 1.0, 
                        new Insets(5, 10, 0, 10));

    LWComponent scriptListPanel = new LWComponent();
    scriptListPanel.setLayout(gbl);
    
    // Spread table for custom scripts.
    m_scriptTable = createSpreadTable();
    // Wraps the table so it can scroll when the list outgrows the box.
    TableScrollBox tableSclBox = new TableScrollBox(m_scriptTable, 0, 0);
    Layout.AddComponent(tableSclBox, scriptListPanel,gbl,gbc,
                        1, 
                        18, 
                        -1, 
                        -1, 
                        0, 1, 1.0, 1.0, 
                        new Insets(0, 0, 0, 0));

    // Add script button.
    m_addScriptButton = new LWButtonExt(rbundle.getString("ADD_SCRIPT"));
    m_addScriptButton.setLeftmost(true);
    m_addScriptButton.addActionListener(this);
    Layout.AddComponent(m_addScriptButton, scriptListPanel,gbl,gbc,
                        0, 
                        13, 
                        -1, 
                        -1, 
                        1, 1, 1.0, 0.0, 
                        new Insets(10, 0, 0, 5));

    // Remove script button
    m_removeScriptButton = new LWButtonExt(rbundle.getString("REMOVE_LABEL"));
    m_removeScriptButton.setRightmost(true);
    m_removeScriptButton.addActionListener(this);
    Layout.AddComponent(m_removeScriptButton,scriptListPanel,gbl,gbc,
                        0, 
                        17, 
                        -1, 
                        -1, 
                        0, 1, 1.0, 0.0, 
                        new Insets(10, 0, 0, 0));

    // The table and its add and remove buttons go into custScriptYesPanel beside the arrow
    // buttons.
    Layout.AddComponent(scriptListPanel,custScriptYesPanel,gbl,gbc,
                        1, 
                        18, 
                        -1, 
                        -1,
                        1, 2, 1.0, 1.0, 
                        new Insets(10, 10, 0, 10));

    // Arrow images are loaded as resources relative to this class.
    Image UP_IMAGE = ImageUtils.getImageResource(this.getClass(),"images/up.gif");
    m_upButton = new PushButtonExt(UP_IMAGE);
    m_upButton.addActionListener(this);
    Layout.AddComponent(m_upButton,custScriptYesPanel,gbl,gbc,
                        0, 
                        16, 
                        -1, 
                        -1,
                        0, 1, 0.0, 1.0, 
                        new Insets(0, 0, 0, 10));

    Image DOWN_IMAGE = ImageUtils.getImageResource(this.getClass(),"images/down.gif");
    m_downButton = new PushButtonExt(DOWN_IMAGE);
    Layout.AddComponent(m_downButton,custScriptYesPanel,gbl,gbc,
                        0, 
                        18, 
                        -1, 
                        -1,
                        0, 1, 0.0, 1.0, 
                        new Insets(0, 0, 0, 10));
    m_downButton.addActionListener(this);

    // Variables button.
    m_variablesButton = new LWButtonExt(rbundle.getString("VARIABLES_BUTTON"));
    m_variablesButton.setLeftmost(true);
    m_variablesButton.setRightmost(true);
    m_variablesButton.addActionListener(this);
    // The variables button sits on the content panel outside the group box, but
    // setCustScriptsSelected still enables and disables it with the table.
    Layout.AddComponent(m_variablesButton,contentPanel,gbl,gbc,
                        0, 
                        13, 
                        -1, 
                        -1,
                        0, 1, 0.0, 0.0, 
                        new Insets(10, 0, 0, 10));
  }
  
  /**
   * Creates the table over a CustomScriptDataSource passed as both of the first two arguments,
   * applies the shared table properties and the first column width, limits selection to one row,
   * and registers this page for component resize, row selection and column resize events.
   */
  private SpreadTableExt createSpreadTable()
  {
    CustomScriptDataSource ds = new CustomScriptDataSource(m_host,null);
    SpreadTableExt table = new SpreadTableExt(ds, ds, null);
    Layout.setGenericSpreadTableProperties(table);
    table.setColumnWidth(0, SCRIPT_NAME_COL_WIDTH);
    Grid grid = table.getGrid();
    // With single-row selection getSelectedRows holds at most one index, so getSelectedRow returns
    // -1 exactly when nothing is selected.
    grid.setGridSelection(new SingleRowSelection());
    
    table.addComponentListener(this);
    table.addRowSelectListener(this);
    table.addResizeListener(this);
    return table;
  }



  /**
   * Called by the system when the page is initially displayed.
   * OR 
   * Called by the system if  when page is re-visited and if the
   * init-needed flag is set.
   *
   */
  protected void initializePage()
  {

    // Restores the checkbox from the stored flag; the resulting state is then applied explicitly
    // from the Run checkbox rather than through an item event.
    if (m_host.getDBOptionAttributes().runCustomScripts())
        m_chkGrBox.setSelectedCheckbox(m_custScriptYesChkbox);
    else
        m_chkGrBox.setSelectedCheckbox(m_custScriptNoChkbox);
    setCustScriptsSelected(m_custScriptYesChkbox.getState());

    // No row is selected at this point, so the row-dependent buttons start disabled until
    // rowSelected enables them.
    m_upButton.setEnabled(false);
    m_downButton.setEnabled(false);
    m_removeScriptButton.setEnabled(false);

  }
  /**
   * Called by the system when the tab page is brought to focus
   */
  protected void onSetActive()
  {
    super.onSetActive();
  }

  // implements ItemListener
  public void itemStateChanged(ItemEvent event)
  {
    // The mode is chosen only by which checkbox sent the event; whether the event reports a
    // selection or a deselection is not consulted.
    if (event.getSource() == m_custScriptNoChkbox)
    {
        setCustScriptsSelected(false);
    }
    else if(event.getSource() == m_custScriptYesChkbox)
    {
        setCustScriptsSelected(true);
    }
  }

  // Enable or disable components for the Run Custom Script option.
  private void setCustScriptsSelected(boolean bCustScript)
  {
    // Turns the table and the add and variables buttons on or off together and writes the flag
    // back, so the stored choice always follows the checkboxes.
    m_addScriptButton.setEnabled(bCustScript);
    m_scriptTable.setEnabled(bCustScript);
    m_variablesButton.setEnabled(bCustScript);
    m_host.getDBOptionAttributes().setRunCustomScripts(bCustScript);

    if (bCustScript)
    {
        // Notify the table about the last script row.
        CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();
        // Reports a row at the last index of the scripts Vector so the table picks up the list
        // again when it is enabled; with 3 scripts this reports row 2, count 1.
        ds.addRows(m_host.getDBOptionAttributes().getCustomScripts().size() - 1, 1);
    }
  }

  /**
   * Dispatches on the button that fired: add appends a chosen file, remove deletes the selected
   * row and reselects a neighbour, up and down go through moveRowUp, and variables opens the
   * variables dialog.
   */
  public void actionPerformed(ActionEvent event)
  {
    if(event.getSource() == m_addScriptButton)
    {
        UIResource.getUIResource().getResource();
        String filter = SQL_EXT;
        String tipText = "SQL files";
        FileChooserUtil fileDlg = new FileChooserUtil();
        // Opens a file chooser on the wizard's top-level frame filtered to .sql files; on a null
        // result nothing is added, but focus still returns to the add button.
        String fileName = fileDlg.showFileDialog(((UIHost)m_host).getTopLevelFrame(),
                                                 filter,
                                                 tipText,
                                                 0,
                                                 "");
        if (fileName != null)
        {
            Vector scripts = m_host.getDBOptionAttributes().getCustomScripts();
            scripts.addElement(fileName);

            CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();
            // The new script sits at index size-1; adding a fourth script reports row 3, count 1.
            ds.addRows(scripts.size() - 1, 1);
        }

        m_addScriptButton.requestFocus();
    }
    else if(event.getSource() == m_removeScriptButton)
    {
        // Find the selected row
        int selRow = getSelectedRow();

        // Exit if no row is selected.
        if (selRow == -1)
            return;

        Vector scripts = m_host.getDBOptionAttributes().getCustomScripts();
        // The Vector is shortened before the data source is told about the removed row.
        scripts.removeElementAt(selRow);

        CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();
        ds.removeRows(selRow, 1);

        // selRow equal to the new size means the last row was removed: removing row 2 of 3 leaves
        // size 2, so row 1 is selected; otherwise the row that slid up into selRow is selected.
        if (selRow == scripts.size())
        {
            // The last item was deleted.  If another item remains, make it the
            // selected item.  Otherwise, disable buttons.

            if (scripts.size() > 0)
            {
                m_scriptTable.getGrid().getGridSelection().setRowSelected(selRow - 1,true);

            }
            else
            {
                // With the list now empty, row 0 is requested and the row buttons are disabled
                // directly.
                m_scriptTable.getGrid().getGridSelection().setRowSelected(0,true);
                disableSelectedButtons();
            }
        }
        else
            m_scriptTable.getGrid().getGridSelection().setRowSelected(selRow,true);
    }
    else if(event.getSource() == m_downButton)
    {
        // moveRowUp with false moves the selected row down one place.
        moveRowUp(false);
    }
    else if(event.getSource() == m_upButton)
    {
        moveRowUp(true);
    }
    else if(event.getSource() == m_variablesButton)
    {
        // Show variables pop-up dialog and display list.
        VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog((Host)m_host);
        // Fills the dialog returned by getVariablesDialog with the variables list before showing
        // it.
        variablesDialog.setVariablesList();
        variablesDialog.show();
    }
  }

  // Find out which row is currently selected in the table.
  private int getSelectedRow()
  {
    // Returns the single selected row index, or -1 when no row or more than one row is selected.
    GridSelection selection = m_scriptTable.getGrid().getGridSelection();
    int[] selRows = selection.getSelectedRows();

    if (selRows.length == 1)
        return selRows[0];
    else
        return -1;
  }

  // Move the current selected row up or down (based on boolean up).
  // Also change scripts order in CustomScripts vector.
  private void moveRowUp(boolean bUp)
  {
    // Find the selected row
    int selRow = getSelectedRow();

    // Exit if no row is selected.
    if (selRow == -1)
        return;

    // Remove element.
    Vector scripts = m_host.getDBOptionAttributes().getCustomScripts();
    // Moves the script by removing it and reinserting it one place earlier or later; moving row 2
    // up inserts at 1 and invalidates rows 1 and 2, while moving it down inserts at 3 and
    // invalidates rows 2 and 3. The bounds rely on rowSelected disabling up on the first row and
    // down on the last.
    Object elem = scripts.elementAt(selRow);
    scripts.removeElementAt(selRow);

    CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();

    if (bUp)
    {
        // Insert at previous row.
        scripts.insertElementAt(elem, selRow - 1);
        ds.invalidateRows(selRow - 1, 2);

        // The selection follows the moved script, which fires rowSelected and updates the arrow
        // buttons for its new position.
        m_scriptTable.getGrid().getGridSelection().setRowSelected(selRow - 1,true);
    }
    else
    {
        // Insert at next row.
        scripts.insertElementAt(elem, selRow + 1);
        ds.invalidateRows(selRow, 2);

        m_scriptTable.getGrid().getGridSelection().setRowSelected(selRow + 1,true);
    }
  }

  /**
   * Disables the three buttons that act on a selected row; add and variables are left as they are.
   */
  private void disableSelectedButtons()
  {
    m_upButton.setEnabled(false);
    m_downButton.setEnabled(false);
    m_removeScriptButton.setEnabled(false);
  }

  // implements ComponentListener
  public void componentResized(ComponentEvent e) 
  {
    // Only the script table registers this listener, but the source is still checked before the
    // columns are re-fitted from the base width.
    if (e.getComponent() == m_scriptTable) 
    {
      Layout.resizeSpreadTable(m_scriptTable, SCRIPT_NAME_COL_WIDTH);
    }
  }
  public void componentMoved(ComponentEvent e) {}
  public void componentShown(ComponentEvent e) {}
  public void componentHidden(ComponentEvent e) {}

  //implements TableRowSelectListener
  public void rowDeselected(TableEvent e) 
  {
    // Losing the selection disables up, down and remove until a row is selected again.
    disableSelectedButtons();

  }
  public void rowDeselecting(TableEvent e) {}
  /**
   * Up is enabled unless the row is the first, down unless it is the last, and remove whenever
   * rows exist; with 3 rows, row 0 enables down and remove, row 2 enables up and remove, and row 1
   * enables all three, while a single row gets neither arrow.
   */
  public void rowSelected(TableEvent e)
  {
    CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();

    if (ds.getRowCount() != 0 && e.getRow() != 0)
    {
        m_upButton.setEnabled(true);
    }
    else
        m_upButton.setEnabled(false);

    if (ds.getRowCount() != 0 && ds.getRowCount() - 1 != e.getRow())
    {
        m_downButton.setEnabled(true);
    }
    else
        m_downButton.setEnabled(false);

    m_removeScriptButton.setEnabled(ds.getRowCount() != 0);
  }
  public void rowSelecting(TableEvent e) {}

  // implements TableResizeListener
  public void columnResizing(TableEvent e) {}
  /**
   * Re-fits the table from the base column width after the user drags a column edge.
   */
  public void columnResized(TableEvent e)
  {
    Layout.resizeSpreadTable(m_scriptTable, SCRIPT_NAME_COL_WIDTH);
  }
  public void rowResizing(TableEvent e) {}
  public void rowResized(TableEvent e) {}

}
