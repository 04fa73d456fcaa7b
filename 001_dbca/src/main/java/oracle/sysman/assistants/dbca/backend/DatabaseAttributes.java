/*
 * Reads the layout and settings of a running database over one auto-commit SQL session and records
 * them in the attribute objects held by a Host, so they can be written out as a template. A caller
 * first opens the session with the no-argument getConnection, which uses the host's credential
 * user, password and service and the role given to setRole. The caller then runs the
 * get*Attributes methods, and finally calls releaseSession, which copies the storage attributes
 * back to the host and closes the session. Tablespaces, datafiles, control files, rollback
 * segments and redo log groups are each looked up by name through the server object factory,
 * unwrapped from their tie wrapper and stored in one StorageAttributes. When the host enables OFA
 * in templates, file paths read from the database are replaced by variable-based folders from
 * CommonAttributes. bounceParameter and updateSPFileInfo reuse the same session field, for
 * per-instance work and for detecting a server parameter file.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.util.Locale;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogDatafileImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog._tie_VbogControlfile;
import oracle.sysman.vbo.vbog._tie_VbogDatafile;
import oracle.sysman.vbo.vbog._tie_VbogRedoLogGroup;
import oracle.sysman.vbo.vbog._tie_VbogRollbackSegment;
import oracle.sysman.vbo.vbog._tie_VbogTablespace;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxTargetCredentials;

public class DatabaseAttributes
{
		/**
	   * oracle.sysman.vbo.vbog.VbogTablespace
	   */
	  private static final String TABLESPACE_CLASS = "oracle.sysman.vbo.vbog.VbogTablespace";

	  /**
	   * oracle.sysman.vbo.vbog.VbogDatafile
	   */
	  private static final String DATAFILE_CLASS = "oracle.sysman.vbo.vbog.VbogDatafile";

	  /**
	   * oracle.sysman.vbo.vbog.VbogRollbackSegment
	   */
	  private static final String ROLLBACKSEGMENT_CLASS = "oracle.sysman.vbo.vbog.VbogRollbackSegment";

	  /**
	   * oracle.sysman.vbo.vbog.VbogRedoLogGroup
	   */
	  private static final String REDOLOGGROUP_CLASS = "oracle.sysman.vbo.vbog.VbogRedoLogGroup";

	  /**
	   * oracle.sysman.vbo.vbog.VbogControlfile
	   */
	  private static final String CONTROLFILE_CLASS = "oracle.sysman.vbo.vbog.VbogControlfile";

	  /**
	   * The SQL engine.
	   */
	  protected static VdbSessionFactory m_sqlEngine;

	  /**
	   * Session used by every query method. It stays null until the no-argument getConnection
	   * succeeds, so calling any get*Attributes method first fails with a NullPointerException.
	   * Each getConnection call replaces it.
	   */
	  protected VdbAutoCommitSession m_session = null;
	  /**
	   * Role sent with the credentials by the no-argument getConnection. It stays empty until
	   * setRole is called.
	   */
	  private   String  m_role = "";

	  /**
	   * Looks up existing server objects by class name and key for each attribute reader, and
	   * supplies the SQL engine in the constructor.
	   */
	  private ServerObjectFactory m_vboServer;
	  protected Host m_host;
      /**
       * Collects the storage objects read from the database. It is handed back to the host only by
       * releaseSession.
       */
      private StorageAttributes m_storageAttributes;
			/**
		   * Creates the reader for the given server object factory and host.
		   * 
		 * @param vboServer factory providing the SQL engine and server objects
		 * @param host host holding the attributes to fill
		   */
  	public DatabaseAttributes(ServerObjectFactory vboServer, Host host)
	  {
	  	m_vboServer = vboServer;
	  	// m_sqlEngine is static, so constructing another instance with a different factory
	  	// replaces the engine for every instance of this class, including ones already built.
	  	m_sqlEngine = m_vboServer.getSqlEngine();
	  	m_host = host;  
        // Reads are made into the host's existing storage attributes object rather than into a
        // fresh one.
        m_storageAttributes = host.getStorageAtributes();
	  }

	  /**
	   * Takes effect only if called before the no-argument getConnection, because the role is read
	   * only when the credentials are built there.
	   */
	  public void setRole(String role)
	  {
	  	m_role = role;
	  }


    /**
     * Returns the storage attributes.
     * 
     * @return StorageAttributes
     */
    public StorageAttributes getStorageAttributes()
    {
    	return m_storageAttributes;
    }

	  /**
	   * Cleans up the session
	   */
	  public void releaseSession()
	  {
	  	// Update the host with the storage attributes in the step
	  	m_host.setStorageAtributes(m_storageAttributes);
	    // The host is updated before the close, so the storage attributes reach the host even if
	    // closing fails. Close errors are shown through the host's message handler instead of
	    // being thrown, and m_session keeps its reference afterwards.
	    try
	    { 
	      // Close the sql session
	      if (m_session != null) m_session.close(); 
	    } 
	    catch (VdbLostConnectionException e)
	    {
	      // Display the error message in the given connection dialog
	      m_host.getMessageHandler().showMessage(e.reason);
	    }
	    catch (VdbSQLException e)
	    {
	      // Display the error message in the given connection dialog
	      m_host.getMessageHandler().showMessage(e.reason);
	    }
	  }
	  
	  /**
	   * Opens a separate session from the given credentials and the default locale. It is not
	   * stored in m_session, so releaseSession never closes it and the caller has to.
	   */
	  public VdbAutoCommitSession getConnection(String userName, String password, String role, String service) throws VdbLostConnectionException, VdbSQLException
	  {
		  VxxTargetCredentials credentials = new VxxTargetCredentials(userName, password, service, role, Locale.getDefault().toString());
		  return m_sqlEngine.getAutoCommitSession(credentials);
	  }
	
	  /**
	   * Method to connect to the database
	   * @return boolean depending on success or failure
	   */
	  public boolean getConnection() 
	     throws VdbLostConnectionException,
							VdbSQLException
	  {
	    // Get the connection
	    VxxTargetCredentials cred = new VxxTargetCredentials(
	    			m_host.getCredUser(), 
						m_host.getCredPw(), 
						m_host.getCredService (), 
						m_role, 
						Locale.getDefault().toString());
	    // Replaces any earlier session without closing it. The method returns false only when the
	    // engine hands back null instead of throwing.
	    m_session = m_sqlEngine.getAutoCommitSession(cred);
	    if (m_session !=null)
	    	return true;
	    else
	    	return false;
	  }
	
	
		/**
		 * For every option known to the host's step manager, runs that option's detection query
		 * and records whether it is installed. For installed options it then records the
		 * tablespace that holds their dictionary objects in m_storageAttributes.
		 */
		public void getDBOptionAttributes() throws VdbLostConnectionException, VdbSQLException 
		{
			DatabaseOption[] dbOptions= m_host.getStepManager().getAllOptions();
			DBOptionAttributes attr = m_host.getDBOptionAttributes();
		
			String   sqlQuery;
			String[][] result;
			for (int i = 0; i < dbOptions.length; i++) 
			{
			  // A comparison result of zero or more means the database is at least 8.1.5, which
			  // selects the newer detection query. Older databases use generateDetectOption0.
			  if((m_session.compareDatabaseProductVersionTo("8.1.5")) >= 0 )
			  {
			  	sqlQuery = dbOptions[i].generateDetectOption();
			  }
			  else
			  {
			  	sqlQuery = dbOptions[i].generateDetectOption0();
			  }
			  
				boolean selected;
				// A null query means the option cannot be detected, and its selection in attr is
				// left as it was before this call.
				if (sqlQuery != null)
				{
					try
					{
						result = m_session.executeQuery(sqlQuery);
						selected = false;
						if ( result != null &&
							 result.length > 0 &&
							 result[0].length > 0 ) 
						{
							// The first cell of the first row decides. "0" means not installed and
							// any other value means installed. For example, [["1"]] selects the
							// option, while an empty result or [["0"]] clears it.
							if (!result[0][0].equals("0"))
								selected = true;
						}			
						attr.setOptionSelected(selected, dbOptions[i].getID());
					}
					catch (VdbSQLException e) 
					{
						// A failing detection query counts as not installed, so it does not stop
						// the remaining options from being checked.
						attr.setOptionSelected(false, dbOptions[i].getID());
					}
				}
				
				// Get dictionary tablespace name for the selected options
				if (attr.isOptionSelected(dbOptions[i].getID()))
				{
					// This also runs for options whose detection query was null but which were
					// already selected. Errors in this lookup are ignored, so a missing tablespace
					// name never changes the option's selection.
					sqlQuery = dbOptions[i].getTablespaceNameSQLQuery();
					if (sqlQuery != null)
					{
						try
						{
							result = m_session.executeQuery(sqlQuery);
							if ( result != null &&
									 result.length > 0 &&
									 result[0].length > 0 ) 
							{
								// Only the first cell of the first row is taken as the tablespace
								// name.
								m_storageAttributes.setOptionTablespace(dbOptions[i].getID(), result[0][0]);
							}
						}
						catch (VdbSQLException e) 
						{
							// Do nothing
						}
					}
				}

			}
		}
	  
 		/**
 		 * Reads the non-default initialization parameters into the host's InitParamAttributes and
 		 * adjusts them for cluster databases and OFA templates. It then records the database and
 		 * national character sets and the archive log mode.
 		 */
 		public void getInitParamAttributes() throws VdbLostConnectionException, VdbSQLException
		{
  		String sqlQuery;
			String[][] result;
			
			boolean     bOFAEnabled = m_host.isOFAInTemplateEnabed();
			
			// The cluster query keeps db_name, db_domain and db_unique_name, which the
			// single-instance query also leaves out. Both queries skip the listener, include-file,
			// spfile, control file, instance, service, event and interconnect settings. substr
			// caps names and values at 512 characters.
			if (m_host.isOPS())
			{
				sqlQuery = "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter WHERE " +
					   			 "isdefault='FALSE' AND " +
					   			// Don't auto populate local_listener into template.
					   			 "name!='local_listener' AND " +
					   			 "name!='ifile' AND " +
					   			 "name!='spfile' AND " +
					   			 "name!='control_files' AND " +
                   "name!='instance_name' AND " +
                   "name!='service_names' AND " +                   
                   "name!='event' AND " +
                   "name!='cluster_interconnects' " +
					   			 "ORDER BY name";
			}
  			else
  			{
  				sqlQuery = "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter WHERE " +
				   			 "isdefault='FALSE' AND " +
				   			// Don't auto populate local_listener into template.
    					 "name!='local_listener' AND " +				   			 
				   			 "name!='ifile' AND " +
				   			 "name!='spfile' AND " +
				   			 "name!='control_files' AND " +
                 "name!='db_name' AND " +
                 "name!='instance_name' AND " +
                 "name!='service_names' AND " + 
                 "name!='db_domain' AND " +
                 "name!='db_unique_name' AND " +                 
                 "name!='event' AND " +
                 "name!='cluster_interconnects' " +
				   			 "ORDER BY name";
  			}
			result = m_session.executeQuery(sqlQuery);

      InitParamAttributes initAtributes = m_host.getInitParamAttributes();
      
      // Initially set local_listener entry to false.
      initAtributes.setLocalListenerEntry(false);
      CommonAttributes commAttr = m_host.getCommonAttributes();
      DBParameter param = null;
			if ( result != null &&
    				 result.length > 0 &&
    				 result[0].length > 0 ) 

			{
        for (int i = 0; i < result.length; i++)
				{
          // Names that InitParamAttributes does not know return null and are skipped, so only
          // known parameters receive values.
          param = initAtributes.getDBParameter(result[i][0]);
          if (param != null)
          {
            if (m_host.isOPS())
            {
              // In a cluster these values differ per instance, so the shared entry is kept out of
              // the template. The per-instance values are loaded further below.
              if (      
                  param.getName().equalsIgnoreCase("thread") || 
                  param.getName().equalsIgnoreCase("instance_name") || 
                  param.getName().equalsIgnoreCase("instance_number") || 
                  // Don't auto populate local_listener into template.
                  param.getName().equalsIgnoreCase("local_listener") ||
                  // undo_tablespace in a cluster db should not persist into template.
                  param.getName().equalsIgnoreCase("undo_tablespace") ||
                  param.getName().equalsIgnoreCase("rollback_segments")) 
              {
                param.setInclude(false);
              }
            }
            // The value is parsed even when the parameter was just excluded, so it is still held
            // on the object.
            param.parseNsetValue(result[i][1]);
            // With OFA, the dump and audit destinations read from the database are replaced by the
            // variable-based folders from CommonAttributes, and the actual paths are discarded.
            if (bOFAEnabled)
            {
              if (param.getName().equalsIgnoreCase("user_dump_dest")) 
              {
                param.setValue(m_host.getCommonAttributes().getUDumpFolderInVars());
              }
              else if (param.getName().equalsIgnoreCase("background_dump_dest")) 
              {
                param.setValue(m_host.getCommonAttributes().getBDumpFolderInVars());
              }
              else if (param.getName().equalsIgnoreCase("core_dump_dest")) 
              {
                param.setValue(m_host.getCommonAttributes().getCDumpFolderInVars());
              }
              else if (param.getName().equalsIgnoreCase("audit_file_dest")) 
              {
                param.setValue(m_host.getCommonAttributes().getADumpFolderInVars());
              }
            }            
          }
     		}//for
} //if(result != null)

      if (m_host.isOPS())
      {
        // With a server parameter file, the instance-specific entries are those whose sid is not
        // '*'. Without one, the per-instance values of the six parameters excluded above are read
        // from gv$parameter joined to gv$instance on inst_id. Both queries return rows of
        // instance, name and value.
        if (initAtributes.useSPFile())                      
        {
              Trace.out("sqlQuery=" + "SELECT unique substr(sid, 0, 512),  " +
                                      "substr(name, 0, 512) name, " +
                                      "substr(value, 0, 512) " +
                                      "FROM v$spparameter " + 
                                      "WHERE sid!='*' " + 
                                      "ORDER BY name");
          result = m_session.executeQuery("SELECT unique substr(sid, 0, 512),  " + 
                                          "substr(name, 0, 512) name, " + 
                                          "substr(value, 0, 512) " + 
                                          "FROM v$spparameter " +
                                          "WHERE sid!='*' " + 
                                          "ORDER BY name");
        }
        else 
        {
                Trace.out("sqlQuery=" + "SELECT substr(instance_name, 0, 512), " + 
                                        "substr(name, 0, 512), " + 
                                        "substr(value, 0, 512) " + 
                                        "FROM gv$parameter, gv$instance " + 
                                        "WHERE name in" + 
                                        "('thread','instance_name','instance_number', " +
                                        "'rollback_segments','local_listener','undo_tablespace') " + 
                                        "AND isdefault='FALSE' and " +
                                        "gv$instance.inst_id = gv$parameter.inst_id " + 
                                        "ORDER BY name");
          result = m_session.executeQuery("SELECT substr(instance_name, 0, 512), " + 
                                          "substr(name, 0, 512), " +
                                          "substr(value, 0, 512) " + 
                                          "FROM gv$parameter, gv$instance " + 
                                          "WHERE name in" + 
                                          "('thread','instance_name','instance_number', " +
                                          "'rollback_segments','local_listener','undo_tablespace') " + 
                                          "AND isdefault='FALSE' and " +
                                          "gv$instance.inst_id = gv$parameter.inst_id " +
                                          "ORDER BY name");
        }
        if ( result != null &&
            result.length > 0 &&
            result[0].length > 0 ) 
        {
          for (int i = 0; i < result.length; i++)
          {
            // Looks up the entry for this instance and name, and creates it through
            // addOPSParameter when it is missing. cluster_interconnects rows are skipped here but
            // still traced.
            param = initAtributes.getDBParameter(result[i][0], result[i][1]);
            if (!result[i][1].equalsIgnoreCase("cluster_interconnects")) 
            {
              if (param != null)
                param.setValue(result[i][2]);
              else
                initAtributes.addOPSParameter(result[i][0], result[i][1], result[i][2] );
            }
            Trace.out("----setting the value of " + result[i][0]+"." + result[i][1] +" to " + result[i][2]);
          }
        }
      }

      
      // Let's make sure that dispatchers are updated with new file format.
      if (initAtributes.isMTSForXDBConfigured())
      {
        // When MTS for XDB is configured, the dispatchers value is rewritten into the variable
        // form that CommonAttributes builds from the current value.
        param = initAtributes.getDBParameter("dispatchers");
        String varDisp = commAttr.getXDBDispatcherInVars(param.getStringValue());
        param.setValue(varDisp);        
      }      

      // db_block_buffers needs to be changed to db_cache_size.
      param = initAtributes.getDBParameter("db_block_buffers");
			// When db_block_buffers is included, it is dropped and the buffer cache size in MB
			// from InitParamAttributes is written to db_cache_size instead, so the template
			// carries db_cache_size rather than db_block_buffers.
			if (param.isInclude())
			{
				int buffCache = initAtributes.getBufferCacheInMB();
				
				param.setInclude(false);
				
				// In Mb
				param = initAtributes.getDBParameter("db_cache_size");
				param.setUnit((short)4);
				param.setValue(buffCache);
				param.setInclude(true);
			}

      if (bOFAEnabled)
      {
        // Each archive destination keeps only the last component of its location, placed under the
        // datafile folder variable. For example, if the extracted location is /u01/arch, the value
        // becomes 'LOCATION=' followed by the folder variable and arch, all wrapped in single
        // quotes.
        for (int i=0; i<initAtributes.m_nTotalArchiveDests; i++)
        {
          param = initAtributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));
          // Initialize only if not NULL.
          if (param != null && param.isInclude())
          {
            String value = InitParamAttributes.getArchDestinationFromParam(param.getStringValue());  
            // A null extraction leaves the destination parameter unchanged.
            if (value != null)
            {
              File dir = new File(value);
              param.setValue("'LOCATION=" + commAttr.getDatafileFolderInVars() + dir.getName() + "'");
            }
          }
        }
        param = initAtributes.getDBParameter("log_archive_dest");
        // This is the same rewrite without the LOCATION= wrapper. Only the last name of the
        // directory is kept, under the datafile folder variable.
        if (param != null && param.isInclude())
        {
          File dir = new File(param.getStringValue());
          param.setValue(commAttr.getDatafileFolderInVars() + dir.getName());
        }        
        param = initAtributes.getDBParameter("log_archive_duplex_dest");
        if (param != null && param.isInclude())
        {
          File dir = new File(param.getStringValue());
          param.setValue(commAttr.getDatafileFolderInVars() + dir.getName());
        }
        param = initAtributes.getDBParameter("db_create_file_dest");
        // The create-file and recovery destinations are replaced outright by the database-area and
        // recovery-area variables, and the path read from the database is not used.
        if (param != null && param.isInclude())
        {
          File dir = new File(param.getStringValue());

          param.setValue(commAttr.getDatabaseAreaInVars());
        }        
        param = initAtributes.getDBParameter("db_recovery_file_dest");
        if (param != null && param.isInclude())
        {
          File dir = new File(param.getStringValue());

          param.setValue(commAttr.getRecoveryAreaInVars());
        }                
      }

      // Retrieve the NLS character set information.
      
      sqlQuery = "SELECT name, value$ from sys.props$";
      // Only the NLS_CHARACTERSET and NLS_NCHAR_CHARACTERSET rows of sys.props$ are used. All
      // other property rows are ignored.
      result = m_session.executeQuery(sqlQuery);
  
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {
        for (int i = 0; i < result.length; i++)
        {
          if (result[i][0].equals("NLS_CHARACTERSET"))
            m_host.getInitParamAttributes().setCharacterSet(result[i][1]);
          else if (result[i][0].equals("NLS_NCHAR_CHARACTERSET"))
            m_host.getInitParamAttributes().setNationalCharacterSet(result[i][1]);          
        }
      }
      
      sqlQuery = "select LOG_MODE from v$database";
      result = m_session.executeQuery(sqlQuery);
      // Archive mode stays false unless some row reads exactly ARCHIVELOG, so NOARCHIVELOG and an
      // empty result both give false.
      boolean bArchMode = false;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {
        for (int i = 0; i < result.length; i++)
        {
          if (result[i][0].equals("ARCHIVELOG"))
            bArchMode = true;
        }
      }
      m_host.getInitParamAttributes().setArchiveMode(bArchMode);
      
		} // method


		// Get all tablespace names and attributes and add them to m_storageAttributes
		public void getTablespaceAttributes() 
		   throws VxxClassNotFoundException,
		   				VxxInstantiationException,
		   				VxxIllegalAccessException,
		   				VdbSQLException,
		   				VdbLostConnectionException,
              VboInitFailureException
		{
  		String sqlQuery;
			String[][] result;
			
			boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
			
			// Tablespaces come back in name order and are added to m_storageAttributes in that
			// order.
			sqlQuery = "SELECT tablespace_name FROM sys.dba_tablespaces ORDER BY 1";
			result = m_session.executeQuery(sqlQuery);

			VboDBObject obj = null;
      VboAttributesObject attr = null;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {      	
      	// OMF mode is read once and copied into every tablespace's attributes.
      	boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
      	Trace.out("bOMFMode="+bOMFMode);
				
				for (int i = 0; i < result.length; i++)
  			{			
					// The -1 argument is passed the same way to every lookup in this class. The
					// returned object is a tie wrapper, and its delegate supplies the current
					// attributes read from the database.
					obj = m_vboServer.getExistingObject(
									TABLESPACE_CLASS,
									m_session,
									result[i][0],
									-1);
					attr = ((VbogTablespaceImpl)(((_tie_VbogTablespace)obj)._delegate())).getCurrent();
				  ((VbogTablespaceAttributes)attr).OMFMode = bOMFMode;
				  if (bOFAEnabled)
				  {				  	      
				    String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
				    for (int j=0; j < ((VbogTablespaceAttributes)attr).datafilesList.size(); j++)
				    {
				      VbogTablespaceDatafileAttributes datafileAttr = (VbogTablespaceDatafileAttributes)((VbogTablespaceAttributes)attr).datafilesList.elementAt(j);
              String fileName = datafileAttr.name.replace('\\', File.separatorChar);
              fileName = fileName.replace('/', File.separatorChar);
				      File file = new File(fileName);
				      datafileAttr.name = fileDestination + file.getName();
				      // and set the filepath to fileDestination
				      datafileAttr.filepath = fileDestination;
				    }
				  }				  
					m_storageAttributes.addTablespace(((VbogTablespaceAttributes)attr));
  			}//for
      } //if(result != null)
		}
		
		/**
		 * Reads only the tablespace named by undo_tablespace and stores it under that name with
		 * setAttribute, instead of adding it to the tablespace list.
		 */
		public void getUndoTablespaceAttributes() 
		   throws VxxClassNotFoundException,
		   				VxxInstantiationException,
		   				VxxIllegalAccessException,
		   				VdbSQLException,
		   				VdbLostConnectionException,
              VboInitFailureException
		{
  		String sqlQuery;
			String[][] result;
			
			boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
			
			// UPPER folds the parameter value to upper case before it serves as both the lookup
			// name and the storage key.
			sqlQuery = "SELECT UPPER(value) FROM v$parameter WHERE name = 'undo_tablespace'";
			result = m_session.executeQuery(sqlQuery);

			VboDBObject obj = null;
      VboAttributesObject attr = null;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {      	
      	boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
      	Trace.out("bOMFMode="+bOMFMode);
				
				for (int i = 0; i < result.length; i++)
  			{			
					obj = m_vboServer.getExistingObject(
									TABLESPACE_CLASS,
									m_session,
									result[i][0],
									-1);
					attr = ((VbogTablespaceImpl)(((_tie_VbogTablespace)obj)._delegate())).getCurrent();
				  ((VbogTablespaceAttributes)attr).OMFMode = bOMFMode;
					m_storageAttributes.setAttribute(
						"oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", 
            result[i][0],
						(VbogTablespaceAttributes)attr);
						
				  if (bOFAEnabled)
				  {				  				  	      
				    String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
				    for (int j=0; j < ((VbogTablespaceAttributes)attr).datafilesList.size(); j++)
				    {
				      VbogTablespaceDatafileAttributes datafileAttr = (VbogTablespaceDatafileAttributes)((VbogTablespaceAttributes)attr).datafilesList.elementAt(j);
				      // Unlike getTablespaceAttributes, separators are not converted and filepath
				      // is not set, so File.getName splits on the local separator only.
				      File file = new File(datafileAttr.name);
				      datafileAttr.name = fileDestination + file.getName();
				    }
				  }				  
  			}//for
      } //if(result != null)
		}		
		
		// Get controlfile names and attributes and store them in m_storageAttributes
		public void getControlfileAttributes() 
		   throws VxxClassNotFoundException,
		   				VxxInstantiationException,
		   				VxxIllegalAccessException,
		   				VdbSQLException,
		   				VdbLostConnectionException,
              VboInitFailureException
		{
  		String sqlQuery;
			String[][] result;
			
			boolean     bOFAEnabled = m_host.isOFAInTemplateEnabed();
			
			sqlQuery = "SELECT name FROM v$controlfile";
			result   = m_session.executeQuery(sqlQuery);

      VboDBObject obj = null;
      VboAttributesObject attr = null;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {
				for (int i = 0; i < result.length; i++)
  			{
					obj = m_vboServer.getExistingObject(
									CONTROLFILE_CLASS,
									m_session,
									result[i][0],
									-1);
      		// Each control file's attributes get fixed limits for datafiles, log files, log
      		// members, instances and log history, in place of the values read from the database.
      		attr = ((VbogControlfileImpl)(((_tie_VbogControlfile)obj)._delegate())).getCurrent();
      		((VbogControlfileAttributes)attr).maxDatafiles=100; 
      		((VbogControlfileAttributes)attr).maxLogfiles=16; 
      		((VbogControlfileAttributes)attr).maxLogMembers=3; 
      		((VbogControlfileAttributes)attr).maxInstances=8; 
      		((VbogControlfileAttributes)attr).maxLogHistory=1; 
					// Every control file row is stored under the same key,
					// StorageAttributes.CONTROL_FILE_NAME.
					m_storageAttributes.setAttribute(
						"oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
						StorageAttributes.CONTROL_FILE_NAME, 
						(VbogControlfileAttributes)attr);						
					if (bOFAEnabled)
					{
					  String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
					  String ctlFiledest = fileDestination;
					  String recoveryDest = 
					    m_host.getCommonAttributes().getRecoveryAreaInVars() +
              CommonAttributes.FILE_SEPARATOR +
              "{" + "DB_UNIQUE_NAME" + "}";
					  // Odd images go to the recovery area, even ones to the datafile folder
              for (int j = 0; j < ((VbogControlfileAttributes) attr).images.size(); j++)                
              {
    					  VbogControlfileImage image = ((VbogControlfileAttributes) attr).images.imageAtIndex(j);
    					  // For example, with three images, index 0 and index 2 use the datafile
    					  // folder and index 1 uses the recovery area path ending in
    					  // {DB_UNIQUE_NAME}.
    					  if (j%2 != 0)
    					  {
    					    ctlFiledest = recoveryDest;
    					  }
    					  else
    					    ctlFiledest = fileDestination;
              			image.filepath = ctlFiledest;
              }
					}
  			}//for
      } //if(result != null)
      
      if (bOFAEnabled)
			{
        // With OFA, control_files is rebuilt from the control files now held in
        // m_storageAttributes, after the image paths above have been rewritten.
        DBParameter param = m_host.getInitParamAttributes().getDBParameter("control_files");
        param.setValue(m_storageAttributes.getControlFiles());
      }      
		}
		
		// Get datafile names and attributes and add them to m_storageAttributes
		public void getDatafileAttributes() 
		  throws VxxClassNotFoundException,
		         VxxInstantiationException,
		         VxxIllegalAccessException,
		         VdbSQLException,
		         VdbLostConnectionException,
						VboInitFailureException
		{
  	  String sqlQuery;
			String[][] result;
			
			boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();
			
		  // From 8.1.5 on, temporary files are read as well. UNION also removes duplicate names,
		  // while the older query returns data files in name order.
		  if ((m_session.compareDatabaseProductVersionTo("8.1.5")) >= 0)
		  {
  			sqlQuery = "SELECT file_name FROM sys.dba_data_files UNION SELECT file_name FROM sys.dba_temp_files";
			}
			else
			{
  			sqlQuery = "SELECT file_name FROM sys.dba_data_files ORDER BY 1";
			}
			
			result = m_session.executeQuery(sqlQuery);

      VboDBObject obj = null;
      VboAttributesObject attr = null;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {
				for (int i = 0; i < result.length; i++)
  			{
					obj = m_vboServer.getExistingObject(
									DATAFILE_CLASS,
									m_session,
									result[i][0],
									-1);
      		attr = ((VbogDatafileImpl)(((_tie_VbogDatafile)obj)._delegate())).getCurrent();
      		VbogDatafileAttributes attributes = (VbogDatafileAttributes)attr;
      		if (bOFAEnabled)
      		{
  				  String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
              // Uses the same separator conversion as for tablespace datafiles, so only the file
              // name is kept, under the datafile folder variable, and filepath is set to that
              // folder.
              String fileName = attributes.name.replace('\\', File.separatorChar);
              fileName = fileName.replace('/', File.separatorChar);              
  				  File file = new File(fileName);
  					attributes.name = fileDestination + file.getName();
            // and set the filepath to fileDestination
            attributes.filepath = fileDestination;            
      		}
					m_storageAttributes.addDatafile((VbogDatafileAttributes)attr);						  		
  			}//for
      } //if(result != null)
		}
		
		// Get rollback segment names and attributes and store them in m_storageAttributes,
		// keyed by segment name.
		public void getRollbackSegmentAttributes() 
			throws VxxClassNotFoundException,
						 VxxInstantiationException,
						 VxxIllegalAccessException,
						 VdbSQLException,
						 VdbLostConnectionException,
             VboInitFailureException
		{
  	  String sqlQuery;
			String[][]	 result;
			
   		// Joins the rollback segment list with the dba_segments rows of type ROLLBACK and leaves
   		// out SYSTEM. Each segment is stored under its own name.
   		sqlQuery = "select s.segment_name from sys.dba_rollback_segs r , sys.dba_segments s where s.segment_type='ROLLBACK' and s.segment_name!='SYSTEM' and r.segment_name =s.segment_name ORDER BY 1";
			result = m_session.executeQuery(sqlQuery);
			
      VboDBObject obj = null;
      VboAttributesObject attr = null;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {
				for (int i = 0; i < result.length; i++)
  			{
					obj = m_vboServer.getExistingObject(
									ROLLBACKSEGMENT_CLASS,
									m_session,
									result[i][0],
									-1);
      		attr = ((VbogRollbackSegmentImpl)(((_tie_VbogRollbackSegment)obj)._delegate())).getCurrent();
					m_storageAttributes.setAttribute(
						"oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",
            result[i][0],
						(VbogRollbackSegmentAttributes)attr);
  			}//for
      } //if(result != null)
		}

		/**
		 * Works like the no-argument form but is limited to the segments of one instance.
		 * instNumber is placed unquoted into the SQL, so it must be the numeric text of an
		 * instance number.
		 */
		public void getRollbackSegmentAttributes(String instNumber) 
			throws VxxClassNotFoundException,
						 VxxInstantiationException,
						 VxxIllegalAccessException,
						 VdbSQLException,
						 VdbLostConnectionException,
             VboInitFailureException
		{
  	  String sqlQuery;
			String[][]	 result;
			
   		sqlQuery = "SELECT segment_name FROM sys.dba_rollback_segs " + 
                 "where segment_name !='SYSTEM' and " + 
                 "instance_num = " + instNumber + " " + 
                 "ORDER BY 1";
			result = m_session.executeQuery(sqlQuery);

      VboDBObject obj = null;
      VboAttributesObject attr = null;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {
				for (int i = 0; i < result.length; i++)
  			{
					obj = m_vboServer.getExistingObject(
									ROLLBACKSEGMENT_CLASS,
									m_session,
									result[i][0],
									-1);
      		attr = ((VbogRollbackSegmentImpl)(((_tie_VbogRollbackSegment)obj)._delegate())).getCurrent();
          m_storageAttributes.setAttribute(
						"oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",
            result[i][0],
						(VbogRollbackSegmentAttributes)attr);
  			}//for
      } //if(result != null)
		}
		
		
		// Get redo log group numbers and attributes and store them in
		// m_storageAttributes, keyed by group number.
		public void getRedoLogGroupAttributes() 
		   throws VxxClassNotFoundException,
		          VxxInstantiationException,
		          VxxIllegalAccessException,
		          VdbSQLException,
							VdbLostConnectionException,
              VboInitFailureException
		{
  		String sqlQuery;
			String[][] result;
			
			boolean     bOFAEnabled = m_host.isOFAInTemplateEnabed();
			String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
			// Each redo log group is stored under its group number as text. fileDestination is
			// read even when OFA is off but is used only when it is on.
			sqlQuery = "SELECT group# FROM v$log";
			result   = m_session.executeQuery(sqlQuery);

      VboDBObject obj = null;
      VboAttributesObject attr = null;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {
      	boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
      	Trace.out("bOMFMode="+bOMFMode);      	
				for (int i = 0; i < result.length; i++)
  			{
					obj = m_vboServer.getExistingObject(
									REDOLOGGROUP_CLASS,
									m_session,
									result[i][0],
									-1);
      		attr = ((VbogRedoLogGroupImpl)(((_tie_VbogRedoLogGroup)obj)._delegate())).getCurrent();
      		VbogRedoLogGroupAttributes attribute = (VbogRedoLogGroupAttributes)attr;
      		attribute.OMFMode = bOMFMode;
					m_storageAttributes.setAttribute(
						"oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
            result[i][0],
						attribute);						
          if (bOFAEnabled)
          {
            for (int j = 0; j < attribute.members.size(); j++)
            {
      					VbogRedoLogMember member = attribute.members.memberAtIndex(j);
      					// Only filepath is set on each member; no other member field is changed
      					// here.
      					member.filepath = fileDestination;
            }
          }
  			}//for
      } //if(result != null)
		}

		/**
		 * Reads the redo log groups of the thread used by the named instance. Unlike the
		 * no-argument form, it does not copy OMF mode into the attributes.
		 */
		public void getRedoLogGroupAttributes(String instName) 
		   throws VxxClassNotFoundException,
		          VxxInstantiationException,
		          VxxIllegalAccessException,
		          VdbSQLException,
							VdbLostConnectionException,
              VboInitFailureException
		{
  		String sqlQuery;
			String[][] result;
			
			boolean     bOFAEnabled = m_host.isOFAInTemplateEnabed();
			String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();
			// The instance name is compared without regard to case, and escapeQuotes doubles its
			// quotes so it stays one SQL literal.
			sqlQuery = "SELECT THREAD# FROM V$THREAD WHERE UPPER(INSTANCE) = UPPER('" + escapeQuotes(instName) + "')";
			
			Trace.out("thread query SQL = " + sqlQuery);
			
			String[][] threadNum = m_session.executeQuery(sqlQuery);

     		if (threadNum != null &&
    			threadNum.length > 0 &&
    			threadNum[0].length > 0 )
   			{
   				Trace.out(instName + "==>" + threadNum[0][0]);
   			}
   						
			// Needs the thread query to have returned a row, because its first cell is read
			// directly to build this query. The check above only guards the trace.
			sqlQuery = "SELECT GROUP# FROM V$LOG WHERE THREAD# = " + threadNum[0][0];
			
			result   = m_session.executeQuery(sqlQuery);

      VboDBObject obj = null;
      VboAttributesObject attr = null;
      if ( result != null &&
           result.length > 0 &&
           result[0].length > 0 ) 
      {
				for (int i = 0; i < result.length; i++)
  			{
					obj = m_vboServer.getExistingObject(
									REDOLOGGROUP_CLASS,
									m_session,
									result[i][0],
									-1);
      		attr = ((VbogRedoLogGroupImpl)(((_tie_VbogRedoLogGroup)obj)._delegate())).getCurrent();
					m_storageAttributes.setAttribute(
						"oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
            result[i][0],
						(VbogRedoLogGroupAttributes)attr);						
          if (bOFAEnabled)
          {
            VbogRedoLogGroupAttributes attribute = (VbogRedoLogGroupAttributes)attr;
            for (int j = 0; j < attribute.members.size(); j++)
            {
              VbogRedoLogMember member = attribute.members.memberAtIndex(j);
              
              // When both mode flags are set on the host, member paths are kept as read. Otherwise
              // they move to the datafile folder variable.
              if(m_host.isModeSet(4096) 
                      && m_host.isModeSet(2048)
                      )
              {
                // No need to handle
              }
              else
                member.filepath = fileDestination;
            }
          }          
  			}//for
      } //if(result != null)
		}
		
		/**
		 * Returns one more than the highest group number, as text; for example, groups 1, 2 and 3
		 * give "4". A null or empty result raises VdbSQLException.
		 */
		public String getNextRedoLogGroup() 
		  throws VxxClassNotFoundException,
		         VxxInstantiationException,
		         VxxIllegalAccessException,
		         VdbSQLException,
		         VdbLostConnectionException,
             VboInitFailureException
		{
  	  String sqlQuery;
			String[][] result;
			
			sqlQuery = "SELECT MAX(group#) + 1 FROM v$logfile";
			Trace.out("Trying to execute sqlQuery = " + sqlQuery);
			
     	result   = m_session.executeQuery(sqlQuery);

     	if ( result != null &&
    			 result.length > 0 ) 
   		{
   			Trace.out("Next Redo Log Group = " + result[0][0]);
  			return result[0][0];
   		}
 			Trace.out("Could not get Next Redo Log Group");
			throw new VdbSQLException();
		}
		
		/**
		 * Returns each distinct group number in ascending order, or null when the query returns no
		 * rows.
		 */
		public String[] getAllRedoLogGroupNames() 
		  throws VxxClassNotFoundException,
		         VxxInstantiationException,
		         VxxIllegalAccessException,
		         VdbSQLException,
		         VdbLostConnectionException,
             VboInitFailureException
		{
  	  String sqlQuery;
			String[][] result;
			
			sqlQuery = "SELECT distinct group# FROM v$logfile order by group#";
			Trace.out("Trying to execute sqlQuery = " + sqlQuery);
			
     	result   = m_session.executeQuery(sqlQuery);
      String[] retResult = null;
     	if ( result != null &&
    			 result.length > 0 ) 
   		{
   			retResult = new String[result.length];
   			for (int i=0; i<result.length; i++)
   			{
   			  retResult[i] = result[i][0];
   			}
   			
  			return retResult;
   		}
  			Trace.out("Could not get All Next Redo Log Group Names");
			return retResult;
		}
		
		/**
		 * On each listed instance, opens a fresh connection and sets a parameter again to its own
		 * current value. Returns true if at least one instance was updated, and false for null or
		 * empty input.
		 */
		public boolean bounceParameter(String[] instances, String param) 
		{
			boolean status = false;
			if (instances == null || instances.length == 0)
			{
				return status;
			}

  	  String sqlQuery1 = null, sqlQuery2 = null;
  	  String aliasValue = null;
			String[][] result  = null;

			// for each instance
			//   a. connect to the instance
			//   b. get the value from v$parameter
			//   c. set that value again. To bounce
			
			sqlQuery1 = "SELECT VALUE FROM V$PARAMETER WHERE NAME = '" + escapeQuotes(param) +"'";

			for (int i=0; i<instances.length; i++)
			{
			  try
			  {
          // Get connect string for the instance
          aliasValue = m_host.getNetworkUtil().getNetServiceNameValue(instances[i]);
          // Instances without a net service name value are skipped without connecting.
          if (aliasValue == null)
          {
            continue;
          }
          Trace.out("bounceParameter: url = " + aliasValue);
  			  // The host's credential service is changed for each instance and not restored, so
  			  // after the loop it points at the last resolved instance.
  			  m_host.setCredService(aliasValue);
  			  
  			  getConnection();
  				Trace.out("Connected to instance = " + instances[i]);
  			  
     			Trace.out("Trying to execute sqlQuery = " + sqlQuery1);

     			result   = m_session.executeQuery(sqlQuery1);
      		if ( result != null &&
    			 		result.length > 0 ) 
   				{
  					// The value read is placed unquoted after the parameter name; for example, a
  					// value of 200 for processes gives ALTER SYSTEM SET processes = 200.
  					sqlQuery2 = "ALTER SYSTEM SET " + param + " = " + result[0][0];
  					Trace.out("Trying to execute sqlQuery = " + sqlQuery2);
  					m_session.executeDDL(sqlQuery2);
  					status = true;
   				}
   			}
   			catch (Exception e)
   			{
   				// A failure on one instance is traced and the loop moves on, so status reflects
   				// only the instances that succeeded. For example, with two instances where the
   				// first fails and the second succeeds, the result is true.
   				Trace.out(e);
   			}
   			finally
   			{
   			  // Runs after every instance, so the session is closed, and the storage attributes
   			  // copied to the host, once per instance.
   			  releaseSession();
   			}
			}
			
			return status;
		}

	/**
	 * Decides whether the database uses a server parameter file. If it does, records the file's
	 * name in variable form, ending in spfile{SID}.ora.
	 */
	public void updateSPFileInfo() 
		 throws VxxClassNotFoundException,
						VxxInstantiationException,
						VxxIllegalAccessException,
						VdbSQLException,
						VdbLostConnectionException,
            VboInitFailureException
	{
		
		//  check to see if we have a server parameter file
		final String QUERY_SPFILE= "select value from v$parameter where name='spfile'";
		String[][] result = null;
		try {
			// A failing query is only traced. result stays null, and the database is treated as
			// not using a server parameter file.
			result = m_session.executeQuery(QUERY_SPFILE);
		} catch (Exception e)
		{
			Trace.out("Got an exception: "+e.getMessage());
			Trace.out(e);
		}
		
		boolean bUseSpFile = false;
		CommonAttributes commAttr = m_host.getCommonAttributes();
		InitParamAttributes initAttr = m_host.getInitParamAttributes();
		
		// A blank spfile value also means no server parameter file.
		if ( result != null &&
				 result.length > 0 &&
				 result[0].length > 0 
				 && result[0][0].trim().length() > 0 ) 
		{
			String   name = getSpFile( result[0][0], commAttr, m_host.isOFAInTemplateEnabed());
			if( name != null )
			{
				// A name that does not already end in spfile{SID}.ora keeps its directory up to
				// and including the last CommonAttributes.FILE_SEPARATOR and gets that file name.
				// If the separator is absent, lastIndexOf gives -1 and the name becomes just
				// spfile{SID}.ora.
				if( ! name.endsWith("spfile{SID}.ora"))
				{
					// Ensure that this file is "spfile{SID}.ora"
					name = name.substring(0,name.lastIndexOf(CommonAttributes.FILE_SEPARATOR)+1);
					name += "spfile{SID}.ora";
				}
				initAttr.setSPFile(name);
				bUseSpFile = true;
			}
		}
		// This is set in every case, so an earlier true value is cleared when no file is found.
		initAttr.setUseSPFile(bUseSpFile);
	}
	
	/**
	 * @param name server parameter file name as reported by the database
	 * @param commAttr common attributes
	 * @param bUseOFA whether the OFA name and location are used
	 * @return the file name with variables, or null
	 */
	public static String getSpFile(String name, CommonAttributes commAttr, boolean bUseOFA)
	{
		// Returns null for null input and for a name that is only "?".
		if( name == null ) return name;
		name = name.trim();
		
		//  Deal with leading ? as a reference to oracle home
		if( name.startsWith("?"))
		{
			if( name.length() > 1 )
			{
				// For example, ?/dbs/spfile@.ora becomes the ORACLE_HOME variable followed by
				// /dbs/spfile@.ora.
				name = CommonAttributes.getVariableWithMarkers( "ORACLE_HOME") + name.substring(1);
			}
			else
			{
				name = null;
			}
		}
		
		if( name != null )
		{
			//  Deal with @ as alias to the sid in the name
			int sidIndex = name.indexOf( '@');
			// Only the first @ is replaced by the SID variable. For example, /dbs/spfile@.ora
			// becomes /dbs/spfile, then the SID variable, then .ora; a trailing @ is simply
			// replaced at the end.
			if( sidIndex != -1 )
			{
				if( name.length()-1 != sidIndex )
				{
					name = name.substring(0,sidIndex) + CommonAttributes.getVariableWithMarkers( "SID") + name.substring(sidIndex+1);
				}
				else
				{
					name = name.substring(0,sidIndex) + CommonAttributes.getVariableWithMarkers( "SID");
				}
			}
		
			// With OFA, the name worked out above is discarded. The result is the ORACLE_HOME
			// variable, the OS utility's default init directory, and spfile followed by the SID
			// variable and .ora.
			if( bUseOFA )
			{
				//  Use OFA name and location
				File	nameFile   = new File( name);
	            OsUtils		osUtil		= OsUtilsBase.getOsUtils();
	
	            name = CommonAttributes.getVariableWithMarkers( "ORACLE_HOME") + CommonAttributes.FILE_SEPARATOR + 
	                osUtil.getDefaultInitDirName() + CommonAttributes.FILE_SEPARATOR + 
	                "spfile" + CommonAttributes.getVariableWithMarkers( "SID") + 
	                ".ora";
			}
		}
		return name;
	}	

	// Doubles single quotes so the value can be used inside a SQL string literal
	private static String escapeQuotes(String value)
	{
		// For example, it's becomes it''s, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
} // class DatabaseAttributes
