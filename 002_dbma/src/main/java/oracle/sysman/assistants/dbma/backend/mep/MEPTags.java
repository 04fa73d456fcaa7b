package oracle.sysman.assistants.dbma.backend.mep;

/**
 * MEPTags 
 *
 * This object contains all the tag-names and corresponding attribute names of the RDBMSUP.xml file.
 */

public class MEPTags
{

    // Main
    public static final String MEP = "RDBMSUP";

    // Begin Settings
    public static final String SETTINGS                     = "Settings";
    public static final String ARCHIVE_LOG_MODE             = "DisableArchiveLogMode";
    public static final String LOCK_USERS                   = "LockNewUsers" ;
    // End Settings
    
    // Begin Components
    public static final String COMPONENTS                   = "Components";
    public static final String COMPONENT                    = "Component";
    public static final String SUPPORTED_VERSIONS           = "SupportedOracleVersions";
    public static final String CEP                          = "CEP";
    public static final String MANUAL                       = "Manual";
    public static final String SUB_COMPONENT                = "SubComponent";
    public static final String DB_VERSION                   = "Version";
    public static final String ADDITIONAL_SIZE              = "AdditionalSize";
    public static final String SYSAUX_TBS                   = "SYSAUXtbs" ;
    // End Components

    // Begin InitParams
    public static final String INITPARAMS                   = "InitParams";
    public static final String INITPARAMS_UPDATE            = "Update";
    public static final String INITPARAMS_RENAME            = "Rename";
    public static final String INITPARAMS_REMOVE            = "Remove";
    public static final String INITPARAMS_NON_HANDLED       = "NonHandled";
    public static final String INITPARAMS_MIGRATION         = "Migration";
    public static final String PARAMETER                    = "Parameter";
    public static final String OLDNAME                      = "oldName";
    public static final String NEWNAME                      = "newName";
    public static final String NEWVALUE                     = "newValue";
    // End InitParams

    // Begin System Resource
    public static final String SYSTEM_RESOURCE              = "SystemResource";
    public static final String CHANGE_DATAFILE              = "ChangeDatafile";
    public static final String DATAFILE                     = "Datafile";
    public static final String MIN_FREE_SIZE                = "MinFreeSpace";
    public static final String DEF_TBS                      = "DefaultTablespace";
    public static final String TEMP_TBS                     = "TempTablespace";
    // End System Resource
    
    // Begin Rollback segments-Redolog Files
    public static final String ROLLBACK_SEG                 = "RollbackSegment";
    public static final String CREATE_ROLLBACK_SEGS         = "CreateRollbackSegments";
    public static final String REDOLOG_FILE                 = "RedologFile";
    public static final String REDOLOG_GROUP_NUMBER         = "group";
    public static final String TABLESPACE                   = "tablespace";
    public static final String IN_NEW_TABLESPACE            = "InNewTablespace";
    public static final String SIZE                         = "size";
    // End Rollback segments-Redolog Files
    
    // Begin PostUpgrade
    public static final String POST_UPGRADE                 = "PostUpgrade";
    // End PostUpgrade

    // Begin Script Tag
    public static final String SCRIPT                      = "Script";
    // Inside Script there's a script-type & present in Components section too
    public static final String COMPONENT_SCRIPT             = "script";    
    // End Script Tag
    
    // Begin Storage clause
    public static final String STORAGE                      = "Storage";
    public static final String INITIAL                      = "Initial";
    public static final String MINEXTENTS                   = "MinExtents";
    public static final String MAXEXTENTS                   = "MaxExtents";
    public static final String NEXT                         = "Next";
    // End Storage clause
    
    // Begin Autoextend clause
    public static final String MAX_SIZE                     = "Maxsize";
    public static final String AUTOEXTEND                   = "Autoextend";
    // End Autoextend clause
    
