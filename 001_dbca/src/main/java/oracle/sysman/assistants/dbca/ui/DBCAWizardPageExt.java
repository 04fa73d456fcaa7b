/*
 * Base for DBCA wizard pages that gives each page the host: getHost returns it only when the
 * parent is a WizardExt whose wizard object is a DBCAWizard, and returns null otherwise.
 */
package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.wizard.Wizard;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public abstract class DBCAWizardPageExt extends WizardPageExt {

  protected DBCAWizardPageExt() {
  }

  public Host getHost() {
    Wizard wizparent = (Wizard)getParent();
    if (wizparent instanceof WizardExt)
    {
      WizardObject wizardObjparent = ((WizardExt)wizparent).getWizardObject();
      if (wizardObjparent instanceof DBCAWizard)
        return ((DBCAWizard)wizardObjparent).getHost();
    }
    return null;
  }
}
