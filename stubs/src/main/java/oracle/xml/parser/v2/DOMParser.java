// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Parses XML text into an XMLDocument with the JDK's DOM parser. */
public class DOMParser
{
    private boolean m_preserveWhitespace = true;
    private XMLDocument m_document;

    public DOMParser() {}

    /** With false, text nodes holding only whitespace are left out of the document. */
    public void setPreserveWhitespace(boolean preserve) { m_preserveWhitespace = preserve; }

    public void parse(URL url) throws XMLParseException, SAXException, IOException
    {
        InputSource src = new InputSource(url.toExternalForm());
        try (InputStream in = url.openStream())
        {
            src.setByteStream(in);
            parse(src);
        }
    }

    public void parse(Reader reader) throws XMLParseException, SAXException, IOException
    {
        parse(new InputSource(reader));
    }

    public void parse(InputStream in) throws XMLParseException, SAXException, IOException
    {
        parse(new InputSource(in));
    }

    private void parse(InputSource src) throws XMLParseException, SAXException, IOException
    {
        m_document = null;
        DocumentBuilder builder;
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            builder = f.newDocumentBuilder();
        }
        catch (ParserConfigurationException e)
        {
            throw new SAXException(e);
        }
        builder.setErrorHandler(new ErrorHandler()
        {
            public void warning(SAXParseException e) {}
            public void error(SAXParseException e) throws SAXException { throw new XMLParseException(e); }
            public void fatalError(SAXParseException e) throws SAXException { throw new XMLParseException(e); }
        });
        Document doc;
        try
        {
            doc = builder.parse(src);
        }
        catch (SAXParseException e)
        {
            throw e instanceof XMLParseException ? e : new XMLParseException(e);
        }
        if (!m_preserveWhitespace) strip(doc);
        m_document = new XMLDocument(doc);
        m_document.setVersion(doc.getXmlVersion());
    }

    private static void strip(Node n)
    {
        for (Node c = n.getFirstChild(); c != null; )
        {
            Node next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().isBlank()) n.removeChild(c);
            else if (c.hasChildNodes()) strip(c);
            c = next;
        }
    }

    /** The document of the last successful parse; null when there is none. */
    public XMLDocument getDocument() { return m_document; }
}
