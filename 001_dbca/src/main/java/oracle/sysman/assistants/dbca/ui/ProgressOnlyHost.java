/*
 * Runs a database operation with no wizard pages, only progress and messages. performOperation is
 * the driver. For cluster or HA creation it checks nodes, VIPs, daemons, storage destinations, the
 * default listener and server pools, setting exit status 1 and returning at the first failure. It
 * then processes the raw-device config, validates the template and the overall settings, runs
 * doProgressOnly, and finishes with cleanup. cleanup ends the JVM through System.exit, using
 * either the message handler's exit status or the host's.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.cluster.install.InstallException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.hasi.HAUtils;

/**
 * Progress only host class.
 *
 */

// We want to derive from UIHost.
public class ProgressOnlyHost extends UIHost {
	
	/**
	 * ProgressOnlyHost constructor.
	 * @param oracleHome the Oracle home directory
	 * @param cmdArgs the command line arguments
	 */
	public ProgressOnlyHost(String oracleHome, CommandLineArguments cmdArgs){
		super(oracleHome, cmdArgs);
		
		// Create message handler
		ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
		// Built after super() because it needs the top-level frame that UIHost owns; the title
		// comes from the backend message bundle.
		m_messageHandler = new UIMessageHandler(getTopLevelFrame(), rbundle.getString("DBCA_MESSAGE_TITLE"));
		
	}
	
	/**
	 * performOperation performs UIHost operations.
	 */
	protected void performOperation(){
		
		/* OPS: Create OPS attributes, do node verification */
		if(isOPS() && isDBCreationMode()){
			
      // Nodes given on the command line take precedence; the OPS attributes' node names are used
      // only when none were given.
      String nodeList[] = m_cmdArgs.getNodeinfo();
      CommonOPSAttributes opsAttrib  = m_commonAttr.getOPSAttributes();
      if(nodeList == null) {
        nodeList = opsAttrib.getNodeNames();
      }

      Trace.out("NodeList length = " + nodeList.length);	
        
      // Only when server pool names are supplied is the node list narrowed to reachable nodes and
      // written back to the OPS attributes, so the later daemon check sees the narrowed list.
      if(m_cmdArgs.m_serverPoolnames != null && m_cmdArgs.m_serverPoolnames.length != 0) {  
        List accessibleNode = super.getVerifier().checkNodeAccessiblity(nodeList);
        if (accessibleNode.size() == 0){
            // no accessible nodes
            setExitStatus(1);
            return;
        }
        // toArray into an array of exactly the list's size fills and reuses that array, giving a
        // String[] rather than Object[].
        String[] newNodeList = new String[accessibleNode.size()];
        accessibleNode.toArray(newNodeList);
        nodeList = newNodeList;
        opsAttrib.setNodeNames(nodeList);
      }
			/* create OPS configuration */
			super.createOPSConfiguration();
			
			/* validate VIP's */
			if(!super.validateVIPs(UIResource.getUIResource().getResource().getString("DB_CREATE_OPERATION"))) {					
				setExitStatus(1);
				return;
			}

        // Runs on nodeList as it stands, which is the filtered list when server pools were given.
        if (!super.getVerifier().checkDaemons(nodeList)) {
            setExitStatus(1);
            return;
        }

			// check datafile destination location is acfs
			if(getCommandLineArguments().m_datafileDest!=null && !super.getVerifier().checkIfACFS(getCommandLineArguments().m_datafileDest))
			{
				setExitStatus(1);
				return;
			}

			// check recovery file area destination location is acfs
			if(getCommandLineArguments().m_recoveryAreaDest!=null && !super.getVerifier().checkIfACFS(getCommandLineArguments().m_recoveryAreaDest))
			{
           setExitStatus(1);
           return;
			}

		}
		
		 // The listener and server-pool checks also apply to single-instance creation that needs
		 // HA registration, not only to cluster creation.
		 if(isDBCreationMode() && (isOPS() || isHARegistrationRequired())){
			 	try{
				    HAUtils haUtils = HAUtils.getInstance();
				    // A default listener not running from the CRS home is fatal here: the user
				    // sees a warning naming the Oracle Restart-enabled home, and the exit status
				    // is set to 1.
				    if(!haUtils.isDefaultListenerRunningFromCRSHome())
				     {
				    	ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
				    	Trace.out("Default Listener is Not Running");
				    	String hasHome = null;	
				    	try {
	                        hasHome = HAUtils.getInstance().getOracleRestartEnabledHome();
				    	}
				    	catch(InstallException e){
				    		Trace.out(e.getMessage());
				    		Trace.out(e);
							getMessageHandler().showMessage(e.getMessage());						    		
				    		setExitStatus(1);
				    		return;
				    	}
					    Object[] values = new Object[1];
					    values[0] = hasHome;
				    	// The message text differs for cluster and single-instance cases; {0} in
				    	// it is filled with hasHome.
				    	String msg = isOPS()? msgBundle.getString("RAC_DEF_LISTENER_NOT_RUNNING_WARNING") : msgBundle.getString("DEF_LISTENER_NOT_RUNNING_WARNING");
				    	String message = MessageFormat.format(msg, values);
						getMessageHandler().showMessage(message, 1);
                        setExitStatus(1);
						return;
				    }		
			 	}
			 	catch(Exception e){
				        Trace.out(e);
						getMessageHandler().showMessage(e.getMessage());
						setExitStatus(1);
						return;
				 }
			 	// Server pools are validated only when their creation is not forced.
			 	if(!m_commonAttr.isServerPoolCreationForced()){
			 		if(!getVerifier().validateServerPools()) {
			 			setExitStatus(1);
			 			return;
			 		}
			 	}
		}
		 
		boolean bValid = getVerifier().processRawConfigFile();
		Trace.out("processRawConfigFile="+bValid);
		if(bValid && useRawDevices()){
			/* update the control file locations */
			InitParamAttributes initAttr = super.getInitParamAttributes();
			DBParameter param = initAttr.getDBParameter("control_files");
			// With a valid raw config and raw devices in use, control_files is replaced by the
			// control files from the storage attributes.
			param.setValue(super.getStorageAtributes().getControlFiles(), true);
		}

		/* validate the template */
		bValid = getVerifier().validateTemplate();
		Trace.out("validateTemplate=" + bValid);
		// An invalid template is fatal only with raw devices; cleanup then exits the process, so
		// the steps below do not run.
		if(!bValid && useRawDevices()) {
			setExitStatus(1);
			cleanup();
		}

		/* validate */
		if(validate()){
			 /* Progress-only */
			 doProgressOnly();
		}
		else{
			setExitStatus(1);
		}

		// Because cleanup calls System.exit, performOperation does not return on this path.
		cleanup();

	}
	
