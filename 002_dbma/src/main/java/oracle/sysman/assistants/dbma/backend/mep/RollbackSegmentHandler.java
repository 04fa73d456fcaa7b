/*
 * Builds a RollbackSegment from a CreateRollbackSegments element. The start tag supplies the
 * comma-separated segment names and the revert flag. An InNewTablespace child supplies the
 * tablespace name and a size converted to bytes, and a Datafile child supplies the datafile name.
 * Storage and Autoextend children are parsed by a StorageHandler or AutoextendHandler held in
 * m_handler, which gets every start and end event until its own closing tag. The end of
 * InNewTablespace combines the collected values into a Tablespace, and the end of
 * CreateRollbackSegments wraps the names, that Tablespace and the flag into the result of
 * getRollbackSegment.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.StringTokenizer;

import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.dbma.backend.storage.RollbackSegment;
import oracle.sysman.assistants.dbma.backend.storage.StorageClause;
import oracle.sysman.assistants.dbma.backend.storage.Tablespace;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * RollbackSegmentHandler
 *
 * This object  handles the CreateRollbackSegment tag along with its subtrees like
 * Autoextend, Storage . It returns the RollbackSegment object to the Handler Class.
 * 
 */


public class RollbackSegmentHandler extends BaseElementHandler
{

    private StringBuffer                elemValue = new StringBuffer();
    private StorageClause               m_storageClause;
    private String[]                    m_rollbackSegments;
    private long                        m_tablespaceSize;
    private Tablespace                  m_newTablespace;
    private Autoextend                  m_autoextend;
    private boolean                     m_bRevert;
    /**
     * Stays null until the CreateRollbackSegments end tag has been seen.
     */
    private RollbackSegment             n_rollbackSegment;
    private BaseElementHandler          m_handler;
    private String                      m_tablespaceName;
    private String                      m_tablespaceDatafileName;

    public void startElement(String name, Attributes atts) throws SAXException
    {
        // While a sub-handler is active it gets every start tag, so nested elements are not
        // matched against the cases below.
        if ( m_handler != null )
        {
            m_handler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase(MEPTags.AUTOEXTEND))
        {
            m_handler = new AutoextendHandler();
            m_handler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase(MEPTags.STORAGE))
        {
            m_handler = new StorageHandler();
            m_handler.startElement(name, atts);
        }
        else if ( name.equalsIgnoreCase(MEPTags.CREATE_ROLLBACK_SEGS) )
        {
            for (int i=0;i<atts.getLength();i++)
            {
                if (MEPTags.VALUE.equalsIgnoreCase(atts.getQName(i)))
                {
                    m_rollbackSegments = getRollbackSegs(atts.getValue(i));
                    
                }
                else if (MEPTags.REVERT.equalsIgnoreCase(atts.getQName(i)))
                {
                    // Boolean.valueOf yields true only for "true" in any letter case; any other
                    // text gives false.
                    m_bRevert = (Boolean.valueOf(atts.getValue(i))).booleanValue();
                }
            }
        }
        else if (name.equalsIgnoreCase(MEPTags.IN_NEW_TABLESPACE))
        {
            // The unit code defaults to bytes, so a size without a unit attribute is left
            // unscaled.
            short unit = 1;
            // The attributes after this tags can have following attributes -
            //  name, size and unit
            for (int i=0;i<atts.getLength();i++)
            {
                if (MEPTags.NAME.equalsIgnoreCase(atts.getQName(i)))
                    m_tablespaceName = atts.getValue(i);
                else if (MEPTags.SIZE.equalsIgnoreCase(atts.getQName(i)))
                    m_tablespaceSize = (new Long(atts.getValue(i))).longValue();
                else if (MEPTags.UNIT.equalsIgnoreCase(atts.getQName(i)))
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
            }
            // Scaling runs after the loop, so attribute order does not matter. For example,
            // size="10" unit="MB" gives code 4 and 10*1024*1024 = 10485760 bytes.
            m_tablespaceSize = MEPTags.applyUnit(m_tablespaceSize,unit);
        }
        else if ( name.equalsIgnoreCase(MEPTags.DATAFILE) )
        {
            // The only attribute after this tag is name
            //DATAFILE	  	:= ELEM1 ATTR1
            for (int i=0;i<atts.getLength();i++)
            {
                if (MEPTags.NAME.equalsIgnoreCase(atts.getQName(i)))
                {
                   // The name is passed through ComponentsHandler.getConvertedFile before it is
                   // kept for the Tablespace.
                   m_tablespaceDatafileName  = ComponentsHandler.getConvertedFile(atts.getValue(i));
                }
            }
        }

        elemValue.setLength(0);
    } //startElement

    public void endElement (String name) throws SAXException
    {

        // The sub-handler sees the end tag first, so it can finish its object before the getter
        // below reads it.
        if ( m_handler != null )
        {
            m_handler.endElement(name);
        }

        if (name.equalsIgnoreCase(MEPTags.AUTOEXTEND))
        {
            // The result is read and m_handler cleared only on the sub-handler's own closing tag,
            // which hands later events back to this handler.
            m_autoextend = ((AutoextendHandler) m_handler).getAutoextend();
            m_handler=null;
        }
        else if (name.equalsIgnoreCase(MEPTags.STORAGE))
        {
            m_storageClause = ((StorageHandler) m_handler).getStorageClause();
            m_handler=null;
        }
        else if (name.equalsIgnoreCase(MEPTags.IN_NEW_TABLESPACE))
        {
            // Uses whatever Autoextend, Storage and Datafile values were read before this end tag;
            // any not seen stay null.
            m_newTablespace = new Tablespace(m_tablespaceName,m_tablespaceDatafileName,m_tablespaceSize,m_autoextend,m_storageClause);
        }
        else if (name.equalsIgnoreCase(MEPTags.CREATE_ROLLBACK_SEGS))
        {
            // m_newTablespace is still null here if no InNewTablespace element closed first.
            n_rollbackSegment = new RollbackSegment(m_rollbackSegments,m_newTablespace,m_bRevert);
        }
    } //endElement

     public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf,start,len));
    } //characters

    public RollbackSegment getRollbackSegment()
    {
        return n_rollbackSegment ;
    }

    /**
     * The Rollbacks are provided in form - R1,R2,R3 ; convert into an array
     */
    private String[] getRollbackSegs(String rollbackSegs)
    {
        String[] rollbacks ;

        // For example, "R1, R2 ,R3" yields {"R1","R2","R3"}. StringTokenizer skips empty tokens,
        // so "R1,,R2" yields two entries and an empty string yields a zero-length array.
        StringTokenizer rollbacksTokens = new StringTokenizer(rollbackSegs,",");
        rollbacks = new String[rollbacksTokens.countTokens()];

        int i=0;
        while (rollbacksTokens.hasMoreTokens())
        {
            rollbacks[i] = (rollbacksTokens.nextToken()).trim() ; // Remove unwanted whitespace
            i++;
        }

        return rollbacks ;
    }

} //RollbackSegmentHandler
