/*
 * Backs a grid page that lists control file images and lets the user edit them in one of three
 * modes taken from the object: plain files, OSM without OMF, or OMF. onCreatePage builds the table
 * through createTable, which installs mode-specific edit controls and registers this page as their
 * listener; initializePage then hides columns and may append a blank row. Each text, item, key or
 * table-edit event writes the edit control's value into the grid data source at the current focus
 * cell, and text and item changes also mark the page modified. The m_needToFillDFExt flag links
 * addAnExtraImgAfter to the next name-field text change, which appends the extension once.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableFocusListener;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vto.vtog.VtogControlfileGenDataSource;
import oracle.sysman.vto.vtog.VtogControlfileGenPage;
import oracle.sysman.vtx.VtxChoiceInputHandler;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vtx.layout.SharedGBL;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class DBCAVtogControlfileGenPage extends VtogControlfileGenPage implements FocusListener, ItemListener, TextListener,
		ComponentListener, TwoDDataSourceListener, TableEditListener, KeyListener, GridRowSelectListener, TableFocusListener
{

	private LWTextField m_nameField; //  @jve:decl-index=0:visual-constraint="10,10"
	private LWTextField m_pathField; //  @jve:decl-index=0:visual-constraint="10,128"
	/**
	 * Set each time a blank row is appended and cleared by the first following text change in the
	 * name field, so the extension is added only once per new row.
	 */
	private boolean m_needToFillDFExt = false;
	/**
	 * Extension appended to a name typed into a freshly added row; its length also decides where
	 * the caret goes afterwards.
	 */
	private String m_dfExtension = ".ctl";
	/**
	 * Null when the one-argument constructor is used; initializePage then treats the host as
	 * non-OPS and may still add a blank row.
	 */
	private Host m_host;
	private LWLabel m_diskgroupLabel; //  @jve:decl-index=0:visual-constraint="10,128"
	/**
	 * Assigned only in OSM mode without OMF; otherwise it stays null, so itemStateChanged never
	 * matches it.
	 */
	private LWChoice m_diskgroupChoice = null;
	private LWLabel m_templateLabel; //  @jve:decl-index=0:visual-constraint="10,82"
	private LWChoice m_templateChoice = null;
	private LWLabel m_aliasLabel; //  @jve:decl-index=0:visual-constraint="10,161"
	private LWTextField m_aliasField; //  @jve:decl-index=0:visual-constraint="55,156"

	public DBCAVtogControlfileGenPage(VbogControlfile vboObj)
	{
		super(vboObj);

	}

	public DBCAVtogControlfileGenPage(VbogControlfile vboObj, Host host)
	{
		super(vboObj);
		m_host = host;
	}

	@Override
	protected void onCreatePage()
	{
		// Whatever the superclass laid out is removed on the next line, and the page is rebuilt as
		// a label above a scrollable table.
		super.onCreatePage();
		removeAll();
		SharedGBL sgbl = new SharedGBL();

		setLayout(sgbl);
		this.addComponentListener(this);

		// LWLabel for the LWTable
		String nlsLabel = m_msgBundle.getMessage("3088", false);
		_controlfileImagesLabel = new LWLabel(nlsLabel);
		SharedGBL.addComponent(this, _controlfileImagesLabel, 10, 2, 1, 0, -1, -1, new Insets(5, 0, 0, 0),
				0, 0, 1.0, 0.0, null);

		// LWTable for controlfile
		_imagesSpreadTable = createTable();
		// Ties the label to the grid so the label describes the table's grid component.
		_controlfileImagesLabel.setLabelFor(_imagesSpreadTable.getGrid());
		TableScrollBox sb = new TableScrollBox(_imagesSpreadTable, 0, 0);
		SharedGBL.addComponent(this, sb, 10, 1, 1, 0, -1, -1, new Insets(5, 0, 0, 0), 0, 15, 1.0, 1.0, null);
	}

	/**
	 * Builds a new DBCA data source on every call.
	 */
	protected VtogControlfileGenDataSource getDataSource()
	{
		return new DBCAVtogControlfileGenDataSource();
	}

	@Override
	protected SpreadTable createTable()
	{
		// Editors depend on the mode: file mode gets text fields for name (column 1) and path
		// (column 2). OSM without OMF gets choices for disk group (3) and template (4) and a text
		// field for alias (5). OMF mode keeps the superclass's handlers.
		SpreadTable table = super.createTable();
		table.addEditListener(this);
		table.addFocusListener((TableFocusListener) this);
		Grid grid = table.getGrid();

		VtxTextFieldInputHandler textFieldInputHandler = new VtxTextFieldInputHandler();

		if (!_obj.isOMFMode() && !_obj.isOSMMode())
		{
			// override grid's input handlers

			m_nameField = (LWTextField) textFieldInputHandler.getEditControl(grid, 1, 0);
			// when text changes, notify 'grid' so it recognizes the change from the edit control
			m_nameField.addFocusListener(this);
			// Only the name field gets a key listener, because typing into the last row's name is
			// what appends a new row.
			m_nameField.addKeyListener(this);
			m_nameField.addTextListener(this);
			grid.setColumnCellInputHandler(1, textFieldInputHandler);

			// A new handler is made for column 2, so the path field comes from a different handler
			// than the name field.
			textFieldInputHandler = new VtxTextFieldInputHandler();
			m_pathField = (LWTextField) textFieldInputHandler.getEditControl(grid, 2, 0);
			// when text changes, notify 'grid' so it recognizes the change from the edit control
			m_pathField.addFocusListener(this);
			m_pathField.addTextListener(this);
			grid.setColumnCellInputHandler(2, textFieldInputHandler);
		}
		else if (!_obj.isOMFMode() && _obj.isOSMMode())
		{	
				VtxChoiceInputHandler choiceInputHandler = new VtxChoiceInputHandler();
				// Disk group names come back with a leading "+", such as "+DATA".
				choiceInputHandler.setItems(getDiskgroups());
				grid.setColumnCellInputHandler(3, choiceInputHandler);
				m_diskgroupChoice = (LWChoice) choiceInputHandler.getEditControl(grid, 3, 0);
				m_diskgroupChoice.addItemListener(this);
				
				choiceInputHandler = new VtxChoiceInputHandler();
				// The first entry is always the default OSM template, followed by the templates
				// ASMUtils reports.
				choiceInputHandler.setItems(getTemplates());
				grid.setColumnCellInputHandler(4, choiceInputHandler);
				m_templateChoice = (LWChoice) choiceInputHandler.getEditControl(grid, 4, 0);
				m_templateChoice.addItemListener(this);
				
				textFieldInputHandler = new VtxTextFieldInputHandler();
				m_aliasField = (LWTextField) textFieldInputHandler.getEditControl(grid, 5, 0);
				m_aliasField.addFocusListener(this);
				m_aliasField.addTextListener(this);
				grid.setColumnCellInputHandler(5, textFieldInputHandler);

		}

		return table;

	}

	@Override
	protected void initializePage()
	{
		super.initializePage();

		// propagate the product's color scheme to the components of this page
		LAFUtils.setComponentTreeColorScheme(this);

		// hide index column
		_imagesSpreadTable.setColumnVisible(0, false);
		//hide the extra column in case of OMF and OSM mode

		boolean bAddNewImg = true;
		// No blank row is added when the last image already has an empty name. For example, a last
		// name of "  " trims to "", which avoids a second empty row.
		if (_images.size() > 0)
		{
			VbogControlfileImage lastImg = (VbogControlfileImage) _images.elementAt(_images.size() - 1);
			if (lastImg.name.trim().equals(""))
			{
				bAddNewImg = false;
			}
		}

		if (!_obj.isOMFMode() && !_obj.isOSMMode())
		{
			_imagesSpreadTable.setColumnVisible(3, false);
			_imagesSpreadTable.setColumnVisible(4, false);
			_imagesSpreadTable.setColumnVisible(5, false);

		}
		else if(!_obj.isOMFMode() && _obj.isOSMMode())
		{  
			// OSM mode never appends a blank row and hides the name and path columns, leaving disk
			// group, template and alias visible.
			bAddNewImg = false;
			// OSM mode
			_imagesSpreadTable.setColumnVisible(2, false);
			_imagesSpreadTable.setColumnVisible(1, false);
			if (_images.size() > 0)
			{
				for(int i=0; i < _images.size(); i++){
				VbogControlfileImage image = (VbogControlfileImage)  _images.get(i);
				// if the template is not specified then set it to the default
				if(image.template == null || image.template.trim().equals(""))
				{
					// An image with a null or blank template gets the default, so the template
					// choice always has a value to show.
					image.template = VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE;
				} 
				}
			}
		}

		if (bAddNewImg)
		{
			// On an OPS host no blank row is added; a null host counts as non-OPS.
			if (m_host == null || !m_host.isOPS())
			{
				addAnExtraImgAfter();
			}
		}
		
	}

	public void focusGained(FocusEvent event)
	{
	}

	public void focusLost(FocusEvent event)
	{
	}

	public void textValueChanged(TextEvent e)
	{
		if (e.getSource() == m_nameField)
		{
			if (m_needToFillDFExt)
			{
				Grid grid = _imagesSpreadTable.getGrid();
				Cell focusCell = grid.getFocusCell();
				int columnIndex = focusCell.column;
				int rowIndex = focusCell.row;
				// For example, typing "c" into a new row gives "c.ctl" with the caret at 1, just
				// before ".ctl", so further typing lands in front of the extension. A name already
				// ending in ".ctl" is left unchanged.
				if (!m_nameField.getText().endsWith(m_dfExtension))
				{
					m_nameField.setText(m_nameField.getText() + m_dfExtension);
				}
				int length = m_nameField.getText().length();
				m_nameField.setCaretPosition(length - (m_dfExtension.length()));
				// The value is pushed into the data source and the cell invalidated so the grid
				// shows the extended name at once.
				grid.getDataSource().setData(columnIndex, rowIndex, m_nameField.getText());
				((VtogControlfileGenDataSource) grid.getDataSource()).invalidateCell(columnIndex, rowIndex);
				m_needToFillDFExt = false;
			}
			else
			{
				// Outside show-SQL mode the name is committed later by cellEdited; in show-SQL
				// mode every keystroke is stored right away.
				if (getIsShowSQLMode())
				{
					lostFocusNameField();
				}
			}
		}
		else if (e.getSource() == m_pathField)
		{
			if (getIsShowSQLMode())
			{
				lostFocusPathField();
			}
		}
		else if ( e.getSource() == m_aliasField)
		{
			// Alias changes are stored on every keystroke, whatever the show-SQL mode.
			onAliasChanged();
		}
		// Reached for every text event, including ones from fields that are not matched above.
		setModified(true, true);
	}

	public void itemStateChanged(ItemEvent event)
	{
		// The chosen value is written to whichever cell has focus, which is expected to be the
		// disk group or template cell.
		if(event.getSource() == m_diskgroupChoice)
		{
			selectedDiskgroupChoice();
		}
		else if(event.getSource() == m_templateChoice)
		{
			selectedTemplateChoice();
		}
		setModified(true, true);
	}

	public void componentResized(ComponentEvent e)
	{
		// Refits the path column, passing 120, whenever the page is resized.
		resizeColumnToFitTable(_imagesSpreadTable, 2, 120);
	}

	public void componentMoved(ComponentEvent e)
	{
	}

	public void componentShown(ComponentEvent e)
	{
		setInitialFocus();
	}

	public void componentHidden(ComponentEvent e)
	{
	}

	public void columnsAdded(TwoDDataSourceEvent e)
	{
	}

	public void columnsRemoved(TwoDDataSourceEvent e)
	{
	}

	public void invalidateCells(TwoDDataSourceEvent e)
	{
	}

	public void invalidateColumns(TwoDDataSourceEvent e)
	{
	}

	public void invalidateRows(TwoDDataSourceEvent e)
	{
	}

	public void rowsAdded(TwoDDataSourceEvent e)
	{
	}

	public void rowsRemoved(TwoDDataSourceEvent e)
	{
	}

	public void cellEditing(TableEvent e)
	{
	}

	/**
	 * Commits the name or path when a cell edit ends. OSM columns are handled through
	 * itemStateChanged and onAliasChanged instead.
	 */
	public void cellEdited(TableEvent e)
	{
		int columnIndex = e.getColumn();

		if (columnIndex == 1)
		{
			lostFocusNameField();
		}
		else if (columnIndex == 2)
		{
			lostFocusPathField();
		}
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
		// Runs on every typed key in the name field; keyPressedNameField adds a row only when the
		// focus is on the last row.
		if (e.getComponent() == m_nameField)
		{
			keyPressedNameField();
		}
	}

	public void rowDeselected(GridEvent event)
	{
	}

	public void rowDeselecting(GridEvent event)
	{
	}

	public void rowSelected(GridEvent event)
	{
	}

	public void rowSelecting(GridEvent event)
	{
	}

	public void focusCellChanging(TableEvent e)
	{
	}

	public void focusCellChanged(TableEvent e)
	{
	}

	private void lostFocusNameField()
	{
		// keep this text value in the model's datasource
		Grid grid = _imagesSpreadTable.getGrid();
		// Uses the grid's focus cell rather than a fixed column, so it relies on that cell being
		// the one the name field edits.
		Cell focusCell = grid.getFocusCell();
		grid.getDataSource().setData(focusCell.column, focusCell.row, m_nameField.getText());
	}

	private void lostFocusPathField()
	{
		// keep this text value in the model's datasource
		Grid grid = _imagesSpreadTable.getGrid();
		Cell focusCell = grid.getFocusCell();
		grid.getDataSource().setData(focusCell.column, focusCell.row, m_pathField.getText());
	}

	private void keyPressedNameField()
	{
		Grid grid = _imagesSpreadTable.getGrid();
		int rowIndex = grid.getFocusCell().row;
		// For example, with 3 images and focus on row 2 a fourth row is added. That row becomes
		// the last one, so typing in it adds yet another.
		if (rowIndex == _images.size() - 1)
		{
			// typing in the last row adds a new empty row after it
			addAnExtraImgAfter();
		}
	}

	private void addAnExtraImgAfter()
	{
		// Arms the extension fill for the first text change in the new row.
		m_needToFillDFExt = true;

		Grid grid = _imagesSpreadTable.getGrid();

		VbogControlfileImagesList list = (VbogControlfileImagesList) _images;
		VbogControlfileImage extraImg = list.createAnImage();

		// prepare the property sheet
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		CommonAttributes commonAttrs = propSheet.getHost().getCommonAttributes();

		// The new image is marked "VALID" and gets a file path before it is registered.
		extraImg.status = "VALID";

		String defaultDir = null;
		// Any exception while reading the existing images leaves defaultDir null, so the datafile
		// folder from the common attributes is used instead.
		try {
			if( (_obj.getControlfileImages()).length > 0){
				defaultDir = (_obj.getControlfileImages())[0].filepath;
			}
		} catch (Exception e) {
			
		}
		
		// The first existing image's non-empty path wins; otherwise the datafile folder is used,
		// and if that is null the path stays as createAnImage left it.
		if( defaultDir != null && defaultDir.length() >0 ){
			extraImg.filepath = defaultDir;
		}else if (commonAttrs.getDatafileFolder() != null)
		{
			extraImg.filepath = commonAttrs.getDatafileFolder();
		}
		
		// add an image to the vbo and hook the two objects together
		try
		{
			// If the object rejects the image, the exception is only traced, and the image is
			// still added to the list and the table below.
			_obj.addControlfileImage(extraImg);
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.out("Exception: VtogControlfileGenDataSource.populate(): " + e.getMessage());
			e.printStackTrace();
		}

		_images.addImage(extraImg);
		// Adds one table row at index size()-1, which is the image just appended to the list.
		_ds.addRows((_images.size() - 1), 1);

		// now we have modified the table, make it dirty
		setModified(true, true);
	}
	
	private void selectedDiskgroupChoice()
	{
		// keep this text value in the model's datasource
		Grid grid = _imagesSpreadTable.getGrid();
		Cell focusCell = grid.getFocusCell();

		VbogControlfileImage image = (VbogControlfileImage) _images.imageAtIndex(focusCell.row);
		// Compared before the new value is stored. Changing the disk group reloads that group's
		// templates and resets the image template to the default.
		if(!image.diskgroup.equals(m_diskgroupChoice.getSelectedItem()))
		{
			// if the disk group changed then reset the template choice
			getTemplates(m_diskgroupChoice.getSelectedItem());
			image.template = VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE;
		}
		grid.getDataSource().setData(focusCell.column, focusCell.row, m_diskgroupChoice.getSelectedItem());
	}
	
	private void selectedTemplateChoice()
	{
		// keep this text value in the model's datasource
		Grid grid = _imagesSpreadTable.getGrid();
		Cell focusCell = grid.getFocusCell();
		grid.getDataSource().setData(focusCell.column, focusCell.row, m_templateChoice.getSelectedItem());
	}
	
	private void onAliasChanged()
	{
		// The data source receives the field text as typed.
		String alias = m_aliasField.getText().trim();
		if (alias == null)
		{
			alias = "";
		}
		// keep this text value in the model's datasource
		Grid grid = _imagesSpreadTable.getGrid();
		Cell focusCell = grid.getFocusCell();
		grid.getDataSource().setData(focusCell.column, focusCell.row, m_aliasField.getText());
	}	
	/**
	 * Each disk group name from ASMUtils is prefixed with "+"; an empty list yields an empty
	 * array.
	 */
	private String[] getDiskgroups()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		ASMUtils utils = ASMUtils.getASMUtils();
		List diskgroups = utils.getDiskgroups();
		String[] diskgroupList = new String[diskgroups.size()];
		   
		for (int i = 0; i < diskgroups.size(); i++)
		{
			diskgroupList[i] = "+" + ((DiskGroup)diskgroups.get(i)).getDiskGroupName();
		}
		return diskgroupList;
		
	}
	
	private String[] getTemplates()
			
	{
		
		List templates = new ArrayList();
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		ASMUtils utils = ASMUtils.getASMUtils();

		// Disk groups are loaded before the templates are read. The array is one longer than the
		// template list so that index 0 holds the default; for example, 2 templates give 3
		// entries.
		utils.loadDiskGroups();
		templates = utils.getTemplates();
		String[] templateList = new String[templates.size() +1];
		templateList[0] = VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE;
		for (int i = 0; i < templates.size(); i++)
		{
			templateList[i+1] = (String) templates.get(i);
		}
		return templateList;
	}

	/**
	 * Drops the first character of dg, turning "+DATA" into "DATA", before asking for that group's
	 * templates. It then refills the template choice with the default first.
	 */
	protected void getTemplates(String dg)
	{
		m_templateChoice.removeAll();
		
		List templates = new ArrayList();
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		ASMUtils utils = ASMUtils.getASMUtils();
		templates = utils.getTemplates(dg.substring(1));
		
		m_templateChoice.addItem(VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE);
		for (int i = 0; i < templates.size(); i++)
		{
			String template = "";
			template = (String)templates.get(i);
			m_templateChoice.addItem(template);
		}
	}
}
