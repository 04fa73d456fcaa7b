/*
 * Presents the disk groups held by an ASMUtils instance as a six-column table, reading each row
 * live from that instance's shared list rather than from a copy. loadData refreshes the list, and
 * getData maps a row and column index to a value, replacing redundancy and state codes with
 * localized labels. setData lets only the selection column change. sort reorders the shared list
 * in place and records the column and direction that compare reads. createHeaderArray must run
 * before getColumnCount, getItemCount or getData(int) are used.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;

/**
 * 
 * <p>
 * <b>Title: </b> 
DataSource for DisKGroupsTable
 * </p>
 * 
 * <p>
 * <b>Description: </b> 
This class represents a list of disk groups in a table
 * </p>
 * 
 */
public class DiskGroupDataSource extends SpreadTableDataSource implements Comparator
{
  /**
   * Localized header texts in column order; null until createHeaderArray runs.
   */
  private String[] m_colHeaders;
  /**
   * Column indexes, matching the header order built in createHeaderArray.
   */
  public static final int DG_SELECTION = 0;public static final int DG_NAME = 1;public static final int DG_SIZE = 2;public static final int DG_FREE = 3;
  public static final int DG_REDUNDANCY = 4;public static final int DG_STATE = 5;private boolean m_bAscending = true;private int m_sortedIndex;
  /**
   * One sort status per column, so its length must match the six column indexes.
   */
  private int[] m_sortingStatus = new int[6];private static final int NOT_SORTED = 0;private static final int SORTED_ASCENDING = 1;private static final int SORTED_DESCENDING = 2;
  protected ASMUtils m_osmInstance;
  
  
    public DiskGroupDataSource(ASMUtils osmInstance, NullOneDDataSource rowDataSource)
    {
    	super(rowDataSource);
    	m_osmInstance = osmInstance;
    	for (int i=0;i<m_sortingStatus.length;i++)
    	{
    		m_sortingStatus[i] = NOT_SORTED;
    	}
    }
    
