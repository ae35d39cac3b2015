/*
 * Builds the list page of application portal farm instances by hosting a SessionTabPanel filled
 * with the farm instance parameters. It exposes that panel's add, remove and copy actions through
 * InstanceActionFactory. Setup runs once in init, and failures inside the guarded block are logged
 * and shown to the user instead of being thrown, so the page can still open without its list.
 * dispose releases the tab panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComponent;

public class AppPortalFarmsSessionsPanel extends AbstractConfDlgPanel implements InstanceActionFactory{

	private static final Logger log = Logger.getLogger(AppPortalFarmsSessionsPanel.class.getName());
	
	
	/**
	 * Created before the guarded setup, so the action getters have a target even if setup fails;
	 * dispose sets it to null.
	 */
	private SessionTabPanel appPortalFarmsSessions;
	

	public AppPortalFarmsSessionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}
	
	
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		setLayout(new GridBagLayout());

		ConfDlgData cdd = ps.getCdd();
		appPortalFarmsSessions = new SessionTabPanel();
		try {
			// Adds the farm instance parameters to this panel's parameter set and keeps the
			// returned description set for the tab panel.
			ParamDescSet pdsSessions = getParams().addParams(InstanceType.QAPPPORTAL_FARM);
			
			DialogFactory dlgFac = new DialogFactory(getParams(), (Window)getParent(), "sessions.qappportal_farm%.name");
			
			
			appPortalFarmsSessions.init(getParams(), 
					dlgFac, 
					ParamSetDefinition.getInstanceParameters(InstanceType.QAPPPORTAL_FARM), 
					pdsSessions,
					cdd.getLabel("qappportal.farmlist_label", getMessage("sessions.qrdp.appportal.sessions.sessionslist.label")), 
					descriptor, 
					descriptor);
			
			// Weights of 1.0 with BOTH fill let the tab panel take all of the page's space.
			add(	appPortalFarmsSessions, 
					new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			
		} catch(Exception e){
			// Errors are not rethrown, so the constructor completes but the tab panel is never
			// added to the page.
			log.log(Level.SEVERE, e.getMessage(), e);
			ConfDlgErrorHandler.showError(e, getParent());
		}
		
	}
	
	
	
	/**
	 * The three action getters delegate to the tab panel and work only until dispose clears it.
	 */
	@Override
	public Action getAddInstanceAction() {
		return appPortalFarmsSessions.getAddInstanceAction();
	}
	
	@Override
	public Action getRemoveInstanceAction() {
		return appPortalFarmsSessions.getRemoveInstanceAction();
	}
	
	@Override
	public Action getCopyInstanceAction() {
		return appPortalFarmsSessions.getCopyInstanceAction();
	}
	
	@Override
	public void dispose() {
		// The null check makes a second dispose call a no-op for the tab panel.
		super.dispose();
		if (appPortalFarmsSessions != null){
			appPortalFarmsSessions.dispose();
			appPortalFarmsSessions = null;
		}
	}
	
	
	public static class DialogFactory  extends de.zalrono.rm.confdlg.ui.base.DialogFactory{
		
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			return null;
		}
		
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// No instance ID is passed, since this page lists farm instances rather than editing a
			// single one.
			return new AppPortalFarmsSessionsPanel(params, getPageDescriptor());
		}
	}


}
