package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.PushButtonExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Modal dialog that lists the pending operations and, when the host has one, shows an HTML summary
 * that the user can save to a file. getStatus() is true only after OK was pressed.
 */
public class OPSSummaryDialog extends BufferedDialogExt implements ActionListener, Runnable {
    private UIHost m_host;
    private int m_height = 200;
    private int m_width = 300;
    private boolean m_bStatus = false;
    private PushButtonExt m_save_button;
    private PushButtonExt m_ok_button;
    private PushButtonExt m_cancel_button;
    private PushButtonExt m_help_button;
    private ResourceBundle m_rbundle = (UIResource.getUIResource()).getResource();
    private ConstrainedMultiLineLabel m_pageDesc;
    private int m_displayMode;

    public static final int SHOW_SUMMARY = 0;
    public static final int SHOW_TEMPLATE = 1;

    private boolean m_hasHtmlSummary; 

    private IceBrowserComponent m_iceBrowser;
    private EwtComponent m_documentPanel;

    private String m_htmlSummary;
    
	public static final String DBCA_VIEWPORT = "DBCA_VIEWPORT";
    /**
     * OPSSummaryDialog
     */
    public OPSSummaryDialog(UIHost host, int displayMode) {
        // call the super class with the nested frame
        super(host.getTopLevelFrame(), true);
        m_host = host;
        m_displayMode = displayMode;

        m_hasHtmlSummary = m_host.hasHtmlSummary();

        // The HTML summary loads on a separate thread, started only after createPage() runs.
        // run() touches m_documentPanel, which createPage() creates only when
        // m_hasHtmlSummary is set, so that flag must be read before this thread starts.

        if(displayMode == SHOW_TEMPLATE)
            this.setTitle(m_rbundle.getString("OPS_DETAILS_TITLE"));
        else
            this.setTitle(m_rbundle.getString("OPS_SUMMARY_TITLE"));

        // create the page
        createPage();

        new Thread(this).start();

        // now activate the mnemonics
        addEscapeListener(this, m_cancel_button);
        MnemonicUtils.processMnemonic(this);
    }

    /**
     *  Add an escape listener that will call the given listener when escape
     *  is pressed.
     */
    protected void addEscapeListener(BufferedDialog dialog, PushButton button) {
        if((dialog != null) && (button != null)) {
            KeyListener kl = new ButtonKeyListener(KeyEvent.VK_ESCAPE, button);
            dialog.addKeyListener(kl);
        }
    }

    /**
     * Size is applied on every show, because createPage() raises it from 300x200 to 600x600 when
     * an HTML summary exists.
     */
    public void setVisible(boolean b) {
        if(b) {
            setSize(m_width, m_height);

            //Place the dialog centered in the parent frame.
            WindowUtils.centerWindow(this, m_host.getTopLevelFrame());
        }

             super.setVisible(b);
    }

