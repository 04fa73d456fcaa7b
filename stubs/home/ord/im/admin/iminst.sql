Rem Stand-in: iminst.sql of the stand-in home. Installs multimedia: its locked schemas ORDSYS,
Rem ORDPLUGINS and SI_INFORMTN_SCHEMA (arguments: their tablespace twice) and the ORDIM component.
PROMPT Installing multimedia
EXECUTE dbms_registry.loading('ORDIM', 'Multimedia', 'validate_ordim', 'ORDSYS');
CREATE USER ordsys IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE &1 ACCOUNT LOCK PASSWORD EXPIRE;
CREATE USER ordplugins IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE &2 ACCOUNT LOCK PASSWORD EXPIRE;
CREATE USER si_informtn_schema IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE &2 ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('ORDIM');
EXECUTE dbms_registry.valid('ORDIM');
