// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.util.ListResourceBundle;

/** Descriptions of initialization parameters, keyed by the parameter name in lower case. */
public class VtoiInitParamMsg extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"audit_file_dest", "Directory where the audit trail files of the database are written."},
            {"audit_trail", "Enables or disables database auditing and names where audit records go."},
            {"background_dump_dest", "Directory where the background processes write their trace files."},
            {"cluster_database", "Whether the database runs on more than one instance of a cluster."},
            {"cluster_database_instances", "Number of instances expected to mount the cluster database."},
            {"compatible", "Release with which the database must stay compatible."},
            {"control_files", "Names of the control files of the database."},
            {"core_dump_dest", "Directory where core dumps are written."},
            {"db_block_size", "Size in bytes of the standard database block."},
            {"db_cache_size", "Size of the buffer cache for blocks of the standard block size."},
            {"db_create_file_dest", "Default directory for datafiles and temp files created as Oracle-managed files."},
            {"db_domain", "Network domain of the database, appended to the database name in the global name."},
            {"db_file_multiblock_read_count", "Number of blocks read in one I/O during a full scan."},
            {"db_files", "Largest number of datafiles the database may open."},
            {"db_name", "Name of the database, up to eight characters."},
            {"db_recovery_file_dest", "Directory of the flash recovery area."},
            {"db_recovery_file_dest_size", "Space the flash recovery area may use."},
            {"db_unique_name", "Name that is unique among the databases of an enterprise."},
            {"diagnostic_dest", "Root directory of the automatic diagnostic repository."},
            {"dispatchers", "Dispatcher processes of the shared server configuration."},
            {"instance_name", "Name of the instance."},
            {"instance_number", "Number of the instance within a cluster database."},
            {"java_pool_size", "Size of the Java pool of the SGA."},
            {"large_pool_size", "Size of the large pool of the SGA."},
            {"local_listener", "Listener addresses at which the instance registers."},
            {"log_archive_dest", "Directory where filled redo log files are archived."},
            {"log_archive_dest_1", "First destination for archived redo log files."},
            {"log_archive_format", "Format of the names of archived redo log files."},
            {"log_archive_start", "Whether filled redo log files are archived automatically."},
            {"log_buffer", "Size in bytes of the redo log buffer."},
            {"memory_target", "Total memory the instance uses, shared between the SGA and PGA as needed."},
            {"nls_language", "Default language of the database."},
            {"nls_territory", "Default territory of the database."},
            {"open_cursors", "Largest number of cursors a session may have open at once."},
            {"pga_aggregate_target", "Total memory available to the work areas of all server processes."},
            {"processes", "Largest number of operating system processes that may connect to the instance."},
            {"remote_listener", "Network name of the listeners the instance registers with remotely."},
            {"remote_login_passwordfile", "Whether a password file is used for privileged remote logins."},
            {"rollback_segments", "Rollback segments the instance acquires at startup."},
            {"sessions", "Largest number of sessions."},
            {"sga_target", "Total size of the SGA, distributed among its pools automatically."},
            {"shared_pool_size", "Size of the shared pool of the SGA."},
            {"shared_servers", "Number of shared server processes started with the instance."},
            {"spfile", "Name of the server parameter file in use."},
            {"thread", "Redo thread the instance uses."},
            {"undo_management", "Whether undo is managed automatically in an undo tablespace or in rollback segments."},
            {"undo_tablespace", "Undo tablespace the instance uses."},
            {"user_dump_dest", "Directory where server processes write their trace files."},
        };
    }
}
