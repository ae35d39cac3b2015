package de.zalrono.rm.confdlglibs.actions;

import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgDefaultCompositeIconFactory;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Icons are built once when the class loads, so the icon factory must be usable before the first
 * action is created.
 */
public abstract class ConfDlgBasicAction extends AbstractConfDlgAction {
	
	/**
   * factory for igel icons
   */
	protected final static IConfDlgCompositeIconFactory icons = ConfDlgDefaultCompositeIconFactory.getInstance();
    
	/**
	 * private logger
	 */
	private static final Log log = LogFactory.getLog(ConfDlgBasicAction.class.getName());
	
	/**
	 * icon for add actions
	 */
	protected static final Icon ADD_ICON = icons.getIconLarge("mod_circle|white_cross");
    
  /**
   * icon for remove actions
   */
	protected static final Icon REMOVE_ICON = icons.getIconLarge("mod_circle|white_minus");
    
	/**
	 * icon for edit actions
	 */
	protected static final Icon ACTION_EDIT_ICON = icons.getIconLarge("action_edit");
    
	/**
	 * icon for up actions
	 */
	protected static final Icon ACTION_UP_ICON = icons.getIconLarge("action_up");
    
	/**
	 * icon for down actions
	 */
	protected static final Icon ACTION_DOWN_ICON = icons.getIconLarge("action_down");
    
	/**
	 * icon for copy actions
	 */
	protected static final Icon ACTION_COPY_ICON = icons.getIconLarge("edit-copy");
    
  /**
   * default constructor
   */
  protected ConfDlgBasicAction() {
		super();
	}

  /**
   * constructor with action name
   * @param name 
   */
  protected ConfDlgBasicAction(String name) {
    super(name);
  }

  /**
   * constructor using action name and action icon
   * @param name
   * @param icon
   */
  protected ConfDlgBasicAction(String name, Icon icon) {
    super(name, icon);
  }

	/**
   * constructor using resource keys of message source
	 * @param resBundle 
	 * @param resourceKeyBase main resource key (= basis for all user texts of this component)
	 */
	protected ConfDlgBasicAction(IConfDlgMessageSource resBundle,
                               String resourceKeyBase) {
		// The label is looked up before super() completes, so a missing label key fails
		// construction rather than leaving an unnamed action.
		super(resBundle.getString(getLabelKey(resourceKeyBase)));
    initTexts(resBundle, resourceKeyBase);
	}
	
	/**
   * constructor using resource keys of message source and action icon
	 * @param resBundle 
	 * @param resourceKeyBase main resource key (= basis for all user texts of this component)
	 * @param icon the action icon
	 */
	protected ConfDlgBasicAction(IConfDlgMessageSource resBundle,
                                String resourceKeyBase, Icon icon) {
		super(resBundle.getString(getLabelKey(resourceKeyBase)), icon);
    initTexts(resBundle, resourceKeyBase);
	}
  /**
   * initialize texts (mnemonic, tooltip)
   * @param resBundle resource access
   * @param resourceKeyBase resource base key
   */
  public void initTexts(IConfDlgMessageSource resBundle, String resourceKeyBase) {
    // Only the first character of the mnemonic text is used; an empty string here would throw on
    // charAt(0).
    String mnemonicKey = getMnemonicKey(resourceKeyBase);
    String temp = resBundle.existsKey(mnemonicKey);
    if (null != temp) {
      // MNEMONIC_KEY expects an int key code, hence the cast from char.
      putValue(MNEMONIC_KEY, (int) temp.charAt(0));
    }
    String tooltipKey = getTooltipKey(resourceKeyBase);
    temp = resBundle.existsKey(tooltipKey);
    if (null != temp) {
      putValue(SHORT_DESCRIPTION, temp);
    }
    else {
      // Without a tooltip entry the label text is shown as the tooltip, so the tooltip is never
      // left unset.
      putValue(SHORT_DESCRIPTION, resBundle.getString(getLabelKey(resourceKeyBase)));
    }
  }

  /**
   * Only mnemonic and tooltip are reloaded; NAME keeps the label from construction.
   */
  public void renameAction(IConfDlgMessageSource resBundle, String resourceKeyBase) {
    initTexts(resBundle, resourceKeyBase);
  }

  /**
   * Analyse whether event is consumed from popup menu. If yes return popup menu, null else
   * @param evt The event which is tested
   * @return The triggering popup or null if the event doesn't come from a popup
   */
  protected JPopupMenu getTriggerPopupMenu(ActionEvent evt) {
    JPopupMenu result = null;

    if (evt != null && (evt.getSource() instanceof JMenuItem)) {
      Object menuItem = evt.getSource();
      // Climbs through nested menu items so submenu entries still resolve to their popup.
      while (menuItem instanceof JMenuItem) {
        menuItem = ((JMenuItem)menuItem).getParent();
      }
      if (menuItem instanceof JPopupMenu) {
        result = (JPopupMenu)menuItem;
      }
    }

    return result;
  }

  /**
   * Analyse whether event is consumed from toolbar. If yes return toolbar, null else
   * @param evt The event which is tested
   * @return The triggering toolbar or null if the event doesn't come from toolbar
   */
  protected JToolBar getTriggerToolBar(ActionEvent evt) {
    JToolBar result = null;

    if (evt != null && (evt.getSource() instanceof JButton)) {
      Object toolbarItem = evt.getSource();
      // Climbs past any button parents so the nearest non-button container is tested.
      while (toolbarItem instanceof JButton) {
        toolbarItem = ((JButton)toolbarItem).getParent();
      }
      if (toolbarItem instanceof JToolBar) {
        result = (JToolBar)toolbarItem;
      }
    }

    return result;
  }

  public void setIcon(Icon icon) {
    putValue(SMALL_ICON, icon);
  }

  public Icon getIcon() {
    return (Icon)getValue(SMALL_ICON);
  }

  public void setToolTip(String tooltip) {
    putValue(SHORT_DESCRIPTION, tooltip);
  }

  public void setName(String name) {
    putValue(NAME, name);
  }

  public static IConfDlgCompositeIconFactory getIcons() {
    return icons;
  }
}
