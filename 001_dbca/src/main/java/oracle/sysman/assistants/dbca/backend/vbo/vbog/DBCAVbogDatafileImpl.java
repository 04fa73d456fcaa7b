/*
 * Keeps datafile attributes in a shared StorageAttributes object, which initAttributes must supply
 * before any update, removal or temporary check. updateDataSource rejects a blank name, passes
 * both the current and the original attributes to the store, then saves state.
 * removeFromDataSource drops the datafile from the store. _checkForTempFiles derives the
 * datafile's temporary flag from its tablespace's entry in that same store.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogDatafileImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;

public class DBCAVbogDatafileImpl extends VbogDatafileImpl
                                  implements DBCAVboStorageObject
{
  private CommonAttributes m_commonAttrib;
  private StorageAttributes m_storageAttrib;
    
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
                            VboDataSourceUpdateException, VboInsufficientInitException
  {
    /**
     * save a copy of local attributes in m_storageAttrib
     */
    VbogDatafileAttributes currattr =
      (VbogDatafileAttributes)getCurrent();
    VbogDatafileAttributes originalAttr =
      (VbogDatafileAttributes)getOriginal();
    // A name that is empty or only spaces, such as three blanks, fails here with a localized
    // message before the store is touched.
    if (currattr.name.trim().length() == 0)
    {
      throw new VboDataSourceUpdateException(0,
        BackendResource.getBackendResource()
                       .getMessageResource().getString("INVALID_DATAFILE_NAME"),
                       null);
    }

    m_storageAttrib.updateDatafileAttr(currattr, originalAttr);

    // Reached only after the store update succeeds, since the name check can throw first.
    saveState();
  }

  // Warning message naming the datafile about to be removed
  public String getRemoveWarning()
  {
    // Fills the first placeholder of the localized warning with this datafile's name.
    Object[] values = new String[1];
    values[0] = this.getName();
    ResourceBundle msgBundle = 
      BackendResource.getBackendResource().getMessageResource();
    return 
      MessageFormat.format
        (msgBundle.getString("REMOVE_DATAFILE_WARNING"), values);
  }

  // Removes this datafile from the storage attributes
  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    m_storageAttrib.removeDatafile((VbogDatafileAttributes)getCurrent());
  }

  protected void _checkForTempFiles()
  {
    // Clearing bTemp before the lookup means a value left from an earlier tablespace does not
    // carry over when the tablespace field changes.
    VbogDatafileAttributes current =
      (VbogDatafileAttributes)getCurrent();

    // not temporary unless its tablespace is
    current.bTemp = false;

    /*
     * look it up in the storage attributes
     */
    if (current.tablespace != null &&
        !current.tablespace.equals(""))
    {
      // The tablespace entry is looked up by name under the tablespace class-name key. If no entry
      // exists, the flag stays false, so a datafile naming an unknown tablespace is treated as not
      // temporary.
      VbogTablespaceAttributes tableAttr = (VbogTablespaceAttributes)
        m_storageAttrib.getAttribute(
          "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", current.tablespace);
      if (tableAttr != null)
      {
        current.bTemp = tableAttr.bTemp;
      }
    }
  }

  public void saveState()
  {
    // Delegates to the base class; updateDataSource calls it after a successful store update.
    super.saveState();
  }

}
