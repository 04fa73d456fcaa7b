// Replacement for an outside library resource, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

/** Messages of the shared library (English). */
public class MessageList extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            // used by the programs
            {"BROWSE_BTN", "Browse..."},
            {"CONTINUE_CONFIRM", "Do you want to continue?"},
            {"DATABASE_RECOVERY_AREA_TITLE", "Recovery Configuration"},
            {"DB_RECOVERY_FILE_DEST_LABEL", "Flash Recovery Area:"},
            {"DIAGNOSTIC_DEST_DESC", "The diagnostic destination is the folder under which the database keeps its "
                                     + "alert log, trace files and incident data."},
            {"DIAGNOSTIC_DEST_LABEL", "Diagnostic Destination:"},
            {"EMCA_REPOSITORY_SUGGESTION", "To create the repository later, run the script {0} as the SYSMAN user."},
            {"EMCA_SCRIPT_SUGGESTION", "To configure Enterprise Manager later, run {0}."},
            {"EM_CONFIG_INCOMPLETE", "The Enterprise Manager configuration did not complete."},
            {"EM_REPOSITORY_FAILURE", "The Enterprise Manager repository could not be created; Enterprise Manager "
                                      + "will not be configured."},
            {"INVALID_EMAIL", "Enter a valid e-mail address."},
            {"INVALID_GI_ACTIVE_VERSION", "The active version {0} of the cluster software is lower than the version "
                                          + "{1} of the database software. Upgrade the cluster software first."},
            {"INVALID_PASSWORD", "Enter a valid password."},
            {"INVALID_SMTP", "Enter a valid outgoing mail (SMTP) server."},
            {"INVALID_USER", "Enter a valid user name."},
            {"INVALID_VALUE", "The value entered for {0} is not valid."},
            {"OSM_NOT_RUNNING", "Automatic Storage Management is not running on all nodes of the cluster. Start it "
                                + "on every node and try again."},
            {"PASSWORD_CONTAIN_QUOTE", "A password must not contain double quotes."},
            {"PASSWORD_NOT_COMPLEX", "The password is not complex enough. A password should be at least eight "
                                     + "characters long and contain upper and lower case letters and digits."},
            {"PWD_INVALID_ERROR", "Enter a password for {0} and confirm it."},
            {"PWD_MATCH_ERROR", "The password and its confirmation for {0} do not match."},
            {"RAC_ADMIN_GUIDE_REFERENCE", "See the cluster administration guide for the steps to follow."},
            {"RECOVERY_AREA", "Flash Recovery Area:"},
            {"RECOVERY_AREA_DESC", "The flash recovery area holds backups, archived logs and flashback logs of the "
                                   + "database, and is managed by the database."},
            {"RECOVERY_AREA_OPTION", "Specify Flash Recovery Area"},
            {"RECOVERY_AREA_SIZE", "Flash Recovery Area Size:"},
            {"SERV_NAME_SAME_AS_DB_SERV_NAME", "The service name {0} is the same as the database service name {1}. "
                                               + "Choose another service name."},
            {"SVC_MGMT_SUMMARY", "Manage the services of the cluster database {0}"},
            {"SYSMAN_ALREADY_EXIST", "The SYSMAN schema already exists in the database. Drop it, or choose not to "
                                     + "configure Enterprise Manager."},
            // used by this library
            {"STEP_CREATION_FAILED", "The step {0} could not be created."},
            {"DIR_SERVICE_NOT_CONFIGURED", "No directory service is configured for the Oracle home {0} (the file {1} "
                                           + "is missing). The database cannot be registered with a directory service."},
            {"DIR_SERVICE_REGISTERED", "The database {0} is registered with the directory service in {1}."},
            {"DIR_SERVICE_UNREGISTERED", "The database {0} is removed from the directory service in {1}."},
            {"OLS_OID_CONFIGURED", "Oracle Label Security of database {0} is configured for the directory."},
            {"NET_FILES_UPDATED", "The network configuration files of the Oracle home list the database {0}."},
            {"NET_FILES_UPDATE_FAILED", "The network configuration files could not be updated: {0}"},
            {"EM_CONFIG_FAILED", "Enterprise Manager could not be configured: {0}"},
            {"DV_CONFIG_FAILED", "Database Vault could not be configured: {0}"},
            {"OPTION_SCRIPT_MISSING", "The script {0} of the option {1} is not in the Oracle home."},
            {"HA_SERVICES_CONFIG_FAILED", "The services of the cluster database could not be configured: {0}"},
        };
    }
}
