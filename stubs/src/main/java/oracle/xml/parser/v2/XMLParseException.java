// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/** A parse error, with the place in the input where it happened. */
public class XMLParseException extends SAXParseException
{
    public XMLParseException(String message, String systemId, int line, int column, Exception cause)
    {
        super(message, null, systemId, line, column, cause);
    }

    public XMLParseException(SAXParseException e)
    {
        this(e.getMessage(), e.getSystemId(), e.getLineNumber(), e.getColumnNumber(), e);
    }
}
