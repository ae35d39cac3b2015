/*
 * Builds a session's main settings page from a parameter prefix. One sub-panel holds a
 * use_igel_setup switch, and a second holds install-directory fields tied to that switch by a
 * ConfDlgEnableOnSelectIL. The same switch also drives the dependant page descriptors found for
 * the prefix's use_igel_setup key. The nested factory stores the prefix and directory names, then
 * runs init on a new panel.
 */
package de.zalrono.rm.confdlg.panels.sessions;

import static de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class SessionMainPanel extends AbstractConfDlgPanel {

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies, String prefix, String... installDirParamNames) {

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);		

		JPanel jPUseIgelSetup = ppb.addPanel(false);
		ParamPanelBuilder useIgelSetupBuilder = new ParamPanelBuilder(jPUseIgelSetup, HIDE_EMPTY_PANEL);
		// Looked up without an instance id and named from the prefix; for example, prefix p gives
		// p.use_igel_setup.
		Parameter useIgelSetupParam = params.getParameter(prefix + ".use_igel_setup");
		LabeledParamGuiComp useIgelSetupLPGC = useIgelSetupBuilder.addParam(useIgelSetupParam);

		// The flag passed for this sub-panel is whether the use_igel_setup parameter is available.
		JPanel jPInstallDirs = ppb.addPanel(useIgelSetupParam.isParamAvailable());
		ParamPanelBuilder installDirBuilder = new ParamPanelBuilder(jPInstallDirs, HIDE_EMPTY_PANEL);

		List<Parameter> installDirParams = new ArrayList<Parameter>();
		for (String installDirParamName : installDirParamNames) {
			installDirParams.add(params.getParameter(installDirParamName));
		}

		// Directory fields appear in the order the names were given.
		List<LabeledParamGuiComp> installDirComps = installDirBuilder.addParams(installDirParams.toArray(new Parameter[0]));

		new ConfDlgEnableOnSelectIL(true, installDirComps).attachToTogBut(useIgelSetupLPGC);

		EnableDependencyOnSelectIL useIGELDL = new EnableDependencyOnSelectIL(true, getDependantPDs(pageDescriptor, dependencies, prefix + ".use_igel_setup"));
		// A second item listener on the same toggle, so switching also reaches the page
		// descriptors that depend on prefix.use_igel_setup.
		useIgelSetupLPGC.getInputCompAsTogBut().addItemListener(useIGELDL);
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		private String prefix;
		private String[] installDirParams;

		public ConfDlgComponentFactory(String prefix) {
			this.prefix = prefix;
			// A call with only the prefix, such as new ConfDlgComponentFactory(p), binds to this
			// constructor rather than the varargs one, so the page shows the single field
			// p.installdir.
			installDirParams = new String[] {prefix + ".installdir"};
		}

		public ConfDlgComponentFactory(String prefix, String... installDirParams) {
			this.prefix = prefix;
			this.installDirParams = installDirParams;
		}

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			SessionMainPanel vdmMainPanel = new SessionMainPanel();
			vdmMainPanel.init(params, getPageDescriptor(), getDependencies(), prefix, installDirParams);
			return vdmMainPanel;
		}

	}

}
