// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * Tab page that turns the database's automatic maintenance tasks (statistics gathering, space
 * and tuning advisors) on or off; the choice goes to the common attributes.
 */
public class AutomatedMaintenanceTabPage extends TabPanelPageExt
{
    private final StepContext m_context;
    private final LWCheckbox m_enable = new LWCheckbox("Enable automatic maintenance tasks");

    public AutomatedMaintenanceTabPage(StepContext context)
    {
        m_context = context;
        setLabel("Automatic Maintenance Tasks");
    }

    protected void onCreatePage()
    {
        setHelpTopic("automatic_maintenance");
        EwtComponent panel = (EwtComponent)getContent();
        panel.setLayout(new BorderLayout());
        JPanel inner = new JPanel(new BorderLayout(0, 10));
        inner.setOpaque(false);
        inner.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        inner.add(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                      "The database runs maintenance tasks such as optimizer statistics "
                      + "gathering and the space and tuning advisors in its maintenance windows."),
                  BorderLayout.NORTH);
        inner.add(m_enable, BorderLayout.CENTER);
        panel.add(inner, BorderLayout.NORTH);
    }

    protected void initializePage()
    {
        m_enable.setState(m_context.getCommonAttributes().isAutoMaintenance());
    }

    public boolean validate()
    {
        m_context.getCommonAttributes().setAutoMaintenance(m_enable.getState());
        return true;
    }
}
