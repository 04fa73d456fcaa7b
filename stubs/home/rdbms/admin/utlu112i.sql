Rem Stand-in: utlu112i.sql of the stand-in home, the pre-upgrade information script. Run against
Rem the database to be upgraded (open), it prints the upgrade plan for this home's release as XML
Rem (<RDBMSUP> ... </RDBMSUP>): the settings, the server component at the version and status that
Rem the registry holds, its check script (rdbmsup.sql) and upgrade script (catupgrd.sql), each
Rem other component of the registry with its check script (<id>up.sql), the parameters to change,
Rem and the post-upgrade script. All lines come from one query, so that the
Rem statement itself never lands inside the plan when the output is echoed.
SET ECHO OFF
SET HEADING OFF
SET FEEDBACK OFF
SET PAGESIZE 0
SET LINESIZE 1000
SELECT line FROM (
  SELECT 10 AS n, '<RDBMSUP version="11.2.0.1.0">' AS line FROM dual
  UNION ALL SELECT 20, '<Settings>' FROM dual
  UNION ALL SELECT 21, '<DisableArchiveLogMode value="false"/>' FROM dual
  UNION ALL SELECT 22, '<LockNewUsers value="true"/>' FROM dual
  UNION ALL SELECT 29, '</Settings>' FROM dual
  UNION ALL SELECT 30, '<Components>' FROM dual
  UNION ALL SELECT 31, '<Component id="Database Server" type="SERVER" cid="RDBMS" script="{ORACLE_HOME}/rdbms/admin/catupgrd.sql" Version="' || version || '" status="' || status || '">' FROM dba_server_registry WHERE comp_id = 'CATPROC'
  UNION ALL SELECT 32, '<CEP value="{ORACLE_HOME}/rdbms/admin/rdbmsup.sql"/>' FROM dba_server_registry WHERE comp_id = 'CATPROC'
  UNION ALL SELECT 33, '<SupportedOracleVersions value="9.2.0,10.1.0,10.2.0,11.1.0"/>' FROM dba_server_registry WHERE comp_id = 'CATPROC'
  UNION ALL SELECT 34, '</Component>' FROM dba_server_registry WHERE comp_id = 'CATPROC'
  UNION ALL SELECT 35, '<Component id="' || comp_name || '" type="COMMON" cid="' || comp_id || '" Version="' || version || '" status="' || status || '"><CEP value="{ORACLE_HOME}/rdbms/admin/' || LOWER(comp_id) || 'up.sql"/><SupportedOracleVersions value="9.2.0,10.1.0,10.2.0,11.1.0"/></Component>' FROM dba_server_registry WHERE comp_id NOT IN ('CATALOG', 'CATPROC')
  UNION ALL SELECT 39, '</Components>' FROM dual
  UNION ALL SELECT 40, '<InitParams>' FROM dual
  UNION ALL SELECT 41, '<Update><Parameter name="compatible" atleast="10.1.0" type="VERSION"/></Update>' FROM v$parameter WHERE name = 'compatible' AND (value LIKE '8.%' OR value LIKE '9.%' OR value LIKE '10.0%')
  UNION ALL SELECT 42, '<Remove><Parameter name="' || name || '"/></Remove>' FROM v$parameter WHERE isdefault = 'FALSE' AND name IN ('background_dump_dest', 'user_dump_dest', 'core_dump_dest')
  UNION ALL SELECT 49, '</InitParams>' FROM dual
  UNION ALL SELECT 50, '<PostUpgrade><Script name="{ORACLE_HOME}/rdbms/admin/utlu112s.sql"/></PostUpgrade>' FROM dual
  UNION ALL SELECT 99, '</RDBMSUP>' FROM dual
) ORDER BY n;
