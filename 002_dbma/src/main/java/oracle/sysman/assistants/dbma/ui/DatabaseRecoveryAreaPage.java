/*
 * Builds and runs a wizard page where the user turns the recovery area on or off, picks its
 * destination (a directory, or a disk group when ASM is involved) and its size with a unit. The
 * choices are written into the db_recovery_file_dest and db_recovery_file_dest_size parameters
 * held by the UI component manager. initializePage fills the controls, taking values first from
 * the command line, then from the source database, then from computed defaults. The checkbox, unit
 * choice, spin button, focus-loss and browse handlers keep the parameters current while the user
 * edits. validate checks the inputs, copies the final values into the clone attributes and sets
 * the include flags. onCreatePage must run before initializePage or any handler, because it
 * creates the controls they all use.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.DirectoryDialogExt;
import oracle.sysman.assistants.util.LWButtonExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.dbca.ui.osm.AvailableDGDialog;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The panel to set recoveryArea.
 */
public class DatabaseRecoveryAreaPage extends DBMAWizardPageExt implements ItemListener, ActionListener, SpinButtonListener
{
   /**
    * Loaded once per instance from the class path and handed to setImage in the constructor.
    */
   private final Image IMAGE = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/util/images/recovery_area.gif");

   private LWCheckbox m_recoveryAreaChkBox;
   private LWButtonExt m_recoveryFileBrowseButton;
   private LWTextField m_dbRecoveryFileDestEdit;
   private SpinnerEditBox m_dbRecoveryFileSizeEdit;
   private LWChoice m_dbRecoveryFileSizeUnitChoice;

   private LWLabel m_recoveryAreaLabel;
   private LWLabel m_dbRecoveryAreaSizeLabel;

   private ConstrainedMultiLineLabel m_recoveryAreaDesc;

   /**
    * Shared by all instances. Keys 3002, 3003 and 3004 give the three unit labels.
    * onRecoveryAreaChanged compares the selected item's text against these same messages, so the
    * choice items and the comparisons must use identical text.
    */
   private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

   /**
    * Creates a new instance of DatabaseRecoveryAreaPage.
    *
    */
   public DatabaseRecoveryAreaPage()
   {
      super();

      setImage(IMAGE);

      ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
      setLabel(rbundle.getString("DATABASE_RECOVERY_AREA_TITLE"));
   }

   /**
    * Creates the page layout.
    *
    */
   protected void onCreatePage()
   {
      ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
      EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      setHelpTopic("recovery_configuration");
      contentPanel.setLayout(gbl);

      ConstrainedMultiLineLabel dbCreateFileDestDesc =
         new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DB_RECOVERY_FILE_DEST_LABEL"));

      Layout.AddComponent(dbCreateFileDestDesc, contentPanel, gbl, gbc, 0, 17, -1, -1, 0, 1,
         0.0, 0.0, new Insets(0, 0, 0, 0));

      // Recovery Area Checkbox
      m_recoveryAreaChkBox = new LWCheckbox(rbundle.getString("RECOVERY_AREA_OPTION"));
      // Toggling the checkbox goes through itemStateChanged, which enables or disables the panel
      // and sets both parameters' include flags.
      m_recoveryAreaChkBox.addItemListener(this);
      Layout.AddComponent(m_recoveryAreaChkBox, contentPanel, gbl, gbc, 0, 18, -1, -1, 0, 1,
         0.0, 0.0, new Insets(10, 10, 0, 0));

      // Recovery Area Description label
      m_recoveryAreaDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("RECOVERY_AREA_DESC"));
      Layout.AddComponent(m_recoveryAreaDesc, contentPanel, gbl, gbc, 0, 17, -1, -1, 0, 1, 0.0,
         0.0, new Insets(5, 20, 0, 0));

      // Recovery Area label
      m_recoveryAreaLabel = new LWLabel(rbundle.getString("RECOVERY_AREA"));
      Layout.AddComponent(m_recoveryAreaLabel, contentPanel, gbl, gbc, 0, 17, -1, -1, 1, 1, 0.0,
         0.0, new Insets(10, 20, 0, 0));

      // Recovery Area Edit Box
      m_dbRecoveryFileDestEdit = new LWTextField();

      // Ties the label to the text field so the two are associated for keyboard and accessibility
      // use.
      m_recoveryAreaLabel.setLabelFor(m_dbRecoveryFileDestEdit);

