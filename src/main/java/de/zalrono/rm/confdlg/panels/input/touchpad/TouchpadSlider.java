/*
 * Adapts SliderParamWrapper to float parameters by scaling: the slider works in integers equal to
 * the float times 100, while a formatted text field shows and accepts the float itself. Moving the
 * slider writes the value to the parameter as an English-locale two-decimal string and refreshes
 * the text field. Enter or focus loss in the text field parses and range-checks the typed value,
 * then stores it and moves the slider. wrapParam records the parameter's float in curVal before
 * delegating, and initComponents reads curVal to position both controls.
 */
package de.zalrono.rm.confdlg.panels.input.touchpad;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.SliderParamWrapper;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.text.NumberFormatter;

public class TouchpadSlider extends SliderParamWrapper {
    private int RANGE     = 1000;

    private int MIN;
    private int MAX;

    /**
     * The scale between float values and slider units, for example 2.5 ↔ 250. The int casts
     * truncate, so digits beyond the second decimal are dropped.
     */
    private final float multipliaktor = 100f;

    /**
     * Display formats use the default locale, whereas storeFormat pins English symbols so the
     * stored string always uses a dot, e.g. "1.25".
     */
    private static DecimalFormat form = new DecimalFormat( "#0.00" );
    private static DecimalFormat shortForm = new DecimalFormat( "#0.0" );

    private final Float min;
    private final Float max;

    private NumberFormatter formatter;

    private boolean handleStateChange;

    public static DecimalFormat storeFormat = new DecimalFormat( "#0.00", new DecimalFormatSymbols( Locale.ENGLISH ) );

    public TouchpadSlider( Float min, Float max ){
        this.min = min;
        this.max = max;

        // With these bounds, text outside [min, max] is an invalid edit, which changeValues
        // detects through isEditValid.
        formatter = new NumberFormatter( form );

        formatter.setMinimum( min );
        formatter.setMaximum( max );

        MAX = (int)(max * multipliaktor);
        MIN = (int)(min * multipliaktor);
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        // Every request gets the same bounded two-decimal formatter, so the text field always
        // enforces this slider's range.
        getTextField().setFormatterFactory( new JFormattedTextField.AbstractFormatterFactory() {
            public JFormattedTextField.AbstractFormatter getFormatter( JFormattedTextField tf ) {
                return formatter;
            }
        } );

        getTextField().setValue( convertSliderValue() );

        // Only the two ends are labeled. For min 1 and max 5 the keys are 100 and 500, labeled
        // "1.00" and "5.00".
        Hashtable<Integer, JLabel> labels = new Hashtable<Integer,JLabel>();
        labels.put( MIN, new JLabel( form.format( min ) ) );
        labels.put( MAX, new JLabel( form.format( max ) ) );

        setHandleStateChange( false );
        getSlider().setMaximum( MAX );
        getSlider().setMinimum( MIN );


        getSlider().setLabelTable( labels );
        getSlider().setPaintLabels( true );
        getSlider().setPaintTicks( true );
        // For example, MAX 300 gives a major tick every 30 units, which is 0.3 in float terms.
        getSlider().setMajorTickSpacing( MAX/10 );
        
        // Converts the parameter's float to slider units, for example 1.5 → 150.
        getSlider().setValue( convertTextFieldValue( curVal ) );

        getTextField().setValue( curVal );

        setHandleStateChange( true );
    }

    protected void handleStateChange( ChangeEvent e ) {
        // Slider units are divided by 100 and stored, so 125 becomes "1.25".
        getParam().setCurrentContent( storeFormat.format( convertSliderValue() ) );
        getTextField().setValue( convertSliderValue() );
    }

    @Override
    protected void handleFocusLost( FocusEvent e ) {
        changeValues();
    }

    @Override
    protected void handleActionEventEnter( ActionEvent e ) {
        changeValues();
    }

    public boolean validRange( float value ) {
        return value >= min && value <= max;
    }

    /**
     * Float division keeps the fraction: 125 gives 1.25.
     */
    public float convertSliderValue() {
        float exp = super.getSliderValue() / multipliaktor;
        return exp;
    }

    public int convertTextFieldValue( float value ) {
        return (int)(value * multipliaktor);
    }

    public void wrapParam( Parameter param ) {
        setParam( param );
        curVal = param.getCurValueAsFloat();
        super.wrapParam( param );
    }

    public void changeValues() {
        // NaN fails validRange, so invalid input leaves the stored value untouched
        float value = Float.NaN;

        try {
            // On an invalid edit the text is selected for retyping and value stays NaN.
            if( !getTextField().isEditValid() ){
                getTextField().selectAll();
            } else {
                getTextField().commitEdit();
                value = ((Number)getTextField().getValue()).floatValue();
            }
        } catch( ParseException e ) {
            // A failed commit also leaves value at NaN, so nothing is stored.
            e.printStackTrace();
        }
        
        // With range 1 to 5, typing 2.5 stores "2.50" and moves the slider to 250.
        if( validRange( value ) ){
            getParam().setCurrentContent( storeFormat.format( value ) );
            setSliderValue( convertTextFieldValue( value ) );
        }
    }
    
    public JLabel getStringLabel() {
        return new JLabel( "" );
    }

    /**
     * Returns slider units rather than the float, so a stored 2.5 reads back as 250.0.
     */
    public float getValue() {
        return getSliderValue();
    }

    /**
     * val is in slider units, that is the float times 100.
     */
    public void setValue( int val ) {
        setSliderValue( val );
    }

    public void setHandleStateChange( boolean handleStateChange ) {
        this.handleStateChange = handleStateChange;
    }
}
