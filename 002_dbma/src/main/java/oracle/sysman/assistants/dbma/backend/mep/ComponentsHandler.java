package oracle.sysman.assistants.dbma.backend.mep;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.SupportedVersions;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <P>The SAXhandler for interpreting the attributes of the XML component tag
 * found within the Manifest file
 *
 * <P>Information retrieved from these tags are stored into the Component object
 */
public class ComponentsHandler extends BaseElementHandler
{
    /** The placeholder that stands for the oracle home location */
    public static final String  ORACLE_HOME_VAR     = "{ORACLE_HOME}";

    /** The length of the string {ORACLE_HOME} */
    public static final int     ORACLE_HOME_VAR_LENGTH = ORACLE_HOME_VAR.length();

    /** Stores any text found inside the XML Tag */
    private StringBuffer        elemValue = new StringBuffer();

    /**
     * These are static but reset by every constructor, so creating a new handler clears the names
     * that getCompID searches for all instances.
     */
    private static Vector       m_AllComponentStepIDs;
    private static Vector       m_AllComponentIDs;
    private static Vector       m_AllComponentScripts;
    /** Holds all the defined components */
    private Vector              m_components = new Vector();

    /** Holds all the defined sub-components */
    private Vector              m_subComponents = new Vector();


    private BaseElementHandler  m_currentHandler;

    /** Temporary variable for setting component info */
    private Component           m_currComp;

    private SubComponent        m_currSubComp;

    /** Defines the SERVER Type component */
    public static final String  SERVER_TYPE = "SERVER";

    /** Defines the COMMON Type component */
    public static final String  COMMON_TYPE = "COMMON";

    public static final String  TOP_LEVEL_TYPE = "TOP_LEVEL";

    /** The SERVER component of this manifest */
    private Component           m_serverComp;

    // Fixed list of component IDs in the order used by resortComponents()
    private static final String[] compOrder = {"RDBMS", "JAVAVM", "XML","RAC","MGW", "APS", "AMD","OLS","DV", "EM", "CONTEXT", "XDB", "CATJAVA", "ORDIM", "SDO", "OWM", "ODM", "EXF", "RUL", "APEX", "XOQ"};


    public ComponentsHandler()
    {
        m_AllComponentStepIDs = new Vector();
        m_AllComponentIDs = new Vector();
        m_AllComponentScripts = new Vector();
    }

