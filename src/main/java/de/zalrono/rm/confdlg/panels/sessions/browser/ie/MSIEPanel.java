/*
 * Builds the settings for a browser session as one object that supplies two separate page
 * components, a general page and a start page, through getProduct. init must run once after
 * construction, and the factory calls it. init builds the general page, which creates the
 * session-enable checkbox, and then builds the start page. After that it wires the checkbox so it
 * enables both the dependent pages and this page's session and proxy panels. Checkboxes for
 * autostart and for proxy use enable their own follow-on fields in the same way. In each case an
 * explicit enable call matches the initial state to the current selection.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * Holds the checkbox fields between the panel-building methods, because init wires them after
 * those methods have created them.
 */
public class MSIEPanel extends AbstractConfDlgBasePage implements IProductFactory {

	private LabeledParamGuiComp jChBEnableMSIE;
	private JPanel jPStart = new JPanel();
	private LabeledParamGuiComp jChAutostart;
	private JPanel jPGeneral = new JPanel();
	private JPanel jPAdvanced = new JPanel();
	private Border border1 = ConfDlgGUIConstants.border;
	private Border borderTop = ConfDlgGUIConstants.borderTopPanel;
	private ProxyPanel jPProxyPanel = new ProxyPanel();
	private JPanel jPSessionGeneral = new JPanel(new GridBagLayout());

	public MSIEPanel(ParameterSet params, Window parent) {
		super(params, parent);
	}

