/*
 * Builds server-side objects by class name from in-memory attribute holders, without opening a
 * database session. Each requested class name gets "Impl" appended and is loaded by reflection.
 * Database objects among them are put into creating mode with a null session, handed the common
 * and storage attribute holders if they are storage objects, and linked back to this factory as
 * their database server. For existing objects, attributes stored under the class and name then
 * overwrite the fresh state, which is saved. Callers receive each implementation's tie object, and
 * many interface methods here just return null or false, or have empty bodies.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.Locale;

import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectImpl;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDBServerTemp;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo._VboDBServerImplBase;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Serves as the database server for the objects it builds, so each object's setDBServer call
 * points back here and later server callbacks land on these methods.
 */
public class ServerObjectFactory extends _VboDBServerImplBase implements VboDBServerTemp {

    /**
     * Captured once per factory from the JVM default and passed to every initCreating and
     * initExisting call, so all objects from one factory share a locale.
     */
    private Locale                         m_locale = Locale.getDefault();
    private CommonAttributes               m_commonAttrib;
    private StorageAttributes              m_storageAttrib;
    /**
     * Static, so every factory instance in the JVM shares one session factory, created lazily by
     * getSqlEngine.
     */
    private static VdbSessionFactory       m_sqlEngine;
    /**
     * Static lock object guarding the one-time creation of the shared session factory.
     */
    private static Object                  m_initLock = new Object();

    public ServerObjectFactory(CommonAttributes commonAttrib, StorageAttributes storageAttrib) {
        m_commonAttrib = commonAttrib;
        m_storageAttrib = storageAttrib;
    }

    /**
     * The first caller creates the shared session factory with a pool depth of 0, session sharing
     * off and OS authentication allowed, and every later call returns that same instance.
     */
    public VdbSessionFactory getSqlEngine() {
        // The outer check skips locking once the factory exists. The inner check under the lock
        // makes sure that only one of two racing threads creates it.
        if (m_sqlEngine == null) {
            synchronized (m_initLock) {
                if (m_sqlEngine == null) {
                    m_sqlEngine = new VdbSessionFactory(false, false);
                    m_sqlEngine.setSessionPoolDepth(0);
                    m_sqlEngine.setSessionSharing(false);
                    m_sqlEngine.allowOSAuthentication(true);
                }
            }
        }
        return m_sqlEngine;
    }

    public ServerObject getExistingServerObject (String  className, String name, int initFlags)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException {
        // Goes through the same creating-mode setup as new objects before any stored attributes
        // are applied.
        ServerObjectImpl objImpl = getExistingServerObjectImpl (className, name, initFlags);
        // The cast goes through Object because the two implementation types are unrelated at
        // compile time. It throws ClassCastException if the instance is not a VboObjectImpl.
        return ((VboObjectImpl)(Object)objImpl).getTieObject();
    }
    
    public ServerObjectImpl getExistingServerObjectImpl (String  className, String name, int initFlags)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException {
        // Starts from a freshly created and initialized instance, so an existing object is rebuilt
        // from stored attributes rather than read from a database.
        ServerObjectImpl objImpl = getServerObjectImpl(className);
        try {
            // Stored attributes are keyed by both class name and object name.
            VboAttributesObject attrib = m_storageAttrib.getAttribute(className, name);
            // With no stored entry the object comes back in its just-created state rather than
            // failing. With an entry, the object must also be a DBCAVboStorageObject, or the
            // saveState cast throws.
            if (attrib != null) {
                ((VboObjectImpl)(Object)objImpl).initFromAttributes(attrib);
                ((DBCAVboStorageObject)objImpl).saveState();
            }
            return objImpl;
        }
        catch (VboInitFailureException e) {
           // Only the reason survives the conversion; the error code becomes 0 and the data array
           // is empty.
           throw new InitFailureException (0, e.reason, new String[] {});
        }
    }

    public ServerObject getServerObjectForCreate (String  className)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException {
        // Returns the tie object of a freshly created instance, with no stored attributes applied.
        ServerObjectImpl objImpl = getServerObjectImpl(className);
        return ((VboObjectImpl)(Object)objImpl).getTieObject();
    }
    
