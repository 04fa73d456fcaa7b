Rem Stand-in: olsinst.sql of the stand-in home. Installs label security: its locked schema LBACSYS
Rem and the OLS component in the registry.
PROMPT Installing label security
EXECUTE dbms_registry.loading('OLS', 'Label Security', 'validate_ols', 'LBACSYS');
CREATE USER lbacsys IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE SYSTEM ACCOUNT LOCK PASSWORD EXPIRE;
EXECUTE dbms_registry.loaded('OLS');
EXECUTE dbms_registry.valid('OLS');