    protected void createHeaderArray()
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      m_colHeaders = new String[6] ;
      m_colHeaders[0] = rbundle.getString("DATABASE_SELECTION");
      m_colHeaders[1] = rbundle.getString("DG_NAME");
      m_colHeaders[2] = rbundle.getString("DG_SIZE");
      m_colHeaders[3] = rbundle.getString("DG_FREE");
      m_colHeaders[4] = rbundle.getString("DG_REDUNDANCY");
      m_colHeaders[5] = rbundle.getString("DG_STATE");
    }
     
    public int getColumnCount()
    {	
     return m_colHeaders.length;
    }

    @Override
    public int getRowCount()
    {	
       return m_osmInstance.getNumberOfDiskGroups();
  }

	/* 
	 * returns the value for the corresponding col and row
	 */
	@Override
	public Object getData(int columnIndex, int rowIndex) 
	{
		Object data = null;
		// Rows are fetched by index from the live list, so an index past its end throws; a null
		// entry makes every column return null.
		DiskGroup diskGroup  = (DiskGroup) m_osmInstance.getDiskgroups().get(rowIndex);
		if (diskGroup == null)
    {
      Trace.out("Empty table, return immediately.....");
      return data;
    }
		switch(columnIndex)
		{
		case DG_SELECTION:
			data = new Boolean(diskGroup.isSelected());
			break;
		case DG_NAME:
				data = diskGroup.getDiskGroupName();
				break;
		case DG_SIZE:
				data = diskGroup.getDiskSize();
				break;
		case DG_FREE:
				data = diskGroup.getFreeSize();
				break;
		case DG_REDUNDANCY:
				data = diskGroup.getRedundancy();
		        data = getTranslatedRedundancy((String)data);
				break;
		case DG_STATE:
				data = diskGroup.getStateString();
		        data = getTranslatedState((String)data);
				break;
		}	
		return data;
	}

	private String getTranslatedRedundancy(String data)
	{
	  ResourceBundle rbundle = UIResource.getUIResource().getResource();
	  // Codes other than NORMAL, EXTERN and HIGH pass through unchanged; a null code throws
	  // NullPointerException.
	  if(data.equals("NORMAL"))
	  {
	    data =  rbundle.getString("DG_NORMAL_STRING");
	  }
	  else if(data.equals("EXTERN"))
	  {
	    data =  rbundle.getString("DG_EXTERNAL_STRING");   
	  }
	  else if(data.equals("HIGH"))
	  {
	    data =  rbundle.getString("DG_HIGH_STRING");   
	  }
	  return data;
	}
	private String getTranslatedState(String data)
	{
	  ResourceBundle rbundle = UIResource.getUIResource().getResource();
	  // Same pattern as redundancy: the five known state codes map to localized labels, and
	  // anything else is returned as given.
	  if(data.equals("CONNECTED"))
	  {
	    data =  rbundle.getString("DG_STATE_CONNECTED");
	  }
	  else if(data.equals("BROKEN"))
	  {
	    data =  rbundle.getString("DG_STATE_BROKEN");   
	  }
	  else if(data.equals("DISMOUNTED"))
	  {
	    data =  rbundle.getString("DG_STATE_DISMOUNTED");   
	  }
	  else if(data.equals("MOUNTED"))
	  {
	    data =  rbundle.getString("DG_STATE_MOUNTED");   
	  }
	  else if(data.equals("UNKNOWN"))
	  {
	    data =  rbundle.getString("DG_STATE_UNKNOWN");   
	  }
	  return data;
  }
  
  public void setData(int columnIndex, Object data)
	{
		
	}

	public void setData(int columnIndex, int rowIndex, Object data)
	{
		//The first column (checkbox) is the only settable column
    if(getRowCount() == 0)
    {
      Trace.out("Returning as zero rows");
      return;
    }
		
		switch(columnIndex)
		{
		  case DG_SELECTION:
		  {
		    // Only a Boolean written to the selection column changes state; other columns and
		    // value types are ignored.
		    if ( data instanceof Boolean )
		    {
		      DiskGroup diskGroup = (DiskGroup) m_osmInstance.getDiskgroups().get(rowIndex);
		      diskGroup.setSelected ( ((Boolean) data).booleanValue() );		 
		    }
		    break;
		  }
		}			
	}
	
	public int getItemCount()
	{
		// The one-dimensional view is the header row, so its item count is the column count used
		// by getData(int).
		return getColumnCount();
	}

  /* 
   * returns the column header for the given index
   */
  public Object getData(int index)
  {
    Object data;
    try       
    {
      // An index outside 0 to 5 gives an empty string instead of an exception.
      data = m_colHeaders[index]; 
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      data = new String("");
    }
    
    return data;
  }

  public void loadData()
  {
    Trace.out("Load the data from the datasource");
    m_osmInstance.loadDiskGroups();
  }
  
  public String[] getSelectedDGs()
  {
    String[] dgs = null;
    Vector selectedDGs = new Vector(5);
    for(int i=0; i< getRowCount(); i++)
    {
      // Names come out in the list's current order, so an earlier sort changes the order of the
      // result; no selection gives an empty array, not null.
      DiskGroup diskGroup = (DiskGroup) m_osmInstance.getDiskgroups().get(i);
      if(diskGroup.isSelected())
      {
        selectedDGs.addElement(diskGroup.getDiskGroupName());
      }
    }
    dgs = new String[selectedDGs.size()];
    selectedDGs.copyInto(dgs);
    return dgs;
  }
  
  public int setDiskGroupSelected(String dgName)
	{		
   	for(int i=0; i<getRowCount(); i++)
    {
      // Column 1 is the raw disk group name; the first case-insensitive match is checked and its
      // row returned, and other selections are left as they are.
      String currDG = (String) getData(1, i);
      if(currDG.equalsIgnoreCase(dgName))
      {
        setData(0, i, new Boolean(true));
        return i;
      }
    }
    // A missing name also returns 0, the same as a match in the first row.
    return 0;
  }
	public int getSortIndex()
  {
    return m_sortedIndex;
  }
  
  public boolean sort(int index)
	{
	// Sorting the ascending column again flips it to descending, and anything else sorts
	// ascending; sort(1) three times gives ascending, descending, then ascending.
	if((index == m_sortedIndex) && (m_sortingStatus[index] == SORTED_ASCENDING))
	{
		m_bAscending = false;
	} 
	else 
	{
		m_bAscending = true;
    }
    m_sortedIndex = index;

    //convert list to array
    DiskGroup[] dgs = new DiskGroup[m_osmInstance.getDiskgroups().size()];
    // The list must really be an ArrayList, or this cast throws ClassCastException.
    List dgList =(ArrayList) m_osmInstance.getDiskgroups();
    for(int i=0; i<dgList.size(); i++)
    {
      dgs[i] = (DiskGroup) dgList.get(i);
    }
    //sort
    Sort.qSort(dgs, dgs.length, this);

    //store the array back in the list
    m_osmInstance.getDiskgroups().clear();
    for(int i=0; i<dgs.length; i++)
    {
    
      m_osmInstance.getDiskgroups().add(dgs[i]);
    }

    //update sort status
    for(int i=0;i<m_sortingStatus.length;i++)
    {
      // Only the column just sorted keeps a status, so switching to another column always starts
      // at ascending.
      m_sortingStatus[i] = NOT_SORTED;
    }
    m_sortingStatus[index] = (m_bAscending? SORTED_ASCENDING: SORTED_DESCENDING);

    return true;
  }//end of sort
  
    public int compare(Object obj1, Object obj2)
    {
    DiskGroup dg1 = null;
    DiskGroup dg2 = null;
    // Descending order comes from swapping the operands rather than negating the result.
    if(m_bAscending)
    {
      dg1 = (DiskGroup) obj1;
      dg2 = (DiskGroup) obj2;
    }
    else
    {
      dg1 = (DiskGroup) obj2;
      dg2 = (DiskGroup) obj1;
    }
    if(m_sortedIndex == DG_SELECTION)
    {
      // Selection compares the strings false and true, so unselected groups come first when
      // ascending.
      return ((String.valueOf(dg1.isSelected())).compareTo(String.valueOf(dg2.isSelected())));
    }
    else if(m_sortedIndex == DG_NAME)
    {
      return (dg1.getDiskGroupName()).compareTo(dg2.getDiskGroupName());
    }
    else if(m_sortedIndex == DG_SIZE)
    {
      return (dg1.getDiskSize()).compareTo(dg2.getDiskSize());
    }
    else if(m_sortedIndex == DG_FREE)
    {
      return (dg1.getFreeSize()).compareTo(dg2.getFreeSize());
    }
    else if(m_sortedIndex == DG_REDUNDANCY)
    {
      String redundancy = dg1.getRedundancy();
      String redundancySort = dg2.getRedundancy();
      // Redundancy and state compare their translated labels, so order follows the text displayed
      // in the current locale.
      redundancy = getTranslatedRedundancy(redundancy);
      redundancySort = getTranslatedRedundancy(redundancySort);
      return (redundancy).compareTo(redundancySort);
    }
    else if(m_sortedIndex == DG_STATE)
    {
      String state = dg1.getState();
      String stateSort = dg2.getState();
      state = getTranslatedState(state);
      stateSort = getTranslatedState(stateSort);
      return (state).compareTo(stateSort);
    }
    // An unknown column index falls back to ordering by name.
    return (dg1.getDiskGroupName()).compareTo(dg2.getDiskGroupName());
    }
    
}
