/*
 * Builds a page with two groups of screen-lock taskbar settings, one for the logged-out state and
 * one for the logged-in state. Each group is a sub-panel holding a heading label and seven
 * parameter widgets. The first widget, the group's enable switch, is split off and wired with an
 * item listener that enables or disables the other six. The constructor does no setup, so the
 * nested factory calls init right after construction with the page descriptor.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class XLockTaskbarPanel extends AbstractConfDlgPanel {

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        // Base setup runs first, before any builder adds content to this panel.
        super.init(ps, descriptor);
        // The outer builder only adds the two group panels to this page in order; each group then
        // gets its own builder with top alignment for its contents.
        ParamPanelBuilder ppb = new ParamPanelBuilder(this , true);
        ConfDlgData cdd = ps.getCdd();

        // Heading text comes from the dialog data's label table, not from a parameter.
        String loggedOutTxt = cdd.getLabel("userinterface.screenlock_taskbar.logged_out.label");
        JPanel loggedOutPanel = ppb.addPanel(false);
        ParamPanelBuilder ppbLoggedOut = new ParamPanelBuilder(loggedOutPanel,
                new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
        ppbLoggedOut.addLabel(loggedOutTxt);
        // The returned list follows the argument order here, which the remove(0) below depends on,
        // so "enabled" must stay the first argument.
        List<LabeledParamGuiComp> loggedOutComps = ppbLoggedOut.addParams(
                ps.getParameter("userinterface.screenlock_taskbar_logged_out.enabled"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_out.clock"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_out.kb_layout_switcher"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_out.softkb_button"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_out.softkb_autostart"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_out.reboot_button"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_out.shutdown_button")
        );
        // The first parameter ("enabled") enables or disables the remaining ones
        LabeledParamGuiComp loEnablerComp = loggedOutComps.remove(0);
        // The list now holds only the six dependent widgets, so the enabler never disables itself.
        ConfDlgEnableOnSelectIL loItemListener = new ConfDlgEnableOnSelectIL(true, loggedOutComps);
        loItemListener.attachToTogBut(loEnablerComp);

        String loggedInTxt = cdd.getLabel("userinterface.screenlock_taskbar.logged_in.label");
        JPanel loggedInPanel = ppb.addPanel();
        ParamPanelBuilder ppbLoggedIn = new ParamPanelBuilder(loggedInPanel,
                new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
        ppbLoggedIn.addLabel(loggedInTxt);
        List<LabeledParamGuiComp> loggedInComps = ppbLoggedIn.addParams(
                ps.getParameter("userinterface.screenlock_taskbar_logged_in.enabled"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_in.clock"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_in.kb_layout_switcher"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_in.softkb_button"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_in.softkb_autostart"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_in.reboot_button"),
                ps.getParameter("userinterface.screenlock_taskbar_logged_in.shutdown_button")
        );
        // The first parameter ("enabled") enables or disables the remaining ones
        LabeledParamGuiComp loggedInEnablerComp = loggedInComps.remove(0);
        // Reassigning the variable does not detach the first listener; it stays attached to the
        // logged-out enabler.
        loItemListener = new ConfDlgEnableOnSelectIL(true, loggedInComps);
        loItemListener.attachToTogBut(loggedInEnablerComp);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            XLockTaskbarPanel p = new XLockTaskbarPanel();
            // init is protected and not run by the constructor, so the factory must call it before
            // returning the page.
            p.init(params, getPageDescriptor());
            return p;
        }
    }

}
