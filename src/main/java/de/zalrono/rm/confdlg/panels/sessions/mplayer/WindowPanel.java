/*
 * Builds the page in init from three parameters looked up by name. The full screen and on-top
 * flags share the first sub-panel through one addParams call, and the geometry gets its own
 * sub-panel below them. No control depends on another, so no enable listeners are set up.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

/**
 * Page for the global mplayer window settings: full screen, staying on top and the window
 * geometry.
 */
public class WindowPanel extends AbstractConfDlgPanel {

  @Override
  public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    ParamPanelBuilder mainBuilder = new ParamPanelBuilder(this, true);

    ParamPanelBuilder windowBuilder = new ParamPanelBuilder(mainBuilder.addPanel(false));
    windowBuilder.addParams(ps.getParameter("mplayer.fs"), ps.getParameter("mplayer.ontop"));

    ParamPanelBuilder geometryBuilder = new ParamPanelBuilder(mainBuilder.addPanel());
    geometryBuilder.addParam(ps.getParameter("mplayer.geometry"));
  }
}
