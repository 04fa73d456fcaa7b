package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vto.vtog.VtogControlfileGenDataSource;

/**
 * The control file images of the database being created. An image in ASM is kept as its alias
 * (name) in a folder of the disk group ("+DATA/..."), which is what the template and the
 * control_files parameter read; so the disk group column shows the disk group of the folder
 * when the image has none of its own, and a disk group chosen in the table is put into the
 * folder too.
 */
public class DBCAVtogControlfileGenDataSource extends VtogControlfileGenDataSource
{
  public DBCAVtogControlfileGenDataSource()
  {
    super();
  }

  public Object getData(int column, int row)
  {
    if (column == DISKGROUP)
    {
      VbogControlfileImage image = getImages().imageAtIndex(row);
      if (image.diskgroup != null && image.diskgroup.length() > 0)
        return image.diskgroup;
      return diskgroupOf(image.filepath);
    }
    return super.getData(column, row);
  }

  public void setData(int column, int row, Object data)
  {
    super.setData(column, row, data);
    if (column == DISKGROUP)
    {
      VbogControlfileImage image = getImages().imageAtIndex(row);
      String dg = image.diskgroup;
      if (dg.length() > 0 && !dg.startsWith("+"))
        dg = "+" + dg;
      String path = image.filepath == null ? "" : image.filepath;
      // keep the folder below the disk group, if the image had one in ASM
      String rest = "";
      if (path.startsWith("+"))
      {
        int slash = path.indexOf('/');
        rest = slash < 0 ? "" : path.substring(slash);
      }
      image.filepath = dg + rest;
      invalidateCell(FILEPATH, row);
    }
  }

  /** The disk group of an ASM path ("+DATA/db/" gives "+DATA"), or "" for another path. */
  private static String diskgroupOf(String path)
  {
    if (path == null || !path.startsWith("+"))
      return "";
    int slash = path.indexOf('/');
    return slash < 0 ? path : path.substring(0, slash);
  }
}
