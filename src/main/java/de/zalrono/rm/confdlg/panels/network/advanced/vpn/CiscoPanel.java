/*
 * Builds the Cisco VPN page of the configuration dialog. The page has a boot-autostart checkbox
 * above a list of Cisco VPN session instances, then a block with CA URL and CA domain fields and
 * two plugin-supplied buttons for importing a profile and managing certificates. The constructor
 * delegates to init, which stores the parent window before the button helpers run because the
 * import-profile service is initialized with it. An item listener ties the autostart checkbox to
 * the list's single-choice controls. makingVisible forwards to the list, and the nested factory
 * creates the page for the dialog framework.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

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
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class CiscoPanel extends AbstractConfDlgPanel
{

	// Declaration of Components
	private JComponent jBImportProfile;//import profile

	private JComponent jBCertificateManager;//Certificate manager
	private JLabel jLCADomain = new JLabel();//CA domain
	private JLabel jLCAUrl = new JLabel();//CA URL
	private JComponent jTFCADomain = new JTextField();//CA Domain
	private JComponent jTFCAUrl = new JTextField();//CA URL
	/**
	 * Columns shown in the session list. The first entry is also passed to the session dialog
	 * factory as the parameter its dialog titles are taken from.
	 */
	private static final String[] CiscoVPNColParams = {"sessions.ciscovpn%.profile.main.host", "sessions.ciscovpn%.profile.main.description"};
	private SingleChoiceInstanceListPanel instanceListPanel;
	/**
	 * Kept so initButtonImportProfile can hand the owning window to the import-profile plugin
	 * service.
	 */
	private Window parent;

	// Construction
	public CiscoPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception
	{
		// All building happens in init, so the panel is complete once the constructor returns or
		// throws.
		init(ps, descriptor, parent);
	}

	// Initialization
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception
	{
		super.init(ps, descriptor);
		// Must be assigned before initButtonImportProfile runs further down, otherwise that
		// service would be initialized with null instead of the window.
		this.parent = parent;
		ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

		// The instance list model is built from every CISCO_VPN instance parameter, the two column
		// parameters, the instances returned by ps.addParams, the autostart session id parameter
		// holding the chosen entry, and a localized "auto" choice.
		String[] ciscoVPNParams = ParamSetDefinition.getInstanceParameters(InstanceType.CISCO_VPN);
		Parameter param = ps.getParameter("network.interfaces.ciscovpn.autostart_session_id");
		SingleChoiceInstances ciscovpnInstance = new SingleChoiceInstances(ciscoVPNParams,
																		   CiscoVPNColParams,
																		   ps,
																		   ps.addParams(InstanceType.CISCO_VPN),
																		   param,
																		   getMessage("auto"),
																		   descriptor);
		// The list uses this factory to open the add and edit dialogs, titled from the host column
		// parameter.
		DialogFactory dlgFac = new CiscoVPNSessionDlg.DialogFactory(ps, parent, CiscoVPNColParams[0]);

		instanceListPanel = new SingleChoiceInstanceListPanel(ps.getCdd(),
															  dlgFac,
															  ps.getCdd().getLabel("ciscovpn.session_list", "VPN session list"),
															  ciscovpnInstance);

		// Checkbox for the autostart flag, added above the list, which then fills the remaining
		// space in both directions.
		LabeledParamGuiComp jChBCiscoVPNBootAutostart = pb.addParam(ps.getParameter("network.interfaces.ciscovpn.autostart_enabled"));
		pb.addComponent(instanceListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

		JToggleButton cb = jChBCiscoVPNBootAutostart.getInputCompAsTogBut();
		// The listener only reacts to later changes, so the next line applies the checkbox's
		// current state once to set the initial visibility of the list's single-choice controls.
		cb.addItemListener(new EnableBootAutostartIL(instanceListPanel));
		instanceListPanel.showSingleChoiceComps(cb.isSelected());

		// Preferred width of 250 shared by the CA URL and CA domain input components.
		int prefSize = 250;
		param = ps.getParameter("sessions.ciscovpn%.ca_url");
		jLCAUrl.setText(param.getDisplayName());
		// Replaces the JTextField created at field initialization with the parameter's own input
		// component, which is the one laid out below.
		jTFCAUrl = param.getGuiRepresentation(prefSize, true);

		param = ps.getParameter("sessions.ciscovpn%.ca_domain");
		jLCADomain.setText(param.getDisplayName());
		jTFCADomain = param.getGuiRepresentation(prefSize, true);

		// Both buttons must exist before the layout code below adds them to the button row.
		this.initButtonImportProfile(ps);
		this.initButtonCertificateManager(ps);

		JPanel jPCert = new JPanel();

		JPanel jPCAUrl = new JPanel();
		jPCAUrl.setLayout(new GridBagLayout());
		jPCAUrl.add(jLCAUrl,
					new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPCAUrl.add(jTFCAUrl,
					new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

		JPanel jPCADomain = new JPanel();
		jPCADomain.add(jLCADomain,
					   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPCADomain.add(jTFCADomain,
					   new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

		jPCert.setLayout(new GridBagLayout());
		JPanel jPImportProfileAndCertManager = new JPanel();
		jPImportProfileAndCertManager.setLayout(new GridBagLayout());

		// Empty filler with weightx 100 against 1.0 for each button takes almost all spare width
		// and pushes the buttons right; with 204 spare pixels the filler gets 204 × 100/102 = 200
		// and each button column 2.
		jPImportProfileAndCertManager.add(new JPanel(),
										  new GridBagConstraints(0, 0, 1, 1, 100.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPImportProfileAndCertManager.add(jBImportProfile,
										  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.EAST, new Insets(5, 5, 5, 5), 0, 0));
		jPImportProfileAndCertManager.add(jBCertificateManager,
										  new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.EAST, new Insets(5, 5, 5, 5), 0, 0));

		// The CA URL row, CA domain row and button row are stacked in grid rows 0, 1 and 2 of one
		// column.
		jPCert.add(jPCAUrl,
				   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPCert.add(jPCADomain,
				   new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		jPCert.add(jPImportProfileAndCertManager,
				   new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.EAST, new Insets(5, 5, 5, 5), 0, 0));
		// The whole certificate block is placed right-aligned below the session list.
		pb.addComponent(jPCert, ParamPanelBuilder.InputCompAlignment.RIGHT);
	}

	/**
	 * Fetches the plugin service registered under the import-profile key, initializes it with the
	 * parent window as its data, and takes its component as the button. It then adds the Cisco VPN
	 * parameter definitions; a failure there is only printed, so the button is still labelled and
	 * laid out.
	 */
	public void initButtonImportProfile(ParameterSet params)
	{
		/* get service */
		ConfDlgPluginContext context_import_profile = new ConfDlgPluginContext();
		IConfDlgService service_import_profile = ConfDlgPluginUtil.getService("network.ciscovpn.importprofile");

		/* initialize service with the parent window */
		Object data_import_profile = parent;
		service_import_profile.initialize(context_import_profile, data_import_profile);

		/* get component */
		jBImportProfile = service_import_profile.getComponent();

		try
		{
			params.addParams(ParamSetDefinition.networkCiscoVpn);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		/* set label */
		String label_import_profile = params.getCdd().getLabel("ciscovpn.import_profile", "Import profile");

		// The service may return any JComponent, so only a JButton receives the localized text;
		// other components keep their own appearance.
		if (jBImportProfile instanceof JButton)
		{
			((JButton) jBImportProfile).setText(label_import_profile);
		}
	}

	/**
	 * Same sequence as initButtonImportProfile, except the certificate-manager service is
	 * initialized with null data instead of the parent window.
	 */
	public void initButtonCertificateManager(ParameterSet params)
	{
		/* get service */
		ConfDlgPluginContext context_certificate_manager = new ConfDlgPluginContext();
		IConfDlgService service_certificate_manager = ConfDlgPluginUtil.getService("network.ciscovpn.certificatemanager");

		/* initialize service */
		Object data_certificate_manager = null;
		service_certificate_manager.initialize(context_certificate_manager, data_certificate_manager);

		/* get component */
		jBCertificateManager = service_certificate_manager.getComponent();

		try
		{
			params.addParams(ParamSetDefinition.networkCiscoVpn);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		/* set label */
		String label_certificate_manager = params.getCdd().getLabel("ciscovpn.cert_manager", "Certification Manager");

		if (jBCertificateManager instanceof JButton)
		{
			((JButton) jBCertificateManager).setText(label_certificate_manager);
		}
	}

	@Override
	public void makingVisible()
	{
		// The base class handles the notification first, then the session list is told it is
		// becoming visible.
		super.makingVisible();
		instanceListPanel.makingVisible();
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
	{

		@Override
		protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception
		{
			// The page descriptor and parent window come from the factory, and the args array is
			// not consulted.
			CiscoPanel panel = new CiscoPanel(ps, getPageDescriptor(), getParentWindow());
			return panel;
		}

	}
}
