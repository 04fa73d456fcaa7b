package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneRedoLogGr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Writes redo log groups from the clone attributes as XML and reads them back into a new list, one
 * group per Group element.
 */
public class CloneLogfileHandler extends ElementHandler
{

  // Tag + Attributes strings
  public static final String REDOLOGFILES  = "RedoLogGroups";
  public static final String GROUP       = "Group";
  public static final String ID      = "id";
  public static final String SIZE      = "size";
  public static final String UNIT      = "unit";
  public static final String MEMBER_NAME       = "Member";


  /**
   * Indexed like tagArrays: entry i holds the Member tags of group i.
   */
  private Vector[] tagLists;          // attached tags to this node

  /**
   * One row per group, always three tags in the order id, size, unit; createElement relies on that
   * fixed length of 3.
   */
  private Tag[][]     tagArrays;            // attached attributes of this node


  // cleared at each element start and end, filled by characters()
  private StringBuffer  elemValue = new StringBuffer();


  /**
   * Filled only while parsing; getAttributes returns it, and it is empty until a Group element has
   * ended.
   */
  private Vector m_newLogfiles;
  private CloneRedoLogGr m_currGroup;

  public CloneLogfileHandler(CloneAttributes cloneAttr)
  {
    Vector logfiles = cloneAttr.m_redoLogGrps;
    m_newLogfiles=new Vector();
    // With no groups both arrays stay null, so createElement would fail on tagArrays.length.
    if(logfiles!=null)
    {
        tagArrays  = new Tag[logfiles.size()][];
        tagLists   = new Vector[logfiles.size()];


        for (int i = 0; i < logfiles.size(); i++)
        {
            tagArrays[i] = new Tag[3];
            tagLists[i]  = new Vector();
            CloneRedoLogGr group = (CloneRedoLogGr)logfiles.elementAt(i);
            tagArrays[i][0] = new Tag(ID, group.getName());
            tagArrays[i][1] = new Tag(SIZE , group.getSize());
            // size unit 2 stands for KB, anything else for MB
            tagArrays[i][2] = new Tag(UNIT , group.getSizeUnit()==2 ?
                                     "KB" : "MB");
            for (int j = 0; j < group.countMembers(); ++j)
            {
                tagLists[i].addElement(new Tag(MEMBER_NAME, group.memberAt(j)));
            }
        }
    }

  }

  /**
  *  Create Element.
  *
  *  @param  doc  XMLDocument.
       *  @param  parent Parent XMLElelment
  */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
  	XMLElement root = (XMLElement)doc.createElement(REDOLOGFILES);

      for (int i = 0; i < tagArrays.length; i++)
      {
          XMLElement groupRoot = (XMLElement)doc.createElement(GROUP);

          for(int j=0; j<3; j++)
              createAttr(doc, groupRoot, tagArrays[i][j].getName(), tagArrays[i][j].getValue());

          createElements(doc, groupRoot, tagLists[i]);

          root.appendChild(groupRoot);
      }
      parent.appendChild(root);
  }


  /**
  *  Start Element notification.
  *
  *  @param  name  Element name.
  *  @param  atts  Attribute list.
  */
    public void startElement(String name, Attributes atts)
    {
        // Size and unit default to 0 and KB when the attributes are missing; any unit other than
        // "KB" reads as MB.
        if(name.equalsIgnoreCase(GROUP))
        {
            String grName="";
            int size=0;
            // 2 = KB, 4 = MB
            short unit=2;

            for(int i = 0; i < atts.getLength(); ++i)
            {
                if(atts.getQName(i).equalsIgnoreCase(ID))
                    grName = atts.getValue(i);
                else if(atts.getQName(i).equalsIgnoreCase(SIZE))
                    size = new Integer(atts.getValue(i)).intValue();
                else if(atts.getQName(i).equalsIgnoreCase(UNIT))
                    unit = atts.getValue(i).equalsIgnoreCase("KB") ?  (short) 2
                            : (short) 4;
            }
            m_currGroup = new CloneRedoLogGr(grName);
            m_currGroup.setSize(size,unit);
        }
        // Reset after any start tag so a Member's text holds only its own characters.
        elemValue.setLength(0);

    }


  /**
  *  End Element notification.
  *
  *  @param  name    Element name.
  */
  public void endElement(String name)
  {
    // The group is added only once its end tag is seen, after its members have been attached.
    if(name.equalsIgnoreCase(GROUP))
    {
        m_newLogfiles.addElement(m_currGroup);
        m_currGroup = null;
    }

    // A Member outside a Group finds m_currGroup null here and throws.
    if(name.equalsIgnoreCase(MEMBER_NAME))
        m_currGroup.addmember(elemValue.toString());

    elemValue.setLength(0);
  }


  /**
  *  Characters notification.
  *
  *  @param  ch  Characters.
  *  @param  start Start index.
  *  @param  length  Length.
  */
  public void characters (char ch[], int start, int length)
  {
    elemValue.append(new String(ch,start,length));
  }

  /**
  * Returns the corresponding attribute object.
  *
  * @return Object  attribute object.
  */
  public Object  getAttributes()
  {
    return m_newLogfiles;
  }

}
