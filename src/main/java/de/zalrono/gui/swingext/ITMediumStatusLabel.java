package de.zalrono.gui.swingext;

/**
 *
 *         A medium large ITVariableFontSizeLabel with a larger Font.
 *
 */
public class ITMediumStatusLabel extends ITVariableFontSizeLabel
{
	public ITMediumStatusLabel()
	{
		// Same base class with the values 5 and true; the large label uses 10.
		super(5, true);
	}

}
