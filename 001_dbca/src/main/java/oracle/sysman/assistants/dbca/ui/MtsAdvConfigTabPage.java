/*
 * Presents a settings tab that edits one MtsAttributes object in place: protocol, dispatcher
 * count, connections per dispatcher, network sessions, service name and listeners, plus a dialog
 * for multiplexing and connection-pool timing. onCreatePage builds the controls, and
 * initializePage (also reached through reinitialize) copies the attribute values into them, doing
 * nothing until onCreatePage has run. After that, item, text and spin-button callbacks write each
 * change straight back to the shared attributes, so the tab has no separate apply step. Most
 * values sit behind an override checkbox that both records an include flag and enables or disables
 * the matching editor. The nested dialog reads the attributes when it is built and writes them
 * only when OK is pressed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleContext;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * MTS Advanced Configuration Tabbed Page
 *
 */
public class MtsAdvConfigTabPage extends TabPanelPageExt implements ItemListener, TextListener, SpinButtonListener, ActionListener
{
    /**
     * MTS Attributes Object
     */
    private MtsAttributes m_mtsAttributes = null;

    /**
     * Sessions Controls
     */
    private LWCheckbox      m_sessionsChkBox = null;
    /**
     * Editor for the session count; onCreatePage registers it only for text events, so m_sessions
     * is updated from textValueChanged and never from spinButtonSpinning.
     */
    private SpinnerEditBox  m_sessionsSpinBox = null;

    /**
     * Protocol, Dispatcher, Service and Listener Controls
     */
    private LWChoice        m_protocolChoice ;
    /**
     * Each override checkbox below pairs with the editor declared after it: its state is the
     * matching include flag in the attributes, and it enables or disables that editor in both
     * initializePage and itemStateChanged.
     */
    private LWCheckbox      m_numDispatcherChkBox;
    private SpinnerEditBox  m_numDispatcherSpinBox;
    private LWCheckbox      m_maxConnPerDispatcherChkBox;
    private SpinnerEditBox  m_maxConnPerDispatcherSpinBox;
    private LWCheckbox      m_serviceChkBox;
    private LWTextField     m_serviceEdit ;
    private LWCheckbox      m_listenerChkBox;
    /**
     * Multi-select list of listener names supplied by the host; its whole current selection is
     * stored as the attributes' listener array.
     */
    private LWList          m_listenersList;

    /**
     * Opens the advanced dispatcher dialog; actionPerformed builds a new dialog on each press.
     */
    private LWButtonExt     m_advButton;

    /**
     * Constructor
     *
     * @param mtsAttributes : MtsAttributes Object
     */
    public MtsAdvConfigTabPage(MtsAttributes mtsAttributes)
    {
        /**
         * Call Super's Constructor
         */
        super();

        /**
         * Assign to Local Object
         */
        m_mtsAttributes = mtsAttributes;

        /**
         * Localized Messages Resource
         */
        ResourceBundle rbundle  = UIResource.getUIResource().getResource();

        /**
         * Set the Tab's Label
         */
        setLabel(rbundle.getString("MTS_ADV_CONF_TAB_TITLE"));
    }

