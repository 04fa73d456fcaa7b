package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.NullSecurityManager;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.PasswordChangeDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/** Displays a result in completion of asynchronously processing. */
public class CompletionDialog extends BufferedDialogExt
		implements
			ActionListener,
			Runnable,
			WaitDialogProcess

{

	/**
	 * HEIGHT is not final because onCreate adds 50 when an EM completion message is shown.
	 */
	private int HEIGHT = 325;
	private final int WIDTH = 550;

	/** Backend for the DB creation */
	private Host m_host;

	/** Parent Frame Reference */
	private Frame m_frame;

	/** Help Provider Reference */
	private HelpProvider m_helpProvider;

	/**
	 * Button which closes the dialog; handled in actionPerformed().
	 */
	private LWButtonExt m_exitButton;

	/**
	 * Button which opens the password change dialog; handled in
	 * actionPerformed().
	 */
	private LWButtonExt m_changePasswordButton;

	/* Flag set if user changes the password from password change dialog */
	private boolean m_sysPwdChanged;

	/* EM Completion Message Text Area */
	private RestrictedCopyTextArea emInfo;

	/**
	 * Constructs a CompletionDialog with the specified backend.
	 * 
	 * @param host
	 *            the backend
	 */
	public CompletionDialog(UIHost host)
	{
		this(host.getTopLevelFrame(), host);
		// This is set only after the delegated constructor has already built the UI. With the
		// Frame/Host constructor it stays null, and run() then passes null to
		// PasswordChangeDialog.
		m_helpProvider = host.getHelpProvider();
	}

	/**
	 * Constructs a CompletionDialog with the specified backend.
	 * 
	 * @param host
	 *            the backend
	 */
	public CompletionDialog(Frame frame, Host host)
	{
		super(frame, true);
		m_frame = frame;
		m_host = host;
		// onCreate must run before setSize for two reasons. It can raise HEIGHT by 50 (325 to
		// 375). It also creates m_exitButton, and addEscapeListener silently skips a null button.
		onCreate();
		setSize(WIDTH, HEIGHT);
		pack();
		WindowUtils.centerWindow(this);
		addEscapeListener((BufferedDialog) CompletionDialog.this, m_exitButton);

		MnemonicUtils.processMnemonic((BufferedDialog) CompletionDialog.this);
		m_sysPwdChanged = false;
	}

	/**
	 * 
	 * Add the escape listener for the dialog. This listener handles the escape
	 * event when the user hit the Esc key. This case is equivalent to user hit
	 * the given button
	 * 
	 * @param dialog
	 *            - the dialog which will receive the event
	 * @param button
	 *            - button that defines the escape action
	 */
	protected void addEscapeListener(final BufferedDialog dialog,
			final PushButton button)
	{
		if (dialog != null && button != null)
		{
			dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE,
					button));
		}

	}

	/**
	 * 
	 * Create the UI elements of the window.
	 * 
	 */

	private void onCreate()
	{
		CommonAttributes commAttr = m_host.getCommonAttributes();
		ResourceBundle backResBundle = BackendResource.getBackendResource()
				.getMessageResource();
		ResourceBundle uiRBundle = UIResource.getUIResource().getResource();
		setTitle(backResBundle.getString("DBCA_MESSAGE_TITLE"));
		EwtComponent infoPanel = new EwtComponent();
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		infoPanel.setLayout(gbl);

		String values[] = new String[1];
		// The logging folder fills {0} of the completion text and of each password note.
		values[0] = m_host.getLoggingFolder();
		ConstrainedMultiLineLabel desc = new ConstrainedMultiLineLabel(
				WordWrapper.getTextWrapper(), MessageFormat.format(backResBundle
						.getString("COMPLETION_TEXT"), (Object[]) values));
		Layout.AddComponent(desc, infoPanel, gbl, gbc,
						GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0,
				new Insets(10, 10, 0, 10));

		LWLabel infoLabel = new LWLabel(backResBundle
				.getString("COMPLETION_INFO"));
		Layout.AddComponent(infoLabel, infoPanel, gbl, gbc,
						GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0,
				new Insets(10, 10, 0, 0));

		LWLabel gdbLabel = new LWLabel(backResBundle
				.getString("GDB_INFO"));
		Layout.AddComponent(gdbLabel, infoPanel, gbl, gbc,
						GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1,
						-1, -1, 1, 0.0, 0.0, new Insets(0, 20, 0, 0));

		LWLabel gdbText = new LWLabel(commAttr.getGlobalDBUniqueName());
		Layout.AddComponent(gdbText, infoPanel, gbl, gbc,
						GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0,
				new Insets(0, 10, 0, 10));

		LWLabel sidLabel = null;
		LWLabel sidText = null;
		// When isOPS() is true, the SID prefix is shown instead of a single SID.
		if (m_host.isOPS())
		{
			sidLabel = new LWLabel(backResBundle.getString("SID_PREFIX_INFO"));
			sidText = new LWLabel(commAttr.getOPSAttributes().getSidPrefix());
		}
		else
		{
			sidLabel = new LWLabel(backResBundle.getString("SID_INFO"));
			sidText = new LWLabel(commAttr.getSID());
		}

		Layout.AddComponent(sidLabel, infoPanel, gbl, gbc,
						GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1,
						-1, -1, 1, 0.0, 0.0, new Insets(0, 20, 0, 0));

		Layout.AddComponent(sidText, infoPanel, gbl, gbc,
						GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0,
				new Insets(0, 10, 0, 10));

		if (m_host.getInitParamAttributes().useSPFile())
		{
			LWLabel spFileLabel = new LWLabel(uiRBundle
					.getString("SP_FILE_NAME"));
			Layout.AddComponent(spFileLabel, infoPanel, gbl, gbc,
							GridBagConstraints.BOTH,
							GridBagConstraints.NORTHWEST, -1, -1, -1, 1, 0.0, 0.0,
					new Insets(0, 20, 0, 0));

			LWLabel initText = new LWLabel(replaceVariables(m_host
					.getInitParamAttributes().getSPFile()));
			Layout.AddComponent(initText, infoPanel, gbl, gbc,
							GridBagConstraints.BOTH,
							GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0,
					0.0, new Insets(0, 10, 0, 10));
		}
		else
		{
			LWLabel initLabel = new LWLabel(uiRBundle
					.getString("INIT_FILE_NAME"));
			Layout.AddComponent(initLabel, infoPanel, gbl, gbc,
							GridBagConstraints.HORIZONTAL,
							GridBagConstraints.NORTHWEST, -1, -1, -1, 1, 0.0, 0.0,
					new Insets(0, 20, 0, 0));

			LWLabel initText = new LWLabel(replaceVariables(m_host
					.getInitParamAttributes().getInitFile()));
			Layout.AddComponent(initText, infoPanel, gbl, gbc,
							GridBagConstraints.BOTH,
							GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0,
					0.0, new Insets(0, 10, 0, 10));
		}

		if (commAttr.isEMConfigSelected())
		{
			if (commAttr.getEMCompletionMessage() != null)
			{
				if (commAttr.getEMCompletionMessage().length() > 0)
				{
					// The extra height applies only when EM is configured and its message is
					// non-empty.
					HEIGHT += 50;

					emInfo = new RestrictedCopyTextArea();
					emInfo.setRows(10);
					emInfo.setTextWrapper(WordWrapper.getTextWrapper());
					emInfo.setBorder(null);
					emInfo.setEditable(false);
					emInfo.setText(commAttr.getEMCompletionMessage());

					Layout.AddComponent(emInfo, infoPanel, gbl, gbc,
									GridBagConstraints.HORIZONTAL,
									GridBagConstraints.NORTHWEST, -1, -1, 0,
									1, 1.0, 0.0, new Insets(10, 10, 0, 10));

				}
			}
		}

		if (m_host.getCommandLineArguments().showPasswordDialog())
		{
			// The note is chosen by EM state: no EM, central mode, or local EM. Each note gets the
			// logging folder as {0}.
			if (m_host.getCommandLineArguments().lockUsers())
			{
				if (!m_host.getCommonAttributes().isEMConfigSelected())
				{
					desc = new ConstrainedMultiLineLabel(WordWrapper
							.getTextWrapper(), MessageFormat.format(uiRBundle
							.getString("PASS_CHANGE_NOTE_NO_EM"), (Object[]) values));
				}
				else if (m_host.getCommonAttributes().isEMCentralMode())
				{
					desc = new ConstrainedMultiLineLabel(WordWrapper
							.getTextWrapper(), MessageFormat.format(uiRBundle
							.getString("PASS_CHANGE_NOTE_EM_GC"), (Object[]) values));
				}
				else
				{
					desc = new ConstrainedMultiLineLabel(WordWrapper
							.getTextWrapper(), MessageFormat.format(uiRBundle
							.getString("PASS_CHANGE_NOTE"), (Object[]) values));
				}
			}

			Layout.AddComponent(desc, infoPanel, gbl, gbc,
							GridBagConstraints.HORIZONTAL,
							GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0,
					0.0, new Insets(10, 10, 0, 10));

			m_changePasswordButton = new LWButtonExt(uiRBundle
					.getString("CHANGE_PASS_BTN"));
			m_changePasswordButton.setLeftmost(true);
			m_changePasswordButton.setRightmost(true);
			m_changePasswordButton.addActionListener((ActionListener) this);
			Layout.AddComponent(m_changePasswordButton, infoPanel, gbl, gbc,
							GridBagConstraints.NONE, GridBagConstraints.NORTHEAST,
							-1, -1, 0, 1, 0.0, 1.0, new Insets(10, 0, 10, 10));
		}

		// Add all the components to the window and lay it out
		setLayout(new BorderLayout());
		// Only the label differs; both buttons close the dialog the same way.
		if (m_host.getCommandLineArguments().isProgressOnly())
		{
			m_exitButton = new LWButtonExt(uiRBundle.getString("OK_BUTTON"));
		}
		else
		{
			m_exitButton = new LWButtonExt(uiRBundle.getString("EXIT_BUTTON"));
		}
		m_exitButton.setLeftmost(true);
		m_exitButton.setRightmost(true);
		m_exitButton.addActionListener((ActionListener) this);
		ButtonBar buttonBar = new ButtonBar();
		buttonBar.add(m_exitButton);
		add(infoPanel, BorderLayout.CENTER);
		add(buttonBar, BorderLayout.SOUTH);
	}

	/**
	 * 
	 * Asynchronous Processing for the dialog. Shows the password change
	 * dialog and records whether the SYS password was changed.
	 * 
	 */
	public void run()
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		m_exitButton.setEnabled(false);
		// m_changePasswordButton exists only when showPasswordDialog() was true, and run() is
		// started only by that button, so it is non-null here.
		m_changePasswordButton.setEnabled(false);

		try
		{
			PasswordChangeDialog dlg = new PasswordChangeDialog(m_host,
					m_frame, m_helpProvider, "password_change_dialog");
			dlg.setFocusTraversalPolicy(dlg.new PasswordManagementFocusPolicy());
			dlg.setVisible(true);
			m_sysPwdChanged = dlg.isSysPasswordChanged();
			dlg.dispose();
			invalidate();
			repaint();
		}
		catch (SQLFatalErrorException e)
		{
			m_host.getMessageHandler().showMessage(e.getMessage());
		}
		catch (InterruptedException e)
		{
			m_host.getMessageHandler().showMessage(e.getMessage());
		}
		finally
		{
			// This runs even when the password dialog throws, so the dialog is never left with
			// disabled buttons and a wait cursor. Exceptions other than the two caught here end
			// the thread after this block.
			m_exitButton.setEnabled(true);
			m_changePasswordButton.setEnabled(true);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}

	}

	/**
	 * 
	 * This function processes the user selection of the dialog's buttons, then
	 * process the dialog according to the selection. Basicly, the flow of
	 * execution is depending on this function.
	 * 
	 * @param event
	 *            the event parameteter
	 */
	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == m_changePasswordButton)
		{
			// The password dialog runs on its own thread. run() disables both buttons meanwhile,
			// so Exit cannot be pressed while a password change is in progress.
			new Thread(this).start();

		}// if (event.getSource() == m_changePasswordButton)

		if (event.getSource() == m_exitButton)
		{
			Trace.out("m_sysPwdChanged=" + m_sysPwdChanged);

			if (m_host.isOPS())
			{
				CommonAttributes comnAttr = m_host.getCommonAttributes();
				String instances[] = comnAttr.getOPSAttributes()
						.getInstanceNames();

				boolean isRawPwdFile = false;

				// The password file is redistributed only when isOPS() is true and the SYS
				// password was changed through this dialog.
				if (m_sysPwdChanged)
				{
					String[] nodes = comnAttr.getOPSAttributes().getNodeNames();

					// check if the password file is on a raw device.
					if (OsUtilsBase.isUnix() && m_host.useRawDevices())
					{
						isRawPwdFile = m_host.getClusterUtils().isRaw(
								comnAttr.getPasswordFile());
					}

					Trace
							.out("CompletionDialog: isRawPwdFile = "
									+ isRawPwdFile);

					// check if the password file's directory is shared or not
					boolean isPwdShared = false;
					// On platforms other than Unix, both the raw and the shared checks stay false,
					// so the file is always copied to the other instances.
					if (OsUtilsBase.isUnix() && !isRawPwdFile)
					{
						String dir = new File(comnAttr
								.getPasswordFile()).getParent();
						m_host.getClusterUtils();
						isPwdShared = ClusterUtils.isShared(dir, nodes);
					}

					// if the password file is not a raw device and
					// not on a shared directory then we have to
					// copy this new password file to all the nodes

					if (!isRawPwdFile && !isPwdShared)
					{
						OsUtils osUtils = OsUtilsBase.getOsUtils();
						OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
						InstanceEntryManipulator instanceEntryObj = InstanceEntryManager
								.getInstanceEntryManipulator(comnAttr
										.getOracleHome());
						String tmpSID = comnAttr.getSID();
						// For database types other than 2 in DB-centric mode, each instance name
						// selects its own password file; otherwise the SID is used.
						if (m_host.getDataBaseType() != 2
								&& m_host.getIsDBCentric())
							tmpSID = instances[0];
						String srcPwdFile = instanceEntryObj
								.getPasswordFile(tmpSID);
						boolean bShared = m_host.validateShared();

						Trace.out("CompletionDialog: bShared=" + bShared);

						// Index 0 is the source instance, so copying starts at 1. nodes[i] is
						// taken as the node of instances[i]; when storage is not shared, nodes
						// must hold at least as many entries as instances.
						for (int i = 1; i < instances.length; i++)
						{
							tmpSID = comnAttr.getSID();
							if (m_host.getDataBaseType() != 2
									&& m_host.getIsDBCentric())
								tmpSID = instances[i];
							String dstPwdFile = instanceEntryObj
									.getPasswordFile(tmpSID);

							// on shared storage copy the file locally,
							// otherwise copy it to the remote node
							if (bShared)
							{
								osUtils.copyFile(srcPwdFile, dstPwdFile);
								Trace
										.out("srcFile=" + srcPwdFile
												+ " dstFile=" + dstPwdFile);
							}
							else
							{
								osUtilsOPS.copyFileToNode(nodes[i], srcPwdFile,
										dstPwdFile);
								Trace
										.out("srcFile=" + srcPwdFile
												+ " dstFile=" + dstPwdFile
												+ " dstNode=" + nodes[i]);
							}
						}
					}
				}
			}
			// This only hides the dialog; main disposes it after show() returns.
			setVisible(false);
		} // if (event.getSource() == m_exitButton)

	}

	/**
	 * This method we cannot remove since it implement an interface that is used
	 * to process long execution thread
	 */
	public void doProcessing()
	{
	}

	/**
	 * Overide of windowClosing. It closes the window.
	 * 
	 * @param evt
	 *            an WindowEvent object
	 */
		public void windowClosing(WindowEvent evt) {
			setVisible(false);
		}

   	/**
	 * 
	 * Callback method which will be called just after the dialog is displayed
	 * This method serves to move the window to the front on windows, so it can
	 * gain focus.
	 * 
	 * @param e
	 *            holds the information about the event
	 */

	public void windowOpened(WindowEvent e)
	{
		if (OsUtilsBase.isWindows())
		{
			toFront();
		}
	}

	/**
	 * Run from command line
	 */
	public static void main(String argv[]) throws IOException
	{
		try
		{
			System.setSecurityManager(new NullSecurityManager());
			CommandLineArguments cmdArgs = new CommandLineArguments(argv);
			ProgressOnlyHost host = new ProgressOnlyHost(System
					.getProperty("ORACLE_HOME"), cmdArgs);
			// Arguments are processed before the dialog is built, because onCreate reads
			// showPasswordDialog, lockUsers and isProgressOnly from them.
			cmdArgs.process();
			CompletionDialog dlg = new CompletionDialog(host);
			dlg.setFocusTraversalPolicy(dlg.new CompletionDialogFocusPolicy());
			// The dialog is modal, so show() blocks until Exit, Esc or window closing hides it.
			// System.exit is reached only when nothing above has thrown.
			dlg.show();
			dlg.dispose();
			System.exit(0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	* Helper method that substitutes variables in the input path
	*
	* @param String path - input string with variables
	* @return String String with variables substituted
	*/
	private String replaceVariables(String path)
	{
		String out = path;
		// on failure the input path is returned unchanged
		try
		{
			out = m_host.getCommonAttributes().replaceVariables(path);
		}
		catch(Exception e)
		{
		}

		return out;
	}
	
	/**
	 * The Focus Policy for this dialog
	 */
	public class CompletionDialogFocusPolicy
			extends
				ContainerOrderFocusTraversalPolicy
	{
		/*
		 * (non-Javadoc)
		 * 
		 * @see java.awt.ContainerOrderFocusTraversalPolicy#getDefaultComponent(java.awt.Container)
		 */
		public Component getDefaultComponent(Container cont)
		{
			// Default to the exit button.
			return m_exitButton;
		}
	}

	/*
	 * Nested text area that ignores Alt key events and moves the focus out
	 * on a second Tab
	 */

	class RestrictedCopyTextArea extends LWTextArea
	{
		public RestrictedCopyTextArea()
		{
			super();
			LAFUtils.setComponentTreeColorScheme(this);
		}

		public RestrictedCopyTextArea(String text)
		{
			super(text);
			LAFUtils.setComponentTreeColorScheme(this);
		}

		/*
		 * isFirstTime is set when the component receives the focus This is set
		 * while creating and when tab is pressed in the previous component The
		 * pressing of TAB is internally consumed and the focus will be
		 * transferred only on the second time
		 */
		private boolean isFirstTime = true;

		/**
		 * This method will be used to throw the focus out of the text area if
		 * the user presses a tab key; key events with Alt held down are
		 * ignored.
		 * 
		 * @param event
		 *            KeyEvent
		 */
		protected void processKeyEvent(KeyEvent event)
		{
			// Alt-modified key events are dropped entirely and never reach the text area.
			if (event.isAltDown())
				return;

			int eventID = event.getID();
			boolean isKeyReleased = (eventID == KeyEvent.KEY_RELEASED);
			int keyCode = event.getKeyCode();

			// Only the release of Tab is handled here. The first release after creation, or after
			// a focus transfer, is swallowed; the second moves focus out and resets the flag.
			if (isKeyReleased && (keyCode == KeyEvent.VK_TAB))
			{
				if (isFirstTime)
				{
					event.consume();
					isFirstTime = false;
				}
				else
				{
					FocusUtils.transferFocus(this, true);
					// reset back for the next instance
					isFirstTime = true;
				}
			}
			else
			{
				super.processKeyEvent(event);
			}
		}
	}
}