      Layout.AddComponent(m_dbRecoveryFileDestEdit, contentPanel, gbl, gbc, 2, 17, -1, -1, 1, 1,
         1.0, 0.0, new Insets(10, 10, 0, 0));

      // File Dialog Button
      m_recoveryFileBrowseButton = new LWButtonExt(rbundle.getString("BROWSE_BTN"));
      m_recoveryFileBrowseButton.addActionListener(this);
      m_recoveryFileBrowseButton.setLeftmost(true);
      m_recoveryFileBrowseButton.setRightmost(true);
      Layout.AddComponent(m_recoveryFileBrowseButton, contentPanel, gbl, gbc, 0, 17, -1, -1, 0,
         1, 0.0, 0.0, new Insets(10, 10, 0, 0));

      // Recovery Area Size label
      m_dbRecoveryAreaSizeLabel = new LWLabel(rbundle.getString("RECOVERY_AREA_SIZE"));
      Layout.AddComponent(m_dbRecoveryAreaSizeLabel, contentPanel, gbl, gbc, 0, 17, -1, -1, 1, 1,
         0.0, 0.0, new Insets(5, 20, 0, 0));

      // Recovery Area Size Edit Box
      m_dbRecoveryFileSizeEdit = new SpinnerEditBox();

      // The label targets the inner edit box rather than the spinner wrapper, because the edit box
      // is the component that holds the typed value.
      m_dbRecoveryAreaSizeLabel.setLabelFor(m_dbRecoveryFileSizeEdit.getEditBox());

      // Each spin goes to spinButtonSpinning, which recomputes the size parameter from the new
      // value and the selected unit.
      m_dbRecoveryFileSizeEdit.getSpinButton().addSpinButtonListener(this);

      Layout.AddComponent(m_dbRecoveryFileSizeEdit, contentPanel, gbl, gbc, 2, 17, -1, -1, 1, 1,
         1.0, 0.0, new Insets(5, 10, 0, 0));

      // Recovery File Size Unit Choice
      m_dbRecoveryFileSizeUnitChoice = new LWChoice();
      // These three items, in this order, are the only texts that onRecoveryAreaChanged recognises
      // when choosing a unit code and a multiplier.
      m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
      m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
      m_dbRecoveryFileSizeUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

      // A unit change also goes through itemStateChanged, so the byte value is recomputed with the
      // new multiplier.
      m_dbRecoveryFileSizeUnitChoice.addItemListener(this);

