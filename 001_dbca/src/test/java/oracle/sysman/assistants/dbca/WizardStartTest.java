/*
 * Drives the database assistant's interactive wizard end to end. Each test first creates databases
 * with DbcaRun's silent runs, sets ORACLE_HOME, starts Dbca.main, and finds the wizard component
 * among the showing frames. It then moves through pages by queuing next or finish on the event
 * thread and polling with waitFor until the expected page class is selected. Every read or click
 * of a component goes through the event thread via onEdt or invokeAndWait. The find and button
 * helpers walk the component tree depth-first. close must run in finally so the frame and the
 * ORACLE_HOME property do not leak into the next test.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.assistants.dbca.ui.DBCAWizardPageExt;
import oracle.sysman.assistants.dbca.ui.DatabaseListPage;
import oracle.sysman.assistants.dbca.ui.DatabaseOperationsOPSPage;
import oracle.sysman.assistants.dbca.ui.DatabaseOperationsPage;
import oracle.sysman.assistants.dbca.ui.DatabasesPage;
import oracle.sysman.assistants.dbca.ui.InstanceMgmtPage;
import oracle.sysman.assistants.dbca.ui.OPSInstanceAddPage;
import oracle.sysman.assistants.dbca.ui.OPSInstanceListPage;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.ui.WelcomePage;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;

/**
 * The wizard started as Dbca.main starts it (no mode flag) shows the welcome page with
 * its title and text, and Next moves on to the operations page; there one operation after another
 * (another operation? Yes) deletes a database each. Needs a display (xvfb-run).
 */
class WizardStartTest
{
    /**
     * JUnit injects a fresh temporary directory for each test, and DbcaRun builds its home under
     * it.
     */
    @TempDir
    Path m_base;

    @Test
    void welcomeThenOperations() throws Exception
    {
        // Dbca.main opens a window, so the test is skipped rather than failed when no display is
        // available.
        assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
        DbcaRun dbca = new DbcaRun(m_base);
        // Both databases are created before the GUI starts, so the later delete steps have entries
        // to pick.
        for (String sid : new String[] { "wz1", "wz2" })
            dbca.run("-silent", "-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", sid + ".example.com",
                     "-sid", sid, "-sysPassword", "Secret1", "-systemPassword", "Secret2");
        // close clears this property again, so a later test starts without it.
        System.setProperty("ORACLE_HOME", dbca.home.toString());

        // No arguments means no mode flag, so the interactive wizard starts.
        Dbca.main(new String[0]);

        // main can return before the frame shows, so findWizard polls for the wizard for up to
        // about ten seconds.
        WizardExt wizard = findWizard();
        assertNotNull(wizard, "no wizard window");
        ResourceBundle ui = UIResource.getUIResource().getResource();
        try
        {
            waitFor(() -> wizard.getSelectedPage() instanceof WelcomePage);
            assertEquals(ui.getString("WELCOME_PAGE_TITLE"), wizard.getSelectedPage().getLabel());
            // The label's text is read on the event thread, like every other component access
            // here.
            String text = onEdt(() -> labelText(wizard.getSelectedPage().getContent()));
            assertEquals(ui.getString("WELCOME_PAGE_DESC"), text);
            assertTrue(wizard.getSelectedPage().getContent().isShowing());

            // next is queued with invokeLater so the test thread stays free to poll the selected
            // page and to answer any dialog that next opens.
            EventQueue.invokeLater(wizard::next);
            waitFor(() -> wizard.getSelectedPage() instanceof DatabaseOperationsPage);
            assertTrue(onEdt(() -> wizard.getSelectedPage().getContent().isShowing()));

            for (String sid : new String[] { "wz1", "wz2" })
            {
                // Each oratab line starts with the SID followed by a colon, so "wz1:" disappears
                // only when wz1's entry is removed.
                deleteDatabase(wizard, ui.getString("DB_DELETE_OPERATION"), sid);
                assertFalse(dbca.oratab().contains(sid + ":"), dbca.oratab());
            }
        }
        finally
        {
            // Runs even after a failed assertion, so the frame is disposed and ORACLE_HOME is
            // cleared.
            close(wizard);
        }
    }

