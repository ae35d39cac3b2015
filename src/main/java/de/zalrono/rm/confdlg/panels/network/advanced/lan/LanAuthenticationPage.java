package de.zalrono.rm.confdlg.panels.network.advanced.lan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.BaseAuthenticationPage;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

/**
 * Authentication entry.
 * <p>
 * 
 */
public class LanAuthenticationPage extends AbstractConfDlgPanel {

	/**
	 * Class constructor.
	 */
	public LanAuthenticationPage() throws Exception {
	}
	
	/**
	 * Initializer.
	 * 
	 * @param ps
	 *     the <tt>ParamSet</tt> object
	 * @param pd
	 *     descriptor for all pages of the Setup ID
	 * @param inst
	 *     index value of a list
	 * @throws Exception
	 *     thrown on exception
	 */
	protected void init(ParameterSet ps, ConfDlgPageDescriptor pd, int inst) throws Exception {
		// The base setup runs before this panel gets its builder and children.
		super.init(ps, pd);

		ParamPanelBuilder baseBuilder = new ParamPanelBuilder(this, true);

		// The 802.1X switch for this ethernet device; it comes first so it stays above the
		// settings it controls.
		LabeledParamGuiComp enableAuthPGC = baseBuilder.addParam(ps.getInstanceParam("network.interfaces.ethernet.device%.ieee8021x.enabled", inst));
	
		// The shared authentication page takes the same key prefix with "%" for the device
		// instance, and inst picks which device it edits.
		BaseAuthenticationPage basicAuthenticationPage = new BaseAuthenticationPage ("network.interfaces.ethernet.device%.ieee8021x.");
		basicAuthenticationPage.init (ps, pd, inst);
		baseBuilder.addComponent (basicAuthenticationPage, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);
		
		// Ticking the 802.1X switch enables the whole authentication sub-page; clearing it
		// disables it.
		new ConfDlgEnableOnSelectIL (true, basicAuthenticationPage).attachToTogBut(enableAuthPGC);
	}
	
	/**
	 * The class ConfDlgComponentFactory for creation of this panel or dialogue window.
	 * 
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		private int instance;
		
		/**
		 * Class constructor.
		 * 
		 * @param inst
		 *    index value of a list
		 */
		public ConfDlgComponentFactory(int inst) {
			super();
			
			instance = inst;
		}

		/**
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(ParameterSet, Object[])
		 */
		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] userParams) throws Exception {
			// Construction and init are split so the instance index can be passed to init; the
			// page is empty until init returns.
			LanAuthenticationPage panel = new LanAuthenticationPage();

			panel.init(params, getPageDescriptor(), instance);
			
			return panel;
		}
	}
}
