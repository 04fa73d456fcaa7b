package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.security.misc.Checksum;

public class CommandLineArguments
{
  private String[] m_cmdArgs;
  String m_variablesFile;
  boolean m_bConfigureEM = false;
  boolean m_bCentralConfig = false;
  boolean m_bAutoBackup = false;
  boolean m_bEmailSetup = false;
  boolean m_disableSecureSettings = false;
  boolean m_enableSecureSettings = false;
  boolean m_disableAudit = false;
  boolean m_disablePasswordProfile = false;
  Hashtable m_variables = new Hashtable(5);

  // Flag to log to stdout.
    private boolean m_LogToStdOut = false;

  /**
   * DBCA accepts a variablesFile which contains a list of template variables.
   * Load this file now and store in a hashtable for future lookups.
   */
  private void loadVariables()
  {
    if(m_variablesFile == null)
      return;

    File varFile = new File(m_variablesFile);

    if(varFile.exists())
    {
      Properties vars = new Properties();

      try
      {
        vars.load(new FileInputStream(varFile));

        Enumeration varEnum = vars.propertyNames();
        while(varEnum.hasMoreElements())
        {
          String name = (String)varEnum.nextElement();
          String value = vars.getProperty(name);

          // A file entry replaces any variable already stored under the same name.
          m_variables.put(name, value);
        }
      }
      catch(IOException e)
      {
      }
      catch(Exception e)
      {
      }
    }
  }

  /**
  * Parse a string containing a list of parameters into it components and add them
  * to the passed in hashtable for easy lookup.
  * e.g. param1=value1,param2=value2
  *
  * @param list    The list to parse
  * @param h       Table to store in
  */
  private boolean parseListParams( String list, Hashtable h )
  {
    boolean retVal = true;

    // Any throwable, including the one from a null list or table, is traced and reported as false.
    try
    {
      StringTokenizer st = new StringTokenizer( list, "," );
      String[] oarray = new String[st.countTokens()];

      for ( int i=0; i<oarray.length; i++ )
      {
        oarray[i] = st.nextToken();
        int index = oarray[i].indexOf( "=" );
        // Tokens with no '=' or with an empty name are skipped. The split is at the first '=', so
        // "a=b=c" stores a -> "b=c". A repeated name keeps its last value.
        if ( index > 0 )
          h.put( oarray[i].substring( 0,index ),
                 oarray[i].substring( index+1 ) );
      }
    }
    catch( Throwable thr )
    {
      Trace.out(thr);
      retVal = false;
    }

    return retVal;
  }

    private void setupEnableSecureSettings(String _cmd) {
        // Trimming and upper-casing accept values such as " true ". Any value other than TRUE or
        // FALSE leaves the flag unchanged.
        String cmdValue = _cmd.trim().toUpperCase();
        if (cmdValue.equals("TRUE")){
            m_enableSecureSettings = true;
        }
        else if(cmdValue.equals("FALSE")){
            m_enableSecureSettings = false;
        }

   }

  private void setupSecureSettings(String _cmd) {
      StringTokenizer st = new StringTokenizer(_cmd, ",");
      String[] m_secureOptions = new String[st.countTokens()];
      // Options apply in order, so a later NONE clears flags set by an earlier ALL, AUDIT or
      // PASSWORD_PROFILE. Tokens are matched case-insensitively but not trimmed, so " AUDIT"
      // matches nothing. Unknown tokens are ignored.
      for(int i=0; i<m_secureOptions.length; i++){
           m_secureOptions[i] = st.nextToken();
           if ("ALL".equalsIgnoreCase(m_secureOptions[i])) {
              m_disableSecureSettings =  true;
              m_disableAudit = true;
              m_disablePasswordProfile =  true;
           } else if ("NONE".equalsIgnoreCase(m_secureOptions[i])) {
              m_disableSecureSettings =  false;
              m_disableAudit = false;
              m_disablePasswordProfile =  false;
           } else {
                 if ("AUDIT".equalsIgnoreCase(m_secureOptions[i])) {
                    m_disableSecureSettings =  true;
                    m_disableAudit = true;
                 }
                 if ("PASSWORD_PROFILE".equalsIgnoreCase(m_secureOptions[i])) {
                    m_disableSecureSettings =  true;
                    m_disablePasswordProfile = true;
                 }
           }
      }
   }

