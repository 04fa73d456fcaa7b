/*
 * Switches the running process between a privileged user and the Oracle user through the shared
 * ClusterUtils instance, and traces each switch. The Oracle home and local SID given at
 * construction are what becomeOracleUser hands to ClusterUtils. No method rethrows a
 * UtilException. Each failure is traced and, if a MessageHandler was supplied, its message is
 * shown to the user, so callers see no error from these calls.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;

public class HAUserMode
{
    /**
     * Oracle home and SID passed to ClusterUtils.becomeOracleUser. The two-argument
     * becomeOracleUser overwrites both, so later no-argument calls reuse the newest pair.
     */
    private String  s_oracleHome    = null;
    private String  s_localSid      = null;
    /**
     * May be null, in which case errors are only traced.
     */
    private MessageHandler s_msgHandler  = null;


    public HAUserMode( String oracleHome,  String localSid,  MessageHandler msgHandler)
    {
        s_oracleHome    = oracleHome;
        s_localSid      = localSid;
        s_msgHandler    = msgHandler;
    }


    public void becomeOracleUser()
    {

        ClusterUtils clusterUtils = ClusterUtils.getInstance();
        try {
            // Only a privileged user switches; any other current user is taken to be the Oracle
            // user already, so repeated calls do nothing.
            if( clusterUtils.isPrivilegedUser() )
            {
                Trace.out("Current user is a privileged user");
                Trace.out("Becoming Oracle user");
                clusterUtils.becomeOracleUser( s_oracleHome, s_localSid );
                Trace.out("Changed to Oracle user");
            }
            else
            {
                Trace.out("User is already an Oracle user");
            }
        } catch ( UtilException e )
        {
            Trace.out("Error becoming to Oracle User");
            Trace.out( e );
            if( s_msgHandler != null )
            {
                s_msgHandler.showMessage( e.getMessage());
            }

        }
    }


    /**
     * Replaces the stored home and SID before switching, for example when a different database is
     * to be handled.
     */
    public void becomeOracleUser( String oracleHome,  String localSid)
    {
        s_oracleHome    = oracleHome;
        s_localSid      = localSid;

        becomeOracleUser();
    }



    public void becomePrivilegedUser()
    {
        ClusterUtils clusterUtils = ClusterUtils.getInstance();
        try {
            // Mirror of becomeOracleUser: it reverts only when the current user is not privileged,
            // so calling it while privileged does nothing.
            if( clusterUtils.isPrivilegedUser() == false )
            {
                Trace.out("Current user is NOT a privileged user");
                Trace.out("Becoming privileged user");
                clusterUtils.revertToPrivilegedUser();
                Trace.out("Changed to priviliged user");
            }
            else
            {
                Trace.out("User is already a privileged user");
            }
        } catch ( UtilException e )
        {
            Trace.out("Error becoming to priviliged User");
            Trace.out( e );
            if( s_msgHandler != null )
            {
                s_msgHandler.showMessage( e.getMessage());
            }
        }
    }


    public boolean isPrivilegedUser()
    {
        ClusterUtils clusterUtils = ClusterUtils.getInstance();
        boolean isRootUser = false;
        try {
            // If this check throws, isRootUser keeps its initial false, so an error looks the same
            // as a non-privileged user.
            isRootUser = clusterUtils.isPrivilegedUser();
        }
        catch( UtilException e)
        {
            Trace.out("Error checking isPrivilegedUser()");
            Trace.out( e );
            if( s_msgHandler != null )
            {
                s_msgHandler.showMessage( e.getMessage());
            }
        }
        return isRootUser;

    }


    public void whoami()
    {
        // Unlike the other methods, a failure here is only traced and never reaches the message
        // handler.
        try {
            ClusterUtils clusterUtils = ClusterUtils.getInstance();
            Trace.out("Current User = "+ clusterUtils.getCurrentUser() );
        } catch (UtilException e) {

            Trace.out("Error is getting current user");
            Trace.out( e.getMessage());

        }
    }




}
