/*
 * A button that stays square and is sized from the tile panel builder. With a builder whose width
 * is positive, the side is that width divided by the column count, minus the left and right border
 * insets. For example, 900/3 = 300, and a border inset of 2 on each side gives 296x296. Otherwise
 * the default is 200x200, or an explicitly set preferred size when there is no builder.
 * getSuperSize exposes the button's natural size, which Tile uses to centre it.
 */
package de.zalrono.rm.confdlg.ui.tile;

import de.zalrono.rm.confdlg.ui.buttons.AnimatedHighlightButton;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;

public class TileButton extends AnimatedHighlightButton {

	private TilePanelBuilder builder;
	
	public TileButton(TilePanelBuilder builder, String label, Icon icon, boolean selected, Color foregroundColor) {
		 super(label,icon,selected,foregroundColor);
		 init(builder);
	}
	
	private void init(TilePanelBuilder builder) {
		this.builder = builder;
	}
	
	public void setTilePanelBuilder(TilePanelBuilder builder) {
		this.builder = builder;
	}
	
	public TilePanelBuilder getTilePanelBuilder() {
		return this.builder;
	}
	
	@Override
  public Dimension getPreferredSize() {
		//	default size
		Dimension d = new Dimension(200,200);
		//	get element width and divide it
		if (builder != null) {
			if (builder.getWidth() > 0) {
				int tmp = builder.getWidth() / builder.getMaxElementColumns();
				//	remove borders
				tmp -= getBorder().getBorderInsets(this).left;
				tmp -= getBorder().getBorderInsets(this).right;
				//	set dimension
				d = new Dimension(tmp,tmp);
			}
		} else if (super.isPreferredSizeSet()){
			d = super.getPreferredSize();
		}
		int w = (int)d.getWidth();
		int h = (int)d.getHeight();

		// The larger side is used for both, e.g. 250x180 becomes 250x250.
		int wh = 0;
		if (w > h)
			wh = w; 
		else 
			wh = h;

		Dimension res = new Dimension(wh,wh);
		return res;
	}
	
	public Dimension getSuperSize() {
		return super.getPreferredSize();
	}
}
