package oracle.sysman.assistants.dbma.backend.mep;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.MigParameter;
import oracle.sysman.assistants.dbma.backend.MigSystemResource;
import oracle.sysman.assistants.dbma.backend.RenameParameter;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Loads a MEP file once through load(). The getters return null (or false) until load() has
 * created the handlers, except getVersion, which throws NullPointerException before load() because
 * m_parseMngr is unset.
 */
public class MEPLoader
{
    private String m_mepFile;
    private InitParamsHandler m_initHandler;
    private SettingsHandler m_settingsHandler;
    private SystemResourceHandler m_sysResourceHandler;
    private ComponentsHandler m_componentsHandler;
    private MepParseManager m_parseMngr;
    private UpgradeTimeHandler m_upgradeTimeHandler;
    private WarningsHandler m_warningsHandler;
    private SysauxTbsHandler m_sysauxTbsHandler;
    private PostUpgradeHandler m_postUpgradeHandler;

    /**
     * Description:
     *   Build the object with the mep file name passed in....
     *
     * @param  file the MEP file
     */
    public MEPLoader(String file)
    {
        m_mepFile = file;
    }

    /**
     * Description:
     *   This method is where the actual parsing of the mep file is done
     *
     * @throws IOException  unable to load the mep file
     * @throws SAXException SAX parsing exception
     */
    public void load() throws IOException, SAXException
    {
        SAXParser parser = new SAXParser();

        // Keep external entities out of the parse where the parser allows it
        try
        {
            // The features are turned off one at a time. If the first one is rejected, the second
            // is never attempted, because both share one try block.
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException e)
        {
            Trace.out("External entity features not supported by the parser");
        }

        // Create the various handlers
        m_parseMngr = new MepParseManager();
        m_initHandler = new InitParamsHandler();
        m_settingsHandler = new SettingsHandler();
        m_sysResourceHandler = new SystemResourceHandler();

        m_componentsHandler = new ComponentsHandler();
        m_upgradeTimeHandler = new UpgradeTimeHandler();
        m_warningsHandler = new WarningsHandler();
        m_postUpgradeHandler = new PostUpgradeHandler();
        m_sysauxTbsHandler = new SysauxTbsHandler();

        // Set the element handlers
        m_parseMngr.setElementHandler("InitParams", m_initHandler);
        m_parseMngr.setElementHandler("Settings", m_settingsHandler);
        m_parseMngr.setElementHandler("SystemResource",
                                      m_sysResourceHandler);
        // Set the Components Handler Element
        m_parseMngr.setElementHandler("Components",
                                      m_componentsHandler);
        // Set the Upgrade Time Handler Element
        m_parseMngr.setElementHandler("Upgradetime",
                                      m_upgradeTimeHandler);
        // Set the Upgrade Warnings Handler Element
        m_parseMngr.setElementHandler("Warnings",
                                      m_warningsHandler);
        // Set the PostUpgrade Handler Element
        m_parseMngr.setElementHandler("PostUpgrade",
                                      m_postUpgradeHandler);
        // Set the SYSAUX Handler Element
        m_parseMngr.setElementHandler("SYSAUXtbs",
                                      m_sysauxTbsHandler);

        parser.setContentHandler(m_parseMngr);
        FileInputStream in;
        in = new FileInputStream(m_mepFile);

        // The file is first rewritten in place, keeping only the lines from a line starting with
        // "<RDBMSUP" through a line starting with "</RDBMSUP>". Leading text that is not XML would
        // otherwise make the parse fail.
        Trace.out("Utility executed on svrmgrl, needs stripping of invalid xml lines");
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String lineRead = null;
        String tempFile = m_mepFile + ".tmp";
        boolean b_skip = true;

        OutputStream out = new FileOutputStream(tempFile,false);
        PrintWriter writer = new PrintWriter(out);
        // Keep only the lines from <RDBMSUP up to </RDBMSUP>
        while((lineRead = reader.readLine()) != null)
        {
            // The tags are only recognised at the very start of a line. If there are several
            // RDBMSUP blocks, all of them are kept. If the closing tag never appears, everything
            // after the opening tag is kept.
            if(lineRead.startsWith("<RDBMSUP") || !b_skip)
            {
                b_skip = false;
                writer.println(lineRead);
                if(lineRead.startsWith("</RDBMSUP>"))
                {
                    b_skip = true;
                }
            }
        }
        writer.flush();
        writer.close();
        in.close();
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        // The MEP file on disk is replaced by its stripped copy, so calling load() again works on
        // the already-stripped content. The reader is closed before the move.
        osUtils.moveAFile(tempFile, m_mepFile); // simply overwrite

        in = new FileInputStream(m_mepFile);
        // The second stream is never closed, and the original encoding-neutral bytes are not
        // reused; the stripping step went through the default charset.
        parser.parse(in);
        // Resort the Components after the parsing is done
        m_componentsHandler.resortComponents();
        Trace.out("Parsing done");
    }

