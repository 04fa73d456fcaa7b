// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.step.StepID;

/**
 * The step that installs the multimedia object types (ORDSYS) that interMedia and Spatial use.
 */
public class OrdInstDBOptionStep extends DBOptionStep
{
    public OrdInstDBOptionStep()
    {
        super(StepID.ORD_INST);
    }

    /** A query whose first value is not "0" when the database has the ORDSYS types. */
    public String getDetectSql()
    {
        return "select count(*) from dba_users where username = 'ORDSYS'";
    }
}
