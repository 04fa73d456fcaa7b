/*
 * Keeps the list of database template files (.dbt and .dbc) found in one template folder, tracks
 * which one is selected and which was last loaded, and moves data between those XML files and a
 * Host's attribute objects. The list is built lazily on the first query, sorted by display name
 * with any name containing "General" moved to the front. Loading runs a SAX parse in which a
 * ParseManager routes each section element to a handler, and getParsedAttributes then copies the
 * collected objects into the host's storage and init-parameter attributes. Creating does the
 * reverse: handlers write the host's current state as a DatabaseTemplate DOM, which
 * saveXMlDocument writes in UTF-8 into the template folder. The update methods rewrite control
 * file, datafile, redo log, spfile and password file paths under a new destination directory.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.template.CloneDatafileHandler;
import oracle.sysman.assistants.dbca.backend.template.CloneTempfileHandler;
import oracle.sysman.assistants.dbca.backend.template.CommonHandler;
import oracle.sysman.assistants.dbca.backend.template.InitParamHandler;
import oracle.sysman.assistants.dbca.backend.template.ScriptHandler;
import oracle.sysman.assistants.dbca.backend.template.TemplateLauncher;
import oracle.sysman.assistants.dbca.backend.template.VariableHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogControlfileHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogDatafileHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogRedoLogGroupHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogRollbackSegmentHandler;
import oracle.sysman.assistants.dbca.backend.template.VbogTablespaceHandler;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.xmlParsing.ParseManager;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.SAXException;

/**

 * This class is to manage all templates of Database Configuration Assistant.
 * All operations related to templates should go through this class, for example:
 * getting the list of available templates, loading a template creating a template.
 * 
 */
public class TemplateManager implements Comparator
{
  /**
   * The folder within ORACLE_HOME where the dbca looks for templates.
   */
  public static final String  TEMPLATES_FOLDER         = "assistants" + CommonAttributes.FILE_SEPARATOR + "dbca" + CommonAttributes.FILE_SEPARATOR + "templates";

  /**
   * The extension of a Default Database Template file (.dbt)
   */
  public static final String  DEF_TEMPLATE_EXT         = ".dbt";

  /**
   * The extension of a Clone Template file (.dbc)
   */
  public static final String  CLONE_TEMPLATE_EXT       = ".dbc";

  /**
   * The extension of a jar file containing data files in a clone template (.dfb)
   */
  public static final String  CLONE_DATA_FILE_JAR_EXT  = ".dfb";
  /**
   * The Description tag of a template
   */
  public static final String  TEMPLATE_DESCRIPTION     = "description";
  /**
   * The Name tag of a template
   */
  public static final String  TEMPLATE_NAME            = "name";
  /**
   * Encoding
   */
  public static final String  UTF8                     = "UTF-8";
  /**
   * Written as the version attribute on the root element of every template document this class
   * generates.
   */
  public static final String  TEMPLATE_VERSION_VALUE   = "11.2.0.0.0";
  public static final String  TEMPLATE_VERSION         = "version";

  /**
   * Default templates
   */
  public static final int     DEF_TEMPLATES            = 1;

  /**
   * Template type for Class-Too.
   */
  public static final int     CLONE_TEMPLATES          = 2;

  /**
   * Return all the templates, default & Class-Too
   */
  public static final int     ALL_TEMPLATES            = 3;

  /**
   * Data member (ORACLE_HOME)
   */
  private String              m_oracleHome;

  /**
   * Data member (currentTemplate): used for keeping track of the current
   * selected template
   */
  private int                 m_currentTemplate        = -1;

  /**
   * Data member (template loaded): used for keeping track of the template
   * which has already been loaded
   */
  private int                 m_loadedTemplate         = -1;

  /**
   * Data member (arrayList): used for storing the list of available templates.
   */
  private ArrayList           m_templates;

  /**
   * Data member (data file name): stores the name of the data file inside a
   * clone template.
   */
  private String              m_dataFileName           = null;

  /**
   * Command line arguments
   */
  private CommandLineArguments m_cmdArgs;
  
  /**
   *  RMAN Template
   */
  private final  String       RMAN_TEMPLATE             = "Recovery_Catalog_Database.dbc";

  /**
   * Classpath resource read once by the constructor; its values are template names with
   * underscores for spaces, which findTemplateMapping compares against and then uses as
   * resource-bundle keys.
   */
  private static final String TEMPLATE_PROPERTIES_FILE = "oracle/sysman/assistants/dbca/backend/template/template.properties";
  /**
   * Template ID mapping store
   */
  private Properties          m_templateIDs            = new Properties();

  /*
  * Template Location
  */
  private String              m_defaultTemplateLocation;
  
  /*
   * Set when dbca assigns the default size of the FRA (DB_RECOVERY_FILE_DEST_SIZE).
   */
  private boolean		      m_dynamicFRA = false;

  /**
   * Constructor setting the default ORACLE_HOME
   */
  public TemplateManager(String oracleHome, CommandLineArguments cmdArgs)
  {
    // The template location is built with a trailing separator, so file names can be appended
    // directly; for example an oracleHome of "/u01/oh" on Unix gives
    // "/u01/oh/assistants/dbca/templates/".
    m_oracleHome = oracleHome;
    m_cmdArgs = cmdArgs;
    m_defaultTemplateLocation = m_oracleHome + CommonAttributes.FILE_SEPARATOR + TEMPLATES_FOLDER + CommonAttributes.FILE_SEPARATOR;

    // Load all Template message IDs
    try
    {
      // The system class loader returns null when the resource is absent; that case is only
      // traced. Load or close errors are caught and ignored, so in either case m_templateIDs stays
      // empty, no template gets a localized display name, and isInstallTemplate returns false.
      InputStream inStream     = ClassLoader.getSystemResourceAsStream(TEMPLATE_PROPERTIES_FILE);
      if ( inStream != null)
      {
          m_templateIDs.load( inStream);
          inStream.close();
      }
      else
      {
          Trace.out("ERROR:NLS: " + TEMPLATE_PROPERTIES_FILE + " not found");
      }
    }
    catch (java.io.IOException io)
    {
    }
    catch (Exception ee)
    {
    }
  }

  
  /**
   * Every file path this class reads, writes or deletes is this value concatenated directly with a
   * template file name.
   */
  public String getDefaultTemplateLocation()
  {
	  return m_defaultTemplateLocation;
  }
  
  /**
   * Because names are appended without a separator, the location must end with one. Changing it
   * does not rebuild m_templates, so a list built earlier still reflects the previous folder.
   */
  public void setDefaultTemplateLocation(String location)
  {
	  m_defaultTemplateLocation = location;
  }
  /**
   * Gets the currently selected template object
   * @return Currently selected template
   */
  public Template getCurrentTemplate()
  {
    // -1 means no selection, which is the state after construction and after a failed
    // setCurrentTemplate or setCurrentTemplateFile call.
    if (m_currentTemplate == -1)
    {
      return null;
    }
    // return the current template
    return (Template) m_templates.get(m_currentTemplate);
  }

  /**
   * To get the currently selected template ID
   * @return index of the current template, -1 if none is selected
   */
  public int getCurrentTemplateId()
  {
    return m_currentTemplate;
  }

  /**
   * Set the current template
   * @param templateName
   * Name of the template
   * @return
   * true: Successfully set the current template
   * false: error when setting the current template
   */
  public boolean setCurrentTemplate(String templateName, boolean isClone)
  {
    // The selection is cleared first, so a null, empty or unmatched name leaves nothing selected
    // rather than keeping the previous choice.
    m_currentTemplate = -1;

    if (templateName == null || templateName.equals(""))
    {
      return false;
    }

    // Assign the default template
    if (m_templates == null)
    {
      // fillTemplateList itself calls this method after m_templates is assigned, so the lazy build
      // does not recurse.
      fillTemplateList();
    }

    // Search the template index from the list
    for (int i = 0; i < m_templates.size(); i++)
    {
      Template template = (Template) m_templates.get(i);

      // Both the name and the clone flag must match, so a .dbt and a .dbc carrying the same name
      // are separate entries; the first match in list order wins.
      if (template.hasSameName(templateName) && (template.isClone() == isClone))
      {
        m_currentTemplate = i;
        return true;
      }
    }

    return false;
  }

