/*
 * Builds the proxy settings page from three group panels and a spacer. Each panel is held in a
 * field and filled by its own builder before the page builder adds them in order. The first group
 * holds the enable switch, the second the protocol hosts and ports, and the third the bypass list
 * and automatic configuration URL. A ConfDlgEnableOnSelectIL links the enable switch's toggle
 * button to the host and port components. Because addParams only returns those components once
 * they exist, the listener can only be set up after both groups are built.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

/** A proxy panel.
 */
public class IESecurityProxyPanel extends AbstractConfDlgPanel {
	
	/**
	 * Shared border constant from the GUI constants; pan3 is the only panel that receives it.
	 */
	private Border border1 = ConfDlgGUIConstants.border;
	
	/**
	 * The panels are created together with the instance, so they already exist when the
	 * constructor calls init.
	 */
	private JPanel pan1 = new JPanel();
	private JPanel pan2 = new JPanel();
	private JPanel pan3 = new JPanel();
	private JPanel bottomSpacer = new JPanel();
	
	/** Creates a new instance of IESecurityProxyPanel */
	public IESecurityProxyPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}
	
	/** Builds the proxy settings; the proxy fields are
	 *  enabled only while the enable checkbox is selected.
	 */
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// GroupBox 1
		ParamPanelBuilder ppb1 = new ParamPanelBuilder(pan1, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// The returned component is kept because its toggle button later drives the listener. This
		// parameter must therefore render with an input that can be read as a toggle button.
		LabeledParamGuiComp enable = ppb1.addParam(ps.getParameter("sessions.web.proxy.enable"));
		
		// GroupBox 2
		ParamPanelBuilder ppbb = new ParamPanelBuilder(pan2, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// The ten arguments below alternate a host and its port, and this group is set to two
		// columns.
		ppbb.setElementColumnCount(2);
		List<LabeledParamGuiComp> proxyParams =
				ppbb.addParams(ps.getParameter("sessions.web.proxy.proxy_http"),
				ps.getParameter("sessions.web.proxy.proxy_http_port"), ps.getParameter("sessions.web.proxy.proxy_ftp"),
				ps.getParameter("sessions.web.proxy.proxy_ftp_port"), ps.getParameter("sessions.web.proxy.proxy_gopher"),
				ps.getParameter("sessions.web.proxy.proxy_gopher_port"), ps.getParameter("sessions.web.proxy.proxy_socks"),
				ps.getParameter("sessions.web.proxy.proxy_socks_port"), ps.getParameter("sessions.web.proxy.proxy_ssl"),
				ps.getParameter("sessions.web.proxy.proxy_ssl_port"));
		
		// GroupBox 3
		pan3.setBorder(border1);
		// The bypass list and autoconfiguration URL are not added to proxyParams, so the enable
		// switch does not change their state.
		ParamPanelBuilder ppb2 = new ParamPanelBuilder(pan3, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppb2.addParams(ps.getParameter("sessions.web.proxy.bypass"), ps.getParameter("sessions.web.proxy.proxy_autoconfig_url"));
		
		// add panels
		ppb.addComponentFilled(pan1);
		ppb.addComponentFilled(pan2);
		ppb.addComponentFilled(pan3);
		// The empty spacer is added last, after the three groups.
		ppb.addComponentFilled(bottomSpacer);
		
		//enable, disable sub components according to enable checkbox
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true);
		// Only the ten host and port components are registered. The returned list is converted to
		// the container array that the listener accepts.
		il.addComponent(proxyParams.toArray(new IConfDlgGUIComponentContainer[0]));
		
		// The button is attached last, once every controlled component has been registered.
		il.attachToTogBut(enable.getInputCompAsTogBut());
		
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// Each call returns a new page for the given parameters.
			return new IESecurityProxyPanel(params, getPageDescriptor());
		}
		
	}
	
}
