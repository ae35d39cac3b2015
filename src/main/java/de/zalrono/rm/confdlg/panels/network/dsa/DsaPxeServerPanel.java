/*
 * Builds a settings page that holds only the PXE server enable parameter, laid out by a
 * ParamPanelBuilder directly on the panel itself. The nested factory creates a new page on each
 * call, passing the parameter set it receives and the page descriptor it holds.
 */
package de.zalrono.rm.confdlg.panels.network.dsa;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class DsaPxeServerPanel extends AbstractConfDlgPanel {

    public DsaPxeServerPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // The single parameter goes through addParams, and the returned components are not needed
        // because nothing else on this page depends on them.
        ppb.addParams(ps.getParameter("pxeserver.enable"));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new DsaPxeServerPanel(params, getPageDescriptor());
        }
    }
}
