/*
 * Runnable that asks the given Host's Oracle Home object to clean up the database options instance
 * and traces the start and end. With a null host it only traces. SQL, I/O and interruption
 * failures are traced rather than thrown.
 */
package oracle.sysman.assistants.dbca;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class DbcaCleanupHook
implements Runnable
{
  private Host m_host = null;

  public DbcaCleanupHook(Host host)
  {
    m_host = host;
  }

  public void run()
  {
    Trace.out("Cleanup started");
    try
    {

      if(m_host != null)
        m_host.getCommonAttributes().getOracleHomeObject().cleanupDBOptionsIntance();
      Trace.out("Cleanup ended");
    }

    catch (SQLFatalErrorException e)
    {
      Trace.out("Cleanup failure");
      Trace.out(e);
    }
    catch (IOException e)
    {
      Trace.out("Cleanup failure");
      Trace.out(e);
    }
    catch (InterruptedException e)
    {
      Trace.out("Cleanup failure");
      Trace.out(e);
    }
  }

}
