/*
 * Builds a flat page of toolbar switches, one row per parameter, in the order of the addParam
 * calls. The general enable and monitor settings come first, followed by the per-session-type
 * toolbar enables. The keys are looked up without an instance number, so they do not depend on a
 * display instance. The nested factory creates the page and initializes it with its page
 * descriptor.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public class DisplayIgelToolbarPanel
     extends AbstractConfDlgPanel {
  @Override
  protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
    super.init(params, descriptor);

    // Row order on the page matches the order of these calls, so a parameter inserted between two
    // calls gets its row at that spot.
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    ppb.addParam(params.getParameter("userinterface.igel_toolbar.enable"));
    ppb.addParam(params.getParameter("userinterface.igel_toolbar.xineramamonitor"));
    ppb.addParam(params.getParameter("rdp.winconnect.enable-toolbar"));
    ppb.addParam(params.getParameter("ica.enable-toolbar"));
    ppb.addParam(params.getParameter("thinlinc.enable-toolbar"));
    ppb.addParam(params.getParameter("userinterface.igel_toolbar.nx-enable"));

    ppb.addParam(params.getParameter("userinterface.igel_toolbar.2x-enable"));
  }

  /**
   * Unlike the per-display factories, this factory passes no instance ID to init.
   */
  public static class ConfDlgComponentFactory
      extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      DisplayIgelToolbarPanel p = new DisplayIgelToolbarPanel();
      p.init(params, getPageDescriptor());
      return p;
    }
  }
}
