package de.zalrono.rm.confdlglibs.uicomp;

import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.Dimension;

/**
 * Factory to create ConfDlgMenuItems that resize all their icons
 * to a fixed icon dimension.
 */
public abstract class ConfDlgMenuItemFactory
{
  /**
   * One shared dimension for all menu items made by this factory.
   */
  private static Dimension iconDimension = IConfDlgCompositeIconFactory.ICON_DIM_SMALL;
  
  public static ConfDlgMenuItem createMenuItem()
  {
    return new ConfDlgMenuItem(iconDimension);
  }
}
