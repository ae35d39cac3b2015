/*
 * Builds the options page for one display-switch session instance. Every key contains a % and is
 * looked up together with the page's instance ID. The constructor adds two sub-panels in order:
 * the first holds the dialog-type, preserve-settings and notify parameters. The second holds a
 * label and seven show parameters for the minimal dialog. The dialog-type parameter and its GUI
 * component are kept in fields, so the second step can link the seven components to the
 * dialog-type combo box.
 */
package de.zalrono.rm.confdlg.panels.accessories;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DisplaySwitchOptionsPanel extends AbstractConfDlgPanel {
    /**
     * Assigned only by initContentPanel and read by initMinimalDlgPanel. It is null until
     * initContentPanel has run.
     */
    private Parameter paramDialogType;
    /**
     * Holds the combo-box component the minimal-dialog link is attached to.
     */
    private LabeledParamGuiComp dialogTypeLPGC;

    public DisplaySwitchOptionsPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) {
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        JPanel contentPanel = ppb.addPanel(false);
        JPanel minimalDlgPanel = ppb.addPanel(false);
        // Order matters: initMinimalDlgPanel reads paramDialogType and dialogTypeLPGC, which only
        // initContentPanel assigns. Swapping these calls would skip the link, because instanceof
        // fails on null.
        initContentPanel(params, pageDescriptor, contentPanel);
        initMinimalDlgPanel(params, pageDescriptor, minimalDlgPanel);
    }

    private void initContentPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, JPanel contentPanel) {
        ParamPanelBuilder ppb = new ParamPanelBuilder(contentPanel, new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
        // The instance ID from the page descriptor is passed with the key, so this page works on
        // the parameters of its own instance.
        this.paramDialogType = params.getParameter("sessions.user_display%.options.dialog_type", pageDescriptor.getInstanceID());
        this.dialogTypeLPGC = ppb.addParam(paramDialogType);
        ppb.addParam(params.getParameter("sessions.user_display%.options.preserve_settings", pageDescriptor.getInstanceID()));
        ppb.addParam(params.getParameter("sessions.user_display%.options.notify", pageDescriptor.getInstanceID()));
    }

    private void initMinimalDlgPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, JPanel minimalDlgPanel) {
        ParamPanelBuilder ppb = new ParamPanelBuilder(minimalDlgPanel, new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
        ppb.addLabel(SpringContextWrapper.getMessage("accessories.displayswitch.buttonsminimaldialog.label"));
        // The returned list holds the components of all seven show parameters in this order. It is
        // kept so each one can be handed to the listener below.
        List<LabeledParamGuiComp> minimalDlgComps = ppb.addParams(
                params.getParameter("sessions.user_display%.options.show_mirror" , pageDescriptor.getInstanceID()),
                params.getParameter("sessions.user_display%.options.show_extend_left" , pageDescriptor.getInstanceID()),
                params.getParameter("sessions.user_display%.options.show_extend_right" , pageDescriptor.getInstanceID()),
                params.getParameter("sessions.user_display%.options.show_pivot" , pageDescriptor.getInstanceID()),
                params.getParameter("sessions.user_display%.options.show_mouse_options" , pageDescriptor.getInstanceID()),
                params.getParameter("sessions.user_display%.options.show_advanced" , pageDescriptor.getInstanceID()),
                params.getParameter("sessions.user_display%.options.show_reset" , pageDescriptor.getInstanceID()));
        // Linking happens only when the dialog type is a StringrangeParameter. For any other type,
        // or null, the seven components stay unlinked.
        if (this.paramDialogType instanceof StringrangeParameter) {
            // Built with the item value "advanced", the dialog-type parameter and true. It
            // receives every minimal-dialog component and is then attached to the dialog-type
            // combo box.
            ConfDlgDisableOnItemSel il = new ConfDlgDisableOnItemSel("advanced",
                                                                              (StringrangeParameter) this.paramDialogType,
                                                                              true);
            for (LabeledParamGuiComp minimalDlgComp : minimalDlgComps) {
                il.addComponent(minimalDlgComp);
            }
            il.attachToComboBox(this.dialogTypeLPGC);
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The factory's page descriptor provides the instance ID used for every key.
            return new DisplaySwitchOptionsPanel(params, getPageDescriptor());
        }
    }
}
