/*
 * Runs the shell commands behind a two-host PFS pack setup: it reads per-host settings from the
 * PFS user definition file, finds the interface carrying each relocatable IP, drives pfsctl and
 * the setup create/delete scripts, and adds or removes relocatable IP addresses locally or over
 * rsh. Every command goes through /usr/bin/sh -c, either directly or via a script file under /tmp,
 * and results come back as exit status, captured output, or a /tmp output file that is then
 * grepped. Commands that change cluster state run as the privileged user, lookups and greps as the
 * Oracle user, each method switching through the shared HAUserMode and switching back afterwards.
 * setUserMode must run before any of these, since m_haUserMode starts as null. setIPDetails stores
 * PfsPack objects in the HACompManager, and later methods look packs up by instance there.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * This class is a helper class for HACompManager and provides all OS related
 * commands for HA PFS Components.
 */
public class HAPFSCommands  
{
  /**
   * Step context viewed as a CompManager; it supplies the attributes, the message handler and the
   * HACompManager that holds pack state.
   */
  private CompManager   m_compManager = null;
  private MessageHandler m_msgHandler = null;
  /**
   * Captured at construction and used to build the HAUserMode in setUserMode.
   */
  private String m_oracleHome = null;
  /**
   * Null until setUserMode runs; every method that switches users dereferences it, so setUserMode
   * must be called first.
   */
  private HAUserMode m_haUserMode = null;

  public HAPFSCommands(StepContext stepContext) 
  {
    // The cast throws ClassCastException if the context is not a CompManager.
    m_compManager = (CompManager)stepContext;
    m_msgHandler = m_compManager.getMessageHandler();
    m_oracleHome = m_compManager.getCommonAttributes().getOracleHome();
    String dbName = m_compManager.getCommonAttributes().getDBName();
  }

  /**
   * Builds the HAUserMode from the Oracle home, the local SID in the common attributes and the
   * message handler.
   */
  public void setUserMode(String dbName) 
  {
    String localSid = m_compManager.getCommonAttributes().getSID();
    m_haUserMode = new HAUserMode(m_oracleHome, localSid, m_msgHandler);
  }

