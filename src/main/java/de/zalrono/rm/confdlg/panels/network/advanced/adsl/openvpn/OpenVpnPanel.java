/*
 * Builds the OpenVPN overview page: the autostart, restart and "ums_inside_vpn" settings, then a
 * list of OpenVPN session instances with name and remote columns. One session from that list can
 * be chosen as the autostart session. init wires a SingleChoiceInstances model, bound to the
 * autostart session id parameter, into a SingleChoiceInstanceListPanel. It then lets the autostart
 * checkbox drive the list's single-choice controls. The factory creates the panel with the default
 * constructor and then calls init, which builds the page's components.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl.openvpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.SingleChoiceInstances;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.base.EnableBootAutostartIL;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OpenVpnPanel extends AbstractConfDlgPanel {

    private static final Log log = LogFactory.getLog(OpenVpnPanel.class);

    /**
     * Holds the session list built in init.
     */
    private SingleChoiceInstanceListPanel instanceListPanel;

    /**
     * Two table columns per session row: the session's name and its remote setting.
     */
    private String[] colParams = new String[]{

            "sessions.openvpn%.name",
            "sessions.openvpn%.vpnopts.remote"};


    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {

        super.init(ps, descriptor);
        ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

        // Autostart session id parameter, handed to the instance model as its single-choice
        // parameter.
        Parameter param = ps.getParameter("network.interfaces.openvpn.autostart_session_id");

        String[] openVPNParams = ParamSetDefinition.getInstanceParameters(InstanceType.OPEN_VPN);

        SingleChoiceInstances OpenVpnInstances = new SingleChoiceInstances(
                openVPNParams,
                colParams,
                ps, ps.addParams(InstanceType.OPEN_VPN), param, getMessage("auto"), descriptor);

        // "OpenVPN Session List" is passed as the default text for the label lookup; the result
        // titles both the dialog factory and the list panel.
        String title = ps.getCdd().getLabel("network.openvpnlist", "OpenVPN Session List");
        DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(ps, title);

        instanceListPanel = new SingleChoiceInstanceListPanel(ps.getCdd(),
                dlgFac,
                title, OpenVpnInstances, false);

        // create a panel with parameters ...
        LabeledParamGuiComp checkAutostartEnabled
            = pb.addParam(ps.getParameter("network.interfaces.openvpn.autostart_enabled"));

        // Added after the autostart checkbox and before the session table.
        pb.addParam(ps.getParameter("network.interfaces.openvpn.restart_enabled"));
        pb.addParam(ps.getParameter("network.interfaces.openvpn.ums_inside_vpn"));


        // add table
        pb.addComponent(instanceListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

        JToggleButton cb = checkAutostartEnabled.getInputCompAsTogBut();
        // add listener to enable / disable instance list panel

        cb.addItemListener(new EnableBootAutostartIL(instanceListPanel));

        // Item listeners fire only on later changes, so the list's single-choice controls are
        // aligned here with the checkbox's state at load time.
        instanceListPanel.showSingleChoiceComps(cb.isSelected());

    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet ps, Object[]o) throws Exception {

            OpenVpnPanel panel = new OpenVpnPanel();
            // Builds the page from the factory's page descriptor and instance id.
            panel.init(ps, getPageDescriptor(), getInstanceID());
            return panel;
        }
    }

    /**
     * DialogFactory subclass whose constructor passes the parameter set, parent window and title
     * parameter name straight to DialogFactory.
     */
    public static class OpenVPNDialogFactory extends DialogFactory {

        /**
         * create a new <code>DialogFactory</code>.
         *
         * @param parameterSet      - parameter set
         * @param parentDlg         - parent dialog
         * @param titleParameterName - name of the title parameter
         */
        public OpenVPNDialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {

            return null;

        }
    }

}
