Rem Stand-in: catbundleapply.sql of the stand-in home. Applies the bundle patches installed in the
Rem home to the database; the stand-in home has none, so it only reports the registry as it is.
PROMPT Bundle patches of this home: none
SELECT comp_id || ' ' || version || ' ' || status AS component FROM dba_server_registry ORDER BY comp_id;
