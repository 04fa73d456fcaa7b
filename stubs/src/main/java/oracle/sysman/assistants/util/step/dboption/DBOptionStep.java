// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step.dboption;

public class DBOptionStep extends oracle.sysman.assistants.util.step.Step implements DatabaseOption
{
}
