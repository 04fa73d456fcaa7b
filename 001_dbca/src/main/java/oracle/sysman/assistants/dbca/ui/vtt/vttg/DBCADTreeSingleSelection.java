package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSingleSelection;

/* If the tree has no focus, the selection is deferred
   until the tree gains focus */
  
public class DBCADTreeSingleSelection extends DTreeSingleSelection
{
  public boolean selectItem(final DTreeItem item)
  {
    if(getTree().hasFocus())
    {
      return super.selectItem(item);
    }
      
    // The listener removes itself on the first focus gain, so the deferred selection happens only
    // once.
    getTree().addFocusListener(new FocusAdapter(){
      public void focusGained(FocusEvent e)
      {        
        __callSuperSelectItem(item);
        getTree().removeFocusListener(this);
      }
    });

    // This returns true even though the selection has not happened yet.
    return true;
      
  }

  /**
   * The anonymous listener cannot call super.selectItem directly, so it goes through this method.
   */
  void __callSuperSelectItem(DTreeItem item)
  {
    super.selectItem(item);
  }
}
