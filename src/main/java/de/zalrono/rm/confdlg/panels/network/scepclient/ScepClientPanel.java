/*
 * Builds the top SCEP client page, which has a single enable toggle that switches dependant
 * configuration pages on and off. The factory passes in the parameter set and the dependency map.
 * From that map, init picks the page descriptors registered under the network.scep.activate key
 * and binds them to the toggle.
 */
package de.zalrono.rm.confdlg.panels.network.scepclient;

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

public class ScepClientPanel extends AbstractConfDlgPanel {

	protected void init(final ParameterSet params, final ConfDlgPageDescriptor descriptor, final Map<String, IConfDlgDependency> dependencies)
			throws Exception {
		super.init(params, descriptor);

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		LabeledParamGuiComp paramGuiComp = ppb.addParam(params.getParameter("network.scepclient.enable"));
        // The listener receives the pages that depend on network.scep.activate for this
        // descriptor. Attaching it to the toggle button makes their enabled state follow the
        // selection.
        EnableDependencyOnSelectIL dependencyListener = new EnableDependencyOnSelectIL(true, getDependantPDs(descriptor, dependencies, "network.scep.activate"));
        dependencyListener.attachToTogBut(paramGuiComp.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		protected JComponent doCreatePage(ParameterSet params, Object[] args)
			throws Exception {
            ScepClientPanel panel = new ScepClientPanel();
			// Unlike the per-certificate pages, this one takes no instance number and uses the
			// params passed in.
			panel.init(params, getPageDescriptor(), getDependencies());
			return panel;
		}
	}
}
