// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.xmlParsing;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler of one element kind for ParseManager. It gets the start and end of its element and of
 * every element inside it, and their text; when its element has ended, ParseManager collects
 * getAttributes() into its attribute list.
 */
public abstract class BaseElementHandler
{
    public void startElement(String name, Attributes atts) throws SAXException {}

    public void endElement(String name) throws SAXException {}

    public void characters(char[] cbuf, int start, int len) {}

    /** The object built from the element just parsed; null when the handler builds none. */
    public Object getAttributes() { return null; }
}
