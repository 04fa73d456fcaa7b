Rem Stand-in: utlprp.sql of the stand-in home. Recompiles every invalid object with the given
Rem degree of parallelism (&1) and validates the registry components (calls described in catalog.sql).
SELECT 'OBJECTS INVALID BEFORE COMPILATION: ' || COUNT(*) AS objects FROM all_objects WHERE status = 'INVALID';
EXECUTE utl_recomp.recomp_parallel(&1);
EXECUTE dbms_registry_sys.validate_components;
SELECT 'OBJECTS INVALID AFTER COMPILATION: ' || COUNT(*) AS objects FROM all_objects WHERE status = 'INVALID';
