/*
 * Lays out one page of five media-related web-session parameters (inline images and videos,
 * background sounds, animations and image placeholders) in a single builder call. The constructor
 * delegates to init, which runs the base setup first. The nested factory creates a new panel from
 * its page descriptor on each page request. inlineimages and backgroundsounds are also placed by
 * the fallback layout of IEAdvancedPanel.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IEMultimediaPanel extends AbstractConfDlgPanel {

    public IEMultimediaPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addParams(ps.getParameter("sessions.web.websettings.inlineimages"),
                ps.getParameter("sessions.web.websettings.inlinevideos"),
                ps.getParameter("sessions.web.websettings.backgroundsounds"),
                ps.getParameter("sessions.web.websettings.playanimations"),
                ps.getParameter("sessions.web.websettings.imageplaceholders")
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IEMultimediaPanel(params, getPageDescriptor());
        }
    }
}
