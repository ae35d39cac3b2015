/*
 * Builds the session page: a remote field and an auth-type combo, followed by a CardLayout panel
 * with five cards, one for each authentication type. The auth-type combo's listener chooses which
 * card is shown. File-path parameters get a chooser component from a plugin service. The service
 * reports each chosen file to this panel as a property change whose name is the parameter key.
 * propertyChange then writes the path, with the "/wfs/OpenVPN/" prefix removed, into that string
 * parameter's document. The factory must call init after the no-argument constructor, because the
 * card builders read ps, instanceID and parent.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl.openvpn;

import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class OpenVpnSessionPanel extends AbstractConfDlgPanel implements PropertyChangeListener {

	/**
	 * Supplies the fallback text for the "global.optional" label on the eToken card.
	 */
	private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.rm.confdlg.ConfMainDlgDefaults");

	private static final String CA_CERT_PARAM    = "sessions.openvpn%.vpnopts.ca";
	private static final String CLIENT_KEY_PARAM = "sessions.openvpn%.vpnopts.client.key";
	private String CLIENT_CERT_PARAM = "sessions.openvpn%.vpnopts.client.cert";
	private String paramPrefix = "sessions.openvpn%.vpnopts.";

	private JPanel cardPanel;
	private CardLayout cardLayout;
	private ParameterSet ps;
	private int instanceID;
	private Window parent;
	private ConfDlgPluginContext context;
	private LabeledParamGuiComp certParam;
	private String[] crtSuffix = new String[] {};
	private String[] keySuffix = new String[] {};
	/**
	 * Used in two ways: as the directory each file chooser opens in, and as the prefix stripped
	 * from chosen paths.
	 */
	private String filePrefix = "/wfs/OpenVPN/";
	private LabeledParamGuiComp caLPGC;
	/**
	 * Kept as a field so the auth-type listener can read the token CA type when the eToken card is
	 * shown.
	 */
	private Parameter tokenType;

	/**
	 * The fields are assigned first because every create...Card method reads ps, instanceID or
	 * parent.
	 */
	private void init(ParameterSet ps, int instanceID, Window parent) {
		this.ps = ps;
		this.instanceID = instanceID;
		this.parent = parent;

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ppb.addParam(ps.getParameter(paramPrefix + "remote",    instanceID));
		LabeledParamGuiComp authTypeLPGC = ppb.addParam(ps.getParameter(paramPrefix + "auth-type", instanceID));

		authTypeLPGC.getInputCompAsComboBox().addItemListener(new OpenVPNAuthTypeItemListener());

		cardPanel = ppb.addPanel();
		cardLayout = new CardLayout();
		cardPanel.setLayout(cardLayout);

		// These card names must match the strings passed to cardLayout.show in
		// OpenVPNAuthTypeItemListener.
		cardPanel.add(createPasswordTypeCard(), "password");
		cardPanel.add(createCertTypeCard(), "cert");
		cardPanel.add(createCertWithPWTypeCard(), "certWithPW");
		cardPanel.add(createStaticKeyTypeCard(), "staticKey");
		cardPanel.add(createCertETokenTypeCard(), "eToken");
	}

	/**
	 * Each call creates a new context and registers this panel on it, so a selection from any
	 * service reaches propertyChange. The context field keeps only the last context created. The
	 * service reads the data array by position: parent window, parameter set, suffixes, 0,
	 * parameter key, start directory.
	 */
	private JComponent initializeFileChooserService(Window parent, String pluginConstant, String[] allowedSuffixes, String param, File openFileChooserInDir) {
		context = new ConfDlgPluginContext();
		context.addPropertyChangeListener(this);
		IConfDlgService service = ConfDlgPluginUtil.getService(pluginConstant);
		Object[] data = new Object[]{parent, ps, allowedSuffixes, 0, param, openFileChooserInDir};
		service.initialize(context, data);
		return service.getComponent();
	}

	private JPanel createPasswordTypeCard() {
		JPanel panel = new JPanel();
		ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);

		builder.addParam(ps.getParameter(paramPrefix + "auth-user-pass.username", instanceID));
		LabeledParamGuiComp pwRequired = builder.addParam(ps.getParameter(paramPrefix + "auth-user-pass.password_req", instanceID));
		LabeledParamGuiComp password = builder.addParam(ps.getParameter(paramPrefix + "auth-user-pass.crypt_password", instanceID));

		// The password field is enabled only while the "password required" toggle is selected.
		new ConfDlgEnableOnSelectIL(true, password).attachToTogBut(pwRequired.getInputCompAsTogBut());

		// The CA parameter is added in several cards. Each card gets its own component and its own
		// chooser service for the same parameter key.
		addParamWithFileChooserService(CA_CERT_PARAM, builder, "sessions.openvpn.session.password.ca", crtSuffix);

		return panel;
	}

	private JPanel createCertTypeCard() {
		JPanel panel = new JPanel();
		ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);

		addParamWithFileChooserService(CLIENT_CERT_PARAM, builder, "sessions.openvpn.session.cert.clientcert", crtSuffix);
		addParamWithFileChooserService(CA_CERT_PARAM, builder, "sessions.openvpn.session.cert.ca", crtSuffix);
		addParamWithFileChooserService(CLIENT_KEY_PARAM, builder, "sessions.openvpn.session.cert.clientkey", keySuffix);

		builder.addParam(ps.getParameter(paramPrefix + "client.crypt_password", instanceID));

		return panel;
	}

	private JPanel createCertWithPWTypeCard() {
		JPanel panel = new JPanel();
		ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);

		builder.addParam(ps.getParameter(paramPrefix + "auth-user-pass.username", instanceID));
		LabeledParamGuiComp pwRequired = builder.addParam(ps.getParameter(paramPrefix + "auth-user-pass.password_req", instanceID));
		LabeledParamGuiComp password = builder.addParam(ps.getParameter(paramPrefix + "auth-user-pass.crypt_password", instanceID));

		new ConfDlgEnableOnSelectIL(true, password).attachToTogBut(pwRequired.getInputCompAsTogBut());

		addParamWithFileChooserService(CLIENT_CERT_PARAM, builder, "sessions.openvpn.session.certandpw.clientcert", crtSuffix);
		addParamWithFileChooserService(CA_CERT_PARAM, builder, "sessions.openvpn.session.certandpw.ca", crtSuffix);
		// This card reuses the plugin constant of the plain cert card for the client key chooser.
		addParamWithFileChooserService(CLIENT_KEY_PARAM, builder, "sessions.openvpn.session.cert.clientkey", keySuffix);

		builder.addParam(ps.getParameter(paramPrefix + "client.crypt_password", instanceID));

		return panel;
	}

	private JPanel createStaticKeyTypeCard() {
		JPanel panel = new JPanel();
		ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);

		addParamWithFileChooserService(paramPrefix + "client.key", builder, "sessions.openvpn.session.statickey.clientkey", keySuffix);

		builder.addParam(ps.getParameter(paramPrefix + "key-direction", instanceID));

		builder.addParam(ps.getParameter(paramPrefix + "ifconfig.remote-ip", instanceID));
		builder.addParam(ps.getParameter(paramPrefix + "ifconfig.local-ip", instanceID));

		return panel;
	}

	private JPanel createCertETokenTypeCard() {
		JPanel panel = new JPanel();
		ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);

		tokenType = ps.getParameter(paramPrefix + "token.ca_type", instanceID);
		LabeledParamGuiComp tokenTypeLPGC = builder.addParam(tokenType);

		// Stored in a field so both the token-type listener and the auth-type listener can enable
		// or disable the CA field.
		caLPGC = addParamWithFileChooserService(CA_CERT_PARAM, builder, "sessions.openvpn.session.certandpw.ca", crtSuffix);

		JComboBox box = tokenTypeLPGC.getInputCompAsComboBox();

		if (box != null)
		{
			box.addItemListener(new ItemListener(){

				public void itemStateChanged(ItemEvent e) {
					// Only SELECTED events act, so the DESELECTED event for the previous item does
					// not change the CA field.
					if (e.getStateChange() == ItemEvent.SELECTED)
					{
						Object obj = e.getItem();
						if (obj instanceof StringrangeItem)
						{
							StringrangeItem item = (StringrangeItem)obj;
							// The CA file field is enabled only when the token CA type value is
							// "fs".
							enableLPGC(caLPGC, item.getValue().equals("fs"));
						}
					}
				}
			});
		}

		// The label comes from the parameter set's getCdd() lookup, with the bundle string passed
		// as the fallback.
		builder.addLabel(ps.getCdd().getLabel("global.optional", res.getString("global.optional")));

		builder.addParam(ps.getParameter(paramPrefix + "token.cn", instanceID));
		builder.addParam(ps.getParameter(paramPrefix + "token.sid", instanceID));
		builder.addParam(ps.getParameter(paramPrefix + "token.crypt_password", instanceID));

		return panel;
	}

	/**
	 * Enables or disables the labeled component, plus the direct children of any JPanel inside its
	 * ParamGuiComp. This reaches components such as a chooser added next to the input. Only one
	 * level of nesting is covered.
	 */
	private void enableLPGC(LabeledParamGuiComp component, boolean enable) {
		ParamGuiComp pgc = component.getComp();

		if (component != null) {
			component.setEnabled(enable);
			for (Component comp : pgc.getComponents())
				if (comp instanceof JPanel)
					for (Component compComp : ((JPanel)comp).getComponents())
						compComp.setEnabled(enable);
		}
	}

	/**
	 * The chooser service is set up before the parameter is added. If the service is defined, its
	 * component goes behind the input field; otherwise it is attached through addComp2Ctrl.
	 * certParam keeps only the most recent result.
	 */
	private LabeledParamGuiComp addParamWithFileChooserService(String param, ParamPanelBuilder builder, String pluginConstant, String[] allowedSuffixes) {
		JComponent serviceComp = initializeFileChooserService(parent, pluginConstant, allowedSuffixes, param, new File(filePrefix));
		certParam = builder.addParam(ps.getParameter(param, instanceID));
		if (ConfDlgPluginUtil.isServiceDefined(pluginConstant))
			certParam.getComp().addComponentBehindInputComponent(serviceComp, 2, 0.0D, 0.0D, GridBagConstraints.NONE, GridBagConstraints.WEST);
		else {
			certParam.addComp2Ctrl(serviceComp);
		}
		return certParam;
	}

	/**
	 * The new value is cast to File. The property name is the parameter key given to the service,
	 * so the lookup finds the parameter whose chooser was used.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		File selFile = (File)e.getNewValue();
		Parameter updatePathParam = ps.getParameter(e.getPropertyName(), instanceID);
		setParameterValue(updatePathParam, selFile.toString());
	}

	private void setParameterValue(Parameter updatePathParam, String value) {
		try {
			// For example, "/wfs/OpenVPN/keys/c.key" is stored as "keys/c.key". Paths without the
			// prefix are stored unchanged.
			if (value.startsWith(filePrefix)) {
				value = value.substring(value.indexOf(filePrefix) + filePrefix.length());
			}

			StringParameter sparam = (StringParameter)updatePathParam;
			PlainDocument doc = sparam.getModel();

			// Replacing the whole document content makes the bound field show the new path. A
			// BadLocationException is shown to the user through the error handler.
			doc.replace(0, doc.getLength(), value, null);
		} catch (BadLocationException ex) {
			ConfDlgErrorHandler.showError(ex, this);
		}
	}

	@ConfDlgEnableDependencyItemListenerAnnotation
	private class OpenVPNAuthTypeItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			if (((StringrangeItem)e.getItem()).getValue().equals("2")) {
				cardLayout.show(cardPanel, "password");
			} else if (((StringrangeItem)e.getItem()).getValue().equals("1")) {
				cardLayout.show(cardPanel, "cert");
			} else if (((StringrangeItem)e.getItem()).getValue().equals("3")) {
				cardLayout.show(cardPanel, "certWithPW");
			} else if (((StringrangeItem)e.getItem()).getValue().equals("4")) {
				cardLayout.show(cardPanel, "staticKey");
			} else if (((StringrangeItem)e.getItem()).getValue().equals("5")) {
				cardLayout.show(cardPanel, "eToken");
				// The CA enable state is applied again here because the token-type listener runs
				// only when the token type itself changes.
				enableLPGC(caLPGC, tokenType.getCurValue().equals("fs"));
			}
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception {
			// The panel is created without arguments, and init must run before the panel is
			// returned.
			OpenVpnSessionPanel panel = new OpenVpnSessionPanel();
			panel.init(ps, getInstanceID(), getParentWindow());
			return panel;
		}
	}
}
