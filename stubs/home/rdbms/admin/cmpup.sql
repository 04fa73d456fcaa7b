Rem Stand-in: cmpup.sql of the stand-in home, the check script of a component other than the
Rem server (&1: its id in the registry), run through the component's <id>up.sql named in the
Rem upgrade plan (utlu112i.sql). catupgrd.sql upgrades the component with the server; this prints:
Rem   ODMA_DIRECTIVE:VERSION:<version>:   the component's version in the registry
Rem   ODMA_DIRECTIVE:EXIT:INSTALLED:      already at this home's release (11.2.0.1.0) and valid
Rem   otherwise a statement that reports the component's registry entry once it is upgraded.
SET HEADING OFF
SET FEEDBACK OFF
SET PAGESIZE 0
SET LINESIZE 1000
SELECT 'ODMA_DIRECTIVE:VERSION:' || version || ':' FROM dba_server_registry WHERE comp_id = '&1';
SELECT 'ODMA_DIRECTIVE:EXIT:INSTALLED:' FROM dba_server_registry WHERE comp_id = '&1' AND version = '11.2.0.1.0' AND status = 'VALID';
SELECT 'ODMA_DIRECTIVE:SQL:SELECT comp_name, version, status FROM dba_server_registry WHERE comp_id = ''&1'':' FROM dba_server_registry WHERE comp_id = '&1' AND NOT (version = '11.2.0.1.0' AND status = 'VALID');
