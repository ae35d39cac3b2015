package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel to configure the cursor ruler (the cross-hair lines following the cursor) of an IBM
 * display session.
 */
public class PTCursorRulerPanel extends JPanel {

  /**
   * Label for {@link #jCoBRuler}.
   */
  private JLabel jLRuler = new JLabel();

  /**
   * Choice of the ruler style.
   */
  private JComponent jCoBRuler = new JComboBox();

  /**
   * Builds an empty panel with no parameter controls.
   */
  public PTCursorRulerPanel() {
    super();
  }

  /**
   * Creates GUI for the cursor ruler parameter.<br>
   *
   * @param ps       parameter set which contains all parameters
   * @param instance session the panel is for
   */
  public PTCursorRulerPanel(ParameterSet ps, int instance) {
    super();

    // Like the cursor pane, a failure during init is printed and leaves the panel partly filled.
    try
    {
      init(ps, instance);
    } catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Creates the GUI.
   *
   * @param inst instance of the session
   */
  private void init(ParameterSet ps, int inst)
  {
    // The key is resolved for the session instance inst.
    Parameter param = ps.getParameter("sessions.powerterm%.emu.terminalsettings." +
        "cursorruler", inst);
    jLRuler.setText(param.getDisplayName());
    // Replaces the field's initial combo box, which is never added to the panel.
    jCoBRuler = param.getGuiRepresentation();

    this.setLayout(new GridBagLayout());
    // The label takes row 0 and the choice row 1 of a single column.
    this.add(jLRuler, new GridBagConstraints(
        0, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));
    // The vertical weight keeps label and choice at the top of the panel's cell.
    this.add(jCoBRuler, new GridBagConstraints(
        0, 1, 1, 1, 1.0, 1.0
        , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
        new Insets(0, 5, 5, 5), 0, 0));
  }
}
