Rem Stand-in: rdbmsup.sql of the stand-in home, the check script of the database server component
Rem named in the upgrade plan (utlu112i.sql). It prints the directives that the upgrade follows:
Rem   ODMA_DIRECTIVE:VERSION:<version>:   the component's version in the registry
Rem   ODMA_DIRECTIVE:EXIT:INSTALLED:      already at this home's release (11.2.0.1.0) and valid
Rem   otherwise: MIGRATE_SID (move the instance to this home, started for upgrade), the upgrade
Rem   script rdbms/admin/catupgrd.sql, and a restart (BOUNCE_DATABASE with no startup clause).
SET HEADING OFF
SET FEEDBACK OFF
SET PAGESIZE 0
SET LINESIZE 1000
SELECT directive FROM (
  SELECT 1 AS n, 'ODMA_DIRECTIVE:VERSION:' || version || ':' AS directive FROM dba_server_registry WHERE comp_id = 'CATPROC'
  UNION ALL SELECT 2, 'ODMA_DIRECTIVE:EXIT:INSTALLED:' FROM dba_server_registry WHERE comp_id = 'CATPROC' AND version = '11.2.0.1.0' AND status = 'VALID'
  UNION ALL SELECT 3, 'ODMA_DIRECTIVE:MIGRATE_SID:' FROM dba_server_registry WHERE comp_id = 'CATPROC' AND NOT (version = '11.2.0.1.0' AND status = 'VALID')
  UNION ALL SELECT 4, 'ODMA_DIRECTIVE:SCRIPT:UPGRADE:rdbms/admin/catupgrd.sql:' FROM dba_server_registry WHERE comp_id = 'CATPROC' AND NOT (version = '11.2.0.1.0' AND status = 'VALID')
  UNION ALL SELECT 5, 'ODMA_DIRECTIVE:BOUNCE_DATABASE:UPGRADE::' FROM dba_server_registry WHERE comp_id = 'CATPROC' AND NOT (version = '11.2.0.1.0' AND status = 'VALID')
) ORDER BY n;
