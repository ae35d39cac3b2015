package de.zalrono.rm.confdlglibs.listener;

import de.zalrono.rm.confdlglibs.ConfDlgDependencyInitIgnore;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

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

/**
 * Base class for listeners that enable / disable a set of collected components.
 * Containers (panels, tabbed panes, scroll panes, tool bars) are resolved into their children.
 */
public abstract class AbstractConfDlgEnableListener {
	/**
	 * This method fires the listeners attached to the component
	 * if it's of the known type.
	 * This means that convenient layouting is possible
	 * - e.g. adding items / values and letting the ui
	 * set the correct state (compared to explicit setting)
	 * @param component the component to fire the listeners on
	 */
	public static void fireEnableListeners(Component component) {
		// Toggle buttons get a synthetic event carrying their current selection, so annotated
		// listeners can reapply the matching enable state.
		if (component instanceof JToggleButton) {
			JToggleButton but = (JToggleButton)component;
			ItemListener[] ls = but.getItemListeners();
			int state = but.isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED;
			ItemEvent iEv = new ItemEvent(but, ItemEvent.ITEM_STATE_CHANGED, but, state);
			for (int j=0;j<ls.length;j++) {
				// Fire all listeners that have been annotated to be fired
				if (ls[j].getClass().isAnnotationPresent(ConfDlgEnableDependencyItemListenerAnnotation.class)) {
					ls[j].itemStateChanged(iEv);
				}
			}
		} else {
			if (component instanceof JTable) {
				// take first item of the selection -> not very nice
				try {
					// The event always reports index 0 to 0, not the real selection; listeners are
					// expected to read the model themselves.
					DefaultListSelectionModel selModel = (DefaultListSelectionModel)((JTable)component).getSelectionModel();
					ListSelectionEvent lsEvent = new ListSelectionEvent(selModel,0,0, false);
					ListSelectionListener[] lsListeners = selModel.getListSelectionListeners();
					for (int j=0;j<lsListeners.length;j++) {
						lsListeners[j].valueChanged(lsEvent);
					}
				} catch (ClassCastException ex) {
					// selection model is not a DefaultListSelectionModel
				}
			}

			if (component instanceof JComboBox) {
				JComboBox cb = (JComboBox)component;
				ActionListener[] als = cb.getActionListeners();
				ActionEvent aEvent = new ActionEvent(cb,0,"");
				for (int j=0;j<als.length;j++) {
					// Combo action listeners run unless marked to be ignored, the reverse of the
					// opt-in rule used for item listeners.
					if (!als[j].getClass().isAnnotationPresent(ConfDlgDependencyInitIgnore.class)) {
						als[j].actionPerformed (aEvent);
					}
				}
				ItemListener[] ls = cb.getItemListeners();
				// The event always reports SELECTED with the current item, which may be null when
				// the combo has no selection.
				ItemEvent iEv = new ItemEvent(cb,ItemEvent.ITEM_STATE_CHANGED, cb.getSelectedItem(), ItemEvent.SELECTED);
				for (int j=0;j<ls.length;j++) {
					// Fire all listeners that have been annotated to be fired
					if (ls[j].getClass().isAnnotationPresent(ConfDlgEnableDependencyItemListenerAnnotation.class)) {
						ls[j].itemStateChanged(iEv);
					}
				}
			}
		}
	}

	/**
	 * Subclasses must create this list before any component is added, or adding throws
	 * NullPointerException.
	 */
	protected List<Component> components;

	public void addComponent(IConfDlgGUIComponentContainer... comp) {
		for (IConfDlgGUIComponentContainer componentContainer:comp) {
			if(null!=componentContainer) {
				for(Component oneComp:componentContainer.getComponents()) {
					addComponentRecursive(oneComp);
				}
			}
		}
	}

	/**
	 * Panels, tabbed panes and scroll panes are flattened into their leaf children; for a scroll
	 * pane the viewport is walked. Null entries are dropped.
	 */
	protected void addComponentRecursive(Component comp) {
		if (comp instanceof JPanel ||
				comp instanceof JTabbedPane ||
				comp instanceof JScrollPane) {
			Container ct;
			if (comp instanceof JScrollPane) {
				ct = ((JScrollPane)comp).getViewport();
			} else {
				ct = (Container)comp;
			}
			for (int i=0;i<ct.getComponentCount();i++) {
				addComponentRecursive(ct.getComponent(i));
			}
		} else if (comp instanceof JToolBar) {
			JToolBar jToolBar = (JToolBar)comp;
			for(int i = 0; i<jToolBar.getComponentCount(); i++) {
				addComponentRecursive(jToolBar.getComponentAtIndex(i));
			}
		} else if(comp != null) {
			components.add(comp);
		}
	}
}
