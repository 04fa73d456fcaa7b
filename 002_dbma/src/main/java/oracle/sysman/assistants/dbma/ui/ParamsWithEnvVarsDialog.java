package oracle.sysman.assistants.dbma.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullGridSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.PasswordConfiguration;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

public class ParamsWithEnvVarsDialog extends BufferedDialogExt implements ActionListener, ComponentListener, HeaderItemInputHandler, TableResizeListener, Runnable
{

	/**
   * Component manager
   */
	protected CompManager m_compMgr;
	
	/**
   * The Spread Table
   */
	protected SpreadTable	m_envVarSubstituteTable;
	
  /**
   * OK button
   */
  protected LWButton m_okButton;

  /**
   * Cancel button
   */
  protected LWButton m_cancelButton;
  
  /**
   * Help button
   */
  protected LWButton m_helpButton;

  
  /**
   * This is the initial parameter name column width in the spread table.
   */
  protected static short INIT_PARAMETER_COL_WIDTH = 150;

  /**
   * This is the Environment Variable column width in the spread table.
   */
  protected static short ENV_VARIABLE_COL_WIDTH = 190;
  
  /**
   * This is the Value column width in the spread table.
   */
  protected static short ENV_VARIABLE_VALUE_COL_WIDTH = 170;

  
  
  protected PasswordConfiguration m_passConfig;
  private Vector m_paramsWithVars;
  private boolean m_bCanceled;
  private Vector m_nullValues;
	
	/**
   * Set when there's an error during processing. The dialog should not go away
   * in that case but remain.
   */
  private boolean m_bError = false;

	/**
   * The method constructs the dialog for substituting parameters that use
   * environment variables
   *
   * @param host - step context, used as the component manager
   * @param fr - parent frame
   * @param helpProvider - help provider
   * @param helpID - help topic
   * @param paramsWithVars - parameters whose values contain environment variables
   *
   * @exception SQLFatalErrorException
   * @exception InterruptedException
   */
	public ParamsWithEnvVarsDialog(StepContext host, Frame fr, HelpProvider helpProvider, String helpID, Vector paramsWithVars) throws
	 SQLFatalErrorException, InterruptedException
	{
		super(fr, true);
		m_paramsWithVars = paramsWithVars;
		 
		setHelpProvider(helpProvider);
    setHelpTopic(helpID);
    createUI(host);
    // Must run after createUI, because m_cancelButton is created there. Before that call it is
    // null, and addEscapeListener then silently adds nothing.
    addEscapeListener(this, m_cancelButton);
    // Processed after all buttons exist, so their labels' mnemonics are registered.
    MnemonicUtils.processMnemonic(this);
    // Default is canceled. It stays true when the dialog is closed by Cancel or Escape, and only
    // the OK path clears it.
    m_bCanceled = true;
    
	}
	
