// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/** Streams XML text to a SAX content handler with the JDK's SAX parser (element names as written). */
public class SAXParser
{
    private ContentHandler m_handler;
    private final Map<String, Boolean> m_features = new LinkedHashMap<>();

    public SAXParser() {}

    public void setContentHandler(ContentHandler handler) { m_handler = handler; }

    /** Sets a SAX feature; rejected at once when the JDK's parser does not know it. */
    public void setFeature(String name, boolean value) throws SAXException
    {
        newReader().setFeature(name, value);
        m_features.put(name, value);
    }

    public void parse(Reader reader) throws IOException, SAXException { parse(new InputSource(reader)); }

    public void parse(InputStream in) throws IOException, SAXException { parse(new InputSource(in)); }

    private void parse(InputSource src) throws IOException, SAXException
    {
        XMLReader reader = newReader();
        for (Map.Entry<String, Boolean> f : m_features.entrySet()) reader.setFeature(f.getKey(), f.getValue());
        if (m_handler != null) reader.setContentHandler(m_handler);
        reader.parse(src);
    }

    private static XMLReader newReader() throws SAXException
    {
        try
        {
            return SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        }
        catch (ParserConfigurationException e)
        {
            throw new SAXException(e);
        }
    }
}
