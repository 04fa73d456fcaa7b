Rem Stand-in: catalog.sql of the stand-in home. Builds the dictionary views of a new database and
Rem records the CATALOG component in the registry. It is a plain script of statements that the
Rem stand-in database server understands; besides SQL these registry calls:
Rem   EXECUTE dbms_registry.loading('<id>', '<name>' [, '<procedure>', '<schema>'])  component being loaded
Rem   EXECUTE dbms_registry.loaded('<id>' [, '<version>'])   loaded, at the instance's release unless given
Rem   EXECUTE dbms_registry.upgrading('<id>')   being upgraded: the objects of its schema become INVALID
Rem   EXECUTE dbms_registry.upgraded('<id>' [, '<version>'])   upgraded to the instance's release
Rem   EXECUTE dbms_registry.valid('<id>') | invalid('<id>') | removed('<id>')
Rem   EXECUTE dbms_registry_sys.validate_components   VALID, or INVALID where the schema has invalid objects
Rem   EXECUTE utl_recomp.recomp_serial() | recomp_parallel(<n>)   compiles every invalid object
Rem CREATE [OR REPLACE] VIEW/PACKAGE/SYNONYM/TABLE ... records a dictionary object (all_objects).
PROMPT Creating the data dictionary views
EXECUTE dbms_registry.loading('CATALOG', 'Database Catalog Views', 'dbms_registry_sys.validate_catalog', 'SYS');
CREATE OR REPLACE VIEW sys.dba_standin_storage AS SELECT tablespace_name, file_name, bytes FROM dba_data_files;
CREATE OR REPLACE PUBLIC SYNONYM dba_standin_storage FOR sys.dba_standin_storage;
CREATE OR REPLACE VIEW sys.dba_standin_accounts AS SELECT username, account_status FROM dba_users;
CREATE OR REPLACE PUBLIC SYNONYM dba_standin_accounts FOR sys.dba_standin_accounts;
EXECUTE dbms_registry.loaded('CATALOG');
EXECUTE dbms_registry.valid('CATALOG');
