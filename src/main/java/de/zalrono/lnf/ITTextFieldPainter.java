/*
 * Fills a text field's background with an editable or non-editable color chosen on each paint from
 * the component's background. doPaint first runs initColors, which subclasses may override, to set
 * the two active colors, then, only in state BACKGROUND_ENABLED, fills one rectangle with the
 * color matching the field's editable flag; every other state paints nothing.
 */
package de.zalrono.lnf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

public class ITTextFieldPainter extends ITAbstractRegionPainter {
	
	// vars
	private Rectangle2D rect = new Rectangle2D.Float(0, 0, 0, 0);
	
	/**
	 * Read once, when the class is initialized.
	 */
	private static final Color editableColor = UIManager.getDefaults().getColor("TextField.editableBackground");
	private static final Color notEditableColor = UIManager.getDefaults().getColor("TextField.notEditableBackground");
	
	protected Color activeEditableColor;
	protected Color activeNotEditableColor;


	// constructor
	/**
	 * @param state
	 * @param insets
	 * @param canvasSize
	 * @param inverted
	 */
	public ITTextFieldPainter(ITPainterState state, Insets insets,
			Dimension canvasSize, boolean inverted) {
		super(state, insets, canvasSize, inverted);
	}

	/**
	 * doPaint 
	 *
	 * @param g Graphics2D
	 * @param c JComponent
	 * @param width int
	 * @param height int
	 * @param extendedCacheKeys Object[]
	 */
	@Override
	protected void doPaint(Graphics2D g, JComponent c, int width, int height,
			Object[] extendedCacheKeys) {
		
        initColors(c);
		
        // c must be a JTextField here, since the enabled branch casts it.
        switch (state) {
		case BACKGROUND_ENABLED:
			if (((JTextField)c).isEditable())			
				paintBackgroundEditable(g);
			else 
				paintBackgroundNotEditable(g);				
			break;
		}
		
	}

    protected void initColors(JComponent c) {
        // UI resource, default or white backgrounds use the look and feel colors,
        // any other custom background is used as is
        Color backCol = c.getBackground();
        // Compares packed ARGB values, so a plain new Color(255,255,255) counts as white and
        // yields the look and feel colors, while any other custom color replaces both.
        Boolean shouldBeChalanged = backCol.getRGB() == editableColor.getRGB() || 
                                    backCol.getRGB() == notEditableColor.getRGB()||
                                    backCol.getRGB() == Color.white.getRGB();
        if (backCol instanceof UIResource) {
            activeEditableColor = editableColor;
            activeNotEditableColor = notEditableColor;
        } else if (shouldBeChalanged) {
            activeEditableColor = editableColor;
            activeNotEditableColor = notEditableColor;
        } else {
            activeEditableColor = backCol;
            activeNotEditableColor = backCol;           
        }

    }

	private void paintBackgroundNotEditable(Graphics2D g) {
		rect = decodeRect1();
		g.setPaint(activeNotEditableColor);		
		g.fill(rect);
	}

	private void paintBackgroundEditable(Graphics2D g) {
		rect = decodeRect1();
		g.setPaint(activeEditableColor);			
		g.fill(rect);
	}

	/**
	 * Reuses the single rect field instead of allocating, spanning the decoded 0.4 to 2.6 on both
	 * axes.
	 */
	private Rectangle2D decodeRect1() {
        rect.setRect(decodeX(0.4f), decodeY(0.4f), decodeX(2.6f) - decodeX(0.4f), decodeY(2.6f) - decodeY(0.4f));
		return rect;
	}

}
