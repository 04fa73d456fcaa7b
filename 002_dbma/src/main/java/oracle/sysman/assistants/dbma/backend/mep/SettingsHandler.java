/*
 * Reads the value attribute of the DisableArchiveLogMode and LockNewUsers tags inside Settings
 * into two boolean flags, which the getters expose after parsing.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * SettingsHandler
 *
 * This object  handles the Settings tag along with its subtags DisableArchiveLogMode
 * and LockNewUsers, and keeps their values for the Handler Class.
 */
class SettingsHandler extends BaseElementHandler
{
  
    private StringBuffer elemValue = new StringBuffer();
    /**
     * Both flags start false, so an absent tag or attribute leaves the flag false.
     */
    private boolean  m_archiveLogMode = false ;
    private boolean  m_lockUsers = false;

    public SettingsHandler()
    {
        super();
    }
  
    public void startElement(String name, Attributes atts)
    {

        if (name.equalsIgnoreCase(MEPTags.ARCHIVE_LOG_MODE))
        {
            for (int i=0;i<atts.getLength();i++)
            {
                if ( MEPTags.VALUE.equalsIgnoreCase(atts.getQName(i)) )
                {
                    // Boolean.valueOf gives true only for "true" in any letter case; if the tag
                    // repeats, the last value wins.
                    m_archiveLogMode = (Boolean.valueOf(atts.getValue(i))).booleanValue();
                }
            }
        }
        else if ( name.equalsIgnoreCase(MEPTags.LOCK_USERS) )
        {
            for (int i=0;i< atts.getLength() ; i++)
            {
                if (MEPTags.VALUE.equalsIgnoreCase(atts.getQName(i)))
                {
                    // Parsed the same way as the archive-log flag.
                    m_lockUsers = (Boolean.valueOf(atts.getValue(i))).booleanValue();
                }
            } //for 
        }
        // Cleared at every start tag, so the buffer holds only the text after the latest start
        // tag.
        elemValue.setLength(0);
    }// startElement
  
    public void endElement (String name)
    {
    } //endElement
  
    public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf,start,len));
    } //characters
  
    public boolean getArchiveLogMode( )
    {
       return m_archiveLogMode;
    }

    public boolean canLockUsers()
    {
        return m_lockUsers ;
    }
    
} //SettingsHandler
