package de.zalrono.rm.guibase.panels;

import de.zalrono.resources.ITMessageSource;
import de.zalrono.rm.guibase.resources.ITMessages;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public abstract class ITPanel extends JPanel {

	private ITMessageSource res;

	
	protected ITPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	
	protected ITPanel(LayoutManager layout) {
		super(layout);
	}

	
	protected ITPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	
	protected ITPanel() {
		super();
	}

	
	/**
	 * Fixed order: data, components, bindings, layout. Subclasses that build components in
	 * initComponents rely on layout coming later.
	 */
	public void init() {
		initData();
		initComponents();
		initBindings();
		initLayout();
	}

	protected void initLayout() {

	}

	protected void initBindings() {

	}

	protected void initComponents() {

	}

	protected void initData() {

	}

	/**
	 * Sets the resource bundle for the I18n texts to be used<br>
	 * Note: see @see {@link ITMessages} for an detailed description
	 * 
	 * @param resourceBundle
	 */
	protected void setResourceBundle(String... resourceBundle) {
		// Must be called before getString, which otherwise throws.
		res = new ITMessages(resourceBundle);
	}

	/**
	 * Gets the String for the key from the resource bundle
	 * 
	 * @param key
	 * @return
	 */
	public String getString(String key) {
		if (res != null) {
			return res.getMessage(key);
		} else {
			throw new NullPointerException("resource bundle not initialized");
		}
	}
	
	/**
	 * Gets the String for the key from the resource bundle
	 * 
	 * @param key
	 * @return
	 */
	public String getString(String key, Object...arguments) {
		if (res != null) {
			return res.getMessage(key, arguments);
		} else {
			throw new NullPointerException("resource bundle not initialized");
		}
	}
	
	public ITMessageSource getMessageSource() {
		return res;
	}
}
