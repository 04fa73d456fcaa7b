/*
 * Adapts the tablespace extent page for the assistant. It applies the look-and-feel colors after
 * the page is created and sets the host's help provider and storage topic when the page is
 * activated.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vto.vtog.VtogTablespaceExtentPage;

public class DBCAVtogTablespaceExtentPage extends VtogTablespaceExtentPage
{
  public DBCAVtogTablespaceExtentPage(VbogTablespace vboObj, boolean createlike)
  {
    super(vboObj, createlike);
  }
  
  protected void onCreatePage()
  {
   super.onCreatePage();
   // This runs without checking LAFUtils.isLookAndFeelEnabled, so the color scheme is applied
   // every time the page is created.
   LAFUtils.setComponentTreeColorScheme(this);
  }

  public void onSetActive()
  {
    super.onSetActive();
    DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
    getPS().setHelpBook(null);

    getPS().setHelpProvider(((UIHost)propSheet.getHost()).getHelpProvider());
    getPS().setHelpTopic("tablespaces_storage_page.html");  
  }
}