  /**
   * Get the IP Name, subnet and interface names for the PFS packs.
   */
  public boolean setIPDetails() 
  {
    Trace.out("Inside setIPDetails");
    
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = (CommonOPSAttributes)commAttr.getOPSAttributes();
    ClusterUtils cUtils = ClusterUtils.getInstance();
    String dbName = commAttr.getDBName();
    String gdbName = commAttr.getGDBName();
    String localNode = opsAttr.getLocalNodeName();
    String[] instances = opsAttr.getInstanceNames();
    String[] nodes = opsAttr.getNodeNames();
    String[] hostNames = null;
    String hostIndex = null;
    boolean status = true;

    PfsPack[] pfsPacks = null;
    
    // Each name gets the suffix A or B appended, giving PFS_HOSTA, PFS_IP_HOSTA,
    // PFS_IP_SUBNET_HOSTA and PFS_NET_IF_A; the array position selects the switch case below, so
    // the order matters.
    final String [] envNames = {
      "PFS_HOST", "PFS_IP_HOST", "PFS_IP_SUBNET_HOST", "PFS_NET_IF_"};
    
    // Get the hostnames of the nodes
    hostNames = new String[nodes.length];
    // Every node is resolved to a host name first; one null or empty result returns false before
    // any pack is built, because case 0 matches PFS_HOST values against this array.
    for (int i=0; i<nodes.length; i++) {
      hostNames[i] = cUtils.getHostName(nodes[i]);
      if (hostNames[i] == null || hostNames[i].length() == 0) {
        status = false;
        break;
      }
    }

    // Return if Host Names cannot be determined
    if (!status) return false;

    // Allocate memory for the PFS Pack array
    pfsPacks = new PfsPack[instances.length];

    // Exactly two packs are filled, A in slot 0 and B in slot 1, of an array sized by the instance
    // count.
    for (int i=0; i<2; i++) {
      if (i == 0) hostIndex = "A";
      else        hostIndex = "B";

      pfsPacks[i] = new PfsPack();
      pfsPacks[i].setHostIndex(hostIndex);

      String ipName = null;
      String hostName = null;
      String nodeName = null;
      String envName = null;
      String envValue = null;
      // Reads the four settings in order; a missing or empty value marks failure and leaves the
      // rest of this pack unread.
      for(int j=0; j<envNames.length; j++) {
        envName = envNames[j]+hostIndex;
        Trace.out("envName  = "+ envName);
        envValue = getPFSEnvValue(envName);
        if (envValue == null || envValue.length() == 0 )  {
          Trace.out("Error getting value of env : "+ envName);
          status = false;
          break;
        }
        Trace.out("envValue  = "+ envValue);

        switch(j) 
        {
          case 0 : // This is the Hostname
            hostName = envValue.trim();
            // The matching position ties the host to the instance and node at the same index; e.g.
            // PFS_HOSTB=hostb matching hostNames[1] assigns instances[1] and nodes[1] to pack B.
            int index = getHostIndex(hostName, hostNames);
            // -1 means the configured host is not one of the cluster's resolved host names.
            if (index == -1) {
              status = false;
              break;
            }
            // Set the other information
            pfsPacks[i].setInstanceName(instances[index]);
            nodeName = nodes[index];
            pfsPacks[i].setNodeName(nodes[index]);
            pfsPacks[i].setHostName(hostName);
            break;

          case 1 : // IP Name
            // The trimmed name is kept for the netstat lookup in case 3, while the pack stores the
            // value as read.
            ipName = envValue.trim();
            pfsPacks[i].setIPName(envValue);
            break;
                  
          case 2 : // IP Subnet
            pfsPacks[i].setIPSubnet(envValue);
            break;
                 
          case 3 : // Interface name and index
            pfsPacks[i].setIPInterfaceName(envValue);
            String intfId = null;
            // nodeName was set by case 0 of this pack; the local node is queried directly, any
            // other node through rsh.
            if (nodeName.equals(localNode))
              intfId = getInterfaceIndex(ipName, nodeName, true);
            else
              intfId = getInterfaceIndex(ipName, nodeName, false);
           
            if (intfId == null) {
              status = false;
              break;
            }
            // The text after the colon of the interface name is parsed as the numeric index, e.g.
            // lan0:1 gives 1.
            pfsPacks[i].setIPInterfaceIndex(Integer.parseInt(intfId));
            break;

          default : break;

        } // switch -

      } // for (int j=0; env's -

      // Stops at the first pack that failed, so pack B is not read after a failure in pack A.
      if (!status) break;
    } // for (i = 0, 2 nodes -

    // Now set the PFSPack array back in HACompManager class for later use
    m_compManager.getHACompManager().setPfsPack(pfsPacks);
    // The array is stored even when status is false, so it may hold a partly filled pack or a null
    // slot.
    return status;
  }

  /**
   * Get the index of the host in the array specified, or -1 if not found.
   */
  private int getHostIndex(String host, String[] hosts) {
    // Exact, case-sensitive comparison; if a host name appears twice, the first position wins.
    int index = -1;
    for (int i=0; i<hosts.length; i++) {
      if (hosts[i].equals(host)) {
        index = i;
        break;  
      }
    }
    return index;
  }
    
