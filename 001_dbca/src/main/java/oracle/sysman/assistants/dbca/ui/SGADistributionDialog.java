/*
 * A read-only modal dialog that shows the SGA and PGA sizes and their total, one labelled row each
 * with a unit label, followed by a separator line and a Close button. All values are computed once
 * in onCreate from the MemParams passed to the constructor. In automatic mode the SGA and PGA
 * fields show the "automatic" text, and the total is the memory target given by the caller. Close
 * disposes the dialog.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.LinePainter;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Class for SGA Distribution Dialog.
 *
 */
public class SGADistributionDialog extends BufferedDialogExt implements ActionListener
{

    /* Variable for the message bundle instance */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog"); 
    
    /**
     * Created in onCreate; the constructor then attaches the Escape-key listener to it.
     */
    private LWButtonExt m_closeButton;

    /**
     * Constructor of SGA Distribution Dialog.
     * @param parent Frame
     * @param params MemParams instance
     * @param bAuto boolean value 
     * @param memTarget int value
     */
    public SGADistributionDialog(Frame parent, MemParams params, boolean bAuto, 
    		int memTarget)
    {
    	// Modal, so showDialog blocks until the dialog is closed.
    	super(parent, true);
    	// Size is fixed before layout and centering so that centering uses these dimensions.
    	this.setSize(350,200);
    	onCreate(params, bAuto, memTarget);
    	WindowUtils.centerWindow(this, parent);
    	
        /* Esc key for Close button*/
        addEscapeListener(this, m_closeButton);
        MnemonicUtils.processMnemonic(this);
    }

    /**
     * addEscapeListener Escape key for the defined button.
     * @param dialog BufferedDialog instance
     * @param button PushButton instance
     */
    protected void addEscapeListener(BufferedDialog dialog, PushButton button)
    {
        // Null guard: no listener is added without both a dialog and a button.
        if (dialog != null && button != null)
            dialog.addKeyListener(
                    new ButtonKeyListener(KeyEvent.VK_ESCAPE,button));
    }
    
