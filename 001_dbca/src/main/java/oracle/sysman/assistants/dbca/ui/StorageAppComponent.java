package oracle.sysman.assistants.dbca.ui;

import java.awt.Component;
import java.awt.Image;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.graphics.ImageUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.BaseProxyDS;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.DatafilesProxyDS;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.RedoLogGroupsProxyDS;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.RollbackSegmentsProxyDS;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.TablespacesProxyDS;
import oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet;
import oracle.sysman.assistants.dbca.ui.vto.vtog.CloneDatafileGenPage;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogControlfile;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vto.VtoObject;

/**
 * The application behind the storage tree (and the create-tablespace dialog of the options
 * page): it gives the object server the storage objects are made through, loads the images that
 * the tree and the property sheets name (images/<name>.gif beside this class), and shows the
 * details of what is selected in the tree: the property sheet of a storage object, a table of the
 * objects of a folder, or the datafiles of a clone template. A changed property sheet is saved
 * before another item is shown.
 */
public class StorageAppComponent implements ImageLoader, DTreeSelectionListener
{
  private Host m_host;
  private Object m_owner;
  private VTADetailPanel m_detailPanel;
  private DBCAVtoPropertySheet m_ps;
  /**
   * This is set while a selection is handled, so a selection change caused by saving or showing is
   * ignored instead of recursing.
   */
  private boolean m_updating;
  private final Map<String, Image> m_images = new HashMap<String, Image>();

  /**
   * @param host  the session's host
   * @param owner the page that shows the tree (a StoragePage makes the tree's objects) or the
   *              dialog
   */
  public StorageAppComponent(Host host, Object owner)
  {
    m_host = host;
    m_owner = owner;
  }

  public Host getHost()
  {
    return m_host;
  }

  /** The object server that makes the DBCA storage objects from the host's storage attributes. */
  public VboDBServerTemp getObjectServer()
  {
    return m_host.getObjectServer();
  }

  public void setDetailPanel(VTADetailPanel detailPanel)
  {
    m_detailPanel = detailPanel;
  }

  /** The property sheet shown in the detail panel, or null. */
  public DBCAVtoPropertySheet getPS()
  {
    return m_ps;
  }

  /**
   * Synchronized, so the get and put on the plain HashMap happen as one step.
   */
  public synchronized Image getImage(String name)
  {
    // A null name gives no image and is never put into the map.
    if (name == null)
      return null;
    Image image = m_images.get(name);
    // A load that returned null is stored as null and is tried again on the next call.
    if (image == null)
    {
      // For example, the name "tablespace" loads images/tablespace.gif from beside this class.
      image = ImageUtils.getImageResource(StorageAppComponent.class, "images/" + name + ".gif");
      m_images.put(name, image);
    }
    return image;
  }

  public void dTreeSelectionChanging(DTreeSelectionEvent e)
  {
  }

  public void dTreeSelectionChanged(DTreeSelectionEvent e)
  {
    // Before setDetailPanel has been called there is nowhere to show details.
    if (m_updating || m_detailPanel == null)
      return;
    m_updating = true;
    try
    {
      // The sheet is saved before m_ps is replaced, so edits in the sheet being left are kept.
      if (m_ps != null)
        m_ps.saveContents();
      List<DTreeItem> selected = e.getSelection() == null ? null : e.getSelection().getSelectedItems();
      // No selection, or more than one selected item, leaves the detail panel empty.
      DTreeItem item = selected == null || selected.size() != 1 ? null : selected.get(0);
      showDetails(item instanceof TreeItem ? (TreeItem) item : null);
    }
    finally
    {
      m_updating = false;
    }
  }

  private void showDetails(TreeItem item)
  {
    // m_ps is cleared first, so getPS returns null unless a property sheet is shown.
    m_ps = null;
    if (item == null)
    {
      m_detailPanel.setTitle("");
      m_detailPanel.setContent(null);
      return;
    }
    String type = item.getType();
    m_detailPanel.setTitle(item.getLabel());
    Component content = null;
    // A datafiles leaf is the clone template's datafile entry. A datafiles folder goes to the
    // table branch instead.
    if (type.equals("oracle_sysman_datafiles") && !(item instanceof TreeParentNode))
    {
      // the datafiles of a clone template: where they are restored to
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      content = new CloneDatafileGenPage(rbundle.getString("CLONE_DATAFILES_TITLE"), m_host);
    }
    else if (item instanceof TreeParentNode)
    {
      BaseProxyDS ds = getProxyDS(type);
      // A folder type with no proxy gets empty content.
      if (ds != null)
        content = createTable(ds);
    }
    else
    {
      // Only a StoragePage owner can supply objects; with a dialog as owner, a leaf shows no
      // sheet.
      VtoObject obj = m_owner instanceof StoragePage
                      ? ((StoragePage) m_owner).getVtoObject(type, item.getID()) : null;
      if (obj != null)
      {
        // The control file object gets the host before its sheet is created.
        if (obj instanceof DBCAVtogControlfile)
          ((DBCAVtogControlfile) obj).setHost(m_host);
        obj.setDBCAMode(true);
        m_ps = new DBCAVtoPropertySheet(this, m_host);
        m_ps.create(obj);
        content = m_ps;
      }
      else
        Trace.out("StorageAppComponent: no object of type " + type + " named " + item.getID());
    }
    m_detailPanel.setContent(content);
  }

  /** The table of the objects of a folder type, read from the storage attributes. */
  private BaseProxyDS getProxyDS(String type)
  {
    StorageAttributes storage = m_host.getStorageAtributes();
    if (type.equals("oracle_sysman_tablespaces"))
      return new TablespacesProxyDS(storage);
    if (type.equals("oracle_sysman_datafiles"))
      return new DatafilesProxyDS(storage);
    if (type.equals("oracle_sysman_rollbackSegments"))
      return new RollbackSegmentsProxyDS(storage);
    if (type.equals("oracle_sysman_redologgroups"))
      return new RedoLogGroupsProxyDS(storage);
    return null;
  }

  private static Component createTable(final BaseProxyDS ds)
  {
    JTable table = new JTable(new AbstractTableModel()
    {
      public int getRowCount()
      {
        return ds.getRowCount();
      }

      public int getColumnCount()
      {
        return ds.getColumnCount();
      }

      public String getColumnName(int column)
      {
        return ds.getColumnHeader(column);
      }

      public Object getValueAt(int row, int column)
      {
        // The data source takes the column first and then the row, the reverse of the table model.
        return ds.getData(column, row);
      }
    });
    table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer()
    {
      protected void setValue(Object value)
      {
        // status columns hold images
        if (value instanceof Image)
        {
          setIcon(new ImageIcon((Image) value));
          // The text is cleared because the renderer is reused, so no text from an earlier cell
          // shows beside the icon.
          setText("");
        }
        else
        {
          // For the same reason, the icon is cleared on text cells.
          setIcon(null);
          setText(value == null ? "" : value.toString());
        }
      }
    });
    table.setFillsViewportHeight(true);
    return new JScrollPane(table);
  }
}
