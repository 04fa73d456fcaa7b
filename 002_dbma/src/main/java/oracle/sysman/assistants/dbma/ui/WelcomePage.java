/*
 * Welcome page whose "show again" checkbox persists across runs through a marker file named
 * SkipWelcome in the base log directory under ORACLE_HOME. The constructor resolves the file, and
 * canShowMeFirst and initializePage read whether it exists. doNext creates or deletes the file to
 * match the checkbox before disabling the upgrade information pages. The page adds extra text when
 * the common attributes report OPS.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;

public class WelcomePage extends DBMAWizardPageExt
{

	private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/welcome.gif");

	/**
	 * Checked means the page should be skipped next time; it mirrors the marker file.
	 */
	private LWCheckbox  m_welcomeShow;

	private static final String SKIP_FILENAME = "SkipWelcome";

	/**
	 * Only the marker's existence decides skipping; its content is never read.
	 */
	private File m_welcomeFile;



	public WelcomePage()
	{
		setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("WELCOME_TITLE"));

		String baseLogDir = 
						CompManager.getBaseLogDir(System.getProperty("ORACLE_HOME"));

				m_welcomeFile = new File(baseLogDir + CompManager.FILE_SEPARATOR +
										SKIP_FILENAME);

    }


	/**
	 * Returns false when the marker exists, so the page is not offered first.
	 */
	public boolean canShowMeFirst()
	{
		if(m_welcomeFile.exists())
			return false;
		else
			return true;
	}


    public void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

	EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

        setHelpTopic("what_is_oracle_data_migration_assistant");


        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        String welcomeMessage = rbundle.getString("WELCOME_MESSAGE");

	ConstrainedMultiLineLabel pageDesc = 
							new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
								welcomeMessage);
        Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, 
					                      1, 18, 
					                      -1, -1, 
										  0, 
					                      1, 1.0, 0.0,
					                      new Insets(0, 0, 0, 0));

		// Add the additional welcome message content if we are HA
		if (((CompManager)getUICompManager()).getCommonAttributes().isOPS())
		{
			pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
						rbundle.getString("WELCOME_MESSAGE_HA_DETAIL_1"));
		}
		else
		{
			// A blank label takes the detail's place when not OPS, so the same components are
			// added either way.
			pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
						"");

		}
        Layout.AddComponent(pageDesc, contentPanel, gbl, gbc,
					                      1, 18, 
					                      -1, -1, 
										  0, 1, 
                                          1.0, 1.0,
                                          new Insets(10, 0,0, 0));

		m_welcomeShow = new LWCheckbox(rbundle.getString("WELCOME_AGAIN"), false);

		Layout.AddComponent(m_welcomeShow, contentPanel, gbl, gbc, 0,
					                                             16,
								                                 -1,
                                                                -1,
								                                 0, 1,
								                                 0.0, 0.0,
								                                 new Insets(0, 0, 0, 0));

    }

    /**
     * Always returns true, since a failed write is only printed. The path is rebuilt here from the
     * base log directory rather than taken from m_welcomeFile.
     */
    public boolean doNext()
    {
		OsUtils util = OsUtilsBase.getOsUtils();

        getUICompManager();
        String baseDir = CompManager.getBaseLogDir(System.getProperty("ORACLE_HOME"));
        String m_welcomeFilePath = baseDir + UICompManager.FILE_SEPARATOR + SKIP_FILENAME;

        // Checking the box writes the marker with the SKIP_WELCOME text; unchecking deletes any
        // existing marker, so the page appears again on the next run.
        if (m_welcomeShow.getState())
        {
        		    ResourceBundle rbundle = UIResource.getUIResource().getResource();

                    try
                    {
  			   		    util.writeCommandIntoFile(m_welcomeFilePath,
  			   		        rbundle.getString("SKIP_WELCOME"));
                    }
                    catch (IOException e)
                    {    e.printStackTrace();
                    }
        }
		else if (m_welcomeFile.exists())
		{
			// the file already exists, so delete it as the user does not want to skip this page
				m_welcomeFile.delete();
		}

        // Runs after the marker is updated, on every advance from this page.
        getWizard().disablePages(DBMAWizard.UPGRADE_INFORMATION_PAGES);
        return true;
    }



	/**
	 * Checks the box when the marker exists, so the page shows the saved setting.
	 */
	protected void initializePage()
	{
		if(m_welcomeFile.exists())
		  m_welcomeShow.setState(true);
	}

	protected boolean isStep()
	{
	  return false;
	}





}
