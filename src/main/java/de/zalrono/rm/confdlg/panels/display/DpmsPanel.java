/*
 * Builds a power-management page for one X server instance, fetching each setting from the
 * ParameterSet by an "x.xserver%" key together with the instance ID. The constructor runs init,
 * which adds a DPMS section and then a brightness section through one shared ParamPanelBuilder.
 * The DPMS section is a checkbox plus a grid of standby, suspend and off times for battery and
 * plugged-in power. The brightness section is a grid of sliders. paramsAreVailable decides whether
 * each column group or section appears at all. Each BrightnessSlider writes its value back into
 * its parameter through SliderListener and mirrors it in a text label.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DpmsPanel extends AbstractConfDlgPanel {

	/**
	 * Preferred width passed to getGuiRepresentation for every time input in the DPMS grid.
	 */
	public static final int PREF_WIDTH_INPUT_COMP = 200;
	
	public DpmsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor,
			int instanceID) throws Exception {
		init(ps, pageDescriptor,instanceID);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		// Both sections go through the same builder, so the DPMS section is placed above the
		// brightness section.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		addDPMSPanel(ps, instanceID, ppb);
		addBrightnessReductionPanel(ps, instanceID, ppb);
	}


	private void addDPMSPanel(ParameterSet ps, int instanceID,
			ParamPanelBuilder ppb) {
		ppb.addLabel(SpringContextWrapper.getMessage("system.powermanger.display.power.management.settings.label"));
		Parameter dpmsCheckParam = ps.getParameter("x.xserver%.usedpms",instanceID);	
		// The checkbox is added whether or not its parameter is available; only the listener
		// attached at the end depends on that.
		LabeledParamGuiComp dpmsCheck = ppb.addParam(dpmsCheckParam);

		// Grid layout: column 0 holds row labels, column 1 battery inputs and column 2 plugged-in
		// inputs. Row 0 holds the headers, and rows 1 to 3 hold standby, suspend and off times.
		JPanel dpmsPanel = ppb.addPanel(false);
		dpmsPanel.setLayout(new GridBagLayout());
		
		JLabel onBatteryLabel = new JLabel( ps.getCdd().getLabel("system.powermanagement.onbattery",SpringContextWrapper.getMessage("system.powermanger.onbattery.label") ));
		JLabel pluggedInLabel = new JLabel( ps.getCdd().getLabel("system.powermanagement.pluggedin",SpringContextWrapper.getMessage("system.powermanger.pluggedin.label") ));
		
		Parameter standbyBat = ps.getParameter("x.xserver%.standbytime_bat",instanceID);
		Parameter standbyAc = ps.getParameter("x.xserver%.standbytime",instanceID);
		Parameter suspendBat = ps.getParameter("x.xserver%.suspendtime_bat",instanceID);
		Parameter suspendAc = ps.getParameter("x.xserver%.suspendtime",instanceID);
		Parameter offtimeBat = ps.getParameter("x.xserver%.offtime_bat",instanceID);
		Parameter offtimeAc = ps.getParameter("x.xserver%.offtime",instanceID);
		if(paramsAreVailable(standbyAc, suspendAc, offtimeAc)) {
			// The empty panel fills cell (0,0) above the row labels. Column 0 is the only one with
			// weightx 1.0, so it absorbs any extra width and the value columns keep their
			// preferred size.
			dpmsPanel.add(new JPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			// The row labels use the plugged-in parameters' display names and are added only
			// together with that group.
			dpmsPanel.add(new JLabel(standbyAc.getDisplayName()), new GridBagConstraints(0, 1, 1, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			dpmsPanel.add(new JLabel(suspendAc.getDisplayName()), new GridBagConstraints(0, 2, 1, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			dpmsPanel.add(new JLabel(offtimeAc.getDisplayName()), new GridBagConstraints(0, 3, 1, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
		}
	
		// The battery column is added only when all three battery times are available. This is
		// checked separately from the plugged-in group, so either column can be missing on its
		// own.
		if(paramsAreVailable(standbyBat, suspendBat, offtimeBat)) {
			dpmsPanel.add(onBatteryLabel, new GridBagConstraints(1, 0, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 1,1));
			dpmsPanel.add(standbyBat.getGuiRepresentation(PREF_WIDTH_INPUT_COMP), new GridBagConstraints(1, 1, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			dpmsPanel.add(suspendBat.getGuiRepresentation(PREF_WIDTH_INPUT_COMP), new GridBagConstraints(1, 2, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			dpmsPanel.add(offtimeBat.getGuiRepresentation(PREF_WIDTH_INPUT_COMP), new GridBagConstraints(1, 3, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
		}
		
		if(paramsAreVailable(standbyAc, suspendAc, offtimeAc)) {
			// The 10-pixel left inset on every cell of column 2 separates the plugged-in values
			// from the battery column.
			dpmsPanel.add(pluggedInLabel, new GridBagConstraints(2, 0, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 10, 0, 0), 1,1));
			dpmsPanel.add(standbyAc.getGuiRepresentation(PREF_WIDTH_INPUT_COMP), new GridBagConstraints(2, 1, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 10, 0, 0), 1,1));
			dpmsPanel.add(suspendAc.getGuiRepresentation(PREF_WIDTH_INPUT_COMP), new GridBagConstraints(2, 2, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 10, 0, 0), 1,1));
			dpmsPanel.add(offtimeAc.getGuiRepresentation(PREF_WIDTH_INPUT_COMP), new GridBagConstraints(2, 3, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 10, 0, 0), 1,1));
		}
		
		// ConfDlgEnableOnSelectIL is given the whole time grid and attached to the checkbox's
		// toggle button, but only when the DPMS parameter is available.
		if(dpmsCheckParam.isParamAvailable()) {
			new ConfDlgEnableOnSelectIL(true,dpmsPanel).attachToTogBut(dpmsCheck.getInputCompAsTogBut());
		}
	}
	
	private void addBrightnessReductionPanel(ParameterSet ps,
			int instanceID, ParamPanelBuilder ppb) {
		Parameter brightnessLevelBat = ps.getParameter("x.xserver%.brightness_level_bat",instanceID);
		Parameter brightnessLevelAc = ps.getParameter("x.xserver%.brightness_level_ac",instanceID);
		Parameter brightnessOnBat = ps.getParameter("x.xserver%.brightness_on_battery",instanceID);
		Parameter brightnessOnAc = ps.getParameter("x.xserver%.brightness_on_ac",instanceID);

		// All four brightness parameters must be available; otherwise neither the heading nor the
		// slider grid is added.
		if(paramsAreVailable(brightnessLevelBat, brightnessLevelAc, brightnessOnBat, brightnessOnAc)) {
			// The custom insets apply only to the heading label and are restored right after it,
			// so the slider grid below uses the default insets.
			ppb.setInsets(20, -1, -1, -1);
			// These header labels use the same keys and fallback messages as the DPMS grid. They
			// are created anew because a Swing component can belong to only one container at a
			// time.
			JLabel brightnessOnBatteryLabel = new JLabel( ps.getCdd().getLabel("system.powermanagement.onbattery",SpringContextWrapper.getMessage("system.powermanger.onbattery.label") ));
			JLabel brightnessPluggedInLabel = new JLabel( ps.getCdd().getLabel("system.powermanagement.pluggedin",SpringContextWrapper.getMessage("system.powermanger.pluggedin.label") ));
			ppb.addLabel(SpringContextWrapper.getMessage("system.powermanager.brightness.reduction.label"));
			ppb.restoreDefaultInsets();
			
			JPanel brightnessPanel = ppb.addPanel(false);
			brightnessPanel.setLayout(new GridBagLayout());
			
			brightnessPanel.add(new JPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0,0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			brightnessPanel.add(brightnessOnBatteryLabel, new GridBagConstraints(1, 0, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0), 1,1));
			brightnessPanel.add(brightnessPluggedInLabel, new GridBagConstraints(2, 0, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
					new Insets(0, 10, 0, 0), 1,1));
			
			// Row 1, labelled with the plugged-in level's display name, holds the two percentage
			// sliders, ranging from 1 to 100.
			brightnessPanel.add(new JLabel(brightnessLevelAc.getDisplayName()), new GridBagConstraints(0, 1, 1, 1, 1.0,0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			brightnessPanel.add(new BrightnessSlider(1, 100, brightnessLevelBat, "%", false), new GridBagConstraints(1, 1, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			brightnessPanel.add(new BrightnessSlider(1, 100, brightnessLevelAc, "%", false), new GridBagConstraints(2, 1, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 10, 0, 0), 1,1));
			
			// Row 2 holds time sliders from 9 to 120 with "Never" enabled. For example, a value of
			// 9 shows "Never" and a value of 30 shows "30 Seconds".
			brightnessPanel.add(new JLabel(brightnessOnAc.getDisplayName()), new GridBagConstraints(0, 2, 1, 1, 1.0,0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			brightnessPanel.add(new BrightnessSlider(9, 120, brightnessOnBat, "Seconds", true), new GridBagConstraints(1, 2, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 1,1));
			brightnessPanel.add(new BrightnessSlider(9, 120, brightnessOnAc, "Seconds", true), new GridBagConstraints(2, 2, 1, 1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(0, 10, 0, 0), 1,1));
		}
	}
	
	/**
	 * Returns true only if every given parameter reports available, stopping at the first one that
	 * does not. An empty argument list yields true, and a null entry throws NullPointerException.
	 */
	private boolean paramsAreVailable(Parameter ...params) {
		boolean retVal = true;
		for(Parameter param : params) {
			if(!param.isParamAvailable()) {
				retVal = false;
				break;
			}
		}
		return retVal;
	}

	/**
	 * Stacks a JSlider, wrapped in ParamGuiComp, above a label that shows the current value with
	 * its unit.
	 */
	private class BrightnessSlider extends JPanel {

		private final String unit;
		private final boolean showNeverIfIsMinimum;
		private JLabel comp;
		public BrightnessSlider(int min, int max, Parameter param,String unit,boolean showNeverIfIsMinimum) {
			
			this.unit = unit;
			this.showNeverIfIsMinimum = showNeverIfIsMinimum;
			
			setLayout(new GridBagLayout());
			// The stored value must parse as an int, or a NumberFormatException is thrown. It must
			// also lie between min and max, because the JSlider constructor throws
			// IllegalArgumentException otherwise; for example, a brightness value of "0" fails
			// against the minimum of 1.
			int value = Integer.parseInt(param.getValue());
			JSlider slider  = new JSlider(min, max, value);
			slider.setMajorTickSpacing(1);
			slider.setMinorTickSpacing(1);
			slider.setToolTipText(param.getToolTip());
			// The parameter must be a StringParameter, or this cast throws ClassCastException
			// while the slider is being built.
			SliderListener sliderListener = new SliderListener(slider, (StringParameter)param);
			slider.addChangeListener(sliderListener);
			comp = new JLabel();
			// The label's preferred size is fixed at 120 wide and the height of a default
			// JTextField, so its size does not follow the length of its text.
			comp.setPreferredSize(new Dimension(120, (int)new JTextField().getPreferredSize().getHeight()));
			// The initial text follows the same rule as SliderListener: "Never" when the flag is
			// set and the value equals the minimum, otherwise the raw parameter value plus the
			// unit, such as "75 %".
			if(showNeverIfIsMinimum && (min==value)) {
				comp.setText("Never");
			}else {
				comp.setText(param.getValue() + " " + unit);
			}
			ParamGuiComp pgc = new ParamGuiComp(slider,2,param.getCtrlCB());
			add(pgc, new GridBagConstraints(0, 0, 1, 1, 0,0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
					new Insets(0, 0, 0, 0), 0,0));
			add(comp, new GridBagConstraints(0, 1, 1, 1, 0,0, GridBagConstraints.EAST, GridBagConstraints.NONE,
					new Insets(0, 0, 0, 0),  0,0));
		}

		/**
		 * This is an inner class so that it can read the enclosing slider panel's unit, flag and
		 * value label.
		 */
		public  class  SliderListener  implements ChangeListener {
            private JSlider slider;
            private StringParameter stringParameter;
            public  SliderListener (JSlider slider2, StringParameter stringParameter) {
                  this.slider = slider2;
                  this.stringParameter=stringParameter;
            }
            
            public  void  stateChanged (ChangeEvent e) {
            	if(stringParameter!=null){
            		// The parameter is written on every change event, including those JSlider
            		// fires while the knob is still being dragged. A null stringParameter leaves
            		// both the parameter and the label unchanged.
            		stringParameter.setCurrentContent(String.valueOf(slider.getValue()));
                    if(showNeverIfIsMinimum && slider.getValue()==slider.getMinimum()) {
                    	comp.setText("Never");
                    }else {
                    	comp.setText((slider.getValue()) + " " + unit);
                    }
            	}
           }
		}
	}

	/**
	 * Creates a new DpmsPanel for each page from the factory's descriptor and instance ID; the
	 * constructor does all of the building.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new DpmsPanel(params, getPageDescriptor(),getInstanceID());
		}
	}

}
