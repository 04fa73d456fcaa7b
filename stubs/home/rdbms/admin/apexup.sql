Rem Stand-in: apexup.sql of the stand-in home, the check script of the APEX component (cmpup.sql).
@@cmpup.sql APEX
