/*
 * Writes the seed template's DataFiles element from the clone attributes, and reads one back from
 * SAX events into its own datafile list, jar file and source database name; reading never changes
 * the clone attributes. Element text collects in one buffer through characters, and the buffer is
 * cleared at every element start and end, so each end sees only its own text. A Name start records
 * the datafile's attributes, and the matching Name end joins them with the path text into a
 * CloneDatafileAttributes.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Writes and reads the datafile list of a seed (clone) template:
 * &lt;DataFiles&gt;&lt;Location&gt;{ORACLE_HOME}/.../Seed.dfb&lt;/Location&gt;
 * &lt;SourceDBName&gt;orcl&lt;/SourceDBName&gt;
 * &lt;Name id="1" Tablespace="SYSTEM" Contents="PERMANENT" Size="700" unit="MB" autoextend="true"
 * blocksize="8192"&gt;{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/system01.dbf&lt;/Name&gt;...&lt;/DataFiles&gt;.
 * Location is the file holding the datafiles' backup, SourceDBName the database it was taken from.
 */
public class CloneDatafileHandler extends ElementHandler
{
  /**
   * Reading compares these element and attribute names in any case, so "NAME" or "TableSpace" also
   * match.
   */
  public static final String DATAFILES      = "DataFiles";
  public static final String LOCATION       = "Location";
  public static final String SOURCE_DB_NAME = "SourceDBName";
  public static final String NAME           = "Name";
  public static final String ID             = "id";
  public static final String TABLESPACE     = "Tablespace";
  public static final String CONTENTS       = "Contents";
  public static final String SIZE           = "Size";
  public static final String AUTOEXTEND     = "autoextend";
  public static final String BLOCKSIZE      = "blocksize";

  private CloneAttributes m_cloneAttr;

  // parse state
  private StringBuffer m_elemValue = new StringBuffer();
  /**
   * Datafiles read so far, in document order; the instance never empties it, so every Name end it
   * ever sees is kept.
   */
  private Vector m_newDatafiles = new Vector();
  private String m_jarFile;
  private String m_sourceDBName;
  /**
   * Attributes of the Name element being read, held from its start until its end builds the
   * datafile.
   */
  private String m_id, m_tblspace, m_size, m_contents, m_blocksize, m_unit;
  private boolean m_autoextend;

  public CloneDatafileHandler(CloneAttributes cloneAttr)
  {
    m_cloneAttr = cloneAttr;
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    XMLElement root = (XMLElement) doc.createElement(DATAFILES);

    Vector tags = new Vector();
    // Directory and file name are joined with no separator, and a null part counts as empty: "/t/"
    // and "Seed.dfb" give "/t/Seed.dfb", while both null give an empty Location that is still
    // written.
    String location = (m_cloneAttr.m_jarFileLocation == null ? "" : m_cloneAttr.m_jarFileLocation)
                      + (m_cloneAttr.m_jarFileName == null ? "" : m_cloneAttr.m_jarFileName);
    tags.addElement(new Tag(LOCATION, location));
    // Without a source name the element is left out, and reading then leaves getSourceDBName null.
    if (m_cloneAttr.m_sourceDBName != null)
      tags.addElement(new Tag(SOURCE_DB_NAME, m_cloneAttr.m_sourceDBName));
    createElements(doc, root, tags);

    Vector datafiles = m_cloneAttr.m_datafiles;
    for (int i = 0; datafiles != null && i < datafiles.size(); i++)
    {
      CloneDatafileAttributes file = (CloneDatafileAttributes) datafiles.elementAt(i);
      XMLElement fileElem = (XMLElement) doc.createElement(NAME);
      createAttr(doc, fileElem, ID, file.m_ID);
      createAttr(doc, fileElem, TABLESPACE, file.m_tblSpace);
      createAttr(doc, fileElem, CONTENTS, file.m_tblSpaceContents);
      createAttr(doc, fileElem, SIZE, file.m_size);
      createAttr(doc, fileElem, UNIT, Tag.getDisplayUnit(String.valueOf(file.getSizeUnit())));
      // Written as "true" or "false"; the reader's Boolean.valueOf turns anything other than
      // "true", in any case, into false.
      createAttr(doc, fileElem, AUTOEXTEND, String.valueOf(file.m_autoextend));
      // No blocksize attribute is written when it is null, so the reader gets null back.
      if (file.m_blocksize != null)
        createAttr(doc, fileElem, BLOCKSIZE, file.m_blocksize);
      fileElem.appendChild(doc.createTextNode(file.getName()));
      root.appendChild(fileElem);
    }
    parent.appendChild(root);
  }

  public void startElement(String name, Attributes atts)
  {
    if (name.equalsIgnoreCase(NAME))
    {
      // Reset first, so a Name missing an attribute does not inherit the previous datafile's
      // value.
      m_id = m_tblspace = m_size = m_contents = m_blocksize = m_unit = null;
      m_autoextend = false;
      for (int i = 0; i < atts.getLength(); i++)
      {
        String qName = atts.getQName(i);
        String value = atts.getValue(i);
        if (qName.equalsIgnoreCase(ID))
          m_id = value;
        else if (qName.equalsIgnoreCase(TABLESPACE))
          m_tblspace = value;
        else if (qName.equalsIgnoreCase(CONTENTS))
          m_contents = value;
        else if (qName.equalsIgnoreCase(SIZE))
          m_size = value;
        else if (qName.equalsIgnoreCase(UNIT))
          m_unit = value;
        else if (qName.equalsIgnoreCase(AUTOEXTEND))
          m_autoextend = Boolean.valueOf(value).booleanValue();
        else if (qName.equalsIgnoreCase(BLOCKSIZE))
          m_blocksize = value;
      }
    }
    m_elemValue.setLength(0);
  }

  public void endElement(String name)
  {
    // Trimmed so that indentation around the path does not end up in the file name.
    String value = m_elemValue.toString().trim();
    if (name.equalsIgnoreCase(LOCATION))
    {
      m_jarFile = value;
    }
    else if (name.equalsIgnoreCase(SOURCE_DB_NAME))
    {
      m_sourceDBName = value;
    }
    else if (name.equalsIgnoreCase(NAME))
    {
      // The constructor takes the path first and the id third, not in the order the attributes are
      // written.
      CloneDatafileAttributes file = new CloneDatafileAttributes(value, m_tblspace, m_id, m_size, m_contents,
                                                                 m_autoextend, m_blocksize);
      // Without a unit attribute the datafile keeps the unit its constructor gave it.
      if (m_unit != null)
        file.m_sizeUnit = Tag.getInternalUnit(m_unit);
      m_newDatafiles.addElement(file);
    }
    // Cleared so that the enclosing DataFiles end does not see this element's text.
    m_elemValue.setLength(0);
  }

  public void characters(char[] cbuf, int start, int len)
  {
    m_elemValue.append(cbuf, start, len);
  }

  /** The datafiles read from the document (CloneDatafileAttributes). */
  public Object getAttributes()
  {
    return m_newDatafiles;
  }

  /** The backup file named by the document, possibly with variables such as {ORACLE_HOME}. */
  public String getDatafilesJarFile()
  {
    // Null until a Location element has been read.
    return m_jarFile;
  }

  public String getSourceDBName()
  {
    return m_sourceDBName;
  }
}
