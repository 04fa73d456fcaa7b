// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vdb;

/** A statement or connect failed in the database; reason holds the server's message. */
public class VdbSQLException extends Exception
{
    public String reason;
    public int sqlCode;

    public VdbSQLException()
    {
        this("", 0);
    }

    public VdbSQLException(String reason, int sqlCode)
    {
        super(reason);
        this.reason = reason;
        this.sqlCode = sqlCode;
    }
}