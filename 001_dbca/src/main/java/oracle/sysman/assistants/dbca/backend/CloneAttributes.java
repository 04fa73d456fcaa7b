/*
 * Holds everything needed to create a database by cloning from an archive: lists of datafile,
 * tempfile and transportable datafile entries, control-file limits, source instance credentials
 * and the archive location. validate runs the checks selected by bit flags and shows all their
 * messages together through the handler. The lookup methods scan the vectors one by one and group
 * entries by tablespace name, and the set methods replace matching entries in place.
 * updateCloneAttributes rewrites paths and fills in missing file names in all three file lists.
 * Downloaded archives are recorded so that removeDownloadedJars can delete them afterwards.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/*
 * A class to contain attributes needed to create a database by cloning using either a computed 
 * template or an user provided JAR file
 * JarFileName - name of the JAR file
 * JarFileLocation - location of the archive file to be used to clone
 * m_sourceDB_SID - sid of the database instance being used to clone. 
 */
public class CloneAttributes
{
  static final String EOL = "\n";
  /**
   * Elements are cast to CloneDatafileAttributes by every method that reads this list.
   */
  public Vector         m_datafiles; // of CloneDatafileAttributes
  public Vector         m_controlfiles;
  /**
   * Elements are cast to CloneTempfileAttributes by every method that reads this list.
   */
  public Vector         m_tempfiles; // of CloneTempfileAttributes
  public Vector         m_transportableDatafiles; // for transportable datafiles
  public Vector         m_redoLogGrps;
  public short          m_maxdatafiles;
  public short          m_maxinstances;
  public short          m_maxloghistory;
  public short          m_maxlogfiles;
  public short          m_maxlogmembers;
  public String         m_jarFileName        = "";
  /**
   * The constructor replaces this null with an empty list, so addDownloadedJar can be called on
   * any constructed instance.
   */
  public Vector         m_downloadedJarFiles = null;  // a vector containing downloaded jar file names
  public boolean        m_bReplace;

  public String m_sourceDB_SID;  // the sid of the source database instance.
  public String m_sysUserName;
  public String m_sysPassword; 
  public String m_jarFileLocation; 
  public String m_sourceDBName; // source database name
  
  /**
   * Bit flags for validate, combined with OR: VALIDATE_ALL is 0x07 and VALIDATE_ALL_DBA_USER is
   * 0x05, which leaves out the user name and password check.
   */
  public static int VALIDATE_SID = 0x01;
  public static int VALIDATE_USER_NAME_PASSWORD = 0x02; 
  public static int VALIDATE_DATAFILE_LOC = 0x04;
  public static int VALIDATE_ALL = (VALIDATE_SID|VALIDATE_USER_NAME_PASSWORD|VALIDATE_DATAFILE_LOC);
  public static int VALIDATE_ALL_DBA_USER = (VALIDATE_SID|VALIDATE_DATAFILE_LOC);
  
  public boolean m_bInstall;
  
  /** 
   * Class constructor
   */
  public CloneAttributes()
  {
    m_datafiles = new Vector();
    m_controlfiles = new Vector();
    m_tempfiles = new Vector();
    m_redoLogGrps = new Vector();
    m_transportableDatafiles = new Vector();
    m_downloadedJarFiles = new Vector(2);
    m_maxdatafiles  = 100;
    m_maxinstances  = 8;
    m_maxloghistory = 1;
    m_maxlogfiles   = 16;
    m_maxlogmembers = (short) 3;
    // The default is the templates folder under an ORACLE_HOME placeholder and ends with a
    // separator, so getBackupControlfileName can append m_jarFileName directly.
    m_jarFileLocation = "{ORACLE_HOME}"+CommonAttributes.FILE_SEPARATOR+TemplateManager.TEMPLATES_FOLDER+CommonAttributes.FILE_SEPARATOR;
  }
  
  public static String getJarFileName(String templateName)
  {
    // Every space becomes an underscore, for example "General Purpose" becomes
    // "General_Purpose.dfb".
    return templateName.replace(' ', '_') + ".dfb";
  }

