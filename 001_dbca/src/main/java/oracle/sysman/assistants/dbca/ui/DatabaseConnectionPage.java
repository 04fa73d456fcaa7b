/*
 * Wizard page that hosts a DatabaseConnectionPanel. onCreatePage places the panel at the top of a
 * BorderLayout, initializePage asks the panel to initialize on each visit, and validate passes or
 * fails according to whether the panel's saveAttributes call succeeds.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;

public class DatabaseConnectionPage extends DBCAWizardPageExt
{

    private final Image IMAGE = ImageUtils.getImageResource
            (getClass(), "images/database_connection_options.gif");

    private DatabaseConnectionPanel m_dbConnectionPanel;

    public DatabaseConnectionPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("DB_CONN_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

        // HELP KEY
        setHelpTopic("db_configuration");

        contentPanel.setLayout(new BorderLayout());

        m_dbConnectionPanel = new DatabaseConnectionPanel(getHost());
        contentPanel.add(m_dbConnectionPanel, BorderLayout.NORTH);
    }

    protected void initializePage()
    {
        m_dbConnectionPanel.initialize();
    }

    @Override
    public boolean validate()
    {

        // The panel both stores the settings and reports failure, so a false result here leaves
        // the page invalid.
        if(!m_dbConnectionPanel.saveAttributes())
            return false;

        return true;
        
    }

}
