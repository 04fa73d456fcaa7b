/*
 * Keeps one redo log group definition in the shared storage attributes, keyed under the
 * DBCAVbogRedoLogGroup class name by its numeric group name, and derives default member names and
 * paths for it. initAttributes must run first because every other method reads the two stored
 * attribute objects. A static NAME counter is shared by every instance: it is seeded from the
 * stored group names (or, in cluster mode, from the existing and current redo logs) and handed out
 * by initNameFromDB. getDefaultLogfileName builds a cluster member name from the first member of
 * the last stored group, and falls back to a constructed name when that result is not a raw device
 * path.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;

public class DBCAVbogRedoLogGroupImpl extends VbogRedoLogGroupImpl implements DBCAVboStorageObject
{
    /**
     * Set by initAttributes; most methods dereference it without a null check, so they need that
     * call first.
     */
    private CommonAttributes m_commonAttrib;
    private StorageAttributes m_storageAttrib;
    //counter used to name the next log group
    private static int NAME = 1;


    public DBCAVbogRedoLogGroupImpl()
    {
    }


    public void initAttributes(CommonAttributes commonAttrib,
			       StorageAttributes storageAttrib)
    {
	m_commonAttrib = commonAttrib;
	m_storageAttrib = storageAttrib;

	// In cluster mode the counter is seeded by initForRAC instead of from the stored names.
	if(m_commonAttrib !=null && m_commonAttrib.isOPS() )
	{
	    initForRAC(commonAttrib, storageAttrib);
	    return;
	}//if

	//default name 
	String[] names = m_storageAttrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
	// Starts at count+1, then rises to one past the highest stored number; e.g. names "1","2","5"
	// give 4, then max(4,6) = 6. Every stored name must parse as an integer, or parseInt throws
	// NumberFormatException.
	NAME = names.length + 1;
	for(int i = 0; i < names.length; i++)
	    NAME = Math.max(NAME, Integer.parseInt(names[i].trim()) + 1);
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
	throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
		VbogRedoLogGroupAttributes attr = 
		    (VbogRedoLogGroupAttributes)getCurrent();


		VbogRedoLogGroupAttributes originalAttr = 
		    (VbogRedoLogGroupAttributes)getOriginal();


		// A null or blank name is rejected before anything in storage is touched.
		if( (attr.name == null) || (attr.name.trim().length()==0) )
		    throw new VboDataSourceUpdateException
			(0,
			 BackendResource.getBackendResource().getMessageResource().getString("INVALID_REDO_NAME"),
			 null);

		//redo log group number should only be numbers!
		char[] chars = attr.name.trim().toCharArray();
		// Checks the trimmed name character by character; e.g. "12" passes, while "1a" or "-1"
		// throws.
		for( int i=0; i<chars.length; i++)
		{
			//not a number!
			if(!Character.isDigit(chars[i]) )
			{
				throw new VboDataSourceUpdateException
				(0,
				 BackendResource.getBackendResource().getMessageResource().getString("INVALID_REDO_NAME"),
				 null);

			}
		}//for...
  

		//remove old attr
		if( (originalAttr != null) && (originalAttr.name!=null) && !originalAttr.name.equals(attr.name)  )
		{
				// On a rename, the entry under the old key is dropped so the group is not stored
				// twice.
				m_storageAttrib.removeAttribute
					("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", originalAttr.name);
		}

		//update attr
		m_storageAttrib.setAttribute
				("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
				 attr.name,
				 attr);
    }

    public void removeFromDataSource()
	throws VboDataSourceUpdateException
    {
	 m_storageAttrib.removeAttribute
		("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
		 getCurrent().name);
    }

	/**
	 * Sets the name from the counter and increases the counter.
	 */
	public void initNameFromDB()
		 throws  VboInitFailureException
	 {
		// Hands out the current counter as this group's name and advances it; e.g. NAME 6 names
		// the group "6" and leaves 7 for the next group.
		setName( String.valueOf(NAME) );
		NAME++; 
	 }

	 /**
	  * Resets the counter to the given number and uses it as the name.
	  */
	public void updateName(String num)
	{
	    // num must be an integer string, or parseInt throws NumberFormatException; the counter is
	    // set to that value and the value becomes the name.
	    NAME = Integer.parseInt(num); 
	    setName( String.valueOf(NAME) );
	}


	public String getDefaultLogfilePath()
		throws VboInitFailureException 
	{
		// The datafile folder is the result unless cluster mode finds a directory among the stored
		// redo members.
		String defaultPath = m_commonAttrib.getDatafileFolder(); 

		if(m_commonAttrib.isOPS())
			{
				//take the path from the first stored redo log group
				String [] redoLogGrNames = m_storageAttrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

				Trace.out("redoLogs="+redoLogGrNames.length); 

				if(redoLogGrNames.length > 0)
				{
					VbogRedoLogGroupAttributes redoAttr = 
					    (VbogRedoLogGroupAttributes) m_storageAttrib.getAttribute
					    ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[0]);

					//find first member in the list
					VbogRedoLogMemberList members = redoAttr.members;

					// Takes the first member that has a non-blank filepath; otherwise uses a
					// memberName that contains a separator, cut to its directory with the trailing
					// separator kept. Members matching neither rule are skipped.
					for(int m = 0 ; m < members.size(); m++)
					{
					VbogRedoLogMember member = 
					    members.memberAtIndex(m);

							Trace.out("m="+m+" path="+member.filepath+" name="+member.memberName);

							if( ( member.filepath != null)  && (member.filepath.trim().length()> 0) )
							{
									defaultPath = member.filepath; 
									break;
							}
							else//fully qualified path
							{
								int pathIdx =    
								    member.memberName.lastIndexOf(CommonAttributes.FILE_SEPARATOR);

								if(pathIdx >= 0)
									{
										defaultPath = member.memberName.substring(0, pathIdx + 1);
										break;
									}
							}
					}//find first member...
				}//if(redoLogGrNames.length > 0)
			}//isOPS							
		Trace.out("defaultPath="+defaultPath); 
	 return defaultPath; 
	}


