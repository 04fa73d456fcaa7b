/*
 * Table model over the host's templates with four columns: a selection checkbox, the display name,
 * a yes or no for whether the template is a clone, and the template's file name under a blank
 * header. loadData fills the rows from the template manager and allocates one selection flag per
 * template, all false; reading rows and setting selections rely on it having run. The single-index
 * getData and setData serve the column headers, which cannot be changed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.util.SpreadTableDataSource;

/**
 * Data source for a table containing a collection of templates.
 */


public class TemplatesDataSource extends SpreadTableDataSource {

    /**
     * Built by createHeaderArray. Its length gives both the column count and the header item
     * count, including the blank fourth header.
     */
    private String[]         m_colHeaders;
    public static final int  TEMPLATE_SELECTION = 0;
    public static final int  TEMPLATE_NAME      = 1;
    public static final int  TEMPLATE_TYPE      = 2;
    public static final int  TEMPLATE_FILE_NAME = 3;
    private ArrayList        m_templates        = new ArrayList();
    /**
     * Parallel to m_templates: entry i holds the checkbox state of row i. It is null until
     * loadData runs.
     */
    private boolean[]        m_selection;
    public String            YES_LABEL;
    public String            NO_LABEL;

    /**
     * Constructor
     * @param host
     * @param rowDataSource
     */
    public TemplatesDataSource(Host host, NullOneDDataSource rowDataSource) {
        super(rowDataSource);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        YES_LABEL = rbundle.getString("YES_LABEL");
        NO_LABEL  = rbundle.getString("NO_LABEL");
    }

    protected void createHeaderArray() {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        m_colHeaders = new String[4];
        m_colHeaders[TEMPLATE_SELECTION] =
            rbundle.getString("TEMPLATE_SELECTION");
        m_colHeaders[TEMPLATE_NAME] =
            rbundle.getString("TEMPLATE_NAME_LABEL");
        m_colHeaders[TEMPLATE_TYPE] =
            rbundle.getString("TEMPLATE_TYPE_LABEL");
        // the below is only a filler and will not be shown in the table.
        m_colHeaders[3] = ""; // is not visible in table but required.
    }

    public int getColumnCount() {
        return m_colHeaders.length;
    }

    public int getRowCount() {
        return m_templates.size();
    }

    public Object getData(int columnIndex, int rowIndex) {
        Object data = null;
        Template template = (Template)m_templates.get(rowIndex);
        if (columnIndex == TEMPLATE_NAME) {
            data = template.getDisplayName();
        } else if (columnIndex == TEMPLATE_TYPE) {
            if (template.isClone()) {
                // Example: a clone template shows the YES_LABEL text, and any other template shows
                // the NO_LABEL text.
                return YES_LABEL;
            } else {
                return NO_LABEL;
            }
        }
        else if( columnIndex == TEMPLATE_SELECTION)
            data = new Boolean(m_selection[rowIndex]);
        else if( columnIndex == TEMPLATE_FILE_NAME)
            data = template.getName();
        return data;
    }

    /**
     * Stores the selection state of a row.
     */
    public void setData( int columnIndex, int rowIndex, Object data ) 
    {
        // Only the checkbox column is editable. Other columns and non-Boolean values are ignored.
        if (columnIndex == TEMPLATE_SELECTION && data instanceof Boolean)
            m_selection[rowIndex] = ( ( Boolean )data ).booleanValue();
    }

    public int getItemCount() {
        return getColumnCount();
    }

    public Object getData(int index) {
        Object data;
        try {
            // An index outside the four headers yields an empty string instead of an exception.
            data = m_colHeaders[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            data = new String("");
        }
        return data;
    }

    public void setData(int index, Object data) {}

    public void loadData(Host host) {
        m_templates = host.getTemplateManager().getTemplates();
        // Each reload resets every selection to false, which discards earlier checks.
        m_selection = new boolean[m_templates.size()];
    }
}
