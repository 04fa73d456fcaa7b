package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * The template XML Document Handler to persist the InitParamAttributes object
 */
public class InitParamHandler extends ElementHandler
{
  // This tag allows stored template to be imported back with SPfile parameters
  public final static String SPFILEPARAMS = "SPfile";
  /**
   * Attribute on the SPfile element; createElement writes it from useSPFile() and startElement
   * reads it back with Boolean.valueOf, so any text other than "true" (ignoring case) imports as
   * false.
   */
  public final static String USE_SPFILE ="useSPFile";
  // The database template wrapper tag
  public final static String INITPARAMS = "InitParams";

  // The database template wrapper tag
  public final static String MISCPARAMS = "MiscParams";
  // A tag surrounding each attribute
  public final static String INITPARAM = "initParam";
  public final static String MAXUSER_CONN = "maxUserConn";
  public final static String PERCENTAGE_MEMTOSGA = "percentageMemTOSGA";
  public final static String CUSTOM_SGA = "customSGA";
  public final static String DATABASE_TYPE = "databaseType";
  public final static String ARCHIVELOG_MODE = "archiveLogMode";
  public final static String CHARSET_SELECTED = "characterSet";
  public final static String N_CHARSET_SELECTED = "nationalCharacterSet";

  public final static String INITPARAM_FILENAME = "initParamFileName";

  // List to hold the list of tags for persisting
  private Vector tagList = new Vector();
  /**
   * Filled only when instance management is off; holds the MiscParams children written by
   * createElements.
   */
  private Vector miscTagList = new Vector();
  // The contained value for a tag
  private StringBuffer elemValue = new StringBuffer();

  // initParam attributes used by this handler
  private InitParamAttributes m_initAttributes;
  // common attributes used by this handler
  private CommonAttributes m_commonAttributes;
  // is cloning or not
  private boolean m_bClone;
  // is Oracle instance management or not
  private boolean m_bInstanceMgmt;

  // the host 
  private Host m_host;
  
  /**
   * Constructor for InitParamHandler that given the Host parameter will populate the 
   * InitParamAttributes and CommonAttributes variables 
   * @param host parameter
   *          the Host
   * @param bClone flag indicating whether this is a clone
   */
  public InitParamHandler(Host host, boolean bClone)
  {
    m_initAttributes  = host.getInitParamAttributes();
    m_commonAttributes = host.getCommonAttributes();
    m_bClone = bClone;
    m_host = host;
    // Mode 4096 selects instance management: only the parameters of the modified instance are
    // persisted and MiscParams stays empty.
    m_bInstanceMgmt = host.isModeSet(4096);
  }

  /**
   * Constructor - A wrapper for the constructor, comprised with a single Host parameter
   * @param host parameter
   *            
   */
  public InitParamHandler(Host host)
  {
    this(host, false);
  }
  
  /*
   * Initializes this handler by populating the taglist and misctaglist
   */
  private void initHandler()
  {
    // Builds the tag lists from the current attributes. It appends without clearing, so calling
    // createElement twice on one handler writes every tag twice.
    DBParameter dbParam = null;
    if (m_initAttributes != null)
    {
      if (m_bInstanceMgmt == false)
      {
        // Only parameters flagged for inclusion become initParam tags; null entries are skipped.
        for (int i = 0; i < m_initAttributes.getNumOfParams(); i++)
        {
          dbParam = m_initAttributes.getDBParameter(i);
          if ((dbParam != null) && (dbParam.isInclude()))
          {
            tagList.addElement(new Tag(dbParam));
          }
        }

        // Mode 32 or mode 4 adds database type, connection count, SGA percentage and the custom
        // SGA flag; otherwise these are not written and keep their defaults on import.
        if (m_host.isModeSet(32) || m_host.isModeSet(4))
        {
          miscTagList.addElement(new Tag(DATABASE_TYPE, m_initAttributes.getDatabaseType()));
          miscTagList.addElement(new Tag(MAXUSER_CONN, m_initAttributes.m_maxUserConn));
          miscTagList.addElement(new Tag(PERCENTAGE_MEMTOSGA, m_initAttributes.m_percentageMemToSGA));
          miscTagList.addElement(new Tag(CUSTOM_SGA, m_initAttributes.m_bCustomSGA));
        }
        // A clone carries its own character sets, so they are not written and an import leaves the
        // current values unchanged.
        if (m_bClone == false)// if cloning no need to persist character set values
        {
          miscTagList.addElement(new Tag(CHARSET_SELECTED, m_initAttributes.getCharacterSet()));
          miscTagList.addElement(new Tag(N_CHARSET_SELECTED, m_initAttributes.getNationalCharacterSet()));
        }
        miscTagList.addElement(new Tag(ARCHIVELOG_MODE, m_initAttributes.hasArchiveMode()));
        miscTagList.addElement(new Tag(INITPARAM_FILENAME, m_initAttributes.getInitFile()));
      }
      else
      {
        // Assumes OPS attributes are present whenever instance management mode is set;
        // getInstanceSpecificParams must return a non-null array.
        String instanceName = m_commonAttributes.getOPSAttributes().getModifiedInstanceName();
       
        DBParameter[] sidParams = m_initAttributes.getInstanceSpecificParams(instanceName);
        for (int i = 0; i < sidParams.length; i++)
        {
          if ((sidParams[i] != null) && (sidParams[i].isInclude()))
          {
            tagList.addElement(new Tag(sidParams[i]));
          }
        }
      }
    }
  }

