/*
 * Edits the control-file limits of a VbogControlfile (max datafiles, instances, log history, log
 * files and log members) through a property page of spinner fields. onCreatePage builds the
 * spinners and registers the page as focus listener on each edit box. initializePage then loads
 * them from the object, hiding the log-history and instance rows unless the common attributes
 * report OPS. When an edit box loses focus, focusLost routes to one handler per field; on an OPS
 * host the handler clamps the value to fixed bounds with a warning message, then writes it to the
 * object as a short. Changing instances or log members also recomputes max log files as instances
 * × 2 × members, capped at 1024, and overwrites the old value.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.LAFUtils;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileHelper;
import oracle.sysman.vto.VtoDBPropertyPage;

/**
 * The control file page for VTO.
 */

public class DBCAVtogControlfileOptionPage extends VtoDBPropertyPage implements FocusListener
{
	/**
	 * The object being edited. setObject replaces it, initializePage reads from it, and every
	 * change handler writes to it.
	 */
	private VbogControlfile m_obj;

	private SpinnerEditBox m_maxDatafilesSpinEdit;
	private SpinnerEditBox m_maxLogfilesSpinEdit;
	private SpinnerEditBox m_maxLogMembersSpinEdit;
	private SpinnerEditBox m_maxLogHistorySpinEdit;
	/**
	 * Kept as a field, like m_maxInstancesLabel, so initializePage can hide it together with its
	 * spinner on a non-OPS host.
	 */
	private LWLabel m_maxLogMistoryLabel;
	private SpinnerEditBox m_maxInstancesSpinEdit;
	private LWLabel m_maxInstancesLabel;

	private static ResourceBundle s_rbundle = UIResource.getUIResource().getResource();

	/**
	 * Set while focusLost runs a handler, so any focusLost delivered before that handler returns
	 * is ignored instead of being handled again.
	 */
	private boolean m_bProcessing_FocusLost = false;

	/**
	 * Only stores the object; no controls exist until onCreatePage, and no values are loaded until
	 * initializePage.
	 */
	public DBCAVtogControlfileOptionPage(VbogControlfile vboObj)
	{
		super(s_rbundle.getString("CTL_OPTION_TAB_TITLE"));
		m_obj = vboObj;
	}

	public void setObject(VboObject vboObj)
	{
		// Narrows the generic object to the control-file type through the helper before storing
		// it.
		m_obj = VbogControlfileHelper.narrow(vboObj);
	}

	public void onSetActive()
	{
		super.onSetActive();
	}

	protected VboObject getObject()
	{
		return m_obj;
	}

	public void onCreatePage()
	{
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		// Each row pairs a label with a spinner that takes GridBagConstraints.REMAINDER as its
		// width, which ends the row. The rows run datafiles, instances, log history, log files,
		// log members.
		setLayout(gbl);
		LWLabel maxDatafilesLabel = new LWLabel(s_rbundle.getString("MAX_DATAFILES"));
		Layout.AddComponent(maxDatafilesLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1.0d, 0.0d, new Insets(
						10, 10, 0, 10));

		m_maxDatafilesSpinEdit = new SpinnerEditBox();

		maxDatafilesLabel.setLabelFor(m_maxDatafilesSpinEdit.getEditBox());

		// Each edit box reports to this page's focusLost, which is the only path by which typed
		// values reach the object.
		m_maxDatafilesSpinEdit.getEditBox().addFocusListener(this);

		Layout.AddComponent(m_maxDatafilesSpinEdit, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.3d, 0.0d, new Insets(
						10, 0, 0, 10));

		m_maxInstancesLabel = new LWLabel(s_rbundle.getString("MAX_INSTANCES"));
		Layout.AddComponent(m_maxInstancesLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1.0d, 0.0d, new Insets(
						0, 10, 0, 10));

		m_maxInstancesSpinEdit = new SpinnerEditBox();

		m_maxInstancesLabel.setLabelFor(m_maxInstancesSpinEdit.getEditBox());
		m_maxInstancesSpinEdit.getEditBox().addFocusListener(this);

		Layout.AddComponent(m_maxInstancesSpinEdit, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.3d, 0.0d, new Insets(
						0, 0, 0, 10));

		m_maxLogMistoryLabel = new LWLabel(s_rbundle.getString("MAX_LOGHISTORY"));
		Layout.AddComponent(m_maxLogMistoryLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1.0d, 0.0d, new Insets(
						0, 10, 0, 10));

		m_maxLogHistorySpinEdit = new SpinnerEditBox();

		m_maxLogMistoryLabel.setLabelFor(m_maxLogHistorySpinEdit.getEditBox());

		m_maxLogHistorySpinEdit.getEditBox().addFocusListener(this);

		Layout.AddComponent(m_maxLogHistorySpinEdit, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.3d, 0.0d, new Insets(
						0, 0, 0, 10));

		LWLabel maxLogfilesLabel = new LWLabel(s_rbundle.getString("MAX_LOGFILES"));
		Layout.AddComponent(maxLogfilesLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1.0d, 0.0d, new Insets(
						0, 10, 0, 10));

		m_maxLogfilesSpinEdit = new SpinnerEditBox();

		maxLogfilesLabel.setLabelFor(m_maxLogfilesSpinEdit.getEditBox());

		m_maxLogfilesSpinEdit.getEditBox().addFocusListener(this);

		Layout.AddComponent(m_maxLogfilesSpinEdit, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.3d, 0.0d, new Insets(
						0, 0, 0, 10));

		LWLabel maxLogMembersLabel = new LWLabel(s_rbundle.getString("MAX_LOGMEMBERS"));
		Layout.AddComponent(maxLogMembersLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1.0d, 1.0d, new Insets(
						0, 10, 0, 10));

		m_maxLogMembersSpinEdit = new SpinnerEditBox();

		maxLogMembersLabel.setLabelFor(m_maxLogMembersSpinEdit.getEditBox());

		m_maxLogMembersSpinEdit.getEditBox().addFocusListener(this);

		Layout.AddComponent(m_maxLogMembersSpinEdit, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.3d, 1.0d, new Insets(
						0, 0, 0, 10));
	}

