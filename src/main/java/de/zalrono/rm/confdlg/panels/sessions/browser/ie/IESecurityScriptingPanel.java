/*
 * Builds a single flat page of four scripting parameters: active scripting, website prompts,
 * clipboard access and Java applets. They are placed directly on the panel without sub-groups. The
 * constructor runs init, which passes the parameter set to the base class before the builder adds
 * anything.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IESecurityScriptingPanel extends AbstractConfDlgPanel {
	
	/** Creates a new instance of IESecurityScriptingPanel */
	public IESecurityScriptingPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}
	
	//initialise script panel
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		
		super.init(ps, descriptor);
		//create paneel builder for the container panel
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		// The parameters appear in argument order, and all of them go through the page's own
		// builder.
		ppb.addParams(ps.getParameter("sessions.web.websettings.iesecurity_activescripting"),	
		ps.getParameter("sessions.web.websettings.iesecurity_websitesprompt"),
		ps.getParameter("sessions.web.websettings.iesecurity_clipboardaccess"),
		ps.getParameter("sessions.web.websettings.iesecurity_javaapplets")
		);
	}	
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// Creates a new page for each request, using this factory's page descriptor.
			return new IESecurityScriptingPanel(params, getPageDescriptor());
		}
	}
}
