/*
 * Sorts parameter entries from a SAX element stream into five lists: update, rename, remove,
 * migration and non-handled. When one of the Update, Rename, Remove, Migration or NonHandled
 * section elements opens, a matching sub-handler is created and then receives every start element
 * until that section closes. At the section's end element the sub-handler's collected Vector is
 * appended to the list for that section, and the sub-handler is dropped. The getters expose these
 * lists for the caller to copy out after parsing.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.sysman.assistants.dbma.backend.RenameParameter;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class InitParamsHandler extends BaseElementHandler
{
    // buffer for element values
    private StringBuffer elemValue = new StringBuffer();
    /**
     * Each list grows across every section of its kind, keeping duplicates in document order.
     */
    private Vector m_updateParams = new Vector();
    private Vector m_renameParams = new Vector();
    private Vector m_removeParams = new Vector();
    private Vector m_nonHandledParams = new Vector();
    private Vector m_migParams = new Vector();
    /**
     * Non-null only while a section is open; it decides where start elements are routed.
     */
    private BaseElementHandler m_currentHandler;

    public InitParamsHandler()
    {
    }

    public void startElement(String name, Attributes atts) throws SAXException
    {
        // While a section is open, every start element goes to the active sub-handler, even one
        // named like a section, so sections are never opened inside one another.
        if (m_currentHandler != null)
        {
            m_currentHandler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("Update"))
        {
            m_currentHandler = new UpdateParamHandler();
            // The sub-handler also receives the section's own start element; the sub-handlers
            // shown here act only on Parameter and ignore it.
            m_currentHandler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("Rename"))
        {
            m_currentHandler = new RenameParamHandler();
            m_currentHandler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("Remove"))
        {
            m_currentHandler = new RemoveParamHandler();
            m_currentHandler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("Migration"))
        {
            m_currentHandler = new MigParamHandler();
            m_currentHandler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("NonHandled"))
        {
            m_currentHandler = new NonHandledParamHandler();
            m_currentHandler.startElement(name, atts);
        }
        // reset the buffer for every element value
        elemValue.setLength(0);
    }


    /**
     * End elements are never forwarded, so sub-handlers learn nothing from a Parameter closing.
     */
    public void endElement(String name)
    {
        elemValue.setLength(0);
        if (name.equalsIgnoreCase("Update") &&
                   m_currentHandler != null)
        {
            // getAttributes returns the sub-handler's own Vector, whose entries are appended one
            // by one; two Update sections holding 2 and 1 parameters give 3 entries here, in
            // document order.
            Vector updates = (Vector)m_currentHandler.getAttributes();
            for (int i = 0; i < updates.size(); i++)
            {
                m_updateParams.addElement(updates.elementAt(i));
            }
            // Clearing the handler lets the next section element start a fresh sub-handler.
            m_currentHandler = null;
        }
        else if (name.equalsIgnoreCase("Rename") &&
                        m_currentHandler != null )
        {
            Vector renames = (Vector)m_currentHandler.getAttributes();
            for (int i = 0; i < renames.size(); i++)
            {
                m_renameParams.addElement(renames.elementAt(i));
            }
            m_currentHandler = null;
        }
        else if (name.equalsIgnoreCase("Remove") &&
                        m_currentHandler != null)
        {
            Vector removes = (Vector)m_currentHandler.getAttributes();
            for (int i = 0; i < removes.size(); i++)
            {
                m_removeParams.addElement(removes.elementAt(i));
            }
            m_currentHandler = null;
        }
        else if (name.equalsIgnoreCase("Migration"))
        {
            Vector migParam = (Vector)m_currentHandler.getAttributes();
            for (int i = 0; i < migParam.size(); i++)
            {
                m_migParams.addElement(migParam.elementAt(i));
            }
            m_currentHandler = null;
        }
        else if (name.equalsIgnoreCase("NonHandled"))
        {
            Vector nonHandled = (Vector)m_currentHandler.getAttributes();
            for (int i = 0; i < nonHandled.size(); i++)
            {
                m_nonHandledParams.addElement(nonHandled.elementAt(i));
            }
            m_currentHandler = null;
        }
    }


    public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    }

    /**
     * Each getter returns the live Vector rather than a copy, so changes the caller makes show up
     * in this handler.
     */
    public Vector getUpdateParams()
    {
        return m_updateParams;
    }

    public Vector getRenameParams()
    {
        return m_renameParams;
    }

    public Vector getRemoveParams()
    {
        return m_removeParams;
    }

    public Vector getMigParams()
    {
        return m_migParams;
    }

    public Vector getNonHandledParams()
    {
        return m_nonHandledParams;
    }

    /**
     * Collects the name attribute of each Parameter element inside a Remove section.
     */
    class RemoveParamHandler extends BaseElementHandler
    {
        // buffer for element values
        private StringBuffer elemValue = new StringBuffer();
        private Vector m_removeParams = new Vector();

        public RemoveParamHandler()
        {
        }

        public void startElement(String name, Attributes atts)
        {
            String paramName = null;

            if (name.equalsIgnoreCase("Parameter"))
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    if ("name".equalsIgnoreCase(atts.getQName(i)))
                    {
                        paramName = atts.getValue(i);
                    }
                }
                // A Parameter with no name attribute still adds an entry, and that entry is null.
                m_removeParams.addElement(paramName);
            }
            // reset the buffer for every element value
            elemValue.setLength(0);
        }

        public void endElement(String name)
        {
        }

        public void characters(char[] cbuf, int start, int len)
        {
            elemValue.append(new String(cbuf, start, len));
        }

        public Object getAttributes()
        {
            return m_removeParams;
        }
    }

    class RenameParamHandler extends BaseElementHandler
    {
        // buffer for element values
        private StringBuffer elemValue = new StringBuffer();
        private Vector m_renameParams = new Vector();

        public RenameParamHandler()
        {
        }

        /**
         * Each Parameter becomes a RenameParameter; any of oldName, newName or newValue that is
         * absent is passed as null.
         */
        public void startElement(String name, Attributes atts)
        {
            String oldName = null;
            String newName = null;
            String newValue = null;

            if (name.equalsIgnoreCase("Parameter"))
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    if ("oldName".equalsIgnoreCase(atts.getQName(i)))
                    {
                        oldName = atts.getValue(i);
                    }
                    else if ("newName".equalsIgnoreCase(atts.getQName(i)))
                    {
                        newName = atts.getValue(i);
                    }
                    else if ("newValue".equalsIgnoreCase(atts.getQName(i)))
                    {
                        newValue = atts.getValue(i);
                    }
                }
                m_renameParams.addElement(new RenameParameter(oldName, newName,
                                                              newValue));
            }
            // reset the buffer for every element value
            elemValue.setLength(0);
        }

        public void endElement(String name)
        {
        }

        public void characters(char[] cbuf, int start, int len)
        {
            elemValue.append(new String(cbuf, start, len));
        }

        public Object getAttributes()
        {
            return m_renameParams;
        }
    }

    /**
     * Works like RemoveParamHandler, collecting the name of each Parameter inside a NonHandled
     * section.
     */
    class NonHandledParamHandler extends BaseElementHandler
    {
        // buffer for element values
        private StringBuffer elemValue = new StringBuffer();
        private Vector m_nonHandledParams = new Vector();

        public NonHandledParamHandler()
        {
        }

        public void startElement(String name, Attributes atts)
        {
            String paramName = null;

            if (name.equalsIgnoreCase("Parameter"))
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    if ("name".equalsIgnoreCase(atts.getQName(i)))
                    {
                        paramName = atts.getValue(i);
                    }
                }
                // A missing name attribute adds a null entry here as well.
                m_nonHandledParams.addElement(paramName);
            }
            // reset the buffer for every element value
            elemValue.setLength(0);
        }

        public void endElement(String name)
        {
        }

        public void characters(char[] cbuf, int start, int len)
        {
            elemValue.append(new String(cbuf, start, len));
        }

        public Object getAttributes()
        {
            return m_nonHandledParams;
        }
    }
}
