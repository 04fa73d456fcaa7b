/*
 * Keeps one rollback segment definition in the shared storage attributes, keyed under the
 * DBCAVbogRollbackSegment class name by the segment's name. initAttributes must supply the storage
 * object before updateDataSource or removeFromDataSource runs, since both write through it. An
 * update that changes the name drops the entry under the old key and then stores the current
 * attributes under the new one.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;

public class DBCAVbogRollbackSegmentImpl extends VbogRollbackSegmentImpl implements DBCAVboStorageObject
{
   private CommonAttributes m_commonAttrib;
   /**
    * Target of every store and remove; it is null until initAttributes runs.
    */
   private StorageAttributes m_storageAttrib;

   public DBCAVbogRollbackSegmentImpl()
   {
   }
   
   public void initAttributes(CommonAttributes commonAttrib,
			      StorageAttributes storageAttrib)
   {
      m_commonAttrib = commonAttrib;
      m_storageAttrib = storageAttrib;
   }

   protected void initFromDataSource(int initFlags)  
      throws VboInitFailureException
   {
      // Only records the init flags; nothing is read from a database.
      setInit(initFlags);
   }


   protected void validate()
      throws VboValidateException
   {
      super.validate();
   }

   
   public void updateDataSource(boolean reinit)
      throws VboValidateException, 
             VboDataSourceUpdateException,
             VboInsufficientInitException
   {
      VbogRollbackSegmentAttributes attr = 
	 (VbogRollbackSegmentAttributes)getCurrent(); 

      VbogRollbackSegmentAttributes originalAttr = 
	 (VbogRollbackSegmentAttributes)getOriginal(); 

      // Unlike redo log groups, names are not checked here, so a blank or non-numeric name is
      // stored as given.
      if( (originalAttr != null) && (originalAttr.name!=null) && !originalAttr.name.equals(attr.name)  )
		    {
				    m_storageAttrib.removeAttribute
					       ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", originalAttr.name);
				    }
	  
		  //update attr
		  m_storageAttrib.setAttribute
				       ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",
					attr.name,
					attr);
   }

   public void removeFromDataSource()
      throws VboDataSourceUpdateException
   {
      // Removes by the current name, so an unsaved rename would target the new key.
      m_storageAttrib.removeAttribute
		     ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",
		      getCurrent().name);
   }

	public void saveState()
    {
		super.saveState();
	}

}
