/*
 * Finishes a cluster instance-management operation using the shared host attributes. If
 * remote_listener is set and differs from the SCAN EZConnect string, the database counts as
 * upgraded and the network-file update step runs. When mode 4096 is set, it copies net service
 * entries to each node (unless upgraded), runs EM configuration on its own thread when old EM is
 * configured, and starts the new instance on its node. Otherwise it removes the modified instance
 * and its node from the shared node and instance lists.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.hasi.HADatabaseUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class PostInstanceMgmtStep extends Step
{
	// progress related variables                                         
	protected static final int PROGRESS_UNIT = 50;

	private static final String LOG_FILE_NAME = "postInstanceMgmt.log";

	// Constructor
    public PostInstanceMgmtStep()
	{
		super(DBCAStepID.POST_INSTANCE_MGMT ,
			  DBCAStepID.getString("POST_INSTANCE_MGMT_DESC"),
			  PROGRESS_UNIT);
	}

	/**
	 * Always reports not done.
	 */
	public boolean done() {return false;}

	// Method implementing the step
    protected void executeImpl(StepContext context)
		throws StepExecutionException, InterruptedException
	{
		// Most failures inside are traced and shown to the user rather than thrown; only
		// IOException ends the step, wrapped in a StepExecutionException.
		try
		{
			Host     host   = (Host)context;
			CommonAttributes comnAtr = host.getCommonAttributes();
			CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();

			String  dbUniqueName = comnAtr.getDBUniqueName();
			String[] nodeNames = opsAttr.getNodeNames();
			String[] instanceNames = opsAttr.getInstanceNames();
			String   newInstanceSid = opsAttr.getModifiedInstanceName();
			String   newNode = opsAttr.getModifiedNodeName();

			// Get the SQL interface
			StepSQLInterface engine = host.getStepSQLInterface();
			// Get the error handler...
			StepErrorHandler errHandler = host.getStepErrorHandler();
			// Set error logging to correct step log file
			engine.setSqlStepLogging(getStepLogFileName());
			// Set this step as the error listener
			errHandler.setErrorListener(this);
			// Set this error handler as the error handler used by the SQL engine...
			engine.setSQLErrorHandler(errHandler);

			//Get and compare the remote_listener value with the SCAN EZConnect string
			InitParamAttributes initParamAttributes = host.getInitParamAttributes();
			DBParameter param =
					initParamAttributes.getDBParameter("remote_listener");
			boolean upgradedDB = false;
			// Skipped when remote_listener is absent, excluded or empty, leaving upgradedDB false.
			if(param != null && param.isInclude() &&
					!param.getStringValue().equals(""))
			{
				// Stays null if the SCAN lookup fails; equalsIgnoreCase(null) is then false, so
				// the database is treated as upgraded and the network files are updated.
				String scanEZConnect = null;
				try
				{
					scanEZConnect = HAUtils.getInstance().getScanEZConnectString();
				}
				catch(SoftwareModuleException swme)
				{
					Trace.out(swme);
					host.getMessageHandler().showMessage(swme.getMessage());
				}
				catch(NotExistsException nee)
				{
					Trace.out(nee);
					host.getMessageHandler().showMessage(nee.getMessage());
				}
				if (param.getStringValue().trim().equalsIgnoreCase(scanEZConnect))
					upgradedDB = false;
				else
					upgradedDB = true;
				if(upgradedDB == true)
				{
					// Failures of this sub-step are reported but not rethrown, so post-processing
					// continues.
					BasicStep preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
					try
					{
						callStep(preStep,host, 10);
					}
					catch(InterruptedException e)
					{
						Trace.out(e);
						host.getMessageHandler().showMessage(e.getMessage());
					}
					catch(StepExecutionException see)
					{
						Trace.out(see);
						host.getMessageHandler().showMessage(see.getMessage());
					}
				}
			}

			// Net entries are copied only when remote_listener already matched SCAN or was unset.
			if(host.isModeSet(4096))
			{
				// Copy the net service entries for the database that will be
				// used by the added instance to the .ora file for the node.
				if(!upgradedDB)
				{
					try
					{
						// One network helper serves every node; a NetAPIException stops the
						// remaining copies but is only traced.
						NetworkUtilsOPS netConfig = new NetworkUtilsOPS(nodeNames, comnAtr.getOracleHome(),
								context.validateShared());
						String[] serviceNames = new String[]{dbUniqueName};
						for(String nodeName:nodeNames)
							netConfig.copyNetServiceEntries( serviceNames, nodeName, false );
					}
					catch(NetAPIException nae)
					{
						Trace.out(nae);
					}
				}
				
				EMConfiguration  emConfig = null;
				Thread emConfigThread = null;
	
				if(!host.skipEMConfiguration())
				{
					if(comnAtr.isOldEMConfigured())
					{
						// EM configuration runs on its own thread so the progress update below can
						// proceed meanwhile.
						emConfig = new EMConfiguration(host);
						emConfigThread = new Thread(emConfig);
						emConfigThread.start();
					}
				}
	
				progressByPercentage(30);
	
				if(emConfigThread != null)
				{
					Trace.out("Waiting for the EMConfig thread to finish");
	
					// Join before reading getEMConfigError so the error reflects the finished run.
					emConfigThread.join();
				}
	
				if(emConfig != null && emConfig.getEMConfigError() != null)
					host.getMessageHandler().
							showMessage(emConfig.getEMConfigError(), 1);
	
				//Start new instance
				boolean instStart = host.getClusterUtils().isNodeAccessible(newNode);
				// An unreachable node leaves the new instance stopped without raising an error.
				if (instStart)
				{
					try
					{
						HADatabaseUtils  haDBUtils = new HADatabaseUtils(dbUniqueName);
						Trace.out("PostInstanceMgmtStep: start newInstance next="+newInstanceSid);
						haDBUtils.startInstance(newInstanceSid);
						Trace.out("PostInstanceMgmtStep: started newInstance");
					}
					catch(SoftwareModuleException ie)
					{
						Trace.out(ie);
						host.getMessageHandler().showMessage(ie.getMessage());
					}
					catch (NotExistsException ie)
					{
						Trace.out(ie);
						host.getMessageHandler().showMessage(ie.getMessage());
					}
				}
				else
				{
					Trace.out("Node was not accessible, not starting newly add instance on that node.");
				}
			}
			else
			{
				// The length minus one is only an initial capacity; the vectors grow if more
				// entries remain.
				Vector nodeVector = new Vector(nodeNames.length - 1);
				Vector instVector = new Vector(nodeNames.length - 1);
				// Walks instanceNames and indexes nodeNames with the same i, so the two arrays
				// must be parallel. Every case-insensitive match is dropped: instances {a,b,c},
				// nodes {n1,n2,n3} and SID "B" give {a,c} and {n1,n3}.
				for(int i = 0; i < instanceNames.length; i++)
					if(!instanceNames[i].equalsIgnoreCase(newInstanceSid))
					{
						nodeVector.addElement(nodeNames[i]);
						instVector.addElement(instanceNames[i]);
					}
	
				String[] updatedNodeNames = new String[nodeVector.size()];
				String[] updatedInstanceNames = new String[instVector.size()];
	
				nodeVector.copyInto(updatedNodeNames);
				instVector.copyInto(updatedInstanceNames);
	
				// Writes the reduced lists back into the shared attributes, so steps run
				// afterwards see them.
				opsAttr.setNodeNames(updatedNodeNames);
				opsAttr.setInstanceNames(updatedInstanceNames);
			}
		}
		catch (IOException ioe)
		{
			throw new StepExecutionException(ioe.getMessage());
		}

	}// executeImpl

	// undo method...
	public void undo() throws StepExecutionException
	{
		// Undo only prints a trace line; nothing done by executeImpl is reversed.
		System.out.println("PostInstanceMgmtStep.undo()...");
	}

	// cancel method required by interface...
	public void cancel(StepContext context) throws StepExecutionException
	{
	}

	// methods required by interface...
	public String getStepLogFileName() {return LOG_FILE_NAME;}

}// PostInstanceMgmtStep class
