/*
 * Lays out a flat page of seven web-session parameters, from URL encoding to anchor underlining,
 * added in one builder call with no branching or nesting. The constructor delegates to init, which
 * runs the base setup before the builder is created on this panel. The nested factory builds a new
 * panel from its page descriptor each time a page is requested and ignores the args array.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IEBrowsingPanel extends AbstractConfDlgPanel {

    public IEBrowsingPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        // errordlgdisplay and anchorunderline are also placed by the fallback layout of
        // IEAdvancedPanel, so both pages read the same keys from the ParameterSet.
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addParams(
                ps.getParameter("sessions.web.websettings.urlencoding"),
                ps.getParameter("sessions.web.websettings.errordlgdisplay"),
                ps.getParameter("sessions.web.websettings.usestylesheets"),
                ps.getParameter("sessions.web.websettings.pagetransitions"),
                ps.getParameter("sessions.web.websettings.usethemes"),
                ps.getParameter("sessions.web.websettings.disable_auto_sip"),
                ps.getParameter("sessions.web.websettings.anchorunderline")
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IEBrowsingPanel(params, getPageDescriptor());
        }
    }
}
