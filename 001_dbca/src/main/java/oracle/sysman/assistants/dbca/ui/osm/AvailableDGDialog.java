/*
 * Shows a modal dialog that lists disk groups through a DiskGroupsPanel and returns the one
 * picked. Both constructors build the same layout and differ only in how they find the parent
 * frame and what they pass to the panel. OK copies the panel's selection into m_selection before
 * hiding; Cancel only hides. getSelectedDiskGroup turns the stored name into a path with a leading
 * plus sign.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.Layout;

public class AvailableDGDialog extends BufferedDialogExt implements ActionListener
{
  /**
   * Hides the dialog without recording a selection.
   */
  protected LWButton  m_dismissButton;
  protected LWButton  m_helpButton;  
  private LWButton  m_okButton;
  private DiskGroupsPanel m_diskGroupPanel;
  /**
   * Disk group name captured on OK; it stays null until OK is pressed and Cancel does not clear
   * it, so a reused dialog keeps an earlier pick.
   */
  private String m_selection;
  
  public AvailableDGDialog(Host host)
  {
	// The host is cast to UIHost to obtain the parent frame, so a Host of another kind fails here
	// with a ClassCastException.
	super(((UIHost) host).getTopLevelFrame(), true);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("SELECT_FROM_DISKGROUPS"));

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setLayout(gbl);
	
	m_diskGroupPanel = new DiskGroupsPanel(host, false, true);
	m_diskGroupPanel.setSize(650, 200);
	Layout.AddComponent(m_diskGroupPanel, this, gbl, gbc, GridBagConstraints.BOTH,
						GridBagConstraints.NORTHWEST, -1, -1, 
						GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
						new Insets( 5, 5, 5, 5 ));		

	/*
	 * Here we create a single custom panel containing the buttons.  We do
	 * this so that only one component is added to the GridBagLayout, thus 
	 * ensuring that the buttons appear on the same line.
	 */
	LWComponent buttonsPanel = new LWComponent();
	buttonsPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );	
    m_okButton=new LWButton(rbundle.getString("OK_BUTTON"));
    m_okButton.addActionListener(this);
	m_okButton.setLeftmost( true );
	buttonsPanel.add( m_okButton );
    m_dismissButton=new LWButton(rbundle.getString("CANCEL_BUTTON"));
    m_dismissButton.addActionListener(this);
    m_dismissButton.setRightmost( true );
	buttonsPanel.add( m_dismissButton );
	
	// NONE fill with a NORTH anchor keeps the button row at its natural width, centered at the top
	// of its cell below the panel.
	Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.NONE,  //Add buttons subpanel to dialog
						GridBagConstraints.NORTH, -1, -1, 
    					GridBagConstraints.REMAINDER, 1, 1.0, 0.0, 
    					new Insets(10, 0, 0, 0));
    // The panel is initialized only after it has been sized and added to the dialog.
    m_diskGroupPanel.initialize();
		
	// The dialog is 650 wide, the same as the panel, and its 350 height leaves room for the button
	// row; centering follows the sizing.
	setSize(650,350);
    //Center the window in the parent frame
    WindowUtils.centerWindow(this, getParent());                
  }
  
  /**
   * The same dialog for a program that is not a dbca Host; its parent is the frame of the
   * program's message handler.
   */
  public AvailableDGDialog(StepContext context)
  {
    // Unlike the Host constructor, this one takes the frame from the message handler, which must
    // be a UIMessageHandler.
    super(((UIMessageHandler) context.getMessageHandler()).getTopLevelFrame(), true);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("SELECT_FROM_DISKGROUPS"));
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);
    m_diskGroupPanel = new DiskGroupsPanel(context, false, true);
    m_diskGroupPanel.setSize(650, 200);
    Layout.AddComponent(m_diskGroupPanel, this, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, -1, -1,
                        GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                        new Insets( 5, 5, 5, 5 ));
    LWComponent buttonsPanel = new LWComponent();
    buttonsPanel.setLayout( new FlowLayout( FlowLayout.CENTER ) );
    m_okButton=new LWButton(rbundle.getString("OK_BUTTON"));
    m_okButton.addActionListener(this);
    m_okButton.setLeftmost( true );
    buttonsPanel.add( m_okButton );
    m_dismissButton=new LWButton(rbundle.getString("CANCEL_BUTTON"));
    m_dismissButton.addActionListener(this);
    m_dismissButton.setRightmost( true );
    buttonsPanel.add( m_dismissButton );
    Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.NORTH, -1, -1,
                        GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                        new Insets(10, 0, 0, 0));
    m_diskGroupPanel.initialize();
    setSize(650,350);
    WindowUtils.centerWindow(this, getParent());
  }

  public void actionPerformed(ActionEvent event)
  {
    if(event.getSource()==m_okButton)
    {
      // The selection is read at the moment OK is pressed; later changes in the panel are not
      // seen.
      m_selection = m_diskGroupPanel.getSelectedDiskGroup();
      setVisible(false);
    }
    else if(event.getSource()==m_dismissButton )
    {
      setVisible(false);
    }
    else if(event.getSource()==m_helpButton)
    {
      showHelp();
    }
  }
  
  public String getSelectedDiskGroup()
  {
    // A null or blank selection gives null; otherwise the name gets a plus prefix, so DATA becomes
    // +DATA.
    if(m_selection != null &&
       !m_selection.trim().equals(""))
    {
      return "+" + m_selection;
    }
    return null;
  }
}
