// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

/** Strings (labels, titles, names) of the shared library (English). */
public class StringList extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            // used by the programs
            {"AM_LABEL", "AM"},
            {"PM_LABEL", "PM"},
            {"ARCHIVE_LOG_DESC", "Archived redo log files are written to the destinations below."},
            {"BROWSE_BTN", "Browse..."},
            {"CENTRAL_MODE", "Register with Grid Control for centralized management"},
            {"LOCAL_MODE", "Configure Database Control for local management"},
            {"CLUSTER_FILE_SYSTEM", "Cluster File System"},
            {"CLUSTER_FILE_SYSTEM_DESC", "Use a cluster file system that all nodes of the cluster share for the "
                                         + "database files."},
            {"CONFIRM_PASSWORD", "Confirm Password:"},
            {"DATABASE_DEST_LABEL", "Database Files Location:"},
            {"DATABASE_RECOVERY_AREA_TITLE", "Recovery Configuration"},
            {"DB_CREATE_FILE_DEST_LABEL", "Database Area:"},
            {"DB_RECOVERY_FILE_DEST_LABEL", "Flash Recovery Area:"},
            {"DB_USER", "User Name"},
            {"PASSWORD_HEADER", "Password"},
            {"USER_PSWD_CONF", "Confirm Password"},
            {"EMAIL_ADDRESS", "E-mail Address:"},
            {"EM_CONFIGURE_OPTION", "Configure Enterprise Manager"},
            {"EM_INFO", "Enterprise Manager manages the database: its performance, storage, backups and "
                        + "alerts. Choose how the database is to be managed."},
            {"EM_INFORMATION", "Configure Enterprise Manager"},
            {"EM_OS_PASSWORD", "Password:"},
            {"EM_WARNING", "Enterprise Manager cannot be configured: no listener is configured for the Oracle "
                           + "home of the database. Configure a listener first to manage the database with "
                           + "Enterprise Manager."},
            {"ENABLE_BACKUP", "Enable Daily Disk Backup to Recovery Area"},
            {"ENABLE_EMAIL", "Enable Alert Notifications"},
            {"INVALID_VALUE", "The value entered for {0} is not valid."},
            {"MANAGEMENT_AGENT_HOME", "Management Agent Home:"},
            {"MANAGEMENT_OPTIONS_TITLE", "Management Options"},
            {"NO_AGENTS_FOUND", "No agents found"},
            {"OSM_PASSWORD_DESC", "Enter the password of the ASMSNMP user, which Enterprise Manager uses to "
                                  + "monitor the Automatic Storage Management instance."},
            {"OS_PASSWORD_LABEL", "Password:"},
            {"OS_USER_NAME", "OS User Name:"},
            {"RECOVERY_AREA", "Flash Recovery Area:"},
            {"RECOVERY_AREA_DESC", "The flash recovery area holds backups, archived logs and flashback logs of the "
                                   + "database, and is managed by the database."},
            {"RECOVERY_AREA_OPTION", "Specify Flash Recovery Area"},
            {"RECOVERY_AREA_SIZE", "Flash Recovery Area Size:"},
            {"SECURITY_INFO", "For security reasons, specify passwords for the user accounts of the new database."},
            {"SELECT_OMS", "Management Service:"},
            {"SMTP_SERVER", "Outgoing Mail (SMTP) Server:"},
            {"START_TIME", "Backup Start Time:"},
            // message box buttons
            {"okLabel", "OK"},
            {"yesLabel", "Yes"},
            {"noLabel", "No"},
            {"cancelLabel", "Cancel"},
            {"HELP_BUTTON", "Help"},
            // database options
            {"JSERVER_NAME", "Oracle JVM"},
            {"XDB_PROTOCOLS_NAME", "Oracle XML DB"},
            {"ORACLE_TEXT_NAME", "Oracle Text"},
            {"IMEDIA_NAME", "Oracle Multimedia"},
            {"ORD_INST_NAME", "Oracle Multimedia Object Types"},
            {"SPATIAL_NAME", "Oracle Spatial"},
            {"OMS_NAME", "Oracle Label Security"},
            {"CWMLITE_NAME", "Oracle OLAP"},
            {"EM_REPOSITORY_NAME", "Enterprise Manager Repository"},
            {"APEX_NAME", "Oracle Application Express"},
            {"OWB_NAME", "Oracle Warehouse Builder"},
            {"DV_NAME", "Oracle Database Vault"},
            {"SAMPLE_SCHEMA_NAME", "Sample Schemas"},
            {"NET_EXTENSIONS_NAME", "Oracle Database Extensions for .NET"},
            // steps of this library
            {"UPDATE_NET_FILES_NAME", "Updating network configuration files"},
            {"UPDATE_NET_FILES_OPS_NAME", "Updating network configuration files on the cluster nodes"},
            {"DIR_SERVICE_NAME", "Registering the database with the directory service"},
            {"OLS_OID_CONFIG_NAME", "Configuring Label Security for the directory service"},
            {"EM_CONFIG_NAME", "Configuring Enterprise Manager"},
            {"CONFIGURE_SERVICES_NAME", "Configuring cluster database services"},
            // categories of initialization parameters
            {"INIT_PARAM_CATEGORY_4001", "Archive"},
            {"INIT_PARAM_CATEGORY_4002", "Cache and I/O"},
            {"INIT_PARAM_CATEGORY_4003", "Cluster Database"},
            {"INIT_PARAM_CATEGORY_4004", "Cursors and Library Cache"},
            {"INIT_PARAM_CATEGORY_4005", "Database Identification"},
            {"INIT_PARAM_CATEGORY_4006", "Diagnostics and Statistics"},
            {"INIT_PARAM_CATEGORY_4007", "File Configuration"},
            {"INIT_PARAM_CATEGORY_4008", "Globalization"},
            {"INIT_PARAM_CATEGORY_4009", "Job Queues"},
            {"INIT_PARAM_CATEGORY_4010", "Memory"},
            {"INIT_PARAM_CATEGORY_4011", "Miscellaneous"},
            {"INIT_PARAM_CATEGORY_4012", "Optimizer"},
            {"INIT_PARAM_CATEGORY_4014", "Processes and Sessions"},
            {"INIT_PARAM_CATEGORY_4015", "Redo Log and Recovery"},
            {"INIT_PARAM_CATEGORY_4016", "Security and Auditing"},
            {"INIT_PARAM_CATEGORY_4017", "Shared Server"},
            {"INIT_PARAM_CATEGORY_4018", "Sort, Hash Joins, Bitmap Indexes"},
            {"INIT_PARAM_CATEGORY_4019", "Standby Database"},
            {"INIT_PARAM_CATEGORY_4020", "Network Registration"},
            {"INIT_PARAM_CATEGORY_4021", "System Managed Undo and Rollback Segments"},
            {"INIT_PARAM_CATEGORY_4022", "Distributed, Replication and Snapshot"},
            {"INIT_PARAM_CATEGORY_4023", "Resource Manager"},
            {"INIT_PARAM_CATEGORY_4024", "OLAP"},
        };
    }
}
