/*
 * Action with no behaviour whose SMALL_ICON is the shared "empty_icon" from the default icon
 * factory. This makes the button a blank spacer that ITBorderPanelButton recognises by that key.
 */
package de.zalrono.rm.guibase.panels;

import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;
import de.zalrono.rm.guibase.resources.icons.ITDefaultCompositeIconFactory;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * 
 * Icon for button responsible for spacing
 *
 */
public class ITBorderPanelSeparatorAction extends AbstractAction {

	private static final ITCompositeIconFactory icons = ITDefaultCompositeIconFactory.getInstance();

	private static final Icon icon = icons.getIconLarge("empty_icon");

	public ITBorderPanelSeparatorAction() {
		this.putValue(SMALL_ICON, icon);
	}

	@Override
	public void actionPerformed(ActionEvent e) {

	}

}
