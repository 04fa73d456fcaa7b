/*
 * Shows an editor for either the archive settings (automatic archival flag, log_archive_format
 * text and archive destinations) or the online redo log destinations, chosen by the constructor
 * flag. The constructor sets that flag, builds the components in onCreatePage and then loads the
 * stored values in initializePage. The destination table is bound to a data source that wraps the
 * host's init parameter attributes. Toggling the checkbox writes the flag at once, while the
 * format text is written only when OK passes validateDestinations. In cluster database-creation
 * mode, validation also sorts the destinations into disk groups and paths and checks them across
 * the nodes.
 */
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.hasi.HAException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxGridNoSelection;

public class MultiplexOMFLocationsDialog extends BufferedDialogExt implements
    ActionListener, ItemListener, ComponentListener, TableResizeListener
{
  /**
   * Column 0 gets this width when the table is built, and the same width is passed to
   * Layout.resizeSpreadTable after every table or column resize.
   */
  private final short ARCH_VALUE_COL_WIDTH = 300;
  private Host           m_host;
  private SpreadTableDataSource m_DS;
  private LWTextField    m_logArchiveFormatField;
  private LWCheckbox     m_autoArchivalChkBox;
  private SpreadTableExt m_logDestTable;

  /**
   * Read by onCreatePage, initializePage, createSpreadTable and validateDestinations, so it must
   * be assigned before any of them runs, as the constructor does.
   */
  private boolean        m_bArchiveDialog = true;
  private LWButtonExt    m_okButton;
  private LWButtonExt    m_cancelButton;
  private LWButtonExt    m_helpButton;
  private LWComponent    m_contentPanel;

  public MultiplexOMFLocationsDialog(Host host, boolean bArchive)
  {
    // The Host must also be a UIHost, or this cast throws ClassCastException.
    super(((UIHost) host).getTopLevelFrame(), true);
    m_bArchiveDialog = bArchive;
    m_host = host;
    setLayout(new BorderLayout());
    m_contentPanel = new LWComponent();
    // Builds the components that initializePage fills, so it must run first. It reads
    // m_bArchiveDialog, which the line above sets.
    onCreatePage();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    if(bArchive)
    {
      setTitle(rbundle.getString("EDIT_ARCHIVE_PARAMS_TITLE"));
      setSize(450, 400);
    }
    else
    {
      setTitle(rbundle.getString("MULTIPLEX_REDO_TITLE"));
      setSize(450, 300);
    }
    setHelpProvider(((UIHost) host).getHelpProvider());
    add(m_contentPanel);
    initializePage();
    pack();
    WindowUtils.centerWindow(this, getParent());
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    GridBagLayout  gbl     = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    m_contentPanel.setLayout(gbl);
    LWComponent       buttonsPanel;
    ConstrainedMultiLineLabel destDesc = null;

    // The checkbox and format field exist only in archive mode and stay null in redo mode, so
    // every later use of them is guarded by m_bArchiveDialog.
    if(m_bArchiveDialog)
    {
      setHelpTopic("dbcaedit_archive_mode_params");

      m_autoArchivalChkBox = new LWCheckbox(rbundle.getString("AUTOMATIC_ARCHIVAL"));
      m_autoArchivalChkBox.addItemListener(this);
      Layout.AddComponent(m_autoArchivalChkBox, m_contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

      String nlsLabel = rbundle.getString("ARCHIVE_LOG_FORMAT");
      LWLabel logArchiveFormatLabel = new LWLabel(nlsLabel);
      Layout.AddComponent(logArchiveFormatLabel, m_contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                          GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
      m_logArchiveFormatField = new LWTextField();
      logArchiveFormatLabel.setLabelFor(m_logArchiveFormatField);
      Layout.AddComponent(m_logArchiveFormatField, m_contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                          GridBagConstraints.WEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 10, 0, 10));

      nlsLabel = UtilResource.getUtilResource().getStringResource().
          getString("ARCHIVE_LOG_DESC");
      destDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), nlsLabel);
    }
    else
    {
      setHelpTopic("dbcamultiplex_redo_controlfiles");

      destDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DB_CREATE_ONLINE_LOG_DEST_NOTE"));
    }

    destDesc.setPreferredAspectRatio(9.0f);
    Layout.AddComponent(destDesc, m_contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                        GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));

    // add the destinations table to a scroller
    m_logDestTable = createSpreadTable();
    TableScrollBox logDestTableScrollBox = new TableScrollBox(m_logDestTable, 0, 0);
    LAFUtils.setComponentTreeColorScheme(logDestTableScrollBox);
    // A grid width of 0 equals GridBagConstraints.REMAINDER, and weights of 1.0 in both directions
    // give the table all the spare space.
    Layout.AddComponent(logDestTableScrollBox, m_contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(10, 10, 10, 10));

    buttonsPanel = new LWComponent();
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

    Layout.AddComponent(buttonsPanel, m_contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));
  }

  protected void initializePage()
  {
    InitParamAttributes   initParamAttrib = m_host.getInitParamAttributes();

    DBParameter param = null;

    if(m_bArchiveDialog)
    {
      // The parameter must exist, since its value is read without a null check.
      param = initParamAttrib.getDBParameter("log_archive_format");
      m_logArchiveFormatField.setText(param.getStringValue());

      // The field and checkbox start from the stored values, so an unchanged OK writes back what
      // was already there.
      m_autoArchivalChkBox.setState(m_host.getInitParamAttributes().isAutoArchive());
    }
  }

  private SpreadTableExt createSpreadTable()
  {
    InitParamAttributes   initParamAttrib = m_host.getInitParamAttributes();

    NumericOneDDataSource rDs  = null;

    // The row count is fixed here from the attributes' destination total, and the matching data
    // source reads and writes that kind of destination.
    if(m_bArchiveDialog)
    {
      rDs = new NumericOneDDataSource(initParamAttrib.m_nTotalArchiveDests);
      m_DS = new ArchiveDestDataSource(rDs, initParamAttrib);
    }
    else
    {
      rDs = new NumericOneDDataSource(initParamAttrib.m_nTotalRedoLogDests);
      m_DS = new OnlineLogDestDataSource(rDs, initParamAttrib);
    }

    // m_DS fills both of the first two arguments, and the count source rDs supplies the rows.
    SpreadTableExt table = new SpreadTableExt(m_DS, m_DS, rDs);
    VtoPropertyPage.setGenericSpreadTableProperties(table);
    table.addComponentListener(this);
    table.addResizeListener(this);
    table.setColumnWidth(0, ARCH_VALUE_COL_WIDTH);
    Grid grid = table.getGrid();
    grid.setDrawFocusCellHighlite(true);
    grid.setGridSelection(new VtxGridNoSelection());
    // Only column 0 gets a text-field input handler, so destinations are typed directly into the
    // cells.
    grid.setColumnCellInputHandler(0, TextFieldInputHandler.getCellInputHandler());
    grid.setPreferredRowsOnScreen(5);
    return table;
  }

  public void itemStateChanged(ItemEvent event)
  {
    if(event.getSource() == m_autoArchivalChkBox)
    {
      // Written on every toggle, so Cancel, which only hides the dialog, leaves the new flag in
      // place.
      m_host.getInitParamAttributes().setAutoArchive(m_autoArchivalChkBox.getState());
    }
  }

  private void onLogArchFormatChange()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = null;
    param = initParamAttrib.getDBParameter("log_archive_format");
    // Called only from validateLogArchiveFormat after the text passes its checks, so an invalid
    // format is never stored.
    param.setValue(m_logArchiveFormatField.getText());
  }

  public void componentResized(ComponentEvent e)
  {
    // Only resizes of the destination table matter, because this listener is registered only on
    // that table in createSpreadTable.
    if(e.getComponent() == m_logDestTable)
    {
      // we need to size the column and then set the view port size accordingly.
      Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
    }
  }

  public void componentMoved(ComponentEvent e)
  {
    //do nothing;
  }

  public void componentShown(ComponentEvent e)
  {
    //do nothing;
  }

  public void componentHidden(ComponentEvent e)
  {
    //do nothing;
  }

  /**
   * Sizing happens once in columnResized rather than on each drag step.
   */
  public void columnResizing(TableEvent e)
  {
    // do nothing; wait until we are done (columnResized is called)
  }

  public void columnResized(TableEvent e)
  {
    Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
  }

  public void rowResizing(TableEvent e)
  {
    // do nothing;
  }

  public void rowResized(TableEvent e)
  {
    // do nothing;
  }

  public void actionPerformed(ActionEvent event)
  {
    if(event.getSource() == m_okButton)
    {
      // On a failed check the dialog stays open. Each failing branch of validateDestinations shows
      // its message before returning false, except a false result from the sharing or mount check.
      if(validateDestinations())
        setVisible(false);
    }
    else if(event.getSource() == m_cancelButton)
    {
      setVisible(false);
    }
    else if(event.getSource() == m_helpButton)
    {
      showHelp();
    }
  }

  /**
   * Checks run in order and stop at the first failure: archive format (archive mode only), then
   * variable expansion of each non-blank row, then the cluster sharing and mount checks. Returns
   * true when none fails.
   */
  public boolean validateDestinations()
  {
    boolean retVal = true;

    ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();
    //check if the values are bad
    String       value[]     = new    String[1];

    //validate the logarchive format
    if(m_bArchiveDialog && (!validateLogArchiveFormat()))
    {
       value[0] = UIResource.getUIResource().getResource().getString("ARCHIVE_LOG_FORMAT");
       m_host.getMessageHandler().showMessage(MessageFormat.format(errBundle.getString("INVALID_VALUE"), (Object[]) value));

       return false;
    }

    //collect the non-empty destinations with their variables replaced
    String archiveDestValue = null;
    Vector vDirs = new Vector(m_DS.getRowCount());

    //set the error message based on which mode we are in.
    if(m_bArchiveDialog)
       value[0] = UIResource.getUIResource().getResource().getString("ARCHIVE_LOG_DEST_LABEL");
    else
       value[0] = UIResource.getUIResource().getResource().getString("DB_CREATE_ONLINE_LOG_DEST_LABEL");

    // One message names the field for the current mode and is reused by every destination error
    // below, with the specific cause appended after a line separator.
    String errMsg = MessageFormat.format(errBundle.getString("INVALID_VALUE"), (Object[]) value);
    // Null or blank rows are skipped. Each other row is stored with its variables replaced, and
    // the first replacement error aborts with a message.
    for(int i = 0; i < m_DS.getRowCount(); i++)
    {
      archiveDestValue = (String) m_DS.getData(0, i);
      if(archiveDestValue != null && (!archiveDestValue.trim().equals("")))
      {
        try
        {
          archiveDestValue = m_host.getCommonAttributes().replaceVariables(archiveDestValue);
          vDirs.addElement(archiveDestValue);
        }
        catch(VariableFormatException formatEx)
        {
          Trace.out(formatEx.getMessage());
          m_host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + formatEx.getMessage());
          return false;
        }
        catch(VariableNotFoundException notDefEx)
        {
          Trace.out(notDefEx.getMessage());
          m_host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + notDefEx.getMessage());
          return false;
        }
      }
    }

    // The sharing and mount checks run only for a cluster database being created and only when at
    // least one destination was entered.
    if(m_host.isOPS() && m_host.isDBCreationMode() && vDirs.size() > 0)
    {
      // check if all the directories are shared.
      Vector vDirTemplate = new Vector();
      Vector vNewDirs = new Vector();
      Vector vasmDirs = new Vector();
      // Differentiate on ASM/Template directories.
      Iterator dirIterator = vDirs.iterator();
      while(dirIterator.hasNext())
      {
        String dir = (String) dirIterator.next();
        // Example: "LOCATION=+data/arch" splits at '/' to "LOCATION=+data". Dropping the 10
        // characters of "LOCATION=+" leaves "DATA". A bare "+fra" has no separator and becomes
        // "FRA".
        if(dir.startsWith("+") || dir.startsWith("LOCATION=+"))
        {
          //if the entry is in form of LOCATION=+DGname/xyx...
          String dgName = null;
          // Looks for '/' first and falls back to the platform separator only when no '/' is
          // present.
          int sepIdx = dir.indexOf('/') != -1 ? dir.indexOf('/') : dir.indexOf(File.separator);
          if(sepIdx != -1)
            dgName = dir.substring(0, sepIdx);
          if(dgName == null)
            dgName = dir;
          dgName = dgName.startsWith("+") ? dgName.substring(1).trim().toUpperCase() : dgName.substring(10).trim().toUpperCase();
          Trace.out("DiskGroup Name : " + dgName);
          // Empty and repeated disk group names are skipped, so each group is checked once.
          if(!vasmDirs.contains(dgName) && dgName.length() != 0)
            vasmDirs.add(dgName);
        }
        else
        {
          // Only entries containing the platform separator reach the file sharing check below.
          if(dir.indexOf(File.separator) == -1)
            vDirTemplate.add(dir);
          else
            vNewDirs.add(dir);
        }

      }
      //swap the vectors to Arrays.

      String[] templatesFolders = new String[vDirTemplate.size()];
      String[] folders = new String[vNewDirs.size()];
      String[] asmFolders = new String[vasmDirs.size()];

      vDirTemplate.copyInto(templatesFolders);
      vNewDirs.copyInto(folders);
      vasmDirs.copyInto(asmFolders);
      String[] nodes = (m_host.getCommonAttributes().getOPSAttributes().getNodeNames());

      if(folders.length > 0)
      {
        try
        {
          // A false result replaces retVal without any message here, and the dialog stays open.
          retVal = ClusterUtils.isShared(folders, nodes);
        }
        catch(SharedDeviceException e)
        {
          // The check error is shown as a prompt. Only a reply equal to 6 aborts; any other reply
          // continues with retVal unchanged.
          if(m_host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + e.getMessage(), 1, 5, 6) == 6)
            return false;
        }
      }
      if(asmFolders.length > 0)
      {

        HAASMUtils haAsm = null;

        try
        {
          haAsm = new HAASMUtils(null);
        }
        catch(SoftwareModuleException e)
        {
          Trace.out(e);
          m_host.getMessageHandler().showMessage(e.getMessage());
          // A failure to set up the disk group helper aborts validation with its message.
          return false;
        }
        try
        {
          // This result is combined with the result of the file sharing check, so when both kinds
          // of destination exist both checks must pass.
          retVal = haAsm.isDiskGroupsMounted(asmFolders, nodes) && retVal;
        }
        catch(HAException e)
        {
          // Handled like the file sharing error: a reply of 6 aborts, and any other reply keeps
          // the current retVal.
          if(m_host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + e.getMessage(), 1, 5, 6) == 6)
            return false;
        }
      }
    }

    return retVal;
  }

  /**
   * Update the log_archive_format param with the corresponding value in the text field , only if
   * it has some value. Else return false.
   * Note : This param is not associated with a table and hence cannot be picked up through the 
   * Vector.
   */

  private boolean validateLogArchiveFormat()
  {
    String archiveFormat = m_logArchiveFormatField.getText();
    if(archiveFormat != null && (!archiveFormat.trim().equals("")))
    {
      // Every '%' must be followed by s, t or r in either case. "arch_%t_%s_%r.arc" passes, while
      // "%d", "%%" or a trailing '%' fails.
      for(int i = 0; i < archiveFormat.length(); i++)
      {
        if(archiveFormat.charAt(i) == '%')
        {
          // a trailing '%' has no format letter
          if(i + 1 >= archiveFormat.length())
            return false;
          char nextLetter = archiveFormat.charAt(i + 1);
          if(Character.toUpperCase(nextLetter) == 'S' ||
             Character.toUpperCase(nextLetter) == 'T' ||
             Character.toUpperCase(nextLetter) == 'R')
          {
            ;
          }
          else
            return false;

        }
      }
      // The value is stored only after the whole string passes, so a rejected format leaves the
      // old parameter value intact.
      onLogArchFormatChange();
      return true;
    }

    return false;
  }
}
