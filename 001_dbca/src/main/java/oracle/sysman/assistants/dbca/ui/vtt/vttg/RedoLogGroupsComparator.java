/*
 * Orders redo log group tree items by the numeric value of their labels rather than by their text.
 * This way a label such as "10" sorts after "9". Labels must parse as integers, and when either
 * item is null the superclass comparison decides.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemComparator;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;

/**
  * Compares two RedoLogGroups
  */
public class RedoLogGroupsComparator  extends TreeItemComparator
{
  public int compare(TreeItemData data1, TreeItemData data2)
  {
    int result;

    if (data1 != null && data2 != null)
    {
      // compare individual numbers
      int val1;
      int val2;

      // Upper-casing does not change how digits parse, so both branches give the same numbers; a
      // label that is not numeric throws NumberFormatException.
      if (getIgnoreCase())
      {
        val1 = Integer.parseInt(data1.label.toUpperCase());
        val2 = Integer.parseInt(data2.label.toUpperCase());
      }
      else
      {
        val1 = Integer.parseInt(data1.label);
        val2 = Integer.parseInt(data2.label);
      }

      Trace.out("val1="+val1+" val2="+val2);

      // For example, labels "2" and "10" give -1 here, while text order would put "10" first.
      if (val1 < val2)
      {
        result = -1;
      }
      else if (val1 == val2)
      {
        result = 0;
      }
      else
      {
        result = 1;
      }
    }
    else
    {
      // if any of the values is null we compare it
      // using super
      result = super.compare(data1, data2);
    }

    Trace.out("result="+result);
    return(result);
  }
}
