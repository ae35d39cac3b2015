/*
 * Shows a dialog for editing one USB class rule: the rule, class and name parameters of a single
 * numbered instance. The constructor builds the content, then packs, centers and shows the dialog
 * in one pass. The nested factory is how callers get such a dialog for a given instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

public class AddVdmcUsbClassDlg extends AbstractConfDlgBaseDlg {
    
    public AddVdmcUsbClassDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        
        // The panel is filled before pack, so the packed size takes every parameter field into
        // account.
        init(paramSet, instance);
        this.pack();
        this.centerDlg();
        this.setVisible(true);
    }
    
    private void init(ParameterSet ps, int inst) {
        JPanel jPMain = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
        
        // Each key contains a '%' and is looked up together with inst, so all three fields belong
        // to the same rule instance.
        ppb.addParams(ps.getParameter("vmware.view.usb.devicepolicy.class_rule%.rule", inst),
                ps.getParameter("vmware.view.usb.devicepolicy.class_rule%.class", inst),
                ps.getParameter("vmware.view.usb.devicepolicy.class_rule%.name", inst));
        
        this.add2MainPanel(jPMain);
    }
    
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }
        
        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // Creating the dialog also displays it, because the constructor ends with setVisible.
            return new AddVdmcUsbClassDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
    
}
