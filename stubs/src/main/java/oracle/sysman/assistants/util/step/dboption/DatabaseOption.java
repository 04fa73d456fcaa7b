// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step.dboption;

import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;

/**
 * A component that can be installed into a database (Java VM, XML DB, Text, ...): whether the
 * Oracle home has it, how to find out whether a database has it, the users and tablespace it
 * needs, the options it depends on.
 */
public interface DatabaseOption
{
    StepID getID();

    String getName();

    /** Whether the Oracle home holds the option (its install script). */
    boolean feasible(OracleHome home);

    /** Whether the option's data can be plugged in from files of the home instead of being built. */
    boolean isTransportable(String oracleHome);

    /** A query whose first value is not "0" when a database (8.1.5 and later) has the option. */
    String generateDetectOption();

    /** The same for databases before 8.1.5. */
    String generateDetectOption0();

    /** A query that gives the tablespace of the option in a database, or null. */
    String getTablespaceNameSQLQuery();

    /** Users whose passwords the option needs. */
    String[] getReqdUsernames();

    /** Users that the option makes. */
    String[] getCreatedUsernames();

    boolean needsTablespace();

    String getDefaultTablespaceName();

    String getDefaultDatafileName();

    /** The attributes of the option's default tablespace (one datafile in the datafile folder). */
    VbogTablespaceAttributes createDefaultTablespace();

    /** The options that must be installed with this one. */
    StepID[] getDependees();

    /** Sets (or clears, when disabled) the initialization parameters that the option needs. */
    void createInitParams(boolean enable, StepContext context);

    Vector getIgnorableErrors();

    Vector getFatalErrors();

    /** Whether the option has settings of its own that the user can change. */
    boolean isCustomizable(StepContext context);

    /** The panel that shows the option's own settings. */
    LWComponent getCustomContent(StepContext context);

    /** Whether the option is chosen on a page of its own rather than in the list of options. */
    boolean hasDedicatedUI();

    /** Whether the option is a standard component (listed apart from the other options). */
    boolean isStandardOption();
}
