/*
 * Builds a page of text areas for the custom command parameters under "userinterface.rccustom".
 * Commands 0, 7, 9 and final are always shown. Commands 1, 3 and 5 are shown only when the
 * property object does not report a Linux UD target. The factory creates the page with its page
 * descriptor and no instance number.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class BaseCommandsPanel extends AbstractConfDlgPanel {
    public BaseCommandsPanel (ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, final ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        // The builder appends in call order, so the page shows 0, 1, 3, 5, 7, 9 and final, or 0,
        // 7, 9 and final on a Linux UD.
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_0"));
        // The check is made once while the page is built; the page is not rebuilt if the target
        // changes later.
        if (! ps.getPropObj().isLinuxUD()) {
            // only shown when the target is not a Linux UD
            ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_1"));
            ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_3"));
            ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_5"));
        }
        ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_7"));
        ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_9"));
        ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_final"));
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
            // Construction runs init, so the returned panel is already filled in.
            return new BaseCommandsPanel(params, this.getPageDescriptor());
        }
    }
}
