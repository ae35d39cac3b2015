/*
 * Builds the Wake-on-LAN settings for the ethernet device chosen by inst. A top panel lists six
 * wake option parameters, and a bottom panel holds the secure magic packet switch with its
 * password, tied together through ConfDlgEnableOnSelectIL. The nested factory keeps the device
 * index and creates a panel with it on each request.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class WakeOnLanPanel extends AbstractConfDlgPanel {
    /**
     * Construction builds the whole panel and passes on any exception thrown by init.
     */
    public WakeOnLanPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor,int inst) throws Exception {
        init(ps, pageDescriptor,inst);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor,int inst) throws Exception {
        // The base init must run first, before the builder adds components to this panel.
        super.init(ps,descriptor);
        ParamPanelBuilder ppb=new ParamPanelBuilder(this,true);

        // The top panel is added with false, unlike the bottom one, which uses the builder's
        // default addPanel.
        JPanel jPTop=ppb.addPanel(false);
        ParamPanelBuilder ppbTop=new ParamPanelBuilder(jPTop,ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        // Each name pattern is filled in with the device index inst, so all six options belong to
        // the same ethernet device.
        ppbTop.addParams(ps.getParameter("network.interfaces.ethernet.device%.wol.wake_magic",inst),
             ps.getParameter("network.interfaces.ethernet.device%.wol.wake_arp",inst),
             ps.getParameter("network.interfaces.ethernet.device%.wol.wake_bcast",inst),
             ps.getParameter("network.interfaces.ethernet.device%.wol.wake_mcast",inst),
             ps.getParameter("network.interfaces.ethernet.device%.wol.wake_phy",inst),
             ps.getParameter("network.interfaces.ethernet.device%.wol.wake_ucast",inst));

        JPanel jPBottom=ppb.addPanel();
        ParamPanelBuilder ppbBottom=new ParamPanelBuilder(jPBottom,ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

        LabeledParamGuiComp activateLPGC=ppbBottom.addParam(ps.getParameter("network.interfaces.ethernet.device%.wol.wake_magicsecure",inst));
        LabeledParamGuiComp passwordLPGC=ppbBottom.addParam(ps.getParameter("network.interfaces.ethernet.device%.wol.so_pass",inst));
        // Links the password component to the magicsecure toggle through ConfDlgEnableOnSelectIL,
        // created with true.
        new ConfDlgEnableOnSelectIL(true,passwordLPGC).attachToTogBut(activateLPGC);
    }
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    	/**
    	 * Device index handed to every panel this factory creates.
    	 */
    	private int inst;
    	public ConfDlgComponentFactory(int inst) {
			this.inst=inst;
		}
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception{
            return  new WakeOnLanPanel(params,getPageDescriptor(),inst);
        }
    }
}
