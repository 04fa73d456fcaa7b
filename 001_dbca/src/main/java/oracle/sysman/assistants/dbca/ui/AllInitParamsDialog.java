/*
 * Shows initialization parameters in an editable spread table backed by an
 * AllInitParamsDataSource, with a description pane that can be hidden and a switch between basic
 * and advanced modes. The constructor calls createUI, which calls createSpreadTable; that method
 * creates m_dataSource, and createUI then reads it, so the table has to be built before anything
 * touches the data source. The dialog listens to its own buttons, to table row selection, to
 * column header clicks and to table resizes. Selecting a row looks up a description by lowercased
 * parameter name and shows it. Header clicks and mode switches change the data source and then
 * invalidate its rows.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.grid.TwoImagePainter;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.vtoi.VtoiIPHelpMapping;

public class AllInitParamsDialog extends BufferedDialogExt
		implements ActionListener, ComponentListener, TableRowSelectListener,HeaderItemInputHandler,TableResizeListener

{
	protected Host m_host;
	protected SpreadTableExt    m_initParamsTable;
	protected LWButtonExt       m_dismissButton;
	protected LWButtonExt       m_descButton;
	protected LWButtonExt       m_helpButton;
	protected LWButtonExt       m_AdvanceParamsButton;
	protected LWTextArea 		  m_descText;
	protected EwtComponent      m_descAreaPanel;

	protected static short PARAM_NAME_COL_WIDTH      = 130;
	protected static short PARAM_VALUE_COL_WIDTH     = 100;
	protected static short INCLUDED_COL_WIDTH        = 85;
	protected static short ISBASIC_COL_WIDTH         = 85;
	protected static short CATEGORY_COL_WIDTH        = 200;
	protected static short INSTANCE_NAME_COL_WIDTH   = 80;

	/**
	  * Stores description id's for various init-parameters.
	  */
	protected Hashtable m_initParamDescIDs;

    /**
	  * Used to retrieve descriptions from the MessageBundle.
	  */ 
	protected MessageBundle  m_descBundle;

	protected AllInitParamsDataSource m_dataSource = null;

	/**
	 * To create the dialog
	 * @param host
	 */
	public AllInitParamsDialog(Host host)
	{
        // The host must be a UIHost, or the cast throws ClassCastException; its top-level frame
        // becomes the owner, and the true flag makes the dialog modal, which main relies on.
        super(((UIHost)host).getTopLevelFrame(), true);
		createUI(host);
		// This has to run after createUI, because m_dismissButton only exists once createUI has
		// run; called earlier, the null check in addEscapeListener would skip it without any
		// error.
		addEscapeListener(this,m_dismissButton);
		MnemonicUtils.processMnemonic(this);
	}

	protected void addEscapeListener(BufferedDialog dialog, PushButton button)
	{

	    if (dialog != null && button != null)
	    {

		  // Maps the Escape key on the dialog to the given button, so in this dialog Escape acts
		  // like Dismiss.
		  dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
	    }
	}

	public void createUI(Host host)
	{
		m_host = host;
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		// The help provider comes from the host, and the topic set on the next line is what
		// showHelp opens when the Help button is pressed.
		this.setHelpProvider(((UIHost)m_host).getHelpProvider());
		this.setHelpTopic("all_init_params");
		this.setTitle(rbundle.getString("ALL_INIT_PARAMS_DLG_TITLE"));
		this.setLayout(new BorderLayout());

		//Create Table Panel and Table
		LWComponent initParamsTablePanel = new LWComponent();
		initParamsTablePanel.setLayout(new BorderLayout());
		m_initParamsTable = createSpreadTable();
		TableScrollBox tableSclBox  = new TableScrollBox(m_initParamsTable, 1, 1);

		initParamsTablePanel.add(tableSclBox, BorderLayout.CENTER);

		// set the color scheme
		LAFUtils.setComponentTreeColorScheme(tableSclBox);

		//Table Panel Buttons
		LWComponent initParamsTableButtonsPanel = new LWComponent();
         	initParamsTableButtonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

         	m_dismissButton = new LWButtonExt(rbundle.getString("DISMISS_BUTTON"));
         	m_dismissButton.setLeftmost(true);
		    m_dismissButton.addActionListener(this);
         	initParamsTableButtonsPanel.add(m_dismissButton);

         	m_descButton = new LWButtonExt(rbundle.getString("SHOW_DESCRIPTION_BUTTON"));
         	m_descButton.addActionListener(this);
         	initParamsTableButtonsPanel.add(m_descButton);

		    //Help button
		    m_helpButton = new LWButtonExt(rbundle.getString("HELP_BUTTON"));
		    m_helpButton.addActionListener(this);
		    m_helpButton.setRightmost(true);
		    initParamsTableButtonsPanel.add(m_helpButton);

        // Advance  Buttons
                LWComponent advanceButtonsPanel = new LWComponent();
                advanceButtonsPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

                 m_AdvanceParamsButton = new LWButtonExt(rbundle.getString("SHOW_ADVANCE_PARAMS_BUTTON"));
                 m_AdvanceParamsButton.setLeftmost(true);
		m_AdvanceParamsButton.setRightmost(true);
                 m_AdvanceParamsButton.addActionListener(this);
                 advanceButtonsPanel.add(m_AdvanceParamsButton);




		//Add buttons to table panel
		LWComponent buttonRowPanel = new LWComponent();
		buttonRowPanel.setLayout(new BorderLayout());
		// Dismiss, Description and Help sit on the right, and the advanced-mode toggle sits on its
		// own on the left of the same row.
		buttonRowPanel.add(initParamsTableButtonsPanel, BorderLayout.EAST);
        buttonRowPanel.add(advanceButtonsPanel,BorderLayout.WEST);
		initParamsTablePanel.add(buttonRowPanel, BorderLayout.SOUTH);


		//Create Description Area
		m_descAreaPanel = new EwtComponent();
		m_descAreaPanel.setLayout(new BorderLayout());
		m_descAreaPanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("DESCRIPTION_LABEL")));

		m_descText = new LWTextArea();
		m_descText.setTextWrapper(WordWrapper.getTextWrapper());
		m_descText.setEditable(false);
		ScrollBox descTextSclBox = new ScrollBox(m_descText, 2, 1);

		m_descAreaPanel.add(descTextSclBox, BorderLayout.CENTER);
		// The pane starts hidden to match the initial "show description" label on m_descButton;
		// actionPerformed flips the label and the visibility together.
		m_descAreaPanel.setVisible(false);


		//Create Splitter
		Splitter splitter = new Splitter(true);
		splitter.add(initParamsTablePanel);
		splitter.add(m_descAreaPanel);
		splitter.setSizeRatio(0.8);
		this.add(splitter, BorderLayout.CENTER);
		// The size is set before centering because centerWindow places the dialog using its
		// current size.
		setSize(550,650);
		WindowUtils.centerWindow(this, this.getParent());

		// Initialize the description lookup.
		m_initParamDescIDs = new Hashtable();
		m_descBundle = new MessageBundle("VtoiInitParam");
		
		// create hashtable for init-param name and descid mapping
		for (int i = 0; i < VtoiIPHelpMapping.init_params_name_mapping.length; i++){
			// Column 0 of each mapping row is a parameter name and column 1 is its description id.
			// Names are lowercased so that rowSelected can match without regard to case; when a
			// name appears twice, the later row overwrites the earlier one.
			m_initParamDescIDs.put(VtoiIPHelpMapping.init_params_name_mapping[i][0].toLowerCase(),
								   VtoiIPHelpMapping.init_params_name_mapping[i][1]);
		}

		// m_dataSource was set by createSpreadTable. ISBASIC starts hidden to match the initial
		// "show advanced" label; the advanced toggle in actionPerformed shows and hides it again.
		m_initParamsTable.setColumnVisible(m_dataSource.ISBASIC, false);
	}

	/**
	 * Get the Init Param DataSource
	 * @return init param data source
	 */

	protected AllInitParamsDataSource getInitParamsDataSource()
	{
		// Returns a new data source on each call, and createSpreadTable stores it in m_dataSource.
		// It is protected, so a subclass can supply a different source.
		return new AllInitParamsDataSource(m_host,null);

	}

	/**
	 * Create a SpreadTableExt containing the Init Parameters.
	 * @return  Table
	 */

	protected SpreadTableExt createSpreadTable()
	{
		//create a spreadTable using the InitParamsDataSource
		m_dataSource		= getInitParamsDataSource();
		// The first sort key is 5 for OPS hosts and 0 otherwise. These are the same index values
		// that mouseClicked passes to sort.
		m_dataSource.sort(m_host.isOPS()? 5 : 0);
		// The one data source serves as both of the first two constructor arguments.
		final SpreadTableExt table = new SpreadTableExt(m_dataSource,m_dataSource,null);
		Layout.setGenericSpreadTableProperties(table);

		//Set preferred column widths
		if (m_host.isOPS())
			table.setColumnWidth(m_dataSource.INSTANCE, INSTANCE_NAME_COL_WIDTH);
		table.setColumnWidth(m_dataSource.PARAM_NAME, PARAM_NAME_COL_WIDTH);
		table.setColumnWidth(m_dataSource.PARAM_VALUE, PARAM_VALUE_COL_WIDTH);
		table.setColumnWidth(m_dataSource.INCLUDED, INCLUDED_COL_WIDTH);
		table.setColumnWidth(m_dataSource.ISBASIC, ISBASIC_COL_WIDTH);
		table.setColumnWidth(m_dataSource.CATEGORY, CATEGORY_COL_WIDTH);
		final Grid grid = table.getGrid();
		// Only PARAM_VALUE gets a text editor. INCLUDED and ISBASIC get boolean input handlers,
		// and the remaining columns get no input handler here.
		grid.setColumnCellInputHandler(m_dataSource.PARAM_VALUE,
                TextFieldInputHandler.createTextFieldInputHandler().getCellInputHandler());

		grid.setColumnCellInputHandler(AllInitParamsDataSource.INCLUDED,BooleanInputHandler.getCellInputHandler());
		grid.setColumnCellInputHandler(AllInitParamsDataSource.ISBASIC,BooleanInputHandler.getCellInputHandler());


//		Assign the Header Painters for Included & Basic column
		Image yesGif = ImageUtils.getImageResource(this.getClass(),
				"/oracle/sysman/assistants/util/images/yes.gif");
		// A TwoImagePainter built from yes.gif and null draws the yes image for one state of the
		// boolean and nothing for the other.
		grid.setColumnPainter(AllInitParamsDataSource.INCLUDED,
						new FixedAlignmentPainter(new TwoImagePainter(yesGif, null)));
		grid.setColumnPainter(AllInitParamsDataSource.ISBASIC,
						new FixedAlignmentPainter(new TwoImagePainter(yesGif, null)));


		// set a custom list selection object on the grid because we want re-selection events
		grid.setGridSelection(new AllInitParamsListSelection(m_dataSource));

		// The dialog listens to the table itself, so componentResized, rowSelected and
		// columnResized all receive events from this table.
		table.addComponentListener(this);
		table.addRowSelectListener(this);
		table.addResizeListener(this);

		Header colHeader;
		colHeader = table.getColumnHeader();
		// Registering as the header item handler routes header clicks to mouseClicked, which does
		// the sorting.
		colHeader.setItemInputHandler(this);;

		return table;
	}

	public void refresh()
	{
		Grid grid = m_initParamsTable.getGrid();
		AllInitParamsDataSource ds= (AllInitParamsDataSource) grid.getDataSource();
		// Invalidates columns of the grid's data source starting at PARAM_VALUE, with a count
		// argument of 3.
		ds.invalidateColumns(m_dataSource.PARAM_VALUE, 3);
	}

	public void actionPerformed(ActionEvent event)
	{
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		if (event.getSource() == m_dismissButton)
		{
			// Hides the dialog instead of disposing it, so the same instance can be shown again.
			this.setVisible(false);
		}
		else if (event.getSource() == m_AdvanceParamsButton)
                {
                	Trace.out("Listing the advance parameters, please wait...");
                        synchronized (this) {
                            // The button label, the data source mode and the visibility of the
                            // ISBASIC column change together, so they stay in step. For example,
                            // in basic mode a click sets the label to "hide advanced", switches
                            // off basic mode and shows ISBASIC.
                            if(!m_dataSource.isModeBasic()){

                                 m_AdvanceParamsButton.setLabel(rbundle.getString("SHOW_ADVANCE_PARAMS_BUTTON"));
                                 m_dataSource.setModeBasic(true);
                                 m_initParamsTable.setColumnVisible(m_dataSource.ISBASIC, false);
                           }
                        else
                        {
                           m_AdvanceParamsButton.setLabel(rbundle.getString("HIDE_ADVANCE_PARAMS_BUTTON"));
                           m_dataSource.setModeBasic(false);
                           m_initParamsTable.setColumnVisible(m_dataSource.ISBASIC, true);

                        }
                        // Rows are invalidated after every mode change so that the grid reads the
                        // rows again under the new mode.
                        m_dataSource.invalidateRows();
                      }

                }
                else if (event.getSource() == m_descButton) {

                  synchronized (this) {

                    // The visibility of the pane is the only state here, and the button label is
                    // derived from it on each click.
                    if (m_descAreaPanel.isVisible()) {
                         m_descButton.setLabel(rbundle.getString("SHOW_DESCRIPTION_BUTTON"));
                         m_descAreaPanel.setVisible(false);
                     }
                     else
                     {
                       m_descButton.setLabel(rbundle.getString("HIDE_DESCRIPTION_BUTTON"));
                        m_descAreaPanel.setVisible(true);
                      }

                  }


                }
               else if ( event.getSource() == m_helpButton ){
                                 showHelp();
                }
		
	}

	/**
	 * Update the Grid when a parent SpreadTableExt is resized.
	 * @param e
	 */

	public void componentResized (ComponentEvent e)
	{
		// The dialog registers as a component listener only on the table, but the source is still
		// checked before the columns are resized.
		if ( e.getComponent() == m_initParamsTable)
		{
			// Lays out the table columns again around the parameter name width each time the table
			// is resized.
			Layout.resizeSpreadTable(m_initParamsTable, PARAM_NAME_COL_WIDTH);
		}
	}

        public void componentMoved   (ComponentEvent e) {}

	public void componentShown   (ComponentEvent e) {}

	public void componentHidden  (ComponentEvent e) {}

	public void rowDeselected (TableEvent e) {}

	public void rowDeselecting (TableEvent e) {}

	public void rowSelected (TableEvent e)
	{
		short rowIndex = (short) e.getRow();
		// Reads the name from m_dataSource by the selected row index. The name is then lowercased
		// to match the keys built in createUI.
		String paramName = (String)m_dataSource.getData(m_dataSource.PARAM_NAME,rowIndex);

		// Hashtable is used to obtain desc id and description is retrieved from MessageBundle.
		String descID = (String)m_initParamDescIDs.get(paramName.toLowerCase());
		// A name with no mapping clears the description text, so text from an earlier row does not
		// stay on screen. A mapped name, such as "DB_BLOCK_SIZE" looked up as "db_block_size",
		// shows the message for its id from m_descBundle.
		if (descID == null)
			m_descText.setText("");
		else
			m_descText.setText( m_descBundle.getMessage(descID,false));
	}

	public void rowSelecting (TableEvent e)	{}

     public void mouseClicked (MouseEvent e, Header header, int itemIndex)
     {
        int index = itemIndex;
        // For OPS hosts, header items are shifted down by one and item 0 maps to 5. For example,
        // clicking item 3 sorts by 2 and clicking item 0 sorts by 5. For other hosts the item
        // index is passed through unchanged.
        if (m_host.isOPS()) {
                  index = itemIndex-1;
                  if(index == -1) index = 5;
        }

        Grid grid;
                // Rows are invalidated only when sort returns true.
                if ( m_dataSource.sort(index))
                {

                      grid = m_initParamsTable.getGrid();
                      AllInitParamsDataSource ds= (AllInitParamsDataSource) grid.getDataSource();
                      ds.invalidateRows();
                }
	}


	public void mousePressed  (MouseEvent e, Header header, int itemIndex) {}

      public void mouseDragged  (MouseEvent e, Header header, int itemIndex) {}

      public void mouseReleased (MouseEvent e, Header header, int itemIndex) {}

      public void mouseEntered  (MouseEvent e, Header header, int itemIndex) {}

      public void mouseExited   (MouseEvent e, Header header, int itemIndex) {}

      public void mouseMoved    (MouseEvent e, Header header, int itemIndex) {}

	public void columnResizing (TableEvent e) {}
	public void columnResized  (TableEvent e)
	{
	    // A column resized by the user triggers the same column layout as a component resize.
	    Layout.resizeSpreadTable(m_initParamsTable, PARAM_NAME_COL_WIDTH);
	}
	public void rowResizing    (TableEvent e) {}
	public void rowResized     (TableEvent e) {}


    /**
     * for th modal dialog
     */
    public static void main(String args[]){

        // Builds an InteractiveHost from the command-line arguments and a fixed home path. Because
        // the dialog is modal, show() blocks, so setTitle and the "Exiting" message run only after
        // the dialog is hidden.
        CommandLineArguments cmdArgs = new CommandLineArguments(args);
        Host host= new InteractiveHost( "e:\\oracle920rel12", cmdArgs );

        AllInitParamsDialog  m_allInitParamsDialog= new AllInitParamsDialog(host);
        System.out.println("Dialog is formed, displaying......");

       m_allInitParamsDialog.show();
       m_allInitParamsDialog.setTitle("TestDialog......");

       System.out.println("Exiting......");
    }

}
