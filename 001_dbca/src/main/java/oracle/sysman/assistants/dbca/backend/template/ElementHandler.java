package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Base of the template handlers. Each handler writes its part of a template document
 * (createElement) and reads it back from the SAX events that the ParseManager passes on for the
 * element it is registered for (startElement, endElement, characters, getAttributes).
 */
public abstract class ElementHandler extends BaseElementHandler
{
  /** Attribute that carries the display unit (Bytes, KB, MB) of a size value. */
  public static final String UNIT = "unit";
  /** Attribute that carries the instance an initialization parameter belongs to. */
  public static final String INSTANCE = "instance";

  public ElementHandler()
  {
    super();
  }

  /**
   * Writes this handler's element, with its children, under the parent element.
   */
  public abstract void createElement(XMLDocument doc, XMLElement parent);

  public void startElement(String name, Attributes atts)
  {
  }

  public void endElement(String name)
  {
  }

  public void characters(char[] cbuf, int start, int len)
  {
  }

  /** What was read from the document; null for handlers that write only. */
  public Object getAttributes()
  {
    return null;
  }

  /**
   * Sets the attribute name="value" on the element; a null value is written as "".
   */
  protected void createAttr(XMLDocument doc, XMLElement elem, String name, String value)
  {
    XMLAttr attr = (XMLAttr) doc.createAttribute(name);
    // A null value still gives the attribute, so readers find every attribute they expect.
    attr.setNodeValue(value == null ? "" : value);
    elem.setAttributeNode(attr);
  }

  /**
   * Adds one child element per tag: &lt;name unit="MB" instance="i"&gt;value&lt;/name&gt;. The
   * unit attribute is written whenever the tag carries a unit (the readers take it as the first
   * attribute of size elements), the instance attribute only when the tag names one.
   */
  protected void createElements(XMLDocument doc, XMLElement parent, Vector tags)
  {
    // A null list writes nothing.
    if (tags == null)
      return;
    for (int i = 0; i < tags.size(); i++)
    {
      Tag tag = (Tag) tags.elementAt(i);
      XMLElement elem = (XMLElement) doc.createElement(tag.getName());
      // "-1" is the unit of a tag that has none; such elements get no unit attribute.
      if (!"-1".equals(tag.getUnit()))
        createAttr(doc, elem, UNIT, Tag.getDisplayUnit(tag.getUnit()));
      if (tag.needInstanceTag())
        createAttr(doc, elem, INSTANCE, tag.getInstance());
      // A null value gives an empty element rather than no element.
      elem.appendChild(doc.createTextNode(tag.getValue() == null ? "" : tag.getValue()));
      parent.appendChild(elem);
    }
  }

  /**
   * Adds one element named elemName per tag, holding the tag as attributes:
   * &lt;initParam name="db_name" value="orcl" [unit="MB"] [instance="orcl1"]/&gt;.
   */
  protected void createAttributeElms(XMLDocument doc, XMLElement parent, Vector tags, String elemName)
  {
    if (tags == null)
      return;
    for (int i = 0; i < tags.size(); i++)
    {
      Tag tag = (Tag) tags.elementAt(i);
      XMLElement elem = (XMLElement) doc.createElement(elemName);
      createAttr(doc, elem, "name", tag.getName());
      createAttr(doc, elem, "value", tag.getValue());
      // Here the tag decides through needUnitTag, not through the "-1" test used by
      // createElements.
      if (tag.needUnitTag())
        createAttr(doc, elem, UNIT, Tag.getDisplayUnit(tag.getUnit()));
      if (tag.needInstanceTag())
        createAttr(doc, elem, INSTANCE, tag.getInstance());
      parent.appendChild(elem);
    }
  }

  /**
   * Adds one element named elemName whose attributes are the tags, in their order:
   * &lt;member ordinal="1" memberName="redo01.log" filepath="/u01/"/&gt;.
   */
  protected void createAttrElement(XMLDocument doc, XMLElement parent, Tag[] tags, String elemName)
  {
    XMLElement elem = (XMLElement) doc.createElement(elemName);
    for (int i = 0; tags != null && i < tags.length; i++)
    {
      // Null entries are skipped and leave no attribute.
      if (tags[i] != null)
        createAttr(doc, elem, tags[i].getName(), tags[i].getValue());
    }
    parent.appendChild(elem);
  }

  /**
   * Writes the tags as name/value attribute pairs of the element, in their order:
   * &lt;option name="JSERVER" value="true"/&gt; (readers take the name as the first attribute and
   * the value as the second).
   */
  protected void setAttribute(XMLDocument doc, XMLElement elem, Tag[] tags)
  {
    if (tags == null)
      return;
    for (int i = 0; i < tags.length; i++)
    {
      if (tags[i] != null)
      {
        createAttr(doc, elem, "name", tags[i].getName());
        createAttr(doc, elem, "value", tags[i].getValue());
      }
    }
  }
}
