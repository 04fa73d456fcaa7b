package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Keeps its own fields, which hide the parent's, so only the id and the element name are handled
 * at this level.
 */
public class VbogTablespaceDatafileHandler extends VbogDatafileHandler
{
  //Constants for element names
  public static final String VBOG_TABLESPACEDATAFILE_ATTRIBUTES = "TablespaceDatafileAttributes";
  public static final String ID                                 = "id";
  public static final String BCREATING                          = "creating";

  private VbogTablespaceDatafileAttributes m_newAttributes;
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  // constructor
  public VbogTablespaceDatafileHandler()
  {
    // Created up front because startElement only sets the name and does not create the attributes
    // object.
    m_newAttributes = new VbogTablespaceDatafileAttributes();
  }

  /**
   * Constructor
   * @param attributes - the VbogTablespaceDatafileAttributes with data loaded from xml file
   */
  public VbogTablespaceDatafileHandler(VbogTablespaceDatafileAttributes attributes, String objectName)
  {
    // The attributes are dereferenced before the null check, so a null argument throws here.
    if (attributes.OSMMode)
      m_objectName = attributes.diskgroup;
    else
      m_objectName = objectName;

    if (attributes != null)
    {
      // Only the id tag is written; the inherited datafile tags are not written by this class.
      tagList.addElement(new Tag(ID, attributes.id));
    }
  }

  /**
   * Create an XMLElement for the object
   * @param doc The XMLDocument for creating an XMLElement
   * @param parent The parent Element for adding this Element-Tree
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_TABLESPACEDATAFILE_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);

    createElements(doc, root, tagList);

    parent.appendChild(root);
  }

  /**
   * Store the information for an element which has been opened
   * @param name - element name
   * @param atts - the attributes
   */
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(VBOG_TABLESPACEDATAFILE_ATTRIBUTES))
    {
      m_newAttributes.name = atts.getValue(0);
    }

    elemValue.setLength(0);
  }

  /**
   * An XML element has been closed. The name of the element identifies it.
   *
   * @param name The name of the element.
   */
  public void endElement(String name)
  {
    if (name.equalsIgnoreCase(ID))
    {
      // The id text must be a valid int or NumberFormatException is thrown.
      m_newAttributes.id = Integer.valueOf(elemValue.toString()).intValue();
    }
  }

  /**
   * Characters from the XML input stream.
   *
   * @param cbuf The characters.
   * @param start The start position in the buffer.
   * @param len The number of characters to use from the buffer.
   */
  public void characters(char []cbuf, int start, int len)
  {
     elemValue.append(new String(cbuf, start, len));
  }

  // used for return the tablespace datafile attributes
  public Object getAttributes()
  {
    return m_newAttributes;
  }
}
