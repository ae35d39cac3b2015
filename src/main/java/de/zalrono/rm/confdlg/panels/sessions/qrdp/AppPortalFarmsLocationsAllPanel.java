/*
 * Lays out the eight fields of one broker location, from name and broker protocol, server and port
 * through proxy server and port to a further server and a proxy bypass, for one farm instance. It
 * has no factory of its own: the location pages build it with an infix string that chooses which
 * location's parameter keys are read.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

public class AppPortalFarmsLocationsAllPanel extends AbstractConfDlgPanel {

    /**
     * paramInfix is spliced into every key unchanged, so it must be a location number that has
     * matching parameters.
     */
    public AppPortalFarmsLocationsAllPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID, String paramInfix) throws Exception {
        init(ps, pageDescriptor, instanceID, paramInfix);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID, String paramInfix) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Each key is built as loc + infix + _option.<field>; for example infix "2" gives
        // loc2_option.broker_port, so one class serves all three location pages.
        ppb.addParams(
                ps.getParameter("sessions.qappportal_farm%.loc" + paramInfix + "_option.name", instanceID),
                ps.getParameter("sessions.qappportal_farm%.loc" + paramInfix + "_option.broker_protocol", instanceID),
                ps.getParameter("sessions.qappportal_farm%.loc" + paramInfix + "_option.broker_server", instanceID),
                ps.getParameter("sessions.qappportal_farm%.loc" + paramInfix + "_option.broker_port", instanceID),
                ps.getParameter("sessions.qappportal_farm%.loc" + paramInfix + "_option.broker_proxy_server", instanceID),
                ps.getParameter("sessions.qappportal_farm%.loc" + paramInfix + "_option.broker_proxy_port", instanceID),
                ps.getParameter("sessions.qappportal_farm%.loc" + paramInfix + "_option.secureit_server", instanceID),
                ps.getParameter("sessions.qappportal_farm%.loc" + paramInfix + "_option.proxybypass", instanceID)
        );
    }
}
