/*
 * Builds a configuration page for wallpaper settings whose parameter keys are assembled from two
 * suffixes. The default-theme suffix goes into the wallpaper, style and desktop color keys, and
 * the customization suffix goes into the custom wallpaper keys. Three stacked sub-panels hold the
 * wallpaper and style, the desktop colors, and the custom wallpaper toggle with its filename. The
 * filename control follows the toggle through a listener, and is re-synced from the stored value
 * when the page becomes visible. The nested factory creates the panel with the suffixes it was
 * constructed with.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.EditableStringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Wallpaper- panel used for all monitors.
 *
 */
public class WallpaperAllMonitorsPanel extends AbstractConfDlgPanel {
	
	/**
	 * Concatenated straight in front of key endings such as "wallpaper" with no separator, so any
	 * separator has to be part of the value; the empty string selects the base keys and also
	 * changes how desktop colors are shown.
	 */
	private String defaultthemeSuffix;
	/**
	 * Spliced between "wallpaper" and ".enabled" or ".filename" in the custom wallpaper keys.
	 */
	private String customizationSuffix;

	/**
	 * Label of LabeledParamGuiControl of the filename of desired wallpaper.
	 */
	private LabeledParamGuiComp fileLPGC;

	/**
	 * Parameter that indicates whether cutom wallpaper is enabled for a display.
	 */
	private Parameter paramEnabled;

	/**
	 * Both suffixes are assigned before init because init builds every parameter key from them.
	 */
	public WallpaperAllMonitorsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, Window parent, String defaultthemeSuffix, String customizationSuffix) throws Exception {
		this.defaultthemeSuffix = defaultthemeSuffix;
		this.customizationSuffix = customizationSuffix;
		init(ps, pageDescriptor);
	}
	
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
			throws Exception {
		super.init(ps, descriptor);
		// get parameters
		paramEnabled = ps
			.getParameter("windowmanager.customization.custom_wallpaper.wallpaper"+customizationSuffix+".enabled");		
		final Parameter paramWallpaper =  ps.getParameter(
				"windowmanager.defaulttheme." + defaultthemeSuffix + "wallpaper");

		final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		// add temporary panel to work with building blocks
		JPanel jPTop = ppb.addPanel(false);
		ParamPanelBuilder ppbTop = new ParamPanelBuilder(jPTop,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		
		ppbTop.addParams(paramWallpaper, 
				ps.getParameter("windowmanager.defaulttheme." + defaultthemeSuffix + "wallpaper_style"),
				ps.getParameter("windowmanager.defaulttheme." + defaultthemeSuffix + "desktopcolorstyle"));
		
		// add temporary panel to work with building blocks
		JPanel jPColor = ppb.addPanel(false);
		ParamPanelBuilder ppbColor = new ParamPanelBuilder(jPColor,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		
		addDesktopParameter(ps, ppbColor, "desktopcolor");
		addDesktopParameter(ps, ppbColor, "desktopcolor_alt");
		
		// add temporary panel to work with building blocks
		JPanel jPFile = ppb.addPanel(false);
		ParamPanelBuilder ppbFile = new ParamPanelBuilder(jPFile,
				new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
		
		LabeledParamGuiComp enabledLPGC = ppbFile.addParam(paramEnabled);
		
		fileLPGC = ppbFile.addParam(
				ps.getParameter("windowmanager.customization.custom_wallpaper.wallpaper"+customizationSuffix+".filename"));
		

		// Ties the filename control's enabled state to the custom wallpaper toggle so that it
		// changes whenever the user flips it.
		new ConfDlgEnableOnSelectIL(true, fileLPGC).attachToTogBut(enabledLPGC);
	}

	/**
	 * Adds one desktop color parameter, named by ending, in one of three ways. On Linux UD with an
	 * empty suffix, it is added only if available, as a color chooser when it is an
	 * EditableStringrangeParameter and plainly otherwise. On Linux UD with a suffix, it is added
	 * only if available, always as a color chooser, with the suffix-free key as the third
	 * argument; for example, suffix "x." with ending "desktopcolor" pairs
	 * "windowmanager.defaulttheme.x.desktopcolor" with "windowmanager.defaulttheme.desktopcolor".
	 * On any other platform it is added plainly, with no availability check.
	 */
	private void addDesktopParameter(ParameterSet ps,
			final ParamPanelBuilder ppbColor, String ending) {
		if (ps.getPropObj().isLinuxUD()) {
			Parameter paramDesktopColor = ps.getParameter(
					"windowmanager.defaulttheme." + defaultthemeSuffix + ending);

			if (defaultthemeSuffix.equals("")) {
				if (paramDesktopColor.isParamAvailable()) {
					if (paramDesktopColor instanceof EditableStringrangeParameter) {
						ppbColor.addParamAsColorChooser(paramDesktopColor);
					} else {
						ppbColor.addParam(paramDesktopColor);
					}
				}
			} else {
				Parameter paramDesktopColorDefault = ps.getParameter(
						"windowmanager.defaulttheme." + ending);
				if (paramDesktopColor.isParamAvailable()) {
					ppbColor.addParamAsColorChooser(paramDesktopColor, 0, paramDesktopColorDefault);
				}
			}
		} else {
			ppbColor.addParam(ps.getParameter("windowmanager.defaulttheme." + defaultthemeSuffix + ending));
		}
	}


	/**
	 * Re-reads the stored enabled value rather than trusting the control's last state; only the
	 * exact string "true" enables the filename field, so "TRUE" or an empty value disables it.
	 */
	@Override
	public void makingVisible() {
		// determine whether the filename param has to enabled/disabled
		if(paramEnabled.getCurValue().equals("true")){
			fileLPGC.setEnabled(true);
		}else{
			fileLPGC.setEnabled(false);
		}
	}

	/**
	 * Keeps one pair of suffixes per factory, so each factory instance always yields pages bound
	 * to the same set of keys; monitorSuffix is handed to the panel as its default-theme suffix.
	 */
	public static class ConfDlgComponentFactory
			extends AbstractConfDlgComponentFactory {
		private String monitorSuffix;
		private String customizationSuffix;

		public ConfDlgComponentFactory(String monitorSuffix, String customizationSuffix) {
			this.monitorSuffix = monitorSuffix;
			this.customizationSuffix = customizationSuffix;
		}

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			return new WallpaperAllMonitorsPanel(params, getPageDescriptor(),
					getParentWindow(), monitorSuffix, customizationSuffix);
		}

	}
}
