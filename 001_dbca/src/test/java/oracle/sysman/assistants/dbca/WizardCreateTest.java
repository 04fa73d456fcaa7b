/*
 * Drives the Swing create-database wizard in-process. Each test's setup writes a listener.ora into
 * a fresh home, points the ORACLE_HOME system property at it, calls Dbca.main with no arguments,
 * finds the WizardExt inside the showing frames, and steps through the welcome, operation,
 * template and name pages. Every UI read or action runs on the event dispatch thread through
 * onEdt, invokeAndWait or invokeLater. Next, and buttons that open modal dialogs, are posted with
 * invokeLater so the test thread is not blocked; waitFor then polls until the expected page or
 * dialog shows. Components are found by type with all(), and buttons through button() with labels
 * taken from the resource bundles. Teardown disposes the wizard window and clears the property.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static oracle.sysman.assistants.dbca.WizardStartTest.button;
import static oracle.sysman.assistants.dbca.WizardStartTest.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.tabPanel.TabPanel;
import oracle.sysman.assistants.dbca.ui.CredentialsDatasource;
import oracle.sysman.assistants.dbca.ui.DatabaseAreaPage;
import oracle.sysman.assistants.dbca.ui.DatabaseNamePage;
import oracle.sysman.assistants.dbca.ui.DatabaseOperationsPage;
import oracle.sysman.assistants.dbca.ui.DatabaseOptionPage;
import oracle.sysman.assistants.dbca.ui.DatabaseRecoveryAreaPage;
import oracle.sysman.assistants.dbca.ui.InitParametersPage;
import oracle.sysman.assistants.dbca.ui.InitParamsDBConnectionTabPage;
import oracle.sysman.assistants.dbca.ui.ManagementPage;
import oracle.sysman.assistants.dbca.ui.MtsAdvConfigTabPage;
import oracle.sysman.assistants.dbca.ui.ServiceCredentialsPage;
import oracle.sysman.assistants.dbca.ui.TemplatesPage;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.ui.WelcomePage;
import oracle.sysman.assistants.util.AutomatedMaintenanceTabPage;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.wizard.WizardExt;

/**
 * The wizard started as Dbca.main starts it (no mode flag) creates a database from the home's
 * only template, custom; the home's listener.ora names LISTENER, so that Enterprise Manager can be
 * configured. Each case starts on the management options page. Needs a display (xvfb-run).
 */
class WizardCreateTest
{
    /**
     * An instance field, so each test gets a fresh run folder and home.
     */
    @TempDir
    Path m_base;
    private WizardExt m_wizard;
    /**
     * Supplies the exact button labels and dialog titles the lookups below match against.
     */
    private final ResourceBundle m_ui = UIResource.getUIResource().getResource();

    @BeforeEach
    void startCreate() throws Exception
    {
        // Without a display the assumption marks the test skipped rather than failed.
        assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
        DbcaRun dbca = new DbcaRun(m_base);
        // createDirectories returns the network/admin path, and listener.ora is written into it.
        Files.writeString(Files.createDirectories(dbca.home.resolve("network/admin")).resolve("listener.ora"),
                          "LISTENER = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = localhost)(PORT = 1521)))\n");
        // Set before main so the wizard sees the new home; close() clears it again.
        System.setProperty("ORACLE_HOME", dbca.home.toString());
        Dbca.main(new String[0]);
        // The wizard appears some time after main returns, so the showing frames are polled until
        // one contains a WizardExt.
        m_wizard = waitFor(() -> Arrays.stream(Frame.getFrames()).filter(Frame::isShowing)
                           .flatMap(f -> all(f, WizardExt.class).stream()).map(w -> (WizardExt)w).findFirst().orElse(null));
        next(WelcomePage.class, null);
        next(DatabaseOperationsPage.class, () -> button(content(), m_ui.getString("DB_CREATE_OPERATION")).doClick());
        next(TemplatesPage.class, null);
        // The first text field on the name page takes the global database name.
        next(DatabaseNamePage.class, () -> ((LWTextField)all(content(), LWTextField.class).get(0)).setText("wc.example.com"));
    }

