/*
 * Presents the available database templates as a single-selection table with a radio column, a
 * details button and a mode-dependent description, and turns the chosen row into the host's
 * current template. onCreatePage builds the widgets and the data source, and initializePage relies
 * on both when it reloads the rows from the host and reselects the current template. rowSelected
 * and rowDeselected mirror the selection into the radio column, record the template with the
 * template manager and flag a change. validate then loads that template, enables wizard page
 * groups from the mode bits and the template's clone flag, and after a change marks later pages
 * for reinitialization.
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
import java.io.File;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.vtx.VtxWindowsUtil;

public class TemplatesPage extends DBCAWizardPageExt implements ActionListener, ComponentListener, TableRowSelectListener, TableResizeListener
{
    private SpreadTableExt           m_templatesTable;
    private LWButtonExt              m_showDetailsButton;
    /**
     * Default widths for the three visible columns, used both when the table is built and as the
     * targets each time the columns are refitted after a resize.
     */
    private static short             TEMPLATE_SELECTION_COL_WIDTH = 50;
    private static short             TEMPLATE_NAME_COL_WIDTH      = 350;
    private static short             TEMPLATE_TYPE_COL_WIDTH      = 120;
    /**
     * Loaded once per page instance from a resource path relative to this class, then set as the
     * page image in the constructor.
     */
    private final Image              IMAGE                        = ImageUtils.getImageResource(getClass(),
                                                                      "images/template_selection.gif");
    private TemplatesDataSource      m_ds;
    /**
     * Set by rowSelected when the user picks a row other than m_initialTemplate; validate clears
     * it after marking the later pages for reinitialization.
     */
    private boolean                  m_templateChanged            = false;
    private short                    m_previousMode               = 0x0;
    /**
     * Row index last seen by rowSelected, used only to detect a change of template; initializePage
     * resets it to 0 when the template manager has no current template.
     */
    private int                      m_initialTemplate            = 0;
    /**
     * Created in onCreatePage and given its text again in initializePage, because the mode bits
     * can differ between the two calls.
     */
    private ConstrainedMultiLineLabel pageDesc;

    public TemplatesPage()
    {
        super();
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("TEMPLATE_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic("db_templates");
        contentPanel.setLayout(gbl);
        // Mode bit 1 is tested first, so if bits 1 and 64 are both set the general description
        // wins over the delete one; with neither set, the create description is used.
        if (getHost().isModeSet(1))
        {
            pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper() , 
                                                     rbundle.getString("TEMPLATE_PAGE_DESC"));
        }
        else if(getHost().isModeSet(64))  
        {
            pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper() , 
                                                     rbundle.getString("TEMPLATE_DELETE_PAGE_DESC"));
        } 
        else
        {
            pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper() , 
                                                     rbundle.getString("TEMPLATE_CREATE_PAGE_DESC"));
        }
        Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                     GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));
        // createSpreadTable also assigns m_ds, which initializePage, validate and the row
        // listeners all read, so this call must come before any of them run.
        m_templatesTable = createSpreadTable();
        final TableScrollBox tableSclBox = new TableScrollBox(m_templatesTable, 2, 0);
        // Weights of 1.0 in both directions let the table absorb all extra space, while the
        // description and the button keep their preferred height.
        Layout.AddComponent(tableSclBox, contentPanel, gbl, gbc, GridBagConstraints.BOTH, 
                     GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(10, 0, 0, 0));
        // "Show Details ..."  button
        m_showDetailsButton = new LWButtonExt(rbundle.getString("SHOW_DETAILS_BUTTON"));
        m_showDetailsButton.setLeftmost(true);
        m_showDetailsButton.setRightmost(true);
        m_showDetailsButton.addActionListener(this);
        // Anchored to the bottom-right and not stretched, with a 10-pixel gap above and to its
        // left.
        Layout.AddComponent(m_showDetailsButton, contentPanel, gbl, gbc, GridBagConstraints.NONE, 
                     GridBagConstraints.SOUTHEAST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
    }

    protected void initializePage()
    {
        // The selection is cleared before the rows are removed, so no selected index is left
        // pointing at a row that no longer exists.
        m_templatesTable.getGrid().getGridSelection().deselectAll();
        // Removes rows using the old count before loadData replaces the contents; addRows then
        // uses the new count.
        m_ds.removeRows(0, m_ds.getRowCount());
        
        m_ds.loadData(getHost());
        m_ds.addRows(0, m_ds.getRowCount());
        // A value of -1 means no template is current yet, and the first row is selected instead;
        // for example, on a first visit row 0 gets the radio mark.
        int currIndex = getHost().getTemplateManager().getCurrentTemplateId();
        if (currIndex == -1)
        {
            currIndex = 0;
            m_initialTemplate = 0;
        }
        m_templatesTable.getGrid().getGridSelection().setRowSelected(currIndex, true);
        TemplatesDataSource ds = (TemplatesDataSource)m_templatesTable.getGrid().getDataSource();
        WizardExt wizard = getWizard();
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        if (getHost().isModeSet(1))
        {
            pageDesc.setText(rbundle.getString("TEMPLATE_PAGE_DESC"));
        }
        else if(!getHost().isModeSet(64))
        {
            pageDesc.setText(rbundle.getString("TEMPLATE_CREATE_PAGE_DESC"));
        }
        else
        {
            pageDesc.setText(rbundle.getString("TEMPLATE_DELETE_PAGE_DESC"));
        }
        // Without mode bit 32, and also without bit 64, a row whose type column equals the data
        // source's YES_LABEL switches from the normal creation pages to the clone pages; with bit
        // 32 set, the choice is between the two from-template groups. When bit 64 is set without
        // bit 32, nothing is changed here, and validate later enables the delete pages.
        if (!getHost().isModeSet(32))
        {
        
            if (!getHost().isModeSet(64))
            {
                if(ds.getData(TemplatesDataSource.TEMPLATE_TYPE, currIndex).equals(ds.YES_LABEL))
                {
                    wizard.disablePages(DBCAWizard.DB_CREATION_PAGES);
                    wizard.enableDisablePages(DBCAWizard.CLONE_DB_CREATION_PAGES, 
                                              DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                }
                else
                {
                    wizard.disablePages(DBCAWizard.CLONE_DB_CREATION_PAGES);
                    wizard.enablePages(DBCAWizard.DB_CREATION_PAGES);
                }
            }
        }
        else
        {
            if(ds.getData(TemplatesDataSource.TEMPLATE_TYPE, currIndex).equals(ds.YES_LABEL))
            {
                wizard.disablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
                wizard.enablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
            }
            else
            {
                wizard.disablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
                wizard.enablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
            }
        }
        // Focus goes to the details button rather than the table when the page is shown.
        setInitialFocus(m_showDetailsButton);
    }

    protected void onSetActive()
    {
        super.onSetActive();
        getHost();
        getWizard().setMustFinish(true);
        
    }

    private SpreadTableExt createSpreadTable()
    {
        Host host = getHost();
        // A single TemplatesDataSource is passed as both data-source arguments of the table, so it
        // supplies the cell data as well as the column data.
        m_ds = new TemplatesDataSource(host, null);
        SpreadTableExt table = new SpreadTableExt(m_ds, m_ds, null);
        Layout.setGenericSpreadTableProperties(table);
        table.addComponentListener(this);
        // SingleRowSelection permits at most one selected row, which is why validate reads only
        // selRows[0].
        table.getGrid().setGridSelection(new SingleRowSelection());
        table.setColumnWidth(TemplatesDataSource.TEMPLATE_SELECTION, TEMPLATE_SELECTION_COL_WIDTH);
        table.setColumnWidth(TemplatesDataSource.TEMPLATE_NAME, TEMPLATE_NAME_COL_WIDTH);
        table.setColumnWidth(TemplatesDataSource.TEMPLATE_TYPE, TEMPLATE_TYPE_COL_WIDTH);
        // The file-name column has zero width and is hidden below, yet it still holds the value
        // handed to setCurrentTemplate and setTemplateName.
        table.setColumnWidth(TemplatesDataSource.TEMPLATE_FILE_NAME, 0);
        Grid grid = table.getGrid();
        // The selection column is drawn as radio buttons, whose state comes from the Boolean that
        // rowSelected and rowDeselected write into it.
        grid.setColumnPainter(
            TemplatesDataSource.TEMPLATE_SELECTION,
            RadioPainter.getPainter());
        ComplexAppearanceManager am = new ComplexAppearanceManager();
        table.getGrid().setAppearanceManager(am);
        // The type column's appearance is fetched from the manager, its horizontal justification
        // is changed, and it is then stored back for that column alone.
        Appearance appearance = am.getColumnAppearance(TemplatesDataSource.TEMPLATE_TYPE);
        appearance.setHorizontalJustify(3);
        am.setColumnAppearance(TemplatesDataSource.TEMPLATE_TYPE,appearance);
        grid.setColumnVisible(TemplatesDataSource.TEMPLATE_FILE_NAME, false);
        grid.setPreferredColumnsOnScreen(3);
        table.addComponentListener(this);
        table.addRowSelectListener(this);
        return table;
    }

    public void actionPerformed(ActionEvent event)
    {
        Host host = getHost();
        host.getCommonAttributes();
        host.getTemplateManager();
        if (event.getSource() == m_showDetailsButton)
        {
            // Loads the template that was last set as current (by rowSelected or initializePage)
            // into the host before the details are shown, so the details match the selected row.
            host.getTemplateManager().loadCurrentTemplate(host);
            ((UIHost)host).showTemplateDetails();
        }
    }

    public boolean validate()
    {
        final GridSelection selection = m_templatesTable.getGrid().getGridSelection();
        final int[] selRows = selection.getSelectedRows();
        // With no selected row, the else branch shows a message and returns false, so the wizard
        // stays on this page.
        if (selRows != null && selRows.length > 0)
        {
            final Host host = getHost();
            // The cursor is set here and restored to 0 just before returning true, whichever
            // branch below runs.
            VtxWindowsUtil.setCursor(3, ((UIHost)host).getTopLevelFrame());
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            boolean isClone = false;
            String label = (String)m_ds.getData(TemplatesDataSource.TEMPLATE_TYPE, selRows[0]);
            // A row is a clone template when its type cell equals the resource bundle's YES_LABEL;
            // the file-name cell then becomes both the current template and the host's template
            // name.
            if (label.equals(rbundle.getString("YES_LABEL")))
                isClone = true;
            host.getTemplateManager().setCurrentTemplate((String)m_ds.getData(TemplatesDataSource.TEMPLATE_FILE_NAME, 
                                                                              selRows[0]), isClone);
            host.setTemplateName(((String)m_ds.getData(TemplatesDataSource.TEMPLATE_FILE_NAME, selRows[0])));
            // Update the host attributes with current template data.
            if (host.getTemplateManager().loadCurrentTemplate(host))
            {
                final WizardExt wizard = getWizard();
                // Delete mode disables both from-template groups and enables only the delete
                // pages, without looking at the template's clone flag.
                if (host.isModeSet(64))
                {
                    wizard.disablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
                    wizard.disablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
                    wizard.enablePages(DBCAWizard.TEMPLATE_DELETE_PAGES);
                
                }
                else if (!host.isModeSet(32))
                {
                    // From here on, the clone decision uses the loaded template's isClone() rather
                    // than the table cell, and the host mode is set to 128 for a clone template or
                    // to 1 otherwise.
                    if (host.getTemplateManager().getCurrentTemplate().isClone())
                    {
                        host.setModes(128);
                        wizard.disablePages(DBCAWizard.DB_CREATION_PAGES);
                        wizard.enablePages(DBCAWizard.CLONE_DB_CREATION_PAGES);
                        // The jar path is location plus name with host variables substituted; if
                        // that file does not exist, the datafile information pages are enabled. If
                        // substitution throws, those pages keep their previous state.
                        String jarFileName =
                            host.getCloneAttributes().m_jarFileLocation + host.getCloneAttributes().m_jarFileName;
                        try
                        {
                            jarFileName = host.getCommonAttributes().replaceVariables(jarFileName);
                            final File jarFile = new File(jarFileName);
                            if (!jarFile.exists())
                                wizard.enablePages(DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                            else
                                wizard.disablePages(DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                        }
                        catch (VariableFormatException ex)
                        {
                        }
                        catch (VariableNotFoundException ex)
                        {
                        }
                    }
                    else
                    {
                        host.setModes(1);
                        wizard.disablePages(DBCAWizard.CLONE_DB_CREATION_PAGES);
                        wizard.enablePages(DBCAWizard.DB_CREATION_PAGES);
                    }
                }
                else
                {
                    if (host.getTemplateManager().getCurrentTemplate().isClone())
                    {
                        wizard.disablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
                        wizard.enablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
                    }
                    else
                    {
                        wizard.disablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
                        wizard.enablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
                    }
                }
                    
                // Runs after the group changes above, so in OPS database creation the non-OPS
                // pages are disabled whatever the template type.
                if (host.isOPS() && host.isDBCreationMode())
                    wizard.disablePages(DBCAWizard.NON_OPS_PAGES);
                Trace.out("TemplatePage -> " + host.isDBCreationMode());
                final int pageCnt = wizard.getPageCount();
                // After a template change, every page after this one must rebuild from the new
                // template; for example, with the current index 2 and 8 pages, pages 3 to 7 are
                // flagged. The flag is then cleared, so revisiting without a new choice keeps
                // their state.
                if (m_templateChanged)
                {
                    for (int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
                        ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded();
                    m_templateChanged = false;
                }
            }
            VtxWindowsUtil.setCursor(0, ((UIHost)host).getTopLevelFrame());
            return true;
        }
        else
        {
            String msg = UIResource.getUIResource().getResource().getString("SELECT_A_TEMPLATE_MSG");
            ((UIHost) (getHost())).getMessageHandler().showMessage(msg);

            return false;
        }
    }

    private String createTempFile(String defaultPath) throws SecurityException
    {
        String name = "dbca";
        int random = (int)(Math.random() * 10000);
        name += random;
        File file = new File(defaultPath + name + ".xsl");
        File file1 = new File(defaultPath + name + ".htm");
        while (file.exists() || file1.exists())
        {
            name = "dbca" + (int)(Math.random() * 10000);
            file = new File(defaultPath + name + ".xsl");
            file1 = new File(defaultPath + name + ".htm");
        }

        return name;
    }

    public void rowDeselected(TableEvent e)
    {
        // Clears the radio mark of the row that lost the selection; rowSelected sets the mark on
        // the new row.
        m_ds.setData(TemplatesDataSource.TEMPLATE_SELECTION, e.getRow(), new Boolean(false));
    }

    public void rowDeselecting(TableEvent e)
    {
    }

    public void rowSelected(TableEvent e)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        boolean isClone = false;
        // Only a different row counts as a change: moving from row 0 to row 2 sets the flag and
        // stores 2, while choosing row 2 again leaves the flag as it was until validate clears it.
        if(m_initialTemplate != e.getRow())
        {
            m_initialTemplate = e.getRow();
            m_templateChanged = true;
        }
        String label = (String)m_ds.getData(TemplatesDataSource.TEMPLATE_TYPE, e.getRow());
        if (label.equals(rbundle.getString("YES_LABEL")))
            isClone = true;
        // The template is made current as soon as the row is picked, so the details button works
        // before validate runs.
        getHost().getTemplateManager().setCurrentTemplate(
            (String)m_ds.getData(TemplatesDataSource.TEMPLATE_FILE_NAME, e.getRow()), isClone);
        m_ds.setData(TemplatesDataSource.TEMPLATE_SELECTION, e.getRow(), new Boolean(true));        
    }

    public void rowSelecting(TableEvent e)
    {
    }

    public void componentResized(ComponentEvent e)
    {
        // Only the table's own resize events are handled, although the listener can also be called
        // for other components.
        if (e.getComponent() == m_templatesTable)
        {
            Layout.resizeColumnToFitTable(m_templatesTable, TemplatesDataSource.TEMPLATE_SELECTION, 
                                          TEMPLATE_SELECTION_COL_WIDTH);
            Layout.resizeColumnToFitTable(m_templatesTable, TemplatesDataSource.TEMPLATE_NAME, 
                                          TEMPLATE_NAME_COL_WIDTH);
            Layout.resizeColumnToFitTable(m_templatesTable, TemplatesDataSource.TEMPLATE_TYPE, 
                                          TEMPLATE_TYPE_COL_WIDTH);
        }
    }

    public void componentMoved(ComponentEvent componentevent)
    {
    }

    public void componentShown(ComponentEvent componentevent)
    {
    }

    public void componentHidden(ComponentEvent componentevent)
    {
    }

    public void columnResizing(TableEvent e)
    {
    }

    public void columnResized(TableEvent e)
    {
        // All three visible columns are refitted against their default widths, whichever column
        // the user dragged.
        Layout.resizeColumnToFitTable(m_templatesTable, TemplatesDataSource.TEMPLATE_SELECTION, 
                                      TEMPLATE_SELECTION_COL_WIDTH);
        Layout.resizeColumnToFitTable(m_templatesTable, TemplatesDataSource.TEMPLATE_NAME, 
                                      TEMPLATE_NAME_COL_WIDTH);
        Layout.resizeColumnToFitTable(m_templatesTable, TemplatesDataSource.TEMPLATE_TYPE, 
                                      TEMPLATE_TYPE_COL_WIDTH);
    }

    public void rowResizing(TableEvent e)
    {
    }

    public void rowResized(TableEvent e)
    {
    }
}