  /**
   * Get the value for the environment or PFS variables specified.
   */
  private String getPFSEnvValue(String envName) 
  {
    Trace.out("Getting the PFS value set for environment vars");
    
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    HACompManager    haCompMgr = m_compManager.getHACompManager();
    String oracleBase = commAttr.getOracleBase();
    String oracleHome = commAttr.getOracleHome();
    String dbName     = commAttr.getDBName();
    // DB_NAME and ORACLE_SERVICE come from the HACompManager environment rather than the common
    // attributes, and name the directory and the definition file.
    String envDBName  = haCompMgr.getEnv("DB_NAME");
    String envOrclSvc = haCompMgr.getEnv("ORACLE_SERVICE");

    String fileSep   = CompManager.FILE_SEPARATOR;
    String pfsHome = null;
    String envValue = null;

    // Without an Oracle base the PFS home is ORACLE_HOME/pfs/DB_NAME; with one it is
    // ORACLE_BASE/admin/DB_NAME/pfs. The definition file is include/PFS_<ORACLE_SERVICE>_User.def
    // below it.
    if(oracleBase == null || oracleBase.equals(""))
      pfsHome = oracleHome+fileSep+"pfs"+fileSep+envDBName;
    else
      pfsHome = oracleBase+fileSep+"admin"+fileSep+envDBName+fileSep+"pfs";

    String userDefFile = pfsHome + fileSep +
                         "include/PFS_"+envOrclSvc+"_User.def";

    final String SH = "/usr/bin/sh";
    // grep prints every line that contains the name, so the value below is cut from the whole
    // output.
    String CMD = "grep " + envName + " " + userDefFile;

    boolean   userChanged = false;

    // The file is read as the Oracle user, and the privileged identity is restored right after.
    if (m_haUserMode.isPrivilegedUser() == true) {
      m_haUserMode.becomeOracleUser();
      userChanged = true;
    }
    
    String envString = execProgNOutput(CMD);

    if (userChanged == true) {
      m_haUserMode.becomePrivilegedUser();
      userChanged = false;
    }

    Trace.out("envString = <"+envString+">");

    if (envString == null || envString.trim().equals("") )
      envValue = null;
    else
      envValue = envString.substring(envString.indexOf('=') + 1);

    return envValue;
  }

  /**
   * This is a helper method to get the Index of an interface on which a 
   * given IP Address can be configured.
   */
  private String getInterfaceIndex(String ipAddr, String node, boolean bLocal) 
  {
    Trace.out("Get the interface Index used for IP address: "+ ipAddr);
    String interfaceName;
    String interfaceIndex;

    String CMD = null;

    boolean   userChanged = false;
    if( m_haUserMode.isPrivilegedUser() == true ) {
      m_haUserMode.becomeOracleUser();
      userChanged = true;
    }

    // netstat -rn lists routes; grep keeps lines that contain the address and awk prints the last
    // column, the interface name.
    if (bLocal == true) {
      CMD = "netstat -rn | grep " + quoteShellArg(ipAddr) + " | awk '{print $NF}'";
      interfaceName = execProgNOutput(CMD);
    } else {
      // Only netstat runs on the remote node; grep and awk run in the local shell on its output.
      // The line is run as a one-line script file.
      CMD = "rsh " + node + " netstat -rn | grep " + quoteShellArg(ipAddr) + " | awk '{print $NF}'";
      String[] scriptLines = new String[1];
      scriptLines[0] = CMD;
      interfaceName = execScriptsWithOutput(scriptLines);
    }

    // The privileged identity is restored whether or not the command produced output.
    if ( userChanged == true)
      m_haUserMode.becomePrivilegedUser();
   
    Trace.out("Output Value = "+ interfaceName);
    if (interfaceName == null || interfaceName.trim().equals("") )
      interfaceIndex = null; 
    else {
      // Keeps what follows the first colon, e.g. lan0:1 gives 1; a name with no colon is returned
      // whole.
      interfaceIndex = interfaceName.substring(interfaceName.indexOf(':') + 1);
    }

    Trace.out("Interface Index = "+ interfaceIndex);
    return interfaceIndex;
  }

