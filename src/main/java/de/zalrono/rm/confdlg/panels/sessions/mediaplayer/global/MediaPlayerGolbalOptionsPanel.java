/*
 * Builds the global media player options page from two sub-panels. One holds the screensaver,
 * connection speed, buffer size and subtitle settings; the other holds the subtitle font name and
 * size. A listener attached to the autoload-subtitles control acts on the subtitle language and
 * encoding controls. The constructor calls init directly, and the factory only constructs the
 * panel.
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

public class MediaPlayerGolbalOptionsPanel extends AbstractConfDlgPanel {

    public MediaPlayerGolbalOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
	super();
	init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
	super.init(ps, descriptor);

	ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

	// The inner builders use TOP_ALIGNMENT and HIDE_EMPTY_PANEL, while the outer builder is
	// created with only a boolean flag.
	JPanel jPMisc = ppb.addPanel(false);
	ParamPanelBuilder ppbMisc = new ParamPanelBuilder(jPMisc, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
		ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
	ppbMisc.addParams(ps.getParameter("multimedia.mediaplayer.lock_screensaver_on_audio"),
		ps.getParameter("multimedia.mediaplayer.connection_speed"),
		ps.getParameter("multimedia.mediaplayer.buffer_size"));

	// The three subtitle fields are added one at a time instead of through addParams because the
	// returned LabeledParamGuiComp handles are needed for the listener at the end.
	LabeledParamGuiComp autoloadSubtitlesLPGC = ppbMisc
		.addParam(ps.getParameter("multimedia.mediaplayer.autoload_subtitles"));

	LabeledParamGuiComp slangLPGC = ppbMisc.addParam(ps.getParameter("multimedia.mediaplayer.slang"));

	LabeledParamGuiComp subtitleEncodingLPGC = ppbMisc
		.addParam(ps.getParameter("multimedia.mediaplayer.subtitle_encoding"));

	// Created with the no-argument addPanel, unlike the misc panel's addPanel(false).
	JPanel jPSubtitleFont = ppb.addPanel();
	ParamPanelBuilder ppbSubtitleFont = new ParamPanelBuilder(jPSubtitleFont,
		ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
	ppbSubtitleFont.addParams(ps.getParameter("multimedia.mediaplayer.subtitle_font.font_name"),
		ps.getParameter("multimedia.mediaplayer.subtitle_font.font_size"));

	// Runs only after all components exist. It attaches the listener to the autoload-subtitles
	// component, with the language and encoding components as the ones it acts on, and passes true
	// as its first argument.
	new ConfDlgEnableOnSelectIL(true, slangLPGC, subtitleEncodingLPGC).attachToTogBut(autoloadSubtitlesLPGC);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	protected JComponent doCreatePage(ParameterSet params, Object[] params2) throws Exception {
	    return new MediaPlayerGolbalOptionsPanel(params, getPageDescriptor());
	}
    }

}
