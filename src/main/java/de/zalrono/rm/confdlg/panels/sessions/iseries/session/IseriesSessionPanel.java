/*
 * Provides the page that lists the iSeries session instances. init registers the iSeries instance
 * parameters with the page's parameter set, sets up a SessionTabPanel with those descriptions, a
 * DialogFactory and a label, and lets it fill the whole page. The add, remove and copy actions
 * required by InstanceActionFactory are forwarded to that tab panel, and dispose releases it.
 * Setup errors are logged and shown instead of being thrown.
 */
package de.zalrono.rm.confdlg.panels.sessions.iseries.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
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

public class IseriesSessionPanel extends AbstractConfDlgPanel
implements InstanceActionFactory{
	private static final Logger log = Logger.getLogger(IseriesSessionPanel.class.getName());

	/**
	 * Created in init before the try block, so the action getters find it even if the later setup
	 * fails; dispose sets it to null.
	 */
	private SessionTabPanel iseriesSessions;

	public IseriesSessionPanel(ParameterSet ps, ConfDlgPageDescriptor pageDesc)throws Exception{
		init(ps, pageDesc);
	}

	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDesc)throws Exception{
		super.init(ps, pageDesc);
		setLayout(new GridBagLayout());

		iseriesSessions = new SessionTabPanel();

		try{
			// Adds the ISERIES instance parameter descriptions to this page's parameter set; the
			// returned set is passed on to the tab panel.
			ParamDescSet pdsSessions = getParams().addParams(InstanceType.ISERIES);

			// The parent is cast to Window inside the try block, so a parent of another type ends
			// in the catch below. The last argument names the parameter that supplies the dialog
			// titles.
			DialogFactory dlgFac = new DialogFactory(getParams(), (Window)getParent(), "sessions.iseriesaccess%.name");

			iseriesSessions.init(getParams(), 
					dlgFac,
					ParamSetDefinition.getInstanceParameters(InstanceType.ISERIES),
					pdsSessions, 
					ps.getCdd().getLabel("iseriessession.sessionslabel", getMessage("sessions.iseries.sessions.label")),
					pageDesc, 
					pageDesc);

			// Cell 0,0 with both weights 1.0 and BOTH fill, so the tab panel takes all the space
			// of this GridBagLayout page.
			add(iseriesSessions, new GridBagConstraints(
					0, 0, 1, 1, 1.0, 1.0, 
					GridBagConstraints.NORTHWEST, 
					GridBagConstraints.BOTH, 
					new Insets(0, 0, 0, 0), 0, 0));


		}
		catch(Exception e){
			// Logging and showing the error instead of rethrowing lets the constructor finish, so
			// the page still appears with an incomplete tab panel.
			log.log(Level.SEVERE, e.getMessage(), e);
			ConfDlgErrorHandler.showError(e, getParent());
		}
	}

	/**
	 * The three action getters delegate to the tab panel and must not be called after dispose,
	 * because the field is null then.
	 */
	public Action getAddInstanceAction(){
		return iseriesSessions.getAddInstanceAction();
	}

	public Action getRemoveInstanceAction(){
		return iseriesSessions.getRemoveInstanceAction();
	}

	public Action getCopyInstanceAction(){
		return iseriesSessions.getCopyInstanceAction();
	}

	/**
	 * The null check makes a second dispose call skip the tab panel.
	 */
	public void dispose() {
		super.dispose();

		if(iseriesSessions!=null){
			iseriesSessions.dispose();
			iseriesSessions = null;
		}
	}

	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory{

		public DialogFactory(ParameterSet parameterSet, 
				Window parentDlg,
				String titleParameterName){

			super(parameterSet,
					parentDlg,
					titleParameterName);
		}

		/**
		 * Returns null for every instance ID and add flag.
		 */
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg){
			return null;
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)throws Exception{
			return new IseriesSessionPanel(
					params,
					getPageDescriptor());
		}
	}
}
