/*
 * Builds the local resources page for one TwoX session from three sub-panels, stacked in call
 * order. They are remote audio, display color depth, and a labelled group of local device switches
 * for serial ports, smart cards, drives and printers. The factory calls init with the instance
 * number, and init runs the base initialisation before any group is added.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.twox.AbstractTwoxPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TwoxSessionLocalResourcesPanel extends AbstractTwoxPanel {
	
	public TwoxSessionLocalResourcesPanel() throws Exception {
		super();
	}
	
	public TwoxSessionLocalResourcesPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	/**
	 * This method is private and reached only through the nested factory, which supplies the
	 * instance number.
	 */
	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);	
		initComponents(params, instanceID);
	}	

	private void initComponents(ParameterSet params, int inst) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

		// The groups appear in the panel in call order, so swapping these calls moves the
		// sections.
		addSoundOptions(builder, params, inst);
		addDisplayOptions(builder, params, inst);
		addLocalDeviceOptions(builder, params, inst);
	}

	private void addKeyboardOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
		JPanel panel = builder.addPanel(false);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		
		Parameter[] keyboardParams = new Parameter[] {
				params.getParameter("sessions.twox%.local_resources.windows_key_combinations", inst), 
		};
		
		ppb.addParams(keyboardParams);
	}

	private void addSoundOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
		JPanel panel = builder.addPanel(false);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		
		Parameter[] soundParams = new Parameter[] {
				params.getParameter("sessions.twox%.local_resources.remote_audio", inst), 
		};
		
		ppb.addParams(soundParams);
	}
	
	private void addDisplayOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
		JPanel panel = builder.addPanel(false);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		
		Parameter[] soundParams = new Parameter[] {
				params.getParameter("sessions.twox%.local_resources.display_color_depth", inst), 
		};
		
		ppb.addParams(soundParams);
	}
	
	private void addLocalDeviceOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
		String lbLocalDevices = getMessage("sessions.twox.sessions.local_devices");
		// The device group uses the no-argument addPanel, like the logon group, while the
		// single-setting groups above call addPanel(false).
		JPanel panel = builder.addPanel();
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		
		// The label is added before the switches so that it heads the device group.
		ppb.addLabel(lbLocalDevices);
		// The four device switches are shown in this order.
		Parameter[] monitorParams = new Parameter[] {
				params.getParameter("sessions.twox%.local_resources.connect_local_serial_ports", inst),
				params.getParameter("sessions.twox%.local_resources.connect_local_smartcards", inst),
				params.getParameter("sessions.twox%.local_resources.connect_local_drives", inst),
				params.getParameter("sessions.twox%.local_resources.connect_local_printers", inst)
		};
		
		ppb.addParams(monitorParams);
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/* 
		 * (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			TwoxSessionLocalResourcesPanel p = new TwoxSessionLocalResourcesPanel();
			// The value from getInstanceID chooses which session's local resource keys are filled
			// in.
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
}
