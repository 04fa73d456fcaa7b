Rem Stand-in: contextup.sql of the stand-in home, the check script of the CONTEXT component (cmpup.sql).
@@cmpup.sql CONTEXT
