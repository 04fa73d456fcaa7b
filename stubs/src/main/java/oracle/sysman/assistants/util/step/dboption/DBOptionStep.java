// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step.dboption;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.HTMLDBConfigPanel;
import oracle.sysman.assistants.util.XDBConfigPanel;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;

/**
 * The step that installs one database option: it connects as SYSDBA and runs the option's
 * scripts from the Oracle home, spooling to the step's log. Each option is described by an entry
 * of the table below: its install scripts (relative to the Oracle home; "&USER" in the arguments
 * stands for that user's password, "&TEMP" for a temporary tablespace, "&TBS" for the option's
 * tablespace, "&LOG" for the logging folder), the dictionary component it registers, the schema
 * that owns it, its tablespace, users, dependencies and kind.
 */
public class DBOptionStep extends Step implements DatabaseOption
{
    /** Errors that the option scripts may meet and that are skipped. */
    public static final String[] COMMON_IGNORABLE_ERRORS = {
        "ORA-00942", // table or view does not exist
        "ORA-00955", // name is already used by an existing object
        "ORA-01432", // public synonym to be dropped does not exist
        "ORA-01434", // private synonym to be dropped does not exist
        "ORA-01918", // user does not exist
        "ORA-01919", // role does not exist
        "ORA-01920", // user name conflicts with another user or role name
        "ORA-01921", // role name conflicts with another user or role name
        "ORA-02289", // sequence does not exist
        "ORA-04043", // object does not exist
        "ORA-06512", // at line (comes with the error it reports)
    };

    /** Errors after which the option's scripts cannot go on. */
    public static final String[] COMMON_FATAL_ERRORS = {
        "ORA-01034", // ORACLE not available
        "ORA-01092", // ORACLE instance terminated
        "ORA-03113", // end-of-file on communication channel
        "ORA-03114", // not connected to ORACLE
        "ORA-01017", // invalid username/password
    };

    /** The description of one option. */
    static final class Option
    {
        final String id, component, owner, tablespace, datafile;
        final String[] scripts, requiredUsers, createdUsers, dependees;
        final boolean standard, dedicatedUI;
        final int weight;

        Option(String id, int weight, String component, String owner, String[] scripts, String tablespace,
               String datafile, String[] requiredUsers, String[] createdUsers, String[] dependees,
               boolean standard, boolean dedicatedUI)
        {
            this.id = id;
            this.weight = weight;
            this.component = component;
            this.owner = owner;
            this.scripts = scripts;
            this.tablespace = tablespace;
            this.datafile = datafile;
            this.requiredUsers = requiredUsers;
            this.createdUsers = createdUsers;
            this.dependees = dependees;
            this.standard = standard;
            this.dedicatedUI = dedicatedUI;
        }
    }

    private static final String[] NONE = {};
    private static final Hashtable<String, Option> OPTIONS = new Hashtable<String, Option>();

