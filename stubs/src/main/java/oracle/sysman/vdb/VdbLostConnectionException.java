// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vdb;

/** The connection to the database was lost or could not be made. */
public class VdbLostConnectionException extends Exception
{
    public String reason;
    public int sqlCode;

    public VdbLostConnectionException(String reason, int sqlCode)
    {
        super(reason);
        this.reason = reason;
        this.sqlCode = sqlCode;
    }
}