    /**
     * Builds every control of the tab inside the content panel, passing one GridBagLayout and one
     * GridBagConstraints object to each Layout.AddComponent call. It fills the protocol list from
     * the host's network utilities and registers this page as listener on each control, but loads
     * no attribute values; that is left to initializePage, which checks whether this method has
     * run yet.
     */
    protected void onCreatePage()
    {
        /**
         * Localized Messages Resource
         */
        ResourceBundle rbundle  = UIResource.getUIResource().getResource();

        /**
         * Get Content Panel Layout Object
         */
        EwtComponent contentPanel = (EwtComponent) this.getContent();

        /**
         * Create a Grid Bag Layout
         */
        GridBagLayout      gbl = new GridBagLayout();
        // This single constraints object is reused by every AddComponent call in this method
        // rather than created per component.
        GridBagConstraints gbc = new GridBagConstraints();

        // Help topic shown for this tab.
        setHelpTopic("mts_basic");

        /**
         * Set Content Panel Layout Object with a Grid Bag Layout
         */
        contentPanel.setLayout(gbl);

        /**
         * Protocol Choice
         */

        LWLabel protocolLabel = new LWLabel(rbundle.getString("PROTOCOL_LABEL"));

        // Insets are top, left, bottom, right in pixels: each section label gets 10 above and 10
        // on the left, override checkboxes are pushed 30 in from the left, and editors keep 60
        // clear on the right.
        Layout.AddComponent(protocolLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            1,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(10, 10, 0, 0));

        // The protocol choice holds plain protocol names; initializePage selects one by name from
        // m_protocol.
        m_protocolChoice = new LWChoice();
        LAFUtils.setComponentTreeColorScheme(m_protocolChoice);

        protocolLabel.setLabelFor(m_protocolChoice);

        // The host of the attributes supplies the network utilities whose protocol names fill the
        // choice.
        NetworkUtils netUtils = m_mtsAttributes.getHost().getNetworkUtil();

        Vector protocols = netUtils.getProtocols();

        // A null or empty vector leaves the choice with the single item TCP, so it always has at
        // least one entry; a vector of three names gives three items in the vector's order.
        if (protocols != null && protocols.size() > 0)
        {
            for (int i=0; i < protocols.size(); i++)
                m_protocolChoice.addItem((String) protocols.elementAt(i));
        }
        else
            m_protocolChoice.addItem("TCP");

        // Selection changes reach itemStateChanged, which stores the selected item text in
        // m_protocol.
        m_protocolChoice.addItemListener(this);

        Layout.AddComponent(m_protocolChoice,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1.0d,
                            0.0d,
                            new Insets(10, 10, 0, 60));

        /**
         * Number of Dispatchers
         */
        LWLabel numDispatcherLabel = new LWLabel(rbundle.getString("NUM_DISPATCHER_LABEL"));

        Layout.AddComponent(numDispatcherLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(5, 10, 0, 0));

        // Starts unchecked; initializePage replaces the state with m_inclNumDispatchers.
        m_numDispatcherChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_numDispatcherChkBox.addItemListener(this);

        Layout.AddComponent(m_numDispatcherChkBox,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            1,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(0, 30, 0, 0));

        // Constructed with the bounds 1 and 65536, with an unsigned edit box; its text listener
        // covers typed values and its spin-button listener covers arrow presses, and both store
        // into m_numDispatchers.
        m_numDispatcherSpinBox = new SpinnerEditBox(1, 65536);
        // The label is tied to the spinner's edit box, the part that takes the typing, rather than
        // to the spinner itself.
        numDispatcherLabel.setLabelFor(m_numDispatcherSpinBox.getEditBox());
        m_numDispatcherSpinBox.getEditBox().setSigned(false);
        m_numDispatcherSpinBox.addTextListener(this);
        m_numDispatcherSpinBox.getSpinButton().addSpinButtonListener(this);

        Layout.AddComponent(m_numDispatcherSpinBox,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(0, 10, 0, 60));

        /**
         * Max Connections Per Dispatcher
         */
        LWLabel maxConnLabel = new LWLabel(rbundle.getString("MAX_CONN_PER_DISP_LABEL"));

        Layout.AddComponent(maxConnLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(10, 10, 0, 0));

        // Override checkbox for the per-dispatcher connection limit; its state becomes
        // m_inclMaxConnPerDispatcher.
        m_maxConnPerDispatcherChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_maxConnPerDispatcherChkBox.addItemListener(this);

        Layout.AddComponent(m_maxConnPerDispatcherChkBox,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            1,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(0, 30, 0, 0));

        // Same 1 to 65536 bounds and same pair of listeners as the dispatcher spinner; both routes
        // store into m_maxConnPerDispatcher.
        m_maxConnPerDispatcherSpinBox = new SpinnerEditBox(1, 65536);
        maxConnLabel.setLabelFor(m_maxConnPerDispatcherSpinBox.getEditBox());
        m_maxConnPerDispatcherSpinBox.getEditBox().setSigned(false);
        m_maxConnPerDispatcherSpinBox.addTextListener(this);
        m_maxConnPerDispatcherSpinBox.getSpinButton().addSpinButtonListener(this);

        Layout.AddComponent(m_maxConnPerDispatcherSpinBox,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(0, 10, 0, 60));

        /**
         * Session Controls
         */

        LWLabel maxNumNetworkSessionsLabel = new LWLabel(rbundle.getString("MAX_NET_SESSIONS_LABEL"));

        Layout.AddComponent(maxNumNetworkSessionsLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(10, 10, 0, 0));

        // Override checkbox for the network session count; its state becomes m_inclSessions.
        m_sessionsChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_sessionsChkBox.addItemListener(this);

        Layout.AddComponent(m_sessionsChkBox,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            1,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(0, 30, 0, 0));

        // Session spinner with bounds 1 and 65536 and an unsigned edit box.
        m_sessionsSpinBox = new SpinnerEditBox(1, 65536);
        maxNumNetworkSessionsLabel.setLabelFor(m_sessionsSpinBox.getEditBox());
        m_sessionsSpinBox.getEditBox().setSigned(false);
        m_sessionsSpinBox.addTextListener(this);

        Layout.AddComponent(m_sessionsSpinBox,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1.0d,
                            1.0d,
                            new Insets(0, 10, 0, 60));

        /**
         * Service Name
         */

        LWLabel serviceLabel = new LWLabel(rbundle.getString("SERVICE_NAME"));

        Layout.AddComponent(serviceLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(10, 10, 0, 0));

        // Override checkbox for the service name; its state becomes m_inclService and gates the
        // text field.
        m_serviceChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_serviceChkBox.addItemListener(this);

        Layout.AddComponent(m_serviceChkBox,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            1,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(0, 30, 0, 0));

        // Every edit of this field is copied into m_serviceName by textValueChanged.
        m_serviceEdit = new LWTextField();
        serviceLabel.setLabelFor(m_serviceEdit);
        m_serviceEdit.addTextListener(this);

        Layout.AddComponent(m_serviceEdit,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1.0d,
                            1.0d,
                            new Insets(0, 10, 0, 60));

        /**
         * Listener Controls
         */
        LWLabel listenerLabel = new LWLabel(rbundle.getString("LISTENERS"));

        Layout.AddComponent(listenerLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(10, 10, 0, 0));

        // Override checkbox for the listener selection; its state becomes m_inclListeners.
        m_listenerChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
        m_listenerChkBox.addItemListener(this);

        Layout.AddComponent(m_listenerChkBox,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            1,
                            1,
                            0.0d,
                            0.0d,
                            new Insets(0, 30, 0, 0));

        // Item events from this list carry selection changes, which itemStateChanged turns into a
        // fresh m_listeners array.
        m_listenersList = new LWList();
        m_listenersList.addItemListener(this);
        listenerLabel.setLabelFor(m_listenersList);

        Layout.AddComponent(m_listenersList,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1.0d,
                            1.0d,
                            new Insets(0, 10, 0, 60));

        // When the host's common attributes report isOPS() as true, the listener label, checkbox
        // and list are hidden; they are still created, filled and wired, so initializePage and
        // itemStateChanged behave the same either way.
        boolean bRac = m_mtsAttributes.getHost().getCommonAttributes().isOPS();
        listenerLabel.setVisible(!bRac);
        m_listenersList.setVisible(!bRac);
        m_listenerChkBox.setVisible(!bRac);

        /**
         * Advanced Button
         */

        m_advButton = new LWButtonExt(rbundle.getString("ADV_OPTIONS"));
        m_advButton.setLeftmost(true);
        m_advButton.setRightmost(true);
        m_advButton.addActionListener(this);

        // The advanced options button sits alone on its row, anchored to the east edge.
        Layout.AddComponent(m_advButton,
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            GridBagConstraints.EAST,
                            -1,
                            -1,
                            0,
                            1,
                            0.0,
                            0.0,
                            new Insets(10, 0, 0, 0));

        Layout.AddComponent(new LWLabel(""),
                            contentPanel,
                            gbl,
                            gbc,
                            0,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1.0d,
                            1.0d,
                            new Insets(0, 0, 0, 0));
    }

