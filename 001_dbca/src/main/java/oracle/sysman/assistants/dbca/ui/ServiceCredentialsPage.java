/*
 * Shows the database credentials step, where the user gives passwords for a fixed list of database
 * accounts. Either one password pair is typed for every account, or each account gets its own pair
 * in an editable table backed by CredentialsDatasource. initializePage rebuilds the account list
 * and resets the controls each time the page is entered. validate checks the chosen mode's input
 * and writes each accepted password into the host's CommonAttributes. A complexity-acceptance flag
 * is shared between both modes; it is cleared when the mode changes or an account's password
 * differs from the last one accepted.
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridKeyNavigator;
import oracle.ewt.grid.NullGridSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.grid.WrappingNavigator;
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
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.CommonVerifier;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableExt;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * Registers itself as the listener for its own checkboxes, password fields, table resizes and
 * column header, so all event handling lives in this one object.
 */
public class ServiceCredentialsPage extends DBCAWizardPageExt implements TextListener,
		ItemListener, ComponentListener, TableResizeListener,
		HeaderItemInputHandler {
	// col widths
	protected static short DB_USER_COL_WIDTH = 150;

	/**
	 * These widths are applied in createSpreadTable, and DB_USER_COL_WIDTH is passed again to
	 * Layout.resizeSpreadTable on every table or column resize.
	 */
	protected static short PASSWORD_COL_WIDTH = 175;

	protected static short CONFIRM_PASS_COL_WIDTH = 175;

	private SpreadTableExt m_usersTable;

	/**
	 * Serves as both data models of m_usersTable; it is created with the table and reused by later
	 * calls to initializePage.
	 */
	private CredentialsDatasource m_ds;

	private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),
			"images/db_credentials.gif");

	private LWPasswordField m_password;

	private LWPasswordField m_confirmPassword;

	/**
	 * Limits only the two shared password fields; the table's password cells get no limit here.
	 */
	private static int PASSWORD_MAX_CHAR = 30;

	private LWCheckbox m_sameChkBox;

	private LWCheckbox m_diffChkBox;

	private LWLabel m_passwordLabel;

	private LWLabel m_confirmLabel;

	private TableScrollBox m_usersTableScrollBox;

	// Set once the user has accepted a password that is not complex
	private boolean m_cplxPwdVerified = false;

	// Previous password for Same Password Checkbox
	private String m_oldPassword;

	// Users and their password map
	private HashMap m_userNamePwdMap = new HashMap();

	/** The program that shows the page when it is not dbca's wizard (else the wizard's host). */
	private StepContext m_context;

	/** The same page in the wizard of another program, which gives its context. */
	public ServiceCredentialsPage(StepContext context) {
		// Runs the no-argument constructor first so the image and label are set before the context
		// is stored.
		this();
		m_context = context;
	}

	private StepContext context() {
		// A context passed to the constructor takes precedence; otherwise the wizard host supplies
		// attributes and message handling.
		return m_context != null ? m_context : getHost();
	}

	public ServiceCredentialsPage() {
		setImage(IMAGE);

		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		setLabel(rbundle.getString("DATABASE_CREDENTIAL_GROUP"));
	}

	protected void onCreatePage() {
		ResourceBundle rbundle = UIResource.getUIResource().getResource();

		ResourceBundle ubundle = UtilResource.getUtilResource()
				.getStringResource();

		EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setHelpTopic("dbcacredentials");

		contentPanel.setLayout(gbl);

		ConstrainedMultiLineLabel userInfoLabel = new ConstrainedMultiLineLabel(
				WordWrapper.getTextWrapper(), rbundle
						.getString("SECURITY_INFO"));

		Layout.AddComponent(userInfoLabel, contentPanel, gbl, gbc,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				-1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

		// Both checkboxes share this group, so checking one unchecks the other and
		// itemStateChanged fires for each.
		LWCheckboxGroup cbg = new LWCheckboxGroup();

		m_diffChkBox = new LWCheckbox(rbundle
				.getString("DIFFERENT_PASSWORDS"), cbg, false);

		m_diffChkBox.addItemListener(this);
		Layout.AddComponent(m_diffChkBox, contentPanel, gbl, gbc,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
				0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

		// Controls are added top to bottom: info text, per-user option, its table, same-password
		// option, then the label and field pairs for password and confirmation.
		m_usersTableScrollBox = new TableScrollBox();
		m_usersTableScrollBox.setHDisplayPolicy(0);
		m_usersTableScrollBox.setVDisplayPolicy(0);

		Layout.AddComponent(m_usersTableScrollBox, contentPanel, gbl, gbc,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
				0, 1, 1.0, 1.0, new Insets(5, 20, 0, 0));

		m_sameChkBox = new LWCheckbox(rbundle
				.getString("SAME_PASSWORDS"), cbg, true);
		m_sameChkBox.addItemListener(this);

		Layout.AddComponent(m_sameChkBox, contentPanel, gbl, gbc,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
				0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

		m_passwordLabel = new LWLabel(ubundle
				.getString("OS_PASSWORD_LABEL"));

		Layout.AddComponent(m_passwordLabel, contentPanel, gbl, gbc,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, -1,
				1, 0.0, 0.0, new Insets(5, 20, 0, 0));

		m_password = new LWPasswordField();

		m_password.addTextListener(this);
		m_password.setMaximumChars(PASSWORD_MAX_CHAR);
		m_passwordLabel.setLabelFor(m_password);

		Layout.AddComponent(m_password, contentPanel, gbl, gbc,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				-1, -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

		m_confirmLabel = new LWLabel(ubundle
				.getString("CONFIRM_PASSWORD"));

		Layout.AddComponent(m_confirmLabel, contentPanel, gbl, gbc,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, -1,
				1, 0.0, 0.0, new Insets(5, 20, 0, 0));

		m_confirmPassword = new LWPasswordField();

		m_confirmPassword.addTextListener(this);
		m_confirmPassword.setMaximumChars(PASSWORD_MAX_CHAR);
		m_confirmLabel.setLabelFor(m_confirmPassword);

		Layout.AddComponent(m_confirmPassword, contentPanel, gbl, gbc,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				-1, -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

		Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				-1, -1, 0, 1, 1.0, 2.0, new Insets(0, 0, 0, 0));
	}

	protected void initializePage() {
		StepContext host = context();
		CommonAttributes comnAttr = host.getCommonAttributes();

		// Default users
		Vector userVector = new Vector();

		// SYS and SYSTEM are always listed; DBSNMP is added when EM configuration is selected, and
		// SYSMAN only when that configuration is also not in central mode, giving two, three or
		// four rows.
		userVector.addElement("SYS");
		userVector.addElement("SYSTEM");

		if (comnAttr.isEMConfigSelected()) {
			userVector.addElement(CommonAttributes.DBSNMP_USER_NAME);
			if (!comnAttr.isEMCentralMode()) {
				userVector.addElement(CommonAttributes.SYSMAN_USER_NAME);
			}
		}
		String[] users = new String[userVector.size()];

		userVector.copyInto(users);

		// The table is built only on the first visit; later visits reuse it and m_ds, so the row
		// set follows the current EM choices.
		if (m_usersTable == null) {
			m_usersTable = createSpreadTable(users);
			m_usersTableScrollBox.add(m_usersTable);
		} else {
			// Rows are removed using the old count before setUsers and added using the new count
			// after it, so the removal and addition each cover the right number of rows.
			m_ds.removeRows(0, m_ds.getRowCount());
			m_ds.setUsers(users);
			m_ds.addRows(0, m_ds.getRowCount());
		}

		// Clears any selection left over from an earlier visit.
		m_usersTable.getGrid().getGridSelection().deselectAll();

		// By Default "Different passwords" is selected
		boolean bSame = false;

		if (bSame) {

			m_sameChkBox.setState(true);

			setInitialFocus(m_password);

			m_usersTable.setEnabled(false);

		} else {

			// Per-user mode is made active here, and focus goes to the password cell of row 0
			// through that column's edit control.
			m_diffChkBox.setState(true);
			m_usersTable.setEnabled(true);

			// set focus to first edit field
			setInitialFocus(m_usersTable.getGrid().getColumnCellInputHandler(
					CredentialsDatasource.PASSWORD).getEditControl(
					m_usersTable.getGrid(), CredentialsDatasource.PASSWORD, 0));
		}

		// enable the same password fields according to the checkbox
		m_password.setEnabled(m_sameChkBox.getState());
		// Label and field enablement follows the same-password checkbox, as itemStateChanged does
		// later.
		m_passwordLabel.setEnabled(m_sameChkBox.getState());
		m_confirmPassword.setEnabled(m_sameChkBox.getState());
		m_confirmLabel.setEnabled(m_sameChkBox.getState());

		// The shared fields are emptied on every visit; table cells are not cleared here.
		m_password.setText("");
		m_confirmPassword.setText("");
	}

	@Override
	public boolean validate() {

		// get resource bundles
		ResourceBundle backResBundle = BackendResource.getBackendResource()
				.getMessageResource();

		ResourceBundle utilResBundle = UtilResource.getUtilResource()
				.getMessageResource();

		String mesg = null;

		// Host
		StepContext host = context();

		/**
		 * check if same password is selected
		 */
		if (m_sameChkBox.getState() == true) {
			/**
			 * check password fields are not null
			 */
			if ((m_password.getText() == null)
					|| (m_password.getText().trim().length() == 0)
					|| (m_confirmPassword.getText() == null)
					|| (m_confirmPassword.getText().trim().length() == 0)) {
				// Checks run in order and stop at the first failure: blank after trimming,
				// mismatch, the CommonVerifier password check, then complexity. For example, "  "
				// in both fields trims to length 0 and gives PWD_INVALID_ERROR, while "abc" and
				// "abc " fail the match because equals compares the untrimmed text.
				mesg = backResBundle
						.getString("PWD_INVALID_ERROR");
				m_password.requestFocus();
			}
			/**
			 * check if passwords match
			 */
			else if (!(m_password.getText()
					.equals(m_confirmPassword.getText()))) {
				mesg = backResBundle
						.getString("SAME_PWD_MATCH_ERROR");
				m_confirmPassword.requestFocus();
				m_confirmPassword.selectAll();
			}
			/**
			 * check if password contains double quote
			 */
			else if (!CommonVerifier.checkPassword(m_password.getText())) {
				mesg = utilResBundle
						.getString("PASSWORD_CONTAIN_QUOTE");
				m_password.requestFocus();
			} else {
				/**
				 * Check if password is complex
				 */
				// Reset the Complexity Flag, if Same Password
				// Checkbox == selected and the current Password doesn't match
				// the
				// old Password

				if (m_cplxPwdVerified && m_oldPassword != null
						&& !m_oldPassword.equalsIgnoreCase(m_password.getText())) {
					// A previous acceptance of a weak password counts only while the same
					// password, ignoring case, is kept; typing a different one makes the
					// complexity check run again.
					m_cplxPwdVerified = false;
				}

				if (!m_cplxPwdVerified
						&& !CommonUtils
								.checkPasswordComplexity(m_password.getText())) {
					String msg = utilResBundle
							.getString("PASSWORD_NOT_COMPLEX");
					msg = msg
							+ "\n\n"
							+ backResBundle
									.getString("CONTINUE_CONFIRM");

					// The message combines the complexity warning and a continue question; a reply
					// of 5 keeps the user on the page with focus on the password, and any other
					// reply records the acceptance so the prompt is not repeated for this
					// password.
					if (host.getMessageHandler().showMessage(msg,
							1, 3, 5) == 5) {
						m_password.requestFocus();
						return false;
					}

					m_cplxPwdVerified = true;
				}

				// set the password in the common attributes
				// all the passwords are the same
				for (int i = 0; i < m_ds.getRowCount(); i++) {
					String user = (String) m_ds.getData(
							CredentialsDatasource.DB_USER, i);

					// The trimmed shared password is stored for every account row, so each user in
					// the table gets the same value.
					host.getCommonAttributes().setPassword(user,
							m_password.getText().trim());
				}
			}

			/**
			 * if error has occurred
			 */
			if (mesg != null) {

				host.getMessageHandler().showMessage(mesg);
				return false;
			}

			// Remembered only after all checks pass, as the reference for the case-insensitive
			// comparison above on the next validation.
			m_oldPassword = m_password.getText().trim();
		}
		/**
		 * if different password option is selected
		 */
		else {
			// commit cell edit so the current edit gets handled
			m_usersTable.getGrid().commitCellEdit();
			// Each row is checked in order, and the first failing row stops validation; rows
			// before it have already had their passwords written to CommonAttributes.
			for (int i = 0; i < m_ds.getRowCount(); i++) {
				String[] values = new String[1];

				values[0] = (String) m_ds.getData(
						CredentialsDatasource.DB_USER, i);

				// Passwords are read from the datasource by user name, which is also the single
				// format argument for the blank and mismatch messages.
				String password = m_ds.getPassword(values[0]);
				String confirmPassword = m_ds.getConfirmPassword(values[0]);

				/**
				 * check password fields are not null
				 */
				if ((password == null) || (password.trim().length() == 0)
						|| (confirmPassword == null)
						|| (confirmPassword.trim().length() == 0)) {

					mesg = MessageFormat
							.format(
									backResBundle
											.getString("PWD_INVALID_ERROR"),
									(Object[]) values);
				}
				/**
				 * check if passwords match
				 */
				else if (!(password.equals(confirmPassword))) {
					mesg = MessageFormat
							.format(
									backResBundle
											.getString("PWD_MATCH_ERROR"),
									(Object[]) values);
				}
				/**
				 * check if password contains double quote
				 */
				else if (!CommonVerifier.checkPassword(password)) {
					mesg = utilResBundle
							.getString("PASSWORD_CONTAIN_QUOTE");
				}
				else {
					/**
					 * Check if password is complex
					 */
					// Reset the Complexity Flag, if
					// The current Password doesn't match with
					// the old Password

					String oldPwd = (String) m_userNamePwdMap.get(values[0]);
					// The per-user map holds the last password accepted for that user; a changed
					// password, ignoring case, clears the shared acceptance flag so the complexity
					// check runs again.
					if (m_cplxPwdVerified && oldPwd != null
							&& !oldPwd.equalsIgnoreCase(password)) {
						m_cplxPwdVerified = false;
					}

					if (!m_cplxPwdVerified
							&& !CommonUtils.checkPasswordComplexity(password)) {
						String msg = utilResBundle
								.getString("PASSWORD_NOT_COMPLEX");
						msg = msg
								+ "\n\n"
								+ backResBundle
										.getString("CONTINUE_CONFIRM");

						// Unlike same-password mode, a reply of 5 here returns without moving
						// focus to the row.
						if (host.getMessageHandler().showMessage(msg,
								1, 3, 5) == 5) {
							return false;
						}

						m_cplxPwdVerified = true;
					}

					host.getCommonAttributes().setPassword(values[0],
							password.trim());
				}
				/**
				 * if error has occurred
				 */
				if (mesg != null) {

					// Errors from any of the first three checks are shown here, and focus moves to
					// the confirmation cell of the failing row.
					host.getMessageHandler().showMessage(mesg);

					/**
					 * move the focus to the problem row
					 */
					m_usersTable.getGrid().requestFocus(
							CredentialsDatasource.CONFIRM_PASS, i, null);
					return (false);
				}
				// Reached only when the row passed, so the map holds only accepted passwords,
				// untrimmed as typed.
				m_userNamePwdMap.put(values[0], password);
			}

		}

		return true;
	}

	/**
	 * Itemstate change handler
	 */
	public void itemStateChanged(ItemEvent event) {
		// Any switch of mode resets complexity acceptance, so a weak password accepted in one mode
		// is prompted for again in the other.
		if (event.getSource() == m_sameChkBox) {
			m_password.setEnabled(m_sameChkBox.getState());
			m_passwordLabel.setEnabled(m_sameChkBox.getState());
			m_confirmPassword.setEnabled(m_sameChkBox.getState());
			m_confirmLabel.setEnabled(m_sameChkBox.getState());
			m_cplxPwdVerified = false;
		} else if (event.getSource() == m_diffChkBox) {
			m_usersTable.setEnabled(m_diffChkBox.getState());
			m_cplxPwdVerified = false;
		}
	}

	/**
	 * Creates a spreadsheet.
	 */
	private SpreadTableExt createSpreadTable(String[] users) {
		// Keeps the datasource in m_ds so validate and initializePage can read and reload rows.
		m_ds = new CredentialsDatasource(users);
		SpreadTableExt table = new SpreadTableExt(m_ds, m_ds, null);

		// set generic spreadtable properties
		Layout.setGenericSpreadTableProperties(table);

		table.setColumnWidth(CredentialsDatasource.DB_USER, DB_USER_COL_WIDTH);
		table.setColumnWidth(CredentialsDatasource.PASSWORD,
				PASSWORD_COL_WIDTH);
		table.setColumnWidth(CredentialsDatasource.CONFIRM_PASS,
				CONFIRM_PASS_COL_WIDTH);

		Grid grid = table.getGrid();
		// Each password column gets its own input handler, both echoing '*', so the two columns do
		// not share one edit control.
		TextFieldInputHandler textField = TextFieldInputHandler
				.createTextFieldInputHandler();
		Wrap wrap = new Wrap();

		// init password fields
		textField.getLWTextField().setDisplayStringFilter(
				new CharEchoFilter('*'));
		grid.setColumnCellInputHandler(CredentialsDatasource.PASSWORD,
				textField);

		// init confirm password fields
		textField = TextFieldInputHandler.createTextFieldInputHandler();
		textField.getLWTextField().setDisplayStringFilter(
				new CharEchoFilter('*'));
		grid.setColumnCellInputHandler(CredentialsDatasource.CONFIRM_PASS,
				textField);
		// Wrap changes Tab behaviour, and NullGridSelection makes cells unselectable, which
		// matches the deselectAll in initializePage.
		grid.setGridKeyNavigator(wrap);
		grid.setGridSelection(NullGridSelection.getGridSelection());

		// Resize events from the table and column header reach componentResized and columnResized,
		// which recompute column widths.
		table.addComponentListener(this);
		table.addResizeListener(this);

		Header colHeader = table.getColumnHeader();
		colHeader.setItemInputHandler(this);

		return table;
	}

	/**
	 * Stops Tab from wrapping past the last cell, so the focus stays in the table instead of going
	 * back to the first cell; Shift+Tab and all other cells use the standard wrapping tab
	 * navigator.
	 */
	class Wrap extends WrappingNavigator implements GridKeyNavigator {
		public Cell tab(Grid grid, Cell focusCell, KeyEvent e, boolean shiftDown) {
			// if taking the next tab wraps, then leave it
			int rowCount = grid.getRowCount();
			int colCount = grid.getColumnCount();
			int lastCellWeight = rowCount * colCount;
			int curCelWeight = 0;
			// Since row is below rowCount and column below colCount, the product equals rowCount *
			// colCount only at the last cell. With 4 rows and 3 columns, row 3 and column 2 give 3
			// * 4 = 12, which matches, while row 3 and column 1 give 2 * 4 = 8.
			curCelWeight = (grid.getFocusCell().column + 1)
					* (grid.getFocusCell().row + 1);
			if (curCelWeight == lastCellWeight && !shiftDown)
				return focusCell;
			else
				return WrappingNavigator.getTabKeyNavigator().tab(grid,
						focusCell, e, shiftDown);
		}

	}

	/**
	 * Text changes need no handling; the fields are read only when validate runs.
	 */
	public void textValueChanged(TextEvent event) {
	}

	public void mouseClicked(MouseEvent e, Header header, int itemIndex) {
	}

	public void mousePressed(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseDragged(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseReleased(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseEntered(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseExited(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseMoved(MouseEvent e, Header header, int itemIndex) {
	}

	public void componentResized(ComponentEvent e) {

		// Only resizes of the users table matter, since this listener is added only to that table.
		if (e.getComponent() == m_usersTable) {
			// resize the spreadtable columns on resize
			Layout.resizeSpreadTable(m_usersTable, DB_USER_COL_WIDTH);
		}
	}

	public void componentMoved(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentHidden(ComponentEvent e) {
	}

	public void columnResizing(TableEvent e) {
	}

	public void columnResized(TableEvent e) {
		/**
		 * resize the spreadtable columns on resize, coz when column resize is done from the
		 * spreadtable, we have to readjust the widths of the columns
		 */
		Layout.resizeSpreadTable(m_usersTable, DB_USER_COL_WIDTH);
	}

	public void rowResizing(TableEvent e) {
	}

	public void rowResized(TableEvent e) {
	}
}