    /**
     * Description:
     *   Method to retrieve the array of available Components parsed from the MEP file
     *
     * @return Component s the array of components
     */
    public Component[] getComponents()
    {
        // Returns an empty array when nothing was parsed and null only when load() was never
        // called. Each element is cast to Component, so a foreign type throws ClassCastException.
        if (m_componentsHandler != null)
        {
            Vector comps = m_componentsHandler.getComponents();
            Component[] retComps = new Component[comps.size()];
            for (int i = 0; i < retComps.length; i++)
            {
                retComps[i] = (Component)comps.elementAt(i);
            }
            return retComps;
        }
        return null;
    }


    /**
     * Description:
     *  Method to retrieve available components IDs (from all the available
     *  (registered) components), represented by StepID objects
     *
     *@ return StepID [] - the array of available components IDs
     */
    public StepID[] getAllComponentIds()
    {
        if (m_componentsHandler != null)
        {
            Vector compIDNames = m_componentsHandler.getAllComponentIDs();
            StepID[] retCompIDs = new StepID[compIDNames.size()];
            // copyInto throws ArrayStoreException if the vector holds anything other than StepID.
            compIDNames.copyInto(retCompIDs);
            return retCompIDs;
        }

        return null;
    }
    /**
     * Description:
     *  Method to retrieve available components IDs (from all the available
     *  (registered) components), represented by String objects
     *
     *@ return String [] - the array of available components IDs
     */
    public String[] getAllCompIds()
    {
        if (m_componentsHandler != null)
        {
            Vector compIDs =
                m_componentsHandler.getAllCompIds();
            String [] retCompIDs =
                new String[compIDs.size()];
            compIDs.copyInto(retCompIDs);
            return retCompIDs;
        }

        return null;
    }

    /**
        * Description:
        *  Method to retrieve available components scripts (from all the available
         *  (registered) components), represented by String objects
              *
               *@ return String [] - the array of available components scripts
                    */
    public String[] getAllComponentScripts()
    {
        if ( m_componentsHandler != null )
        {
            Vector compScripts = m_componentsHandler.getAllComponentScripts();
            String [] retCompScripts = new String[compScripts.size()];
            compScripts.copyInto(retCompScripts);
            return retCompScripts;
        }

        return null;
    }

    /**
     * Description:
     *   This method returns the various update parameters parsed from the XML file
     *
     * @return UpdateParameter the update parameters
     */
    public UpdateParameter[] getUpdateParameters()
    {
        if (m_initHandler != null)
        {
            Vector updates = m_initHandler.getUpdateParams();
            UpdateParameter[] retUpdates = new UpdateParameter[updates.size()];
            for (int i = 0; i < retUpdates.length; i++)
            {
                retUpdates[i] = (UpdateParameter)updates.elementAt(i);
            }
            return retUpdates;
        }
        return null;
    }

