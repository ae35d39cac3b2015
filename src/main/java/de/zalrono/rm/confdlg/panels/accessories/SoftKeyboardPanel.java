/*
 * Builds the soft keyboard page for one session instance. A title sub-panel from the
 * "sessions.gtkeyboard%." prefix comes first. A second sub-panel follows with soft-keyboard button
 * and autostart settings for the logged-out and logged-in screen-lock taskbar, then three keyboard
 * layout options. The constructor calls the overridden init, with super.init first. The nested
 * factory passes its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.accessories;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class SoftKeyboardPanel extends AbstractConfDlgPanel {

    public SoftKeyboardPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        // Base setup must precede the builder, which adds sub-panels to this panel.
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        addTitlePanel(ppb, ps, descriptor);
        addOthersPanel(ppb, ps, descriptor);
    }

    private void addTitlePanel(ParamPanelBuilder parentBuilder, ParameterSet ps, ConfDlgPageDescriptor descriptor) {
        JPanel panel = parentBuilder.addPanel(false);
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        // The title panel uses the page's instance ID, so it belongs to the same session instance
        // as the taskbar parameters.
        JPanel titlePanel = new TitlePanel(descriptor, ps, "sessions.gtkeyboard%.", descriptor.getInstanceID(), false);
        ppb.addComponentFilled(titlePanel);
    }

    private void addOthersPanel(ParamPanelBuilder parentBuilder, ParameterSet ps, ConfDlgPageDescriptor descriptor) {
        // Read once and reused for all four taskbar parameters.
        int instanceId = descriptor.getInstanceID();
        ConfDlgData cdd = ps.getCdd();
        JPanel panel = parentBuilder.addPanel(true);
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        // Labels come from the parameter set's ConfDlgData. Each label heads the button and
        // autostart parameters of its login state, logged-out first.
        ppb.addLabel(cdd.getLabel("userinterface.screenlock_taskbar.logged_out.label"));
        ppb.addParam(ps.getParameter("userinterface.screenlock_taskbar_logged_out.softkb_button", instanceId));
        ppb.addParam(ps.getParameter("userinterface.screenlock_taskbar_logged_out.softkb_autostart", instanceId));

        ppb.addLabel(cdd.getLabel("userinterface.screenlock_taskbar.logged_in.label"));
        ppb.addParam(ps.getParameter("userinterface.screenlock_taskbar_logged_in.softkb_button", instanceId));
        ppb.addParam(ps.getParameter("userinterface.screenlock_taskbar_logged_in.softkb_autostart", instanceId));

        ppb.addPanel(true);
        // These three keyboard options are looked up by key alone, without the instance ID, unlike
        // the taskbar parameters above.
        ppb.addParam(ps.getParameter("userinterface.softkeyboard.kbd_fkeys"));
        ppb.addParam(ps.getParameter("userinterface.softkeyboard.kbd_navigation"));
        ppb.addParam(ps.getParameter("userinterface.softkeyboard.kbd_numpad"));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The factory's page descriptor supplies the instance ID for the title and taskbar
            // parameters.
            return new SoftKeyboardPanel(params, getPageDescriptor());
        }
    }
}
