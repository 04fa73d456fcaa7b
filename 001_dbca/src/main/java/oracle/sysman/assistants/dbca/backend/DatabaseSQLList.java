/*
 * Holds, as constants, the SQL text that backend steps run against a database to learn its
 * initialization parameters, tablespaces, files, segments and security settings. The class has no
 * state and no methods, so callers read the constants directly. Most text columns are wrapped in
 * substr(x, 0, 512); Oracle treats start position 0 as 1, so each value is cut to its first 512
 * characters.
 */
package oracle.sysman.assistants.dbca.backend;

/**
 * <p>
 * Title: DatabaseSQLList
 * </p>
 * <p>
 * Description: This class contains the SQL statements that the backend
 * components will execute to get information from the database.
 * </p>
 */
public class DatabaseSQLList
{
  /**
   * Lists non-default parameters by name, leaving out file locations, the listener, events,
   * interconnects and every name or domain setting. Those values belong to the source database and
   * are set apart from this generic list.
   */
  public final static String                   sGetInitParam          = "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter "
                                                                          + "WHERE isdefault='FALSE' "
                                                                          + "AND name!='local_listener' "
                                                                          + "AND name!='ifile' "
                                                                          + "AND name!='spfile' "
                                                                          + "AND name!='control_files' "
                                                                          + "AND name!='db_name' "
                                                                          + "AND name!='instance_name' "
                                                                          + "AND name!='service_names' "
                                                                          + "AND name!='db_domain' "
                                                                          + "AND name!='db_unique_name' "
                                                                          + "AND name!='event' "
                                                                          + "AND name!='cluster_interconnects' "
                                                                          + "ORDER BY name";

  /**
   * Same as sGetInitParam but keeps db_name, db_domain and db_unique_name in the result. Only
   * instance-specific and file-location parameters are dropped, so a cluster database's shared
   * naming parameters are returned too.
   */
  public final static String                   sGetInitParam_OPS      = "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter "
                                                                          + "WHERE isdefault='FALSE' "
                                                                          + "AND name!='local_listener' "
                                                                          + "AND name!='ifile' "
                                                                          + "AND name!='spfile' "
                                                                          + "AND name!='control_files' "
                                                                          + "AND name!='instance_name' "
                                                                          + "AND name!='service_names' "
                                                                          + "AND name!='event' "
                                                                          + "AND name!='cluster_interconnects' "
                                                                          + "ORDER BY name";

  /**
   * Returns rows of instance name, parameter name and value across all instances, joined on
   * inst_id. Only the six listed per-instance parameters that were explicitly set are included.
   * For example, two instances that each set a thread give two thread rows, one per instance name.
   */
  public final static String                   sGetInitParamOPS_IF    = "SELECT substr(instance_name, 0, 512), substr(name, 0, 512), substr(value, 0, 512) "
                                                                          + "FROM gv$parameter, gv$instance "
                                                                          + "WHERE name in('thread','instance_name','instance_number', "
                                                                          + "'rollback_segments','local_listener','undo_tablespace') "
                                                                          + "AND isdefault='FALSE' and gv$instance.inst_id = gv$parameter.inst_id "
                                                                          + "ORDER BY name";

  /**
   * Reads server parameter file entries tied to a specific SID, since '*' marks entries shared by
   * all instances. "unique" drops repeated rows. Columns are sid, name and value, ordered by name.
   */
  public final static String                   sGetInitParamOPS_SP    = "SELECT unique substr(sid, 0, 512),  substr(name, 0, 512) name, substr(value, 0, 512) "
                                                                          + "FROM v$spparameter "
                                                                          + "WHERE sid!='*' "
                                                                          + "ORDER BY name";

  /**
   * Returns every name/value$ pair in sys.props$ with no filter, so callers must pick the
   * properties they need from the rows.
   */
  public final static String                   sGetCharSet            = "SELECT name, value$ from sys.props$";

  public final static String                   sGetTablespace         = "SELECT tablespace_name FROM sys.dba_tablespaces ORDER BY 1";

  /**
   * Like sGetTablespace but drops tablespaces whose contents are TEMPORARY, which leaves permanent
   * and undo tablespaces.
   */
  public final static String                   sGetPermTablespace     = "SELECT tablespace_name FROM sys.dba_tablespaces where contents !='TEMPORARY' ORDER BY 1";

  public final static String                   sGetControlfile         = "SELECT name FROM v$controlfile";

  public final static String                   sGetDatafile           = "SELECT file_name FROM sys.dba_data_files ORDER BY 1";

  /**
   * Combines data file and temp file names in one column. UNION removes duplicate names, and no
   * ORDER BY is given, so row order is not fixed.
   */
  public final static String                   sGetDatafile2          = "SELECT file_name FROM sys.dba_data_files UNION "
                                                                          + "SELECT file_name FROM sys.dba_temp_files";

