Rem Stand-in: emreposcre.sql of the stand-in home. Creates the EM repository: its owner SYSMAN and
Rem the MGMT_VIEW user, and opens the monitoring user DBSNMP (arguments: the SYSMAN password, the
Rem DBSNMP password, the temporary tablespace).
PROMPT Creating the EM repository
CREATE USER sysman IDENTIFIED BY "&1" DEFAULT TABLESPACE SYSAUX TEMPORARY TABLESPACE &3;
CREATE USER mgmt_view IDENTIFIED BY VALUES 'LOCKED' DEFAULT TABLESPACE SYSAUX TEMPORARY TABLESPACE &3;
ALTER USER dbsnmp IDENTIFIED BY "&2" ACCOUNT UNLOCK;
