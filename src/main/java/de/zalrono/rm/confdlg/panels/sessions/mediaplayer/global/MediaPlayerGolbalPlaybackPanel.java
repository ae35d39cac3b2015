/*
 * Builds the global media player playback page from two sub-panels: one with repeat, shuffle and
 * remember-position settings, and one with visual effects. A listener attached to the show-visual
 * control acts on the visual and visual-quality controls. The constructor calls init directly, and
 * the factory only constructs the panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.mediaplayer.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MediaPlayerGolbalPlaybackPanel extends AbstractConfDlgPanel {

    public MediaPlayerGolbalPlaybackPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
	super();
	init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
	super.init(ps, descriptor);
	// Unlike the other media player pages here, the outer builder uses TOP_ALIGNMENT and
	// HIDE_EMPTY_PANEL instead of a boolean flag.
	ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
		ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

	/// Misc GroupBox ///
	JPanel jPMisc = ppb.addPanel(false);
	// Each sub-panel gets its own builder with the same two config options, so its fields are laid
	// out inside that group rather than on the page.
	ParamPanelBuilder ppbMisc = new ParamPanelBuilder(jPMisc, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
		ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

	ppbMisc.addParams(
		ps.getParameter("multimedia.mediaplayer.repeat"),
		ps.getParameter("multimedia.mediaplayer.shuffle"),
		ps.getParameter("multimedia.mediaplayer.remember_position"));

	/// Visual effects Group Box ///
	JPanel jPVisualEffects = ppb.addPanel();
	ParamPanelBuilder ppbVisualEffects = new ParamPanelBuilder(jPVisualEffects,
		ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

	// The visual-effects fields are added singly because their LabeledParamGuiComp handles feed
	// the listener below; showVisualLPGC is the one it attaches to.
	LabeledParamGuiComp showVisualLPGC = ppbVisualEffects
		.addParam(ps.getParameter("multimedia.mediaplayer.show_visual"));

	LabeledParamGuiComp visualLPGC = ppbVisualEffects.addParam(ps.getParameter("multimedia.mediaplayer.visual"));

	LabeledParamGuiComp visualQualityLPGC = ppbVisualEffects
		.addParam(ps.getParameter("multimedia.mediaplayer.visual_quality"));

	// Must come after all three components are added, since it needs their handles; visual and
	// visual quality are the components it acts on.
	new ConfDlgEnableOnSelectIL(true, visualLPGC, visualQualityLPGC).attachToTogBut(showVisualLPGC);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	protected JComponent doCreatePage(ParameterSet params, Object[] params2) throws Exception {
	    return new MediaPlayerGolbalPlaybackPanel(params, getPageDescriptor());
	}
    }

}
