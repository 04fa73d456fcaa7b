// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.DefaultCellEditor;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.ewt.help.HelpProvider;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Password management of the database: its accounts with their lock state; an account can be
 * locked or unlocked and given a new password (typed twice). OK applies the changes to the
 * database as SYSDBA.
 */
public class PasswordChangeDialog extends BufferedDialogExt
{
    private static final int USER = 0, LOCK = 1, PASSWORD = 2, CONFIRM = 3;

    private final StepContext m_context;
    private final StepSQLInterface m_sql;
    private final List<Account> m_accounts = new ArrayList<>();
    private final JTable m_table;
    private final JButton m_okButton = new JButton("OK");
    private boolean m_sysPasswordChanged;

    private static class Account
    {
        String name;
        boolean lockedBefore;
        boolean locked;
        String password = "";
        String confirm = "";
    }

    public PasswordChangeDialog(StepContext context, Frame parent, HelpProvider help,
                                String helpTopic) throws SQLFatalErrorException, InterruptedException
    {
        super(parent, true);
        m_context = context;
        setTitle("Password Management");
        setHelpProvider(help);
        setHelpTopic(helpTopic);
        CommonAttributes comn = context.getCommonAttributes();
        try
        {
            m_sql = context.getStepSQLInterface();
            m_sql.connect(CommonAttributes.SYSDBA_USER_NAME,
                          comn.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            for (String[] row : m_sql.getResultFromQuery(
                     "select username, account_status from dba_users order by username"))
            {
                Account a = new Account();
                a.name = row[0].trim();
                a.lockedBefore = row.length > 1 && row[1].toUpperCase(Locale.ROOT).contains("LOCKED");
                a.locked = a.lockedBefore;
                m_accounts.add(a);
            }
        }
        catch (IOException e)
        {
            throw new SQLFatalErrorException(e.getMessage());
        }

        m_table = new JTable(new Model());
        m_table.getColumnModel().getColumn(PASSWORD).setCellEditor(new DefaultCellEditor(new JPasswordField()));
        m_table.getColumnModel().getColumn(CONFIRM).setCellEditor(new DefaultCellEditor(new JPasswordField()));
        DefaultTableCellRenderer masked = new DefaultTableCellRenderer()
        {
            protected void setValue(Object value)
            {
                setText(value == null ? "" : "*".repeat(value.toString().length()));
            }
        };
        m_table.getColumnModel().getColumn(PASSWORD).setCellRenderer(masked);
        m_table.getColumnModel().getColumn(CONFIRM).setCellRenderer(masked);

        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(new JLabel("Lock or unlock database accounts and change their passwords."),
                    BorderLayout.NORTH);
        content.add(new JScrollPane(m_table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        JButton cancel = new JButton("Cancel");
        JButton helpButton = new JButton("Help");
        m_okButton.addActionListener(e -> apply());
        cancel.addActionListener(e -> setVisible(false));
        helpButton.addActionListener(e -> showHelp());
        buttons.add(m_okButton);
        buttons.add(cancel);
        buttons.add(helpButton);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        getRootPane().setDefaultButton(m_okButton);
        setSize(560, 420);
        setLocationRelativeTo(parent);
    }

    /** Whether OK gave SYS a new password. */
    public boolean isSysPasswordChanged()
    {
        return m_sysPasswordChanged;
    }

    private void apply()
    {
        if (m_table.isEditing())
            m_table.getCellEditor().stopCellEditing();
        MessageHandler handler = m_context.getMessageHandler();
        for (Account a : m_accounts)
        {
            if (!a.password.equals(a.confirm))
            {
                handler.showMessage("The passwords entered for " + a.name + " do not match.", 2);
                return;
            }
            if (a.password.indexOf('"') >= 0)
            {
                handler.showMessage("The password of " + a.name + " may not contain a double quote.", 2);
                return;
            }
        }
        try
        {
            for (Account a : m_accounts)
            {
                String user = "\"" + a.name.replace("\"", "") + "\"";
                if (!a.password.isEmpty())
                {
                    m_sql.executeSql("alter user " + user + " identified by \"" + a.password + "\"");
                    m_context.getCommonAttributes().setPassword(a.name, a.password);
                    if (a.name.equalsIgnoreCase(CommonAttributes.SYSDBA_USER_NAME))
                        m_sysPasswordChanged = true;
                }
                if (a.locked != a.lockedBefore)
                {
                    m_sql.executeSql("alter user " + user + (a.locked ? " account lock" : " account unlock"));
                    a.lockedBefore = a.locked;
                }
                a.password = "";
                a.confirm = "";
            }
        }
        catch (SQLFatalErrorException | InterruptedException e)
        {
            Trace.out(e);
            handler.showMessage(e.getMessage(), 2);
            return;
        }
        setVisible(false);
    }

    private class Model extends AbstractTableModel
    {
        private final String[] m_columns = {"User Name", "Lock Account?", "New Password",
                                            "Confirm Password"};

        public int getRowCount()
        {
            return m_accounts.size();
        }

        public int getColumnCount()
        {
            return m_columns.length;
        }

        public String getColumnName(int column)
        {
            return m_columns[column];
        }

        public Class<?> getColumnClass(int column)
        {
            return column == LOCK ? Boolean.class : String.class;
        }

        public boolean isCellEditable(int row, int column)
        {
            return column != USER;
        }

        public Object getValueAt(int row, int column)
        {
            Account a = m_accounts.get(row);
            switch (column)
            {
                case USER: return a.name;
                case LOCK: return a.locked;
                case PASSWORD: return a.password;
                default: return a.confirm;
            }
        }

        public void setValueAt(Object value, int row, int column)
        {
            Account a = m_accounts.get(row);
            if (column == LOCK)
                a.locked = Boolean.TRUE.equals(value);
            else if (column == PASSWORD)
                a.password = value == null ? "" : value.toString();
            else if (column == CONFIRM)
                a.confirm = value == null ? "" : value.toString();
            fireTableCellUpdated(row, column);
        }
    }

    /** Focus order of the dialog: the accounts table first, then the buttons. */
    public class PasswordManagementFocusPolicy extends LayoutFocusTraversalPolicy
    {
        public Component getDefaultComponent(Container root)
        {
            return m_table;
        }

        public Component getFirstComponent(Container root)
        {
            return m_table;
        }
    }
}
