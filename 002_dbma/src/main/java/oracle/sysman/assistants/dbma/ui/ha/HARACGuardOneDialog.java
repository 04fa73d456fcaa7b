/*
 * Shows a dialog that collects the ORACLE_SERVICE and DB_NAME values, and ORACLE_BASE when bShow
 * is true, for the database named by dbName. The database name is shown in a read-only field. The
 * bShow flag decides both whether the ORACLE_BASE row is built and whether OK requires it. OK
 * accepts only when each required field has text; otherwise it shows one error message and leaves
 * the dialog open with its entries intact. The caller checks the public added and done flags and
 * then reads the values through the getters.
 */
package oracle.sysman.assistants.dbma.ui.ha;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.ui.UICompManager;
import oracle.sysman.assistants.dbma.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;

public class HARACGuardOneDialog extends BufferedDialogExt
									implements ActionListener
{
    private LWButton m_okButton;
    private LWButton m_cancelButton;
	private LWButton m_helpButton;
    private LWTextField m_dbName;
    private LWTextField m_envOracleService;
	private LWTextField m_envDbName;
	private LWTextField m_envOracleBase;
	private LWLabel m_OBLabel;

	/**
	 * On OK with all required fields filled, both flags become true. On cancel, done becomes true
	 * and added false. When a required field is missing, both become false and the dialog stays
	 * visible.
	 */
	public boolean done=false,added=false;
	/**
	 * When m_bShow is false, m_envOracleBase and m_OBLabel are never created and stay null, so
	 * getOracleBase may only be called on a dialog built with bShow true.
	 */
	public boolean m_bShow;

	private CompManager m_compManager;
	private String m_databaseName;
	
	public HARACGuardOneDialog(CompManager compManager, String dbName, boolean bShow)
	{
		// The component manager must be a UICompManager, because its top-level frame becomes the
		// dialog's parent.
		super(((UICompManager) compManager).getTopLevelFrame(), true);

		m_compManager = compManager;
		m_databaseName = dbName;
		m_bShow = bShow;
		Trace.out("bShow = " + bShow);

		ResourceBundle strBundle = UIResource.getUIResource().getResource();

		GridBagLayout gbl=new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		setLayout(gbl);

		String title = strBundle.getString("GET_RACG1_ENV");
		setTitle(title);

		/* inner panel with a grid layout to show respective fields (label and text field)
		   for entering database, oracle service, oracle base etc. */
		LWComponent innerPanel = new LWComponent();
		GridBagLayout gbLayout=new GridBagLayout();
		GridBagConstraints gbConst=new GridBagConstraints();
			   
		innerPanel.setLayout(gbLayout);

		LWLabel descLabel = new LWLabel(strBundle.getString("RACG1_ENV_DESC"));
		Layout.AddComponent(descLabel, innerPanel, gbLayout, gbConst, 2, gbConst.NORTHWEST,
					-1, -1, 0, 1, 1.0, 0, new Insets(10,10,0,0));

		LWLabel dbLabel = new LWLabel(strBundle.getString("DATABASENAME_TITLE") + ": ");
		Layout.AddComponent(dbLabel, innerPanel, gbLayout, gbConst, 0, gbConst.NORTHWEST,
					-1, -1, 1, 1, 1.0, 0, new Insets(10,10,0,0));
		LWTextField dbTextField = new LWTextField(dbName);
		// The name passed in is only shown, not edited. Error messages take the name from
		// m_databaseName, so nothing typed here can change it.
		dbTextField.setEditable(false);
		Layout.AddComponent(dbTextField, innerPanel, gbLayout, gbConst, 2, gbConst.NORTHWEST,
					-1, -1, 0, 1, 1.0, 0, new Insets(10,10,0,0));

		LWLabel oracleServiceLabel = new LWLabel("ORACLE_SERVICE: ");
		m_envOracleService = new LWTextField("");
		Layout.AddComponent(oracleServiceLabel, innerPanel, gbLayout, gbConst, 0, gbConst.NORTHWEST,
					-1, -1, 1, 1, 1.0, 0, new Insets(10,10,0,0));
		Layout.AddComponent(m_envOracleService, innerPanel, gbLayout, gbConst, 2, gbConst.NORTHWEST,
					-1, -1, 0, 1, 1.0, 0, new Insets(10,10,0,0));

		LWLabel envDbNameLabel = new LWLabel("DB_NAME: ");
		m_envDbName = new LWTextField("");		
		Layout.AddComponent(envDbNameLabel, innerPanel, gbLayout, gbConst, 0, gbConst.NORTHWEST,
					-1, -1, 1, 1, 1.0, 0, new Insets(10,10,0,0));
		Layout.AddComponent(m_envDbName, innerPanel, gbLayout, gbConst, 2, gbConst.NORTHWEST,
					-1, -1, 0, 1, 1.0, 0, new Insets(10,10,0,0));
		
		// The ORACLE_BASE label and field are added below DB_NAME only in this case, which is why
		// the OK handler checks m_bShow before reading m_envOracleBase.
		if (bShow)
		{
			m_OBLabel = new LWLabel("ORACLE_BASE: ");
			m_envOracleBase = new LWTextField("");
			Layout.AddComponent(m_OBLabel, innerPanel, gbLayout, gbConst, 0, gbConst.NORTHWEST,
						-1, -1, 1, 1, 1.0, 0, new Insets(10,10,0,0));
			Layout.AddComponent(m_envOracleBase, innerPanel, gbLayout, gbConst, 2, gbConst.NORTHWEST,
						-1, -1, 0, 1, 1.0, 0, new Insets(10,10,0,0));
		}

		Layout.AddComponent(innerPanel, this, gbl, gbc, 2,  gbc.SOUTH, -1, -1, gbc.NONE, 1, 1.0, 0, new Insets(10,10,0,0));

		LWComponent buttonsPanel = new LWComponent();
		// panel to keep buttons flow layout
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		
		// add OK button
		m_okButton = new LWButton(strBundle.getString("OK"));
		m_okButton.setLeftmost(true);
		m_okButton.addActionListener(this);
		buttonsPanel.add(m_okButton);
		
		// add Cancel button
		m_cancelButton = new LWButton(strBundle.getString("CANCEL"));
		m_cancelButton.setRightmost(true);
		m_cancelButton.addActionListener(this);			
		buttonsPanel.add(m_cancelButton);
		
		//add help button
		m_helpButton = new LWButton(strBundle.getString("HELP_BUTTON"));
		m_helpButton.addActionListener(this);
		m_helpButton.setLeftmost(true);
		m_helpButton.setRightmost(true);
		buttonsPanel.add(m_helpButton);
		
		Layout.AddComponent(buttonsPanel, this, gbl, gbc, 2, gbc.SOUTH,
								-1, -1, gbc.NONE, 1, 1.0, 0, new Insets(10,10,0,0));

		setSize(450, 200);
		WindowUtils.centerWindow( this, getParent() );

		// This call must come after m_cancelButton is assigned; if the button were still null, the
		// guard below would silently skip adding the Escape handling.
		addEscapeListener(this, this.m_cancelButton);
	}

	protected void addEscapeListener(BufferedDialog dialog, PushButton cancelButton)
	{
		// Escape pressed on the dialog goes to the Cancel button through ButtonKeyListener, so it
		// ends in the cancel branch of actionPerformed.
		if(dialog != null && cancelButton != null)
			dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, cancelButton));
	}
	
	public void refresh()
	{
	} // refresh()
	
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource()==m_okButton)
		{
			// Only length is tested, so text made of spaces counts as filled: " " passes, while an
			// empty field fails.
			if (m_envOracleService.getText().length() != 0 && m_envDbName.getText().length() != 0)
			{
				if (m_bShow) 
				{
					if (m_envOracleBase.getText().length() != 0)
					{
						added = true;
						done = true;
						setVisible(false);						
					}
					else
					{
						ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();
						Object arg[] = new String[1];
						arg[0] = m_databaseName;

						// The same message key is used whichever field is missing, with the
						// database name as its only argument.
						m_compManager.getMessageHandler().showMessage(MessageFormat.format(errBundle.getString("RACG1_ENV_NOT_SPECIFIED"),arg)); 
						done = false;
						added = false;
					}
				}
				else
				{
					// Without the ORACLE_BASE row, the two checked fields are enough to accept.
					done = true;
					added = true;
					setVisible(false);
				}
			}
			else
			{
				ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();
				Object arg[] = new String[1];
				arg[0] = m_databaseName;

				m_compManager.getMessageHandler().showMessage(MessageFormat.format(errBundle.getString("RACG1_ENV_NOT_SPECIFIED"),arg)); 
				done = false;
				added = false;
			}
		}
		else if (e.getSource()==m_cancelButton)
		{
			// Cancel leaves the fields as typed, so the getters still return that text; callers
			// should decide by added, not by the values.
			added = false;
			done = true;
			setVisible(false);
		}
		else if (e.getSource()==m_helpButton)
    		showHelp();
	}


	/*
	 * returns the value for oracle service entered
	 */
	public String getOracleService()
	{
	   // Returns the raw text, not trimmed.
	   return m_envOracleService.getText();
	}
	
		
	/*
	 * returns the value for db name entered
	 */
	public String getDbName()
	{
	   return m_envDbName.getText();
	}
	
	/*
	 * returns the oracle base entered
	 */
	public String getOracleBase()
	{
	   // Reads m_envOracleBase, which exists only when the dialog was built with bShow true.
	   return m_envOracleBase.getText();
	}
	
}
