package de.zalrono.gui.swingext;

/**
 *
 *         A large ITVariableFontSizeLabel with a larger Font.
 *
 */
public class ITLargeStatusLabel extends ITVariableFontSizeLabel
{
	public ITLargeStatusLabel()
	{
		// Same base class with the values 10 and true; the medium label uses 5.
		super(10, true);
	}
}
