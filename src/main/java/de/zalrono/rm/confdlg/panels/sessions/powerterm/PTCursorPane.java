package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel to configure cursor settings for one session.
 */
public class PTCursorPane extends JPanel {

  /**
   * Label for {@link #jPCursorCB}
   */
  private JLabel jLCursor = new JLabel();

  /**
   * Panel to contain cursor related controls.
   */
  private JPanel jPCursorCB = new JPanel();

  /**
   * Checkbox for the blinking cursor option.
   */
  private JComponent jChBBlink = new JCheckBox();

  /**
   * Checkbox for the visible cursor option.
   */
  private JComponent jChBVisible = new JCheckBox();

  /**
   * Layout of this panel.
   */
  private GridLayout gridLayoutCursor = new GridLayout();

  /**
   * Choice to select cursor shape.
   */
  private JComponent jCoBCursorShape = new JComboBox();

  /**
   * Layout of {@link #jPCursorCB}.
   */
  private GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Checkbox for the insert cursor change option.
   */
  private ParamGuiComp jChBChangeInsCursor;

  /**
   * Builds an empty panel with no parameter controls; dispose must not be called on it, since its
   * default checkboxes are not ParamGuiComp.
   */
  public PTCursorPane() {
    super();
    
  }

  /**
   * Creates GUI for all cursor related parameters.<br>
   *
   * @param ps       parameter set which contains all parameters
   * @param instance session the panel is for
   */
  public PTCursorPane(ParameterSet ps, int instance) {
    super();

    // Any failure during init, such as a missing parameter, is printed and swallowed, leaving the
    // panel partly filled.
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
    Parameter param;
    // The cursor label takes its text from the underline-cursor parameter, whose control serves as
    // the shape chooser.
    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings." +
        "underlinecursor", inst);
    jLCursor.setText(param.getDisplayName());
    jCoBCursorShape = (JComponent) param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings." +
        "blinkcursor", inst);
    jChBBlink = (JComponent) param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings." +
        "visiblecursor", inst);
    jChBVisible = (JComponent) param.getGuiRepresentation();

    param = ps.getParameter("sessions.powerterm%.emu.terminalsettings." +
        "changeinsertcursor", inst);
    jChBChangeInsCursor = (ParamGuiComp) param.getGuiRepresentation();

    gridLayoutCursor.setColumns(1);
    // Five rows hold, in add order: label, shape chooser panel, insert cursor option, blink and
    // visible.
    gridLayoutCursor.setRows(5);
    this.setLayout(gridLayoutCursor);

    jPCursorCB.setLayout(gridBagLayout1);

    this.add(jLCursor, null);
    this.add(jPCursorCB, null);
    jPCursorCB.add(jCoBCursorShape, new GridBagConstraints(
        0, 0, 1, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    this.add(jChBChangeInsCursor, null);
    this.add(jChBBlink, null);
    this.add(jChBVisible, null);
  }

  /**
   * Detaches blink, visible and shape controls from their parameters; the insert cursor control is
   * not detached here.
   */
  public void dispose() {
    ((ParamGuiComp)jChBBlink).detachComp();
    ((ParamGuiComp)jChBVisible).detachComp();
    ((ParamGuiComp)jCoBCursorShape).detachComp();
  }
}
