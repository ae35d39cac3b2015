/*
 * Builds and shows a dialog for editing one phonebook entry, chosen by its instance index in a
 * ParameterSet. init looks up the entry's name, description, uri and contact parameters for that
 * index. Each parameter supplies its own editing component, and init lays these out in a
 * two-column grid inside the base dialog's main panel. The constructor runs init, packs, centers
 * and then makes the dialog visible, so that work is done when it returns. The nested
 * DialogFactory builds one such dialog per instance id for the code that owns the phonebook list.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class PhonebookDialog extends AbstractConfDlgBaseDlg {
  private static final Logger log = Logger.getLogger(PhonebookDialog.class.getName());

  /**
   * The four editor fields are typed JComponent because init replaces each initial component with
   * the one returned by its parameter.
   */
  private JComponent jTFName = new JTextArea();
  private JComponent jTFDescription = new JTextArea();
  private JComponent jTFSIP = new JTextArea();
  private JComponent jChBAddToContacts = new JCheckBox();

  private JPanel panel = new JPanel();

  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JPanel jPanel1 = new JPanel();

  private JLabel jLName = new JLabel();
  private JLabel jLDescription = new JLabel();
  private JLabel jLSIP = new JLabel();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * The order matters: init must fill the panel before pack can size the dialog, and the size must
   * be known before centerDlg can place it.
   */
  public PhonebookDialog(Window pdlg, String title, ParameterSet paramSet, int instance) {
    super(pdlg, title);
    init(paramSet, instance);
    pack();
    centerDlg();
    setVisible(true);
  }

  private void init(ParameterSet ps, int inst) {
    // The % in each key is resolved against inst, so the same four keys address any phonebook
    // entry.
    Parameter pName = ps.getParameter("kphone.phonebook.person%.name", inst);
    Parameter pDescription = ps.getParameter("kphone.phonebook.person%.description", inst);
    Parameter pSIP = ps.getParameter("kphone.phonebook.person%.uri", inst);
    Parameter pAddToContacts = ps.getParameter("kphone.phonebook.person%.contact", inst);

    // The three text parameters get the same size argument, 200.
    int dim = 200;
    jTFName = pName.getGuiRepresentation(dim);
    jTFDescription = pDescription.getGuiRepresentation(dim);
    jTFSIP = pSIP.getGuiRepresentation(dim);
    // The contact flag uses the no-argument variant, and its component is placed without a
    // separate label.
    jChBAddToContacts = pAddToContacts.getGuiRepresentation();

    Border border = ConfDlgGUIConstants.border;

    panel.setLayout(gridBagLayout1);

    // Name
    jLName.setText(pName.getDisplayName());
    jLDescription.setText(pDescription.getDisplayName());
    jLSIP.setText(pSIP.getDisplayName());

    jPanel1.setLayout(gridBagLayout2);
    // Editors sit in column 1 with weightx 1.0 and HORIZONTAL fill, so they take all extra width,
    // while labels in column 0 keep their natural size.
    jPanel1.add(
        jTFName,
        new GridBagConstraints(
            1,
            0,
            1,
            1,
            1.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPanel1.add(
        jLDescription,
        new GridBagConstraints(
            0,
            1,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5),
            0,
            0));
    // The uri pair uses row 3 and no component uses row 2; GridBagLayout gives an empty row zero
    // height, so no gap appears.
    jPanel1.add(
        jLSIP,
        new GridBagConstraints(
            0,
            3,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5),
            0,
            0));
    // The contact component sits alone in column 0 of row 4.
    jPanel1.add(
        jChBAddToContacts,
        new GridBagConstraints(
            0,
            4,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPanel1.add(
        jTFDescription,
        new GridBagConstraints(
            1,
            1,
            1,
            1,
            1.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5),
            0,
            0));

    jPanel1.add(
        jTFSIP,
        new GridBagConstraints(
            1,
            3,
            1,
            1,
            1.0,
            0.0,
            GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 5, 5),
            0,
            0));
    jPanel1.add(
        jLName,
        new GridBagConstraints(
            0,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5),
            0,
            0));

    // weighty 1.0 together with NORTH anchoring keeps the form at the top and leaves any extra
    // height below it.
    panel.add(
        jPanel1,
        new GridBagConstraints(
            0,
            0,
            3,
            1,
            1.0,
            1.0,
            GridBagConstraints.NORTH,
            GridBagConstraints.HORIZONTAL,
            new Insets(5, 5, 0, 5),
            0,
            0));

    add2MainPanel(panel);
  }

  // Factory
  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

    public DialogFactory(
        ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
      super(parameterSet, parentDlg, titleParameterName);
    }

    @Override
    public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
      // Because the constructor already makes the dialog visible, the dialog returned here has
      // already been shown.
      return new PhonebookDialog(parent, getTitle(instId, addDlg), paramSet, instId);
    }
  }
}
