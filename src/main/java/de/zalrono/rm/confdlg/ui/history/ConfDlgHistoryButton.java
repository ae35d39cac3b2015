package de.zalrono.rm.confdlg.ui.history;

import de.zalrono.rm.confdlg.ui.buttons.ConfDlgCommandButton;

import org.jvnet.flamingo.common.icon.ResizableIcon;

/**
 * A command button for the history panel whose size is computed from an icon given before its
 * action is set.
 */
public class ConfDlgHistoryButton extends ConfDlgCommandButton {
	/**
	 * Inject a custom icon that is used to identify the component size during UI
	 * initialization and rendering.
	 *
	 * @param title
	 *            The label of the button.
	 * @param icon
	 *            An icon that is identically with the icon set via
	 *            {@link #setAction(javax.swing.Action)}. It is used to compute
	 *            the size of the button before its rendered.
	 */
	public ConfDlgHistoryButton(final String title, final ResizableIcon icon) {
		super(title, icon);
	}
}
