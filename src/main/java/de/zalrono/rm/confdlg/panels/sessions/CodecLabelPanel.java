package de.zalrono.rm.confdlg.panels.sessions;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class CodecLabelPanel extends AbstractConfDlgPanel {

	private void init(ParameterSet params) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, true);

		if(showMessage(params)) {
			builder.addInfoText(params.getCdd(), "userinterface.setup.displaynames.global.codecinfo.audiomessage");
		}
		
	}
	
	/**
	 * Non-Linux targets never show the message; profiles always do; product configurations show it
	 * only when the codec service is unlicensed.
	 */
	private boolean showMessage(ParameterSet params) {
		boolean retVal;
		if (!params.getPropObj().isLinux()) {
			retVal = false;
		} else if (params.getPropObj().isProfile()) { //Always show the message if we are in the profiles dialog
			retVal = true;
		} else { //in product configurations: show the message only if the codec packages are missing
			// Assumes the service definition exists; a null here would end in a
			// NullPointerException on isLicensed().
			ConfDlgDSAServiceDefinition fluendoGstreamerCodecPluginsServiceDefinition = params.getCdd().getServiceDefinition("FLUENDO_GSTREAMER_CODEC_PLUGINS");
			retVal = !(fluendoGstreamerCodecPluginsServiceDefinition.isLicensed()); //show message only if the codec service is not licensed
		}
		return retVal;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// init runs after construction because the panel has no constructor taking the
			// parameters.
			CodecLabelPanel codecLabelPanel = new CodecLabelPanel();
			codecLabelPanel.init(params);
			return codecLabelPanel;
		}
	}
}
