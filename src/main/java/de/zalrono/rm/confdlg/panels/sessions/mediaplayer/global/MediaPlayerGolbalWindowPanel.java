/*
 * Builds the global media player window page with aspect ratio, fullscreen, auto-resize,
 * window-on-top and show-controls settings. The constructor runs init at once, and the nested
 * factory only creates the panel with its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.mediaplayer.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class MediaPlayerGolbalWindowPanel extends AbstractConfDlgPanel {

    public MediaPlayerGolbalWindowPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
	super();
	init(ps, pageDescriptor);
    }

    /**
     * The base init runs before the builder adds the five fields to this panel in the listed
     * order; the keys are read without an instance ID.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
	super.init(ps, descriptor);
	ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

	ppb.addParams(
		ps.getParameter("multimedia.mediaplayer.aspect_ratio"),
		ps.getParameter("multimedia.mediaplayer.fullscreen"),
		ps.getParameter("multimedia.mediaplayer.auto_resize"),
		ps.getParameter("multimedia.mediaplayer.window_on_top"),
		ps.getParameter("multimedia.mediaplayer.show_controls"));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	/**
	 * params2 is not used; only the parameter set and the factory's page descriptor reach the
	 * panel.
	 */
	protected JComponent doCreatePage(ParameterSet params, Object[] params2) throws Exception {
	    return new MediaPlayerGolbalWindowPanel(params, getPageDescriptor());
	}
    }

}