    /**
     * <P>Implements the startElement() method of the BaseElementHandler abstract class
     *
     * @throws SAXException if problem with the XML attributes
     */
    public void startElement(final String name, final Attributes atts) throws SAXException
    {

        // delegate to the nested handler if one is active
        if (m_currentHandler != null)
        {
            // While an Update handler is active, every start tag is forwarded to it, even
            // Component or SubComponent tags.
            m_currentHandler.startElement(name, atts);
        }
        else if (name.equalsIgnoreCase("SubComponent"))
        {
            for (int i=0; i < atts.getLength(); i++)
            {
                if ("id".equalsIgnoreCase(atts.getQName(i)))
                {
                    String[]        msgArgs = new String[1];

                    msgArgs[0] = atts.getValue(i);

                    /* Gets the resource bundle to be used for string lookup */
                    ResourceBundle strBundle   = BackendResource.getBackendResource().getStringResource();

                    // create subcomponent object
                    m_currSubComp = new SubComponent(msgArgs[0], MessageFormat.format(strBundle.getString("OP_NAME"), (Object[])msgArgs), 100);

                    // Subcomponent IDs go into the same name list as component IDs, so getCompID
                    // can find both.
                    m_AllComponentStepIDs.addElement(m_currSubComp.getID());

                    // Registers the step under its ID so getCompID can look it up again through
                    // StepFactory.
                    StepFactory.setBasicStep(m_currSubComp.getID(), m_currSubComp);
                }
            }
        }
        else if (name.equalsIgnoreCase("Component"))
        {
            for (int i=0; i < atts.getLength(); i++)
            {
                if ("id".equalsIgnoreCase(atts.getQName(i)))
                {
                    String[]        msgArgs = new String[1];

                    // Only the component whose id is exactly "Oracle Server", after trimming, is
                    // weighted; all others get 0. Subcomponents always get 100.
                    int progressUnits = 0;
                    msgArgs[0] = atts.getValue(i);

                    // Oracle Server is a progress unit of 1000
                    if(msgArgs[0].trim().equals("Oracle Server"))
                        progressUnits = 1000;
                    else
                        progressUnits = 0;

                    /* Gets the resource bundle to be used for string lookup */
                    ResourceBundle strBundle   = BackendResource.getBackendResource().getStringResource();
                    m_currComp = new Component(msgArgs[0], MessageFormat.format(strBundle.getString("OP_NAME"), (Object[])msgArgs), progressUnits );

                    m_AllComponentStepIDs.addElement(m_currComp.getID());

                    StepFactory.setBasicStep(m_currComp.getID(), m_currComp);
                }

                // Attributes are checked in document order. A type, Version, status or cid that
                // comes before id applies to the previous component if one is still set, or is
                // skipped if none is.
                if ("type".equalsIgnoreCase(atts.getQName(i)) && m_currComp != null)
                {
                    setType(m_currComp, atts.getValue(i));
                }

                if ("Version".equalsIgnoreCase(atts.getQName(i)) && m_currComp != null)
                {
                    m_currComp.setVersion(atts.getValue(i));
                }

                if ("status".equalsIgnoreCase(atts.getQName(i)) && m_currComp != null)
                {
                    m_currComp.setStatus(atts.getValue(i));
                }

                if ("cid".equalsIgnoreCase(atts.getQName(i)) && m_currComp != null)
                {
                    m_currComp.setComponentID(atts.getValue(i));
                    m_AllComponentIDs.addElement(m_currComp.getComponentID());
                }

                if ("script".equalsIgnoreCase(atts.getQName(i)))
                {
                    String scriptName = atts.getValue(i);

                    // Blank or missing script names are skipped, so the script list can be shorter
                    // than the component list.
                    if(m_currComp != null && scriptName != null && !scriptName.trim().equals(""))
                    {
                        m_currComp.setComponentScript(getConvertedFile(atts.getValue(i)));
                        m_AllComponentScripts.addElement(m_currComp.getComponentScript());
                    }
                }

            }
        }
        // are we in a component definition?
        else if (m_currSubComp != null ||m_currComp != null)
        {
            // While a subcomponent is open, child tags apply to it rather than to its enclosing
            // component.
            SubComponent  comp = (m_currSubComp != null ? m_currSubComp : m_currComp) ;

            if (name.equalsIgnoreCase("CEP"))
            {
                for (int i=0; i < atts.getLength(); i++)
                {
                    if ("value".equalsIgnoreCase(atts.getQName(i)))
                    {
                        comp.setCEP(getConvertedFile(atts.getValue(i)));
                    }
                }
            }
            else if (name.equalsIgnoreCase("SupportedOracleVersions"))
            {
                for (int i=0; i < atts.getLength(); i++)
                {
                    if ("value".equalsIgnoreCase(atts.getQName(i)))
                    {
                        comp.setSupportedVers(new SupportedVersions(atts.getValue(i)));
                    }
                }
            }
            else if (name.equalsIgnoreCase("Manual"))
            {
                for (int i=0; i < atts.getLength(); i++)
                {
                    if ("name".equalsIgnoreCase(atts.getQName(i)))
                    {
                        comp.setManual(getConvertedFile(atts.getValue(i)));
                    }
                }
            }
            else if (name.equalsIgnoreCase("Update"))
            {
                // Update children are read by a nested handler until the matching closing tag is
                // reached.
                m_currentHandler = new UpdateParamHandler();
                m_currentHandler.startElement(name, atts);
            }
        }

        // Element text is collected but never used by this handler.
        elemValue.setLength(0);
    }


