Rem Stand-in: catproc.sql of the stand-in home. Creates the server packages and the accounts that
Rem come with them, and records the CATPROC component in the registry (the registry calls are
Rem described in catalog.sql). The accounts are created locked with no usable password.
PROMPT Creating the server packages
EXECUTE dbms_registry.loading('CATPROC', 'Database Packages and Types', 'dbms_registry_sys.validate_catproc', 'SYS');
CREATE OR REPLACE PACKAGE sys.dbms_standin_admin AS
  PROCEDURE noop;
END dbms_standin_admin;
/
CREATE OR REPLACE PUBLIC SYNONYM dbms_standin_admin FOR sys.dbms_standin_admin;
CREATE USER outln IDENTIFIED BY VALUES 'LOCKED' ACCOUNT LOCK PASSWORD EXPIRE;
CREATE USER dip IDENTIFIED BY VALUES 'LOCKED' ACCOUNT LOCK PASSWORD EXPIRE;
CREATE USER dbsnmp IDENTIFIED BY VALUES 'LOCKED' ACCOUNT LOCK PASSWORD EXPIRE;
CREATE USER appqossys IDENTIFIED BY VALUES 'LOCKED' ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('CATPROC');
EXECUTE dbms_registry.valid('CATPROC');
