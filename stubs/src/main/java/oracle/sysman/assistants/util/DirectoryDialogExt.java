// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import oracle.ewt.dialog.directory.DirectoryDrive;

/** Folder chooser: runDialog answers with the folder chosen, or null when cancelled. */
public class DirectoryDialogExt
{
    private final Frame m_parent;
    private final String m_title;
    private String m_message;
    private Component m_centerOver;
    private boolean m_createAllowed;
    private DirectoryDrive[] m_drives;

    public DirectoryDialogExt(Frame parent)
    {
        this(parent, null);
    }

    public DirectoryDialogExt(Frame parent, String title)
    {
        m_parent = parent;
        m_title = title;
    }

    public void setMessage(String message)
    {
        m_message = message;
    }

    public void setCenterOver(Component comp)
    {
        m_centerOver = comp;
    }

    /** Whether the user may make a new folder from the chooser. */
    public void setCreateAllowed(boolean allowed)
    {
        m_createAllowed = allowed;
    }

    /** Drives (roots) the chooser offers besides the file system's own roots. */
    public void setDrives(DirectoryDrive[] drives)
    {
        m_drives = drives;
    }

    public File runDialog(File start)
    {
        JFileChooser chooser = new JFileChooser(start != null && start.isDirectory() ? start : null);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setAcceptAllFileFilterUsed(false);
        if (m_title != null)
            chooser.setDialogTitle(m_title);
        if (m_message != null)
            chooser.setAccessory(new JLabel("<html><body style='width:160px'>"
                                            + m_message.replace("&", "&amp;").replace("<", "&lt;")
                                            + "</body></html>"));
        if (start != null && start.isDirectory())
            chooser.setSelectedFile(start);
        Action newFolder = chooser.getActionMap().get("New Folder");
        if (newFolder != null)
            newFolder.setEnabled(m_createAllowed);
        if (m_drives != null && m_drives.length > 0 && start == null)
            chooser.setCurrentDirectory(new File(m_drives[0].getPath()));
        int result = chooser.showOpenDialog(m_centerOver != null ? m_centerOver : m_parent);
        return result == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }
}