  public boolean validate(MessageHandler erroHandler)
  {
    // Runs all three checks.
    return validate(VALIDATE_ALL,erroHandler);
  }
  /**
   * Each selected check appends its message and a newline, and a passing check appends an empty
   * string. If every check passes, the buffer holds only newlines, trim empties it and the method
   * returns true. For example, VALIDATE_ALL_DBA_USER with an empty SID shows the SID_EMPTY text
   * and returns false.
   */
  public boolean validate(int items,MessageHandler erroHandler)
  {
    StringBuffer msg=new StringBuffer();
    if(checkItemIncluded(items,VALIDATE_SID))
      {
        msg.append(validateSID()+EOL);
      }
    if(checkItemIncluded(items,VALIDATE_USER_NAME_PASSWORD))
    msg.append(validateCrediantials(erroHandler)+EOL);
    if(checkItemIncluded(items,VALIDATE_DATAFILE_LOC))
        msg.append(validateDatafileLoc()+EOL);    
    if(msg.toString().trim().length()!=0)
      {
        erroHandler.showMessage(msg.toString());
        return false;
      }
    return true;
  }
  
  private boolean checkItemIncluded(int allItems,int item)
  {
    // The AND is nonzero only when the flag's bit is set, and all flags are small positive values,
    // so the test against zero works.
    return (allItems&item)>0 ; // item included to perform the validation
  }
  /**
   * The user name is checked first, so at most one of the two messages is returned.
   */
  private String validateCrediantials(MessageHandler erroHandler)
  {
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    if(m_sysUserName == null || m_sysUserName.trim().equals(""))
      {
        return rbundle.getString("USER_NAME_EMPTY");
      }
    if(m_sysPassword == null || m_sysPassword.trim().equals(""))
      {
        return rbundle.getString("PASSWORD_EMPTY");
      }
    return "";
  }
  
  private String validateDatafileLoc()
  {
    if (m_jarFileLocation == null || m_jarFileLocation.trim().equals(""))
      {
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
        return rbundle.getString("CLONE_JAR_LOCATION_EMPTY");
      }
    return "";
  }

  /**
   * An empty SID is an error on every platform, but a non-empty SID is only looked up on Windows.
   * A failure to read the instance entries counts as a pass.
   */
  private String validateSID()
  {
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
    if(m_sourceDB_SID == null ||  m_sourceDB_SID.trim().equals("") )
      {           
        return rbundle.getString("SID_EMPTY");
      }
    else
      {
        try
          {
            if(!OsUtilsBase.isWindows()) return "";
            
            // The lookup uses the ORACLE_HOME system property, not an environment variable.
            InstanceEntryManipulator insanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(System.getProperty("ORACLE_HOME"));
            if(insanceEntryObj.isSIDPresent(m_sourceDB_SID))
              {
                return "";
              }
            else
              {
                Object [] values = new Object[1];
                values[0]= m_sourceDB_SID;
                // The message is formatted with the SID as its only argument.
                return  MessageFormat.format(rbundle.getString("SID_DOES_NOT_EXIST"),values);
              }
	  }
        catch (InstanceAccessException e)
          {
            return "";
          }
      }
  }
  
  /**
   * Returns true only when the URL constructor accepts the string. A plain path with no protocol,
   * such as "/tmp/x.dfb", makes the constructor throw, so the method returns false.
   */
  public static boolean isURL(String file)
  {
    try
      {
        URL url = new URL(file);
      }
    catch (MalformedURLException ex)
      {
        return false;
      }
    return true;
  }
  
  /**
   * Opens a connection and asks for the content length. A length of -1 (unknown) counts as
   * missing, and any exception, such as a malformed URL or an I/O failure, also gives false.
   */
  public static boolean doesURLResouceExist(String resource)
  {
    try
      {
        URL url = new URL(resource);
        URLConnection conn = url.openConnection();
        if (conn.getContentLength() == -1)
          return false;
        return true;
      }
    catch (Exception ex)
      {
        return false;
      }
  }
  
