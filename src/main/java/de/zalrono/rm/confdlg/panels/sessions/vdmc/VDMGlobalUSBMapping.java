/*
 * Builds the USB redirection page: a top panel with a message label, the enable parameter and the
 * default rule, then one instance list for class rules and one for product rules. Each list is
 * backed by an Instances object built from the key templates below, with column headings taken
 * from the templates' display names and an add dialog that receives the name column key. The
 * constructor only sets the layout; the factory then calls init, which builds everything once. A
 * ConfDlgDisableOnItemSel ties the three rule components to the enable row, and makingVisible
 * re-syncs their state from the stored value each time the page is shown.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class VDMGlobalUSBMapping extends AbstractConfDlgPanel {

	/**
	 * Owner window for error messages and for both add-rule dialog factories.
	 */
	protected Window parent;
	
	/**
	 * Set on the first init, so any later call returns without building or adding the components a
	 * second time.
	 */
	protected boolean isInit = false;
	
	protected ParameterSet paramSet;

	/**
	 * Stays null until init runs.
	 */
	public JPanel jPTop;
	
	private Parameter paramEnable;
	private LabeledParamGuiComp defaultruleLPGC;
	private InstanceListPanel instListClass;
	private InstanceListPanel instListDevice;
	
	/**
	 * Class-rule key templates containing %, passed to Instances together with ClassColParams;
	 * init reads the column list by position, so the order rule, class, name sets the column order
	 * and index 2 must stay the name key.
	 */
	public static final String[] ClassParams = {
		"vmware.view.usb.devicepolicy.class_rule%.rule",
		"vmware.view.usb.devicepolicy.class_rule%.class",
		"vmware.view.usb.devicepolicy.class_rule%.name"
	};
	private static final String[] ClassColParams = {
		"vmware.view.usb.devicepolicy.class_rule%.rule",
		"vmware.view.usb.devicepolicy.class_rule%.class",
		"vmware.view.usb.devicepolicy.class_rule%.name"
	};
	/**
	 * Product-rule key templates; init reads DeviceColParams by position, so index 3 must stay the
	 * name key handed to the device dialog factory.
	 */
	public static final String[] DeviceParams = {
		"vmware.view.usb.devicepolicy.product_rule%.rule",
		"vmware.view.usb.devicepolicy.product_rule%.vendor",
		"vmware.view.usb.devicepolicy.product_rule%.product",
		"vmware.view.usb.devicepolicy.product_rule%.name"
	};
	private static final String[] DeviceColParams = {
		"vmware.view.usb.devicepolicy.product_rule%.rule",
		"vmware.view.usb.devicepolicy.product_rule%.vendor",
		"vmware.view.usb.devicepolicy.product_rule%.product",
		"vmware.view.usb.devicepolicy.product_rule%.name"
	};
	
	/**
	 * Only the grid layout is set here; the page stays empty until init is called. If jbInit
	 * throws, the trace is printed and construction continues.
	 */
	public VDMGlobalUSBMapping(Window parent) {
		this.parent = parent;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
		// Because of this guard, a later call with a different set or descriptor has no effect.
		if (isInit) {
			return;
		}
		isInit = true;
		this.paramSet = ps;	     
		
		ConfDlgData cdd = ps.getCdd();
		ParamDescSet pds = null;
		// If the descriptor set cannot be read, the error is shown, pds stays null, and that null
		// is passed on to both Instances.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.vdmGlobalUsbMapping);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}
		
		jPTop = new JPanel();
		paramEnable = ps.getParameter("vmware.view.usb.enable-view-usb");
		
		// The top rows go into jPTop rather than this panel, so they fill a single grid cell.
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPTop, true);
		
		ppb.addLabel(ps.getCdd().getLabel("vdm_client.usbmessage"));
		
		LabeledParamGuiComp enableLPGC = 
			ppb.addParam(this.paramEnable);
		
		defaultruleLPGC = 
			ppb.addParam(ps.getParameter("vmware.view.usb.devicepolicy.default_rule"));
		
		// Headings are the display names of the column templates looked up with index -1, in the
		// same order as the column keys.
		List<String> colNamesClass = new Vector<String>();
		colNamesClass.add(ps.getParameter(ClassColParams[0], -1).getDisplayName());
		colNamesClass.add(ps.getParameter(ClassColParams[1], -1).getDisplayName());
		colNamesClass.add(ps.getParameter(ClassColParams[2], -1).getDisplayName());
		Instances classInsts = new Instances(ClassParams, ClassColParams, colNamesClass, ps, pds, descriptor);
		AddVdmcUsbClassDlg.DialogFactory classDF = new AddVdmcUsbClassDlg.DialogFactory(ps, parent, ClassColParams[2]);
			
		instListClass = new InstanceListPanel(
			classDF,
			cdd.getLabel("vdm_client.classruleslabel", getMessage("usbredirection.classrules.label")),
			classInsts);
		
		List<String> colNamesDevice = new Vector<String>();
		colNamesDevice.add(ps.getParameter(DeviceColParams[0], -1).getDisplayName());
		colNamesDevice.add(ps.getParameter(DeviceColParams[1], -1).getDisplayName());
		colNamesDevice.add(ps.getParameter(DeviceColParams[2], -1).getDisplayName());
		colNamesDevice.add(ps.getParameter(DeviceColParams[3], -1).getDisplayName());
		Instances deviceInsts = new Instances(DeviceParams, DeviceColParams, colNamesDevice, ps, pds, descriptor);
		AddVdmcUsbDeviceDlg.DialogFactory deviceDF = new AddVdmcUsbDeviceDlg.DialogFactory(ps, parent, DeviceColParams[3]);
		
		instListDevice = new InstanceListPanel(
			deviceDF,
			cdd.getLabel("vdm_client.deviceruleslabel", getMessage("usbredirection.devicerules.label")),
			deviceInsts);
		
		
		// Grid: jPTop at row 0, class rules at rows 1 to 3, device rules at rows 4 to 6; only the
		// device list has weighty 1.0 with fill BOTH, so it alone takes the spare height.
		this.add(jPTop,
			new GridBagConstraints(0,0,1,1,1.0,0.0, 
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(5,5,5,5),0,0));
		this.add(instListClass,
			new GridBagConstraints(0,1,1,3,1.0,0.0, 
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(5,5,5,5),0,0));
		this.add(instListDevice,
			new GridBagConstraints(0,4,1,3,1.0,1.0, 
				GridBagConstraints.WEST,
				GridBagConstraints.BOTH,
				new Insets(5,5,5,5),0,0));
		
		
		// disables the rule components while USB redirection is switched off
		ConfDlgDisableOnItemSel disableOnItemSel = new ConfDlgDisableOnItemSel("view-usb", 
				(StringrangeParameter) paramEnable, false, new IConfDlgGUIComponentContainer[]{defaultruleLPGC});
		
		// addComp returns the helper, so the device list is added and the helper is then attached
		// to the enable row's combo box in one chain.
		disableOnItemSel.addComp(instListClass);
		disableOnItemSel.addComp(instListDevice).attachToComboBox(enableLPGC);
	}

	void jbInit() throws Exception {
		this.setLayout(new GridBagLayout());
	}
	
	/**
	 * Compares the stored enable value case-insensitively with off: a value of OFF disables the
	 * default rule and both lists, and any other value enables them. It casts the current content
	 * to StringrangeItem and needs init to have set paramEnable.
	 */
	@Override
	public void makingVisible() {
		String valueEnabled = ((StringrangeItem) paramEnable.getCurContent()).getValue();
		if (valueEnabled.equalsIgnoreCase("off")) {
			enableComps(false);
		}
		else {
			enableComps(true);
		}
	}
	
	/**
	 * Covers the same three components as the disable helper built in init.
	 */
	private void enableComps(boolean isEnabled) {
		defaultruleLPGC.setEnabled(isEnabled);
		instListClass.setEnabled(isEnabled);
		instListDevice.setEnabled(isEnabled);
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		public ConfDlgComponentFactory() {
		}

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// The panel is built empty, then filled by init with the factory's parameters and
			// descriptor; the factory's parent window becomes the owner for error messages and
			// dialogs.
			VDMGlobalUSBMapping usb = new VDMGlobalUSBMapping(getParentWindow());
			usb.init(params, getPageDescriptor());
			return usb;
		}
	}
}
