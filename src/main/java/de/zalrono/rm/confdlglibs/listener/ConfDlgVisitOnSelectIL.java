/*
 * Lets a pluggable visitor act on a collected set of components whenever a toggle button changes
 * state, passing true for selected and false for deselected. Components added one at a time are
 * flattened: panels, tabbed panes and scroll-pane viewports are replaced by their children. A
 * visitor must be set through setVisitor, or every visit does nothing. Attaching to a button
 * visits once with the button's current state. Subclasses reuse visitComps with their own notion
 * of state.
 */
package de.zalrono.rm.confdlglibs.listener;

import de.zalrono.rm.confdlglibs.uicomp.IConfDlgComponentSelectionVisitor;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgItemListenerSource;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * Implementation of the listener pattern for a button or a set of buttons.
 * It receives an {@link ItemEvent} when a button changes state and lets the visitor
 * visit all added components with the selection state ({@link ItemEvent#getStateChange()}).
 */
public class ConfDlgVisitOnSelectIL implements ItemListener {
	private static final Log log = LogFactory.getLog(ConfDlgVisitOnSelectIL.class);

	private List<Component> components;
	private IConfDlgComponentSelectionVisitor visitor;

	public ConfDlgVisitOnSelectIL() {
		components = new ArrayList<>();
	}

	public ConfDlgVisitOnSelectIL(Component[] comps) {
		// The array entries are stored as given, without the container flattening or null skipping
		// that addComponent applies.
		components = new ArrayList<>(Arrays.asList(comps));
	}

	public ConfDlgVisitOnSelectIL(Component comp1) {
		// The null placeholders passed along are dropped by addComponent.
		this(comp1, null, null, null);
	}

	public ConfDlgVisitOnSelectIL(Component comp1, Component comp2) {
		this(comp1, comp2, null, null);
	}

	public ConfDlgVisitOnSelectIL(Component comp1, Component comp2, Component comp3) {
		this(comp1, comp2, comp3, null);
	}

	public ConfDlgVisitOnSelectIL(Component comp1, Component comp2, Component comp3, Component comp4) {
		this();
		addComponent(comp1);
		addComponent(comp2);
		addComponent(comp3);
		addComponent(comp4);
	}

	public void addComponent(Component comp) {
		if(comp == null) {
			return;
		}
		if (comp instanceof JPanel || comp instanceof JTabbedPane || comp instanceof JScrollPane) {
			Container ct;
			if (comp instanceof JScrollPane) {
				ct = ((JScrollPane)comp).getViewport();
			} else {
				ct = (Container)comp;
			}
			for (int i=0;i<ct.getComponentCount();i++) {
				addComponent(ct.getComponent(i));
			}
		} else {
			components.add(comp);
		}
	}

	public void removeComponent(Component comp) {
		if (comp instanceof JPanel || comp instanceof JTabbedPane || comp instanceof JScrollPane) {
			Container ct;
			if (comp instanceof JScrollPane) {
				ct = ((JScrollPane)comp).getViewport();
			} else {
				ct = (Container)comp;
			}
			for (int i=0;i<ct.getComponentCount();i++) {
				removeComponent(ct.getComponent(i));
			}
		} else {
			// List.remove drops only the first occurrence of a component that was added more than
			// once.
			components.remove(comp);
		}
	}

	/**
	 * The current state is applied at once, so the visitor sees the button's state before any
	 * event occurs.
	 */
	public void attachToTogBut(JToggleButton tb) {
		tb.addItemListener(this);
		visitComps(tb.isSelected());
	}

	public void attachToTogBut(IConfDlgItemListenerSource listenerSource) {
		if (null==listenerSource) return;
		JToggleButton tb = listenerSource.getInputCompAsTogBut();
		tb.addItemListener(this);
		visitComps(tb.isSelected());
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		visitComps(e.getStateChange() == ItemEvent.SELECTED);
	}

	public IConfDlgComponentSelectionVisitor getVisitor() {
		return visitor;
	}

	public void setVisitor(IConfDlgComponentSelectionVisitor visitor) {
		this.visitor = visitor;
	}

	/**
	 * Each component is visited separately; an exception from one visit is logged and the loop
	 * continues with the rest.
	 */
	protected void visitComps(boolean state) {
		if(visitor != null) {
			List<Component> components = getComponents();
			for(Component component:components) {
				try {
					visitor.visit(component, state);
				} catch(Exception e) {
					log.error(e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Visits go through this accessor rather than the field, so a subclass can override it to
	 * supply a different list.
	 */
	protected List<Component> getComponents() {
		return components;
	}
}
