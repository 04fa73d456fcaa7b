/*
 * Stores control file attributes in a shared StorageAttributes object, which initAttributes must
 * supply before updateDataSource runs. updateDataSource first removes the stored entry under the
 * old name if the name changed. It then stores the current attributes under their name and
 * discards control file images that have no name. addControlfileImage and removeControlfileImage
 * edit the current images list in place. The current and original attribute objects are swapped
 * through the protected accessors.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

public class DBCAVbogControlfileImpl extends VbogControlfileImpl
                                     implements DBCAVboStorageObject
{
  public static final short MAXINSTANCES_LLIMIT = 8;
  public static final short MAXINSTANCES_DEFAULT = 32;
  public static final short SCALEUP_LLIMIT = 8;
  public static final short MAXLOGMEMBERS_LLIMIT = 3;
  public static final short MAXDATAFILES_LLIMIT = 1024;
  public static final int SSTNDFIL = 2000000;
  public static final int UB2MAXVAL = 65535;
  public static final short SSTNRLOG = 1024;
  public static final short SSMAXLMEM = 5;
  public static final short SSTNTHRD = 128;
  public static final short LOGFILES_PER_INSTANCE = 2;

  private CommonAttributes m_commonAttrib;
  private StorageAttributes m_storageAttrib;

  /**
   * Starts as an empty attributes object, so getOriginal returns non-null unless setOriginal is
   * given null.
   */
  private VbogControlfileAttributes _original = new VbogControlfileAttributes();
    
  public void initAttributes(CommonAttributes commonAttrib,
                             StorageAttributes   storageAttrib)
  {
    m_commonAttrib = commonAttrib;
    m_storageAttrib = storageAttrib;
  }

  protected void initFromDataSource(int initFlags) throws VboInitFailureException
  {
    // Only records the flags; nothing is read here.
    setInit(initFlags);
  }

  /**
   * Validate the local attributes.
   */
  protected void validate() throws VboValidateException
  {
    super.validate();      
  }

  /**
   * Update the datasource when the object itself is updated.
   */
  public void updateDataSource(boolean reinit) throws VboValidateException,
                                                      VboDataSourceUpdateException,
                                                      VboInsufficientInitException
                    
  {
    /**
     * remove the old attributes from m_storageAttrib, if name changed
     */
    VbogControlfileAttributes  attr =
      (VbogControlfileAttributes)getCurrent();
    VbogControlfileAttributes originalAttr =
      (VbogControlfileAttributes)getOriginal();
    // Entries are keyed by this class-name string plus the object name. A rename, for example from
    // control01 to control02, first removes the entry under the old name so the store does not
    // hold both.
    if (originalAttr != null &&
        originalAttr.name != null &&
        !originalAttr.name.equals(attr.name))
      m_storageAttrib.removeAttribute(
        "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", originalAttr.name);


    /**
     * add the attributes to m_storageAttrib
     */
    m_storageAttrib.setAttribute(
      "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", attr.name, attr);

    /**
     * remove any control file images whose names haven't been completed
     */
    VbogControlfileImagesList list = attr.images;
    // Blank names are gathered first and removed in a second loop, because removing inside the
    // index loop would shift later images and skip one. For images named a, a blank and null, the
    // first loop collects the last two and only a remains.
    Vector toRemove = new Vector();
    for (int i = 0; i < list.size(); i++)
    {
      VbogControlfileImage img = 
      list.imageAtIndex(i);
      if (img.name == null || img.name.trim().equals(""))
      {
        toRemove.addElement(img);
      }
    }

    for (int i = 0; i < toRemove.size(); i++)
    {
      list.removeElement(toRemove.elementAt(i));
    }
  }

  public void addControlfileImage(
    VbogControlfileImage member)
    throws VboInsufficientInitException
  {
    // Adding calls checkInit(1) first; removeControlfileImage makes no such call before removing
    // by position.
    checkInit(1);
    VbogControlfileAttributes attr =
      (VbogControlfileAttributes)getCurrent();
    attr.images.addImage(member);
  }

  public void removeControlfileImage(short index) throws
    VboInsufficientInitException 
  {
    VbogControlfileAttributes current =
      (VbogControlfileAttributes)getCurrent();

    current.images.removeElementAt(index);

  }
  
  protected void setCurrent(VboAttributesObject obj)
  {
    // The cast means any object that is not a VbogControlfileAttributes throws ClassCastException;
    // setOriginal casts the same way.
    _current = (VbogControlfileAttributes)obj;
  }
    
  protected VboAttributesObject getOriginal()
  {
    return _original;
  }
    
  protected void setOriginal(VboAttributesObject obj)
  {
    _original = (VbogControlfileAttributes)obj;
  }

  public void saveState()
  {
    super.saveState();
  }

}
