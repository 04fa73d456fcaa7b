package oracle.sysman.assistants.dbma.backend;
public abstract class CompManager implements oracle.sysman.assistants.util.step.StepContext {
 public CompManager(String oh, CmdLineArgs a){}
 protected CmdLineArgs m_cmdArgs;
 protected abstract void performOperation();
}
