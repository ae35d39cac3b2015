/*
 * Builds the update-server page: an enable toggle for "update.ftpd" followed by the username,
 * password and max-logins fields, whose enabled state follows the toggle. The class has no
 * explicit constructor. The factory creates an empty panel and then calls init, which supplies all
 * of the content.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;

public class BuddyUpdatePanel extends AbstractConfDlgPanel {

    @Override
    public void init(ParameterSet ps, ConfDlgPageDescriptor pd ) throws Exception {
        super.init(ps, pd);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);


        // Added first, so the toggle appears above the three fields it controls.
        LabeledParamGuiComp jChBEnableUpdateServer =
            ppb.addParam(ps.getParameter("update.ftpd.enable"));
        List<LabeledParamGuiComp> comps =
            ppb.addParams(ps.getParameter("update.ftpd.username"), ps.getParameter("update.ftpd.crypt_password"),
                          ps.getParameter("update.ftpd.maxlogins"));

        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, comps);
        // Unlike the web-connect logon page, this passes the labelled component itself, not its
        // input taken as a toggle button.
        listener.attachToTogBut(jChBEnableUpdateServer);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            BuddyUpdatePanel panel = new BuddyUpdatePanel();
            // Init must run before the panel is returned, because the panel is empty until then.
            panel.init(params, this.getPageDescriptor());
            return panel;
        }
    }
}
