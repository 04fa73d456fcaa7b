/*
 * Collects passwords for the database accounts that the chosen options and Enterprise Manager
 * setup will create, as either one shared password or a separate password per account entered in a
 * table. onCreatePage lays out the fixed widgets once, and the scroll box stays empty until
 * initializePage first fills it. initializePage gathers the account names, then builds the table
 * or reloads its shared datasource, and resets the page to shared-password mode. validate reads
 * whichever mode is chosen and stores each account's password in the host's common attributes. It
 * shows a message and returns false on blank or mismatched input. The listener callbacks switch
 * which inputs are enabled and reflow the table columns on resize.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullGridSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.displayFilter.CharEchoFilter;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;

public class DBConfigCredentialsPage extends DBCAWizardPageExt
        implements TextListener,
                   ItemListener,
                   ComponentListener,
                   TableResizeListener,
                   HeaderItemInputHandler

{
    /**
     * Starting widths of the three table columns, applied in createSpreadTable. The user column
     * width is also handed to Layout.resizeSpreadTable on every table or column resize.
     */
    protected static short DB_USER_COL_WIDTH = 150;
    protected static short PASSWORD_COL_WIDTH = 150;
    protected static short CONFIRM_PASS_COL_WIDTH = 150;

    /**
     * m_usersTable and m_ds are created together by createSpreadTable on the first initializePage
     * call and are null before that. m_ds is both the data source and the second constructor
     * argument of the table.
     */
    private SpreadTableExt m_usersTable;
    private CredentialsDatasource m_ds;

    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/db_credentials.gif");

    private LWPasswordField m_password;
    private LWPasswordField m_confirmPassword;
    /**
     * Cap applied to both shared password fields through setMaximumChars.
     */
    private static int PASSWORD_MAX_CHAR = 30;

    private LWCheckbox m_sameChkBox;
    private LWCheckbox m_diffChkBox;
    private LWLabel m_passwordLabel;
    private LWLabel m_confirmLabel;
    private TableScrollBox m_usersTableScrollBox;

    public DBConfigCredentialsPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("DATABASE_CREDENTIAL_GROUP"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        ResourceBundle ubundle = UtilResource.getUtilResource().getStringResource();

        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic("dbcacredentials");

        contentPanel.setLayout(gbl);

        ConstrainedMultiLineLabel userInfoLabel = new ConstrainedMultiLineLabel
                (WordWrapper.getTextWrapper(), ubundle.getString("SECURITY_INFO"));
        Layout.AddComponent(userInfoLabel, contentPanel, gbl, gbc,
                1, 18, -1, -1,
                0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));


        // Both checkboxes share this group, so checking one unchecks the other. The
        // shared-password box starts checked.
        LWCheckboxGroup cbg = new LWCheckboxGroup();
        m_sameChkBox = new LWCheckbox(rbundle.getString("SAME_PASSWORDS"), cbg, true);
        m_sameChkBox.addItemListener(this);
        Layout.AddComponent(m_sameChkBox, contentPanel, gbl, gbc,
                0, 18, -1, -1,
                0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        m_passwordLabel = new LWLabel(ubundle.getString("OS_PASSWORD_LABEL"));
        Layout.AddComponent(m_passwordLabel, contentPanel, gbl, gbc,
                0, 18, -1, -1,
                -1, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

        m_password = new LWPasswordField();
        m_password.addTextListener(this);
        m_password.setMaximumChars(PASSWORD_MAX_CHAR);
        m_passwordLabel.setLabelFor(m_password);
        Layout.AddComponent(m_password, contentPanel, gbl, gbc,
                2, 18, -1, -1,
                0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

        m_confirmLabel = new LWLabel(ubundle.getString("CONFIRM_PASSWORD"));
        Layout.AddComponent(m_confirmLabel, contentPanel, gbl, gbc,
                0, 18, -1, -1,
                -1, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

        m_confirmPassword = new LWPasswordField();
        m_confirmPassword.addTextListener(this);
        m_confirmPassword.setMaximumChars(PASSWORD_MAX_CHAR);
        m_confirmLabel.setLabelFor(m_confirmPassword);
        Layout.AddComponent(m_confirmPassword, contentPanel, gbl, gbc,
                2, 18, -1, -1,
                0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

        m_diffChkBox = new LWCheckbox(rbundle.getString("DIFFERENT_PASSWORDS"), cbg, false);
        m_diffChkBox.addItemListener(this);
        Layout.AddComponent(m_diffChkBox, contentPanel, gbl, gbc,
                0, 18, -1, -1,
                0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        // Create a Table and put it in a scroll box
        m_usersTableScrollBox = new TableScrollBox();
        m_usersTableScrollBox.setHDisplayPolicy(0);
        m_usersTableScrollBox.setVDisplayPolicy(0);
        Layout.AddComponent(m_usersTableScrollBox, contentPanel, gbl, gbc,
                1, 18, -1, -1,
                0, 1, 1.0, 1.0, new Insets(5, 20, 0, 0));

        // Empty filler label with vertical weight 1.0, which takes a share of any leftover height
        // below the table.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
                1, 18, -1, -1,
                0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }


    protected void initializePage()
    {
        Host host = (Host) getHost();
        CommonAttributes comnAttr = host.getCommonAttributes();
        Vector userVector = new Vector();

        DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
        StepID[] selOptions = dbOptionAtr.getSelectedOptionIds();

        // Collects users only from options for which isCfgOptionSelected is false. The contains
        // check keeps one row per name: if two options both list USERX, USERX still appears once.
        for (int i = 0; i < selOptions.length; i++)
        {
            if (!dbOptionAtr.isCfgOptionSelected(selOptions[i]))
            {
               //get the users for this option and add them to the vector
               String[] createdUsers = host.getStepManager().getOption(selOptions[i]).getCreatedUsernames();

               for (int j = 0; j < createdUsers.length; j++)
               {
                   if (!userVector.contains(createdUsers[j]))
                      userVector.addElement(createdUsers[j]);
               }
            }
        }

        //add the dbsnmp username, desktop mode also sysman user if selected for EM only.
        if (comnAttr.isEMConfigSelected())
        {
            // DBSNMP is added whenever EM configuration is selected, and SYSMAN is added only when
            // EM is not in central mode. Neither passes through the duplicate check used for
            // option users.
            userVector.addElement(CommonAttributes.DBSNMP_USER_NAME);
            if (!comnAttr.isEMCentralMode())
               userVector.addElement(CommonAttributes.SYSMAN_USER_NAME);
        }

        //convert to array
        String [] users = new String[userVector.size()];
        userVector.copyInto(users);

        // On the first visit the table is built and placed in the scroll box. On a later visit the
        // same datasource is emptied, given the new names, and refilled, so the grid picks up the
        // new row count without a new table.
        if (m_usersTable == null)
        {
           m_usersTable = createSpreadTable(users);
           m_usersTableScrollBox.add(m_usersTable);

        } else
        {
          m_ds.removeRows(0, m_ds.getRowCount());
          m_ds.setUsers(users);
          m_ds.addRows(0, m_ds.getRowCount());
        }

        // de-select all at the beginning
        m_usersTable.getGrid().getGridSelection().deselectAll();

        // bSame is fixed at true, so every visit selects the shared-password mode, puts the
        // initial focus on the first field, and disables the table. Any per-user entries then stay
        // hidden until the user picks the other mode again.
        boolean bSame = true;
        if (bSame)
        {
            m_sameChkBox.setState(true);
            setInitialFocus(m_password);
            m_usersTable.setEnabled(false);
        } else
        {
            m_diffChkBox.setState(true);
            m_usersTable.setEnabled(true);
        }

        // The four shared-password widgets follow the shared checkbox state, the same rule
        // itemStateChanged applies later.
        m_password.setEnabled(m_sameChkBox.getState());
        m_passwordLabel.setEnabled(m_sameChkBox.getState());
        m_confirmPassword.setEnabled(m_sameChkBox.getState());
        m_confirmLabel.setEnabled(m_sameChkBox.getState());
    }


    @Override
    public boolean validate()
    {
        ResourceBundle backResBundle = BackendResource.getBackendResource().getMessageResource();
        String mesg = null;
        Host host = (Host) getHost();

        if ( m_sameChkBox.getState() )
        {
            // Blank-ness is tested on trimmed text, but the equality test below uses the raw text.
            // So "abc " and "abc" pass the first check and then fail as a mismatch.
            if (m_password.getText() == null || m_password.getText().trim().length() == 0
                || m_confirmPassword.getText() == null || m_confirmPassword.getText().trim().length() == 0)
            {
                mesg = backResBundle.getString("PWD_INVALID_ERROR");
                m_password.requestFocus();
            }
            else if ( !m_password.getText().equals(m_confirmPassword.getText()) )
            {
                mesg = backResBundle.getString("SAME_PWD_MATCH_ERROR");
                m_confirmPassword.requestFocus();
                m_confirmPassword.selectAll();
            }
            else
            {
                // Reached only when both fields are non-blank and equal. The one password is then
                // stored for every row's user, including DBSNMP and SYSMAN when listed.
                for ( int i = 0; i < m_ds.getRowCount(); i++ )
                {
                    String user = (String) m_ds.getData(CredentialsDatasource.DB_USER, i);
                    host.getCommonAttributes().setPassword(user, m_password.getText());
                }
            }

        }
        else  // different password option
        {
            // Every row is checked, and mesg is overwritten on each failure, so the message and
            // focus reflect the last failing row. Rows that pass are stored even if another row
            // fails. For example, if row 0 is blank and row 1 matches, row 1's password is saved,
            // row 0's message is shown, and validate returns false.
            for (int i = 0; i < m_ds.getRowCount(); i++)
            {
               // A one-element array holding the user name, passed as the MessageFormat arguments
               // so the error text can name the account. The shared mode above uses the same key
               // without formatting.
               String []values = new String[1];
               values[0] = (String)m_ds.getData(CredentialsDatasource.DB_USER, i);
               String password = (String)m_ds.getPassword(values[0]);
               String confirmPassword = (String)m_ds.getConfirmPassword(values[0]);
               if (password == null || password.trim().length() == 0
                 || confirmPassword == null || confirmPassword.trim().length() == 0)
               {
                   mesg = MessageFormat.format(backResBundle.getString("PWD_INVALID_ERROR"), (Object[])values);
                   // Moves the focus to the password cell of the failing row. A mismatch below
                   // focuses the confirm cell instead.
                   m_usersTable.getGrid().requestFocus(CredentialsDatasource.PASSWORD, i, null);
               }else
               {
                 if ( !(password.equals(confirmPassword)) ) // pwds differ
                 {
                     mesg = MessageFormat.format(backResBundle.getString("PWD_MATCH_ERROR"), (Object[])values);
                     m_usersTable.getGrid().requestFocus(CredentialsDatasource.CONFIRM_PASS, i, null);
                 } else
                 {
                   //success set the password
                   host.getCommonAttributes().setPassword(values[0], password);
                 }
               } // end of else for if pwd != null && cnfpwd != null
            }
        }

        // Any failure in either mode ends in one message from the host's message handler and a
        // false result. Passwords for rows that passed may already have been stored by then.
        if ( mesg != null )
        {
            host.getMessageHandler().showMessage(mesg);
            return false;
        }

        return true;
    }


    public void itemStateChanged(ItemEvent event)
    {
        // Events are matched by source. The shared box drives the two fields and their labels, and
        // the different box drives whether the table takes input.
        if (event.getSource() == m_sameChkBox)
        {
            m_password.setEnabled(m_sameChkBox.getState());
            m_passwordLabel.setEnabled(m_sameChkBox.getState());
            m_confirmPassword.setEnabled(m_sameChkBox.getState());
            m_confirmLabel.setEnabled(m_sameChkBox.getState());
        }
        else if (event.getSource() == m_diffChkBox)
            m_usersTable.setEnabled(m_diffChkBox.getState());
    }

    public void textValueChanged(TextEvent event)
    {
    }

    /**
     * Assigns m_ds as a side effect, so it must run before anything reads m_ds. Each password
     * column gets its own text-field input handler that echoes '*'. NullGridSelection disables
     * cell selection. The page registers itself for component, column resize and header mouse
     * events.
     */
    private SpreadTableExt createSpreadTable(String[] users)
    {

        m_ds = new CredentialsDatasource(users);
        SpreadTableExt table = new SpreadTableExt(m_ds, m_ds, null);
        Layout.setGenericSpreadTableProperties(table);

        table.setColumnWidth(CredentialsDatasource.DB_USER, DB_USER_COL_WIDTH);
        table.setColumnWidth(CredentialsDatasource.PASSWORD, PASSWORD_COL_WIDTH);
        table.setColumnWidth(CredentialsDatasource.CONFIRM_PASS, CONFIRM_PASS_COL_WIDTH);
        Grid grid = table.getGrid();
        TextFieldInputHandler textField = TextFieldInputHandler.createTextFieldInputHandler();
        // Set the Filter char to "*"
        textField.getLWTextField().setDisplayStringFilter(new CharEchoFilter('*'));
        grid.setColumnCellInputHandler(CredentialsDatasource.PASSWORD, textField);
        // A fresh handler is created for the confirm column rather than reusing the password
        // column's instance.
        textField = TextFieldInputHandler.createTextFieldInputHandler();
        textField.getLWTextField().setDisplayStringFilter(new CharEchoFilter('*'));
        grid.setColumnCellInputHandler(CredentialsDatasource.CONFIRM_PASS, textField);
        grid.setGridSelection(NullGridSelection.getGridSelection());
        // Set the componentListener
        table.addComponentListener(this);
        table.addResizeListener(this);
        Header colHeader = table.getColumnHeader();
        colHeader.setItemInputHandler(this);
        return table;
    }

    public void componentResized(ComponentEvent e)
    {
        // Only resizes of the users table trigger the column reflow. Other components that report
        // to this listener are ignored.
        if (e.getComponent() == m_usersTable)
        {
            Layout.resizeSpreadTable(m_usersTable,
                    DB_USER_COL_WIDTH);
        }
    }

    public void componentMoved(ComponentEvent e)
    {
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
    }

    /**
     * Implementation of HeaderItemInputHandler interface
     */
    public void mouseClicked(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mousePressed(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseDragged(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseReleased(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseEntered(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseExited(MouseEvent e, Header header, int itemIndex)
    {
    }

    public void mouseMoved(MouseEvent e, Header header, int itemIndex)
    {
    }

    /**
     * Implementation of TableResizeListener interface
     */

    public void columnResizing(TableEvent evt)
    {
    }

    /**
     * After the user finishes dragging a column edge, the columns are reflowed with the same
     * user-column width as on a component resize.
     */
    public void columnResized(TableEvent evt)
    {
        Layout.resizeSpreadTable(m_usersTable, DB_USER_COL_WIDTH);
    }

    public void rowResizing(TableEvent evt)
    {
    }

    public void rowResized(TableEvent evt)
    {
    }
}
