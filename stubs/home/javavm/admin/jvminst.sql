Rem Stand-in: jvminst.sql of the stand-in home. Installs the Java virtual machine: the JAVAVM
Rem component in the registry, owned by SYS (calls described in rdbms/admin/catalog.sql).
PROMPT Installing the Java virtual machine
EXECUTE dbms_registry.loading('JAVAVM', 'Java Virtual Machine', 'validate_javavm', 'SYS');
EXECUTE dbms_registry.loaded('JAVAVM');
EXECUTE dbms_registry.valid('JAVAVM');