  /**
   * Runs pfsctl with one command as the privileged user, its standard output going to pfsOutFile;
   * it returns nothing, so callers judge success by grepping that file.
   */
  public void execPFSCommand(String cmd, String pfsOutFile) 
  {
    Trace.out("Getting the status of PFS Packs");
    
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    HACompManager    haCompMgr = m_compManager.getHACompManager();

    String oracleHome   = commAttr.getOracleHome();
    String dbName       = commAttr.getDBName();
    String oracleBase   = (String) haCompMgr.getEnv("ORACLE_BASE");

    String fileSep   = CompManager.FILE_SEPARATOR;
    String pfsCommand = oracleHome+fileSep+"pfs"+fileSep+"bin"+fileSep+"pfsctl";
    Trace.out("PFS Control command = "+ pfsCommand);
    Trace.out("PFS Packs Status Output file Name = "+ pfsOutFile);

    int i=0;

    String scriptLines[] = null;
    scriptLines = new String [10];
    

    // The first line is the ORACLE_BASE assignment or blank, so the script is always exactly ten
    // lines; adding a line means growing the array.
    if(oracleBase != null && !oracleBase.equals("") )
      scriptLines[i++] = "ORACLE_BASE="+ oracleBase;
    else
      scriptLines[i++] = "";
    scriptLines[i++] = "ORACLE_HOME="+ oracleHome;
    scriptLines[i++] = "ORACLE_SERVICE="+ (String) haCompMgr.getEnv("ORACLE_SERVICE");
    scriptLines[i++] = "DB_NAME="+ (String) haCompMgr.getEnv("DB_NAME");
    scriptLines[i++] = "";
    scriptLines[i++] = "";
    // Here-document: the lines up to the closing ! are pfsctl's input, so it receives the command
    // and then exit.
    scriptLines[i++] = pfsCommand + " > " + pfsOutFile + " << !";
    scriptLines[i++] = cmd;
    scriptLines[i++] = "exit";
    scriptLines[i++] = "!" ;

    boolean bUserChanged = false;


    // Save the current process user and switch to Privileged user.
    if(! m_haUserMode.isPrivilegedUser() ) {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = true;
    }

    execScripts(scriptLines);

    // Switch back the current use to default one
    if ( bUserChanged == true ) {
      m_haUserMode.becomeOracleUser();
      bUserChanged = false;
    }  // end if


  }


  /**
   * Get the status for PFS Packs for the instances.
   */
  public boolean getPFSStatus() 
  {
    Trace.out("Getting the status of PFS Packs");
    
    CommonAttributes commonAttr = m_compManager.getCommonAttributes();
    String oracleHome   = commonAttr.getOracleHome();
    String dbName       = commonAttr.getDBName();
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    String pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsStatus.out");

    Trace.out("PFS Packs Status Output file Name = "+ pfsOutFile);

    execPFSCommand("status", pfsOutFile);

    // Parsing reads the file before it is deleted on the next step, whatever the parse result.
    boolean status = checkPFSStatus(pfsOutFile);
    // Delete the local output file
    osUtils.deleteFile(pfsOutFile);
    return status;

  }


  /**
   * Marks each instance's pack STARTED or STOPPED from the pfsctl status output and returns true
   * only if every checked pack is started.
   */
  private boolean checkPFSStatus(String file) {
    Trace.out("Checking the status of PFS Packs");
    
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    CommonOPSAttributes opsAttr = (CommonOPSAttributes)commAttr.getOPSAttributes();
    HACompManager haCompMgr = m_compManager.getHACompManager(); 

    String oracleHome   = commAttr.getOracleHome();
    String dbName       = commAttr.getDBName();

    String[] instances  = opsAttr.getInstanceNames();
    String[] nodes      = opsAttr.getNodeNames();
    ClusterUtils clustUtils = ClusterUtils.getInstance();


    String CMD = "";
    
    boolean pfsPackStatus = false;
    boolean status = true;

    // Save the current process user and switch to Oracle command user.
    boolean bUserChanged = false;
    if (m_haUserMode.isPrivilegedUser() == true) {
      m_haUserMode.becomeOracleUser();
      bUserChanged = true;
    }

    // instances and nodes are read at the same index, so both arrays must list the cluster in the
    // same order.
    for (int i=0; i<instances.length; i++) {
      // Try to get the remote host from the node
      String host = clustUtils.getHostName(nodes[i]);
      // Nodes whose host name cannot be resolved are skipped and do not affect the result.
      if ( host != null) {
        String service = (String)haCompMgr.getEnv("ORACLE_SERVICE");
        // Pack names follow PFS_<ORACLE_SERVICE>_<host>, e.g. service svc on host hosta gives
        // PFS_svc_hosta.
        String pfsPackName = "PFS_"+service+"_"+host;
        PfsPack pfsPack = haCompMgr.getPfsPack(instances[i]);
        Trace.out("PACK Name for host: "+host+" = "+pfsPackName);
        
        // The pipeline exits 0 only when a line names this pack and also contains "started" in any
        // letter case.
        CMD = "grep "+ pfsPackName + " " + file + " | grep -i started";
        pfsPackStatus = execProgNStatus(CMD);
        // status is kept as a running AND, so one stopped pack makes the whole result false.
        if (pfsPackStatus == true) {
          pfsPack.setPackStatus(PfsPack.STARTED);
          status &= true;
        } else {
          pfsPack.setPackStatus(PfsPack.STOPPED);
          status &= false;
        }          
      }
    }

    // Switch back the current use to default one
    if ( bUserChanged == true ) {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = false;
    }

    return status;
  }

