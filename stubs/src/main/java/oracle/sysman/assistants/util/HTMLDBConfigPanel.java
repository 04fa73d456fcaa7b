// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Customization content of the application development option, shown in the option's customize
 * dialog (which picks its help topic by this type).
 */
public class HTMLDBConfigPanel extends LWComponent
{
    public HTMLDBConfigPanel()
    {
        super();
    }
}
