package oracle.sysman.assistants.dbma.backend.component;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/*
 * A directive returned by a database component indicating that
 * the database should be restarted during migration with the
 * given startup clause.
 */
class BounceDatabaseDirective implements Directive
{
  /**
   * SQL*Plus startup clause for the restart. It may be empty when the directive carried none.
   */
  private String m_startupClause;
  private boolean m_bounceIfdbDown;
 //--------------------------------------------------------------
 // Ctor
 //--------------------------------------------------------------
 public BounceDatabaseDirective(String startupClause)
 {
    m_startupClause = startupClause;
    // m_bounceIfdbDown is false by default
    m_bounceIfdbDown = false;

    Trace.out("BounceDatabaseDirective startup clause was ["+m_startupClause + "] bounceIfDown was " + m_bounceIfdbDown);
 }


 public BounceDatabaseDirective(String startupClause, boolean bounceIfdbDown)
 {
    m_startupClause = startupClause;
    m_bounceIfdbDown = bounceIfdbDown;

    Trace.out("BounceDatabaseDirective startup clause was ["+m_startupClause + "] bounceIfDown was " + m_bounceIfdbDown);
 }

 //--------------------------------------------------------------
 // Methods
 //--------------------------------------------------------------

 /*
  * processDirective
  */
 public int processDirective(StepContext stepContext,
			                       Step step)
   throws SQLFatalErrorException, InterruptedException, IOException
 {
   CompManager compManager = (CompManager)stepContext;
   // In mode 4 no restart is done and 0 is returned, as in every other path.
   if (compManager.isModeSet(4)) return 0; // dummyUpgrade

   // When set, the database is restarted only if the isDBStarted check says it is down.
   if (m_bounceIfdbDown)
   {
     // test for DB down, only bounce if db is down
     StepSQLInterface dbtest = stepContext.getStepSQLInterface();
     boolean isDbAlive = ((CompManager)stepContext).getDatabase().isDBStarted( dbtest, stepContext.getStepErrorHandler() );
     if (isDbAlive) // no need to bounce
     {
       return 0;
     }

   }
   ((CompManager)stepContext).getDatabase().bounceDBDuringMigration(stepContext, m_startupClause);
   return 0;
 }
}
