/*
 * Builds the IPv4 page of one OpenVPN session. After the base panel is initialised, five
 * parameters are fetched for the given instance id and added in order: automatic DNS, name server,
 * search domains, automatic routes and VPN-as-default. The factory passes its page descriptor and
 * instance id to the constructor, which runs init straight away.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl.openvpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * OpenVpnIPV4Panel
 *
 */
public class OpenVpnIPV4Panel extends AbstractConfDlgPanel {


    public OpenVpnIPV4Panel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }


    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {

        // Base initialisation runs before any parameter is added to the panel.
        super.init(ps, descriptor);


        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addParam(ps.getParameter("sessions.openvpn%.vpnopts.ipv4.automatic_dns", instanceID));
        ppb.addParam(ps.getParameter("sessions.openvpn%.vpnopts.ipv4.nameserver", instanceID));
        ppb.addParam(ps.getParameter("sessions.openvpn%.vpnopts.ipv4.search_domains", instanceID));
        ppb.addParam(ps.getParameter("sessions.openvpn%.vpnopts.ipv4.automatic_routes", instanceID));
        ppb.addParam(ps.getParameter("sessions.openvpn%.vpnopts.ipv4.vpn_is_default", instanceID));
    }


    /**
     *  Factory class for creating an <code>OpenVpnIPV4Panel</code>
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        public JComponent doCreatePage(ParameterSet params, Object[] o) throws Exception {

            // Each page is bound to the factory's page descriptor and instance id.
            return  new OpenVpnIPV4Panel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
