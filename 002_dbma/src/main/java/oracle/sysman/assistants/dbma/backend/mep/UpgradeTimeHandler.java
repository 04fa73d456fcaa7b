package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * UpgradeTimeHandler
 *
 * This object  handles the Upgrade Time tag of the MEP. It reads the approximate
 * time required for the Upgrade process. It returnes the array upgradTime to the Handler
 * class.
 */

class UpgradeTimeHandler extends BaseElementHandler
{

    private StringBuffer m_valueHolder = new StringBuffer();
    private String[]  m_upgradeTime = null;

    public UpgradeTimeHandler()
    {
        super();
    }

    public void startElement(String name, Attributes atts)
    {
        String m_maxTime = null;
        String m_timeUnit = null;
        String m_minTime = null;

        
        if (name.equalsIgnoreCase(MEPTags.UPGRADE_APPROX_TIME))
        {
            for (int i=0;i<atts.getLength();i++)
            {
                if ((MEPTags.FROM.equalsIgnoreCase(atts.getQName(i)))) 
                {
                    m_minTime = atts.getValue(i);
                }
                else if (MEPTags.TO.equalsIgnoreCase(atts.getQName(i)))
                {
                    m_maxTime = atts.getValue(i);
                }
                else if (MEPTags.UNIT.equalsIgnoreCase(atts.getQName(i)))
                {
                    m_timeUnit = atts.getValue(i);
                }

            }  
            // The array is [from, to, unit], and any missing attribute is null. It stays null
            // until an UpgradeApproximateTime tag is seen.
            m_upgradeTime = new String[3];
            m_upgradeTime[0] = m_minTime;
            m_upgradeTime[1] = m_maxTime;
            m_upgradeTime[2] = m_timeUnit;
        }  
        m_valueHolder.setLength(0); //clears the StringBuffer before reuse
    } //startElement

    public void endElement (String name)
    {

        
    }

      
    public void characters(char[] cbuf, int start, int len)
    {
        m_valueHolder.append(new String(cbuf, start, len));
    } //characters
      
    /**
     *  Returns the array containing the upgrade time from - to and the unit
     */
    public String[] getUpgradeTime()
    {
        return m_upgradeTime;
    } 
    
} //UpgradeTimeHandler
