/*
 * Base for edit actions, labelled from a resource bundle (by default the shared one under key base
 * "edit") and shown with the edit icon.
 */
package de.zalrono.rm.guibase.action;

import de.zalrono.resources.ResourceBundleWrapper;

public abstract class EditAction extends BasicAction {
	private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.rm.guibase.Res_guibase");

	public EditAction() {
		super(res, "edit", ACTION_EDIT_ICON);
	}

	protected EditAction(ResourceBundleWrapper resBundle, String resourceKeyBase) {
		super(resBundle, resourceKeyBase, ACTION_EDIT_ICON);
	}

}
