/*
 * Settings page for phone audio: a ring tone checkbox, ring tone device and sample choices,
 * preferred codec and payload size. init fetches each parameter's GUI component and display name
 * and places them in a two-column GridBagLayout inside a bordered top panel. It then ties the ring
 * tone device and sample rows to the checkbox. init must run before the panel is shown, because
 * the field initializers hold only placeholder components that init replaces.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class AudioPanel extends AbstractConfDlgPanel {

  /**
   * This is a placeholder. init replaces it with the parameter's own GUI component, which must be
   * a ParamGuiComp for the cast at the end of init.
   */
  private JComponent jChBRingTone = new JCheckBox();
  private JComponent jCoBPreferredCodec = new JComboBox();
  private JComponent jCoBPayload = new JComboBox();

  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JPanel jPTop = new JPanel();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private JLabel jLPreferredCodec = new JLabel();
  private JLabel jLPayload = new JLabel();

  private JLabel jLRingToneDevice = new JLabel();
  private JLabel jLRingTone = new JLabel();
  private JComponent jCoBRingToneDevice = new JComboBox();
  private JComponent jCoBRingTone = new JComboBox();


  /**
   * Layout rows are: 0 the checkbox across both columns, 1 the ring tone device, 2 the ring tone
   * sample, 3 the codec, and 4 the payload. Labels go in column 0 and inputs in column 1.
   */
  public void init(final ParameterSet ps) {
    Parameter pRingTone = ps.getParameter("kphone.general.ringingtone");
    Parameter pPreferredCodec = ps.getParameter("kphone.audio.codec");
    Parameter pPayload = ps.getParameter("kphone.dsp.sizeofpayload");

    // The checkbox uses the no-argument getGuiRepresentation, and the listener cast at the end
    // depends on the type it returns.
    jChBRingTone = pRingTone.getGuiRepresentation();
    jCoBPreferredCodec = pPreferredCodec.getGuiRepresentation(true);
    jCoBPayload = pPayload.getGuiRepresentation(true);

    Parameter param = ps.getParameter("kphone.audio.oss-ringfilename");
    jLRingToneDevice.setText(param.getDisplayName());
    jCoBRingToneDevice = param.getGuiRepresentation(true);

    param = ps.getParameter("kphone.audio.ringtonesample");
    jLRingTone.setText(param.getDisplayName());
    jCoBRingTone = param.getGuiRepresentation(true);

    Border borderTop = ConfDlgGUIConstants.borderTopPanel;
    this.setLayout(gridBagLayout1);
    jPTop.setLayout(gridBagLayout2);
    jLPreferredCodec.setText(pPreferredCodec.getDisplayName());
    jLPayload.setText(pPayload.getDisplayName());
    jPTop.setBorder(borderTop);
    // Inputs have weightx 0 and fill their cell horizontally. Because the labels carry weightx
    // 1.0, extra width goes to the label column.
    jPTop.add(jCoBRingTone, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    jPTop.add(jCoBRingToneDevice, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    jPTop.add(jCoBPreferredCodec, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    jPTop.add(jCoBPayload, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 5, 5), 0, 0));
    // The checkbox spans two columns with a bottom inset of 0, so the device row sits close
    // beneath it.
    jPTop.add(jChBRingTone, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 0, 5), 0, 0));
    jPTop.add(jLPayload, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));
    jPTop.add(jLPreferredCodec, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));
    // A left inset of 15 instead of 5 indents the device and sample labels under the checkbox.
    jPTop.add(jLRingToneDevice, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 15, 5, 5), 0, 0));
    jPTop.add(jLRingTone, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 15, 5, 5), 0, 0));
    // The top panel gets weighty 1.0 and a NORTH anchor, so it stays at the top and spare height
    // remains below it.
    this.add(jPTop,
             new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                    GridBagConstraints.NORTH,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(5, 5, 5, 5), 0, 0));
    // Ring tone device and sample are only enabled while the ring tone checkbox is selected
    ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jLRingToneDevice, jCoBRingToneDevice, jLRingTone, jCoBRingTone);
    // If the checkbox component is not a ParamGuiComp, this cast fails with a ClassCastException.
    il.attachToTogBut( ( (ParamGuiComp) jChBRingTone).getInputCompAsTogBut());

  }
}
