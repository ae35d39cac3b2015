/*
 * Builds the session page of one ADSL instance: provider login data, the DSL device, the WAN
 * interface, and the VPI, VCI and protocol settings, each resolved for the given instance id.
 * After layout the rows are sorted into two groups: the WAN interface row goes to modemComponents,
 * and the VCI, VPI and protocol rows go to pciComponents. dslDeviceChanged reads the current
 * device value and enables one group while disabling the other. It runs once at the end of init
 * and again on each action of the device combo box.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class ADSLSessionPanel extends AbstractConfDlgPanel {

    /**
     * Kept because dslDeviceChanged reads its current content on every call to decide which group
     * to enable.
     */
    public Parameter paramDslDevice;
	/**
	 * Both lists are filled inside init before the first dslDeviceChanged call; with empty lists,
	 * enableComps would do nothing.
	 */
	private ArrayList<LabeledParamGuiComp> modemComponents= new ArrayList<LabeledParamGuiComp>();
	private ArrayList<LabeledParamGuiComp> pciComponents= new ArrayList<LabeledParamGuiComp>();
	
	
    public ADSLSessionPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }
    
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
        super.init(ps, descriptor);
		
		paramDslDevice = ps.getParameter("sessions.pppadsl%.hardware.device", instanceID);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParams(ps.getParameter("sessions.pppadsl%.provider.name", instanceID), 
					  ps.getParameter("sessions.pppadsl%.provider.login", instanceID), 
					  ps.getParameter("sessions.pppadsl%.provider.crypt_password", instanceID),
					  ps.getParameter("sessions.pppadsl%.provider.auth_type", instanceID),
					  ps.getParameter("sessions.pppadsl%.provider.enable_eap", instanceID)
					);


	    ppb.addPanel();
		LabeledParamGuiComp dslDeviceLPGC = ppb.addParam(paramDslDevice);

	    ppb.addPanel();
		LabeledParamGuiComp wanInterfaceLPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.hardware.wan_interface", instanceID)
		);


		ppb.addPanel();
		
		LabeledParamGuiComp vpiLPGC = ppb.addParam(ps.getParameter("sessions.pppadsl%.dsl_options.vpi", instanceID));
		LabeledParamGuiComp vciLPGC=ppb.addParam(ps.getParameter("sessions.pppadsl%.dsl_options.vci", instanceID));
		LabeledParamGuiComp	protocolLPGC=ppb.addParam(ps.getParameter("sessions.pppadsl%.dsl_options.protocol", instanceID));


		// If the device row's input is not a JComboBox, the listener below is attached to this new
		// combo, which is not on the page, and only the initial dslDeviceChanged call sets the
		// enabled state.
		JComboBox combo=new JComboBox();
		if (dslDeviceLPGC.getComp().getInputComp() instanceof JComboBox) {
			combo=(JComboBox) dslDeviceLPGC.getComp().getInputComp();
		}

		try {
			combo.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					dslDeviceChanged();
				}});
			
			modemComponents.add(wanInterfaceLPGC);
	
			pciComponents.add(vciLPGC);
			pciComponents.add(vpiLPGC);
			pciComponents.add(protocolLPGC);
			// Applies the stored device value right away, so the enabled state is correct before
			// the user touches the combo.
			dslDeviceChanged();
		} catch (ClassCastException e) {
		}
    }
    
    /**
     * The match is exact and case-sensitive against "Modem". For example, with "Modem" the WAN
     * interface row is enabled and the VCI, VPI and protocol rows are disabled; any other value,
     * such as "modem" or a PCI card name, reverses this.
     */
    private void dslDeviceChanged() {
        if (paramDslDevice.getCurContent().toString().equals("Modem")) {
            enableComps(modemComponents,true);
            enableComps(pciComponents,false);
        } else {
            enableComps(modemComponents,false);
            enableComps(pciComponents,true);
        }
    }
    
    
    /**
     * Calls setEnabled with the same flag on every row in the collection, in iteration order.
     */
    private void enableComps(Collection<LabeledParamGuiComp> comps, boolean enable) {
        Iterator<LabeledParamGuiComp> i=comps.iterator(); 
        while(i.hasNext()) {
        	i.next().setEnabled(enable);
        }
    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new ADSLSessionPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
