package de.zalrono.gui.action;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Base for Swing actions whose texts come from resource keys "action." + base + ".label",
 * ".mnemonic" and ".tooltip".
 */
public abstract class ITAbstractAction extends AbstractAction {

	/**
	 * A key is prefix + base + suffix, with no check on the base; a null base gives
	 * "action.null.label".
	 */
	private static final String ACTION_PREFIX = "action.";
	private static final String LABEL_SUFFIX = ".label";
	private static final String MNEMONIC_SUFFIX = ".mnemonic";
	private static final String TOOLTIP_SUFFIX = ".tooltip";

	protected ITAbstractAction() {
		super();
	}

	protected ITAbstractAction(String name) {
		super(name);
	}

	protected ITAbstractAction(String name, Icon icon) {
		super(name, icon);
	}

	/**
	 * For base "add" this is "action.add.label".
	 */
	public static String getLabelKey(String resourceKeyBase) {
		// The base is used as it stands, so "Add" and "add" give different keys.
		return ACTION_PREFIX + resourceKeyBase + LABEL_SUFFIX;
	}

	/**
	 * For base "add" this is "action.add.mnemonic".
	 */
	public static String getMnemonicKey(String resourceKeyBase) {
		return ACTION_PREFIX + resourceKeyBase + MNEMONIC_SUFFIX;
	}

	/**
	 * For base "add" this is "action.add.tooltip".
	 */
	public static String getTooltipKey(String resourceKeyBase) {
		return ACTION_PREFIX + resourceKeyBase + TOOLTIP_SUFFIX;
	}
}
