/*
 * Finishes an upgrade run and does nothing unless mode 1 is set and mode 4 is not. For a cluster
 * database it makes sure a ClusterDatabaseUtils instance exists and has the CompManager remove the
 * backup files. It then deletes the welcome page file if present. Outside silent mode, when the
 * database is not already on 10g, it opens the behavior changes URL. Any Exception is traced and
 * swallowed, so nothing here propagates to the caller.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.BrowserControl;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 *  This step performs the last steps needed to complete the upgrade
 */

public class FinalStep extends BasicStep
{
  public static final String LOG_FILENAME = "FinalStep.log";

  public FinalStep()
  {
    super( DBMAStepID.FINAL_STEP );
  }

  public String getStepLogFileName()
  {
    return LOG_FILENAME;
  }

  public void executeImpl( StepContext stepContext )
    throws StepExecutionException, InterruptedException
  {
     BasicStep preStep          = null;

    try
    {
      //create error listener in case of error ( list of errors will be maintained )
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      // Earlier errors are cleared and this step is registered as listener before any mode check.
      errHandler.clearErrors();
      errHandler.setErrorListener(this);

      CompManager compManager = (CompManager)stepContext;
     
      // mode 1: normal, mode 4: dummy upgrade
      if (!compManager.isModeSet(1) ||
          compManager.isModeSet(4)){
        return;
      }
      Database db = compManager.getDatabase();
      db.getOldOracleHome();
      CommonAttributes comnAtr = compManager.getCommonAttributes();
      if ( comnAtr.isOPS() )
      {
        
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
        comnAtr.getDBName();
        String dbNameTemp = comnAtr.getGDBName();
        opsAttr.getNodeNames();
        opsAttr.getInstanceNames();
        ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
        if(cdbUtils==null){
          Trace.out("Constructing cdbUtils");
          cdbUtils = new ClusterDatabaseUtils(dbNameTemp,stepContext.getClusterUtils());
        }
        //Delete the backup files created in opsconfig
        compManager.removeBackupFiles();
      }

      // Delete the welcome page
      File welcomeFile = new File( compManager.getWelcomeTo10gPath() );
      if( welcomeFile.exists() ) {
         welcomeFile.delete();
      }

      // display behaviour changes document
      if( !compManager.isSilentMode() && !compManager.getDatabase().isDBon10g()) {
		try
		{
			Trace.out("Open the URL with default browser.");
			String url = compManager.getDefaultBehaviorChangesDocLocation();
            // If displayURL returns false, displayDialog is called with the same URL; an exception
            // from either is ignored.
            if (!BrowserControl.displayURL( url )) {
		        new BrowserControl().displayDialog(url);
			}
		}
		catch(Exception e)
		{
		}
	  }

    }catch(Exception e){
      Trace.out("ERROR: "+e);
    }

  }
}
