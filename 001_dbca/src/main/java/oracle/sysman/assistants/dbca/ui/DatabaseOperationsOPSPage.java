/*
 * Presents a wizard page on which the user picks one cluster database operation: create,
 * configure, delete, template management or instance management. The five choices are checkboxes
 * in one shared group, so picking one clears the others. Each change goes through setOperation,
 * which enables that operation's wizard page set and disables the old one, records a mode on the
 * Host, flags every later page for re-initialization and clears the collected settings.
 * onCreatePage must run first because it builds the checkboxes. After it, initializePage picks a
 * default and enables options from database counts, reinitialize re-checks databases and
 * templates, and onSetActive moves the selection off a choice that has become disabled.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class DatabaseOperationsOPSPage
        extends DBCAWizardPageExt implements ItemListener {
    /**
     * Loaded once per page instance, relative to this class, and handed to the wizard as the page
     * image in the constructor.
     */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operations.gif");

    /**
     * The five operation checkboxes are null until onCreatePage builds them, so every other method
     * depends on that call having happened first.
     */
    protected LWCheckbox m_createRadio;
    protected LWCheckbox m_configureRadio;
    protected LWCheckbox m_deleteRadio;
    protected LWCheckbox m_templateMgmtRadio;
    protected LWCheckbox m_instanceMgmtRadio;

    /**
     * Joining all five checkboxes to this one group makes them behave as radio buttons, and
     * onSetActive reads the current choice back from it.
     */
    protected LWCheckboxGroup m_operationsGroup = new LWCheckboxGroup();


    /**
     * One layout and one constraints object are shared by every AddComponent call in onCreatePage;
     * each call supplies its own placement values.
     */
    protected GridBagLayout gbl;
    protected GridBagConstraints gbc;
    protected EwtComponent contentPanel;
    /**
     * Holds the note text shown beside the info icon below the operation choices.
     */
    private ConstrainedMultiLineLabel m_tip;

    /**
     * Creates a new DatabaseOperationsOPSPage.
     */
    public DatabaseOperationsOPSPage() {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("DB_OPERATIONS_PAGE_TITLE"));
        setImage(IMAGE);
    }

    /**
     * Starts by disabling the page set of every operation, so only the default chosen below is
     * left enabled. The synchronized block keeps that disable-then-enable sequence together on
     * this page.
     */
    protected void initializePage() {
        Host host = getHost();
        synchronized(this){
            getWizard().disablePages(DBCAWizard.INSTANCE_OPERATIONS_PAGES);
            getWizard().disablePages(DBCAWizard.START_OPS_PAGE);
            getWizard().disablePages(DBCAWizard.NON_OPS_PAGES);

            getWizard().disablePages(DBCAWizard.DELETE_OPS_PAGES);
            getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
            getWizard().disablePages(DBCAWizard.CONFIG_PAGES);
            // Must default something
            if( host.isModeSet(4096) ){
                m_instanceMgmtRadio.setState(true);
                getWizard().disablePages(DBCAWizard.CREATE_OPS_PAGES);
                getWizard().enablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
            }
            else{
                m_createRadio.setState(true);
                host.setModes(1);
                getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
                getWizard().enableDisablePages(DBCAWizard.CREATE_OPS_PAGES, DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
            }
        }
  //get the number of configured databases
        int numDB;
        // Any failure while listing the databases counts as zero databases, so configure and
        // delete become unavailable instead of the page failing.
        try {
            List dbs = HAUtils.getInstance().getRACDatabases(host.getCommonAttributes().getOracleHome(),
                    host.getDataBaseType());
            numDB = dbs.size();
            Trace.out("Number of Database :" + dbs.size());
        } catch (Exception e) {
            Trace.out(e.getMessage());
            numDB = 0;
        }

        if( numDB == 0 ) {
    //disable those operations which cant be performed if number of databases is zero
            m_configureRadio.setEnabled(false);
            m_deleteRadio.setEnabled(false);
        }

        // If there are no db-centric database, then
        // disable Instance Mgmt option
        HAUtils haUtils = HAUtils.getInstance();
         // The count stays 0 when the database type is 2, because the lookup is skipped, and also
         // when one of the three caught exceptions is thrown. Either way instance management is
         // disabled.
         int numDBCentricDB = 0;
         if(host.getDataBaseType() != 2) {
             try{
                 numDBCentricDB =  haUtils.getDBCentricDatabase(host.getDataBaseType()).length;
             } catch (SoftwareModuleException e) {
                 Trace.out(e.getMessage());
             } catch (ServerGroupException e) {
                 Trace.out(e.getMessage());
             } catch (NotExistsException e) {
                 Trace.out(e.getMessage());
             } 
             Trace.out("Number of db-centric Database :" + numDBCentricDB);
         }

         if( numDBCentricDB == 0 )  {
            //disable instance management operation if number of db-centric databases is zero
            m_instanceMgmtRadio.setEnabled(false);
         }
         else
            m_instanceMgmtRadio.setEnabled(true);

        // reinitialize counts the databases again and also checks the templates. When that count
        // is 0 it disables instance management, even if the block above had enabled it.
        reinitialize();
    }

    @Override
	public boolean validate() {
        Host host = getHost();
        if( !host.checkCRSActiveVersion())
            return false;
        return true;
    }

    /**
     * Components are added in the order they appear top to bottom: the description, the five
     * operations, the note panel and a filler. Every call uses the same placement arguments, so
     * each component takes its own row.
     */
    protected void onCreatePage() {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        contentPanel = (EwtComponent) getInteractiveArea();
        setHelpTopic("db_operations");

        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);
        ConstrainedMultiLineLabel operationsLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
        rbundle.getString("DB_OPERATIONS_PAGE_DESC"));
        // Horizontal weight 1.0 lets the description stretch across the page width so the wrapping
        // label can use it.
        Layout.AddComponent(operationsLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0,
                new Insets(0, 0, 0, 0));

        m_createRadio = new LWCheckbox(rbundle.getString("DB_CREATE_OPERATION"),
                                       m_operationsGroup, false);
        // The 10-pixel top and 20-pixel left insets space the options apart and indent them
        // beneath the description.
        Layout.AddComponent(m_createRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                new Insets(10, 20, 0, 0));
        // Every option registers this page as its listener, so any state change reaches
        // setOperation with that checkbox as the source.
        m_createRadio.addItemListener(this);

        m_configureRadio = new LWCheckbox(rbundle.getString("DB_CONFIGURE_OPERATION"),
                                          m_operationsGroup, false);
        Layout.AddComponent(m_configureRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                new Insets(10, 20, 0, 0));
        m_configureRadio.addItemListener(this);
        m_deleteRadio = new LWCheckbox(rbundle.getString("DB_DELETE_OPERATION"), m_operationsGroup, false);
        Layout.AddComponent(m_deleteRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                new Insets(10, 20, 0, 0));
        m_deleteRadio.addItemListener(this);
        m_templateMgmtRadio = new LWCheckbox(rbundle.getString("DB_TEMPLATE_MGMT_OPERATION"), m_operationsGroup, false);
        Layout.AddComponent(m_templateMgmtRadio, contentPanel, gbl, gbc,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0,
                1, 0.0, 0.0, new Insets(10, 20, 0, 0));
        m_templateMgmtRadio.addItemListener(this);
        m_instanceMgmtRadio = new LWCheckbox(rbundle.getString("DB_INSTANCE_MGMT_OPERATION"), m_operationsGroup, false);
        Layout.AddComponent(m_instanceMgmtRadio, contentPanel, gbl, gbc,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                0.0, 0.0, new Insets(10, 20, 0, 0));
        m_instanceMgmtRadio.addItemListener(this);

        // The info icon sits in the WEST region and the wrapping tip fills CENTER, with a 10-pixel
        // gap between them.
        EwtComponent notePanel = new EwtComponent();
        notePanel.setLayout(new BorderLayout(10, 0));
        Image infoGif =
                ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/util/images/info.gif");
        ImageCanvas imageCanvas = new ImageCanvas(infoGif);
        notePanel.add(imageCanvas, BorderLayout.WEST);

        m_tip = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                              rbundle.getString("ASM_OP_USING_USMCA"));
        notePanel.add(m_tip, BorderLayout.CENTER);
        Layout.AddComponent(notePanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
                new Insets(40, 0, 0, 0));

        // This empty label takes all leftover space with weights 1.0 and 1.0, pinning the
        // components above it to the top-left.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * Handles only the checkbox that fired the event. Whether that checkbox is now checked or
     * unchecked decides which branch setOperation takes.
     */
    public void itemStateChanged(ItemEvent e) {
        Object source = e.getSource();

        setOperation(source);
    }

    /**
     * When a checkbox is checked, its page set is enabled. When it is unchecked, its page set is
     * disabled. Create records mode 1, configure 256 and delete 8192; template and instance
     * management leave the mode unchanged.
     */
    private void setOperation(Object source) {

        if (source == m_createRadio) {
            if ( m_createRadio.getState()) {
                getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
                getWizard().enableDisablePages(DBCAWizard.CREATE_OPS_PAGES, DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                getHost().setModes(1);
            } else {
                Trace.out("Disabling Create OPS Pages in itemStateChanged function");
                getWizard().disablePages(DBCAWizard.CREATE_OPS_PAGES);
                // Unchecking create disables the non-OPS pages as well as the create pages.
                getWizard().disablePages(DBCAWizard.NON_OPS_PAGES);
            }
        } else if (source == m_configureRadio) {
                if (m_configureRadio.getState()) {
                    getHost().setModes(256);
                    getWizard().enablePages(DBCAWizard.OPS_CONFIG_PAGES);
                  } else {
                      getWizard().disablePages(DBCAWizard.OPS_CONFIG_PAGES);
                  }
                } else if (source == m_deleteRadio) {
                    if (m_deleteRadio.getState()) {
                        Trace.out("Before enabling DELETE_OPS_PAGES");
                        getHost().setModes(8192);
                        getWizard().enablePages(DBCAWizard.DELETE_OPS_PAGES);
                    } else {
                        getWizard().disablePages(DBCAWizard.DELETE_OPS_PAGES);
                    }
                } else if (source == m_templateMgmtRadio) {
                    if (m_templateMgmtRadio.getState()) {
                        getWizard().enablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
                    } else {
                        getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
                    }
                } else if (source == m_instanceMgmtRadio) {
                    if (m_instanceMgmtRadio.getState()) {
                        getWizard().enablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
                    } else {
                        getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
                    }
                }

    //reinitialize all pages after this page so that they are redisplayed
                    WizardExt wizard = this.getWizard();
                    int pageCount = wizard.getPageCount();
                    for (int i = wizard.getCurrentPageIndex() + 1; i < pageCount; i++) {
                        ((WizardPageExt) wizard.getPageAt(i)).setInitNeeded();
                    }

   //Reset the collected settings unless this is a custom create from the command line
                        Host host = getHost();
                        // A custom create from the command line keeps its collected settings. Any
                        // other change clears data-source registration, the common attributes and
                        // the loaded template, so earlier values cannot leak into the new
                        // operation.
                        if( !host.getCommandLineArguments().isCustomCreate() ) {
                            host.setDSRegistered(false);
                            host.setDSRegistration(false);
                            host.getCommonAttributes().initialize();
                            host.getTemplateManager().clearLoadedTemplate();
                        }
    }

    /**
     * Enables or disables the operations depending on the configured databases
     * and the available templates.
     */
    public void reinitialize() {
        // A failed lookup counts as zero databases, the same as an empty list.
        int numDB = 0;
        Host host = getHost();
        //get the number of configured databases
        try {
            List dbs = HAUtils.getInstance().getRACDatabases(host.getCommonAttributes().getOracleHome(),
                    host.getDataBaseType());
            numDB = dbs.size();
        } catch (Exception e) {
            numDB = 0;
        }

        // With no databases, configure, delete and instance management are all disabled. With one
        // or more, only configure and delete are turned back on; instance management keeps
        // whatever state initializePage gave it.
        if( numDB == 0 )  {
            m_configureRadio.setEnabled(false);
            m_deleteRadio.setEnabled(false);
            m_instanceMgmtRadio.setEnabled(false);
        }
        else {
            m_configureRadio.setEnabled(true);
            m_deleteRadio.setEnabled(true);
        }

        // With an empty template list, create cannot be chosen. A warning is shown whose single
        // placeholder is filled with the default template location.
        if(host.getTemplateManager().getTemplates().size() == 0)
        {
            m_createRadio.setEnabled(false);
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            String[] args = new String[1];
            args[0] = getHost().getTemplateManager().getDefaultTemplateLocation();
            // The cast to Object[] passes the array as the format arguments rather than as one
            // argument.
            getHost().getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("NO_TEMPLATES_WARNING"), (Object[])args), 0);
        } else
            m_createRadio.setEnabled(true);
    }

    /**
     * Runs each time the page becomes active. It acts only when the selected option has been
     * disabled, for example by reinitialize after the database count drops to zero.
     */
    @Override
    public void onSetActive()
    {
        super.onSetActive();

        LWCheckbox prevChk = m_operationsGroup.getSelectedCheckbox();
        // The new choice is the first enabled option among create, configure and delete. Template
        // management is the last resort because this class never disables it.
        if( !prevChk.isEnabled() )
        {
            if(m_createRadio.isEnabled())
            {
                m_createRadio.setState(true);
                // prevChk is handled first, now that it is unchecked, so its pages are disabled.
                // Then the new choice is handled, enabling its pages and setting its mode. Both
                // calls also flag later pages and reset the settings.
                setOperation(prevChk);
                setOperation(m_createRadio);
            }
            else if(m_configureRadio.isEnabled())
            {
                m_configureRadio.setState(true);
                setOperation(prevChk);
                setOperation(m_configureRadio);
            }
            else if(m_deleteRadio.isEnabled())
            {
                m_deleteRadio.setState(true);
                setOperation(prevChk);
                setOperation(m_deleteRadio);
            }
            else
            {
                m_templateMgmtRadio.setState(true);
                setOperation(prevChk);
                setOperation(m_templateMgmtRadio);
            }
        }
    }
}