    /**
     * <P>Implements the endElement() method of the BaseElementHandler abstract class
     */
    public void endElement(final String name) throws SAXException
    {
        if (name.equalsIgnoreCase("Components"))
        {
            // When no SERVER component was declared, the message arguments are prepared but
            // nothing is reported or thrown.
            if (m_serverComp == null)
            {
                Object[]        msgArgs = new String[1];
                ResourceBundle  msgBundle;

                msgArgs[0] = SERVER_TYPE;

                /* Gets the resource bundle to be used for string lookup */
                msgBundle   = BackendResource.getBackendResource().getMessageResource();
            }
        }

        if (name.equalsIgnoreCase("SubComponent"))
        {
            m_subComponents.addElement(m_currSubComp);
            m_currSubComp = null;
        }

        if (name.equalsIgnoreCase("Component"))
        {
           // Subcomponents gathered since the last closing Component tag are attached to this
           // component and then cleared, so each belongs to exactly one component.
           if (m_currComp != null && m_subComponents.size() > 0)
            {
                SubComponent[] subComps = new SubComponent[m_subComponents.size()];
                m_subComponents.copyInto(subComps);
                m_currComp.setSubComponents(subComps);
                m_subComponents.removeAllElements();
            }
            // This is added even when it is null, for example when the tag had no id.
            m_components.addElement(m_currComp);
            m_currComp = null;
        }
        else if (name.equalsIgnoreCase("Update") && m_currentHandler != null && (m_currComp != null || m_currSubComp != null))
        {
            // The nested handler's getAttributes result is assumed to be a Vector; any other type
            // throws ClassCastException.
            Vector updates = (Vector)m_currentHandler.getAttributes();
            if(m_currSubComp != null)
                m_currSubComp.setUpdateParams(updates);
            else
                m_currComp.setUpdateParams(updates);
            m_currentHandler = null;
        }
    }


    /**
     * <P>Implements the characters() method of the BaseElementHandler abstract class
     */
    public void characters(final char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    }


    public Vector getComponents()
    {
        return m_components;
    }

    /**
     * Despite the name, this returns the name list (step IDs), not the cid list; use getAllCompIds
     * for the cid values.
     */
    public Vector getAllComponentIDs()
    {
        return m_AllComponentStepIDs;
    }

    public Vector getAllCompIds()
    {
        return m_AllComponentIDs;
    }

    public Vector getAllComponentScripts()
    {
        return m_AllComponentScripts;
    }

    /**
     * <P>Completes the given CEP file or classpath, by replacing the <CODE>{ORACLE_HOME}</CODE>
     * tag (or a leading <CODE>?</CODE>) with the path defined by the <CODE>ORACLE_HOME</CODE>
     * system property
     *
     * @param cep The CEP filename as read in the Manifest file
     *
     * @return the CEP attributes will paths completed
     */
    static String getConvertedFile(String cep)
    {
        // Replace slashes with whatever is used on platform
        cep = cep.replace('/', File.separatorChar);

        // If the ORACLE_HOME property is unset, the prefix becomes the text "null".
        String oracleHome = System.getProperty("ORACLE_HOME");

        // Example: with ORACLE_HOME=/u01/oh, "{ORACLE_HOME}/rdbms/x.sql" becomes
        // "/u01/oh/rdbms/x.sql". The slashes are converted before this check, and the prefix check
        // is case sensitive.
        if (cep.startsWith(ORACLE_HOME_VAR))
        {
            cep = oracleHome + cep.substring(ORACLE_HOME_VAR_LENGTH);
        }
        else if (cep.startsWith("?"))
        {
            // replace '?' with full path
            cep = oracleHome + cep.substring("?".length());
        }

        return cep;
    }


