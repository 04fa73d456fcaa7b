/*
 * Table model for the database selection step, with five columns: a selection flag, name,
 * active/inactive status, configuration type and local-instance status. loadData fills parallel
 * arrays, one entry per row. It orders running databases first for some host modes and stopped
 * ones first otherwise, then asks each database for its local-node state and its configuration
 * type. The two-argument getData and setData read those arrays by column constant, and only the
 * selection column can be written. The one-argument getData returns header text loaded from the
 * resource bundle.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.util.NotExistsException;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

/** Class description: 
 * This class holds the database names for the database selection step.
 */
public class DatabaseListDataSource extends SpreadTableDataSource
{
	/**
	 * Stays null when the constructor is given a null host, because createHeaderArray() returns
	 * early.
	 */
	private String[] m_colHeaders;
	public static final int DATABASE_SELECTION = 0;
	public static final int DATABASE_NAME = 1;
	public static final int DATABASE_TYPE = 2;
	public static final int DATABASE_CONF_TYPE = 3;
	public static final int DATABASE_INST_INFO = 4;
	
	private Database[] m_databases;
	private String[] m_status;			// for Cluster column #2
	private String[] m_localInstStatus; // for Cluster column #4
	private String[] m_dbConfType;		// for Cluster column #3
	
	
	/**
	 * Every entry starts false after each loadData call, so earlier selections are lost on reload.
	 */
	private boolean[] m_selection;
	private Host m_host;
	private Node m_localNode;

	/**
	 * DatabaseListDataSource constructor.
	 * @param host  	Reference to the Host backend class
	 */
	public DatabaseListDataSource (Host host, NullOneDDataSource rowDataSource)
	{
		super(rowDataSource);
		m_host = host;
		createHeaderArray();
	}

	protected void createHeaderArray(){
		if(m_host == null)
			return;

		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		m_colHeaders = new String[5];
		m_colHeaders[DATABASE_SELECTION] = rbundle.getString("DATABASE_SELECTION");
		m_colHeaders[DATABASE_NAME] = rbundle.getString("DATABASE_NAME_LABEL");
		m_colHeaders[DATABASE_TYPE] = rbundle.getString("DATABASE_TYPE_LABEL");
		m_colHeaders[DATABASE_CONF_TYPE] = rbundle.getString("DATABASE_CONF_TYPE");
		m_colHeaders[DATABASE_INST_INFO] = rbundle.getString("LOCAL_INST_STATUS");
	}

	public int getColumnCount(){
		Trace.out("DatabaseListDataSource->getColumnCount: Start of function");
		return m_colHeaders.length;
	}

	/**
	 * Zero rows until loadData has run.
	 */
	public int getRowCount(){
		if(m_databases == null)
			return 0;
		else
			return m_databases.length;
	}

	public Object getData(int columnIndex, int rowIndex){
		Object data = null;
		if(columnIndex == DATABASE_NAME){
			data = m_databases[rowIndex].getUserAssignedName();
		}
		else if(columnIndex == DATABASE_TYPE){
			data = m_status[rowIndex];
		}
		else if(columnIndex == DATABASE_SELECTION){
			data = new Boolean(m_selection[rowIndex]);
		}
		else if(columnIndex == DATABASE_CONF_TYPE){
			data = m_dbConfType[rowIndex];
		}else if(columnIndex == DATABASE_INST_INFO){
			data = m_localInstStatus[rowIndex];
		}
		// A column index outside the five constants yields null.
		return data;
	}

	public void setData(int columnIndex, int rowIndex, Object data){
		// Only the selection column accepts writes, and only Boolean values; anything else is
		// ignored.
		if(columnIndex == DATABASE_SELECTION && data instanceof Boolean){
			m_selection[rowIndex] = ((Boolean) data).booleanValue();
		}
	}

	public int getItemCount(){
		return getColumnCount();
	}

	/**
	 * @param index
	 *            Column header index being accessed
	 */
	public Object getData(int index){
		Object data;
		try{
			data = m_colHeaders[index];
		} catch (ArrayIndexOutOfBoundsException e) {
			// An out-of-range header index gives an empty string instead of an exception.
			data = new String("");
		}
		return data;
	}

	public void setData(int index, Object data){

	}

