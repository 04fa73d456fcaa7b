/*
 * Builds the rows of a table of databases found on this host, each row holding a selection flag,
 * an identifier (SID, instance or database name), an Oracle home and a database name. Rows live in
 * three parallel vectors plus a boolean selection array. loadData fills them in a fixed order:
 * databases from getTBDBsFromOCR when HA registration is required, then locally enumerated SIDs,
 * then cluster databases when bOPS is set. It sizes the selection array last. The one-dimensional
 * getData/setData pair exposes the column headers built by createHeaderArray.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.install.InstallException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * Table data source listing the local and cluster databases with their SID and Oracle home.
 */

public class DatabaseDataSource extends SpreadTableDataSource
{
  /**
   * Filled only by createHeaderArray, which must run before getColumnCount or getItemCount, since
   * both read its length.
   */
  private String[] m_colHeaders;
  /**
   * The three vectors are parallel: index i in each describes row i, and every add appends to all
   * three together, so their sizes always match; getRowCount uses this one.
   */
  private Vector m_databasesSid = new Vector(5);
  private Vector m_databasesHome = new Vector(5);
  private Vector m_dbNames = new Vector(5);
  /**
   * One flag per row, allocated only at the end of loadData (or at its early return), so selection
   * reads and writes need loadData to have run first.
   */
  private boolean[] m_selection;

  /**
   * Column indexes used by getData and setData. DATABASE_NAME is 3, beyond the three headers, so
   * getColumnCount never reports that column, but getData still answers it.
   */
  public static final int DATABASE_SELECTION = 0;
  public static final int DATABASE_SID = 1;
  public static final int DATABASE_HOME = 2;
  public static final int DATABASE_NAME = 3;

  /**
   * Construct with a NullOneDDataSource
   */
  public DatabaseDataSource(NullOneDDataSource rowDataSource)
  {
    super(rowDataSource);
  }

  /**
   * Create the header array
   */
  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Column headers: selection, SID and Oracle home
    m_colHeaders = new String[3];

