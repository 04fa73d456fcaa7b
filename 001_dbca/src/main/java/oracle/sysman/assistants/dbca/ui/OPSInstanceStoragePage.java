package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

/**
 * Storage page of an instance addition on a cluster database: the storage tree holds the undo
 * tablespace and the redo log groups of the new instance (StoragePage builds its tree in that
 * form while mode 4096 is set), which the user can change before the instance is added.
 */
public class OPSInstanceStoragePage extends StoragePage
{
  public OPSInstanceStoragePage()
  {
    super();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("INSTANCE_STORAGE_PAGE_TITLE"));
  }

  protected void onCreatePage()
  {
    // The parent builds the tree. Setting the topic afterwards makes the instance storage topic
    // the one that is shown.
    super.onCreatePage();
    setHelpTopic(HelpID.INSTANCE_STORAGE_PAGE);
  }
}