    /**
     * Description: Get Migration Parameter which are to be added to
     *              the database.
     *
     * @return MigParameter the migration parameters
     */
    public MigParameter[] getMigParameters()
    {
        if (m_initHandler != null)
        {
            Vector migParams = m_initHandler.getMigParams();
            MigParameter[] retMigParams = new MigParameter[migParams.size()];
            for (int i = 0; i < retMigParams.length; i++)
            {
                retMigParams[i] = (MigParameter)migParams.elementAt(i);
            }
            return retMigParams;
        }
        return null;
    }

    public RenameParameter[] getRenameParameters()
    {
        if (m_initHandler != null)
        {
            Vector renames = m_initHandler.getRenameParams();
            RenameParameter[] retRenames = new RenameParameter[renames.size()];
            for (int i = 0; i < retRenames.length; i++)
            {
                retRenames[i] = (RenameParameter)renames.elementAt(i);
            }
            return retRenames;
        }
        return null;
    }

    public String[] getRemoveParameters()
    {
        if (m_initHandler != null)
        {
            Vector removes = m_initHandler.getRemoveParams();
            String[] retRemoves = new String[removes.size()];
            for (int i = 0; i < retRemoves.length; i++)
            {
                retRemoves[i] = (String)removes.elementAt(i);
            }
            return retRemoves;
        }
        return null;
    }

    public String[] getNonHandledParameters()
    {
        if (m_initHandler != null)
        {
            Vector nonHandleds = m_initHandler.getNonHandledParams();
            String[] retNonHandleds = new String[nonHandleds.size()];
            for (int i = 0; i < retNonHandleds.length; i++)
            {
                retNonHandleds[i] = (String)nonHandleds.elementAt(i);
            }
            return retNonHandleds;
        }
        return null;
    }

    public boolean getArchiveLogMode()
    {
        if (m_settingsHandler != null)
        {
            return m_settingsHandler.getArchiveLogMode();
        }

        return false;
    }

    public boolean canLockUsers()
    {
        if (m_settingsHandler != null)
        {
            return m_settingsHandler.canLockUsers();
        }

        return false;
    }

    public MigSystemResource getMigSystemResource()
    {
        if (m_sysResourceHandler != null)
        {
            return m_sysResourceHandler.getMigSystemResource();
        }

        return null;
    }

    public String getVersion()
    {
        return m_parseMngr.getVersion();
    }

    public String[] getUpgradeTime()
    {
        if (m_upgradeTimeHandler != null)
        {
            return m_upgradeTimeHandler.getUpgradeTime();
        }
        return null;
    }

    public String[] getWarnings()
    {
        if (m_warningsHandler != null)
        {
            return m_warningsHandler.getWarnings();
        }
        return null;
    }

    public String[] getPostUpgradeScripts()
    {
        if (m_postUpgradeHandler != null)
        {
            return m_postUpgradeHandler.getPostUpgradeScripts();
        }
        return null;
    }

    public boolean isSysauxPresent()
    {
        if (m_sysauxTbsHandler != null)
        {
            return m_sysauxTbsHandler.isSysauxPresent();
        }

        return false;
    }


    /**
     * Collects the post-upgrade script names, converted through
     * ComponentsHandler.getConvertedFile, in document order. Each "name" attribute on a Script
     * element adds one entry.
     */
    class PostUpgradeHandler extends BaseElementHandler
    {
        // buffer for element values
        private StringBuffer elemValue = new StringBuffer();
        private Vector m_scripts = new Vector(5);

        public PostUpgradeHandler()
        {
        }


        public void startElement(String name, Attributes atts)
        {
            if (name.equalsIgnoreCase("Script"))
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    if ("name".equalsIgnoreCase(atts.getQName(i)))
                    {
                        m_scripts.addElement(ComponentsHandler.getConvertedFile(atts.getValue(i)));
                    }
                }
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

        /**
         * Returns a fresh array on each call, so changing it does not affect the stored list.
         */
        public String[] getPostUpgradeScripts()
        {
            String[] scripts = new String[m_scripts.size()];
            m_scripts.copyInto(scripts);

            return scripts;
        }
    }
}
