/*
 * Switches a group of components on or off according to the selected index of a combo box.
 * Components from the constructors, addComp and the inherited addComponent go into the inherited
 * components list, and the indices that trigger the switch go into disableIndexList. A selection
 * change reaches enableComps either through actionPerformed, when this object is registered as an
 * ActionListener, or through the inner item listener that attachToComboBox installs.
 * disableOnSelect decides whether a listed index disables or enables.
 */
package de.zalrono.gui;

import de.zalrono.gui.annotation.EnableDependencyItemListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComboBox;

/**
 * Disables one ore multiple gui components on selection of a value in a jComboBox.
 */
public class DisableOnItemSel extends AbstractEnableListener 
									 implements ActionListener {

	/**
	 * Indices of the combo box entries that trigger the switch; the single-index constructors
	 * store a one-element list.
	 */
	private List<Integer> disableIndexList;
	/**
	 * True: a listed index disables the components; false: a listed index enables them and every
	 * other index disables them.
	 */
	private boolean disableOnSelect = true;
	
	/**
	 * Set by attachToComboBox; the inner item listener reads its selected index.
	 */
	private JComboBox jCoBox;
	
	public DisableOnItemSel (int disableIndex) {
		this(disableIndex, true);
	}
	
	public DisableOnItemSel (int disableIndex, boolean disableOnSelect) {
		super();
		this.components = new LinkedList<Component>();
		disableIndexList = new ArrayList<Integer>();
		disableIndexList.add(disableIndex);
		this.disableOnSelect = disableOnSelect;
	}



	public DisableOnItemSel (Component disableComp, int disableIndex, boolean disableOnSelect) {
		super();
		this.components = new LinkedList<Component>();
		addComp(disableComp);
		disableIndexList = new ArrayList<Integer>();
		disableIndexList.add(disableIndex);
		this.disableOnSelect = disableOnSelect;
	}

	public DisableOnItemSel (Component disableComp1, Component disableComp2) {
		this(disableComp1, disableComp2, 0, true);
	}

	public DisableOnItemSel (Component disableComp1, Component disableComp2, int disableIndex) {
		this(disableComp1, disableComp2, disableIndex, true);
	}

	public DisableOnItemSel (Component disableComp1, Component disableComp2, int disableIndex, boolean disableOnSelect) {
		this(disableComp1, disableIndex, disableOnSelect);
		addComp(disableComp2);
	}

	public DisableOnItemSel (GUIComponentContainer... disableComps) {
		this(0, true, disableComps);
	}

	public DisableOnItemSel (int disableIndex, boolean disableOnSelect, GUIComponentContainer... disableComps) {
		this(disableIndex, disableOnSelect);
		for (GUIComponentContainer disableComp : disableComps) {
			addComponent(disableComp);
		}
	}

	public DisableOnItemSel (Integer[] disableIndexList, boolean disableOnSelect, GUIComponentContainer... disableComps) {
		// Index 0 is a placeholder, replaced on the next line by a fixed-size list view of the
		// given array.
		this(0, disableOnSelect);
		this.disableIndexList = Arrays.asList(disableIndexList);
		for (GUIComponentContainer disableComp : disableComps) {
			addComponent(disableComp);
		}
	}

	/**
	 * disableOnSelect keeps its default true here, and the given index list is stored as passed,
	 * not copied.
	 */
	public DisableOnItemSel (Component[] disableComp, List<Integer> disableIndexList) {
		super();
		this.components = new LinkedList<Component>();
		for (Component comp : disableComp) {
			addComp(comp);
		}
		this.disableIndexList = disableIndexList;
	}
	
	public DisableOnItemSel (Component[] disableComp, int disableIndex, boolean disableOnSelect) {
		super();
		this.components = new LinkedList<Component>();
		for (Component comp : disableComp) {
			addComp(comp);
		}
		disableIndexList = new ArrayList<Integer>();
		disableIndexList.add(disableIndex);
		this.disableOnSelect = disableOnSelect;
	}
	
	/**
	 * Resolves value to an index through the given RangeIndex and otherwise behaves like the int
	 * constructor.
	 */
	public DisableOnItemSel (String value, RangeIndex index) {
		this(index.getIndex4Value(value));
	}
	
	public DisableOnItemSel (String value, RangeIndex index, boolean disableOnSelect) {
		this(index.getIndex4Value(value), disableOnSelect);
	}
	
	public DisableOnItemSel (Component disableComp, String value, RangeIndex index, boolean disableOnSelect) {
		this(disableComp, index.getIndex4Value(value), disableOnSelect);
	}
	
	public DisableOnItemSel (Component disableComp1, Component disableComp2, String value, RangeIndex index) {
		this(disableComp1, disableComp2, index.getIndex4Value(value));
	}
	
	public DisableOnItemSel (Component disableComp1, Component disableComp2, String value, RangeIndex index, boolean disableOnSelect) {
		this(disableComp1, disableComp2, index.getIndex4Value(value), disableOnSelect);
	}
	
	public DisableOnItemSel (String value, RangeIndex index, 
							 boolean disableOnSelect, 
							 GUIComponentContainer... disableComps) {
		this(index.getIndex4Value(value), disableOnSelect, disableComps);
	}

	public DisableOnItemSel (String[] values, RangeIndex index, 
							 boolean disableOnSelect, 
							 GUIComponentContainer... disableComps) {
		// Uses the indices RangeIndex returns for all the values, so selecting any of them
		// triggers the switch.
		this(index.getIndizes4Values(values), disableOnSelect, disableComps);
	}
	
	public DisableOnItemSel (Component[] disableComp, String value, RangeIndex index, boolean disableOnSelect) {
		this(disableComp, index.getIndex4Value(value), disableOnSelect);
	}
	
	public DisableOnItemSel addComp(Component comp) {
		super.addComponentRecursive(comp);
		return this;
	}

	/**
	 * Example: list [2] with disableOnSelect true, selIndex 2 gives enableNow false and disables
	 * all, while selIndex 0 or -1 (no selection) enables all; with disableOnSelect false only
	 * index 2 enables.
	 */
	public void enableComps(int selIndex) {
		boolean enableNow = !disableIndexList.contains(selIndex);
		if (!disableOnSelect) enableNow = !enableNow;
		for (Component item : components) {
			item.setEnabled(enableNow);
		}	
		// Nothing is fired when the components are switched off.
		if (enableNow) {
			// fire a listener event for each enabled element if enable listener is add to the element.
			for (Object obj:components) {
				if (((Component)obj).isEnabled()) {
					fireEnableListeners((Component)obj);
				}
			}			
		}
	}
	
    public void actionPerformed (ActionEvent e) {
        Object source = e.getSource();
        // Action events from any other source are ignored.
        if (source instanceof JComboBox) {
            JComboBox cb = (JComboBox) source;
            enableComps(cb.getSelectedIndex());
        } 
    }
    
    
    
    /**
     * A null source returns without attaching; the current selection is not applied here, so the
     * components keep their state until the first item event.
     */
    public void attachToComboBox(ItemListenerSource listenerSource) {
    	if (null == listenerSource) {
			return;
		}
    	jCoBox = listenerSource.getInputCompAsComboBox();
    	ItemListener listener = new EnableItemListener();
    	jCoBox.addItemListener(listener);
    }

	/**
	 * Inner class representing the EnableListener for a JComboBox.
	 */
	@EnableDependencyItemListener
	private class EnableItemListener implements ItemListener {
		/**
		 * Reads the box's current index rather than the event's item, so the deselection and
		 * selection events of one change give the same result.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComps(jCoBox.getSelectedIndex());
		}
	}

}
