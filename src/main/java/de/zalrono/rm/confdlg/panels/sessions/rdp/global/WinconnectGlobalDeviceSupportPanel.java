/*
 * Builds the Winconnect device-support page for the global RDP settings: a master "enable plugins"
 * switch, a block of per-plugin "use" switches, a sub-panel with two drive-letter pairs, and a
 * separate smartcard switch. Each drive-letter field is tied to its own "use" toggle. One final
 * listener ties the plugin switches and the whole drive sub-panel to the master switch. That
 * listener is built last, so the drive sub-panel already holds its components when it is handed
 * over.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class WinconnectGlobalDeviceSupportPanel extends AbstractConfDlgPanel
{
    public WinconnectGlobalDeviceSupportPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
    {
        super();
        // init runs inside the constructor, so the page is fully built by the time the factory
        // returns it.
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
    {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addPanel(false);

        LabeledParamGuiComp enablePluginsLPGC = ppb.addParam(ps.getParameter("rdp.winconnect.plugins.enable-plugins"));

        List<LabeledParamGuiComp> useLPGC = ppb.addParams(
                ps.getParameter("rdp.winconnect.plugins.vddlock.use"),
                ps.getParameter("rdp.winconnect.plugins.cherry0.use"),
                ps.getParameter("rdp.winconnect.plugins.cherry1.use"),
                ps.getParameter("rdp.winconnect.plugins.grummc.use"),
                ps.getParameter("rdp.winconnect.plugins.gruuacb.use"),
                ps.getParameter("rdp.winconnect.plugins.olyvc.use"),
                ps.getParameter("rdp.winconnect.plugins.spmike.use"),
                ps.getParameter("rdp.winconnect.plugins.pspxsbe.use"),
                ps.getParameter("rdp.winconnect.plugins.pspxmix.use")
        );

        // The drive pairs get their own panel and builder so that the master listener can switch
        // the whole group through this one panel instead of four separate components.
        JPanel dpmPanel = ppb.addPanel(false);
        ParamPanelBuilder dbpBuilder = new ParamPanelBuilder(dpmPanel, true);
        LabeledParamGuiComp useDpmDrive = dbpBuilder.addParam(ps.getParameter("rdp.winconnect.plugins.pspxdpm.use"));
        LabeledParamGuiComp dpmDrive = dbpBuilder.addParam(ps.getParameter("rdp.winconnect.plugins.pspxdpm.dpm_drive"));
        // The DPM drive field follows its own "use" toggle, in addition to the master switch that
        // covers the whole panel.
        new ConfDlgEnableOnSelectIL(true, dpmDrive).attachToTogBut(useDpmDrive.getInputCompAsTogBut());

        LabeledParamGuiComp usePhilipsDpmDrive = dbpBuilder.addParam(ps.getParameter("rdp.winconnect.plugins.philipsspeech.use"));
        // The drive field here comes from the devices namespace, not from rdp.winconnect like the
        // toggle above it.
        LabeledParamGuiComp philipsDpmDrive = dbpBuilder.addParam(ps.getParameter("devices.philipsspeech.dpm_drive"));
        new ConfDlgEnableOnSelectIL(true, philipsDpmDrive).attachToTogBut(usePhilipsDpmDrive.getInputCompAsTogBut());

        // The smartcard switch goes into its own section outside dpmPanel and is not passed to the
        // master listener, so enable-plugins never affects it.
        ppb.addPanel();

        ppb.addParam(ps.getParameter("rdp.winconnect.enable-smartcard"));

        // The nine per-plugin switches go in through the constructor and dpmPanel is added
        // afterwards, so one listener attached to the master toggle controls both.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, useLPGC);
        listener.addComponent(dpmPanel);
        listener.attachToTogBut(enablePluginsLPGC.getInputCompAsTogBut());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            return new WinconnectGlobalDeviceSupportPanel(params, getPageDescriptor());
        }
    }
}
