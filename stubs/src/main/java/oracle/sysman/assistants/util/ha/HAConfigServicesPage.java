// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.ha;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.ewt.EwtComponent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Wizard page where services of the cluster database are defined: a name for each and the
 * instances that prefer it (all instances when none are named). On leaving the page the services
 * are handed to the program (its addService), which creates them later.
 */
public class HAConfigServicesPage extends WizardPageExt
{
    private final StepContext m_context;
    private final String m_description;
    private final boolean m_allowAdd;
    private final DefaultTableModel m_model = new DefaultTableModel(
        new Object[] {"Service Name", "Preferred Instances (comma separated)"}, 0);
    private final List<String> m_handedOn = new ArrayList<>();
    private JTable m_table;

    public HAConfigServicesPage(StepContext context, String description, boolean allowAdd)
    {
        m_context = context;
        m_description = description;
        m_allowAdd = allowAdd;
        setLabel("Database Services");
    }

    protected void onCreatePage()
    {
        setHelpTopic("ha_services");
        EwtComponent panel = (EwtComponent)getInteractiveArea();
        panel.setLayout(new BorderLayout(0, 10));
        panel.add(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), m_description),
                  BorderLayout.NORTH);
        m_table = new JTable(m_model);
        panel.add(new JScrollPane(m_table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
        JButton add = new JButton("Add");
        JButton remove = new JButton("Remove");
        add.setEnabled(m_allowAdd);
        add.addActionListener(e -> m_model.addRow(new Object[] {"", ""}));
        remove.addActionListener(e -> {
            int row = m_table.getSelectedRow();
            if (row >= 0)
                m_model.removeRow(row);
        });
        buttons.add(add);
        buttons.add(remove);
        panel.add(buttons, BorderLayout.SOUTH);
    }

    public boolean validate()
    {
        if (m_table != null && m_table.isEditing())
            m_table.getCellEditor().stopCellEditing();
        CommonAttributes comn = m_context.getCommonAttributes();
        CommonOPSAttributes ops = comn.getOPSAttributes();
        String[] all = ops == null ? new String[0] : ops.getInstanceNames();
        List<HAService> services = new ArrayList<>();
        for (int row = 0; row < m_model.getRowCount(); row++)
        {
            String name = text(row, 0);
            if (name.isEmpty())
                continue;
            String[] preferred = text(row, 1).isEmpty() ? all : text(row, 1).split("\\s*,\\s*");
            for (String p : preferred)
            {
                if (!contains(all, p))
                {
                    m_context.getMessageHandler().showMessage(
                        p + " is not an instance of the database (service " + name + ").", 2);
                    return false;
                }
            }
            services.add(new HAService(name, comn.getDBName(), preferred));
        }
        for (HAService s : services)
        {
            if (m_handedOn.contains(s.getName()))
                continue;
            try
            {
                Method add = m_context.getClass().getMethod("addService", HAService.class);
                add.invoke(m_context, s);
                m_handedOn.add(s.getName());
            }
            catch (Exception e)
            {
                Trace.out(e);
            }
        }
        return true;
    }

    private static boolean contains(String[] list, String s)
    {
        for (String x : list)
            if (x.equalsIgnoreCase(s))
                return true;
        return false;
    }

    private String text(int row, int column)
    {
        Object v = m_model.getValueAt(row, column);
        return v == null ? "" : v.toString().trim();
    }
}