  /**
   * Set the current template
   * @param templateFile
   * Name of the template file
   * @return
   * true: Successfully set the current template
   * false: error when setting the current template
   */
  public boolean setCurrentTemplateFile(String templateFile)
  {
    m_currentTemplate = -1;

    if (templateFile == null || templateFile.equals(""))
    {
      return false;
    }

    // Assign the default template
    if (m_templates == null)
    {
      fillTemplateList();
    }

    // Search the template index from the list
    for (int i = 0; i < m_templates.size(); i++)
    {
      Template template = (Template) m_templates.get(i);

      // Matches on file name alone, so the clone flag is not consulted; as above, the first match
      // in list order is selected.
      if (template.hasSameFileName(templateFile))
      {
        m_currentTemplate = i;
        return true;
      }
    }

    return false;
  }

  /**
   * To add a new template to the list and make it the current template
   * @param template
   * New template
   */
  public void addTemplate(Template template)
  {
    // Call the overloaded method
    addTemplate(template, true);
  }

  /**
   * To add a new template to the list
   * @param template
   * New template
   * @param setCurrent
   * true: setCurrentTemplate
   * false: do not setCurrentTemplate
   */
  public void addTemplate(Template template, boolean setCurrent)
  {
    // This method does not build the list, so some earlier query must have filled m_templates. The
    // new entry is appended after the sorted ones, and with setCurrent the lookup by name and
    // clone flag selects the first match, which can be an existing template with the same name
    // rather than this one.
    m_templates.add(template);
    if (setCurrent)
    {
      this.setCurrentTemplate(template.getName(), template.isClone());
    }
  }

  /**
   * To get a list of templates
   * @return
   * All templates (.dbt and .dbc files) inside the template directory
   */
  public ArrayList getTemplates()
  {
    // Returns the internal list itself, so callers that modify it change the manager's state.
    return getTemplates(ALL_TEMPLATES);
  }

  /**
   * To get a list of templates
   * @return
   * 1. Default templates only
   *    TemplateManager.DEF_TEMPLATES
   * 2. Class-Too templates only
   *    TemplateManager.CLONE_TEMPLATES
   * 3. Both Default and Class-Too Templates
   *    TemplateManager.ALL_TEMPLATES
   * 4. No templates
   *    null     
   */
  public ArrayList getTemplates(int type)
  {
    // Assign the default template
    if (m_templates == null)
    {
      fillTemplateList();
    }

    // ALL_TEMPLATES hands out the internal list, DEF_TEMPLATES and CLONE_TEMPLATES build new lists
    // split on isClone, and any other value returns null.
    if (type == ALL_TEMPLATES)
    {
      // 1. All templates
      return m_templates;
    }
    else if (type == DEF_TEMPLATES)
    {
      // 2. Only Default templates
      ArrayList defTemplates = new ArrayList();
      for (int i = 0; i < m_templates.size(); i ++)
      {
        Template template = (Template) m_templates.get(i);
        if (!template.isClone())
        {
          defTemplates.add(template);
        }
      }
      return defTemplates;
    }
    else if (type == CLONE_TEMPLATES)
    {
      // 3. Only Class-Too Templates
      ArrayList clones = new ArrayList();
      for (int i = 0; i < m_templates.size(); i ++)
      {
        Template template = (Template) m_templates.get(i);
        if (template.isClone())
        {
          clones.add(template);
        }
      }
      return clones;
    }
    else
    {
      // 4. No Templates
      return null;
    }
  }

