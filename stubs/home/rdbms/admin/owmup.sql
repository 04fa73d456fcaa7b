Rem Stand-in: owmup.sql of the stand-in home, the check script of the OWM component (cmpup.sql).
@@cmpup.sql OWM
