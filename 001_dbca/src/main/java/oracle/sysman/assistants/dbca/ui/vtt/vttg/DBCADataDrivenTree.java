package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.event.MouseEvent;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;

public class DBCADataDrivenTree extends DataDrivenTree
{
  protected void processMouseEvent(MouseEvent evt)
  {   
	// While the tree is disabled, every mouse event is dropped, clicks included.
	if(!isEnabled())
	{
	    return;          
	}
	
// Popup trigger events are consumed so that no popup menu is opened.
    if(evt.isPopupTrigger())
    {
       evt.consume();
    }
    else
    {
       super.processMouseEvent(evt);
    }
  }  
}
