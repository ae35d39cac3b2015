/*
 * Base for add actions, labelled from a resource bundle (by default the shared one under key base
 * "add") and shown with the add icon.
 */
package de.zalrono.rm.guibase.action;

import de.zalrono.resources.ResourceBundleWrapper;

public abstract class AddAction extends BasicAction {
	private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.rm.guibase.Res_guibase");

	public AddAction() {
		super(res, "add", ADD_ICON);
	}

	protected AddAction(ResourceBundleWrapper resBundle, String ressuorceKeyBase) {
		super(resBundle, ressuorceKeyBase, ADD_ICON);
	}
}