	/**
	 * Precondition: call this only once. A second call would add the components and listeners
	 * again.
	 */
	public void init(ParameterSet ps, Map<String, IConfDlgDependency> dependencies, ConfDlgPageDescriptor descriptor) {
		jPAdvanced.setLayout(new GridBagLayout());
		jPStart.setLayout(new GridBagLayout());
		jPSessionGeneral.setBorder(border1);
		jPGeneral.setLayout(new GridBagLayout());
		// The proxy fields are filled before createGeneralPanel adds this panel to the general
		// page.
		jPProxyPanel.init(ps);
		// Must run before the enable checkbox is read below, because it is the only place that
		// assigns jChBEnableMSIE.
		createGeneralPanel(ps, descriptor);
		createStartPanel(ps, descriptor);
		// The dependent page descriptors are those that getDependantPDs returns for the key
		// "sessions.web.active".
		EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(true, getDependantPDs(descriptor, dependencies, "sessions.web.active"));
		JToggleButton enableMSIE = jChBEnableMSIE.getInputCompAsTogBut();
		enableMSIE.addItemListener(listener);
		// Item listeners fire only on later changes, so this call applies the checkbox's current
		// state once at startup.
		listener.enableDependencies(enableMSIE.isSelected());

		// The session fields and the proxy panel, along with their child components, follow the
		// same enable checkbox.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
				new JComponent[] { jPSessionGeneral, jPProxyPanel });
		enableMSIE.addItemListener(il);
		il.enableComps(enableMSIE.isSelected());
	}

	private void createStartPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
		// The start fields are built in this inner panel with the top border, then wrapped into
		// jPStart at the end.
		JPanel jPStartTop = new JPanel();
		jPStartTop.setBorder(borderTop);
		jPStartTop.setLayout(new GridBagLayout());
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPStartTop, true);
		Parameter param = ps.getParameter("sessions.web.autostart");
		// Kept in a field so the autostart toggle can be wired below.
		jChAutostart = ppb.addParam(param);
		
		Parameter[] params = new Parameter[] {
			ps.getParameter("sessions.web.startmenu"),
			ps.getParameter("sessions.web.desktop")
		};
		ppb.addParams(params);

		param = ps.getParameter("sessions.web.restart");
		ppb.addParam(param);

		params = new Parameter[] {
				ps.getParameter("sessions.web.startupsequence"),
				ps.getParameter("sessions.web.waittime2autostart")
		};
		// Only the startup sequence and the wait time depend on autostart; the start menu, desktop
		// and restart options do not.
		List<LabeledParamGuiComp> comps = ppb.addParams(params);
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, comps);
		JToggleButton cb = jChAutostart.getInputCompAsTogBut();
		cb.addItemListener(il);
		// Syncs the two fields with the current autostart state, for the same reason as in init.
		il.enableComps(cb.isSelected());

		// Added after the dependent pair, so it is not controlled by autostart.
		ppb.addParam(ps.getParameter("sessions.web.websettings.showwes8app"));
		// ppb now lays out the outer start page, which holds only the bordered inner panel.
		ppb = new ParamPanelBuilder(jPStart, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		ppb.addComponentFilled(jPStartTop);
	}

	private void createGeneralPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
		ConfDlgData cdd = ps.getCdd();
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPSessionGeneral, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		Parameter[] params = new Parameter[] {
			ps.getParameter("sessions.web.name"),
			ps.getParameter("sessions.web.websettings.startpage"),
			ps.getParameter("sessions.web.websettings.kioskmode"),
			ps.getParameter("sessions.web.websettings.searchpage"),
			ps.getParameter("sessions.web.websettings.cachelimit")
		};
		ppb.addParams(params);

		// The user agent field sits in its own nested panel with a separate builder.
		JPanel jPUserAgent = ppb.addPanel(false);
		ParamPanelBuilder ppbUserAgent = new ParamPanelBuilder(jPUserAgent, true);
		ppbUserAgent.addParam(ps.getParameter("sessions.web.websettings.useragent"));	
	
		// ppb now lays out the general page, top to bottom: the advice label, the enable checkbox,
		// the session fields and the proxy panel.
		ppb = new ParamPanelBuilder(jPGeneral,  ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		ppb.addLabel(cdd.getLabel("browsersession.securityadvice"));

		Parameter param = ps.getParameter("sessions.web.active");
		jChBEnableMSIE = ppb.addParam(param);

		ppb.addComponentFilled(jPSessionGeneral);
		ppb.addComponentFilled(jPProxyPanel);
	}

	@Override
	public JComponent getProduct(int productNumber) {
		JComponent retVal;
		// Only product numbers 0 (general page) and 3 (start page) exist. Any other number, for
		// example 1, throws IllegalArgumentException.
		switch (productNumber) {
		case 0:
			retVal = jPGeneral;
			break;
		case 3:
			retVal = jPStart;
			break;
		default:
			throw new IllegalArgumentException("invalid product " + productNumber);
		}
		return retVal;
	}

	/**
	 * Inner class; it is filled by its own init, which MSIEPanel.init calls once.
	 */
	private class ProxyPanel extends JPanel {

		void init(ParameterSet ps) {
			setLayout(new GridBagLayout());
			setBorder(ConfDlgGUIConstants.border);
			Parameter pUseProxy = ps.getParameter("sessions.web.proxy.enable");
			Parameter pBypassProxy = ps.getParameter("sessions.web.proxy.bypass");
			Parameter pProxyAddress = ps.getParameter("sessions.web.proxy.address");
			Parameter pProxyPort = ps.getParameter("sessions.web.proxy.port");

			ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
			LabeledParamGuiComp useProxy = ppb.addParam(pUseProxy);
			List<LabeledParamGuiComp> comps = ppb.addParams(pBypassProxy, pProxyAddress, pProxyPort);

			// The proxy enable toggle controls the bypass, address and port fields. The explicit
			// call after it matches them to the initial selection.
			JToggleButton tb = useProxy.getInputCompAsTogBut();
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, comps);
			tb.addItemListener(il);
			il.enableComps(tb.isSelected());
		}
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {
		@Override
		public IProductFactory createProductFactory() {
			MSIEPanel panel = new MSIEPanel(getParams(), getParentWindow());
			Map<String, IConfDlgDependency> dependencies = getDependencies();
			// The panel is initialised before it is returned, so every product it gives out is
			// already built and wired.
			panel.init(getParams(), dependencies, getPageDescriptor());
			return panel;
		}
	}
}
