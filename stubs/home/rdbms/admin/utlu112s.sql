Rem Stand-in: utlu112s.sql of the stand-in home, the post-upgrade status script: the version and
Rem status of every component in the registry, and the invalid objects left.
SELECT comp_name || ' ' || version || ' ' || status AS component FROM dba_server_registry ORDER BY comp_id;
SELECT 'INVALID OBJECTS: ' || COUNT(*) AS objects FROM all_objects WHERE status = 'INVALID';
