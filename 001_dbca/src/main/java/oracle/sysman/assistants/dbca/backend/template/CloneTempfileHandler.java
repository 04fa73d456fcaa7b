/*
 * Converts between the tempfile list in CloneAttributes and a TempFiles XML element, in both
 * directions. The constructor turns each tempfile into a Name tag, holding the file name, and four
 * attribute tags: id, Tablespace, Contents and Size. createElement writes these as one Name
 * element per file under TempFiles. For reading, startElement records those four attributes and
 * characters accumulates text; endElement for Name then builds a new CloneTempfileAttributes into
 * the list that getAttributes returns.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Text;
import org.xml.sax.Attributes;

/**
 * 
 * Parse and write the XML format for the temp file list
 */
public class CloneTempfileHandler extends ElementHandler
{

  // Tag + Attributes strings
  public static final String TEMPFILES  = "TempFiles";


  /**
   * One Name tag per source tempfile; its value becomes the element's text when written.
   */
  private Tag[] fileTagList;

  /**
   * Parallel to fileTagList: row i holds the four attribute tags of file i, in the order they are
   * written.
   */
  private Tag[][]  m_fileAttrArrays;

  // cleared at each element start and end, filled by characters()
  private StringBuffer  elemValue = new StringBuffer();

  /**
   * Tempfiles rebuilt during parsing. The vector is created in every constructor call, so
   * getAttributes returns an empty list rather than null when nothing was parsed.
   */
  private Vector m_newTempfiles;
  /**
   * Attribute values from the latest startElement, held until the next end tag either uses them or
   * clears them.
   */
  private String m_id, m_tblspace, m_size, m_tblSpaceContents;

  public CloneTempfileHandler(CloneAttributes cloneAttr)
  {
    Vector tempfiles = cloneAttr.m_tempfiles;
    m_newTempfiles=new Vector();
    // With a null source list both arrays stay unset; only writing depends on them, parsing does
    // not.
    if(tempfiles != null)
    {
        m_fileAttrArrays = new Tag[tempfiles.size()][];
        fileTagList = new Tag[tempfiles.size()];
        for(int i=0; i<tempfiles.size(); i++)
        {

            m_fileAttrArrays[i]=new Tag[4];
            CloneTempfileAttributes file =(CloneTempfileAttributes)tempfiles.elementAt(i);
            m_fileAttrArrays[i][0]=new Tag("id",file.m_ID);
            m_fileAttrArrays[i][1]=new Tag("Tablespace",file.m_tblSpace);
            m_fileAttrArrays[i][2]=new Tag("Contents",file.m_tblSpaceContents);
            m_fileAttrArrays[i][3]=new Tag("Size",file.m_size);

            fileTagList[i]= new Tag("Name",file.getName());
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
    XMLElement root = (XMLElement)doc.createElement(TEMPFILES);

    for(int i=0; i<fileTagList.length; i++) {
      XMLElement fileRoot
        = (XMLElement)doc.createElement(fileTagList[i].getName());

      Text textNode     = doc.createTextNode(fileTagList[i].getValue());
      fileRoot.appendChild(textNode);

      // Every tag in row i becomes an attribute of the same Name element, so a file is written as
      // its name text plus id, Tablespace, Contents and Size.
      for(int cntAtt = 0; cntAtt<m_fileAttrArrays[i].length; cntAtt++) {
        XMLAttr attr = (XMLAttr)doc.createAttribute(m_fileAttrArrays[i][cntAtt].getName());
        attr.setNodeValue(m_fileAttrArrays[i][cntAtt].getValue());
        fileRoot.setAttributeNode(attr);
      }

      root.appendChild(fileRoot);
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
    elemValue.setLength(0);
    // Each attribute is compared case-insensitively with all four names; one missing from the
    // element leaves its field null, as the previous end tag reset it.
    for(int i=0; i < atts.getLength(); ++i)
       {
        if ( atts.getQName(i).equalsIgnoreCase("id") )
          m_id  =  atts.getValue(i);
        if ( atts.getQName(i).equalsIgnoreCase("Contents") )
          m_tblSpaceContents  = atts.getValue(i);
        if ( atts.getQName(i).equalsIgnoreCase("Tablespace") )
          m_tblspace =  atts.getValue(i);
        if ( atts.getQName(i).equalsIgnoreCase("Size") )
          m_size = atts.getValue(i);
  }

  }


  /**
  *  End Element notification.
  *
  *  @param  name    Element name.
  */
  public void endElement(String name)
  {
      // Only a Name end builds a file, from the text gathered since its start. The four resets
      // below run on every end tag, since only the add is under the if, so values never carry into
      // the next file.
      if(name.equalsIgnoreCase("Name"))
          m_newTempfiles.addElement(new CloneTempfileAttributes(elemValue.toString(), m_tblspace,
                              m_id, m_size, m_tblSpaceContents));
        m_id=null;
        m_tblspace=null;
        m_tblSpaceContents=null;
        m_size=null;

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
    // Returns the parsed list itself, not a copy.
    return m_newTempfiles;
  }

}
