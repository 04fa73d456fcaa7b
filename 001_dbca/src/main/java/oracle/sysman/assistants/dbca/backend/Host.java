package oracle.sysman.assistants.dbca.backend;

public abstract class Host implements oracle.sysman.assistants.util.step.StepContext
{
}
