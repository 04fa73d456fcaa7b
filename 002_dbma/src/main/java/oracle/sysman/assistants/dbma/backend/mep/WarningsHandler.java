/*
 * Collects, during a SAX-style parse, the value of the name attribute from each element called
 * warning (matched without regard to case) and returns them as an array once parsing is done.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

//***********************************************************************
//DESCRIPTIION 
//  This handler handles <warnings>    
//***********************************************************************
class WarningsHandler extends BaseElementHandler {
    private StringBuffer elemValue = new StringBuffer();

    private Vector       m_warnings = new Vector(5);

    public WarningsHandler() {
    }

    public void startElement(String name, Attributes atts) {
        // Handling of Warning 
        if (name.equalsIgnoreCase("warning")) {
            for (int i = 0; i < atts.getLength(); i++) {
                if ("name".equalsIgnoreCase(atts.getQName(i)))
                    m_warnings.addElement(atts.getValue(i));
            }
        }
        // Cleared at every element start, so characters() only gathers text seen since the latest
        // opening tag.
        elemValue.setLength(0);
    }

    public void endElement(String name) {
    }

    public void characters(char[] cbuf, int start, int len) {
        elemValue.append(new String(cbuf, start, len));
    }

    /**
     * Names come back in the order their elements were met. A warning element without a name
     * attribute adds nothing, and if none were seen the array is empty.
     */
    public String[] getWarnings() {
        String[] warnings = new String[m_warnings.size()];
        m_warnings.copyInto(warnings);
        return warnings;
    }
}
