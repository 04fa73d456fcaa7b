// Helper of the replacement storage pages in this package; not itself a library class.
package oracle.sysman.vto.vtog;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog._tie_VbogControlfile;
import oracle.sysman.vbo.vbog._tie_VbogDatafile;
import oracle.sysman.vbo.vbog._tie_VbogRedoLogGroup;
import oracle.sysman.vbo.vbog._tie_VbogRollbackSegment;
import oracle.sysman.vbo.vbog._tie_VbogTablespace;

/**
 * What the storage pages share: the attributes behind a storage object's tie (the pages show
 * and edit them), the size unit choice (units 1 bytes, 2 KB, 4 MB), numbers typed in text fields
 * and grid bag rows.
 */
final class VtogAttributes
{
    static final MessageBundle MSG = new MessageBundle("Vtog");
    private static final short[] UNITS = {1, 2, 4};

    private VtogAttributes()
    {
    }

    static VbogTablespaceAttributes tablespace(VboObject o)
    {
        return (VbogTablespaceAttributes)((_tie_VbogTablespace)o)._delegate().getCurrent();
    }

    static VbogDatafileAttributes datafile(VboObject o)
    {
        return (VbogDatafileAttributes)((_tie_VbogDatafile)o)._delegate().getCurrent();
    }

    static VbogRedoLogGroupAttributes redoLogGroup(VboObject o)
    {
        return (VbogRedoLogGroupAttributes)((_tie_VbogRedoLogGroup)o)._delegate().getCurrent();
    }

    static VbogRollbackSegmentAttributes rollbackSegment(VboObject o)
    {
        return (VbogRollbackSegmentAttributes)((_tie_VbogRollbackSegment)o)._delegate().getCurrent();
    }

    static VbogControlfileAttributes controlfile(VboObject o)
    {
        return (VbogControlfileAttributes)((_tie_VbogControlfile)o)._delegate().getCurrent();
    }

    static String msg(String id)
    {
        return MSG.getMessage(id, false);
    }

    /** A choice of the size units Bytes, K Bytes, M Bytes. */
    static LWChoice unitChoice()
    {
        LWChoice c = new LWChoice();
        c.addItem(msg("3002"));
        c.addItem(msg("3003"));
        c.addItem(msg("3004"));
        return c;
    }

    static short unitOf(LWChoice c)
    {
        int i = c.getSelectedIndex();
        return UNITS[i < 0 ? 1 : i];
    }

    static void selectUnit(LWChoice c, short unit)
    {
        c.setSelectedIndex(unit == 1 ? 0 : unit == 4 ? 2 : 1);
    }

    static String unitText(short unit)
    {
        return msg(unit == 1 ? "3002" : unit == 4 ? "3004" : "3003");
    }

    /** The number in a field, or def when it holds none. */
    static int number(LWTextField f, int def)
    {
        try
        {
            return Integer.parseInt(f.getText().trim());
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }

    /** Runs r whenever the text of f changes. */
    static void onText(LWTextField f, Runnable r)
    {
        f.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e) { r.run(); }
            public void removeUpdate(DocumentEvent e) { r.run(); }
            public void changedUpdate(DocumentEvent e) { r.run(); }
        });
    }

    /** Adds comp to a grid bag container in column x of row y. */
    static void add(Container parent, Component comp, int x, int y, int width, double weightx, int fill)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = width;
        c.weightx = weightx;
        c.fill = fill;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(4, 5, 0, 5);
        parent.add(comp, c);
    }

    /** A filler that takes the rest of a grid bag container's height. */
    static void fill(Container parent, int y)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = y;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        parent.add(new oracle.ewt.EwtContainer(), c);
    }
}
