/*
 * Builds a configuration page of browser toolbar and tab settings. The parameters are split over
 * two sub-panels, each filled by its own builder configured with HIDE_EMPTY_PANEL, and a third
 * builder lays out the page itself. After the sub-panels are filled, each one is added only if it
 * is still visible. A listener then ties the enabled state of the tab settings to the tab-bar
 * toggle. The nested factory creates the page for the framework.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class IEToolbarsPanel extends AbstractConfDlgPanel {

	private Border border1 = ConfDlgGUIConstants.border;
	private JPanel pan1 = new JPanel();
	private JPanel pan2 = new JPanel();
	private JPanel bottomSpacer = new JPanel();

	public IEToolbarsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		// Field initializers run before this body, so the sub-panels and border already exist when
		// init uses them.
		init(ps, pageDescriptor);
	}

	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		// ppb places the sub-panels on the page itself, while ppb1 and ppb2 fill pan1 and pan2.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ParamPanelBuilder ppb1 = new ParamPanelBuilder(pan1, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL); 
		ppb1.addParams(
				ps.getParameter("sessions.web.websettings.status_bar_hidden"),
				ps.getParameter("sessions.web.websettings.links_bar_hidden"),
				ps.getParameter("sessions.web.websettings.command_bar_hidden"),
				ps.getParameter("sessions.web.websettings.showcompatibilityviewbutton"),
				ps.getParameter("sessions.web.websettings.showleftaddresstoolbar"),
				ps.getParameter("sessions.web.websettings.smallicons"),
				ps.getParameter("sessions.web.websettings.disable_devtools"),
				ps.getParameter("sessions.web.websettings.pin_devtools"));
		ParamPanelBuilder ppb2 = new ParamPanelBuilder(pan2, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL); 
		// The tab-bar toggle is added on its own so its component can drive the listener below.
		LabeledParamGuiComp show = ppb2.addParam(ps.getParameter("sessions.web.websettings.tab_bar_hidden"));
		// The returned list holds the seven tab settings whose enabled state follows the toggle.
		List<LabeledParamGuiComp> tabbedDependencies = ppb2.addParams(
				ps.getParameter("sessions.web.websettings.popup_new_window"),
				ps.getParameter("sessions.web.websettings.tabs_warnonclose"),
				ps.getParameter("sessions.web.websettings.tabs_switchforeground"),
				ps.getParameter("sessions.web.websettings.tabs_quicktabsthreshold"),
				ps.getParameter("sessions.web.websettings.tabs_groups"),
				ps.getParameter("sessions.web.websettings.tabs_newtabpageshow"),
				ps.getParameter("sessions.web.websettings.tabs_shortcutbehavior"));
		// Visibility is read only after the builders have filled the sub-panels, so a sub-panel
		// the builder left hidden is never added to the page.
		if(pan1.isVisible()) {
			ppb.addComponentFilled(pan1);
		}
		if(pan2.isVisible()) {
			ppb.addComponentFilled(pan2);
			// Only the tab sub-panel gets the shared border.
			pan2.setBorder(border1);
		}
		// If both sub-panels are hidden, no spacer is added either, and the page stays empty.
		if(pan1.isVisible() || pan2.isVisible()) {
			ppb.addComponentFilled(bottomSpacer);
		}
		// Checks the tab bar toggle against false so the tab settings are enabled only while it is
		// not selected, that is while the tab bar is shown.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, tabbedDependencies);
		il.attachToTogBut(show.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new IEToolbarsPanel(params, getPageDescriptor());
		}
	}

}