  public void addDownloadedJar(String jarFile)
  {
    m_downloadedJarFiles.addElement(jarFile);
  }
  
  /**
   * Deletes each listed file that still exists and ignores the result of delete. It then clears
   * the list, so a second call does nothing.
   */
  public void removeDownloadedJars()
  {
    if (m_downloadedJarFiles == null)
      return;
    for (int i=0; i<m_downloadedJarFiles.size(); i++)
      {
        File file = new File((String) m_downloadedJarFiles.elementAt(i));
        if (file.exists())
          file.delete();
      }
    m_downloadedJarFiles.clear();
  }
    
  /**
   * get the tablespace names
   * @return String[]
   */
  public String[] getTablespaceNames()
  {
    Vector tbsVec = new Vector(m_datafiles.size());
    for (int i=0; i<m_datafiles.size(); i++) {
      CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_datafiles.elementAt(i);
      
      if (!tbsVec.contains(dfAttr.m_tblSpace))
        tbsVec.addElement(dfAttr.m_tblSpace);
    }
    Trace.out("TBS names=" + tbsVec.toString());
    String[] tbsNames = new String[tbsVec.size()];
    tbsVec.copyInto(tbsNames);
    return tbsNames;
  }
  
  /**
   * get the datafile attributes for the specified tablespace
   * @return CloneDatafileAttributes[]
   */
  public CloneDatafileAttributes[] getDatafileAttributes(String tbsName)
  {
    Vector dfAttrVec = new Vector(m_datafiles.size());
    for (int i=0; i<m_datafiles.size(); i++) {
      CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_datafiles.elementAt(i);
      if (tbsName.equalsIgnoreCase(dfAttr.m_tblSpace))
        dfAttrVec.addElement(dfAttr);
    }
    CloneDatafileAttributes[] attrs= new CloneDatafileAttributes[dfAttrVec.size()];
    dfAttrVec.copyInto(attrs);
    return attrs; 
  }
  /**
   * get the datafile attributes for the given ID
   * @return CloneDatafileAttributes
   */
  public CloneDatafileAttributes getDatafileAttributesById(String id)
  {
    for (int i=0; i<m_datafiles.size(); i++) {
      CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_datafiles.elementAt(i);
      if (id.equalsIgnoreCase(dfAttr.m_ID)) {
        return dfAttr;
      }
    }
    return null;
  }
  
  /**
   * Replaces every entry whose tablespace and ID both match exactly, with case counting. If none
   * match, the list is left unchanged and nothing is added.
   */
  public void setDatafileAttributes(CloneDatafileAttributes dfAttr)
  {
    for (int i=0; i<m_datafiles.size(); i++) {
      CloneDatafileAttributes attr = (CloneDatafileAttributes) m_datafiles.elementAt(i);
      if (attr.m_tblSpace.equals(dfAttr.m_tblSpace) && attr.m_ID.equals(dfAttr.m_ID))
        m_datafiles.setElementAt(dfAttr, i);
    }
  }

  /**
   * Same distinct-name rule as getTablespaceNames, applied to the tempfile list.
   */
  public String[] getTempTablespaceNames()
  {
    Vector tbsVec = new Vector(m_tempfiles.size());
    for (int i=0; i<m_tempfiles.size(); i++) {
      CloneTempfileAttributes tfAttr = (CloneTempfileAttributes) m_tempfiles.elementAt(i);
      if (!tbsVec.contains(tfAttr.m_tblSpace))
        tbsVec.addElement(tfAttr.m_tblSpace);
    }
    Trace.out("TBS names=" + tbsVec.toString());
    String[] tbsNames = new String[tbsVec.size()];
    tbsVec.copyInto(tbsNames);
    return tbsNames;
  }
  