    /**
     * Shared by the create and existing paths. The checked reflection failures from
     * _instantiateObject are turned into unchecked exceptions here, so callers of this path never
     * see the declared Vxx exception types.
     */
    private ServerObjectImpl getServerObjectImpl (String  className)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, InitFailureException {
        ServerObjectImpl objImpl = null;
        try {
            objImpl = _instantiateObject(className);
            // Classes that are not VboDBObjectImpl come back exactly as instantiated, with no
            // locale, attributes or server link.
            if ((Object)objImpl instanceof VboDBObjectImpl) {
                try {
                    ((VboDBObjectImpl)(Object)objImpl).initCreating(m_locale, (VdbAutoCommitSession)null);
                    // Only storage objects receive the attribute holders; other database objects
                    // still get initCreating.
                    if (objImpl instanceof DBCAVboStorageObject) {
                        ((DBCAVboStorageObject)objImpl).initAttributes(m_commonAttrib, m_storageAttrib);                
                    }
                }
                catch (VboInitFailureException e) {
                    // Because this throws out of the method, a failed initialization also skips
                    // the setDBServer link below.
                    throw new InitFailureException (0, e.reason, new String[] {});
                }
                ((VboDBObjectImpl)(Object)objImpl).setDBServer (this);
            }
            return objImpl;
        }
        catch ( VxxClassNotFoundException classNotFound ) {
          // Only the reason text is kept in the RuntimeException.
          throw new RuntimeException (classNotFound.reason);
        }
        catch ( VxxInstantiationException noInstantiation ) {
          throw new RuntimeException (noInstantiation.reason);
        }
        catch (VxxIllegalAccessException illegalAccess) {
          throw new RuntimeException (illegalAccess.reason);
        }
    }

    /**
     * Appends "Impl" to the name, so "pkg.Foo" loads "pkg.FooImpl", which needs an accessible
     * no-argument constructor. Each reflection failure is rethrown as the matching Vxx type
     * carrying the original message.
     */
    protected ServerObjectImpl _instantiateObject(String className)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException
    {
        try {
            return (ServerObjectImpl)Class.forName(className+"Impl").newInstance();
        }
        catch(ClassNotFoundException e) {
            throw new VxxClassNotFoundException(e.getMessage());
        }
        catch(InstantiationException e) {
            throw new VxxInstantiationException(e.getMessage());
        }
        catch(IllegalAccessException e) {
            throw new VxxIllegalAccessException(e.getMessage());
        }
    }

    public VdbCORBASession getSessionPrefCreds(VxxOEMKey emkey, String target)
        throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException {
        // This factory supplies no session here.
        return null;
    }

    public VdbCORBASession getPrivateSessionPrefCreds(VxxOEMKey emkey, String target)
        throws VdbSQLException, VdbLostConnectionException, VxxInvalidOEMKeyException {
        return null;
    }

    public VdbCORBASession getRepositorySession(VxxOEMKey emkey) throws VxxInvalidOEMKeyException {
        return null;
    }

    public VdbCORBASession getPrivateRepositorySession(VxxOEMKey emkey) throws VxxInvalidOEMKeyException {
        return null;
    }

    public VdbAutoCommitSession getRepositorySession(boolean shared) {
        return null;
    }

    public void releaseRepositorySession(VdbSession session) {
    }

    public VboDBObject getObjectForCreate(
        String className,
        VxxTargetCredentials cred)
        throws
            VxxClassNotFoundException,
            VxxInstantiationException,
            VxxIllegalAccessException,
            VdbSQLException,
            VdbLostConnectionException,
            VboInitFailureException {
    
        // Returns null without instantiating anything; the creation path that does work is
        // getServerObjectForCreate.
        return null;
    }

    public VboDBObject getObjectForCreateLike(
        String  className,
        String name,
        VxxTargetCredentials cred)
        throws
            VxxClassNotFoundException,
            VxxInstantiationException,
            VxxIllegalAccessException,
            VdbSQLException,
            VdbLostConnectionException,
            VboInitFailureException{
    
        return null;
    }

    public VboDBObject getExistingObject(
        String className,
        VxxTargetCredentials cred,
        String name,
        int initFlags)
        throws
            VxxClassNotFoundException,
            VxxInstantiationException,
            VxxIllegalAccessException,
            VdbSQLException,
            VdbLostConnectionException,
            VboInitFailureException {
            
        // Returns null; the credentials-based lookup builds no object.
        return null;
    }

    public VboDBObject getExistingObject(
        String className,
        VdbAutoCommitSession session,
        String name,
        int initFlags)
        throws
            VxxClassNotFoundException,
            VxxInstantiationException,
            VxxIllegalAccessException,
            VdbSQLException,
            VdbLostConnectionException,
            VboInitFailureException {
            
        // Unlike the other paths, this uses the caller's session with initExisting and never
        // consults stored attributes. A class that is not a VboDBObjectImpl fails here with
        // ClassCastException.
        VboDBObjectImpl objImpl = (VboDBObjectImpl)(Object) _instantiateObject(className);
        // The server link and the cleanup flag are set before initExisting, so both are already in
        // place while the object initializes.
        objImpl.setDBServer((VboDBServerTemp) this);
        objImpl.setReleaseSessOnCleanUp(true);       
        objImpl.initExisting(m_locale, session, name, initFlags);
        VboDBObject obj  = (VboDBObject) objImpl.getTieObject();
        return obj;
    }

