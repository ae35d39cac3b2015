/*
 * Stand-in for the unserved org.jvnet.flamingo.common.JCommandButton (old Flamingo line):
 * hands on to the served org.pushingpixels.flamingo.api.common.JCommandButton, which does the
 * painting, layout, action and popup handling. Its nested CommandButtonKind is inherited from the
 * served class. Added here are the old members the project uses: the title field, setState,
 * popup menu listeners (shown as a plain JPopupMenu), and the button-like setAction and text
 * position setters.
 */
package org.jvnet.flamingo.common;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import org.jvnet.flamingo.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.common.RichTooltip;

/**
 * A command button with an optional popup part.
 */
public class JCommandButton extends org.pushingpixels.flamingo.api.common.JCommandButton {

	/**
	 * The title of this button.
	 */
	protected String title;

	private final List<PopupMenuListener> popupMenuListeners = new ArrayList<PopupMenuListener>();

	private Action action;

	private final PropertyChangeListener actionPropertyListener = evt -> configureFromAction();

	private int verticalTextPosition = SwingConstants.CENTER;

	private int horizontalTextPosition = SwingConstants.TRAILING;

	public JCommandButton(String title, ResizableIcon icon) {
		super(title, icon);
		this.title = title;
		// the served button reports a popup activation to its popup model's listeners only
		getPopupModel().addPopupActionListener(this::firePopupActionPerformed);
	}

	/**
	 * Switches the display state. The served button UI fits the icon to the state itself (keeping
	 * its original size for {@link ElementState#ORIG}), so the icon is always updated.
	 */
	public void setState(ElementState state, boolean toUpdateIcon) {
		setDisplayState(state.displayState);
	}

	public void addPopupActionListener(PopupMenuListener l) {
		this.popupMenuListeners.add(l);
	}

	public void removePopupActionListener(PopupMenuListener l) {
		this.popupMenuListeners.remove(l);
	}

	/**
	 * Shows a popup menu below the button, filled by the popup menu listeners, when the popup part
	 * is activated.
	 */
	@Override
	protected void firePopupActionPerformed(ActionEvent event) {
		super.firePopupActionPerformed(event);
		if (this.popupMenuListeners.isEmpty()) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		for (PopupMenuListener l : new ArrayList<PopupMenuListener>(this.popupMenuListeners)) {
			l.menuAboutToShow(menu);
		}
		if (menu.getComponentCount() > 0) {
			menu.show(this, 0, getHeight());
		}
	}

	/**
	 * Binds the action as for an AbstractButton: it is called on activation and supplies text
	 * (NAME), icon (SMALL_ICON, if resizable), rich tooltip title (SHORT_DESCRIPTION; the served
	 * button refuses plain tooltips) and the enabled state,
	 * also when these change later.
	 */
	public void setAction(Action a) {
		if (this.action == a) {
			return;
		}
		if (this.action != null) {
			removeActionListener(this.action);
			this.action.removePropertyChangeListener(this.actionPropertyListener);
		}
		Action oldValue = this.action;
		this.action = a;
		if (a != null) {
			configureFromAction();
			addActionListener(a);
			a.addPropertyChangeListener(this.actionPropertyListener);
		}
		firePropertyChange("action", oldValue, a);
	}

	private void configureFromAction() {
		setText((String) this.action.getValue(Action.NAME));
		Object icon = this.action.getValue(Action.SMALL_ICON);
		if (icon instanceof org.pushingpixels.flamingo.api.common.icon.ResizableIcon) {
			setIcon((org.pushingpixels.flamingo.api.common.icon.ResizableIcon) icon);
		}
		String tooltip = (String) this.action.getValue(Action.SHORT_DESCRIPTION);
		RichTooltip richTooltip = null;
		if (tooltip != null) {
			richTooltip = new RichTooltip();
			richTooltip.setTitle(tooltip);
		}
		setActionRichTooltip(richTooltip);
		setEnabled(this.action.isEnabled());
	}

	/**
	 * Bound property only; the served button lays its text out by its display state.
	 */
	public void setVerticalTextPosition(int textPosition) {
		int oldValue = this.verticalTextPosition;
		this.verticalTextPosition = textPosition;
		firePropertyChange("verticalTextPosition", oldValue, textPosition);
	}

	/**
	 * Bound property only; the served button lays its text out by its display state.
	 */
	public void setHorizontalTextPosition(int textPosition) {
		int oldValue = this.horizontalTextPosition;
		this.horizontalTextPosition = textPosition;
		firePropertyChange("horizontalTextPosition", oldValue, textPosition);
	}
}