  /**
   * Joins the rollback segment list to dba_segments so that only names present as ROLLBACK-type
   * segments are returned. The SYSTEM segment is left out.
   */
  public final static String                   sGetRollbackSeg        = "select s.segment_name from sys.dba_rollback_segs r , sys.dba_segments s "
                                                                          + "where s.segment_type='ROLLBACK' "
                                                                          + "and s.segment_name!='SYSTEM' "
                                                                          + "and r.segment_name =s.segment_name ORDER BY 1";

  public final static String                   sGetRedoLogGroup       = "SELECT group# FROM v$log";

  public final static String                   sGetSysauxTabSpace     = "select file_name from dba_data_files where tablespace_name='SYSAUX'";

  /**
   * Gathers redo log members, data files, temp files and control files into one column of paths.
   * UNION removes duplicates, so a path is listed once even if it appears in two sources.
   */
  public final static String sGetAllDatabaseFilesSQL = "select member from v$logfile "
                                                     + "union select file_name from dba_data_files "
                                                     + "union select file_name from dba_temp_files "
                                                     + "union select name from v$controlfile";

  public final static String                   sGetLogMode            = "select LOG_MODE from v$database";

  /**
   * This and the three queries below each return the value of one named parameter from
   * v$parameter, as a single column.
   */
  public final static String                   sSpFileNameUsed        = "select value from v$parameter where name='spfile'";

  public final static String                   sUndoManagement        = "select value from v$parameter where name='undo_management'";

  public final static String                   sIFileNameUsed         = "select value from v$parameter where name='ifile'";

  public final static String                   sRemoteListener        = "select value from v$parameter where name='remote_listener'";

  public final static String                   sDispatchers           = "select value from v$parameter where name='dispatchers'";

  public final static String                   sDbRunning             = "select 'DB_RUNNING' from dual;"; // if db is
                                                                                                        // running it
                                                                                                        // will fetch
                                                                                                        // this value

  public final static String                   sVersion               = "select banner from v$version;";

  /**
   * Thread numbers come back in ascending order, so the first row is the lowest thread.
   */
  public final static String                   sThreadNum             = "select thread# from v$thread order by thread# asc";

  /**
   * Counts default-wide audit options (user_name IS NULL) from both the privilege and statement
   * audit views that are set BY ACCESS for success and failure alike. UNION ALL keeps every
   * matching row, so the count is the number of such options summed across both views.
   */
  public final static String                   sAuditSecureSetting    = "select count(*) from("
                                                                          + "select PRIVILEGE from dba_priv_audit_opts where SUCCESS = 'BY ACCESS' and FAILURE = 'BY ACCESS' and user_name  IS NULL "
                                                                          + "UNION ALL select AUDIT_OPTION from dba_stmt_audit_opts where SUCCESS = 'BY ACCESS' and FAILURE = 'BY ACCESS' and user_name  IS NULL)";

  /**
   * Each of the six UNION ALL branches yields a row only when the DEFAULT profile's password limit
   * equals the listed value. The count is therefore the number of matching settings: if four of
   * the six limits match, the query returns 4.
   */
  public final static String                   sPasswordProfileSecureSetting    = "select count(*) from ("
                                                                          + "select  resource_name from dba_profiles  where profile='DEFAULT' and resource_type='PASSWORD' and  resource_name = 'FAILED_LOGIN_ATTEMPTS' and LIMIT='10' "
                                                                          + "UNION ALL select  resource_name from dba_profiles  where profile='DEFAULT' and resource_type='PASSWORD' and  resource_name = 'PASSWORD_LIFE_TIME' and LIMIT='180' "
                                                                          + "UNION ALL select  resource_name from dba_profiles  where profile='DEFAULT' and resource_type='PASSWORD' and  resource_name = 'PASSWORD_GRACE_TIME' and LIMIT='7' "
                                                                          + "UNION ALL select  resource_name from dba_profiles  where profile='DEFAULT' and resource_type='PASSWORD' and  resource_name = 'PASSWORD_REUSE_TIME' and LIMIT='UNLIMITED' "
                                                                          + "UNION ALL select  resource_name from dba_profiles  where profile='DEFAULT' and resource_type='PASSWORD' and  resource_name = 'PASSWORD_REUSE_MAX' and LIMIT='UNLIMITED' "
                                                                          + "UNION ALL select  resource_name from dba_profiles  where profile='DEFAULT' and resource_type='PASSWORD' and  resource_name = 'PASSWORD_LOCK_TIME' and LIMIT='1')";

  /**
   * Counts the rows in SYSMAN.MGMT_TARGETS. If that schema or table is absent, the statement
   * raises an error rather than returning zero.
   */
  public final static String                   sDBControlReposStatus = "SELECT count(*) FROM SYSMAN.MGMT_TARGETS";


}
