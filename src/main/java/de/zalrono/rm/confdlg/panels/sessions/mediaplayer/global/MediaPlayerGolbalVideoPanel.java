/*
 * Builds the global media player video page. The video sink is an ordinary field, followed by
 * brightness, saturation, contrast and hue, each shown as a slider from -100 to 100. The
 * constructor runs init directly, and the factory only constructs the panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.mediaplayer.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class MediaPlayerGolbalVideoPanel extends AbstractConfDlgPanel {

    public MediaPlayerGolbalVideoPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
	super();
	init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
	super.init(ps, descriptor);
	ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

	ppb.addParams(ps.getParameter("multimedia.mediaplayer.video_sink"));
	// All four picture settings share the symmetric range -100 to 100, so 0 is its midpoint: (-100
	// + 100) / 2 = 0.
	ppb.addParamAsSlider(ps.getParameter("multimedia.mediaplayer.brightness"), -100, 100);
	ppb.addParamAsSlider(ps.getParameter("multimedia.mediaplayer.saturation"), -100, 100);
	ppb.addParamAsSlider(ps.getParameter("multimedia.mediaplayer.contrast"), -100, 100);
	ppb.addParamAsSlider(ps.getParameter("multimedia.mediaplayer.hue"), -100, 100);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	protected JComponent doCreatePage(ParameterSet params, Object[] params2) throws Exception {
	    return new MediaPlayerGolbalVideoPanel(params, getPageDescriptor());
	}
    }

}
