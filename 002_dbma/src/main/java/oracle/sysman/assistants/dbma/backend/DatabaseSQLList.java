/*
 * Holds the SQL text the upgrade backend runs against the database: queries on v$ dynamic views,
 * DBA dictionary views and init parameters, plus a few DDL and ALTER statements. Most entries are
 * final constants. Four non-final file queries start out reading dba_* views, and dontUseDbaViews
 * replaces them with v$-based text and clears useDbaViews. Callers must therefore read those four
 * fields when they use them, not copy them before the switch. Placeholders come in two styles,
 * {0}/{1} for MessageFormat and %s for Formatter, so each string must be filled with the matching
 * formatter.
 */
package oracle.sysman.assistants.dbma.backend;

public class DatabaseSQLList {
 
  /**
   * Starts true and is set false only by dontUseDbaViews, so it tells which variant the four
   * mutable file queries currently hold.
   */
  public static boolean useDbaViews = true;

  //returns the version of the database
  public static final String sGetDBVersion = "select version from v$instance";
  public static final String sGetDBName = "SELECT VALUE FROM V$PARAMETER where name='db_name'";
  public static final String sGetDBMode = "SELECT OPEN_MODE FROM V$DATABASE";
  public static final String sGetDBUniqueName = "SELECT VALUE FROM V$PARAMETER where name='db_unique_name'";
  public static final String sGetDBDomain = "SELECT VALUE FROM V$PARAMETER where name='db_domain'";

  /**
   * Lists every datafile, tempfile and online redo log member; UNION rather than UNION ALL drops
   * duplicate paths. dontUseDbaViews overwrites it with the same text as sGetDatafile8iUpNew.
   */
  public static String sGetDatafile8iUp =
  "SELECT file_name FROM sys.dba_data_files"+
  " UNION "+
  "SELECT file_name FROM sys.dba_temp_files"+
  " UNION "+
  "SELECT member FROM v$logfile";

  /**
   * The v$-only counterpart of sGetDatafile8iUp, returning the same three kinds of file by name
   * from v$datafile and v$tempfile.
   */
  public static final String sGetDatafile8iUpNew =
  "SELECT name FROM v$datafile"+
  " UNION "+
  "SELECT name FROM v$tempfile"+
  " UNION "+
  "SELECT member FROM v$logfile";

  public static final String sGetControlfile = "SELECT name FROM v$controlfile";


  /**
   * Adds control files to the list, and the union result takes its column name, member, from the
   * first branch. dontUseDbaViews replaces it with the sGetAllDatabaseFilesSQLNew text.
   */
  public static String sGetAllDatabaseFilesSQL = "select member from v$logfile union select file_name from dba_data_files union select file_name from dba_temp_files union select name from v$controlfile";

  public static final String sGetAllDatabaseFilesSQLNew = "select member from v$logfile union select name from v$datafile union select name from v$tempfile union select name from v$controlfile";

  /*
  sGetRollbackSeg returns the list of "non-SYSTEM" rollback segment names.
  */
  public static final String sGetRollbackSeg = "select s.segment_name from sys.dba_rollback_segs r , sys.dba_segments s where s.segment_type='ROLLBACK' and s.segment_name!='SYSTEM' and r.segment_name =s.segment_name ORDER BY 1";


  public static final String sGetRedoLogGroup = "SELECT group# FROM v$log";

    public static final String sSpFileNameUsed = "select value from v$parameter where name='spfile'";  

	public static final String sDB_BLOCK_SIZE = " select value from v$parameter where name='db_block_size'";
  	/**
  	 * The SQL has no quotes around {0}, so the value MessageFormat inserts must already be a
  	 * quoted literal; the user, registry and charset checks below follow the same rule.
  	 */
  	public static final String sCHECK_ROLE = "SELECT role FROM dba_roles WHERE role = {0}";
  	public static final String sCHECK_USER = "SELECT username FROM dba_users WHERE username = {0}";
  	public static final String sCHECK_USER_IN_DBA_REGISTRY = "SELECT count(*) FROM dba_registry WHERE schema = {0}";
  	public static final String sCHECK_SYSMAN_REPOSITORY = "select component_mode from sysman.mgmt_versions";
  	public static final String sCHECK_DB_OPEN = "select status from v$instance";
  	public static final String sCHECK_DB_STARTED = "select count(*) from v$instance;";
  	/**
  	 * {0} is the NLS parameter name and {1} the expected value; a row comes back only when the
  	 * database value equals it.
  	 */
  	public static final String sCHECK_CHARSET = "select value from v$nls_parameters WHERE parameter = {0} AND value = {1}";
	public static final String sParallelServer = " select value from v$parameter where name='parallel_server'";
  