  /**
   * Writes InitParamAttributes with three children in this order: InitParams, MiscParams and
   * SPfile. The SPfile element holds the useSPFile attribute and the file location as its text.
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    initHandler();

    XMLElement root = (XMLElement) doc.createElement("InitParamAttributes");

    // get the initParam Attributes
    XMLElement root1 = (XMLElement) doc.createElement(INITPARAMS);
    createAttributeElms(doc, root1, tagList, INITPARAM);

    root.appendChild(root1);

    // Get the Database Type, maxUserConn, SGA Percentage Memory and Custom SGA values
    XMLElement root2 = (XMLElement) doc.createElement(MISCPARAMS);

    createElements(doc, root2, miscTagList);
    root.appendChild(root2);

    // Get the SPfile location
    XMLElement spfile = (XMLElement) doc.createElement(SPFILEPARAMS);
    createAttr(doc, spfile, USE_SPFILE, String.valueOf(m_initAttributes.useSPFile()));
    spfile.appendChild(doc.createTextNode(m_initAttributes.getSPFile()));
    root.appendChild(spfile);

    // add full initParam attributes element to the parent
    parent.appendChild(root);

  }

  // Callback of DefaultHandler method

  @Override
  public void startElement( String name, Attributes atts)
  {
    // Attributes are read in document order, so "name" must come before "value" and "unit". If it
    // comes later, those values are dropped because templateDbParam is still null.
    if (name.equalsIgnoreCase(INITPARAM))
    {
      // initParam elements without attributes are ignored
      if (atts.getLength() != 0)
      {
        String paramName = "";
        String sidName = null;
        DBParameter templateDbParam = null;

        for (int i = 0; i < atts.getLength(); i++)
        {
          if (atts.getQName(i).equalsIgnoreCase("instance"))
          {
            sidName = atts.getValue(i);
          }
          else
          {
            if (atts.getQName(i).equalsIgnoreCase("name"))
            {
              paramName = atts.getValue(i);
              // create a new
              templateDbParam = new DBParameter(atts.getValue(i), "", true);
            }
            else if (atts.getQName(i).equalsIgnoreCase("value"))
            {
              // atts.getValue(i) returns a String value which corresponds to user input value without unit.
              if (templateDbParam != null)
              {
                templateDbParam.setValue(atts.getValue(i));
              }
            }
            else if (atts.getQName(i).equalsIgnoreCase("unit"))
            {
              if (templateDbParam != null)
              {
                // atts.getValue(i) returns display unit String; so need to convert to corresponding internal unit value
                templateDbParam.setUnit(Tag.getInternalUnit(atts.getValue(i)));
              }
            }
          }
        }
        // at this point, dbParam contains the parameter info from template xml file;
        // next, we need to set the dbParam attributes appropriately for the current target/destination host
        DBParameter dbParam;
        if (sidName != null)
        {
          // If "instance" appears without a "name", templateDbParam is null here and this call
          // throws.
          templateDbParam.setInstance(sidName);
          dbParam = m_initAttributes.getDBParameter(sidName, paramName);
          Trace.out("1. sidName:"+sidName+" paramName:"+paramName+" dbParam="+dbParam);
          // we reach here if dbParam not found; so we need to add dbParam for the current host
          if (dbParam == null)
          {
            // An instance-specific parameter that is not yet known is created empty for that
            // instance, so the copy below has a target.
            m_initAttributes.addOPSParameter(sidName, paramName, "");
            dbParam = m_initAttributes.getDBParameter(sidName, paramName);
            Trace.out("2. sidName:"+sidName+" paramName:"+paramName+" dbParam="+dbParam);
          }
        }
        else
        {
          dbParam = m_initAttributes.getDBParameter(paramName);
        }
        
        // unknown parameters are skipped
        if (dbParam == null) 
        {
          // Parameters the current host does not know are ignored, so old or foreign templates
          // still import.
          return;
        }

        if (dbParam.isBasic())
        {
          // The basic flag of the existing parameter is copied to the template copy first, so
          // copyAttributesFrom cannot clear it.
          templateDbParam.setBasic(true);
        }
        
        // copy attributes from template dbParam to internal dbParam
        dbParam.copyAttributesFrom(templateDbParam);
        
        // special handling for certain db parameters
        if (paramName.equalsIgnoreCase("db_name"))
        {
          m_commonAttributes.setGDBName(m_commonAttributes.getGDBName());
        }
        else if (paramName.equalsIgnoreCase("instance_name"))
        {
          m_commonAttributes.setSID(m_commonAttributes.getSID());
        }
      }
    }
    // SPfile carries useSPFile as an attribute; its text is read in endElement.
    if ( name.equalsIgnoreCase(SPFILEPARAMS) )
    {
      for (int i = 0; i < atts.getLength(); i++)
      {
        if (atts.getQName(i).equalsIgnoreCase(USE_SPFILE))
        {
          m_initAttributes.setUseSPFile( Boolean.valueOf(atts.getValue(i)) );
        }
      }

    }
    // The text buffer is cleared at each start tag, so endElement sees only text after the last
    // start tag; text split across nested elements is lost.
    elemValue.setLength(0);
  }

  @Override
  public void endElement( String name)
  {

    if ( name.equalsIgnoreCase(MAXUSER_CONN) )
    {
      // Integer.valueOf throws NumberFormatException on empty or non-numeric text.
      m_initAttributes.m_maxUserConn = Integer.valueOf(elemValue.toString());

    }
    else
      if ( name.equalsIgnoreCase(PERCENTAGE_MEMTOSGA) )
    {
      m_initAttributes.m_percentageMemToSGA = Integer.valueOf(elemValue
        .toString());

    }
    else
      if ( name.equalsIgnoreCase(CUSTOM_SGA) )
    {
      m_initAttributes.m_bCustomSGA = Boolean.valueOf(elemValue.toString());

    }
    else
      if ( name.equalsIgnoreCase(DATABASE_TYPE) )
    {
      m_initAttributes.setDatabaseType(elemValue.toString(), false);

    }
    else
      if ( name.equalsIgnoreCase(ARCHIVELOG_MODE) )
    {
      m_initAttributes.setArchiveMode(
        Boolean.valueOf(elemValue.toString()).booleanValue());

    }
    else
      if ( name.equalsIgnoreCase(CHARSET_SELECTED) )
    {
      m_initAttributes.setCharacterSet(elemValue.toString());

    }
    else
      if ( name.equalsIgnoreCase(N_CHARSET_SELECTED) )
    {
      m_initAttributes.setNationalCharacterSet(elemValue.toString());

    }
    else
      if ( name.equalsIgnoreCase(INITPARAM_FILENAME) )
    {
      m_initAttributes.setInitFile(elemValue.toString());

    }
    else
      if ( name.equalsIgnoreCase(SPFILEPARAMS) )
    {
      m_initAttributes.setSPFile(elemValue.toString());
    }
    else
      if ( name.equalsIgnoreCase(MISCPARAMS) )
    {
      // Override the memory percentage and database type from the command line
      if (m_host.getCommandLineArguments().m_memPercentage > 0)
        m_initAttributes.m_percentageMemToSGA = m_host.getCommandLineArguments().m_memPercentage;
      // An explicit percentage or total memory switches to computed sizing: the custom SGA flag is
      // cleared and the database type comes from the command line.
      if (m_host.getCommandLineArguments().m_memPercentage > 0 || 
          m_host.getCommandLineArguments().getTotalMemory() > 0)
      {
        m_initAttributes.m_bCustomSGA = false;
        // resetting db type
        m_initAttributes.setDatabaseType(m_host.getCommandLineArguments().m_databaseType, false);
      }
    	
      Trace.out("CustomSGA flag: "+m_initAttributes.m_bCustomSGA);
      Trace.out("Database Type: "+m_initAttributes.getDatabaseType());
      Trace.out("Mem Percentage: "+m_initAttributes.m_percentageMemToSGA);
      
      DBParameter dbParam = m_initAttributes.getDBParameter("memory_target"); 
      // Sizing is recomputed unless a custom SGA is kept with no positive memory_target.
      if (m_initAttributes.m_bCustomSGA==false || (dbParam.isInclude() && dbParam.getValueInMB()>0) )
      {
        // Mode 4 skips sizing entirely and keeps the template memory values.
        if (m_host.isModeSet(4)==false)
        {
          // Convert the total physical memory to MB
          long physicalMemoryMB = OsUtilsBase.getOsUtils().getTotalPhysicalMemory() / 1024;
          // Total memory from the command line
          long memoryMB = 0;
          // A total memory is used only when it is positive and below physical memory, e.g. 2048
          // of 8192 MB gives 25 percent; otherwise the size comes from the percentage.
          if (m_host.getCommandLineArguments().getTotalMemory() > 0 && 
              m_host.getCommandLineArguments().getTotalMemory() < physicalMemoryMB)
          {
            memoryMB = m_host.getCommandLineArguments().getTotalMemory();
            m_initAttributes.m_percentageMemToSGA = (int)((memoryMB * 100) / physicalMemoryMB);
          }
          else
            // get Total memory from the memory percentage
          {
            if (m_initAttributes.m_bCustomSGA)
            {
              if (m_initAttributes.getDBParameter("memory_target").isInclude())
              {
                memoryMB = m_initAttributes.getDBParameter("memory_target").getValueInMB();
                m_initAttributes.m_percentageMemToSGA = (int)((memoryMB * 100) / physicalMemoryMB);
              }
              else
                memoryMB = (physicalMemoryMB * m_initAttributes.m_percentageMemToSGA) / 100;
            }
            else
              memoryMB = (physicalMemoryMB * m_initAttributes.m_percentageMemToSGA) / 100;
          }

          Trace.out("Total memory MB: " + memoryMB);
          Trace.out("Physical memory MB: " + physicalMemoryMB);

          // Raised to the calculator minimum, which is in bytes and converted to MB here; the
          // percentage is recomputed to match.
          if (memoryMB < MemoryCalculator.getMinMemoryTarget(m_host.isOPS()) / 1024 / 1024)
          {
            memoryMB = MemoryCalculator.getMinMemoryTarget(m_host.isOPS()) / 1024 / 1024;
            m_initAttributes.m_percentageMemToSGA = (int)((memoryMB * 100) / physicalMemoryMB);
            Trace.out("Adjusted total memory MB: " + memoryMB);
          }

          MemParams memParams = null;
          boolean bUseUnified = false;
          if (dbParam.isInclude() && MemoryCalculator.isUnifiedMemoryFeasible(m_host))
          {
            // 4096 * 1024 / 1024 equals 4096, so unified memory applies only on hosts with at most
            // 4096 MB.
            bUseUnified = (physicalMemoryMB <= 4096 * 1024 / 1024);
          }
          if (bUseUnified && OsUtilsBase.isLinux())
          {
            // For Linux, ensure /dev/shm is >= totalMemory
            long shmDevSize = OsUtilsBase.getOsUtils().getFreeDiskSpaceInKB("/dev/shm") / 1024;
            Trace.out("/dev/shm size in MB: " + shmDevSize);
            // On Linux, unified memory needs /dev/shm free space at least equal to the target;
            // otherwise SGA and PGA targets are used.
            if (shmDevSize < memoryMB)
            {
              Trace.out("Not enough free space in /dev/shm. defaulting to SGA_TARGET");
              bUseUnified = false;
            }
          }
          if (m_host.getCommandLineArguments().isAutomaticMemoryManagement() && bUseUnified)
          {
            // Unit 4 is MB, matching Tag.getInternalUnit("MB").
            dbParam.setValue(memoryMB);
            dbParam.setUnit((short) 4);
          }
          else
          {
            // memory_target is excluded and the total is split into sga_target and
            // pga_aggregate_target. Database type 0 is the default for any other name.
            dbParam.setInclude(false);
            // Convert database type string to corresponding int value.
            int dbType = 0;
            if (m_initAttributes.getDatabaseType().equalsIgnoreCase("MULTIPURPOSE"))
              dbType = 1;
            else if (m_initAttributes.getDatabaseType().equalsIgnoreCase("DATA_WAREHOUSING"))
              dbType = 2;
            boolean bMTS = m_host.getInitParamAttributes().getDBParameter("dispatchers").isInclude();
            boolean bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();
            boolean bJVM = m_host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);

            // The calculator takes bytes and returns bytes, which are converted back to MB below.
            long memory = memoryMB * 1024 * 1024; // convert memory in MB to bytes

            memParams = MemoryCalculator.calculateMemory(memory, dbType,
              bMTS, bSeed, bJVM, false);

            dbParam = m_initAttributes.getDBParameter("sga_target");
            dbParam.setValue(memParams.sga / 1024 / 1024); // Memory values
            dbParam.setUnit((short) 4);

            dbParam = m_initAttributes.getDBParameter("pga_aggregate_target");
            dbParam.setValue(memParams.pga / 1024 / 1024);
            dbParam.setUnit((short) 4);
          }
        }
      }
    }

    elemValue.setLength(0);
  }

  @Override
  public void characters(char[] cbuf, int start, int len)
  {
    // SAX may deliver the text of one element in several chunks, so they are appended.
    elemValue.append(new String(cbuf, start, len));
  }

  @Override
  public Object getAttributes()
  {
    return m_initAttributes;
  }


}
