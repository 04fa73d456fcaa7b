Rem Stand-in: catoctk.sql of the stand-in home. Creates the cryptographic toolkit package.
CREATE OR REPLACE PACKAGE sys.dbms_crypto_toolkit AS
  PROCEDURE noop;
END dbms_crypto_toolkit;
/
CREATE OR REPLACE PUBLIC SYNONYM dbms_crypto_toolkit FOR sys.dbms_crypto_toolkit;
