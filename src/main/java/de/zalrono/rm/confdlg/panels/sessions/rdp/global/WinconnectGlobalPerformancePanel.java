/*
 * Builds the RDP performance settings page. A top panel holds network auto-detect, RemoteFX and
 * its mode, followed by ten desktop-experience toggles. Several parameters are kept in fields so
 * that an anonymous listener can still reach them after init returns, and it resets six of them
 * whenever RemoteFX is switched on. The auto-detect toggle drives the ten desktop toggles through
 * ConfDlgEnableOnSelectIL. An RDP7 group appears only when video playback or DirectX redirection
 * is available; a compression panel follows, and a codec information listener is attached to the
 * RemoteFX toggle.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.BuilderConfig;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ConfDlgShowCodecInformationDlgIL;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The Class WinconnectGlobalPerformancePanel.
 */
public class WinconnectGlobalPerformancePanel extends AbstractConfDlgPanel {

	// instance variables
	private Parameter networkAutoDetect;
	/**
	 * Assigned in init; the six desktop fields other than networkAutoDetect and the RemoteFX pair
	 * are the values the RemoteFX listener overwrites.
	 */
	private Parameter windowdragParam;
	private Parameter wallpaperParam;
	private Parameter menuanimationParam;
	private Parameter themesParam;
	private Parameter cursorshadowParam;
	private Parameter cursorsetParam;
	private Parameter remotefxParam;
	private Parameter remotefxModeParam;

	/**
	 * Instantiates a new winconnect global performance panel.
	 * 
	 * @param ps
	 *            the ps
	 * @param pageDescriptor
	 *            the page descriptor
	 * @throws Exception
	 *             the exception
	 */
	public WinconnectGlobalPerformancePanel(final ParameterSet ps, ConfDlgPageDescriptor pageDescriptor)
			throws Exception {
		init(ps, pageDescriptor);
	}

	/**
	 * Inits the winconnect.
	 * 
	 * @param ps
	 *            the ps
	 * @throws Exception
	 *             the exception
	 */
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);

		// create main parameter panel and top panel
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		// Everything above the optional RDP7 and compression groups goes into jPTop through its
		// own top-aligned builder.
		final JPanel jPTop = ppb.addPanel(false);
		ParamPanelBuilder ppbTop = new ParamPanelBuilder(jPTop, BuilderConfig.TOP_ALIGNMENT);

		// get network parameter
		networkAutoDetect = ps.getParameter("rdp.winconnect.networkautodetect");
		// get remotefx parameters
		remotefxParam = ps.getParameter("rdp.winconnect.enable-remotefx");
		remotefxModeParam = ps.getParameter("rdp.winconnect.remotefx-mode");
		// add network auto detection
		LabeledParamGuiComp networkAutoDetectLPGC = ppbTop.addParam(networkAutoDetect);
		// add remotefx
		LabeledParamGuiComp remotefxLPGC = ppbTop.addParam(remotefxParam);
		ppbTop.addParam(remotefxModeParam);

		// add desktop parameters
		windowdragParam = ps.getParameter("rdp.winconnect.disable-window-drag");
		wallpaperParam = ps.getParameter("rdp.winconnect.disable-wallpaper");
		menuanimationParam = ps.getParameter("rdp.winconnect.disable-menu-animation");
		themesParam = ps.getParameter("rdp.winconnect.disable-themes");
		cursorshadowParam = ps.getParameter("rdp.winconnect.disable-cursor-shadow");
		cursorsetParam = ps.getParameter("rdp.winconnect.disable-cursor-set");
		// comps lists all ten desktop toggles, including the four not kept in fields; this is the
		// set governed by network auto-detect.
		List<LabeledParamGuiComp> comps = ppbTop.addParams(wallpaperParam, windowdragParam, 
				menuanimationParam, themesParam,
				ps.getParameter("rdp.winconnect.disable-enhanced-graphics"), cursorshadowParam, cursorsetParam,
				ps.getParameter("rdp.winconnect.disable-font-smoothing"),
				ps.getParameter("rdp.winconnect.disable-desktop-composition"),
				ps.getParameter("rdp.winconnect.enable-font-smoothing"));

		// add listener to remotefx and turn off everything as soon as it was
		// enabled
		remotefxLPGC.getInputCompAsTogBut().addActionListener(new ActionListener() {
			// Runs on every action of the RemoteFX toggle and reads the parameter's current value
			// as a string, so switching RemoteFX off restores nothing.
			public void actionPerformed(ActionEvent e) {
				// enable
				if ("true".equals(remotefxParam.getCurValue())) {
					// Only these six parameters are set to "false"; enhanced graphics, the two
					// font-smoothing entries and desktop composition keep their values. For
					// example, disable-wallpaper "true" becomes "false" when RemoteFX is turned
					// on.
					wallpaperParam.setCurrentContent("false");
					windowdragParam.setCurrentContent("false");
					menuanimationParam.setCurrentContent("false");
					themesParam.setCurrentContent("false");
					cursorshadowParam.setCurrentContent("false");
					cursorsetParam.setCurrentContent("false");
				}
			}
		});

		// add listener to network auto detection
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, comps);
		// The false flag and comps tie enabling of the ten desktop rows to the auto-detect toggle.
		il.attachToTogBut(networkAutoDetectLPGC);

		// add rdp7 options
		final Parameter paramVideoPlaybackMode = ps.getParameter("rdp.winconnect.videoplaybackmode");
		final Parameter paramRedirectdirectX = ps.getParameter("rdp.winconnect.redirectdirectx");
		final Parameter paramBitmapCache = ps.getParameter("rdp.winconnect.bitmapcachepersistenable");
		// Bitmap cache alone never makes this group appear, but it is added whenever either of the
		// other two is available.
		if (paramVideoPlaybackMode.isParamAvailable() || paramRedirectdirectX.isParamAvailable()) {
			final JPanel jPRdp7 = ppb.addPanel();
			ParamPanelBuilder ppbRdp7 = new ParamPanelBuilder(jPRdp7, BuilderConfig.TOP_ALIGNMENT);
			ppbRdp7.addParams(paramVideoPlaybackMode, paramRedirectdirectX, paramBitmapCache);
		}

		// add panel for compression
		final JPanel jPCompression = ppb.addPanel();
		// A builder configured with HIDE_EMPTY_PANEL holds the single compression parameter.
		ParamPanelBuilder ppbCompression = new ParamPanelBuilder(jPCompression, BuilderConfig.HIDE_EMPTY_PANEL);
		ppbCompression.addParam(ps.getParameter("rdp.winconnect.enable-compression"));
		
		// add information button
		new ConfDlgShowCodecInformationDlgIL(ps, descriptor.getParentWindow(), ConfDlgParams.showMessageRdpGlobalPerformance).
			attachToToggleButton(remotefxLPGC.getInputCompAsTogBut());
	}

	/**
	 * Factory to create the page.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	
		/**
		 * {@inheritDoc}
		 */
		@Override
		protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
			return new WinconnectGlobalPerformancePanel(params, getPageDescriptor());
		}
	
	}
}
