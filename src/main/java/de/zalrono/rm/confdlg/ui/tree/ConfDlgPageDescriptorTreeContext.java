/*
 * Wraps a ConfDlgTreeContextMenu that is built once, at construction, from a page descriptor's
 * instance actions. hasContextMenu answers true even when the menu has no items, and after dispose
 * getContextMenu returns null.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.JPopupMenu;

public class ConfDlgPageDescriptorTreeContext implements Disposable
{


	private ConfDlgTreeContextMenu contextMenu;

	public ConfDlgPageDescriptorTreeContext(ConfDlgPageDescriptor pageDescriptor)
	{
		contextMenu = new ConfDlgTreeContextMenu(pageDescriptor);
	}

	public JPopupMenu getContextMenu()
	{
		return contextMenu;
	}

	public boolean hasContextMenu()
	{
		return true;
	}

	@Override
	public void dispose()
	{
		contextMenu = null;
	}
}
