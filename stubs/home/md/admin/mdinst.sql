Rem Stand-in: mdinst.sql of the stand-in home. Installs spatial: its locked schema MDSYS and the
Rem SDO component in the registry.
PROMPT Installing spatial
EXECUTE dbms_registry.loading('SDO', 'Spatial', 'validate_sdo', 'MDSYS');
CREATE USER mdsys IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE SYSAUX ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('SDO');
EXECUTE dbms_registry.valid('SDO');
