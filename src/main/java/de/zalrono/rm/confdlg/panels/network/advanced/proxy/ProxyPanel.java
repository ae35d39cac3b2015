/*
 * Lays out the proxy page from the parameter set. Two values of the proxy type parameter become
 * toggle components in one button group. Below them sit a two-column block of per-protocol server
 * and port fields plus a SOCKS version field, and a block for the no-proxy list and preset
 * credentials. Every field collected in lpgcs has its enabled state bound to the manual-proxy
 * toggle. Username and password also get a second listener on the passthrough toggle.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.proxy;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Panel to configure proxy settings
 * 
 */
public class ProxyPanel extends AbstractConfDlgPanel
{  	
	private static final Log log = LogFactory.getLog(ProxyPanel.class);


	public ProxyPanel(ParameterSet paramSet, int instance, ConfDlgPageDescriptor pageDescriptor) throws Exception
	{
		init(paramSet, pageDescriptor);
	}
	
	@Override
	protected void init(ParameterSet paramSet, ConfDlgPageDescriptor descriptor) throws Exception
	{
		super.init(paramSet, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
		// Both type toggles are added to this group so that selecting one deselects the other.
		ButtonGroup proxyType = new ButtonGroup();
		{
			StringrangeParameter param = (StringrangeParameter)paramSet.getParameter("network.proxy.settings.sys_proxy_type");
			// getSelItemAsPGC turns a single value of the stringrange parameter into its own
			// component; "0" and "1" give the two choices here.
			ParamGuiComp directConnection = param.getSelItemAsPGC("0");
			ppb.addComponent(directConnection);

			ParamGuiComp manualProxy = param.getSelItemAsPGC("1");
			ppb.addComponent(manualProxy);
			proxyType.add(directConnection.getInputCompAsTogBut());
			proxyType.add(manualProxy.getInputCompAsTogBut());

			JPanel proxyPanel = ppb.addPanel(true);
			ParamPanelBuilder ppbProxy = new ParamPanelBuilder(proxyPanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
			// Two element columns place the server panel and the port panel side by side; the
			// count is set back to one before the SOCKS version field is added.
			ppbProxy.setElementColumnCount(2);
			JPanel jPProxyServer = ppbProxy.addPanel(false);
			JPanel jPProxyPort = ppbProxy.addPanel(false);

			// Collects every labeled field whose enabled state must follow the manual-proxy
			// toggle.
			ArrayList<LabeledParamGuiComp> lpgcs = new ArrayList<LabeledParamGuiComp>();
			ParamPanelBuilder ppbProxyServer = new ParamPanelBuilder(jPProxyServer, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, false);
			lpgcs.addAll(ppbProxyServer.addParams(
				paramSet.getParameter("network.proxy.settings.sys_proxy_ftp"),
				paramSet.getParameter("network.proxy.settings.sys_proxy_gopher"),
				paramSet.getParameter("network.proxy.settings.sys_proxy_http"),
				paramSet.getParameter("network.proxy.settings.sys_proxy_ssl"),
				paramSet.getParameter("network.proxy.settings.sys_proxy_socks")
			));

			// Ports use LEFT alignment instead of FILL_SPACE and are listed in the same protocol
			// order as the servers.
			ParamPanelBuilder ppbProxyPort = new ParamPanelBuilder(jPProxyPort, ParamPanelBuilder.InputCompAlignment.LEFT, false);
			lpgcs.addAll(ppbProxyPort.addParams(
				paramSet.getParameter("network.proxy.settings.sys_proxy_ftp_port"),
				paramSet.getParameter("network.proxy.settings.sys_proxy_gopher_port"),
				paramSet.getParameter("network.proxy.settings.sys_proxy_http_port"),
				paramSet.getParameter("network.proxy.settings.sys_proxy_ssl_port"),
				paramSet.getParameter("network.proxy.settings.sys_proxy_socks_port")
				));
			ppbProxy.setElementColumnCount(1);
			lpgcs.add(ppbProxy.addParam(paramSet.getParameter("network.proxy.settings.sys_proxy_socks_version")));

			// This block goes to the outer builder, so it sits outside the server and port panel.
			JPanel noProxyPanel = ppb.addPanel(false);
			ParamPanelBuilder noProxyBuilder = new ParamPanelBuilder(noProxyPanel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
			lpgcs.add(noProxyBuilder.addParam(paramSet.getParameter("network.proxy.settings.sys_no_proxies_on")));

			lpgcs.add(noProxyBuilder.addParam(paramSet.getParameter("network.proxy.settings.sys_proxy_preset_cred.realm")));
			// Kept in a variable because this toggle drives the username and password fields.
			LabeledParamGuiComp passthroughLPGC = noProxyBuilder.addParam(paramSet.getParameter("network.proxy.settings.sys_proxy_preset_cred.passthrough"));
			lpgcs.add(passthroughLPGC);
			LabeledParamGuiComp userLPGC = noProxyBuilder.addParam(paramSet.getParameter("network.proxy.settings.sys_proxy_preset_cred.username"));
			lpgcs.add(userLPGC);
			LabeledParamGuiComp passwordLPGC = noProxyBuilder.addParam(paramSet.getParameter("network.proxy.settings.sys_proxy_preset_cred.crypt_password"));
			lpgcs.add(passwordLPGC);
			// This listener is built with false, whereas the one for the manual-proxy toggle is
			// built with true.
			new ConfDlgEnableOnSelectIL(false, userLPGC, passwordLPGC).attachToTogBut(passthroughLPGC);
			// The list includes the credential fields, so username and password are governed both
			// by this listener and by the passthrough listener.
			ConfDlgEnableOnSelectIL sil = new ConfDlgEnableOnSelectIL(true, lpgcs);
			sil.attachToTogBut(manualProxy.getInputCompAsTogBut());
		}
	}
	  	
	/** Component Factory of this Panel
	 * 
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
	{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
		{
			return new ProxyPanel(getParams(), -1, getPageDescriptor());
		}
	}
}
