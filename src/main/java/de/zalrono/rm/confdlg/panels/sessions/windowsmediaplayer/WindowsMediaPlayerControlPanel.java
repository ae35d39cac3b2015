/*
 * Builds the Windows Media Player player page from the shared parameter set. Video zoom comes
 * first, then a hand-built volume block, then eight on/off style parameters in one addParams call.
 * The volume block joins four pieces. The volume parameter's control checkbox switches the slider,
 * value field and quiet/loud labels on or off. A SlidersChangeVolumeListener keeps the field in
 * step with the slider. The field can share its Document with the parameter. No instance ID is
 * involved, so the keys are fixed.
 */
package de.zalrono.rm.confdlg.panels.sessions.windowsmediaplayer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * WindowsMediaPlayerControlPanel.
 */
public class WindowsMediaPlayerControlPanel
    extends AbstractConfDlgPanel
{

  /**
   * Constructor for WindowsMediaPlayerControlPanel.
   * 
   * @param ps
   * @param pageDescriptor
   * @throws java.lang.Exception
   */
  public WindowsMediaPlayerControlPanel(final ParameterSet ps,
                         final ConfDlgPageDescriptor pageDescriptor)
      throws Exception
  {
    init(ps, pageDescriptor);
  }
  
  /**
   * Overrides the base init and is called from the constructor, so the whole page exists once
   * construction returns.
   */
  @Override
  protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor)
      throws Exception
  {
    super.init(ps, descriptor);
    
    final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
  
    final Parameter paramVideoZoom = ps.getParameter("sessions.wmplayer.player.videozoom");

    final Parameter paramVolume = ps.getParameter("sessions.wmplayer.player.volume");
    
    // The builder's preferred width is reused as the value field's width, so the field lines up
    // with the fields the builder creates.
    final int size = ppb.getPrefWidth();
    final JPanel jPSlider = initSlider(paramVolume, size);
    
    // The video zoom row is added before the volume block, and the block is added filled so it
    // stretches across the page width.
    ppb.addParam(paramVideoZoom);
    ppb.addComponentFilled(jPSlider);
    
    ppb.addParams(
        ps.getParameter("sessions.wmplayer.player.autoaddmusictolibrary"),
        ps.getParameter("sessions.wmplayer.player.enablescreensaver"),
        ps.getParameter("sessions.wmplayer.player.maximizedstart"),
        ps.getParameter("sessions.wmplayer.player.modeloop"),
        ps.getParameter("sessions.wmplayer.player.modeshuffle"),
        ps.getParameter("sessions.wmplayer.player.mute"),
        ps.getParameter("sessions.wmplayer.player.showminimizedialog"),
        ps.getParameter("sessions.wmplayer.player.snaptovideov11"));
  }

  /**
   * Returns a two-row panel: a top row with the label, control checkbox and value field, and a
   * bottom row with the quiet label, slider and loud label.
   */
  private JPanel initSlider(Parameter paramVolume, int size) {
    final JPanel jPMain = new JPanel();
    final JPanel jPParameter = new JPanel();
    final JPanel jPSlider = new JPanel();
    final JSlider slider = new JSlider();
    final JLabel jLQuiet = new JLabel(getMessage("mediaplayer.quiet.label"));
    final JLabel jLLoud = new JLabel(getMessage("mediaplayer.loud.label"));
    final JTextField jTfVolume = new JTextField();
    final JLabel jLVolume = new JLabel();
    
    //TFSlider
    Dimension sliderDim = slider.getPreferredSize();
    // Only the width is fixed, at 130 pixels; the height keeps the slider's own preferred value.
    sliderDim.width = 130;
    slider.setPreferredSize(sliderDim);
    slider.setToolTipText(paramVolume.getToolTip());
    //TFVolume
    jTfVolume.setEditable(false);
    jLVolume.setText(paramVolume.getDisplayName());
    try {
      // If the volume parameter is not a StringParameter, the cast fails and the field keeps its
      // own Document, showing only what the listener writes.
      jTfVolume.setDocument(((StringParameter)paramVolume).getModel());
    } catch (final ClassCastException ex) {
      // nothing to do
    }
    jTfVolume.setPreferredSize(new Dimension(size, jTfVolume.getPreferredSize().height));
    //Slider
    slider.setMajorTickSpacing(10);
    // JSlider's default minimum is 0, so the range is 0 to 100, with major ticks every 10 and
    // minor ticks every 5.
    slider.setMaximum(100);
    slider.setMinorTickSpacing(5);
    try {
      // A stored value of "75" puts the slider at 75. A value such as "150" is clamped to 100 by
      // the slider model. Non-numeric text leaves the slider at its default of 50.
      slider.setValue(Integer.parseInt(paramVolume.getValue()));
    } catch (final NumberFormatException ex) {
      // nothing to do
    }
    //SlideEnabled
    final RedGreenCheckBox volumeCtrl = paramVolume.getCtrlCB();
    final ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, slider, jTfVolume, jLQuiet, jLLoud);
    volumeCtrl.addItemListener(il);
    // Applies the checkbox's current state once at once, since the item listener reacts only to
    // later changes.
    il.enableComps(volumeCtrl.isSelected());
    //SliderListener
    slider.addChangeListener(new SlidersChangeVolumeListener(jTfVolume, paramVolume));
    
    //MainPanel
    jPParameter.setLayout(new GridBagLayout());
    // The label spans columns 0 to 3. With the weighted empty labels beside it, that span takes
    // the spare width and pushes the checkbox and field to the right.
    jPParameter.add(jLVolume, new GridBagConstraints(0, 0, 4, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));
    jPParameter.add(new JLabel(""), new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0)); 
    jPParameter.add(new JLabel(""), new GridBagConstraints(2, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    jPParameter.add(new JLabel(""), new GridBagConstraints(3, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // The checkbox and the value field keep their own size (NONE) at the top right of their cells
    // (NORTHEAST).
    jPParameter.add(volumeCtrl, new GridBagConstraints(4, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST,
        GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    jPParameter.add(jTfVolume, new GridBagConstraints(5, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, 
        GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    //SliderPanel
    jPSlider.setLayout(new GridBagLayout());
    // A weighted filler spanning columns 0 to 2 takes the spare width, so the quiet label, slider
    // and loud label sit at the right.
    jPSlider.add(new JLabel(""), new GridBagConstraints(0, 1, 3, 1, 1.0D, 0.0D, GridBagConstraints.NORTHEAST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // The 15-pixel left inset sets the quiet label a little apart from the filler.
    jPSlider.add(jLQuiet, new GridBagConstraints(3, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, 
        GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
    jPSlider.add(slider, new GridBagConstraints(4, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHEAST, 
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPSlider.add(jLLoud, new GridBagConstraints(5, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    //Panel
    jPMain.setLayout(new GridBagLayout());
    // Both rows stretch horizontally but keep their height, with the parameter row above the
    // slider row.
    jPMain.add(jPParameter, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPMain.add(jPSlider, new GridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    
    return jPMain;
  }
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {

    /**
     * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
     */
    @Override
    protected JComponent doCreatePage(final ParameterSet params, final Object[] args)
        throws Exception
    {
      // The args array is ignored; only the factory's page descriptor is passed on.
      return new WindowsMediaPlayerControlPanel(params, getPageDescriptor());
    }
    
  }

}
