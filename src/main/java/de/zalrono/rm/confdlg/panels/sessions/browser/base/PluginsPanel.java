/*
 * Wraps a component from a plugin service, looked up by key, in jPaboutPlugins, and labels it when
 * it is a button. The constructor runs the base init, logging any failure, stores the parameter
 * set and then calls init. The factory returns only jPaboutPlugins, not the panel itself.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PluginsPanel extends AbstractConfDlgPanel implements IProductFactory {

	private static final Log log = LogFactory.getLog(PluginsPanel.class);

	private JPanel jPaboutPlugins = new JPanel();
	private JComponent jBaboutPlugins;
	private ConfDlgPluginContext context;
	private boolean isInit = false;
	/**
	 * Stored before init runs, since init reads its label source from it.
	 */
	ParameterSet params;

	/*
	 * Constructor
	 */
	public PluginsPanel(ParameterSet params, Window parentWindow, ConfDlgPageDescriptor pageDescriptor) {

		try {
			super.init(params, pageDescriptor);
		} catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
		this.params = params;
		this.init();

	}

	public void init() {
		// A new context is created on every call, before the guard, so later calls replace it but
		// build nothing.
		context = new ConfDlgPluginContext();
		if (isInit)
			return;

		isInit = true;

		IConfDlgService service = ConfDlgPluginUtil.getService("browserglobal.aboutplugins");

		Object data = null;
		
		// The service is initialized with null data rather than with the parameter set.
		service.initialize(context, data);
		jBaboutPlugins = service.getComponent();

		// The label text falls back to "About Plugins" when the key has no entry, and only a
		// JButton receives it.
		String about_plugins = params.getCdd().getLabel("firefoxgl.aboutplugins_label", "About Plugins");
		if (jBaboutPlugins instanceof JButton)
			((JButton) jBaboutPlugins).setText(about_plugins);

		jPaboutPlugins.add(jBaboutPlugins, BorderLayout.CENTER);

	}


	
	/**
	 * Product 1 is the wrapping panel; other numbers give null.
	 */
	public JComponent getProduct(int productNumber) {
		switch (productNumber) {
		case 1:
			return jPaboutPlugins;
		default:
			return null;
		}
	}

	public JComponent getRootComponent() {
		return jPaboutPlugins;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			final PluginsPanel panel = new PluginsPanel(params, getParentWindow(), getPageDescriptor());
			return panel.getRootComponent();
		}
	}

}
