/*
 * Builds the VPN applet settings page with three checkboxes, for the tray icon, the context menu
 * and the network info dialog. After all three are added, two enable-on-select listeners link
 * them: the tray icon checkbox controls the context menu and network info entries, and the context
 * menu checkbox controls network info as well. makingVisible only defers to the superclass.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.JComponent;

public class VPNOverviewPanel extends AbstractConfDlgPanel {

  public VPNOverviewPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
    init(ps, descriptor, parent);
  }

  /**
   * Held as fields so the listeners can be wired once all three components exist.
   */
  private LabeledParamGuiComp enableTrayIconLPGC;
  private LabeledParamGuiComp enableContextMenuLPGC;
  private LabeledParamGuiComp enableNetworkInfoLPGC;

  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
    super.init(ps, descriptor);

    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

    enableTrayIconLPGC = ppb.addParam(ps.getParameter("network.applet.vpn.enable_trayicon"));
    enableContextMenuLPGC = ppb.addParam(ps.getParameter("network.applet.vpn.enable_context_menu"));
    enableNetworkInfoLPGC = ppb.addParam(ps.getParameter("network.applet.vpn.enable_network_info_dialog"));

    // Can only run after all three addParam calls, because the listener refers to the components
    // it controls.
    new ConfDlgEnableOnSelectIL(true, enableContextMenuLPGC, enableNetworkInfoLPGC).attachToTogBut(enableTrayIconLPGC.getInputCompAsTogBut());
    // Network info appears in both listeners, so the tray icon checkbox and the context menu
    // checkbox both act on it.
    new ConfDlgEnableOnSelectIL(true, enableNetworkInfoLPGC).attachToTogBut(enableContextMenuLPGC.getInputCompAsTogBut());

  }

  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception {
      // init runs inside the constructor with the factory's descriptor and parent window.
      return new VPNOverviewPanel(ps, getPageDescriptor(), getParentWindow());
    }
  }

  @Override
  public void makingVisible() {
    super.makingVisible();
  }

}
