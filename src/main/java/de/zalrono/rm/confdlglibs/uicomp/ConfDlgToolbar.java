package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * The ConfDlgToolbar differs a little from JToolbar that all buttons get without a
 * border and that on mouseover a darker button background appear.<br>
 * The toolbar must be filled before the addition to the frame or container.
 * 
 * @see JToolBar
 * 
 */
// ---------------------------------------------------------------------------------------------
public class ConfDlgToolbar extends JToolBar
{
	
	// --- constructors 
	// --------------------------------------------------------------------
	// ---------------------------------------------------------------------------------------------
	public ConfDlgToolbar()
	{
		super();
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgToolbar(int orientation)
	{
		super(orientation);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgToolbar(String name)
	{
		super(name);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgToolbar(String name, int orientation)
	{
		super(name, orientation);
	}
	
	// ---------------------------------------------------------------------------------------------
	protected JButton createActionComponent(Action a)
	{
		// Only buttons created from an Action get this styling, so the toolbar must be filled
		// through add(Action).
		JButton but = super.createActionComponent(a);
		
		// no border at all in normal state
		but.setBorder(null);
		
		// Falls back to 22x22 without an icon; with no border the size equals the icon size
		// exactly.
		Dimension size = new Dimension(22, 22);
		Icon icon = (Icon)a.getValue(Action.SMALL_ICON);
		if (icon != null)
		{
			// Min, preferred and max are all fixed so toolbar layouts cannot stretch the button.
			size = new Dimension(icon.getIconWidth(), icon.getIconHeight());
		}
		// keep the size
		but.setMinimumSize(size);
		but.setPreferredSize(size);
		but.setMaximumSize(size);
		
		// change the background on mouseover
		but.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				// Darker on hover and back to the look-and-feel button color on exit; a custom
				// background is lost after the first hover.
				super.mouseEntered(e);
				((JButton)e.getSource()).setBackground(UIManager.getColor("Button.background")
						.darker());
			};
			
			public void mouseExited(MouseEvent e)
			{
				((JButton)e.getSource()).setBackground(UIManager.getColor("Button.background"));
				super.mouseExited(e);
			};
		});
		return but;
	}
	
	// ---------------------------------------------------------------------------------------------
	public void enableButtons(boolean enabled)
	{
		// Only direct JButton children change; separators and other components keep their state.
		for (Component tbcomp : this.getComponents())
		{
			if (tbcomp instanceof JButton)
			{
				tbcomp.setEnabled(enabled);
			}
		}
	}
}
