package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.dbma.backend.MigParameter;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * MigParamHandler
 *
 * This object is responsible handling the Parameter tag present
 * as a subtag of InitParams --> Migration.
 */
public class MigParamHandler extends BaseElementHandler
{

    private StringBuffer elemValue = new StringBuffer();
    private Vector m_migParams = new Vector();


    /**
     *   If the Handler Class encounters starttag corresponding to the given qname,
     *   if calls this method.
     */
    public void startElement(String name, Attributes atts)
    {
        String attName = null;
        String attValue = null;

        // One MigParameter is added per Parameter tag. A missing name or value attribute is stored
        // as null rather than rejected.
        if (name.equalsIgnoreCase(MEPTags.PARAMETER))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                if (MEPTags.NAME.equalsIgnoreCase(atts.getQName(i)) )
                    attName = atts.getValue(i);
                else if (MEPTags.VALUE.equalsIgnoreCase(atts.getQName(i)))
                    attValue = atts.getValue(i);
            }

            m_migParams.addElement(new MigParameter(attName, attValue));
        }

        // Any character data is collected but never read, and it is reset at each start tag.
        elemValue.setLength(0);
    } // startElement


    public void endElement(String name)
    {
    }  //end Element

    public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    } //characters


    /**
     *  Return the vector containing the Parameter tags under InitParams->Migration
     */
    public Object getAttributes()
    {
        return m_migParams;
    }

}
