// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step.network;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * The directory steps. DIR_SERVICE registers the database with the directory service that the
 * home's ldap.ora names (DIRECTORY_SERVERS, DEFAULT_ADMIN_CONTEXT), when registration was chosen,
 * and removes the entry of a registered database (as cancel does). OLS_OID_CONFIG sets Label
 * Security up for the directory once the database is registered there (the script
 * rdbms/admin/olsoid.sql of the home).
 */
public class DirServiceStep extends Step
{
    private static final Pattern SERVERS = Pattern.compile("(?is)DIRECTORY_SERVERS\\s*=\\s*\\(?\\s*([^,:)\\s]+):(\\d+)");
    private static final Pattern CONTEXT = Pattern.compile("(?is)DEFAULT_ADMIN_CONTEXT\\s*=\\s*\"?([^\"\\r\\n]*)\"?");

    private boolean m_done;
    private String m_registeredDN;
    private String m_url;

    public DirServiceStep(StepID id)
    {
        super(id, UtilResource.getUtilResource().getStringResource().getString(id.getName() + "_NAME"), 30);
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        if (getID().equals(StepID.OLS_OID_CONFIG))
            configureLabelSecurity(context);
        else
            register(context);
    }

    private void register(StepContext context) throws StepExecutionException
    {
        if (!context.isDSRegistrationSelected())
        {
            Trace.out("DirServiceStep: no directory registration to do");
            return;
        }
        CommonAttributes common = context.getCommonAttributes();
        File ldap = new File(common.getOracleHome() + File.separator + "network" + File.separator + "admin", "ldap.ora");
        String text;
        try
        {
            text = new String(Files.readAllBytes(ldap.toPath()), StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new StepExecutionException(MessageFormat.format(
                UtilResource.getUtilResource().getMessageResource().getString("DIR_SERVICE_NOT_CONFIGURED"),
                new Object[] {common.getOracleHome(), ldap.getPath()}));
        }
        Matcher s = SERVERS.matcher(text), c = CONTEXT.matcher(text);
        if (!s.find() || !c.find())
            throw new StepExecutionException(MessageFormat.format(
                UtilResource.getUtilResource().getMessageResource().getString("DIR_SERVICE_NOT_CONFIGURED"),
                new Object[] {common.getOracleHome(), ldap.getPath()}));
        m_url = "ldap://" + s.group(1) + ":" + s.group(2);
        String dbName = common.getDBUniqueName();
        m_registeredDN = "cn=" + dbName + ",cn=OracleContext," + c.group(1).trim();
        if (context.isDSRegistered())
        {
            unregister(context);
            return;
        }
        progressByPercentage(20);
        try
        {
            DirContext dir = new InitialDirContext(environment(m_url, common));
            try
            {
                BasicAttributes attrs = new BasicAttributes(true);
                BasicAttribute oc = new BasicAttribute("objectClass");
                oc.add("top");
                oc.add("applicationProcess");
                attrs.put(oc);
                attrs.put("cn", dbName);
                attrs.put("description", common.getGlobalDBUniqueName());
                dir.createSubcontext(m_registeredDN, attrs);
            }
            catch (NameAlreadyBoundException e)
            {
                Trace.out("DirServiceStep: " + m_registeredDN + " is already in the directory");
            }
            finally
            {
                dir.close();
            }
        }
        catch (NamingException e)
        {
            throw new StepExecutionException(e.getExplanation() != null ? e.getExplanation() : e.toString());
        }
        context.setDSRegistered(true);
        m_done = true;
        Trace.out(MessageFormat.format(
            UtilResource.getUtilResource().getMessageResource().getString("DIR_SERVICE_REGISTERED"),
            new Object[] {dbName, m_url}));
    }

    /** The directory at url, bound as the directory service user given for the run (anonymously without one). */
    private Hashtable<String, String> environment(String url, CommonAttributes common)
    {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, url);
        if (common.getDirServiceUserName() != null && common.getDirServicePassword() != null)
        {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, common.getDirServiceUserName());
            env.put(Context.SECURITY_CREDENTIALS, common.getDirServicePassword());
        }
        return env;
    }

    private void configureLabelSecurity(StepContext context) throws StepExecutionException, InterruptedException
    {
        if (!context.isDSRegistered())
        {
            Trace.out("DirServiceStep: the database is not registered with a directory; Label Security stays local");
            return;
        }
        CommonAttributes common = context.getCommonAttributes();
        try
        {
            StepSQLInterface engine = context.getStepSQLInterface();
            engine.setSqlStepLogging(getStepLogFileName());
            engine.setSQLErrorHandler(context.getStepErrorHandler());
            engine.connect(CommonAttributes.SYSDBA_USER_NAME, common.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                           "SYSDBA");
            engine.setSpool(getStepLogFile());
            engine.executeScript(common.getOracleHome() + File.separator + "rdbms" + File.separator + "admin"
                                 + File.separator + "olsoid.sql");
            engine.spoolOff();
            context.setConfigureOLSOID(true);
            m_done = true;
        }
        catch (SQLFatalErrorException | IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    /** Removes the directory entry that this step made. */
    public void cancel(StepContext context) throws StepExecutionException
    {
        super.cancel(context);
        if (m_registeredDN == null || !m_done)
            return;
        unregister(context);
    }

    /** Removes the database's entry from the directory. */
    private void unregister(StepContext context) throws StepExecutionException
    {
        try
        {
            DirContext dir = new InitialDirContext(environment(m_url, context.getCommonAttributes()));
            try
            {
                dir.destroySubcontext(m_registeredDN);
            }
            catch (NameNotFoundException e)
            {
                Trace.out("DirServiceStep: " + m_registeredDN + " was already gone");
            }
            finally
            {
                dir.close();
            }
            context.setDSRegistered(false);
            m_done = false;
        }
        catch (NamingException e)
        {
            throw new StepExecutionException(e.getExplanation() != null ? e.getExplanation() : e.toString());
        }
    }

    public boolean done()
    {
        return m_done;
    }

    public String getStepLogFileName()
    {
        return getID().equals(StepID.OLS_OID_CONFIG) ? "olsOidConfig.log" : "dirService.log";
    }
}
