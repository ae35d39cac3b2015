/*
 * Icon-only toolbar button. From the action's icon it derives normal, disabled and rollover
 * variants, and it paints only the chosen variant, with no background or border. Resizable icons
 * are first scaled to 24x24. A resizable icon keyed "empty_icon" keeps one icon for every state,
 * so separators stay blank. Preferred size follows the icon, so a non-resizable icon sets the
 * button's size.
 */
package de.zalrono.rm.guibase.panels;

import de.zalrono.rm.guibase.action.BasicAction;
import de.zalrono.rm.guibase.resources.icons.IITResizableIcon;
import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;
import de.zalrono.rm.guibase.resources.icons.ITDefaultCompositeIconFactory;
import de.zalrono.rm.guibase.resources.icons.ITIconKey;
import de.zalrono.rm.guibase.resources.icons.ITModifieIconGenerator;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A simplified button used in {@link ITBorderPanel} for rendering the icons with a different default size specified in
 * {@link ITBorderPanelButton#BORDER_PANEL_BUTTON_SIZE}
 * 
 * @see ITBorderPanel
 */
public class ITBorderPanelButton extends JButton {

	private static final Logger log = Logger.getLogger(ITBorderPanelButton.class.getName());
	/**
	 * The size of the icons
	 */
	private static final Dimension BORDER_PANEL_BUTTON_SIZE = new Dimension(24, 24);

	private static final String EMPTY_ICON_ID = "empty_icon";

	public ITBorderPanelButton(Action action, ITCompositeIconFactory iconFactory, boolean resizeIcon) {

		// The JButton superclass takes its icon from the action, and the steps below transform
		// that icon.
		super(action);

		if (resizeIcon) {
			resizeIcon();
		}

		Icon icon = getIcon();
		// Zero-sized icons and a missing icon skip variant generation, so the button keeps Swing's
		// default disabled and rollover handling.
		if (icon != null && icon.getIconWidth() > 0 && icon.getIconHeight() > 0) {
			Icon disabledIcon = icon;
			Icon rolloverIcon = icon;
			if (iconFactory == null) {
				if (action instanceof BasicAction) {
					iconFactory = BasicAction.getIcons();
				}
			}
			if (icon instanceof IITResizableIcon) {
				if (iconFactory == null) {
					iconFactory = ITDefaultCompositeIconFactory.getInstance();
				}

				Dimension iconDim = new Dimension(icon.getIconWidth(), icon.getIconHeight());
				IITResizableIcon resizableIcon = (IITResizableIcon) icon;
				ITIconKey key = resizableIcon.getIconKey();
				// A null key logs a warning, and the icon is then used as-is for all three states.
				if (key != null) {
					String iconId = key.getIconId();
					if (!EMPTY_ICON_ID.equals(iconId)) {

						ITModifieIconGenerator mod = new ITModifieIconGenerator(icon);
						setIcon(mod.getDefaultIcon());
						disabledIcon = mod.getDisabledIcon();
						rolloverIcon = mod.getHoverIcon();
					}
				} else {
					log.warning("empty icon key found in Action " + action);
				}
			} else {
				ITModifieIconGenerator mod = new ITModifieIconGenerator(icon);
				setIcon(mod.getDefaultIcon());

				disabledIcon = mod.getDisabledIcon();
				rolloverIcon = mod.getHoverIcon();
			}
			setDisabledIcon(disabledIcon);
			setRolloverIcon(rolloverIcon);

		}
		// Clears any text set by the action so the button shows only its icon.
		setText(null);
		setOpaque(false);
		setRolloverEnabled(true);
	}

	public ITBorderPanelButton(Action action, ITCompositeIconFactory iconFactory) {
		this(action, iconFactory, true);
	}

	/**
	 * resize the icons to the size specified in {@link ITBorderPanelButton#BORDER_PANEL_BUTTON_SIZE}
	 */
	private void resizeIcon() {
		Icon icon = getIcon();
		if (icon == null) {
			return;
		}

		Dimension iconDim = new Dimension(icon.getIconWidth(), icon.getIconHeight());
		// Only resizable icons are scaled. For example, a fixed 16x16 icon stays 16x16 and the
		// button's preferred size becomes 16x16.
		if (!iconDim.equals(BORDER_PANEL_BUTTON_SIZE)) {
			if (icon instanceof IITResizableIcon) {
				IITResizableIcon resizableIcon = (IITResizableIcon) icon;
				Icon copy = resizableIcon.copyAndResize(BORDER_PANEL_BUTTON_SIZE);
				setIcon(copy);
			}
		}
	}

	/**
	 * gets the preferred size according to the icon size
	 * 
	 */
	@Override
	public Dimension getPreferredSize() {
		// Preferred size equals the icon size exactly, with no insets. 24x24 is used only when
		// there is no icon.
		Dimension dim = BORDER_PANEL_BUTTON_SIZE;
		Icon icon = getIcon();
		if (icon != null) {
			dim = new Dimension(icon.getIconWidth(), icon.getIconHeight());
		}
		return dim;
	}

	@Override
	protected void paintComponent(Graphics g) {
		Icon icon;
		// The rollover icon is drawn only while the button is enabled, so a disabled button shows
		// the disabled icon even under the mouse. Every icon is painted at the top-left corner.
		if (getModel().isRollover() && getModel().isEnabled()) {
			icon = getRolloverIcon();
		} else {
			if (isEnabled()) {
				icon = getIcon();
			} else {
				icon = getDisabledIcon();
			}
		}
		if (icon != null) {
			icon.paintIcon(this, g, 0, 0);
		}

	}

}