	protected void initializePage()
	{
		// Applies the look-and-feel colours to the whole component tree before values are loaded.
		LAFUtils.setComponentTreeColorScheme(this);

		try
		{
			// A VboInsufficientInitException from any getter skips all the remaining loads and
			// leaves those spinners as they were.
			m_maxDatafilesSpinEdit.setCurrent(m_obj.getMaxDatafiles());
			m_maxLogfilesSpinEdit.setCurrent(m_obj.getMaxLogfiles());
			m_maxLogMembersSpinEdit.setCurrent(m_obj.getMaxLogMembers());

			DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
			CommonAttributes commonAttr = propSheet.getHost().getCommonAttributes();

			// This check uses the common attributes, while the change handlers ask host.isOPS()
			// instead.
			if (commonAttr.isOPS())
			{
				m_maxLogHistorySpinEdit.setCurrent(m_obj.getMaxLogHistory());
				m_maxInstancesSpinEdit.setCurrent(m_obj.getMaxInstances());
			}
			else
			{
				// On a non-OPS host the log-history and instance rows are hidden and their
				// spinners are never loaded from the object.
				m_maxLogHistorySpinEdit.setVisible(false);
				m_maxLogMistoryLabel.setVisible(false);

				m_maxInstancesSpinEdit.setVisible(false);
				m_maxInstancesLabel.setVisible(false);
			}
		}
		catch (VboInsufficientInitException e)
		{
		}
	}

	/***********************************************************************************
	 * FocusListener interface
	 **********************************************************************************/
	public void focusGained(FocusEvent event)
	{
	}

	public void focusLost(FocusEvent event)
	{
		if (m_bProcessing_FocusLost == false)
		{
			m_bProcessing_FocusLost = true;

			// The source edit box is matched by identity. A focus loss from any other component
			// changes nothing.
			if (event.getComponent() == m_maxDatafilesSpinEdit.getEditBox())
			{
				onMaxDatafilesChanged();
			}
			else if (event.getComponent() == m_maxLogfilesSpinEdit.getEditBox())
			{
				onMaxLogfilesChanged();
			}
			else if (event.getComponent() == m_maxLogMembersSpinEdit.getEditBox())
			{
				onMaxLogMembersChanged();
			}
			else if (event.getComponent() == m_maxLogHistorySpinEdit.getEditBox())
			{
				onMaxLogHistoryChanged();
			}
			else if (event.getComponent() == m_maxInstancesSpinEdit.getEditBox())
			{
				onMaxInstancesChanged();
			}

			m_bProcessing_FocusLost = false;
		}
	}

