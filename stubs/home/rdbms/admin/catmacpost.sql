Rem Stand-in: catmacpost.sql of the stand-in home. Completes the database vault after its install:
Rem its owner and account manager users (arguments: tablespace, temporary tablespace, SYS password,
Rem owner name and password, account manager name and password).
PROMPT Configuring the database vault
CREATE USER &4 IDENTIFIED BY "&5" DEFAULT TABLESPACE &1 TEMPORARY TABLESPACE &2;
CREATE USER &6 IDENTIFIED BY "&7" DEFAULT TABLESPACE &1 TEMPORARY TABLESPACE &2;
