/*
 * Adapts the general datafile page from VtogDatafileGenPage to this assistant by supplying its
 * lists, default path and help. Tablespace names come from the host's storage attributes, disk
 * groups and templates come from the ASMUtils singleton, and the default datafile folder comes
 * from the common attributes. Disk groups are listed with a leading "+", which getTemplates strips
 * off again before looking up that group's templates. Each template list starts with an
 * "<ASM_DEFAULT>" entry.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vto.vtog.VtogDatafileGenPage;

/**
 * Dbca Vtog Datafile General Page
 */

public class DBCAVtogDatafileGenPage extends VtogDatafileGenPage
{
	public DBCAVtogDatafileGenPage(VbogDatafile vboObj)
	{
		super(vboObj);
	}

	@Override
	protected void onCreatePage()
	{
		super.onCreatePage();

		if (LAFUtils.isLookAndFeelEnabled())
		{
			LAFUtils.setComponentTreeColorScheme(this);

			// Recolours only LWChoice controls directly inside the third child, which is cast to
			// EwtContainer. A page with fewer than three children gets only the tree colour
			// scheme.
			if (this.getComponentCount() >= 3)
			{
				EwtContainer container = (EwtContainer) getComponent(2);
				Component[] cmpnts = container.getComponents();

				for (int i = 0; i < cmpnts.length; i++)
				{
					if (cmpnts[i] instanceof LWChoice)
					{
						LAFUtils.setBackground((LWComponent) cmpnts[i]);
					}
				}
			}
		}
	}

	protected void fillTablespaces()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		StorageAttributes storageAttrib = propSheet.getHost().getStorageAtributes();

		// Lists only the names stored under this class-name key. Items are appended without
		// clearing the choice first.
		String[] tablespaces = storageAttrib
				.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

		for (int i = 0; i < tablespaces.length; i++)
			_tablespaceChoice.addItem(tablespaces[i]);
	}

	protected void fillDiskgroups()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		ASMUtils utils = ASMUtils.getASMUtils();

		List diskgroups = utils.getDiskgroups();

		for (int i = 0; i < diskgroups.size(); i++)
		{
			DiskGroup dg = (DiskGroup) diskgroups.get(i);
			// For example, a group named DATA appears as "+DATA".
			_diskgroupChoice.addItem("+" + dg.getDiskGroupName());
		}
	}

	protected void fillTemplates()
	{
		// Empty the choice
		_templateChoice.removeAll();

		List templates = new ArrayList();
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		ASMUtils utils = ASMUtils.getASMUtils();
		// Replaces the freshly created list with the templates from ASMUtils, fetched without
		// naming a disk group.
		templates = utils.getTemplates();

		// Add the default
		_templateChoice.addItem("<ASM_DEFAULT>");

		// The loaded templates follow the default entry in list order.
		for (int i = 0; i < templates.size(); i++)
		{
			String template = "";
			template = (String) templates.get(i);
			_templateChoice.addItem(template);
		}
	}

	protected void getTemplates(String dg)
	{
		// Empty the choice
		_templateChoice.removeAll();

		List templates = new ArrayList();
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		ASMUtils utils = ASMUtils.getASMUtils();
		// Reloads disk groups before the lookup. dg must have at least one character, since
		// substring(1) drops the "+" that fillDiskgroups added, so "+DATA" is looked up as "DATA".
		utils.loadDiskGroups();
		templates = utils.getTemplates(dg.substring(1));

		// Add the default
		_templateChoice.addItem("<ASM_DEFAULT>");

		for (int i = 0; i < templates.size(); i++)
		{
			String template = "";
			template = (String) templates.get(i);
			_templateChoice.addItem(template);
		}
	}

	protected String getDefaultDatafilePath()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		CommonAttributes commonAttr = propSheet.getHost().getCommonAttributes();
		// The default path is the datafile folder held in the common attributes.
		return commonAttr.getDatafileFolder();
	}

	public void onSetActive()
	{
		super.onSetActive();

		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		getPS().setHelpBook(null);
		getPS().setHelpProvider(((UIHost) propSheet.getHost()).getHelpProvider());
		// Same help wiring as the storage page, but with the general-page topic.
		getPS().setHelpTopic("datafiles_general_page");
	}
}
