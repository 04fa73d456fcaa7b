package oracle.sysman.assistants.dbca.backend;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;

/** This class calculates SGA and PGA target memory for DBCA.
  * It also calculates subsets of pools within the overall SGA target.
  * It also provides utilities to retrieve the total SGA and the total memory
  * of a MemParams object, taken either from the memory target, the SGA target
  * or the individual pool sizes.
  *
  * MIN_SGA, MIN_MEMORY_TARGET and MIN_MEMORY_TARGET_RAC are set according to
  * the platform's bitness; we allocate more memory for 64-bit platforms.
  */
public class MemoryCalculator
{

  // database types
  public static final int OLTP            = 0;
  public static final int MULTIPURPOSE    = 1;
  public static final int DATA_WAREHOUSING= 2;

  // minimum values of memory components
  public static final int MIN_PGA                 = 16*1024*1024;  // 16M
  public static       int MIN_SGA; //initialize below according to platform bitness
  public static       int MIN_MEMORY_TARGET; //initialize below according to platform bitness
  public static       int MIN_MEMORY_TARGET_RAC; //initialize below according to platform bitness
  public static final int MIN_BUFFER_CACHE        = 16*1024*1024;  // 16M
  public static final int MIN_SHARED_POOL         = 80*1024*1024;  // 80M
  public static final int MIN_SEED_SHARED_POOL    = 40*1024*1024;  // 40M
  public static final int MIN_SEED_JAVA_POOL      = 20*1024*1024;  // 20M
  public static final int MIN_JAVA_POOL           = 48*1024*1024;  // 48M
  public static final int PROCESS_SIZE            = 40*1024*1024;  // 40M to account for process memory

  // optimum defaults
  public static final int MIN_SEED_MEMORY_TARGET  = 250*1024*1024; //250M

  // Maximum for SGA Target, only applied on 32-bit platforms
  public static final int MAX_SGA                 = 1536*1024*1024;  // 1.5GB

  // Automated Memory Management consts and definitions
  public static final int AMM_RECOMMENDED_ULIMIT_MB = 4096; // recommended Ulimit in MB for AMM
  public static final String SHMDEV_PATH = "/dev/shm"; // shmdev path

  
  // Initialize mins and defaults according to platform's bitness
  static
  {
    // Static fields are assigned here, not at declaration, because the platform bitness is only
    // known at class load. Any code that reads MIN_SGA or the MIN_MEMORY_TARGET values sees the
    // figure for the running platform.
    if (OsUtilsBase.is64Bit())
    {
      Trace.out("setting memory minimums for 64 bit");
      MIN_SGA               = (int)(210.0 * (1024.0*1024.0));  // 210M
      MIN_MEMORY_TARGET     = (int)(390.0 * (1024.0*1024.0));  // 390M
      MIN_MEMORY_TARGET_RAC = (int)(490.0 * (1024.0*1024.0));  // 490M
    }
    else
    {
      Trace.out("setting memory minimums for 32 bit");
      MIN_SGA               = (int)(160.0 * (1024.0*1024.0));  // 160M
      MIN_MEMORY_TARGET     = 300*1024*1024;   // 300M
      MIN_MEMORY_TARGET_RAC = 375*1024*1024;   // 375M
    }
  }