    /**
     * onCreate method.
     * @param params MemParams instance
     * @param bAuto boolean value
     * @param memTarget int value
     */
    private void onCreate(MemParams params, boolean bAuto, int memTarget)
    {
    	ResourceBundle rbundle = UIResource.getUIResource().getResource();
    	
    	GridBagLayout gbl = new GridBagLayout();
	    GridBagConstraints gbc = new GridBagConstraints();
	    this.setLayout(gbl);
	    this.setTitle(rbundle.getString("SGA_DIST_DLG_TITLE"));
	  
	    // Both default to 0, so a value of -1 in MemParams, which is taken as unset, is displayed
	    // as 0.
	    long sga = 0L;
	    long pga = 0L;	    
	    // create SGA=[size] MB label and text edit
	    
    	LWLabel sgaLabel = new LWLabel(rbundle.getString("SGA"));
    	Layout.AddComponent(sgaLabel, this, gbl, gbc,
    			GridBagConstraints.NONE, GridBagConstraints.WEST,
				-1, -1, 1, 1, 0.0, 0.0,
				new Insets(10, 10, 0, 0));
		// Integer division by 1048576 (1024*1024) turns bytes into whole megabytes, e.g. 536870912
		// becomes 512, and any remainder is dropped.
		if(params.sga != -1)
				sga=params.sga/1048576L;
		LWTextField sgaText = new LWTextField(Long.toString(sga),2);
		// In automatic mode the computed number is overwritten by the localized "automatic" text.
		if(bAuto)
			sgaText.setText(rbundle.getString("AUTOMATIC"));
		// Display only; the dialog never reads the fields back.
		sgaText.setEditable(false);
		sgaText.setColumns(9);
		sgaLabel.setLabelFor(sgaText);
		Layout.AddComponent(sgaText, this, gbl, gbc,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
				-1, -1, 1, 1, 0.0, 0.0,
				new Insets(10, 10, 0, 0));
			
		// The same bundle message is reused as the unit label on every row.
		LWLabel sgaUnit = new LWLabel(m_msgBundle.getMessage("3004", false));
		Layout.AddComponent(sgaUnit, this, gbl, gbc,
				GridBagConstraints.NONE, GridBagConstraints.WEST,
				-1, -1, 0, 1, 1.0, 0.0,
				new Insets(10, 10, 0, 0));

  	    // create PGA=[size] MB label and text edit
		
		LWLabel pgaLabel = new LWLabel(rbundle.getString("PGA"));
		Layout.AddComponent(pgaLabel, this, gbl, gbc,
    			GridBagConstraints.NONE, GridBagConstraints.WEST,
				-1, -1, 1, 1, 0.0, 0.0,
				new Insets(10, 10, 0, 0));
		
		// Same conversion as for SGA: -1 stays 0, otherwise bytes become whole megabytes.
		if(params.pga != -1)
			pga=params.pga/1048576L;
		LWTextField pgaText = new LWTextField(Long.toString(pga),2);
		
		if(bAuto)
			pgaText.setText(rbundle.getString("AUTOMATIC"));
		pgaText.setEditable(false);
		pgaText.setColumns(9);
		pgaLabel.setLabelFor(pgaText);
		Layout.AddComponent(pgaText, this, gbl, gbc,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
				-1, -1, 1, 1, 0.0, 0.0,
				new Insets(10, 10, 0, 0));
			
			
		LWLabel pgaUnit = new LWLabel(m_msgBundle.getMessage("3004", false));
		Layout.AddComponent(pgaUnit, this, gbl, gbc,
				GridBagConstraints.NONE, GridBagConstraints.WEST,
				-1, -1, 0, 1, 1.0, 0.0,
				new Insets(10, 10, 0, 0));

  		// Create horizontal line
		
		EwtComponent line = new EwtComponent();
		// Separates the two component rows from the total below.
		line.setFill(new LinePainter(true, true));      	
		Layout.AddComponent(line, this, gbl, gbc,
		        GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
				-1, -1, 0, 1, 1.0, 0.0,
				new Insets(10, 10, 0, 10));
  	    
		// create total memory label and size
		
		LWLabel totalMemoryLabel = new LWLabel(rbundle.getString("TOTAL_MEM"));
		Layout.AddComponent(totalMemoryLabel, this, gbl, gbc,
    			GridBagConstraints.NONE, GridBagConstraints.WEST,
				-1, -1, 1, 1, 0.0, 0.0,
				new Insets(10, 10, 0, 0));
		
		long totalMemory = 0L;
		
		// Automatic mode shows memTarget as passed. Otherwise the total is the sum of the
		// converted values, e.g. 512 + 128 = 640.
		if(bAuto)
			totalMemory = memTarget;
		else
			totalMemory = (sga + pga);
		
		LWLabel totalMemoryText = new LWLabel(Long.toString(totalMemory), 2);
		Layout.AddComponent(totalMemoryText, this, gbl, gbc,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
				-1, -1, 1, 1, 0.0, 0.0,
				new Insets(10, 10, 0, 0));
		
		LWLabel totalMemoryUnit = new LWLabel(m_msgBundle.getMessage("3004", false));
		Layout.AddComponent(totalMemoryUnit, this, gbl, gbc,
				GridBagConstraints.NONE, GridBagConstraints.WEST,
				-1, -1, 0, 1, 0.0, 0.0,
				new Insets(10, 10, 0, 0));

	    //Provide created component & close button in the dialog
    	  	
		m_closeButton = new LWButtonExt(rbundle.getString("CLOSE_BUTTON"));
	    m_closeButton.addActionListener(this);
	    
		// The Close button sits alone in a button bar anchored to the bottom.
		ButtonBar buttonBar = new ButtonBar();
		buttonBar.add(m_closeButton);
		Layout.AddComponent(buttonBar, this, gbl, gbc,
		        GridBagConstraints.NONE, GridBagConstraints.SOUTH,
				-1, -1, 0, 1, 1.0, 0.0,
				new Insets(20, 10, 10, 0));

    }
    
    /**
     * showDialog method.
     */
    public void showDialog()
    {
    	this.setVisible(true);
    }
    
    /**
     * actionPerformed method.
     * @param event ActionEvent instance
     */
    public void actionPerformed(ActionEvent event)
    {
    	if(event.getSource()==m_closeButton)
    	{
    	    // Close is the only action, and it disposes the dialog.
    	    dispose();
    	}
    }
}