  //Picks the nchar character set from the common parameter view.
   public static final String sCHECK_NCHAR = "select value from NLS_DATABASE_PARAMETERS where parameter='NLS_NCHAR_CHARACTERSET';";
  	public static final String sCHECK_INST_ACTIVE = "select instance_name from v$instance where instance_name = {0};";
  	public static final String sCHECK_SYSAUX_TBS = "select TABLESPACE_NAME from dba_tablespaces where TABLESPACE_NAME='SYSAUX';";
  	public static final String sDROP_SYSAUX_TBS = "DROP TABLESPACE SYSAUX INCLUDING CONTENTS AND DATAFILES;";
  	/**
  	 * %s is the full datafile path, matched as an exact string, and no rows come back for a file
  	 * outside the database. dontUseDbaViews replaces it with the sCHECK_DATAFILE_PART_OF_DBNew
  	 * text, which joins v$datafile to v$tablespace on ts#.
  	 */
  	public static String sCHECK_DATAFILE_PART_OF_DB = "select tablespace_name from dba_data_files where file_name='%s'";
  	public static final String sCHECK_DATAFILE_PART_OF_DBNew = "select t.name from v$tablespace t, v$datafile d where d.ts# = t.ts# and d.name='%s'";

  	/* RAC SQLs */

  	public static final String sGET_CLUST_DB_INSTANCES = "select value from v$parameter where name = 'cluster_database_instances';";
  	/**
  	 * Counts guaranteed restore points; upper() makes the YES match independent of case.
  	 */
  	public static final String sCHECK_GRPS_EXIST = "select count(*) from v$restore_point where upper(guarantee_flashback_database) = 'YES';";
  	public static final String sGET_ACTIVE_INST_COUNT = "select value from v$parameter where name = 'active_instance_count';";
  	public static final String sGET_SERVICE_NAMES = "select value from v$parameter where name = 'service_names';";
  	public static final String sGET_SYSMAN_TBSP = "select default_tablespace from dba_users where username = 'SYSMAN';";
  	public static final String sGET_LOCK_SPACE_NAME = "select value from v$parameter where name = 'lock_name_space';";

  	/* LogFile Storage SQLs */
  	public static final String sDROP_LOG_FILE = "alter database drop logfile group %s;";
  	/**
  	 * %s is a redo log group number, and the archived query that follows takes the same
  	 * placeholder.
  	 */
  	public static final String sGET_STATUS_LOG_FILE = "select status from v$log where group#=%s;";
  	public static final String sGET_ARCHIVED_LOG_FILE = "select archived from v$log where group#=%s;";
	public static final String sARCHIVE_CURRENT_LOG_FILE = "alter system archive log current;";
  	/**
  	 * Joins v$log to v$logfile on group#, so a group with several members yields one row per
  	 * member, each repeating the group's status and bytes.
  	 */
  	public static final String sGET_REDOLOGS = "select v1.group#, v1.status, v1.bytes, v1.status, v2.member from v$log v1, v$logfile v2 where v1.group#=v2.group#;";
  	public static final String sSWITCH_LOGFILE = "alter system switch logfile;";
  	public static final String sCHKPOINT_LOGFILE = "alter system checkpoint global;";
  	/**
  	 * The first %s is the new member path, set inside quotes and parentheses; the second is the
  	 * size clause text.
  	 */
  	public static final String sADD_REDOLOG_FILE = "alter database add logfile ('%s') size %s;";
  	public static final String sGET_CPU_COUNT = "select value from v$parameter where name='cpu_count';";

  	//Archive and flashback log modes.
  	public static final String sGET_ARCHIVE_LOG_MODE =	"select log_mode from v$database;";
  	public static final String sGET_FLASHBACK_MODE =	"select flashback_on from v$database;";

	public static final String sCheckAdvReplicationInstalled = "select parameter from v$option where parameter='Advanced replication' and value='TRUE'";	

