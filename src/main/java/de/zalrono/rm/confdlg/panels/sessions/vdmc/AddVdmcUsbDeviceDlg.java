/*
 * Shows a dialog for editing one USB device rule of a single numbered instance: its rule, vendor,
 * product and name. Vendor and product go through hexadecimal text fields, while rule and name use
 * the builder's plain addParam. The constructor fills, packs, centers and shows the dialog. The
 * nested factory creates one dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

public class AddVdmcUsbDeviceDlg extends AbstractConfDlgBaseDlg {
    
    public AddVdmcUsbDeviceDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        
        init(paramSet, instance);
        this.pack();
        this.centerDlg();
        this.setVisible(true);
    }
    
    private void init(ParameterSet ps, int inst) {
        JPanel jPMain = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
        
        // Every key carries a '%' and is looked up with the same inst, so all four fields edit one
        // rule; a different number here would mix rules.
        ppb.addParam(ps.getParameter("vmware.view.usb.devicepolicy.product_rule%.rule", inst));
        ppb.addParamAsHexadecimalTextField(ps.getParameter("vmware.view.usb.devicepolicy.product_rule%.vendor", inst));
        ppb.addParamAsHexadecimalTextField(ps.getParameter("vmware.view.usb.devicepolicy.product_rule%.product", inst));
        ppb.addParam(ps.getParameter("vmware.view.usb.devicepolicy.product_rule%.name", inst));
        
        this.add2MainPanel(jPMain);
    }
    
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }
        
        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // The title comes from the base factory and depends on instId and the addDlg flag; the
            // new dialog is already visible when returned.
            return new AddVdmcUsbDeviceDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
    
}
