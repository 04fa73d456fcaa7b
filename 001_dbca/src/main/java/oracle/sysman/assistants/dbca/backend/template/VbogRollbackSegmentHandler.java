/*
 * Converts rollback segment attributes to and from an XML template element. For writing, a
 * constructor fills tagList with one Tag per attribute, and createElement turns that list into a
 * RollbackSegmentAttributes element whose id is the object name. The host-aware constructor can
 * first add an instance tag, taken from the rollback_segments init parameter. For reading, parser
 * callbacks arrive as startElement, characters, then endElement. startElement creates a fresh
 * attributes object or records a unit, characters gathers text in elemValue, and endElement parses
 * that text into the matching field, which getAttributes returns.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class VbogRollbackSegmentHandler extends ElementHandler
{
  //Constants for element names
  public static final String VBOG_ROLLBACKSEGMENT_ATTRIBUTES = "RollbackSegmentAttributes";
  public static final String PUBLICOWNED                     = "publicOwned";
  public static final String TABLESPACE                      = "tablespace";
  public static final String OFFLINE                         = "offLine";
  public static final String STATUS                          = "status";
  public static final String INIEXTENT                       = "iniExtent";
  public static final String NEXTEXTENT                      = "nextExtent";
  public static final String OPTIMALEXTENT                   = "optimalExtent";
  public static final String MINEXTENT                       = "minExtent";
  public static final String MAXEXTENTUNLIMITED              = "maxExtentUnlimited";
  public static final String MAXTENT                         = "maxExtent";
  public static final String INSTANCE                        = "instance";
  /**
   * Init parameter whose values list rollback segments; only the host-aware constructor uses it,
   * to find which instance names this segment.
   */
  private final String ROLLBACK_SEGMENTS                     = "rollback_segments";

  /**
   * Built while reading; the field callbacks assume an earlier RollbackSegmentAttributes start tag
   * has created it.
   */
  private VbogRollbackSegmentAttributes m_newAttributes;

  /**
   * Tags that createElement writes, in the order they were added; only the constructors fill it.
   */
  private Vector tagList = new Vector();
  /**
   * Text gathered by characters for the element that is currently open.
   */
  private StringBuffer elemValue = new StringBuffer();
  private String m_objectName;

  // constructor
  public VbogRollbackSegmentHandler()
  {
  }

  /**
   * Constructor
   * @param attributes - the VbogRollbackSegmentAttributes with data loaded from xml file
   */
  public VbogRollbackSegmentHandler(VbogRollbackSegmentAttributes attributes, String objectName)
  {
    m_objectName = objectName;
    // Extent sizes carry their own unit, while the minimum and maximum extents are written without
    // one.
    tagList.addElement(new Tag(PUBLICOWNED, attributes.publicOwned));
    tagList.addElement(new Tag(TABLESPACE, attributes.tablespace));
    tagList.addElement(new Tag(OFFLINE, attributes.offLine));
    tagList.addElement(new Tag(STATUS, attributes.status));
    tagList.addElement(new Tag(INIEXTENT, attributes.iniExtent, attributes.iniExtentUnit));
    tagList.addElement(new Tag(NEXTEXTENT, attributes.nextExtent, attributes.nextExtentUnit));
    tagList.addElement(new Tag(OPTIMALEXTENT, attributes.optimalExtent, attributes.optimalExtentUnit));
    tagList.addElement(new Tag(MINEXTENT, attributes.minExtent));
    tagList.addElement(new Tag(MAXEXTENTUNLIMITED, attributes.maxExtentUnlimited));
    tagList.addElement(new Tag(MAXTENT, attributes.maxExtent));
  }

  /**
   * Constructor
   * @param attributes - the VbogRollbackSegmentAttributes with data loaded from xml file
   */
  public VbogRollbackSegmentHandler(VbogRollbackSegmentAttributes attributes, String objectName, Host host)
  {
    String instanceName = null;

    m_objectName = objectName;

    // An instance tag is written only when the host reports isOPS, and it is added first so it
    // comes before every attribute tag in the output.
    if(host.isOPS())
    {
      Trace.out("VbogRollbackSegmentHandler->constructor: objectName="+objectName);

      InitParamAttributes initParamAttributes = host.getInitParamAttributes();
      DBParameter[] dbParams = initParamAttributes.getDBParameterArray(ROLLBACK_SEGMENTS);

      int index = -1;

      Trace.out("VbogRollbackSegmentHandler->constructor: length of dbParams = "+ dbParams.length);

      // Only included parameter values are scanned, and the loop stops at the first one naming
      // this segment; that parameter's instance becomes the tag value.
      for ( int i = 0 ; i < dbParams.length ; i++ )
      {
        if(dbParams[i].isInclude())
        {
          Trace.out("VbogRollbackSegmentHandler->constructor: dbParams["+i+"] value = "+dbParams[i].getStringValue());
          // The name must be followed by a comma or a closing parenthesis. Example: for objectName
          // "RBS1" and value "(RBS0, RBS1)", "RBS1," is absent but "RBS1)" is found at index 7, so
          // the segment matches.
          index = dbParams[i].getStringValue().indexOf(objectName+",");
          if( index <0 )
            index = dbParams[i].getStringValue().indexOf(objectName+")");
          Trace.out("VbogRollbackSegmentHandler->constructor: index = "+index);
          if (index >=0)
          {
            Trace.out("VbogRollbackSegmentHandler->constructor: object is found");
            instanceName = dbParams[i].getInstance();
            break;
          }
        }
      }//for
      // When no included value names the segment, a single blank is written instead of null.
      if(instanceName == null)
        instanceName = " "; //use a blank instead of null
      Trace.out("VbogRollbackSegmentHandler->constructor: instanceName="+instanceName);
      tagList.addElement(new Tag(INSTANCE, instanceName));
    }

    tagList.addElement(new Tag(PUBLICOWNED, attributes.publicOwned));
    tagList.addElement(new Tag(TABLESPACE, attributes.tablespace));
    tagList.addElement(new Tag(OFFLINE, attributes.offLine));
    tagList.addElement(new Tag(STATUS, attributes.status));
    tagList.addElement(new Tag(INIEXTENT, attributes.iniExtent, attributes.iniExtentUnit));
    tagList.addElement(new Tag(NEXTEXTENT, attributes.nextExtent, attributes.nextExtentUnit));
    tagList.addElement(new Tag(OPTIMALEXTENT, attributes.optimalExtent, attributes.optimalExtentUnit));
    tagList.addElement(new Tag(MINEXTENT, attributes.minExtent));
    tagList.addElement(new Tag(MAXEXTENTUNLIMITED, attributes.maxExtentUnlimited));
    tagList.addElement(new Tag(MAXTENT, attributes.maxExtent));
  }

  /**
   * Create an XMLElement for the object
   * @param doc The XMLDocument for creating an XMLElement
   * @param parent The parent Element for adding this Element-Tree
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    // The child tags follow the id attribute in tagList order.
    XMLElement root = (XMLElement)doc.createElement(VBOG_ROLLBACKSEGMENT_ATTRIBUTES);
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
    // A RollbackSegmentAttributes start tag begins a new object, named from its first XML
    // attribute by position.
    if (name.equalsIgnoreCase(VBOG_ROLLBACKSEGMENT_ATTRIBUTES))
    {
      m_newAttributes = new VbogRollbackSegmentAttributes();
      m_newAttributes.name = atts.getValue(0);
    }
    else if (name.equalsIgnoreCase(INIEXTENT))
    {
      // Each extent unit comes from the first attribute of its start tag, converted by
      // Tag.getInternalUnit; the number itself is set later in endElement.
      m_newAttributes.iniExtentUnit = Tag.getInternalUnit(atts.getValue(0));
    }
    else if (name.equalsIgnoreCase(NEXTEXTENT))
    {
      m_newAttributes.nextExtentUnit = Tag.getInternalUnit(atts.getValue(0));
    }
    else if (name.equalsIgnoreCase(OPTIMALEXTENT))
    {
      m_newAttributes.optimalExtentUnit = Tag.getInternalUnit(atts.getValue(0));
    }

    // Clearing here means endElement sees only the text that follows the latest start tag.
    elemValue.setLength(0);
  }

  /**
  * An XML element has been closed. The name of the element identifies it.
  *
  * @param name The name of the element.
  */
  public void endElement(String name)
  {
    // Boolean.valueOf gives false for any text other than "true" in any case, while
    // Integer.valueOf throws NumberFormatException on empty or non-numeric text. An instance
    // element matches no case and is not read back.
    if (name.equalsIgnoreCase(PUBLICOWNED))
    {
      m_newAttributes.publicOwned = Boolean.valueOf(elemValue.toString()).booleanValue();
    }
    else if (name.equalsIgnoreCase(TABLESPACE))
    {
      m_newAttributes.tablespace = elemValue.toString();
    }
    else if (name.equalsIgnoreCase(OFFLINE))
    {
      m_newAttributes.offLine = Boolean.valueOf(elemValue.toString()).booleanValue();
    }
    else if (name.equalsIgnoreCase(STATUS))
    {
      m_newAttributes.status =Integer.valueOf(elemValue.toString()).intValue();
    }
    else if (name.equalsIgnoreCase(INIEXTENT))
    {
      m_newAttributes.iniExtent = Integer.valueOf(elemValue.toString()).intValue();
    }
    else if (name.equalsIgnoreCase(NEXTEXTENT))
    {
      m_newAttributes.nextExtent = Integer.valueOf(elemValue.toString()).intValue();
    }
    else if (name.equalsIgnoreCase(OPTIMALEXTENT))
    {
      m_newAttributes.optimalExtent = Integer.valueOf(elemValue.toString()).intValue();
    }
    else if (name.equalsIgnoreCase(MINEXTENT))
    {
      m_newAttributes.minExtent = Integer.valueOf(elemValue.toString()).intValue();
    }
    else if (name.equalsIgnoreCase(MAXEXTENTUNLIMITED))
    {
      m_newAttributes.maxExtentUnlimited = Boolean.valueOf(elemValue.toString()).booleanValue();
    }
    else if (name.equalsIgnoreCase(MAXTENT))
    {
      m_newAttributes.maxExtent = Integer.valueOf(elemValue.toString()).intValue();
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
    // A parser may split one element's text over several calls, so each piece is appended.
    elemValue.append(new String(cbuf, start, len));
  }

  // used for return the rollback segment attributes
  public Object getAttributes()
  {
    // Stays null until a RollbackSegmentAttributes start tag has been parsed.
    return m_newAttributes;
  }

}
