/*
 * A page holding one toggle parameter that drives dependant pages. The factory passes the page
 * descriptor and the dependency map into init, which adds the parameter with ParamPanelBuilder and
 * attaches an EnableDependencyOnSelectIL listener to its toggle button.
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

public class CPLPanel extends AbstractConfDlgPanel {

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies) {
		initComponents(params, pageDescriptor, dependencies);
	}

	private void initComponents(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		LabeledParamGuiComp useIgelSetupLPGC = ppb.addParam(ps.getParameter("userinterface.shell.use_igel_setup"));
		// getDependantPDs looks up, in the dependency map, the pages tied to this parameter key
		// for this page. The listener is built with true and gets those descriptors.
		EnableDependencyOnSelectIL useIGELDL = new EnableDependencyOnSelectIL(true,
				getDependantPDs(pageDescriptor, dependencies, "userinterface.shell.use_igel_setup"));
		// Registered as an item listener, it reacts to each selection change of the toggle button.
		useIgelSetupLPGC.getInputCompAsTogBut().addItemListener(useIGELDL);	
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			CPLPanel p = new CPLPanel();
			// The dependency map comes from the factory and is passed on to init.
			p.init(params, getPageDescriptor(), getDependencies());
			return p;
		}
	}
}
