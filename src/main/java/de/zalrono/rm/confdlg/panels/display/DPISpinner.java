package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;

import java.awt.Dimension;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * DPISpinner displays here the current dpi setting, and changes it on request
 */
public class DPISpinner
	extends JSpinner {
	
	/**
	 * minimum value of dpi
	 */
	public static final int MINIMUM = 65;
	
	/**
	 * maximum value of dpi
	 */
	public static final int	MAXIMUM = 150;
	
	/**
	 * step size of dpi
	 */
	public static final int	STEP_SIZE = 1;
	
	/*
	 * constructor
	 * 
	 * @param paramDPI Parameter
	 */
	public DPISpinner (Parameter paramDPI) {
		init(paramDPI);
	}
	
	/**
	 * init method for the non static elements
	 * 
	 * @param paramDPI Parameter
	 */
	private void init(Parameter paramDPI){
		/*
		 * initializes the spinner
		 */
		SpinnerNumberModel model = (SpinnerNumberModel) this.getModel();
		int curValue = mapCurValue(paramDPI);
		// The value is clamped before it is set, so the model never holds an out-of-range number.
		// Example: 200 becomes 150.
		model.setValue(curValue);
		model.setMinimum(MINIMUM);
		model.setMaximum(MAXIMUM);
		model.setStepSize(STEP_SIZE);
		
		this.setToolTipText(paramDPI.getToolTip());
		
		// The width is three times the default spinner height. Example: height 20 gives a 60x20
		// box.
		int height = (int) new JSpinner().getPreferredSize().getHeight();
		this.setPreferredSize(new Dimension(height * 3, height));
		DPIChangeListener dpiChangeListener = new DPIChangeListener(paramDPI, this);
		// The listener is added after setValue, so the initial mapping never writes back. An
		// out-of-range stored value stays as it is until the user changes it.
		this.addChangeListener(dpiChangeListener);
		
	}
	
	/**
	 * maps the current value of the Parameter paramDPI into the spinner area "65-150";
	 * values below are set to the minimum, values above to the maximum
	 * 
	 * @param paramDPI
	 * @return int curValue
	 */
	private int mapCurValue(Parameter paramDPI){
		int curValue = paramDPI.getCurValueAsInt();
		if(curValue < MINIMUM){
			curValue = MINIMUM;
		}
		else if(curValue > MAXIMUM){
			curValue = MAXIMUM;
		}
		return curValue;
	}
	
	/**
	 * Change Listener
	 */
	private class DPIChangeListener
		implements ChangeListener {
		
		/**
		 * parameter paramDPI
		 */
		Parameter paramDPI;
		
		/**
		 * instance spinner
		 */
		DPISpinner spinner;
		
		/**
		 * constructor 
		 * 
		 * @param paramDPI
		 * @param spinner
		 */
		private DPIChangeListener(Parameter paramDPI, DPISpinner spinner) {
			this.paramDPI = paramDPI;
			this.spinner = spinner;				
		}
		
		/**
		 * change the current content of parameter paramDPI, which correspond the dpi value,
		 * be called when the at the spinner the value is changed.
		 */
		@Override
		public void stateChanged(ChangeEvent e) {
			/*
			 * save the current spinner value as String in curValue 
			 */
			String curValue = spinner.getModel().getValue().toString();
			
			/*
			 * set the new DPI value as current parameter content 
			 */
			this.paramDPI.setCurrentContent(curValue);
		}
	}
	
}
