Rem Stand-in: olapinst.sql of the stand-in home. Installs the OLAP API: its locked schema OLAPSYS
Rem (arguments: its tablespace, its temporary tablespace) and the XOQ component.
PROMPT Installing the OLAP API
EXECUTE dbms_registry.loading('XOQ', 'OLAP API', 'validate_xoq', 'OLAPSYS');
CREATE USER olapsys IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE &1 TEMPORARY TABLESPACE &2 ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('XOQ');
EXECUTE dbms_registry.valid('XOQ');
