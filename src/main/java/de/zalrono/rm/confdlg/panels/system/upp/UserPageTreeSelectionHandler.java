/*
 * A static entry point for tree selection changes: treeSelectionChanged receives the selected
 * paths and the root page descriptor, and first calls clearSelection on that root.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.tree.TreePath;

public class UserPageTreeSelectionHandler {

	public UserPageTreeSelectionHandler() {
		// empty constructor
		
	}

	public static void treeSelectionChanged(TreePath[] path, ConfDlgPageDescriptor rootDescriptor) {
		clearSelection(rootDescriptor);
		
		//TODO implementieren
	}

	
	private static void clearSelection(ConfDlgPageDescriptor rootDescriptor) {
		//TODO implementieren
	}
	
	
}
