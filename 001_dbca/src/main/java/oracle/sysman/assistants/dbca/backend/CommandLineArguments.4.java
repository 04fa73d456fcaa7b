package oracle.sysman.assistants.dbca.backend;
import java.io.IOException;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.INIFile;

/**
 * Holds the settings for one assistant operation. processResponseFile fills those still unset from
 * an INI-style response file, section by section according to the operation type.
 */
public class CommandLineArguments
{
  String m_gdbname;// global database name
  String m_datafilejarLoc;// location of the prebuilt database files
  String m_datafileMappingLoc;// location of the datafile mapping file
  String m_sid;// SID name
  String m_instanceName;// used in AddInstance & DeleteInstance
  public String m_datafileDest;// location to extract the datafiles
  private String m_sResponseFile;// location of the response file

  /**
   * 0 means unset; processResponseFile reads totalMemory only while this is 0.
   */
  private long m_totalMemory;
  /**
   * Starts true, so processResponseFile can only turn automatic memory management off.
   */
  private boolean m_bAutomaticMemMgmt = true;

  // dvUserName : Database Vault Owner user name
  // dvPassword : Database Vault Owner password
  // dvAccountMgrName : Database Vault Account Manager name
  // dvAccountMgrPassword : Database Vault Account manager password
  private String m_dvUserName;
  private String m_dvPassword;
  private String m_dvAccountMgrName;
  private String m_dvAccountMgrPassword;

  String[] m_listeners;
  String m_variablesFile;
  String m_sysDBAUserName; // user connecting as sysdba
  String m_sysDBAPassword; // password for above
  String m_sysPassword;
  String m_systemPassword;
  String m_characterSet;
  String m_nCharacterSet;
  String m_sourceDB;
  String m_templateName;
  public String m_storageType;
  String m_serviceUserName;
  String m_serviceUserPassword;
  String m_RACOneNodeServiceName;

  boolean m_isServiceCentric = false;
  boolean m_isRACOneNode = false;
  boolean m_createServerPool = false;
  boolean m_forceServerPool = false;

  /**
   * Starts true, so sample schemas are left out unless the response file turns them on.
   */
  boolean m_noSampleSchema = true;

  /**
   * 0 means unset; processResponseFile reads cardinality only while this is 0.
   */
  int m_cardinality = 0;

  /**
   * 0 means no operation chosen yet. The codes that select a response file section are 1 and 2
   * (create or clone), 8, 16, 256, 2048, 4096 and 8192.
   */
  int m_operationType = 0;
  String[] m_nodeinfo;
  public String[] m_serverPoolnames = null;

  boolean m_regWithdirService = false;
  boolean m_unregWithdirService = false;
  boolean m_regenDBPassword = false;
  boolean m_bConfigureEM = false;

  boolean m_disableSecureSettings = false;
  boolean m_enableSecureSettings = false;

  /**
   * processResponseFile fills each of these maps only while it is still empty.
   */
  Hashtable m_initParams = new Hashtable(5);
  Hashtable m_variables = new Hashtable(5);

  /**
   * processResponseFile reads databaseType only while this still holds this default.
   */
  public String m_databaseType = "MULTIPURPOSE";
  /**
   * 0 means unset; processResponseFile reads memoryPercentage only while this is 0.
   */
  public int m_memPercentage = 0;

  // Response File Support
  private String m_sVariable = null;

  private String m_sSection = null;

  private String m_sTypeExpected = null;

  private String STRING = "String";

  private boolean m_obfuscated = false;

