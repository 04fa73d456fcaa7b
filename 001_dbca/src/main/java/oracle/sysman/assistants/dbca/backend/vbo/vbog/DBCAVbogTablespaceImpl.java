/*
 * Keeps one tablespace definition in the shared storage attributes and enforces rules on renaming
 * and removal. updateDataSource rejects blank names and renames of SYSTEM or SYSAUX, hands old and
 * new attributes to the storage object, then saves state. removeFromDataSource refuses SYSTEM and
 * SYSAUX, tablespaces tied to a database option, and the default temporary tablespace when SYSTEM
 * is locally managed. Datafiles are created through the database server session, and saveState
 * turns off the default extent size for tablespaces that are not locally managed.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.text.MessageFormat;

import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

public class DBCAVbogTablespaceImpl extends VbogTablespaceImpl implements  DBCAVboStorageObject
{
	private CommonAttributes m_commonAttrib;
	private StorageAttributes m_storageAttrib;

	public DBCAVbogTablespaceImpl()
	{
	}

	public void initAttributes(CommonAttributes commonAttrib, StorageAttributes storageAttrib)
	{
		m_commonAttrib = commonAttrib;
		m_storageAttrib = storageAttrib;
	} 

	protected void initFromDataSource(int initFlags)  
		throws VboInitFailureException
	{
		setInit(initFlags);
	}
	
	protected void validate()
		throws VboValidateException
	{
		super.validate();
	}

	public void updateDataSource(boolean reinit)
		throws VboValidateException, VboDataSourceUpdateException,
				VboInsufficientInitException
  {
    VbogTablespaceAttributes attr =
      (VbogTablespaceAttributes)getCurrent();

	// The name is trimmed only for this check; the untrimmed value is what gets stored.
	if( (attr.name.trim().length()==0) )
		    throw new VboDataSourceUpdateException
			(0, 
				 BackendResource.getBackendResource().getMessageResource().getString("INVALID_TABLESPACE_NAME"),
			 null);

    VbogTablespaceAttributes originalAttr = 
			  (VbogTablespaceAttributes)getOriginal();


    //system/sysaux tablespaces cannot be renamed
    if ( (originalAttr.name.equalsIgnoreCase("SYSTEM") 
	  || originalAttr.name.equalsIgnoreCase("SYSAUX") ) 
		 && !originalAttr.name.equalsIgnoreCase(attr.name) 
		 )
			{
		Object[] values = new String[1]; 
		values[0] = originalAttr.name;
	throw new VboDataSourceUpdateException (0, MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("IMMUTABLE_TABLESPACE"), values), null);
			}

	    // The old attributes are passed as well, so the storage layer can match the entry under
	    // its previous name.
	    m_storageAttrib.updateTablespaceAttr(attr, originalAttr);
	    
	    // Saving after the write makes the current values the new original for the next rename
	    // check.
	    saveState();
		
  }

	public void removeFromDataSource()
		throws VboDataSourceUpdateException
	{
		VbogTablespaceAttributes attr = 
			(VbogTablespaceAttributes)getCurrent();

		// SYSTEM and SYSAUX can never be removed, whatever their settings.
		if (attr.name.equalsIgnoreCase("SYSTEM") || attr.name.equalsIgnoreCase("SYSAUX")) {
			Object[] values = new String[1]; 
			values[0] = attr.name;
			throw new VboDataSourceUpdateException (
					0, 
					MessageFormat.format(
							BackendResource.getBackendResource().getMessageResource().getString("MANDATORY_TABLESPACE"), 
							values), 
					null);
		}
		
		//a tablespace used by a database option cannot be removed
		StepID optionID = m_storageAttrib.getOption(attr.name);
		// A non-null StepID means a database option uses this tablespace; its display name goes
		// into the error message.
		if(optionID!=null)
		{
			DatabaseOption option = new StepManager(
					m_commonAttrib.getOracleHomeObject()
					).getOption(optionID);
			Object[] values = new String[2]; 
			values[0] = attr.name;
			values[1] = option.getName();
			throw new VboDataSourceUpdateException (
					0, 
					MessageFormat.format(
							BackendResource.getBackendResource().getMessageResource().getString("NO_OPTION_TABLESPACE_REMOVE"), 
							values), 
					null);
		}
		
		// Temp tablespace used by system tablespace
		// cannot be removed when system tablespace is locally managed.
		if(attr.bTemp 
				&& attr.bDefaultTemp 
				&& attr.name.equalsIgnoreCase(m_storageAttrib.getATempTablespace(true))) {
			VbogTablespaceAttributes sysAttr = 
				(VbogTablespaceAttributes)m_storageAttrib.getAttribute(
					"oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace","SYSTEM");
				
			if(sysAttr!=null && sysAttr.bLocal) {
				throw new VboDataSourceUpdateException
					(0, 
					 BackendResource.getBackendResource().getMessageResource().getString("NEED_TEMP_TABLESPACE"),						  
					 null);
			}
		}
		
		m_storageAttrib.removeTablespace(attr.name);
  }

  protected VbogDatafile createDatafile()
    throws VboInitFailureException
  {
     try
      {
	// Any of the three creation failures is reported as the same VboInitFailureException with
	// message 1508.
	return (VbogDatafile)getDBServer().getSessObjectForCreate("oracle.sysman.vbo.vbog.VbogDatafile",
											   null);
      }
      catch(VxxInstantiationException e)
      {
	throw new VboInitFailureException(0, 
					  vboMsgBundle.getMessage("1508", true), new String[0]);
      }
      catch(VxxIllegalAccessException e)
      {
	throw new VboInitFailureException(0, 
											  vboMsgBundle.getMessage("1508", true), new String[0]);
      }
      catch(VxxClassNotFoundException e)
      {
	throw new VboInitFailureException(0, 
											  vboMsgBundle.getMessage("1508", true), new String[0]);
      }
  }

  public void saveState()
  {
		super.saveState();
		try
		{
			// Dictionary-managed tablespaces give up the default extent size; if the local flag
			// has not been initialised, the exception is ignored and nothing changes.
			if(!isLocal())useDefaultExtentSize(false);
		}
		catch(VboInsufficientInitException vboInsuffExp)
		{//ignored
		}
	}

}
