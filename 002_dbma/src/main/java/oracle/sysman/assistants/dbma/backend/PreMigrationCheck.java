/*
 * Runs two checks on a target Oracle home before an upgrade and returns a string, or null when
 * there is nothing to report. Both methods load the localized message bundle from the backend
 * resource. check reports a data vault conflict and names the home path. checkTZVersion compares
 * the home's time zone file version with a given source version.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class PreMigrationCheck
{    
  public String check(OracleHome newOracleHome) throws SQLFatalErrorException,
      InterruptedException, IOException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource()
        .getMessageResource();

    if (newOracleHome.isDataVaultOn())
    {
      Object[] msgs = new String[1];
      msgs[0] = newOracleHome.getHome();
      
      return MessageFormat.format(msgBundle.getString("DV_ENABLED_ERROR"), msgs);
    }
    return null;
  }
  
  public String checkTZVersion(OracleHome newOracleHome, int  oldHomeTZVersion) throws SQLFatalErrorException,
      InterruptedException, IOException
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource()
        .getMessageResource();

    String message = null;
    String tzVersion = newOracleHome.getTZVersion();
    Trace.out("new oracle home TZ file version " + tzVersion + " and source oracle home TZ file version " + oldHomeTZVersion);
    
    // A null or blank version skips the comparison and returns null, while non-numeric text makes
    // Integer.parseInt throw NumberFormatException.
    if (tzVersion != null && !tzVersion.trim().equals(""))
    {
      // With source 18 and target "14", the result is the mismatch message; with 14 and "14" it is
      // "14"; with 14 and "18" it falls through to null.
      if (oldHomeTZVersion > Integer.parseInt(tzVersion))
      {
        message = msgBundle.getString("TIMEZONE_MISMATCH");
      }
      else if (oldHomeTZVersion == Integer.parseInt(tzVersion))
      {
        message =  tzVersion;
      }
    }
   return message;

 }
}
