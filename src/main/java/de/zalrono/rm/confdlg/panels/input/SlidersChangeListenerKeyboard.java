/*
 * Keeps a text field in step with a slider and reports finished changes. Every change event writes
 * the slider value into the field. Once the slider stops adjusting, the plugin context fires a
 * property change named by KeyboardRepeat.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.util.ParamConverterUtil;

import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SlidersChangeListenerKeyboard implements ChangeListener
{

    JTextField valueDisplay;
    private ConfDlgPluginContext context;
    private String KeyboardRepeat;
    /**
     * Parsed from the display text once in the constructor and never updated, so every fired event
     * carries it as the old value.
     */
    private int initialRepeatValue;

    public SlidersChangeListenerKeyboard(JTextField display,
                                         ConfDlgPluginContext context,
                                         String KeyboardRepeat) {
        super();

        valueDisplay = display;
        this.context = context;
        this.KeyboardRepeat = KeyboardRepeat;
        /**
         * Parameterwert holen
         */
        this.initialRepeatValue = ParamConverterUtil.convertStringToInt(valueDisplay.getText());

    }

    public void stateChanged(ChangeEvent e) {
        JSlider sl = (JSlider)e.getSource();

        valueDisplay.setText(Integer.toString(sl.getValue()));

        boolean ValueIsAdjusting = sl.getValueIsAdjusting();
        /**
         * increase/decrease action has finished
         */
        if (!(ValueIsAdjusting)) {
            // Dragging from 20 to 35 updates the field on each step but fires only once, with 35.
            context.firePropertyChange(KeyboardRepeat, initialRepeatValue,
                                       sl.getValue());
        }

    }
}
