/*
 * Holds one StepID constant per backend step of the assistant, plus lookup of display strings from
 * the backend resource bundle. Each StepID pairs a symbolic name with the fully qualified class
 * name of a step implementation. Steps pass their own constant and a looked-up display name to the
 * Step constructor, as CopyJarStep does with COPY_JAR. DBCatalogStep hands SQL_PLUS_HELP to
 * StepFactory.getBasicStep to get a nested step. The bundle is fetched once when the class is
 * initialized and is shared by every call to getString.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

import oracle.sysman.assistants.util.step.StepID;

public class DBCAStepID
{
	/**
	 * Instance steps: a single-instance variant, plus cluster variants for creating, adding and
	 * deleting instances.
	 */
	public final static StepID INSTANCE_CREATION = new StepID("INSTANCE_CREATION", "oracle.sysman.assistants.dbca.backend.InstanceStep");
	public final static StepID INSTANCE_CREATION_OPS = new StepID("INSTANCE_CREATION_OPS", "oracle.sysman.assistants.dbca.backend.InstanceStepOPS");
	public final static StepID INSTANCE_ADDITION_OPS = new StepID("INSTANCE_ADDITION_OPS", "oracle.sysman.assistants.dbca.backend.AddInstanceStep");
	public final static StepID INSTANCE_DELETION_OPS = new StepID("INSTANCE_DELETION_OPS", "oracle.sysman.assistants.dbca.backend.DeleteInstanceStep");
	/**
	 * Steps that run before and after the database is created or configured.
	 */
	public final static StepID POST_DB_CREATION = new StepID("POST_DB_CREATION", "oracle.sysman.assistants.dbca.backend.PostDBCreationStep");
	public final static StepID POST_DB_CONFIGURE = new StepID("POST_DB_CONFIGURE", "oracle.sysman.assistants.dbca.backend.PostDBConfigureStep");
	public final static StepID PRE_DB_CONFIGURE = new StepID("PRE_DB_CONFIGURE", "oracle.sysman.assistants.dbca.backend.PreDBConfigureStep");
	/**
	 * Custom script, database entry, file creation, catalog and SQL*Plus help steps.
	 * CustomScriptStep and DBCatalogStep pass CUSTOM_SCRIPT and DB_CATALOG to the Step
	 * constructor.
	 */
	public final static StepID CUSTOM_SCRIPT = new StepID("CUSTOM_SCRIPT","oracle.sysman.assistants.dbca.backend.CustomScriptStep");
	public final static StepID DB_ENTRY = new StepID("DB_ENTRY", "oracle.sysman.assistants.dbca.backend.DBEntryStep");
	public final static StepID DB_CREATE_FILES = new StepID("DB_CREATE_FILES", "oracle.sysman.assistants.dbca.backend.DBCreateFilesStep");
	public final static StepID DB_CATALOG = new StepID("DB_CATALOG", "oracle.sysman.assistants.dbca.backend.DBCatalogStep");
	public final static StepID SQL_PLUS_HELP = new StepID("SQL_PLUS_HELP", "oracle.sysman.assistants.dbca.backend.SqlPlusHelpDBOptionStep");
	/**
	 * This constant names a class in the util.step.network package instead of this backend
	 * package.
	 */
	public final static StepID CONFIGURE_SERVICES = new StepID("CONFIGURE_SERVICES", "oracle.sysman.assistants.util.step.network.ConfigureHAServicesStep");
	/**
	 * Clone workflow steps: gathering data, jarring, RMAN compression, unjarring, RMAN restore,
	 * template generation, setup, post-create scripts and creation.
	 */
	public final static StepID CLONE_DATA_GATHERING = new StepID("CLONE_DATA_GATHERING", "oracle.sysman.assistants.dbca.backend.CloneDataGatheringStep");
	public final static StepID CLONE_DATA_JARRING = new StepID("CLONE_DATA_JARRING", "oracle.sysman.assistants.dbca.backend.CloneDataJarringStep");
	public final static StepID CLONE_RMAN_COMPRESSION = new StepID("CLONE_RMAN_COMPRESSION", "oracle.sysman.assistants.dbca.backend.CloneRmanCompressionStep");
	public final static StepID CLONE_DB_CREATION_UNJAR = new StepID("CLONE_DB_CREATION_UNJAR", "oracle.sysman.assistants.dbca.backend.CloneDBUnjarringStep");
	public final static StepID CLONE_DB_CREATION_RMAN_RESTORE = new StepID("CLONE_DB_CREATION_RMAN_RESTORE", "oracle.sysman.assistants.dbca.backend.CloneRmanRestoreStep");
	public final static StepID CLONE_TEMPLATE_GEN = new StepID("CLONE_TEMPLATE_GEN", "oracle.sysman.assistants.dbca.backend.CloneTemplateGenStep");
	public final static StepID CLONE_DB_CREATION_SETUP = new StepID("CLONE_DB_CREATION_SETUP", "oracle.sysman.assistants.dbca.backend.CloneDBSetupStep");
	public final static StepID CLONE_POST_CREATE_SCRIPTS = new StepID("CLONE_POST_CREATE_SCRIPTS","oracle.sysman.assistants.dbca.backend.ClonePostCreateScripts");
	public final static StepID CLONE_DB_CREATION = new StepID("CLONE_DB_CREATION", "oracle.sysman.assistants.dbca.backend.CloneDBCreationStep");
	/**
	 * Generating a template from a database, shutting down an instance, deleting datafiles (single
	 * and cluster variants), locking accounts, copying the jar and post-instance management.
	 */
	public final static StepID GEN_TEMPLATE_FROM_DB = new StepID("GEN_TEMPLATE_FROM_DB", "oracle.sysman.assistants.dbca.backend.DatabaseAttributesStep");
	public final static StepID SHUTDOWN_INSTANCE = new StepID("SHUTDOWN_INSTANCE", "oracle.sysman.assistants.dbca.backend.ShutdownInstanceStep");
	public final static StepID DELETE_DATAFILES = new StepID("DELETE_DATAFILES", "oracle.sysman.assistants.dbca.backend.DeleteDatafilesStep");
	public final static StepID DELETE_DATAFILES_OPS = new StepID("DELETE_DATAFILES_OPS", "oracle.sysman.assistants.dbca.backend.DeleteDatafilesStepOPS");
	public final static StepID ACCOUNT_LOCK = new StepID("ACCOUNT_LOCK", "oracle.sysman.assistants.dbca.backend.AccountLockStep");
	/**
	 * The bundle key for a display name need not equal the id. CopyJarStep looks up "COPY_JAR",
	 * while CustomScriptStep looks up "CUSTOM_SCRIPT_NAME".
	 */
	public final static StepID COPY_JAR = new StepID("COPY_JAR", "oracle.sysman.assistants.dbca.backend.CopyJarStep");
	public final static StepID POST_INSTANCE_MGMT = new StepID("POST_INSTANCE_MGMT", "oracle.sysman.assistants.dbca.backend.PostInstanceMgmtStep");


	/**
	 * Set once during static initialization, before getString can be called.
	 */
	private static ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();

	/**
	 * ResourceBundle.getString throws MissingResourceException for an unknown key. Step
	 * constructors call this method, so a missing key makes constructing that step fail.
	 */
	public static String getString(String id)
	{
		return rbundle.getString(id);
	}
}
