package oracle.sysman.assistants.dbca;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.backend.SilentHost;
import oracle.sysman.assistants.dbca.ui.InteractiveHost;
import oracle.sysman.assistants.dbca.ui.ProgressOnlyHost;
import oracle.sysman.assistants.util.InstallUtils;

/**
 * This class is the main entry point to DBCA
 */
public class Dbca
{
	/** Oracle Home. */
	private String	m_oracleHome;
	private Host	m_host;

	/**
	 * This method is used to set Oracle Home
	 * 
	 * @param oracleHome
	 *            The Oracle Home of the installation.
	 */
	public Dbca(String oracleHome)
	{
		m_oracleHome = oracleHome;
	}

	/**
	 * This is used to execute the operation.
	 * 
	 * @param args
	 *            Command line arguments.
	 */
	public void execute(String[] args)
	{
		/* Handle the case when we are invoked to de-install */
		CommandLineArguments cmdArgs = new CommandLineArguments(args);
		// Deinstall is checked before process(), so this path skips argument processing. It builds
		// a host only to get the Oracle Home, and always exits with status 0.
		if (cmdArgs.isDeinstall())
		{
			m_host = getHost(cmdArgs);
			InstallUtils.deinstallOracleServices(m_host.getOracleHome());
			System.exit(0);
		}

		try
		{
			if (cmdArgs.process())
			{
				m_host = getHost(cmdArgs);
				m_host.initialize();
				m_host.startOperation();
			}
		}
		catch (InvalidCmdLineArgException ex)
		{
			// The error goes to the console when no message handler exists yet, or in silent mode.
			// Otherwise the host's message handler shows it.
			if ((m_host == null || m_host.getMessageHandler() == null) || cmdArgs.isSilent())
				System.out.println(ex.getMessage());
			if (m_host != null && m_host.getMessageHandler() != null)
			{
				m_host.getMessageHandler().showMessage(ex.getMessage());
			}
			if (cmdArgs.m_exitWithWarnStatus && m_host != null && m_host.getMessageHandler() != null)
				System.exit(m_host.getMessageHandler().getExitStatus());
			else
				System.exit(1);
		}

		// m_host is non-null here only when process() returned true, because the deinstall path
		// has already exited.
		if (m_host != null)
			m_host.cleanup();
	}

	private Host getHost(CommandLineArguments cmdArgs)
	{
		Host host;
		/* Pick the host for the requested mode. */
		if (cmdArgs.isSilent() || cmdArgs.isDeinstall())
			host = new SilentHost(m_oracleHome, cmdArgs);
		else if (cmdArgs.isProgressOnly())
			host = new ProgressOnlyHost(m_oracleHome, cmdArgs);
		else
			host = new InteractiveHost(m_oracleHome, cmdArgs);

		return host;
	}

	/**
	 * Runs DBCA with the Oracle Home taken from the ORACLE_HOME system
	 * property.
	 */
	public static void main(String[] args)
	{
		// This is a Java system property (set with -D), not the environment variable. It is null
		// when the property is absent.
		String oracleHome = System.getProperty("ORACLE_HOME");
		Dbca d = new Dbca(oracleHome);
		d.execute(args);
	}
}
