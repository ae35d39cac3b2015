package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.text.NumberFormatter;

/**
 * class to display Mous speed values via JSlider and Text field
 */
public class MouseSpeedSlider extends SliderParamWrapper {
	private ConfDlgPluginContext context;
	private ParameterSet params; 
	
	/** minimum slider value */
	private int min = 0;
	
	/** maximum slider value */
	private int max = 100;
	
	/** description text for min value */
	private String minDesc = "";
	
	/** description text for max value */
	private String maxDesc = "";
	
	private JLabel unitLabel;

	/** minimum label witdh in pixel*/
	private int minSliderLabelWidth = 0;
	
	public MouseSpeedSlider() {
	}
	

	/**
	 * creates a new MouseSpeedSlider
	 * @param params parameter set
	 * @param min minimum slider value
	 * @param max maximum slider value
	 * @param minDesc description for minimum value
	 * @param maxDesc description for maximum value
	 * @param minSliderLabelWidth minimum label width in pixel
	 * @param unit unit of the mouse speed parameter
	 * @param minUnitLabelWidth minimum unit label width in pixel
	 */
	public MouseSpeedSlider(ParameterSet params, 
			int min, int max, String minDesc, String maxDesc, 
			int minSliderLabelWidth, String unit, int minUnitLabelWidth
			) {
		
		this.params = params;
		this.min = min;
		this.max = max;
		this.minDesc = minDesc;
		this.maxDesc = maxDesc;
		this.minSliderLabelWidth = minSliderLabelWidth;
		unitLabel = new JLabel(unit);
		// The label has no size yet, so getHeight() is normally 0 and only the width takes effect.
		unitLabel.setPreferredSize(new Dimension(minUnitLabelWidth, unitLabel.getHeight()));
	}


	protected void initComponents() {
		super.initComponents();
		
		// Typed text is accepted only as a plain integer within min..max, without grouping
		// separators like "1,000".
		getTextField().setFormatterFactory(
				new JFormattedTextField.AbstractFormatterFactory() {
					@Override
					public JFormattedTextField.AbstractFormatter getFormatter(JFormattedTextField tf) {
						NumberFormat numberFormat = NumberFormat.getIntegerInstance();
						numberFormat.setGroupingUsed(false);
						NumberFormatter formatter = new NumberFormatter(numberFormat);
						formatter.setMinimum(min);
						formatter.setMaximum(max);
						return formatter;
					}
				});
		
		// Only this parameter name gets a plugin context; context stays null for every other name.
		if (getParam().getParameterName().equals("userinterface.mouse.speed")) {
			// the mouse speed service gets notified about slider changes
			context = new ConfDlgPluginContext();
			IConfDlgService service = ConfDlgPluginUtil.getService("mouse.speed");
			service.initialize(context, null);
			service.getComponent();
			
		}

		// Replaces any labels from the superclass so only the min and max descriptions appear at
		// the two ends.
		labels.clear();
		JLabel minL = new JLabel(minDesc, SwingConstants.CENTER);
		minL.setPreferredSize(new Dimension(minSliderLabelWidth, (int)minL.getPreferredSize().getHeight()));
		
		JLabel maxL = new JLabel(maxDesc, SwingConstants.CENTER);
		maxL.setPreferredSize(new Dimension(minSliderLabelWidth, (int)maxL.getPreferredSize().getHeight()));
		
		labels.put(min, minL);
		labels.put(max, maxL);
		
		getSlider().setLabelTable(labels);
		getSlider().setPaintLabels(true);

		// Four equal intervals give five major ticks, e.g. min 0 and max 100 give spacing 25.
		// Integer division drops the rest, e.g. 0..10 gives 2.
		int step = (max - min) / 4;
		getSlider().setMajorTickSpacing(step);
		getSlider().setMinimum(min);
		getSlider().setMaximum(max);
		
		// curVal was already clamped to min..max in wrapParam.
		getTextField().setValue((int)curVal);
		getSlider().setValue((int)curVal);
	}
	
	
	/**
	 *  notify the oberservers  
	 */
	@Override
	protected void  handleStateChange(ChangeEvent e) {
		 // Keeps the parameter and text field in step with every slider move, even while dragging.
		 int value = getSlider().getValue();
		 String sval = Integer.toString(value);
		 getParam().setCurrentContent(sval);
		 getTextField().setText(sval);
		 
		 	if (getParam().getParameterName().equals("userinterface.mouse.speed")) {
				boolean  ValueIsAdjusting = ((JSlider) e.getSource()).getValueIsAdjusting();
				// The mouse speed service is notified only once the drag ends, not for each
				// intermediate value.
				if(!ValueIsAdjusting){
					// The old value passed is curVal, the value clamped when the parameter was
					// wrapped, not the previous slider value.
					context.firePropertyChange("MouseSpeed", (int) curVal, getSliderValue());
				}
	    	}

	}
	
	@Override
	protected void  handleFocusLost(FocusEvent e) {
		changeValues();
	}

	@Override
	protected void  handleActionEventEnter(ActionEvent e) {
		changeValues();
	}

	@Override
	public JLabel getStringLabel() {
		return unitLabel;
	}
	/**
	 * helper method for logic check, autoadjusting and correction
	 */
	public void changeValues(){
		try {
			// Invalid input is selected for correction but not committed, so the field keeps its
			// last valid value.
			if (!getTextField().isEditValid()) { 
				getTextField().selectAll();
			}
			else {	 

			 	getTextField().commitEdit();
			 	
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

	    // Reads the committed value, which after an invalid edit is the previous valid one.
	    int val = Integer.parseInt(getTextField().getValue().toString());
	    
		getSlider().setValue(val);
		
		if (getParam().getParameterName().equals("userinterface.mouse.speed")) {
			// Unlike handleStateChange, this fires on every commit, whether or not the value
			// changed.
			context.firePropertyChange("MouseSpeed", (int) curVal, getSliderValue());
		}
		
	}
	
	public void invertSlider(boolean invert){
		getSlider().setInverted(invert);
	}


	/** Wraps the parameter, clamping its current value to the slider range */
	public void wrapParam(Parameter param) { 
		this.setParam(param);
		// Values outside min..max are clamped before the superclass wraps the parameter, e.g. 150
		// with max 100 becomes 100.
		curVal = param.getCurValueAsInt();

		if (curVal < this.min) {
			curVal = this.min;
		}
		if (curVal > this.max) {
			curVal = this.max;
		}
		
		super.wrapParam(param); 
		}


}
