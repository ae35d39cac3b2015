/*
 * Lays out the phone identity page from a parameter set. A top-level builder on this panel creates
 * two sub-panels, and each sub-panel has its own builder that fills it with parameters fetched by
 * key.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

/**
 * Identity page of the phone: the SIP user the phone registers as and the credentials used for
 * the registration.
 */
public class IdentityPanel extends AbstractConfDlgPanel {

  public void init(final ParameterSet ps) {
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

    // Only this first sub-panel is requested with false; the second one uses the no-argument
    // addPanel.
    ParamPanelBuilder ppbUser = new ParamPanelBuilder(ppb.addPanel(false));
    // Parameters are added in argument order.
    ppbUser.addParams(
        ps.getParameter("kphone.registration.fullname"),
        ps.getParameter("kphone.registration.userpart"),
        ps.getParameter("kphone.registration.hostpart"),
        ps.getParameter("kphone.registration.outboundproxy"));

    ParamPanelBuilder ppbAuth = new ParamPanelBuilder(ppb.addPanel());
    ppbAuth.addParams(
        ps.getParameter("kphone.registration.authusername"),
        ps.getParameter("kphone.registration.password"),
        ps.getParameter("kphone.registration.autoregister"));
  }
}
