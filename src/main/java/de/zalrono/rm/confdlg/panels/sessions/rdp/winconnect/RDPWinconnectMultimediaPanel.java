/*
 * Builds the multimedia page, which holds the video redirection switch. Its key is the stored
 * prefix followed by "video_redirection.enable", so one class can serve different parameter trees.
 * The factory keeps the prefix it was given and passes it to each new panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ConfDlgShowCodecInformationDlgIL;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class RDPWinconnectMultimediaPanel extends AbstractConfDlgPanel {
	private String
		paramPrefix;
	
	
	public RDPWinconnectMultimediaPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID, String paramPrefix) throws Exception {
		// The prefix must be set before init runs, because init reads it to build the key; with a
		// null prefix the key would start with "null".
		this.paramPrefix = paramPrefix;
		this.init(ps, pageDescriptor, instanceID);
	}



	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder
			ppb = new ParamPanelBuilder(this, true);
		Parameter
			enableVideoRedirectionParam;
		
		LabeledParamGuiComp
			enableLPGC;
		
		
		// For example, a prefix of "sessions.winconnect%.option." gives the key
		// "sessions.winconnect%.option.video_redirection.enable".
		enableVideoRedirectionParam = ps.getInstanceParam(paramPrefix + "video_redirection.enable", instanceID);
		enableLPGC = ppb.addParam(enableVideoRedirectionParam);
		// The listener depends on the parameter type. A StringrangeParameter is read as a combo
		// box and triggers on "true" with the session message setting. A BooleanParameter is read
		// as a toggle button with the global message setting. Any other type gets no listener.
		if(enableVideoRedirectionParam instanceof StringrangeParameter)
			new ConfDlgShowCodecInformationDlgIL(ps, descriptor.getParentWindow(), ConfDlgParams.showMessageRdpSessionMultimedia).attachToComboBox(enableLPGC.getInputCompAsComboBox(), "true");
		else if(enableVideoRedirectionParam instanceof BooleanParameter)
			new ConfDlgShowCodecInformationDlgIL(ps, descriptor.getParentWindow(), ConfDlgParams.showMessageRdpGlobalMultimedia).attachToToggleButton(enableLPGC.getInputCompAsTogBut());
	}



	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		private String
			paramPrefix;
		
		public ConfDlgComponentFactory(String paramPrefix) {
			this.paramPrefix = paramPrefix;
		}

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new RDPWinconnectMultimediaPanel(params, this.getPageDescriptor(), this.getInstanceID(), this.paramPrefix);
		}
	}

}
