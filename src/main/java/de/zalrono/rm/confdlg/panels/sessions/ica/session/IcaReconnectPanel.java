/*
 * Builds the transport-reconnect page for one ICA session instance: a use-default toggle, an
 * enable toggle, and integer text fields for retry count and delay. The factory creates the panel
 * and calls the private init, which sets up the superclass before adding components. Two
 * enable-on-select listeners chain the toggles, so retries and delay fall under both the
 * use-default and the enable toggle.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

public class IcaReconnectPanel extends AbstractIcaSessionPanel {

    public IcaReconnectPanel() {
    }

    public IcaReconnectPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int inst) {
        ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

        LabeledParamGuiComp useDefaultComp = builder.addParam(params.getParameter("sessions.ica%.appsrv.transportreconnectdefault", inst));
        LabeledParamGuiComp enabledLPGC = builder.addParam(params.getParameter("sessions.ica%.appsrv.transportreconnectenabled", inst));
        // Retries and delay are added as integer text fields rather than with the builder's plain
        // addParam used for the two toggles.
        LabeledParamGuiComp retriesLPGC = builder.addParamAsIntegerTextField(params.getParameter("sessions.ica%.appsrv.transportreconnectretries", inst));
        LabeledParamGuiComp delayLPGC = builder.addParamAsIntegerTextField(params.getParameter("sessions.ica%.appsrv.transportreconnectdelay", inst));

        // Sets the checkbox behaviour.
        // If the 'usedefault' checkbox is selected, the other components are disabled
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, enabledLPGC, retriesLPGC, delayLPGC);
        JToggleButton cb = useDefaultComp.getInputCompAsTogBut();
        listener.attachToTogBut(cb);

        // If the 'enabledLPGC' checkbox is selected, retries and delay are enabled
        listener = new ConfDlgEnableOnSelectIL(true, retriesLPGC, delayLPGC);
        cb = enabledLPGC.getInputCompAsTogBut();
        listener.attachToTogBut(cb);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            IcaReconnectPanel p = new IcaReconnectPanel();
            // The instance ID chooses which session instance's parameters the page edits, since
            // every key is looked up with it.
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
}
