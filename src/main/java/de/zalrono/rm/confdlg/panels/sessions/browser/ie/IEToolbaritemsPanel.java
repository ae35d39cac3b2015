/*
 * Builds a page of sixteen switches for toolbar buttons, the menu bar, navigation buttons and
 * command bar options, all placed in one inner panel. The page builder and the inner builder are
 * both created with top alignment and the hide-empty option. After the parameters are added, the
 * inner panel and a trailing spacer are attached to the page only if the inner panel is still
 * visible. Otherwise the page ends up with neither.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** A toolbar panel.
 */
public class IEToolbaritemsPanel extends AbstractConfDlgPanel {
	
	/**
	 * Created with the instance so that init can fill it; whether it is attached to the page
	 * depends on its visibility.
	 */
	private JPanel pan1 = new JPanel();
	/**
	 * Empty panel placed after pan1, and added only together with it.
	 */
	private JPanel bottomSpacer = new JPanel();
	
	
	/** Creates a new instance of IEToolbaritemsPanel */
	public IEToolbaritemsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}
	
	//initialise page
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		
		// The page builder uses the same alignment and hide-empty options as the inner builder
		// below.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		//create paneel builder for the container panel
		
		ParamPanelBuilder ppb1 = new ParamPanelBuilder(pan1, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// The parameters appear in argument order. The visibility check below only runs after all
		// sixteen have been added.
		ppb1.addParams(ps.getParameter("sessions.web.websettings.print_button_hidden"),
				ps.getParameter("sessions.web.websettings.home_button_hidden"),
				ps.getParameter("sessions.web.websettings.history_button_hidden"),
				ps.getParameter("sessions.web.websettings.search_button_hidden"),
				ps.getParameter("sessions.web.websettings.page_button_hidden"),
				ps.getParameter("sessions.web.websettings.tools_button_hidden"),
				ps.getParameter("sessions.web.websettings.feeds_button_hidden"),
				ps.getParameter("sessions.web.websettings.savety_button_hidden"),
				ps.getParameter("sessions.web.websettings.fullscreen_button_hidden"),
				ps.getParameter("sessions.web.websettings.zoom_button_hidden"),
				ps.getParameter("sessions.web.websettings.inprivate_browsing_button_hidden"),
				ps.getParameter("sessions.web.websettings.popup_blocker_button_hidden"),
				ps.getParameter("sessions.web.websettings.nav_buttons"),
				ps.getParameter("sessions.web.websettings.menu_bar_hidden"),
				ps.getParameter("sessions.web.websettings.toolbar_lock"),
				ps.getParameter("sessions.web.websettings.command_bar_customize")
				);
		
		// add panels
		if(pan1.isVisible()) {
			// Reached only when pan1 is visible at this point; otherwise neither pan1 nor the
			// spacer is added.
			ppb.addComponentFilled(pan1);
			ppb.addComponentFilled(bottomSpacer);
		}
		
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// Creates a new page per call from the given parameters and this factory's page
			// descriptor.
			return new IEToolbaritemsPanel(params, getPageDescriptor());
		}
	}
}
