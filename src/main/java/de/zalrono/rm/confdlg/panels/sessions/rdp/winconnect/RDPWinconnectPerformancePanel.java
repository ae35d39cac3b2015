/*
 * Builds the RDP performance settings page for one session instance, in a misc-options panel and a
 * compression panel, each filled by its own nested builder inside the page's outer builder. The
 * RemoteFX combo box has two listeners. One sets six of the disable-* options back to "false" when
 * RemoteFX is being turned on. The other shows codec information when "true" is chosen. The six
 * disable-* parameters and the RemoteFX parameter are kept in fields because the anonymous
 * listener reads and writes them after init returns.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ConfDlgShowCodecInformationDlgIL;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RDPWinconnectPerformancePanel extends AbstractConfDlgPanel {
    /**
     * Only the disable-* options that the RemoteFX listener resets are kept here;
     * disable-enhanced-graphics is added inline below and is never reset.
     */
    private Parameter wallpaperParam;
    private Parameter windowdragParam;
    private Parameter menuanimationParam;
    private Parameter themesParam;
    private Parameter cursorshadowParam;
    private Parameter cursorsetParam;

    /**
     * Kept so the listener can compare its stored value with its current value.
     */
    private Parameter remotefxParam;

    /**
     * init runs right after super(), so every component exists once the constructor returns.
     */
    public RDPWinconnectPerformancePanel(
            ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID)
            throws Exception {
        super();
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, final int inst)
            throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Misc-Settings
        JPanel jPMisc = ppb.addPanel(false);
        // Nested builder that lays out the misc options top-aligned inside the first sub-panel.
        ParamPanelBuilder ppbMisc =
                new ParamPanelBuilder(
                        jPMisc, new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});

        remotefxParam =
                ps.getInstanceParam(
                        "sessions.winconnect%.option.enable-remotefx", inst);
        // The labeled component is kept because its combo box gets both the reset listener and the
        // codec information listener.
        LabeledParamGuiComp remoteFXLPGC = ppbMisc.addParam(remotefxParam);
        wallpaperParam =
                ps.getInstanceParam(
                        "sessions.winconnect%.option.disable-wallpaper", inst);
        windowdragParam =
                ps.getInstanceParam(
                        "sessions.winconnect%.option.disable-window-drag", inst);
        menuanimationParam =
                ps.getInstanceParam(
                        "sessions.winconnect%.option.disable-menu-animation",
                        inst);
        themesParam =
                ps.getInstanceParam(
                        "sessions.winconnect%.option.disable-themes", inst);
        cursorshadowParam =
                ps.getInstanceParam(
                        "sessions.winconnect%.option.disable-cursor-shadow",
                        inst);
        cursorsetParam =
                ps.getInstanceParam(
                        "sessions.winconnect%.option.disable-cursor-set", inst);
        // The argument order sets the order on screen; enhanced graphics and font smoothing are
        // looked up inline and not stored.
        ppbMisc.addParams(
                wallpaperParam,
                windowdragParam,
                menuanimationParam,
                themesParam,
                ps.getInstanceParam(
                        "sessions.winconnect%.option.disable-enhanced-graphics",
                        inst),
                cursorshadowParam,
                cursorsetParam,
                ps.getInstanceParam(
                        "sessions.winconnect%.option.enable-font-smoothing",
                        inst));

        // When RemoteFX gets newly switched on, reset the disable-* options to false
        remoteFXLPGC.getInputCompAsComboBox().addActionListener(
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The reset runs only when getValue is not "true" and getCurValue is
                        // "true". For example, stored "false" and selected "true" clears all six
                        // options, but stored "true" and reselected "true" leaves them alone.
                        // Comparing as "true".equals(...) gives false rather than throwing when a
                        // value is null.
                        if(!"true".equals(remotefxParam.getValue()) &&
                                "true".equals(remotefxParam.getCurValue())) {
                            wallpaperParam.setCurrentContent("false");
                            windowdragParam.setCurrentContent("false");
                            menuanimationParam.setCurrentContent("false");
                            themesParam.setCurrentContent("false");
                            cursorshadowParam.setCurrentContent("false");
                            cursorsetParam.setCurrentContent("false");
                        }
                    }
                }
        );

        // compression
        JPanel jPCompression = ppb.addPanel(false);
        // Unlike the misc builder, this one also gets HIDE_EMPTY_PANEL.
        ParamPanelBuilder ppbCompression =
                new ParamPanelBuilder(jPCompression,
                        ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                        ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbCompression.addParam(
                ps.getInstanceParam(
                        "sessions.winconnect%.option.enable-compression",
                        inst));

        // Runs last, after the reset listener has been attached to the same combo box; the codec
        // dialog is triggered by the value "true" and uses the session-performance message
        // preference.
        new ConfDlgShowCodecInformationDlgIL(
                ps, descriptor.getParentWindow(),
                ConfDlgParams.showMessageRdpSessionPerformance
        ).attachToComboBox(remoteFXLPGC.getInputCompAsComboBox(), "true");
    }

    /**
     * Creates the page with the factory's own page descriptor and instance id; the args array is
     * ignored.
     */
    public static class ConfDlgComponentFactory
            extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception {
            return new RDPWinconnectPerformancePanel(params,
                    getPageDescriptor(), getInstanceID());
        }
    }
}
