/*
 * Holds one error code and an action flag, and applies that action to the step context's error
 * handler when processed: add to the ignore list, remove from it, clear all errors, add to the
 * fatal list, or only trace for RECOVER_TBS.
 */
package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;

class ORADirective implements Directive
{
	public static final String ORA_ERROR_PREFIX	= "ORA-";
	public static final String PLS_ERROR_PREFIX	= "PLS-";
	private String		m_oraError;	
	private int			m_oraFlag;	

	public static final int	IGNORE				= 0;
	public static final int	ACCEPT				= 1;
	public static final int	CLEAR				= 2;
	public static final int	FATAL				= 3;
	public static final int	RECOVER_TBS			= 4;

	
	/**
	 * A code that begins with a digit is trimmed and prefixed, so "00942" with "ORA-" becomes
	 * "ORA-00942"; a code that begins with a letter is kept as is; the string must not be empty.
	 */
	public ORADirective(String oraError, int oraFlag, String perfix)
	{
		if (Character.isDigit(oraError.charAt(0)))
			oraError = perfix + oraError.trim();
		m_oraError = oraError;
		m_oraFlag = oraFlag;
	}

	public int processDirective(StepContext stepContext, Step step) throws SQLFatalErrorException, InterruptedException, IOException
	{
		StepErrorHandler errHandler = stepContext.getStepErrorHandler();

		// An unknown flag changes nothing, and every path returns 0.
		switch (m_oraFlag)
		{
		case IGNORE: 
			Trace.out("Add the error in the ignore list:="+m_oraError);
			errHandler.addIgnorableError(m_oraError);
			break;
			
		case ACCEPT:
			errHandler.removeIgnorableError(m_oraError);
			break;
			
		case CLEAR:
			// CLEAR does not use the stored error code.
			errHandler.clearErrors();
			break;
			
		case FATAL: 
			Trace.out("Add the error in the fatal list:="+m_oraError);
			errHandler.addFatalError(m_oraError);
			break;

		case RECOVER_TBS: 
			Trace.out("Add the error in the Recover list:="+m_oraError);
			break;
			
		}

		return 0;
	}
}
