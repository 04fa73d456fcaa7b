/*
 * Adapts the datafile storage page from VtogDatafileExtentPage to this assistant. On activation it
 * points the property sheet's help at the host's help provider and the storage-page topic. After
 * the base page builds its controls, it applies the look-and-feel colours when they are enabled.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.Component;
import java.awt.Container;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vto.vtog.VtogDatafileExtentPage;

public class DBCAVtogDatafileExtentPage extends VtogDatafileExtentPage
{

	public DBCAVtogDatafileExtentPage(VbogDatafile vboObj)
	{
		super(vboObj);
	}

	public void onSetActive()
	{
		super.onSetActive();

		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		getPS().setHelpBook(null);
		// The help provider comes from the host, which is cast to UIHost.
		getPS().setHelpProvider(((UIHost) propSheet.getHost()).getHelpProvider());
		getPS().setHelpTopic("datafiles_storage_page");
	}

	@Override
	protected void onCreatePage()
	{
		super.onCreatePage();

		if (LAFUtils.isLookAndFeelEnabled())
		{
			LAFUtils.setComponentTreeColorScheme(this);

			// Expects the base page's first child to be a Container. The scan goes two levels
			// down, into each EwtContainer child, and recolours only the LWChoice controls found
			// there.
			Container container = (Container) getComponent(0);

			Component[] cmpnts = container.getComponents();

			for (int i = 0; i < cmpnts.length; i++)
			{
				if (cmpnts[i] instanceof EwtContainer)
				{
					Component[] boxCmpnts = ((EwtContainer) cmpnts[i]).getComponents();

					for (int j = 0; j < boxCmpnts.length; j++)
					{
						if (boxCmpnts[j] instanceof LWChoice)
						{
							LAFUtils.setBackground((LWComponent) boxCmpnts[j]);
						}
					}
				}
			}
		}
	}
}
