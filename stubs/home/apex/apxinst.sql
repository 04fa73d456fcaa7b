Rem Stand-in: apxinst.sql of the stand-in home. Installs application express: the APEX component in
Rem the registry (arguments: its tablespaces and temporary tablespace, unused here).
PROMPT Installing application express
EXECUTE dbms_registry.loading('APEX', 'Application Express', 'validate_apex');
EXECUTE dbms_registry.loaded('APEX');
EXECUTE dbms_registry.valid('APEX');
