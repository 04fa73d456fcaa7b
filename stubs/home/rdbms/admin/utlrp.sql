Rem Stand-in: utlrp.sql of the stand-in home. Recompiles the invalid objects serially (utlprp.sql 0).
@@utlprp.sql 0
