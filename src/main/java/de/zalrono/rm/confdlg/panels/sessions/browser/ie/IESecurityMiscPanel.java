/*
 * Lays out fourteen miscellaneous security parameters for web sessions. They cover launching
 * programs and applications, desktop items, drag and drop, mixed content, windows without an
 * address bar or size limits, restricted protocols, browser-control scripting, meta refresh,
 * cross-domain sources and navigation, content-based file opening, and unencrypted form data. One
 * builder call adds them all to this panel after the base init, with no nesting and no visibility
 * check. The nested factory builds a new panel from its page descriptor for each page request.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IESecurityMiscPanel extends AbstractConfDlgPanel {

    public IESecurityMiscPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addParams(ps.getParameter("sessions.web.websettings.iesecurity_launchprogsiframe"),
                ps.getParameter("sessions.web.websettings.iesecurity_launchapps"),
                ps.getParameter("sessions.web.websettings.iesecurity_installdesktopitems"),
                ps.getParameter("sessions.web.websettings.iesecurity_dragndrop"),
                ps.getParameter("sessions.web.websettings.iesecurity_displaymixedcontent"),
                ps.getParameter("sessions.web.websettings.iesecurity_websitewithoutaddressbar"),
                ps.getParameter("sessions.web.websettings.iesecurity_windowwithoutsize"),
                ps.getParameter("sessions.web.websettings.iesecurity_restrictedprotocols"),
                ps.getParameter("sessions.web.websettings.iesecurity_scriptbrowsercontrol"),
                ps.getParameter("sessions.web.websettings.iesecurity_metarefresh"),
                ps.getParameter("sessions.web.websettings.iesecurity_sourcesacrossdomains"),
                ps.getParameter("sessions.web.websettings.iesecurity_navigateacrossdomains"),
                ps.getParameter("sessions.web.websettings.iesecurity_openfilescontentbased"),
                ps.getParameter("sessions.web.websettings.iesecurity_nonencryptedformdata")
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Each call returns a separate panel, so nothing built for one page request is shared
            // with another; args is not used.
            return new IESecurityMiscPanel(params, getPageDescriptor());
        }
    }
}
