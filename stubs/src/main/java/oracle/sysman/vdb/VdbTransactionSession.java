// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vdb;

import java.sql.Connection;

/** A session whose statements form a transaction (auto-commit off). */
public class VdbTransactionSession extends VdbSession
{
    protected VdbTransactionSession(Connection conn)
    {
        super(conn);
    }
}
