Rem Stand-in: dbmssml.sql of the stand-in home. Creates a server package (dictionary object only).
CREATE OR REPLACE PACKAGE sys.dbms_standin_sml AS
  PROCEDURE noop;
END dbms_standin_sml;
/
