// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vdb;

import java.sql.Connection;

/** A session handed to remote (client side) objects of the object server. */
public class VdbCORBASession extends VdbSession
{
    protected VdbCORBASession()
    {
    }

    protected VdbCORBASession(Connection conn)
    {
        super(conn);
    }
}