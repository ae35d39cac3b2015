/*
 * Builds the page in init from two parameters looked up by name without an instance number,
 * "mplayer.ao" and "mplayer.alang". Each gets its own sub-panel under one top-level builder, with
 * the driver first and the language below it.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

/**
 * Page for the global mplayer audio settings: the audio output driver and the preferred audio
 * language.
 */
public class AudioPanel extends AbstractConfDlgPanel {

  @Override
  public void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    ParamPanelBuilder mainBuilder = new ParamPanelBuilder(this, true);

    ParamPanelBuilder driverBuilder = new ParamPanelBuilder(mainBuilder.addPanel(false));
    driverBuilder.addParam(ps.getParameter("mplayer.ao"));

    ParamPanelBuilder langBuilder = new ParamPanelBuilder(mainBuilder.addPanel());
    langBuilder.addParam(ps.getParameter("mplayer.alang"));
  }
}
