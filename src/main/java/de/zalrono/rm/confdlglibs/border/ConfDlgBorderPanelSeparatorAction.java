/*
 * Toolbar action that does nothing when fired and only carries the icon loaded under id
 * "empty_icon", so a button built from it acts as a spacer. The icon is loaded once per class from
 * the default factory and stored as SMALL_ICON.
 */
package de.zalrono.rm.confdlglibs.border;

import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgDefaultCompositeIconFactory;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * <b>Description:</b><br/>Action without behaviour showing an empty icon
 */
public class ConfDlgBorderPanelSeparatorAction extends AbstractAction {

	/**
   * factory for Igel icons
   */
	private static final IConfDlgCompositeIconFactory icons = ConfDlgDefaultCompositeIconFactory.getInstance();
	private static final Icon icon = icons.getIconLarge("empty_icon");

	public ConfDlgBorderPanelSeparatorAction() {
		super();
		putValue(SMALL_ICON, icon);
	}

	/* (non-Javadoc)
	 * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
