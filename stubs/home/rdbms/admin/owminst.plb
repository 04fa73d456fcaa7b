Rem Stand-in: owminst.plb of the stand-in home. Installs the workspace manager: its locked schema
Rem WMSYS, a package, and the OWM component in the registry (calls described in catalog.sql).
PROMPT Installing the workspace manager
EXECUTE dbms_registry.loading('OWM', 'Workspace Manager', 'validate_owm', 'WMSYS');
CREATE USER wmsys IDENTIFIED BY VALUES 'LOCKED' ACCOUNT LOCK PASSWORD EXPIRE;
CREATE OR REPLACE PACKAGE wmsys.lt AS
  PROCEDURE noop;
END lt;
/
CREATE OR REPLACE PUBLIC SYNONYM dbms_wm FOR wmsys.lt;
EXECUTE dbms_registry.loaded('OWM');
EXECUTE dbms_registry.valid('OWM');
