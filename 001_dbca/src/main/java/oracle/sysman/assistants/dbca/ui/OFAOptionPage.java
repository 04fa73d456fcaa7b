/*
 * Offers two checkboxes in one group: keep the template's file destinations, or convert them to
 * OFA destinations. initializePage sets both boxes from the host's OFA flag so that exactly one
 * starts checked. Each item change writes the flag back through setOFAInTemplate. The layout
 * stacks a description, the first choice, a panel with the second choice and a vertical glue
 * filler.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.Box;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.wizard.DescriptiveLWCheckbox;

public class OFAOptionPage extends DBCAWizardPageExt implements ItemListener
{
   private final Image IMAGE =  ImageUtils.getImageResource(getClass(), "images/template_idenfication.gif");

   private LWCheckbox m_ofaDestChkbox;
   private LWCheckbox m_sameDestChkbox;

   public OFAOptionPage()
   {
      setImage(IMAGE);

      ResourceBundle rbundle = UIResource.getUIResource().getResource();

      setLabel(rbundle.getString("FILE_DESTINATIONS_TITLE"));
   }

   protected void onCreatePage()
   {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      setHelpTopic("dbcadb_file_locations");

      contentPanel.setLayout(gbl);

      ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("FILE_DESTINATIONS_DESC"));
      Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

      // Sharing this group makes the two boxes mutually exclusive, so checking one clears the
      // other.
      LWCheckboxGroup fileDestChoiceChbg = new LWCheckboxGroup();
      ConstrainedMultiLineLabel sameDestDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DO_NOT_CONVERT_FILE_DESTINATIONS_DESC"));
      m_sameDestChkbox = new DescriptiveLWCheckbox(rbundle.getString("DO_NOT_CONVERT_FILE_DESTINATIONS"), fileDestChoiceChbg, sameDestDesc, true);
      m_sameDestChkbox.addItemListener(this);
      Layout.AddComponent(m_sameDestChkbox, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));
      Layout.AddComponent(sameDestDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 20, 0, 0));

      // The OFA choice and its description sit in their own grid bag panel, which then fills one
      // row of the page.
      EwtComponent bindingPanel = new EwtComponent();
      GridBagLayout gbl1 = new GridBagLayout();
      GridBagConstraints gbc1 = new GridBagConstraints();
      bindingPanel.setLayout(gbl1);

      ConstrainedMultiLineLabel ofaDestDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("OFA_FILE_DESTINATIONS_DESC"));
      m_ofaDestChkbox = new DescriptiveLWCheckbox(rbundle.getString("CONVERT_TO_OFA_FILE_DESTINATIONS"), fileDestChoiceChbg, ofaDestDesc, false);
      m_ofaDestChkbox.addItemListener(this);
      Layout.AddComponent(m_ofaDestChkbox, bindingPanel, gbl1, gbc1, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
      Layout.AddComponent(ofaDestDesc, bindingPanel, gbl1, gbc1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 20, 0, 0));

      Layout.AddComponent(bindingPanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));
      // The glue takes all spare vertical space (weighty 1.0), which keeps the options pinned to
      // the top of the page.
      Layout.AddComponent(Box.createGlue(), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(0, 0, 0, 0));
   }

   protected void initializePage()
   {
      // Both states are set from one flag, so after this exactly one box is checked: true checks
      // the OFA box and false checks the keep box.
      boolean bOFA = getHost().isOFAInTemplateEnabed();
      m_ofaDestChkbox.setState(bOFA);
      m_sameDestChkbox.setState(!bOFA);
   }

   public void itemStateChanged(ItemEvent event) {
      // A switch may fire events for both boxes. The handler reads the current box states instead
      // of the event, so every such call stores the same value.
      if(event.getSource() == m_ofaDestChkbox || event.getSource() == m_sameDestChkbox) {
         // The OFA box is checked first. If neither box is checked, the host flag is left
         // unchanged.
         if(m_ofaDestChkbox.getState() == true) {
            getHost().setOFAInTemplate(true);
         }
         else if(m_sameDestChkbox.getState() == true) {
            getHost().setOFAInTemplate(false);
         }
      }
   }
}
