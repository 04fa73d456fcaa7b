Rem Stand-in: dvup.sql of the stand-in home, the check script of the DV component (cmpup.sql).
@@cmpup.sql DV
