package oracle.sysman.assistants.dbca.backend;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

/**
 * Registry of the database option steps (components such as the Java VM, Text, XML DB, Spatial,
 * the sample schemas) and of the dependencies between them. The order of getAllOptionIDs() is the
 * order in which selected options are installed, so every option comes after the ones it depends
 * on.
 */
public class StepManager
{
  /**
   * Order matters: every option must come after the options it depends on. NET_EXTENSIONS must
   * appear exactly once, because getAllOptionIDs sizes its non-Windows result as one shorter than
   * this array. Two copies would overflow that array, and none would leave a null last entry.
   */
  private static final StepID[] OPTION_IDS =
  {
    StepID.JSERVER,
    StepID.ORACLE_TEXT,
    StepID.XDB_PROTOCOLS,
    StepID.IMEDIA,
    StepID.CWMLITE,
    StepID.SPATIAL,
    StepID.OMS,
    StepID.EM_REPOSITORY,
    StepID.APEX,
    StepID.OWB,
    StepID.SAMPLE_SCHEMA,
    StepID.DV,
    StepID.NET_EXTENSIONS
  };

  private OracleHome m_oracleHome;
  private Hashtable<StepID, DBOptionStep> m_options = new Hashtable<StepID, DBOptionStep>();
  private DBOptionStep[] m_allOptions;

  public StepManager(OracleHome oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  /**
   * The ids of all options in installation order. The network extensions exist only on Windows.
   */
  public static StepID[] getAllOptionIDs()
  {
    if (OsUtilsBase.isWindows())
      return OPTION_IDS.clone();
    // Example: the 13 ids become 12 off Windows.
    StepID[] ids = new StepID[OPTION_IDS.length - 1];
    int n = 0;
    for (int i = 0; i < OPTION_IDS.length; i++)
      if (OPTION_IDS[i] != StepID.NET_EXTENSIONS)
        ids[n++] = OPTION_IDS[i];
    return ids;
  }

  /**
   * All option steps, in the order of getAllOptionIDs(); the array is a DBOptionStep[].
   */
  public synchronized DatabaseOption[] getAllOptions()
  {
    // Built once per manager, on the first call. Ids whose step cannot be made are left out, so
    // the result can be shorter than getAllOptionIDs(). An option that could be made later is
    // never added.
    if (m_allOptions == null)
    {
      StepID[] ids = getAllOptionIDs();
      java.util.Vector<DBOptionStep> list = new java.util.Vector<DBOptionStep>();
      for (int i = 0; i < ids.length; i++)
      {
        DBOptionStep option = (DBOptionStep) getOption(ids[i]);
        if (option != null)
          list.addElement(option);
      }
      m_allOptions = list.toArray(new DBOptionStep[list.size()]);
    }
    // The clone keeps callers from changing the cached array and keeps its DBOptionStep[] runtime
    // type.
    return m_allOptions.clone();
  }

  /**
   * The option step of an id (one instance per manager), or null when the id is no option or its
   * step cannot be made.
   */
  public synchronized DatabaseOption getOption(StepID id)
  {
    if (id == null)
      return null;
    // Only successes are stored. An id whose step could not be made is tried again through
    // StepFactory on every call.
    DBOptionStep option = m_options.get(id);
    if (option == null)
    {
      try
      {
        Object step = StepFactory.getStep(id);
        // A step of any other type gives null and is not stored.
        if (step instanceof DBOptionStep)
        {
          option = (DBOptionStep) step;
          m_options.put(id, option);
        }
      }
      catch (Exception e)
      {
        // Failures are only traced; the caller just gets null.
        Trace.out("StepManager: option step " + id + " could not be created: " + e);
      }
    }
    return option;
  }

  /**
   * True when every option the given one depends on can be installed in this Oracle home.
   */
  public boolean areDependentsFeasible(StepID id)
  {
    // An unknown id, or one whose step cannot be made, gives false.
    DatabaseOption option = getOption(id);
    if (option == null)
      return false;
    // Null dependees means no dependencies, so the result is true.
    StepID[] dependees = option.getDependees();
    for (int i = 0; dependees != null && i < dependees.length; i++)
    {
      DatabaseOption dependee = getOption(dependees[i]);
      // Checks the whole chain: each dependee must exist, be feasible in this home, and have
      // feasible dependees of its own. There is no visited set, so the dependencies must not form
      // a cycle.
      if (dependee == null || !dependee.feasible(m_oracleHome) || !areDependentsFeasible(dependees[i]))
        return false;
    }
    return true;
  }

  /**
   * True when every option the given one depends on is selected.
   */
  public boolean areDependentsSelected(StepID id, DBOptionAttributes optionAttr)
  {
    // An unknown id, or one whose step cannot be made, gives false.
    DatabaseOption option = getOption(id);
    if (option == null)
      return false;
    // Only direct dependees are checked, unlike areDependentsFeasible. optionAttr must not be null
    // when the option has dependees.
    StepID[] dependees = option.getDependees();
    for (int i = 0; dependees != null && i < dependees.length; i++)
    {
      if (!optionAttr.isOptionSelected(dependees[i]))
        return false;
    }
    return true;
  }
}
