/*
 * Builds the advanced options page for one TwoX session, chosen by the instance number the factory
 * supplies. init runs the base initialisation and then fills the panel from top to bottom. First
 * comes a heading label, then a sub-panel of redirection, monitor and compression settings, then a
 * second sub-panel with the computer name override. Every parameter key carries a % placeholder
 * and is looked up together with that instance number.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.twox.AbstractTwoxPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TwoxSessionAdvancedPanel extends AbstractTwoxPanel {

	public TwoxSessionAdvancedPanel() throws Exception {
		super();
	}
	
	public TwoxSessionAdvancedPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	/**
	 * This method is private, so the panel is set up only through the nested factory, which passes
	 * the session instance number along.
	 */
	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int inst) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		String lbAdvancedOptions = getMessage("sessions.twox.sessions.advanced_options");
		
		builder.addLabel(lbAdvancedOptions);
		
		// Redirection, monitor and compression options
		addOptions(builder, params, inst);
		
		addOverrideOptions(builder, params, inst);
	}

	private void addOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
		// Each option group gets its own sub-panel, and a separate builder lays out its fields
		// inside that group.
		JPanel panel = builder.addPanel(false);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		
		// The five parameters are shown in the order of this array.
		Parameter[] redirectionParams = new Parameter[] {
				params.getParameter("sessions.twox%.advanced.redirect_urls_to_client", inst), 
				params.getParameter("sessions.twox%.advanced.redirect_mail_to_client", inst),
				params.getParameter("sessions.twox%.advanced.use_primary_monitor_only_for_publishing_applications", inst),
				params.getParameter("sessions.twox%.advanced.span_desktops_on_all_monitors", inst),
				params.getParameter("sessions.twox%.advanced.compression", inst)
		};
		
		ppb.addParams(redirectionParams);
		
	}
	
	private void addOverrideOptions(ParamPanelBuilder builder, ParameterSet params, int inst) {
		JPanel panel = builder.addPanel(false);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		// The override parameter sits alone in a second sub-panel below the first group.
		ppb.addParam(params.getParameter("sessions.twox%.advanced.override_computer_name", inst));
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/* 
		 * (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			TwoxSessionAdvancedPanel p = new TwoxSessionAdvancedPanel();
			// The value from getInstanceID decides which session's parameters this page edits.
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}		
	}
}