    /**
     * dontUseDbaViews replaces it with the sGetSystemDatafileNew text.
     */
    public static String  sGetSystemDatafile = "select file_name from dba_data_files where tablespace_name='SYSTEM';";
    public static final String sGetSystemDatafileNew = "select d.name from v$datafile d, v$tablespace t where t.ts#=d.ts# and t.name='SYSTEM';";
    
	//Get invalid components
	public static final String sGetUpgradeFailComponents = "select comp_id||'|'||status from dba_server_registry where status != 'VALID';";

	/**
	 * %s is the init parameter name, and the value comes back as text from v$parameter.
	 */
	public static final String sGET_INITPARAM_VALUE = "select value from v$parameter where name='%s';";

	/**
	 * Two ways to find temporary tablespaces: by the tablespace contents here, and by users'
	 * assigned temporary tablespace below, where DISTINCT merges users that share one and SYSTEM
	 * is left out.
	 */
	public static final String sGET_TEMP_TBS_1 = "select tablespace_name from dba_tablespaces where contents='TEMPORARY'";
	public static final String sGET_TEMP_TBS_2 = "select distinct temporary_tablespace from dba_users where temporary_tablespace != 'SYSTEM'";

	/**
	 * Lists connected ASM client instances other than this database's own instance; the RAC form
	 * below reads gv$asm_client across the cluster.
	 */
	public static final String sGET_USING_ASM = "select instance_name from v$asm_client where status='CONNECTED' and instance_name not in (select instance_name from v$instance)"; 
	
	//RAC
	public static final String sGET_USING_ASM_RAC = "select instance_name from gv$asm_client where status='CONNECTED' and instance_name not in (select instance_name from v$instance)"; 

	/**
	 * Rounds megabytes up to a multiple of 10 as x + 10 - MOD(x,10), so 123.4 MB gives 123.4 + 10
	 * - 3.4 = 130 and an exact 120 also gives 130. Each control file counts as a fixed 10 MB, MAX
	 * takes the largest single file and SUM the total, and NVL yields 0 when no rows exist.
	 */
	public static final String sGET_DATABASE_FILES_SIZE =
	"\nSELECT    NVL(MAX(bytes)/1024/1024+10 - MOD(MAX(bytes)/1024/1024,10), 0) \"MAX_FILE_SIZE\", \n          NVL(SUM(bytes)/1024/1024+10 - MOD(SUM(bytes)/1024/1024,10), 0) \"TOTAL_FILE_SIZE\" FROM \n(SELECT    bytes \n FROM      v$datafile \n UNION ALL \n SELECT    bytes \n FROM      v$tempfile \n UNION ALL \n SELECT    10*1024*1024 as \"bytes\" \n FROM      v$controlfile \n UNION ALL \n SELECT    bytes \n FROM      v$log ) \n"; 

	//For getting the service attributes.
	public static final String sGET_SERVICE_ATTR = "select nvl(aq_ha_notifications,'DBUA_NULL')||'|'||nvl(clb_goal,'DBUA_NULL')||'|'||nvl(goal,'DBUA_NULL')||'|'||nvl(dtp,'DBUA_NULL')||'|'||nvl(failover_delay,0)||'|'||nvl(failover_method,'DBUA_NULL')||'|'||nvl(failover_retries,0)||'|'||nvl(failover_type,'DBUA_NULL') from dba_services where name = '%s'";

	public static final String sGetOLSComp = "Select count(*) from registry$ where cid = 'OLS' and status=1";

	public static final String sGetDVSys = "SELECT name FROM user$ where name = 'DVSYS'";

  //switch the file queries from the dba views to the v$ views
  static public void dontUseDbaViews()
  {
    // Overwrites the four mutable strings with text identical to their *New constants. The change
    // is global and one-way, because nothing here restores them or sets useDbaViews back to true.
    useDbaViews = false;
    sGetDatafile8iUp =
    "SELECT name FROM v$datafile"+
    " UNION "+
    "SELECT name FROM v$tempfile"+
    " UNION "+
    "SELECT member FROM v$logfile";
    sGetAllDatabaseFilesSQL = "select member from v$logfile union select name from v$datafile union select name from v$tempfile union select name from v$controlfile";
    sCHECK_DATAFILE_PART_OF_DB = "select t.name from v$tablespace t, v$datafile d where d.ts# = t.ts# and d.name='%s'";
    sGetSystemDatafile = "select d.name from v$datafile d, v$tablespace t where t.ts#=d.ts# and t.name='SYSTEM';";
  }

}
