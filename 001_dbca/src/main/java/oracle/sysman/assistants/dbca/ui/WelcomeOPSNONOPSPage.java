package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardPage;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * This page provides a selection between an OPS, a RAC One Node and
 * a NON-OPS database. It sets the wizard's OPS mode according
 * to the selection and disables/enables the pages accordingly
 *
 */
public class WelcomeOPSNONOPSPage extends DBCAWizardPageExt
  implements ItemListener
{
  /******************************* Instance variables ************************/
  private final Image IMAGE =
    ImageUtils.getImageResource( getClass(), "images/introduction.gif");

  /**
   * The three checkboxes share this group, so exactly one database type is selected at a time.
   */
  private LWCheckboxGroup m_opsRadioGroup;
  private LWCheckbox m_opsRadio;
  private LWCheckbox m_racOneNodeRadio;
  private LWCheckbox m_nonopsRadio;
  private ResourceBundle m_rbundle;
  
  /**
   *
   * Constructor
   *
   * @param cmdr common attributes object
   */
  public WelcomeOPSNONOPSPage( CommonAttributes cmdr)
  {
      setImage( IMAGE);
      m_rbundle = UIResource.getUIResource().getResource();
      setLabel(m_rbundle.getString( "WELCOME_OPS_PAGE_TITLE"));
  }

  /**
   * This method initializes the page
   */
  protected void initializePage()
  {
    // it defaults to OPS
    m_opsRadio.setState(true);

    /**
     * Enable the OPS pages and disable the non-OPS pages
     **/
    getHost();

    getWizard().enablePages( DBCAWizard.OPS_PAGES);
    getWizard().disablePages( DBCAWizard.NON_OPS_PAGES);
    getWizard().disablePages( DBCAWizard.INSTANCE_MGMT_PAGES);

  }

  /**
   * This page is not counted as a numbered wizard step.
   */
  protected boolean isStep()
  {
    return false;
  }

  /**
   * This method creates the page contents.
   */
  protected void onCreatePage()
  {
    
    EwtComponent contentPanel =
    (EwtComponent) getInteractiveArea();
    setHelpTopic("welcome_page");
    
    GridBagLayout            gbl   = new GridBagLayout();
    GridBagConstraints       gbc   = new GridBagConstraints();
    
    contentPanel.setLayout(gbl);
    
    // hook here the panel for page description
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                       m_rbundle.getString("WELCOME_OPS_PAGE_DESC"));
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
			-1, -1, 0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

    // Radio buttons for the different choices of database type

    // OPS and NON-OPS radio buttons
    m_opsRadioGroup = new LWCheckboxGroup();
    // Selecting OPS here matches initializePage, which enables the OPS pages as the default.
    m_opsRadio = new LWCheckbox(m_rbundle.getString("OPS_RADIO"),
				m_opsRadioGroup, false);

    // OPS checkbox to be selected by default
    m_opsRadio.setState(true);

    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridy = 1;
    Layout.AddComponent(m_opsRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(10, 20, 0, 0));
    m_opsRadio.addItemListener(this);

    m_racOneNodeRadio = new LWCheckbox(m_rbundle.getString("RAC_ONE_RADIO"),
				m_opsRadioGroup, false);
    Layout.AddComponent(m_racOneNodeRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(10, 20, 0, 0));
    m_racOneNodeRadio.addItemListener(this);

    m_nonopsRadio = new LWCheckbox(m_rbundle.getString("NON_OPS_RADIO"),
				   m_opsRadioGroup, false);
    // The database type codes set on the host are 0 for this choice, 1 for OPS and 2 for RAC One
    // Node.
    m_nonopsRadio.setState(false);

    gbc.gridy = 2;
    Layout.AddComponent(m_nonopsRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
			GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 1.0,
			new Insets(10, 20, 0, 0));
    m_nonopsRadio.addItemListener(this);
  }

  /**
   * Interface implementation for ItemListener interface.
   * Sets wizard context and CommonAttributes object according
   * to user's selection
   * @param event ItemEvent object reference
   */
  public void itemStateChanged(ItemEvent event)
  {
    Object source = event.getSource();

    Host host = getHost();

    // An item event arrives both when a box is selected and when it is deselected. The deselect
    // branches toggle the page sets. Because of this, the non-OPS pages are enabled by the
    // deselect event of OPS or RAC One Node, not by this selection branch.
    if (source == m_nonopsRadio)
    {
      //Do this only if the user selected this radio button
      if(m_nonopsRadio.getState())
      {
	host.setDataBaseType(0);
	host.setOPS( false);
	host.getCommonAttributes().setOPS( false);
      }
      else
      {
       getWizard().disablePages( DBCAWizard.NON_OPS_PAGES);
      }
    }
    else if(source == m_opsRadio)
    {
      //Do this only if the user selected this radio button
      if(m_opsRadio.getState())
      {
	host.setDataBaseType(1);
	host.setOPS( true);
	host.getCommonAttributes().setOPS( true);

	getWizard().disablePages( DBCAWizard.NON_OPS_PAGES);
	getWizard().enablePages( DBCAWizard.OPS_PAGES);
      }
      else
      {
	getWizard().enablePages( DBCAWizard.NON_OPS_PAGES);
	getWizard().disablePages( DBCAWizard.OPS_PAGES);
      }
    }
    else
    {
      //Do this only if the user selected this radio button
      if(m_racOneNodeRadio.getState())
      {
        // RAC One Node is treated as an OPS database for the OPS flag and page sets. Only the
        // database type code tells it apart.
        host.setDataBaseType(2);
        host.setOPS( true);
        host.getCommonAttributes().setOPS( true);

       getWizard().disablePages( DBCAWizard.NON_OPS_PAGES);
       getWizard().enablePages( DBCAWizard.OPS_PAGES);
      }
      else
      {
        getWizard().enablePages( DBCAWizard.NON_OPS_PAGES);
        getWizard().disablePages( DBCAWizard.OPS_PAGES);
      }
     }
  }


 

  /**
   * Override WizardPage's validate() method to establish
   * wizard OPS mode
   * @return boolean acceptance status
   */
  public boolean validate()
  {
    Host host = getHost();
    // Any choice other than non-OPS, including RAC One Node, puts the host and the common
    // attributes in OPS mode.
    if (m_nonopsRadio.getState())
    {
        host.setOPS(false);
        host.getCommonAttributes().setOPS(false);
    }
    else
    {
        host.setOPS(true);
        host.getCommonAttributes().setOPS(true);
        // Without a directory service, the network configuration page is removed. It is matched by
        // its fully qualified class name, so renaming that class would silently stop the removal.
        // Only the first match is removed.
        if(!host.isDirServiceInstalled())
        {
            //Now, we need to find out if a page is already there 
            //called oracle.sysman.assistants.dbca.ui.NetworkConfPage
            
            //If it is there we remove it
            int pageCount = getWizard().getPageCount();
            for(int i=0; i<pageCount; i++)
            {
                WizardPage wPage = getWizard().getPageAt(i);
                String pageName = wPage.getClass().getName();
                if(pageName.equals("oracle.sysman.assistants.dbca.ui.NetworkConfPage"))
                {
                    Trace.out("Removing page "+pageName);
                    getWizard().removePage(wPage);
                    // The loop must stop after removePage, since the page indexes and count have
                    // changed.
                    break;
                }
            }
        }
    }
    
    // The Oracle base warning is shown every time this page is accepted, whichever type is chosen.
    getHost().displayOracleBaseWarning();
    
    return true;
  }

}
