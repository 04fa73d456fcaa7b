// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * Network settings of the database, in two tabs: registration with the directory service (offered
 * when the home is set up for one), and the listeners of the home that the database registers
 * with. The pages are made once and kept, so a caller can hide and show them.
 */
public class NetworkConfTabPanel extends TabPanelObject
{
    private final StepContext m_context;
    private final TabPanelPageExt[] m_pages;

    public NetworkConfTabPanel(StepContext context, String listenersHelpTopic,
                               String dirServiceHelpTopic)
    {
        m_context = context;
        m_pages = new TabPanelPageExt[] {new DirServicePage(dirServiceHelpTopic),
                                         new ListenersPage(listenersHelpTopic)};
    }

    public int getNumPages()
    {
        return m_pages.length;
    }

    public TabPanelPageExt getPageAt(int index)
    {
        return index >= 0 && index < m_pages.length ? m_pages[index] : null;
    }

    /**
     * Calls a setter that both hosts (the dbca Host and the dbma CompManager) hold but the
     * StepContext interface does not declare.
     */
    private void callHost(String[] names, Class<?> type, Object value)
    {
        for (String name : names)
        {
            try
            {
                Method m = m_context.getClass().getMethod(name, type);
                m.invoke(m_context, value);
                return;
            }
            catch (NoSuchMethodException e)
            {
                // try the next name
            }
            catch (Exception e)
            {
                Trace.out(e);
                return;
            }
        }
        Trace.out("NetworkConfTabPanel: the host has no " + Arrays.toString(names));
    }

    private boolean isDirServiceInstalled()
    {
        try
        {
            Object r = m_context.getClass().getMethod("isDirServiceInstalled").invoke(m_context);
            return Boolean.TRUE.equals(r);
        }
        catch (Exception e)
        {
            Trace.out(e);
            return false;
        }
    }

    private static void place(Component c, EwtComponent panel, GridBagLayout gbl,
                              GridBagConstraints gbc, int fill, double weighty, Insets insets)
    {
        Layout.AddComponent(c, panel, gbl, gbc, fill, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, weighty, insets);
    }

    /** The listeners of the home, each with a check box; the checked ones are registered with. */
    private class ListenersPage extends TabPanelPageExt
    {
        private final JPanel m_list = new JPanel();
        private final List<LWCheckbox> m_boxes = new ArrayList<>();

        ListenersPage(String helpTopic)
        {
            setLabel("Listeners");
            setHelpTopic(helpTopic);
        }

        protected void onCreatePage()
        {
            EwtComponent panel = (EwtComponent)getContent();
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            panel.setLayout(gbl);
            place(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                      "Select the listeners of this Oracle home that the database registers with."),
                  panel, gbl, gbc, GridBagConstraints.HORIZONTAL, 0.0, new Insets(10, 10, 0, 10));
            m_list.setLayout(new BoxLayout(m_list, BoxLayout.Y_AXIS));
            JScrollPane scroll = new JScrollPane(m_list);
            scroll.setBorder(BorderFactory.createEtchedBorder());
            place(scroll, panel, gbl, gbc, GridBagConstraints.BOTH, 1.0, new Insets(10, 10, 10, 10));
        }

        protected void initializePage()
        {
            m_list.removeAll();
            m_boxes.clear();
            String[] all = null;
            try
            {
                all = m_context.getNetworkUtil().getAllListeners();
            }
            catch (Exception e)
            {
                Trace.out(e);
            }
            List<String> selected = Arrays.asList(m_context.getListenersToUpdate() == null
                                                  ? new String[0] : m_context.getListenersToUpdate());
            for (String name : all == null ? new String[0] : all)
            {
                LWCheckbox box = new LWCheckbox(name, selected.contains(name));
                m_boxes.add(box);
                m_list.add(box);
            }
            m_list.revalidate();
        }

        public boolean validate()
        {
            List<String> chosen = new ArrayList<>();
            for (LWCheckbox box : m_boxes)
                if (box.getState())
                    chosen.add(box.getText());
            callHost(new String[] {"setListenersToUpdate"}, String[].class,
                     chosen.toArray(new String[0]));
            return true;
        }
    }

    /**
     * Registration with the directory service: ticked, it registers the database or unregisters a
     * registered one, bound as the directory user given beside it (anonymously without one).
     */
    private class DirServicePage extends TabPanelPageExt
    {
        private final LWCheckbox m_register = new LWCheckbox("Register this database with the directory service");
        private final LWTextField m_user = new LWTextField();
        private final LWPasswordField m_password = new LWPasswordField();

        DirServicePage(String helpTopic)
        {
            setLabel("Directory Service");
            setHelpTopic(helpTopic);
        }

        protected void onCreatePage()
        {
            EwtComponent panel = (EwtComponent)getContent();
            panel.setLayout(new BorderLayout());
            JPanel inner = new JPanel(new BorderLayout(0, 10));
            inner.setOpaque(false);
            inner.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            inner.add(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                          "Registered databases can be found by clients through the directory "
                          + "service set up for this Oracle home."), BorderLayout.NORTH);
            inner.add(m_register, BorderLayout.CENTER);
            JPanel credentials = new JPanel(new GridLayout(2, 2, 10, 5));
            credentials.setOpaque(false);
            credentials.add(new LWLabel("Directory user (DN):"));
            credentials.add(m_user);
            credentials.add(new LWLabel("Directory password:"));
            credentials.add(m_password);
            inner.add(credentials, BorderLayout.SOUTH);
            panel.add(inner, BorderLayout.NORTH);
        }

        protected void initializePage()
        {
            boolean installed = isDirServiceInstalled();
            m_context.setDSRegistered(installed && m_context.getNetworkUtil()
                .isDBRegistered(m_context.getCommonAttributes().getDBUniqueName()));
            m_register.setText(m_context.isDSRegistered() ? "Unregister this database from the directory service"
                               : "Register this database with the directory service");
            m_register.setEnabled(installed);
            m_register.setState(installed && m_context.isDSRegistrationSelected());
            CommonAttributes common = m_context.getCommonAttributes();
            m_user.setText(common.getDirServiceUserName());
            m_password.setText(common.getDirServicePassword());
            m_user.setEnabled(installed);
            m_password.setEnabled(installed);
        }

        public boolean validate()
        {
            callHost(new String[] {"setDSRegistration", "setDSRegistrationSelected"},
                     boolean.class, m_register.getState());
            CommonAttributes common = m_context.getCommonAttributes();
            String user = m_user.getText().trim();
            common.setDirServiceUserName(user.length() > 0 ? user : null);
            common.setDirServicePassword(m_password.getText().length() > 0 ? m_password.getText() : null);
            return true;
        }
    }
}
