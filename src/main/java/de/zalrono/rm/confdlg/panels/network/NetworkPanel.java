/*
 * Builds the network page, which holds a single toggle for the network setup parameter. The
 * components that this toggle enables or disables are not built here. They are found through the
 * page descriptor and the factory's dependency map, using that parameter's key. An item listener
 * on the toggle then applies the enable dependency. The factory passes its descriptor and
 * dependency map into init, so the wiring depends on the factory's configuration.
 */
package de.zalrono.rm.confdlg.panels.network;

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

public class NetworkPanel extends AbstractConfDlgPanel {

	private void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor,
			Map<String, IConfDlgDependency> dependencies) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		LabeledParamGuiComp useIgelSetupLPGC = ppb.addParam(ps
				.getParameter("network.use_igel_setup"));

		// The same key that created the toggle selects the dependent page descriptors, so the two
		// strings must stay in sync.
		EnableDependencyOnSelectIL useIGELDL = new EnableDependencyOnSelectIL(
				true, getDependantPDs(pageDescriptor, dependencies,
						"network.use_igel_setup"));

		// register the listener to the ui comp responsible for changing the
		// state of the ui comps which should be enable/disabled
		useIgelSetupLPGC.getInputCompAsTogBut().addItemListener(useIGELDL);
	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet ps, Object[] args)
				throws Exception {
			NetworkPanel p = new NetworkPanel();
			// Unlike the DHCP page, init here receives the factory's dependency map, which
			// supplies the targets for the toggle.
			p.init(ps, getPageDescriptor(), getDependencies());
			return p;
		}
	}

}