  /**
   * Same as getDatafileAttributes but over tempfiles, so the result may be an empty array.
   */
  public CloneTempfileAttributes[] getTempfileAttributes(String tbsName)
  {
    Vector tfAttrVec = new Vector(m_tempfiles.size());
    for (int i=0; i<m_tempfiles.size(); i++) {
      CloneTempfileAttributes tfAttr = (CloneTempfileAttributes) m_tempfiles.elementAt(i);
      if (tbsName.equalsIgnoreCase(tfAttr.m_tblSpace))
        tfAttrVec.addElement(tfAttr);
    }
    CloneTempfileAttributes[] attrs= new CloneTempfileAttributes[tfAttrVec.size()];
    tfAttrVec.copyInto(attrs);
    return attrs; 
  }
  
  /**
   * Replacement works as in setDatafileAttributes: exact tablespace and ID match, with no
   * insertion.
   */
  public void setTempfileAttributes(CloneTempfileAttributes tfAttr)
  {
    for (int i=0; i<m_tempfiles.size(); i++) {
      CloneTempfileAttributes attr = (CloneTempfileAttributes) m_tempfiles.elementAt(i);
      if (attr.m_tblSpace.equals(tfAttr.m_tblSpace) && attr.m_ID.equals(tfAttr.m_ID))
        m_tempfiles.setElementAt(tfAttr, i);
    }
  }
  
  /**
   * Same distinct-name rule as getTablespaceNames, applied to the transportable datafile list.
   */
  public String[] getTransportableTablespaceNames()
  {
    Vector tbsVec = new Vector(m_transportableDatafiles.size());
    for (int i=0; i<m_transportableDatafiles.size(); i++) {
      CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_transportableDatafiles.elementAt(i);
      
      if (!tbsVec.contains(dfAttr.m_tblSpace))
        tbsVec.addElement(dfAttr.m_tblSpace);
    }
    Trace.out("TBS names=" + tbsVec.toString());
    String[] tbsNames = new String[tbsVec.size()];
    tbsVec.copyInto(tbsNames);
    return tbsNames;
  }
  
  public CloneDatafileAttributes[] getTransportableDatafileAttributes(String tbsName)
  {
    Vector dfAttrVec = new Vector(m_transportableDatafiles.size());
    for (int i=0; i<m_transportableDatafiles.size(); i++) {
      CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_transportableDatafiles.elementAt(i);
      if (tbsName.equalsIgnoreCase(dfAttr.m_tblSpace))
        dfAttrVec.addElement(dfAttr);
    }
    CloneDatafileAttributes[] attrs= new CloneDatafileAttributes[dfAttrVec.size()];
    dfAttrVec.copyInto(attrs);
    return attrs; 
  }
  
  /**
   * Replacement works as in setDatafileAttributes, but on the transportable list.
   */
  public void setTransportableDatafileAttributes(CloneDatafileAttributes dfAttr)
  {
    for (int i=0; i<m_transportableDatafiles.size(); i++) {
      CloneDatafileAttributes attr = (CloneDatafileAttributes) m_transportableDatafiles.elementAt(i);
      if (attr.m_tblSpace.equals(dfAttr.m_tblSpace) && attr.m_ID.equals(dfAttr.m_ID))
        m_transportableDatafiles.setElementAt(dfAttr, i);
    }
  }
  
  /**
   * get tablespace name for a particular datafile
   */
  public String getTablespaceName(String datafile)
  {
    for (int i=0; i<m_datafiles.size(); i++) {
      CloneDatafileAttributes attr = (CloneDatafileAttributes) m_datafiles.elementAt(i);
      if (attr.getName().equals(datafile))
        return attr.m_tblSpace;
    }
    for (int i=0; i<m_tempfiles.size(); i++) {
      CloneTempfileAttributes attr = (CloneTempfileAttributes) m_tempfiles.elementAt(i);
      if (attr.getName().equals(datafile))
        return attr.m_tblSpace;
    }
    return null;
  }
  
