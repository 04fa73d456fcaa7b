// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vdb;

import java.sql.Connection;

/** A session whose every statement is committed as it completes. */
public class VdbAutoCommitSession extends VdbSession
{
    protected VdbAutoCommitSession(Connection conn)
    {
        super(conn);
    }
}