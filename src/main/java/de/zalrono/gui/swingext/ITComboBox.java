/*
 * Extends JComboBox so that a ListItemEnabler decides, by list index, which items may be chosen.
 * With an enabler present, a renderer dims the items it reports as disabled, and an action
 * listener puts back the previously accepted item whenever a disabled one gets selected. Without
 * an enabler, the constructors behave like plain JComboBox.
 */
package de.zalrono.gui.swingext;

import de.zalrono.gui.ListItemEnabler;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class ITComboBox extends JComboBox
{
	/**
	 * Asked by index in both the renderer and the listener. A null value means every item is
	 * treated as enabled.
	 */
	private ListItemEnabler itemEnabler;

	public ITComboBox()
	{
		super();
	}

	public ITComboBox(ComboBoxModel aModel)
	{
		super(aModel);
	}

	public ITComboBox(Object[] items)
	{
		super(items);
	}

	public ITComboBox(Vector<?> items)
	{
		super(items);
	}
	
	/**
	 * The superclass constructor used here is the implicit no-argument one, so the box starts with
	 * an empty model.
	 */
	public ITComboBox(ListItemEnabler itemEnabler)
	{	
		this.itemEnabler = itemEnabler; 
		this.initEnabledItems();
	}

	public ITComboBox(ComboBoxModel aModel, ListItemEnabler itemEnabler)
	{
		super(aModel);
		this.itemEnabler = itemEnabler;
		this.initEnabledItems();
	}

	public ITComboBox(Object[] items, ListItemEnabler itemEnabler)
	{
		super(items);
		this.itemEnabler = itemEnabler;
		this.initEnabledItems();
	}

	public ITComboBox(Vector<?> items, ListItemEnabler itemEnabler)
	{
		super(items);
		this.itemEnabler = itemEnabler;
		this.initEnabledItems();
	} 
	
	/**
	 * Each call with a non-null enabler installs another renderer and adds another listener. All
	 * of them read this field, so they always use the latest enabler.
	 */
	public void setItemEnabler(ListItemEnabler itemEnabler)
	{ 
		this.itemEnabler = itemEnabler; 
		this.initEnabledItems();
	}

	
	/**
	 * Nothing is installed for a null enabler, so ITComboBox(null) behaves like a plain box.
	 */
	private void initEnabledItems()
	{
		if(this.itemEnabler != null)
		{  
			ComboRenderer renderer = new ComboRenderer();   
			setRenderer(renderer);
			ComboListener listener = new ComboListener();
			addActionListener(listener);
		}
	}
	
    
	
	
	/**
     * Renderer to dim disabled items
     */
    private class ComboRenderer extends JLabel implements ListCellRenderer
    {
        public ComboRenderer()
        {
            setOpaque(true);
            setBorder(new EmptyBorder(1, 1, 1, 1));
        }

        public Component getListCellRendererComponent(
                JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus)
        {
            if (isSelected)
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }
            else
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            // A disabled item is drawn on the normal background even when selected, so it never
            // looks chosen. Its text color comes from "disabledListItemForeground", falling back
            // to "Label.disabledForeground". The index is -1 when the renderer paints the value
            // shown in the closed box, so the enabler is also asked about -1.
            if(ITComboBox.this.itemEnabler != null && !ITComboBox.this.itemEnabler.isEnabled(index))
            {
                setBackground(list.getBackground()); 
                Color foreground = javax.swing.UIManager.getColor("disabledListItemForeground");
                if(null != foreground)
                {
                	setForeground(new Color(foreground.getRGB()));	
                }
                else
                {	
                	setForeground(javax.swing.UIManager.getColor("Label.disabledForeground"));	
                }
            }

            setFont(list.getFont());
            // A null value is shown as empty text instead of "null".
            setText((value == null) ? "" : value.toString());
            
            return this;
        }
    }


    private class ComboListener implements ActionListener
    {
    	
    	/**
    	 * Captured when the listener is created, that is, the selection at the time the enabler
    	 * was set.
    	 */
    	Object currentItem = getSelectedItem();
    	
		public void actionPerformed(ActionEvent e)
		{
			Object tempItem = getSelectedItem();
			int index = getSelectedIndex();
			
			// Reverting with setSelectedItem fires this listener again for the restored item,
			// which then passes the check and is simply stored again.
			if(itemEnabler != null && !itemEnabler.isEnabled(index))
			{
                setSelectedItem(currentItem);
			}
			else
			{
				currentItem = tempItem;
			}
			
		}
    }
    
}