    /**
     * Copies the attribute values into the controls. m_protocolChoice is created by onCreatePage,
     * so a null value here means no control exists yet and the method returns without touching
     * anything. Each editor's enabled state is taken from the same include flag as its checkbox,
     * so a checkbox and its editor always start in agreement.
     */
    protected void initializePage()
    {
        /**
         * Page Controls Not Yet Created
         */
        if ( m_protocolChoice == null) return;

        /**
         * Initialize Page With MTS Attributes
         */
        m_protocolChoice.select(m_mtsAttributes.m_protocol);

        // For each numeric row the checkbox state, spinner value and spinner enabled state all
        // come from one pair of attribute fields.
        m_numDispatcherChkBox.setState(m_mtsAttributes.m_inclNumDispatchers);
        m_numDispatcherSpinBox.setCurrent(m_mtsAttributes.m_numDispatchers);
        m_numDispatcherSpinBox.setEnabled(m_mtsAttributes.m_inclNumDispatchers);

        m_maxConnPerDispatcherChkBox.setState(m_mtsAttributes.m_inclMaxConnPerDispatcher);
        m_maxConnPerDispatcherSpinBox.setCurrent(m_mtsAttributes.m_maxConnPerDispatcher);
        m_maxConnPerDispatcherSpinBox.setEnabled(m_mtsAttributes.m_inclMaxConnPerDispatcher);

        m_sessionsChkBox.setState(m_mtsAttributes.m_inclSessions);
        m_sessionsSpinBox.setCurrent(m_mtsAttributes.m_sessions);
        m_sessionsSpinBox.setEnabled(m_mtsAttributes.m_inclSessions);

        m_serviceChkBox.setState(m_mtsAttributes.m_inclService);
        m_serviceEdit.setEnabled(m_mtsAttributes.m_inclService);
        // The service text is filled in even when the field is disabled, so the stored name stays
        // visible while greyed out.
        m_serviceEdit.setText(m_mtsAttributes.m_serviceName);

        // Allow selecting several listeners
        m_listenersList.setMultipleMode(true);

        // Clearing first keeps repeated calls through reinitialize from appending duplicates, and
        // makes item index i equal to the position in availableListeners used by select below.
        m_listenersList.removeAll();
        String[] availableListeners = m_mtsAttributes.getHost().getListenersToUpdate();

        // Adds each available name and selects it when it appears in m_listeners; available {L1,
        // L2, L3} with saved {L3} leaves only index 2 selected. The inner break stops at the first
        // match, and saved names the host does not list are never shown.
        int i = 0;
        for (i=0; i < availableListeners.length; i++)
        {
            m_listenersList.addItem(availableListeners[i]);
            if (m_mtsAttributes.m_listeners != null &&
                m_mtsAttributes.m_listeners.length > 0)
            {
                for (int j=0; j < m_mtsAttributes.m_listeners.length; j++)
                    if (availableListeners[i].equals(m_mtsAttributes.m_listeners[j]))
                    {
                        m_listenersList.select(i);
                        break;
                    }
            }
        }

        // The include flag is applied after the list is filled, so the selection is set up before
        // the list is enabled or disabled.
        m_listenerChkBox.setState(m_mtsAttributes.m_inclListeners);

        m_listenersList.setEnabled(m_mtsAttributes.m_inclListeners);
    }

