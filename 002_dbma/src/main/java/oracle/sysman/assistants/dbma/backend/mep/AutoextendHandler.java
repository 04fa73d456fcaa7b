package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * <P>The SAXhandler for interpreting the attributes of the XML 'Autoextend' tag found in the Manifest file
 *
 * <P>Information retrieved from this tag is stored into a Autoextend object
 */
public class AutoextendHandler extends BaseElementHandler
{
    /** Stores any text found inside the XML Tag */
    private StringBuffer    elemValue = new StringBuffer();

    /**
     * Stays null until the closing Autoextend tag is seen.
     */
    private Autoextend      m_autoextend;

    /**
     * NOT_DEFINIED remains the value when Next or Maxsize is absent.
     */
    private long            m_next              = Autoextend.NOT_DEFINIED;
    private long            m_maxsize           = Autoextend.NOT_DEFINIED;
    private boolean         m_bAutoextend       = false;


    /**
     * <P>Implements the startElement() method of the BaseElementHandler abstract class
     */
    public void startElement(final String name, final Attributes atts)
    {
        if (name.equalsIgnoreCase("Autoextend"))
        {
            for (int i=0; i < atts.getLength(); i++)
            {
                if ("value".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_bAutoextend = getAutoextendFlag(atts.getValue(i));
                }
            }
        }
        else if (name.equalsIgnoreCase("Next"))
        {
            // A default of 1 leaves the value unscaled when no unit attribute is given.
            short   unit = 1;

            for (int i=0; i < atts.getLength(); i++)
            {
                if ("value".equalsIgnoreCase(atts.getQName(i)))
                {
                    // Long.valueOf throws NumberFormatException on a non-numeric value; that
                    // exception is not a SAXException.
                    m_next = Long.valueOf(atts.getValue(i)).longValue();
                }
                else if ("unit".equalsIgnoreCase(atts.getQName(i)))
                {
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }

            // The unit is applied only after all attributes are read, so attribute order does not
            // matter. If the value attribute is missing, the unit is applied to NOT_DEFINIED.
            m_next = MEPTags.applyUnit(m_next, unit);
        }
        else if (name.equalsIgnoreCase("Maxsize"))
        {
            short   unit = 1;

            for (int i=0; i < atts.getLength(); i++)
            {
                if ("value".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_maxsize = Long.valueOf(atts.getValue(i)).longValue();
                }
                else if ("unit".equalsIgnoreCase(atts.getQName(i)))
                {
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }

            m_maxsize = MEPTags.applyUnit(m_maxsize, unit);
        }

        // Element text is collected but never read; it is only reset for each new element.
        elemValue.setLength(0);
    }


    /**
     * <P>Implements the endElement() method of the BaseElementHandler abstract class
     */
    public void endElement(final String name)
    {
        if (name.equalsIgnoreCase("Autoextend"))
        {
            // The Autoextend object is built from whatever Next and Maxsize were seen before this
            // closing tag. Values from an earlier use of this handler are not reset.
            m_autoextend = new Autoextend(m_bAutoextend, m_next, m_maxsize);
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
     * <P>Returns the AutoExtend object
     *
     * @return the Autoextended object
     */
    public Autoextend getAutoextend()
    {
        return m_autoextend;
    }


    /**
     * <P>Returns boolean for the ON/OFF string within the AutoExtend tag
     *
     * @param value the String value found in the given tag
     *
     * @return the boolean value of the string
     */
    private boolean getAutoextendFlag(String value)
    {
        // Any value other than ON or OFF, in any case, yields false. A null value throws.
        boolean autoextend = false;

        if (value.equalsIgnoreCase("OFF"))
        {
            autoextend = false;
        }
        else if (value.equalsIgnoreCase("ON"))
        {
            autoextend = true;
        }

        return autoextend;
    }
}
