Rem Stand-in: xoqup.sql of the stand-in home, the check script of the XOQ component (cmpup.sql).
@@cmpup.sql XOQ
