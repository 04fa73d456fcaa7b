package oracle.sysman.assistants.dbma.ui;

import oracle.ewt.wizard.Wizard;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Base of the upgrade wizard pages: gives each page the component manager of the wizard it sits
 * in.
 */
public abstract class DBMAWizardPageExt extends WizardPageExt
{
  protected DBMAWizardPageExt()
  {
  }

  /**
   * Returns null unless the parent is a WizardExt whose wizard object is a DBMAWizard.
   */
  public UICompManager getUICompManager()
  {
    // A null parent gives null. A parent that is not a Wizard fails at this cast with
    // ClassCastException and never reaches the checks below.
    Wizard wizparent = (Wizard)getParent();
    if (wizparent instanceof WizardExt)
    {
      WizardObject wizardObjparent = ((WizardExt)wizparent).getWizardObject();
      if (wizardObjparent instanceof DBMAWizard)
        return ((DBMAWizard)wizardObjparent).getUICompManager();
    }
    return null;
  }
}
