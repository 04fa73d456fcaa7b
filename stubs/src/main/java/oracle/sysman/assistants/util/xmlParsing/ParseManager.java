// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.xmlParsing;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX content handler that hands the events of each element to the handler registered for its
 * name (setElementHandler). An element with a handler, and everything inside it, goes to that
 * handler: start, end and text of each element, the element itself included. When it ends,
 * the handler's getAttributes() is added to the attribute list. Names match ignoring case.
 */
public class ParseManager extends DefaultHandler
{
    private final Map<String, BaseElementHandler> m_handlers = new HashMap<>();
    private final Vector m_attributeList = new Vector();
    private BaseElementHandler m_current;
    private int m_depth;

    public ParseManager() {}

    public void setElementHandler(String elementName, BaseElementHandler handler)
    {
        m_handlers.put(elementName.toLowerCase(), handler);
    }

    /** The objects the handlers built, one for each handled element, in document order. */
    public Vector getAttributeList() { return m_attributeList; }

    public void startDocument()
    {
        m_current = null;
        m_depth = 0;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String name = qName == null || qName.isEmpty() ? localName : qName;
        if (m_current == null)
        {
            m_current = m_handlers.get(name.toLowerCase());
            if (m_current == null) return;
            m_depth = 0;
        }
        m_depth++;
        m_current.startElement(name, atts);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        if (m_current == null) return;
        String name = qName == null || qName.isEmpty() ? localName : qName;
        BaseElementHandler h = m_current;
        if (--m_depth == 0) m_current = null;
        h.endElement(name);
        if (m_current == null)
        {
            Object attrs = h.getAttributes();
            if (attrs != null) m_attributeList.addElement(attrs);
        }
    }

    public void characters(char[] ch, int start, int length)
    {
        if (m_current != null) m_current.characters(ch, start, length);
    }
}
