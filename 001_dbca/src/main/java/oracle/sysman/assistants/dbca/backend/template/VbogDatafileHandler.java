package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Reads and writes the DatafileAttributes element; in OSM mode the written id is the disk group
 * rather than the object name.
 */
public class VbogDatafileHandler extends ElementHandler
{
  //Constants for element names
  public static final String VBOG_DATAFILE_ATTRIBUTES = "DatafileAttributes";
  public static final String TABLESPACE               = "tablespace";
  public static final String BTEMP                    = "temporary";
  public static final String BONLINE                  = "online";
  public static final String STATUS                   = "status";
  public static final String SIZE                     = "size";
  public static final String BREUSE                   = "reuse";
  public static final String BAUTOEXTEND              = "autoExtend";
  public static final String INCREMENT                = "increment";
  public static final String MAXSIZE                  = "maxSize";

  private VbogDatafileAttributes m_newAttributes;
  private Vector tagList = new java.util.Vector();
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  // constructor
  public VbogDatafileHandler()
  {
  }

  /**
   * Constructor
   * @param attributes - the VbogDatafileAttributes with data loaded from xml file
   */
  public VbogDatafileHandler(VbogDatafileAttributes attributes, String objectName)
  {
    // The attributes are dereferenced here before the null check below, so a null argument throws
    // at this point.
    if (attributes.OSMMode)
      m_objectName = attributes.diskgroup;
    else
      m_objectName = objectName;

    if (attributes != null)
    {
      tagList.addElement(new Tag(TABLESPACE, attributes.tablespace));
      tagList.addElement(new Tag(BTEMP, attributes.bTemp));
      tagList.addElement(new Tag(BONLINE, attributes.bOnline));
      tagList.addElement(new Tag(STATUS, attributes.status));
      // a size in unit 2 is divided by 1024 and written with unit 4
      tagList.addElement(new Tag(SIZE, attributes.sizeUnit == 2 ? attributes.size / 1024 : attributes.size, (short) 4));
      tagList.addElement(new Tag(BREUSE, attributes.bReuse));
      tagList.addElement(new Tag( BAUTOEXTEND, attributes.bAutoExtend));
      tagList.addElement(new Tag(INCREMENT, attributes.increment, attributes.incrementUnit));
      tagList.addElement(new Tag(MAXSIZE, attributes.maxSize, attributes.maxSizeUnit));
    }
  }


  /**
   * Create an XMLElement for the object
   * @param doc The XMLDocument for creating an XMLElement
   * @param parent The parent Element for adding this Element-Tree
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_DATAFILE_ATTRIBUTES);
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
    if (name.equalsIgnoreCase(VBOG_DATAFILE_ATTRIBUTES))
    {
      m_newAttributes = new VbogDatafileAttributes();
      // The name is taken from the first attribute by position, whatever its qualified name.
      m_newAttributes.name = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(SIZE))
    {
      // The unit comes from the first attribute of the size element; the numeric value arrives
      // later in endElement.
      m_newAttributes.sizeUnit = Tag.getInternalUnit(atts.getValue(0));
    }
    else if (name.equalsIgnoreCase(INCREMENT))
    {
      m_newAttributes.incrementUnit = Tag.getInternalUnit(atts.getValue(0));
    }
    else if (name.equalsIgnoreCase(MAXSIZE))
    {
      m_newAttributes.maxSizeUnit = Tag.getInternalUnit(atts.getValue(0));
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
    // Unlike the control file handler, the buffer is not cleared here; startElement clears it
    // before each element's text.
    if (name.equalsIgnoreCase(TABLESPACE))
    {
      m_newAttributes.tablespace = elemValue.toString();
    }
    else if (name.equalsIgnoreCase(BTEMP))
    {
      m_newAttributes.bTemp = Boolean.valueOf(elemValue.toString()).booleanValue();
    }
    else if (name.equalsIgnoreCase(BONLINE))
    {
      m_newAttributes.bOnline = Boolean.valueOf(elemValue.toString()).booleanValue();
    }
    else if (name.equalsIgnoreCase(STATUS))
    {
      m_newAttributes.status = Integer.valueOf(elemValue.toString()).intValue();
    }
    else if (name.equalsIgnoreCase(SIZE))
    {
      // Integer parsing throws NumberFormatException on empty or non-numeric text.
      m_newAttributes.size = Integer.valueOf(elemValue.toString()).intValue();
    }
    else if (name.equalsIgnoreCase(BREUSE))
    {
      m_newAttributes.bReuse = Boolean.valueOf(elemValue.toString()).booleanValue();
    }
    else if (name.equalsIgnoreCase(BAUTOEXTEND))
    {
      m_newAttributes.bAutoExtend = Boolean.valueOf(elemValue.toString()).booleanValue();
    }
    else if (name.equalsIgnoreCase(INCREMENT))
    {
      m_newAttributes.increment = Integer.valueOf(elemValue.toString()).intValue();
    }
    else if (name.equalsIgnoreCase(MAXSIZE))
    {
      m_newAttributes.maxSize = Integer.valueOf(elemValue.toString()).intValue();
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

  // used for return the datafile attributes
  public Object getAttributes()
  {
    return m_newAttributes;
  }
}
