package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Serves two directions: the attribute constructor prepares tags so createElement can write XML,
 * while the no-argument form is fed SAX events and returns what it parsed from getAttributes.
 */
public class VbogControlfileHandler extends ElementHandler
{
  //Constants for element names
  public static final String VBOG_CONTROLFILE_ATTRIBUTES = "ControlfileAttributes";
  public static final String VBOG_CONTROLFILE_IMAGE      = "image";
  public static final String MAX_DATAFILES               = "maxDatafiles";
  public static final String MAX_LOGFILES                = "maxLogfiles";
  public static final String MAX_LOGMEMBERS              = "maxLogMembers";
  public static final String MAX_LOGHISTORY              = "maxLogHistory";
  public static final String MAX_INSTANCES               = "maxInstances";

  private VbogControlfileAttributes m_attributes;
  private VbogControlfileAttributes m_newAttributes;
  private Vector tagList = new Vector();
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  // constructor
  public VbogControlfileHandler()
  {
  }

  /**
   * Constructor
   * @param attributes - the VbogControlfileAttributes to store the control file attributes
   */
  public VbogControlfileHandler(VbogControlfileAttributes attributes, String objectName)
  {
    m_objectName = objectName;

    m_attributes = attributes;

    // With null attributes no tags are queued, but createElement still reads m_attributes.images
    // and would throw, so writing needs non-null attributes.
    if (attributes != null)
    {
      tagList.addElement(new Tag(MAX_DATAFILES, attributes.maxDatafiles));
      tagList.addElement(new Tag(MAX_LOGFILES, attributes.maxLogfiles));
      tagList.addElement(new Tag(MAX_LOGMEMBERS, attributes.maxLogMembers));
      tagList.addElement(new Tag(MAX_LOGHISTORY, attributes.maxLogHistory));
      tagList.addElement(new Tag(MAX_INSTANCES, attributes.maxInstances));
    }
  }

  /**
   * Create an XMLElement for the object
   * @param doc The XMLDocument for creating an XMLElement
   * @param parent The parent Element for adding this Element-Tree
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_CONTROLFILE_ATTRIBUTES);
    createAttr(doc, root, "id", m_objectName);

    createElements(doc, root, tagList);

    // Images with a null or empty name are skipped, so they never reach the written template.
    for (int i=0; i<m_attributes.images.size(); i++)
    {
      VbogControlfileImage image = m_attributes.images.imageAtIndex(i);
      if (image.name!=null && !image.name.equals(""))
      {
        DBCAVbogControlfileImage imageBean = new DBCAVbogControlfileImage(image);
        imageBean.createElement(doc, root);
      }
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
    // Element names are matched without regard to case, so "IMAGE" and "image" act the same.
    if (name.equalsIgnoreCase(VBOG_CONTROLFILE_ATTRIBUTES))
    {
      m_newAttributes = new VbogControlfileAttributes();
      // A parsed control file always takes the fixed control file name; the id attribute in the
      // XML is not read back.
      m_newAttributes.name = StorageAttributes.CONTROL_FILE_NAME;
    }
    else if (name.equalsIgnoreCase(VBOG_CONTROLFILE_IMAGE))
    {
      // Only the "name" and "filepath" attributes are read; others are ignored, and a missing one
      // leaves that field unset.
      VbogControlfileImage image = new VbogControlfileImage();
      for (int i=0; i<atts.getLength(); i++)
      {
        if (atts.getQName(i).equalsIgnoreCase("name"))
          image.name = atts.getValue(i);
        else if (atts.getQName(i).equalsIgnoreCase("filepath"))
          image.filepath = atts.getValue(i);
      }
      image.status = "";
      // An image element arriving before ControlfileAttributes finds m_newAttributes null and
      // throws, so the attributes element must open first.
      m_newAttributes.images.addImage(image);
    }


    // Cleared on every open tag, so the text collected at a close tag belongs only to the
    // innermost element.
    elemValue.setLength(0);
  }

  /**
   * An XML element has been closed. The name of the element identifies it.
   *
   * @param name The name of the element.
   */
  public void endElement(String name)
  {
    // Element text is parsed as a short; empty text, non-digits or values outside -32768..32767
    // throw NumberFormatException.
    if (name.equalsIgnoreCase(MAX_DATAFILES))
    {
      m_newAttributes.maxDatafiles = Short.valueOf(elemValue.toString()).shortValue();
    }
    else if (name.equalsIgnoreCase(MAX_LOGFILES))
    {
      m_newAttributes.maxLogfiles = Short.valueOf(elemValue.toString()).shortValue();
    }
    else if (name.equalsIgnoreCase(MAX_LOGMEMBERS))
    {
      m_newAttributes.maxLogMembers = Short.valueOf(elemValue.toString()).shortValue();
    }
    else if (name.equalsIgnoreCase(MAX_LOGHISTORY))
    {
      m_newAttributes.maxLogHistory = Short.valueOf(elemValue.toString()).shortValue();
    }
    else if (name.equalsIgnoreCase(MAX_INSTANCES))
    {
      m_newAttributes.maxInstances = Short.valueOf(elemValue.toString()).shortValue();
    }

    // Cleared again so text between sibling tags does not carry into the next value.
    elemValue.setLength(0);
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
    // SAX may split one text node over several calls, so pieces are appended rather than assigned.
    elemValue.append(new String(cbuf, start, len));
  }

  // used for return the control file attributes
  public Object getAttributes()
  {
    return m_newAttributes;
  }
}
