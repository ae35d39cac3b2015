/*
 * Renders each tree cell as a fresh JLabel whose icon, text, enabled state and colour come from
 * the node's page descriptor. Icons come from the shared icon set through SpringContextWrapper.
 * When checkParamStatus is on, colour and font follow the descriptor instead of the default page
 * colour. Values that are not ConfDlgTreeNodes, and nodes without a descriptor, render as an empty
 * label without an icon.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgColors;
import de.zalrono.rm.confdlg.ui.resources.ConfDlgFonts;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

public class ConfDlgTreeCellRenderer implements TreeCellRenderer
{

	/**
	 * Set once by ConfDlgTree from the global option and read on every render call.
	 */
	private boolean checkParamStatus;

	public ConfDlgTreeCellRenderer()
	{
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
			int row, boolean hasFocus)
	{
		JLabel l = new JLabel();
		IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
		Icon icon = null;

		if (value instanceof ConfDlgTreeNode)
		{
			ConfDlgTreeNode node = (ConfDlgTreeNode) value;
			ConfDlgPageDescriptor descriptor = node.getPageDescriptor();

			if (descriptor != null)
			{
				boolean isLeaf = leaf;
				// Instance lists always get the non-leaf icon, even while they have no children
				// yet.
				if (descriptor.isInstanceList()) {
					
					isLeaf = false;
				}
				icon = icons.getTreeIcon(isLeaf, descriptor.isPageEnabled(), expanded);
				l.setText(node.getDisplayName());
				l.setEnabled(descriptor.isPageEnabled());
				Color col = ConfDlgColors.getPageDefaultColor();
				if (this.checkParamStatus)
				{
					col = ConfDlgColors.getColor4Descriptor(descriptor);
					l.setFont(ConfDlgFonts.getFont4Descriptor(descriptor, l.getFont()));
				}
				l.setForeground(col);
			}
		}

		if (icon != null)
		{
			// Using the same icon as the disabled icon keeps the icon of a disabled page
			// unchanged, instead of the greyed version JLabel would derive.
			l.setDisabledIcon(icon);
			l.setIcon(icon);
		}
		return l;
	}

	public void setCheckParamStatus(boolean checkParamStatus)
	{
		this.checkParamStatus = checkParamStatus;
	}
}
