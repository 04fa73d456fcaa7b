/*
 * Holds the StepID constants for the assistant's steps; each pairs an id string with the fully
 * qualified name of the class that runs that step. A static bundle from BackendResource is loaded
 * when the class is first used, and getString reads display names from it. CustomScriptStep, for
 * example, passes CUSTOM_SCRIPT and two names read through getString to its superclass. If loading
 * the bundle fails, the class cannot initialize, so every constant becomes unusable.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ResourceBundle;

import oracle.sysman.assistants.util.step.StepID;

/**
 * This class defines all the StepIDs required for dbma. These step ids are 
 * associated with the class names of their respective steps.
 */
public class DBMAStepID
{
  /*
   * instance and static variables.
   */
  private static ResourceBundle s_rbundle =
                                 BackendResource.getBackendResource()
                                     .getStringResource();

  /*
   * Declare ids here
   *
   */
  public static final StepID BACKUP =
                             new StepID("BACKUP",
                                 "oracle.sysman.assistants.dbma.backend.BackupStep");

  /**
   * Class names are plain strings, so renaming or moving a step class is not caught by the
   * compiler; the string must be updated by hand.
   */
  public static final StepID PRE_MIG =
                             new StepID("PRE_MIG",
                                 "oracle.sysman.assistants.dbma.backend.PreMigration");

  public static final StepID POST_MIG =
                             new StepID("POST_MIG",
                                 "oracle.sysman.assistants.dbma.backend.PostMigration");

  public static final StepID EM_REPOSITORY =
                             new StepID("EM_REPOSITORY",
                                 "oracle.sysman.assistants.dbma.backend.EMRepositoryStep");

  public static final StepID EM_CONFIGURATION =
                             new StepID("EM_CONFIGURATION",
                                 "oracle.sysman.assistants.dbma.backend.EMConfigStep");

  public static final StepID GENERATE_SUMMARY =
                             new StepID("GENERATE_SUMMARY",
                                 "oracle.sysman.assistants.dbma.backend.GenerateSummaryStep");

  /**
   * Used by CustomScriptStep, whose display names come from the CUSTOM_SCRIPT_NAME and
   * CUSTOM_SCRIPT_OP_NAME keys.
   */
  public static final StepID CUSTOM_SCRIPT =
                             new StepID("CUSTOM_SCRIPT",
                                 "oracle.sysman.assistants.dbma.backend.CustomScriptStep");

  public static final StepID RESTORE_DATABASE_STEP =
                             new StepID("RESTORE_DATABASE_STEP",
                                 "oracle.sysman.assistants.dbma.backend.RestoreDatabaseStep");

  public static final StepID FINAL_STEP =
                             new StepID("FINAL_STEP",
                                 "oracle.sysman.assistants.dbma.backend.FinalStep");
                                 
  public static final StepID UPGRADE_ASM =
                             new StepID("UPGRADE_ASM",
                                 "oracle.sysman.assistants.dbma.backend.UpgradeASMStep");

  public static final StepID UPGRADE_TZ =
                             new StepID("UPGRADE_TZ",
                                 "oracle.sysman.assistants.dbma.backend.UpgradeTimezoneStep");
                                 
  /**
   * The HA steps sit in the backend.ha subpackage, so their class strings carry that extra
   * segment.
   */
  public static final StepID HA_HALT_PACKS_STEP =
                             new StepID("HA_HALT_PACKS_STEP",
                                 "oracle.sysman.assistants.dbma.backend.ha.HAHaltRACGPacksStep");

  public static final StepID HA_CREATE_DBAPPS =
                            new StepID("HA_CREATE_DBAPPS",
                                  "oracle.sysman.assistants.dbma.backend.ha.HADBAppsCreateStep");

  public static final StepID HA_BOUNCE_DB_STEP =
                            new StepID("HA_BOUNCE_DB_STEP",
                                  "oracle.sysman.assistants.dbma.backend.ha.HABounceDatabaseStep");

  /**
   * Clone step: data gathering.
   */
  public static final StepID CLONE_DATA_GATHERING =
                             new StepID("CLONE_DATA_GATHERING",
                                 "oracle.sysman.assistants.dbma.backend.CloneDataGatheringStep");
  
  /**               
   * Clone step: instance creation.
   */
  public static final StepID CLONE_INSTANCE =
                             new StepID("CLONE_INSTANCE",
                                 "oracle.sysman.assistants.dbma.backend.CloneInstanceStep");

  /**               
   * Clone step: RMAN copy of the database files.
   */
  public static final StepID CLONE_RMAN_COPY =
                             new StepID("CLONE_RMAN_COPY",
                                 "oracle.sysman.assistants.dbma.backend.CloneRmanCopyStep");

  /**               
   * Clone step: database switch.
   */
  public static final StepID CLONE_DB_SWITCH =
                             new StepID("CLONE_DB_SWITCH",
                                 "oracle.sysman.assistants.dbma.backend.CloneDatabaseSwitchStep");
  
  /**               
   * Clone step: post cloning.
   */
  public static final StepID CLONE_POST_CLONING =
                             new StepID("CLONE_POST_CLONING",
                                 "oracle.sysman.assistants.dbma.backend.ClonePostCloningStep");
  
  
  /**
   * Gets the string resource for the given key
   *
   *@param  id  resource key
   *@return     The string value
   */
  public static String getString(String id)
  {
    // ResourceBundle.getString throws MissingResourceException for an unknown key, so a misspelt
    // key fails when the step is built rather than showing an empty name.
    return s_rbundle.getString(id);
  }
}
