// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.wizard;

import java.util.EventListener;

/**
 * Hears a wizard move between pages, finish and cancel. The "-ing" calls come first and may
 * cancel the action (WizardEvent.cancel()); the others report what was done.
 */
public interface WizardListener extends EventListener
{
    void wizardSelectionChanging(WizardEvent e);

    void wizardSelectionChanged(WizardEvent e);

    void wizardFinishing(WizardEvent e);

    void wizardFinished(WizardEvent e);

    void wizardCanceling(WizardEvent e);

    void wizardCanceled(WizardEvent e);
}
