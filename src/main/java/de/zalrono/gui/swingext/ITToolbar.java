/*
 * Toolbar whose action buttons have no border, are fixed to their small icon's size, and darken
 * while the mouse is over them. enableButtons switches every button child on or off at once.
 */
package de.zalrono.gui.swingext;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class ITToolbar extends JToolBar {

	public ITToolbar() {
		super();
	}

	public ITToolbar(int orientation) {
		super(orientation);
	}

	public ITToolbar(String name) {
		super(name);
	}

	public ITToolbar(String name, int orientation) {
		super(name, orientation);
	}
	
	protected JButton createActionComponent( Action a ) {
		JButton but = super.createActionComponent(a);
		but.setBorder( null );
		// Fallback size for an action with no small icon. A 16x16 icon gives a 16x16 button
		// instead.
		Dimension size =  new Dimension(22, 22); 
		Icon icon = (Icon)a.getValue(Action.SMALL_ICON);
		if (icon!=null) {
			size = new Dimension(icon.getIconWidth(),icon.getIconHeight());
		}
		// With equal minimum, preferred and maximum sizes, the toolbar layout cannot stretch the
		// button.
		but.setMinimumSize(size);
		but.setPreferredSize(size);
		but.setMaximumSize(size);
		
		but.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				super.mouseEntered(e);
				JButton button = (JButton)e.getSource();
				button.setBackground( UIManager.getColor("Button.background").darker() );
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				JButton button = (JButton)e.getSource();
				// Restores the look-and-feel default, not any background the button had before
				// hovering.
				button.setBackground( UIManager.getColor("Button.background") );
				super.mouseExited(e);
			}
		});
		
		return but;
	}
	
	public void enableButtons( boolean enabled ) {
		// Only direct JButton children change, so separators and other components keep their
		// state.
		for( Component tbcomp : getComponents() ) {
			if ( tbcomp instanceof JButton ) {
				tbcomp.setEnabled( enabled );
			}
		}
	}
}