	/** sets database names to data source
	 * @param databases 	- List- List of databases
	 * @param numDatabase	- int 	- no of database names
	 */
	public void loadData(List<Database> databases, int numDatabase){

		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		// All five arrays are sized by numDatabase, not by the list's size, and share one row
		// index.
		m_databases = new Database[numDatabase];
		Trace.out("DatabaseListDataSource->loadData: size of m_databases = " + m_databases.length);
		m_selection = new boolean[numDatabase];
		m_status = new String[numDatabase];
		m_localInstStatus = new String[numDatabase];
		m_dbConfType = new String[numDatabase];
		
		HADatabaseUtils hadbUtils = null;

		Vector<Database> activeList = new Vector<Database>(numDatabase);
		Vector<Database> inactiveList = new Vector<Database>(numDatabase);

		int iCount = 0;
		for (Database db : databases){
			try{
				// A database whose running check throws is counted as inactive.
				if (db.isRunning()){
					Trace.out("ps.isRunning = true");
					activeList.addElement(db);
				}
				else{
					Trace.out("ps.isRunning = false");
					inactiveList.addElement(db);
				}
			}catch (SoftwareModuleException de){
				inactiveList.addElement(db);
			}
			// This fill in list order is replaced by the ordering loops below.
			m_databases[iCount++] = db;
		}

		// Example with A running, B stopped, C running: in these modes the rows become A, C, B
		// marked Active, Active, Inactive; otherwise B, A, C marked Inactive, Active, Active.
		if(m_host.isModeSet(4096) || m_host.isModeSet(2048) || m_host.isModeSet(32768)){
			for (int i = 0; i < activeList.size(); i++){
				m_databases[i] = (Database) activeList.elementAt(i);
				m_status[i] = rbundle.getString("ACTIVE");
			}
			for (int i = 0; i < inactiveList.size(); i++){
				m_databases[activeList.size() + i] = (Database) inactiveList.elementAt(i);
				m_status[activeList.size() + i] = rbundle.getString("INACTIVE");
			}
		}else{
			for (int i = 0; i < inactiveList.size(); i++){
				m_databases[i] = (Database) inactiveList.elementAt(i);
				m_status[i] = rbundle.getString("INACTIVE");
			}
			for (int i = 0; i < activeList.size(); i++){
				m_databases[inactiveList.size() + i] = (Database) activeList.elementAt(i);
				m_status[inactiveList.size() + i] = rbundle.getString("ACTIVE");
			}
		}

		HAUtils haUtils = HAUtils.getInstance();
		try {
			// If the node lookup throws, m_localNode keeps its previous value (null on the first
			// call) and is still passed to isRunning below.
			m_localNode = haUtils.getNode(haUtils.getLocalNode());
		}
		catch (ClusterUtilException e) {
			Trace.out(e.getMessage());
		}
		catch (NodeException e) {
			Trace.out(e.getMessage());
		}
		catch (ServerException e) {
			Trace.out(e.getMessage());
		}
		
		// Reset so the local-status and configuration arrays line up with the reordered
		// m_databases.
		iCount = 0;
		for (Database db : m_databases){
			boolean dbRunning = false;
			try {
				// A failed check leaves dbRunning false, so the row shows as not running.
				dbRunning = db.isRunning(m_localNode);
			}
			catch (SoftwareModuleException e) {
				Trace.out(e.getMessage());
				Trace.out(e);
			}
			Trace.out("db is running" + dbRunning);
			if(dbRunning)
				m_localInstStatus[iCount] = rbundle.getString("RUNNING");
			else
				m_localInstStatus[iCount] = rbundle.getString("NOT_RUNNING");
			
			try {
				hadbUtils = new HADatabaseUtils(db);
				
				if(hadbUtils.isDBCentricDatabase())
					m_dbConfType[iCount] = rbundle.getString("DB_CENTRIC_DATABASE");
				else
					m_dbConfType[iCount] = rbundle.getString("SERVICE_CENTRIC_DATABASE");
			}
			catch (SoftwareModuleException e) {
				// The configuration type is left empty when it can't be determined.
				m_dbConfType[iCount] = "";
				Trace.out(e.getMessage());
			} catch (ServerGroupException e) {
				m_dbConfType[iCount] = "";
				Trace.out(e.getMessage());
			} catch (NotExistsException e) {
				m_dbConfType[iCount] = "";
				Trace.out(e.getMessage());
			}
			iCount++;
		}
	}
}
