/*
 * Builds a short page of three download parameters in one builder call: the file-download prompt,
 * disabling file download, and font download. The nested factory creates a new panel from its page
 * descriptor each time and ignores args.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IESecurityDownloadPanel extends AbstractConfDlgPanel {

    public IESecurityDownloadPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // disable_filedownload is the only one of the three keys without the iesecurity_ prefix,
        // which puts it alongside the disable_ keys used on IEGlobalPanel and IEMenuPanel.
        ppb.addParams(ps.getParameter("sessions.web.websettings.iesecurity_prompt_filedownload"),
                ps.getParameter("sessions.web.websettings.disable_filedownload"),
                ps.getParameter("sessions.web.websettings.iesecurity_font_download")
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IESecurityDownloadPanel(params, getPageDescriptor());
        }
    }
}
