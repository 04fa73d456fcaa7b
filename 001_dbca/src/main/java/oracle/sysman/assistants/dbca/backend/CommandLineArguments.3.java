package oracle.sysman.assistants.dbca.backend;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;

/**
 * The CommandLineArguments class encapsulates command line arguments
 * which are parsed from the main class which the command line was submitted to.
 * It also validates the argument values.
 *
 */
public class CommandLineArguments
{
    // Common Db arguments
    String m_gdbname;

    String m_datafileMappingLoc;

    String m_instanceName;

    String m_dirServicePassword;

    String m_walletPassword;

    private String m_dvUserName;

    private String m_dvPassword;

    private String m_dvAccountMgrName;

    private String m_dvAccountMgrPassword;

    String[] m_listeners;

    // Delete Db arguments
    String m_sysDBAUserName;

    String m_sysDBAPassword;

    //Create Db passwords
    String m_sysPassword;
    String m_systemPassword;
    String m_sysmanPassword;
    String m_dbsnmpPassword;
    // Configure EM
    String m_hostUserName;

    String m_hostUserPassword;

    // CreateTemplate Db arguments
    String m_sourceDB;
    String m_templateName;

    public String m_storageType;

    String m_serviceUserPassword;

    String m_RACOneNodeServiceName;
    boolean m_isRACOneNode = false;

    // Operation Type
    int m_operationType = 0;

    // NodeNames
    String[] m_nodeinfo;

    // ServerPools
    public String[] m_serverPoolnames = null;

    boolean m_regWithdirService = false;

    boolean m_regenDBPassword = false;

    boolean m_bConfigureEM = false;

    boolean m_bCentralConfig = false;

    boolean m_bAutoBackup = false;

    String m_asmPassword = null;

    /**
     * Set by a non-empty node or server pool list.
     */
    private boolean m_bOPS = false;

    /**
     * When true, validateArguments passes every non-null password through Misc.d.
     */
    private boolean m_obfuscated = false;

    private boolean m_internal = false;

    private boolean validateArguments() throws InvalidCmdLineArgException
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        // A one-element argument array, reused as the MessageFormat parameter for whichever
        // message is thrown.
        String[] _clineArg = new String[1];
        // 0 means setOperationType never succeeded.
        if (m_operationType == 0) {
          	throw new InvalidCmdLineArgException(msgBundle.getString
          			("NO_OPERATION_SPECIFIED")+"createDatabase, "+
          			"createTemplateFromDB or createCloneTemplate");
        }
        // For operation type as createDatabase or generate scripts, some common options are required.
        if (m_operationType == 1 || m_operationType == 2) {
        	Trace.out("CommandLineArguments->process: in Operation Type is Creation/GenerateScripts Mode condition");
            // Check for Common Options
            if (m_templateName == null || m_gdbname == null || (m_bAutoBackup && m_hostUserName == null)) {
                if (m_operationType == 1)
                    _clineArg[0] = "createDatabase";
                else
                    _clineArg[0] = "generateScripts";
                throw new InvalidCmdLineArgException(MessageFormat.format(
                        msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                        + msgBundle.getString("REFER_MANUAL"));
            }

            // RAC One Node requires a service name for both createDatabase and generateScripts.
            if (m_isRACOneNode && m_RACOneNodeServiceName == null) {
                _clineArg[0] = "RACOneNodeServiceName";
                throw new InvalidCmdLineArgException(MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                        (Object[]) _clineArg));
            }
        }
        // A multi-node createDatabase in silent or progress-only mode without an EE license in
        // ORACLE_HOME is allowed only on ASM or OSM storage. m_storageType is dereferenced here.
        if (m_bOPS && (isSilent() || isProgressOnly()) && m_operationType == 1) {
            boolean hasEELicense = new OracleHome(System.getProperty("ORACLE_HOME")).hasEELicense();
            if (!hasEELicense) {
                boolean usingASM = m_storageType.equalsIgnoreCase("ASM") || m_storageType.equalsIgnoreCase("OSM");
                if (!usingASM)
                    throw new InvalidCmdLineArgException(msgBundle.getString("STANDARD_EDITION_ASMONLY"));
            }
        }
        // The constant goes first in equalsIgnoreCase, so an unset storage type simply skips this
        // check.
        if ((isSilent() || isProgressOnly()) && //Datafile mapping is required for createDatabase and addInstance on raw storage.
            (m_operationType == 1 || m_operationType == 4096) && m_datafileMappingLoc == null
                && "RAW".equalsIgnoreCase(m_storageType)) {
            throw new InvalidCmdLineArgException("Datafile mapping must be specified for databases using Raw storage.");
        }

