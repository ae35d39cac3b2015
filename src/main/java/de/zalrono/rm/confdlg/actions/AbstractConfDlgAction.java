package de.zalrono.rm.confdlg.actions;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Abstract base class for menus, menu items, and tool bar items for the
 * <code>ConfDlg</code>.
 * 
 *
 */
@SuppressWarnings("serial")
public abstract class AbstractConfDlgAction extends AbstractAction {

	/**
	 * May be null when the no-argument constructor is used; subclasses that read it must allow for
	 * that.
	 */
	protected ConfDlgPageDescriptor pageDescriptor;

	/**
	 * Constructs a new <code>ConfDlgAction</code>.
	 * 
	 * @param name
	 *            descriptive name of the action
	 */
	protected AbstractConfDlgAction(final String name, final ConfDlgPageDescriptor pd) {
		super(name);
		this.pageDescriptor = pd;
	}

	protected AbstractConfDlgAction(final String name, final Icon icon, final ConfDlgPageDescriptor pd) {
		super(name, icon);
		this.pageDescriptor = pd;
	}

	/**
	 * Creates an action without name, icon and page descriptor.
	 */
	public AbstractConfDlgAction() {

	}

	/**
	 * @return the pageDescriptor
	 */
	public ConfDlgPageDescriptor getPageDescriptor() {
		return pageDescriptor;
	}
}
