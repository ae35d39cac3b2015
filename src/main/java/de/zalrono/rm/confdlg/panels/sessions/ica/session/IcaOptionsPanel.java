/*
 * Builds the option page for one ICA session instance, with compression, encryption, audio and
 * latency groups in that order. The nested factory creates an empty panel and then calls the
 * private init with the page descriptor and instance ID. Every parameter key is looked up with
 * that same instance number. Compression goes straight onto the page builder, while each other
 * group gets its own sub-panel and nested builder.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Font;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class IcaOptionsPanel extends AbstractIcaSessionPanel {

    public IcaOptionsPanel() {
    }

    public IcaOptionsPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    /**
     * Runs super.init first so the base panel is set up with the descriptor before any component
     * is added; the factory is the only caller shown.
     */
    private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int inst) {
        // One builder on the panel itself; the group methods add to it in call order, which is the
        // order the groups appear on the page.
        ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        addCompressOptions(builder, params, inst);
        addEncryptionOptions(builder, params, inst);
        addAudioOptions(builder, params, inst);
        addLatencyOptions(builder, params, inst);

    }

    private void addLatencyOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
        ConfDlgData cdd = params.getCdd();
        JLabel lbLatencyReduction = new JLabel(cdd.getLabel("icasession.slr"));
        // Derives a bold copy of the label's current font so the label stands out as the heading
        // of the latency group.
        lbLatencyReduction.setFont(lbLatencyReduction.getFont().deriveFont(Font.BOLD));

        JPanel panel = builder.addPanel();

        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        ppb.addComponent(lbLatencyReduction);

        Parameter[] latencyParams = {
                params.getParameter("sessions.ica%.appsrv.zlmousemode", inst),
                params.getParameter("sessions.ica%.appsrv.zlkeyboardmode", inst)
        };
        ppb.addParams(latencyParams);
    }

    private void addAudioOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
        JPanel panel = builder.addPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        Parameter[] audioParams = {
                params.getParameter("sessions.ica%.appsrv.clientaudio", inst),
                params.getParameter("sessions.ica%.appsrv.audiobandwithlimit", inst)
        };
        // The list order is relied on below: index 0 is taken as the client-audio component and
        // index 1 as the bandwidth-limit one, matching audioParams, so reordering that array
        // changes which component controls which.
        List<LabeledParamGuiComp> comps = ppb.addParams(audioParams);

        // Ties the bandwidth-limit component's enabled state to the client-audio toggle, with the
        // same true flag the reconnect page uses for its enabling checkbox.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, comps.get(1));
        JToggleButton cb = comps.get(0).getInputCompAsTogBut();
        listener.attachToTogBut(cb);
    }

    private void addEncryptionOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
        JPanel panel = builder.addPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        ppb.addParam(params.getParameter("sessions.ica%.appsrv.encryptionlevelsession", inst));
    }

    private void addCompressOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
        Parameter[] compressParams = {
                params.getParameter("sessions.ica%.appsrv.compress", inst),
                params.getParameter("sessions.ica%.appsrv.persistentcacheenabled", inst),
                params.getParameter("sessions.ica%.appsrv.cdmallowed", inst)
        };
        // Added to the page builder directly rather than to a sub-panel like the other groups.
        builder.addParams(compressParams);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            IcaOptionsPanel p = new IcaOptionsPanel();
            // The nested class may call the private init; until this call the panel built by the
            // no-argument constructor has no components.
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
}
