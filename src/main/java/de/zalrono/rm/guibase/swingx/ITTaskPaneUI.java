/*
 * Paints a SwingX task pane title bar from two cached images: a background image (a vertical
 * gradient, a translucent reflection and faint separator lines) and a title text image with a
 * blurred shadow. An expand/collapse triangle is then drawn on top. installDefaults records the
 * title height, which both caches use as their image height. Each cache is rebuilt only when its
 * recorded key values differ from the current ones. All gradient and text colors are derived once,
 * when the class loads, from UIManager keys, so those defaults must be in place before the class
 * is first used.
 */
package de.zalrono.rm.guibase.swingx;

import de.zalrono.rm.guibase.util.RMPaintUtils;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.plaf.basic.BasicTaskPaneUI;

public class ITTaskPaneUI extends BasicTaskPaneUI {

	/**
	 * Cached title background, together with the collapsed state it was drawn for; the bottom line
	 * depends on that state.
	 */
	private BufferedImage bufImg = null;
	private boolean bufImgCollapsed;
	/**
	 * Stays 25 until installDefaults replaces it with the pane's measured title height.
	 */
	private int titleHeight = 25;
	
	/**
	 * Key values of the cached text image; a mismatch with the current title or color forces a
	 * redraw.
	 */
	private String bufferText;
	private BufferedImage blurredImage;
	private Color bufferColor;
	
	public static ComponentUI createUI(JComponent c) {
		return new ITTaskPaneUI();
	}
	
	@Override
	protected void installDefaults() {
		super.installDefaults();
		group.setBackground(UIManager.getColor("ITTaskPane.background"));
		group.getContentPane().setBackground(UIManager.getColor("ITTaskPane.background"));
		titleHeight = getTitleHeight(group);
	}
	
	@Override
	protected Border createPaneBorder() {
		return new ITPaneBorder();
	}

	@Override
	protected Border createContentPaneBorder() {
		return BorderFactory.createEmptyBorder(2,0,1,0);
	}
	
