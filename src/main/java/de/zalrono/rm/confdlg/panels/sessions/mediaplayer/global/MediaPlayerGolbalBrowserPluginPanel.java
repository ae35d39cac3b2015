/*
 * Builds the global media player page for the browser plugin, with its video sink and aspect ratio
 * settings. The constructor calls init directly, so the panel is complete by the time the factory
 * returns it.
 */
package de.zalrono.rm.confdlg.panels.sessions.mediaplayer.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class MediaPlayerGolbalBrowserPluginPanel extends AbstractConfDlgPanel {

	public MediaPlayerGolbalBrowserPluginPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		super();
		init(ps, pageDescriptor);
	}
	
    /**
     * The base init runs before the builder adds any components. Both keys are looked up without
     * an instance ID, and the fields appear in the listed order.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
    	
    	super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParams(
				ps.getParameter("multimedia.mediaplayer.browser_plugin.video_sink"),
				ps.getParameter("multimedia.mediaplayer.browser_plugin.aspect_ratio")
			);
		
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/**
		 * params2 is not used; only the parameter set and the factory's page descriptor reach the
		 * panel.
		 */
		protected JComponent doCreatePage(ParameterSet params, Object[] params2) throws Exception {
			return new MediaPlayerGolbalBrowserPluginPanel(params, getPageDescriptor());
		}
	}
	
}