  /**
   * Reads Response File and process the parameters
   *
   */
  private boolean processResponseFile()
  {
    // Without a response file nothing is read and the method reports success.
    if (this.m_sResponseFile != null)
    {
      // read in the response file and get all the parameters
      INIFile ifile = new INIFile(this.m_sResponseFile);

      try
      {
        String sAttributeValue = null;

        // get General section parameters
        this.m_sSection = "General";
        // m_sTypeExpected is set once here and no key read in this method changes it.
        this.m_sTypeExpected = this.STRING;

        // Get Operation Type
        if (this.m_operationType == 0)
        {
          // OPERATION_TYPE takes priority; CREATE_TYPE is read only when OPERATION_TYPE is absent.
          // If neither is present the type stays 0, no section below matches, and the method
          // returns true.
          this.m_sVariable = "OPERATION_TYPE";
          sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
          if (sAttributeValue != null)
          {
            // A rejected value stops processing at once; no other section is read.
            if (!this.setOperationType(sAttributeValue))
            {
              return false;
            }
          }
          else
          {
            // fall back to the CREATE_TYPE key
            this.m_sVariable = "CREATE_TYPE";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              if (!this.setOperationType(sAttributeValue))
              {
                return false;
              }
            }
          }
        }

        // create database (1) or clone database (2)
        if (this.m_operationType == 1
            || this.m_operationType == 2)

        {
          // get create database section parameters
          this.m_sSection = "createDatabase";

          // Get GDBName
          if (this.m_gdbname == null)
          {
            this.m_sVariable = "gdbName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_gdbname = sAttributeValue;
            }
          }

          if (!this.m_isRACOneNode)
          {
            this.m_sVariable = "RACOneNode";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            // new Boolean(String) yields true only for "true" in any letter case; every other
            // value, including a misspelling, gives false. Because the key is read only while the
            // flag is false, the file can turn it on but never off.
            this.m_isRACOneNode = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_RACOneNodeServiceName == null)
          {
            this.m_sVariable = "RACOneNodeServiceName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_RACOneNodeServiceName = sAttributeValue;
            }
          }

          if (!this.m_isServiceCentric)
          {
            this.m_sVariable = "policymanaged";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_isServiceCentric = new Boolean(sAttributeValue).booleanValue();
          }

          if (!this.m_createServerPool)
          {
            this.m_sVariable = "createserverpool";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_createServerPool = new Boolean(sAttributeValue).booleanValue();
          }

          if (!this.m_forceServerPool)
          {
            this.m_sVariable = "force";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_forceServerPool = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_serverPoolnames == null)
          {
            this.m_sVariable = "serverPoolName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadServerPoolinfo(sAttributeValue);
            }
          }

          if (this.m_cardinality == 0)
          {
            this.m_sVariable = "cardinality";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "0");

