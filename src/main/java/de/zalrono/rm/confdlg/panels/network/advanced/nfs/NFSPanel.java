/*
 * Builds the page that lists NFS mount entries. The nested component factory creates the panel,
 * and init registers the NFS parameter definition in the parameter set and wraps it in an
 * Instances model. It then places an InstanceListPanel that opens AddNFSDirDlg dialogs through a
 * dialog factory. Visibility notifications reach the list through makingVisible.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.nfs;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;

import java.awt.Window;

import javax.swing.JComponent;

public class NFSPanel extends AbstractConfDlgPanel {
	private InstanceListPanel instanceListPanel;

	/** Constructs the NFS panel */
	public NFSPanel(ParameterSet params, ConfDlgPageDescriptor descriptor, Window parentWindow) throws Exception {
		init(params, descriptor, parentWindow);
	}

	protected void init(ParameterSet paramSet, ConfDlgPageDescriptor descriptor, Window parentWindow) throws Exception {
		super.init(paramSet,  descriptor);
		// The same class-name array is passed twice to Instances, and its element at index 1
		// becomes the dialog factory's title parameter name, so the definition must supply at
		// least two class names.
		String[] nfsParams = ParamSetDefinition.networkNFS.getParamClassnames();
		Instances insts = new Instances(nfsParams, nfsParams, paramSet, paramSet.addParams(ParamSetDefinition.networkNFS), descriptor);
		DialogFactory dlgFac = new AddNFSDirDlg.DialogFactory(paramSet, parentWindow, nfsParams[1]);
		// The list label is looked up under "network.nfslist", with "NFS Mount List" as the
		// fallback text; the final false is passed through as the list panel's last option.
		instanceListPanel = new InstanceListPanel(paramSet.getCdd(), dlgFac, paramSet.getCdd().getLabel("network.nfslist", "NFS Mount List"), insts, false);
		ParamPanelBuilder pb = new ParamPanelBuilder(this);
		pb.addComponent(instanceListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);
	}

	

	/** call by the framework to notify we are visible of the dialog */
	@Override
	public void makingVisible() {
		// The base class is notified first, then the list panel gets the same notification.
		super.makingVisible();
		// notify list
		instanceListPanel.makingVisible();
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new NFSPanel(params, getPageDescriptor(), getParentWindow());
		}
	}
}