  /**
   * Returns the minimum memory target as a long so callers can compare it against byte totals
   * directly. RAC databases get the larger minimum.
   */
  public static long getMinMemoryTarget(boolean isRac)
  {
    if (isRac)
    {
      return MIN_MEMORY_TARGET_RAC;
    }
    else
    {
      return MIN_MEMORY_TARGET;
    }
  }
  /** calulates memory components based on passed in memory and database type.
    * Valid database types include OLTP, DATA_WAREHOUSING, and MULTIPURPOSE
    * @param sga_pga Combined memory for sga and pga
    * @param dbType Database type
    * @param bAuto when false, the SGA is capped at SHMMAX
    * @return MemParams Object
    */
  public static MemParams calculateMemory(long sga_pga, int dbType, boolean bAuto)
  {
    MemParams memoryParams = new MemParams();

    // determine how much available memory we should use for SGA
    if (dbType == OLTP)
    {
      memoryParams.sga = (sga_pga*80)/100L; // 80%
    }
    else if (dbType == MULTIPURPOSE)
    {
      memoryParams.sga = (sga_pga*75)/100L; // 75%
    }
    else
    {
      memoryParams.sga = (sga_pga*60)/100L; // 60%
    }
    // The MIN_SGA floor skips both caps below, so a small input can make sga plus pga exceed
    // sga_pga. For example, 200M on 64-bit gives sga 210M and pga at the 16M floor.
    if (memoryParams.sga < MIN_SGA)
    {
      memoryParams.sga = MIN_SGA;
    }
    else
    {
      if (!bAuto)
      {
        // make sure that this does not exceed SHMMAX
        Long shmmaxValue = (Long) OsUtilsBase.getOsUtils().getKernelParam(OsUtilsBase.SHMMAX_NAME);
        if(shmmaxValue != null)
        {
          long shmmaxInBytes = shmmaxValue.longValue();
          // A SHMMAX of zero is treated as unknown and leaves the SGA uncapped.
          if( shmmaxInBytes != 0 && shmmaxValue < memoryParams.sga)
          {
            memoryParams.sga = shmmaxValue.longValue();
            Trace.out("Setting SGA to SHMMAX "+ memoryParams.sga);
          }
        }
      }
      // This check runs after the SHMMAX cap, so the smaller of SHMMAX and MAX_SGA wins on 32-bit
      // platforms.
      if (memoryParams.sga > MAX_SGA)
      {
        // the MAX_SGA cap is only imposed on 32-bit platforms
        if (!OsUtilsBase.is64Bit())
        {
          memoryParams.sga = MAX_SGA;
          Trace.out("Setting SGA to MAX_SGA "+ memoryParams.sga);
        }
      }
    }
    // the rest is allocated to pga
    memoryParams.pga = sga_pga - memoryParams.sga;
    if (memoryParams.pga < MIN_PGA)
    {
      memoryParams.pga = MIN_PGA;
    }
    return memoryParams;
  }

  /** calulates all memory components based on passed in memory and database type.
    * Valid database types include OLTP, DATA_WAREHOUSING, and MULTIPURPOSE
    * @param sga_pga Combined memory for sga and pga
    * @param dbType Database type
    * @param bMTS database is Multi threaded server
    * @param bSeed creating a seed database
    * @param bJVM a java pool is needed
    * @param bAuto when false, the SGA is capped at SHMMAX
    * @return MemParams Object
    */
  public static MemParams calculateMemory(long sga_pga, int dbType, boolean bMTS, boolean bSeed, boolean bJVM, boolean bAuto)
  {
    // calcualate SGA and PGA to start with
    MemParams memoryParams = calculateMemory(sga_pga, dbType, bAuto);
    long sga = memoryParams.sga;

    // calculate Java pool size
    /** we need to handle 2 scenarios:
     * 1. if user selected create Seed then set java_pool_size = 20M
     * 2. if user selected Custom database then always set java_pool_size = 48M
     */
    if (bJVM)
    {
      if (bSeed)
      {
        memoryParams.javaPool = MIN_SEED_JAVA_POOL;
      }
      else
      {
        memoryParams.javaPool = MIN_JAVA_POOL;
      }
    }

    // If bJVM is false, javaPool keeps whatever value MemParams gives it by default.
    sga = memoryParams.sga-memoryParams.javaPool;

    // caullcate large pool size
    if (bMTS)
    {
      // The large pool is 10% of the full SGA, not of what remains after the java pool. Example:
      // sga 800M gives a large pool of 80M.
      memoryParams.largePool = memoryParams.sga/10; // 10% of sga
      sga -= memoryParams.largePool;
    }

    // the rest is allocated to shared pool and bufferCache
    memoryParams.sharedPool = sga/4; // 25% of remaining amount
    // Raising the shared pool or buffer cache to its floor can push the sum of the pools above
    // memoryParams.sga.
    if (memoryParams.sharedPool < MIN_SHARED_POOL)
    {
      memoryParams.sharedPool = MIN_SHARED_POOL;
    }

    // the leftover SGA goes to buffer cache
    memoryParams.bufferCache = sga - memoryParams.sharedPool;
    if(memoryParams.bufferCache < MIN_BUFFER_CACHE)
    {
      memoryParams.bufferCache = MIN_BUFFER_CACHE;
    }
    return memoryParams;
  }

