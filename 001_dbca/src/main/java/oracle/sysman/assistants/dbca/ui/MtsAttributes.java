package oracle.sysman.assistants.dbca.ui;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Class that store all the attributes in the MTS configuration dialog box.
 */
public class MtsAttributes
{
  // The Host object that has all the init.ora attributes.
  private Host m_host;

  /** Protocol. */
  public String m_protocol;
  /** Indicate if the number of dispatchers is included . */
  public boolean m_inclNumDispatchers;  
  /** Number of dispatchers to create for each network protocol */
  public int m_numDispatchers;
  /** Indicate if the maximum number of connections for each dispatcher is included. */
  public boolean m_inclMaxConnPerDispatcher; 
  /** The maximum number of virtual circuits a dispatcher can handle. */
  public int m_maxConnPerDispatcher;
  /** Indicate if the maximum number of dispatchers is included */
  public boolean m_inclMaxDispatchers;
  /** Maximum number of dispatchers. */
  public int m_maxDispatchers;
  /** Indicate if the initial number of shared servers is included. */
  public boolean m_inclServers;
  /** Initial number of shared servers. */
  public int m_servers;
  /** Indicate if the maximum number of shared servers is included. */
  public boolean m_inclMaxServers;
  /** Maximum number of shared servers. */
  public int m_maxServers;
  /** Type of multiplexing to use. */
  public String m_multiplexing;
  /** Indicate if connection pooling is configured. */
  public boolean m_connectionPool;
  /** Number of seconds tick. */
  public int m_tickSeconds;
  /** Indicate if inbound connection timeout is included. */
  public boolean m_inclInConnTimeoutTicks;
  /** Inbound connection timeout. */
  public int m_inConnTimeoutTicks;
  /** Indicate if outbound connection timeout is included. */
  public boolean m_inclOutConnTimeoutTicks;
  /** Outbound connection timeout. */
  public int m_outConnTimeoutTicks;
  /** Indicate if 'sessions' is included. */
  public boolean m_inclSessions;
  /** Number of sessions configured on the dispatchers. */
  public int m_sessions;
  /** Indicate if dispatcher_service is included. */
  public boolean m_inclService;
  /** Service to register the dispatchers. */
  public String m_serviceName;
  /** Indicate if dispatcher_listeners is included. */
  public boolean m_inclListeners;
  /** List of listeners to which the dispatchers register TNS addresses */
  public String[] m_listeners;

  /**
   * Constructor. Load all the values from the Host object.
   * @param   host Host object that have all the init.ora attributes.
   */
  public MtsAttributes(Host host)
  {
    m_host = host;
    load();
  }

  /**
   * Returns the Host object that has all the init.ora attributes.
   * @return Host object.
   */
  public Host getHost()
  {
    return m_host;
  }

