/*
 * Builds a dialog that edits one USB product rule: the rule, vendor and product as hexadecimal
 * text fields, device UUID, permission and name, stacked by a ParamPanelBuilder with separators
 * between groups. When the rule is a string-range parameter, choosing "deny" disables the
 * permission field, and the current value is applied once when the dialog is built. The
 * constructor builds, packs, centers and shows the dialog, and the nested factory creates one
 * dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.Window;

import javax.swing.JPanel;

public class AddUsbAccessControlDeviceDlg extends AbstractConfDlgBaseDlg {

    public AddUsbAccessControlDeviceDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {

        super(pdlg, title);

        init(paramSet, instance);

        pack();
        centerDlg();
        setVisible(true);
    }

    private void init(ParameterSet ps, int inst) {

        JPanel jPMain = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

        // add LabeledParamGuiComp ruleLPGC
        Parameter ruleParam = ps.getParameter("devices.hotplug.usbaccess.devicepolicy.product_rule%.rule", inst);
        // ruleLPGC is kept because the deny rule below attaches to this component's combo box.
        LabeledParamGuiComp ruleLPGC = ppb.addParam(ruleParam);

        // add LabeledParamGuiComps
        ppb.addParamAsHexadecimalTextField(
                ps.getParameter("devices.hotplug.usbaccess.devicepolicy.product_rule%.vendor", inst));

        ppb.addParamAsHexadecimalTextField(
                ps.getParameter("devices.hotplug.usbaccess.devicepolicy.product_rule%.product", inst));

        ppb.addSeparator();
        ppb.addParam(ps.getParameter("devices.hotplug.usbaccess.devicepolicy.product_rule%.device_uuid", inst));

        // add LabeledParamGuiComp permissionLPGC
        LabeledParamGuiComp permissionLPGC = ppb.addParam(ps.getParameter("devices.hotplug.usbaccess.devicepolicy.product_rule%.permission", inst));

        // Separators split the entries into three groups: rule and ids, then UUID and permission,
        // then name.
        ppb.addSeparator();
        ppb.addParam(ps.getParameter("devices.hotplug.usbaccess.devicepolicy.product_rule%.name", inst));

        // enable / disable permission component
        // rule must be StringRangeParameter
        if( ruleParam instanceof StringrangeParameter ) {

            ConfDlgDisableOnItemSel itemSel = new ConfDlgDisableOnItemSel(
                    "deny",
                    (StringrangeParameter) ruleParam,
                    true,
                    new IConfDlgGUIComponentContainer[]{
                            permissionLPGC
                    });

            // attach DisableOnItemSel to the rule ComboBox
            itemSel.attachToComboBox(ruleLPGC);

            // if current selection is 'deny', disable elements
            if( ruleParam.getCurValue().equals("deny") ) {
                // The attached listener reacts only to later selection changes. A rule that is
                // already "deny" is applied here; without this, it would open with permission
                // enabled.
                itemSel.enableAllComps(/*enable: */ false);
            }
        }

        // add Panel to Dialog
        add2MainPanel(jPMain);


    }





    // ====================================================================================
    // =                                 DIALOG FACTORY                                   =
    // ====================================================================================


    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {

            super(parameterSet, parentDlg, titleParameterName);
        }

        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {

            // Each call builds and shows a new dialog for the given instance id.
            return new AddUsbAccessControlDeviceDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }
}