    /**
     * Add an instance on a cluster database: the first Next on the naming page fails (node2 has left the
     * cluster), the second passes once node2 is back and builds the new instance's undo tablespace and redo thread.
     */
    @Test
    void addInstanceAfterFailedNext() throws Exception
    {
        assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
        // A two-node cluster, although the database is created on node1 only.
        DbcaRun dbca = new DbcaRun(m_base).cluster("node1", "node2");
        dbca.run("-silent", "-createDatabase", "-templateName", "New_Database.dbt", "-gdbName", "rac.example.com", "-sid", "rac",
                 "-sysPassword", "P1", "-systemPassword", "P2", "-nodelist", "node1", "-storageType", "ASM", "-diskGroupName", "DATA");
        // The exit code must be 0, and the captured output becomes the failure message.
        assertEquals(0, dbca.rc, dbca.out);
        System.setProperty("ORACLE_HOME", dbca.home.toString());
        Dbca.main(new String[0]);
        WizardExt wizard = findWizard();
        assertNotNull(wizard, "no wizard window");
        ResourceBundle ui = UIResource.getUIResource().getResource();
        // Rewriting this file between Next clicks changes which nodes are in the cluster: node2 is
        // dropped before the first Next and restored before the second.
        Path nodes = dbca.home.resolve("standin/cluster/nodes");
        try
        {
            // A null label clicks no button and only presses Next.
            next(wizard, DatabaseOperationsOPSPage.class, null); // RAC database (the default)
            next(wizard, InstanceMgmtPage.class, ui.getString("DB_INSTANCE_MGMT_OPERATION"));
            next(wizard, DatabaseListPage.class, ui.getString("INSTANCE_CREATE_OPERATION"));
            EventQueue.invokeAndWait(() -> {
                Container page = (Container)wizard.getSelectedPage().getContent();
                // find returns the first match in depth-first order, and the cast shows
                // LWPasswordField is itself an LWTextField, so the user name field must come
                // before the password field in the tree.
                type((LWTextField)find(page, LWTextField.class), "sys");
                type((LWTextField)find(page, LWPasswordField.class), "P1");
            });
            next(wizard, OPSInstanceListPage.class, null);
            next(wizard, OPSInstanceAddPage.class, null);
            Files.write(nodes, List.of("node1"));
            EventQueue.invokeLater(wizard::next);
            // A one-element array lets the polling lambda hand the dialog's message back to this
            // thread.
            String[] message = new String[1];
            waitFor(() -> (message[0] = clickInDialog("OK")) != null);
            // The expected error is the operation label followed by the missing nodes in brackets.
            assertEquals(ui.getString("INSTANCE_CREATE_OPERATION") + ": [node2]", message[0]);
            // A failed Next leaves the wizard on the same page.
            assertTrue(onEdt(() -> wizard.getSelectedPage() instanceof OPSInstanceAddPage));
            Files.write(nodes, List.of("node1", "node2"));
            EventQueue.invokeLater(wizard::next);
            // This waits only for the wizard to leave the add page, whichever page comes next.
            waitFor(() -> !(wizard.getSelectedPage() instanceof OPSInstanceAddPage));
            // getHost is reached through DBCAWizardPageExt, so the selected page must be one.
            StorageAttributes storage = onEdt(() -> ((DBCAWizardPageExt)wizard.getSelectedPage()).getHost().getStorageAtributes());
            String tbs = Arrays.toString(storage.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace"));
            assertTrue(tbs.contains("UNDOTBS2"), tbs);
            String redo = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup";
            List<String> thread2 = new java.util.ArrayList<>();
            // Only groups whose threadNum is 2 are kept, in the order getNames returns them, and
            // that order must be exactly 4, 5, 6.
            for (String name : storage.getNames(redo))
                if (((VbogRedoLogGroupAttributes)storage.getAttribute(redo, name)).threadNum == 2)
                    thread2.add(name);
            assertEquals(List.of("4", "5", "6"), thread2);
        }
        finally
        {
            close(wizard);
        }
    }

    /** Closes the wizard's window and forgets its home. */
    private static void close(WizardExt wizard) throws Exception
    {
        // The frame is disposed on the event thread, and a wizard without a window ancestor is
        // skipped.
        EventQueue.invokeAndWait(() -> {
            Frame f = (Frame)javax.swing.SwingUtilities.getWindowAncestor(wizard);
            if (f != null)
                f.dispose();
        });
        System.clearProperty("ORACLE_HOME");
    }

    /** Clicks the labelled button (if any) on the current page, then Next, and waits for the page of the given class. */
    private static void next(WizardExt wizard, Class<?> page, String label) throws Exception
    {
        // The click is made synchronously so the chosen operation is set before Next is queued,
        // and a missing button fails with a NullPointerException.
        if (label != null)
            EventQueue.invokeAndWait(() -> button(wizard.getSelectedPage().getContent(), label).doClick());
        EventQueue.invokeLater(wizard::next);
        waitFor(() -> page.isInstance(wizard.getSelectedPage()));
    }

    /** Clicks the labelled button of a showing dialog and returns the dialog's message; null while there is none. */
    private static String clickInDialog(String label)
    {
        // Only a showing dialog that holds a button with this exact text counts.
        for (Window w : Window.getWindows())
            if (w instanceof Dialog && w.isShowing() && button(w, label) != null)
            {
                // The option pane is looked up before the click because clicking can close the
                // dialog, and a dialog without one returns an empty string.
                JOptionPane pane = (JOptionPane)find(w, JOptionPane.class);
                button(w, label).doClick();
                // String.valueOf copes with message objects that are not strings.
                return pane == null ? "" : String.valueOf(pane.getMessage());
            }
        return null;
    }

    /** On the operations page: delete the database, then answer Yes to another operation. */
    private static void deleteDatabase(WizardExt wizard, String deleteLabel, String sid) throws Exception
    {
        waitFor(() -> wizard.getSelectedPage() instanceof DatabaseOperationsPage);
        EventQueue.invokeAndWait(() -> button(wizard.getSelectedPage().getContent(), deleteLabel).doClick());
        EventQueue.invokeLater(wizard::next);
        waitFor(() -> wizard.getSelectedPage() instanceof DatabasesPage);
        EventQueue.invokeAndWait(() -> {
            Container page = (Container)wizard.getSelectedPage().getContent();
            LWList list = (LWList)find(page, LWList.class);
            // The index comes from the list's own items, so the SID must be listed exactly.
            list.select(Arrays.asList(list.getItems()).indexOf(sid));
            type((LWTextField)find(page, LWTextField.class), "sys");
            type((LWTextField)find(page, LWPasswordField.class), "Secret1");
        });
        // finish starts the delete, and the dialog that follows is answered Yes to ask for another
        // operation.
        EventQueue.invokeLater(wizard::finish);
        waitFor(() -> clickInDialog("Yes") != null);
    }

    /** Types into a field as a user does: the page takes the text when the field loses the focus. */
    private static void type(LWTextField field, String text)
    {
        // setText alone does not reach the page, so every focus listener gets a FOCUS_LOST event
        // directly, with no real focus change.
        field.setText(text);
        for (FocusListener l : field.getFocusListeners())
            l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
    }

    /**
     * A depth-first search that returns the first AbstractButton whose text equals the given text,
     * or null. Once a match is found the loop skips further recursion, and a non-container has no
     * children to search.
     */
    static AbstractButton button(Component c, String text)
    {
        if (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()))
            return (AbstractButton)c;
        AbstractButton b = null;
        for (Component k : c instanceof Container ? ((Container)c).getComponents() : new Component[0])
            b = b != null ? b : button(k, text);
        return b;
    }