    /**
     * Public entry that re-runs initializePage so the tab picks up attribute values changed
     * elsewhere; before the page is created it has no effect.
     */
    public void reinitialize()
    {
        initializePage();
    }

    /**
     * Routes item events by source. Each override branch enables or disables its editor and stores
     * the include flag; the list branch replaces m_listeners with the whole current selection, not
     * just the changed item. Events from any other source change nothing.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() == m_protocolChoice)
            m_mtsAttributes.m_protocol =  m_protocolChoice.getSelectedItem();
        else if (e.getSource() == m_numDispatcherChkBox)
        {
            m_numDispatcherSpinBox.setEnabled(m_numDispatcherChkBox.getState());
            m_mtsAttributes.m_inclNumDispatchers = m_numDispatcherChkBox.getState();
        }
        else if (e.getSource() == m_maxConnPerDispatcherChkBox)
        {
            m_maxConnPerDispatcherSpinBox.setEnabled(m_maxConnPerDispatcherChkBox.getState());
            m_mtsAttributes.m_inclMaxConnPerDispatcher = m_maxConnPerDispatcherChkBox.getState();
        }
        else if (e.getSource() == m_sessionsChkBox)
        {
            m_sessionsSpinBox.setEnabled(m_sessionsChkBox.getState());
            m_mtsAttributes.m_inclSessions = m_sessionsChkBox.getState();
        }
        else if (e.getSource() == m_serviceChkBox)
        {
            m_serviceEdit.setEnabled(m_serviceChkBox.getState());
            m_mtsAttributes.m_inclService = m_serviceChkBox.getState();
        }
        else if (e.getSource() == m_listenerChkBox)
        {
            m_mtsAttributes.m_inclListeners = m_listenerChkBox.getState();
            m_listenersList.setEnabled(m_listenerChkBox.getState());
        }
        else if (e.getSource() == m_listenersList)
            m_mtsAttributes.m_listeners = m_listenersList.getSelectedItems();
    }

    /**
     * Text events are matched against each spinner's edit box rather than the spinner itself;
     * numeric values are read back through getCurrent and the service name through getText. Any
     * other source is ignored.
     */
    public void textValueChanged(TextEvent e)
    {
        if (e.getSource() == m_numDispatcherSpinBox.getEditBox())
            m_mtsAttributes.m_numDispatchers = m_numDispatcherSpinBox.getCurrent();
        else if (e.getSource() == m_maxConnPerDispatcherSpinBox.getEditBox())
            m_mtsAttributes.m_maxConnPerDispatcher = m_maxConnPerDispatcherSpinBox.getCurrent();
        else if (e.getSource() == m_sessionsSpinBox.getEditBox())
            m_mtsAttributes.m_sessions = m_sessionsSpinBox.getCurrent();
        else if (e.getSource() == m_serviceEdit)
            m_mtsAttributes.m_serviceName = m_serviceEdit.getText();
    }

