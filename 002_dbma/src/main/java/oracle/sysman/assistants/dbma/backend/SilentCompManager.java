package oracle.sysman.assistants.dbma.backend;
public class SilentCompManager extends CompManager {
 public SilentCompManager(String oh, CmdLineArgs a){super(oh,a);}
 protected void performOperation(){}
}
