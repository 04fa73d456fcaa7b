/*
 * A component step that owns an ordered array of subcomponents and runs them after its own work.
 * Update parameters and CEP execution are gathered from this component first, then from each child
 * in array order. Before the step runs, migration init parameters are applied unless the database
 * already has them or a MigrateSidDirective will apply them. A type 0 component starts a
 * background ProgressTracker on its spool log, and the tracker is stopped in a finally block.
 * Non-ignorable errors are turned into a summary detail and an ignore-or-abort answer.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

public class Component extends SubComponent
{
  /**
   * Starts as an empty array; setSubComponents may replace it with any array, including null,
   * which every loop below checks for.
   */
  private SubComponent		m_subComponents []    ;

  /**
   * Loop flag shared with the ProgressTracker thread; it is cleared in the finally block of
   * executeStepImpl to end the tracker's loop.
   */
  private boolean 			m_continueProgress = true;
  private Thread 			m_progressThread;
  
  public Component(String name, String operationName, int progressUnits)
  {
    super(new StepID(name, "oracle.sysman.assistants.dbma.backend.component.Component"), name, operationName, progressUnits);
    m_subComponents = new SubComponent[]{ };
  }

  public void setSubComponents(SubComponent[] comps)
  {
    m_subComponents = comps;
  }

  /**
   * Appends each element of uParams in order; a null array adds nothing, and duplicates are kept.
   */
  private void addUpdateParams(UpdateParameter[] uParams, Vector vector)
  {
    if(uParams != null)
    {
      for(int i = 0; i < uParams.length; i++)
        vector.addElement(uParams[i]);
    }
  }

  /**
   * Result order is this component's own parameters, then each subcomponent's in array order; for
   * example own {A} and children {B},{C,D} give {A,B,C,D}.
   */
  public UpdateParameter[] getAllUpdateParams()
  {
    Vector vector = new Vector();
    addUpdateParams(getUpdateParams(), vector);
    if(m_subComponents != null)
    {
      for(int i = 0; i < m_subComponents.length; i++)
        addUpdateParams(m_subComponents[i].getUpdateParams(), vector);
    }
    UpdateParameter uParams[] = new UpdateParameter[vector.size()];
    vector.copyInto(uParams);
    return uParams;
  }
  
  public void executeCEP(CompManager manager) throws SQLFatalErrorException, InterruptedException, IOException
  {
    // This component's own CEP work runs before any subcomponent's.
    super.executeCEP(manager);
    if (m_subComponents != null)
    {
      for (int i = 0; i < m_subComponents.length; i++)
        m_subComponents[i].executeCEP(manager);
    }
  }

  protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
  {
    ResourceBundle messages = BackendResource.getBackendResource().getMessageResource();

    try
    {
	    /*
	     * Apply the MIG PARAMS
	     */
	    Trace.out("execute impl : "+this.getName());
	    CompManager compManager =  (CompManager)stepContext;
	    // Migration parameters are applied at most once for the database, so later components see
	    // the flag set and skip this block.
	    if(!compManager.getDatabase().areMigParamsApplied())
	    {
	    	Trace.out("Migs not applied");
	    	int i =0;
	    	// With no directives list the method returns here, before the progress tracker or the
	    	// super step runs; the finally block still executes.
	    	if(m_directives==null)
	    		return;
	    	for (; i < m_directives.size(); i++)
			    if (m_directives.elementAt(i) instanceof MigrateSidDirective)
			    {
			    	Trace.out("MigrateSidDirective exists: that would apply mig params");
			    	break;
			    }
	      		// The loop leaves i equal to the size only when no MigrateSidDirective was found;
	      		// for example three directives with none matching end with i == 3, so this
	      		// component applies the parameters itself.
	      		if (i == m_directives.size()) 
	      		{
	      			/*
	      			 * If the step on which I am executing does not have the MigrateSidDirective, 
	      			 * then no one else apply the TRUE (migrate) parameters. So I will apply the params.
	      			 */
	      			Trace.out("Apply the mig params");
	      			compManager.getDatabase().applyMigInitParameters(stepContext);
	      			Trace.out("As no MigrateSid directive is present and we are applying mig params, we need to run mig settings ourselves");
	      			// Without a MigrateSidDirective nothing else runs the migration resource
	      			// settings, so they are run here right after the parameters are applied.
	      			this.runMigSysResourcesWhenOpen();
	      		}
	    }
	    else
	    {
	    	Trace.out("Migs already applied");
	    }
	    
	    
      Trace.out("execute impl : "+this.getName());
      if (getType() == 0)
      {
          String stepLogFile = getStepLogFile();
    	  // Spooling to the step log must start before the tracker opens that file.
    	  stepContext.getStepSQLInterface().setSpool(stepLogFile);
          // Progress advances 2 per tick by default, or 1 when more than 4 components are being
          // run.
          int update = 2;
    	  if(compManager.getComponentCount()>4)
    		update = 1;
    	  // Reads the log in chunks of 1048576 bytes and sleeps 100000 ms after each short read.
    	  ProgressTracker pTracker = new ProgressTracker(stepLogFile,1048576,100000,update);
    	  m_progressThread = new Thread(pTracker);
    	  m_continueProgress = true;
    	  m_progressThread.start();
      }


  
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
	  // This component is registered as the listener before the super step and the subcomponents
	  // run.
	  errHandler.setErrorListener(this);
      super.executeStepImpl(stepContext);
      // Subcomponents run only if the component's own step was not skipped.
      if(!isStepSkipped() && m_subComponents != null)
      {
        for(int i = 0; i < m_subComponents.length; i++)
        {
          try
          {
        	  Trace.out("execute sub comp Common  : "+m_subComponents[i].getName());
        	  m_subComponents[i].executeSubStepImpl(stepContext,this.getOperationName());
          }
          catch (StepExecutionException e)
          {
            // An exception from a subcomponent is swallowed only if this component has been marked
            // skipped; otherwise it propagates.
            if(isStepSkipped())
            {
              return;
            }
            throw e;
          }
          finally
          {
              // A skipped subcomponent marks the whole component skipped and stops the loop;
              // because this return is in a finally block, it also discards any exception in
              // flight.
              if(m_subComponents[i].isStepSkipped())
              {
                setStepSkipped();
                return;
              }
          }
          
        }
      }
    }
      catch(IOException ioe)
      {
    	  Trace.out("IOException thrown");
    	  Trace.out(ioe);
    	  // Only the message of the IOException is carried into the StepExecutionException.
    	  throw new StepExecutionException(ioe.getMessage());
      }
      finally
      {
          // Clearing the flag ends the tracker's loop, and the interrupt wakes it from its sleep
          // so it exits without waiting out the latency.
          m_continueProgress = false;
    	  if(m_progressThread !=null && m_progressThread.isAlive())
    		  m_progressThread.interrupt();
      }
    
  }

  public int getProgressUnits()
  {
    return super.getProgressUnits();
  }

  public String getName()
  {
    return super.getName();
  }

  public String getOperationName()
  {
    return super.getOperationName();
  }

  /**
   * The error array must hold at least one line, because the last element is read after the loop;
   * lines are joined with newlines, so {"a","b"} becomes "a\nb".
   */
  public boolean handleNonIgnorableError(String error[])
  {
    ResourceBundle messages = BackendResource.getBackendResource().getMessageResource();
    StringBuffer errorMessage = new StringBuffer();
    int j =  0;
    boolean m_bRet = false;
    for(j = 0; j < error.length-1; j++)
      errorMessage.append(error[j]+"\n");
      errorMessage.append(error[j]);
      Object[] msgArgs = new String[1];
      msgArgs[0] = getOperationName();
      int iRet = -1;
      // Type 0 components defer to the superclass: true maps to 2 (ignore) and false to 3 (abort);
      // other types ask the user through the message handler.
      if(getType() == 0)
      {
          if(super.handleNonIgnorableError(error))
          {
              iRet = 2;
          }
          else
          {
              iRet = 3;
          }
      }
      else
      {
          iRet = getMessageHandler().showMessage((new StringBuilder()).append(errorMessage.toString()).append("\n").append(MessageFormat.format(messages.getString("STEP_ERROR"), msgArgs)).toString(), 1, 6, 2);
          } 

          Object msgs[] = new String[1];
          msgs[0] = errorMessage.toString();
          String summMsg = null;
          // Only codes 2, 3 and 7 are handled; any other code leaves summMsg null and the result
          // false, and addDetail is still called with it.
          switch(iRet)
          {
              case 2:
                 summMsg = MessageFormat.format(messages.getString("SUMM_MIG_ERROR_IGNORE_MESSAGE"), msgs);
                 m_bRet = true;
                 break;
              case 3:
                 summMsg = MessageFormat.format(messages.getString("SUMM_MSG_COMP_ABORT"), msgs);
                 m_bRet = false;
                 break;
              case 7:
                 // Code 7 skips the step, which also makes executeStepImpl stop running further
                 // subcomponents.
                 setStepSkipped();
                 summMsg = MessageFormat.format(messages.getString("SUMM_MSG_COMP_SKIPPED"), msgs);
                 m_bRet = false;
                 break;
          }
          try{
              addDetail(summMsg);
              }catch(Exception e){
              // A failure to record the summary detail forces a false result even after a code 2
              // answer.
              m_bRet = false;
          }
  
    return m_bRet;

  }

    public SubComponent getSubComponentAt(int idx){
        return m_subComponents[idx];
    }
    
    /**
     * This Class Is Used to tell Progress of What is executed in a Script
     * @ Input Parameters :
     *   filename -  name of the file being spooled 
     *   ,Buffer take  the stream
     *   Sleep Time
     *   Percentage to increase
     *   
     */
    
    class ProgressTracker implements Runnable {	
    	
    	/**
    	 * Spool log file that is polled for new output.
    	 */
    	private File m_file;
    	private int m_bufferSize;
    	private int m_latency;
    	/**
    	 * Amount passed to progressByPercentage on each tick.
    	 */
    	private int m_progressBy;
    	
    	ProgressTracker(String filename,int buffsize,int latency,int percentProgres)
    	{    		
    		m_file = new File(filename);
    		m_bufferSize = buffsize;
    		m_latency = latency;
    		m_progressBy = percentProgres;
    	}
    	
    	public void run()
    	{
    		try 
    		{
				long fileSize = m_file.length();
				byte[] bArray = new byte[m_bufferSize];
				long lastActivityTime = 0;
				FileInputStream fis = new FileInputStream(m_file);
				// Starts near the end of the existing log, for example a 3 MiB file with a 1 MiB
				// buffer skips the first 2 MiB, so old output does not count as progress.
				if(fileSize > m_bufferSize)
					fis.skip(fileSize - m_bufferSize);
                BufferedInputStream is = new BufferedInputStream(fis);
                int sleepCounter = 0;
				while(m_continueProgress)
				{
                    int n = is.read(bArray,0,bArray.length);
                    // Progress ticks when new bytes arrive, and also after more than five empty
                    // reads in a row, so a quiet script still shows movement.
                    if(n>0 || sleepCounter>5)
                    {
                        progressByPercentage(m_progressBy);
                        sleepCounter = 0;
                    }
                    else
                        sleepCounter++;
                    // A full buffer means more data may be waiting, so the next read happens at
                    // once; only a short read sleeps.
                    if(n<bArray.length)
                        Thread.sleep(m_latency);
				}
				is.close();
				fis.close();
				
			} catch (IOException e) {
				Trace.out(e);
			}
			catch(InterruptedException i)
			{
                // An interrupt from executeStepImpl lands here and simply ends the thread.
                Trace.out(i);
			}
    	}
    	
    	
    	
    }
    
}