            // A value that does not parse as an integer is traced and cardinality is left at 0,
            // the same as when the key is absent.
            try
            {
              this.m_cardinality = Integer.parseInt(sAttributeValue);
            }
            catch (NumberFormatException nfe)
            {
              Trace.out("ERROR: wrong value specified for cardinality " + sAttributeValue
                  + ", Setting default Cardinality");
              Trace.out(nfe.getMessage());
              this.m_cardinality = 0;
            }
          }

          if (this.m_sid == null)
          {
            this.m_sVariable = "sid";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sid = sAttributeValue;
            }
          }

          // Get Node Names
          if (this.m_nodeinfo == null)
          {
            this.m_sVariable = "nodeList";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadNodeinfo(sAttributeValue);
            }
          }

          // Check whether the passwords are obfuscated
          if (!this.m_obfuscated)
          {
            this.m_sVariable = "obfuscatedPasswords";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_obfuscated = new Boolean(sAttributeValue).booleanValue();
          }

          // Get SYS Password
          if (this.m_sysPassword == null)
          {
            this.m_sVariable = "sysPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysPassword = sAttributeValue;
            }
          }

          // Get System Password
          if (this.m_systemPassword == null)
          {
            this.m_sVariable = "systemPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_systemPassword = sAttributeValue;
            }
          }

          if (this.m_serviceUserName == null)
          {
            this.m_sVariable = "serviceUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_serviceUserName = sAttributeValue;
            }
          }

          if (this.m_serviceUserPassword == null)
          {
            this.m_sVariable = "serviceUserPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_serviceUserPassword = sAttributeValue;
            }
          }

          if (this.m_templateName == null)
          {
            this.m_sVariable = "templateName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_templateName = sAttributeValue;
            }
          }

          if (this.m_datafilejarLoc == null)
          {
            this.m_sVariable = "datafileJarLocation";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_datafilejarLoc = sAttributeValue;
            }
          }

          if (this.m_datafileDest == null)
          {
            this.m_sVariable = "dataFileDestination";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_datafileDest = sAttributeValue;
            }
          }

          if (this.m_characterSet == null)
          {
            this.m_sVariable = "characterSet";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_characterSet = sAttributeValue;
            }
          }

          if (this.m_nCharacterSet == null)
          {
            this.m_sVariable = "nationalCharacterSet";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_nCharacterSet = sAttributeValue;
            }
          }

          // This flag defaults to true, so the guard is inverted: the file is read only while
          // automatic memory management is still on, and can only switch it off. An absent key
          // keeps it true.
          if (this.m_bAutomaticMemMgmt)
          {
            this.m_sVariable = "automaticMemoryManagement";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "true");
            this.m_bAutomaticMemMgmt = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_totalMemory == 0)
          {
            this.m_sVariable = "totalMemory";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              // A value that is not a valid long throws NumberFormatException out of this method,
              // since only IOException is caught.
              this.m_totalMemory = new Long(sAttributeValue).longValue();
            }
          }

          // The OID subsection is read only when the file turns this flag on here; if the flag was
          // already true before this call, this method does not read the subsection.
          if (!this.m_regWithdirService)
          {
            this.m_sVariable = "registerWithDirService";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            this.m_regWithdirService = new Boolean(sAttributeValue).booleanValue();
            if (this.m_regWithdirService == true)
            {
              this.processOIDSubSection(ifile);
            }
          }

          // storageType must be filled before the RAW and ASM checks below, which depend on it.
          if (this.m_storageType == null)
          {
            this.m_sVariable = "storageType";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_storageType = sAttributeValue;
            }
          }

          // Calling equalsIgnoreCase on the literal gives false rather than a NullPointerException
          // when no storage type was set. The mapping file is read only for RAW, in any letter
          // case.
          if ("RAW".equalsIgnoreCase(this.m_storageType))
          {
            if (this.m_datafileMappingLoc == null)
            {
              this.m_sVariable = "rawMappingFile";
              sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
              if (sAttributeValue != null)
              {
                this.m_datafileMappingLoc = sAttributeValue;
              }
            }
          }

          // The ASM subsection is read only when the storage type is ASM, in any letter case.
          if ("ASM".equalsIgnoreCase(this.m_storageType))
          {
            this.processASMSubSection(ifile);
          }

          if (this.m_listeners == null)
          {
            this.m_sVariable = "listeners";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadListeners(sAttributeValue);
            }
          }

          if (this.m_variablesFile == null)
          {
            this.m_sVariable = "variablesFile";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_variablesFile = sAttributeValue;
            }
          }

          // The map is filled only if nothing was put in it earlier, so entries from the file are
          // never merged with existing ones.
          if (this.m_variables.isEmpty())
          {
            this.m_sVariable = "variables";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.parseListParams(sAttributeValue, this.m_variables);
            }
          }

          if (this.m_initParams.isEmpty())
          {
            this.m_sVariable = "initParams";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.parseListParams(sAttributeValue, this.m_initParams);
            }
          }

          // check for memory percentage and database type params
          if (this.m_memPercentage == 0)
          {
            this.m_sVariable = "memoryPercentage";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              // A non-numeric value throws NumberFormatException, which the IOException handler
              // below does not catch, so it reaches the caller. Cardinality handles the same case
              // by falling back to 0.
              this.m_memPercentage = Integer.parseInt(sAttributeValue);
            }

            // databaseType is consulted only inside the memoryPercentage block, so when a
            // percentage was already set before this call the file's databaseType is not read.
            // Only the exact, case-sensitive values DATA_WAREHOUSING and OLTP change it; any other
            // value keeps MULTIPURPOSE.
            if (this.m_databaseType == "MULTIPURPOSE")
            {
              this.m_sVariable = "databaseType";
              sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
              if (sAttributeValue != null)
              {
                if (sAttributeValue.compareTo("DATA_WAREHOUSING") == 0)
                {
                  this.m_databaseType = "DATA_WAREHOUSING";
                }
                else if (sAttributeValue.compareTo("OLTP") == 0)
                {
                  this.m_databaseType = "OLTP";
                }

              }
            }
          }

          // check for secure configuration functionalities
          if (!this.m_disableSecureSettings)
          {
            this.m_sVariable = "disableSecurityConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupSecureSettings(sAttributeValue);
            }
          }

          if (this.m_dvUserName == null)
          {
            this.m_sVariable = "dvownername";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvUserName = sAttributeValue;
            }
          }

          if (this.m_dvPassword == null)
          {
            this.m_sVariable = "dvownerpassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvPassword = sAttributeValue;
            }
          }

          // Oracle Vault Account Manager
          if (this.m_dvAccountMgrName == null)
          {
            this.m_sVariable = "dvaccountmanagername";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvAccountMgrName = sAttributeValue;
            }
          }

          if (this.m_dvAccountMgrPassword == null)
          {
            this.m_sVariable = "dvaccountmanagerpassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvAccountMgrPassword = sAttributeValue;
            }
          }

          // check for EM configuration
          if (!this.m_bConfigureEM)
          {
            this.m_sVariable = "emConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupEMConfigurationParams(sAttributeValue);
            }
            // Checked after setupEMConfigurationParams so the value just read from the file
            // decides whether the EM subsection is read; a flag already true on entry skips the
            // whole block.
            if (this.m_bConfigureEM)
            {
              this.processEMSubSection(ifile);
            }
          }

          // m_noSampleSchema starts true and the key defaults to "false", so sample schemas stay
          // off unless the file says "true". This is the only flag trimmed before parsing, so "
          // true " counts here but would count as false for the other flags.
          if (this.m_noSampleSchema)
          {
            this.m_sVariable = "sampleSchema";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            boolean samplSchema = new Boolean(sAttributeValue.trim()).booleanValue();
            this.m_noSampleSchema = !samplSchema;
          }

        } // if condition -check Operation mode is create/clone db

        if (this.m_operationType == 16)
        {
          // get create Template From DB section parameters
          this.m_sSection = "createTemplateFromDB";

          if (this.m_sourceDB == null)
          {
            this.m_sVariable = "sourceDB";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sourceDB = sAttributeValue;
            }
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

          if (this.m_templateName == null)
          {
            this.m_sVariable = "templateName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_templateName = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is Create Template from DB

        if (this.m_operationType == 8)
        {
          // get create Template From Clone section parameters
          this.m_sSection = "createCloneTemplate";

          if (this.m_sourceDB == null)
          {
            this.m_sVariable = "sourceDB";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sourceDB = sAttributeValue;
            }
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

          if (this.m_templateName == null)
          {
            this.m_sVariable = "templateName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_templateName = sAttributeValue;
            }
          }

          if (this.m_datafilejarLoc == null)
          {
            this.m_sVariable = "datafileJarLocation";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_datafilejarLoc = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is Create Clone Template

        if (this.m_operationType == 8192)
        {
          // get delete database section parameters
          this.m_sSection = "deleteDatabase";

          if (this.m_sourceDB == null)
          {
            this.m_sVariable = "sourceDB";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sourceDB = sAttributeValue;
            }
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is delete database

        if (this.m_operationType == 256)
        {
          // get configure database section parameters
          this.m_sSection = "configureDatabase";

          if (this.m_sourceDB == null)
          {
            this.m_sVariable = "sourceDB";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sourceDB = sAttributeValue;
            }
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

          // check for secure configuration functionalities
          if (!this.m_disableSecureSettings)
          {
            this.m_sVariable = "disableSecurityConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupSecureSettings(sAttributeValue);
            }
          }
          // check for secure configuration functionalities
          if (!this.m_enableSecureSettings)
          {
            this.m_sVariable = "enableSecurityConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupEnableSecureSettings(sAttributeValue);
            }
          }

          if (this.m_dvUserName == null)
          {
            this.m_sVariable = "dvownername";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvUserName = sAttributeValue;
            }
          }

          if (this.m_dvPassword == null)
          {
            this.m_sVariable = "dvownerpassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvPassword = sAttributeValue;
            }
          }

          // Oracle Vault Account Manager
          if (this.m_dvAccountMgrName == null)
          {
            this.m_sVariable = "dvaccountmanagername";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvAccountMgrName = sAttributeValue;
            }
          }

          if (this.m_dvAccountMgrPassword == null)
          {
            this.m_sVariable = "dvaccountmanagerpassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_dvAccountMgrPassword = sAttributeValue;
            }
          }

          // check for EM configuration
          if (!this.m_bConfigureEM)
          {
            this.m_sVariable = "emConfiguration";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.setupEMConfigurationParams(sAttributeValue);
            }
            if (this.m_bConfigureEM)
            {
              this.processEMSubSection(ifile);
            }
          }// if condition -check whether to configure EM

          // Unlike the other keys, once this block is entered all three directory service flags
          // are reassigned from the file, so a flag that was already true becomes false when its
          // key is missing or not "true". The block is skipped only when all three are already
          // true.
          if (!this.m_regWithdirService || !this.m_unregWithdirService || !this.m_regenDBPassword)
          {
            this.m_sVariable = "registerWithDirService";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            this.m_regWithdirService = new Boolean(sAttributeValue).booleanValue();

            this.m_sVariable = "unregisterWithDirService";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            this.m_unregWithdirService = new Boolean(sAttributeValue).booleanValue();

            this.m_sVariable = "regenerateDBPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, "false");
            this.m_regenDBPassword = new Boolean(sAttributeValue).booleanValue();

            if (this.m_regWithdirService == true || this.m_unregWithdirService == true
                || this.m_regenDBPassword == true)
            {
              this.processOIDSubSection(ifile);
            }
          }

          if (this.m_listeners == null)
          {
            this.m_sVariable = "listeners";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadListeners(sAttributeValue);
            }
          }

        } // if condition -check Operation mode is configure db

        if (this.m_operationType == 4096)
        {
          // get add instance section parameters
          this.m_sSection = "addInstance";

          if (this.m_gdbname == null)
          {
            // For add instance, the global database name comes from the db_unique_name key rather
            // than gdbName.
            this.m_sVariable = "db_unique_name";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_gdbname = sAttributeValue;
            }
          }

          if (this.m_sid == null)
          {
            this.m_sVariable = "instanceName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_instanceName = sAttributeValue;
            }
          }

          if (this.m_nodeinfo == null)
          {
            this.m_sVariable = "nodeList";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadNodeinfo(sAttributeValue);
            }
          }

          // Check whether the passwords are obfuscated
          if (!this.m_obfuscated)
          {
            this.m_sVariable = "obfuscatedPasswords";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_obfuscated = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is add instance

        if (this.m_operationType == 2048)
        {
          // get delete instance section parameters
          this.m_sSection = "deleteInstance";
          Trace.out("processing delete instance in responsefile");

          if (this.m_gdbname == null)
          {
            // As for add instance, db_unique_name fills the global database name.
            this.m_sVariable = "db_unique_name";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            Trace.out("getting dbuniquename...");
            if (sAttributeValue != null)
            {
              this.m_gdbname = sAttributeValue;
              Trace.out("dbuniquename = " + this.m_gdbname);
            }
          }

          if (this.m_sid == null)
          {
            this.m_sVariable = "instanceName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_instanceName = sAttributeValue;
            }
          }

          if (this.m_nodeinfo == null)
          {
            this.m_sVariable = "nodeList";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.loadNodeinfo(sAttributeValue);
            }
          }

          // Check whether the passwords are obfuscated
          if (!this.m_obfuscated)
          {
            this.m_sVariable = "obfuscatedPasswords";
            sAttributeValue =
                ifile.getProfileString(this.m_sSection, this.m_sVariable,
                    "false");
            this.m_obfuscated = new Boolean(sAttributeValue).booleanValue();
          }

          if (this.m_sysDBAUserName == null)
          {
            this.m_sVariable = "sysDBAUserName";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAUserName = sAttributeValue;
            }
          }

          if (this.m_sysDBAPassword == null)
          {
            this.m_sVariable = "sysDBAPassword";
            sAttributeValue = ifile.getProfileString(this.m_sSection, this.m_sVariable, null);
            if (sAttributeValue != null)
            {
              this.m_sysDBAPassword = sAttributeValue;
            }
          }

        } // if condition -check Operation mode is delete instance
      }
      catch (IOException e)
      {
        // Settings already read before the failure keep the values taken from the file.
        return false;
      }

      return true;
    } // End of Process Response File
    else
    {
      return true;
    }
  }

}
