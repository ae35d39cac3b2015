package de.zalrono.gui.listener;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/**
 * Selects the whole text of a text component whenever it receives focus from another component.
 */
public class SelectContentOnFocusGained extends FocusAdapter
{

		/**
		 * Whenever a component gains focus and there is an opposite
		 * component the content of the component will be selected 
		 * 
		 * @param e
		 */
		public void focusGained(FocusEvent e)
		{
			// Only do this if there is an opposite component,
			// otherwise the focus did not really change
			
			if (e.getOppositeComponent() != null)
			{
				// Other source types are ignored, so the listener can be attached to any
				// component.
				Object source = e.getSource();
				if (source instanceof JTextComponent)
				{
					((JTextComponent)source).selectAll();
				}
				
			}
		}

}
