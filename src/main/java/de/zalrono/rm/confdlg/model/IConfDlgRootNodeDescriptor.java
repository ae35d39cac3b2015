/*
 * Exposes a root node's wrapped page descriptor, tree definition and enabled state.
 */
package de.zalrono.rm.confdlg.model;

public interface IConfDlgRootNodeDescriptor {

	ConfDlgPageDescriptor getWrappedPageDescriptor();
	
	ConfDlgTreeDefinition getTreeDefinition();

	boolean isEnabled();

}
