/*
 * Builds a page whose seven web-session parameters live in an inner panel, pan1, which is then
 * added to this page followed by an empty spacer panel. Two builders are used: ppb1 fills pan1,
 * and ppb places pan1 and the spacer on the page itself. The nested factory passes its
 * getInstanceID() value as inst, alongside the page descriptor, through the constructor into init.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class IEGlobalPanel extends AbstractConfDlgPanel {
    private Border border1 = ConfDlgGUIConstants.border;
    private JPanel pan1 = new JPanel();
    private JPanel bottomSpacer = new JPanel();


    public IEGlobalPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst) throws Exception {
        init(ps, pageDescriptor, inst);
    }

    /**
     * Unlike the two-argument init of the sibling pages, this init is private and takes the extra
     * inst argument handed on by the constructor.
     */
    private void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);

        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        ParamPanelBuilder ppb1 = new ParamPanelBuilder(pan1, true);

        ppb1.addParams(
                ps.getParameter("sessions.web.websettings.session_history"),
                ps.getParameter("sessions.web.websettings.fullurl"),
                ps.getParameter("sessions.web.websettings.disable_go_button"),
                ps.getParameter("sessions.web.websettings.disable_contextmenu"),
                ps.getParameter("sessions.web.websettings.disable_theater_mode"),
                ps.getParameter("sessions.web.websettings.disable_filenew"),
                ps.getParameter("sessions.web.websettings.disable_select_dl_dir")
        );

        // pan1 is filled through ppb1 before it is added here, and the spacer is added after it,
        // so the parameter block comes first in the order given to the builder.
        ppb.addComponentFilled(pan1);
        ppb.addComponentFilled(bottomSpacer);

    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IEGlobalPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
