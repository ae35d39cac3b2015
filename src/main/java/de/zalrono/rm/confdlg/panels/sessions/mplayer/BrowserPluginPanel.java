/*
 * Builds the page in init: the plugin switch goes in one sub-panel and the three format parameters
 * in a second one. The labeled control returned for the switch becomes the toggle of a
 * ConfDlgEnableOnSelectIL that covers all three format controls built by addParams.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

/**
 * Page for the mplayer browser plugin: the plugin switch and the media formats it handles.
 */
public class BrowserPluginPanel extends AbstractConfDlgPanel {

  @Override
  public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    ParamPanelBuilder mainBuilder = new ParamPanelBuilder(this, true);

    ParamPanelBuilder enableBuilder = new ParamPanelBuilder(mainBuilder.addPanel(false));
    // The returned control is kept because the format listener is attached to it below.
    LabeledParamGuiComp enabled = enableBuilder.addParam(ps.getParameter("mplayer.browserplugin.enabled"));

    ParamPanelBuilder formatBuilder = new ParamPanelBuilder(mainBuilder.addPanel());
    // The format choices only matter while the plugin is switched on.
    ConfDlgEnableOnSelectIL enableFormats = new ConfDlgEnableOnSelectIL(true, formatBuilder.addParams(
        ps.getParameter("mplayer.browserplugin.enable_qt"),
        ps.getParameter("mplayer.browserplugin.enable_wmp"),
        ps.getParameter("mplayer.browserplugin.enable_rm")));
    // Attached only after the format controls exist, since the listener is built from them.
    enableFormats.attachToTogBut(enabled);
  }
}