    /**
     * Handles arrow presses for the two dispatcher spinners, reading the new value with getCurrent
     * so it matches what typing would store.
     */
    public void spinButtonSpinning(SpinButtonEvent e)
    {
        if (e.getSource() == m_numDispatcherSpinBox.getSpinButton())
            m_mtsAttributes.m_numDispatchers = m_numDispatcherSpinBox.getCurrent();
        else if (e.getSource() == m_maxConnPerDispatcherSpinBox.getSpinButton())
            m_mtsAttributes.m_maxConnPerDispatcher = m_maxConnPerDispatcherSpinBox.getCurrent();
    }

    /**
     * Each press builds a new dialog from the current attributes and shows it through
     * showDialogExt; attributes change only if the user confirms with OK.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_advButton)
        {
            AdvDispatcherDialog advDialog = new AdvDispatcherDialog();
            advDialog.showDialogExt();
        }
    }

    /**
     * Inner class, so it reads and writes the enclosing page's m_mtsAttributes directly. Its
     * constructor loads the current attribute values, OK copies them back, and Cancel or Escape
     * close it without writing anything.
     */
    class AdvDispatcherDialog extends BufferedDialogExt implements ActionListener, ItemListener
    {
        /**
         * Holds four localized labels; on OK the selected label text itself is stored in
         * m_multiplexing, and the constructor restores the selection by that same text.
         */
        private LWChoice        m_multiplexingChoice;
        /**
         * The disable and enable checkboxes share one LWCheckboxGroup, so they behave as a radio
         * pair; the enable one also serves as the caption of the group box around the timing
         * controls.
         */
        private LWCheckbox      m_connectionPoolDisableChkBox;
        private LWCheckbox      m_connectionPoolEnableChkBox;
        /**
         * Tick length in seconds, bounded 1 to 60; it has no checkbox of its own and is enabled
         * whenever the connection pool is on.
         */
        private SpinnerEditBox  m_tickSecondsSpinBox;
        /**
         * Each timeout row is a checkbox plus a spinner bounded 1 to 30; the spinner is enabled
         * only when the pool is on and its own checkbox is checked.
         */
        private LWCheckbox      m_inConnTimeoutTicksChkBox;
        private SpinnerEditBox  m_inConnTimeoutTicksSpinBox;
        private LWCheckbox      m_outConnTimeoutTicksChkBox;
        private SpinnerEditBox  m_outConnTimeoutTicksSpinBox;
        /**
         * OK writes the dialog values to the attributes and hides the dialog; Cancel only hides
         * it.
         */
        private LWButtonExt     m_okButton;
        private LWButtonExt     m_cancelButton;
        private LWButtonExt     m_helpButton;