  /**
   * Boots the packs with pfsctl pfsboot; success is read from the output file, and only then is
   * the halt flag cleared. The output file is deleted either way.
   */
  public boolean startPFSPacks()
  {
    Trace.out("Starting PFS Packs for the database");
    
    HACompManager haCompMgr = m_compManager.getHACompManager();
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    String pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsStart.out");

    Trace.out("PFS Packs Status Output file Name = "+ pfsOutFile);

    execPFSCommand("pfsboot", pfsOutFile);

    boolean status = checkCmdStatus(pfsOutFile);

    if (status == true)
      haCompMgr.setPfsHaltStatus(false);

    osUtils.deleteFile(pfsOutFile);
    return status; 
  }
  
  /**
   * Halts the packs with pfsctl pfshalt; success is read from the output file, and only then is
   * the halt flag set. The output file is deleted either way.
   */
  public boolean stopPFSPacks() 
  {
    Trace.out("Stopping the PFS Packs for database");
    
    HACompManager haCompMgr = m_compManager.getHACompManager();
    

    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsStop.out");

    Trace.out("PFS Packs Status Output file Name = "+ pfsOutFile);

    execPFSCommand("pfshalt", pfsOutFile);
    boolean status = checkCmdStatus(pfsOutFile);
    if (status == true)
      haCompMgr.setPfsHaltStatus(true);

    osUtils.deleteFile(pfsOutFile);
    return status; 
  }

  /**
   * Returns true when the file contains "command succeeded", using grep's exit status, with grep
   * run as the Oracle user.
   */
  public boolean checkCmdStatus(String file) 
  {
    Trace.out("Checking the status of PFS command execution");

    boolean pfsPackStatus = false;

    // Search for the message
    String CMD = "";
    String cmdCheck = "command succeeded";

    Trace.out("Checking the status of the command");
    CMD = "grep \"" + cmdCheck + "\" " + file;


    // Save the current process user and switch to Oracle command user.
    boolean bUserChanged = false;
    if (m_haUserMode.isPrivilegedUser() == true) {    
      m_haUserMode.becomeOracleUser();
      bUserChanged = true;  
    }

    pfsPackStatus = execProgNStatus(CMD);
    // Switch back the current use to default one
    if ( bUserChanged == true ) {  
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = false;
    }  // end if 

    return pfsPackStatus; 
  }
  
  /**
   * Runs the setup createpacks script; on success it clears the delete flag and removes the output
   * file, otherwise the file stays in /tmp.
   */
  public boolean createPFSPacks() 
  {
    Trace.out("Creating PFS Packs for the database");
    HACompManager haCompMgr = m_compManager.getHACompManager();
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    String pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsCreate.out");

    Trace.out("PFS Packs Status Output file Name = "+ pfsOutFile);
    boolean status = execPackCommand("createpacks", pfsOutFile);
    if (status == true) {
      haCompMgr.setPfsDeleteStatus(false);     

      osUtils.deleteFile(pfsOutFile);
    }
    return status; 
  }

  
  /**
   * Runs the setup deletepacks script; on success it sets the delete flag and removes the output
   * file, otherwise the file stays in /tmp.
   */
  public boolean deletePFSPacks() {
    Trace.out("Deleting the PFS Packs");
    
    HACompManager haCompMgr = m_compManager.getHACompManager();

    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String pfsOutFile = osUtils.getUniqueFileName("/tmp/pfsdelete.out");
 
    Trace.out("PFS Packs Status Output file Name = "+ pfsOutFile);
    boolean status = execPackCommand("deletepacks", pfsOutFile);

    if (status == true) {
      haCompMgr.setPfsDeleteStatus(true);     

      osUtils.deleteFile(pfsOutFile);
     }

    return status; 
  }

