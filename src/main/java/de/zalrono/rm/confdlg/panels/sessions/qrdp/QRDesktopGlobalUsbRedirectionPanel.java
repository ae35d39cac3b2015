/*
 * Builds the global USB redirection page: a single global parameter laid out on this panel by a
 * parameter builder, with the nested factory constructing the page whose constructor runs init.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopGlobalUsbRedirectionPanel extends AbstractConfDlgPanel {

    public QRDesktopGlobalUsbRedirectionPanel(ParameterSet ps,
                                            ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // The key is looked up without an instance number, unlike the per-session pages, and
        // nothing listens to the returned component.
        ppb.addParam(ps.getParameter("quest.qrdesktop.usb.enable-usb"));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Args are unused; only the page descriptor is needed.
            return new QRDesktopGlobalUsbRedirectionPanel(params, getPageDescriptor());
        }
    }
}
