/*
 * Builds the security settings page for one numbered zone, with ActiveX, scripting and
 * miscellaneous groups, each headed by a label. Every parameter key embeds the zone number, so the
 * same class serves any zone. The nested factory stores that number and passes it to each page it
 * creates. Label texts come from the dialog data, with a resource bundle string as the fallback.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.util.ResourceBundle;

import javax.swing.JComponent;

public class IESecurityZonePanel extends AbstractConfDlgPanel {
	
	/**
	 * Read by init to build every parameter key, so it must be set before init runs.
	 */
	private int zoneNumber;
	/**
	 * Loaded once when the class is initialised. If the bundle cannot be found, getBundle throws
	 * MissingResourceException and loading this class fails.
	 */
	private final static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	/** Creates a new instance of IESecurityZonePanel */
	public IESecurityZonePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int zoneNumber) throws Exception {
		// This assignment must come before init, which reads zoneNumber for every key.
		this.zoneNumber = zoneNumber;
		init(ps, pageDescriptor);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		
		ConfDlgData cdd = ps.getCdd();
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addPanel(false);
		// The bundle text is only the fallback, used when the dialog data has no label for the
		// key.
		ppb.addLabel(cdd.getLabel("browsersession.activexlabel", res.getString("sessions.browser.activeX.label")));
		ppb.addPanel();
		// Keys are built by concatenation; with zoneNumber 3, for example, the last one becomes
		// "sessions.web.websettings.zone3.activexruncontrols".
		ppb.addParams(
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".activexscriptsaxmarkedassaveforscripting"),
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".activexinitandscriptcontrols"),
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".activexruncontrols"));
		ppb.addPanel();
		ppb.addLabel(cdd.getLabel("browsersession.scriptlabel", res.getString("sessions.browser.scripting.label")));
		ppb.addParams(
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".allowprogrammaticclipboardaccess"),
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".activescripting"));
		ppb.addPanel();
		ppb.addLabel(cdd.getLabel("browsersession.misclabel", res.getString("sessions.browser.miscellaneous.label")));
		ppb.addParams(
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".displaymixedcontent"),
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".allowmetarefresh"),
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".navigatesubframesacrossdifferentdomains"),
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".allowunsecureconnection"),
				ps.getParameter("sessions.web.websettings.zone" + zoneNumber + ".accessdatasourceacrossdomains"));
	}
	
	/**
	 * Use one factory per zone: the number given at construction is reused for every page the
	 * factory creates.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		private int zoneNumber;
		public ConfDlgComponentFactory(int zoneNumber) {
			this.zoneNumber = zoneNumber;
		}
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new IESecurityZonePanel(params, getPageDescriptor(), this.zoneNumber);
		}
	}
}
