/*
 * Builds the battery indicator page from window-manager parameters, always using instance 0. The
 * outer builder stacks three sub-panels: the critical level with its action and command, the low
 * level with its action and command, and the tray-icon display options. Each sub-panel has its own
 * builder with the same three config flags. For both levels, the command field is tied to the
 * action combo box through ConfDlgDisableOnItemSel, but only when the action parameter is
 * available.
 */
package de.zalrono.rm.confdlg.panels.system;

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
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class BatteryPanel extends AbstractConfDlgPanel {

    /**
     * The constructor only delegates to init.
     */
    public BatteryPanel(final ParameterSet params, final ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(params, pageDescriptor);
    }

    /**
     * Inits the panel
     */
    @Override
    public void init(ParameterSet ps, final ConfDlgPageDescriptor pd) throws Exception {
        super.init(ps, pd);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // User is notified about the battery state
        JPanel criticalPercentagePanel = ppb.addPanel(false);
        // A separate builder makes these components go into the sub-panel rather than directly
        // into the page.
        ParamPanelBuilder builder = new ParamPanelBuilder(criticalPercentagePanel,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
                ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS);
        builder.addLabel(SpringContextWrapper.getMessage("system.powermanger.batterynotification.label"));
        // Every battery lookup passes instance 0, so each one resolves the "wm%" name to that same
        // instance.
        builder.addParam(ps.getParameter("windowmanager.wm%.variables.battery_indicator.critical_percentage", 0));
        // Kept in a variable because it is needed twice: for the builder and for the availability
        // check and cast below.
        Parameter criticalActionParam = ps.getParameter("windowmanager.wm%.variables.battery_indicator.action_on_critical", 0);
        LabeledParamGuiComp criticalActionLPGC = builder.addParam(criticalActionParam);
        LabeledParamGuiComp criticalCommandLPGC =
                builder.addParam(ps.getParameter("windowmanager.wm%.variables.battery_indicator.command_on_critical", 0));
        // The link is made only for an available parameter. The cast requires the action parameter
        // to be a StringrangeParameter, otherwise a ClassCastException is thrown.
        if (criticalActionParam.isParamAvailable()) {
            // Couple the command input to the selected action (items "0" and "1")
            new ConfDlgDisableOnItemSel(new String[]{"0", "1"},
                    (StringrangeParameter)criticalActionParam, true,
                    new IConfDlgGUIComponentContainer[]{criticalCommandLPGC}).
                    attachToComboBox(criticalActionLPGC);
        }

        // The builder variable is reused; the critical-level builder is no longer needed once its
        // rows are added. Unlike the other two sub-panels, this one has no heading label.
        JPanel lowPercentagePanel = ppb.addPanel(false);
        builder = new ParamPanelBuilder(lowPercentagePanel,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
                ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS);
        builder.addParam(ps.getParameter("windowmanager.wm%.variables.battery_indicator.low_percentage", 0));
        // Despite the variable name, this is the action-on-low parameter; the percentage itself
        // was added on the line above.
        Parameter lowPercentageParam = ps.getParameter("windowmanager.wm%.variables.battery_indicator.action_on_low", 0);
        LabeledParamGuiComp lowPercentageLPGC = builder.addParam(lowPercentageParam);
        LabeledParamGuiComp lowPercentageCommandLPGC =
                builder.addParam(ps.getParameter("windowmanager.wm%.variables.battery_indicator.command_on_low", 0));
        // Same guard and cast rule as for the critical action.
        if (lowPercentageParam.isParamAvailable()) {
            // Couple the command input to the selected action (items "0" and "1")
            new ConfDlgDisableOnItemSel(new String[]{"0", "1"},
                    (StringrangeParameter)lowPercentageParam, true,
                    new IConfDlgGUIComponentContainer[]{lowPercentageCommandLPGC}).
                    attachToComboBox(lowPercentageLPGC);
        }

        // The display sub-panel is the only one added with true.
        JPanel displayPanel = ppb.addPanel(true);
        builder = new ParamPanelBuilder(displayPanel,
            ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
            ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
            ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS);
        builder.addLabel(SpringContextWrapper.getMessage("system.powermanger.trayicon.label"));
        // Both display options also use instance 0.
        builder.addParam(ps.getParameter("windowmanager.wm%.variables.battery_indicator.display_percentage", 0));
        builder.addParam(ps.getParameter("windowmanager.wm%.variables.battery_indicator.display_time", 0));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Construction runs init, so the page is complete when returned.
            return new BatteryPanel(params, getPageDescriptor());
        }
    }
}