  /** Load all the values from the Host object.  */
  public void load()
  {
    // Get the dispatchers entry from the Host object.
    InitParamAttributes initParams = m_host.getInitParamAttributes();
    // Only the first dispatchers entry (index 0) is edited here; save() puts entry 1 back in front
    // of it.
    String mtsDispEntry = initParams.getMtsDispatcherEntry((short)0);

    // Keep only the part before the first comma.
    int idx = mtsDispEntry.indexOf(",");
    // Whatever follows the first comma is left untouched here and re-attached unchanged by save().
    if (idx != -1)
      mtsDispEntry = mtsDispEntry.substring(0, idx).trim();
    Hashtable mtsDispatcherParams = parse(mtsDispEntry);
    // An entry with unbalanced parentheses, a term without a value, or no terms at all leaves
    // every field at its previous value.
    if (mtsDispatcherParams == null)
      return;

    // Get the protocol.
    m_protocol = getValue("mts_protocol", mtsDispatcherParams);

    // Get the number of dispatchers.
    m_numDispatchers = getIntValue("mts_num_dispatchers", mtsDispatcherParams);
    // getIntValue returns -1 both when the key is absent and when the value is not a number, so
    // either case clears the include flag.
    if (m_numDispatchers == -1)
      m_inclNumDispatchers = false;
    else
      m_inclNumDispatchers = true;

    // Get the maximum number of connection per dispatcher
    m_maxConnPerDispatcher = getIntValue("mts_max_conn_per_dispatcher", mtsDispatcherParams);
    if (m_maxConnPerDispatcher == -1)
      m_inclMaxConnPerDispatcher = false;
    else
      m_inclMaxConnPerDispatcher = true;

    // Get the type of multiplexing use.
    m_multiplexing = getValue("mts_multiplexing", mtsDispatcherParams);
    // An absent multiplexing value is stored as the localized "off" label, so the field always
    // holds a display label rather than a raw keyword.
    if (m_multiplexing.equals(""))
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      m_multiplexing  = rbundle.getString("CONN_POOL_OFF_LABEL");
    }
    else
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      String mul = m_multiplexing.toUpperCase();
      if (mul.equals("ON") || mul.equals("YES") || mul.equals("TRUE") || mul.equals("BOTH"))
        m_multiplexing = rbundle.getString("CONN_POOL_ON_LABEL");
      else if (mul.equals("IN"))
        m_multiplexing = rbundle.getString("CONN_POOL_IN_CONN_LABEL");
      else if (mul.equals("OUT"))
        m_multiplexing = rbundle.getString("CONN_POOL_OUT_CONN_LABEL");
    }

    // Get the number of tick seconds
    m_tickSeconds = getIntValue("mts_tick_seconds", mtsDispatcherParams);

    // Get the type of connection pooling is configured.
    String connectionPool = getValue("mts_connection_pool", mtsDispatcherParams);
    // Only the exact uppercase spellings are recognised; "on" or "true" in lowercase fall through
    // to the nested-parse branch below.
    if (connectionPool.equals("") || connectionPool.equals("OFF") ||
        connectionPool.equals("NO") || connectionPool.equals("FALSE"))
    {
      m_inConnTimeoutTicks = -1;
      m_outConnTimeoutTicks = -1;
      m_inclInConnTimeoutTicks = false;
      m_inclOutConnTimeoutTicks = false;
    }
    else if (connectionPool.equals("ON") || connectionPool.equals("YES") ||
             connectionPool.equals("TRUE") || connectionPool.equals("BOTH"))
    {
      m_inConnTimeoutTicks = 0;
      m_outConnTimeoutTicks = 0;
      m_inclInConnTimeoutTicks = true;
      m_inclOutConnTimeoutTicks = true;
    }
    else
    {
      // Use the default value -1.
      m_inConnTimeoutTicks = -1;
      m_outConnTimeoutTicks = -1;
      m_inclInConnTimeoutTicks = false;
      m_inclOutConnTimeoutTicks = false;
      // A value such as "(IN=5)(OUT=10)" is parsed recursively; here that gives IN 5, OUT 10, and
      // both include flags set.
      Hashtable pool = parse(connectionPool);
      if (pool != null)
      {
        // IN connection.
        m_inConnTimeoutTicks = getIntValue("IN", pool);
        if (m_inConnTimeoutTicks != -1)
          m_inclInConnTimeoutTicks = true;

        // OUT connection.        
        m_outConnTimeoutTicks = getIntValue("OUT", pool);
        if (m_outConnTimeoutTicks != -1)
          m_inclOutConnTimeoutTicks = true;
      }
    }
    // Pooling counts as configured when either direction is included or a tick value is present,
    // even if neither direction was set.
    m_connectionPool = (m_inclInConnTimeoutTicks || m_inclOutConnTimeoutTicks || (m_tickSeconds != -1));

    // Get the number of sessions.
    m_sessions = getIntValue("shared_server_sessions", mtsDispatcherParams);
    if (m_sessions == -1)
      m_inclSessions = false;
    else
      m_inclSessions = true;

    // Get the dispatcher_service.
    m_serviceName = getValue("dispatcher_service", mtsDispatcherParams);
    // getValue never returns null, so the null check never decides the result; an empty or blank
    // value clears the flag.
    if (m_serviceName != null && m_serviceName.trim().length() > 0)
      m_inclService = true;
    else
      m_inclService = false;

    // Get the dispatcher_listeners.
    String listeners = getValue("dispatcher_listeners", mtsDispatcherParams);
    if (listeners != null && listeners.trim().length() > 0)
    {
      m_inclListeners = true;

      // The listener list stored in the init parameters takes precedence over the host's list; the
      // entry text itself is used only as a flag.
      if (initParams.getDispatcherListeners() != null)
      {
        // If dispatcher listeners are set in the init parameters, use them.
        m_listeners = initParams.getDispatcherListeners();
      }
      else
      {
        //Otherwise, get the default dispatcher listeners value.
        m_listeners = m_host.getListenersToUpdate();
      }
    }
    else
    {
      m_inclListeners = false;
      m_listeners = null;
    }

    // max_dispatchers value and include value
    DBParameter param = initParams.getDBParameter("max_dispatchers");
    // These three parameters are read straight from the init parameters, not from the dispatchers
    // entry, and an empty value clears only the include flag, leaving the old number.
    if (param == null || param.getStringValue().trim().equals(""))
      m_inclMaxDispatchers = false;
    else
    {
      m_maxDispatchers = param.getIntValue();
      m_inclMaxDispatchers = param.isInclude();
    }

    // shared_servers value and include value
    param = initParams.getDBParameter("shared_servers");
    if (param == null || param.getStringValue().trim().equals(""))
      m_inclServers = false;
    else
    {
      m_servers = param.getIntValue();
      m_inclServers = param.isInclude();
    }

    // max_shared_servers value and include value
    param = initParams.getDBParameter("max_shared_servers");
    if (param == null || param.getStringValue().trim().equals(""))
      m_inclMaxServers = false;
    else
    {
      m_maxServers = param.getIntValue();
      m_inclMaxServers = param.isInclude();
    }
  }

  /** Save the shared server attributes to the init.ora. */
  public void save()
  {
    // Get all the dispatchers entry from the Host object.
    InitParamAttributes initParams = m_host.getInitParamAttributes();
    // The init parameters are marked modified before anything else, even if the "dispatchers"
    // parameter turns out to be missing.
    initParams.setModified(true);
    String mtsDispEntry = initParams.getMtsDispatcherEntry((short)
                                                           0);

    // Replace the part before the first comma with the newly constructed entry.
    int idx = mtsDispEntry.indexOf(",");
    // Example: "(protocol=TCP)(disp=2), X" becomes the new entry followed by ", X", keeping the
    // space after the comma.
    if (idx == -1)
      mtsDispEntry = constructMtsDispatchersEntry();
    else
      mtsDispEntry = constructMtsDispatchersEntry() + ", " + mtsDispEntry.substring(idx +
                                                                                    1);

    // Prepend the second dispatchers entry, if there is one.
    String mtsDispGiopEntry = initParams.getMtsDispatcherEntry((short)
                                                               1);
    // Entry 1 is put back in front of entry 0, so the final value is "entry1, entry0".
    if (!mtsDispGiopEntry.equals(""))
      mtsDispEntry = mtsDispGiopEntry + ", " + mtsDispEntry;

    // Finally, set the "dispatchers" parameter with the new listeners parameter.
    DBParameter param = initParams.getDBParameter("dispatchers");
    if (param != null)
      param.setValue(mtsDispEntry);

    // max_dispatchers
    param = initParams.getDBParameter("max_dispatchers");
    // A value of -1 is written as an empty, excluded parameter rather than as the number.
    if (param != null)
      if (m_maxDispatchers != -1)
      {
        param.setValue(m_maxDispatchers);
        param.setInclude(m_inclMaxDispatchers);
      }
      else
        param.setValue("", false);

    // shared_servers
    param = initParams.getDBParameter("shared_servers");
    if (param != null)
      if (m_servers != -1)
      {
        param.setValue(m_servers);
        param.setInclude(m_inclServers);
      }
      else
        param.setValue("", false);

    // max_shared_servers
    param = initParams.getDBParameter("max_shared_servers");
    if (param != null)
      if (m_maxServers != -1)
      {
        param.setValue(m_maxServers);
        param.setInclude(m_inclMaxServers);
      }
      else
        param.setValue("", false);
  }

  /** Save the shared server parameter only. */
  public void saveSharedServerParam()
  {
    InitParamAttributes initParams = m_host.getInitParamAttributes();
    DBParameter param = initParams.getDBParameter("shared_servers");
    // Only shared_servers is written; the dispatchers entry and the other limits are not touched.
    initParams.setModified(true);
    if (param != null)
    {
      param.setValue(m_servers);
      param.setInclude(m_inclServers);
    }
  }

  /** Parse the shared server attribute string.  */
  private Hashtable parse(String parseStr)
  {
    Hashtable entries = new Hashtable(20);
    int startingIdx = 0;
    int leftBraces = 0;

    for (int i = 0; i < parseStr.length(); i++)
    {
      // Only top-level parentheses mark terms, so nested groups such as "(pool=(in)(out))" are
      // kept whole inside the value.
      if (parseStr.charAt(i) == '(')
      {
        leftBraces++;
        if (leftBraces == 1)
          startingIdx = i;
      }
      else if (parseStr.charAt(i) == ')')
      {
        leftBraces--;
        // A closing parenthesis with no matching opener rejects the whole string at once.
        if (leftBraces == -1)
        {
          // Right braces with no matching left brace!
          return null;
        }
        else if (leftBraces == 0)
        {
          // Get an entry
          String nameValue = parseStr.substring(startingIdx + 1, i);

          // Get the index of the equal sign
          int idxOfEqual = nameValue.indexOf("=");

          // if no equal sign or equal sign is last character
          if (idxOfEqual == -1 || idxOfEqual == nameValue.length() - 1)
          {
            // One malformed term rejects the whole string, not just that term.
            return null;
          }
          else
          {
            String name = nameValue.substring(0, idxOfEqual).trim();
            String value = nameValue.substring(idxOfEqual + 1).trim();
            // Names are uppercased so lookups do not depend on case; a repeated name keeps its
            // last value.
            entries.put(name.toUpperCase(), value);
          }
        }
      }
    }

    // Only return the entries if all braces are closed and something was found.
    if (leftBraces == 0 && entries.size() != 0)
      return entries;
    else
      return null;
  }

  /** Get the attribute value from the parsed dispatcher string. */
  private String getValue(String entryName, Hashtable entries)
  {
    // The init.ora parameter name is longer the the sub-parameter of
    // mts_dispatchers, therefore, the name needs to be mapped as following:
    //   mts_protocol                 --> PRO 
    //   mts_num_dispatchers          --> DIS 
    //   mts_max_conn_per_dispatcher  --> CON 
    //   mts_multiplexing             --> MUL 
    //   mts_connection_pool          --> POO 
    //   mts_tick_seconds             --> TIC 
    //   shared_server_sessions       --> SES
    //   dispatcher_listeners         --> LIS
    //   dispatcher_service           --> SER

    if (entryName.equals("mts_protocol"))
      entryName = "PRO";
    else if (entryName.equals("mts_num_dispatchers"))
      entryName = "DIS";
    else if (entryName.equals("mts_max_conn_per_dispatcher"))
      entryName = "CON";
    else if (entryName.equals("mts_multiplexing"))
      entryName = "MUL";
    else if (entryName.equals("mts_connection_pool"))
      entryName = "POO";
    else if (entryName.equals("mts_tick_seconds"))
      entryName = "TIC";
    else if (entryName.equals("shared_server_sessions"))
      entryName = "SES";
    else if (entryName.equals("dispatcher_listeners"))
      entryName = "LIS";
    else if (entryName.equals("dispatcher_service"))
      entryName = "SER";
    else
      entryName = entryName.toUpperCase();

    // Get all the elements in the hashtable.
    Enumeration enumKeys = entries.keys();
    while (enumKeys.hasMoreElements())
    {
      String entry = (String)enumKeys.nextElement();
      // Lookup uses a prefix, so "DIS" matches "DISP" or "DISPATCHERS". Hashtable order is not
      // defined, so if two keys share the prefix, either one may be returned.
      if (entry.startsWith(entryName))
      {
        // found the entry, return the value.
        return (String)entries.get(entry);
      }
    }

    // Nothing found, return the default value, an empty string.
    return "";
  }

  /** Return the integer value for the attribute name. */
  private int getIntValue(String entryName, Hashtable mtsDispEntries)
  {
    String value = getValue(entryName, mtsDispEntries);
    if (value.equals(""))
      return -1;
    int intValue;
    try
    {
      // A value such as "2k" or " 3" is not a plain integer, so it gives -1 and looks the same as
      // an absent value.
      intValue = Integer.valueOf(value);
    }
    catch (NumberFormatException e)
    {
      intValue = -1;
    }
    return intValue;
  }

  /** Construct the mts_dispatchers entry string. */
  private String constructMtsDispatchersEntry()
  {
    // Fields go out in a fixed order: protocol, disp, mul, tick, pool, con, sess, serv, list.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // protocol is always saved.
    String mtsDispEntry = "(protocol=" + m_protocol + ")";

    // Get number of dispatchers
    if (m_inclNumDispatchers && m_numDispatchers != -1)
      mtsDispEntry += "(disp=" + m_numDispatchers + ")";

    // Get multiplexing
    if (!m_multiplexing.equals(rbundle.getString("CONN_POOL_OFF_LABEL")))
      mtsDispEntry += "(mul=" + getMultiplexing() + ")";

    // Get connection pooling
    if (m_connectionPool && (m_inclInConnTimeoutTicks || m_inclOutConnTimeoutTicks))
    {
      // The tick value is written only when it is set, if either direction is included.
      if (m_tickSeconds != -1)
        mtsDispEntry += "(tick=" + m_tickSeconds + ")";
      // A timeout of 0 or 1 counts as "on with no value", so it is written as a bare keyword
      // instead of a number.
      if (m_inclInConnTimeoutTicks && m_inclOutConnTimeoutTicks &&
          (m_inConnTimeoutTicks == 0 || m_inConnTimeoutTicks == 1) &&
          (m_outConnTimeoutTicks == 0 || m_outConnTimeoutTicks == 1))
      {
        // If both in and out are on and both timeout are set to 0 or 1, 
        // just specify pool=true.
        mtsDispEntry += "(pool=true)";
      }  
      else
      {
        mtsDispEntry += "(pool=";
        // When only one direction is included, the result is "(pool=(in=5))" or "(pool=(out))".
        if (m_inclInConnTimeoutTicks)
        {
          // IN connection timeout ticks.
          if (m_inConnTimeoutTicks == 0 || m_inConnTimeoutTicks == 1)
            mtsDispEntry += "(in)";
          else
            mtsDispEntry += "(in=" + m_inConnTimeoutTicks + ")";
        }  
        if (m_inclOutConnTimeoutTicks)
        {
          // OUT connection timeout ticks.
          if (m_outConnTimeoutTicks == 0 || m_outConnTimeoutTicks == 1)
            mtsDispEntry += "(out)";
          else
            mtsDispEntry += "(out=" + m_outConnTimeoutTicks + ")";
        }  
        mtsDispEntry += ")";
      } 
    }  

    // Get number of virtual circuits per dispatcher
    if (m_inclMaxConnPerDispatcher && m_maxConnPerDispatcher != -1)
      mtsDispEntry += "(con=" + m_maxConnPerDispatcher + ")";

    // Get number of sessions on each dispatcher
    if (m_inclSessions && m_sessions != -1)
      mtsDispEntry += "(sess=" + m_sessions + ")";

    // Get service name
    if (m_inclService && (m_serviceName != null && m_serviceName.trim().length() > 0))
      mtsDispEntry += "(serv=" + m_serviceName + ")";

    // Get dispatchers listeners
    if (!m_host.isOPS() && (m_inclListeners && (m_listeners != null && m_listeners.length > 0)))
      mtsDispEntry += "(list=listeners_" + m_host.getInitParamAttributes().getDBUniqueName() + ")";

    // Register the listeners value in the init parameter attributes.
    m_host.getInitParamAttributes().setDispatcherListeners(m_listeners);

    return mtsDispEntry;
  }

  /** Get the multiplexing value. */
  private String getMultiplexing()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Display labels are mapped back to keywords; any label that is not recognised is written as
    // "OFF".
    if (m_multiplexing.equals(rbundle.getString("CONN_POOL_ON_LABEL")))
      return "ON";
    else if (m_multiplexing.equals(rbundle.getString("CONN_POOL_IN_CONN_LABEL")))
      return "IN";
    else if (m_multiplexing.equals(rbundle.getString("CONN_POOL_OUT_CONN_LABEL")))
      return "OUT";
    else
      return "OFF";
  }
}
