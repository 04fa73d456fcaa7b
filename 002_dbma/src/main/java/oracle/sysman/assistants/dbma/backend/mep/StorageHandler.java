/*
 * Collects the Initial, Next, MinExtents and MaxExtents values of a Storage subtree from their
 * value attributes and, on the closing Storage tag, combines them into a StorageClause. Initial
 * and Next may carry a unit attribute and are stored in bytes through MEPTags.getInternalUnit and
 * applyUnit, while the extent counts are taken as plain numbers. A parent handler creates this
 * object, forwards start and end events to it, and reads getStorageClause after the Storage end
 * tag.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.dbma.backend.storage.StorageClause;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * StorageHandler
 *
 * This object  handles the Storage subtree. At the end of the Storage tag it builds
 * the StorageClause object returned to the Handler Class.
 */


public class StorageHandler extends BaseElementHandler
{

    private StringBuffer m_valueHolder = new StringBuffer();
    private StorageClause   m_storageClause;

    // Values forthe corresponding attributes 
    private long m_minExtents = StorageClause.NOT_DEFINIED, m_maxExtents = StorageClause.NOT_DEFINIED;
    /**
     * Values not given in the XML keep StorageClause.NOT_DEFINIED.
     */
    private long m_initial = StorageClause.NOT_DEFINIED, m_next = StorageClause.NOT_DEFINIED  ;

    public void startElement(String name, Attributes atts)
    {
        if (name.equalsIgnoreCase(MEPTags.INITIAL))
        {
           // Without a unit attribute the code stays 1 and the value is used as bytes.
           short unit = 1;

            for (int i=0;i<atts.getLength();i++)
            {
                if ((MEPTags.VALUE.equalsIgnoreCase(atts.getQName(i))))
                {
                    // new Long throws NumberFormatException for non-numeric text, and that
                    // exception propagates out of the parse.
                    m_initial = (new Long(atts.getValue(i))).longValue();
                }
                else if (MEPTags.UNIT.equalsIgnoreCase(atts.getQName(i)))
                {
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }
            // For example, value="64" unit="KB" makes getInternalUnit return 2, and applyUnit
            // gives 64*1024 = 65536.
            m_initial = MEPTags.applyUnit(m_initial,unit);


        }
        else if ((name.equalsIgnoreCase(MEPTags.NEXT)))
        {
            short unit = 1;
            for (int i=0;i<atts.getLength();i++)
            {
                if ((MEPTags.VALUE.equalsIgnoreCase(atts.getQName(i))))
                {
                    m_next = (new Long(atts.getValue(i))).longValue();
                }
                else if (MEPTags.UNIT.equalsIgnoreCase(atts.getQName(i)))
                {
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }
            m_next = MEPTags.applyUnit(m_next,unit);
           
        }
        else if ((name.equalsIgnoreCase(MEPTags.MINEXTENTS)))
        {
            // Extent counts take no unit and are stored as written.
            for (int i=0;i<atts.getLength();i++)
            {
                if ((MEPTags.VALUE.equalsIgnoreCase(atts.getQName(i))))
                {
                    m_minExtents = (new Long(atts.getValue(i))).longValue();
                }
            }
            
        }
        else if ((name.equalsIgnoreCase(MEPTags.MAXEXTENTS)))
        {
            for (int i=0;i<atts.getLength();i++)
            {
                if ((MEPTags.VALUE.equalsIgnoreCase(atts.getQName(i))))
                {
                    m_maxExtents = (new Long(atts.getValue(i))).longValue();
                }
            }
        }
        
      
        m_valueHolder.setLength(0);
    } // startElement
    
    public void endElement (String name)
    {
        if ( name.equalsIgnoreCase(MEPTags.STORAGE))
        {
            // Built only here, so getStorageClause returns null until the Storage end tag has been
            // forwarded.
            m_storageClause = new StorageClause(m_initial, m_next, m_minExtents, m_maxExtents );            
        }
    } // endElement
    
      
    public void characters(char[] cbuf, int start, int len)
    {
        m_valueHolder.append(new String(cbuf, start, len));
    } //characters
    
    public StorageClause getStorageClause()
    {
        return m_storageClause;
    } 

}
