/*
 * Fills the play tab for one mplayer session instance with three top-aligned groups, each built on
 * a sub-panel taken from the outer builder. The groups are a top group (filename, vcdtrack, ss), a
 * files group (playlist, shuffle) and a group for fs.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JPanel;

public class SessionGeneralPlayPanel extends AbstractConfDlgPanel {
  public void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pd) throws Exception {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this,
		    new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});

		// As in the options panel, only the first group uses addPanel(false).
		JPanel jPTop = ppb.addPanel(false);
		ParamPanelBuilder ppbTop = new ParamPanelBuilder(jPTop,
		    new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbTop.addParams(ps.getParameter("sessions.mplayer%.settings.filename", inst),
		    ps.getParameter("sessions.mplayer%.settings.vcdtrack", inst),
		    ps.getParameter("sessions.mplayer%.settings.ss", inst));

		JPanel jPFiles = ppb.addPanel();
		ParamPanelBuilder ppbFiles = new ParamPanelBuilder(jPFiles,
		    new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbFiles.addParams(ps.getParameter("sessions.mplayer%.settings.playlist", inst),
		    ps.getParameter("sessions.mplayer%.settings.shuffle", inst));

		JPanel jPFullscreen = ppb.addPanel();
		ParamPanelBuilder ppbFullscreen = new ParamPanelBuilder(jPFullscreen,
		    new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		// The last group holds a single parameter, so addParam is used instead of addParams.
		ppbFullscreen.addParam(ps.getParameter("sessions.mplayer%.settings.fs", inst));
  }
}
