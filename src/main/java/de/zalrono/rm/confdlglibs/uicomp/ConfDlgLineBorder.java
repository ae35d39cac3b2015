/*
 * Line border that can draw only chosen sides. It draws a full rectangle, optionally with rounded
 * corners, when the sides are ALL; otherwise it draws one line per chosen side for each pixel of
 * thickness. For partial sides the line insets shorten the ends of those lines.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.border.LineBorder;

/**
  * Extends the standard line-border. The line can be restricted to
  * certain sides by using one of the constants of {@link Side}
  * [NORTH, SOUTH, WEST, EAST, HORIZONTAL, VERTICAL, ALL].
  */

public class ConfDlgLineBorder extends LineBorder
{
  
  /**
   * The composite constants list their parts; contains is true for the constant itself or any
   * listed part, so HORIZONTAL contains NORTH and SOUTH.
   */
  public enum Side {
    NORTH, SOUTH, EAST, WEST, 
    HORIZONTAL(NORTH, SOUTH),
    VERTICAL(WEST, EAST),
    ALL(NORTH, SOUTH, WEST, EAST);    
    
    private List<Side> sides = new ArrayList<Side>();
    
    /**
     * Plain constants get an empty list here, which replaces the field's initial list.
     */
    Side(Side... sides)
    {
      this.sides = Arrays.asList(sides);
    } 
    
    private boolean contains(Side side)
    {
      return this.equals(side) || sides.contains(side);
    }  
  }
  
  /**
   * With ALL the line insets are ignored and a full rectangle is drawn.
   */
  private Side _sides = Side.ALL;
  /**
   * Must not be null when drawing partial sides, because paint reads its fields directly.
   */
  private Insets lineInsets = new java.awt.Insets(0, 0, 0, 0);
  
  public ConfDlgLineBorder(Color pLineColor)
  {
    super(pLineColor);
  }

  
  public ConfDlgLineBorder(Color pLineColor, int pThickness)
  {
    super(pLineColor, pThickness);
  }

  
  public ConfDlgLineBorder(Color pLineColor, int pThickness, boolean pRoundedCorners)
  {
    super(pLineColor, pThickness, pRoundedCorners);
  }

  
  public ConfDlgLineBorder(Color pLineColor, int pThickness, Side pSides)
  {
    super(pLineColor, pThickness);
    _sides = pSides;
  }

  
  public ConfDlgLineBorder(Color pLineColor, int pThickness, Side pSides, Insets pLineInsets)
  {
    this(pLineColor, pThickness, pSides);
    lineInsets = pLineInsets;
  }

  
  public Side getSides()
  {
    return _sides;
  }
  
  
  public void setSides(Side pSides)
  {
    _sides = pSides;
  }

  
  public Insets getLineInsets()
  {
    return lineInsets;
  }

  
  public void setLineInsets(Insets pLineInsets)
  {
    lineInsets = pLineInsets;
  }

  
  @Override
  public void paintBorder(Component pC, Graphics pG, int pX, int pY, int pWidth, int pHeight)
  {
    // save original color
    Color oldColor = pG.getColor();
    pG.setColor(lineColor);
    
    // Each pass draws one pixel ring further in. Example: thickness 2 and width 10 give drawRect
    // with x offset 0 and width 9, then offset 1 and width 7.
    for (int i = 0; i < thickness; i++) 
    {
      // Compared by identity with ALL, so HORIZONTAL and VERTICAL take the per-side branch.
      if (_sides == Side.ALL)
      {
        if (!roundedCorners)
          pG.drawRect(pX + i, pY + i, pWidth-i-i-1, pHeight-i-i-1);
        else
          pG.drawRoundRect(pX + i, pY + i, pWidth-i-i-1, pHeight-i-i-1, 5, 5);
      }
      else 
      {
        // Insets shorten the lines at their ends: left and right for horizontal lines, top and
        // bottom for vertical ones; they do not move the lines inward.
        Insets ins = getLineInsets();
        if (_sides.contains(Side.NORTH))
          pG.drawLine(pX + ins.left, pY + i, pX+pWidth-1-ins.right, pY + i);
        if (_sides.contains(Side.SOUTH))    
          pG.drawLine(pX + ins.left, pY + pHeight-i-1, pX+pWidth-1-ins.right, pY + pHeight-i-1);
        if (_sides.contains(Side.WEST))
          pG.drawLine(pX + i, pY+ins.top, pX + i, pY+pHeight-1-ins.bottom);        
        if (_sides.contains(Side.EAST))
          pG.drawLine(pX + pWidth-i-1, pY+ins.top, pX + pWidth-i-1, pY+pHeight-1-ins.bottom); 
      }
    }
    // restore original color
    pG.setColor(oldColor);
  }
}