      Layout.AddComponent(m_dbRecoveryFileSizeUnitChoice, contentPanel, gbl, gbc, 0, 17, -1,
         -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

      // Add an empty label just to take up space and keep things proportioned.
      Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 1.0,
         new Insets(0, 0, 0, 0));
   } // onCreatePage

   /**
    * Initializes the page layout.
    *
    */
   protected void initializePage()
   {
      InitParamAttributes initParamAttrib = getUICompManager().getInitParamAttributes();
      getUICompManager().getCommonAttributes();
      String oracleBase = getUICompManager().getOracleBase();
      boolean useRecoveryArea = false;
      ASMUtils asmInst = null; // ASMUtils for validating ASM instance

      // ASM work happens when either the clone or the source uses ASM. asmInst is non-null only
      // inside this block, and the disk group lookup further down runs under the same condition.
      if (getUICompManager().getCloneDatabaseAttributes().getUseASM() || getUICompManager().getCloneAttributes().isASMSrcDB())
      {
         asmInst = ASMUtils.getASMUtils();
         // Validate the ASM instance
         try
         {
            // A failed validation is only traced, and loading continues with the same ASMUtils
            // object.
            asmInst.validateASMInstance();
         }
         catch (Exception e)
         {
            Trace.out("Exception while validating ASM");
         }
         // if source database uses ASM, load diskgroups
         if (getUICompManager().getCloneAttributes().isASMSrcDB())
         {
            // Disk groups are loaded only when the source database is ASM, not when only the clone
            // uses it.
            asmInst.loadDiskGroups();
         }
      }// end if UseASM

      // Set the dbRecoveryAreaDestCmdLine as the first choice
      String recArea = getUICompManager().getCloneAttributes().getRecoveryAreaCmdLine();
      // A non-empty command-line destination takes precedence over everything else and turns the
      // recovery area on.
      if (recArea != null && !recArea.equals(""))
      {
         m_dbRecoveryFileDestEdit.setText(recArea);
         useRecoveryArea = true;
      }

      // Set recoveryAreaSize as the next level of precedence
      String recAreaSize = getUICompManager().getCloneAttributes().getRecoveryAreaSizeCmdLine();

      // The unit is set to the 3004 item before parsing, so it stays selected even when parsing
      // fails. Any non-empty string, parseable or not, skips the computed default further down.
      if (recAreaSize != null && !recAreaSize.equals(""))
      {
         try
         {
            // default to the values of MB
            m_dbRecoveryFileSizeUnitChoice.select(m_msgBundle.getMessage("3004", false));
            int intSize = (Integer.parseInt(recAreaSize));
            m_dbRecoveryFileSizeEdit.setCurrent(intSize);
            Trace.out("Recovery area size in MB " + intSize);
         }
         catch (Exception e)
         {
            Trace.out("Exception during setting recovery area size " + e.getMessage());
         }
      }

      // If the recovery Area is still NULL, set it to the one for source
      // database of UI command line is not set.
      if (recArea == null || recArea.equals(""))
      {
         // With no command-line destination, the source database's recovery area is used next.
         // Finding one turns the area on.
         recArea = getUICompManager().getDatabase().getRecoveryArea();
         if (recArea != null && !recArea.equals(""))
         {
            useRecoveryArea = true;
         }
         else
         {
            // The last fallback is a fast_recovery_area folder under the Oracle base, with the
            // checkbox left off. For example, base B gives B, then the separator, then
            // fast_recovery_area.
            recArea = oracleBase + CommonAttributes.FILE_SEPARATOR + "fast_recovery_area";

            if (getUICompManager().getCloneDatabaseAttributes().getUseASM() || getUICompManager().getCloneAttributes().isASMSrcDB())
            {
               // Under ASM the file-system default is replaced by "+" followed by the disk group
               // that getBestDiskgroup returns.
               recArea = "+" + asmInst.getBestDiskgroup();
               Trace.out("recArea in ASM := " + recArea);
            }
            useRecoveryArea = false;
         }
         // Only the fallback branch writes the field here, because the command-line branch already
         // wrote it above.
         m_dbRecoveryFileDestEdit.setText(recArea);
      }

      // Set the recovery file destination parameter
      DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");

      // The value is stored together with the current on/off decision. The size is stored with the
      // same flag below.
      param.setValue(recArea, useRecoveryArea);

      // If the recovery area size was not set then get the default computed
      // value
      if (recAreaSize == null || recAreaSize.equals(""))
      {
         // the size is always left in MB
         long defaultSize = getUICompManager().getDatabase().getRecoveryAreaSize();
         // The source size is divided by 1024 twice. For example, 2147483648 becomes 2048,
         // matching the 3004 unit selected below.
         defaultSize = (defaultSize / 1024L) / 1024L;

         // Without a recovery area size, default to twice the database size
         if (defaultSize == 0L)
         {
            // A zero result, which means no size or one under 1024*1024, falls back to twice the
            // value returned by getDatabaseSize. For example, 5000 becomes 10000.
            defaultSize = getUICompManager().getDatabase().getDatabaseSize() * 2L;
         }

         m_dbRecoveryFileSizeUnitChoice.select(m_msgBundle.getMessage("3004", false));
         // The cast to int keeps only the low 32 bits when the long exceeds Integer.MAX_VALUE.
         m_dbRecoveryFileSizeEdit.setCurrent((int) defaultSize);

         // Turned into a string so the command-line path and the default path feed the same
         // setValue call.
         recAreaSize = (defaultSize + "");
      }

      // Now set the DBParameter
      param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");

      // Set the parameter value
      param.setValue(recAreaSize, useRecoveryArea);
      // The unit is fixed at 4, so the next check always takes its first branch and multiplies by
      // 1024 twice. For example, 2048 becomes 2147483648.
      param.setUnit((short) 4);

      // Now set the local value for recoveryarea size
      if (param.getUnit() == 4)
      {
         // Since units for recoveryAreaSize is MB, but DBParameters store
         // everything in Oracle base unit BYTES. So we need to convert it.
         param.setValue(param.getLongValue() * 1024L * 1024L);
      }
      else if (param.getUnit() == 2)
      {
         param.setValue(param.getLongValue() * 1024L);
      }
      else if (param.getUnit() == -1)
      {
         param.setValue(param.getLongValue());
      }

      Trace.out("Size of recoveryArea in bytes:= " + param.getLongValue());

      // The checkbox reflects the precedence result computed above.
      if (useRecoveryArea)
      {
         m_recoveryAreaChkBox.setState(true);
      }
      else
      {
         m_recoveryAreaChkBox.setState(false);
      }

      // Recovery Area customization is disabled for Move Database files
      // Operation. UI uses Recovery Area settings from the source database for
      // Cloned database.
      if (getUICompManager().getCloneAttributes().getMoveDatabaseFiles())
      {
         // For move-database-files operations the recovery area is forced on and the checkbox is
         // locked, overriding the line above.
         m_recoveryAreaChkBox.setState(true);
         m_recoveryAreaChkBox.setEnabled(false);
      }
      else
      {
         m_recoveryAreaChkBox.setEnabled(true);
      }

      // The panel's enabled state is synced here directly, using the final checkbox state, instead
      // of relying on an item event from setState.
      enableDisableRecoveryAreaPanel(m_recoveryAreaChkBox.getState());

   } // initializePage

   /**
    * Enables/disables the Recovery Area panel.
    *
    */
   private void enableDisableRecoveryAreaPanel(boolean enable)
   {
      // Every input except the checkbox itself follows the flag, so the user can always turn the
      // area back on.
      m_recoveryAreaDesc.setEnabled(enable);
      m_recoveryAreaLabel.setEnabled(enable);
      m_dbRecoveryFileDestEdit.setEnabled(enable);
      m_recoveryFileBrowseButton.setEnabled(enable);
      m_dbRecoveryAreaSizeLabel.setEnabled(enable);
      m_dbRecoveryFileSizeEdit.setEnabled(enable);
      m_dbRecoveryFileSizeUnitChoice.setEnabled(enable);
   }

   /**
    * Listen to ItemEvents
    *
    */
   public void itemStateChanged(ItemEvent event)
   {
      InitParamAttributes initParamAttrib = getUICompManager().getInitParamAttributes();

      if (event.getSource() == m_recoveryAreaChkBox)
      {
         // Only the include flags change. The stored values are kept, so re-checking the box
         // restores the previous destination and size.
         enableDisableRecoveryAreaPanel(m_recoveryAreaChkBox.getState());
         DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");
         param.setInclude(m_recoveryAreaChkBox.getState());
         param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
         param.setInclude(m_recoveryAreaChkBox.getState());
      }
      else if (event.getSource() == m_dbRecoveryFileSizeUnitChoice)
      {
         // A unit change recomputes the size in bytes and the unit code from the current spinner
         // value.
         onRecoveryAreaChanged();
      }
   }

   /**
    * The destination parameter is updated only when the dialog produced a choice. Cancelling
    * leaves both the field and the parameter unchanged.
    */
   public void actionPerformed(ActionEvent event)
   {
      /* Display the recovery file file dialog. */
      if (event.getSource() == m_recoveryFileBrowseButton)
      {
         if (invokeFileDialog(m_dbRecoveryFileDestEdit))
         {
            onRecoveryFileChanged();
         }
      }
   }

   /**
    * Listen to SpinButtonEvents
    *
    */
   public void spinButtonSpinning(SpinButtonEvent event)
   {
      // Events are filtered by source so that only this page's spinner recomputes the size.
      if (event.getSource() == m_dbRecoveryFileSizeEdit.getSpinButton())
      {
         onRecoveryAreaChanged();
      }
   }

   public void focusGained(FocusEvent event)
   {
   }

   /**
    * Listen to FocusEvents
    *
    */
   public void focusLost(FocusEvent event)
   {
      // Leaving the destination field commits its text to the parameter. The size case compares
      // against the inner edit box, since that is the component that loses focus.
      if ((event.getComponent() == m_dbRecoveryFileDestEdit))
      {
         onRecoveryFileChanged();
      }
      else if ((event.getComponent() == m_dbRecoveryFileSizeEdit.getEditBox()))
      {
         onRecoveryAreaChanged();
      }
   }

   /**
    * Invokes the file dialog.
    *
    */
   private boolean invokeFileDialog(LWTextField tf)
   {
      File dir = null;
      String dest = null;

      /* Initialize the directory dialog. */
      if (!getUICompManager().getCloneDatabaseAttributes().getUseASM() && !getUICompManager().getCloneAttributes().isASMSrcDB())
      {

         // A file-system directory dialog is used only when neither the clone nor the source uses
         // ASM. It is centred over the top-level frame and allows creating new folders.
         DirectoryDialogExt dialog =
            new DirectoryDialogExt(((UIMessageHandler) getUICompManager().getMessageHandler()).getTopLevelFrame());
         dialog.setCenterOver(((UIMessageHandler) getUICompManager().getMessageHandler()).getTopLevelFrame());
         dialog.setCreateAllowed(true);

         // Drives are set only when getW32Drives returns a list, which happens on Windows when the
         // volume lookup succeeds.
         DirectoryDrive[] volumes = getW32Drives();
         if (volumes != null)
         {
            dialog.setDrives(volumes);
         }

         Trace.out("after setDrives");

         /* Obtain the initial directory. */
         String initPath = tf.getText();

         // An empty or blank field starts browsing from the Oracle base.
         if (initPath == null || initPath.trim().length() == 0)
         {
            initPath = getUICompManager().getCommonAttributes().getOracleBase();
         }

         try
         {
            // Variables in the path are expanded. If expansion throws, the unexpanded path is kept
            // and the exception is traced.
            initPath = getUICompManager().getCommonAttributes().replaceVariables(initPath);
         }
         catch (Exception e)
         {
            Trace.out(e);
         }

         dir = new File(initPath);

         // A path that is not an existing directory falls back to the root separator, so the
         // dialog always opens on a directory.
         if (!(dir.isDirectory()))
         {
            dir = new File(File.separator);
         }

         /* Run the file dialog. */
         Trace.out("Before runDialog");
         dir = dialog.runDialog(dir);

         /* If a directory was chosen, use it as the destination. */

         if (!(dir == null) && !(dir.equals("")))
         {
            // The chosen directory becomes the destination as its path string.
            dest = dir.toString();
         }

      }
      else
      {
         // In the ASM case a disk group list replaces the directory dialog, and the selected group
         // becomes the destination.
         AvailableDGDialog avlDG = new AvailableDGDialog(getUICompManager());
         avlDG.show();
         dest = avlDG.getSelectedDiskGroup();
      }

      // The field is changed only for a non-null destination. The return value tells the caller
      // whether to push the new text into the parameter.
      if (dest != null)
      {
         tf.setText(dest);
         return true;
      }

      return false;
   }

   /**
    *
    * Executes when the Recovery Area Size changed
    */
   private void onRecoveryAreaChanged()
   {
      InitParamAttributes initParamAttrib = getUICompManager().getInitParamAttributes();
      DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");

      // Recovery Area Size is set to -1 when there is some error.
      if (m_dbRecoveryFileSizeEdit.getCurrent() == -1)
      {
         // A spinner value of -1 drops the size parameter from the output and leaves its value
         // untouched.
         param.setInclude(false);
      }
      else
      {
         // The value is scaled by unit. For example, 2 stays 2 with unit 1 for 3002, becomes 2048
         // with unit 2 for 3003, and becomes 2097152 with unit 4 for 3004. If the item matches
         // none of these, the value is stored unscaled and the unit is left as it was.
         long longValue = m_dbRecoveryFileSizeEdit.getCurrent();
         if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
         {
            param.setUnit((short) 1);
         }
         else if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
         {
            param.setUnit((short) 2);
            longValue = longValue * 1024L;
         }
         else if (m_dbRecoveryFileSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
         {
            param.setUnit((short) 4);
            longValue = (longValue * 1024L) * 1024L;
         }
         param.setValue(longValue);
         Trace.out("-- Size of recoveryArea in LONG:= " + param.getLongValue());
      }
   }

   /**
    *
    * Executes when the Recovery Area file(directory) changed
    */
   private void onRecoveryFileChanged()
   {
      // Only the value is written here. Whether the parameter is included is left to the checkbox
      // and validate.
      InitParamAttributes initParamAttrib = getUICompManager().getInitParamAttributes();
      DBParameter param = initParamAttrib.getDBParameter("db_recovery_file_dest");

      param.setValue(m_dbRecoveryFileDestEdit.getText());
   }

   /**
    * Builds one DirectoryDrive per volume name, each with an empty second argument. Returns null
    * on non-Windows systems or when the volume lookup throws.
    */
   public DirectoryDrive[] getW32Drives()
   {
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      if (OsUtilsBase.isWindows())
      {
         try
         {
            String[] volumeList = osUtil.getVolumeList();
            DirectoryDrive[] drives = new DirectoryDrive[volumeList.length];
            for (int i = 0; i < volumeList.length; i++)
            {
               drives[i] = new DirectoryDrive(volumeList[i], "");
            }
            return drives;
         }
         catch (Exception e)
         {
            Trace.out("Error in obtaining Volume List");
            Trace.out(e);
         }
      }
      return null;
   }

   /**
    * validate()
    *
    */
   @Override
   public boolean validate()
   {
      InitParamAttributes initParamAttrib = getUICompManager().getInitParamAttributes();
      DBParameter recoveryParam = initParamAttrib.getDBParameter("db_recovery_file_dest");
      DBParameter recoverySizeParam = initParamAttrib.getDBParameter("db_recovery_file_dest_size");
      ResourceBundle rbundle = UtilResource.getUtilResource().getMessageResource();
      ResourceBundle ubundle = UtilResource.getUtilResource().getStringResource();
      // A single-element argument array for MessageFormat, refilled before each error message.
      Object[] value = new String[1];

      // The checks run only when the recovery area is on. Otherwise both parameters are simply
      // excluded.
      if (m_recoveryAreaChkBox.getState())
      {
         // Validate the recovery Area value.
         if (m_dbRecoveryFileDestEdit.getText() == null || m_dbRecoveryFileDestEdit.getText().trim().equals(""))
         {

            value[0] = ubundle.getString("DB_RECOVERY_FILE_DEST_LABEL");
            getUICompManager().getMessageHandler().showMessage((MessageFormat.format(rbundle.getString("INVALID_VALUE"), value)));
            return false;
         }

         // Zero, negative values and the -1 error value are all rejected.
         if (m_dbRecoveryFileSizeEdit.getCurrent() <= 0)
         {
            value[0] = ubundle.getString("RECOVERY_AREA_SIZE");
            String label = (String) value[0];
            // The label loses its last two characters before being substituted into the message,
            // which requires the label to be at least two characters long.
            value[0] = label.substring(0, label.length() - 2);// omit the last two characters
            getUICompManager().getMessageHandler().showMessage((MessageFormat.format(rbundle.getString("INVALID_VALUE"), value)));
            return false;
         }

         // Check whether the destination is shared across the cluster nodes for storage type 0 in RAC
         if (getUICompManager().isOPS() && getUICompManager().getStorageType() == 0)
         {
            // On a cluster with storage type 0, the expanded destination must be shared by every
            // node returned by getNodeNames. A lookup exception shows its own message and fails
            // validation.
            String[] folders;
            boolean bShared = false;
            try
            {
               // Replace the variables in the path with their values
               String dir =
                  getUICompManager().getCommonAttributes().replaceVariables(m_dbRecoveryFileDestEdit.getText());
               folders = new String[1];
               folders[0] = dir;
               bShared =
                  ClusterUtils.isShared(folders, getUICompManager().getCommonAttributes().getOPSAttributes().getNodeNames());
               Trace.out("bShared=" + bShared);
            }
            catch (Exception e)
            {
               Trace.out(e);
               getUICompManager().getMessageHandler().showMessage(e.getMessage());
               return false;
            }
            if (!bShared)
            {
               value[0] = ubundle.getString("DB_RECOVERY_FILE_DEST_LABEL");
               getUICompManager().getMessageHandler().showMessage((MessageFormat.format(rbundle.getString("INVALID_VALUE"), value)));
               return false;
            }
         }
         // onRecoveryAreaChanged recomputes the size from the controls so the stored value is
         // current even if no focus or spin event fired. The size is then read back from the
         // parameter in its string form.
         recoveryParam.setValue(m_dbRecoveryFileDestEdit.getText());
         onRecoveryAreaChanged();
         getUICompManager().getCloneAttributes().setRecoveryArea(m_dbRecoveryFileDestEdit.getText());
         String recAreaSize = recoverySizeParam.getStringValue();
         getUICompManager().getCloneAttributes().setRecoveryAreaSize(recAreaSize);
         recoveryParam.setInclude(true);
         recoverySizeParam.setInclude(true);

         getUICompManager().getCloneAttributes().setRecoveryAreaSet(true);
      }
      else
      {
         // Turning the area off excludes both parameters and clears the clone's recovery-area
         // flag. The values themselves are kept.
         recoveryParam.setInclude(false);
         recoverySizeParam.setInclude(false);
         getUICompManager().getCloneAttributes().setRecoveryAreaSet(false);
      }

      // The validator's check comes last, so a false result here still leaves the parameters and
      // clone attributes already updated.
      if (!getUICompManager().getValidator().isRecoveryAreaValidated())
      {
         return false;
      }

      return true;
   }
} // DatabaseRecoveryAreaPage
