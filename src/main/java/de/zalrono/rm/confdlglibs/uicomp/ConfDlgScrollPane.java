package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * 
 * Enhancements:
 * <ul>
 * <li>Mouse and Keyboard Wheel acceleration
 * </ul>
 * 
 * 
 */
// ---------------------------------------------------------------------------------------------
public class ConfDlgScrollPane extends JScrollPane
{
	
	// --- constructors 
	// --------------------------------------------------------------------
	// ---------------------------------------------------------------------------------------------
	public ConfDlgScrollPane()
	{
		this(true);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgScrollPane(boolean initScrolling)
	{
		// Callers passing false skip initScrolling and keep the JScrollPane defaults for unit
		// increment, border and viewport size.
		super(); // uses VERTICAL_SCROLLBAR_AS_NEEDED and HORIZONTAL_SCROLLBAR_AS_NEEDED
		if (initScrolling)
		{
			this.initScrolling();
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgScrollPane(Component view)
	{
		this(view, true);
	}
	
	// ---------------------------------------------------------------------------------------------
	public ConfDlgScrollPane(Component view, boolean initScrolling)
	{
		super(view); // uses VERTICAL_SCROLLBAR_AS_NEEDED and HORIZONTAL_SCROLLBAR_AS_NEEDED
		if (initScrolling)
		{
			this.initScrolling();
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	public void initScrolling()
	{
		// so the mousewheel rolls at a 15 pixels per each click instead of 1 pixel per click
		this.getVerticalScrollBar().setUnitIncrement(15);
		// JScrollPane default border, not compatible with all L&F
		this.setBorder(BorderFactory.createEmptyBorder());
		
		// WORKAROUND for:
		// JTable gets rendered empty when the
		// PreferredScrollableViewportSize depends of the number of rows (and it is larger than the viewport)
		this.getViewport().setPreferredSize(new Dimension(20, 20));
	}
	
}
