Rem Stand-in: dvinst.sql of the stand-in home. Installs the database vault: its locked schemas DVSYS
Rem and DVF (arguments: their tablespace, their temporary tablespace) and the DV component.
PROMPT Installing the database vault
EXECUTE dbms_registry.loading('DV', 'Database Vault', 'validate_dv', 'DVSYS');
CREATE USER dvsys IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE &1 TEMPORARY TABLESPACE &2 ACCOUNT LOCK PASSWORD EXPIRE;
CREATE USER dvf IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE &1 TEMPORARY TABLESPACE &2 ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('DV');
EXECUTE dbms_registry.valid('DV');