  /**
   * Overwrites the path of every datafile, tempfile and transportable datafile with the same base
   * path. An empty name is rebuilt from the tablespace and the file's position in its own list,
   * not within its tablespace.
   */
  public void updateCloneAttributes(int storageType, String filepath){
    for (int i=0; i<m_datafiles.size(); i++) {
      CloneDatafileAttributes datafile = (CloneDatafileAttributes) m_datafiles.elementAt(i);
      datafile.m_filepath=filepath;
      // storage type 1 places files under a DB_UNIQUE_NAME sub-directory
      if(storageType==1){
	datafile.m_filepath += "/"+CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME")+"/";
      }
      if(datafile.m_name==null || datafile.m_name.trim().length()==0){
	// Index 2 in tablespace USERS gives "USERS03.dbf", and index 9 gives "USERS010.dbf", because
	// the "0" is always inserted.
	datafile.m_name = datafile.m_tblSpace+"0"+(i+1)+".dbf";
      }
    }
    for (int i=0; i<m_tempfiles.size(); i++) {
      CloneTempfileAttributes tempfile = (CloneTempfileAttributes)m_tempfiles.elementAt(i);
      tempfile.m_filepath=filepath;
      if(storageType==1){
	tempfile.m_filepath += "/"+CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME")+"/";
      }
      if(tempfile.m_name==null || tempfile.m_name.trim().length()==0){
	tempfile.m_name = tempfile.m_tblSpace+"0"+(i+1)+".dbf";
      }      
    }
    Trace.out("See for any transportable datafiles");
    for(int i=0; i<m_transportableDatafiles.size(); i++){
      Trace.out("***there are some transp datafiles.");
      CloneDatafileAttributes datafile = (CloneDatafileAttributes) m_transportableDatafiles.elementAt(i);
      datafile.m_filepath=filepath;
      if(storageType==1){
	datafile.m_filepath += "/"+CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME")+"/";
      }
      if(datafile.m_name==null || datafile.m_name.trim().length()==0){
	datafile.m_name = datafile.m_tblSpace+"0"+(i+1)+".dbf";
      }      
      Trace.out("transprotable df:="+datafile.m_filepath+datafile.m_name);
    }
  }
  
  /**
   * The name is returned unchanged when the block size equals the host's default. Otherwise
   * "_<size in KB>k" is inserted before the last extension, so "Seed.dfb" with 16384 becomes
   * "Seed_16k.dfb". The filename must contain a dot, otherwise substring throws.
   */
  public static String getCompressedFileName(String filename, int bSize, Host host)
  {
    if (bSize == host.getInitParamAttributes().getDefaultBlockSize())
      return filename;
    String compressFileName = filename.substring(0, filename.lastIndexOf("."));
    compressFileName = compressFileName + "_" + 
      bSize / 1024 + "k" + filename.substring(filename.lastIndexOf("."));
    return compressFileName;
  }

  /**
   * Cuts everything from the last dot of the combined location and name, unless that dot is the
   * first character, then appends ".ctl". For example, "{ORACLE_HOME}/templates/" + "Seed.dfb"
   * gives "{ORACLE_HOME}/templates/Seed.ctl".
   */
  public String getBackupControlfileName() {
    String ctlName = m_jarFileLocation + m_jarFileName;
    int idx = ctlName.lastIndexOf(".");
    if (idx > 0)
      ctlName = ctlName.substring(0, idx);
    ctlName += ".ctl";
    return ctlName;
  }

    /**
     * Prints whether each of two fixed URLs is reported as existing by doesURLResouceExist.
     */
    public static void main(String[] args)
    {
       System.out.println("Exsist = http://templates-host.example/templates/Basic_DSS_DatabaseNT.dfj = " + CloneAttributes.doesURLResouceExist("http://templates-host.example/templates/Basic_DSS_DatabaseNT.dfj"));
       System.out.println("Exsist = http://templates-host.example/templates/Basic_DSS_Database.dfj = " + CloneAttributes.doesURLResouceExist("http://templates-host.example/templates/Basic_DSS_Database.dfj"));
    }
}
