/*
 * Provides a deprecated JFrame whose glass pane is a WindowBlocker. blockWindow and unblockWindow
 * hand off to that blocker. Every constructor calls init, so the blocker exists before either
 * method can run.
 */
package de.zalrono.gui.swingext;

import de.zalrono.gui.WindowBlocker;
import de.zalrono.gui.util.BlockableWindow;

import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JFrame;

@Deprecated
public class ITFrame extends JFrame implements BlockableWindow
{
	private WindowBlocker windowBlocker;

	public ITFrame() throws HeadlessException
	{
		init();
	}

	public ITFrame(GraphicsConfiguration gc)
	{
		super(gc);
		init();
	}

	public ITFrame(String title) throws HeadlessException
	{
		super(title);
		init();
	}

	public ITFrame(String title, GraphicsConfiguration gc)
	{
		super(title, gc);
		init();
	}

	private void init()
	{
		windowBlocker = new WindowBlocker();
		// Installing the blocker as the glass pane puts it over the whole content pane when it is
		// shown.
		setGlassPane(windowBlocker);
	}

	public void blockWindow()
	{
		windowBlocker.block();
	}

	public void unblockWindow()
	{
		windowBlocker.unBlock();
	}
}
