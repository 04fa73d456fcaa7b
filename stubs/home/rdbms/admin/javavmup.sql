Rem Stand-in: javavmup.sql of the stand-in home, the check script of the JAVAVM component (cmpup.sql).
@@cmpup.sql JAVAVM
