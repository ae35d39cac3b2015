/*
 * Builds the cookie settings page: a label looked up under browsersession.cookieinfo, followed by
 * four zone3 parameters for first-party and third-party persistent and session cookies. The
 * constructor delegates to init, and the nested factory builds a new panel from its page
 * descriptor for each request.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IEPrivacyPanel extends AbstractConfDlgPanel {

    public IEPrivacyPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        // The label text comes from the ConfDlgData through a key lookup rather than from a
        // parameter. It is therefore added with addLabel, ahead of the parameter rows.
        ConfDlgData cdd = ps.getCdd();
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addLabel(cdd.getLabel("browsersession.cookieinfo"));
        ppb.addParams(
                ps.getParameter("sessions.web.websettings.zone3.allowpersistentcookies"),
                ps.getParameter("sessions.web.websettings.zone3.allowsessioncookies"),
                ps.getParameter("sessions.web.websettings.zone3.3rdpartypersistentcookies"),
                ps.getParameter("sessions.web.websettings.zone3.3rdpartysessioncookies")
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IEPrivacyPanel(params, getPageDescriptor());
        }
    }

}