        public AdvDispatcherDialog()
        {
            // The host is cast to UIHost to get the top-level frame, which becomes the dialog's
            // parent and later the window it is centered on.
            super(((UIHost)m_mtsAttributes.getHost()).getTopLevelFrame(), true);

            /**
             * Resource Bundle
             */
            ResourceBundle rbundle  = UIResource.getUIResource().getResource();

            /**
             * Set the Title
             */
            this.setTitle(rbundle.getString("ADVANCED_DISPATCHER_CONFIG"));

            /**
             * Create a Grid Bag Layout
             */
            GridBagLayout      gbl = new GridBagLayout();
            // Like the tab, the dialog reuses one constraints object for every component,
            // including those added to the inner panel.
            GridBagConstraints gbc = new GridBagConstraints();

            /**
             * Set the Layout to Dialog
             */
            this.setLayout(gbl);

            LWLabel multiplexingLabel = new LWLabel(rbundle.getString("MULTIPLEXING_LABEL"));

            Layout.AddComponent(multiplexingLabel,
                                this,
                                gbl,
                                gbc,
                                0,
                                GridBagConstraints.NORTHWEST,
                                -1,
                                -1,
                                1,
                                1,
                                0.0d,
                                0.0d,
                                new Insets(10, 10, 0, 0));

            m_multiplexingChoice = new LWChoice();
            multiplexingLabel.setLabelFor(m_multiplexingChoice);

            // Items are added in a fixed order: pool off, pool on, incoming only, outgoing only.
            m_multiplexingChoice.addItem(rbundle.getString("CONN_POOL_OFF_LABEL"));
            m_multiplexingChoice.addItem(rbundle.getString("CONN_POOL_ON_LABEL"));
            m_multiplexingChoice.addItem(rbundle.getString("CONN_POOL_IN_CONN_LABEL"));
            m_multiplexingChoice.addItem(rbundle.getString("CONN_POOL_OUT_CONN_LABEL"));

            // itemStateChanged has no branch for this choice, so its selection is read only when
            // OK is pressed.
            m_multiplexingChoice.addItemListener(this);

            Layout.AddComponent(m_multiplexingChoice,
                                this,
                                gbl,
                                gbc,
                                2,
                                GridBagConstraints.NORTHWEST,
                                -1,
                                -1,
                                0,
                                1,
                                1.0d,
                                0.0d,
                                new Insets(10, 10, 0, 10));

            // Grouping makes the disable and enable checkboxes mutually exclusive.
            LWCheckboxGroup connectionPoolGroup = new LWCheckboxGroup();

            m_connectionPoolDisableChkBox = new LWCheckbox(rbundle.getString("DISABLE_LABEL"), connectionPoolGroup, false);
            m_connectionPoolDisableChkBox.addItemListener(this);

            Layout.AddComponent(m_connectionPoolDisableChkBox,
                                this,
                                gbl,
                                gbc,
                                0,
                                GridBagConstraints.NORTHWEST,
                                -1,
                                -1,
                                0,
                                1,
                                0.0d,
                                0.0d,
                                new Insets(0, 26, 0, 0));

            m_connectionPoolEnableChkBox = new LWCheckbox(rbundle.getString("ENABLE_LABEL"), connectionPoolGroup, false);
            m_connectionPoolEnableChkBox.addItemListener(this);

            LWComponent connPoolEnablePanel = new LWComponent();
            connPoolEnablePanel.setLayout(gbl);

            // With the enable checkbox as the group box caption, the tick and timeout rows that
            // follow are added to connPoolEnablePanel rather than to the dialog.
            GroupBoxContainer gbConnPoolEnablePanel = new GroupBoxContainer(m_connectionPoolEnableChkBox, connPoolEnablePanel);

            Layout.AddComponent(gbConnPoolEnablePanel,
                                this,
                                gbl,
                                gbc,
                                2,
                                GridBagConstraints.NORTHWEST,
                                -1,
                                -1,
                                0,
                                1,
                                1.0d,
                                0.0d,
                                new Insets(0, 10, 0, 10));

            /**
             * Tick Seconds
             */
            LWLabel tickSecondsLabel = new LWLabel(rbundle.getString("TICKS_IN_SECS_LABEL"));
            Layout.AddComponent(tickSecondsLabel,
                                connPoolEnablePanel,
                                gbl,
                                gbc,
                                0,
                                GridBagConstraints.NORTHWEST,
                                -1,
                                -1,
                                1,
                                1,
                                0.0d,
                                0.0d,
                                new Insets(0, 10, 0, 0));

            // Tick length spinner with bounds 1 and 60 and an unsigned edit box.
            m_tickSecondsSpinBox = new SpinnerEditBox(1, 60);
            tickSecondsLabel.setLabelFor(m_tickSecondsSpinBox.getEditBox());
            m_tickSecondsSpinBox.getEditBox().setSigned(false);

            Layout.AddComponent(m_tickSecondsSpinBox,
                                connPoolEnablePanel,
                                gbl,
                                gbc,
                                2,
                                GridBagConstraints.CENTER,
                                -1,
                                -1,
                                0,
                                1,
                                1.0d,
                                0.0d,
                                new Insets(0, 10, 0, 30));

            /**
             * IN Connection Timeout Ticks
             */
            m_inConnTimeoutTicksChkBox = new LWCheckbox(rbundle.getString("IN_CONN_TIMEOUT_IN_TICKS_LABEL"), true);
            // Built checked, but the constructor later overwrites the state with
            // m_inclInConnTimeoutTicks.
            m_inConnTimeoutTicksChkBox.addItemListener(this);

            Layout.AddComponent(m_inConnTimeoutTicksChkBox,
                                connPoolEnablePanel,
                                gbl,
                                gbc,
                                0,
                                GridBagConstraints.NORTHWEST,
                                -1,
                                -1,
                                1,
                                1,
                                0.0d,
                                0.0d,
                                new Insets(0, 10, 0, 0));

            m_inConnTimeoutTicksSpinBox = new SpinnerEditBox(1, 30);
            // No label points at this spinner, so its accessible name is set to the checkbox text
            // that describes it.
            AccessibleContext ac = m_inConnTimeoutTicksSpinBox.getAccessibleContext();
            ac.setAccessibleName(rbundle.getString("IN_CONN_TIMEOUT_IN_TICKS_LABEL"));
            m_inConnTimeoutTicksSpinBox.getEditBox().setSigned(false);

            Layout.AddComponent(m_inConnTimeoutTicksSpinBox,
                                connPoolEnablePanel,
                                gbl,
                                gbc,
                                2,
                                GridBagConstraints.CENTER,
                                -1,
                                -1,
                                0,
                                1,
                                1.0d,
                                0.0d,
                                new Insets(0, 10, 0, 30));

            /**
             * OUT Connection Timeout Ticks
             */
            m_outConnTimeoutTicksChkBox = new LWCheckbox(rbundle.getString("OUT_CONN_TIMEOUT_IN_TICKS_LABEL"), true);
            // Built checked, but the constructor later overwrites the state with
            // m_inclOutConnTimeoutTicks.
            m_outConnTimeoutTicksChkBox.addItemListener(this);

            Layout.AddComponent(m_outConnTimeoutTicksChkBox,
                                connPoolEnablePanel,
                                gbl,
                                gbc,
                                0,
                                GridBagConstraints.NORTHWEST,
                                -1,
                                -1,
                                1,
                                1,
                                0.0d,
                                0.0d,
                                new Insets(0, 10, 0, 0));

            m_outConnTimeoutTicksSpinBox = new SpinnerEditBox(1, 30);
            // Same accessible naming as the incoming spinner, using the outgoing checkbox text.
            ac = m_outConnTimeoutTicksSpinBox.getAccessibleContext();
            ac.setAccessibleName(rbundle.getString("OUT_CONN_TIMEOUT_IN_TICKS_LABEL"));
            m_outConnTimeoutTicksSpinBox.getEditBox().setSigned(false);

            Layout.AddComponent(m_outConnTimeoutTicksSpinBox,
                                connPoolEnablePanel,
                                gbl,
                                gbc,
                                2,
                                GridBagConstraints.CENTER,
                                -1,
                                -1,
                                0,
                                1,
                                1.0d,
                                0.0d,
                                new Insets(0, 10, 0, 30));

            /**
             * Buttons
             */
            LWComponent buttonsPanel = new LWComponent();
            // OK and Cancel sit centered side by side in their own flow panel.
            buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

            m_okButton = new LWButtonExt(rbundle.getString("OK_BUTTON"));
            m_okButton.setLeftmost(true);
            m_okButton.addActionListener(this);
            buttonsPanel.add(m_okButton);

            m_cancelButton = new LWButtonExt(rbundle.getString("CANCEL_BUTTON"));
            m_cancelButton.setRightmost(true);
            m_cancelButton.addActionListener(this);
            buttonsPanel.add(m_cancelButton);

            Layout.AddComponent(buttonsPanel,
                                this,
                                gbl,
                                gbc,
                                2,
                                GridBagConstraints.SOUTH,
                                -1,
                                -1,
                                0,
                                1,
                                0.0d,
                                1.0d,
                                new Insets(10, 20, 0, 0));


            // Values are loaded only after every control exists, because the spinner enabled
            // states below read the checkbox states set just before them. With the pool on and
            // m_inclInConnTimeoutTicks false, the incoming checkbox is enabled but unchecked and
            // its spinner is disabled.
            m_multiplexingChoice.select(m_mtsAttributes.m_multiplexing);

            // The two radio states are set from one boolean, so exactly one of disable and enable
            // ends up checked.
            m_connectionPoolDisableChkBox.setState(!m_mtsAttributes.m_connectionPool);
            m_connectionPoolEnableChkBox.setState(m_mtsAttributes.m_connectionPool);

            m_tickSecondsSpinBox.setCurrent(m_mtsAttributes.m_tickSeconds);
            m_tickSecondsSpinBox.setEnabled(m_mtsAttributes.m_connectionPool);

            m_inConnTimeoutTicksChkBox.setState(m_mtsAttributes.m_inclInConnTimeoutTicks);
            m_inConnTimeoutTicksChkBox.setEnabled(m_mtsAttributes.m_connectionPool);

            m_inConnTimeoutTicksSpinBox.setCurrent(m_mtsAttributes.m_inConnTimeoutTicks);
            // Enabled only when both the pool flag and the checkbox just loaded are true.
            m_inConnTimeoutTicksSpinBox.setEnabled(m_mtsAttributes.m_connectionPool && m_inConnTimeoutTicksChkBox.getState());

            m_outConnTimeoutTicksChkBox.setState(m_mtsAttributes.m_inclOutConnTimeoutTicks);
            m_outConnTimeoutTicksChkBox.setEnabled(m_mtsAttributes.m_connectionPool);

            m_outConnTimeoutTicksSpinBox.setCurrent(m_mtsAttributes.m_outConnTimeoutTicks);
            m_outConnTimeoutTicksSpinBox.setEnabled(m_mtsAttributes.m_connectionPool && m_outConnTimeoutTicksChkBox.getState());

            /**
             * Set the Size of the Dialog
             */
            this.setSize(500, 250);

            /**
             * Center the Dialog
             */
            WindowUtils.centerWindow(this, getParent());

            // Binds the Escape key to the Cancel button, so Escape closes the dialog the same way
            // Cancel does, without saving.
            addEscapeListener(this, m_cancelButton);

            // Called last, after every control has been added to the dialog.
            MnemonicUtils.processMnemonic(this);
        }

