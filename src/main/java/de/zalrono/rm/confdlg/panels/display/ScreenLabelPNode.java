/*
 * Piccolo text node that starts with white text and a bold 100-point sans-serif font, or the font
 * given to the second constructor when it is non-null. The font in effect at construction is kept
 * as the base, and scaleFont always derives the new size from that base.
 */
package de.zalrono.rm.confdlg.panels.display;

import java.awt.Color;
import java.awt.Font;

import org.piccolo2d.nodes.PText;

public class ScreenLabelPNode extends PText{
	
	protected final static Color DEFAULT_COLOR = new Color(255, 255, 255);
	protected final static Font DFAULT_FONT_NUMBER = new Font("SansSerif", Font.BOLD, 100);
	protected final static Font DFAULT_FONT_ROMAN = new Font("DejaVu Serif", Font.PLAIN, 50);
	protected final static Font DFAULT_FONT_ANGLE = new Font("SansSerif", Font.BOLD, (int)(60.0 * BlockPuzzle2.SCALE));
	
	private Font font;
	/**
	 * Set only in the constructors, so later setFont calls change font but not this base.
	 */
	private Font fontReference;
		
	public ScreenLabelPNode(String text){
		super(text);
		setColor();
		setFont(DFAULT_FONT_NUMBER);
		fontReference = font;
	}
	public ScreenLabelPNode(String text, Font font){
		super(text);
		setColor();
		if(font != null) {
			setFont(font);
		}
		else {
			setFont(DFAULT_FONT_NUMBER);
		}
		fontReference = this.font;
	}

	/**
	 * A null color falls back to DEFAULT_COLOR and does not leave the current paint unchanged.
	 */
	public void setColor(final Color color){
		if(color != null) {
			setTextPaint(color);
		}
		else{
			setColor();
		}
	}
	
	private void setColor(){
		setTextPaint(DEFAULT_COLOR);
	}
	
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		this.font = font;
	}


	/**
	 * The new size is truncated to an int: a base of 100 with scale 0.333 gives 33.
	 */
	public void scaleFont(double scale) {
		// We use the reference saved at init time to avoid accumulated rounding
		this.setFont(new Font(fontReference.getName(),fontReference.getStyle(),(int)(fontReference.getSize()*scale)));
	}

}
