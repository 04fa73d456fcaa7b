package oracle.sysman.assistants.dbca.backend.template;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * Class used to represent the transformation of an XMLDocument against a "style"
 * of rendering.
 * 
 * This class is used primarily to transform the dbtemplate.xml document against the
 * StyleSheet used for (1) rendering templates and (2) instantiating a database based on
 * the information within the template xml file.
 * 
 */
public class TemplateStyle
{

  // The constant extensions 
  public final static String STYLE_EXT  = ".xsl";
  /**
   * Extension used for the rendered display file.
   */
  public final static String DISPLAY_EXT = ".htm";
  public final static String DEFAULTDOC = "dbca";

  // The file names for the style and tranformation representations
  private String m_xmlName;
  private String m_xslName;
  private String m_htmlName;
  
  // Flag signifying whether or not this template represents
  //   a datafile clone or a database clone
  private boolean m_isClone = false;

  /**
   * Class Constructor
   * Constructs an XSL Style wrapper for templates
   * @param String parameter
   *          xmlName - the name of the xml file
   * @param String parameter
   *          xslName - the name of the style file
   * @param String parameter
   *          htmlName - the name of the html file
   */
  public TemplateStyle(String xmlName, String xslName, String htmlName)
  {
    m_xmlName = xmlName;
    m_xslName = xslName;
    m_htmlName = htmlName;
  }

  /**
   * Public method to set whether this template represents a database clone
   * @param boolean parameter
   *          isClone - signifies whether this object is a database clone or not
   */
  public void setClone(boolean isClone)
  {
    m_isClone = isClone;
  }

  /**
   * Transforms template XML document based on database configuration
   * 
   * Uses XML Parser XSL processor
   * 
   * @param String parameter
   *          The XML Document to be transformed
   * @param host parameter
   *          the Host reference
   * @return object
   *           transformed XML document
   */
  public static DocumentFragment getTransformDocument(XMLDocument xmldoc, Host host)
    throws XMLParseException, SAXException, IOException, XSLException
  {
    return getTransformDocument(xmldoc, false, host);
  }

  /**
   * Transforms template XML document based on database configuration
   * 
   * Uses XML Parser XSL processor
   * 
   * @param String parameter
   *          The XML Document to be transformed
   * @param boolean parameter
   *          isClone signifying whether the transformation relates to a database clone
   * @param host parameter
   *          the Host reference
   * @return object
   *           transformed XML document
   */
  public static DocumentFragment getTransformDocument(XMLDocument xmldoc,
    boolean isClone, Host host)
    throws XMLParseException, SAXException, IOException, XSLException
  {
    // The stylesheet is built by XSLConst; for OPS hosts the clone flag is passed to it, and
    // elsewhere isClone is ignored.
    DocumentFragment result = null;

    // Getting the doc parser
    DOMParser parser = new DOMParser();
    // Whitespace-only text in the stylesheet is dropped, so indentation does not end up in the
    // output.
    parser.setPreserveWhitespace(false);
    if (host.isOPS())
    {
      parser.parse(new StringReader(new XSLConst(isClone, host).getXSL()));
    }
    else
    {
      parser.parse(new StringReader(new XSLConst(host).getXSL()));
    }
    XMLDocument xsldoc = parser.getDocument( );
    // Setup the XSL processor to transform the XML doc
    XSLProcessor processor = new XSLProcessor();
    XSLStylesheet xsl = processor.newXSLStylesheet(xsldoc);
    processor.showWarnings(true);
    // Warnings and XSL errors go to standard error; failures are still thrown to the caller.
    processor.setErrorStream(System.err);
    result = processor.processXSL(xsl, xmldoc);

    return result;
  }

  /**
   * Returns a FONT element carrying the given attributes and the text. With bold it is wrapped in
   * a b element, which is returned instead; nLine appends a BR after the text. attributes must map
   * String to String.
   */
  public static Element getText(XMLDocument xmlDoc, String value, HashMap attributes, boolean bold, boolean nLine)
  {
        Element boldEl = null;
        if (bold)
        {
            boldEl = xmlDoc.createElement("b");   
        }
        Element font = xmlDoc.createElement("FONT");
        Iterator it = attributes.entrySet().iterator();

        while(it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            font.setAttribute((String)entry.getKey(), (String)entry.getValue());
        }
        Text txt = xmlDoc.createTextNode(value);
        if (bold)
        {
            boldEl.appendChild(font);
        }
        font.appendChild(txt);
        if (nLine)
        {
            font.appendChild(xmlDoc.createElement("BR"));
        }
        
        
        if (bold)
        {
            return boldEl;
        }
        return font;
  }
  
    public static Element getHeaderElement(XMLDocument xmlDoc, String value, int size,  String align)
    {
        // For example, a size of 2 gives an H2 element.
        String headerSize = "H" + Integer.toString(size);
        Element elem = xmlDoc.createElement(headerSize);
        elem.setAttribute("ALIGN", align);
        HashMap attrmap = new HashMap();
        attrmap.put("COLOR", "#336699");
        Element txt = getText(xmlDoc,  value, attrmap, false, false);
        elem.appendChild(txt);
        return elem;
    }  
}
