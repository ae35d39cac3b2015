/*
 * Builds a page of two groups of web-session parameters and adds each group only if it is visible
 * after being filled. pan1 holds eight keyboard-shortcut and hidden-preference switches, and pan2
 * holds three help-menu switches. Every builder here uses TOP_ALIGNMENT and HIDE_EMPTY_PANEL, and
 * each group's visibility is read right after its parameters are added, so each group must be
 * filled before it is checked. pan2 gets the border before it is placed. The bottom spacer is
 * added only when at least one group was shown.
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

public class IEMenuPanel extends AbstractConfDlgPanel {
    private Border border1 = ConfDlgGUIConstants.border;
    private JPanel pan1 = new JPanel();
    private JPanel pan2 = new JPanel();
    private JPanel bottomSpacer = new JPanel();


    public IEMenuPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst) throws Exception {
        init(ps, pageDescriptor, inst);
    }

    private void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);


        ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

        ParamPanelBuilder ppb1 = new ParamPanelBuilder(pan1, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

        ppb1.addParams(
                ps.getParameter("sessions.web.websettings.disable_keynewwin"),
                ps.getParameter("sessions.web.websettings.disable_keyopen"),
                ps.getParameter("sessions.web.websettings.disable_keyquitclose"),
                ps.getParameter("sessions.web.websettings.disable_keyprintdialog"),
                ps.getParameter("sessions.web.websettings.disable_keysavepage"),
                ps.getParameter("sessions.web.websettings.disable_keybookmarks"),
                ps.getParameter("sessions.web.websettings.disable_viewsourceurl"),
                ps.getParameter("sessions.web.websettings.preferences_hidden")
        );

        // A new JPanel is visible by default, so a check made before addParams would always pass;
        // reading isVisible after filling lets the builder's handling of pan1 decide.
        if (pan1.isVisible()) {
            ppb.addComponentFilled(pan1);
        }

        ParamPanelBuilder ppb2 = new ParamPanelBuilder(pan2, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

        ppb2.addParams(
                ps.getParameter("sessions.web.websettings.disable_help_menu"),
                ps.getParameter("sessions.web.websettings.disable_help_tutorial"),
                ps.getParameter("sessions.web.websettings.disable_help_feedback")
        );

        // Only pan2 receives border1; pan1 is added without a border.
        if (pan2.isVisible()) {
            pan2.setBorder(border1);
            ppb.addComponentFilled(pan2);

        }


        // If both groups are hidden, this method adds nothing to the page after the base setup. If
        // either group is shown, the spacer follows the last group added.
        if (pan1.isVisible() || pan2.isVisible()) {
            ppb.addComponentFilled(bottomSpacer);
        }		
        

    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IEMenuPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
