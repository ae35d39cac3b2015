/*
 * Builds a settings page for one SCEP client certificate instance that shows the CA identifier and
 * the CA certificate MD5 fingerprint. The nested factory creates the panel and runs init with the
 * factory's own parameter set, page descriptor and instance number, so each certificate instance
 * gets its own page.
 */
package de.zalrono.rm.confdlg.panels.network.scepclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class ScepAuthorityPanel extends AbstractConfDlgPanel {

    /**
     * Calls the base init before adding any rows. Both parameters are looked up by their cert%
     * name pattern for instance inst and appear in the order given.
     */
    protected void init(final ParameterSet params, final ConfDlgPageDescriptor descriptor, final int inst) throws Exception {
        super.init(params, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addParams(params.getInstanceParam("network.scepclient.cert%.caidentifier", inst),
                params.getInstanceParam("network.scepclient.cert%.cacertmd5fingerprint", inst));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            ScepAuthorityPanel panel = new ScepAuthorityPanel();
            // Each call makes a fresh panel, and the factory's instance number decides which
            // certificate's values it edits.
            panel.init(getParams(), getPageDescriptor(), getInstanceID());
            return panel;
        }
    }
}