    m_colHeaders[0] = rbundle.getString("DATABASE_SELECTION");
    m_colHeaders[1] = rbundle.getString("DATABASE_SID_LABEL");
    m_colHeaders[2] = rbundle.getString("DATABASE_HOME_LABEL");

  }

  public int getColumnCount()
  {
	  return m_colHeaders.length;
  }

  public int getRowCount()
  {
    return m_databasesSid.size();
  }

  /**
   * Unknown column indexes return null; a row index past the vectors' size makes elementAt throw.
   */
  public Object getData(int columnIndex, int rowIndex)
  {
    Object data = null;

    if (columnIndex == DATABASE_SID)
    {
      data = m_databasesSid.elementAt(rowIndex);
    }
    else if (columnIndex == DATABASE_NAME)
    {
      data = m_dbNames.elementAt(rowIndex);
    }
    else if (columnIndex == DATABASE_HOME)
    {
      data = m_databasesHome.elementAt(rowIndex);
    }
    else if (columnIndex == DATABASE_SELECTION)
    {
      data = new Boolean(m_selection[rowIndex]);
    }
    
    return data;
  }

  public void setData(int columnIndex, int rowIndex, Object data)
  {
    // Only the selection column is editable; other columns and non-Boolean values are ignored.
    if (columnIndex == DATABASE_SELECTION && data instanceof Boolean)
    {
      m_selection[rowIndex] = ((Boolean) data).booleanValue();
    }
  }

  /**
   * In the one-dimensional view the items are the column headers, so the count is the column
   * count, 3.
   */
  public int getItemCount()
  {
    return getColumnCount();
  }

  public Object getData(int index)
  {
    Object data = null;
    try
    {
      data = m_colHeaders[index];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      // An out-of-range header index yields an empty string instead of propagating the exception.
      data = new String("");
    }
    return data;
  }

  /**
   * Headers are read-only here; writes are ignored.
   */
  public void setData(int index, Object data)
  {
  }

  public void loadData(OsUtils util, ClusterUtils cUtils, CompManager compMgr, boolean bOPS)
  {
	  Vector haDbsv= new Vector();
	  // When HA registration is not required the vector stays empty, so no local SID is filtered
	  // out below.
	  if (compMgr.isHARegistrationRequired()) {
		haDbsv = getTBDBsFromOCR();
	  }
	  
	  String[] sids = util.enumerateSIDs();

    for (int i = 0; i < sids.length; i++)
    {
    /*
    A SID may be reported in a different case than one already listed;
    skip it so the same database is not listed twice.
    */
	  String sidCAP = sids[i].toUpperCase();
	  String sidLower = sids[i].toLowerCase();
	  // A SID exactly equal to a name returned by getTBDBsFromOCR is skipped; that method already
	  // added its own row for such a database when it had a local instance.
	  if(!haDbsv.contains(sids[i]))
	  {
		  // Only the exact, all-upper and all-lower forms are checked: with "ORCL" listed, "orcl"
		  // is skipped because sidCAP matches, but with "Orcl" listed, "orcl" would still be
		  // added.
		  if ((!m_databasesSid.contains(sids[i])) &&
		        (!m_databasesSid.contains(sidCAP)) &&
		        (!m_databasesSid.contains(sidLower)))
		    {
		      String oracleHome = util.getOracleHome(sids[i]);
		      OracleHome home = new OracleHome(oracleHome);
	  	      // A row is added only when a home was found and OracleHome reports it exists and is
	  	      // valid.
	  	      if (oracleHome != null && home.homeExistsAndIsValid())
	    	  {
	      		m_databasesSid.addElement(sids[i]);
	      		m_databasesHome.addElement(oracleHome);
	      		m_dbNames.addElement(sids[i]);
		}
	    }
	  }
    }

    
    
    /****************************************************************
    *  Get all cluster databases from the OCR and add those that
    *  have a configured Oracle home.
    *****************************************************************/
    
    String localNode=null;
    
    String[] clustDbs = null; 

    if (bOPS ){

    	if (cUtils == null)
    	{
  	  	Trace.out("ClusterUtils object was null, aborting.");
      		// Size the selection for the local rows already gathered before returning.
      		m_selection = new boolean[m_databasesSid.size()];
      		// Returning here skips the cluster step but still leaves a selection flag for each
      		// local row.
      		return;
    	}

    	try 
    	{
      	Trace.out("getting the databases from OCR");
      	// If either call throws, both values are nulled below, the loop is skipped, and only local
      	// rows remain.
      	clustDbs = cUtils.getDatabases();
      	localNode = cUtils.getLocalNode();
    	}
    	catch(ClusterException e)
    	{
  	  	Trace.out("Error in getting the databases from OCR");
  	  	Trace.out(e);
  	  	clustDbs = null;
      		localNode = null;
        	}
	
    	String oracleHome=null;
    	String localInst=null;
    	ClusterDatabaseUtils cdbUtils = null;
      
      
    	if (clustDbs != null && clustDbs.length != 0) 
    	{
      
    		Trace.out("Extracting oracle home of each database");
      
    		for (int j = 0; j < clustDbs.length;j++)
    		{
				/*
				 *  On Unix a database already listed is not read again.
				 */
            if (OsUtilsBase.isUnix() && m_databasesSid.contains(clustDbs[j]))
                continue;

				Trace.out("Reading config information of database:" + clustDbs[j]);
				cdbUtils = new ClusterDatabaseUtils(clustDbs[j],cUtils);

				// The version must be set before getVersion is compared below.
				cdbUtils.setVersion();

				try
				{
					if (cdbUtils.getVersion().equals(
							Version.get92Version())) {
						/*
						 * The db name for 9.2 is formatted as
						 * <dbname>.<domain>
						 */

						String opsName = clustDbs[j];
						String dbDomain = null;
						try {
							dbDomain = cdbUtils.getDatabaseDomain();
						} catch (ConfigurationException e) {
							dbDomain = null;
						}
						if (dbDomain != null && dbDomain.length() > 0)
							opsName += "."+ dbDomain;
					}

					Trace.out("Loading configuration of database:" + clustDbs[j]);
					// load must run before getOracleHome and getInstance, which read the loaded
					// configuration.
					cdbUtils.load();

					Trace.out("Database has " + cdbUtils.getVersion().toString()+ " configuration");
					
					oracleHome = cdbUtils.getOracleHome();


					if (localNode != null) {
						localInst = cdbUtils.getInstance(localNode);
					}

				}
				catch(ConfigurationException e)
				{
					Trace.out("Error retrieving database configuration for: " + clustDbs[j]);
					Trace.out(e.getMessage());
		
					// A database whose configuration cannot be read gets no home and so gets no
					// row.
					oracleHome = null;
					localInst =null;
				}


				if (cdbUtils != null)
					cdbUtils = null;

				if (oracleHome != null) 
				{
					/*
					 *  On Unix every RAC database is listed by its database name.
					 */

					if (OsUtilsBase.isUnix()) {
							Trace.out("Adding database: " + clustDbs[j] + " for display");
						// On Unix the identifier column holds the database name itself, not an
						// instance name.
						m_databasesSid.addElement(clustDbs[j]);
						m_databasesHome.addElement(oracleHome);
						m_dbNames.addElement(clustDbs[j]);
					} 
					else 
					{
						//	Add the local instance if it is not listed yet
						if (localInst != null && !localInst.equals("")) {

							String localInstCAP  = localInst.toUpperCase();
							String localInstLower  = localInst.toLowerCase();
							// Same case-variant check as for local SIDs, so an instance already
							// found by enumerateSIDs is not listed twice; the name column still
							// gets the cluster database name.
							if (!m_databasesSid.contains(localInst)
									&& !m_databasesSid.contains(localInstCAP)
									&& !m_databasesSid.contains(localInstLower)) {
								Trace.out("Adding local SID: " + localInst
										+ " for display");
								m_databasesSid.addElement(localInst);
								m_databasesHome.addElement(oracleHome);
								m_dbNames.addElement(clustDbs[j]);
							}
						} else {
							Trace.out("The rac db " + clustDbs[j] + " doesn't have instance on the local node " + localNode + ". Skipped.");
						}
					}
				}
				
      
				/*
				 *  Reset the param values in preparation for next databases
				 */
				oracleHome = null;

      
			}
		}
	}

    // Sized after every row is gathered; all flags start false.
    m_selection = new boolean[m_databasesSid.size()];

  } // loadData
  
  /**
   * Asks HAUtils for its databases and adds a row for each with an Oracle home and an instance on
   * this node. It returns every name reported, including skipped ones. If the query fails, it
   * returns an empty vector.
   */
  private Vector getTBDBsFromOCR() {
	    
	    String localNode=null;
	    
	    String[] haDbs = null;

	    

	      HAUtils haUtils = HAUtils.getInstance();
	      HADatabaseUtils hadbUtils = null;

	    	try 
	    	{
	      	Trace.out("getting the tb/siha databases from OCR");
	      	haDbs = haUtils.getDatabases();
	      	localNode = haUtils.getLocalNode();
	      	Trace.out("localNode " + localNode);
	    	}catch (NotExistsException e) {
		  Trace.out("Error in getting the tb/siha databases from OCR");
                  Trace.out(e.getMessage());
		  Trace.out(e);
		  // Each of the three failures is handled the same way: no databases, so the loop is
		  // skipped and an empty vector is returned.
		  haDbs = null;
	      	  localNode = null;
               	} catch (ClusterUtilException e) {
		  Trace.out("Error in getting the tb/siha databases from OCR");
                  Trace.out(e.getMessage());
		  Trace.out(e);
		  haDbs = null;
	      	  localNode = null;
               	} catch (SoftwareModuleException e) {
	
		  Trace.out("Error in getting the tb/siha databases from OCR");
                  Trace.out(e.getMessage());
		  Trace.out(e);
		  haDbs = null;
	      	  localNode = null;
               	}
		
	    	String oracleHome=null;
		boolean isClusterDB=false;
	    	String localInst=null;
	      
	      
	    	if (haDbs != null && haDbs.length != 0) 
	    	{
	      
	    		Trace.out("Extracting oracle home of each database");
	      
	    		for (int j = 0; j < haDbs.length;j++)
	    		{

					Trace.out("Reading config information of database:" + haDbs[j]);
            				try {
					     // The version is needed to construct HADatabaseUtils for this database.
					     Version version = haUtils.getDatabaseVersion(haDbs[j]);
					     hadbUtils = new HADatabaseUtils(haDbs[j], version);
				   
					     oracleHome = hadbUtils.getOracleHome();
					     isClusterDB = hadbUtils.isClusteDB();

				       // With a non-blank local node, instances on that node are used; otherwise,
				       // only when isLocalOnly holds, all instances are used; in any other case
				       // localInst stays null and the database is skipped.
				       if (localNode != null && !"".equals(localNode.trim())) {
					        String[] insts = hadbUtils.getInstances(localNode);
					        if (insts != null && insts.length > 0) {
					 	    // Only the first instance found becomes the row's identifier.
					 	    localInst = insts[0];
					        }
						Trace.out("localInst " + localInst);
				       } else if (haUtils.isLocalOnly()) {
					       String[] insts = hadbUtils.getInstances();
					       if (insts != null && insts.length > 0) {
					 	    localInst = insts[0];
					       }

						Trace.out("sid " + localInst);
	
				       }

					}
					catch(SoftwareModuleException e)
					{
						Trace.out("Error retrieving database configuration for: " + haDbs[j]);
						Trace.out(e.getMessage());
			
						// A database whose configuration lookup fails keeps no home and is not
						// added.
						oracleHome = null;
						localInst =null;
					} catch (NotExistsException e)
					{
						Trace.out("Error retrieving database configuration for: " + haDbs[j]);
						Trace.out(e.getMessage());
			
						oracleHome = null;
						localInst =null;
					} catch (InstallException e)
					{
						Trace.out("Error retrieving database configuration for: " + haDbs[j]);
						Trace.out(e.getMessage());
			
						oracleHome = null;
						localInst =null;
					}
					catch(NodeException e)
					{
						Trace.out("Error retrieving database configuration for: " + haDbs[j]);
						Trace.out(e.getMessage());
			
						oracleHome = null;
						localInst =null;
					}


	
					if (oracleHome != null) 
					{
					/*
					 *  Add the database only if it has an instance on this node.
					 *  Cluster databases on Unix are listed by database name,
					 *  all others by instance name.
					 */
						if (localInst != null && !localInst.equals("")) {

	
							Trace.out("Adding database: " + haDbs[j]
									+ " for display");
							// For example, a cluster database "sales" whose local instance is
							// "sales1" is listed as "sales" on Unix and as "sales1" elsewhere; a
							// non-cluster database is always listed by its instance.
							if (isClusterDB && OsUtilsBase.isUnix()) {
								m_databasesSid.addElement(haDbs[j]);
							} else {
								m_databasesSid.addElement(localInst);
							}
							m_databasesHome.addElement(oracleHome);
							m_dbNames.addElement(haDbs[j]);
						} else {
							Trace.out("The tb db/siha " + haDbs[j] + " doesn't have instance on the local node " + localNode + ". Skipped.");
						}
					}
					
	      
					/*
					 *  Reset the param values in preparation for next databases
					 */
					oracleHome = null;
					// Reset so a following database with no local instance is not added under this
					// one's instance.
					localInst = null;
	
	      
				}
			}
		// All reported names are returned, even those skipped above, so loadData excludes a
		// matching local SID whether or not a row was added here.
		Vector haDbsv = new Vector();
		if (haDbs != null)
		{
			for (int i=0; i<haDbs.length; i++)
			{
			   haDbsv.add(haDbs[i]);
		        }
		}
		return haDbsv;
	}

}
