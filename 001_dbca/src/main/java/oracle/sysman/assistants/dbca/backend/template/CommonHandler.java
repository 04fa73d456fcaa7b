/*
 * Writes and reads the CommonAttributes XML section, which records which database options are
 * selected and, for options that need one, their tablespace. The constructor takes the common,
 * option and storage attributes and the step manager from the Host. createElement emits one option
 * element per listed StepID; each carries a tag pairing the option's name with its selection
 * state, plus a nested tablespace element when the option needs one and a name is set. On parsing,
 * an option element updates DBOptionAttributes and is remembered, so a tablespace element that
 * follows assigns its id to that option in StorageAttributes.
 */
package oracle.sysman.assistants.dbca.backend.template;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Parse and write the XML format for the common attributes (database options)
 *
 */
public class CommonHandler extends ElementHandler
{

  // Tag strings
  public static final String OPTION       = "option";
  /**
   * Name of the element nested inside an option to hold its tablespace id.
   */
  public static final String OPTION_TABLESPACE       = "tablespace";
  private StringBuffer       elemValue    = new StringBuffer();
  private CommonAttributes   m_commonAttr;
  private DBOptionAttributes m_dbOptionAttr;
  private StorageAttributes  m_storageAttr;
  private StepManager  m_stepManager;
  /**
   * Option most recently read by startElement; later tablespace elements apply to it. It stays
   * null until the first recognised option, and tablespace elements seen while it is null are
   * ignored.
   */
  private StepID m_currentStepID;
  private Host m_host;


  /**
   * Used to construct this object
   *
   * @param host
   *          Host instance
   */
  public CommonHandler(Host host)
  {
    m_host          = host;
    m_commonAttr    = host.getCommonAttributes();
    m_dbOptionAttr    = host.getDBOptionAttributes();
    m_storageAttr = host.getStorageAtributes();
    m_stepManager = host.getStepManager();
  }


  /**
   * Create Element.
   *
   * @param doc
   *          XMLDocument.
   * @param parent
   *          Parent XMLElelment
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement("CommonAttributes");

    // Without common attributes or a step manager, an empty CommonAttributes element is still
    // appended.
    if(m_commonAttr!=null && m_stepManager!=null)
    {
        
        createOptionElem(doc, root, StepID.OMS, StepID.OMS.toString());
        createOptionElem(doc, root, StepID.JSERVER, StepID.JSERVER.toString());
        createOptionElem(doc, root, StepID.SPATIAL, StepID.SPATIAL.toString());
        createOptionElem(doc, root, StepID.IMEDIA, StepID.IMEDIA.toString());
        createOptionElem(doc, root, StepID.XDB_PROTOCOLS, StepID.XDB_PROTOCOLS.toString());
        createOptionElem(doc, root, StepID.ORACLE_TEXT, StepID.ORACLE_TEXT.toString());
        createOptionElem(doc, root, StepID.SAMPLE_SCHEMA, StepID.SAMPLE_SCHEMA.toString());
        createOptionElem(doc, root, StepID.CWMLITE, StepID.CWMLITE.toString());
        createOptionElem(doc, root, StepID.EM_REPOSITORY, StepID.EM_REPOSITORY.toString());
        createOptionElem(doc, root, StepID.APEX, StepID.APEX.toString());
        createOptionElem(doc, root, StepID.OWB, StepID.OWB.toString());
        createOptionElem(doc, root, StepID.DV, StepID.DV.toString());
        // NET_EXTENSIONS is written only when running on Windows, so files written elsewhere omit
        // it.
        if (OsUtilsBase.isWindows()) {
            createOptionElem(doc, root, StepID.NET_EXTENSIONS, StepID.NET_EXTENSIONS.toString());
        }
    }
    parent.appendChild(root);
  }


  /**
   * Builds one option element for stepID. optionName becomes the attribute name, so it must be the
   * string that StepID.getStepID maps back when parsing.
   */
  private void createOptionElem(XMLDocument doc, XMLElement root, StepID stepID, String optionName)
  {
    XMLElement optionElem=(XMLElement)doc.createElement(OPTION);
    // The cast to DBOptionStep gives access to needsTablespace.
    DBOptionStep option = (DBOptionStep)m_stepManager.getOption(stepID);
    Tag[] tag=new Tag[1];
    tag[0] = new Tag(optionName, m_dbOptionAttr.isOptionSelected(stepID));

    setAttribute(doc, optionElem, tag);

    //check for tablespace
    if(option.needsTablespace())
    {
        // add a <tablespace> element into it.
        String tablespaceName = m_storageAttr.getOptionTablespaceName(stepID);

        // If storage has no tablespace name for the option, no tablespace element is written even
        // when the option needs one.
        if(tablespaceName!=null)
        {
            XMLElement tablespace = (XMLElement)doc.createElement(OPTION_TABLESPACE);
            createAttr(doc, tablespace, "id", tablespaceName);
            optionElem.appendChild(tablespace);
        }
    }

    root.appendChild(optionElem);

  }


  /**
   * Start Element notification.
   *
   * @param name
   *          Element name.
   * @param atts
   *          Attribute list.
   */
  public void startElement(String name, Attributes atts)
  {
    if(name.equalsIgnoreCase(OPTION_TABLESPACE))
    {
        // Only the first attribute is examined, and only when its name is id.
        if("id".equalsIgnoreCase(atts.getQName(0))
                    && m_currentStepID != null)
            m_storageAttr.setOptionTablespace(m_currentStepID, atts.getValue(0));
    }
    else if(name.equalsIgnoreCase(OPTION))
    {
        // Option attributes are read by position: the first is the option name, the second its
        // state. Boolean parsing turns anything other than "true" (in any case) into false.
        String optionName=atts.getValue(0);
        boolean selected=new Boolean(atts.getValue(1)).booleanValue();
        StepID stepID = StepID.getStepID(optionName);
        // An unknown option name is traced and skipped. The early return leaves m_currentStepID on
        // the previous option and skips clearing elemValue.
        if(stepID==null)
        {
            Trace.out("DBOptionStep not found: "+optionName);
            return;
        }
        DatabaseOption option = m_stepManager.getOption(stepID);
        // A selection from the file is kept only when the option is feasible for the Oracle home;
        // otherwise the option is forced unselected, whatever the file says.
        if(option.feasible(m_commonAttr.getOracleHomeObject()))
            m_dbOptionAttr.setOptionSelected(selected, stepID);
        else
            m_dbOptionAttr.setOptionSelected(false, stepID);

        m_currentStepID=stepID;
    }

    elemValue.setLength(0);
  }


  /**
   * End Element notification.
   *
   * @param name
   *          Element name.
   */
  public void endElement(String name)
  {
    elemValue.setLength(0);
  }


  /**
   * Characters notification.
   *
   * @param ch
   *          Characters.
   * @param start
   *          Start index.
   * @param length
   *          Length.
   */
  public void characters(char ch[], int start, int length)
  {
    elemValue.append(new String(ch, start, length));
  }


  /**
   * Returns the corresponding attribute object.
   *
   * @return Object attribute object.
   */
  public Object getAttributes()
  {
    // Returns the object taken from the Host; parsing updates the option and storage attributes
    // fetched from that same Host.
    return m_commonAttr;
  }

}