    @AfterEach
    void close() throws Exception
    {
        // m_wizard stays null when setup was skipped or timed out before the wizard was found.
        if (m_wizard != null)
            EventQueue.invokeAndWait(() -> SwingUtilities.getWindowAncestor(m_wizard).dispose());
        System.clearProperty("ORACLE_HOME");
    }

    /** Enterprise Manager turned off, then Next from the other tab: the credentials drop DBSNMP and SYSMAN. */
    @Test
    void emTurnedOffOnTheOtherTab() throws Exception
    {
        next(ManagementPage.class, null);
        // next() only waits for the management page to be left, so the credentials page is awaited
        // explicitly.
        waitFor(() -> m_wizard.getSelectedPage() instanceof ServiceCredentialsPage);
        assertEquals(List.of("SYS", "SYSTEM", "DBSNMP", "SYSMAN"), onEdt(this::users));
        // Posted rather than waited on; next() below first waits for the management page to show
        // again.
        EventQueue.invokeLater(m_wizard::previous);
        next(ManagementPage.class, () -> {
            button(content(), UtilResource.getUtilResource().getStringResource().getString("EM_INFORMATION")).doClick();
            tab(content(), AutomatedMaintenanceTabPage.class);
        });
        waitFor(() -> m_wizard.getSelectedPage() instanceof ServiceCredentialsPage);
        assertEquals(List.of("SYS", "SYSTEM"), onEdt(this::users));
    }

    /**
     * Shared server; the advanced dispatcher options OKed with pooling and both timeouts, then again
     * with the incoming one unchecked: the dispatchers' pool keeps the outgoing timeout only.
     */
    @Test
    void incomingTimeoutTurnedOff() throws Exception
    {
        next(ManagementPage.class, null);
        next(ServiceCredentialsPage.class, () -> {
            // With the same-password option chosen, every password field gets the same value.
            button(content(), m_ui.getString("SAME_PASSWORDS")).doClick();
            all(content(), LWPasswordField.class).forEach(f -> ((LWTextField)f).setText("Secret123"));
        });
        // These three pages are accepted with their defaults.
        for (Class<?> page : new Class<?>[] { DatabaseAreaPage.class, DatabaseRecoveryAreaPage.class, DatabaseOptionPage.class })
            next(page, null);
        waitFor(() -> m_wizard.getSelectedPage() instanceof InitParametersPage);
        EventQueue.invokeAndWait(() -> {
            tab(content(), InitParamsDBConnectionTabPage.class);
            button(content(), m_ui.getString("SHARED_CONN_RADIO")).doClick();
        });
        // The shared server dialog is modal, so it is opened through openDialog.
        Container mts = openDialog(content(), "CONF_MTS_PARAMETERS", "SHARED_SERVER_DLG_TITLE");
        EventQueue.invokeAndWait(() -> tab(mts, MtsAdvConfigTabPage.class));
        // Two passes: the first with the incoming timeout checked, the second with it unchecked;
        // only the result of the second OK is checked.
        for (boolean in : new boolean[] { true, false })
        {
            Container adv = openDialog(mts, "ADV_OPTIONS", "ADVANCED_DISPATCHER_CONFIG");
            EventQueue.invokeAndWait(() -> {
                check(adv, "ENABLE_LABEL", true);
                check(adv, "IN_CONN_TIMEOUT_IN_TICKS_LABEL", in);
                check(adv, "OUT_CONN_TIMEOUT_IN_TICKS_LABEL", true);
                List<Component> spins = all(adv, SpinnerEditBox.class);   // tick, incoming, outgoing
                ((SpinnerEditBox)spins.get(0)).setCurrent(10);
                ((SpinnerEditBox)spins.get(1)).setCurrent(5);
                ((SpinnerEditBox)spins.get(2)).setCurrent(7);
                button(adv, m_ui.getString("OK_BUTTON")).doClick();
            });
        }
        // OK on the shared server dialog commits its settings before the parameter is read.
        EventQueue.invokeAndWait(() -> button(mts, m_ui.getString("OK_BUTTON")).doClick());
        String dispatchers = onEdt(() -> ((InitParametersPage)m_wizard.getSelectedPage()).getHost()
                                   .getInitParamAttributes().getDBParameter("dispatchers").getStringValue());
        // Worked example: tick 10 and outgoing 7 remain, while the unchecked incoming 5 must be
        // absent, giving (tick=10)(pool=(out=7)).
        assertTrue(dispatchers.startsWith("(protocol=TCP)(tick=10)(pool=(out=7))"), dispatchers);
    }

