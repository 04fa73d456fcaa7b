/*
 * Saves the common attributes' variables as variable elements with name and value attributes, and
 * reads them back into the list getVariables returns. Reading acts on the start of each variable
 * element alone, since no element text is used: a variable already in the list is updated, and an
 * unknown name is appended.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Writes and reads the user variables of a template:
 * &lt;Variables&gt;&lt;variable name="..." value="..."/&gt;...&lt;/Variables&gt;. Only editable
 * variables are written; the fixed ones (ORACLE_HOME, DB_NAME, ...) are derived by the common
 * attributes and are never taken from a template.
 */
public class VariableHandler extends ElementHandler
{
  public static final String VARIABLES = "Variables";
  public static final String VARIABLE  = "variable";
  public static final String NAME      = "name";
  public static final String VALUE     = "value";

  private CommonAttributes m_commonAttr;

  public VariableHandler(Host host)
  {
    m_commonAttr = host.getCommonAttributes();
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement) doc.createElement(VARIABLES);
    Vector variables = m_commonAttr.getVariables();
    for (int i = 0; variables != null && i < variables.size(); i++)
    {
      Variable var = (Variable) variables.elementAt(i);
      // Null or blank names, and variables that can't be edited, are never written.
      if (var.m_name == null || var.m_name.trim().length() == 0 || !var.m_canEdit)
        continue;
      createAttrElement(doc, root, new Tag[] { new Tag(NAME, var.m_name), new Tag(VALUE, var.m_value) }, VARIABLE);
    }
    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    if (!name.equalsIgnoreCase(VARIABLE))
      return;
    String varName = null;
    // A missing value attribute reads as an empty value, not null.
    String varValue = "";
    for (int i = 0; i < atts.getLength(); i++)
    {
      if (atts.getQName(i).equalsIgnoreCase(NAME))
        varName = atts.getValue(i);
      else if (atts.getQName(i).equalsIgnoreCase(VALUE))
        varValue = atts.getValue(i);
    }
    // A variable element without a name is ignored.
    if (varName == null || varName.trim().length() == 0)
      return;
    Vector variables = m_commonAttr.getVariables();
    for (int i = 0; i < variables.size(); i++)
    {
      Variable var = (Variable) variables.elementAt(i);
      // Variable names must match exactly, case included, while element and attribute names match
      // in any case; "db_home" would be appended beside "DB_HOME".
      if (varName.equals(var.m_name))
      {
        // a fixed variable keeps its derived value
        if (var.m_canEdit)
          var.m_value = varValue;
        return;
      }
    }
    // An unknown name is appended to the list, which getAttributes then returns.
    variables.addElement(new Variable(varName, varValue));
  }

  public Object getAttributes()
  {
    return m_commonAttr.getVariables();
  }
}
