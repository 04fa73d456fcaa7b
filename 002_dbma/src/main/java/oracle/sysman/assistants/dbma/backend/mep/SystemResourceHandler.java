/*
 * Parses the SystemResource section by handing each MinFreeSpace, ChangeDatafile or
 * CreateRollbackSegments subtree to a FreeSpaceHandler, ChangeDatafileHandler or
 * RollbackSegmentHandler kept in m_handler. While a sub-handler is set it gets every start and end
 * tag, and on its own closing tag its result is stored and m_handler is cleared. At the end of
 * SystemResource the three results are combined into the MigSystemResource that
 * getMigSystemResource returns, and any subtree not present leaves its part null.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.sysman.assistants.dbma.backend.MigSystemResource;
import oracle.sysman.assistants.dbma.backend.storage.DBFreeSpacer;
import oracle.sysman.assistants.dbma.backend.storage.Datafile;
import oracle.sysman.assistants.dbma.backend.storage.RollbackSegment;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SystemResourceHandler
 *
 * This object is responsible handling the various tags that are present inside the
 * SystemResource section.
 *
 */

public class SystemResourceHandler extends BaseElementHandler
{

    private StringBuffer elemValue = new StringBuffer();
    private DBFreeSpacer    m_freeSpacer;
    private MigSystemResource m_migSystemResource;
    private Datafile          m_datafileSettings;
    private RollbackSegment   m_rollbackSegment;
    private BaseElementHandler m_handler;

    /**
     *   If the Handler Class encounters starttag corresponding to the given qname,
     *   if calls this method. The method delegates to a sub-handler while one is active.
     */



    public void startElement(String name, Attributes atts) throws SAXException
        {

        // An active sub-handler takes all start tags, so an inner element with one of the names
        // below does not start a second sub-handler.
        if ( m_handler != null )
        {
            m_handler.startElement(name,atts) ;
        }
        else if (name.equalsIgnoreCase(MEPTags.MIN_FREE_SIZE))
        {
            m_handler = new FreeSpaceHandler();
            m_handler.startElement(name,atts);
        }
        else if (name.equalsIgnoreCase(MEPTags.CHANGE_DATAFILE))
        {
            m_handler = new ChangeDatafileHandler();
            m_handler.startElement(name, atts );
        }
        else if (name.equalsIgnoreCase(MEPTags.CREATE_ROLLBACK_SEGS))
        {
            m_handler = new RollbackSegmentHandler();
            // The opening tag itself is forwarded so the new handler reads its attributes, such as
            // the segment list and revert flag.
            m_handler.startElement(name, atts);
        }

        elemValue.setLength(0);
    } // startElement

    public void endElement(String name) throws SAXException
        {

        if ( m_handler != null )
        {
            // Forwarding comes first, so the sub-handler builds its result on its closing tag
            // before the getters below read it.
            m_handler.endElement( name );
        }

        // The instanceof test limits this pickup to a FreeSpaceHandler.
        if (name.equalsIgnoreCase(MEPTags.MIN_FREE_SIZE) && m_handler instanceof FreeSpaceHandler)
        {
            m_freeSpacer = ((FreeSpaceHandler) m_handler).getDBFreeSpacer();
            m_handler = null;
        }

        if (name.equalsIgnoreCase(MEPTags.CHANGE_DATAFILE))
        {
            m_datafileSettings = ((ChangeDatafileHandler) m_handler).getDatafile();
            m_handler = null;
        }
        else if (name.equalsIgnoreCase(MEPTags.CREATE_ROLLBACK_SEGS) && m_handler instanceof RollbackSegmentHandler)
        {
            m_rollbackSegment = ((RollbackSegmentHandler) m_handler).getRollbackSegment();
            m_handler = null;
        }
        else if ( name.equalsIgnoreCase(MEPTags.SYSTEM_RESOURCE) )
        {
            // Built only at the end of the section, so getMigSystemResource returns null before
            // that.
            m_migSystemResource  = new MigSystemResource(m_datafileSettings,m_rollbackSegment,m_freeSpacer);
        }

    } //end Element

    public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    } //characters


    /**
     * Return the MigSystem Resource object with all system resources tags read within it.
     * 
     */
    public MigSystemResource getMigSystemResource()
    {      
        return m_migSystemResource;
    }

}
