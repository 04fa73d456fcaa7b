// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/** File open/save chooser that answers with the chosen path, or null when cancelled. */
public class FileChooserUtil
{
    private String m_directory;
    private String m_file;

    public FileChooserUtil()
    {
        this(null, null);
    }

    public FileChooserUtil(String directory, String file)
    {
        m_directory = directory;
        m_file = file;
    }

    public void setDirectory(String directory)
    {
        m_directory = directory;
    }

    public void setFile(String file)
    {
        m_file = file;
    }

    /**
     * Shows the chooser. extension (such as ".sql") and its description limit the files shown when
     * given; mode is FileDialog.LOAD or FileDialog.SAVE; approveText labels the approve button
     * when given. Returns the absolute path chosen, or null.
     */
    public String showFileDialog(Frame parent, String extension, String description, int mode,
                                 String approveText)
    {
        JFileChooser chooser = new JFileChooser();
        if (m_directory != null && m_directory.length() > 0)
            chooser.setCurrentDirectory(new File(m_directory));
        if (m_file != null && m_file.length() > 0)
        {
            File f = new File(m_file);
            chooser.setSelectedFile(f.isAbsolute() ? f : new File(chooser.getCurrentDirectory(), m_file));
        }
        String ext = extension == null ? "" : extension.replaceFirst("^\\*?\\.", "");
        if (ext.length() > 0)
            chooser.setFileFilter(new FileNameExtensionFilter(
                description == null || description.length() == 0 ? "*." + ext : description, ext));
        chooser.setDialogType(mode == FileDialog.SAVE ? JFileChooser.SAVE_DIALOG
                                                      : JFileChooser.OPEN_DIALOG);
        int result = approveText != null && approveText.length() > 0
                     ? chooser.showDialog(parent, approveText)
                     : mode == FileDialog.SAVE ? chooser.showSaveDialog(parent)
                                               : chooser.showOpenDialog(parent);
        if (result != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null)
            return null;
        File chosen = chooser.getSelectedFile();
        if (mode == FileDialog.SAVE && ext.length() > 0 && !chosen.getName().contains("."))
            chosen = new File(chosen.getPath() + "." + ext);
        m_directory = chosen.getParent();
        m_file = chosen.getName();
        return chosen.getAbsolutePath();
    }
}
