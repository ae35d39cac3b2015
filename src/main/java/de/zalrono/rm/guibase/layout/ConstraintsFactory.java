package de.zalrono.rm.guibase.layout;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Factory zur Erzeugung von Layout Constraints für Java Swing Anwendungen.
 * 
 * Es wird das Layout Management GridBagLayout von Java benutzt.
 * 
 * 
 */
public class ConstraintsFactory
{
	/**
	 * Shared by every constraint created afterwards. The same Insets object is handed to each
	 * GridBagConstraints, so mutating it later changes all of them.
	 */
	Insets insets = new Insets(0,0,0,0);
	
	/**
	 * setzt die Insets für alle Constraints 
	 * 
	 * @param insets
	 */
	public void setInsets(Insets insets) 
	{
		// Affects only constraints created after this call; earlier ones keep the previous object.
		this.insets = insets;
	}
	
    /**
     * method to create grid bag constraints for a given grid location. 
     * The created constraints are used with fixed size of components.
     * 
     * @param x
     * @param y
     * @param width
     * @param height
     * @return
     */
    public GridBagConstraints createConstraint(int x, int y, int width, int height) 
    {
        // Zero weights mean the cell gets no extra space when the container grows; fill BOTH still
        // stretches the component to its cell.
        GridBagConstraints gbc = new GridBagConstraints(x, y, width, height, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH,insets,0,0);

        return gbc;
    }

    /**
     * method to create grid bag constraints for a given grid location. 
     * The created constraints are used with fixed size of components.
     * 
     * @param x
     * @param y
     * @param width
     * @param height
     * @param anchor
     * @return
     */
    public GridBagConstraints createConstraint(int x, int y, int width, int height, int anchor) 
    {
        // As above, but the caller picks the anchor instead of WEST.
        GridBagConstraints gbc = new GridBagConstraints(x, y, width, height, 0, 0, anchor,
                GridBagConstraints.BOTH,insets,0,0);

        return gbc;
    }

    /**
     * method to create grid bag constraints for a given grid location. 
     * 
     * @param x
     * @param y
     * @param width
     * @param height
     * @param weightx
     * @param weighty
     * @return
     */
    public GridBagConstraints createConstraint(int x, int y, int width, int height, double weightx, double weighty) 
    {
        // Weights share extra space between cells. Example: weightx 1.0 and 3.0 in one row split
        // 100 extra pixels as 25 and 75.
        GridBagConstraints gbc = new GridBagConstraints(x, y, width, height, weightx, weighty,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,insets,0,0);

        return gbc;
    }
    /**
     * method to create grid bag constraints for a given grid location. 
     * 
     * @param x
     * @param y
     * @param width
     * @param height
     * @param weightx
     * @param weighty
     * @param anchor
     * @return
     */
    public GridBagConstraints createConstraint(int x, int y, int width, int height, double weightx, double weighty, int anchor) 
    {
        // Most general variant: caller controls both weights and the anchor; fill stays BOTH.
        GridBagConstraints gbc = new GridBagConstraints(x, y, width, height, weightx, weighty,
                anchor, GridBagConstraints.BOTH,insets,0,0);

        return gbc;
    }
}
