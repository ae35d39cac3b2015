/*
 * Builds a screensaver settings page from three stacked panels (general, image and time), each
 * filled by its own ParamPanelBuilder. Every parameter is looked up by key for the given
 * instanceID, so one page edits the settings of one instance. Some controls depend on others:
 * listeners attached to a controlling toggle or combo box switch the dependent controls. The
 * nested factory creates the page and passes its own instance ID, so every key resolves against
 * that instance.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ScreensaverPanel extends AbstractConfDlgPanel {

	/**
	 * The panels appear in the order these addPanel calls are made. The general panel is added
	 * with addPanel(false) and the other two with the no-argument form.
	 */
	public void init(ParameterSet params, int instanceID) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		JPanel generalPanel = ppb.addPanel(false);
		initGeneralPanel(generalPanel, params, instanceID);
		JPanel imagePanel = ppb.addPanel();
		initImagePanel(imagePanel, params, instanceID);
		JPanel timePanel = ppb.addPanel();
		initTimePanel(timePanel, params, instanceID);
	}

	private void initTimePanel(JPanel timePanel, ParameterSet params, int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(timePanel, true);
		// The monitor parameter is kept in a local because it is both added as a control and later
		// tested as an IConfDlgRangeIndex to drive the dependent controls.
		Parameter timeMonitorParam = params.getInstanceParam("sessions.xlock%.options.time_image_saver.time_monitor", instanceID);
		LabeledParamGuiComp timeMonitorLPGC = builder.addParam(timeMonitorParam);
		// The four seconds, size and position parameters are collected as a list so they can be
		// handed together to the disabler below.
		List<LabeledParamGuiComp> timeMonDepLPGC = builder.addParams(params.getInstanceParam("sessions.xlock%.options.time_image_saver.time_seconds", instanceID)
			, params.getInstanceParam("sessions.xlock%.options.time_image_saver.time_size", instanceID)
			, params.getInstanceParam("sessions.xlock%.options.time_image_saver.time_pos_h", instanceID)
			, params.getInstanceParam("sessions.xlock%.options.time_image_saver.time_pos_v", instanceID));
		LabeledParamGuiComp backColLPGC = builder.addParamAsColorChooser(params.getInstanceParam("sessions.xlock%.options.time_image_saver.time_background_color", instanceID));
		LabeledParamGuiComp backAlphaLPGC = builder.addParam(params.getInstanceParam("sessions.xlock%.options.time_image_saver.time_background_alpha", instanceID));
		LabeledParamGuiComp foreColLPGC = builder.addParamAsColorChooser(params.getInstanceParam("sessions.xlock%.options.time_image_saver.time_foreground_color", instanceID));
		// The dependency is wired only when the monitor parameter implements IConfDlgRangeIndex.
		// Otherwise every time control stays as the builder created it.
		if (timeMonitorParam instanceof IConfDlgRangeIndex) {
			// The disabler is tied to the range value "-1" of the monitor parameter. The list is
			// converted to an IConfDlgGUIComponentContainer array because the constructor takes an
			// array, not a List.
			ConfDlgDisableOnItemSel disableOnItemSel = new ConfDlgDisableOnItemSel("-1", (IConfDlgRangeIndex) timeMonitorParam, true
				, timeMonDepLPGC.toArray(new IConfDlgGUIComponentContainer[timeMonDepLPGC.size()]));
			// The colour and alpha controls join the same group, so they respond to the monitor
			// selection exactly as the four controls above do.
			disableOnItemSel.addComponent(backColLPGC, backAlphaLPGC, foreColLPGC);
			// Attaching to the monitor's combo box is the last step, so every dependent control is
			// registered before selection changes reach the disabler.
			disableOnItemSel.attachToComboBox(timeMonitorLPGC);
		}
	}
	private void initImagePanel(JPanel imagePanel, ParameterSet params, int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(imagePanel, true);
		LabeledParamGuiComp imageEnableLPGC = builder.addParam(params.getInstanceParam("sessions.xlock%.options.time_image_saver.image_enable", instanceID));
		List<LabeledParamGuiComp> imageDepLPGC = builder.addParams(params.getInstanceParam("sessions.xlock%.options.custom_logo", instanceID)
			, params.getInstanceParam("sessions.xlock%.options.time_image_saver.image_per_monitor", instanceID)
			, params.getInstanceParam("sessions.xlock%.options.time_image_saver.image_duration", instanceID)
			, params.getInstanceParam("sessions.xlock%.options.time_image_saver.image_display_mode", instanceID));
		// The logo, per-monitor, duration and display-mode controls follow the image_enable
		// toggle, with true passed as the listener's flag.
		new ConfDlgEnableOnSelectIL(true, imageDepLPGC).attachToTogBut(imageEnableLPGC);
	}

	private void initGeneralPanel(JPanel generalPanel, ParameterSet params, int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(generalPanel, true);
		// The general panel holds a single control: the screen background colour, shown as a
		// colour chooser.
		builder.addParamAsColorChooser(params.getInstanceParam("sessions.xlock%.options.time_image_saver.screen_background_color", instanceID));
	}

	/**
	 * Passing getInstanceID() to init makes every instance key on the page resolve for this
	 * factory's instance.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			ScreensaverPanel p = new ScreensaverPanel();
			p.init(params, getInstanceID());
			return p;
		}
	}

}
