/*
 * Builds the options page of an MSRDP session instance: default command and directory, server
 * authentication options, and the terminal server gateway settings. The gateway choice is a group
 * of three radio buttons (autodetect, do not use, use), and the four gateway detail fields are
 * bound to the use button so their enabled state follows it. The factory constructs the panel and
 * calls init, which runs base init before the layout.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.msrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MSRDPOptionsPanel extends AbstractMSRDPConfDlgPanel {

	public MSRDPOptionsPanel() {
		super();
	}

	public MSRDPOptionsPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int inst) {

		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		JPanel contentPanel = builder.addPanel(false);
		
		ParamPanelBuilder.addParams(contentPanel, params.getInstanceParam("sessions.msrdp%.option.default-command", inst),
				params.getInstanceParam("sessions.msrdp%.option.default-dir", inst));

		contentPanel = builder.addPanel();
		ParamPanelBuilder.addParams(contentPanel,
				params.getInstanceParam("sessions.msrdp%.option.server-authentication-options", inst));

		contentPanel = builder.addPanel();
		// Radio buttons come back in argument order, so index 2 is the ts-gateway.use button bound
		// further down.
		List<LabeledParamGuiComp> tsUseComps = ParamPanelBuilder.addParamsAsRB(contentPanel,
				params.getInstanceParam("sessions.msrdp%.option.ts-gateway-autodetect", inst),
				params.getInstanceParam("sessions.msrdp%.option.ts-gateway-do-not-use", inst),
				params.getInstanceParam("sessions.msrdp%.option.ts-gateway.use", inst));

		// Called before the next addPanel so the gateway detail panel is created with these
		// insets, 40 in the second position, setting it off from the radio group above.
		builder.setInsets(0, 40, 0, 0);
		contentPanel = builder.addPanel(false);
		List<LabeledParamGuiComp> tsComps = ParamPanelBuilder.addParams(contentPanel,
				params.getInstanceParam("sessions.msrdp%.option.ts-gateway.server", inst),
				params.getInstanceParam("sessions.msrdp%.option.ts-gateway.login", inst),
				params.getInstanceParam("sessions.msrdp%.option.ts-gateway.bypass", inst),
				params.getInstanceParam("sessions.msrdp%.option.ts-gateway.promptcredentialonce", inst));
		// Only the use button is watched; choosing autodetect or do-not-use leaves the four detail
		// fields in the state tied to that button being deselected.
		ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, tsComps);
		listener.attachToTogBut(tsUseComps.get(2));
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			MSRDPOptionsPanel p = new MSRDPOptionsPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}

}
