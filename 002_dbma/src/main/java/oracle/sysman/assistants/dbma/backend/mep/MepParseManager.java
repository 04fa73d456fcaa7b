package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.util.xmlParsing.ParseManager;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * MepParseManager
 *
 * This object is responsible getting the MEP version when a SAX-Parser starts parsing
 * an element in the MEP XML file.
 */

public class MepParseManager extends ParseManager
{

    private String        m_version;  
    public void startElement(String uri, String localname, String qname,
                             Attributes atts) throws SAXException 
    {
        // The version is read only when the first attribute of the root RDBMSUP element is named
        // version. If it appears in any other attribute position, getVersion returns null.
        if  ( qname.equalsIgnoreCase(MEPTags.MEP)  &&  atts.getLength() > 0 )
        {
            if ( MEPTags.VERSION.equalsIgnoreCase(atts.getQName(0) ))
                m_version = atts.getValue(0);
        }
        // The base parser must still see every element, so delegation happens after the version is
        // captured.
        super.startElement(uri, localname, qname, atts);
    }

    public String getVersion()
    {
        return m_version ;
    }
}
