/*
 * Builds the OpenVPN options page for one session instance. Eleven parameters under the
 * sessions.openvpn%.vpnopts. prefix are looked up with the instance id and added to this panel in
 * call order. Port, reneg-sec, tun-mtu and fragment use integer text fields, and the others go
 * through addParam. The class declares no constructor, so the factory creates it with the default
 * one and then calls init.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl.openvpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * OpenVPNOptionsPanel - OpenVPN options.
 *
 */
public class OpenVPNOptionsPanel extends AbstractConfDlgPanel {

    private void init(ParameterSet ps, int instanceID) {

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Each key below is this prefix plus the option name; for example "port" gives
        // "sessions.openvpn%.vpnopts.port".
        String paramPrefix = "sessions.openvpn%.vpnopts.";

        ppb.addParamAsIntegerTextField(ps.getParameter(paramPrefix + "port", instanceID ));
        ppb.addParamAsIntegerTextField(ps.getParameter(paramPrefix + "reneg-sec", instanceID ));
        ppb.addParam(ps.getParameter(paramPrefix + "comp-lzo", instanceID) );
        ppb.addParam(ps.getParameter(paramPrefix + "proto", instanceID) );
        ppb.addParam(ps.getParameter(paramPrefix + "dev", instanceID) );
        ppb.addParamAsIntegerTextField(ps.getParameter(paramPrefix + "tun-mtu", instanceID) );
        ppb.addParamAsIntegerTextField(ps.getParameter(paramPrefix + "fragment", instanceID) );
        ppb.addParam(ps.getParameter(paramPrefix + "mssfix", instanceID) );
        ppb.addParam(ps.getParameter(paramPrefix + "remote-random", instanceID) );
        ppb.addParam(ps.getParameter(paramPrefix + "cipher", instanceID) );
        ppb.addParam(ps.getParameter(paramPrefix + "auth", instanceID) );

    }


    /**
     *  Factory class for creating an <code>OpenVPNOptionsPanel</code>
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet ps, Object[]o) throws Exception {

            OpenVPNOptionsPanel panel = new OpenVPNOptionsPanel();
            // init is private, so only code inside OpenVPNOptionsPanel, such as this nested
            // factory, can call it.
            panel.init(ps, getInstanceID());
            return panel;
        }
    }
}
