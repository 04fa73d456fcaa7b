package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * UpdateParamHandler
 *
 * This object is responsible handling the Update tag under InitParams
 *
 */
public class UpdateParamHandler extends BaseElementHandler {


  
    private StringBuffer elemValue = new StringBuffer();
    private Vector m_updateParams = new Vector();

    // 0 implies number type, 1 implies String type , 2 implies version/float
    public static final String NUMBER_TYPE = "NUMBER";
    public static final String STRING_TYPE = "STRING";
    public static final String VERSION_TYPE = "VERSION";


    /**
     *   If the Handler Class encounters start tag corresponding to the given qname,
     *   if calls this method; a parameter without a type attribute gets type -1
     */
    public void startElement(String name, Attributes atts)
    {
        String attName = null;
        String attValue = null;
        int attValType = -1;
        int updateType = -1;

        if (name.equalsIgnoreCase(MEPTags.PARAMETER))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                // When both atleast and setThis are present, the later attribute wins for both the
                // value and updateType. 0 means at least and 1 means set exactly, while -1 means
                // neither was given.
                if (MEPTags.NAME.equalsIgnoreCase(atts.getQName(i)))
                    attName = atts.getValue(i);
                else if (MEPTags.ATLEAST.equalsIgnoreCase(atts.getQName(i)))
                {
                    attValue = atts.getValue(i);
                    updateType = 0 ;
                }
                else if (MEPTags.SETTHIS.equalsIgnoreCase(atts.getQName(i)))
                {
                    attValue = atts.getValue(i);
                    updateType = 1 ;
                }
                else if (MEPTags.TYPE.equalsIgnoreCase(atts.getQName(i)))
                {
                    attValType = getInternalType(atts.getValue(i));
                }
            } // for loop

            m_updateParams.addElement(new UpdateParameter(attName,attValue,attValType ,updateType));
        }
            
  
        elemValue.setLength(0) ;
    } // startElement
  
    public void endElement(String name)
    {

    }  //end Element  
  
    public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    } //characters
  
    /**
     *  Return the vector containing the Parameter tags under InitParams->Update
     */
    public Object getAttributes()
    {
        return m_updateParams;
    }

    public static int getInternalType(String displayType)
    {
        // Unknown type names map to 0, the number type, so only a missing type attribute yields
        // -1.
        short type = 0 ;
        
        if ( displayType.equalsIgnoreCase(NUMBER_TYPE) )
            type = 0;
        else if ( displayType.equalsIgnoreCase(STRING_TYPE) )
            type = 1;
        else if ( displayType.equalsIgnoreCase(VERSION_TYPE) )
            type = 2;
            
        return type ;
    }
  
} //UpdateParamHandler