    // Begin Misc Parameters common to various tags
    public static final String COMPONENT_PROP               = "component";
    public static final String COMP_STATUS                  = "status";
    public static final String TYPE                         = "type";
    public static final String OPERATION                    = "operation";
    public static final String USER                         = "user";
    public static final String REVERT                       = "revert";
    public static final String VERSION                      = "version";
    public static final String ATLEAST                      = "atleast";
    public static final String SETTHIS                      = "setThis";
    public static final String ID                           = "id";
    public static final String COMP_ID                      = "cid";
    public static final String UNIT                         = "unit";
    public static final String VALUE                        = "value";
    public static final String NAME                         = "name";
    public static final String AUTOEXTEND_ON_STRING         = "ON";
    public static final String AUTOEXTEND_OFF_STRING        = "OFF";
    public static final String BYTES_STRING                 = "Bytes";
    public static final String KBYTES_STRING                = "KB";
    public static final String MBYTES_STRING                = "MB";
    public static final String GBYTES_STRING                = "GB";

    /**
     * This is the internal code for GB, shared by getInternalUnit and applyUnit. Changing it moves
     * both together, but it must stay distinct from 1, 2 and 4.
     */
    public static short GBYTES = 5;
    // End Misc Parameters common to various tags

    // Begin Upgrade Time
    public static final String UPGRADE_TIME                 = "Upgradetime";
    public static final String UPGRADE_APPROX_TIME          = "UpgradeApproximateTime";
    public static final String FROM                         = "from";
    public static final String TO                           = "to";
    public static final String ADDITIONAL_ALLOCATION        =  "AdditionalAlloc";
    // End Upgrade Time
    
    // Begin Warnings
    public static final String WARNINGS                     = "Warnings";
    public static final String WARNING                      = "warning";
    // End Warnings
    
    // Total Default Tablespace Size
    public static final String TOTAL_SIZE                   = "TotalSize";

    /**
     * KB is the number of bytes in a kilobyte; applyUnit scales by powers of it.
     */
    private static final int KB = 1024;

    /**
     * This method takes a given number and an internal unit code
     * (1 = Bytes, 2 = KB, 4 = MB, GBYTES = GB) and returns the corresponding number of Bytes
     */
    public static long applyUnit(long value,short unit)
    {

        // Unit codes 2, 4 and GBYTES scale by powers of 1024, for example 3 with code 4 gives
        // 3*1024*1024 = 3145728 bytes. Code 1 and any unknown code fall through and leave the
        // value unscaled.
        if ( unit == 2 )
            return value*KB;

        if ( unit == 4 )
            return (value*KB*KB) ;
        
        // GBYTES is a mutable static rather than a constant, so this branch follows its current
        // value, 5 unless reassigned. The products are long arithmetic, so large values still wrap
        // silently once they pass Long.MAX_VALUE.
        if  ( unit == GBYTES )
            return (value*KB*KB*KB) ;
            
        return value;
    }
    
    /**
     * This method takes a string such as "KB" and returns the internal unit code;
     * unknown strings map to Bytes
     */    
    public static short getInternalUnit(String displayUnit)
    {
        // Bytes is the default, so an unrecognised unit string leaves sizes unscaled rather than
        // failing. A null displayUnit throws NullPointerException.
        short rtrnValue = 1;

        if (displayUnit.equalsIgnoreCase(KBYTES_STRING ))
        {
            rtrnValue = 2;
        }
        else if (displayUnit.equalsIgnoreCase(MBYTES_STRING ))
        {
            rtrnValue = 4;
        }
        else if ( displayUnit.equalsIgnoreCase(BYTES_STRING) )
        {
            rtrnValue = 1;
        }
        else if ( displayUnit.equalsIgnoreCase(GBYTES_STRING) )
        {
            rtrnValue = GBYTES;
        }

        return rtrnValue;
    }


    /**
     * Every input maps to 3, so UPGRADE and unknown operations are treated alike. A null displayOp
     * throws NullPointerException.
     */
    public static int getOperationType(String displayOp)
    {
        int rtrn = 3 ;
        
        if ( displayOp.equalsIgnoreCase("UPGRADE") )
        {
            rtrn = 3 ;
        }
        
        return rtrn ;
    }
    
    
}
