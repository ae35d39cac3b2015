/*
 * Stores and restores a window's size, and optionally its position, with java.util.prefs under the
 * user root at "<root name>/windowsize/<key>". The key is the non-empty key of RememberWindowSize,
 * or else the window's class name. saveWndSize writes width and height, adds x and y when the
 * window class carries RememberWindowPosition, and flushes. readNApplyWndSize reads the values
 * back, using the window's current size as the default. A null or empty root name disables reading
 * and writing, and any exception is logged as a warning instead of being thrown.
 */
package de.zalrono.gui.persistence;

import de.zalrono.gui.GUIUtils;
import de.zalrono.gui.persistence.annotation.RememberWindowPosition;
import de.zalrono.gui.persistence.annotation.RememberWindowSize;

import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

public class WindowSize2PreferencesService implements WindowSizePersistenceService
{
	private static final Logger log = Logger.getLogger(WindowSize2PreferencesService.class.getName());
	public static final String WINDOWSIZE = "windowsize";
	public static final String HEIGHT = "height";
	public static final String WIDTH = "width";
	public static final String X_POS = "x";
	public static final String Y_POS = "y";
	/**
	 * Null or empty makes getWinSizePref return null, which turns both read and save into no-ops.
	 */
	private String preferencesRootNodeName;

	public WindowSize2PreferencesService(String preferencesRootNodeName)
	{	
		this.preferencesRootNodeName = preferencesRootNodeName;
	}
	public void readNApplyWndSize(Window wnd)
	{
		try
		{
			Preferences prefs = getClassPrefs(wnd);
			if (prefs != null)
			{
				// Falls back to the window's current size when nothing has been stored yet.
				int width = prefs.getInt(WIDTH, wnd.getWidth());
				int height = prefs.getInt(HEIGHT, wnd.getHeight());
				Dimension winMinSize = wnd.getMinimumSize();
				// A non-positive stored value is replaced by the minimum size, but never less than
				// 10. For example, width 0 with minimum width 0 gives 10, and with minimum width
				// 200 gives 200.
				width = width <= 0 ? Math.max(winMinSize.width,10):width;
				height = height <= 0 ? Math.max(winMinSize.height,10):height;
				
				if(wnd.getClass().getAnnotation(RememberWindowPosition.class) != null)
				{  // restore position
					// Position is restored only when both coordinates were stored. If either is
					// missing, the method ends here without changing the window.
					if(prefs.get(X_POS,null)!= null &&
							prefs.get(Y_POS,null)!= null)
					{
						int x = prefs.getInt(X_POS, 0);
						int y = prefs.getInt(Y_POS, 0);
						boolean visible = false;
						// Checks whether the stored top-left corner lies on any attached screen.
						// If it lies on none, for example because a monitor was removed, the
						// window is moved to the corner of the usable area reported by
						// getMaximumWindowBounds.
						for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
						{
						    if (device.getDefaultConfiguration().getBounds().contains(x,y))
						    {
						        visible = true;
						        break;
						    }
						}
						if (!visible)
						{
							Rectangle screenBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
							x = screenBounds.x;
							y = screenBounds.y;
						}
						wnd.setBounds(x, y, width, height);
						return;
					}
				}
				else
				{ // restore only size
					// On a single monitor the stored size is clipped to the usable area, so
					// 2000x1200 stored on a 1920x1040 area becomes 1920x1040. With several
					// monitors no clipping is done.
					if(!GUIUtils.isMultiMonitorEnvironment())					
					{// baue auf 1 monitor kein fenster mehr als diesen gross
						Dimension screenBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().getSize();
						width  = Math.min(width, screenBounds.width);
						height = Math.min(height, screenBounds.height);
					}
					
					wnd.setSize(width, height);
				}
			}
		}
		catch (Exception e)
		{
			log.log(Level.WARNING,e.getLocalizedMessage(),e);
		}
	}

	public void saveWndSize(Window wnd)
	{
		try
		{
			Preferences prefs = getClassPrefs(wnd);
			if (null != prefs)
			{
				prefs.putInt(WIDTH, wnd.getWidth());
				prefs.putInt(HEIGHT, wnd.getHeight());
				if(wnd.getClass().getAnnotation(RememberWindowPosition.class) != null)
				{
					prefs.putInt(X_POS, wnd.getX());
					prefs.putInt(Y_POS, wnd.getY());
				}
				// flush pushes the values to the backing store right away instead of waiting for
				// the preferences implementation to do it.
				prefs.flush();
			}
		}
		catch (Exception ex)
		{
			log.log(Level.WARNING,ex.getLocalizedMessage(),ex);
		}
	}

	protected Preferences getClassPrefs(Window wnd)
	{
		Preferences preferences = getWinSizePref();
		if (null != preferences)
		{
			// Check if size keyed
			RememberWindowSize annotation = wnd.getClass().getAnnotation(RememberWindowSize.class);
			// The annotation's default key is "", so both an unannotated window and an annotation
			// without a key fall back to the class name.
			if(annotation != null && annotation.key() != null && !annotation.key().isEmpty())
			{	
				return preferences.node(annotation.key());
			}
			else
			{
				return preferences.node(wnd.getClass().getName());
			}	
		}
		return null;
	}

	private Preferences getWinSizePref()
	{
		if(preferencesRootNodeName!=null && preferencesRootNodeName.length() > 0)
		{
			// For example, the root name "myapp" gives the node "myapp/windowsize" below the user
			// root.
			return Preferences.userRoot().node(preferencesRootNodeName+"/"+WINDOWSIZE);
		}	
		return null;
	}

}
