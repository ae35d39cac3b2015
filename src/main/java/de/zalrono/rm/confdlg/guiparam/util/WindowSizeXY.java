package de.zalrono.rm.confdlg.guiparam.util;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSynchronizeIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgWindowDimension;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * This class creates a combo box for choosing a window size.
 */
public class WindowSizeXY implements ActionListener {

  private Parameter hRes;
  private Parameter vRes;

  /**
   * Creates the component for choosing the window size.
   * @return Resolution-GUI-Component.
   */
  public static ParamGuiComp createWindowSizeComp(Parameter winHRes,
                                                  Parameter winVRes) {

    // If either parameter is unavailable its own representation is returned and no combo box is
    // built.
    if (winHRes.paramNotAvailable()) {
      return winHRes.getGuiRepresentation();
    }

    if (winVRes.paramNotAvailable()) {
      return winVRes.getGuiRepresentation();
    }

    final PComboBox coBox = new PComboBox();

    coBox.addItem(SpringContextWrapper.getMessage("Default"));
    coBox.addItem( new ConfDlgWindowDimension( 640, 480));
    coBox.addItem( new ConfDlgWindowDimension( 800, 600));
    coBox.addItem( new ConfDlgWindowDimension( 1024, 768));
    coBox.addItem( new ConfDlgWindowDimension( 1280, 1024));
    coBox.addItem( new ConfDlgWindowDimension( 1600, 1200));
    coBox.setEditable( true);

    try {
      // Fails to NumberFormatException when either stored value is not a number, e.g. "default",
      // which selects the first item.
      ConfDlgWindowDimension size = new ConfDlgWindowDimension(
          Integer.parseInt(winHRes.getCurContent().toString()),
          Integer.parseInt(winVRes.getCurContent().toString()));
      boolean found = false;
      // Set correct item
      for(int i = 1; i < coBox.getItemCount() && !found; i++) {
        if(coBox.getItemAt(i).equals(size)) {
          coBox.setSelectedIndex(i);
          found = true;
        }
      }
      // Custom size. Set it.
      if(!found) {
        // A size not in the list is shown as edited text, since the combo box is editable.
        coBox.setSelectedItem(size.toString());
      }
    } catch(NumberFormatException ex) {
      // Error. Set first item selected
      coBox.setSelectedIndex(0);
    }

    coBox.addActionListener(new WindowSizeXY(winHRes, winVRes));
    // keep the control state of vRes in sync with hRes
    RedGreenCheckBox ctrl = winHRes.getCtrlCB();
    // Changes to the horizontal control checkbox are copied onto the vertical one, so both
    // parameters stay in the same control state.
    ctrl.addItemListener(new ConfDlgSynchronizeIL(winVRes
                                                 .getCtrlModel()));
    return new ParamGuiComp(coBox, GridBagConstraints.NONE, ctrl);
  }

  private WindowSizeXY(Parameter horizonalRes, Parameter verticalRes) {
    this.hRes = horizonalRes;
    this.vRes = verticalRes;
  }

  /**
   * Method called when the user selects a resolution within the combobox.
   *
   * @param e ActionEvent for a combo box.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    JComboBox cb = (JComboBox) e.getSource();
    // Index 0 is the default entry; both parameters are stored as "default".
    if(cb.getSelectedIndex() == 0) {
      // Set to default resolution
      this.hRes.setCurrentContent("default");
      this.vRes.setCurrentContent("default");
    } else {
      // Set to selected resolution
      try {
        ConfDlgWindowDimension size;
        // Index -1 means the user typed a value, which is parsed from its string form.
        if(cb.getSelectedIndex() == -1) {
          size = new ConfDlgWindowDimension((String)cb.getSelectedItem());
        } else {
          size = (ConfDlgWindowDimension) cb.getSelectedItem();
        }
        this.hRes.setCurrentContent(String.valueOf(size.getWidth()));
        this.vRes.setCurrentContent(String.valueOf(size.getHeight()));
      } catch(Exception ex) {
        // Set to default
        this.hRes.setCurrentContent("default");
        this.vRes.setCurrentContent("default");
        cb.setSelectedIndex(0);
      }
    }
  }
}
