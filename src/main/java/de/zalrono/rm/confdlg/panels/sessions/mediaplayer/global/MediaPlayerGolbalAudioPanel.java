/*
 * Builds the global media player audio page with three fields: audio sink, audio output type and
 * audio language. The constructor runs init immediately, and the factory only constructs the panel
 * with its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.mediaplayer.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class MediaPlayerGolbalAudioPanel extends AbstractConfDlgPanel {

	public MediaPlayerGolbalAudioPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		super();
		init(ps, pageDescriptor);
	}
	
    /**
     * The base init runs first with the parameter set and descriptor. A builder then adds the
     * three fields onto this panel in the listed order. The keys are read without an instance ID.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
    	
    	super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParams(
				ps.getParameter("multimedia.mediaplayer.audio_sink"),
				ps.getParameter("multimedia.mediaplayer.audio_output_type"),
				ps.getParameter("multimedia.mediaplayer.alang")
			);
		
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		protected JComponent doCreatePage(ParameterSet params, Object[] params2) throws Exception {
			return new MediaPlayerGolbalAudioPanel(params, getPageDescriptor());
		}
	}
	
}
