/*
 * Builds the ISDN modem settings panel: a top grid holding the MSN and connection-timeout fields
 * and the default-route and autodial checkboxes, placed above a list of ISDN provider instances.
 * The constructor calls init and then addComponents, and that order is needed: init replaces the
 * component fields with the parameters' own GUI components, and addComponents lays out whatever
 * the fields hold at that point. The autodial checkbox drives an EnableBootAutostartIL, which
 * shows or hides the list's single-choice components. The nested factory builds a page but returns
 * only its outer panel, and dispose releases the provider list.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.modem;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.SingleChoiceInstances;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListContainer;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class ConfDlgISDNModemPage extends AbstractConfDlgNetworkBasePage {

	/**
	 * Column keys handed to SingleChoiceInstances; each of the three also appears in ISDNParams.
	 */
	private static final String[] ISDNColParams = new String[] {
			"sessions.isdn%.provider.phone",
			"sessions.isdn%.provider.login",
			"sessions.isdn%.name"
	};

	/**
	 * Full key set for one provider instance, handed to SingleChoiceInstances together with the
	 * column keys; the keys are passed on exactly as written.
	 */
	private static final String[] ISDNParams = new String[] {
			"sessions.isdn%.name",
			"sessions.isdn%.applaunch",
			"sessions.isdn%.applaunch_system",
			"sessions.isdn%.startmenu_system",
			"sessions.isdn%.quick_start",
			"sessions.isdn%.pwprotected",
			"sessions.isdn%.desktop_path",
			"sessions.isdn%.menu_path",
			"sessions.isdn%.startmenu_path",
			"sessions.isdn%.autostart",
			"sessions.isdn%.callback.auto_callback",
			"sessions.isdn%.callback.callback_number",
			"sessions.isdn%.callback.enabled",
			"sessions.isdn%.callback.incoming_numbers",
			"sessions.isdn%.desktop",
			"sessions.isdn%.hotkey",
			"sessions.isdn%.hotkeymodifier",
			"sessions.isdn%.interface.header_compression",
			"sessions.isdn%.provider.auth_type",
			"sessions.isdn%.provider.automatic_ip",
			"sessions.isdn%.provider.automatic_nameserver",
			"sessions.isdn%.provider.local_ip",
			"sessions.isdn%.provider.login",
			"sessions.isdn%.provider.nameserver0",
			"sessions.isdn%.provider.nameserver1",
			"sessions.isdn%.provider.crypt_password",
			"sessions.isdn%.provider.phone",
			"sessions.isdn%.provider.server_ip",
			"sessions.isdn%.pulldown",
			"sessions.isdn%.restart",
			"sessions.isdn%.startupsequence",
			"sessions.isdn%.waittime2autostart",
			"sessions.isdn%.startmenu",
			"sessions.isdn%.taskbarmenu",
			"sessions.isdn%.usehotkey"
		};

	private JPanel jPISDN1 = new JPanel();
	private JPanel jPISDN = new InstanceListContainer();

	/**
	 * The initial components of this field and of jTFMSN, jTFConTimeout and jChBAutodial are
	 * discarded in init, where each is replaced by its parameter's GUI representation before
	 * addComponents adds it.
	 */
	private JComponent jChBSetDefRouteISDN = new JCheckBox();
	private JComponent jTFMSN = new JTextField();

	private JComponent jTFConTimeout = new JTextField();

	/**
	 * Labels keep their instances; init only sets their text from the parameter display names.
	 */
	private JLabel jLMSN = new JLabel();
	private JComponent jChBAutodial = new JCheckBox();

	private JLabel jLConTimeout = new JLabel();

	/**
	 * Null until init creates it, and set back to null by dispose.
	 */
	private SingleChoiceInstanceListPanel jPISDNProviderList;

	/**
	 * Passes a null page descriptor, which init forwards to SingleChoiceInstances and
	 * addInstanceListener.
	 */
	public ConfDlgISDNModemPage(ParameterSet params, Dialog parent, int instanceID) {
		this(params, parent, null, instanceID);
	}

	public ConfDlgISDNModemPage(ParameterSet params, Window parent, ConfDlgPageDescriptor pageDescriptor, int instanceID) {
		super(params, parent);
		this.init(params, pageDescriptor, instanceID);
		this.addComponents();
	}

	private void init(ParameterSet ps, ConfDlgPageDescriptor pd, int instanceID) {
		ConfDlgData cdd = ps.getCdd();

		// If the constructor or any addParams call throws, the error is shown and init carries on
		// with whatever pds holds, either null or partly filled.
		ParamDescSet pds = null;
		try {
			pds = new ParamDescSet();
			pds.addAll(ps.addParams(ParamSetDefinition.networkISDNModemProviderProviderPage));
			pds.addAll(ps.addParams(ParamSetDefinition.networkISDNModemProviderCallbackPage));
			pds.addAll(ps.addParams(ParamSetDefinition.networkISDNModemProviderTitlePage));
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, getParent());
		}

		// Preferred size passed to the two text field representations below.
		int prefSize = 140;

		// Autodial is read without an instance ID, unlike the per-instance session keys that
		// follow.
		Parameter param = ps.getParameter("network.interfaces.isdn.autostart_enabled");
		this.jChBAutodial = param.getGuiRepresentation();

		param = ps.getParameter("sessions.isdn%.interface.connection_timeout", instanceID);
		this.jLConTimeout.setText(param.getDisplayName());
		this.jTFConTimeout = param.getGuiRepresentation(prefSize);

		param = ps.getParameter("sessions.isdn%.interface.msn", instanceID);
		this.jLMSN.setText(param.getDisplayName());
		this.jTFMSN = param.getGuiRepresentation(prefSize);

		// param keeps this default-route parameter after the next line, so it is the parameter
		// handed to SingleChoiceInstances; reordering these lookups would change which parameter
		// the list receives.
		param = ps.getParameter("sessions.isdn%.interface.defaultroute", instanceID);
		this.jChBSetDefRouteISDN = param.getGuiRepresentation();

		SingleChoiceInstances isdnInsts = new SingleChoiceInstances(ISDNParams, ISDNColParams, ps, pds, param, this.getMessage("auto"), pd);
		isdnInsts.addInstanceListener(pd);
		// The label lookup falls back to the given text, and the same title names both the dialog
		// factory and the list panel.
		String title = cdd.getLabel("network.isdnlist", "ISDN Provider List");
		DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(ps, title);
		this.jPISDNProviderList = new SingleChoiceInstanceListPanel(cdd, dlgFac, title, isdnInsts);

		// the provider list shows its single choice components only while autodial is selected
		JToggleButton cb = ((ParamGuiComp)this.jChBAutodial).getInputCompAsTogBut();
		// The cast requires the autodial representation to be a ParamGuiComp, and the listener
		// only reacts to later changes.
		cb.addItemListener(new EnableBootAutostartIL(this.jPISDNProviderList));
		// Applies the current checkbox state once, because the listener does not fire for the
		// initial selection.
		this.jPISDNProviderList.showSingleChoiceComps(cb.isSelected());
	}
	/**
	 * Top grid: the MSN label sits at column 0 with its field spanning columns 1 and 2, the
	 * timeout label spans columns 0 and 1 with its field at column 2, and both checkboxes span all
	 * three columns in rows 2 and 3.
	 */
	private void addComponents() {
		// ISDN Panel

		this.jPISDN.setLayout(new GridBagLayout());
		this.jPISDN1.setBorder(ConfDlgGUIConstants.borderTopPanel);
		this.jPISDN1.setLayout(new GridBagLayout());
		this.jPISDN.add(jPISDN1,    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));

		jPISDN1.add(jLMSN,           new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0 ,GridBagConstraints.WEST,   GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPISDN1.add(jLConTimeout,    new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0 ,GridBagConstraints.WEST,   GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPISDN1.add(jChBSetDefRouteISDN, new GridBagConstraints(0, 2, 3, 1, 0.0, 0.0 ,GridBagConstraints.WEST,   GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPISDN1.add(jChBAutodial,    new GridBagConstraints(0, 3, 3, 1, 1.0, 0.0 ,GridBagConstraints.WEST,   GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

		jPISDN1.add(jTFMSN,          new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPISDN1.add(jTFConTimeout,   new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0 ,GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));

		// Weight y 1.0 with BOTH fill gives the provider list all extra vertical space below the
		// fixed top grid.
		this.jPISDN.add(this.jPISDNProviderList, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
	}

	public JPanel getISDNProviderListPanel() {
		return this.jPISDNProviderList;
	}

	public JPanel getISDNModemPanel() {
		return this.jPISDN;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory implements Disposable {

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) {
			// Only the outer panel is returned to the caller, not the page object.
			ConfDlgISDNModemPage page = new ConfDlgISDNModemPage(params, getParentWindow(), getPageDescriptor(), getInstanceID());
			return page.getISDNModemPanel();
		}
	}

	@Override
	public void dispose() {
		// The null check lets repeated dispose calls skip the list after the first.
		super.dispose();

		if(jPISDNProviderList != null) {
			jPISDNProviderList.dispose();
			jPISDNProviderList = null;
		}
	}
}
