/*
 * Base for remove actions, labelled from a resource bundle (by default the shared one under key
 * base "remove") and shown with the remove icon.
 */
package de.zalrono.rm.guibase.action;

import de.zalrono.resources.ResourceBundleWrapper;

public abstract class RemoveAction extends BasicAction {
	private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.rm.guibase.Res_guibase");

	public RemoveAction() {
		super(res, "remove", REMOVE_ICON);
	}

	protected RemoveAction(ResourceBundleWrapper resBundle, String resourceKeyBase) {
		super(resBundle, resourceKeyBase, REMOVE_ICON);
	}
}
