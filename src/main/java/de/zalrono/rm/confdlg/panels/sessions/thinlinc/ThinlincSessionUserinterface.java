package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * This panel corresponds to the panel "User Interface" in the ConfDlg GUI.
 * 
 *
 */
public class ThinlincSessionUserinterface extends AbstractConfDlgPanel {
	
  /** 
   * Create a panel for a particular Thinlinc session.  
   * @param parameterSet the ParameterSet
   * @param pageDescriptor the page descriptor of the page to be created
   * @param instanceID the instance
   * @throws Exception
   */
	public ThinlincSessionUserinterface(ParameterSet parameterSet, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		// Builds the page through init, as in the other session pages.
		init(parameterSet, pageDescriptor, instanceID);
		}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(this,true);
		
		// These three options are placed first, above the spacer, in the listed order.
		ppb.addParams(
			ps.getParameter("sessions.thinlinc%.options.lockserver",instanceID),
			ps.getParameter("sessions.thinlinc%.options.hideoptions",instanceID),
			ps.getParameter("sessions.thinlinc%.options.advanced",instanceID)
		);
		
		// The spacer only adds vertical space; it creates no enable or disable link between the
		// two groups.
		ppb.addPanel(); //create vertical space (between "Advanced" checkbox and parameter list)
		
		// The lock and debug options are plain fields with no listeners, so each stays editable on
		// its own.
		ppb.addParams(
			ps.getParameter("sessions.thinlinc%.options.lockthinlinc",instanceID),
			ps.getParameter("sessions.thinlinc%.options.lockoptions",instanceID),
			ps.getParameter("sessions.thinlinc%.options.locklocaldevices",instanceID),
			ps.getParameter("sessions.thinlinc%.options.lockscreen",instanceID),
			ps.getParameter("sessions.thinlinc%.options.lockoptimization",instanceID),
			ps.getParameter("sessions.thinlinc%.options.locksecurity",instanceID),
			ps.getParameter("sessions.thinlinc%.options.lockssh",instanceID),
			ps.getParameter("sessions.thinlinc%.options.debug",instanceID)
		);
		}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// The factory passes its own instance ID, so each session gets its own User Interface
			// page.
			JComponent result = new ThinlincSessionUserinterface(params,getPageDescriptor(),getInstanceID());
			return result;
			}
		}
	
	}
