package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;

/**
 * This panel corresponds to the panel "Server" in the ConfDlg GUI.
 * It uses the paramset referenced by <code>sessions.thinlinc%.(options|config).*</code>.
 *
 */
public class ThinlincSessionServer extends AbstractConfDlgPanel {
	
	/**
	 * Create a panel for a particular thinlinc session.  
	 * @param ps the paramset
	 * @param pageDescriptor the page descriptor of the page to be created
	 * @param instanceID the instance
	 * @throws Exception
	 */
	public ThinlincSessionServer(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		// Same pattern as the other session pages: the constructor delegates all work to init.
		init(ps, pageDescriptor, instanceID);
		}
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(this,true);
		
		//General:
		ppb.addParams(
			ps.getParameter("sessions.thinlinc%.options.server",instanceID),
			ps.getParameter("sessions.thinlinc%.options.user",instanceID),
			ps.getParameter("sessions.thinlinc%.options.crypt_password",instanceID)
		);
		
		// An empty panel here only adds vertical space; it does not group or enable anything.
		ppb.addPanel(); //create vertical space (between the login fields and the ssh port settings)
		
		//SSH:
		LabeledParamGuiComp useSSHportSettings = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.use_default_ssh_port_selection",instanceID));
		// The parameter is kept separately because the item-selection listener below needs its
		// typed StringrangeParameter, not just the GUI component.
		final Parameter portSelectionParam = ps.getParameter("sessions.thinlinc%.config.ssh_port_selection",instanceID);
		final LabeledParamGuiComp sshPort = ppb.addParam(portSelectionParam);
		final LabeledParamGuiComp customPort = ppb.addParam(ps.getParameter("sessions.thinlinc%.config.ssh_arbitrary",instanceID));
		
		// Disable the custom field in case a non-custom ssh port is selected:
		if(portSelectionParam instanceof StringrangeParameter) {
			// The custom port field is enabled only while the item "2" is selected in the port
			// combo box; if the parameter is not a StringrangeParameter, this rule is skipped and
			// the custom field follows only the default-settings checkbox.
			new ConfDlgDisableOnItemSel("2", (StringrangeParameter) portSelectionParam, false,
				new IConfDlgGUIComponentContainer[] {customPort}
			).attachToComboBox(sshPort);
		}
		
		//Attach ConfDlgListeners:
		new ConfDlgEnableOnSelectIL(false, sshPort, customPort)
			.attachToTogBut(useSSHportSettings.getInputCompAsTogBut());
		}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			JComponent result = new ThinlincSessionServer(params,getPageDescriptor(),getInstanceID());
			return result;
			}
		}
	
	}
