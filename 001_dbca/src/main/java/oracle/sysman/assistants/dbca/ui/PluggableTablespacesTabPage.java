/*
 * Builds a wizard tab with one checkbox for the sample schema option and keeps the host's clone
 * attributes in step with it. When the page is initialized or the box is toggled, the checkbox
 * state goes through onSampleSchemaStateChange, which may add or clear transportable datafile
 * entries and then records the choice on the host and in the option attributes. A transportable
 * entry is added only when mode 128 is set, the option is transportable for the current Oracle
 * home, and the template manager reports an install template. The datafile path is placed in the
 * folder of the clone's SYSAUX datafile.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

public class PluggableTablespacesTabPage extends TabPanelPageExt implements ItemListener
{
    /**
     * Gives access to the step manager, clone attributes, option attributes and mode flags that
     * every handler here reads or updates.
     */
    private Host    m_host;
    /**
     * The checkbox state is the single input for every update this page makes.
     */
    private LWCheckbox m_optionCheckBox;

    public PluggableTablespacesTabPage(Host host)
    {
        ResourceBundle rbundle = (UIResource.getUIResource()).getResource();
        setLabel(rbundle.getString("PLUGIN_TBS_TAB_TITLE"));
        m_host = host;
    }

    public PluggableTablespacesTabPage()
    {
        onCreatePage();
    }

    protected void onCreatePage()
    {

        ResourceBundle rbundle = (UIResource.getUIResource()).getResource();
        EwtComponent   contentPanel  = (EwtComponent)getContent();

        setHelpTopic("dbcasample_schemas");

        // get the step manager
        StepManager stepMgr = m_host.getStepManager();
        DatabaseOption allOptions[] = (DatabaseOption[]) (stepMgr.getAllOptions());
        // get the common attributes
        m_host.getCommonAttributes();

        // set the layout manager for the page
        GridBagLayout      gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        // Starts as the inset for the checkbox row; the description row uses its own inset.
        Insets parent = null;

        DatabaseOption option = m_host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);

        // The second format argument is the literal "130", the same size string that
        // addTransportableDatafiles records for the new datafile.
        String msgs[] = new String[] { option.getDefaultTablespaceName(),"130" };
        String pageDesc = MessageFormat.format((rbundle.getString("DB_OPTION_TAB_CLONE_DB_DESC")), (Object[])msgs);
        ConstrainedMultiLineLabel oracleOptionsLabel =
            new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), pageDesc);
        Layout.AddComponent(oracleOptionsLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            0,
                            1,
                            1.0,
                            0.0,
                            new Insets(10, 10, 0, 10));


        parent = new Insets(10, 20, 0, 0);

        String optionName = option.getName();

        // Starts checked, but initializePage resets it from the host's sample schema flag before
        // the page is used.
        m_optionCheckBox = new LWCheckbox(optionName,true);
        m_optionCheckBox.addItemListener(this);
        Layout.AddComponent(m_optionCheckBox,
                            contentPanel,
                            gbl,
                            gbc,
                            GridBagConstraints.NONE,
                            GridBagConstraints.NORTHWEST,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            0,
                            1,
                            1.0,
                            0.0,
                            parent);


        // An empty label with vertical weight 1.0 takes up the spare height, so the description
        // and checkbox stay at the top of the panel.
        Layout.AddComponent(new LWLabel(""),
                            contentPanel,
                            gbl,
                            gbc,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            0,
                            1,
                            0.0,
                            1.0,
                            new Insets(10, 20, 0, 0));

    }


    /**
     * initialize the page
     */
    protected void initializePage()
    {
        // Every transportable entry is cleared first, so the add that may follow never duplicates
        // an entry when the page is initialized again.
        removeTransportableDatafiles(null);
        
        m_optionCheckBox.setState(m_host.needSampleSchema());
        
        // Runs the same path as a user toggle, so the clone and option attributes match the
        // restored state.
        onSampleSchemaStateChange(m_optionCheckBox.getState());
        
        
    }

    protected void onSetActive()
    {
        super.onSetActive();
    }

    public void itemStateChanged(ItemEvent event)
    {
        // Only the sample schema checkbox is handled; events from any other source are ignored.
        if (event.getSource() == m_optionCheckBox)
        {
            onSampleSchemaStateChange(m_optionCheckBox.getState());
        }
        
    }
    /**
     * register the given tablespace datafile as a transportable datafile
     */
    
    private void addTransportableDatafiles(String tablespaceName,String datafileName)
    {
       Trace.out("PluggableTablespaceTabPage::->addTransportableDatafiles()");
        
       // The entry gets the id "-1", a size of "130" and PERMANENT contents, whatever the datafile
       // is.
       String defaultId = "-1";
       String defaultSize = "130";
       String tblSpaceContents = "PERMANENT";
       // No separator is added, so the result is plain concatenation; with no SYSAUX datafile the
       // folder is empty and only the bare datafile name is stored.
       String fileName = getDefaultFolder() + datafileName;
      
       
               
       m_host.getCloneAttributes().m_transportableDatafiles.addElement(
                        new CloneDatafileAttributes(
                                        fileName,tablespaceName,
                                        defaultId,defaultSize,
                                        tblSpaceContents));
    }   

       
    /**
     * The argument is not used; the whole transportable datafile list is emptied, not just the
     * named file.
     */
    private void removeTransportableDatafiles(String datafileName)
    {
               m_host.getCloneAttributes().m_transportableDatafiles.removeAllElements();
    }   
    
    /**
     * Pushes the checkbox state both to the host's sample schema flag and to the option
     * attributes, so an unchecked option can be dropped later.
     */
    private void configureSampleSchema()
    {
        Trace.out("PluggableTablespaceTabPage::->configureSampleSchema()");
        
        // update database with selected sample schema
        m_host.setNeedSampleSchema(m_optionCheckBox.getState());

        // update the option attributes so that option can be removed if unchecked

        DBOptionAttributes dbOptionAtr = this.m_host.getDBOptionAttributes();
        dbOptionAtr.setOptionSelected(m_optionCheckBox.getState(), StepID.SAMPLE_SCHEMA);
    }


    private void onSampleSchemaStateChange(boolean installState)
    {
        DatabaseOption option = m_host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);
        if(installState)
        {
          // These three conditions together decide whether a transportable datafile is involved;
          // if any one fails, the datafile list is left as it is.
          if (m_host.isModeSet(128)   &&
              option.isTransportable(m_host.getCommonAttributes().getOracleHome())  &&
              (m_host.getTemplateManager().isInstallTemplate()))       
          {
                  Trace.out("Tbs Name: "+option.getDefaultTablespaceName());
                  Trace.out("Datafile Name: "+option.getDefaultDatafileName());
                  addTransportableDatafiles(option.getDefaultTablespaceName(),option.getDefaultDatafileName());                                             
          }           
          
       
        }
        else
        {
            if (m_host.isModeSet(128)   &&
                option.isTransportable(m_host.getCommonAttributes().getOracleHome())  &&
                (m_host.getTemplateManager().isInstallTemplate()))   
                     
            {
                // Unchecking clears every transportable entry, including any that did not come
                // from the sample schema.
                removeTransportableDatafiles(option.getDefaultDatafileName());
            }
            
        }     
        // Runs on every call, whether or not the datafile list changed, so the host's flag always
        // follows the checkbox.
        configureSampleSchema();
    }

    // folder of the SYSAUX datafile, or empty if there is none
    private String getDefaultFolder()
    {
        String fileDestination = "";
        // A linear scan that stops at the first match, so if several datafiles belong to SYSAUX,
        // the earliest one in the list decides the folder.
        for (int i=0; i< m_host.getCloneAttributes().m_datafiles.size();i++)
        {
            CloneDatafileAttributes datafile = (CloneDatafileAttributes)m_host.getCloneAttributes().m_datafiles.elementAt(i);        
            // The tablespace name is matched case-insensitively, so "sysaux" and "SYSAUX" both
            // match.
            if (datafile.m_tblSpace.equalsIgnoreCase("SYSAUX"))
            {
                fileDestination = datafile.m_filepath;
                break;
            }
        }    
        return fileDestination;
    }
}
