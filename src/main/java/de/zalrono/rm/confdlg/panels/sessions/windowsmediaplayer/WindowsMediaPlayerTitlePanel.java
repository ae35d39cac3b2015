/*
 * Builds the Windows Media Player session title page from a parameter set. It places a setup
 * toggle on top, then three sub-panels: session name, a label with the start menu and desktop
 * pair, and autostart. The toggle's selection drives the three sub-panels through an
 * enable-on-select listener. It also drives whatever getDependantPDs returns for the same
 * parameter key, through a dependency listener. The nested factory builds the page with its own
 * page descriptor and dependency map.
 */
package de.zalrono.rm.confdlg.panels.sessions.windowsmediaplayer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class WindowsMediaPlayerTitlePanel 
extends AbstractConfDlgPanel {

	public WindowsMediaPlayerTitlePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies)
	throws Exception {
		init(ps, pageDescriptor, dependencies);
	}

	private void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Map<String, IConfDlgDependency> dependencies) {
		// The top-level builder lays its components onto this panel; each sub-panel below gets its
		// own builder.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		Parameter useIgelSetupParam = ps.getParameter("sessions.wmplayer.use_igel_setup");
		// The returned GUI component is kept because both listeners at the end attach to its
		// toggle button.
		LabeledParamGuiComp useIgelSetupLPGC = ppb.addParam(useIgelSetupParam);


		// Namenseigenschaften
		JPanel jPName = ppb.addPanel(useIgelSetupParam.isParamAvailable());
		ParamPanelBuilder ppbName = new ParamPanelBuilder(jPName, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		ppbName.addParam(ps.getParameter("sessions.wmplayer.name"));

		// Starting methods
		JPanel jPStartingMethods = ppb.addPanel();
		ParamPanelBuilder ppbStartingMethods = new ParamPanelBuilder(jPStartingMethods, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		ppbStartingMethods.addLabel(ps.getCdd().getLabel("session.showin"));
		// The column count is set before addParams, so the start menu and desktop parameters are
		// laid out in two columns under the label.
		ppbStartingMethods.setElementColumnCount(2);
		ppbStartingMethods.addParams(ps.getParameter("sessions.wmplayer.startmenu"), ps.getParameter("sessions.wmplayer.desktop"));

		// Autostart
		JPanel jPAutostart = ppb.addPanel();
		ParamPanelBuilder ppbAutostart = new ParamPanelBuilder(jPAutostart, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		ppbAutostart.addParam(ps.getParameter("sessions.wmplayer.autostart"));


		// Enable-Listener
		new ConfDlgEnableOnSelectIL(true, jPName, jPStartingMethods, jPAutostart).attachToTogBut(useIgelSetupLPGC);

		// The first argument is true, as for the local enable listener above, so dependants and
		// sub-panels get the same flag.
		EnableDependencyOnSelectIL useIGELDL = new EnableDependencyOnSelectIL(true, 
				getDependantPDs(descriptor, dependencies, "sessions.wmplayer.use_igel_setup"));
		useIgelSetupLPGC.getInputCompAsTogBut().addItemListener(useIGELDL);
	}



	/**
	 * Creates the page with the descriptor and dependency map held by the factory base class.
	 */
	public static class ConfDlgComponentFactory
	extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
		throws Exception {
			return new WindowsMediaPlayerTitlePanel(params, getPageDescriptor(), getDependencies());
		}
	}
}
