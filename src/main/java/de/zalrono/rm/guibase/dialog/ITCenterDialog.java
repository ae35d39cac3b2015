package de.zalrono.rm.guibase.dialog;

import de.zalrono.gui.CenterDlg;
import de.zalrono.resources.ITMessageSource;
import de.zalrono.rm.guibase.resources.ITMessages;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

/**
 * Dialog base whose init runs initData, initComponents, initBindings and initLayout in that order;
 * subclasses override the steps they need.
 */
public abstract class ITCenterDialog extends CenterDlg {

	private ITMessageSource res;

	protected ITCenterDialog() {
		super();
	}

	protected ITCenterDialog(Frame owner) {
		super(owner);
	}

	protected ITCenterDialog(Frame owner, String title) {
		super(owner, title);
	}

	protected ITCenterDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	protected ITCenterDialog(Dialog owner) {
		super(owner);
	}

	protected ITCenterDialog(Dialog owner, String title) {
		super(owner, title);
	}

	protected ITCenterDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	protected ITCenterDialog(Window owner) {
		super(owner);
	}

	protected ITCenterDialog(Window owner, ModalityType modalityType) {
		super(owner, modalityType);
	}

	protected ITCenterDialog(Window owner, String title) {
		super(owner, title);
	}

	protected ITCenterDialog(Window owner, String title, ModalityType modalityType) {
		super(owner, title, modalityType);
	}

	/**
	 * Not called by the constructors; subclasses must call it once their fields are ready.
	 */
	public void init() {
		initData();
		initComponents();
		initBindings();
		initLayout();
	}

	/**
	 * Calls the methods to configure the layout of the content panel
	 * <p>
	 * override to change default behaviour
	 */
	protected void initLayout() {}

	/** 
	 * Calls the methods to create bindings after initialization of all components
	 * <p>
	 * override to change default behaviour
	 */
	protected void initBindings() {}

	/** 
	 * Calls the methods to create the necessary swing components
	 * <p>
	 * override to change default behaviour
	 */
	protected void initComponents() {}

	/** 
	 * Initialization of all data before creating the components
	 * <p>
	 * override to change default behaviour
	 */
	protected void initData() {}

	/**
	 * Sets the resource bundles used by {@link #getString(String)}.
	 *
	 * @param resourceBundle names of the resource bundles
	 */
	protected void setResourceBundle(String... resourceBundle) {
		this.res = new ITMessages(resourceBundle);
	}

	/**
	 * Throws NullPointerException unless setResourceBundle was called first.
	 */
	public String getString(String key) {
		if (res != null) {
			return res.getMessage(key);
		}
		throw new NullPointerException("resource bundle not initialized");

	}

	public String getString(String key, Object... arguments) {
		if (res != null) {
			return res.getMessage(key, arguments);
		}
		throw new NullPointerException("resource bundle not initialized");
	}

	/**
	 * @return the internal reference to the {@link ITMessageSource}
	 */
	public ITMessageSource getMessageSource() {
		return res;
	}

}