    /** Presses the button apart (the dialog it opens is modal) and waits for the dialog. */
    private Container openDialog(Container from, String buttonKey, String titleKey) throws Exception
    {
        // doClick on a button that opens a modal dialog does not return while the dialog is open,
        // so it is posted. The method then waits for a showing Dialog whose title matches the
        // bundle text.
        EventQueue.invokeLater(() -> button(from, m_ui.getString(buttonKey)).doClick());
        return waitFor(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof Dialog && w.isShowing()
                                  && m_ui.getString(titleKey).equals(((Dialog)w).getTitle())).findFirst().orElse(null));
    }

    /** Waits for the page, acts on it on the EDT, presses Next and waits for another page. */
    private void next(Class<?> page, Runnable act) throws Exception
    {
        waitFor(() -> page.isInstance(m_wizard.getSelectedPage()));
        if (act != null)
            EventQueue.invokeAndWait(act);
        // Posted rather than waited on, so the test thread can keep polling while the page change
        // runs.
        EventQueue.invokeLater(m_wizard::next);
        // Only waits for the page to change; callers that need a particular next page wait for it
        // themselves.
        waitFor(() -> !page.isInstance(m_wizard.getSelectedPage()));
    }

    private List<String> users()
    {
        // The first spread table on the page holds the credentials; its data source gives one user
        // name per row.
        SpreadTableExt table = (SpreadTableExt)all(content(), SpreadTableExt.class).get(0);
        CredentialsDatasource ds = (CredentialsDatasource)table.getGrid().getDataSource();
        return IntStream.range(0, ds.getRowCount()).mapToObj(ds::getUserName).collect(Collectors.toList());
    }

    private Container content()
    {
        return (Container)m_wizard.getSelectedPage().getContent();
    }

    private void check(Container c, String key, boolean on)
    {
        // Clicks only when the state differs, so the box ends in the requested state whatever its
        // start.
        if (button(c, m_ui.getString(key)).isSelected() != on)
            button(c, m_ui.getString(key)).doClick();
    }

    private static void tab(Container c, Class<?> page)
    {
        // Uses the first TabPanel found; if several pages match, the last one selected wins.
        TabPanel tabs = (TabPanel)all(c, TabPanel.class).get(0);
        for (int i = 0; i < tabs.getPageCount(); i++)
            if (page.isInstance(tabs.getPageAt(i)))
                tabs.setSelectedIndex(i);
    }

    private static List<Component> all(Container c, Class<?> type)
    {
        // Depth-first in component order, including nested containers, so get(0) means the first
        // match in tree order.
        List<Component> found = new ArrayList<>();
        for (Component k : c.getComponents())
        {
            if (type.isInstance(k))
                found.add(k);
            if (k instanceof Container)
                found.addAll(all((Container)k, type));
        }
        return found;
    }

    /** Polls on the EDT for up to ten seconds until the value is there (not null, not false). */
    private static <T> T waitFor(Callable<T> value) throws Exception
    {
        // At most 100 polls 100 ms apart, about ten seconds; null and Boolean.FALSE both count as
        // not ready, and the ready value is returned for the caller to use.
        T v = onEdt(value);
        for (int i = 0; i < 100 && (v == null || Boolean.FALSE.equals(v)); i++, v = onEdt(value))
            Thread.sleep(100);
        assertTrue(v != null && !Boolean.FALSE.equals(v), "timed out");
        return v;
    }
}
