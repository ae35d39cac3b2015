/*
 * Menu item that scales each of its icons to one icon dimension. Every icon setter passes its icon
 * through copyAndResizeIcon, and changing the dimension re-applies all seven stored icons through
 * those setters. Only icons of the resizable icon type are changed; any other icon is stored as
 * given.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgResizableIcon;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class ConfDlgMenuItem extends JMenuItem
{
  /**
   * Set as a field initializer, which runs only after the superclass constructor; until then the
   * getter supplies the same default.
   */
  private Dimension iconDimension = IConfDlgCompositeIconFactory.ICON_DIM_SMALL;

  public ConfDlgMenuItem()
  {
    super();
  }
  
  /**
   * The Dimension gives both width and height of the icons; setting it here resizes any icons
   * already set.
   */
  public ConfDlgMenuItem(Dimension pIconWidth)
  {
    super();
    setIconDimension(pIconWidth);
  }
  
  public ConfDlgMenuItem(Icon pIcon)
  {
    super(pIcon);
  }
  
  public ConfDlgMenuItem(String pText)
  {
    super(pText);
  }
  
  public ConfDlgMenuItem(Action pA)
  {
    super(pA);
  }
  
  public ConfDlgMenuItem(String pText, Icon pIcon)
  {
    super(pText, pIcon);
  }
  
  public ConfDlgMenuItem(String pText, int pMnemonic)
  {
    super(pText, pMnemonic);
  }
  
  @Override
  public void setIcon(Icon pDefaultIcon)
  {
    // Resizes through getIconDimension, not the field, because superclass constructors can call
    // this before the field initializer has run.
    super.setIcon(copyAndResizeIcon(pDefaultIcon, getIconDimension()));
  }

  @Override
  public void setPressedIcon(Icon pPressedIcon)
  {
    super.setPressedIcon(copyAndResizeIcon(pPressedIcon, getIconDimension()));
  }

  @Override
  public void setSelectedIcon(Icon pSelectedIcon)
  {
    super.setSelectedIcon(copyAndResizeIcon(pSelectedIcon, getIconDimension())); 
  }

  
  @Override
  public void setRolloverIcon(Icon pRolloverIcon)
  {
    super.setRolloverIcon(copyAndResizeIcon(pRolloverIcon, getIconDimension())); 
  }

  
  @Override
  public void setRolloverSelectedIcon(Icon pRolloverSelectedIcon)
  {
    super.setRolloverSelectedIcon(copyAndResizeIcon(pRolloverSelectedIcon, getIconDimension()));
  }

  
  @Override
  public void setDisabledIcon(Icon pDisabledIcon)
  {
    super.setDisabledIcon(copyAndResizeIcon(pDisabledIcon, getIconDimension()));
  }

  
  @Override
  public void setDisabledSelectedIcon(Icon pDisabledSelectedIcon)
  {
    super.setDisabledSelectedIcon(copyAndResizeIcon(pDisabledSelectedIcon, getIconDimension()));
  }

  public void setIconDimension(Dimension pIconDimension)
  {
    // A null dimension is accepted; getIconDimension then falls back to the small default.
    iconDimension = pIconDimension;
    resizeIcons();
  }

  private Dimension getIconDimension()
  {
    return iconDimension != null ? iconDimension : IConfDlgCompositeIconFactory.ICON_DIM_SMALL;
  }

  private void resizeIcons()
  {
    // Each getter returns the icon already stored, and passing it back through the overridden
    // setter resizes it to the new dimension.
    setIcon(getIcon());
    setPressedIcon(getPressedIcon());
    setSelectedIcon(getSelectedIcon());
    setRolloverIcon(getRolloverIcon());
    setRolloverSelectedIcon(getRolloverSelectedIcon());
    setDisabledIcon(getDisabledIcon());
    setDisabledSelectedIcon(getDisabledSelectedIcon());
  }
  
  /**
   * A resizable icon whose width and height already equal the target is kept as the same instance;
   * otherwise copyAndResize supplies the replacement. Null and non-resizable icons are returned
   * unchanged.
   */
  private Icon copyAndResizeIcon(Icon pIcon, Dimension pIconDimension)
  {
    Icon retVal = pIcon;
    if (pIcon instanceof IConfDlgResizableIcon)
    {
      Dimension iconDimension = new Dimension(pIcon.getIconWidth(), pIcon.getIconHeight());
      if (!iconDimension.equals(pIconDimension))
      {
        IConfDlgResizableIcon resizableIcon = (IConfDlgResizableIcon)pIcon;
        retVal = resizableIcon.copyAndResize(pIconDimension);
      }
    }
    return retVal;
  }
}
