/*
 * Builds a page that lists CAG VPN session instances and picks one of them to autostart. init
 * wraps the instance parameters, the displayed column parameters and the autostart session ID
 * parameter in a SingleChoiceInstances model and shows it in a SingleChoiceInstanceListPanel below
 * an autostart checkbox. The checkbox shows or hides the single-choice controls through a listener
 * plus one direct call for the initial state. Visibility changes and the add, remove and copy
 * instance actions are all forwarded to the list panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.cagvpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.SingleChoiceInstances;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.base.EnableBootAutostartIL;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

@SuppressWarnings("serial")
public class CagVPNSessionPanel extends AbstractConfDlgPanel implements InstanceActionFactory {

	private static final ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * Parameters shown as columns for each listed instance; only the server is shown.
	 */
	private static final String[] CAGVPNCOLPARAMS = new String[] { "sessions.cagvpn%.server"};

	/**
	 * Assigned in init and used by makingVisible and the action getters; the constructor calls
	 * init, so it is set before any of them can run.
	 */
	private SingleChoiceInstanceListPanel instanceListPanel;

	public CagVPNSessionPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		init(ps, descriptor);
	}

	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);

		ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

		// Holds which instance is chosen for autostart; it is the selection target of the
		// single-choice model, with the "auto" message passed along with it.
		Parameter param = ps.getParameter("network.interfaces.cagvpn.autostart_session_id");
		String[] cagvpnParams = ParamSetDefinition.getInstanceParameters(InstanceType.CAGVPN);
		SingleChoiceInstances cagvpnInstance = new SingleChoiceInstances(cagvpnParams,
				CAGVPNCOLPARAMS, ps, ps.addParams(InstanceType.CAGVPN), param,
				getMessage("auto"), descriptor);

		// The label is looked up by key, and the resource-bundle text is passed as the second
		// argument.
		String title = ps.getCdd().getLabel(
				"cagvpn.sessionslabel",
				res.getString("sessions.ica.cagvpn_sessions.label"));
		// The same title is used for the dialog factory and the list panel header.
		DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(ps, title);
		instanceListPanel = new SingleChoiceInstanceListPanel(
				ps.getCdd(), dlgFac, title, cagvpnInstance, false);

		// autostart
		LabeledParamGuiComp checkAutostartEnabled = pb
				.addParam(ps.getParameter("network.interfaces.cagvpn.autostart_enabled"));

		// single choice list
		pb.addComponent(instanceListPanel, de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

		// add listeners and fire initial event
		JToggleButton cb = checkAutostartEnabled.getInputCompAsTogBut();
		// The listener only reacts to later changes of the checkbox.
		cb.addItemListener(new EnableBootAutostartIL(instanceListPanel));
		// Adding an item listener does not fire for the current state, so the initial visibility
		// is applied here by hand.
		instanceListPanel.showSingleChoiceComps(cb.isSelected());
	}

	@Override
	public void makingVisible() {
		super.makingVisible();
		// Forwarded so the list panel can refresh when the page is shown.
		instanceListPanel.makingVisible();
	}

	@Override
	public Action getAddInstanceAction() {
		return instanceListPanel.getAddInstanceAction();
	}

	@Override
	public Action getRemoveInstanceAction() {
		return instanceListPanel.getRemoveInstanceAction();
	}

	@Override
	public Action getCopyInstanceAction() {
		return instanceListPanel.getCopyInstanceAction();
	}


	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception {
			return new CagVPNSessionPanel(ps, getPageDescriptor());
		}
	}
}
