/*
 * Mirrors a volume slider into a read-only text field while the user drags it. When the drag ends,
 * the field shows the volume parameter's current value instead.
 */
package de.zalrono.rm.confdlg.panels.sessions.windowsmediaplayer;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;

import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * SlidersChangeVolumeListener.
 */
class SlidersChangeVolumeListener implements ChangeListener {
  
  JTextField jTfVolume;
  Parameter paramVolume;
  
  /**
   * Constructor
   * @param jTfVolume TextFeldVolume
   * @param paramVolume param
   */
  public SlidersChangeVolumeListener(final JTextField jTfVolume, 
      final Parameter paramVolume) {
    this.jTfVolume = jTfVolume;
    this.paramVolume = paramVolume;
  }
  
  /**
   * Override the state changed method
   */
  @Override
  public void stateChanged(final ChangeEvent e) {        
    final  JSlider sl = (JSlider)e.getSource();
    jTfVolume.setText(Integer.toString(sl.getValue())); 
    
    // While dragging, the field shows the raw slider value, such as 42. Both setText calls write
    // into whatever Document the field holds, which in the control panel can be the parameter's
    // own model.
    final boolean ValueIsAdjusting = sl.getValueIsAdjusting();
    if (!ValueIsAdjusting) {
      jTfVolume.setText(paramVolume.getCurValue());
    }
  } 
}
