/*
 * Builds the TLS options page: the tls-remote and remote-cert-tls fields, the tls-auth key file
 * field with a plugin file chooser placed behind its input, and the tls-auth direction field. The
 * chooser service reports a chosen file as a property change named by the parameter key.
 * propertyChange removes the "/wfs/OpenVPN/" prefix from the path and writes the result into that
 * string parameter's document. The factory creates the panel and then calls init, which must run
 * before any file selection arrives.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl.openvpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class OpenVpnTLSOptionsPanel extends AbstractConfDlgPanel implements PropertyChangeListener {

	private String paramPrefix = "sessions.openvpn%.vpnopts.";

	/**
	 * Used both to look up the parameter and as the key handed to the chooser service, so the
	 * service's events carry it as their property name.
	 */
	private static final String PARAM_KEYFILE = "sessions.openvpn%.vpnopts.tls-auth";

	private ConfDlgPluginContext context;
	private ParameterSet ps;
	private int instanceID;
	private String filePrefix = "/wfs/OpenVPN/";

	private void init(ParameterSet ps, int instanceID, Window parent) {
		this.ps = ps;
		this.instanceID = instanceID;

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ppb.addParam(ps.getParameter(paramPrefix + "tls-remote", instanceID));
		ppb.addParam(ps.getParameter(paramPrefix + "remote-certl-tls", instanceID));
		LabeledParamGuiComp labeledParamGuiComp = ppb.addParam(ps.getParameter(PARAM_KEYFILE, instanceID));

		context = new ConfDlgPluginContext();
		// Registering this panel on the context routes the service's file selections to
		// propertyChange.
		context.addPropertyChangeListener(this);
		IConfDlgService service = ConfDlgPluginUtil.getService("sessions.openvpn.tlsoption.keyfile");
		String[] allowedSuffixes = new String[0];
		Object[] data = new Object[]{parent, ps, allowedSuffixes, 0, PARAM_KEYFILE, new File(filePrefix)};
		service.initialize(context, data);
		// The chooser component is placed behind the input without checking isServiceDefined.
		labeledParamGuiComp.getComp().addComponentBehindInputComponent(service.getComponent(), 0, 0.0D, 0.0D, GridBagConstraints.NONE, GridBagConstraints.WEST);

		// Added after the key file so that it appears below it.
		ppb.addParam(ps.getParameter(paramPrefix + "tls-auth-direction", instanceID));
	}

	/**
	 * Here the prefix is stripped before setParameterValue is called. For example,
	 * "/wfs/OpenVPN/ta.key" becomes "ta.key", and other paths are kept whole.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		File selFile = (File)e.getNewValue();
		String value = selFile.toString();
		if (value.startsWith(filePrefix)) {
			value = value.substring(value.indexOf(filePrefix) + filePrefix.length());
		}

		Parameter updatePathParam = ps.getParameter(e.getPropertyName(), instanceID);
		setParameterValue(updatePathParam, value);
	}

	/**
	 * The parameter must be a StringParameter. Its whole document content is replaced with the
	 * value, and a BadLocationException is shown through the error handler.
	 */
	private void setParameterValue(Parameter updatePathParam, String value) {
		try {
			StringParameter sparam = (StringParameter)updatePathParam;
			PlainDocument doc = sparam.getModel();

			doc.replace(0, doc.getLength(), value, null);
		} catch (BadLocationException ex) {
			ConfDlgErrorHandler.showError(ex, this);
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/**
		 * The panel is created without arguments and then initialised with the instance ID and
		 * parent window.
		 */
		protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception {
			OpenVpnTLSOptionsPanel panel = new OpenVpnTLSOptionsPanel();
			panel.init(ps, getInstanceID(), getParentWindow());
			return panel;
		}
	}
}
