/*
 * Builds a page with three tooltip parameters and makes the tooltip-delay input depend on the
 * enable-tooltips toggle. The constructor calls the overridden init, which runs super.init before
 * layout. All three keys are fixed and carry no instance ID.
 */
package de.zalrono.rm.confdlg.panels.accessories;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class SetupOptionsPanel extends AbstractConfDlgPanel {

    public SetupOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // The enable and delay components are kept because the link below needs both. The
        // display-time component is not kept.
        LabeledParamGuiComp enableTT = ppb.addParam(ps.getParameter("userinterface.enabletooltips"));
        LabeledParamGuiComp ttdelay = ppb.addParam(ps.getParameter("userinterface.tooltipdelay"));
        ppb.addParam(ps.getParameter("userinterface.tooltipdisplaytime"));
        // Given true and the delay component, then attached to the enable toggle. The display-time
        // parameter is not registered, so it stays independent of the toggle. This requires the
        // enable parameter's input to be available as a toggle button.
        new ConfDlgEnableOnSelectIL(true, ttdelay).attachToTogBut(enableTT.getInputCompAsTogBut());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new SetupOptionsPanel(params, getPageDescriptor());
        }
    }
}