  /**
   * Load the given template into the host attributes
   * @param template Template to load
   * @param host Host
   */
  public void loadTemplate(Template template, Host host)
  {
    // Host attributes are reset before parsing, so nothing from a previously loaded template
    // survives. IO and SAX errors are printed and not rethrown, leaving the host with defaults
    // plus whatever the handlers stored before the failure.
    String defaultPath = getDefaultTemplateLocation();
    // Initialize the attributes to default values...
    host.initializeAttributes();

    try
    {
      if (template.isClone())
      {
        // 1. Parse document
        parseCloneTemplate(defaultPath + template.getFileName(), host);
      }
      // Parse the datafiles information and setup the StorageAttributes...
      else
      {
        parseTemplate(defaultPath + template.getFileName(), host);
      }

    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (SAXException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Load the current template selected by the user
   */
  public boolean loadCurrentTemplate(Host host)
  {
    // A parse happens only when the selection differs from the last loaded one. m_dataFileName is
    // cleared because only a clone parse sets it again, so after a .dbt load getJarFileName
    // returns null.
    if (m_currentTemplate != m_loadedTemplate)
    {
      m_dataFileName = null;
      loadTemplate(getCurrentTemplate(), host);

      // Recorded even when loadTemplate hit a parse error, so a failed load is not retried until
      // the selection changes or clearLoadedTemplate is called. The method returns true in every
      // case.
      m_loadedTemplate = m_currentTemplate;
    }
    
    return true;
  }

  /**
   * Fills the list with all the default templates & Class-Too templates
   * present in the template directory
   */
  private void fillTemplateList()
  {
    // create an ArrayList to store all available templates.
    m_templates = new ArrayList();

    // get the directory listing
    String templateDirName = getDefaultTemplateLocation();

    // File.list returns null when the folder is missing, is not a directory, or cannot be read; in
    // that case, or after the SecurityException below, the method returns with an empty
    // m_templates.
    File templateDir = new File(templateDirName);

    String[] templates = null;

    ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();
    
    try
    {
      templates = templateDir.list();
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
    }

    // to see if there are any files present
    if (templates == null)
    {
      // nothing
      return;
    }

    // add each template to the chosenTemplates vector one by one
    for (int i = 0; i < templates.length; i++)
    {
      // hide the RMAN template in custom create and interactive modes
      if( !(m_cmdArgs.isCustomCreate() || m_cmdArgs.isInteractive())
          || !(templates[i].equals(RMAN_TEMPLATE)))
      {
        // Load the .dbt and .dbc files
        if (templates[i].endsWith(DEF_TEMPLATE_EXT) || templates[i].endsWith(CLONE_TEMPLATE_EXT))
        {
          // Files reach this point when they end in .dbt or .dbc and are not the recovery catalog
          // template; that template is skipped only in custom-create or interactive runs and is
          // listed in every other mode.
          Template template = new Template(templates[i]);

          // Change the display name (from OUI)
          // for templates belonging to DBCA_HOME (DBBuilder.jar)
          String templateMsgID = findTemplateMapping(template.getName().replace(' ', '_'));
          // The lookup uses the name with spaces turned into underscores; for example "General
          // Purpose" becomes "General_Purpose". A non-blank match is trimmed and used as a key
          // into the backend string bundle to get the localized display name.
          if (templateMsgID != null && !templateMsgID.trim().equals(""))
          {
            try
            {
              // IF the Template message is found, display loacalized version of that template message
              template.setDisplayName(rbundle.getString(templateMsgID.trim()));
            }
            catch (MissingResourceException mre)
            {
              // do nothing cause display name already set
            }
          }

          // add this file to the chosenTemplates vector
          m_templates.add(template);
        }
      }
    }
    
    // Sorting and reordering happen only when at least one template was found; with none, no
    // selection is made and m_currentTemplate stays -1.
    if(m_templates.size()>0)
    {
      // sort the list
      Collections.sort(m_templates, this);

      // rearrange the list with General purpose db in the beginning
      ArrayList gpList = new ArrayList();
      // After sorting by display name, names containing "General" (case-sensitive, checked on
      // getName, not the display name) are moved to the front with their relative order kept. For
      // example, "Data Warehouse", "General Purpose" and "Transaction Processing" become "General
      // Purpose", "Data Warehouse", "Transaction Processing".
      ArrayList nonGpList = new ArrayList();

      String name = null;
      Template nameTemplate = null;

      // sort
      for (int i = 0; i < m_templates.size(); i++)
      {
        nameTemplate = (Template)m_templates.get(i);
        name = nameTemplate.getName();
        if (name.contains("General"))
        {
          gpList.add(m_templates.get(i));
        }
        else
        {
          nonGpList.add(m_templates.get(i));
        }
      }
      for (int j = 0; j < nonGpList.size(); j++)
      {
        gpList.add(nonGpList.get(j));
      }
      m_templates = gpList;

      // Selects the clone template named "General Purpose" when one exists; otherwise the first
      // entry of the reordered list becomes current. This replaces any selection made before the
      // list was built.
      setCurrentTemplate("General Purpose", true);
      if(m_currentTemplate == -1)
        m_currentTemplate = 0;
    }
  }

  /**
   * Method is used to look up the Template message mapping
   * for a template name.
   * @param templateName
   *            The template name without blank spaces. blank-spaces are replaced by underscore
   *            in order to map to template IDs.
   * @return the matching mapping value from the template property file.
   *         This would be <b>null</b> if the passed template name is not found.  
   */
  private String findTemplateMapping(String templateName)
  {

    // Scans every property and compares values, not keys, ignoring case. It returns the stored
    // value with its own letter case, because callers use that value as the resource key; null
    // means no property matched.
    String key = null;
    Enumeration e = m_templateIDs.propertyNames();
    while (e.hasMoreElements())
    {      
      key = (String) e.nextElement();      
      String value = m_templateIDs.getProperty(key);
      if (value.equalsIgnoreCase(templateName))
        return value;
    }
    return null;
  }
  
  /**
   * To create a Database Template
   * @param templateFile
   * Name of the Database Template file
   */
  public void createTemplate(String templateFile, Host host) throws IOException
  {
    // create db template document and save to disk.
    Trace.out("Creating TemplateDocument");
    // Chooses the document layout from the current template and host mode through
    // createTemplateDocument(Host), then writes it over any existing file of that name in the
    // template location.
    XMLDocument doc = createTemplateDocument(host);
    Trace.out("Saving XML Document");
    saveXMlDocument(doc, templateFile, host);
    Trace.out("After Saving XML Document");
  }

  /**
   * Create an XML Document based on the current template.
   * @return
   * @throws IOException
   */
  public XMLDocument createTemplateDocument() throws IOException
  {
    // Throws a NullPointerException when no template is selected. The current file is re-read as a
    // DOM with ignorable whitespace dropped; a SAXException is caught, and whatever
    // parser.getDocument() holds afterwards is returned.
    Template template = getCurrentTemplate();

    String templateFile = this.getDefaultTemplateLocation() + template.getFileName();
    
    DOMParser parser = new DOMParser();

    parser.setPreserveWhitespace(false);
    URL xmlURL = TemplateLauncher.createFileURL(templateFile);

    try
    {
      parser.parse(xmlURL);
    }
    catch (SAXException saxe)
    {
    }

    return parser.getDocument();
  }

  
  /**
   * Create an XML Document based on the selected template and on the current host object which shuold
   * have latest information about the setup.
   * @param host
   * @return
   * @throws IOException
   */
  public XMLDocument createTemplateDocument(Host host) throws IOException
  {
    // Dispatch order: a selected clone template wins over every host mode; otherwise OPS hosts get
    // the add-instance document when mode 4096 is set and the full OPS document when it is not,
    // and all other hosts get the plain database document.
    Template template = getCurrentTemplate();

    // For clone templates, we have to use generate the whole doc
    if (template != null && template.isClone())
    {
      return createCloneTemplateDocument(host);
    }
    if (host.isOPS())
    {
      Trace.out("TemplateManager->createTemplateDocument: Creating Summary Template for OPS");
      if (host.isModeSet(4096))
      {
        Trace.out("TemplateManager->createTemplateDocument: in add instance selection mode");

        // if in add instance mode
        return addInstanceTemplateDocument(host);
      }
      else
      {
        Trace.out("TemplateManager->createTemplateDocument: in create db mode");
        return createOPSDBTemplateDocument(host);
      }  
    }
    else
    {
      return createDBTemplateDocument(host);
    }
  }

  /**
   * Create an XML Document with the init parameters and the storage attributes
   * of the current host object.
   * @param host
   * @return
   * @throws IOException
   */
  public XMLDocument deleteInstanceTemplateDocument(Host host) throws IOException
  {
    // Produces the same shape as addInstanceTemplateDocument. The root has empty name and
    // description, followed by init parameters and a StorageAttributes element with datafiles,
    // tablespaces, rollback segments and redo log groups. There are no common, variable, script or
    // control file sections.
    StorageAttributes m_storageAttr = host.getStorageAtributes();
    XMLDocument doc = new XMLDocument();
    XMLElement root = (XMLElement) doc.createElement("DatabaseTemplate");
    XMLAttr attr = (XMLAttr) doc.createAttribute("name");
    attr.setNodeValue("");
    root.setAttributeNode(attr);
    attr = (XMLAttr) doc.createAttribute("description");
    attr.setNodeValue("");
    root.setAttributeNode(attr);
    attr = (XMLAttr) doc.createAttribute("version");
    attr.setNodeValue(TEMPLATE_VERSION_VALUE);
    root.setAttributeNode(attr);
    doc.appendChild(root);
    new InitParamHandler(host).createElement(doc, root);

    XMLElement vbogRoot = (XMLElement) doc.createElement("StorageAttributes");
    root.appendChild(vbogRoot);

    String[] objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogDatafileHandler(
                              (VbogDatafileAttributes) m_storageAttr.getAttribute(
                            		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogTablespaceHandler(
                                (VbogTablespaceAttributes) m_storageAttr.getAttribute(
                              		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
    for (int i = 0; i < objects.length; i++)
    {
      Trace.out("TemplateManager->addInstanceTemplateDocument: rollback objects[" + i + "]=" + objects[i]);
      new VbogRollbackSegmentHandler(
                                     (VbogRollbackSegmentAttributes) m_storageAttr.getAttribute(
                                   		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", objects[i]), objects[i], host).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

    for (int i = 0; i < objects.length; i++)
    {
      Trace.out("TemplateManager->addInstanceDBTemplateDocument: redo log objects[" + i + "]=" + objects[i]);

      // Redo log groups are read from the host's live object through getCurrent(), not from the
      // StorageAttributes map used for the other sections.
      VbogRedoLogGroupImpl redoLogGroup = (VbogRedoLogGroupImpl) host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", objects[i]);

      VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes)redoLogGroup.getCurrent();
      new VbogRedoLogGroupHandler(current, objects[i]).createElement(doc, vbogRoot);
    }
    
    return doc;
  }
  
  /**
   * Builds the root with blank name and description, then init parameters, then storage sections
   * appended in this order: datafiles, tablespaces, rollback segments (whose handler also receives
   * the host), and redo log groups read from the host's live objects.
   */
  public XMLDocument addInstanceTemplateDocument(Host host) throws IOException
  {
    StorageAttributes m_storageAttr = host.getStorageAtributes();
    XMLDocument doc = new XMLDocument();
    XMLElement root = (XMLElement) doc.createElement("DatabaseTemplate");
    XMLAttr attr = (XMLAttr) doc.createAttribute("name");
    attr.setNodeValue("");
    root.setAttributeNode(attr);
    attr = (XMLAttr) doc.createAttribute("description");
    attr.setNodeValue("");
    root.setAttributeNode(attr);
    attr = (XMLAttr) doc.createAttribute("version");
    attr.setNodeValue(TEMPLATE_VERSION_VALUE);
    root.setAttributeNode(attr);
    doc.appendChild(root);
    new InitParamHandler(host).createElement(doc, root);

    XMLElement vbogRoot = (XMLElement) doc.createElement("StorageAttributes");
    root.appendChild(vbogRoot);

    String[] objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogDatafileHandler(
                              (VbogDatafileAttributes) m_storageAttr.getAttribute(
                            		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogTablespaceHandler(
                                (VbogTablespaceAttributes) m_storageAttr.getAttribute(
                              		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
    for (int i = 0; i < objects.length; i++)
    {
      Trace.out("TemplateManager->addInstanceTemplateDocument: rollback objects[" + i + "]=" + objects[i]);
      new VbogRollbackSegmentHandler(
                                     (VbogRollbackSegmentAttributes) m_storageAttr.getAttribute(
                                   		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", objects[i]), objects[i], host).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

    for (int i = 0; i < objects.length; i++)
    {
      Trace.out("TemplateManager->addInstanceDBTemplateDocument: redo log objects[" + i + "]=" + objects[i]);

      VbogRedoLogGroupImpl redoLogGroup = (VbogRedoLogGroupImpl) host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", objects[i]);

      VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes)redoLogGroup.getCurrent();
      new VbogRedoLogGroupHandler(current, objects[i]).createElement(doc, vbogRoot);
    }
    return doc;
  }
  
  /**
   * A missing template name or description is written as a single space rather than left out.
   * Sections follow the root in call order: common attributes, variables, scripts, init
   * parameters, then StorageAttributes holding control files, datafiles, tablespaces, rollback
   * segments and redo log groups.
   */
  public XMLDocument createOPSDBTemplateDocument(Host host) throws IOException
  {
    StorageAttributes m_storageAttr = host.getStorageAtributes();
    XMLDocument doc = new XMLDocument();
    XMLElement root = (XMLElement) doc.createElement("DatabaseTemplate");

    XMLAttr attr = (XMLAttr) doc.createAttribute("name");
    String templName = host.getTemplateName();
    if (templName == null)
      templName = " ";
    attr.setNodeValue(templName);
    root.setAttributeNode(attr);

    attr = (XMLAttr) doc.createAttribute("description");
    String templDesc = host.getTemplateDesc();
    if (templDesc == null)
      templDesc = " ";
    attr.setNodeValue(templDesc);
    root.setAttributeNode(attr);

    attr = (XMLAttr) doc.createAttribute("version");
    attr.setNodeValue(TEMPLATE_VERSION_VALUE);
    root.setAttributeNode(attr);
    doc.appendChild(root);

    new CommonHandler(host).createElement(doc, root);
    new VariableHandler(host).createElement(doc, root);
    new ScriptHandler(host).createElement(doc, root);
    new InitParamHandler(host).createElement(doc, root);

    XMLElement vbogRoot = (XMLElement) doc.createElement("StorageAttributes");

    root.appendChild(vbogRoot);

    String[] objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogControlfileHandler(
                                 (VbogControlfileAttributes) m_storageAttr.getAttribute(
                            		 "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogDatafileHandler(
                              (VbogDatafileAttributes) m_storageAttr.getAttribute(
                            		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogTablespaceHandler(
                                (VbogTablespaceAttributes) m_storageAttr.getAttribute(
                              		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
    for (int i = 0; i < objects.length; i++)
    {
      Trace.out("TemplateManager->createOPSDBTemplateDocument: rollback objects[" + i + "]=" + objects[i]);
      new VbogRollbackSegmentHandler(
                                     (VbogRollbackSegmentAttributes) m_storageAttr.getAttribute(
                                   		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", objects[i]), objects[i], host).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

    for (int i = 0; i < objects.length; i++)
    {
      Trace.out("TemplateManager->createOPSDBTemplateDocument: redo log objects[" + i + "]=" + objects[i]);
      VbogRedoLogGroupImpl redoLogGroup = (VbogRedoLogGroupImpl) host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", objects[i]);
      VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes)redoLogGroup.getCurrent();
      new VbogRedoLogGroupHandler(current, objects[i]).createElement(doc, vbogRoot);
    }
    
    return doc;
  }
  
  /**
   * Same layout as createOPSDBTemplateDocument; the visible difference is that the rollback
   * segment handler is built without the host and no trace lines are written.
   */
  public XMLDocument createDBTemplateDocument( Host host) throws IOException
  {
    StorageAttributes m_storageAttr = host.getStorageAtributes();
    XMLDocument doc = new XMLDocument();
    XMLElement root = ( XMLElement) doc.createElement( "DatabaseTemplate");

    XMLAttr attr = (XMLAttr) doc.createAttribute( "name");
    String templName = host.getTemplateName();
    if ( templName == null)
      templName = " ";
    attr.setNodeValue( templName);
    root.setAttributeNode( attr);

    attr = (XMLAttr) doc.createAttribute( "description");
    String templDesc = host.getTemplateDesc();
    if ( templDesc == null)
      templDesc = " ";
    attr.setNodeValue( templDesc);
    root.setAttributeNode( attr);

    attr = (XMLAttr) doc.createAttribute( "version");
    attr.setNodeValue( TEMPLATE_VERSION_VALUE);
    root.setAttributeNode( attr);
    doc.appendChild( root);

    new CommonHandler(host).createElement( doc, root);
    new VariableHandler(host).createElement( doc, root);
    new ScriptHandler(host).createElement( doc, root);
    new InitParamHandler(host).createElement( doc, root);
   
    XMLElement vbogRoot = (XMLElement)doc.createElement("StorageAttributes");

    root.appendChild(vbogRoot);

    String[] objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogControlfileHandler(
                                 (VbogControlfileAttributes) m_storageAttr.getAttribute(
                            		 "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogDatafileHandler(
                              (VbogDatafileAttributes) m_storageAttr.getAttribute(
                            		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogTablespaceHandler(
                                (VbogTablespaceAttributes) m_storageAttr.getAttribute(
                              		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogRollbackSegmentHandler(
                                     (VbogRollbackSegmentAttributes) m_storageAttr.getAttribute(
                                   		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", objects[i]), objects[i]).createElement(doc, vbogRoot);
    }

    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
    for (int i = 0; i < objects.length; i++)
    {
      VbogRedoLogGroupImpl redoLogGroup = (VbogRedoLogGroupImpl) host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", objects[i]);
      VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes)redoLogGroup.getCurrent();
      new VbogRedoLogGroupHandler(current, objects[i]).createElement(doc, vbogRoot);
    }
    return doc;
  }

  /**
   *
   * @param templateFile
   * @param host
   * @throws IOException
   */
  public void createDBTemplate(String templateFile, Host host) throws IOException
  {
    // Always uses the single-instance layout, whatever the selected template or OPS mode;
    // createTemplate is the entry point that picks a layout.
    XMLDocument doc =createDBTemplateDocument(host);
    saveXMlDocument(doc, templateFile, host);
  }

  /**
   *
   * @param doc
   * @param templateName
   * @param host
   * @throws IOException
   */
  private void saveXMlDocument(XMLDocument doc, String templateName, Host host) throws IOException
  {
    // The target is the template location plus the given name, so an existing file is overwritten;
    // the finally block closes the writer even when printing throws.
    String defaultPath = getDefaultTemplateLocation();

    PrintWriter out = new PrintWriter(new OutputStreamWriter( new FileOutputStream(defaultPath + templateName),
                                                                 UTF8));
    try
    {
      doc.print(out);
    }
    finally
    {
      out.close();
    }
  }

  /**
   *
   * @param host
   * @throws IOException
   */
  public XMLDocument createCloneTemplateDocument(Host host) throws IOException
  {
    // The document is marked XML version 1.0. Unlike the other builders it uses the
    // TEMPLATE_VERSION constant for the version attribute and has no tablespace or rollback
    // sections.
    StorageAttributes m_storageAttr = host.getStorageAtributes();

    XMLDocument doc = new XMLDocument();
    doc.setVersion("1.0");

    XMLElement root = ( XMLElement) doc.createElement( "DatabaseTemplate");
    XMLAttr attr = (XMLAttr) doc.createAttribute( "name");
    String templName = host.getTemplateName();

    if ( templName == null)
      templName = " ";

    attr.setNodeValue( templName);
    root.setAttributeNode( attr);
    attr = (XMLAttr) doc.createAttribute( "description");

    String templDesc = host.getTemplateDesc();

    if ( templDesc == null)
      templDesc = " ";

    attr.setNodeValue( templDesc);
    root.setAttributeNode( attr);
    attr = (XMLAttr) doc.createAttribute( TEMPLATE_VERSION);
    attr.setNodeValue( TEMPLATE_VERSION_VALUE);
    root.setAttributeNode( attr);
    doc.appendChild( root);
    
    new CommonHandler(host).createElement( doc, root);
    new VariableHandler(host).createElement( doc, root);
    new ScriptHandler(host).createElement( doc, root);

    // Call the constructor with true - so that it knows that this is clone template creation
    new InitParamHandler( host, true).createElement( doc, root);

    XMLElement vbogRoot = (XMLElement) doc.createElement( "StorageAttributes");
    root.appendChild( vbogRoot);

    // Clone datafiles and tempfiles come from the host's CloneAttributes and are placed before the
    // control files inside StorageAttributes.
    new CloneDatafileHandler( host.getCloneAttributes()).createElement( doc, vbogRoot);
    new CloneTempfileHandler( host.getCloneAttributes()).createElement( doc, vbogRoot);

    String[] objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile");

    for (int i = 0; i < objects.length; i++)
    {
      new VbogControlfileHandler(
                                 (VbogControlfileAttributes) m_storageAttr.getAttribute(
                            		 "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", objects[i]), objects[i]).createElement( doc, vbogRoot);
    }

    // For clone documents the redo log groups are taken from the StorageAttributes map rather than
    // from the host's live objects.
    objects = m_storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
    for (int i = 0; i < objects.length; i++)
    {
      new VbogRedoLogGroupHandler(
                                  (VbogRedoLogGroupAttributes) m_storageAttr.getAttribute(
                                		  "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", objects[i]), objects[i]).createElement( doc, vbogRoot);
    }
    return doc;
  }
  
  /**
   * To create a Clone Database Template
   * @param templateName
   * Name of the Clone Database Template file
   */
  public void createCloneTemplate(String templateName, Host host) throws IOException
  {
    XMLDocument doc = createCloneTemplateDocument(host);
    saveXMlDocument(doc, templateName, host);
  }

  /**
   * To parse the Clone Template given an XML file and load its attributes into the host
   * @param templateName
   * Name of the Clone Template file
   * @throws IOException
   * @throws SAXException
   */
  public void parseCloneTemplate(String templateName, Host host) throws IOException, SAXException
  {
    // Each section element name is bound to one handler; the datafile and tempfile handlers are
    // kept in locals because their results are read back after the parse.
    SAXParser parser = new SAXParser();

    ParseManager parseMngr = new ParseManager();
    CloneDatafileHandler dataHandler = new CloneDatafileHandler( host.getCloneAttributes());
    CloneTempfileHandler tempHandler = new CloneTempfileHandler( host.getCloneAttributes());

    parseMngr.setElementHandler("CommonAttributes", new CommonHandler(host));
    parseMngr.setElementHandler("Variables", new VariableHandler(host));
    parseMngr.setElementHandler("CustomScripts", new ScriptHandler(host));
    parseMngr.setElementHandler("InitParamAttributes", new InitParamHandler(host));
    parseMngr.setElementHandler("DataFiles", dataHandler);
    parseMngr.setElementHandler("TempFiles", tempHandler);
    parseMngr.setElementHandler("ControlfileAttributes", new VbogControlfileHandler());
    parseMngr.setElementHandler("RedoLogGroupAttributes", new VbogRedoLogGroupHandler());

    parser.setContentHandler( parseMngr);

    // The file is decoded as UTF-8 by the reader, matching the encoding saveXMlDocument writes.
    InputStreamReader in = new InputStreamReader( new FileInputStream( templateName), UTF8);
    
    parser.parse(in);
    CloneAttributes cloneAttr = host.getCloneAttributes();
    // The parsed datafile and tempfile vectors replace the previous ones, and the transportable
    // list is emptied so entries from an earlier load cannot remain.
    cloneAttr.m_datafiles = (Vector) dataHandler.getAttributes();
    cloneAttr.m_tempfiles = (Vector) tempHandler.getAttributes();
    cloneAttr.m_transportableDatafiles.removeAllElements();

    getParsedAttributes( host, parseMngr.getAttributeList());

    // m_dataFileName records the data file jar named in the template, and deleteTemplate later
    // uses it to decide what to remove. The jar name is its last path component and the location
    // is its parent plus a separator; for example "/t/seed.dfb" gives "seed.dfb" and "/t/".
    m_dataFileName = dataHandler.getDatafilesJarFile();
    cloneAttr.m_sourceDBName = dataHandler.getSourceDBName();

    File jarFile = new File( m_dataFileName);

    cloneAttr.m_jarFileName =   jarFile.getName();
    cloneAttr.m_jarFileLocation =   jarFile.getParent() + CommonAttributes.FILE_SEPARATOR;

    Trace.out("See for any transportable datafiles in TemplateManager.....");

    // When sample schemas are requested and the template has a mapping in the properties file, one
    // transportable datafile is added in the datafile folder, using the option's default file and
    // tablespace names and the fixed arguments shown.
    if (host.needSampleSchema() && isInstallTemplate()) {
    	DatabaseOption option = host.getStepManager().getOption(StepID.SAMPLE_SCHEMA);

        String fileName = host.getCommonAttributes().getDatafileFolderInVars() + option.getDefaultDatafileName();
        Trace.out("create new clone data file for tp file.......");
        host.getCloneAttributes().m_transportableDatafiles.addElement(new CloneDatafileAttributes( fileName, option.getDefaultTablespaceName(), "-1", "130", "PERMANENT"));
    }
    
    // With non-OMF storage, control_files is included with the value already present; in OMF mode
    // it is made optional and left out.
    InitParamAttributes initAttr = host.getInitParamAttributes();
    DBParameter param = initAttr.getDBParameter("control_files");

    if (!initAttr.isOMFMode())
    {
      param.setInclude(true);
    }
    else
    {
      param.setMandatory(false);
      param.setInclude(false);
    }
  }

  /**
   * To parse the Database Template given an XML file and load its attributes into the host
   * @param templateName
   * Name of the Database Template file
   * @param host
   * @throws IOException
   * @throws SAXException
   */
  public void parseTemplate( String templateName, Host host) throws IOException, SAXException
  {
    // Handles the same common, variable, script and init-parameter sections as the clone parse,
    // plus all five storage object types; clone datafile and tempfile sections are ignored here.
    SAXParser parser = new SAXParser();

    ParseManager parseMngr = new ParseManager();

    parseMngr.setElementHandler("CommonAttributes", new CommonHandler(host));
    parseMngr.setElementHandler("Variables", new VariableHandler(host));
    parseMngr.setElementHandler("CustomScripts", new ScriptHandler(host));
    parseMngr.setElementHandler("InitParamAttributes", new InitParamHandler(host));
   
    parseMngr.setElementHandler("ControlfileAttributes", new VbogControlfileHandler());
    parseMngr.setElementHandler("DatafileAttributes", new VbogDatafileHandler());
    parseMngr.setElementHandler("RedoLogGroupAttributes", new VbogRedoLogGroupHandler());
    parseMngr.setElementHandler("RollbackSegmentAttributes", new VbogRollbackSegmentHandler());
    parseMngr.setElementHandler("TablespaceAttributes", new VbogTablespaceHandler());

    parser.setContentHandler( parseMngr);

    InputStreamReader in = new InputStreamReader( new FileInputStream( templateName), UTF8);
    
    parser.parse(in);
    
    getParsedAttributes( host, parseMngr.getAttributeList());
    // Parse the additional details like Services attributes from the DB Options
    host.getDBOptionAttributes();

    // Unlike the clone path, the non-OMF branch rebuilds the control_files value from the storage
    // control files just loaded.
    InitParamAttributes initAttr = host.getInitParamAttributes();
    StorageAttributes storageAttr = host.getStorageAtributes();
    DBParameter param = initAttr.getDBParameter("control_files");

    if (!initAttr.isOMFMode())
    {
      param.setValue(storageAttr.getControlFiles(), true);
    }
    else
    {
      param.setMandatory(false);
      param.setInclude(false);
    }
  }

  /**
   * To parse the Clone Template given an XML file and return the jar file name
   * @param templateName
   * Name of the Clone Template file
   * @throws IOException
   * @throws SAXException
   */
  public String parseCloneTemplateForJarFile(String templateName, Host host) throws IOException, SAXException
  {
    // Only the DataFiles handler is registered, so every other section is skipped; deleteTemplate
    // calls this once per other clone template to compare jar files.
    SAXParser parser = new SAXParser();
    Trace.out("parsing " + templateName);

    ParseManager parseMngr = new ParseManager();

    CloneDatafileHandler dataHandler = new CloneDatafileHandler( host.getCloneAttributes());
    parseMngr.setElementHandler("DataFiles", dataHandler);

    parser.setContentHandler( parseMngr);

    InputStreamReader in = new InputStreamReader( new FileInputStream( templateName), UTF8);
    
    parser.parse(in);
    return dataHandler.getDatafilesJarFile();
  }

  /**
   * Copies the objects collected during a parse into the host. It first applies command-line
   * overrides for the recovery area and global database name, then stores each object type, then
   * may size the recovery area, and finally calls host.setObjectServer.
   */
  private void getParsedAttributes( Host host, Vector attributeList)
  {
    StorageAttributes newStorageAttr = host.getStorageAtributes();
    Vector datafileList = new Vector();
    InitParamAttributes initAttr = host.getInitParamAttributes();

    DBParameter param = initAttr.getDBParameter("db_recovery_file_dest");
    // Everything up to the datafile loop is inside one catch that only traces. An exception
    // partway leaves earlier objects stored and later ones skipped, while the recovery-area sizing
    // and setObjectServer below still run.
    try{
    	// Included the use case for ASM shared storage in templates for OUI
        if ( !m_cmdArgs.isInteractive() && host.isOPS() && param.isInclude() && 
                        host.getCommandLineArguments().m_recoveryAreaDest == null &&
                        host.getCommandLineArguments().m_recoveryGroupName == null ) {

                // This runs for non-interactive OPS runs that include a recovery area and give
                // neither a recovery destination nor a group on the command line. A path not
                // starting with "+" is dropped, along with its size and automatic backup, when the
                // cluster has one node or the path is not shared across the nodes. For example,
                // "/u01/fra" on nodes ["n1"] is dropped, while "+DATA" is kept.
                String path = host.getCommonAttributes().replaceVariables( param.getStringValue());
                String[] nodes = host.getCommonAttributes().getOPSAttributes().getNodeNames();
                boolean bOUIOneNodeCase = (nodes != null && nodes.length == 1);
                if ( !path.startsWith("+") && (bOUIOneNodeCase || !ClusterUtils.isShared( path, nodes)) ) {
                    Trace.out( "Unsetting DB_RECOVERY_FILE_DEST " + bOUIOneNodeCase + " " + path);
                    param.setInclude(false);
                    initAttr.getDBParameter("db_recovery_file_dest_size").setInclude(false);

                    host.getCommonAttributes().setAutomaticBackupSelected( false);
                }
        }

        // A non-blank recovery destination from the command line overrides the template value.
        // This cannot conflict with the branch above, which requires that destination to be null.
        if ( host.getCommandLineArguments().m_recoveryAreaDest != null &&
                host.getCommandLineArguments().m_recoveryAreaDest.trim().length() > 0)
        {
            Trace.out("Setting DB_RECOVERY_FILE_DEST: " + host.getCommandLineArguments().m_recoveryAreaDest);
            param.setValue(host.getCommandLineArguments().m_recoveryAreaDest);
        }
      
        if ( host.getCommandLineArguments().m_gdbname != null )
        {
            // The check reads the host's arguments, but the value is taken from the manager's own
            // m_cmdArgs.
            host.getCommonAttributes().setGDBName(m_cmdArgs.m_gdbname);
        }

        // Objects are dispatched by runtime type; datafiles are only collected here and added in
        // the second loop, after every tablespace has been added.
        for (int i = 0; i < attributeList.size(); i++)
          {
            if ( attributeList.elementAt(i) instanceof VbogControlfileAttributes)
            {
                VbogControlfileAttributes ctlAttr = (VbogControlfileAttributes) 
                										attributeList.elementAt(i);
                if (ctlAttr != null)
                {
                    // Control file limits are raised for cluster database creation, and the object
                    // takes its OMF flag from the init parameters before being stored under its
                    // name.
                    updateControlfileAttributes( host, ctlAttr);
                    ctlAttr.OMFMode = initAttr.isOMFMode();
                }
                newStorageAttr.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", ctlAttr.name, ctlAttr);
            }
            else if ( attributeList.elementAt(i) instanceof VbogDatafileAttributes)
            {
                datafileList.addElement( attributeList.elementAt(i));
            }

            else if ( attributeList.elementAt(i) instanceof VbogRedoLogGroupAttributes)
            {
                VbogRedoLogGroupAttributes redoLogAttr = (VbogRedoLogGroupAttributes) 
                												attributeList.elementAt(i);
                // A positive redo log size from the command line replaces every group's template
                // size and sets the unit to code 4, the same code used for the recovery-area size
                // below.
                redoLogAttr.OMFMode = initAttr.isOMFMode();

                // Honour redolog size passed from command line
                if(host.getCommandLineArguments().m_redoLogFileSize > 0)
                {
                    redoLogAttr.fileSize = host.getCommandLineArguments().m_redoLogFileSize; 
                    redoLogAttr.fileSizeUnit = 4;
                }
                newStorageAttr.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogAttr.name, redoLogAttr);
            }
            else if ( attributeList.elementAt(i) instanceof VbogRollbackSegmentAttributes)
            {
              newStorageAttr.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",
                    ( (VbogRollbackSegmentAttributes) attributeList.elementAt(i)).name,
                                           ( VbogRollbackSegmentAttributes) attributeList.elementAt(i));
            }else if ( attributeList.elementAt(i) instanceof VbogTablespaceAttributes)
            {
                VbogTablespaceAttributes tbsAttr = (VbogTablespaceAttributes)attributeList.elementAt(i);

                Trace.out( "Tablespace name before replacement : " + tbsAttr.name);
                // Variables in tablespace names are replaced (second argument true) before
                // storage. In OMF mode the tablespace's explicit datafile list is cleared before
                // it is added.
                String newTName  = host.getCommonAttributes().replaceVariables( tbsAttr.name, true);

                tbsAttr.name = newTName;
                Trace.out( "Tablespace name after replacement : " + tbsAttr.name);

                tbsAttr.OMFMode = initAttr.isOMFMode();

                if( initAttr.isOMFMode())
                  tbsAttr.datafilesList.clear();
                newStorageAttr.addTablespace( tbsAttr);
              }
           }
           // Add the datafiles to the datafile list
           for (int i = 0; i < datafileList.size(); i++)
           {
             if (datafileList.elementAt(i) instanceof VbogDatafileAttributes)
             {
                VbogDatafileAttributes dfAttr = (VbogDatafileAttributes)datafileList.elementAt(i);
                dfAttr.OMFMode = initAttr.isOMFMode();

                Trace.out( "Tablespace before replacement : " + dfAttr.tablespace);
                // Datafile tablespace references get the same variable replacement as the
                // tablespace names above, so the two still match after substitution.
                String newTbs  = host.getCommonAttributes().replaceVariables( dfAttr.tablespace, true);

                dfAttr.tablespace = newTbs;
                Trace.out( "Tablespace after replacement : " + dfAttr.tablespace);
                newStorageAttr.addDatafile(dfAttr);
              }
            }
          }catch(Exception e)
          {
             Trace.out(e);
          }

          // Runs in database creation mode or when mode 2 is set, even after an exception in the
          // block above. When the recovery area is included but its size is excluded or zero MB,
          // the size becomes three times the verifier's database size; for example 2000 gives
          // 6000. The 3L makes the product a long.
          if (host.isDBCreationMode() || host.isModeSet(2)) {
                  // Check if we need to predefine DB_RECOVER_FILE_SIZE
                  DBParameter paramRecoveryDest = initAttr.getDBParameter("db_recovery_file_dest");
                  if (paramRecoveryDest.isInclude()) {
                          // If recovery include check for size
                          DBParameter paramRecoverySize = initAttr.getDBParameter("db_recovery_file_dest_size");
                          // Check for size as well
                          if ((!paramRecoverySize.isInclude()) || (paramRecoverySize.getValueInMB() == 0)) {
                          // Need to set default FRA size
                                  long fraSize = 3L * host.getVerifier().getDatabaseSize();
                                  Trace.out("Setting DB_RECOVERY_FILE_SIZE to default size: " + fraSize);
                                  paramRecoverySize.setValue(String.valueOf(fraSize));
                                  paramRecoverySize.setUnit((short) 4);
                                  // m_dynamicFRA is only ever set to true here, so once set it
                                  // stays true for later loads handled by this manager.
                                  m_dynamicFRA = true;
                          }
                  }
                  Trace.out("Dynamic FRA " + m_dynamicFRA);
          }

          // Called on every path, after the storage attributes have been filled.
          host.setObjectServer();
  }

  /**
   * Changes the values only for OPS database creation; otherwise the template values stand.
   * MAXDATAFILES is raised to at least 1024 and capped at 65534, which is the result of the
   * Math.min. For example, 100 becomes 1024.
   */
  public void updateControlfileAttributes( Host host, VbogControlfileAttributes ctlAttr)
  {
    CommonAttributes commonAttr = host.getCommonAttributes();

    if ( commonAttr.isOPS() && host.isDBCreationMode())
    {

      // MAXDATAFILES
      int dbAttr = ctlAttr.maxDatafiles>1024 ? (int)ctlAttr.maxDatafiles : 1024;
      int serverMax = Math.min(2000000, 65534);
      dbAttr = dbAttr < serverMax ? dbAttr : serverMax;
      ctlAttr.maxDatafiles = (short)dbAttr;

      // MAXINSTANCES - RAC
      int maxInstances;
      try
      {
        // MAXINSTANCES starts at 8 per cluster node with a floor of 32, or 32 when the node list
        // cannot be read. A larger template value wins, and the result is capped at 128; for
        // example 3 nodes give 24, raised to 32, and 20 nodes give 160, capped to 128.
        maxInstances = 8*host.getClusterUtils().getNodes().length;
        maxInstances = maxInstances> 32 ? maxInstances : 32;
      }
      catch(ClusterException e){maxInstances = 32; }
      maxInstances = ctlAttr.maxInstances > maxInstances ? (int)ctlAttr.maxInstances : maxInstances;
      serverMax = 128;
      maxInstances = maxInstances < serverMax ? maxInstances : serverMax;
      ctlAttr.maxInstances = (short)maxInstances;

      // MAXLOGMEMBERS
      dbAttr = ctlAttr.maxLogMembers > 3 ? (int)ctlAttr.maxLogMembers : 3;
      serverMax = 5;
      dbAttr = dbAttr < serverMax ? dbAttr : serverMax;
      ctlAttr.maxLogMembers = (short)dbAttr;

      // MAXLOGFILES
      // Server Max = 1024
      dbAttr = maxInstances * 2 * ctlAttr.maxLogMembers;
      // MAXLOGFILES is at least maxInstances × 2 × the already-clamped log members, and capped at
      // 1024. For example 32 instances and 3 members give 192, so a template value of 32 becomes
      // 192.
      dbAttr = ctlAttr.maxLogfiles > dbAttr ? (int)ctlAttr.maxLogfiles : dbAttr;
      serverMax = 1024;
      dbAttr = dbAttr < serverMax ? dbAttr : serverMax;
      ctlAttr.maxLogfiles = (short)dbAttr;

    }
  }

  /**
   *
   * @param host
   * @throws VariableNotFoundException
   * @throws VariableFormatException
   * @throws IOException
   *  @throws SAXException
   */
  public void deleteTemplate( Host host) throws VariableNotFoundException, VariableFormatException, IOException, SAXException
  {
    CommonAttributes comnAttr = host.getCommonAttributes();
    // Get curent template from backend
    Template template = getCurrentTemplate();
    // Delete template and data files
    String templateFile = getDefaultTemplateLocation() + template.getFileName();
    Trace.out("deleting template " + template.getFileName());

    if ( template.isClone() && m_dataFileName != null)
    {
      // we need to figure out the jar files for all existing templates
      String strDataFile = comnAttr.replaceVariables( m_dataFileName);
      boolean bShared = false;
      ArrayList cloneTemplates = getTemplates(CLONE_TEMPLATES);

      for (int i = 0; i < cloneTemplates.size(); i++)
      {
        Template currTemplate = ( Template) cloneTemplates.get(i);

        if ( !template.getFileName().equals(currTemplate.getFileName()))
        {
          Trace.out("checking for " + strDataFile + " file in " + currTemplate.getFileName());

          String jarFile = parseCloneTemplateForJarFile( getDefaultTemplateLocation() + currTemplate.getFileName(), host);
          Trace.out("jarfile found: " +jarFile);

          if ( jarFile != null &&  strDataFile.equals( comnAttr.replaceVariables( jarFile)))
          {
            bShared = true;
            break;
          }
        }
      }
      if ( !bShared)
      {
        File datafile = new File( strDataFile);
        datafile.delete();
        CloneAttributes cloneAttr = host.getCloneAttributes();
        // Control file
        if (cloneAttr.getBackupControlfileName() != null)
        {
          String controlFileName = host.getCommonAttributes().replaceVariables( cloneAttr.getBackupControlfileName());
          File controlFile = new File( controlFileName);
          controlFile.delete();
        }
      }
    }
    File file = new File( templateFile);
    file.delete();
  }

  /**
   * Filter the control file absolute full paths returned by the Storage class and update the filepath
   * values
   * return void
   */
  public void updateControlFiles(Host host, String controlFileDir, int startIndex, boolean bAlternate)
  {
    // Rewrites control file image paths starting at startIndex, stepping by 2 when bAlternate is
    // set and by 1 otherwise. Then control_files is rebuilt from storage while keeping its current
    // include flag. For example, four images with startIndex 0 and alternation touch images 0 and
    // 2.
    StorageAttributes storageAttributes = host.getStorageAtributes();
    String dbUnique = "{DB_UNIQUE_NAME}";

    VbogControlfileAttributes controlAttr = (VbogControlfileAttributes)storageAttributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
                                                                                       StorageAttributes.CONTROL_FILE_NAME);
    VbogControlfileImagesList imageList = controlAttr.images;
    InitParamAttributes initAttr = host.getInitParamAttributes();

    int incr = 1;
    if (bAlternate)
    {
      incr = 2;
    }

    for (int i = startIndex; i < imageList.size(); i+=incr)
    {
      VbogControlfileImage image = (VbogControlfileImage)imageList.elementAt(i);
      // append dbunique_name only if it is not set
      if(!controlFileDir.contains(dbUnique))
      {
        // The separator and DB_UNIQUE_NAME marker are appended once, the first time through; after
        // that the directory already contains the marker, so later images get the same path.
        controlFileDir = controlFileDir + CommonAttributes.FILE_SEPARATOR + "{" + "DB_UNIQUE_NAME" + "}";
      }
      image.filepath = controlFileDir;
      imageList.setElementAt(image, i);
    }
    DBParameter param = initAttr.getDBParameter("control_files");

    param.setValue(storageAttributes.getControlFiles(), param.isInclude());
  }

  /**
   * Set the datafile dorectory destinations and update the file paths for all files.
   * @param host
   * @param datafileDir
   */
  public void updateDatafileDestination( Host host, String datafileDir)
  {
    // Does nothing for a null directory. controlPath keeps the directory as given, because
    // updateControlFiles appends the unique-name marker itself.
    Trace.out("updateDatafiles:datafileDir=" + datafileDir);
    String controlPath = datafileDir ;
    String dbUnique = "{DB_UNIQUE_NAME}";

    if ( datafileDir != null)
    {
      host.getCommonAttributes();
      InitParamAttributes initAttr = host.getInitParamAttributes();

      if ( !datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR))
      {
        datafileDir += CommonAttributes.FILE_SEPARATOR;
      }

      // Datafiles go into a subfolder named by the DB_UNIQUE_NAME variable in marker form, ending
      // in a separator so base names can be appended. On OPS hosts the spfile and password file
      // are then moved under this same directory.
      datafileDir += CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME") + CommonAttributes.FILE_SEPARATOR;

      // Set up Password file and spfile
      if( host.isOPS() )
        updatePasswordAndSPFiles(datafileDir, host);

      StorageAttributes storageAttributes = host.getStorageAtributes();

      VbogControlfileAttributes controlAttr = (VbogControlfileAttributes)
                                              storageAttributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME);
      VbogControlfileImagesList imageList = controlAttr.images;


      // Filter the control file absolute full paths returned by the Storage class and update the filepath
      // values
      DBParameter paramRecovery = initAttr.getDBParameter("db_recovery_file_dest");
      // With a recovery area, control file images alternate: even indexes go to the data directory
      // and odd indexes to the recovery destination. Without one, every image goes to the data
      // directory.
      if(paramRecovery.isInclude())
      {
        updateControlFiles(host,controlPath,0,true);

        updateControlFiles(host,(paramRecovery.getStringValue()),1,true);
      }
      else
      {
        updateControlFiles(host,controlPath,0,false);
      }

      
      // Throws a NullPointerException when no template is selected. For clone templates every
      // datafile, tempfile and transportable datafile takes the new directory as its path;
      // otherwise file names are rebuilt from their base names.
      if ( this.getCurrentTemplate().isClone() )
      {
        CloneAttributes cloneAttr = host.getCloneAttributes();

        for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
        {
          CloneDatafileAttributes datafile = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);
          datafile.m_filepath = datafileDir;
        }
        for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
        {
          CloneTempfileAttributes tempfile = (CloneTempfileAttributes)cloneAttr.m_tempfiles.elementAt(i);
          tempfile.m_filepath = datafileDir;
        }
        for (int i = 0; i < cloneAttr.m_transportableDatafiles.size(); i++)
        {
          CloneDatafileAttributes datafile = (CloneDatafileAttributes)cloneAttr.m_transportableDatafiles.elementAt(i);
          datafile.m_filepath = datafileDir;
        }
      }
      else
      {
        String[] tablespaceNames = storageAttributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
        for (int i = 0; i < tablespaceNames.length; i++)
        {
          VbogTablespaceAttributes tbsAttr = (VbogTablespaceAttributes)
                                             storageAttributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                                                           tablespaceNames[i]);
          for (int j = 0; j < tbsAttr.datafilesList.size(); j++)
          {
            VbogTablespaceDatafileAttributes dfAttr =
              (VbogTablespaceDatafileAttributes) tbsAttr.datafilesList.elementAt(j);

            File name = new File( dfAttr.name);
            // Only the last path component is kept; for example "/old/data/system01.dbf" becomes
            // the new directory plus "system01.dbf".
            dfAttr.name = datafileDir + name.getName();
          }
        }

        String[] datafileNames = storageAttributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
        for (int j = 0; j < datafileNames.length; j++)
        {
          VbogDatafileAttributes dataAttr = (VbogDatafileAttributes)
                                            storageAttributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile", datafileNames[j]);

          // Storage keys datafiles by name, so each entry is removed under its old name and
          // re-added under the new one. The names array was fetched before the loop, so re-added
          // entries are not visited again.
          storageAttributes.removeAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile", datafileNames[j]);
          File name = new File( dataAttr.name);
          dataAttr.name = datafileDir + name.getName();
          storageAttributes.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile",
                                          dataAttr.name,
                                          dataAttr);
        }
      }

      //set the original redo log group names before they are updated so that it would be
      //useful while generating scripts to check different statuses (active, inactive etc)
      String[] redoLogGrNames = storageAttributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
      // The group names are saved before any member path changes. Each member then gets the new
      // directory as its path while its member name stays the same.
      host.setOriginalRedoLogGrNames(redoLogGrNames);
      for (int redo = 0; redo < redoLogGrNames.length; redo++)
        {
          Trace.out("From template, RedoLogGrName=" + redoLogGrNames[redo]);
          VbogRedoLogGroupImpl redoLogGroup = (VbogRedoLogGroupImpl) host.getVboObjectImpl(
                                                            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                                                            redoLogGrNames[redo]);
          VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes)redoLogGroup.getCurrent();
          VbogRedoLogMemberList members = current.members;
          for( int m=0; m<members.size(); m++ )
          {
            VbogRedoLogMember member = members.memberAtIndex(m);
            member.filepath = datafileDir ;
            Trace.out("new file name " + member.memberName);
            members.setMemberAt(member, m);
          }
        }
      }
    }

   /**
    * Set the password file and spfile locations
    * @param String Data file Path
    * @param host Host
    */
  public void updatePasswordAndSPFiles(String datafileDir, Host host)
  {
    // Set the spfile, if template contains it.
    if( host.getInitParamAttributes().useSPFile() )
    {
      // When the host uses an spfile: in mode 32 a new name, datafileDir + "spfile{SID}.ora", is
      // built after making sure the directory ends in a separator; otherwise the existing spfile's
      // base name is kept and placed under datafileDir.
      if( host.isModeSet(32)) {
        final String sidVar = "{SID}";

        if (!datafileDir.endsWith(CommonAttributes.FILE_SEPARATOR)) {
          datafileDir += CommonAttributes.FILE_SEPARATOR;
        }
        host.getInitParamAttributes().setSPFile(datafileDir + "spfile" + sidVar +
                ".ora");

      } else {
        File spfile = new File( host.getInitParamAttributes().getSPFile());

        host.getInitParamAttributes().setSPFile( datafileDir + spfile.getName());
      }
    }
    
    if( OsUtilsBase.isUnix() )
    {
      // On Unix the password file keeps its base name, is moved under datafileDir, and the path is
      // trimmed. Here datafileDir must already end in a separator, as updateDatafileDestination
      // ensures.
      File pwdFile = new File( host.getCommonAttributes().getPasswordFile());
      String pwdfile = datafileDir + pwdFile.getName();
      Trace.out("pwdfile: = " + pwdfile);
      host.getCommonAttributes().setPasswordFile(pwdfile.trim());
    }
  }

  /**
   * To get the data file name inside clone template
   * @return dataFileName
   */
  public String getJarFileName()
  {
    // Null until a clone template has been parsed; loadCurrentTemplate resets it before each
    // reload.
    return m_dataFileName;
  }
  
  /**
   * Check if the current selected template is one among the templates
   * displayed by Install (as xml files)
   */
public boolean isInstallTemplate()
  {
    // Throws a NullPointerException without a selection. Returns true when the selected name, with
    // underscores for spaces, matches a non-blank value in the template properties file.
    Trace.out("Selected Template by user:=" + getCurrentTemplate().getName());
    String templateMsgID = findTemplateMapping(this.getCurrentTemplate().getName().replace(' ', '_'));
    Trace.out("The Message Id to be searched:=" + templateMsgID);
    if (templateMsgID != null && !templateMsgID.trim().equals(""))
    { 
      return true;
    }
    else
    {
      return false;
    }
  }
  
  /**
   * Clear the loaded template index.
   */
  public void clearLoadedTemplate()
  {
    // Forces the next loadCurrentTemplate call to re-parse, even when the selection has not
    // changed.
    m_loadedTemplate = -1;
  }

  /**
   * Orders templates by their display names.
   */
  public int compare( Object item1, Object item2)
  {
    // Used by fillTemplateList's sort. Display names are compared with String.compareTo, so the
    // order is case-sensitive, and non-Template arguments fail the cast.
    Template param1 = (Template)item1;
    Template param2 = (Template)item2;
    return param1.getDisplayName().compareTo(param2.getDisplayName());
  }
  
  /*
   * Returns true if DB_RECOVER_FILE_DEST size set by dbca
   */
  public boolean isDynamicFRA()
  {
	  // True after getParsedAttributes has filled in a default recovery area size.
	  return m_dynamicFRA;
  }
  
  /**
   * To test the method
   */
  public static void main(String[] args)
  {
    // Uses args[0], so at least one argument is needed. It only builds a SilentHost and fetches
    // its common and clone attributes, without creating a TemplateManager.
    CommandLineArguments cmdArgs = new CommandLineArguments( args);
    Host host = new SilentHost( args[ 0], cmdArgs);
    host.getCommonAttributes();

    host.getCloneAttributes();
  }
}
