/*
 * Builds a settings page with two groups of three parameters each, looked up by their
 * sessions.web.websettings.iesecurity_ keys: the first group covers XAML and XPS entries, the
 * second component manifests and signed or unsigned Authenticode entries. Construction runs init,
 * which first hands the parameter set and page descriptor to the base class. A page-level builder
 * then creates each group panel, and a separate builder per group places that group's parameters
 * in it. The nested factory is how the dialog obtains a new page.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * All parameter wiring happens in init, which the constructor calls once.
 */
public class IESecurityNetFrameworkPanel extends AbstractConfDlgPanel {
	
	/** Creates a new instance of IESecurityNetFrameworkPanel */
	public IESecurityNetFrameworkPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// Groups for .Net Framework panel
		JPanel jPNet = ppb.addPanel(false);
		// This sub-builder fills jPNet, the panel the page builder just created, with top
		// alignment and the hide-empty option.
		ParamPanelBuilder ppbNet = new ParamPanelBuilder(jPNet, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbNet.addParams(ps.getParameter("sessions.web.websettings.iesecurity_loosexaml"), ps.getParameter("sessions.web.websettings.iesecurity_xamlapps"), ps.getParameter("sessions.web.websettings.iesecurity_xps_docs"));
		
		// Groups for .Net Components panel
		JPanel jPNetComponents = ppb.addPanel();
		ParamPanelBuilder ppbNetComponents = new ParamPanelBuilder(jPNetComponents, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// The second group mirrors the first, except that its panel is created with addPanel()
		// instead of addPanel(false).
		ppbNetComponents.addParams(ps.getParameter("sessions.web.websettings.iesecurity_compmanifest"), ps.getParameter("sessions.web.websettings.iesecurity_signedauthenticode"), ps.getParameter("sessions.web.websettings.iesecurity_notsignedauthenticode"));
		
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// Each call builds a new page from the given parameter set and this factory's page
			// descriptor.
			return new IESecurityNetFrameworkPanel(params, getPageDescriptor());
		}
		
	}
	
}
