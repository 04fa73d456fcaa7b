Rem Stand-in: xdbinst.sql of the stand-in home. Installs the XML database: its locked schema XDB
Rem (arguments: its password, its tablespace, its temporary tablespace) and the XDB component.
PROMPT Installing the XML database
EXECUTE dbms_registry.loading('XDB', 'XML Database', 'validate_xdb', 'XDB');
CREATE USER xdb IDENTIFIED BY "&1" DEFAULT TABLESPACE &2 TEMPORARY TABLESPACE &3 ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('XDB');
EXECUTE dbms_registry.valid('XDB');