  /**
   * Runs ORACLE_HOME/pfs/setup/<cmd> as the privileged user, answering y to its prompt through a
   * here-document, with standard output and error in pfsOutFile; the result is the exit status of
   * the script.
   */
  public boolean execPackCommand(String cmd, String pfsOutFile) 
  {
    Trace.out("Executing the Create/Delete pack commands");
    
    CommonAttributes commAttr = m_compManager.getCommonAttributes();
    HACompManager    haCompMgr = m_compManager.getHACompManager();
    String oracleHome   = commAttr.getOracleHome();
    String dbName       = commAttr.getDBName();
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String oracleBase   = (String) haCompMgr.getEnv("ORACLE_BASE");
    String fileSep   = CompManager.FILE_SEPARATOR;
    String pfsPackCommand = oracleHome+fileSep+"pfs"+fileSep+"setup"+fileSep+cmd;
    
    Trace.out("PFS Control command = "+ pfsPackCommand);
    Trace.out("PFS Packs Status Output file Name = "+ pfsOutFile);

    int i=0;
    String scriptLines[] = null;
    // Nine lines exactly fill the array; the first is blank when there is no Oracle base.
    scriptLines = new String [9];

    if(oracleBase != null && !oracleBase.equals("") )
      scriptLines[i++] = "ORACLE_BASE="+ oracleBase;
    else
      scriptLines[i++] = "";
    scriptLines[i++] = "ORACLE_HOME="+ oracleHome;
    scriptLines[i++] = "ORACLE_SERVICE="+ (haCompMgr.getEnv("ORACLE_SERVICE"));
    scriptLines[i++] = "DB_NAME="+ (haCompMgr.getEnv("DB_NAME"));
    scriptLines[i++] = "";
    scriptLines[i++] = "";
    scriptLines[i++] = pfsPackCommand + " > " +pfsOutFile+ " 2>&1 << !";
    scriptLines[i++] = "y";
    scriptLines[i++] = "!" ;

    boolean bUserChanged = false;
    boolean bExecStatus = false;

    // Save the current process user and switch to Privileged user.
    if(! m_haUserMode.isPrivilegedUser() ) {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = true;
    }

    bExecStatus = execScriptsWithStatus(scriptLines);

    // Switch back the current use to default one
    if ( bUserChanged == true ) {
      m_haUserMode.becomeOracleUser();
      bUserChanged = false;
    }  // end if

    return bExecStatus;
  }

  /**
   * Enable Relocatable IP address.
   */
  public boolean enableIPAddr(String instance, String node, boolean bLocal) 
  {
    Trace.out("Enabling IP Relocatable IP Addresses");

    // The command is built from the pack stored for the instance and then run on the node as the
    // privileged user.
    String CMD = getIPCommand(instance, true);
    
    return execIPCommand(node, CMD, bLocal); 
  }

  /**
   * Disable Relocatable IP address.
   */
  public boolean disableIPAddr(String instance, String node, boolean bLocal) 
  { 
    Trace.out("Disabling IP Relocatable IP Addresses");

    String CMD = getIPCommand(instance, false);

    return execIPCommand(node, CMD, bLocal); 
  }