    public VboDBObject getSessObjectForCreate(
        String className,
        VdbCORBASession session)
        throws
            VxxClassNotFoundException,
            VxxInstantiationException,
            VxxIllegalAccessException,
            VboInitFailureException {
            
        VboDBObject obj = null;
        try {
            // The session argument is unused; creation goes through the session-less path and its
            // tie object is cast to VboDBObject.
            obj =  (VboDBObject)getServerObjectForCreate(className);
            return obj;
        } catch (InitFailureException e) {
            // Converts the failure back to the Vbo exception type, keeping the error code, reason
            // and data.
            throw new VboInitFailureException (e.errorCode, e.reason, e.data);
        }

    }

    public VboDBObject getSessObjectForCreateLike(
        String  className,
        String  name,
        VdbCORBASession session)
        throws
            VxxClassNotFoundException,
            VxxInstantiationException,
            VxxIllegalAccessException,
            VboInitFailureException {
    
        return null;
    }

    public VboDBObject getExistingSessObject(
        String className,
        VdbCORBASession session,
        String name,
        int initFlags)
        throws
            VxxClassNotFoundException,
            VxxInstantiationException,
            VxxIllegalAccessException,
            VboInitFailureException {
            
        VboDBObject obj = null;
        try {
            // The session argument is unused; the object comes from stored attributes via
            // getExistingServerObject.
            obj = (VboDBObject) getExistingServerObject (className, name, initFlags);
            return obj;
        } catch (InitFailureException e) {
            throw new VboInitFailureException (e.errorCode, e.reason, e.data);
        }
    }

    public void addObjectToCleanUpList(VboDBObjectImpl obj) {
    }

    public void removeObjectFromCleanUpList(VboDBObjectImpl obj) {
    }

    /**
     * Reports false for every service name.
     */
    public boolean isApplianceDatabase(String serviceName) {
        return false;
    }

    public void release(VboObject obj) {
    }

    public VdbCORBASession getPrivateSessionDisconnected(VxxTargetCredentials tc)
        throws VdbSQLException, VdbLostConnectionException {
        return null;
    }

    public VdbCORBASession getPrivateSession(VxxTargetCredentials tc) throws VdbSQLException, VdbLostConnectionException {
        return null;
    }

    public VdbCORBASession getSessionDisconnected(VxxTargetCredentials tc) throws VdbSQLException, VdbLostConnectionException {
        return null;
    }

    public VdbCORBASession getSession(VxxTargetCredentials tc) throws VdbSQLException, VdbLostConnectionException {
        return null;
    }

    public VdbCORBASession getManagedSession(VxxOEMKey key, VxxTargetCredentials tc)
        throws VdbSQLException, VdbLostConnectionException {
        return null;
    }

    public VdbCORBASession getSessionDisconnected(VxxOEMKey oemKey, VxxTargetCredentials connectInfo)
        throws VdbSQLException, VdbLostConnectionException {
        return null;
    }

    public VdbAutoCommitSession findSession(int sessionID) throws VboInitFailureException {
        return null;
    }

    public final void releaseObject(ServerObject obj) {
        // Passes the object to release, whose body here is empty. An argument that is not a
        // VboObject raises ClassCastException.
        release ((VboObject)obj);
    }

    public ServerObject getServerObjectForCreateLike(String className, String name)
        throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException,
        InitFailureException {
        // Returns null without instantiating anything.
        return null;
    }

    public void disableVdbSQLLogger() {
    }

    public void enableVdbSQLLogger(int maxRows, int sqlType) {
    }

    public void releasePrivateRepositorySession(VdbCORBASession sess) {
    }

    public void releaseRepositorySession(VdbCORBASession sess) {
    }

    public boolean getSQLLogStatus() {
        // Always reports that SQL logging is off.
        return false;
    }

    public VdbCORBASession getValidSession(VxxOEMKey key, VxxTargetCredentials tc, boolean validate) {
        return null;
    }

    public VdbTransactionSession getTransactionSession(boolean shareable) {
        // Returns null regardless of the shareable flag.
        return null;
    }

    public void enableSessionSQLLogging(int sessionID) {
        
    }
    
    

}
