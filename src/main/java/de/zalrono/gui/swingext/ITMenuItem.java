/*
 * Provides a JMenuItem whose enabled state follows its Action whenever one is attached, and its
 * own flag otherwise.
 */
package de.zalrono.gui.swingext;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class ITMenuItem extends JMenuItem
{
	public ITMenuItem()
	{
		super();
	}

	public ITMenuItem(Action a)
	{
		super(a);
	}

	public ITMenuItem(Icon icon)
	{
		super(icon);
	}

	public ITMenuItem(String text)
	{
		super(text);
	}

	public ITMenuItem(String text, Icon icon)
	{
		super(text, icon);
	}

	public ITMenuItem(String text, int mnemonic)
	{
		super(text, mnemonic);
	}

	/**
	 * While an Action is attached, setEnabled on the item itself does not change what this method
	 * returns.
	 */
	public boolean isEnabled()
	{
		if (null == this.getAction())
		{
			return super.isEnabled();
		}
		else
		{
			return this.getAction().isEnabled();
		}
	}
}
