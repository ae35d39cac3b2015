/*
 * Pairs a slider with a formatted text field to edit a gamma value from 0.1 to 10 on a logarithmic
 * scale, where slider position p stands for 10^(p/1000). wrapParam reads the parameter's float and
 * then builds the components through the base class, which calls the overriding initComponents.
 * Slider changes arrive in handleStateChange, which writes the gamma to the parameter, mirrors it
 * into the text field and fires a property change. Text edits go through changeValues and back
 * onto the slider. When linked, only the master slider fires, under the shared name "Gamma".
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;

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
import javax.swing.event.ChangeListener;
import javax.swing.text.NumberFormatter;

public class RGBGammaSlider extends SliderParamWrapper {
	/**
	 * One decade of gamma per 1000 slider steps, so the slider spans two decades: 0.1 at -1000, 1
	 * at 0 and 10 at 1000.
	 */
	private static final int RANGE = 1000;
	private static final int MIN = -RANGE;
	private static final int MAX = RANGE;

	/**
	 * Display formats follow the default locale, so the decimal separator shown may be a comma.
	 */
	private static DecimalFormat form = new DecimalFormat("#0.00");
	private static DecimalFormat shortForm = new DecimalFormat("#0.0");
	private static final NumberFormatter formatter; 

	/**
	 * Uses English symbols so the stored text always has a dot separator, whatever the default
	 * locale; e.g. 2.5 is stored as "2.50".
	 */
	public static DecimalFormat storeFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.ENGLISH));
	private ConfDlgPluginContext context;
	private boolean master;
	private boolean handleStateChange = true;

	public final static String RSLIDER = "RGamma";
	public final static String GSLIDER = "GGamma";
	public final static String BSLIDER = "BGamma";
	private String targetColor;
	private boolean linked = false;
	
	// constructor
	public RGBGammaSlider(String targetColor, ConfDlgPluginContext context, boolean master) {
		this.targetColor = targetColor;
		this.context = context;
		this.master = master;
	}
	
	static {
		// Shared bounds of 0.1 to 10. initComponents copies them into each field's own formatter,
		// so commitEdit and isEditValid reject text outside that range.
		formatter = new NumberFormatter(form);
		formatter.setMinimum(0.1f);
		formatter.setMaximum(10f);
	}

	protected void initComponents() {
		super.initComponents();

		final NumberFormatter fieldFormatter = new NumberFormatter(form);
		fieldFormatter.setMinimum(formatter.getMinimum());
		fieldFormatter.setMaximum(formatter.getMaximum());
		getTextField().setFormatterFactory(new JFormattedTextField.AbstractFormatterFactory() {
			public JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField tf) {

				return fieldFormatter;
			}
		});

		getTextField().setValue(convertSliderValue());

		Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
		labels.put(new Integer(MIN), new JLabel(form.format(0.1)));
		labels.put(new Integer(0), new JLabel(shortForm.format(1f)));
		labels.put(new Integer(MAX), new JLabel("10"));
		// just ensure that the slider values are correctly set if the model is
		// changed after the initComponents has been run.
		setHandleStateChange(false);
		// Changing the range and value fires slider change events. With the flag off,
		// handleStateChange still updates the parameter and the field but fires no property
		// change.
		getSlider().setMaximum(MAX);
		getSlider().setMinimum(MIN);
		getSlider().setLabelTable(labels);
		getSlider().setPaintLabels(true);
		getSlider().setMajorTickSpacing(RANGE);
		// Places the knob at the slider position of the wrapped value; e.g. gamma 2.0 gives
		// round(log10(2)*1000) = 301.
		getSlider().setValue(convertTextFieldValue(curVal));
		getTextField().setValue(curVal);
		setHandleStateChange(true);
	}

	protected void handleStateChange(ChangeEvent e) {
		getParam().setCurrentContent(storeFormat.format(convertSliderValue()));
		getTextField().setValue(convertSliderValue());
		// Unlinked sliders each report under their own target name. Linked ones report only from
		// the master, so one move yields a single "Gamma" event.
		if(!linked) {
			if (isHandleStateChange()) {
				context.firePropertyChange(targetColor, 0, convertSliderValue());
			}
		} else {
			if (master && isHandleStateChange()) {
				context.firePropertyChange("Gamma", 0, convertSliderValue());
			}
		}
	}
	

	protected void handleFocusLost(FocusEvent e) {
		changeValues();
	}

	protected void handleActionEventEnter(ActionEvent e) {
		changeValues();
	}

	/**
	 * Same bounds as the formatter. Checked again because changeValues still holds its default 0
	 * when no edit was committed.
	 */
	public boolean validRange(float value) {
		return value >= 0.1 && value <= 10f;
	}

	public float convertSliderValue() // convert from the slider range to the
	// more fine grained text range
	{
		// Example: position 500 gives 10^0.5 ≈ 3.16, and position -1000 gives 0.1.
		float exp = super.getSliderValue() / (float) RANGE;
		exp = (float) Math.pow(10.0f, exp);
		return exp;
	}

	public int convertTextFieldValue(float value) {
		// Inverse of convertSliderValue, rounded to the nearest step; e.g. 0.5 gives
		// round(-301.03) = -301.
		return (int) Math.round(Math.log10(value) * RANGE);
	}

	public void wrapParam(Parameter param) {
		setParam(param);
		curVal = param.getCurValueAsFloat();
		if (curVal < MIN) {
			curVal = MIN;
		}
		if (curVal > MAX) {
			curVal = MAX;
		}
		super.wrapParam(param);
	}

	public void changeValues() {
		float value = 0f;
		try {
			// Invalid text is only selected for correction. value stays 0, which validRange
			// rejects, so only the property change with the unchanged slider gamma is fired.
			if (!getTextField().isEditValid()) { // The text is invalid.
				getTextField().selectAll();
			} else {
				getTextField().commitEdit();
				value = ((Number) getTextField().getValue()).floatValue();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (validRange(value)) {
			getParam().setCurrentContent(storeFormat.format(value));
			// Moving the slider fires its change event when the position differs, which runs
			// handleStateChange and reformats the field.
			setSliderValue(convertTextFieldValue(value));
		}
		context.firePropertyChange(targetColor, curVal, convertSliderValue());
	}

	public void addSliderChangeListener(ChangeListener listener) {
		getSlider().addChangeListener(listener);
	}

	public JLabel getStringLabel() {
		return new JLabel("");
	}

	/**
	 * Returns the raw slider position, not the gamma. setValue likewise takes a position.
	 */
	public float getValue() {
		return getSliderValue();
	}
	
	public void setValue(int val) {
		setSliderValue(val);
	}
	
	
	public void setLinked(boolean selected) {
		this.linked = selected;
	}

	public boolean isHandleStateChange() {
		return handleStateChange;
	}

	public void setHandleStateChange(boolean handleStateChange) {
		this.handleStateChange = handleStateChange;
	}
}
