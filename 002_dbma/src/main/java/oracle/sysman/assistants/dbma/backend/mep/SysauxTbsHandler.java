/*
 * Records whether a SYSAUXtbs tag occurs; isSysauxPresent reports it after parsing.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * SysauxTbsHandler
 *
 * This object reads the SysauxTS tag from MEP. 
 */

class SysauxTbsHandler extends BaseElementHandler {
    private StringBuffer elemValue = new StringBuffer();
    /**
     * Stays false when no SYSAUXtbs tag is seen.
     */
    private boolean m_bSysauxPresent = false;

    public SysauxTbsHandler() {
        super();
    }

    public void startElement(String name, Attributes atts) {
        // Tag names match ignoring case. The flag is never reset, so one occurrence is enough, and
        // attributes are ignored.
        if (name.equalsIgnoreCase(MEPTags.SYSAUX_TBS))
            m_bSysauxPresent = true; 

        elemValue.setLength(0);
    } // startElement

    public void endElement (String name) {



    } //endElement

  
    public void characters(char[] cbuf, int start, int len) {
        elemValue.append(new String(cbuf,start,len));
    } //characters

    public boolean isSysauxPresent() {
        return m_bSysauxPresent;
    }

} //SysauxTbsHandler
