package de.zalrono.rm.confdlg.panels.network.advanced.lan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.Dialog;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * LAN interface.
 * <p>
 * This is the interface page of an ethernet or token ring device.
 * <p>
 * For instance 1 the bonding parameter is shown as well.
 * <p>
 * 
 */
public class InterfacePage extends AbstractConfDlgNetworkBasePage {

	private static final Log log = LogFactory.getLog(InterfacePage.class);

	/**
	 * Labels are read from this bundle; a missing key throws, which the constructor only logs.
	 */
	protected static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Replaced in init by the parameter's own component for the "active" setting.
	 */
	private JComponent jChBActivate = new JCheckBox ();
	private LabeledParamGuiComp bondLPGC;
	private JToggleButton jTBActivate;
	private LanGeneralPage lanGeneral;

	/**
	 * Class constructor.
	 * 
	 * @param params
	 *     the <tt>ParamSet</tt> object
	 */
	public InterfacePage(ParameterSet params, boolean tokenring, int inst, Dialog parent) {
		// No dependencies and no page descriptor: with inst other than 1, the dependent-page
		// listener gets nothing to enable.
		this(params, tokenring, inst, EMPTY_DEPENDENCIES, null, parent);
	}

	/**
	 * Class constructor.
	 * 
	 * @param params
	 *     the <tt>ParamSet</tt> object
	 * @param dependencies
	 *     a hash map that contains all dependencies defined for the settings file
	 * @param pageDescriptor
	 *     descriptor for all pages of the Setup ID
	 */
	public InterfacePage(ParameterSet params, boolean tokenring, int inst, Map<String, IConfDlgDependency> dependencies, ConfDlgPageDescriptor pageDescriptor, Window parent) {
		super(params, parent);
		try {
			init (params, tokenring, inst, dependencies, pageDescriptor);
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
		}
	}

