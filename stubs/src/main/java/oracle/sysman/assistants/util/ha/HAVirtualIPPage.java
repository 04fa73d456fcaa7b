// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.ha;

import java.awt.BorderLayout;
import java.net.InetAddress;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.ewt.EwtComponent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Wizard page where the virtual IP name and address of each cluster node are entered. Each node
 * needs a name and an address; names that resolve fill in their address, and no address may be
 * used twice.
 */
public class HAVirtualIPPage extends WizardPageExt
{
    private static final int NODE = 0, NAME = 1, ADDRESS = 2;

    private final StepContext m_context;
    private final DefaultTableModel m_model = new DefaultTableModel(
        new Object[] {"Node", "Virtual IP Name", "Virtual IP Address"}, 0)
    {
        public boolean isCellEditable(int row, int column)
        {
            return column != NODE;
        }
    };
    private JTable m_table;

    public HAVirtualIPPage(StepContext context)
    {
        m_context = context;
        setLabel("Virtual IP Addresses");
    }

    protected void onCreatePage()
    {
        setHelpTopic("vip_addresses");
        EwtComponent panel = (EwtComponent)getInteractiveArea();
        panel.setLayout(new BorderLayout(0, 10));
        panel.add(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                      "Enter the virtual IP name and address of each node of the cluster."),
                  BorderLayout.NORTH);
        m_table = new JTable(m_model);
        panel.add(new JScrollPane(m_table), BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        m_model.setRowCount(0);
        CommonOPSAttributes ops = m_context.getCommonAttributes().getOPSAttributes();
        String[] nodes = ops == null ? null : ops.getNodeNames();
        for (String node : nodes == null ? new String[0] : nodes)
        {
            String name = node + "-vip";
            m_model.addRow(new Object[] {node, name, resolve(name)});
        }
    }

    private static String resolve(String name)
    {
        try
        {
            return InetAddress.getByName(name).getHostAddress();
        }
        catch (Exception e)
        {
            return "";
        }
    }

    public boolean validate()
    {
        if (m_table != null && m_table.isEditing())
            m_table.getCellEditor().stopCellEditing();
        Set<String> used = new HashSet<>();
        for (int row = 0; row < m_model.getRowCount(); row++)
        {
            String node = String.valueOf(m_model.getValueAt(row, NODE));
            String name = text(row, NAME);
            String address = text(row, ADDRESS);
            if (address.isEmpty() && !name.isEmpty())
            {
                address = resolve(name);
                m_model.setValueAt(address, row, ADDRESS);
            }
            String problem = null;
            if (name.isEmpty() || address.isEmpty())
                problem = "Enter the virtual IP name and address of node " + node + ".";
            else if (!isAddress(address))
                problem = address + " is not a valid IP address (node " + node + ").";
            else if (!used.add(address))
                problem = "The address " + address + " is given for more than one node.";
            if (problem != null)
            {
                m_context.getMessageHandler().showMessage(problem, 2);
                m_table.changeSelection(row, address.isEmpty() ? ADDRESS : NAME, false, false);
                return false;
            }
            Trace.out("HAVirtualIPPage: node " + node + " VIP " + name + " " + address);
        }
        return true;
    }

    private String text(int row, int column)
    {
        Object v = m_model.getValueAt(row, column);
        return v == null ? "" : v.toString().trim();
    }

    private static boolean isAddress(String s)
    {
        if (!s.matches("[0-9.]+|[0-9a-fA-F:]+"))
            return false;
        try
        {
            InetAddress.getByName(s);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
