Rem Stand-in: ctxinst.sql of the stand-in home. Installs the text option: its locked schema CTXSYS
Rem (arguments: its password, its tablespace, its temporary tablespace) and the CONTEXT component.
PROMPT Installing the text option
EXECUTE dbms_registry.loading('CONTEXT', 'Text', 'validate_context', 'CTXSYS');
CREATE USER ctxsys IDENTIFIED BY "&1" DEFAULT TABLESPACE &2 TEMPORARY TABLESPACE &3 ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('CONTEXT');
EXECUTE dbms_registry.valid('CONTEXT');
