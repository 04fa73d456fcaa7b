package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * This class implements the Variables dialog. This dialog provides an interface
 * for the user to set/unset Oracle-related environemnt variables. Each
 * record contains a variable name/variable value pair. The dialog works on
 * a copy of the variables stored in the CommonAttributes object; rows of
 * variables that are not editable can not be changed by the user.
 */
public class VariablesDialog extends BufferedDialogExt
implements ActionListener, ComponentListener, TableEditListener, TableResizeListener
{

  /********************************* Instance variables ***************************/
  protected static VariablesDialog  m_variablesDialog  = null;
  private SpreadTableExt            m_variablesTable;
  private LWButtonExt               m_okButton;
  private LWButtonExt               m_cancelButton;
  private LWButtonExt               m_helpButton;
  private static final short        VARIABLE_NAME_COL_WIDTH = 125;
  private static final short        VARIABLE_VALUE_COL_WIDTH= 250;
  private Vector                    m_variablesCopy;
  private Host                      m_host;



  /**
   * Private constructor of the singleton class.
   * @param host host
   */
  private VariablesDialog(Host host)
  {
    // The dialog is modal and owned by the host's top-level frame, so the host passed in must be a
    // UIHost or this cast throws.
    super(((UIHost)host).getTopLevelFrame(), true);

      m_host = host;

      // keep a copy of the variables collection
      m_variablesCopy = new Vector();
      // The working copy must be filled before createSpreadTable runs, because the table's row
      // count is taken from its size.
      setVariablesList();

      // load strings from resource bundle
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      setHelpProvider(((UIHost)m_host).getHelpProvider());
      setHelpTopic("variables");
      setTitle(rbundle.getString("VARIABLES_DLG_TITLE"));
      setLayout(new BorderLayout());

      // create content panel
      LWComponent contentPanel = new LWComponent();

      // set content panel layout
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      contentPanel.setLayout(gbl);

      // dialog's description section
      ConstrainedMultiLineLabel desc =  new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
      rbundle.getString("VARIABLES_DLG_DESC"));
      Layout.AddComponent(desc, contentPanel, gbl, gbc,GridBagConstraints.HORIZONTAL,
                          GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0,
                          new Insets(10, 10, 0, 10));


      // variables table section
      m_variablesTable = createSpreadTable();
      // The table sits inside a scroll box so rows beyond the preferred six can still be reached.
      TableScrollBox tableSclBox = new TableScrollBox(m_variablesTable,
                                                      0,
                                                      0);
      LAFUtils.setComponentTreeColorScheme(tableSclBox);
      Layout.AddComponent(tableSclBox, contentPanel, gbl, gbc,GridBagConstraints.BOTH,
                          GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 1,
                          new Insets(10, 10, 10, 10));


      // Ok, Cancel and Help buttons section
      LWComponent buttonsPanel = new LWComponent();
      buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

      m_okButton = new LWButtonExt(rbundle.getString("OK_BUTTON"));
      m_okButton.setLeftmost(true);
      m_okButton.addActionListener(this);
      buttonsPanel.add(m_okButton);

      m_cancelButton = new LWButtonExt(rbundle.getString("CANCEL_BUTTON"));
      m_cancelButton.setRightmost(true);
      m_cancelButton.addActionListener(this);
      buttonsPanel.add(m_cancelButton);

      m_helpButton = new LWButtonExt(rbundle.getString("HELP_BUTTON"));
      m_helpButton.addActionListener(this);
      m_helpButton.setLeftmost(true);
      m_helpButton.setRightmost(true);
      buttonsPanel.add(m_helpButton);

      Layout.AddComponent(buttonsPanel, contentPanel, gbl, gbc,GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0,
                      new Insets(10, 10, 0, 10));

      // pack the dialog and center it
      setSize(450, 500);
      add(contentPanel);
      pack();
      // Centering comes after pack so that it uses the final packed size.
      WindowUtils.centerWindow(this, getParent());

      // Register escape listener
      addEscapeListener(this, m_cancelButton);

      // process mnemonics for subtree
      MnemonicUtils.processMnemonic(this);
  }

  /**
   * Registers a key listener on the dialog that presses the given
   * button when Escape is typed.
   * @param dialog dialog to listen on
   * @param button button to press
   */
  protected void addEscapeListener(BufferedDialog dialog, PushButton button)
  {
    // A null dialog or button registers nothing rather than failing.
    if (dialog == null || button == null)
    {
      return;
    }
    dialog.addKeyListener(
        new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
  }

  /**
   * Returns VariablesDialog instance
   * @return VariablesDialogdialog instance
   */
  public static VariablesDialog getVariablesDialog(Host host)
  {
    // case when getVariablesDialog() is called first time
    if (m_variablesDialog == null)
    {
      // The dialog is built only once. On later calls the host argument is ignored, and the table
      // keeps the data source it was created with.
      m_variablesDialog = new VariablesDialog(host);
    }

    return m_variablesDialog;
  }

  /**
   * Create a SpreadSheet component to hold the attribute variables.
   * @return spreadsheet component
   */
  private SpreadTableExt createSpreadTable()
  {
    
    // create row descriptor data source
    NullOneDDataSource rDs = new NullOneDDataSource(m_variablesCopy.size());

    // The same object serves as both data source arguments of the table, with rDs as the row
    // descriptor, so row counts stay tied to the working copy.
    VariablesDataSource ds = new VariablesDataSource(m_variablesCopy, rDs);

    // create spreadtable
    SpreadTableExt table = new SpreadTableExt(ds, ds, rDs);

    // set generic properties
    Layout.setGenericSpreadTableProperties(table);

    // register listeners to handle component's resize and cell editing events
    table.addComponentListener(this);
    table.addEditListener(this);
    table.addResizeListener(this);

    // set column size
    table.setColumnWidth(0, VARIABLE_NAME_COL_WIDTH);
    table.setColumnWidth(1, VARIABLE_VALUE_COL_WIDTH);

    // set column cell input handler
    Grid grid = table.getGrid();
    grid.setColumnCellInputHandler(0, TextFieldInputHandler.getCellInputHandler());
    grid.setColumnCellInputHandler(1, TextFieldInputHandler.getCellInputHandler());

    // set preferred screen dimensions
    grid.setPreferredColumnsOnScreen(2);
    grid.setPreferredRowsOnScreen(6);

    ComplexAppearanceManager am = new ComplexAppearanceManager();
    table.getGrid().setAppearanceManager(am);
    // change background color for all rows of variables that can not be edited
    for (int i=0; i<m_variablesCopy.size(); i++)
    {
      Variable var = (Variable)m_variablesCopy.elementAt(i);
      if (!var.m_canEdit)
      {
        // Rows whose variable cannot be edited get the dialog background, so they look different
        // from editable rows. This is done only for the rows present when the table is built.
        Appearance appearance = am.getRowAppearance(i);
        appearance.setBackground(getBackground());
        am.setRowAppearance(i, appearance);
      }
    }

    return table;
  }

  /**
   * Set m_variables collection elements
   */
  public void setVariablesList()
  {
    // The list is cleared first, so calling this again reloads the copy instead of appending
    // duplicates.
    m_variablesCopy.removeAllElements();
    // add Variable object for each element of attributes variables collection
    Vector variables = m_host.getCommonAttributes().getVariables();
    for(int i=0; i<variables.size(); i++)
    {
      Variable var = (Variable)variables.elementAt(i);
      // New name and value strings are made, so edits in the table change only the copy until OK
      // is pressed. A null name or value on a source variable throws here.
      String name = new String(var.m_name);
      String value = new String(var.m_value);
      Variable varClone = new Variable(name, value, var.m_canEdit);
      m_variablesCopy.addElement(varClone);
    }
    // add empty variable to be used for creating new attribute variable
    m_variablesCopy.addElement(new Variable("", ""));
  }

  /**************************************************************************
   * Methods to implement ActionListener interface
   **************************************************************************/
  /**
   * Interface implementation. Override default behavior. On OK, set new
   * contents of the CommonAttributes variables collection and close the
   * dialog; on Cancel, close the dialog; on Help, show help.
   * @param event Action Event
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_okButton)
    {
      // set new contents of the list
      Vector variables = m_host.getCommonAttributes().getVariables();
      // remove all elements of attributes variables collection since here we will
      // get a collection with new values.
      variables.removeAllElements();

      // The bound is size()-1 so the trailing blank placeholder row is never stored. The Variable
      // objects from the copy themselves are added to the attributes collection.
      for (int i=0; i < m_variablesCopy.size()-1; i++)
      {
        variables.addElement(m_variablesCopy.elementAt(i));
      }
      
      // Cancel and OK both only hide the dialog. The singleton instance is kept for reuse.
      setVisible(false);
    }

    else if (event.getSource() == m_cancelButton)
    {
      setVisible(false);
    }

    else if (event.getSource() == m_helpButton)
    {
      showHelp();
    }
  }

  /*******************************************************************************
   * Methods to implement ComponentListener interface
   ******************************************************************************/
  /**
   * Interface implementation. Override default behavior. Resize spread
   * table component accordingly to any component resizing.
   * @param e ComponentEvent instance
   */
  public void componentResized(ComponentEvent e)
  {
    if (e.getComponent() == m_variablesTable)
    {
      // Only resizes of the table itself are handled, keeping the name column at its fixed width
      // and giving the rest to the value column.
      Layout.resizeSpreadTable(m_variablesTable, VARIABLE_NAME_COL_WIDTH);
    }
  }
  public void componentMoved(ComponentEvent e){}
  public void componentShown(ComponentEvent e){}
  public void componentHidden(ComponentEvent e){}

  /*******************************************************************************
   * Methods to implement TableEditListener interface
   ******************************************************************************/
  /**
   * Interface implementation. Adds new Variable object to m_variables collection
   * and a new row to the corresponding data source of spreadtable.
   * Disable editing for variables whose edit flag is set to false
   * @param event spreadtable event
   */
  public void cellEditing(TableEvent event)
  {
    // check if user is following top-down order when record adding
    if (event.getRow() > m_variablesCopy.size()-1)
    {
      // Editing a row past the last one is refused, so rows can be added only through the trailing
      // blank row, in order from top to bottom.
      if (event instanceof Cancelable)
      {
        ((Cancelable)event).cancel();
      }
      return;
    }
    // if editing of the last row in spreedtable was not canceled and
    // if editing is in the left cell, add a new element to the
    // m_variables collection and data source of spreadtable
    if (event.getRow() == m_variablesCopy.size()-1)
    {
      // Starting to type a name in the trailing blank row appends a new blank variable and a
      // matching data source row. This keeps one empty row always at the bottom.
      if (event.getColumn() == 0)
      {
        // The copy and the data source must grow together, or row indexes would stop matching the
        // elements of m_variablesCopy.
        m_variablesCopy.addElement(new Variable("", ""));
        SpreadTableDataSource ds = (SpreadTableDataSource)m_variablesTable.getGrid().getDataSource();
        ds.addRows(m_variablesCopy.size()-1, 1);
      }
      else if (event.getColumn() == 1)
      {
        // cancel editing of this cell
        if (event instanceof Cancelable)
        {
          ((Cancelable)event).cancel();
        }
      }
    }
    else
    {
      // get variable object that corresponds to the row being edited
      Variable var = (Variable)m_variablesCopy.elementAt(event.getRow());
      // cancel cell editing
      if (!var.m_canEdit || (event.getColumn() == 1 && var.m_name.equals("")))
      {
        // Rows marked non-editable refuse all edits. A value cannot be entered while the row's
        // name is still empty.
        if (event instanceof Cancelable)
        {
          ((Cancelable)event).cancel();
        }
      }
    }
  }

  /**
   * Interface implementation. Override default behavior. Removes variable
   * record from collection if variable name is empty.
   * @param event spreadtable event
   */
  public void cellEdited(TableEvent event)
  {
    // After a name is edited to empty, the row is dropped. A name cleared on the former
    // placeholder leaves the blank row that was added when editing began, so exactly one
    // placeholder remains.
    if (event.getColumn() == 0)
    {
      Variable var = (Variable)m_variablesCopy.elementAt(event.getRow());
      // if variable name is empty
      if (var.m_name.equals(""))
      {
        // remove variable object from variables collection
        m_variablesCopy.removeElementAt(event.getRow());
        // remove corresponding row from data source
        SpreadTableDataSource ds = (SpreadTableDataSource)m_variablesTable.getGrid().getDataSource();
        // The row is removed from the data source at the same index as in the copy, keeping the
        // two aligned.
        ds.removeRows(event.getRow(), 1);
      }
    }
  }

  /*******************************************************************************
   * Methods to implement TableResizeListener interface
   ******************************************************************************/
  public void columnResizing(TableEvent event){}

  /**
   * Interface implementation. Override default behavior. Resize spread
   * table component accordingly to any column resizing.
   * @param event spreadtable resizing event
   */
  public void columnResized(TableEvent event)
  {
    // Any column resize re-spreads the widths using the fixed name column width.
    Layout.resizeSpreadTable(m_variablesTable, VARIABLE_NAME_COL_WIDTH);
  }
  public void rowResizing(TableEvent event){}
  public void rowResized(TableEvent event){}

}