        /**
         * OK is the only path that writes attributes. m_multiplexing and m_connectionPool are
         * always written; the tick and timeout fields only when the pool is enabled. With the pool
         * on, incoming checked at 5 and outgoing unchecked with its spinner at 10,
         * m_inConnTimeoutTicks becomes 5, m_inclOutConnTimeoutTicks becomes false and
         * m_outConnTimeoutTicks keeps its earlier value.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getSource() == m_okButton)
            {
                m_mtsAttributes.m_multiplexing = m_multiplexingChoice.getSelectedItem();

                // The enable checkbox decides the pool flag; with the pool off, the tick and
                // timeout values already in the attributes are left as they are.
                boolean enable = m_connectionPoolEnableChkBox.getState();

                m_mtsAttributes.m_connectionPool = enable;

                if (enable)
                {
                    m_mtsAttributes.m_tickSeconds = m_tickSecondsSpinBox.getCurrent();

                    // The include flags follow their checkbox; the tick counts are written only
                    // while it is checked, so an unchecked box keeps the count already in the
                    // attributes.
                    m_mtsAttributes.m_inclInConnTimeoutTicks    = m_inConnTimeoutTicksChkBox.getState();
                    if (m_inConnTimeoutTicksChkBox.getState())
                    {
                        m_mtsAttributes.m_inConnTimeoutTicks        = m_inConnTimeoutTicksSpinBox.getCurrent();
                    }

                    m_mtsAttributes.m_inclOutConnTimeoutTicks   = m_outConnTimeoutTicksChkBox.getState();
                    if (m_outConnTimeoutTicksChkBox.getState())
                    {
                        m_mtsAttributes.m_outConnTimeoutTicks       = m_outConnTimeoutTicksSpinBox.getCurrent();
                    }
                }
            }
            // Every action hides the dialog, OK after saving and Cancel without; a new instance is
            // built on the next button press.
            setVisible(false);
        }

        /**
         * Keeps the enabled states of the timing controls in line with the pool radio pair and the
         * two timeout checkboxes; it writes nothing to the attributes.
         */
        public void itemStateChanged(ItemEvent e)
        {
            // This branch sets all five timing controls alike from the inverse of the disable
            // state, without consulting the timeout checkboxes.
            if (e.getSource() == m_connectionPoolDisableChkBox)
            {
                boolean enable = !m_connectionPoolDisableChkBox.getState();

                m_tickSecondsSpinBox.setEnabled(enable);
                m_inConnTimeoutTicksChkBox.setEnabled(enable);
                m_inConnTimeoutTicksSpinBox.setEnabled(enable);
                m_outConnTimeoutTicksChkBox.setEnabled(enable);
                m_outConnTimeoutTicksSpinBox.setEnabled(enable);
            }
            else if (e.getSource() == m_connectionPoolEnableChkBox)
            {
                // This branch also gates each timeout spinner on its own checkbox, so turning the
                // pool on leaves an unchecked timeout's spinner disabled.
                boolean enable = m_connectionPoolEnableChkBox.getState();

                m_tickSecondsSpinBox.setEnabled(enable);
                m_inConnTimeoutTicksChkBox.setEnabled(enable);
                m_inConnTimeoutTicksSpinBox.setEnabled(enable && m_inConnTimeoutTicksChkBox.getState());
                m_outConnTimeoutTicksChkBox.setEnabled(enable);
                m_outConnTimeoutTicksSpinBox.setEnabled(enable && m_outConnTimeoutTicksChkBox.getState());
            }
            else if (e.getSource() == m_inConnTimeoutTicksChkBox)
            {
                // Reachable only while the pool is on, since the checkbox is disabled otherwise;
                // the spinner simply follows the checkbox.
                m_inConnTimeoutTicksSpinBox.setEnabled(m_inConnTimeoutTicksChkBox.getState());
            }
            else if (e.getSource() == m_outConnTimeoutTicksChkBox)
            {
                // Same rule as the incoming timeout, applied to the outgoing spinner.
                m_outConnTimeoutTicksSpinBox.setEnabled(m_outConnTimeoutTicksChkBox.getState());
            }
        }

        /**
         * Attaches a ButtonKeyListener built from VK_ESCAPE and the given button; if either the
         * dialog or the button is null, no listener is added.
         */
        protected void addEscapeListener(BufferedDialog dialog, PushButton button)
        {
            if (dialog != null && button != null)
                dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
        }
    }
}