    private void createPage() {
		BackendResource.getBackendResource().getStringResource();

        this.setLayout(new BorderLayout());

        this.setHelpProvider(m_host.getHelpProvider());
        this.setHelpTopic("summary");

        // create the draw panel
        EwtComponent contentPanel = new EwtComponent();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        // Only one description is chosen, and the first matching mode wins in the order checked
        // here. If no mode matches, descString stays null.
        if(m_displayMode == SHOW_SUMMARY) {
            // get the string from the resource which is different based on the selection
            String descString = null;
   
            if(m_host.isModeSet(1)) 
                descString = m_rbundle.getString("OPS_SUMMARY_DESC");

            else if(m_host.isModeSet(4096)) 
                descString = m_rbundle.getString("ADD_INSTANCE_SUMMARY_DESC");     

            else if(m_host.isModeSet(2048)) 
                descString = m_rbundle.getString("DELETE_INSTANCE_SUMMARY_DESC");     

            else if(m_host.isModeSet(8192)) 
                descString = m_rbundle.getString("DELETE_DATABASE_SUMMARY_DESC");
            
            else if(m_host.isModeSet(4))
                descString = m_rbundle.getString("SUMMARY_TEMPLATE_DESC");

            ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                          descString);
            Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTH,
                                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));

			// Display the operations
            String[] operations = m_host.getSummaryOperations();
            // Each operation gets its own wrapped label, indented 20 pixels more than the
            // description above it.
            for(int i=0; i<operations.length; i++) {
                ConstrainedMultiLineLabel opearationDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                                  operations[i]);
                Layout.AddComponent(opearationDesc, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTH,
                                    GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, 
                                    new Insets(0, 20, 0, 10));
            }
        }
        
        // The document panel first holds a loading message. run() replaces it with the browser
        // once the HTML is ready, and it takes all the spare vertical space.
        if(m_hasHtmlSummary) {
            // we need something big here, make it 600 X 600
            m_height = 600;
            m_width = 600;
     
            m_documentPanel = new EwtComponent();
            m_documentPanel.setLayout(new BorderLayout());
            m_documentPanel.add("Center", new LWLabel(m_rbundle.getString("TEMPLATE_LOAD_MSG"), 3));
            Layout.AddComponent(m_documentPanel, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
                                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0, 
                                new Insets(0, 10, 10, 10));
        }
        else  // put something which will expand vertically 
            Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
                                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0, 
                                new Insets(0, 0, 0, 0));

        this.add("Center", contentPanel);

        // create the button panel
        EwtComponent buttonPanel = new EwtComponent();
        GridBagLayout gbl1 = new GridBagLayout();
        GridBagConstraints gbc1 = new GridBagConstraints();
        buttonPanel.setLayout(gbl1);

        // create only the top row of buttons
        m_save_button = new PushButtonExt(m_rbundle.getString("SAVE_SUMMARY"));

        m_save_button.addActionListener(this);
        ButtonBar saveBar = new ButtonBar();
        saveBar.add(m_save_button);
        // Save is shown only when there is an HTML summary, because m_htmlSummary is the only
        // thing it can write.
        if(m_hasHtmlSummary)
            Layout.AddComponent(saveBar, buttonPanel, gbl1, gbc1, GridBagConstraints.NONE, GridBagConstraints.SOUTHEAST,
                                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, 
                                new Insets(10, 10, 10, 0));

        // create the OK/Cancel buttons
        if(m_displayMode == SHOW_SUMMARY)
            m_ok_button = new PushButtonExt(m_rbundle.getString("OK_BUTTON"));
        else
            m_ok_button = new PushButtonExt(m_rbundle.getString("DISMISS_BUTTON"));

        m_cancel_button = new PushButtonExt(m_rbundle.getString("CANCEL_BUTTON"));

        m_help_button = new PushButtonExt(m_rbundle.getString("HELP_BUTTON"));

        m_ok_button.addActionListener(this);
        m_cancel_button.addActionListener(this);
        m_help_button.addActionListener(this);

        ButtonBar okCancelBtnBar = new ButtonBar();
        okCancelBtnBar.add(m_ok_button);
        // Template mode shows a single Dismiss button, with no Cancel next to it.
        if(m_displayMode == SHOW_SUMMARY)
            okCancelBtnBar.add(m_cancel_button);

        ButtonBar helpBtnBar = new ButtonBar();
        helpBtnBar.add(m_help_button);

        ButtonBar bottomBtnBar = new ButtonBar();
        bottomBtnBar.add(okCancelBtnBar);
        bottomBtnBar.add(helpBtnBar);

        Layout.AddComponent(bottomBtnBar, buttonPanel, gbl1, gbc1, GridBagConstraints.NONE, GridBagConstraints.CENTER,
                            GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, 
                            new Insets(0, 10, 10, 0));

        this.add("South", buttonPanel);
    }

    public boolean getStatus() {
        return m_bStatus;
    }

    public void actionPerformed(ActionEvent event) {

        Object object = event.getSource();

        // if the ok button is pressed, then we are done
        if(object == m_ok_button) {
            m_bStatus = true;
            // The browser is created only when the HTML loads, so it may still be null when the
            // dialog closes.
            this.dispose();
            if (m_iceBrowser != null)
                m_iceBrowser.dispose();
        }

        // we are done here, discard all the changes made and 
        // get out of here
        else if(object == m_cancel_button) {
            m_bStatus = false;
            this.dispose();
            if (m_iceBrowser != null)
                m_iceBrowser.dispose();
        }

        // if the event if from the F1 key or its the help button that
        // is pressed, in both the cases, throw the topic up
        else if(event.getSource() == m_help_button) {
            showHelp();
        }
        // put up a file choose dialog
        else if(event.getSource() == m_save_button) {
            // The file chooser opens in the bin folder under the Oracle home.
            FileChooserUtil fileDlg = new FileChooserUtil(m_host.getCommonAttributes().
                                                          getOracleHome()+File.separatorChar+"bin", "");
                                                          
            //Passing blank files filter
            String fileName = fileDlg.showFileDialog(m_host.getTopLevelFrame(), "", "", 
                                                     FileDialog.SAVE, m_save_button.getLabel());
           
            // if null is retured, then just return
            Trace.out("OPSSummaryDialog: fileName " + fileName);
            // A null name means the user cancelled the save.
            if(fileName == null)
                return;
			else
				Trace.out("OPSSummaryDialog: fileName is not null");
           
            // save the file and return
            Reader in = null;
            BufferedWriter out = null;

            // If m_htmlSummary is still null because loading has not finished or failed, the
            // resulting exception is not an IOException and is not caught here.
            try {
                // send the html text to the file
                in = new StringReader(m_htmlSummary);
                out = new BufferedWriter(new FileWriter(fileName));

                char[] buff = new char[1024];
                int byteRead = -1;

                // Copies the text in chunks of up to 1024 characters. An empty summary produces an
                // empty file.
                while ((byteRead = in.read(buff, 0, buff.length)) != -1) {
                     out.write(buff, 0, byteRead);
                }
                out.flush();
            }
            catch (IOException e)
            {
                // write failures are reported to the user
                Trace.out("OPSSummaryDialog: save failed " + e);
                javax.swing.JOptionPane.showMessageDialog(this, e.getLocalizedMessage(), m_save_button.getLabel(),
                                                          javax.swing.JOptionPane.ERROR_MESSAGE);
            }
            finally {
                // Each stream is closed in its own try, so a failure closing the reader still lets
                // the writer flush and close.
                try {
                    if (in != null)
                        in.close();
                }
                catch (Exception e) {
                }

                try {
                    if (out != null)
                        out.close();
                }
                catch (Exception e) {
                }
            }
        }
    }

    /**
     * Runs on the loader thread started by the constructor. It does nothing unless the host
     * reports an HTML summary.
     */
    public void run() {
        if(!m_hasHtmlSummary)
            return;

        // put up a wait cursor
        VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, this);

        // get the html source 
        m_htmlSummary = m_host.getHtmlSummary(m_displayMode);

        // If no HTML comes back, the loading message stays in place and Save writes nothing
        // useful.
        if (m_htmlSummary != null) {
            // create the icebrowser and look at the html summary
            m_iceBrowser = new IceBrowserComponent(DBCA_VIEWPORT);
            m_iceBrowser.htmlAppend(m_htmlSummary);

            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    m_documentPanel.removeAll();
                    m_documentPanel.add("Center", m_iceBrowser.getICEBrowserPanel());

                    // validate() makes the container lay out the new browser panel in place of the message
                    // label.
                    OPSSummaryDialog.this.validate();

                    LAFUtils.setComponentTreeColorScheme(m_iceBrowser.getICEBrowserPanel());
                }
            });
        }

        // put up the default cursor
        VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, this);
    }

    /**
     *  Shows the dialog standalone for debugging.
     *
     *  @param args       the argument array
     */
    public static void main(String[] args) {
        // get the information from the command line and then
        // hand off over to the host loop which is responsible for 
        // making everything happen !
        CommandLineArguments cmdArgs = new CommandLineArguments(args);

        // interactive host
        UIHost host = new InteractiveHost(args[0], cmdArgs);
        // A display mode of 0 is SHOW_SUMMARY. args[0] must be present or this throws.
        OPSSummaryDialog dlg = new OPSSummaryDialog(host, 0);
        dlg.setVisible(true);
    }
}