  private void setupEMConfigurationParams(String _cmd) {
        // A null or unrecognised value turns every EM flag off. NOBACKUP and NOEMAIL each switch
        // off only the named feature.
        if("CENTRAL".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = true;
          m_bConfigureEM = true;
          m_bAutoBackup = false;
          m_bEmailSetup = false;
        } else if("NOBACKUP".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = false;
          m_bConfigureEM = true;
          m_bAutoBackup = false;
          m_bEmailSetup = true;
        } else if("NOEMAIL".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = false;
          m_bConfigureEM = true;
          m_bAutoBackup = true;
          m_bEmailSetup = false;
        } else if("LOCAL".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = false;
          m_bConfigureEM = true;
          m_bAutoBackup = false;
          m_bEmailSetup = false;
        } else if("ALL".equalsIgnoreCase(_cmd)) {
          m_bCentralConfig = false;
          m_bConfigureEM = true;
          m_bAutoBackup = true;
          m_bEmailSetup = true;
        } else {
          m_bCentralConfig = false;
          m_bConfigureEM = false;
          m_bAutoBackup = false;
          m_bEmailSetup = false;
        }
  }

  private class Misc {

        private byte[] key = null;
        public Misc(){
           try {
                key = "KEY_PLACEHOLDER".getBytes();
            } catch (Exception nsae) { }

        }

        // Hex-decodes the input and returns its keyed SHA checksum as a string.
        public String d(String input) throws Exception {

                  byte[] rawData = hexToByte(input);
                  byte[] enc = Checksum.SHA(rawData,key);
                  // The checksum bytes are turned into a string with the platform default charset.
                  String retval = new String(enc);
                  return(retval);

        }

        private char[] HEX_DIGIT = new char[] {
                  '0','1','2','3','4','5','6','7','8','9',
                  'a','b','c','d','e','f'
                  };

        public byte[] hexToByte(String source) {

                    // A null source gives an empty array rather than an exception.
                    if (source == null) return new byte[0];

                    int length = source.length();

                    char[] srcseq = source.toCharArray();
                    byte[] result = new byte[length/2];
                    for (int i=0; i<length/2; i++) {
                      // Each output byte packs two input characters, high nibble first, so "a3"
                      // gives 0xa3. An odd trailing character is dropped because length/2 rounds
                      // down.
                      result[i] = (byte)(((toData(srcseq[2*i]) << 4) & (int) 0x0f0) |
                             (toData(srcseq[2*i+1]) & (int) 0x0f));
                    }

                    return result;
                  }


        private byte toData(char ch) {
                    // Characters outside 0-9, a-f and A-F give -1, which the masks in hexToByte
                    // turn into nibble f.
                    byte h = -1;
                    if ('0'<=ch && ch<='9') {
                      h = (byte)((byte)ch - (byte)'0');
                    } else if ('a'<=ch && ch<='f') {
                      h = (byte)(((byte)ch - (byte)'a') + 0x0a);
                    } else if ('A'<=ch && ch<='F') {
                      h = (byte)(((byte)ch - (byte)'A') + 0x0a);
                    }
                    return h;
        }
  }



    /**
    * @return whether the messages should be printed to stdout
    */
    public boolean getLogToStdOut() {
        return m_LogToStdOut;
    }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    if(m_cmdArgs != null)
    {
      for(int index = 0; index < m_cmdArgs.length; index++)
      {
        // Every argument is followed by a space, so the result ends in one. A null argument array
        // gives "".
        sb.append(m_cmdArgs[index] + " ");
      }
    }

    return sb.toString();
  }
}
