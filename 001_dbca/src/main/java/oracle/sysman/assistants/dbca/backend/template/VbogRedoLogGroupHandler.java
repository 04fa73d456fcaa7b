package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Reads and writes the RedoLogGroupAttributes element, including one member child per redo log
 * member.
 */
public class VbogRedoLogGroupHandler extends ElementHandler
{
  //Constants for element names
  public static final String VBOG_REDOLOGGROUP_ATTRIBUTES = "RedoLogGroupAttributes";
  public static final String VBOG_REDOLOG_MEMBER          = "member";
  public static final String BREUSE                       = "reuse";
  public static final String FILESIZE                     = "fileSize";
  public static final String THREAD                       = "Thread";
  public static final String MEMBER_NAME                  = "memberName";


  private VbogRedoLogGroupAttributes m_attributes;
  private VbogRedoLogGroupAttributes m_newAttributes;
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  // constructor
  public VbogRedoLogGroupHandler()
  {
  }

  /**
   * Constructor
   * @param attributes - the VbogRedoLogGroupAttributes to store the redolog group attributes
   */
  public VbogRedoLogGroupHandler(VbogRedoLogGroupAttributes attributes, String objectName)
  {
    m_objectName = objectName;

    // Null attributes leave m_attributes null, and createElement would then throw when reading its
    // members.
    if (attributes != null)
    {
      m_attributes = attributes;
      tagList.addElement(new Tag(BREUSE, attributes.bReuse));
      // a size in unit 4 is multiplied by 1024 and written with unit 2
      tagList.addElement(new Tag(FILESIZE, attributes.fileSizeUnit == 4 ? attributes.fileSize * 1024 : attributes.fileSize, (short) 2));
      // The thread tag is written but endElement never reads it back, so the thread number is lost
      // on a round trip.
      tagList.addElement(new Tag(THREAD, attributes.threadNum));
    }
  }


  /**
   * Create an XMLElement for the object
   * @param doc The XMLDocument for creating an XMLElement
   * @param parent The parent Element for adding this Element-Tree
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_REDOLOGGROUP_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);
    createElements(doc, root, tagList);

    // Every member is written, with no name check as done for control file images.
    for (int i=0; i<m_attributes.members.size(); i++)
    {
      VbogRedoLogMember member = m_attributes.members.memberAtIndex(i);
      DBCAVbogRedoLogMember memberBean = new DBCAVbogRedoLogMember(member);
      memberBean.createElement(doc, root);
    }
    parent.appendChild(root);

  }

  /**
   * Store the information for an element which has been opened
   * @param name - element name
   * @param atts - the attributes
   */
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(VBOG_REDOLOGGROUP_ATTRIBUTES))
    {
      m_newAttributes = new VbogRedoLogGroupAttributes();
      m_newAttributes.name = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(FILESIZE))
    {
      m_newAttributes.fileSizeUnit = Tag.getInternalUnit(atts.getValue(0));
    }
    else if (name.equalsIgnoreCase(VBOG_REDOLOG_MEMBER))
    {
      VbogRedoLogMember member = new VbogRedoLogMember();
      for (int i=0; i<atts.getLength(); i++)
      {
        if (atts.getQName(i).equalsIgnoreCase("ordinal"))
          member.ordinal = Short.valueOf(atts.getValue(i)).shortValue();
        else if (atts.getQName(i).equalsIgnoreCase("memberName"))
          member.memberName = atts.getValue(i);
        else if (atts.getQName(i).equalsIgnoreCase("filepath"))
          member.filepath = atts.getValue(i);
      }
      // Members loaded from a template are marked as not new.
      member.isNew = false;
      m_newAttributes.members.addMember(member);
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
    if (name.equalsIgnoreCase(BREUSE))
    {
      m_newAttributes.bReuse = Boolean.valueOf(elemValue.toString()).booleanValue();
    }
    else if (name.equalsIgnoreCase(FILESIZE))
    {
      m_newAttributes.fileSize = Integer.valueOf(elemValue.toString()).intValue();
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

  // used for return the redo log group attributes
  public Object getAttributes()
  {
    return m_newAttributes;
  }
}
