/*
 * Writes one redo log member as a member element with ordinal, memberName and filepath attributes,
 * their values fixed at construction from a VbogRedoLogMember.
 */
package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DBCAVbogRedoLogMember extends ElementHandler
{

  public static final String ORDINAL   = "ordinal";
  public static final String MEMBERNAME   = "memberName";
  public static final String FILEPATH   = "filepath";

  Tag[] tagArray = new Tag[3];


  public DBCAVbogRedoLogMember(VbogRedoLogMember member)
  {

    tagArray[0] = new Tag(ORDINAL , member.ordinal);
    tagArray[1] = new Tag(MEMBERNAME , member.memberName);
    tagArray[2] = new Tag(FILEPATH , member.filepath);

    // for ASM we need to seperate memberName and filepath
    if (member.filepath != null && member.filepath.startsWith("+") && member.alias != null)
    {
      // Applies to an ASM path (starting with "+") that has an alias: memberName becomes the alias
      // text after its last slash. A slash at index 0, or none at all, keeps the original
      // memberName.
      int sepIndex = member.alias.lastIndexOf("/");
      if (sepIndex > 0)
      {
          tagArray[1] = new Tag(MEMBERNAME , member.alias.substring(sepIndex + 1));
      }
    }
  }


  /**
   *  Create Element.
   *
   *  @param  doc  XMLDocument.
   *  @param  parent Parent XMLElelment
   */

    public void createElement(XMLDocument doc, XMLElement parent) {
        // Writes the three tags in order under a "member" element below parent.
        createAttrElement(doc, parent, tagArray, "member");
    }




}
