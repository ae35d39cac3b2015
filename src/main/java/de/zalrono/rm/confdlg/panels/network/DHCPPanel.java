/*
 * Builds the DHCP server settings page from an enable toggle and nine server parameters, all read
 * from the parameter set by fixed key. The nine input components are handed as one list to an
 * enable-on-select listener attached to the toggle, so their enabled state follows that toggle.
 * The nested factory creates the panel and runs init with its page descriptor before returning it,
 * so callers only ever receive a fully built page.
 */
package de.zalrono.rm.confdlg.panels.network;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;

public class DHCPPanel extends AbstractConfDlgPanel {

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {

        // The base init must run first so the panel has its parameter set and descriptor before
        // the builder adds components to it.
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        LabeledParamGuiComp dhcpEnable = ppb
                .addParam(ps.getParameter("network.dhcpserver.enable"));

        // The returned list keeps these components together so the listener below can switch all
        // of them at once.
        List<LabeledParamGuiComp> dhcpParams = ppb.addParams(ps
                .getParameter("network.dhcpserver.domain_name"), ps
                .getParameter("network.dhcpserver.dns_server_primary"), ps
                .getParameter("network.dhcpserver.dns_server_secondary"), ps
                .getParameter("network.dhcpserver.subnet"), ps
                .getParameter("network.dhcpserver.subnet_mask"), ps
                .getParameter("network.dhcpserver.broadcast_addr"), ps
                .getParameter("network.dhcpserver.addr_range_first"), ps
                .getParameter("network.dhcpserver.addr_range_last"), ps
                .getParameter("network.dhcpserver.routers"));

        // The true flag ties the listed fields to the toggle's selected state; any field left out
        // of the list above stays unaffected by the toggle.
        new ConfDlgEnableOnSelectIL(true, dhcpParams).attachToTogBut(dhcpEnable);

    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            DHCPPanel panel = new DHCPPanel();
            panel.init(params, getPageDescriptor());
            return panel;
        }
    }

}
