/*
 * Lays out the general mplayer video page: a top block with the video driver chooser and the frame
 * dropping and double buffering checkboxes, and below it four sliders for brightness, saturation,
 * contrast and hue. Every control is created in init from a named parameter in the ParameterSet,
 * so init must run before dispose, which detaches them again. The sliders sit in an RMPanel placed
 * directly on this panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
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

public class VideoPanel extends AbstractConfDlgPanel {
  
  // ----------------------------------------------------------------------------
  // gui components
  // ----------------------------------------------------------------------------
  
  private JComponent   jCoBVideoDriver      = new JComboBox<>();
  /**
   * Placeholder components; init replaces them with parameter-backed ones that dispose later casts
   * to ParamGuiComp.
   */
  private JComponent   jChBFrameDropping    = new JCheckBox();
  private JComponent   jChBDoubleBuffering  = new JCheckBox();
  private GridBagLayout gridBagLayout1       = new GridBagLayout();
  private JPanel        jPanel1              = new JPanel();
  private JPanel        jPSliders            = new JPanel();
  private GridBagLayout gridBagLayout2       = new GridBagLayout();
  private JLabel        jLVideoDriver        = new JLabel();
  private GridBagLayout gridBagLayout3       = new GridBagLayout();
  
  private RMPanel rmPSliders = new RMPanel();
  /**
   * The sliders stay null until init creates them, one per colour parameter.
   */
  private RMSlider rmSSaturation = null;
  private RMSlider rmSHue = null;
  private RMSlider rmSContrast = null;
  private RMSlider rmSBrightness = null;
  
  
  // ----------------------------------------------------------------------------
  // cons & init & dispose
  // ----------------------------------------------------------------------------
  
  public void dispose() {
    // Detaches the three parameter-backed inputs first and then the four sliders; each must
    // already exist, so this is only valid after init.
    super.dispose();
    ((ParamGuiComp) jCoBVideoDriver).detachComp();
    ((ParamGuiComp) jChBFrameDropping).detachComp();
    ((ParamGuiComp) jChBDoubleBuffering).detachComp();
    rmSSaturation.detachComp();
    rmSHue.detachComp();
    rmSContrast.detachComp();
    rmSBrightness.detachComp();
  }
  
  /**
   * Looks up seven parameters by name; the last four are bound to sliders and the first three are
   * turned into their own GUI components.
   */
  public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
    Parameter pVideoDriver     = ps.getParameter("mplayer.vo"); 
    Parameter pFrameDropping   = ps.getParameter("mplayer.framedrop"); 
    Parameter pDoubleBuffering = ps.getParameter("mplayer.double");
    Parameter pBrightness      = ps.getParameter("mplayer.brightness");
    Parameter pContrast        = ps.getParameter("mplayer.contrast");
    Parameter pHue             = ps.getParameter("mplayer.hue");
    Parameter pSaturation      = ps.getParameter("mplayer.saturation");

    // The driver uses the getGuiRepresentation overload taking true, unlike the two checkboxes.
    jCoBVideoDriver      = pVideoDriver.getGuiRepresentation(true);
    jChBFrameDropping    = pFrameDropping.getGuiRepresentation();
    jChBDoubleBuffering  = pDoubleBuffering.getGuiRepresentation();
    // All four sliders are constructed with the same bounds, -100 and 100, and are added to
    // rmPSliders in the order brightness, saturation, contrast, hue, independent of construction
    // order.
    rmSSaturation = new RMSlider(pSaturation, -100, 100);
    rmSHue        = new RMSlider(pHue,        -100, 100);
    rmSContrast   = new RMSlider(pContrast,   -100, 100);
    rmSBrightness = new RMSlider(pBrightness, -100, 100);
    rmPSliders.add(rmSBrightness);
    rmPSliders.add(rmSSaturation);
    rmPSliders.add(rmSContrast);
    rmPSliders.add(rmSHue);  
    Border border        = ConfDlgGUIConstants.border;
    Border borderTop     = ConfDlgGUIConstants.borderTopPanel;
    setLayout(gridBagLayout1);
    jPanel1.setLayout(gridBagLayout2);
    jPanel1.setBorder(borderTop);
    // The label text comes from the driver parameter's display name, so it follows the parameter
    // definition rather than a fixed string.
    jLVideoDriver.setText(pVideoDriver.getDisplayName());
    jPSliders.setLayout(gridBagLayout3);
    jPSliders.setBorder(border);
    // Label in column 0 with weightx 1.0 and combo box in column 1 with weightx 0.0, so extra
    // width goes to the label and the combo box stays at the right edge.
    jPanel1.add(jLVideoDriver, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jCoBVideoDriver, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jChBFrameDropping, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jChBDoubleBuffering, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // jPanel1 has weighty 0.0 and rmPSliders weighty 1.0, so the slider panel below absorbs any
    // extra height while both stay anchored to the top.
    add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    add(rmPSliders, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
    ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
  }

}
