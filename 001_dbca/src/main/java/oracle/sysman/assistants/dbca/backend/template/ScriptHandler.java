/*
 * Saves the host's custom scripts into a CustomScripts element, and while reading writes them back
 * into the same DBOptionAttributes, so reading adds to any scripts it already held. On the way out
 * each script becomes a script element with a name child and, when it has any, an ignorableErrors
 * child joined by deTokenizeErrors. On the way in the script start clears the pending name and
 * errors, the name and ignorableErrors ends fill them, and the script end commits them.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Writes and reads the custom scripts of a template:
 * &lt;CustomScripts execute="true"&gt;&lt;script&gt;&lt;name&gt;/path/x.sql&lt;/name&gt;
 * &lt;ignorableErrors&gt;ORA-00942,...&lt;/ignorableErrors&gt;&lt;/script&gt;...&lt;/CustomScripts&gt;.
 */
public class ScriptHandler extends ElementHandler
{
  public static final String CUSTOM_SCRIPTS   = "CustomScripts";
  public static final String EXECUTE          = "execute";
  public static final String SCRIPT           = "script";
  public static final String NAME             = "name";
  public static final String IGNORABLE_ERRORS = "ignorableErrors";

  private DBOptionAttributes m_dbOptionAttr;
  private StringBuffer m_elemValue = new StringBuffer();
  private String m_scriptName;
  private String m_errors;

  public ScriptHandler(Host host)
  {
    m_dbOptionAttr = host.getDBOptionAttributes();
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement) doc.createElement(CUSTOM_SCRIPTS);
    // Written as "true" or "false" from the current run flag.
    createAttr(doc, root, EXECUTE, String.valueOf(m_dbOptionAttr.runCustomScripts()));
    Vector scripts = m_dbOptionAttr.getCustomScripts();
    for (int i = 0; scripts != null && i < scripts.size(); i++)
    {
      String script = (String) scripts.elementAt(i);
      XMLElement scriptElem = (XMLElement) doc.createElement(SCRIPT);
      Vector tags = new Vector();
      tags.addElement(new Tag(NAME, script));
      // The list is used without a null check, so one is expected for every script; an empty list
      // leaves out the ignorableErrors child.
      Vector errors = m_dbOptionAttr.getIgnorableErrors(script);
      if (errors.size() > 0)
        tags.addElement(new Tag(IGNORABLE_ERRORS, DBOptionAttributes.deTokenizeErrors(errors)));
      createElements(doc, scriptElem, tags);
      root.appendChild(scriptElem);
    }
    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(CUSTOM_SCRIPTS))
    {
      // An absent execute attribute leaves the run flag as it was; any value other than "true", in
      // any case, turns it off.
      for (int i = 0; i < atts.getLength(); i++)
      {
        if (atts.getQName(i).equalsIgnoreCase(EXECUTE))
          m_dbOptionAttr.setRunCustomScripts(Boolean.valueOf(atts.getValue(i)).booleanValue());
      }
    }
    else if (name.equalsIgnoreCase(SCRIPT))
    {
      // Reset so that a script without ignorableErrors does not take the previous script's list.
      m_scriptName = null;
      m_errors = null;
    }
    m_elemValue.setLength(0);
  }

  public void endElement(String name)
  {
    if (name.equalsIgnoreCase(NAME))
    {
      m_scriptName = m_elemValue.toString().trim();
    }
    else if (name.equalsIgnoreCase(IGNORABLE_ERRORS))
    {
      // Kept untrimmed here; only the blank check at the script end trims it.
      m_errors = m_elemValue.toString();
    }
    else if (name.equalsIgnoreCase(SCRIPT))
    {
      // A script with no name is dropped together with its errors.
      if (m_scriptName != null && m_scriptName.length() > 0)
      {
        m_dbOptionAttr.addCustomScript(m_scriptName);
        if (m_errors != null && m_errors.trim().length() > 0)
          m_dbOptionAttr.setIgnorableErrors(m_scriptName, DBOptionAttributes.tokenizeErrorString(m_errors));
      }
    }
    m_elemValue.setLength(0);
  }

  public void characters(char[] cbuf, int start, int len)
  {
    m_elemValue.append(cbuf, start, len);
  }

  public Object getAttributes()
  {
    return m_dbOptionAttr.getCustomScripts();
  }
}
