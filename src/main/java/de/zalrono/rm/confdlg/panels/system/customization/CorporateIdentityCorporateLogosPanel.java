/*
 * Builds a configuration page with two sections: screen saver image settings for one instance,
 * then start menu logo settings. A nested factory creates the panel and calls init with the
 * parameter set and its own instance ID. init splits the page into two subpanels through a
 * ParamPanelBuilder and hands each one to its own filler method, so the image section is filled
 * before the logo section.
 */
package de.zalrono.rm.confdlg.panels.system.customization;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class CorporateIdentityCorporateLogosPanel extends AbstractConfDlgPanel {

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/**
		 * The panel has no constructor logic; the factory calls init right after construction and
		 * passes the factory's instance ID.
		 */
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			CorporateIdentityCorporateLogosPanel p = new CorporateIdentityCorporateLogosPanel();
			p.init(params, getInstanceID());
			return p;
		}
	}


	private void init(ParameterSet params, int instanceID) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		JPanel imagePanel = ppb.addPanel(false);
		JPanel logoPanel = ppb.addPanel(true);

		initImagePanel(imagePanel, params, instanceID);
		initLogoPanel(logoPanel, params, instanceID);
	}

	private void initLogoPanel(JPanel logoPanel, ParameterSet params, int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(logoPanel, true);
		builder.addLabel(params.getCdd().getLabel("customization.corporateidentity.startmenulabel", SpringContextWrapper.getMessage("system.customization.custom.corporate.identity.logos.startmenu.label")));
		builder.addParam(params.getParameter("windowmanager.wm%.variables.startbuttonicon", instanceID));
		// Fetched without the instance ID, unlike the start button icon above, so this row reads a
		// fixed defaulttheme key.
		builder.addParam(params.getParameter("windowmanager.defaulttheme.startmenulogoimage"));

	}

	private void initImagePanel(JPanel imagePanel, ParameterSet params, int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(imagePanel, true);

		builder.addLabel(params.getCdd().getLabel("customization.corporateidentity.screensaverlabel", SpringContextWrapper.getMessage("system.customization.custom.corporate.identity.logos.screensaver.label")));

		// The returned component is kept because it is the toggle that the listener at the end of
		// this method is attached to.
		LabeledParamGuiComp imageEnableLPGC = builder.addParam(params.getInstanceParam("sessions.xlock%.options.time_image_saver.image_enable", instanceID));

		List<LabeledParamGuiComp> imageDepLPGC = builder.addParams(
				params.getInstanceParam("sessions.xlock%.options.custom_logo", instanceID),
				params.getInstanceParam("sessions.xlock%.options.time_image_saver.image_per_monitor", instanceID),
				params.getInstanceParam("sessions.xlock%.options.time_image_saver.image_duration", instanceID),
				params.getInstanceParam("sessions.xlock%.options.time_image_saver.image_display_mode", instanceID)
		);

		// Connects the four rows returned by addParams to the image_enable row's toggle button
		// through one listener built with true and the whole list, so those rows are not wired one
		// by one.
		new ConfDlgEnableOnSelectIL(true, imageDepLPGC).attachToTogBut(imageEnableLPGC);
	}
}