  /**
   * Builds, but does not run, the OS-specific command that adds or removes the instance's
   * relocatable IP, choosing its form by the os.name system property.
   */
  public String getIPCommand(String instance, boolean enable) 
  {
    Trace.out("Getting the command for enable/disable IP Addresses");
    
    HACompManager haCompMgr = m_compManager.getHACompManager();
    String osName = System.getProperty("os.name");
    String CMD    = null;  
  
    // The pack must already hold the IP name and interface, as set by setIPDetails.
    PfsPack pfsPack = haCompMgr.getPfsPack(instance);
  
    String relocIPAddr = pfsPack.getIPName();
    String ipInterface = pfsPack.getIPInterfaceName();
    int    ipInterfaceIndex = pfsPack.getIPInterfaceIndex();
    String ipmask = relocIPAddr.substring(0, relocIPAddr.lastIndexOf(".")) + ".0"; 
  
    Trace.out("Relocatbale IP Address = " + relocIPAddr);
    Trace.out("Relocatbale IP Interface=" + ipInterface +
         ":" +  ipInterfaceIndex);
    Trace.out("IP Interface Index = " + ipInterfaceIndex);
    Trace.out("IP subnet mask = " + ipmask);
  
  
    // Each argument is single-quoted so the shell sees it as one word.
    String qInterface = quoteShellArg(ipInterface);
    String qIPAddr = quoteShellArg(relocIPAddr);
    String qMask = quoteShellArg(ipmask);

    // Solaris, AIX and any other OS use ifconfig addif/removeif on the interface; HP-UX alone uses
    // cmmodnet with the address and the .0 value.
    if (osName.equals("Solaris") || osName.equals("SunOS")) {
      if(enable)
        CMD = "ifconfig " +  qInterface + " addif " + qIPAddr + " up";
      else
        CMD = "ifconfig " +  qInterface + " removeif " + qIPAddr;
    } else if(osName.equals("HP-UX")) {
        if(enable)
          CMD = "cmmodnet -a -i "+ qIPAddr + " " + qMask;
        else
          CMD = "cmmodnet -r -i "+ qIPAddr + " " + qMask;
    } else if(osName.equals("AIX")) {
        if(enable)
          CMD = "ifconfig " +  qInterface + " addif " + qIPAddr + " up";
        else
          CMD = "ifconfig " +  qInterface + " removeif " + qIPAddr;
    } else {
      if(enable)
        CMD = "ifconfig " +  qInterface + " addif " + qIPAddr + " up";
      else
        CMD = "ifconfig " +  qInterface + " removeif " + qIPAddr;
    }
  
    Trace.out("Command = " + CMD);
    return CMD;
  }


  /**
   * True when a route line containing the address exists, i.e. grep exits 0; the check runs as the
   * Oracle user, remotely through rsh when bLocal is false.
   */
  public boolean isIPEnabled(String ipAddr, String nodeName, boolean bLocal)
  {
    Trace.out("Checking if IP Address is enabled");

    String RSH = "";
    String CMD = "netstat -rn | grep " + quoteShellArg(ipAddr);

    // Save the current process user and switch to Oracle command user.
    boolean bUserChanged = false;
    if (m_haUserMode.isPrivilegedUser() == true) {
      m_haUserMode.becomeOracleUser();
      bUserChanged = true;
    }
    
    boolean bIPStatus =false;

    if (bLocal == false) {

      String[] scriptLines = new String[1];
      // As in getInterfaceIndex, only netstat runs remotely; grep filters its output locally.
      scriptLines[0] = "rsh " + nodeName + " netstat -rn | grep " + quoteShellArg(ipAddr);
      bIPStatus = execScriptsWithStatus(scriptLines);

    } else
      bIPStatus = execProgNStatus(CMD);

    // Switch back the current use to default one
    if ( bUserChanged == true ) {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = false;
    }  // end if

    return bIPStatus; 
  }

  /**
   * Runs CMD as the privileged user, directly or on the node through rsh, and returns its exit
   * status.
   */
  public boolean execIPCommand(String node, String CMD, boolean bLocal)
  {
    Trace.out("Executing command for checking IP Addr status");

    String RSH = "";
    
    String command = CMD;
    if (bLocal == false) {
      RSH = "rsh " + node + " ";
      // The whole command is quoted as one rsh argument, so any pipes or redirections in it run on
      // the remote node rather than locally.
      command = RSH + quoteShellArg(CMD);
    }
    
    // Save the current process user and switch to privileged command user.
    boolean bUserChanged = false;
    if (m_haUserMode.isPrivilegedUser() == false) {
      m_haUserMode.becomePrivilegedUser();
      bUserChanged = true;    
    }
    
    boolean bIPExecStatus = execProgNStatus(command);
    
    // Switch back the current use to default one
    if( bUserChanged == true ) {
      m_haUserMode.becomeOracleUser();    
      bUserChanged = false; 
    }  // end if

    return bIPExecStatus; 
  }
  
 
  /**
   * Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
   * quote, reopen), e.g. a'b becomes 'a'\''b'. A null value becomes the text null.
   */
  private static String quoteShellArg(String value)
  {
    return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
  }

