// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.sqlEngine;

import oracle.sysman.assistants.util.OracleHome;

/**
 * A session for one instance of an Oracle home given as an OracleHome object.
 */
public class SinglePassServerManagerEngine extends SQLEngine
{
    public SinglePassServerManagerEngine(String sid, OracleHome home)
    {
        super(home.getOracleHome(), sid);
    }
}
