/*
 * Lays out a page of three groups: TLS and SSL protocol switches, a single zone-crossing warning
 * switch, and three site lists shown as multi-line text areas. init hands the parameter set to the
 * base class first. A page builder then creates each group panel, and a per-group builder fills it
 * with FILL_SPACE alignment. Only the site-list group varies: the call that creates its panel
 * depends on whether its three parameters report themselves available.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class IESecurityPanel extends AbstractConfDlgPanel {
	
	/** Creates a new instance of IESecurityPanel */
	public IESecurityPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}
	
	//initialise page
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// Groups for Global settings panel
		JPanel jPSSL = ppb.addPanel(false);
		ParamPanelBuilder ppbSSL = new ParamPanelBuilder(jPSSL, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		ppbSSL.addParams(ps.getParameter("sessions.web.websettings.allowtls"), ps.getParameter("sessions.web.websettings.allowssl2"),
				ps.getParameter("sessions.web.websettings.allowssl3"));
		
		// Group for the zone crossing warning
		JPanel jPSecWarning = ppb.addPanel();
		ParamPanelBuilder ppbSecWarning = new ParamPanelBuilder(jPSecWarning, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		ppbSecWarning.addParam(ps.getParameter("sessions.web.websettings.warnonzonecrossing"));
		
		// The three site-list parameters are fetched up front because both the availability check
		// and the text areas below need them.
		Parameter paramTrustedsites = ps.getParameter("sessions.web.websettings.trustedsites");
		Parameter paramRestrictedsites = ps.getParameter("sessions.web.websettings.restrictedsites");
		Parameter paramIntranetsites = ps.getParameter("sessions.web.websettings.intranetsites");
		
		JPanel jPSites = null;
		// The group is created with addPanel(false) only when none of the three lists is
		// available. If even one is available, addPanel() is used instead.
		if(paramTrustedsites.isParamAvailable() == false && paramRestrictedsites.isParamAvailable() == false &&
				paramIntranetsites.isParamAvailable() == false){
			jPSites = ppb.addPanel(false);
		}
		else{
			jPSites = ppb.addPanel();
		}
		// All three parameters are added whichever way the panel was created; availability only
		// decides which addPanel call is made.
		ParamPanelBuilder ppbSites = new ParamPanelBuilder(jPSites, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		ppbSites.addParamAsTextArea(paramTrustedsites);
		ppbSites.addParamAsTextArea(paramRestrictedsites);
		ppbSites.addParamAsTextArea(paramIntranetsites);
		
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// Creates a new page per call from the parameter set and page descriptor.
			return new IESecurityPanel(params, getPageDescriptor());
		}
		
	}
	
}
