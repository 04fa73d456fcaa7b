Rem Stand-in: ordimup.sql of the stand-in home, the check script of the ORDIM component (cmpup.sql).
@@cmpup.sql ORDIM
