package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * DatabaseNamePage is the page for prompting the Database Name and SID.
 */
public class DatabaseNamePage extends DBMAWizardPageExt
        implements TextListener
{
    /** The image icon location for this wizard page. */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_identification.gif");

    /** The edit box for the database name. */
    private LWTextField m_nameEdit;

    /** The edit box for the database SID. */
    private LWTextField m_sidEdit;

    /** Whether the SID is suggested from the database name. */
    private boolean suggestSID = true;
    
    /** To check whether SID field has focus */
    private boolean focusSID = false;

    /**
     * Cleared on every page init and never read within this class.
     */
    private String m_oldGDBName;

    /**
     * Constructor.
     */
    public DatabaseNamePage()
    {
        super();
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("DB_NAME_PAGE_TITLE"));
    }

    /**
     * Creates the dbma wizard page
     */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic("specify_database_identification");

        contentPanel.setLayout( gbl );

        // Retrieve the Db name
        CompManager mgr = (CompManager)getUICompManager();

        // The source database name is put into the page description through MessageFormat
        // placeholder {0}.
        Object[] msgs = new String[] { mgr.getDatabase().getDBName() };
        String pageDescString = MessageFormat.format(rbundle.getString("DB_NAME_PAGE_DESC"), msgs);
        ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), pageDescString );
        Layout.AddComponent( pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets( 0, 0, 0, 0 ) );

        ConstrainedMultiLineLabel oracleDBInfoLabel = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), rbundle.getString( "GDB_NAME_DESC" ) );
        Layout.AddComponent( oracleDBInfoLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets( 20, 0, 0, 0 ) );

        LWLabel dbNameLabel = new LWLabel(rbundle.getString("GDB_NAME_LABEL"));
        Layout.AddComponent(dbNameLabel , contentPanel , gbl , gbc ,
            GridBagConstraints.HORIZONTAL , GridBagConstraints.CENTER ,
            -1 , -1 ,
            1 , 1 ,
            0.0 , 0.0 ,
            new Insets(10 , 0 , 0 , 0));

      m_nameEdit = new LWTextField( );
      dbNameLabel.setLabelFor( m_nameEdit );
      Layout.AddComponent( m_nameEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
                             -1, -1, 0, 1, 0.0, 0.0, new Insets( 10, 10, 0, 0 ) );
      m_nameEdit.addTextListener(this);
      
      String sid_label;
      
      if (mgr.getCommonAttributes().isOPS())
        sid_label = rbundle.getString( "OPS_SID_LABEL" );
      else
    	  sid_label = rbundle.getString( "SID_LABEL" );
      LWLabel sidLabel = new LWLabel( sid_label );
      String sid_desc_label;
      if (mgr.getCommonAttributes().isOPS())
          sid_desc_label = rbundle.getString( "OPS_SID_DESC" );
       else
    	  sid_desc_label = rbundle.getString( "SID_DESC" );      
      ConstrainedMultiLineLabel sidDescLabel = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), sid_desc_label );
      Layout.AddComponent( sidDescLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                             GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets( 10, 0, 0, 0 ) );

      Layout.AddComponent( sidLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
                             -1, -1, 1, 1, 0.0, 0.0, new Insets( 10, 0, 0, 0 ) );

      if (OsUtilsBase.isWindows() ) 
      {
	// Windows allows a wider SID field (64 columns vs 14); the character limit itself is set in
	// initializePage.
	m_sidEdit = new LWTextField( 64 );
      }
      else
      {
	m_sidEdit = new LWTextField( 14 );
      }

      sidLabel.setLabelFor(m_sidEdit);	      
      Layout.AddComponent( m_sidEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
                             -1, -1, 0, 1, 0.0, 0.0, new Insets( 10, 10, 0, 0 ) );
      m_sidEdit.addTextListener( this);
      m_sidEdit.addFocusListener(new FocusAdapter()
      {
          public void focusGained(FocusEvent e)
          {
              focusSID = true;
          }

          public void focusLost(FocusEvent e)
          {
              focusSID = false;
          }
      });
      

      // 
      // Adding a filler to resolve the empty space for the page
      // 
      Layout.AddComponent( new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, 
                           GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

    }

    /**
     * Called when this wizard page is being initialized and is about to appear.
     * Gives the derived classes an opportunity to prepare for the page to appear.
     */
    protected void initializePage()
    {
        CompManager mgr = (CompManager) getUICompManager();
        CommonAttributes comnAttr =
            mgr.getCommonAttributes();

        // Both branches apply the same limits: 8 characters for cluster (OPS) databases and 12
        // otherwise. Changing one without the other makes the platforms diverge.
        if (OsUtilsBase.isWindows() )
        {
        	if (comnAttr.isOPS())
        	{
        		m_sidEdit.setMaximumChars( 8 );
        	}
        	else
        		m_sidEdit.setMaximumChars( 12 );
    
        }
        else
        {
            if(comnAttr.isOPS())
            {
                m_sidEdit.setMaximumChars( 8 );
            }
            else
                m_sidEdit.setMaximumChars( 12 );
    
        }

        // The SID is filled before the name, so a SID stored from an earlier visit is shown first;
        // setting the name afterwards fires textValueChanged, which may overwrite it while
        // suggestion is still on.
        m_sidEdit.setText(mgr.getCloneAttributes().getNewSid());
        m_nameEdit.setText(mgr.getCloneAttributes().getNewGlobalDatabaseName());

        m_oldGDBName=null;
        
        setInitialFocus(m_nameEdit);
    }

    public void textValueChanged(TextEvent e)
    {
        Object source = e.getSource();
        String dbName = "";
        if (source == m_nameEdit)
        {
            String gdbName = m_nameEdit.getText().trim();
            String sid = m_sidEdit.getText().trim();
            // Only the part before the first dot is used; for example "orcl.example.com" gives
            // "orcl".
            int index = gdbName.indexOf(".");
            if (index > -1)
                dbName = gdbName.substring(0, index);
            else
                dbName = gdbName;

            // keep only the letters and digits of the db name in the suggested sid
            if(suggestSID)
            {
            	
            	//creating suggested sid
            	
            	StringBuffer suggSID = new StringBuffer();
            	int len = dbName.length();
            	// The database name is cut to the maximum length before non-alphanumerics are
            	// removed. With a limit of 12, "my_database_01" is cut to "my_database_" and
            	// becomes "mydatabase". The +1 means a name exactly at the limit is also sliced,
            	// which returns the whole name unchanged.
            	if(len+1>(m_sidEdit.getMaximumChars()))
            		sid = dbName.substring(0,m_sidEdit.getMaximumChars());
            	else
            		sid = dbName;
			
            	for(int i = 0;i<sid.length();i++)
            	{
            		if(Character.isLetterOrDigit(sid.charAt(i)))
            			suggSID.append(sid.charAt(i));                
            	}
			sid=suggSID.toString();
   			m_sidEdit.setText(sid);   			
            }
        }
        // If user manually changes sid once, we dont suggest it hereafter
        else if ((focusSID) && (source == m_sidEdit))
        {
            String gdbName = m_nameEdit.getText().trim();
            String sid = m_sidEdit.getText().trim();
            int index = gdbName.indexOf(".");
            if (index > -1)
                dbName = gdbName.substring(0, index);
            else
                dbName = gdbName;
            // Only edits made while the SID field has focus stop suggestion, so programmatic
            // setText calls do not disable it. focusSID is kept by a focus listener on the SID field.
            suggestSID = false;
        }
    }

    private void onSidChanged()
    {
        String sidPrefix = m_sidEdit.getText();
        getUICompManager().getCloneAttributes().setNewSid(sidPrefix);
    }
    
    /**
     * Gives the derived classes an opportunity to intercept the action
     * and do some checking/processing. If the derived methods returns
     * false, the previous action is canceled.
     * @return true if the page change should go through
     */
    public boolean doPrevious()
    {
      return true;
    }

    // validate()
    @Override
    public boolean validate()
    {
      	UICompManager mgr = getUICompManager();
        VtxWindowsUtil.setCursor(3, mgr.getTopLevelFrame());
      
      	// The name and SID are copied into the clone attributes before the validator runs, because
      	// the validator reads them from there.
      	onNameChanged();
      	onSidChanged();
      	boolean bStatus = mgr.getValidator().isDatabaseNameSidValidated();

      	// check for the validity
      	if (!bStatus)
      	{
        	// The wait cursor (3) must be restored to the default (0) on every exit path.
        	VtxWindowsUtil.setCursor(0, mgr.getTopLevelFrame());
        	return false;
      	}

       	// The map file is generated only after the name and SID have been validated.
       	mgr.getCloneAttributes().m_generatedMapfile = mgr.getCloneAttributes().generateMapfile(mgr);

        VtxWindowsUtil.setCursor(0, mgr.getTopLevelFrame());
  
       CommonAttributes comnAttr = getUICompManager().getCommonAttributes();
	
      	// if there is a failure & if the user is in single instance mode allow him to finish the wizard
      	if ( !bStatus && !comnAttr.isOPS() )
      	    getWizard().setMustFinish(true);      
      	return bStatus;
    }

   private void onNameChanged()
   {
	CompManager mgr = (CompManager) getUICompManager();

       mgr.getCloneAttributes().setNewGlobalDatabaseName(m_nameEdit.getText());

       // if we are suggestting the sid then this sid should also be populated
       if ( suggestSID )
       {  
	    // While the SID is still being suggested, saving the name also saves the derived SID.
	    onSidChanged();
       }
 }
}
