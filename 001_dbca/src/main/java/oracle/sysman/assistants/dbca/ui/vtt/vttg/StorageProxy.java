/*
 * A browser proxy for the storage tree that passes the assistant's class name and the storage help
 * path pattern to VttBrowserProxy.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vtt.VttBrowserProxy;

public class StorageProxy extends VttBrowserProxy
{ 
  public StorageProxy(DataDrivenTree tree)
  {
    super(tree, "oracle.sysman.assistants.dbca.Dbca", "/help{0}/storage.htm");
  }
}