  /** Reads a memory params object, finds SGA and PGA values and  then returns the addition of all of the Memory parameters
   * for the system memory at least needed to support this memory for this installation */
  public static long getTotalMemory(MemParams memoryParams)
  {
    long total = 0L;
    // memoryParams.memoryTarget value takes precedence over AUTO SGA configuration
    if ( memoryParams.memoryTarget > 0L )
    {
      total = memoryParams.memoryTarget;
    }
    else // use AUTO SGA configuration values for available memory calculation
    {
      // either MIN_SGA if total sga value not provided, else use the provided total sga value
      total += getTotalSGA(memoryParams);
      // A pga of -1 means not specified. The PGA minimum is counted in its place.
      if (memoryParams.pga != -1)
      {
        total += memoryParams.pga;
      }
      else
      {
        total += MIN_PGA;
      }
    }
    return total;
  }
  /** The total sga is either from provided memoryParams or
   * the sum of the sga pools, if the total sga is not provided;
   * missing shared pool and buffer cache sizes are counted at their minimums
   */
  public static long getTotalSGA(MemParams memoryParams)
  {
    long total = 0L;
    // Any positive sga is used as is. The -1 check inside this branch can never be true there, so
    // MIN_SGA is never added through it.
    if (memoryParams.sga > 0) // if SGA_TARGET specified then use that value
    {
      if (memoryParams.sga != -1 )
      {
        total += memoryParams.sga;
      }
      else
      {
        //need to add all of the minimum SGA values anticipated for the system
        total += MIN_SGA;
      }
    }
    else // otherwise add individual SGA components that are individually provided
    {
      if (memoryParams.sharedPool != -1)
      {
        total += memoryParams.sharedPool;
      }
      else
      {
        total += MIN_SHARED_POOL;
      }
      if (memoryParams.bufferCache != -1)
      {
        total += memoryParams.bufferCache;
      }
      else
      {
        total += MIN_BUFFER_CACHE;
      }
      // The large and java pools have no minimum, so an unspecified (-1) value contributes
      // nothing.
      if (memoryParams.largePool != -1)
      {
        total += memoryParams.largePool;
      }
      if (memoryParams.javaPool != -1)
      {
        total += memoryParams.javaPool;
      }
    }
    return total;
  }

  // check if unified memory management is feasible or not
  public static boolean isUnifiedMemoryFeasible(Host host)
  {
    boolean isDevShmFeasible = true;

    // the environment must be appropriate for unified memory management
    if (OsUtilsBase.isLinux())
    {
      // on Linux platform, we need to make sure there is an /dev/shm partition
      isDevShmFeasible = false;
      String[] volumes = OsUtilsBase.getOsUtils().getVolumeList();
      for (int i=0; i < volumes.length; i++)
      {
        String vol = volumes[i];
        // Strips one trailing slash so "/dev/shm/" matches. The length check keeps the root "/"
        // unchanged.
        if ((vol.length() > 1) && vol.endsWith("/"))
        {
          vol = vol.substring(0, vol.length()-1);
        }
        Trace.out("Volume: " + vol);
        
        if (SHMDEV_PATH.equals(vol))
        {
          isDevShmFeasible = true;
          break;
        }
      }
      Trace.out("/dev/shm Feasible: " + isDevShmFeasible);
      if (isDevShmFeasible && host.isOPS())
      {
        // If its RAC, check if this exists on all cluster nodes
        String nodes[] = host.getNodeNames();
        ClusterCmd cmd = new ClusterCmd();
        int node = 0;
        for (int i = 0; i < nodes.length; i++)
        {
          long devShmFreeSpace;
          try
          {
            devShmFreeSpace = cmd.getFreeSpace(nodes[i], SHMDEV_PATH);
            // A node counts only if it reports positive free space. A ClusterException leaves it
            // uncounted, which makes the result false.
            if(devShmFreeSpace > 0)
              node++;
 
            Trace.out("Node " + nodes[i] + " " + SHMDEV_PATH
                                + " Free Space in KBytes " + devShmFreeSpace );
          }
          catch (ClusterException clusterException)
          {
            Trace.out( clusterException );   
          }
        }
        isDevShmFeasible = (node == nodes.length);
      }
    } // if Linux

    // determine the decision
    return ( (OsUtilsBase.isLinux()  && isDevShmFeasible  ) ||
             OsUtilsBase.isAIX()     ||
             OsUtilsBase.isHPUX()    ||
             OsUtilsBase.isSolaris() ||
             OsUtilsBase.isWindows() );
  }

