/*
 * Builds the page for one SCEP certificate instance that holds the server-side settings: SCEP URL,
 * proxy, password, renewal period and check interval. The nested factory creates the panel with
 * its own parameter set, descriptor and instance number.
 */
package de.zalrono.rm.confdlg.panels.network.scepclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class ScepServerPanel extends AbstractConfDlgPanel {

    protected void init(final ParameterSet params, final ConfDlgPageDescriptor descriptor, final int inst) throws Exception {
        super.init(params, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // All five rows are looked up by cert% name pattern for the same instance and appear in
        // the order listed, so reordering the arguments reorders the page.
        ppb.addParams(params.getInstanceParam("network.scepclient.cert%.scepurl", inst),
                      params.getInstanceParam("network.scepclient.cert%.scepproxy", inst),
                      params.getInstanceParam("network.scepclient.cert%.crypt_password", inst),
                      params.getInstanceParam("network.scepclient.cert%.renewalperiod", inst),
                      params.getInstanceParam("network.scepclient.cert%.checkintervall", inst)
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
            ScepServerPanel panel = new ScepServerPanel();
            // A fresh panel is made per call, bound to the factory's instance number.
            panel.init(getParams(), getPageDescriptor(), getInstanceID());
            return panel;
        }
    }
}