	/**
	 * Seven brightness steps of one base color, from +0 to +0.5, matching the seven gradient
	 * stops, so the title lightens from top to bottom.
	 */
	private static final Color bgCol1 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, 0);
	private static final Color bgCol2 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, .01f);
	private static final Color bgCol3 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, .055f);
	private static final Color bgCol4 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, .12f);
	private static final Color bgCol5 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, .215f);
	private static final Color bgCol6 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, .34f);
	private static final Color bgCol7 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, .5f);
	
	private static final Color reflCol1 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, 0.18f);
	private static final Color reflCol2 = decodeColor("ITTaskPane.buttonBaseColor", 0, 0, 0.28f);


	/**
	 * Shifts the key's color in HSB space and clamps each part to 0..1. For example, brightness
	 * 0.7 plus 0.5 gives 1.2, which is clamped to 1. If the key is absent, the offsets themselves
	 * become the HSB values, so (0, 0, 0.5) yields a mid gray.
	 */
	protected static Color decodeColor(String key, float hOffset, float sOffset, float bOffset) {
		Color color = UIManager.getColor(key);
		if (color != null) {
			float hsb[] = Color.RGBtoHSB(color.getRed(), color.getGreen(),
					color.getBlue(), null);
			return Color.getHSBColor(clamp(hsb[0] + hOffset), clamp(hsb[1]
					+ sOffset), clamp(hsb[2] + bOffset));
		}
		return Color.getHSBColor(hOffset, sOffset, bOffset);
	}
	
	private static float clamp(float value) {
		if (value < 0) {
			value = 0;
		}
		else if (value > 1) {
			value = 1;
		}
		return value;
	}
	
	private static final Color arrowCol;
	private static final Color BORDER_COLOR;
	private static final Color tpTextColor;
	private static final Color tpShadowColor;
	private static final Color standartTextColor;
	
	static {
		// Unlike the decoded colors, these two are taken as they are and are null when their key
		// is absent.
		arrowCol = UIManager.getColor("TaskPane.foreground");
		BORDER_COLOR = UIManager.getColor("Button.borderColor");
		tpTextColor = decodeColor("ITTaskPane.textColor", 0, 0, 0);
		tpShadowColor = decodeColor("ITTaskPane.shadowColor", 0, 0, 0);
		standartTextColor = decodeColor("ITTaskPane.standardTextColor", 0, 0, 0);
	}
	
	protected class ITPaneBorder extends PaneBorder
	{
		protected ITPaneBorder()
		{
			super();
		}

		@Override
		protected void paintTitleBackground(JXTaskPane group, Graphics gr) 
		{
			// Rebuilds when there is no image yet, the width or title height changed, or the pane
			// toggled collapsed; otherwise the old image is reused.
			if ((bufImg == null) || (bufImg.getWidth() != group.getWidth() || bufImg.getHeight() != titleHeight || bufImgCollapsed != group.isCollapsed()))
			{
				bufImgCollapsed = group.isCollapsed();
				bufImg = new BufferedImage(group.getWidth(), titleHeight, BufferedImage.TYPE_INT_ARGB);
				Graphics2D graphics = bufImg.createGraphics();
				
				Rectangle rect = new Rectangle(0, 0, group.getWidth(), titleHeight);
				
				graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				
		        LinearGradientPaint linearGradientPaint =
		        	      new LinearGradientPaint((float) rect.getX(), (float) rect.getY(), 
		        	    		  				  (float) rect.getX(), (float) (rect.getY() + rect.getHeight()), 
		        	    		  				  new float[] {0.0f, 0.13f, 0.28f, 0.5f, 0.71f, 0.85f, 1.0f}, 
		        	    		  				  new Color[] {bgCol1, bgCol2, bgCol3, bgCol4, bgCol5, bgCol6, bgCol7});
		      
		        graphics.setPaint(linearGradientPaint);
		        graphics.fill(rect);
		        
		        // Reflections
		        int r = (int) Math.round(rect.getHeight() * 0.5);
		        
		        // The reflection covers the top half of the bar; with a height of 25, r =
		        // round(12.5) = 13 pixels.
		        linearGradientPaint = new LinearGradientPaint(rect.x, rect.y, 
		        		rect.x, rect.y + r, new float[] {0.0f, 1.0f}, new Color[] { reflCol1, reflCol2 });
		        graphics.setPaint(linearGradientPaint);
		        // This alpha stays set on the image graphics, so any later fill would also be
		        // translucent until the composite is replaced.
		        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.54f));
		        graphics.fillRect(rect.x, rect.y, rect.width, r);

		        
		        
		        // Line on Bottom
		        graphics.setColor(BORDER_COLOR);
		        
		        // The bottom separator is drawn only when expanded, where it divides the title
		        // from the visible content.
		        if (!group.isCollapsed()) {
			        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .25f));
			        graphics.drawLine(rect.x, rect.height-1, rect.x+rect.width, rect.height-1);
		        }

		        // And finally, line on top.
		        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .25f));
		        graphics.drawLine(rect.x, rect.y, rect.x+rect.width, rect.y);	        
			}
			
			gr.drawImage(bufImg, 0, 0, null);
		}

		@Override
		protected void paintTitle(JXTaskPane group, Graphics g, Color textColor, int x, int y, int width, int height)
		{
			String text = group.getTitle();
			Graphics2D graphics = (Graphics2D)g;
			
			graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);	
			
			FontMetrics fm = g.getFontMetrics();
			// The 8-pixel indent is built into the cached text image, which is drawn at the
			// origin.
			x += 8;
			
			int offset = 3;
			// The buffer width follows the pane width, so a partial repaint still draws the whole title.
			int wi = group.getWidth();
			// Centers the text vertically: with a title height of 25, a font height of 15 and an
			// ascent of 12, the baseline is (25-15)/2+12 = 17.
			int yLevel = (titleHeight - fm.getHeight()) / 2 + fm.getAscent();
			
			// The text image is rebuilt only when pane width, title height, text or color change;
			// a changed font or foreground alone does not trigger a redraw.
			if ((blurredImage == null) || (blurredImage.getWidth() != wi || blurredImage.getHeight() != titleHeight ||  !text.equals(bufferText) || !textColor.equals(bufferColor)))
			{		
				bufferText = text;
				bufferColor = textColor;
				blurredImage = new BufferedImage(wi, titleHeight, BufferedImage.TYPE_INT_ARGB);
				Graphics2D g2d = blurredImage.createGraphics();

				g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);	
		        g2d.setFont(g.getFont());
		        
		        // A missing "oldShadows" default reads as false, which selects the newer shadow
		        // style.
		        if(!UIManager.getDefaults().getBoolean("oldShadows")) {
			        // Panes using the standard text color get a stronger shadow from the gradient
			        // color and the themed text color; other foregrounds keep their own color over
			        // a lighter shadow.
			        if (group.getForeground().equals(standartTextColor)) {
				        RMPaintUtils.drawTextBlurryEffect(g2d, text, offset, .5f, bgCol5, x, yLevel);
				        g2d.setColor(tpTextColor);
			        }
			        else {
				        RMPaintUtils.drawTextBlurryEffect(g2d, text, offset, .3f, tpShadowColor, x, yLevel);
				        g2d.setColor(group.getForeground());
			        }
		        }
		        else {
			        RMPaintUtils.drawTextBlurryEffect(g2d, text, offset, .5f, bgCol5, x, yLevel);
			        g2d.setColor(group.getForeground());
		        }

		        
		        
		        g2d.drawString(text, x, yLevel);
		        g2d.dispose();
			}
			
			// Drawn at 0,0 without the x and y arguments, because the offsets are already inside
			// the image.
			g.drawImage(blurredImage, 0, 0, blurredImage.getWidth(), blurredImage.getHeight(), null);
		}

		@Override
		protected void paintExpandedControls(JXTaskPane group, Graphics g,int x, int y, int width, int height)
		{
			// Calculate common vars
			int butw = Math.min(width/2, 5);
			// The arrow is at most 10 pixels wide and 8 pixels tall, and less when the control
			// area is smaller.
			int buth = Math.min(height/2, 4);
			int butx = x + width/2;
			// Vertically centered on the title: a height of 25 gives ceil(12.5) = 13.
			int buty = (int) Math.ceil(getTitleHeight(group) / 2.0f);
			
			
			// Start Drawing!
			((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(arrowCol);
			
			int ori = -1;
			// The sign flips the triangle. Expanded, with buty 13 and buth 4, the tip is at 9 and
			// the base at 17, so it points up; collapsed, it points down.
			if (!group.isCollapsed()) ori = 1;
			
			int[] xPoints = {butx-butw, butx, butx+butw};
			int[] yPoints = {buty+ori*buth,buty-ori*buth,buty+ori*buth};
			
			g.fillPolygon(xPoints, yPoints, 3);
		}
	}
}
