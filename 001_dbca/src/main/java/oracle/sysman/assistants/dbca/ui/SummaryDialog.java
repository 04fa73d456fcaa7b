/*
 * Shows a dialog with a description, the operation lines and an HTML summary of the planned
 * configuration, or of a template's details, loaded on a background thread. The constructor reads
 * the host's HTML-summary flag, builds the layout in createPage() and then starts run(). run()
 * fetches the HTML from the host and swaps it into the document panel in place of a loading label.
 * The buttons report to actionPerformed(): OK records a true status, Cancel and window closing
 * record false, and Save writes the fetched HTML to a file the user picks. Callers read the
 * outcome through getStatus() after the dialog closes.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.FileChooserUtil;
import oracle.sysman.assistants.util.IceBrowserComponentExt;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.PushButtonExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vtx.VtxWindowsUtil;

public class SummaryDialog extends BufferedDialogExt implements ActionListener, Runnable
{
    /**
     * Identifier handed to the HTML browser component that run() creates.
     */
    public static final String DBCA_VIEWPORT = "DBCA_VIEWPORT";
    /**
     * Display modes passed to the constructor: SHOW_TEMPLATE swaps the title to DETAILS_TITLE and
     * OK to Dismiss, and drops the Cancel button and the description lines.
     */
    public static final int SHOW_SUMMARY = 0;
    public static final int SHOW_TEMPLATE = 1;

    // host for this dialog
    private UIHost m_host;
    /**
     * Any value other than SHOW_TEMPLATE gets the summary title, but the layout branches test for
     * SHOW_SUMMARY exactly.
     */
    private int m_displayMode; // Summary or Template
    // the height of the dialog.
    private int m_height = 225;
    // the width of the dialog.
    private int m_width = 350;
    // true when the dialog was closed with OK
    private boolean m_bStatus = false;
    // Save button
    private PushButtonExt m_save_button;
    // Ok button
    private PushButtonExt m_ok_button;
    // Cancel button
    private PushButtonExt m_cancel_button;
    // Help button.
    private PushButtonExt m_help_button;
    // HTML summary text
    private String m_htmlSummary;
    /**
     * Read once in the constructor and never changed. It decides whether the HTML area, the Save
     * bar and the Help bar are laid out, raises the size to 600x600, and lets run() return at once
     * when false.
     */
    private boolean m_hasHtmlSummary;
    // HTML browser component
    private IceBrowserComponentExt m_iceBrowser;
    // document panel contains the iceBrowser
    private EwtComponent m_documentPanel;
    // html file string
    private static final String HTM_FILE = ".htm";


    /**
     * Constructor
     */
    public SummaryDialog(UIHost host, int displayMode)
    {
        super (host.getTopLevelFrame (), true);
        m_host = host;
        m_displayMode = displayMode;
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // save button and html area are only shown when there is an html summary
        m_hasHtmlSummary = m_host.hasHtmlSummary();

        // The loader thread starts after createPage(), so run() always finds m_documentPanel
        // built; the load path depends on createPage() finishing first.

        if (displayMode == SHOW_TEMPLATE)
            setTitle(rbundle.getString("DETAILS_TITLE"));
        else
            setTitle(rbundle.getString("SUMMARY_TITLE"));
        createPage();
        new Thread(this).start();

        // Must follow createPage(), which creates m_cancel_button. A null button would make
        // addEscapeListener skip registration without any error.
        addEscapeListener(this, m_cancel_button);
        MnemonicUtils.processMnemonic(this);
    }

    /**
     * Add escape button support to provided dialog.
     * @param cancelButton Reference to the cancel button.
     */
    protected void addEscapeListener(BufferedDialog dialog, PushButton cancelButton)
    {
        // If either argument is null, no listener is added and Escape does nothing.
        if ((dialog != null) && (cancelButton != null))
        {
            dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE,
                                                     cancelButton));
        }
    }

    /**
     * Each time the dialog is shown it is resized and recentred over the host frame. The size uses
     * m_width and m_height, which createPage() may have raised from 350x225 to 600x600.
     */
    public void setVisible(boolean show)
    {
        if (show)
        {
            setSize(m_width, m_height);
            WindowUtils.centerWindow(this, m_host.getTopLevelFrame());
        }
        super.setVisible(show);
    }


    private void createPage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        ResourceBundle rBackendBundle = BackendResource.getBackendResource().getStringResource();

        setLayout(new BorderLayout());

        // The help topic set here is what showHelp() opens from the Help button.
        setHelpProvider(m_host.getHelpProvider());
        setHelpTopic("summary");

        // create center panel
        EwtComponent contentPanel = new EwtComponent();
        GridBagLayout gbl         = new GridBagLayout();
        GridBagConstraints gbc    = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        // only add description and operation lines when SHOW_SUMMARY mode
        if (m_displayMode == SHOW_SUMMARY)
        {
            // add description line
            ConstrainedMultiLineLabel pageDesc;
            pageDesc = new ConstrainedMultiLineLabel (WordWrapper.getTextWrapper(),
                                                      rBackendBundle.getString("SUMMARY_DESC"));
            Layout.AddComponent(pageDesc, contentPanel, gbl, gbc,
                                1,
                                11,
                                -1,
                                -1,
                                GridBagConstraints.NONE,
                                1,
                                1.0,
                                0.0,
                                new Insets(10, 10, 0, 10));

            // add operations if exists
            String[] operations = m_host.getSummaryOperations ();
            // Each operation string gets its own wrapped label, indented 20 pixels, while the
            // description above it is indented 10.
            for (int i = 0; i < operations.length; i++)
            {
                ConstrainedMultiLineLabel opearationDesc;
                opearationDesc = new ConstrainedMultiLineLabel (WordWrapper.getTextWrapper(),
                                                                operations[i]);
                Layout.AddComponent(opearationDesc, contentPanel, gbl, gbc,
                                    1,
                                    11,
                                    -1,
                                    -1,
                                    GridBagConstraints.NONE,
                                    1,
                                    1.0,
                                    0.0,
                                    new Insets(0, 20, 0, 10));
            }
        }

        // Only need to show the text area when it has valid html summary
        if (m_hasHtmlSummary)
        {
            // The extra area caption appears only in summary mode; template mode goes straight to
            // the document panel.
            if (m_displayMode == SHOW_SUMMARY) // display Configuration
            {
                // add area description
                Layout.AddComponent(new LWLabel(rbundle.getString("SUMMARY_DESC")),
                                    contentPanel,
                                    gbl,
                                    gbc,
                                    1,
                                    11,
                                    -1,
                                    -1,
                                    GridBagConstraints.NONE,
                                    1,
                                    1.0,
                                    0.0,
                                    new Insets(10, 20, 5, 10));
            }

            // Overrides the 350x225 default so the browser has room; setVisible() applies the new
            // size.
            m_height = 600;
            m_width = 600;

            m_documentPanel = new EwtComponent();
            m_documentPanel.setLayout(new BorderLayout());
            // Placeholder text that stays visible until run() removes it and inserts the browser
            // panel.
            m_documentPanel.add("Center", new LWLabel(rbundle.getString("TEMPLATE_LOAD_MSG"), 3));

            Layout.AddComponent(m_documentPanel,
                                contentPanel,
                                gbl,
                                gbc,
                                1,
                                10,
                                -1,
                                -1,
                                0,
                                1,
                                1.0,
                                1.0,
                                new Insets(0, 10, 10, 10));
        }
        else
        {
            // Without an HTML summary, a blank label takes the same placement arguments as the
            // document panel, with zero insets.
            Layout.AddComponent(
                                new LWLabel(""),
                                contentPanel,
                                gbl,
                                gbc,
                                1,
                                10,
                                -1,
                                -1,
                                0,
                                1,
                                1.0,
                                1.0,
                                new Insets(0, 0, 0, 0));
        }
        this.add("Center", contentPanel);

        // create bottom panel as Button Bar
        EwtComponent buttonPanel = new EwtComponent();
        GridBagLayout gbl1 = new GridBagLayout();
        GridBagConstraints gbc1 = new GridBagConstraints();
        buttonPanel.setLayout (gbl1);

        // The Save button is always created and listened to, but its bar is only placed when there
        // is an HTML summary.
        m_save_button = new PushButtonExt(rbundle.getString("SAVE_SUMMARY"));
        m_save_button.addActionListener(this);
        ButtonBar saveBar = new ButtonBar();
        saveBar.add(m_save_button);

        if (m_hasHtmlSummary)
        {
            Layout.AddComponent(saveBar, buttonPanel, gbl1, gbc1,
                                0,
                                14,
                                -1,
                                -1,
                                GridBagConstraints.NONE,
                                1,
                                1.0,
                                0.0,
                                new Insets(10, 10, 10, 0));
        }

        // save button on the left, then ok and cancel grouped together.
        if (m_displayMode == SHOW_SUMMARY)
            m_ok_button = new PushButtonExt(rbundle.getString("OK_BUTTON"));
        else
            m_ok_button = new PushButtonExt(rbundle.getString("DISMISS_BUTTON"));
        // OK, or Dismiss in template mode, is the default button.
        m_ok_button.setDefault(true);

        m_cancel_button = new PushButtonExt(rbundle.getString("CANCEL_BUTTON"));
        m_help_button = new PushButtonExt(rbundle.getString("HELP_BUTTON"));

        m_ok_button.addActionListener(this);
        m_cancel_button.addActionListener(this);
        m_help_button.addActionListener(this);

        // ok and cancel
        ButtonBar okCancelBtnBar = new ButtonBar();
        // OK goes into the bar in both modes; Cancel is appended after it only for the summary.
        okCancelBtnBar.add(m_ok_button);

        // cancel should only be added on the Summary page.
        if (m_displayMode == SHOW_SUMMARY)
            okCancelBtnBar.add(m_cancel_button);

        // help buttons bar
        ButtonBar helpBtnBar = new ButtonBar();
        helpBtnBar.add(m_help_button);

        // place these button bars in the bottom button bar.
        ButtonBar bottomBtnBar = new ButtonBar();
        // The Help bar is only appended when there is an HTML summary, so the visibility call
        // below matters only in that case.
        bottomBtnBar.add(okCancelBtnBar);

        // help button bar is only added when there is an html summary
        if (m_hasHtmlSummary)
            bottomBtnBar.add(helpBtnBar);

        Layout.AddComponent(bottomBtnBar, buttonPanel, gbl1, gbc1,
                            0,
                            GridBagConstraints.CENTER,
                            -1,
                            -1,
                            GridBagConstraints.BOTH,
                            1,
                            1.0,
                            0.0,
                            new Insets(0, 10, 10, 0));

        this.add ("South", buttonPanel);

        // The Help button is hidden whenever any of host modes 16, 8 or 256 is set.
        if ((m_host.isModeSet(16)) ||
            (m_host.isModeSet (8)) ||
            (m_host.isModeSet(256))
           )
        {
            m_help_button.setVisible(false);
        }
        else
        {
            m_help_button.setVisible(true);
        }
    }


    /**
     * True only when the dialog was closed with OK. Cancel and the window close box both leave it
     * false.
     */
    public boolean getStatus ()
    {
        return m_bStatus;
    }


    /**
     * Shared by Cancel and window closing. It disposes the dialog and then the browser, if run()
     * created one.
     */
    private void closeSummary()
    {
        m_bStatus = false;
        this.dispose();
        if (m_iceBrowser != null)
            m_iceBrowser.dispose();
    }


    public void windowClosing(WindowEvent evt)
    {
        closeSummary();
    }


    public void actionPerformed(ActionEvent event)
    {
        Object object = event.getSource();
        // Same teardown as closeSummary(), but the status is set to true first so getStatus()
        // reports acceptance.
        if (object == m_ok_button)
        {
            m_bStatus = true;
            this.dispose();
            if (m_iceBrowser != null)
                m_iceBrowser.dispose();
        }
        else if (object == m_cancel_button)
        {
            closeSummary();
        }
        else if (event.getSource() == m_help_button)
        {
            showHelp();
        }
        else if (event.getSource() == m_save_button)
        {
            // Label shown next to the ".htm" filter in the file dialog.
            String HTML_FILETYPE     = "HTM files";
            FileChooserUtil fileDlg = new FileChooserUtil();

            String fileName = fileDlg.showFileDialog(m_host.getTopLevelFrame(),
                                                     HTM_FILE,
                                                     HTML_FILETYPE,
                                                     1,
                                                     "");
            // A null name is treated as a cancelled file dialog, and nothing is written.
            if (fileName != null)
            {
                // open file with the given fileName
                Reader reader = null;
                BufferedWriter writer = null;
                try
                {
                    // save file to the given fileName
                    reader = new StringReader(m_htmlSummary);
                    writer = new BufferedWriter(new FileWriter(fileName));
                    // The summary is copied in 1024-char chunks. For example, a 2500-char summary
                    // is read as 1024, 1024 and 452, and the fourth read returns -1, which ends
                    // the loop.
                    char[] buf = new char[1024];
                    int len = 0;
                    while ((len = reader.read(buf, 0, buf.length)) != -1)
                    {
                        writer.write(buf, 0, len);
                    }
                    writer.flush();
                }
                catch (IOException e)
                {
                    // A write failure is reported in an error box whose title is the Save button's
                    // text; the dialog stays open.
                    JOptionPane.showMessageDialog(this, e.getMessage(),
                        UIResource.getUIResource().getResource().getString("SAVE_SUMMARY"),
                        JOptionPane.ERROR_MESSAGE);
                }
                finally
                {
                    // Both streams are closed separately, and close failures are ignored, so one
                    // failing close does not skip the other.
                    if (reader != null)
                    {
                        try
                        {
                            reader.close();
                        }
                        catch (Exception e1)
                        {
                        }
                    }

                    if (writer != null)
                    {
                        try
                        {
                            writer.close();
                        }
                        catch (Exception e2)
                        {
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs on the thread started by the constructor. It does the possibly slow HTML fetch off the
     * constructing thread and then replaces the placeholder label with the browser panel.
     */
    public void run()
    {
        // html summary is empty
        // so no need to handle loading delay
        if (!m_hasHtmlSummary)
        {
            return;
        }

        // Busy cursor for the duration of the fetch; the call at the end of the method restores
        // cursor 0.
        VtxWindowsUtil.setCursor(3, this);

        // fetch the html summary
        m_htmlSummary = m_host.getHtmlSummary(m_displayMode);

        // load html message string to view panel
        if (m_htmlSummary != null)
        {
            // The browser is created only when the host returned text. Otherwise the loading label
            // stays in place and m_iceBrowser stays null, which the dispose paths check for.
            m_iceBrowser = new IceBrowserComponentExt(SummaryDialog.DBCA_VIEWPORT);
            m_iceBrowser.htmlAppend(m_htmlSummary);
            // Removes the loading label before the browser panel is added in its place.
            m_documentPanel.removeAll();
            m_documentPanel.add("Center", m_iceBrowser.getICEBrowserPanel());
            // Revalidates the dialog so the newly added browser panel is laid out.
            validate();

            // Applies the look-and-feel colours to the browser panel after it has been added.
            LAFUtils.setComponentTreeColorScheme(m_iceBrowser.getICEBrowserPanel());
        }

        VtxWindowsUtil.setCursor(0, this);
    }
}
