/*
 * Builds the Logon page of the global ICA settings as a column of parameter controls made by
 * ParamPanelBuilder, followed by a nested login-options panel and a domain-list panel. The enabled
 * state of both nested panels follows the ICA-logon toggle. The component factory creates the
 * panel with the no-argument constructor and then calls init, which runs the superclass init
 * before laying out the controls. The domain list is an Instances object over the parameter
 * pattern in DomainParams, with the page descriptor registered as its instance listener.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Page Panel for Logon Tab
 * 
 */
public class IcaGlobalLogonPanel extends AbstractIcaGlobalPanel {
	/**
	 * Single-element array used as both name arrays for Instances; its first element also names
	 * the parameter that the add-entry dialog edits.
	 */
	private static final String[] DomainParams = {"ica.login.list.domain%"};
	// Warning label for ICA version 13
	private JLabel ica13Warning;

	/**
	 * Constructs a IcaGlobalLogonPanel
	 */
	public IcaGlobalLogonPanel() {
		// Needed. For instance of <code>ConfDlgComponentFactory</code>
	}

	/**
	 * Constructs a IcaGlobalLogonPanel
	 * 
	 * @param pageDescriptor the page descriptor of this panel
	 */
	public IcaGlobalLogonPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	/**
	 * A panel made by the factory's no-argument constructor receives its ParameterSet and page
	 * descriptor here. The superclass part runs before initComponents, which reads
	 * getPageDescriptor and getParentWindow.
	 */
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params);
	}

	@Override
	public void makingVisible() {
		super.makingVisible();
		getParams().getParameter("ica.useversion13");
	}

	/**
	 * Adds the local-logon and ICA-logon parameters first, then the options and domain panels in
	 * that order. Both nested panels must exist before the listener is built, because the listener
	 * takes them as its targets.
	 */
	private void initComponents(ParameterSet ps) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);

		builder.setInsets(-1, -1, 15, -1);
		builder.setInsets(-1, -1, -1, -1);

		// Add the local logon to panel
		builder.addParam(ps.getParameter("ica.wfclient.uselocaluserandpassword"));

		// Add ICA Logon
		LabeledParamGuiComp guiComp = builder.addParam(ps.getParameter("ica.login.use_icalogin"));

		JPanel optionsPanel = addLoginOptionsPanel(builder, ps);
		JPanel domainPanel = addDomainInstPanel(builder, ps);

		// Ties the enabled state of both nested panels to the toggle button of the ICA-logon
		// parameter returned by addParam.
		ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, optionsPanel, domainPanel);
		listener.attachToTogBut(guiComp.getInputCompAsTogBut());
	}

	/**
	 * Fetches the parameter descriptions for the global ICA set, then wraps an InstanceListPanel
	 * in a BorderLayout panel at CENTER so the list fills the space the builder gives it.
	 */
	private JPanel addDomainInstPanel(ParamPanelBuilder builder, ParameterSet ps) {
		ParamDescSet pds = null;
		ConfDlgData cdd = ps.getCdd();

		// A lookup failure is shown to the user and not rethrown, so pds stays null and the
		// Instances below is built with a null description set.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.icaGlobalParams);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, this.getParentWindow());
		}

		JPanel panel = builder.addPanel();

		Instances domainInsts = new Instances(DomainParams, DomainParams, ps, pds, this.getPageDescriptor());
		// Registers the page descriptor as a listener on the domain instances.
		domainInsts.addInstanceListener(this.getPageDescriptor());

		// The add dialog edits a single parameter, the domain pattern, on the same ParameterSet
		// and uses the panel's parent window.
		DialogFactory domainDF = new AddSingleParamInstDlg.DialogFactory(ps, this.getParentWindow(), DomainParams[0]);
		// The list title comes from key pnlogin.domainlist, with "Domains" passed as the default
		// text.
		InstanceListPanel iLPDomains = new InstanceListPanel(cdd, domainDF, cdd.getLabel("pnlogin.domainlist", "Domains"), domainInsts, false);
		// Adds a 20-pixel empty border on top only; the other three sides get no margin.
		iLPDomains.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));

		panel.setLayout(new BorderLayout());
		panel.add(iLPDomains, BorderLayout.CENTER);

		return panel;
	}

	/**
	 * Creates a nested builder on a builder-added panel, with right-aligned input components, and
	 * fills it with six login-option parameters. The panel is returned so initComponents can
	 * enable or disable them together.
	 */
	private JPanel addLoginOptionsPanel(ParamPanelBuilder builder, ParameterSet ps) {
		JPanel panel = builder.addPanel();

		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

		Parameter[] params = new Parameter[] {ps.getParameter("ica.login.persistent"),
				ps.getParameter("ica.login.saveusertype"), ps.getParameter("ica.login.saveuserdomain"),
				ps.getParameter("ica.login.usedomain"), ps.getParameter("ica.login.setclientname"), ps.getParameter("ica.login.enable_smartcard")};
		ppb.addParams(params);

		return panel;
	}

	/**
	 * The ComponentFactory for the Logon Panel.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/**
		 * Creates the panel through the no-argument constructor and then init, passing this
		 * factory's page descriptor; args is not used.
		 */
		@Override
		@SuppressWarnings("ucd")
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			IcaGlobalLogonPanel p = new IcaGlobalLogonPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
