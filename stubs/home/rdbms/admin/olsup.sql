Rem Stand-in: olsup.sql of the stand-in home, the check script of the OLS component (cmpup.sql).
@@cmpup.sql OLS
