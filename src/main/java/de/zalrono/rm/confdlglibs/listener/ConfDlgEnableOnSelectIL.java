/*
 * Enables or disables a collected set of components whenever a toggle button's item state changes.
 * Components come in through constructors or addComponent, and the inherited recursion flattens
 * panels, tabbed panes, scroll panes and tool bars, so the list holds only leaf components. The
 * enable flag sets the polarity of the switch. After enabling, each enabled component has its
 * annotated dependency listeners refired through fireEnableListeners, so nested dependencies
 * recompute. The class annotation marks it as one of the listeners that fireEnableListeners
 * refires.
 */
package de.zalrono.rm.confdlglibs.listener;

import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgItemListenerSource;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgLabeledGuiComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

/**
 * This or the derived class is sent an {@link ItemEvent} from an attached {@link JToggleButton} or {@link IConfDlgItemListenerSource}.
 * This class then enables / disables all the components added to it, according to whether the toggle button
 * is selected or not and whether {@link ConfDlgEnableOnSelectIL#ConfDlgEnableOnSelectIL(boolean)} is set
 * or not.
 */
@ConfDlgEnableDependencyItemListenerAnnotation
public class ConfDlgEnableOnSelectIL extends AbstractConfDlgEnableListener implements ItemListener {

	/**
	 * When true, components are enabled on select and disabled on deselect; when false, the
	 * mapping is inverted.
	 */
	protected boolean enable;

	public ConfDlgEnableOnSelectIL(boolean enableOnSel) {
		enable    = enableOnSel;
		// The list must exist before any addComponentRecursive call, which is why every other
		// constructor chains to this one first.
		components = new ArrayList<>();
	}
	
	public ConfDlgEnableOnSelectIL(boolean enableOnSel, Component[] comps) {
		this(enableOnSel);
		for (int i=0;i<comps.length;i++) {
			// Null entries are dropped by addComponentRecursive rather than stored.
			addComponentRecursive(comps[i]);
		}
	}
	
	public ConfDlgEnableOnSelectIL(boolean enableOnSel, Iterator<Component> comps) {
		this(enableOnSel);
		while (comps.hasNext()) {
			addComponentRecursive(comps.next());
		}
	}
	
	public ConfDlgEnableOnSelectIL(boolean enableOnSel, Component comp1) {
		this(enableOnSel);
		addComponentRecursive(comp1);
	}
	
	public ConfDlgEnableOnSelectIL(boolean enableOnSel, Component comp1, Component comp2) {
		this(enableOnSel);
		addComponentRecursive(comp1);
		addComponentRecursive(comp2);
	}
	
	public ConfDlgEnableOnSelectIL(boolean enableOnSel, Component comp1, Component comp2, Component comp3) {
		this(enableOnSel);
		addComponentRecursive(comp1);
		addComponentRecursive(comp2);
		addComponentRecursive(comp3);
	}
	
	public ConfDlgEnableOnSelectIL(boolean enableOnSel, Component comp1, Component comp2, Component comp3, Component comp4) {
		this(enableOnSel);
		addComponentRecursive(comp1);
		addComponentRecursive(comp2);
		addComponentRecursive(comp3);
		addComponentRecursive(comp4);
	}
	
	public ConfDlgEnableOnSelectIL(boolean enableOnSel, IConfDlgGUIComponentContainer... comps) {
		this(enableOnSel);
		addComponent(comps);
	}
	
	public ConfDlgEnableOnSelectIL(boolean enableOnSel, List<? extends IConfDlgGUIComponentContainer> comps) {
		this(enableOnSel);
		// The list is turned into an array to reuse the varargs addComponent, which skips null
		// containers.
		addComponent(comps.toArray(new IConfDlgGUIComponentContainer[comps.size()]));
	}

	/**
	 * A panel, tabbed pane or scroll pane counts as contained only if every child does, checked
	 * recursively. A container with no children therefore returns true.
	 */
	public boolean containsComp(Component comp) {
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
				if (!containsComp(ct.getComponent(i))) {
					return false;
				}
			}
			return true;
		} else if (components.contains(comp)) {
			return true;
		}
		return false;
	}
	
	public ConfDlgEnableOnSelectIL addComponent(Component comp) {
		super.addComponentRecursive(comp);
		return this;
	}
	
	/**
	 * When a label is present it is added before the input component, so both are toggled
	 * together.
	 */
	public void addLabeledComponent(IConfDlgLabeledGuiComponent... comps) {
		for(IConfDlgLabeledGuiComponent comp:comps) {
			JLabel label = comp.getLabel();
			if(label != null) {
				addComponent(label);
			}
			addComponent(comp.getComp());
		}
	}
	
	/**
	 * Removal flattens containers the same way adding does, so removing a panel removes its
	 * leaves. List.remove drops only the first occurrence, so a component added twice is still
	 * held once afterwards.
	 */
	public ConfDlgEnableOnSelectIL removeComponent(Component comp) {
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
				removeComponent(ct.getComponent(i));
			}
		} else {
			components.remove(comp);
		}
		return this;
	}
	
	/**
	 * The current button state is applied right away, so the components match the button without
	 * waiting for the first event.
	 */
	public void attachToTogBut(JToggleButton tb) {
		tb.addItemListener(this);
		enableComps(tb.isSelected());
	}

	public void attachToTogBut(IConfDlgItemListenerSource listenerSource) {
		// A null source returns without attaching anything.
		if (null==listenerSource) return;
		JToggleButton tb = listenerSource.getInputCompAsTogBut();
		tb.addItemListener(this);
		enableComps(tb.isSelected());
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		enableComps(e.getStateChange() == ItemEvent.SELECTED);
	}
	
	/**
	 * Example: with enable=false and isSelected=true, enableNow is false, so every component is
	 * disabled and no listeners are refired.
	 */
	public void enableComps(boolean isSelected) {
		boolean enableNow;
		if (isSelected) {
			enableNow = enable;
		} else {
			enableNow = !enable;
		}
		Iterator<Component> i = components.iterator();
		while (i.hasNext()) {
			i.next().setEnabled(enableNow);
		}
		// Refiring happens only in a second pass, after all components are enabled. The isEnabled
		// check skips any component that a listener refired earlier in this loop has disabled
		// again.
		if (enableNow) {
			Iterator<Component> i1 = components.iterator();
			while (i1.hasNext()) {
				Component obj = i1.next();
				if (obj.isEnabled()) {
					fireEnableListeners(obj);
				}
			}
		}
	}
	
	/**
	 * This returns the polarity flag, not whether the components are currently enabled.
	 */
	public boolean isEnabled() {
		return enable;
	}

}