	private void init (ParameterSet ps, boolean tokenring, int inst, Map<String, IConfDlgDependency> dependencies, ConfDlgPageDescriptor pageDescriptor)
		throws Exception {

		// Token ring and ethernet devices differ only in this key prefix; everything below is
		// shared.
		String prefix = (tokenring ?
			"network.interfaces.tokenring.device%." :
			"network.interfaces.ethernet.device%.");
		
		getDestPanel().setLayout (gridBagLayout1);
		
		Parameter paramActive = ps.getParameter (prefix + "active", inst);
		jChBActivate = paramActive.getGuiRepresentation ();

		// Only instance 1 gets a wider, labelled activate checkbox; the preferred size is cleared
		// so the longer text fits.
		if (inst == 1) {
			String label = res.getString("activate_additional_ethernet_card");
			
			JComponent checkbox = ((ParamGuiComp) jChBActivate).getInputComp ();
			
			if (checkbox instanceof JCheckBox) {
				checkbox.setPreferredSize (null);
				((JCheckBox) checkbox).setText (label);
			}
		}
		
		lanGeneral = new LanGeneralPage (ps, tokenring, inst, getParent());

		// The bonding parameter is always looked up, but only instance 1 adds it to the page, so
		// bondLPGC is null for every other instance.
		Parameter paramBond = ps.getParameter ("network.interfaces.ethernet.bond0.active");
		ParamPanelBuilder pb = new ParamPanelBuilder(getDestPanel(), true);
		if (inst == 1) {
			bondLPGC = pb.addParam(paramBond);
		}
		
		pb.addComponent (jChBActivate);
		pb.addComponent (lanGeneral.getDestPanel (), ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

		jTBActivate = ((ParamGuiComp) jChBActivate).getInputCompAsTogBut();

		// The bonding listener is used only when bondLPGC exists and bonding is available;
		// otherwise the activate box simply enables the general panel and the dependent pages.
		if (inst == 1 && paramBond.isParamAvailable()) {
			EnableItemListener eIL = new EnableItemListener();

			jTBActivate.addItemListener (eIL);
			bondLPGC.getInputCompAsTogBut().addItemListener (eIL);
		} else {
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL (true, lanGeneral.getDestPanel());

			jTBActivate.addItemListener( il );

			EnableDependencyOnSelectIL listener =
				new EnableDependencyOnSelectIL(true,
				    getDependantPDs (pageDescriptor, dependencies, "network.interfaces.device.activate"));

			jTBActivate.addItemListener (listener);
		}
	}

	/**
	 * Called only from EnableItemListener, which is attached only when bondLPGC is set. The four
	 * branches cover the two checkboxes: neither set turns everything off except the activate box;
	 * bonding alone locks the activate box but keeps link speed; activate alone enables the three
	 * address-mode radio buttons and link speed, and IP address and netmask while the manual button
	 * is selected; both set lock the activate box and leave only link speed.
	 */
	private void enableElements () {
		if (!bondLPGC.getInputCompAsTogBut().isSelected() && !jTBActivate.isSelected()) {
			jChBActivate.setEnabled(true);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(0)).setEnabled(false);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(1)).setEnabled(false);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(2)).setEnabled(false);
			lanGeneral.getIpaddrLPGC().setEnabled(false);
			lanGeneral.getNetmaskLPGC().setEnabled(false);
			lanGeneral.getLinkspeedLPGC ().setEnabled(false);
		} else if ( bondLPGC.getInputCompAsTogBut().isSelected() && !jTBActivate.isSelected()) {
			jChBActivate.setEnabled(false);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(0)).setEnabled(false);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(1)).setEnabled(false);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(2)).setEnabled(false);
			lanGeneral.getIpaddrLPGC().setEnabled(false);
			lanGeneral.getNetmaskLPGC().setEnabled(false);
			lanGeneral.getLinkspeedLPGC ().setEnabled(true);
		} else if (!bondLPGC.getInputCompAsTogBut().isSelected() && jTBActivate.isSelected()) {
			jChBActivate.setEnabled(true);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(0)).setEnabled(true);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(1)).setEnabled(true);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(2)).setEnabled(true);
			lanGeneral.getIpaddrLPGC().setEnabled(lanGeneral.getRadioButtonGroup ().get(2).getInputCompAsTogBut().isSelected());
			lanGeneral.getNetmaskLPGC().setEnabled(lanGeneral.getRadioButtonGroup ().get(2).getInputCompAsTogBut().isSelected());
			lanGeneral.getLinkspeedLPGC ().setEnabled(true);
		} else {
			jChBActivate.setEnabled(false);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(0)).setEnabled(false);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(1)).setEnabled(false);
			((LabeledParamGuiComp) lanGeneral.getRadioButtonGroup ().get(2)).setEnabled(false);
			lanGeneral.getIpaddrLPGC().setEnabled(false);
			lanGeneral.getNetmaskLPGC().setEnabled(false);
			lanGeneral.getLinkspeedLPGC ().setEnabled(true);
		}

	}

	/**
	 * Enable element listener.
	 * <p>
	 * 
	 */
	@ConfDlgEnableDependencyItemListenerAnnotation
	public class EnableItemListener implements ItemListener {
		
		/**
		 * Updates the enabled state of the interface page elements when the
		 * activate checkbox or the bonding checkbox changes.
		 * 
		 * @param e
		 *     the event to be processed
		 */
		@Override
		public void itemStateChanged(ItemEvent e) {
			// One listener serves both checkboxes, so the state is always rebuilt from both
			// selections, not from the event.
			enableElements();
		}

	}

	/**
	 * The class ConfDlgComponentFactory for creation of this panel or dialogue window.
	 * 
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	    
		private boolean tokenring;
		private int instance;
	    
		/**
		 * @param tokenring - flag indicating whether to build tokenring (true) or ethernet (false) interface page
		 */
		public ConfDlgComponentFactory(boolean tokenring, int instance) {
			this.tokenring = tokenring;
			this.instance = instance;
		}

		/**
		 * Called to create the new ConfDlgPage.
		 * @see AbstractConfDlgComponentFactory#doCreatePage(ParameterSet, Object[])
		 */
		@Override
		public JComponent doCreatePage (ParameterSet params, Object[] userParams) {
			Map<String, IConfDlgDependency> dependencies = getDependencies();

			InterfacePage p = new InterfacePage (params, tokenring, instance, dependencies, getPageDescriptor(), getParentWindow());

			// Only the destination panel is returned; the page object lives on through the
			// listeners it attached.
			return p.getDestPanel();
		}
	}
}
