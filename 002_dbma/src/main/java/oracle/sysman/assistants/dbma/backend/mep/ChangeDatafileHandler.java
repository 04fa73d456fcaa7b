package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.dbma.backend.storage.Datafile;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <P>The SAXhandler for interpreting the attributes of the XML 'ChangeDatafile' tag found in the Manifest file
 *
 * <P>Information retrieved from this tag is stored into a Datafile object
 */
public class ChangeDatafileHandler extends BaseElementHandler
{
    /** Stores any text found inside the XML Tag */
    private StringBuffer        elemValue = new StringBuffer();

    /** Actual object where infomation is stored */
    private Datafile            m_changeDatafile;

    /** Temporary object to store the attributes of sub XML tag: Autoextend */
    private Autoextend          m_autoextend;

    /** Handler for next level of the XML parsing (handles 'Autoextend' tag) */
    private AutoextendHandler   m_handler;

    /** Temporary variable to store the revert parameter */
    private boolean             m_bRevert;

    /** Temporary variable to store the tablespace name */
    private String              m_tablespace;


    /**
     * <P>Implements the startElement() method of the BaseElementHandler abstract class
     *
     * @throws SAXException if problem starting the 'Autoextend' handler
     */
    public void startElement(final String name, final Attributes atts) throws SAXException
    {
        // While a nested Autoextend handler is active, every start tag goes to it, including Next
        // and Maxsize.
        if (m_handler != null)
        {
            m_handler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("Autoextend"))
        {
            m_handler = new AutoextendHandler();
            m_handler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("ChangeDatafile"))
        {
            for (int i=0; i < atts.getLength(); i++)
            {
                if ("tablespace".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_tablespace = atts.getValue(i);
                }
                else if ("revert".equalsIgnoreCase(atts.getQName(i)))
                {
                    // Boolean.valueOf gives true only for "true" in any case; anything else gives
                    // false.
                    m_bRevert = Boolean.valueOf(atts.getValue(i)).booleanValue();
                }
            }
        }

        elemValue.setLength(0);
    }


    /**
     * <P>Implements the endElement() method of the BaseElementHandler abstract class
     *
     * @throws SAXException if problem constructing the Datafile object
     */
    public void endElement(final String name) throws SAXException
    {
        // The nested handler first sees its own closing tag so it can build its Autoextend before
        // that object is read below.
        if (m_handler != null)
        {
            m_handler.endElement(name);
        }

        if (name.equalsIgnoreCase("Autoextend"))
        {
            // The handler must already exist here; a closing Autoextend tag without a matching
            // start tag would throw NullPointerException.
            m_autoextend = m_handler.getAutoextend();
            m_handler = null;
        }

        if (name.equalsIgnoreCase("ChangeDatafile"))
        {
            // The Autoextend argument is null when the ChangeDatafile element had no Autoextend
            // child.
            m_changeDatafile = new Datafile(m_tablespace, m_autoextend, m_bRevert);
        }
    }


    /**
     * <P>Implements the characters() method of the BaseElementHandler abstract class
     */
    public void characters(final char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    }


    /**
     * <P>Returns the Datafile object
     *
     * @return the Datafile object to create
     */
    public Datafile getDatafile()
    {
        return m_changeDatafile;
    }
}
