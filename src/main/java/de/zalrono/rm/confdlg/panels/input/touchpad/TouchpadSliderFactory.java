/*
 * Places a TouchpadSlider for one parameter into a panel as a single grid row. The parameter's
 * display name goes in column 0, and the slider goes in column 1, which takes all extra horizontal
 * space. Callers stack sliders by passing increasing row numbers. The shorter overload always uses
 * row 0.
 */
package de.zalrono.rm.confdlg.panels.input.touchpad;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TouchpadSliderFactory {
    public static void addParamAsSlider( Parameter param, JPanel sliderPanel, float min, float max, int position ) {
        // The constraints below are GridBagConstraints, so any other layout is replaced first.
        if( !(sliderPanel.getLayout() instanceof GridBagLayout) ){
            sliderPanel.setLayout( new GridBagLayout() );
        }
        TouchpadSlider slider = new TouchpadSlider( min, max );
        // Wrapping before the slider is added lets it pick up the parameter's current value.
        slider.wrapParam( param );

        JLabel label = new JLabel( param.getDisplayName() );
        sliderPanel.add( label,
             new GridBagConstraints( 0, position, 1, 1, 0.0, 0.0,
                                     GridBagConstraints.EAST,
                                     GridBagConstraints.HORIZONTAL,
                                     ConfDlgGUIConstants.stdIns, 0, 0 ) );

        // Weight x 1.0 against 0.0 for the label gives the slider all extra width.
        sliderPanel.add( slider,
             new GridBagConstraints( 1, position, 1, 1, 1.0, 0.0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.BOTH,
                                     ConfDlgGUIConstants.stdIns, 0, 0 ) );
    }

    public static void addParamAsSlider( Parameter param, JPanel sliderPanel, float min, float max ){
        addParamAsSlider( param, sliderPanel, min, max, 0 );
    }
}
