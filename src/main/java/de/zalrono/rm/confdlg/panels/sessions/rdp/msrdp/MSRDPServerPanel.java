/*
 * Builds the server page of an MSRDP session instance. A binary radio group for remote application
 * mode, labelled with the server address parameter's display name, heads the page, followed by a
 * separator, the address field, and a panel with port and remote program, name and command line.
 * Those four fields are bound to the radio group's toggle so they are enabled according to its
 * selection. The factory constructs the panel with the default constructor and calls init
 * directly.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.msrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class MSRDPServerPanel extends AbstractMSRDPConfDlgPanel {

	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor,
			int instanceID) throws Exception {
		super.init(params, descriptor);
		// The address parameter is read first because its display name labels the radio group
		// before the address field itself is added.
		Parameter serverParam = params.getParameter("sessions.msrdp%.option.address", instanceID);
		String serverParamDisplayName = serverParam.getDisplayName();
		ParamPanelBuilder pBuilderMain = new ParamPanelBuilder(this, true);
		Parameter remAppParam = params.getParameter("sessions.msrdp%.option.remoteapplicationmode", instanceID);
		LabeledParamGuiComp check = pBuilderMain.addParamAsBinaryRadioGroup(
				remAppParam, serverParamDisplayName, true);
		pBuilderMain.addComponentFilled(new JSeparator(SwingConstants.HORIZONTAL));
		// Whether remote application mode is available decides the flag passed when the address
		// panel is created.
		ParamPanelBuilder pBuilderAddress = new ParamPanelBuilder(pBuilderMain.addPanel(remAppParam.isParamAvailable()), true);
		pBuilderAddress.addParam(serverParam);
		
		ParamPanelBuilder pBuilderRemApp = new ParamPanelBuilder(pBuilderMain.addPanel(false), true);
		List<LabeledParamGuiComp> subComps = pBuilderRemApp.addParams(
				params.getParameter("sessions.msrdp%.option.server-port", instanceID),
				params.getParameter("sessions.msrdp%.option.remoteapplicationprogram", instanceID),
				params.getParameter("sessions.msrdp%.option.remoteapplicationname", instanceID),
				params.getParameter("sessions.msrdp%.option.remoteapplicationcmdline", instanceID)
				);
		// Server port is in the bound list too, so it follows the toggle along with the three
		// remote application fields.
		new ConfDlgEnableOnSelectIL(true, subComps).attachToTogBut(check.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			MSRDPServerPanel panel = new MSRDPServerPanel();
			panel.init(params, getPageDescriptor(), getInstanceID());
			return panel;
		}
		
	}

}