        if (m_operationType == 8192 && ((m_sysDBAUserName == null && m_sysDBAPassword != null)
                || (m_sysDBAUserName != null && m_sysDBAPassword == null))) {
            _clineArg[0] = "deleteDatabase";
            throw new InvalidCmdLineArgException(MessageFormat.format(
                    msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                    + msgBundle.getString("REFER_MANUAL"));
        }

        // Must stay after the deleteDatabase pairing check above: this overwrites a lone username
        // or password with empty strings, after which the mismatch can no longer be detected. From
        // here on, both values are non-null for createCloneTemplate, deleteDatabase and
        // configureDatabase.
        if ((m_operationType == 8
                || m_operationType == 8192 || m_operationType == 256)
                && (m_sysDBAUserName == null || m_sysDBAPassword == null)) {
            m_sysDBAUserName = "";
            m_sysDBAPassword = "";
        }

        if ((m_operationType == 16 || m_operationType == 8)
                && (m_sourceDB == null || m_sysDBAUserName == null || m_templateName == null)) {
            if (m_operationType == 8)
                _clineArg[0] = "createCloneTemplate";
            else
                _clineArg[0] = "createTemplateFromDB";
            throw new InvalidCmdLineArgException(MessageFormat.format(
                    msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                    + msgBundle.getString("REFER_MANUAL"));
        }

        if (m_operationType == 8192
                && (m_sourceDB == null || m_sysDBAUserName == null || m_sysDBAPassword == null)) {
            _clineArg[0] = "deleteDatabase";
            throw new InvalidCmdLineArgException(MessageFormat.format(
                    msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                    + msgBundle.getString("REFER_MANUAL"));
        }

        if (m_operationType == 256)
        {
            // True when EM with auto backup is requested but no host user name was given.
            boolean _emOptionsProvided = m_bConfigureEM && m_bAutoBackup && m_hostUserName == null;
            // True when directory registration or password regeneration is requested without a
            // wallet password.
            boolean _directorOrWalletOptionsProvided =
                (m_regWithdirService || m_regWithdirService || m_regenDBPassword) && m_walletPassword == null;
            boolean _missingOptions = _emOptionsProvided || _directorOrWalletOptionsProvided;
            if ( _missingOptions ||
                 m_sourceDB == null ||
                 m_sysDBAUserName == null)
            {
                _clineArg[0] = "configureDatabase";
                throw new InvalidCmdLineArgException(MessageFormat.format(
                        msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                        + msgBundle.getString("REFER_MANUAL"));
            }
        }

        if (m_operationType == 4096)
        {
            if (m_gdbname == null)
            {
            	_clineArg[0] = "addInstance";
                throw new InvalidCmdLineArgException(MessageFormat.format(
                        msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                        + msgBundle.getString("REFER_MANUAL"));
            }

            if (m_sysDBAUserName == null)
            {
                // addInstance falls back to the "sys" user when none is given.
                m_sysDBAUserName = "sys";
            }
        }

        if (m_operationType == 2048)
        {
            if (m_gdbname == null || m_instanceName == null)
            {
            	_clineArg[0] = "deleteInstance";
            	throw new InvalidCmdLineArgException(MessageFormat.format(
                        msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"), (Object[]) _clineArg)
                        + msgBundle.getString("REFER_MANUAL"));
            }

            if (m_sysDBAUserName == null)
            {
                // deleteInstance falls back to the "sys" user when none is given.
                m_sysDBAUserName = "sys";
            }
        }

        // Prompting happens only when isSilent() or isProgressOnly() is true; other modes keep
        // missing passwords as null.
        if (isSilent() || isProgressOnly())
        {
        	Trace.out("Prompting password");
            // For addInstance and deleteInstance, an empty password is treated the same as a
            // missing one.
            if ((m_operationType == 4096 ||
                m_operationType == 2048) &&
                (m_sysDBAPassword == null || m_sysDBAPassword.length() == 0))
            {
                m_sysDBAPassword = promptForPassword("SYS_PASSWORD_PROMPT","sysPassword");
            }

            if (m_operationType == 1)
            {
                if (m_sysPassword == null)
                {
                    m_sysPassword = promptForPassword("SYS_PASSWORD_PROMPT", "sysPassword");
                }

                if (m_systemPassword == null)
                {
                    m_systemPassword = promptForPassword("SYSTEM_PASSWORD_PROMPT", "systemPassword");
                }

                if (m_dvUserName != null && m_dvPassword == null)
                {
                    m_dvPassword = promptForPassword("DVOWNER_PASSWORD_PROMPT", "dvUserPassword");
                }

                if (m_dvAccountMgrName != null && m_dvAccountMgrPassword == null)
                {
                    m_dvAccountMgrPassword = promptForPassword("DVACCOUNTMANAGERPASSWORD_PASSWORD_PROMPT", "dvAccountManagerPassword");
                }
            }

            if (m_operationType == 1
                    || m_operationType == 256)
            {
                if (m_bConfigureEM && m_dbsnmpPassword == null)
                {
                    m_dbsnmpPassword = promptForPassword("DBSNMP_PASSWORD_PROMPT", "dbsnmpPassword");

                    // Nested under the dbsnmp check, so sysman is prompted only when the dbsnmp
                    // password was also missing and central config is off.
                    if (m_sysmanPassword == null && !m_bCentralConfig)
                    {
                        m_sysmanPassword = promptForPassword("SYSMAN_PASSWORD_PROMPT", "sysmanPassword");
                    }
                }

                if (m_bConfigureEM && m_bAutoBackup && m_hostUserPassword == null)
                {
                    m_hostUserPassword = promptForPassword("HOSTUSER_PASSWORD_PROMPT", "hostUserPassword");
                }

                if (m_regWithdirService || m_regWithdirService || m_regenDBPassword)
                {
                    if (m_dirServicePassword == null)
                    {
                        m_dirServicePassword = promptForPassword("DIRSERVICE_PASSWORD_PROMPT",
                                "dirServicePassword");
                    }

                    if (m_walletPassword == null)
                    {
                        m_walletPassword = promptForPassword("WALLET_PASSWORD_PROMPT", "walletPassword");
                    }
                }
            }

            if (m_operationType == 16)
            {
                if (m_sysDBAPassword == null)
                {
                    m_sysDBAPassword = promptForPassword("SYSDBA_PASSWORD_PROMPT", "sysDBAPassword");
                }

            }

            // Ask for asmSnmpPassword only for new DB creation in silent mode and its an EM install
            if (m_bConfigureEM &&
            	"ASM".equalsIgnoreCase(m_storageType) &&
                m_operationType == 1 &&
                m_asmPassword == null)
            {
                // Only "ASM" storage triggers this prompt, not "OSM".
                m_asmPassword = promptForPassword("ASMSYS_PASSWORD_PROMPT", "asmsnmpPassword");
            }
        }

    if (m_obfuscated)
    {
      Misc misc = new Misc();
      // Get the clear text passwords from the obfuscated strings
      try
      {
        if (m_dirServicePassword != null)
        {
          m_dirServicePassword = misc.d(m_dirServicePassword);
        }
        if (m_walletPassword != null)
        {
          m_walletPassword = misc.d(m_walletPassword);
        }
        if (m_sysDBAPassword != null)
        {
          m_sysDBAPassword = misc.d(m_sysDBAPassword);
        }
        if (m_sysPassword != null)
        {
          m_sysPassword = misc.d(m_sysPassword);
        }
        if (m_systemPassword != null)
        {
          m_systemPassword = misc.d(m_systemPassword);
        }
        if (m_sysmanPassword != null)
        {
          m_sysmanPassword = misc.d(m_sysmanPassword);
        }
        if (m_dbsnmpPassword != null)
        {
          m_dbsnmpPassword = misc.d(m_dbsnmpPassword);
        }
        if (m_hostUserPassword != null)
        {
          m_hostUserPassword = misc.d(m_hostUserPassword);
        }
        if (m_serviceUserPassword != null)
        {
          m_serviceUserPassword = misc.d(m_serviceUserPassword);
        }
        if (m_asmPassword != null)
        {
          m_asmPassword = misc.d(m_asmPassword);
        }
      }
      catch (Exception e)
      {
    	  Trace.out(e);
        throw new InvalidCmdLineArgException(msgBundle.getString("INVALID_OBFUSCATED_PASSWORDS"));
      }
    } //end of if block

        // Success Case
        Trace.out("CommandLineArguments->process: Successfully process command line arguments");
        return true;
    }

    /**
     * Prompts for a password, asking up to three times while the answer is empty.
     */
    private String promptForPassword(String a_promptMessage, String promptPassword) throws InvalidCmdLineArgException
    {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      String password = null;
      char[] passwordArray = null;
      String promptMessage = a_promptMessage;
      int promptCount = 1;
      // Internal callers see the bundle key itself as the prompt text; all others see the
      // looked-up message.
      if (!m_internal)
      {
        promptMessage = msgBundle.getString(a_promptMessage);
      }

      try
      {
        System.out.println(promptMessage);


        passwordArray = getPassword(System.in);
        password = String.valueOf(passwordArray);
        // Reads at most three lines in total. A whitespace-only answer counts as empty, but a
        // non-empty answer is returned untrimmed.
        while((password ==null || password.trim().length()==0 ) && promptCount < 3)
        {
          promptCount++;
          System.out.println(promptMessage);

          password = String.valueOf(getPassword(System.in));
        }

        if (password == null|| password.trim().length()==0)
        {
          Object args[] = new Object[1];
          args[0] = promptPassword;
          throw new InvalidCmdLineArgException(MessageFormat.format(
              msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"), args));
        }
      }
      catch (IOException ioe)
      {
    	  Trace.out(ioe);
        throw new InvalidCmdLineArgException(ioe.getMessage());
      }
      catch (Exception ie)
      {
    	  Trace.out(ie);
        throw new InvalidCmdLineArgException(ie.getMessage());
      }

      return password;
    }

    /**
     * @param in Input stream to read the password from
     * @return char [] of characters read
     * @throws IOException
     */
    public char[] getPassword(InputStream in) throws IOException{
    	// Masking runs only while the line is being read; it is started before the first read and
    	// stopped after the last.
    	MaskingThread maskingThread = null;
    	/**
    	 * This thread masks the characters entered by the user.
    	 */
    	if(isMaskPasswords()){
    		// Started at maximum priority so that erasure keeps pace with the characters the
    		// console echoes.
    		maskingThread = new MaskingThread();
//    		set the priority of the thread to highest as it needs to
//    		run as and when there is some input from the user.
    		maskingThread.setPriority(Thread.MAX_PRIORITY);
    		maskingThread.start();
    	}
        int c;
        char[] lineBuffer;
        char[] buf;
        buf = lineBuffer = new char[128];

        int room = buf.length;
        int offset = 0;
        // Reads bytes until '\n' or end of stream; neither is stored.
        loop: while (true) {
            switch (c = in.read()) {
                case -1:
                case '\n':
                    break loop;

                // A '\r' followed by '\n', or by end of stream, ends the line. Otherwise the next
                // byte is pushed back and read on the next iteration, and the '\r' falls through
                // to the default branch and is stored. The pushback wrapper replaces only the
                // local reference, not the caller's stream.
                case '\r':
                    int c2 = in.read();
                    if ((c2 != '\n') && (c2 != -1)) {
                        if (!(in instanceof PushbackInputStream)) {
                            in = new PushbackInputStream(in);
                        }
                        ((PushbackInputStream)in).unread(c2);
                    } else
                        break loop;

                default:
                    // Grows the buffer by 128 chars and blanks the old one with spaces, so no
                    // extra copy of the typed characters is left. Example: the 129th char drives
                    // room to -1, so buf becomes 256 long, 128 chars are copied, and room is 127.
                    if (--room < 0) {
                        buf = new char[offset + 128];
                        room = buf.length - offset - 1;
                        System.arraycopy(lineBuffer, 0, buf, 0, offset);
                        Arrays.fill(lineBuffer, ' ');
                        lineBuffer = buf;
                    }
                    buf[offset++] = (char) c;
                    break;
            }
        }
        if(isMaskPasswords()){
	        Trace.out("stopping the masking thread");
	        if(maskingThread != null){
	        	maskingThread.stopMasking();
	        	maskingThread.interrupt();
	        	try{
	        		Trace.out("Waiting for masking thread to complete");
	        		// Waiting here ensures no further erase sequences are printed once this method
	        		// returns.
	        		maskingThread.join();
	        		Trace.out("Masking thread completed");
	        	}
	        	catch(InterruptedException iex){
	        		Trace.out("Exception while joining masking thread");
	        	}
	        }
        }
        // Returns an array exactly offset long and blanks the working buffer. For example,
        // "abc\r\n" yields 3 chars, and an empty line yields a zero-length array. Each byte is
        // cast to char on its own, so a multibyte character arrives as several chars.
        char[] ret = new char[offset];
        System.arraycopy(buf, 0, ret, 0, offset);
        Arrays.fill(buf, ' ');
        return ret;
    }
    /**
     * Repeatedly prints backspace-space-backspace, about every millisecond, to erase echoed
     * characters until stopped or interrupted during sleep.
     */
    class MaskingThread extends Thread{

    	/**
    	 * Volatile, so the flag set by the reading thread is seen by this thread.
    	 */
    	private volatile boolean m_stopMasking = false;
    	@Override
    	public void run() {
    		while(isInterrupted() || !m_stopMasking){
    			System.out.print("\b \b");
    			System.out.flush();
    			try{
    				MaskingThread.sleep(1);
    			}catch(InterruptedException iex){
//    				if the sleep is interrupted it indicates that
//    				there is no need of masking the characters any more.
    				return;
    			}
    		}
    	}
    	public void stopMasking(){
    		m_stopMasking = true;
    	}
    }
    /**
     * NodeNames that the databse should be created on.
     *
     */
    private void loadNodeinfo(String list) // Node information is taken and an array is formed
    {
        // StringTokenizer skips empty tokens, so "n1,,n2" gives two nodes. A list that is empty or
        // holds only commas leaves m_bOPS unchanged.
        StringTokenizer st = new StringTokenizer(list, ",");

        m_nodeinfo = new String[st.countTokens()];
        Trace.out("CommandLineArguments:loadNodeinfo: length of m_nodeinfo = " + m_nodeinfo.length);
        int i = 0;

        while (st.hasMoreTokens())
        {
            m_nodeinfo[i] = new String(st.nextToken());
            Trace.out("CommandLineArguments->loadNodeinfo: Node is " + m_nodeinfo[i]);
            i++;
        }
        // Any non-empty node list marks the request as multi-node, which enables the edition and
        // storage check in validateArguments.
        if (m_nodeinfo != null && m_nodeinfo.length != 0)
        {
            m_bOPS = true;
        }
    }

    /**
     * Server pools that the database should be created in.
     *
     */
    private void loadServerPoolinfo(String list) // ServerPool information is taken and an array is formed
    {
        // Same tokenizing rule as loadNodeinfo. A non-empty pool list also sets m_bOPS.
        StringTokenizer st = new StringTokenizer(list, ",");

        m_serverPoolnames = new String[st.countTokens()];
        Trace.out("CommandLineArguments:serverPoolName: length of m_serverPoolnames = " + m_serverPoolnames.length);
        int i = 0;

        while (st.hasMoreTokens())
        {
            m_serverPoolnames[i] = new String(st.nextToken());
            Trace.out("CommandLineArguments->loadServerPoolNames: serverPool is " + m_serverPoolnames[i]);
            i++;
        }
        if (m_serverPoolnames != null && m_serverPoolnames.length != 0)
        {
      	  Trace.out("CommandLineArguments->loadServerPoolNames: setting OPS as true");
            m_bOPS = true;
        }
    }

    public String[] getNodeinfo()
    {
        return m_nodeinfo;
    }

    private void loadListeners(String a_list)
    {
        // Empty tokens between commas are skipped, so the array holds only non-empty names.
        StringTokenizer tokenizer = new StringTokenizer(a_list, ",");

        m_listeners = new String[tokenizer.countTokens()];
        for (int i = 0; i < m_listeners.length; i++)
        {
            m_listeners[i] = tokenizer.nextToken();
        }

    }

    /**
     * Set the operation type, this operation type mode is common for every option, for this reason we intitalize it here
     * using the String representation of the operation types.
     *
     * @param a_opType
     *            an operation represented by a string
     * @return true if succeded setting the operation type
     *         false if an invalid operation type, aka if the mode is different than the one we expected
     */
    private boolean setOperationType(String a_opType)
    {

        // Matching ignores case. An unknown name leaves m_operationType unchanged and returns
        // false. The codes are 1, 2, 8, 16, 256, 2048, 4096 and 8192, and validateArguments
        // compares them with ==.
        if (a_opType.equalsIgnoreCase("createDatabase")) {
            m_operationType = 1;
        } else if (a_opType.equalsIgnoreCase("createTemplateFromDB")) {
            m_operationType = 16;
        } else if (a_opType.equalsIgnoreCase("createCloneTemplate")) {
            m_operationType = 8;
        } else if (a_opType.equalsIgnoreCase("generateScripts")) {
            m_operationType = 2;
        } else if (a_opType.equalsIgnoreCase("deleteDatabase")) {
            m_operationType = 8192;
        } else if (a_opType.equalsIgnoreCase("configureDatabase")) {
            m_operationType = 256;
        } else if (a_opType.equalsIgnoreCase("addInstance")) {
            m_operationType = 4096;
        } else if (a_opType.equalsIgnoreCase("deleteInstance")) {
            m_operationType = 2048;
        } else {
       //Invalid operation type
            return false;
        }
        return true;
    }
}
