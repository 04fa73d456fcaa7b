Rem Stand-in: sdoup.sql of the stand-in home, the check script of the SDO component (cmpup.sql).
@@cmpup.sql SDO
