// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * The object server that makes storage objects by class name (the class loaded is the name with
 * "Impl" appended) and that the objects ask for the objects they contain.
 */
public interface VboDBServerTemp
{
    VboDBObject getSessObjectForCreate(String className, VdbCORBASession session)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               VboInitFailureException;

    VboDBObject getExistingSessObject(String className, VdbCORBASession session, String name, int initFlags)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               VboInitFailureException;

    VboDBObject getExistingObject(String className, VdbAutoCommitSession session, String name, int initFlags)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
               VdbSQLException, VdbLostConnectionException, VboInitFailureException;

    void release(VboObject obj);
}
