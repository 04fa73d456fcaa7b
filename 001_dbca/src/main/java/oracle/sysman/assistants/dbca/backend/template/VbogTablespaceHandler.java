/*
 * Converts tablespace attribute objects to and from XML template elements. For writing, the
 * constructor flattens a VbogTablespaceAttributes into a list of named Tag values. createElement
 * then emits a TablespaceAttributes element holding those tags plus a datafilesList element, and
 * hands each datafile to a VbogTablespaceDatafileHandler. For reading, a SAX-style parser calls
 * startElement, characters and endElement in document order. The handler builds a fresh attributes
 * object in m_newAttributes, gathers each leaf's text in elemValue and parses it on the closing
 * tag. Nested datafile elements go to a child handler that lives from their opening tag to their
 * closing tag, and getAttributes returns the result once parsing ends.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class VbogTablespaceHandler extends ElementHandler
{
  public static final String VBOG_TABLESPACE_ATTRIBUTES = "TablespaceAttributes";

  public static final String BONLINE = "online";
  public static final String OFFLINEMODE = "offlineMode";
  public static final String BREADONLY = "readOnly";
  public static final String BTEMP = "temporary";
  public static final String BDEFAULTTEMP = "defaultTemp";
  public static final String BUNDO = "undo";
  public static final String BLOCAL = "local";

  public static final String BLOCKSIZE = "blockSize";
  public static final String ALLOCATION = "allocation";
  public static final String UNIALLOCSIZE = "uniAllocSize";

  public static final String INITSIZE = "initSize";
  public static final String INCREMENT = "increment";
  public static final String INCREMENTPERCENT = "incrementPercent";
  public static final String MINEXTENDS = "minExtends";
  public static final String MAXEXTENDS = "maxExtends";
  public static final String MINEXTENTSIZE = "minExtendsSize";

  public static final String LOGGING = "logging";
  public static final String RECOVERABLE = "recoverable";
  public static final String MAXFREESPACE = "maxFreeSpace";

  public static final String AUTOSEGMENTMGMT = "autoSegmentMgmt";

  public static final String DATAFILESLIST = "datafilesList";
  public static final String BIGFILE = "bigfile";


  /**
   * Source object for writing, set only by the two-argument constructor when its attributes are
   * non-null; createElement reads its datafiles list.
   */
  private VbogTablespaceAttributes m_attributes;
  /**
   * Object being built while reading; it is created when the TablespaceAttributes start tag
   * arrives, so every other tag must come inside that element.
   */
  private VbogTablespaceAttributes m_newAttributes;
  /**
   * Tags in the order the constructor adds them; empty when no attributes were given.
   */
  private Vector tagList = new Vector();
  /**
   * Text of the element being read; it is cleared on each start tag and extended by characters.
   */
  private StringBuffer elemValue = new StringBuffer();
  /**
   * Child handler for the datafile element currently open, or null outside one; while set, tags
   * and text are also passed to it.
   */
  private VbogTablespaceDatafileHandler m_datafileHandler = null;
  /**
   * Written as the id attribute of the root element.
   */
  private String m_objectName;
    
  public VbogTablespaceHandler()
  {
  }

  public VbogTablespaceHandler(
    VbogTablespaceAttributes attributes, String objectName)
  {
    m_objectName = objectName;
    // With null attributes no tags are built and m_attributes stays unset.
    if (attributes != null)
    {
      m_attributes = attributes;
      tagList.addElement(new Tag(BONLINE, attributes.bOnline));
      tagList.addElement(new Tag(OFFLINEMODE, attributes.offlineMode));
      tagList.addElement(new Tag(BREADONLY, attributes.bReadOnly));
      tagList.addElement(new Tag(BTEMP, attributes.bTemp));
      tagList.addElement(new Tag(BDEFAULTTEMP, attributes.bDefaultTemp));
      tagList.addElement(new Tag(BUNDO, attributes.bUndo));
      tagList.addElement(new Tag(BLOCAL, attributes.bLocal));

      tagList.addElement(new Tag(BLOCKSIZE, attributes.blockSize));
      tagList.addElement(new Tag(ALLOCATION, attributes.allocation));
      // The size tags pass a unit as well as the number; on reading, startElement takes the unit
      // from the first attribute of these same four elements.
      tagList.addElement(new Tag(
        UNIALLOCSIZE, attributes.uniAllocSize, attributes.uniAllocSizeUnit));
  
      tagList.addElement(new Tag(
        INITSIZE, attributes.initSize, attributes.initSizeUnit));
      tagList.addElement(new Tag(
        INCREMENT, attributes.increment, attributes.incrementUnit));
      tagList.addElement(new Tag(
        INCREMENTPERCENT, String.valueOf(attributes.incrementPercent)));
      tagList.addElement(new Tag(MINEXTENDS, attributes.minExtends));
      tagList.addElement(new Tag(MAXEXTENDS, attributes.maxExtends));
      tagList.addElement(new Tag(
        MINEXTENTSIZE, attributes.minExtentSize, attributes.minExtentSizeUnit));

      tagList.addElement(new Tag(LOGGING, attributes.logging));
      tagList.addElement(new Tag(RECOVERABLE, attributes.recoverable));
      tagList.addElement(new Tag(MAXFREESPACE, attributes.maxFreeSpace));
      tagList.addElement(new Tag(AUTOSEGMENTMGMT, attributes.m_bAutoSegmentMgmt));
      tagList.addElement(new Tag(BIGFILE, attributes.bigfile));
    }
  }

  /**
   * Builds the root, adds the flat tags, then adds one child per datafile under datafilesList; the
   * root is attached to parent only after it is complete.
   */
  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement)doc.createElement(VBOG_TABLESPACE_ATTRIBUTES);
    // This id attribute is what startElement later reads back as the tablespace name.
    createAttr(doc, root, "id", m_objectName);
    createElements(doc, root, tagList);

    XMLElement element = (XMLElement)doc.createElement(DATAFILESLIST);
    root.appendChild(element);
    // Each entry of datafilesList is cast to VbogTablespaceDatafileAttributes and written by a new
    // handler named after that datafile.
    for (int i = 0; i < m_attributes.datafilesList.size(); i++)
    {
      VbogTablespaceDatafileAttributes datafileAttr = (VbogTablespaceDatafileAttributes)
        m_attributes.datafilesList.elementAt(i);
      VbogTablespaceDatafileHandler datafileHandler = 
        new VbogTablespaceDatafileHandler(datafileAttr, datafileAttr.name);
      datafileHandler.createElement(doc, element);
    }
    
    parent.appendChild(root);
  }

  /**
   * Tags are matched ignoring case. The root tag starts a new result. The four size tags record
   * their unit here because the unit sits on the start tag, while the number only arrives as text
   * before the end tag.
   */
  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(VBOG_TABLESPACE_ATTRIBUTES))
    {
      m_newAttributes = new VbogTablespaceAttributes();
      // Takes the first attribute as the name, matching the single id attribute written by
      // createElement.
      m_newAttributes.name = atts.getValue(0);
    }
    else
    if (name.equalsIgnoreCase(INITSIZE))
      m_newAttributes.initSizeUnit = Tag.getInternalUnit(atts.getValue(0));
    else
    if (name.equalsIgnoreCase(UNIALLOCSIZE))
      m_newAttributes.uniAllocSizeUnit = Tag.getInternalUnit(atts.getValue(0));
    else
    if (name.equalsIgnoreCase(INCREMENT))
      m_newAttributes.incrementUnit = Tag.getInternalUnit(atts.getValue(0));
    else
    if (name.equalsIgnoreCase(MINEXTENTSIZE))
      m_newAttributes.minExtentSizeUnit = Tag.getInternalUnit(atts.getValue(0));

    // Clearing here means endElement sees only the text gathered since the most recent start tag.
    elemValue.setLength(0);

    // A datafile start tag creates the child handler and passes it the tag; later tags are
    // forwarded to it while it stays open.
    if (name.equalsIgnoreCase("TablespaceDatafileAttributes"))
    {
      m_datafileHandler = new VbogTablespaceDatafileHandler();
      m_datafileHandler.startElement(name, atts);
    }
    else
    if (m_datafileHandler != null)
      m_datafileHandler.startElement(name, atts);
  }

  /**
   * Parses the collected text into the field named by the closing tag. Boolean fields become true
   * only for the text true, in any case; any other text gives false. Integer fields use
   * Integer.valueOf, so text 8192 for blockSize sets 8192, while empty or non-numeric text throws
   * NumberFormatException. Only closing tags not matched by the branches above reach an open
   * datafile handler.
   */
  public void endElement(String name)
  {
    if(name.equalsIgnoreCase(BONLINE))
      m_newAttributes.bOnline = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(OFFLINEMODE))
      m_newAttributes.offlineMode = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(BREADONLY))
      m_newAttributes.bReadOnly = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(BTEMP))
      m_newAttributes.bTemp = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(BDEFAULTTEMP))
      m_newAttributes.bDefaultTemp = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(BUNDO))
      m_newAttributes.bUndo = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(BLOCAL))
      m_newAttributes.bLocal = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(BLOCKSIZE))
      m_newAttributes.blockSize = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(ALLOCATION))
      m_newAttributes.allocation = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(UNIALLOCSIZE))
      m_newAttributes.uniAllocSize = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(INITSIZE))
      m_newAttributes.initSize = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(INCREMENT))
      m_newAttributes.increment = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(INCREMENTPERCENT))
      m_newAttributes.incrementPercent = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(MINEXTENDS))
      m_newAttributes.minExtends = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(MAXEXTENDS))
      m_newAttributes.maxExtends = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(MINEXTENTSIZE))
      m_newAttributes.minExtentSize = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(LOGGING))
      m_newAttributes.logging = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(RECOVERABLE))
      m_newAttributes.recoverable = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(MAXFREESPACE))
      m_newAttributes.maxFreeSpace = 
        Integer.valueOf(elemValue.toString()).intValue();
    else
    if(name.equalsIgnoreCase(AUTOSEGMENTMGMT))
      m_newAttributes.m_bAutoSegmentMgmt = 
        Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase(BIGFILE))
      m_newAttributes.bigfile = Boolean.valueOf(elemValue.toString()).booleanValue();
    else
    if(name.equalsIgnoreCase("TablespaceDatafileAttributes"))
    {
      // Closing the datafile element finishes the child and adds its result to the tablespace's
      // datafiles list. The handler is then cleared so that later tags are no longer forwarded.
      if (m_datafileHandler != null)
      {
        m_datafileHandler.endElement(name);
        m_newAttributes.datafilesList.addElement(
          m_datafileHandler.getAttributes());
        m_datafileHandler = null;
      }
    }
    else
    if (m_datafileHandler != null)
      m_datafileHandler.endElement(name);
  }

  /**
   * Text is appended rather than replaced because a parser may split one element's text across
   * several calls; the open datafile handler gets the same text.
   */
  public void characters(char[] cbuf, int start, int len)
  {
    elemValue.append(new String(cbuf, start, len));
    if (m_datafileHandler != null)
      m_datafileHandler.characters(cbuf, start, len);
  }

  public Object getAttributes()
  {
    // Null until a TablespaceAttributes start tag has been read.
    return m_newAttributes;
  }

}
