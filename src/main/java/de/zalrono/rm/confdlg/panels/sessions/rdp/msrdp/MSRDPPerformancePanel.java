/*
 * Builds the performance page of an MSRDP session instance in up to three panels:
 * visual-experience switches under a network autodetect toggle, an optional group for video
 * playback, DirectX redirection and persistent bitmap cache, and compression. Each panel gets its
 * own top-aligned nested builder. The factory constructs the panel and calls init, which runs base
 * init before the layout.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.msrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MSRDPPerformancePanel extends AbstractMSRDPConfDlgPanel {

	public MSRDPPerformancePanel() {
		super();
	}

	public MSRDPPerformancePanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int inst) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		JPanel jPTop = builder.addPanel(false);

		ParamPanelBuilder ppbTop = new ParamPanelBuilder(jPTop,
				new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT });
		// The autodetect parameter is added first so its toggle precedes the seven disable
		// switches it controls.
		Parameter networkAutoDetect = params.getParameter("sessions.msrdp%.option.networkautodetect", inst);
		Parameter[] builderParams = { params.getInstanceParam("sessions.msrdp%.option.disable-wallpaper", inst),
				params.getInstanceParam("sessions.msrdp%.option.disable-window-drag", inst),
				params.getInstanceParam("sessions.msrdp%.option.disable-menu-animation", inst),
				params.getInstanceParam("sessions.msrdp%.option.disable-themes", inst),
				params.getInstanceParam("sessions.msrdp%.option.disable-cursor-set", inst),
				params.getInstanceParam("sessions.msrdp%.option.disable-font-smoothing", inst),
				params.getInstanceParam("sessions.msrdp%.option.disable-desktop-composition", inst), };
		LabeledParamGuiComp networkAutodetectLPGC = ppbTop.addParam(networkAutoDetect);
		List<LabeledParamGuiComp> items = ppbTop.addParams(builderParams);
		// The seven disable switches follow the autodetect toggle's state with the flag false, the
		// same setting the drive grid on the mapping page uses.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, items);
		il.attachToTogBut(networkAutodetectLPGC.getComp());

		Parameter paramVideoPlaybaxkmode = params.getParameter("sessions.msrdp%.option.videoplaybackmode", inst);
		Parameter paramRedirectDirectX = params.getParameter("sessions.msrdp%.option.redirectdirectx", inst);
		Parameter paramBitmapCache = params.getParameter("sessions.msrdp%.option.bitmapcachepersistenable", inst);
		// The group is added only when video playback mode or DirectX redirection is available;
		// the bitmap cache flag does not count. For example, with video unavailable and DirectX
		// available the panel is built and all three parameters are passed; with both unavailable
		// the bitmap cache option is not shown on this page at all.
		if (paramVideoPlaybaxkmode.isParamAvailable() || paramRedirectDirectX.isParamAvailable()) {
			JPanel jPRdp7 = builder.addPanel();
			ParamPanelBuilder ppbRdp7 = new ParamPanelBuilder(jPRdp7,
					new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT });
			ppbRdp7.addParams(paramVideoPlaybaxkmode, paramRedirectDirectX, paramBitmapCache);
		}

		// Compression is added unconditionally, so it ends the page whether or not the group above
		// was built.
		JPanel jPCompression = builder.addPanel();
		ParamPanelBuilder ppbCompression = new ParamPanelBuilder(jPCompression,
				new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT });
		ppbCompression.addParam(params.getParameter("sessions.msrdp%.option.enable-compression", inst));
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			MSRDPPerformancePanel p = new MSRDPPerformancePanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}

}
