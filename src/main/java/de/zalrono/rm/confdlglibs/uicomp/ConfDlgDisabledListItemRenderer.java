/*
 * Wraps the combo box's current renderer and draws items that the enabler marks as disabled in a
 * disabled colour, without a selection highlight.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public class ConfDlgDisabledListItemRenderer implements ListCellRenderer
{
	private IConfDlgListItemEnabler enabler;

	private ListCellRenderer delegate;
	
	public ConfDlgDisabledListItemRenderer(JComboBox pComboBox, IConfDlgListItemEnabler pEnabler)
	{
		enabler = pEnabler;
		delegate = pComboBox.getRenderer();
	}	
	
	@Override
	public Component getListCellRendererComponent(JList pList, Object pValue, int pIndex, boolean pIsSelected, boolean pCellHasFocus)
	{
		boolean enabled = enabler.isEnabled(pIndex);
		// Passing pIsSelected together with enabled means a disabled item is never drawn as
		// selected.
		Component defaultComp = 
			delegate.getListCellRendererComponent(pList, pValue, pIndex, pIsSelected&enabled, pCellHasFocus);

		// Index -1 is the combo box's display area; it is never greyed, although the enabler is
		// still asked about -1.
		if ((pIndex >= 0) && (!enabled))
		{
  		Color foreground = UIManager.getColor("disabledListItemForeground");
			if (null!=foreground)
			{
  			// A plain copy of the UIManager colour is set on the component.
  			Color col = new Color(foreground.getRGB());
  			defaultComp.setForeground(col);
			}
			else // fallback
			{
				defaultComp.setForeground(UIManager.getColor("Label.disabledForeground"));
			}
		}
		
		return defaultComp;
	}	
}
