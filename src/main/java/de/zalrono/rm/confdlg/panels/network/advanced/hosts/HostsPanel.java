package de.zalrono.rm.confdlg.panels.network.advanced.hosts;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;

import java.awt.Window;

import javax.swing.JComponent;

/**
 * Hosts list panel.
 * <p>
 * The hosts list panel provides an overview about configurable hosts on a multi
 * column list. The class is accompanied by the class ConfDlgComponentFactory.
 * 
 */
public class HostsPanel extends AbstractConfDlgPanel {

	/**
	 * Kept so makingVisible can pass the notice on to the list after construction.
	 */
	private InstanceListPanel instanceListPanel;
	
	/**
	 * Class constructor.
	 * 
	 * @param params
	 *     the <tt>ParamSet</tt> object
	 * @param pd
	 *     the <tt>ConfDlgPageDescriptor</tt> object
	 * @param pdlg
	 *     the parent window, or <tt>null</tt>
	 */
	public HostsPanel(ParameterSet params, ConfDlgPageDescriptor pd, Window pdlg)
		throws Exception {
		init(params, pd, pdlg);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor pd, Window pdlg)
		throws Exception {
		// The base setup must run before the builder below attaches components to this panel.
		init(ps, pd);
		
		ParamPanelBuilder pb = new ParamPanelBuilder(this);

		// The same class names serve as both column and parameter lists; index 1 is used as the
		// title parameter, so the definition must hold at least two names.
		String hostParams[] = ParamSetDefinition.networkHosts.getParamClassnames(); 
		Instances insts = new Instances (hostParams, hostParams, ps, ps.getCdd ().getParamDesc ( ParamSetDefinition.networkHosts), pd);

		DialogFactory dlgFac = new AddHostEntryDlg.DialogFactory (ps, pdlg, hostParams[1]);
		// The list shows one row per hosts entry; adding and editing rows goes through the dialog
		// factory.
		ParamMultiColumnList paramList = new ParamMultiColumnList (false);
		paramList.setModel (insts);

		instanceListPanel = new InstanceListPanel (ps.getCdd(), dlgFac, ps.getCdd ().getLabel ("network.hostlist", "Host List"), paramList, false);
		pb.addComponent (instanceListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);
	}
	
	/**
	 * Called when the panel is added to a ConfDlg.
	 */
	@Override
	public void makingVisible() {
		super.makingVisible();

		// The instance list is refreshed each time the page is shown, after the base class has
		// done its own work.
		instanceListPanel.makingVisible();
	}

	/**
	 * The class ConfDlgComponentFactory for creation of this panel or dialogue window.
	 * 
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/**
		 * Class constructor.
		 */
		public ConfDlgComponentFactory() {
			super ();
		}
		
		/**
		 * The user parameters are not used; the page depends only on the parameter set, descriptor
		 * and parent window.
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] userParams) throws Exception {
			return new HostsPanel(params, getPageDescriptor(), getParentWindow());
		}
	}
}
