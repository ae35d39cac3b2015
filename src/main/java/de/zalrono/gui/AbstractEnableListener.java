/*
 * Collects Swing components into a flat list and re-fires their listeners from the components'
 * current state, so that state-dependent listeners run again without the user touching anything.
 * fireEnableListeners builds the events itself. For toggle buttons and combo boxes, only item
 * listeners whose class carries @EnableDependencyItemListener are called, while combo action
 * listeners and table selection listeners are all called. addComponent walks the given containers
 * through addComponentRecursive, which descends into panels, tabbed panes, scroll panes and
 * toolbars and appends every other non-null component to components.
 */
package de.zalrono.gui;

import de.zalrono.gui.annotation.EnableDependencyItemListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AbstractEnableListener {
	/**
	 * Not initialised here: a subclass must assign a list before addComponent is called, or the
	 * first leaf throws NullPointerException. Repeated calls append again, so the list can hold
	 * duplicates.
	 */
	protected List<Component> components;

	public static void fireEnableListeners(Component component) {

		if (component instanceof JToggleButton) {
			JToggleButton but = ((JToggleButton) component);
			ItemListener[] ls = but.getItemListeners();
			// The event carries the button itself as its item, together with its present state, so
			// a listener sees the same event it would receive after a real click into that state.
			int state = but.isSelected() ? ItemEvent.SELECTED
					: ItemEvent.DESELECTED;
			ItemEvent iEv = new ItemEvent(but, ItemEvent.ITEM_STATE_CHANGED,
					but, state);
			for (int j = 0; j < ls.length; j++) {
				if (ls[j].getClass().isAnnotationPresent(
						EnableDependencyItemListener.class)) {
					ls[j].itemStateChanged(iEv);
				}
			}
		} else {

			if (component instanceof JTable) {
				try {
					// Listeners are read this way only from a DefaultListSelectionModel. Any other
					// model type makes the cast fail, and the catch below then skips the table
					// without calling anything.
					DefaultListSelectionModel selModel = (DefaultListSelectionModel) ((JTable) component)
							.getSelectionModel();
					// The event names rows 0 to 0 and is not adjusting; listeners that read its
					// indices, rather than querying the model, see row 0.
					ListSelectionEvent lsEvent = new ListSelectionEvent(
							selModel, 0, 0, false);
					ListSelectionListener[] lsListeners = selModel
							.getListSelectionListeners();
					for (int j = 0; j < lsListeners.length; j++) {
						lsListeners[j].valueChanged(lsEvent);
					}
				} catch (ClassCastException ex) {
					// do nothing
				}
			}

			if (component instanceof JComboBox) {
				JComboBox cb = (JComboBox) component;

				ActionListener[] als = cb.getActionListeners();
				// Uses action id 0 and an empty command; every action listener runs, annotated or
				// not.
				ActionEvent aEvent = new ActionEvent(cb, 0, "");
				for (int j = 0; j < als.length; j++) {
					als[j].actionPerformed(aEvent);
				}

				ItemListener[] ls = cb.getItemListeners();
				// The state is always SELECTED, with the current selected item, which is null when
				// nothing is selected.
				ItemEvent iEv = new ItemEvent(cb,
						ItemEvent.ITEM_STATE_CHANGED, cb.getSelectedItem(), ItemEvent.SELECTED);
				for (int j = 0; j < ls.length; j++) {
					if (ls[j].getClass().isAnnotationPresent(
							EnableDependencyItemListener.class)) {
						ls[j].itemStateChanged(iEv);
					}
				}
			}

		}
	}

	public void addComponent(GUIComponentContainer... comp) {
		for (GUIComponentContainer componentContainer : comp) {
			if (null != componentContainer) {
				for (Component oneComp : componentContainer.getComponents()) {
					addComponentRecursive(oneComp);
				}
			}
		}
	}

	protected void addComponentRecursive(Component comp) {
		// A JScrollPane is entered through its viewport, so only the scrolled view is collected,
		// not the scroll bars. Other containers, such as split panes, are not descended into and
		// end up in the list as a single component.
		if ((comp instanceof JPanel) || (comp instanceof JTabbedPane)
				|| (comp instanceof JScrollPane)) {
			Container ct;
			if (comp instanceof JScrollPane) {
				ct = ((JScrollPane) comp).getViewport();
			} else {
				ct = (Container) comp;
			}
			for (int i = 0; i < ct.getComponentCount(); i++) {
				addComponentRecursive(ct.getComponent(i));
			}
		} else if (comp instanceof JToolBar) {
			JToolBar jToolBar = (JToolBar) comp;
			for (int i = 0; i < jToolBar.getComponentCount(); i++) {
				addComponentRecursive(jToolBar.getComponentAtIndex(i));
			}
		} else {
			if (comp != null) {
				components.add(comp);
			}
		}
	}

}
