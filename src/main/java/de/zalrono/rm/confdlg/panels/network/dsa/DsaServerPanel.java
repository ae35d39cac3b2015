/*
 * Builds a settings page with a proxy mode toggle, a license server name and port pair, and a
 * license proxy name and port pair. Both pairs are bound to the toggle, but with opposite flags,
 * so the two pairs respond in opposite ways to the same toggle state. The nested factory builds a
 * fresh page for each call.
 */
package de.zalrono.rm.confdlg.panels.network.dsa;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;

public class DsaServerPanel extends AbstractConfDlgPanel {

    public DsaServerPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(params, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // The toggle's component is kept because both enable listeners below attach to it.
        LabeledParamGuiComp proxyModeLPGC = ppb.addParam(params.getParameter("dsa.license_agent.proxy_mode"));

        List<LabeledParamGuiComp> serverParamsLPGC = ppb.addParams(params.getParameter("dsa.license_agent.license_server_name"),
                                                                   params.getParameter("dsa.license_agent.license_server_port"));

        List<LabeledParamGuiComp> proxyParams = ppb.addParams(params.getParameter("dsa.license_agent.license_proxy_name"),
                                                              params.getParameter("dsa.license_agent.license_proxy_port"));

        new ConfDlgEnableOnSelectIL(true, serverParamsLPGC).attachToTogBut(proxyModeLPGC);
        // Flag false inverts the binding that the server pair uses, so the proxy fields always
        // react opposite to the server fields when proxy mode changes.
        new ConfDlgEnableOnSelectIL(false, proxyParams).attachToTogBut(proxyModeLPGC);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new DsaServerPanel(params, getPageDescriptor());
        }
    }
}
