Rem Stand-in: catblock.sql of the stand-in home. Creates the lock views (dictionary objects only).
PROMPT Creating the lock views
CREATE OR REPLACE VIEW sys.dba_standin_locks AS SELECT sid, serial#, username FROM v$session;
CREATE OR REPLACE PUBLIC SYNONYM dba_standin_locks FOR sys.dba_standin_locks;
