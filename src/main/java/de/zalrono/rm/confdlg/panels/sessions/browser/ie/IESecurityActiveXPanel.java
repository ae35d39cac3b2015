/*
 * Lays out ten ActiveX security parameters for web sessions, all prefixed iesecurity_, in one
 * builder call on this panel with no grouping or conditions. The constructor delegates to init,
 * which runs the base setup before the builder touches the panel. The nested factory creates a new
 * panel from its page descriptor whenever the page is requested and ignores the args array.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IESecurityActiveXPanel extends AbstractConfDlgPanel {

    public IESecurityActiveXPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // The zone4 activexscriptsaxmarkedassaveforscripting key that IEAdvancedPanel tests for
        // availability is not among these ten; this page reads iesecurity_scriptsaveactivex
        // instead.
        ppb.addParams(ps.getParameter("sessions.web.websettings.iesecurity_scriptsaveactivex"),
                ps.getParameter("sessions.web.websettings.iesecurity_scriptactivex"),
                ps.getParameter("sessions.web.websettings.iesecurity_runactivexcontrols"),
                ps.getParameter("sessions.web.websettings.iesecurity_unusedactivex"),
                ps.getParameter("sessions.web.websettings.iesecurity_promptingactivex"),
                ps.getParameter("sessions.web.websettings.iesecurity_activexapproveddomains"),
                ps.getParameter("sessions.web.websettings.iesecurity_signedactivex"),
                ps.getParameter("sessions.web.websettings.iesecurity_activexscriptlets"),
                ps.getParameter("sessions.web.websettings.iesecurity_unsignedactivex"),
                ps.getParameter("sessions.web.websettings.iesecurity_activexanimation")
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IESecurityActiveXPanel(params, getPageDescriptor());
        }
    }
}