  /**
   * Runs the command through /usr/bin/sh -c and returns the status from OsUtils; an IOException is
   * traced and reported as false.
   */
  public boolean execProgNStatus(String command)
  {
    Trace.out("Executing Command returning status of its execution");
    
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String[] args = new String[3];
    boolean status = true; 

    try { 
      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = command;

      Trace.out("Executing the cmmand:"+args[0]+" "+args[1]+" "+args[2]);
      status = osUtils.execProgNReturnStatus(args,null);
      Trace.out("Exit Status = "+ status);
    } catch(IOException e) {
      Trace.out("Failed to execute command : "+ command);
      Trace.out(e);
      status = false;
    }

    return  status;
  }

  /**
   * Same shell invocation, but returns the captured output, or null if an IOException occurs.
   */
  public String execProgNOutput(String command)
  {
    Trace.out("Executing Command returning output of its execution");
    
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String execOutput = null;
    String[] args = new String[3];

    try { 
      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = command;

      Trace.out("Executing the cmmand:"+args[0]+" "+args[1]+" "+args[2]);
      execOutput = osUtils.execProgNReturnOutput(args, null);
    } catch(IOException e) {
      Trace.out("Failed to execute command : "+ command);
      Trace.out(e);
      execOutput = null;
    }

    return  execOutput;
  }

  /**
   * Writes the lines to a script file under /tmp, runs it through /usr/bin/sh -c with the file
   * path as the command, then deletes it; no status or output reaches the caller, and an
   * IOException is only traced.
   */
  public void execScripts(String [] scriptLines) {
    
    Trace.out("Executing a script file given as command");
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String scriptFile = osUtils.getUniqueFileName("/tmp/racgcaScript.sh"); 
    String[] args = new String[3];

    try {
      Trace.out("Writing the script lines to file:"+scriptFile);
      osUtils.writeCommandIntoFile(scriptFile, scriptLines);

      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = scriptFile;

      Trace.out("Executing the commaond:"+args[0]+" "+args[1]+" "+args[2]);
      osUtils.execProg(args);
      
      Trace.out("Deleting the script file : " + scriptFile);
      osUtils.deleteFile(scriptFile);
     
    } catch(IOException e) {
      Trace.out("Faled to execute scriptFile: " + scriptFile);
      Trace.out(e);
    } 
    
  }

  /**
   * Same as execScripts but returns the execution status, false on IOException.
   */
  public boolean execScriptsWithStatus(String [] scriptLines) {
    
    Trace.out("Executing a script file given as command");
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String scriptFile = osUtils.getUniqueFileName("/tmp/racgcaScript.sh"); 
    String[] args = new String[3];
    boolean status;

    try {
      Trace.out("Writing the script lines to file:"+scriptFile);
      osUtils.writeCommandIntoFile(scriptFile, scriptLines);

      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = scriptFile;

      Trace.out("Executing the commaond:"+args[0]+" "+args[1]+" "+args[2]);
      status = osUtils.execProgNReturnStatus(args,null);
      
      Trace.out("Deleting the script file : " + scriptFile);
      osUtils.deleteFile(scriptFile);
    } catch(IOException e) {
      Trace.out("Faled to execute scriptFile: " + scriptFile);
      Trace.out(e);
      status = false;
    } 
    return status;
  }


  /**
   * Same as execScripts but returns the captured output, null on IOException.
   */
  public String execScriptsWithOutput(String [] scriptLines) {
    
    Trace.out("Executing a script file given as command");
    OsUtils osUtils = OsUtilsBase.getOsUtils();
    String scriptFile = osUtils.getUniqueFileName("/tmp/racgcaScript.sh"); 
    String[] args = new String[3];
    String execOutput;

    try {
      Trace.out("Writing the script lines to file:"+scriptFile);
      osUtils.writeCommandIntoFile(scriptFile, scriptLines);

      args[0] = "/usr/bin/sh";
      args[1] = "-c";
      args[2] = scriptFile;

      Trace.out("Executing the commaond:"+args[0]+" "+args[1]+" "+args[2]);
      execOutput = osUtils.execProgNReturnOutput(args,null);

      Trace.out("Deleting the script file : " + scriptFile);
      osUtils.deleteFile(scriptFile);
     
    } catch(IOException e) {
      Trace.out("Faled to execute scriptFile: " + scriptFile);
      Trace.out(e);
      execOutput = null;
    } 

    return execOutput;
  }
}
