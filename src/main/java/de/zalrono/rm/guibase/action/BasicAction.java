/*
 * Base action that takes its label, mnemonic and tooltip from a message source, all looked up from
 * one common key base. The constructors that take a message source pass the label to the
 * superclass first; initTexts then fills in the mnemonic and tooltip. Helpers run work under a
 * wait dialog and find the popup menu or toolbar an event came from. All icons come from one
 * static factory that every subclass shares.
 */
package de.zalrono.rm.guibase.action;

import de.zalrono.gui.action.ITAbstractAction;
import de.zalrono.resources.ITMessageSource;
import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;
import de.zalrono.rm.guibase.resources.icons.ITDefaultCompositeIconFactory;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

abstract public class BasicAction extends ITAbstractAction {

	/**
	 * The three icon fields below are built from this factory when the class loads, so it must
	 * stay declared above them.
	 */
	protected static final ITCompositeIconFactory icons = ITDefaultCompositeIconFactory.getInstance();
	private static final Log log = LogFactory.getLog(BasicAction.class.getName());
	protected static final Icon ADD_ICON = icons.getIconLarge("mod_circle|white_cross");
	protected static final Icon REMOVE_ICON = icons.getIconLarge("mod_circle|white_minus");
	protected static final Icon ACTION_EDIT_ICON = icons.getIconLarge("action_edit");

	protected BasicAction() {
		super();
	}

	protected BasicAction(String name) {
		super(name);
	}

	protected BasicAction(String name, Icon icon) {
		super(name, icon);
	}

	protected BasicAction(ITMessageSource resBundle, String resourceKeyBase) {
		// The label is looked up inside the super call, before the object exists, so getLabelKey
		// must be static.
		super(resBundle.getString(getLabelKey(resourceKeyBase)));
		initTexts(resBundle, resourceKeyBase);
	}

	protected BasicAction(ITMessageSource resBundle, String resourceKeyBase, Icon icon) {
		super(resBundle.getString(getLabelKey(resourceKeyBase)), icon);
		initTexts(resBundle, resourceKeyBase);
	}

	/**
	 * Sets mnemonic and tooltip from the given resources; the label is used as
	 * tooltip if no tooltip key exists.
	 */
	public void initTexts(ITMessageSource resBundle, String resourceKeyBase) {
		String mnemonicKey = getMnemonicKey(resourceKeyBase);
		// A non-null result is used as the text; only the first character of a mnemonic is kept,
		// stored as its int code, so "S" becomes 83.
		String temp = resBundle.existsKey(mnemonicKey);
		if (null != temp) {
			putValue(Action.MNEMONIC_KEY, ((int) temp.charAt(0)));
		}

		String tooltipKey = getTooltipKey(resourceKeyBase);
		temp = resBundle.existsKey(tooltipKey);
		if (null != temp) {
			putValue(Action.SHORT_DESCRIPTION, temp);
		} else {
			putValue(Action.SHORT_DESCRIPTION, resBundle.getString(getLabelKey(resourceKeyBase)));
		}

	}

	public void renameAction(ResourceBundleWrapper resBundle, String resourceKeyBase) {
		// Only the mnemonic and tooltip are reset; the NAME set at construction stays as it was.
		initTexts(resBundle, resourceKeyBase);
	}

	protected final boolean processWithWaitDlg(Window parent, Processable task) {
		// The action's current NAME serves as both the wait message and the title of any error
		// dialog.
		return processWithWaitDlg(parent, (String) getValue(NAME), task);
	}

	protected final boolean processWithWaitDlg(Window parent, String waitDblMsg, Processable task) {
		// Any Throwable from TaskProcessor is logged and shown in an error dialog; false tells the
		// caller the work failed.
		try {
			TaskProcessor.processWithWaitDlg(parent, waitDblMsg, task);
			return true;
		} catch (Throwable e) {
			log.error(e.getLocalizedMessage(), e);
			JOptionPane.showMessageDialog(parent, e.getLocalizedMessage(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	protected JPopupMenu getTriggerPopupMenu(ActionEvent e) {
		if (e != null && e.getSource() instanceof JMenuItem) {
			Object source = e.getSource();
			// Walks up while the parent is still a JMenuItem; the first other ancestor is returned
			// only if it is a JPopupMenu, otherwise null.
			while (source instanceof JMenuItem) {
				source = ((JMenuItem) source).getParent();
			}
			if (source instanceof JPopupMenu) {
				return ((JPopupMenu) source);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Same walk as getTriggerPopupMenu but for toolbar buttons; null when the button is not on a
	 * JToolBar.
	 */
	protected JToolBar getTriggerToolBar(ActionEvent e) {
		// A null event or a source that is not a JButton also yields null.
		if (e != null && e.getSource() instanceof JButton) {
			Object source = e.getSource();
			while (source instanceof JButton) {
				source = ((JButton) source).getParent();
			}
			if (source instanceof JToolBar) {
				return ((JToolBar) source);
			} else {
				return null;
			}
		} else {
			return null;
		}

	}

	public void setIcon(Icon icon) {
		this.putValue(SMALL_ICON, icon);
	}

	public Icon getIcon() {
		return (Icon) getValue(SMALL_ICON);
	}

	public void setToolTip(String tooltip) {
		this.putValue(SHORT_DESCRIPTION, tooltip);
	}

	public void setName(String name) {
		this.putValue(NAME, name);
	}

	public static ITCompositeIconFactory getIcons() {
		return icons;
	}

}
