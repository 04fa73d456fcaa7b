Rem Stand-in: catupgrd.sql of the stand-in home, the database upgrade script. It runs only on a
Rem database started with STARTUP UPGRADE, upgrades every component in the registry to the
Rem instance's release (the registry calls are described in catalog.sql; upgrading a component
Rem invalidates the objects of its schema until utlrp.sql/utlprp.sql recompiles them), prints a
Rem DBUA_TIMESTAMP line for each component and shuts the database down.
PROMPT Upgrading the database to the release of this home
WHENEVER SQLERROR EXIT
SELECT TO_NUMBER('MUST_BE_OPEN_UPGRADE') AS open_mode_check FROM v$instance WHERE status != 'OPEN MIGRATE';
WHENEVER SQLERROR CONTINUE
EXECUTE dbms_registry.upgrading('CATALOG');
CREATE OR REPLACE VIEW sys.dba_standin_storage AS SELECT tablespace_name, file_name, bytes FROM dba_data_files;
CREATE OR REPLACE VIEW sys.dba_standin_accounts AS SELECT username, account_status FROM dba_users;
EXECUTE dbms_registry.upgraded('CATALOG');
EXECUTE dbms_registry.upgrading('CATPROC');
CREATE OR REPLACE PACKAGE sys.dbms_standin_admin AS
  PROCEDURE noop;
END dbms_standin_admin;
/
EXECUTE dbms_registry.upgraded('CATPROC');
BEGIN
  FOR c IN (SELECT comp_id FROM dba_server_registry WHERE comp_id NOT IN ('CATALOG', 'CATPROC')) LOOP
    EXECUTE IMMEDIATE 'BEGIN dbms_registry.upgrading(''' || c.comp_id || '''); dbms_registry.upgraded(''' || c.comp_id || '''); END;';
  END LOOP;
END;
/
EXECUTE dbms_registry_sys.validate_components;
SELECT 'DBUA_TIMESTAMP ' || comp_id || ' ' || status || ' ' || TO_CHAR(SYSTIMESTAMP, 'YYYY-MM-DD HH24:MI:SS') AS timestamp FROM dba_server_registry ORDER BY comp_id;
SHUTDOWN IMMEDIATE;