    static
    {
        put(new Option("JSERVER", 200, "JAVAVM", null, new String[] {"javavm/admin/jvminst.sql"}, null, null,
                       NONE, NONE, NONE, true, false));
        put(new Option("XDB_PROTOCOLS", 150, "XDB", "XDB", new String[] {"rdbms/admin/xdbinst.sql &XDB SYSAUX &TEMP"},
                       null, null, NONE, new String[] {"XDB"}, NONE, true, false));
        put(new Option("ORACLE_TEXT", 100, "CONTEXT", "CTXSYS",
                       new String[] {"ctx/admin/ctxinst.sql &CTXSYS SYSAUX &TEMP"}, null, null,
                       NONE, new String[] {"CTXSYS"}, NONE, true, false));
        put(new Option("IMEDIA", 100, "ORDIM", "ORDSYS", new String[] {"ord/im/admin/iminst.sql SYSAUX SYSAUX"},
                       null, null, NONE, new String[] {"ORDSYS", "ORDPLUGINS", "SI_INFORMTN_SCHEMA"},
                       new String[] {"JSERVER", "XDB_PROTOCOLS"}, true, false));
        put(new Option("ORD_INST", 50, "ORDIM", "ORDSYS", new String[] {"ord/admin/ordinst.sql SYSAUX SYSAUX"},
                       null, null, NONE, new String[] {"ORDSYS"}, NONE, true, true));
        put(new Option("SPATIAL", 100, "SDO", "MDSYS", new String[] {"md/admin/mdinst.sql"}, null, null,
                       NONE, new String[] {"MDSYS"}, new String[] {"JSERVER", "XDB_PROTOCOLS", "IMEDIA"}, false, false));
        put(new Option("OMS", 80, "OLS", "LBACSYS", new String[] {"rdbms/admin/olsinst.sql"}, null, null,
                       NONE, new String[] {"LBACSYS"}, NONE, false, false));
        put(new Option("CWMLITE", 100, "XOQ", "OLAPSYS", new String[] {"olap/admin/olapinst.sql SYSAUX &TEMP"},
                       null, null, NONE, new String[] {"OLAPSYS"}, new String[] {"JSERVER", "XDB_PROTOCOLS"},
                       false, false));
        put(new Option("EM_REPOSITORY", 150, null, "SYSMAN",
                       new String[] {"sysman/admin/emdrep/sql/emreposcre.sql &SYSMAN &DBSNMP &TEMP"}, null, null,
                       new String[] {"SYSMAN", "DBSNMP"}, new String[] {"SYSMAN", "MGMT_VIEW"}, NONE, false, true));
        put(new Option("APEX", 120, "APEX", null, new String[] {"apex/apxinst.sql SYSAUX SYSAUX &TEMP"}, null, null,
                       NONE, NONE, new String[] {"XDB_PROTOCOLS"}, false, false));
        put(new Option("OWB", 80, "OWB", "OWBSYS", new String[] {"owb/admin/owbinst.sql SYSAUX"}, null, null,
                       NONE, new String[] {"OWBSYS"}, NONE, false, false));
        put(new Option("DV", 80, "DV", "DVSYS", new String[] {"rdbms/admin/dvinst.sql &TBS &TEMP"}, null, null,
                       NONE, new String[] {"DVSYS", "DVF"}, new String[] {"OMS"}, false, false));
        put(new Option("SAMPLE_SCHEMA", 150, null, "HR",
                       new String[] {"demo/schema/mksample.sql &SYSTEM &SYS &HR &OE &PM &IX &SH &BI &TBS &TEMP &LOG"},
                       "EXAMPLE", "example01.dbf", NONE, new String[] {"HR", "OE", "PM", "IX", "SH", "BI"}, NONE,
                       false, true));
        put(new Option("NET_EXTENSIONS", 50, null, null, new String[] {"rdbms/admin/clrinst.sql"}, null, null,
                       NONE, NONE, NONE, false, false));
    }

    private static void put(Option o)
    {
        OPTIONS.put(o.id, o);
    }

    private static Option option(StepID id)
    {
        Option o = OPTIONS.get(id.getName());
        if (o == null)
            throw new IllegalArgumentException("No database option " + id);
        return o;
    }

    private static String displayName(StepID id)
    {
        try
        {
            return UtilResource.getUtilResource().getStringResource().getString(id.getName() + "_NAME");
        }
        catch (java.util.MissingResourceException e)
        {
            return id.getName();
        }
    }

    private final Option m_option;
    private boolean m_done;

    public DBOptionStep(StepID id)
    {
        super(id, displayName(id), option(id).weight);
        m_option = option(id);
        Vector v = new Vector();
        for (int i = 0; i < COMMON_IGNORABLE_ERRORS.length; i++)
            v.addElement(COMMON_IGNORABLE_ERRORS[i]);
        setIgnorableErrors(v);
        v = new Vector();
        for (int i = 0; i < COMMON_FATAL_ERRORS.length; i++)
            v.addElement(COMMON_FATAL_ERRORS[i]);
        setFatalErrors(v);
    }

