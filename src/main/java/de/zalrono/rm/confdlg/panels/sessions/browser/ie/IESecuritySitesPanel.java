/*
 * Builds the protected-mode page. It starts with a label and switch for the internet zone. Then,
 * for each of the local intranet, trusted and restricted zones, it adds a separator, a label, an
 * optional HTTPS switch, a protected-mode switch and an editable website list. Each list is an
 * InstanceListPanel backed by Instances over a single column key. Adding or editing an entry goes
 * through DialogFactory, which opens an AddSitesPanel for the chosen instance. The builder lives
 * in a field because createToggleList and addLabel append to the same page that init starts.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IESecuritySitesPanel extends AbstractConfDlgPanel {
	
	private static final Log log = LogFactory.getLog(IESecuritySitesPanel.class);
	
	/**
	 * Page builder shared by init and the helper methods. It is assigned in init before either
	 * helper runs.
	 */
	private ParamPanelBuilder builderPanel;
	/** Creates a new instance of IESecuritySitesPanel */
	public IESecuritySitesPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		builderPanel = new ParamPanelBuilder(this, true);
		// Parameter descriptions for this page's definition, passed to the Instances of every site
		// list.
		ParamDescSet pds = ps.getCdd().getParamDesc(ParamSetDefinition.sessionsBrowserSessionIESecuritySites);
		String toggleKey = "sessions.web.websettings.internetzone.enableprotectedmode";
		addLabel(toggleKey);
		builderPanel.addParam(ps.getParameter(toggleKey));
		ConfDlgEnableOnSelectIL izIL = new ConfDlgEnableOnSelectIL(true);
		createToggleList(pds, izIL, "sessions.web.websettings.localintranetzone.enableprotectedmode",
				"sessions.web.websettings.localintranetzone.localintranetsites%.website",
				"sessions.web.websettings.localintranetzone.requirehttps");
		createToggleList(pds, izIL, "sessions.web.websettings.trustedzone.enableprotectedmode",
				"sessions.web.websettings.trustedzone.trustedsites%.website",
				"sessions.web.websettings.trustedzone.requirehttps");
		// Passing null for the HTTPS key means the restricted zone gets only its protected-mode
		// switch and its site list.
		createToggleList(pds, izIL, "sessions.web.websettings.restrictedzone.enableprotectedmode",
				"sessions.web.websettings.restrictedzone.restrictedsites%.website", null);
	}
	
	/**
	 * Appends one zone block; serverVerKey is optional and skipped when null. The list key is used
	 * three ways: as the only column, as the dialog title parameter name, and as the parameter
	 * each add or edit dialog works on.
	 */
	private void createToggleList(ParamDescSet pds, ConfDlgEnableOnSelectIL il, String toggleKey, String listKey, String serverVerKey) {
		String[] cols = new String[]{ listKey };
		builderPanel.addComponentFilled(new JSeparator());
		// The zone label is added to the page, and its text is reused as the heading of the site
		// list.
		String listLabel = addLabel(toggleKey).getText();
		if(serverVerKey != null) {
			builderPanel.addParam(getParams().getParameter(serverVerKey));
		}
		
		builderPanel.addParam(getParams().getParameter(toggleKey));
		DialogFactory dlgFac = new DialogFactory(getParams(), getParentWindow(), listKey, listKey);
		// The same one-element array is passed for both column arguments.
		Instances instances = new Instances(cols, cols, getParams(), pds, getPageDescriptor());
		
		InstanceListPanel currentPanel = new InstanceListPanel(dlgFac, listLabel, instances);
		builderPanel.addComponentFilled(currentPanel);
		
		currentPanel.setEnabled(true);
	}
	
	// label key is the zone part of the key following "sessions.web.websettings."
	private JLabel addLabel(String toggleKey) {
		// In "sessions.web.websettings." the last dot is at index 24, so the zone name runs from
		// index 25 to the next dot. For example,
		// "sessions.web.websettings.trustedzone.enableprotectedmode" yields "trustedzone", which
		// is looked up as "browsersession.trustedzone" with "trustedzone" as the fallback. These
		// offsets only fit keys that start with exactly that prefix. If no dot follows the zone
		// name, indexOf returns -1 and substring throws.
		String labelKey = toggleKey.substring(toggleKey.indexOf(".", 24) + 1, toggleKey.indexOf(".", 25));
		return builderPanel.addLabel(getParams().getCdd().getLabel("browsersession." + labelKey, labelKey));
	}
	
	/**
	 * Dialog factory for one site list. It stores the list key so that each dialog it creates
	 * edits an entry of that list.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
		
		String listKey;
		
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName, String listKey) {
			super(parameterSet, parentDlg, titleParameterName);
			this.listKey = listKey;
		}
		
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// instId selects the list entry to edit. The title comes from the base class's
			// getTitle for that instance and for add or edit mode.
			return new AddSitesPanel(parent, getTitle(instId, addDlg), paramSet, listKey, instId);
		}
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new IESecuritySitesPanel(params, getPageDescriptor());
		}
	}
	
	/**
	 * Add or edit dialog for a single site entry; all of its setup runs in the constructor.
	 */
	private static class AddSitesPanel extends ConfDlgOkCancelDlg {
		
		public AddSitesPanel(Window pdlg, String title, ParameterSet paramSet, String listKey, int instance) {
			
			super(pdlg, title);
			// The dialog is built, sized, centred and shown in that order. Any exception in these
			// steps is logged and not rethrown, so the caller still receives the dialog object.
			try {
				init(paramSet, listKey, instance);
				pack();
				centerDlg();
				setVisible(true);
			} catch (Exception ex) {
				log.error(ex.getLocalizedMessage(), ex);
			}
		}
		
		private void init(ParameterSet ps, String listKey, int inst) throws Exception {
			
			JPanel sitePanel = new JPanel();
			ParamPanelBuilder ppb = new ParamPanelBuilder(sitePanel, true);
			// The parameter is looked up by list key and instance number, so each dialog edits
			// exactly one entry.
			ppb.addParam(ps.getParameter(listKey, inst));
			add2MainPanel(sitePanel);
		}
	}
}
