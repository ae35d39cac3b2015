/*
 * Line border that can draw on chosen sides only. A Side value names one edge or a group of edges,
 * and paintBorder draws thickness nested passes in the line color. Side.ALL draws the full
 * rectangle, honoring rounded corners and ignoring lineInsets. Any other Side draws straight lines
 * whose ends are pulled in by lineInsets.
 */
package de.zalrono.gui.swingext.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.border.LineBorder;

@SuppressWarnings("serial")
public class ITLineBorder extends LineBorder {

	public enum Side {
		NORTH, SOUTH, EAST, WEST, HORIZONTAL( NORTH, SOUTH ), VERTICAL( WEST, EAST ), ALL( NORTH, SOUTH, WEST, EAST );

		private List<Side> sides = new ArrayList<Side>();

		/**
		 * Single edges pass no arguments, so their list is empty and contains matches only the
		 * edge itself.
		 */
		Side( Side... innerSides ) {
			sides = Arrays.asList( innerSides );
		}

		private boolean contains( Side s ) {
			// For example, HORIZONTAL contains NORTH through its list, while NORTH contains only
			// NORTH.
			return equals( s ) || sides.contains( s );
		}
	};

	private Side _sides = Side.ALL;
	/**
	 * Zero insets by default, so partial lines run the full width or height.
	 */
	private Insets lineInsets = new Insets( 0, 0, 0, 0 );

	public ITLineBorder(Color color) {
		super(color);
	}

	public ITLineBorder(Color color, int thickness) {
		super(color, thickness);
	}

	public ITLineBorder(Color color, int thickness, boolean roundedCorners) {
		super(color, thickness, roundedCorners);
	}

	public ITLineBorder( Color color, int thickness, Side side ) {
		super(color, thickness);
		this._sides = side;
	}

	public ITLineBorder( Color color, int thickness, Side sides, Insets lineInsets ) {
		this( color, thickness, sides );
		this.lineInsets = lineInsets;
	}

	public Side getSides() {
		return _sides;
	}

	public void setSides( Side sides ) {
		this._sides = sides;
	}
	
	public Insets getLineInsets() {
		return lineInsets;
	}
	
	public void setLineInsets( Insets pLineInsets ) {
		this.lineInsets = pLineInsets;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color oldColor = g.getColor();
		g.setColor(lineColor);
		// Pass i moves each line i pixels inward. NORTH with thickness 2, width 100 and left and
		// right insets of 5 draws x 5 to 94 at y 0 and again at y 1.
		for (int i = 0; i < thickness; i++) {
			if ( _sides == Side.ALL ) {
				if (!roundedCorners)
					g.drawRect(x + i, y + i, (width - i) - i - 1, (height - i) - i - 1);
				else
					g.drawRoundRect(x + i, y + i, (width - i) - i - 1, (height - i) - i - 1, 5, 5);
			} else {
				Insets ins = getLineInsets();
				if ( _sides.contains( Side.NORTH ) ) {
					g.drawLine(x + ins.left, y + i, x+width-1-ins.right, y + i);
				}

				if ( _sides.contains( Side.SOUTH ) ) {
					g.drawLine(x + ins.left, y+height-i-1, x+width-1-ins.right, y+height-i-1);
				}

				if ( _sides.contains( Side.WEST ) ) {
					g.drawLine(x + i, y + ins.top, x + i, y + height - 1 - ins.bottom);
				}

				if ( _sides.contains( Side.EAST ) ) {
					g.drawLine(x+width-i-1, y + ins.top, x+width-i-1, y+height-1-ins.bottom);
				}
			}
		}
		g.setColor(oldColor);
	}
}