    // ---------------------------------------------------------------- the option

    public boolean feasible(OracleHome home)
    {
        return home != null && feasible(home.getOracleHome());
    }

    /** The home holds the option when its first install script is there (.NET only on Windows). */
    public boolean feasible(String oracleHome)
    {
        if (oracleHome == null)
            return false;
        if (m_option.id.equals("NET_EXTENSIONS") && File.separatorChar != '\\')
            return false;
        return new File(scriptPath(oracleHome, m_option.scripts[0].split(" ")[0])).isFile();
    }

    /** The sample schemas can be plugged in when the home holds their export and datafile backup. */
    public boolean isTransportable(String oracleHome)
    {
        if (!m_option.id.equals("SAMPLE_SCHEMA") || oracleHome == null)
            return false;
        String dir = oracleHome + File.separator + "assistants" + File.separator + "dbca" + File.separator
                     + "templates" + File.separator;
        return new File(dir + "example.dmp").isFile() && new File(dir + "example01.dfb").isFile();
    }

    public String generateDetectOption()
    {
        if (m_option.component != null)
            return "select count(*) from dba_registry where comp_id = '" + m_option.component
                   + "' and status <> 'REMOVED'";
        return generateDetectOption0();
    }

    public String generateDetectOption0()
    {
        if (m_option.owner != null)
            return "select count(*) from dba_users where username = '" + m_option.owner + "'";
        if (m_option.id.equals("JSERVER"))
            return "select count(*) from dba_objects where owner = 'SYS' and object_type = 'JAVA CLASS'";
        return null;
    }

    public String getTablespaceNameSQLQuery()
    {
        if (!needsTablespace() || m_option.owner == null)
            return null;
        return "select default_tablespace from dba_users where username = '" + m_option.owner + "'";
    }

    public String[] getReqdUsernames()
    {
        return m_option.requiredUsers.clone();
    }

    public String[] getCreatedUsernames()
    {
        return m_option.createdUsers.clone();
    }

    public boolean needsTablespace()
    {
        return m_option.tablespace != null;
    }

    public String getDefaultTablespaceName()
    {
        return m_option.tablespace;
    }

    public String getDefaultDatafileName()
    {
        return m_option.datafile;
    }

    public VbogTablespaceAttributes createDefaultTablespace()
    {
        if (!needsTablespace())
            return null;
        VbogTablespaceAttributes tbs = new VbogTablespaceAttributes();
        tbs.name = m_option.tablespace;
        tbs.bLocal = true;
        tbs.m_bAutoSegmentMgmt = true;
        VbogTablespaceDatafileAttributes df = new VbogTablespaceDatafileAttributes();
        df.name = CommonAttributes.getVariableWithMarkers("ORACLE_BASE") + File.separator + "oradata" + File.separator
                  + CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME") + File.separator + m_option.datafile;
        df.tablespace = m_option.tablespace;
        df.size = 100;
        df.sizeUnit = 4;
        df.bReuse = true;
        df.bAutoExtend = true;
        df.increment = 640;
        df.incrementUnit = 2;
        tbs.datafilesList.addElement(df);
        return tbs;
    }

    public StepID[] getDependees()
    {
        StepID[] ids = new StepID[m_option.dependees.length];
        for (int i = 0; i < ids.length; i++)
            ids[i] = StepID.getStepID(m_option.dependees[i]);
        return ids;
    }

    /** XML DB: the XDB dispatcher (unless shared server is set up); Java VM: its pool. */
    public void createInitParams(boolean enable, StepContext context)
    {
        InitParamAttributes init = context.getInitParamAttributes();
        if (init == null)
            return;
        if (m_option.id.equals("XDB_PROTOCOLS") && !init.isMTSConfigured())
            init.configureMTSForXDB(enable);
        if (m_option.id.equals("JSERVER"))
        {
            DBParameter pool = init.getDBParameter("java_pool_size");
            if (pool != null)
                pool.setInclude(enable && pool.getStringValue().trim().length() > 0);
        }
    }