	/***********************************************************************************
	 * private methods
	 **********************************************************************************/
	private void onMaxDatafilesChanged()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		Host host = propSheet.getHost();

		try
		{
			if (host.isOPS())
			{
				int maxDatafiles = m_maxDatafilesSpinEdit.getCurrent();

				// Lower bound 1024: for example, entering 500 shows the warning with 1024 and
				// resets the spinner to 1024.
				if (maxDatafiles < 1024)
				{
					// Show warning
					String[] args = new String[1];
					args[0] = String.valueOf(1024);
					host.getMessageHandler().showMessage(
							MessageFormat.format(s_rbundle.getString("MAXDATAFILES_LLIMIT"), args));
					m_maxDatafilesSpinEdit.setCurrent(1024);
				}
				else
				{
					// The upper limit for MAXDATAFILES on a cluster host is also kept within the
					// range of a short, which is what the object stores.
					int serverMax = Math.min(Math.min(2000000, 65534), Short.MAX_VALUE);

					if (maxDatafiles > serverMax)
					{
						// Show warning
						String[] args = new String[1];
						args[0] = String.valueOf(serverMax);
						host.getMessageHandler().showMessage(
								MessageFormat.format(s_rbundle.getString("MAXDATAFILES_ULIMIT"), args));
						m_maxDatafilesSpinEdit.setCurrent(serverMax);
					}
				}
			}

			// Runs on every host. Outside OPS the spinner value is stored with no bounds check.
			m_obj.setMaxDatafiles((short) m_maxDatafilesSpinEdit.getCurrent());
		}
		catch (VboInsufficientInitException e)
		{
		}
	}

	private void onMaxLogfilesChanged()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		Host host = propSheet.getHost();

		try
		{
			if (host.isOPS())
			{
				// The lower bound uses the instance and member counts already stored in the
				// object, not the spinner values. For example, 8 instances and 3 members give 48.
				int logfiles = m_obj.getMaxInstances() * 2 * m_obj.getMaxLogMembers();

				// This must match the similar code in
				// DBCAVtogControlfileOptionPage.onMaxLogMembersChanged()
				int serverMax = 1024;
				logfiles = (logfiles < serverMax) ? logfiles : serverMax;

				// A value under the computed bound is raised to it. The upper test is reached only
				// when the value is at least that bound.
				if (m_maxLogfilesSpinEdit.getCurrent() < logfiles)
				{
					// Show warning
					String[] args = new String[1];
					args[0] = String.valueOf(logfiles);
					host.getMessageHandler().showMessage(
							MessageFormat.format(s_rbundle.getString("MAXLOGFILES_LLIMIT"), args));
					m_maxLogfilesSpinEdit.setCurrent((short) logfiles);
				}
				else if (m_maxLogfilesSpinEdit.getCurrent() > serverMax)
				{
					// Show warning
					String[] args = new String[1];
					args[0] = String.valueOf(serverMax);
					host.getMessageHandler().showMessage(
							MessageFormat.format(s_rbundle.getString("MAXLOGFILES_ULIMIT"), args));
					m_maxLogfilesSpinEdit.setCurrent((short) serverMax);
				}
			}

			m_obj.setMaxLogfiles((short) m_maxLogfilesSpinEdit.getCurrent());
		}
		catch (VboInsufficientInitException e)
		{
		}
	}

	private void onMaxLogMembersChanged()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		Host host = propSheet.getHost();

		try
		{
			if (host.isOPS())
			{
				// Log members are kept between 3 and 5. A value of 2 becomes 3 and a value of 7
				// becomes 5, each with its own warning.
				if (m_maxLogMembersSpinEdit.getCurrent() < 3)
				{
					// Show warning
					String[] args = new String[1];
					args[0] = String.valueOf(3);
					host.getMessageHandler().showMessage(
							MessageFormat.format(s_rbundle.getString("MAXLOGMEMBERS_LLIMIT"), args));
					m_maxLogMembersSpinEdit.setCurrent(3);
				}
				else
				{
					int serverMax = 5;

					if (m_maxLogMembersSpinEdit.getCurrent() > serverMax)
					{
						// Show warning
						String[] args = new String[1];
						args[0] = String.valueOf(serverMax);
						host.getMessageHandler().showMessage(
								MessageFormat.format(s_rbundle.getString("MAXLOGMEMBERS_ULIMIT"), args));
						m_maxLogMembersSpinEdit.setCurrent(serverMax);
					}
				}

				// Recomputed from the clamped spinners and pushed to both the log-files spinner
				// and the object, replacing whatever max log files held. For example, 8 instances
				// and 5 members give 80.
				int logfiles = m_maxInstancesSpinEdit.getCurrent() * 2 * m_maxLogMembersSpinEdit.getCurrent();

				// This must match the similar code in
				// DBCAVtogControlfileOptionPage.onMaxLogfilesChanged()
				int serverMax = 1024;
				logfiles = (logfiles < serverMax) ? logfiles : serverMax;

				m_maxLogfilesSpinEdit.setCurrent((short) logfiles);
				m_obj.setMaxLogfiles((short) logfiles);
			}

			// Written after the log-files update. Outside OPS only this setter runs.
			m_obj.setMaxLogMembers((short) m_maxLogMembersSpinEdit.getCurrent());
		}
		catch (VboInsufficientInitException e)
		{
		}
	}

	private void onMaxLogHistoryChanged()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		Host host = propSheet.getHost();

		try
		{
			if (host.isOPS())
			{
				// Evaluates to 32767. Log history has no lower bound here.
				int serverMax = Math.min(65534, Short.MAX_VALUE);
				int logHistory = m_maxLogHistorySpinEdit.getCurrent();

				if (logHistory > serverMax)
				{
					// Show warning
					String[] args = new String[1];
					args[0] = String.valueOf(serverMax);
					host.getMessageHandler().showMessage(
							MessageFormat.format(s_rbundle.getString("MAXLOGHISTORY_ULIMIT"), args));
					m_maxLogHistorySpinEdit.setCurrent(serverMax);
				}
			}

			// On a cluster host the upper check keeps the value within the range of the short
			// cast.
			m_obj.setMaxLogHistory((short) m_maxLogHistorySpinEdit.getCurrent());
		}
		catch (VboInsufficientInitException e)
		{
		}
	}

	private void onMaxInstancesChanged()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		Host host = propSheet.getHost();

		try
		{
			if (host.isOPS())
			{
				int maxInstances = m_maxInstancesSpinEdit.getCurrent();

				// Instances are kept between 8 and 128. A value of 4 becomes 8, and a value of 200
				// becomes 128.
				if (maxInstances < 8)
				{
					// Show warning
					String[] args = new String[1];
					args[0] = String.valueOf(8);
					host.getMessageHandler().showMessage(
							MessageFormat.format(s_rbundle.getString("MAXINSTANCES_LLIMIT"), args));
					m_maxInstancesSpinEdit.setCurrent(8);
				}
				else
				{
					int serverMax = 128;

					if (maxInstances > serverMax)
					{
						// Show warning
						String[] args = new String[1];
						args[0] = String.valueOf(serverMax);
						host.getMessageHandler().showMessage(
								MessageFormat.format(s_rbundle.getString("MAXINSTANCES_ULIMIT"), args));
						m_maxInstancesSpinEdit.setCurrent(serverMax);
					}

					// Reached only when the entered value was at least 8, so raising a low value
					// to 8 does not recompute max log files. With 128 instances and 5 members the
					// product is 1280, which is capped to 1024.
					int logfiles = m_maxInstancesSpinEdit.getCurrent() * 2 * m_maxLogMembersSpinEdit.getCurrent();

					// This must match the similar code in
					// DBCAVtogControlfileOptionPage.onMaxLogfilesChanged()
					serverMax = 1024;
					logfiles = (logfiles < serverMax) ? logfiles : serverMax;

					m_maxLogfilesSpinEdit.setCurrent((short) logfiles);
					m_obj.setMaxLogfiles((short) logfiles);
				}
			}

			// Stores the possibly clamped spinner value on every host.
			m_obj.setMaxInstances((short) m_maxInstancesSpinEdit.getCurrent());
		}
		catch (VboInsufficientInitException e)
		{
		}
	}

	/***********************************************************************************
	 * main
	 **********************************************************************************/
	public static void main(String[] args)
	{
		// Builds the page with a null object and shows it in a 500 by 500 Frame. initializePage is
		// not called, so the spinners are not loaded from any object.
		DBCAVtogControlfileOptionPage page = new DBCAVtogControlfileOptionPage(null);
		Frame fr = new Frame();

		page.onCreatePage();

		fr.add(page);
		fr.setSize(500, 500);
		fr.setVisible(true);
	}
}
