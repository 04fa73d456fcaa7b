Rem Stand-in: owbinst.sql of the stand-in home. Installs the warehouse builder: its locked schema
Rem OWBSYS (argument: its tablespace) and the OWB component in the registry.
PROMPT Installing the warehouse builder
EXECUTE dbms_registry.loading('OWB', 'Warehouse Builder', 'validate_owb', 'OWBSYS');
CREATE USER owbsys IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE &1 ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('OWB');
EXECUTE dbms_registry.valid('OWB');
