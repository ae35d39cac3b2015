/*
 * Fills the options tab for one mplayer session instance with three top-aligned groups for
 * language, loop and aspect settings. Each group is a sub-panel taken from the outer builder and
 * filled by its own builder. Every key is looked up with the instance number inst.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JPanel;

public class SessionGeneralOptionsPanel extends AbstractConfDlgPanel {
  public void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pd) throws Exception {
	  ParamPanelBuilder ppb = new ParamPanelBuilder(this,
	      new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});

	  // Only the first group is created with addPanel(false); the loop and aspect groups use the
	  // no-argument form.
	  JPanel jPLanguage = ppb.addPanel(false);
		ParamPanelBuilder ppbLanguage = new ParamPanelBuilder(jPLanguage,
		    new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		// The language group holds lang_default, alang and slang, in that order.
		ppbLanguage.addParams(ps.getParameter("sessions.mplayer%.settings.lang_default", inst),
		    ps.getParameter("sessions.mplayer%.settings.alang", inst),
		    ps.getParameter("sessions.mplayer%.settings.slang", inst));

		JPanel jPLoop = ppb.addPanel();
		ParamPanelBuilder ppbLoop = new ParamPanelBuilder(jPLoop,
		    new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		ppbLoop.addParams(ps.getParameter("sessions.mplayer%.settings.loop_default", inst),
		    ps.getParameter("sessions.mplayer%.settings.loop", inst));

		JPanel jPAspect = ppb.addPanel();
		ParamPanelBuilder ppbAspect = new ParamPanelBuilder(jPAspect,
		    new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		// The aspect group takes aspect_default, aspect and noaspect together in one sub-panel.
		ppbAspect.addParams(ps.getParameter("sessions.mplayer%.settings.aspect_default", inst),
		    ps.getParameter("sessions.mplayer%.settings.aspect", inst),
		    ps.getParameter("sessions.mplayer%.settings.noaspect", inst));
  }
}