  /**
   * Adds an Escape key event listener to a bufferedDialog that will click on
   * the specified button.
   */
  protected void addEscapeListener(BufferedDialog dialog, PushButton _button)
  {
    // Does nothing when either argument is null.
    if (dialog != null && _button != null)
      dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, _button));

  }	
  
	/**
	 * The method constructs the UI of the environment variable substitution dialog
	 *
	 * @param host - step context, used as the component manager
	 *
	 * @exception SQLFatalErrorException
	 * @exception InterruptedException
	 */
	public void createUI(StepContext host) throws SQLFatalErrorException,InterruptedException
	{
    // The step context must also be a CompManager, or this cast throws ClassCastException. The
    // database and message handler used on OK come from it.
    m_compMgr = (CompManager) host;
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("ENV_VAR_SUBSTN_DLG_TITLE"));
		GridBagLayout  gbl  = new GridBagLayout();
		GridBagConstraints  gbc  = new GridBagConstraints();

		this.setLayout(new BorderLayout());
		LWComponent substParamsWithEnvVariablesPanel = new LWComponent();
				
		substParamsWithEnvVariablesPanel.setLayout(gbl);		
		
		
		EwtComponent 	notePanel = new EwtComponent();
		notePanel.setLayout(new BorderLayout(10, 10));
		
		
		ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
    		rbundle.getString("ENV_VAR_SUBSTN_DLG_DESC"));
		notePanel.add(pageDesc, BorderLayout.NORTH);
		
		
    Image infoGif = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/util/images/info.gif");	    
    ImageCanvas imageCanvas = new ImageCanvas(infoGif);
    notePanel.add(imageCanvas, BorderLayout.WEST);
		
		
		
    ConstrainedMultiLineLabel pageDescNote = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
    		rbundle.getString("ENV_VAR_SUBSTN_DLG_NOTE"));
     
		notePanel.add(pageDescNote, BorderLayout.CENTER);

		
		
		
		Layout.AddComponent(notePanel, substParamsWithEnvVariablesPanel, gbl, gbc,
    		2, GridBagConstraints.NORTHWEST, -1,
        -1, GridBagConstraints.NONE, 1, 0.00, 0.00,
         new Insets(10, 10, 0, 10));

		
      

 
		// The table reads m_paramsWithVars, so that field must be assigned before createUI runs,
		// as the constructor does.
		m_envVarSubstituteTable = createSpreadTable();
				
		TableScrollBox tableSclBox = new TableScrollBox(m_envVarSubstituteTable, 
        0,
        0);

     
    Layout.AddComponent(tableSclBox, substParamsWithEnvVariablesPanel, gbl, gbc,
        1, GridBagConstraints.WEST, -1,
        -1, GridBagConstraints.NONE, 1, 1.00, 1.00,
        new Insets(10, 10, 0, 10));    
    
    
    LWComponent substParamsWithEnvVarButtonsPanel = new LWComponent();
        
    substParamsWithEnvVarButtonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    m_okButton = new LWButton(rbundle.getString("OK"));
    m_okButton.setLeftmost(true);
    m_okButton.addActionListener(this);
    substParamsWithEnvVarButtonsPanel.add(m_okButton);
    
    m_cancelButton = new LWButton(rbundle.getString("CANCEL"));
    m_cancelButton.setRightmost(true);
    m_cancelButton.addActionListener(this);
    substParamsWithEnvVarButtonsPanel.add(m_cancelButton);
    
    m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
    m_helpButton.addActionListener(this);
    m_helpButton.setLeftmost(true);
    m_helpButton.setRightmost(true);
    substParamsWithEnvVarButtonsPanel.add(m_helpButton);    
      
    
    
    Layout.AddComponent(substParamsWithEnvVarButtonsPanel, substParamsWithEnvVariablesPanel, gbl, gbc,
        2, GridBagConstraints.NORTH, -1,
        -1, GridBagConstraints.NONE, 1, 0.00, 1.00,
        new Insets(10, 10, 0, 10));
    
    
    
    add(substParamsWithEnvVariablesPanel, BorderLayout.CENTER);
    
		
    		
      // Fixed 600x400 size, centered over the parent frame.
      setSize(600, 400);
      WindowUtils.centerWindow(this, getParent());
	}
	
	private SpreadTable createSpreadTable()  throws SQLFatalErrorException,InterruptedException
	{
    ParamsWithEnvVarsDataSource dataSource = new ParamsWithEnvVarsDataSource(m_paramsWithVars);
		// The same data source object is passed for both of the first two SpreadTable constructor
		// arguments.
		SpreadTable table = new SpreadTable(dataSource, dataSource, null);
  
    // initialise with default properties
    Layout.setGenericSpreadTableProperties(table);
    
    // adjust column widths
    table.setColumnWidth(ParamsWithEnvVarsDataSource.INIT_PARAMETER, INIT_PARAMETER_COL_WIDTH);
    table.setColumnWidth(ParamsWithEnvVarsDataSource.ENV_VARIABLE, ENV_VARIABLE_COL_WIDTH);
    table.setColumnWidth(ParamsWithEnvVarsDataSource.VALUE, ENV_VARIABLE_VALUE_COL_WIDTH);
		
		  
    Grid grid = table.getGrid();    
    grid.setColumnCellInputHandler(ParamsWithEnvVarsDataSource.VALUE, TextFieldInputHandler.createTextFieldInputHandler());
    // Cell selection is turned off; the VALUE column is still edited through its text field input
    // handler.
    grid.setGridSelection(NullGridSelection.getGridSelection());

    // Both listeners re-fit the columns through Layout.resizeSpreadTable whenever the table or a
    // column is resized.
    table.addComponentListener(this);
    table.addResizeListener(this);
    Header colHeader = table.getColumnHeader();

    // Registers this dialog for column header input, but every header mouse handler below is
    // empty.
    colHeader.setItemInputHandler(this);      
	
		return table;
	}
	
	 public void refresh () {
	 	Grid grid=m_envVarSubstituteTable.getGrid();
    ParamsWithEnvVarsDataSource dataSource=(ParamsWithEnvVarsDataSource)grid.getDataSource();
    // Passes the environment variable column index together with a count of 2 to
    // invalidateColumns.
    dataSource.invalidateColumns(ParamsWithEnvVarsDataSource.ENV_VARIABLE, 2);
  }

	
	/**
	 * Runs on the thread started by the OK handler. The buttons are disabled and the wait cursor
	 * shown for the whole loop, and both are restored at the end.
	 */
	public void run()
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		m_cancelButton.setEnabled(false);
    m_okButton.setEnabled(false);
    m_helpButton.setEnabled(false);

		// Pass every entered value to the backend; parameters left empty are collected
    Grid grid=m_envVarSubstituteTable.getGrid();
    ParamsWithEnvVarsDataSource dataSource=(ParamsWithEnvVarsDataSource) grid.getDataSource();
    // A fresh vector for each press, so names collected by an earlier OK press are never carried
    // over.
    m_nullValues = new Vector();
    m_nullValues.removeAllElements();
  
    m_bError = false;
    for (int i = 0; i < dataSource.getRowCount() ; i++)
    {
  		String paramName = dataSource.getParamName(i);
  		dataSource.getParamValue(paramName);
  		// VALUE is the editable column, the only one given a text field input
  		// handler in createSpreadTable.
  		String newParamValue = (String)dataSource.getData(ParamsWithEnvVarsDataSource.VALUE, i);
  		
  		// Both null and "" count as not entered. For example, with three rows where only the
  		// second is filled, one update is sent and two names are collected.
  		if(newParamValue!=null && newParamValue.length() > 0)
  		{
  			// Each update is built from the row's parameter name and the entered text, with the
  			// fixed arguments 1 and 1.
  			UpdateParameter updateParam = new UpdateParameter(paramName, newParamValue, 1, 1);
	    	m_compMgr.getDatabase().setUpdateParameter(updateParam);
  		}
  		else
  		{
  			m_nullValues.addElement(paramName);
  		}
    }
    
       
    m_cancelButton.setEnabled(true);
    m_okButton.setEnabled(true);    
    m_helpButton.setEnabled(true);
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
    }
 
  /**
   * Cancel only hides the dialog and leaves m_bCanceled true. OK processes the entered values on a
   * worker thread and waits for it. Help shows the topic set in the constructor.
   */
  public void actionPerformed(ActionEvent ae)
  {
  	
		if (ae.getSource() == m_cancelButton)
    {
      setVisible(false);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    else if (ae.getSource() == m_okButton)
    {
    	// The worker thread disables the buttons, sends every non-empty VALUE cell to the database
    	// as an update parameter and collects the names of empty rows in m_nullValues. Because
    	// join() follows, the event thread blocks until it finishes, so m_nullValues is always
    	// filled before it is read below.
    	final Thread processingThread = new Thread(this);        
      processingThread.start();
      // Cleared as soon as OK starts processing; it is set back to true only when the user answers
      // the empty-values prompt with 5.
      m_bCanceled = false;
      // Wait for the processing thread ends
      try
      {
        // An interrupt here is swallowed, and the code below then reads m_nullValues without
        // waiting any further for the worker.
        processingThread.join();
      } 
      catch (InterruptedException ie)
      {
        // ignore
      }
            
    	// Non-empty values were already sent to the database by run(); this branch decides only
    	// what happens to the parameters left empty.
    	if(m_nullValues.size() > 0)
	    {
      	ResourceBundle rbundle = UIResource.getUIResource().getResource();
      	StringBuffer msg = new StringBuffer(rbundle.getString("CONF_OBS_INIT_PARAMS") + "\n");
      
      	for(int i=0; i<m_nullValues.size(); i++)
      	{
      		msg.append(m_nullValues.elementAt(i) + "\n");
      	}
      		      
        int ret =
          m_compMgr.getMessageHandler().showMessage(msg.toString(), 
            1,
            3,
           	5 );

        // A result of 5 keeps the dialog open through m_bError and marks it canceled, leaving the
        // empty parameters untouched so the user can fill them in. Any other answer marks every
        // empty parameter obsolete.
        if (ret == 5) 
        {
        	m_bError = true;
        	m_bCanceled = true;
        }      
        else
        {
        	// Obsolete the parameters so that they are not set in init.ora and spfile
    			for(int i=0; i<m_nullValues.size(); i++)
      	  {
      		  m_compMgr.getDatabase().setObsoleteParameter((String)m_nullValues.elementAt(i));
      	  }
        }      	
	    }
      
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // m_bError is reset to false at the start of each run(), so a second OK press is judged only
      // on its own outcome.
      if (!m_bError)
         	setVisible(false);
    	
    }
    else if (ae.getSource() == m_helpButton)
    {
      showHelp();
    }
  }

	
	/**
	 * True unless OK finished without the user choosing 5 at the empty-values prompt.
	 */
	public boolean isCanceled(){
		return m_bCanceled;
	}
	
	/////////////////////////////////////////////////////////////
  // Event handling
	/////////////////////////////////////////////////////////////
  /**
   * Handles resizeing events
   *
   * @param e ComponentEvent
   */
  public void componentResized(ComponentEvent e)
  {
    // Only resizes of the table itself are handled; other components that report to this listener
    // are ignored.
    if (e.getComponent() == m_envVarSubstituteTable)
      Layout.resizeSpreadTable(m_envVarSubstituteTable, INIT_PARAMETER_COL_WIDTH);
  }

  /**
   * Unused required interface method
   *
   * @param e ComponentEvent
   */
  public void componentMoved(ComponentEvent e)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e ComponentEvent
   */
  public void componentShown(ComponentEvent e)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e ComponentEvent
   */
  public void componentHidden(ComponentEvent e)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e MouseEvent
   * @param header Header
   * @param itemIndex int
   */
  public void mouseClicked(MouseEvent e, Header header, int itemIndex)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e MouseEvent
   * @param header Header
   * @param itemIndex int
   */
  public void mousePressed(MouseEvent e, Header header, int itemIndex)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e MouseEvent
   * @param header Header
   * @param itemIndex int
   */
  public void mouseDragged(MouseEvent e, Header header, int itemIndex)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e MouseEvent
   * @param header Header
   * @param itemIndex int
   */
  public void mouseReleased(MouseEvent e, Header header, int itemIndex)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e MouseEvent
   * @param header Header
   * @param itemIndex int
   */
  public void mouseEntered(MouseEvent e, Header header, int itemIndex)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e MouseEvent
   * @param header Header
   * @param itemIndex int
   */
  public void mouseExited(MouseEvent e, Header header, int itemIndex)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e MouseEvent
   * @param header Header
   * @param itemIndex int
   */
  public void mouseMoved(MouseEvent e, Header header, int itemIndex)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e TableEvent
   */
  public void columnResizing(TableEvent e)
  {
  }

  /**
   * Called when the column is resized
   *
   * @param e TableEvent
   */
  public void columnResized(TableEvent e)
  {
  	// Re-fits the table after a user drags a column edge, using the same initial parameter width
  	// as componentResized.
  	Layout.resizeSpreadTable(m_envVarSubstituteTable, INIT_PARAMETER_COL_WIDTH);
  }

  /**
   * Unused required interface method
   *
   * @param e TableEvent
   */
  public void rowResizing(TableEvent e)
  {
  }

  /**
   * Unused required interface method
   *
   * @param e TableEvent
   */
  public void rowResized(TableEvent e)
  {
  }
  
	
}
