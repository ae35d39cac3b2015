package de.zalrono.gui.swingext;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A small button with a text of three '.'. The normal use is 
 * to select a file or do someting else with a file also known as 
 * "Ellipse" or "Ellipses"
 */
public class EllipseButton extends JButton
{
	/**
	 * When the text is omitted, the button shows this three-dot text.
	 */
	private static final String TEXT = "...";
	private static final Dimension SIZE = new Dimension(30, 20);

	/**
	 * Every constructor fixes both preferred and maximum size, so layouts do not stretch the
	 * button.
	 */
	public EllipseButton()
	{
		super(TEXT);
		init();
	}

	private void init()
	{
		setPreferredSize(SIZE);
		setMaximumSize(SIZE);
	}

	public EllipseButton(Action a)
	{
		super(a);
		init();
	}

	public EllipseButton(Icon icon)
	{
		super(TEXT, icon);
		init();
	}

	public EllipseButton(String text)
	{
		super(text);
		init();
	}

	public EllipseButton(String text, Icon icon)
	{
		super(text, icon);
		init();
	}
}
