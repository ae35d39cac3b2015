/*
 * Holds shared insets and borders for GUI panels, all built once when the class loads.
 */
package de.zalrono.rm.guibase.constants;

import de.zalrono.gui.swingext.border.ITLineBorder;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class GUIConstants {

	public static java.awt.Insets  STD_INSETS = new java.awt.Insets(5, 5, 5, 5);
	public static Border border;
	
	public static Insets DEFAULT_BORDER_INSETS = new Insets(3, 2, 0, 2);
	
	static {
		// Falls back to gray when the look and feel defines no button border color. The result is
		// a one-pixel line on the north side over padding of 3 top, 2 left, 0 bottom and 2 right.
		// DEFAULT_BORDER_INSETS is declared above this block so it is set when the block runs.
		Color col = UIManager.getColor("Button.borderColor");
		if ( col == null ) col = Color.gray;
		border = BorderFactory.createCompoundBorder(new ITLineBorder( col, 1, ITLineBorder.Side.NORTH ), 
				BorderFactory.createEmptyBorder(	DEFAULT_BORDER_INSETS.top, 
													DEFAULT_BORDER_INSETS.left,
													DEFAULT_BORDER_INSETS.bottom, 
													DEFAULT_BORDER_INSETS.right));
	}
	
	public static Insets stdIns = new java.awt.Insets(5,5,5,5);
		
	public static Border borderTopPanel = BorderFactory.createEmptyBorder(0,2,0,2);
	
}
