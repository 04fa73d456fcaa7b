/*
 * Collects the space requirements described by a SAX element stream into one DBFreeSpacer, which
 * getDBFreeSpacer hands back once the parse is done. Temporary tablespaces, rollback segments and
 * redo log files are each registered as soon as their opening element is seen, taking everything
 * from that element's attributes. A default tablespace is built up across several elements:
 * AdditionalSize, Datafile, AdditionalAlloc, TotalSize and DefaultTablespace attributes are stored
 * in fields, and only the DefaultTablespace end element turns them into a spacer and resets the
 * fields. An Autoextend element is handed to a separate AutoextendHandler whose result is read
 * back at its end element.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.storage.Autoextend;
import oracle.sysman.assistants.dbma.backend.storage.DBFreeSpacer;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FreeSpaceHandler extends BaseElementHandler
{
    // buffer for element values
    private StringBuffer elemValue = new StringBuffer();
    /**
     * These fields hold the pending default tablespace; each one keeps whatever value was last
     * seen until the DefaultTablespace end element resets it.
     */
    private String m_tbsName = null;
    /**
     * Units start at 1, the same default the local units get in the TempTablespace,
     * RollbackSegment and RedologFile branches when no unit attribute is present.
     */
    private short m_additionalSizeUnit = 1;
    private long m_additionalAllocn = 0;
    private long m_additionalSize = 0;
    private String m_datafile = null;
    private short m_additionalAllocnUnit = 1;
    private Autoextend m_autoextend;
    private short m_totalTbsSizeUnit = 1;
    private long m_totalTbsSize = 0;

    /**
     * Points at the spacer most recently built; it is cleared at the end of DefaultTablespace and
     * of TempTablespace.
     */
    private DBFreeSpacer.TablespaceFreeSpacer m_currTableSpacer;

    /**
     * The single result object, created once in the constructor and added to for the whole parse.
     */
    private DBFreeSpacer m_freeSpacer;
    private String m_currentVersion;
    /**
     * Set when an Autoextend element opens, then cast back and cleared when it closes.
     */
    private BaseElementHandler m_handler;

    public FreeSpaceHandler()
    {
        m_freeSpacer = new DBFreeSpacer();
    }

    /**
     * Element names are matched ignoring case, and a name with no branch only clears the text
     * buffer.
     */
    public void startElement(String name, Attributes atts) throws SAXException
    {
        if(name.equalsIgnoreCase("Autoextend"))
        {
            m_handler = new AutoextendHandler();
            // The Autoextend start element itself is forwarded so the delegate sees its
            // attributes.
            m_handler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("AdditionalSize"))
        {
            // Attribute names are also compared ignoring case, and if an attribute is repeated the
            // last value wins; size="20" stores 20, while a non-numeric size makes Long.valueOf
            // throw NumberFormatException out of the parse.
            for (int i = 0; i < atts.getLength(); i++)
            {
                if ("size".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_additionalSize =
                        Long.valueOf(atts.getValue(i)).longValue();
                }
                else if ("unit".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_additionalSizeUnit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }
        }
        else if (name.equalsIgnoreCase("Datafile"))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                if ("name".equalsIgnoreCase(atts.getQName(i)))
                {
                    // Only the name attribute is kept, and it stays in place until the
                    // DefaultTablespace end element.
                    m_datafile = atts.getValue(i);
                }
            }
        }
        else if (name.equalsIgnoreCase("AdditionalAlloc"))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                if ("size".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_additionalAllocn =
                        Long.valueOf(atts.getValue(i)).longValue();
                }
                else if ("unit".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_additionalAllocnUnit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }
        }
        else if (name.equalsIgnoreCase("TotalSize"))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                if ("size".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_totalTbsSize =
                        Long.valueOf(atts.getValue(i)).longValue();
                }
                else if ("unit".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_totalTbsSizeUnit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }
        }
        else if(name.equalsIgnoreCase("DefaultTablespace"))
        {
            for(int i=0; i<atts.getLength(); i++)
            {
                if("value".equalsIgnoreCase(atts.getQName(i)))
                {
                    m_tbsName = atts.getValue(i);
                }
            }
        }
        else if(name.equalsIgnoreCase("TempTablespace"))
        {
            // Missing attributes leave user null, size 0 and unit 1, which are still passed to the
            // new spacer.
            String user = null;
            long size = 0;
            short unit = 1;

            for(int i=0; i<atts.getLength(); i++)
            {
                if("user".equalsIgnoreCase(atts.getQName(i)))
                {
                    user = atts.getValue(i);
                }
                else if("size".equalsIgnoreCase(atts.getQName(i)))
                {
                    size = Long.valueOf(atts.getValue(i)).longValue();
                }
                else if("unit".equalsIgnoreCase(atts.getQName(i)))
                {
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }

            // Unlike the default tablespace, the temporary one is built with kind 1 and registered
            // at once, so it never waits for its end element.
            m_currTableSpacer =
                new DBFreeSpacer.TablespaceFreeSpacer((short) 1, user,
                                                      size, unit);
            m_freeSpacer.addTablespaceSpacer(m_currTableSpacer);
        }
        else if(name.equalsIgnoreCase("RollbackSegment"))
        {
            String rollbackSegName = null;
            long size = 0;
            short unit = 1;

            for(int i=0; i<atts.getLength(); i++)
            {
                if("name".equalsIgnoreCase(atts.getQName(i)))
                {
                    rollbackSegName = atts.getValue(i);
                }
                else if("size".equalsIgnoreCase(atts.getQName(i)))
                {
                    size = Long.valueOf(atts.getValue(i)).longValue();
                }
                else if("unit".equalsIgnoreCase(atts.getQName(i)))
                {
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }
            // Each rollback segment is added straight away with its raw size and unit.
            m_freeSpacer.addRollbackSegsFreeSpacer(rollbackSegName, size,
                                                   unit);
        }
        else if(name.equalsIgnoreCase("RedologFile"))
        {
            String redologFileName = null;
            long size = 0;
            short unit = 1;
            int groupNumber = 0;

            for(int i=0; i<atts.getLength(); i++)
            {
                if("name".equalsIgnoreCase(atts.getQName(i)))
                {
                    redologFileName = atts.getValue(i);
                }
                else if("group".equalsIgnoreCase(atts.getQName(i)))
                {
                    // group is parsed with Integer.valueOf, so a non-numeric value throws
                    // NumberFormatException.
                    groupNumber = Integer.valueOf(atts.getValue(i)).intValue();
                }
                else if("size".equalsIgnoreCase(atts.getQName(i)))
                {
                    size = Long.valueOf(atts.getValue(i)).longValue();
                }
                else if("unit".equalsIgnoreCase(atts.getQName(i)))
                {
                    unit = MEPTags.getInternalUnit(atts.getValue(i));
                }
            }
            // The size is replaced by the MEPTags.applyUnit result before it is passed on, and the
            // unit is still passed along with it.
            size = MEPTags.applyUnit(size, unit);
            m_freeSpacer.addRedologFiles(redologFileName, groupNumber, size,
                                         unit);
        }

        // reset the buffer for every element value
        elemValue.setLength(0);
    }


    public void endElement(String name)
        throws SAXException
    {
        if (name.equalsIgnoreCase("Autoextend"))
        {
            m_autoextend = ((AutoextendHandler)m_handler).getAutoextend();
            m_handler = null;
        }
        else if (name.equalsIgnoreCase("DefaultTablespace"))
        {
            Trace.out("total size needed for tablespace :=" + m_totalTbsSize);
            // Builds a kind 0 spacer from the fields collected since the last reset, so the child
            // elements must have been seen before this end element.
            m_currTableSpacer =
                new DBFreeSpacer.TablespaceFreeSpacer((short) 0,
                                                      m_tbsName, m_datafile,
                                                      m_additionalSize,
                                                      m_additionalSizeUnit,
                                                      m_additionalAllocn,
                                                      m_totalTbsSize);
            m_freeSpacer.addTablespaceSpacer(m_currTableSpacer);
            // reset values...
            m_currTableSpacer = null;
            // Resetting to defaults keeps a later DefaultTablespace from inheriting values its own
            // child elements do not supply.
            m_datafile = null;
            m_tbsName = null;
            m_autoextend = null;
            m_additionalSizeUnit = 1;
            m_additionalAllocnUnit = 1;
            m_totalTbsSizeUnit = 1;

            m_additionalSize = 0;
            m_additionalAllocn = 0;
            m_totalTbsSize = 0;
        }
        else if(name.equalsIgnoreCase("TempTablespace"))
        {
            // The temporary spacer was already registered at its start element, so only the
            // reference is dropped here.
            m_currTableSpacer = null;
        }
        else if(name.equalsIgnoreCase("Version"))
        {
            m_currentVersion = null;
        }
    }


    public void characters(char[] cbuf, int start, int len)
    {
        // A SAX parser may deliver one text node in several calls, so the text is appended rather
        // than replaced.
        elemValue.append(new String(cbuf, start, len));
    }

    /**
     * Returns the same object the handlers have been adding to, so it is complete only after the
     * parse has finished.
     */
    public DBFreeSpacer getDBFreeSpacer()
    {
        return m_freeSpacer;
    }
}
