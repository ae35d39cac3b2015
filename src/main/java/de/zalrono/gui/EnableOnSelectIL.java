package de.zalrono.gui;

import de.zalrono.gui.annotation.EnableDependencyItemListener;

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
 * Enables/disables one ore multiple gui components a JToggleButton.
 */
@EnableDependencyItemListener
public class EnableOnSelectIL extends AbstractEnableListener 
									 implements ItemListener {

	/**
	 * The enabled state used while the button is selected; the inverse applies when it is
	 * unselected.
	 */
	private boolean enable;
	
	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * 
	 * @param enableOnSel wether to enable the component when the
	 * 		  jButton is selected (true) or unselected (false)
	 */
	public EnableOnSelectIL (boolean enableOnSel) {
		super();
		this.enable = enableOnSel;
		// Each constructor delegates here first, so the list exists before components are added.
		this.components = new ArrayList<Component>();
	}
	
	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * 
	 * @param disableComps the components do be enabled/disabled
	 * @param enableOnSel wether to enable the components when the
	 * 		  jButton is selected (true) or unselected (false)
	 */
	public EnableOnSelectIL (boolean enableOnSel, Component[] disableComps) {
		this(enableOnSel);
		for (int i = 0; i < disableComps.length; i++) {
			addComponentRecursive(disableComps[i]);
		}
	}

	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * 
	 * @param disableComps the components do be enabled/disabled
	 * @param enableOnSel wether to enable the component when the
	 * 		  jButton is selected (true) or unselected (false)
	 */
	public EnableOnSelectIL (boolean enableOnSel, Iterator<Component> disableComps) {
		this(enableOnSel);
		while (disableComps.hasNext()) {
			Object obj = disableComps.next();
			// Every element must be a Component, or the cast throws ClassCastException.
			addComponentRecursive((Component)  obj);
		}
	}


	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * @param disableComp1 the first component do be enabled/disabled
	 * @param enableOnSel wether to enable the component when the
	 * 		  jButton is selected (true) or unselected (false)
	 */
	public EnableOnSelectIL (boolean enableOnSel, Component disableComp1) {
		this(enableOnSel);
		addComponentRecursive(disableComp1);
	}
	
	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * @param disableComp1 the first component do be enabled/disabled
	 * @param disableComp2 the second component do be enabled/disabled
	 * @param enableOnSel wether to enable the component when the
	 * 		  jButton is selected (true) or unselected (false)
	 */
	public EnableOnSelectIL (boolean enableOnSel, Component disableComp1, Component disableComp2) {
		this(enableOnSel);
		addComponentRecursive(disableComp1);
		addComponentRecursive(disableComp2);
	}
	
	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * @param enableOnSel wether to enable the component when the
	 * 		  jButton is selected (true) or unselected (false)
	 * @param disableComp1 the first component do be enabled/disabled
	 * @param disableComp2 the second component do be enabled/disabled
	 * @param disableComp3 the third component do be enabled/disabled
	 */
	public EnableOnSelectIL (boolean enableOnSel, Component disableComp1, Component disableComp2, Component disableComp3) {
		this(enableOnSel);
		addComponentRecursive(disableComp1);
		addComponentRecursive(disableComp2);
		addComponentRecursive(disableComp3);
	}

	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * @param enableOnSel wether to enable the component when the
	 * 		  jButton is selected (true) or unselected (false)
	 * @param disableComp1 the first component do be enabled/disabled
	 * @param disableComp2 the second component do be enabled/disabled
	 * @param disableComp3 the third component do be enabled/disabled
	 * @param disableComp4 the fourth component do be enabled/disabled
	 */
	public EnableOnSelectIL (boolean enableOnSel, 
							 Component disableComp1, 
							 Component disableComp2, 
							 Component disableComp3, 
							 Component disableComp4) {
		this(enableOnSel);
		addComponentRecursive(disableComp1);
		addComponentRecursive(disableComp2);
		addComponentRecursive(disableComp3);
		addComponentRecursive(disableComp4);
	}

	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * @param disableComps the components do be enabled/disabled
	 * @param enableOnSel wether to enable the component when the
	 * 		  jButton is selected (true) oder unselected (false)
	 */
	public EnableOnSelectIL (boolean enableOnSel, GUIComponentContainer... disableComps) {
		this(enableOnSel);
		addComponent(disableComps);
	}
	
	/**
	 * Constructor, creates a new instance of EnableOnSelectListener.
	 * @param disableComps the components do be enabled/disabled
	 * @param enableOnSel wether to enable the component when the
	 * 		  jButton is selected (true) or unselected (false)
	 */
	public EnableOnSelectIL (boolean enableOnSel, List<? extends GUIComponentContainer> disableComps) {
		this(enableOnSel);
		// Copies into an array so the varargs addComponent overload can be reused.
		GUIComponentContainer[] comps = (GUIComponentContainer[])disableComps.toArray(new GUIComponentContainer[disableComps.size()]);
		addComponent(comps);
	}

	
	/**
	 * Checks whether the component is registered; panels, tabbed panes
	 * and scroll panes are checked by their children.
	 */
	public boolean containsComp (Component comp) {
		// In case of a JTabbedPane call this method for all direct children.
		// In case of a JPanel call this method for all children.
		if ((comp instanceof JPanel) 
			|| (comp instanceof JTabbedPane) 
			|| (comp instanceof JScrollPane)) {
			// A scroll pane is checked by its viewport, because its direct children are the scroll
			// bars and viewport.
			Container ct = null;
			if ((comp instanceof JScrollPane)) {
				ct = ((JScrollPane) comp).getViewport();
			} else {
				ct = (Container) comp;
			}
			for (int i = 0; i < ct.getComponentCount(); i++) {
				// All children have to be contained.
				if (!containsComp(ct.getComponent(i))) {
					// One unregistered child makes the whole container count as unregistered; an
					// empty container counts as registered.
					return false;
				}
			}
			return true;
		} else {
			return components.contains(comp);
		}
	}

	
	public EnableOnSelectIL addComponent(Component comp) {
		super.addComponentRecursive(comp);
		return this;
	}
	
	public void addLabeledComponent(ILabeledGuiComponent... comps) {
		for (ILabeledGuiComponent comp : comps) {
			JLabel label = comp.getLabel();
			// Components without a label register only the component itself.
			if (label != null) {
				addComponent(label);
			}
			addComponent(comp.getComp());
		}
	}

	/**
	 * Removes the component; panels, tabbed panes and scroll panes
	 * are removed by their children.
	 * @param comp the component to remove from the list
	 */
	public EnableOnSelectIL removeComponent (Component comp) {
		// In case of a JTabbedPane call this method for all direct children.
		// In case of a JPanel call this method for all children.
		if ((comp instanceof JPanel) 
			|| (comp instanceof JTabbedPane) 
			|| (comp instanceof JScrollPane)) {
			// Mirrors containsComp: containers are removed child by child, never as themselves.
			Container ct = null;
			if ((comp instanceof JScrollPane)) {
				ct = ((JScrollPane) comp).getViewport();
			} else {
				ct = (Container) comp;
			}
			for (int i = 0; i < ct.getComponentCount(); i++) {
				// Remove all children from the list.
				removeComponent(ct.getComponent(i));
			}
		} else {
			// Only the first matching entry is removed if a component was added more than once.
			components.remove(comp);
		}
		
		return this;
	}
	
	
	
	public void attachToTogBut(JToggleButton tb) {
		tb.addItemListener(this);
		// Syncs the components with the button's current state, since no event fires on attaching.
		enableComps(tb.isSelected());
	}
	
	public void attachToTogBut(ItemListenerSource listenerSource) {
		if (null == listenerSource) {
			return;
		}
		JToggleButton tb = listenerSource.getInputCompAsTogBut();
		tb.addItemListener(this);
		// A null source is silently ignored, leaving the listener unattached.
		enableComps(tb.isSelected());
	}
	
	/**
	  * This method activates all components if the state of the JToggleButton 
	  * has changed to true and deactivates them if the state has changed to false.
	  * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	  */
	public void itemStateChanged(ItemEvent e) {
		// Any change other than SELECTED, i.e. DESELECTED, counts as unselected.
		enableComps(e.getStateChange() == ItemEvent.SELECTED);
	}
	
	public void enableComps(boolean isSelected) {
		// Example with enable false: selected gives disabled, unselected gives enabled.
		boolean enableNow = false;
		if (isSelected) {
			enableNow = enable;
		} else {
			enableNow = !enable;	
		}
		for (Iterator i = components.iterator(); i.hasNext();) {
			((Component)i.next()).setEnabled(enableNow);;
		}
		
		if (enableNow) {
			// fire a listener event for each enabled element if enable listener is add to the element.
			for (Object obj:components) {
				// Re-checks the state, because a fired listener may have changed another
				// component.
				if (((Component)obj).isEnabled()) {
					fireEnableListeners((Component)obj);
				}
			}			
		}
		
	}
		
}
