/*
 * Builds the Database Vault credentials page once in onCreatePage, fills it from the common
 * attributes in initializePage, and writes the values back in validate. The account manager fields
 * follow the checkbox through itemStateChanged and enableManager, and validate ignores them while
 * the box is cleared. validate runs the name checks before the password checks and stops at the
 * first failure, showing the message whose key that check returns; the values are stored only when
 * every check passes.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Wizard page shown when the Database Vault option is selected: the Database Vault owner and its
 * password and, optionally, a separate account manager and its password. The values go into the
 * common attributes, from which the post-creation and post-configuration steps run the Database
 * Vault scripts and unlock the accounts.
 */
public class DataVaultCredentialsPage extends DBCAWizardPageExt implements ItemListener
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/db_credentials.gif");

  /** Longest user name or password the page accepts. */
  private static final int MAX_CHARS = 30;

  /** The characters, besides letters and digits, that a Database Vault password may hold. */
  private static final String SPECIAL_CHARS = "#%^-_+~[].,";

  /**
   * Owner fields; the confirm field must repeat the password exactly.
   */
  private LWTextField     m_ownerName;
  private LWPasswordField m_ownerPassword;
  private LWPasswordField m_ownerConfirm;
  private LWCheckbox      m_createMgrChkBox;
  /**
   * The labels of the manager rows are kept so that enableManager can grey them out together with
   * their fields.
   */
  private LWLabel         m_mgrNameLabel;
  private LWTextField     m_mgrName;
  private LWLabel         m_mgrPasswordLabel;
  private LWPasswordField m_mgrPassword;
  private LWLabel         m_mgrConfirmLabel;
  private LWPasswordField m_mgrConfirm;

  public DataVaultCredentialsPage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("DV_CREDS_PAGE_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic(HelpID.DATAVAULT_CREDENTIALS_PAGE);
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel descLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
        rbundle.getString("DV_CREDS_PAGE_DESC"));
    Layout.AddComponent(descLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    m_ownerName = new LWTextField();
    // The first row sits 10 pixels below the description and later rows 5, while the checkbox gets
    // 15 to set the optional manager block apart.
    addRow(contentPanel, gbl, gbc, new LWLabel(rbundle.getString("DV_CREDS_OWNER")), m_ownerName, 10);
    m_ownerPassword = new LWPasswordField();
    addRow(contentPanel, gbl, gbc, new LWLabel(rbundle.getString("DV_CREDS_OWNER_PASSWORD")), m_ownerPassword, 5);
    m_ownerConfirm = new LWPasswordField();
    addRow(contentPanel, gbl, gbc, new LWLabel(rbundle.getString("PASSWORD_CONFIRM_LABEL")), m_ownerConfirm, 5);

    m_createMgrChkBox = new LWCheckbox(rbundle.getString("DV_CREDS_CREATE_ACT"), false);
    m_createMgrChkBox.addItemListener(this);
    Layout.AddComponent(m_createMgrChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(15, 0, 0, 0));

    m_mgrNameLabel = new LWLabel(rbundle.getString("DV_CREDS_ACT_MANAGER"));
    m_mgrName = new LWTextField();
    addRow(contentPanel, gbl, gbc, m_mgrNameLabel, m_mgrName, 5);
    m_mgrPasswordLabel = new LWLabel(rbundle.getString("DV_CREDS_ACT_PASS"));
    m_mgrPassword = new LWPasswordField();
    addRow(contentPanel, gbl, gbc, m_mgrPasswordLabel, m_mgrPassword, 5);
    m_mgrConfirmLabel = new LWLabel(rbundle.getString("PASSWORD_CONFIRM_LABEL"));
    m_mgrConfirm = new LWPasswordField();
    addRow(contentPanel, gbl, gbc, m_mgrConfirmLabel, m_mgrConfirm, 5);

    // An empty label filling both directions takes the leftover space, so the rows stay at the
    // top.
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  private void addRow(EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc, LWLabel label,
                      LWTextField field, int top)
  {
    // Labels are indented 20 pixels from the left edge, and fields start 10 pixels after their
    // label, both with the row's top gap.
    Layout.AddComponent(label, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
        -1, -1, -1, 1, 0.0, 0.0, new Insets(top, 20, 0, 0));
    // Typing is capped at MAX_CHARS, the same limit validate applies to names and passwords.
    field.setMaximumChars(MAX_CHARS);
    label.setLabelFor(field);
    Layout.AddComponent(field, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
        -1, -1, 0, 1, 1.0, 0.0, new Insets(top, 10, 0, 0));
  }

  /** Shows the values already given (on the command line or on an earlier visit). */
  protected void initializePage()
  {
    CommonAttributes comnAttr = getHost().getCommonAttributes();
    // Null values show as empty fields; the stored password fills both entry and confirm, so a
    // revisited page passes the match check without retyping.
    m_ownerName.setText(text(comnAttr.getDVOwnerName()));
    m_ownerPassword.setText(text(comnAttr.getDVOwnerPassword()));
    m_ownerConfirm.setText(text(comnAttr.getDVOwnerPassword()));
    // The checkbox starts on only when a manager name is already stored.
    boolean mgr = comnAttr.getDVAcctMgrName() != null && comnAttr.getDVAcctMgrName().length() > 0;
    m_createMgrChkBox.setState(mgr);
    m_mgrName.setText(text(comnAttr.getDVAcctMgrName()));
    m_mgrPassword.setText(text(comnAttr.getDVAcctMgrPassword()));
    m_mgrConfirm.setText(text(comnAttr.getDVAcctMgrPassword()));
    // Brings the manager fields in line with the restored checkbox state.
    enableManager(mgr);
  }

  private static String text(String s)
  {
    return s == null ? "" : s;
  }

  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == m_createMgrChkBox)
      enableManager(m_createMgrChkBox.getState());
  }

  private void enableManager(boolean enable)
  {
    // Disabled fields keep their text; validate reads them only while the checkbox is on.
    m_mgrNameLabel.setEnabled(enable);
    m_mgrName.setEnabled(enable);
    m_mgrPasswordLabel.setEnabled(enable);
    m_mgrPassword.setEnabled(enable);
    m_mgrConfirmLabel.setEnabled(enable);
    m_mgrConfirm.setEnabled(enable);
  }

  /**
   * Checks the names and passwords and keeps them in the common attributes; the first problem
   * is shown and the page is not left.
   */
  public boolean validate()
  {
    Host host = getHost();
    ResourceBundle msg = BackendResource.getBackendResource().getMessageResource();
    // Names are trimmed, but passwords are used exactly as typed.
    String owner = m_ownerName.getText().trim();
    String ownerPwd = m_ownerPassword.getText();
    boolean mgr = m_createMgrChkBox.getState();
    // With the checkbox off the manager name is empty, which also makes the password check skip
    // comparing against it.
    String mgrName = mgr ? m_mgrName.getText().trim() : "";

    // The checks run in this order: owner name, manager name, the two names against each other,
    // owner password, manager password; the first key found wins. Owner "dvowner" with manager
    // "DVOWNER" gives DV_MANAGER_SAME before any password is looked at.
    String error = checkName(host, owner, "DV_OWNER");
    if (error == null && mgr)
    {
      error = checkName(host, mgrName, "DV_MANAGER");
      if (error == null && mgrName.equalsIgnoreCase(owner))
        error = "DV_MANAGER_SAME";
    }
    if (error == null)
      error = checkPassword(ownerPwd, m_ownerConfirm.getText(), owner, mgrName, "DV_OWNER");
    if (error == null && mgr)
      error = checkPassword(m_mgrPassword.getText(), m_mgrConfirm.getText(), owner, mgrName, "DV_MANAGER");
    if (error != null)
    {
      // The key is looked up in the backend message resource, so each key the checks return needs
      // an entry there.
      host.getMessageHandler().showMessage(msg.getString(error), 2);
      return false;
    }

    CommonAttributes comnAttr = host.getCommonAttributes();
    comnAttr.setDVOwnerName(owner);
    comnAttr.setDVOwnerPassword(ownerPwd);
    // Manager values are set to null when the checkbox is off, which clears any stored earlier.
    comnAttr.setDVAcctMgrName(mgr ? mgrName : null);
    comnAttr.setDVAcctMgrPassword(mgr ? m_mgrPassword.getText() : null);
    return true;
  }

  /** @return the key of the message for a name that can't be used, or null when it can */
  private String checkName(Host host, String name, String prefix)
  {
    // Keys are built from the prefix: an empty name gives DV_OWNER_MESSAGE or DV_MANAGER_MESSAGE.
    if (name.length() == 0)
      return prefix + "_MESSAGE";
    // The name needs 2 to MAX_CHARS characters, a leading ASCII letter, then letters, digits, _ or
    // $; both "1dv" and "x" give the _LENGTH key.
    if (name.length() < 2 || name.length() > MAX_CHARS || !name.matches("[A-Za-z][A-Za-z0-9_$]*"))
      return prefix + "_LENGTH";
    // Clashes with existing accounts are found in any case, so "system" matches SYSTEM.
    for (String user : existingAccounts(host))
      if (user.equalsIgnoreCase(name))
        return prefix + "_CONFLICT";
    return null;
  }

  /** The accounts the database has or gets anyway: the administrators and those the options create. */
  private static List<String> existingAccounts(Host host)
  {
    List<String> users = new ArrayList<String>();
    users.add(CommonAttributes.SYSDBA_USER_NAME);
    users.add("SYSTEM");
    users.add(CommonAttributes.DBSNMP_USER_NAME);
    users.add(CommonAttributes.SYSMAN_USER_NAME);
    DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
    StepID[] selected = dbOptionAtr.getSelectedOptionIds();
    for (int i = 0; selected != null && i < selected.length; i++)
    {
      // Each selected option adds the user names it creates; a null array adds none.
      String[] created = host.getStepManager().getOption(selected[i]).getCreatedUsernames();
      for (int j = 0; created != null && j < created.length; j++)
        users.add(created[j]);
    }
    return users;
  }

  /** @return the key of the message for a password that can't be used, or null when it can */
  private static String checkPassword(String pwd, String confirm, String owner, String mgrName, String prefix)
  {
    // Only the prefix DV_OWNER selects the owner key; any other prefix gets the manager key.
    String validKey = prefix.equals("DV_OWNER") ? "VALID_DV_OWNER_PASSWORD" : "VALID_DV_MANAGER_PASSWORD";
    if (pwd.length() == 0 || confirm.length() == 0)
      return validKey;
    if (!pwd.equals(confirm))
      return prefix + "_PASSWORD_MATCH";
    // A password equal to either name, in any case, is refused; the manager name counts only when
    // one was given.
    if (pwd.equalsIgnoreCase(owner) || (mgrName.length() > 0 && pwd.equalsIgnoreCase(mgrName)))
      return prefix + "_PASSWORD_SAME";
    // No character may equal the one before it, case included: "Dvv#2abc" fails on "vv", while
    // "Dv#2Vault" passes this check.
    for (int i = 1; i < pwd.length(); i++)
      if (pwd.charAt(i) == pwd.charAt(i - 1))
        return prefix + "_PASSWORD_INVALID";
    boolean letter = false, digit = false, special = false;
    for (int i = 0; i < pwd.length(); i++)
    {
      char c = pwd.charAt(i);
      // Character.isLetter and isDigit accept letters and digits of any script, not only ASCII;
      // any other character outside SPECIAL_CHARS, such as a space or "@", fails at once.
      if (Character.isLetter(c))
        letter = true;
      else if (Character.isDigit(c))
        digit = true;
      else if (SPECIAL_CHARS.indexOf(c) >= 0)
        special = true;
      else
        return prefix + "_PASSWORD_RULE";
    }
    // The password needs 8 to MAX_CHARS characters with at least one letter, one digit and one
    // special character: "Dv#2Vault" passes, while "dvowner12" fails for lacking a special
    // character.
    if (pwd.length() < 8 || pwd.length() > MAX_CHARS || !letter || !digit || !special)
      return prefix + "_PASSWORD_RULE";
    return null;
  }
}
