/*
 * Builds a configuration page holding the single parameter userinterface.startmenu.use_igel_setup
 * and wires its toggle button to the pages that depend on it. The nested factory creates the panel
 * and passes in its own page descriptor and dependency map, which init needs to find those
 * dependents.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.util.Map;

import javax.swing.JComponent;

public class StartmenuPanel extends AbstractConfDlgPanel {

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		LabeledParamGuiComp useIgelSetupLPGC = ppb.addParam(params.getParameter("userinterface.startmenu.use_igel_setup"));

		// Built with true and the page descriptors that getDependantPDs finds for the same key, so
		// the listener is tied to exactly the pages registered under this parameter.
		EnableDependencyOnSelectIL useIGELDL = new EnableDependencyOnSelectIL(true,
				getDependantPDs(pageDescriptor, dependencies, "userinterface.startmenu.use_igel_setup"));
		useIgelSetupLPGC.getInputCompAsTogBut().addItemListener(useIGELDL);

	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			StartmenuPanel p = new StartmenuPanel();
			// init must run before the panel is returned, because it adds the parameter component
			// and attaches the listener.
			p.init(params, getPageDescriptor(), getDependencies());
			return p;
		}
	}

}
