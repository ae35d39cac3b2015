package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

/**
 * Network page of the phone: the SIP transport, the media port range and the STUN server.
 */
public class NetworkPanel extends AbstractConfDlgPanel {

  public void init(final ParameterSet ps) {
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

    ParamPanelBuilder ppbTransport = new ParamPanelBuilder(ppb.addPanel(false));
    // The transport stands alone in the first group; the port range and STUN each get their own
    // group below.
    ppbTransport.addParam(ps.getParameter("kphone.general.socketmode"));

    ParamPanelBuilder ppbPorts = new ParamPanelBuilder(ppb.addPanel());
    // Minimum and maximum port are two separate parameters and are not compared with each other
    // here.
    ppbPorts.addParams(
        ps.getParameter("kphone.media.minport"),
        ps.getParameter("kphone.media.maxport"));

    ParamPanelBuilder ppbStun = new ParamPanelBuilder(ppb.addPanel());
    // addParam returns the labeled component, which the listener below needs as its toggle source.
    LabeledParamGuiComp useStun = ppbStun.addParam(ps.getParameter("kphone.stun.usestun"));
    LabeledParamGuiComp stunServer = ppbStun.addParam(ps.getParameter("kphone.stun.stunserver"));
    // The STUN server is only enabled while STUN is used.
    ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, stunServer);
    il.attachToTogBut(useStun);
  }
}
