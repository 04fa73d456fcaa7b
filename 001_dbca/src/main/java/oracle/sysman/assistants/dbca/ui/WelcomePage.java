/*
 * Defines a wizard page that shows a localized welcome description beside the introduction image.
 * It reports itself as not a step and does nothing on initialization. On validation it asks the
 * host to display the Oracle base warning and then always accepts.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;

/**
 * This class is a welcome page of the wizard. It provides a
 * welcome message.
 *
 */
public class WelcomePage extends  DBCAWizardPageExt {
  
  /**************************  Instance variables ***************************/
  private final Image IMAGE = ImageUtils.getImageResource( getClass(), "images/introduction.gif");
  
  public WelcomePage() 
  {    
    setImage( IMAGE);       
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString( "WELCOME_PAGE_TITLE"));    
  }

  protected boolean isStep()
  {
    return false;
  }

  protected void onCreatePage() {
    
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel =
      (EwtComponent) getInteractiveArea();
    setHelpTopic("welcome_page");
      
    GridBagLayout            gbl   = new GridBagLayout();
    GridBagConstraints       gbc   = new GridBagConstraints();
    contentPanel.setLayout( gbl );
    
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                       rbundle.getString("WELCOME_PAGE_DESC"));
    // The literal 1 sits in the fill slot where other calls pass a GridBagConstraints constant,
    // and it equals GridBagConstraints.BOTH. With weights of 1.0 in both directions, the
    // description takes all the spare space below a 30-pixel top inset.
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 1, GridBagConstraints.NORTHWEST,
			-1, -1, 0, 1, 1.0, 1.0, new Insets(30, 0, 0, 0));
  }

  /**
   * This method initializes the page
   */
  protected void initializePage()
  {
  }
  
  /**
   * Override WizardPage validate() method to display the
   * Oracle base warning
   * @return boolean acceptance status
   */
  public boolean validate()
  {
    // The warning is shown on every validation of this page, and the true result means it never
    // blocks moving on.
    getHost().displayOracleBaseWarning();
    return true;
  }
}