	/**
	 * initialize method.
	 */
	public void initialize(){
		m_commonAttr.getOracleHomeObject().initOptions();
		initializeHelp();
		
	}
	
	/**
	 * cleanup method.
	 */
	public void cleanup(){
	  super.cleanup();
	  // With the warn-status flag set, the exit code comes from the message handler; otherwise it
	  // is the host's own exit status.
	  if(getCommandLineArguments().m_exitWithWarnStatus)
	  {
	      System.exit(getMessageHandler().getExitStatus());
	  }
	  else
	  {
	      System.exit(getExitStatus());
	  }
	}
	
	/**
	 * Method to show the completion message.
	 * For the modes 128 and 1 a modal completion dialog is shown,
	 * otherwise a message box.
	 */
	public void showCompletionMessage(){
	    
	    // The command-line settings can suppress the completion message entirely.
	    if(!getCommandLineArguments().showCompletionDialog()){
	        return;
	    }
	    
		int currentMode = getCurrentMode();
		 
		if ((currentMode == 128) || (currentMode == 1) ){
			/* CompletionDialog has no parent. We have to set an
			 * intermediate dummy frame, and restore, after
			 * displaying the CompletionDialog */
			Frame oldFrame = getTopLevelFrame();
			CompletionDialog complDlg = new CompletionDialog(this);
			setTopLevelFrame((Frame)complDlg.getParent());
			complDlg.setVisible(true);
			complDlg.dispose();
			setTopLevelFrame(oldFrame);						
		}
		else {
			@SuppressWarnings("unused")
			ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
			getMessageHandler().showMessage(getCompletionMessage(), 0, 1, 0);
		}
				
	}
	

	
}