    /**
     * Polls the showing frames up to 100 times, 100 ms apart, and returns null on timeout.
     */
    private static WizardExt findWizard() throws Exception
    {
        for (int i = 0; i < 100; i++)
        {
            WizardExt w = onEdt(() -> {
                for (Frame f : Frame.getFrames())
                    if (f.isShowing())
                    {
                        Component c = find(f, WizardExt.class);
                        if (c != null)
                            return (WizardExt)c;
                    }
                return null;
            });
            if (w != null)
                return w;
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * A pre-order depth-first search of the descendants of c, not c itself, that returns the first
     * instance of type.
     */
    private static Component find(Container c, Class<?> type)
    {
        for (Component k : c.getComponents())
        {
            if (type.isInstance(k))
                return k;
            if (k instanceof Container)
            {
                Component f = find((Container)k, type);
                if (f != null)
                    return f;
            }
        }
        return null;
    }

    /**
     * Returns null when the content is not a container or holds no multi-line label.
     */
    private static String labelText(Component content)
    {
        Component c = content instanceof Container ? find((Container)content, ConstrainedMultiLineLabel.class) : null;
        return c == null ? null : ((ConstrainedMultiLineLabel)c).getText();
    }

    /**
     * Works like Callable<Boolean> but returns a primitive boolean, and any exception propagates
     * out of waitFor.
     */
    private interface Check
    {
        boolean ok() throws Exception;
    }

    /**
     * Checks up to 100 times, 100 ms apart, always on the event thread. The last assertTrue checks
     * once more, so a late success still passes and a failure reports "timed out".
     */
    private static void waitFor(Check check) throws Exception
    {
        for (int i = 0; i < 100; i++)
        {
            if (onEdt(check::ok))
                return;
            Thread.sleep(100);
        }
        assertTrue(onEdt(check::ok), "timed out");
    }

    /**
     * Exceptions from the callable are caught on the event thread and rethrown here unchanged,
     * instead of arriving wrapped in InvocationTargetException.
     */
    static <T> T onEdt(java.util.concurrent.Callable<T> c) throws Exception
    {
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> e = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try
            {
                r.set(c.call());
            }
            catch (Exception x)
            {
                e.set(x);
            }
        });
        if (e.get() != null)
            throw e.get();
        return r.get();
    }
}
