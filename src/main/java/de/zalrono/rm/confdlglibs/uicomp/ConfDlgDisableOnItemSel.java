/*
 * Enables or disables a group of components according to which index is selected in a combo box.
 * It is driven either as an ActionListener whose event source is a combo box, or through
 * attachToComboBox, which hangs an inner ItemListener on the combo box. A list of indices decides
 * the result, and the disableOnSelect flag inverts it. Subclasses can add further conditions in
 * checkAdditionalConditions. After components are enabled, the superclass's enable listeners are
 * fired for each one.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import de.zalrono.rm.confdlglibs.listener.AbstractConfDlgEnableListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JComboBox;

public class ConfDlgDisableOnItemSel extends AbstractConfDlgEnableListener implements ActionListener
{
	/**
	 * Indices that disable the components, or enable them when disableOnSelect is false.
	 */
	private List<Integer> disableIndexList;

	/**
	 * True means a listed index disables; false inverts the rule, so only listed indices enable.
	 */
	private boolean disableOnSelect = true;
	
	/**
	 * Set only by attachToComboBox; the inner listener reads the selection from it.
	 */
	private JComboBox jCoBox;
	
	public ConfDlgDisableOnItemSel(int pDisabledIndex)
	{
		this(pDisabledIndex, true);
	}
	
	public ConfDlgDisableOnItemSel(int pDisabledIndex, boolean pDisableOnSelect)
	{
		super();
		// The superclass's components field is replaced with a fresh list before any component is
		// added.
		this.components = new LinkedList<Component>();
		disableIndexList = new ArrayList<Integer>();
		disableIndexList.add(pDisabledIndex);
		disableOnSelect = pDisableOnSelect;
	}
	
	public ConfDlgDisableOnItemSel(Component pComp1, int pDisabledIndex, boolean pDisableOnSelect)
	{
		super();
		this.components = new LinkedList<Component>();

		addComp(pComp1);
		disableIndexList = new ArrayList<Integer>();
		disableIndexList.add(pDisabledIndex);
		disableOnSelect = pDisableOnSelect;
	}

	public ConfDlgDisableOnItemSel(Component pComp1, Component pComp2)
	{
		this(pComp1, pComp2, 0, true);
	}

	public ConfDlgDisableOnItemSel(Component pComp1, Component pComp2, int pDisabledIndex)
	{
		this(pComp1, pComp2, pDisabledIndex, true);
	}

	public ConfDlgDisableOnItemSel(Component pComp1, Component pComp2, int pDisabledIndex, boolean pDisableOnSelect)
	{
		this(pComp1, pDisabledIndex, pDisableOnSelect);
		addComp(pComp2);		
	}

	/**
	 * Uses index 0 and disable-on-select as defaults.
	 */
	public ConfDlgDisableOnItemSel(IConfDlgGUIComponentContainer ... pComps)
	{
		this(0, true, pComps);		
	}

	public ConfDlgDisableOnItemSel(int pDisabledIndex, boolean pDisableOnSelect, IConfDlgGUIComponentContainer ... pComps)
	{
		this(pDisabledIndex, pDisableOnSelect);
		for (IConfDlgGUIComponentContainer cont : pComps)
		{
			this.addComponent(cont);
		}
	}

	public ConfDlgDisableOnItemSel(Integer[] pDisabledIndizes, boolean pDisableOnSelect, IConfDlgGUIComponentContainer ... pComps)
	{
		// The index list from the delegated constructor is replaced by a fixed-size list backed by
		// the caller's array.
		this(0, pDisableOnSelect);
		disableIndexList = Arrays.asList(pDisabledIndizes);
		for (IConfDlgGUIComponentContainer cont : pComps)
		{
			this.addComponent(cont);
		}
	}
	
	/**
	 * disableOnSelect keeps its default of true, and the caller's list is stored directly, not
	 * copied.
	 */
	public ConfDlgDisableOnItemSel(Component[] pComps, List<Integer> pDisabledIndizes)
	{
		super();
		components = new LinkedList<Component>();
		for (Component comp : pComps)
		{
			addComp(comp);		
		}
		disableIndexList = pDisabledIndizes;
	}
	
	public ConfDlgDisableOnItemSel(Component[] pComps, int pDisabledIndex, boolean pDisableOnSelect)
	{
		super();
		components = new LinkedList<Component>();
		for (Component comp : pComps)
		{
			addComp(comp);		
		}
		disableIndexList = new ArrayList<Integer>();
		disableIndexList.add(pDisabledIndex);
		disableOnSelect = pDisableOnSelect;
	}

	/**
	 * The value key is turned into an index once, when the object is built; later changes to the
	 * range index do not affect it.
	 */
	public ConfDlgDisableOnItemSel(String pValueKey, IConfDlgRangeIndex pRangeIndex)
	{
		this((pRangeIndex.getIndex4Value(pValueKey)));
	}

	public ConfDlgDisableOnItemSel(String pValueKey, IConfDlgRangeIndex pRangeIndex, boolean pDisableOnSelect)
	{
		this((pRangeIndex.getIndex4Value(pValueKey)), pDisableOnSelect);
	}

	public ConfDlgDisableOnItemSel(Component pComp, String pValueKey, IConfDlgRangeIndex pRangeIndex, boolean pDisableOnSelect)
	{
		this(pComp, (pRangeIndex.getIndex4Value(pValueKey)), pDisableOnSelect);
	}
	

	public ConfDlgDisableOnItemSel(Component pComp1, Component pComp2, String pValueKey, IConfDlgRangeIndex pRangeIndex)
	{
		this(pComp1, pComp2, (pRangeIndex.getIndex4Value(pValueKey)));
	}

	public ConfDlgDisableOnItemSel(Component pComp1, Component pComp2, String pValueKey, IConfDlgRangeIndex pRangeIndex, boolean pDisableOnSelect)
	{
		this(pComp1, pComp2, (pRangeIndex.getIndex4Value(pValueKey)), pDisableOnSelect);
	}

	public ConfDlgDisableOnItemSel(String pValueKey, IConfDlgRangeIndex pRangeIndex, boolean pDisableOnSelect, IConfDlgGUIComponentContainer ... pComps)
	{
		this((pRangeIndex.getIndex4Value(pValueKey)), pDisableOnSelect, pComps);
	}

	public ConfDlgDisableOnItemSel(String[] pValueKeys, IConfDlgRangeIndex pRangeIndex, boolean pDisableOnSelect, IConfDlgGUIComponentContainer ... pComps)
	{
		this(pRangeIndex.getIndizes4Values(pValueKeys), pDisableOnSelect, pComps);
	}

	public ConfDlgDisableOnItemSel(Component[] pComps, String pValueKey, IConfDlgRangeIndex pRangeIndex, boolean pDisableOnSelect)
	{
		this(pComps, (pRangeIndex.getIndex4Value(pValueKey)), pDisableOnSelect);
	}
	
	public ConfDlgDisableOnItemSel addComp(Component pComp)
	{
		super.addComponentRecursive(pComp);	
		return this;
	}
	
	/**
	 * Example with disableIndexList [2]: selecting 2 gives enableNow false and disables
	 * everything; selecting 0 enables. With disableOnSelect false the results swap. An index of -1
	 * (no selection) enables unless -1 is in the list.
	 */
	public void enableComps(int pSelItemIndex)
	{
		boolean enableNow = !disableIndexList.contains(pSelItemIndex);
		if (!disableOnSelect)
			enableNow = !enableNow;
	
		// The subclass hook sees the value after the inversion and has the final say.
		enableNow = checkAdditionalConditions(enableNow);
		
		Iterator<Component> iterator = components.iterator();
		while(iterator.hasNext()) 
		{
			Component item = iterator.next();
			item.setEnabled(enableNow);		    
		}

		// Listeners fire only when enabling, and only for components that report enabled after the
		// loop; disabling fires nothing.
		if (enableNow)
		{
			// fire all enabled components when they are really enabled!
			Iterator<Component> enabledIterator = components.iterator();
			while(enabledIterator.hasNext()) 
			{
				Component comp = enabledIterator.next();
				if (comp.isEnabled())
					fireEnableListeners(comp);
			}			
		}
	} 

	/**
	 * Sets every component to pValue without consulting the index list or
	 * checkAdditionalConditions.
	 */
	public void enableAllComps(boolean pValue)
	{
		boolean enableNow = pValue;
		if (pValue)
			enableNow = pValue;
		else
			enableNow = !pValue;
	
		Iterator<Component> iterator = components.iterator();
		while(iterator.hasNext()) 
		{
			Component item = iterator.next();
			item.setEnabled(pValue);
		}

		// For either value of pValue this block runs and fires listeners for each component that
		// reports enabled.
		if (enableNow)
		{
			// fire all enabled components when they are really enabled!
			Iterator<Component> enabledIterator = components.iterator();
			while(enabledIterator.hasNext()) 
			{
				Component comp = enabledIterator.next();
				if (comp.isEnabled())
					fireEnableListeners(comp);
			}			
		}
	} 

	protected boolean checkAdditionalConditions(boolean pEnable)
	{
		// to be overridden in subclasses for additional conditions for enabling the components
		return pEnable;
	}
	
	@Override
	public void actionPerformed(ActionEvent pE)
	{
		Object source = pE.getSource();
		// Events from any source other than a combo box are ignored.
		if (source instanceof JComboBox)
		{
			JComboBox cb = (JComboBox)source;
			enableComps(cb.getSelectedIndex());
		}
	}
	
	/**
	 * A null source is ignored. Each call adds another listener and replaces jCoBox, so only the
	 * combo box attached last is read on item changes.
	 */
	public void attachToComboBox(IConfDlgItemListenerSource pItemListenerSource)
	{
		if (null==pItemListenerSource)
			return;
		this.jCoBox = pItemListenerSource.getInputCompAsComboBox();
		ItemListener listener = new EnableItemListener();
		jCoBox.addItemListener(listener);
	}
	
	@ConfDlgEnableDependencyItemListenerAnnotation
	public class EnableItemListener implements ItemListener
	{
	  @Override
		public void itemStateChanged(ItemEvent pE)
		{
			// Reads the index from jCoBox, not from the event, so it reacts to both the selection
			// and the deselection event of one change.
			enableComps(jCoBox.getSelectedIndex());
	  }

    public void enableAll(boolean pEnable)
    {
      enableAllComps(pEnable);
    }
	}
}
