/*
 * Builds a page with two parameters, an enable flag and a USB sharing flag, added in one
 * ParamPanelBuilder call after the base init. The factory creates the panel, calls init and
 * returns the panel itself.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class SpiceBrowserPluginPanel extends AbstractConfDlgPanel {
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // Both parameters go to the builder in one call, with the enable flag first.
        ppb.addParams(ps.getParameter("browser_plugin.redhat_spice.enabled"), ps.getParameter("browser_plugin.redhat_spice.usb_sharing_enabled"));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            SpiceBrowserPluginPanel spicePluginPanel = new SpiceBrowserPluginPanel();
            spicePluginPanel.init(params, getPageDescriptor());
            return spicePluginPanel;
        }

    }

}
