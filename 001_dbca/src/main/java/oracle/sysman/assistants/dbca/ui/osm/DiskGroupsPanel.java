/*
 * Shows the ASM disk groups known to ASMUtils in a sortable table inside a titled group box, and
 * lets the user pick one disk group through a radio column or several through a check column. The
 * constructors fix the modes, then createUI builds the scroll box and the free-space note.
 * initialize creates the table and its DiskGroupDataSource on first use and reloads every row on
 * each call. Selection lives both in the data source's DG_SELECTION column and in the grid
 * selection; in single-selection mode the row-select callbacks keep the two in step. Callers read
 * the result through getSelectedDGs or getSelectedDiskGroup, which need initialize to have run.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;

/**
 * Acts as its own listener: resizing the table or a column refits the columns, header clicks sort,
 * and row selection events update the data source.
 */
public class DiskGroupsPanel extends EwtComponent
   implements ComponentListener , TableResizeListener, TableRowSelectListener,
              HeaderItemInputHandler
{
   // Default column widths of the disk group table
   private static short       DG_SELECTION_COL_WIDTH      = 40;
   private static short       DG_NAME_COL_WIDTH           = 120;
   private static short       DG_SIZE_COL_WIDTH           = 80;
   private static short       DG_FREE_COL_WIDTH           = 80;
   private static short       DG_REDUNDANCY_COL_WIDTH     = 80;
   private static short       DG_STATE_COL_WIDTH          = 100;
   
   // UI components
   private SpreadTable        m_diskGroupTable;
   /**
    * Supplies both the table's cell data and its column headers, since it is passed twice to
    * SpreadTable; it is null before the first initialize and after reInitialize.
    */
   private DiskGroupDataSource     m_ds;
   private TableScrollBox     m_diskGroupTableScrollBox;
   private ASMUtils  m_osmInstance;
   private Host               m_host ;
   /** The program (another than dbca, such as the upgrade assistant) when it is not a Host. */
   private StepContext        m_context ;
   /**
    * True gives directly editable check boxes, false gives radio buttons driven by row selection;
    * it is read only when the table is built, so setMultiSelection needs reInitialize and
    * initialize to show.
    */
   private boolean            m_bMultiSelection;
   /**
    * Both constructors force this to true on a cluster setup.
    */
   private boolean            m_bBrowseOnly;
   
   public DiskGroupsPanel(Host host, boolean bMultiSelection, boolean bBrowseOnly)
   {
      m_host = host;
      m_bMultiSelection = bMultiSelection;
      m_bBrowseOnly = bBrowseOnly;
      m_osmInstance = ASMUtils.getASMUtils();

      // A cluster setup always browses only, whatever the caller asked for.
      if (isOPS())
      {
         m_bBrowseOnly = true;
      }
      // createUI must come first, because initialize adds the table to the scroll box that
      // createUI creates.
      createUI();
      initialize();
   }
   /** The same panel for a program that is not a dbca Host (its cluster setting decides). */
   public DiskGroupsPanel(StepContext context, boolean bMultiSelection, boolean bBrowseOnly)
   {
      m_context = context;
      m_bMultiSelection = bMultiSelection;
      m_bBrowseOnly = bBrowseOnly || isOPS();
      m_osmInstance = ASMUtils.getASMUtils();
      createUI();
      initialize();
   }

   private boolean isOPS()
   {
      // Each constructor sets only one of the two sources, and the Host is used whenever it is
      // present.
      return m_host != null ? m_host.isOPS() : m_context.getCommonAttributes().isOPS();
   }

   protected void createUI()
   {
     
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();
      
      setLayout(gbl);
      setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("AVAILABLE_DG")));
      m_diskGroupTableScrollBox = new TableScrollBox();
      m_diskGroupTableScrollBox.setHDisplayPolicy(0);
      m_diskGroupTableScrollBox.setVDisplayPolicy(0);
      Layout.AddComponent(m_diskGroupTableScrollBox, this, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.RELATIVE, -1, 0, 1, 1.0, 1.0, new Insets(10,0,0,0));

      ConstrainedMultiLineLabel freeMBNote = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("FREEMB_NOTE"));
      Layout.AddComponent(freeMBNote, this, gbl, gbc, 2, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.RELATIVE, -1, 0, 1, 1.0, 0.0, new Insets(5,0,0,0));

   }
   /**
    * Performs the actual loading of data
    */
   public void initialize()
   {
      
      // Stays empty on the first load, so no earlier selection is restored then.
      String[] dgs = new String[0];
      if (m_diskGroupTable == null)
      {
        m_diskGroupTable = createSpreadTable();
        m_diskGroupTableScrollBox.add(m_diskGroupTable);
      }
      else
      {
         // Get the currently selected DGs
         dgs = m_ds.getSelectedDGs();
      }
      
      // Clears the grid selection before every row is dropped and reloaded from ASMUtils, so a
      // reload starts with nothing selected.
      m_diskGroupTable.getGrid().getGridSelection().deselectAll();
      m_ds.removeRows(0, m_ds.getRowCount());
      
      Trace.out("Loading Data in the Table..");

      m_ds.loadData();
      m_ds.addRows(0, m_ds.getRowCount());      
      // Re-applies the data source's remembered sort to the fresh rows unless its sort index is 1.
      if (m_ds.getSortIndex() != 1)
      {
         m_ds.sort(m_ds.getSortIndex());
      }
      
      if (m_ds.getRowCount() > 0)
      {
        // Only multi-selection mode restores the earlier checks, matching them by disk group name.
        if (m_bMultiSelection && dgs != null)
        {
          for(int i = 0; i < dgs.length; i++)
          {
            m_ds.setDiskGroupSelected(dgs[i]);
          }
        }
        
        // Select the current disk group, or the first row if there is none
        int defaultSelection = 0;

        if (m_osmInstance.getCurrentDiskGroupName() != null)
        {
           // setDiskGroupSelected returns the row index to highlight; with no current disk group,
           // row 0 is highlighted instead.
           defaultSelection = m_ds.setDiskGroupSelected(m_osmInstance.getCurrentDiskGroupName());
        }
        // In single-selection mode the row-select listener then marks this row's selection column
        // in the data source.
        m_diskGroupTable.getGrid().getGridSelection().setRowSelected(defaultSelection, true);
      }
   }
   /**
    * Creates a spreadTable
    * @return       SpreadTable       Spread Table
    */
   private SpreadTable createSpreadTable()
   {
      // The table and panel share this one data source; initialize reads m_ds as soon as this
      // method returns.
      m_ds = new DiskGroupDataSource(m_osmInstance, null);

      SpreadTable table = new SpreadTable(m_ds, m_ds, null);
      Layout.setGenericSpreadTableProperties(table);
      table.addComponentListener(this);

      // Set column sizes
      table.setColumnWidth(DiskGroupDataSource.DG_SELECTION, DG_SELECTION_COL_WIDTH);
      table.setColumnWidth(DiskGroupDataSource.DG_NAME, DG_NAME_COL_WIDTH);
      table.setColumnWidth(DiskGroupDataSource.DG_SIZE, DG_SIZE_COL_WIDTH);
      table.setColumnWidth(DiskGroupDataSource.DG_FREE, DG_FREE_COL_WIDTH);
      table.setColumnWidth(DiskGroupDataSource.DG_REDUNDANCY, DG_REDUNDANCY_COL_WIDTH);
     
      Grid grid = table.getGrid();

      // The grid selection is always single-row, even in multi-selection mode, where the check
      // column carries the multiple choice.
      grid.setGridSelection((new CustomSelection()));
      if (m_bMultiSelection)
      {
         // Check boxes change the cell value through the boolean input handler, and no row-select
         // listener is added in this mode.
         grid.setColumnPainter(DiskGroupDataSource.DG_SELECTION,
                        CheckPainter.getPainter());
         grid.setColumnCellInputHandler(DiskGroupDataSource.DG_SELECTION,
                     BooleanInputHandler.getCellInputHandler());
      }
      else
      {
         // Radio buttons only paint the value; rowSelected and rowDeselected keep it in line with
         // the highlighted row.
         grid.setColumnPainter(DiskGroupDataSource.DG_SELECTION, RadioPainter.getPainter());
         table.addRowSelectListener(this);
      }
      table.addComponentListener(this);
      table.addResizeListener(this);
 
      Header colHeader = table.getColumnHeader();
      // Header clicks reach mouseClicked, which sorts by the clicked column.
      colHeader.setItemInputHandler(this);
      grid.setToolTipValue(new CustomToolTip());

      return table;
   }

   /**
    * Drops the table and data source so the next initialize builds new ones with the current
    * selection mode; methods that read m_ds or the table fail with a NullPointerException until
    * initialize runs again.
    */
   public void reInitialize()
   {
       m_diskGroupTable = null;       
       m_ds = null;       
       
   }
   public void setMultiSelection(boolean bMultiSelection)
   {
      m_bMultiSelection = bMultiSelection;
   }

   public void componentResized(ComponentEvent e)
   {
      // Size the spreadtable
      if (e.getComponent() == m_diskGroupTable)
      {
         // Refits the columns when the table itself changes size, passing the name column's
         // default width.
         Layout.resizeSpreadTable(m_diskGroupTable, DG_NAME_COL_WIDTH);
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
      // Empty
   }
   public void columnResized(TableEvent e)
   {
      // Same refit after the user drags a column border.
      Layout.resizeSpreadTable(m_diskGroupTable, DG_NAME_COL_WIDTH);
   }
   public void rowResizing(TableEvent e)
   {
      // Empty
   }
   public void rowResized(TableEvent e)
   {
      // Empty
   }

   public void mouseClicked(MouseEvent e, Header header, int itemIndex)
   {
      // sort reports whether the order changed, and only then are the rows invalidated so the grid
      // repaints them.
      if(m_ds.sort(itemIndex))
      {
         m_ds.invalidateRows();
      }
   }

   public void mousePressed(MouseEvent e, Header header, int itemIndex)
   {
      // Empty
   }

   public void mouseDragged(MouseEvent e, Header header, int itemIndex)
   {
      // Empty
   }

   public void mouseReleased(MouseEvent e, Header header, int itemIndex)
   {
      // Empty
   }

   public void mouseEntered(MouseEvent e, Header header, int itemIndex)
   {
      // Empty
   }

   public void mouseExited(MouseEvent e, Header header, int itemIndex)
   {
      // Empty
   }

   public void mouseMoved(MouseEvent e, Header header, int itemIndex)
   {
      // Empty
   }
   public void rowDeselected(TableEvent e)
   {
      // Registered only in single-selection mode, so the selection column follows the grid and
      // getSelectedDGs reports the highlighted row.
      m_ds.setData(DiskGroupDataSource.DG_SELECTION, e.getRow(), new Boolean(false));
   }
   public void rowDeselecting(TableEvent e)
   {
      // Empty
   }

   public void rowSelected(TableEvent e)
   {
      m_ds.setData(DiskGroupDataSource.DG_SELECTION, e.getRow(), new Boolean(true));
   }
   public void rowSelecting(TableEvent e)
   {
      // Empty
   }
   public String[] getSelectedDGs()
   {
      // Names whose selection column is true in the data source; in single-selection mode that is
      // the highlighted row.
      return m_ds.getSelectedDGs();
   }
   public String getSelectedDiskGroup()
   {
      // Takes the name from the first selected grid row, or returns null when no row is selected.
      int[] row  =  m_diskGroupTable.getGrid().getGridSelection().getSelectedRows();
      if (row != null && row.length > 0)
      {
        return (String)m_ds.getData(DiskGroupDataSource.DG_NAME, row[0]);
      }
      return null;
   }
   /**
    * Single-row selection in which selecting any cell selects its whole row.
    */
   private class CustomSelection extends SingleSelection
   {
      public CustomSelection()
      {
         super();
      }
      public void setCellSelected(int column, int row, boolean selected)
      {
         setRowSelected(row, selected);

         if (column == DiskGroupDataSource.DG_SELECTION)
         // This is so that the checkbox is updated since this is not painting on its own
         {
            m_diskGroupTable.getGrid().paintCell(column, row);
         }
      }
   }
   private class CustomToolTip extends GridToolTipClient
   {
      /* Should the tool tip be displayed */
      protected boolean shouldDisplay(Grid grid, int column, int row)
      {
         // Tooltips appear only on a cluster setup and only over the state column, which lists
         // where each disk group is mounted.
         if (isOPS())
         {
           if (column == DiskGroupDataSource.DG_STATE) // Mounted list
           {
               return true;
           }
         }

         return false;
      }
      /* Get the tool tip for the cell */
      protected Object getCellToolTipValue(Grid grid, int column, int row)
      {
         // Formats the disk group's mounted list into the OSM_MOUNTED_ON resource message; every
         // other column gets an empty string.
         if (column == DiskGroupDataSource.DG_STATE)
         {
            // Grid row indexes match the order of getDiskgroups(): the data source reads its rows
            // from that list, and sorting reorders the list itself.
            DiskGroup diskGroup = (DiskGroup)m_osmInstance.getDiskgroups().get(row);
            Object[] args = {diskGroup.getPrettyMountedList()};
            ResourceBundle rBundle = UIResource.getUIResource().getResource();
            return MessageFormat.format(rBundle.getString("OSM_MOUNTED_ON"), args);
         }
         return "";
      }
   }
}
