/*
 * Base Swing panel that gives subclasses a fixed init sequence and message lookup through a
 * resource bundle set with setResourceBundle.
 */
package de.zalrono.rm.confdlglibs.panels;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * <code>ConfDlgPanel</code>
 */
public class ConfDlgPanel extends JPanel {

	private IConfDlgMessageSource	res;


	protected ConfDlgPanel(LayoutManager layout) {
		super(layout);
	}


	protected ConfDlgPanel() {}


	/**
	 * Runs the hooks in the order data, components, bindings, layout, so components can use loaded
	 * data and the layout places components already built; each hook is empty by default.
	 */
	public void init() {
		this.initData();
		this.initComponents();
		this.initBindings();
		this.initLayout();
	}


	protected void initLayout() {}


	protected void initBindings() {
	}


	protected void initComponents() {}


	protected void initData() {}


	protected void setResourceBundle(String... resourceBundle) {
		this.res = new ConfDlgMessages(resourceBundle);
	}


	/**
	 * Throws NullPointerException until setResourceBundle has been called, so a subclass must set
	 * its bundle before any lookup.
	 */
	public String getString(String key) {
		if(res != null) {
			return res.getMessage(key);
		}else {
			throw new NullPointerException("resource bundle not initialized");
		}
	}


	public String getString(String key, Object... arguments) {
		if(res != null) {
			return res.getMessage(key, arguments);
		}else {
			throw new NullPointerException("resource bundle not initialized");
		}
	}

}
