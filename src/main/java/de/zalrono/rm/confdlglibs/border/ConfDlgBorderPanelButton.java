/*
 * Icon-only toolbar button for border panels that derives disabled and rollover icons from its
 * action's icon. The constructor can first resize the action icon to 24x24. For a resizable icon
 * that has a key, it asks an icon factory for grayscale and rollover variants with the same id and
 * size. Any other icon is wrapped in grayscale and brighter decorators. getPreferredSize sizes the
 * button to its current icon, and paintComponent draws only the icon for the current state, with
 * no text or background.
 */
package de.zalrono.rm.confdlglibs.border;

import de.zalrono.rm.confdlglibs.actions.ConfDlgBasicAction;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgBrighterIcon;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgDefaultCompositeIconFactory;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgGrayScaleIcon;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgIconKey;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgIconModification;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgResizableIcon;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * <b>Description:</b><br/>Class that extends JButton with specific disabled and rollover icons
 */
public class ConfDlgBorderPanelButton extends JButton {
	private final static Logger log = Logger.getLogger(ConfDlgBorderPanelButton.class.getName());
	private final static Dimension BORDER_PANEL_BUTTON_SIZE = new Dimension(24, 24);
	private final static String EMPTY_ICON_ID = "empty_icon";

	public ConfDlgBorderPanelButton(Action action,
                                  IConfDlgCompositeIconFactory iconFactory,
                                  boolean resizeIcon) {
		super(action);
		// Resizing happens before getIcon below, so the disabled and rollover variants are built
		// at the resized size.
		if (resizeIcon) {
	    resizeIcon();
    }
		
		Icon icon = getIcon();
		if (icon != null
				&& icon.getIconWidth() > 0
				&& icon.getIconHeight() > 0) {
			// if the icon cannot be modified, the same instance is used for all states
			Icon disabledIcon = icon;
			Icon rolloverIcon = icon;

      // The factory is chosen in order: the caller's factory, then the action's shared factory,
      // and for resizable icons finally the default singleton.
      if (iconFactory == null && action instanceof ConfDlgBasicAction) {
        iconFactory = ConfDlgBasicAction.getIcons();
      }

      if (icon instanceof IConfDlgResizableIcon) {
        if (iconFactory == null) {
          iconFactory = ConfDlgDefaultCompositeIconFactory.getInstance();
        }
        Dimension iconDim = new Dimension(icon.getIconWidth(), icon.getIconHeight());
        IConfDlgResizableIcon resizableIcon = (IConfDlgResizableIcon)icon;
        ConfDlgIconKey key = resizableIcon.getIconKey();
        if (key != null) {
          String iconId = key.getIconId();
          // The empty icon keeps the same instance for every state, so spacer buttons look the
          // same whether enabled, disabled or hovered.
          if (!EMPTY_ICON_ID.equals(iconId)) {
          	disabledIcon = iconFactory.getIconModificated(iconId, iconDim, ConfDlgIconModification.GRAYSCALE);
          	rolloverIcon = iconFactory.getIconModificated(iconId, iconDim, ConfDlgIconModification.ROLLOVER);
          }
        }
        else {
          // With no key, nothing can be looked up, so all three states keep the original icon.
          log.warning("empty icon key found in Action " + action);
        }
      }
      else {
      	disabledIcon = new ConfDlgGrayScaleIcon(icon);
      	rolloverIcon = new ConfDlgBrighterIcon(icon);
      }
			
			setDisabledIcon(disabledIcon);
			setRolloverIcon(rolloverIcon);
		}
		// Clears any text taken from the action's NAME, so the button shows only its icon.
		setText(null);
		setOpaque(false);
		setRolloverEnabled(true);
	}

	public ConfDlgBorderPanelButton(Action action,
                                  IConfDlgCompositeIconFactory iconFactory) {
		this(action, iconFactory, true);
	}

	/**
	 * Resizes the loaded icon to the size of BORDER_PANEL_BUTTON_SIZE
	 */
	private void resizeIcon() {
		Icon icon = getIcon();
		Dimension iconDim = new Dimension(icon.getIconWidth(), icon.getIconHeight());
		if (!iconDim.equals(BORDER_PANEL_BUTTON_SIZE) && icon instanceof IConfDlgResizableIcon) {
			IConfDlgResizableIcon resizableIcon = (IConfDlgResizableIcon)icon;
			Icon copy = resizableIcon.copyAndResize(BORDER_PANEL_BUTTON_SIZE);
			setIcon(copy);
		}
	}
	

	/* (non-Javadoc)
	 * @see javax.swing.AbstractButton#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		// The 24x24 size is used only when there is no icon. Otherwise an icon of, say, 16x16
		// gives a 16x16 button.
		Dimension dim = BORDER_PANEL_BUTTON_SIZE;
		Icon icon = getIcon();
		if (icon != null) {
			dim = new Dimension(icon.getIconWidth(), icon.getIconHeight());
		}
		return dim;
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(Graphics g) {
		Icon icon;
		// The rollover icon is used only while the model is enabled, so hovering over a disabled
		// button still paints the disabled icon.
		if (getModel().isRollover() && getModel().isEnabled()) {
			icon = getRolloverIcon();
		} else if (isEnabled()) {
			icon = getIcon();
		} else {
			icon = getDisabledIcon();
		}
		if (icon != null) {
			icon.paintIcon(this, g, 0, 0);
		}
	}
}