public String getDefaultLogfileName() throws VboInitFailureException 
{
    String defaultName = null;
    // Single-instance names depend only on the group name; e.g. group "3" gives "redo03.log", "12"
    // gives "redo12.log", and OMF mode gives "OMF_03_REDOLOG_MEMBER_0".
    if(!m_commonAttrib.isOPS())
    {
	if(isOMFMode())
	    defaultName = "OMF_"+String.valueOf(0) + getName()+"_REDOLOG_MEMBER_0";
	else
	{
	    if(Integer.parseInt(getName()) <=9)
		defaultName=  "redo0" +getName()+".log";
	    else
		defaultName = "redo"+getName()+".log"; 
	}
	return defaultName;  
    }//if(!...)


    // Cluster naming embeds the thread number; thread 1 is used when it has not been initialised.
    int thread=-1;

    try
	{
	    thread = getThreadNum(); 
		} catch(VboInsufficientInitException ex)
		{
			thread =1;
			}

	   
		// The template member name comes from the last stored group, which carries the most recent
		// naming pattern.
		String[] redoLogGrNames = m_storageAttrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

		Trace.out("redoLogGrNames.length="+redoLogGrNames.length); 

		if(redoLogGrNames.length > 0)
	    {
		VbogRedoLogGroupAttributes redoAttr = 
		    (VbogRedoLogGroupAttributes) m_storageAttrib.getAttribute
		    ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[redoLogGrNames.length -1 ]);

		//use a member of the last group as the example
		VbogRedoLogMemberList members = redoAttr.members;

		// The loop runs at most once, so only the first member is used; its directory is stripped.
		for( int m = 0; m < 1 && m < members.size(); m++)
		    {
			//just take the first
			VbogRedoLogMember member = members.memberAtIndex(m);

			//get just the filename from the path
			int index = member.memberName.lastIndexOf(CommonAttributes.FILE_SEPARATOR);

			if(index >= 0)
			    defaultName =member.memberName.substring( index+1 );
			else
			    defaultName =  member.memberName;
		    }//for... 


		Trace.out("thread="+thread+" defaultName="+defaultName);  

		//convert the thread# to string
		String threadStr = String.valueOf(thread);
		Trace.out("threadStr="+threadStr);  
		// indexOf finds the first occurrence of the thread digits, which is assumed to come just
		// before the group number.
		int index = (defaultName != null) ? defaultName.indexOf(threadStr) : -1;
		Trace.out("index="+index); 

		//double check that the number in the name is really group#

		if( (index >= 0) && ( defaultName.length() > (index+1)) )
		    {
			//substitute the last group# with the new one
			int groupIdx = index + String.valueOf(threadStr).length(); 
			char oldGroup;
			Trace.out("groupIdx="+groupIdx);
			oldGroup = defaultName.charAt(groupIdx); 
			
			// Skips a '_' between the thread and the group number, as in 2_4.log.
			if(oldGroup == '_')
			 {
			     //the thread# may be followed by a '_', like 10_12.log
			     groupIdx++; 
			     oldGroup = defaultName.charAt(groupIdx);
				 
			 }
			
			//get the group name
			String newGroup = getName();

			Trace.out("Old group# = "+oldGroup+" New group#="+newGroup); 

			int groupLen = String.valueOf(oldGroup).length();
			Trace.out("groupLen = "+groupLen); 
			//check in case the default name is 1_110.log, or 1_01.log
			while( defaultName.length() > groupIdx + groupLen)
			{   
			    oldGroup = defaultName.charAt(groupIdx+groupLen);
			    Trace.out("oldGroup = "+oldGroup);
			    if( (oldGroup != '_') && Character.isDigit(oldGroup) )
			    {
				groupLen += String.valueOf(oldGroup).length();
				Trace.out("groupLen = "+groupLen); 
			    }
			    
			    else
			    {
				break;
			    }
			}//while...
			
			{

			    // Keeps everything before the old group, then the new group, then the rest after
			    // the old group.
			    StringBuffer sb = new StringBuffer( defaultName.substring(0, groupIdx )); 
			    // Trace for thread 2, template "redo2_4.log", group 7: index 4, groupIdx 5 is '_',
			    // so groupIdx 6; groupLen stops at 1 before '.', giving "redo2_7.log".
			    sb.append( newGroup );
					sb.append( defaultName.substring( groupIdx+groupLen ) );
					
					defaultName = sb.toString();
					Trace.out("defaultName = "+defaultName);  
					
					// Variables in the full path are expanded before the raw device test; a
					// missing or malformed variable is only traced and the path is tested
					// unexpanded.
					String pathName = getDefaultLogfilePath()+defaultName; 

					try
					{
								pathName = m_commonAttrib.replaceVariables(pathName);	
					}
				catch(VariableNotFoundException notFoundEx)
					{
						Trace.out(notFoundEx);
						}
				catch(VariableFormatException formatExp)
					{
						Trace.out(formatExp);
						}
					
					// Only a name whose full path is a raw device is returned here; all other
					// cases fall through to the constructed name.
					if( ClusterUtils.getInstance().isRaw(pathName) )
					{
			    //ensure that the name is still good for rawdevice!
									return defaultName; 
					}
			}//name...
						
		}//if it's index...
		
	    }//if(redoLogGrNames.length > 0)
	//need to construct a name, if the name fails the rawdevice test

	int index = (defaultName != null) ? defaultName.lastIndexOf(".") : -1;

	String endPart = null; 
	// Keeps the template's extension only when the dot is not at position 0.
	if(index > 0) 
		endPart = defaultName.substring(index);

	// E.g. database "orcl", thread 2, group 7 and template "redo2_4.log" give "orcl_redo2_7.log";
	// with no stored groups there is no extension, so the result is "orcl_redo2_7".
	defaultName = m_commonAttrib.getDBName()+"_"+"redo"+String.valueOf(thread) + "_" +getName();

	if(endPart != null)
		defaultName += endPart;
		
	return defaultName;  
}//getDefaultLogfileName()

	 public boolean isParallelSvrSupported()
		 {
			 	 // Reports parallel server support only in cluster mode.
			 	 if(m_commonAttrib.isOPS())
					{
						return true; 
					}
		 	return false;  
				 
		 } 

   public void saveState()
   {
       super.saveState();
   }

	 
    /**
     * Sets this group's thread from the modified instance number, when one is present, and seeds
     * the counter from the redo logs of the whole database and of this configuration.
     */
    private void initForRAC(CommonAttributes commonAttrib,    StorageAttributes storageAttrib)
    {
	String[] currentRedoLogs = null;
	String[] allExistingRedoLogs = null;

		   
	if(commonAttrib != null &&
	    commonAttrib.getOPSAttributes() != null && 
	   commonAttrib.getOPSAttributes().getModifiedInstanceNumber() != null
	   )
	    {
		try
		{
		    // The instance number must be an integer string; only VboInsufficientInitException is
		    // caught and traced.
		    this.setThreadNum( Integer.parseInt(commonAttrib.getOPSAttributes().getModifiedInstanceNumber() ));			    
		}
		catch(VboInsufficientInitException initEx)
		{
		    Trace.out("Not able to set thread number");
		}

	    }	    	


	if(storageAttrib != null)
						 {
			     currentRedoLogs = storageAttrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

			     allExistingRedoLogs  =  storageAttrib.getAllExistingRedoLogs();
						 }
						   
	if( (allExistingRedoLogs != null) && (allExistingRedoLogs.length > 0) &&
	    ( currentRedoLogs != null)&& (currentRedoLogs.length > 0 ) ) 
	    {
		// Compares only the last entry of each array, not their maxima; e.g. existing ending "4"
		// and current ending "6" give 7.
		NAME =   ( Integer.parseInt( allExistingRedoLogs[ allExistingRedoLogs.length -1] ) >=
			   Integer.parseInt( currentRedoLogs[ currentRedoLogs.length -1] ) )?
		    Integer.parseInt( allExistingRedoLogs[ allExistingRedoLogs.length - 1] ) + 1 :
		    Integer.parseInt( currentRedoLogs[ currentRedoLogs.length -1] ) + 1;
	    }
						   
	else if( (allExistingRedoLogs == null || allExistingRedoLogs.length == 0 ) && 
		 ( currentRedoLogs != null) && (currentRedoLogs.length > 0 ) ) 
	    {
		  //redo_log_groups =4, new added name should starts from 5, instead of 1!!
		    NAME = Integer.parseInt( currentRedoLogs[ currentRedoLogs.length -1] ) + 1;
	    }
	else if( (allExistingRedoLogs != null) && (allExistingRedoLogs.length > 0) && 
		 (currentRedoLogs == null || currentRedoLogs.length == 0) )
	    {
		// When neither array has entries, NAME keeps its previous value.
		NAME = Integer.parseInt( allExistingRedoLogs[ allExistingRedoLogs.length -1] )   + 1;
			    
	    }
    }

}
