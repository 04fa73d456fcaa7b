Rem Stand-in: hlpbld.sql of the stand-in home, run as SYSTEM. Creates the HELP table of the
Rem command-line client and loads the help text file named as the first argument (&1).
CREATE TABLE help (topic VARCHAR2(50) NOT NULL, seq NUMBER NOT NULL, info VARCHAR2(80));
@@&1
