// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

import oracle.ewt.EwtContainer;
import oracle.ewt.help.HelpProvider;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vtx.VtxPSButtonPanel;

/**
 * Property sheet of an admin object: the object's pages in tabs over a button panel. It is shown
 * in a modal dialog (createModal) or inside another panel (create). The pages write the user's
 * changes into the backend object as they are made; OK (or updateDataSource) writes the object
 * to its data source.
 */
public class VtoDBPropertySheet extends EwtContainer
{
    protected static final MessageBundle s_msg = new MessageBundle("Vtog");

    private final ImageLoader m_imageLoader;
    private VtoObject m_obj;
    private final List<VtoPropertyPage> m_pages = new ArrayList<>();
    private JTabbedPane m_tabs;
    private VtxPSButtonPanel m_buttonPanel;
    private JDialog m_dialog;
    private boolean m_modified;
    private boolean m_showSQLMode;
    private String m_helpBook;
    private HelpProvider m_helpProvider;
    private String m_helpTopic;

    public VtoDBPropertySheet(ImageLoader imgLoader)
    {
        super(new BorderLayout());
        m_imageLoader = imgLoader;
    }

    public ImageLoader getImageLoader()
    {
        return m_imageLoader;
    }

    public VtoObject getObject()
    {
        return m_obj;
    }

    /** Shows the object's pages in this sheet (to be placed in another panel). */
    public void create(VtoObject obj)
    {
        build(obj);
    }

    /** Shows the object's pages in a modal dialog over owner; returns when the dialog is closed. */
    public void createModal(VtoObject obj, Window owner, String title)
    {
        build(obj);
        m_dialog = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
        m_dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        m_dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                onCancel();
            }
        });
        Image icon = m_imageLoader == null ? null : m_imageLoader.getImage(obj.getType());
        if (icon != null)
            m_dialog.setIconImage(icon);
        m_dialog.getContentPane().add(this, BorderLayout.CENTER);
        m_dialog.pack();
        Dimension d = m_dialog.getSize();
        m_dialog.setSize(Math.max(d.width, 520), Math.max(d.height, 460));
        m_dialog.setLocationRelativeTo(owner);
        m_dialog.setVisible(true);
    }

    private void build(VtoObject obj)
    {
        m_obj = obj;
        removeAll();
        m_pages.clear();
        m_tabs = new JTabbedPane();
        for (VtoPropertyPage p : obj.createPages())
        {
            if (p == null)
                continue;
            p.setPS(this);
            p.createPage();
            m_pages.add(p);
            m_tabs.addTab(p.getTitle(), p);
        }
        m_tabs.addChangeListener(e -> {
            VtoPropertyPage p = getCurrentPage();
            if (p != null)
                p.onSetActive();
        });
        add(m_tabs, BorderLayout.CENTER);
        m_buttonPanel = new VtxPSButtonPanel();
        addButtons();
        add(m_buttonPanel, BorderLayout.SOUTH);
        m_modified = false;
        VtoPropertyPage first = getCurrentPage();
        if (first != null)
            first.onSetActive();
        revalidate();
        repaint();
    }

    /** Puts the sheet's buttons (OK, Cancel, Help) in the button panel. */
    protected void addButtons()
    {
        m_buttonPanel.addButton(s_msg.getMessage("3100", false), e -> onOK());
        m_buttonPanel.addButton(s_msg.getMessage("3101", false), e -> onCancel());
        m_buttonPanel.addButton(s_msg.getMessage("3102", false), e -> onHelp());
    }

    public VtxPSButtonPanel getButtonPanel()
    {
        return m_buttonPanel;
    }

    public VtoPropertyPage getCurrentPage()
    {
        return m_tabs == null ? null : (VtoPropertyPage)m_tabs.getSelectedComponent();
    }

    /** Writes the object to its data source and closes the dialog, if that worked. */
    public void onOK()
    {
        if (updateDataSource(false))
        {
            resetModified();
            closeDialog();
        }
    }

    /** Closes the dialog; the object is not written. */
    public void onCancel()
    {
        closeDialog();
    }

    protected void onHelp()
    {
        if (m_helpProvider != null && m_helpTopic != null)
            m_helpProvider.showTopic(m_helpTopic);
    }

    protected void closeDialog()
    {
        if (m_dialog != null)
        {
            m_dialog.dispose();
            m_dialog = null;
        }
    }

    /**
     * Validates the object and writes it to its data source; a problem is shown to the user.
     * With reinit the sheet stays on the object and its shown page is activated again, so it
     * shows the written state.
     * @return whether the object was written
     */
    public boolean updateDataSource(boolean reinit)
    {
        try
        {
            m_obj.updateDataSource();
        }
        catch (VboValidateException e)
        {
            AppAlert.showError(this, e.reason);
            return false;
        }
        catch (VboDataSourceUpdateException e)
        {
            AppAlert.showError(this, e.reason);
            return false;
        }
        catch (VboInsufficientInitException e)
        {
            AppAlert.showError(this, e.reason);
            return false;
        }
        if (reinit)
        {
            VtoPropertyPage p = getCurrentPage();
            if (p != null)
                p.onSetActive();
        }
        return true;
    }

    /** Takes over the changed state of the pages. */
    public void updateModified()
    {
        for (VtoPropertyPage p : m_pages)
            if (p.isModified())
                m_modified = true;
    }

    public boolean isModified()
    {
        return m_modified;
    }

    public void setModified(boolean modified)
    {
        m_modified = modified;
    }

    /** Marks the sheet and all its pages unchanged. */
    public void resetModified()
    {
        m_modified = false;
        for (VtoPropertyPage p : m_pages)
            p.setModified(false);
    }

    public boolean isShowSQLMode()
    {
        return m_showSQLMode;
    }

    public void setShowSQLMode(boolean showSQL)
    {
        m_showSQLMode = showSQL;
    }

    public void setHelpBook(String book)
    {
        m_helpBook = book;
    }

    public String getHelpBook()
    {
        return m_helpBook;
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    public String getHelpTopic()
    {
        return m_helpTopic;
    }
}
