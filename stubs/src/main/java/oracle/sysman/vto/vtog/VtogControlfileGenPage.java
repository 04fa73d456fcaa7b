// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxChoiceInputHandler;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * General page of the control file: a table of its images (copies). Plain files are edited by
 * name and folder; images in ASM by disk group, template and alias; Oracle-managed ones are
 * only shown by name. _images holds the same image objects as the control file.
 */
public class VtogControlfileGenPage extends VtoDBPropertyPage
{
    protected static final MessageBundle m_msgBundle = VtogAttributes.MSG;

    protected VbogControlfile _obj;
    protected VbogControlfileImagesList _images;
    protected VtogControlfileGenDataSource _ds;
    protected LWLabel _controlfileImagesLabel;
    protected SpreadTable _imagesSpreadTable;

    public VtogControlfileGenPage(VbogControlfile obj)
    {
        super(VtogAttributes.msg("3103"));
        _obj = obj;
    }

    public void setObject(VboObject obj)
    {
        _obj = (VbogControlfile)obj;
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    private VbogControlfileAttributes attr()
    {
        return VtogAttributes.controlfile(_obj);
    }

    protected void onCreatePage()
    {
        _images = new VbogControlfileImagesList();
        try
        {
            for (VbogControlfileImage image : _obj.getControlfileImages())
                _images.addImage(image);
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("VtogControlfileGenPage: " + e.getMessage());
        }
        setLayout(new GridBagLayout());
        _controlfileImagesLabel = new LWLabel(m_msgBundle.getMessage("3088", false));
        _imagesSpreadTable = createTable();
        _controlfileImagesLabel.setLabelFor(_imagesSpreadTable.getGrid());
        add(_controlfileImagesLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        add(new TableScrollBox(_imagesSpreadTable, 0, 0),
            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                   new Insets(5, 5, 5, 5), 0, 15));
    }

    /** The data source of the images table. */
    protected VtogControlfileGenDataSource getDataSource()
    {
        return new VtogControlfileGenDataSource();
    }

    /** Makes the images table over a new data source (_ds), with the editors of the file mode. */
    protected SpreadTable createTable()
    {
        _ds = getDataSource();
        _ds.populate(_images);
        SpreadTable table = new SpreadTable(_ds, _ds, _ds.getRowDataSource());
        setGenericSpreadTableProperties(table);
        table.setColumnWidth(VtogControlfileGenDataSource.INDEX, 30);
        table.setColumnWidth(VtogControlfileGenDataSource.NAME, 120);
        table.setColumnWidth(VtogControlfileGenDataSource.FILEPATH, 220);
        Grid grid = table.getGrid();
        VbogControlfileAttributes a = attr();
        if (!a.OMFMode && !a.OSMMode)
        {
            grid.setColumnCellInputHandler(VtogControlfileGenDataSource.NAME, new VtxTextFieldInputHandler());
            grid.setColumnCellInputHandler(VtogControlfileGenDataSource.FILEPATH, new VtxTextFieldInputHandler());
        }
        else if (!a.OMFMode)
        {
            Set<String> groups = new LinkedHashSet<>();
            for (int i = 0; i < _images.size(); i++)
                if (!_images.imageAtIndex(i).diskgroup.isEmpty())
                    groups.add(_images.imageAtIndex(i).diskgroup);
            VtxChoiceInputHandler dg = new VtxChoiceInputHandler();
            dg.setItems(groups.toArray(new String[0]));
            grid.setColumnCellInputHandler(VtogControlfileGenDataSource.DISKGROUP, dg);
            VtxChoiceInputHandler template = new VtxChoiceInputHandler();
            template.setItems(new String[] {VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE});
            grid.setColumnCellInputHandler(VtogControlfileGenDataSource.TEMPLATE, template);
            grid.setColumnCellInputHandler(VtogControlfileGenDataSource.ALIAS, new VtxTextFieldInputHandler());
        }
        table.addEditListener(new TableEditListener()
        {
            public void cellEditing(TableEvent e)
            {
            }

            public void cellEdited(TableEvent e)
            {
                setModified(true, true);
            }
        });
        return table;
    }

    /** Shows the columns of the file mode: name and folder, disk group, template and alias, or name only. */
    protected void initializePage()
    {
        VbogControlfileAttributes a = attr();
        boolean osm = !a.OMFMode && a.OSMMode;
        _imagesSpreadTable.setColumnVisible(VtogControlfileGenDataSource.NAME, !osm);
        _imagesSpreadTable.setColumnVisible(VtogControlfileGenDataSource.FILEPATH, !a.OMFMode && !osm);
        _imagesSpreadTable.setColumnVisible(VtogControlfileGenDataSource.DISKGROUP, osm);
        _imagesSpreadTable.setColumnVisible(VtogControlfileGenDataSource.TEMPLATE, osm);
        _imagesSpreadTable.setColumnVisible(VtogControlfileGenDataSource.ALIAS, osm);
        if (osm)
            for (int i = 0; i < _images.size(); i++)
                if (_images.imageAtIndex(i).template == null || _images.imageAtIndex(i).template.trim().isEmpty())
                    _images.imageAtIndex(i).template = VbogControlfileAttributes.OSM_DEFAULT_TEMPLATE;
    }
}