    /** XML DB (its protocol ports) and Application Express have settings of their own. */
    public boolean isCustomizable(StepContext context)
    {
        return m_option.id.equals("XDB_PROTOCOLS") || m_option.id.equals("APEX");
    }

    public LWComponent getCustomContent(StepContext context)
    {
        if (m_option.id.equals("XDB_PROTOCOLS"))
            return new XDBConfigPanel();
        if (m_option.id.equals("APEX"))
            return new HTMLDBConfigPanel();
        return null;
    }

    public boolean hasDedicatedUI()
    {
        return m_option.dedicatedUI;
    }

    public boolean isStandardOption()
    {
        return m_option.standard;
    }

    // ---------------------------------------------------------------- the step

    public String getStepLogFileName()
    {
        return m_option.id.equals("EM_REPOSITORY") ? "emRepository.log" : m_option.id.toLowerCase(Locale.ROOT) + ".log";
    }

    public boolean done()
    {
        return m_done;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        CommonAttributes common = context.getCommonAttributes();
        String home = common.getOracleHome();
        StepErrorHandler handler = context.getStepErrorHandler();
        try
        {
            StepSQLInterface engine = context.getStepSQLInterface();
            engine.setSqlStepLogging(getStepLogFileName());
            handler.setErrorListener(this);
            engine.setSQLErrorHandler(handler);
            engine.connect(CommonAttributes.SYSDBA_USER_NAME, common.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                           "SYSDBA");
            engine.setEchoOn();
            engine.setSpool(getStepLogFile());
            progressByPercentage(10);
            int share = 80 / m_option.scripts.length;
            for (int i = 0; i < m_option.scripts.length; i++)
            {
                String script = m_option.scripts[i];
                int blank = script.indexOf(' ');
                String path = scriptPath(home, blank < 0 ? script : script.substring(0, blank));
                String args = blank < 0 ? "" : " " + arguments(script.substring(blank + 1), engine, context);
                Trace.out("DBOptionStep " + m_option.id + ": running " + path);
                engine.executeScript(path + args);
                progressByPercentage(share);
            }
            engine.spoolOff();
            m_done = true;
        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    public void cancel(StepContext context) throws StepExecutionException
    {
        super.cancel(context);
        m_done = false;
    }

    private static String scriptPath(String home, String relative)
    {
        return home + File.separator + relative.replace('/', File.separatorChar);
    }

    /** Replaces the placeholders of a script's arguments (passwords by reference in scripts). */
    private String arguments(String args, StepSQLInterface engine, StepContext context)
    {
        CommonAttributes common = context.getCommonAttributes();
        StringBuilder sb = new StringBuilder();
        for (String a : args.trim().split("\\s+"))
        {
            String v = a;
            if (a.equals("&TEMP"))
                v = "TEMP";
            else if (a.equals("&TBS"))
                v = m_option.tablespace != null ? m_option.tablespace : "SYSAUX";
            else if (a.equals("&LOG"))
                v = context.getLoggingFolder() + File.separator;
            else if (a.startsWith("&"))
                v = password(a.substring(1), engine, common);
            sb.append(sb.length() > 0 ? " " : "").append(v);
        }
        return sb.toString();
    }

    /**
     * The password of a user for a script argument: in generated scripts a reference to the
     * password variable; otherwise the user's password, else (for users made by the option) the
     * password of SYSTEM, else SYS.
     */
    private static String password(String user, StepSQLInterface engine, CommonAttributes common)
    {
        if (engine instanceof SQLScript)
            return ((SQLScript) engine).getPasswordReference(user);
        String pw = common.getPassword(user);
        if (pw == null)
            pw = common.getPassword("SYSTEM");
        if (pw == null)
            pw = common.getPassword(CommonAttributes.SYSDBA_USER_NAME);
        return pw;
    }
}
