/*
 * Builds the pop-up settings page: two parameters as ordinary rows, followed by the list of
 * exception sites. The constructor delegates to init, which runs the base setup before creating
 * the builder. The nested factory constructs a new panel from its page descriptor for each
 * request.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IEPopupsPanel extends AbstractConfDlgPanel {
    public IEPopupsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        ppb.addParams(
                ps.getParameter("sessions.web.websettings.blockpopups"),
                ps.getParameter("sessions.web.websettings.notifyonblockedpopup")
        );
        // popupexceptionsites is added separately through addParamAsTextArea, after the two
        // regular rows, rather than inside the addParams call.
        ppb.addParamAsTextArea(ps.getParameter("sessions.web.websettings.popupexceptionsites"));

    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IEPopupsPanel(params, getPageDescriptor());
        }
    }
}
