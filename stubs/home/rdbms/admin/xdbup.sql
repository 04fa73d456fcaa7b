Rem Stand-in: xdbup.sql of the stand-in home, the check script of the XDB component (cmpup.sql).
@@cmpup.sql XDB
