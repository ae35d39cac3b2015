/*
 * Builds the device-mapping page of an MSRDP session instance: sound, audio capture and keyboard
 * grab first, then printer, COM port, smart card and clipboard redirection, then a drive section.
 * The factory constructs the panel and calls init, which runs base init before initComponents. In
 * the drive section an all-drives toggle governs the enabled state of the 24 per-drive entries,
 * and a connect-later option follows after them.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.msrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MSRDPMappingPanel extends AbstractMSRDPConfDlgPanel {

	public MSRDPMappingPanel() {
		super();
	}

	public MSRDPMappingPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	/**
	 * Panels are added to the main builder in sequence, so the order of addPanel calls is the
	 * order of groups on the page; addDrivesPanel runs last so the drive section ends the page.
	 */
	private void initComponents(ParameterSet params, int inst) throws Exception {

		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		JPanel contentPanel = builder.addPanel(false);
		Parameter[] builderParams = { params.getParameter("sessions.msrdp%.option.enable-sound", inst),
				params.getParameter("sessions.msrdp%.option.audiocapturemode", inst),
				params.getParameter("sessions.msrdp%.option.grab-keyboard", inst), };
		ParamPanelBuilder.addParams(contentPanel, builderParams);
		contentPanel = builder.addPanel();
		builderParams = new Parameter[] { params.getParameter("sessions.msrdp%.option.clientprinter", inst),
				params.getParameter("sessions.msrdp%.option.clientcomm", inst),
				params.getParameter("sessions.msrdp%.option.redirectsmartcard", inst),
				params.getParameter("sessions.msrdp%.option.enable-clipboard", inst), };
		ParamPanelBuilder.addParams(contentPanel, builderParams);

		addDrivesPanel(params, inst, builder);
	}

	/**
	 * Separate builders are nested inside panels taken from the main builder, so the all-drives
	 * toggle, the drive grid and the connect-later option each get their own panel.
	 */
	private void addDrivesPanel(ParameterSet params, int inst, ParamPanelBuilder builder) {
		JPanel driveControlPanel = builder.addPanel(true);
		ParamPanelBuilder driveControlPanelBuilder = new ParamPanelBuilder(driveControlPanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		LabeledParamGuiComp allDrives = driveControlPanelBuilder.addParam(params.getInstanceParam("sessions.msrdp%.option.drives.all_drives", inst));
		JPanel drivePanel = builder.addPanel(false);
		ParamPanelBuilder drivePanelBuilder = new ParamPanelBuilder(drivePanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		List<Parameter> driveParamList = new LinkedList<Parameter>();
		// Collects keys drive0 through drive23, 24 in all, in index order, so the grid lists them
		// in that order.
		for (int i = 0; i < 24; i++) {
			driveParamList.add(params.getInstanceParam("sessions.msrdp%.option.drives.drive" + i, inst));
		}
		Parameter[] driveParams = driveParamList.toArray(new Parameter[driveParamList.size()]);
		// Set before addParams so it governs the 24 drive entries; with six columns they fill four
		// rows of six.
		drivePanelBuilder.setElementColumnCount(6);
		List<LabeledParamGuiComp> driveComps = drivePanelBuilder.addParams(driveParams);
		JPanel laterPanel = builder.addPanel(false);
		ParamPanelBuilder ppbLater = new ParamPanelBuilder(laterPanel, true);
		ppbLater.addParam(params.getInstanceParam("sessions.msrdp%.option.drives.drives_connect_later", inst));
		// Only the drive entries are bound to the all-drives toggle, not the connect-later option;
		// the flag here is false, whereas the gateway binding on the options page passes true.
		ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, driveComps);
		listener.attachToTogBut(allDrives);
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			MSRDPMappingPanel p = new MSRDPMappingPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}

}
