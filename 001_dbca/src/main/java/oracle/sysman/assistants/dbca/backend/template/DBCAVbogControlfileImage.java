package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Writes one control file image as an image element with name and filepath attributes, the two
 * attributes VbogControlfileHandler reads back.
 */
public class DBCAVbogControlfileImage extends ElementHandler
{
  public static final String IMAGE    = "image";
  public static final String NAME     = "name";
  public static final String FILEPATH = "filepath";

  /**
   * Always two attributes, written in this order: name, then filepath.
   */
  private Tag[] tagArray = new Tag[2];

  public DBCAVbogControlfileImage(VbogControlfileImage image)
  {
    // The values are taken now; assigning new ones to the image afterwards doesn't change what is
    // written.
    tagArray[0] = new Tag(NAME, image.name);
    tagArray[1] = new Tag(FILEPATH, image.filepath);
  }

  public void createElement(XMLDocument doc, XMLElement parent)
  {
    createAttrElement(doc, parent, tagArray, IMAGE);
  }
}