  /**
   * Checks if "/dev/shm" device have enough space to create memory target
   * @param nodes  list of Nodes.
   * @param memoryTarget memory Target value to be allocated, in MB
   * @param host host used to show the warning
   */
 public static boolean checkUnifiedMemoryAvailableOPS( String[] nodes,  long memoryTarget, Host host )
 {
   ClusterCmd clusterCmd = new ClusterCmd();
   Trace.out("Specified Memory in MB "+ memoryTarget);
  
   ArrayList badNodeList = new ArrayList();
   ArrayList badNodeMemList = new ArrayList();

   for(int i = 0; i < nodes.length; i++)
   {
     long shmDevSize = 0L;
     try
     {
       // convert to MB
       shmDevSize = (clusterCmd.getFreeSpace(nodes[i], SHMDEV_PATH))/(1024);
       Trace.out("Free Memory in node "+nodes[i]+" is "+shmDevSize+"MB");
     }
     catch (ClusterException clusterException)
     {
       // the node is then reported as not having enough space
       Trace.out( clusterException );
     }
 
     // A node whose query failed keeps a size of 0, so it is reported as short of space unless
     // memoryTarget is 0 or less.
     if(shmDevSize < memoryTarget)
     {
       badNodeList.add(nodes[i]);
       badNodeMemList.add(String.valueOf(shmDevSize));
     }
   }
 
   if(! badNodeList.isEmpty())
   {
      StringBuffer badNodes = new StringBuffer();
      StringBuffer badNodesSize = new StringBuffer();
      // Node names and sizes are joined in the same order, so their comma-separated positions line
      // up in the warning message.
      for(int j = 0; j < badNodeList.size(); j++)
      {
        badNodes.append( (String)badNodeList.get(j) );
        badNodesSize.append( (String)badNodeMemList.get(j) );
        if(j < (badNodeList.size() - 1))
        {
          badNodes.append( "," );
          badNodesSize.append( "," );
        }
      }
      ResourceBundle backendRbundle
           =  BackendResource.getBackendResource().getMessageResource();
      Object[] values= new Object[3];
      values[0]=badNodes.toString();
      values[1]=String.valueOf(memoryTarget);
      values[2]=badNodesSize.toString();
      host.getMessageHandler().showMessage(MessageFormat.format(backendRbundle.getString("NOT_ENOUGH_SHMDEV_WARNING"),
                                                                values), 
                                                                1);
      return false;
    }

    return true;
  }

  /** This only tests the functionality of calculateMemory
    */
  public static void main(String[] args)
  {
    if(args.length < 2)
    {
      System.out.println("Format: MemoryCalculator <available memory in MB> <database type: one of OLTP = 0, DATA_WAREHOUSE = 1 , HYBRID = 2>  [<isMTS: true/false> <isSeed: true /false] [<isJVM: true/false>");
      return;
    }
    // Converts the MB argument to bytes. Arguments 3 to 5 must all be given together, or indexing
    // past the end throws an exception.
    long availableMemory = Long.valueOf(args[0]).longValue()*1024L*1024L;
    int dbType= Integer.valueOf(args[1])
                       .intValue();
    
    boolean bMTS = false;
    boolean bSeed = false;
    boolean bJVM = false;
    if(args.length > 2)
    {
      bMTS = args [2].equalsIgnoreCase("true");
      bSeed = args[3].equalsIgnoreCase("true");
      bJVM = args[4].equalsIgnoreCase("true");
    }
    MemoryCalculator c =new MemoryCalculator();

    MemParams params = c.calculateMemory(availableMemory,
                                         dbType,
                                         bMTS,
                                         bSeed,
                                         bJVM, true);
    if (params == null)
    {
      return;
    }
    System.out.println("Shared Pool="+params.sharedPool/(1024*1024)+" MB\n" +
                       "Buffer Cache="+ params.bufferCache/(1024*1024)+" MB\n" +
                       "PGA="+ params.pga/(1024*1024)+" MB");
    System.out.println("Java Pool="+ params.javaPool/(1024*1024)+" MB");
    System.out.println("Large Pool="+ params.largePool/(1024*1024)+" MB");
  }
}