    /**
     * <P>Sets the type of the component
     *
     * @param comp Component for which to set the type
     * @param type SAXHandler's representation of the type of the component
     *
     * @throws SAXException if component type is invalid
     */
    private void setType(Component comp, String type) throws SAXException
    {
        // supported types are 'server', 'common' and 'top_level'
        if (type.equalsIgnoreCase(SERVER_TYPE) == true)
        {
            // A second SERVER component fails the parse, naming both the first and the second
            // component.
            if (m_serverComp != null)
            {
                // only 1 'server' component is allowed
                Object[]        msgArgs = new String[3];
                ResourceBundle  msgBundle;

                msgArgs[0] = SERVER_TYPE;
                msgArgs[1] = m_serverComp.getName();
                msgArgs[2] = comp.getName();

                /* Gets the resource bundle to be used for string lookup */
                msgBundle   = BackendResource.getBackendResource().getMessageResource();
                throw new SAXException(MessageFormat.format(msgBundle.getString("SERVER_COMP_ALREADY_FOUND"), msgArgs));
            }

            // Type codes are 0 for SERVER, 1 for COMMON and 2 for TOP_LEVEL.
            comp.setType(0);
            this.m_serverComp = comp;
        }
        else if (type.equalsIgnoreCase(COMMON_TYPE) == true)
        {
            comp.setType(1);
        }
        else if (type.equalsIgnoreCase(TOP_LEVEL_TYPE) == true)
        {
            comp.setType(2);
        }
        else
        {
            // invalid type is this 'Component' tag
            Object[]        msgArgs = new String[2];
            ResourceBundle  msgBundle;

            msgArgs[0] = type;
            msgArgs[1] = SERVER_TYPE + " , " + COMMON_TYPE + " , " + TOP_LEVEL_TYPE;

            /* Gets the resource bundle to be used for string lookup */
            msgBundle   = BackendResource.getBackendResource().getMessageResource();
            throw new SAXException(MessageFormat.format(msgBundle.getString("INVALID_COMPONENT_TYPE"), msgArgs));
        }
    }


    /**
     * <P>Retrieves the ID of a given component of the operation
     *
     * @param name The name of the component to find
     *
     * @return the ID of the component with given name
     *
     * @throws SAXException if component is not present in operation
     */
    public static StepID getCompID(String name)throws SAXException
    {
        // step through each one and check for match
        for (int i=0; i < m_AllComponentStepIDs.size(); i++)
        {
            try
            {
                // get the elem ID of every step and return on name match
                if (((SubComponent)(StepFactory.getStep((StepID)(m_AllComponentStepIDs.elementAt(i))))).getName().equals(name))
                {
                    return (StepID)(m_AllComponentStepIDs.elementAt(i));
                }
            }
            catch (StepCreationException e)
            {
                // just mark the loop to break
                i = m_AllComponentStepIDs.size();
            }
        }

        // the component was not found - report this
        Object[]        msgArgs = new String[1];
        ResourceBundle  msgBundle;

        msgArgs[0] = name;

        /* Gets the resource bundle to be used for string lookup */
        msgBundle   = BackendResource.getBackendResource().getMessageResource();
        throw new SAXException(MessageFormat.format(msgBundle.getString("COMP_NOT_PRESENT"), msgArgs));
    }

    /**
     * Keeps only components whose cid is in compOrder, ordered by that list. Components with other
     * cids, or with no cid, are dropped, and for each cid only the first match is kept.
     */
    public void resortComponents ()
    {
        Vector componentsTmp = new Vector();

        for(int i=0; i<compOrder.length ; i++)
        {
            String comp = compOrder[i];
            for(int j=0; j<m_components.size(); j++)
            {
                String compID = ((Component)m_components.get(j)).getComponentID();
                if(comp.equalsIgnoreCase(compID))
                {
                    componentsTmp.addElement(m_components.get(j));
                    break;
                }
            }
        }

        m_components = componentsTmp;
    }
}
