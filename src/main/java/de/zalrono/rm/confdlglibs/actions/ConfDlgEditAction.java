package de.zalrono.rm.confdlglibs.actions;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

/**
 * Base abstract class for actions like "Edit".
 */
public abstract class ConfDlgEditAction extends ConfDlgBasicAction {

	/**
	 * message source for default resource bundle
	 */
	private static final IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlglibs.Res_guibase");

  /**
   * Uses the shared bundle with base key "edit", so the label is read from "action.edit.label".
   */
  public ConfDlgEditAction() {
    super(res, "edit", ACTION_EDIT_ICON);
  }
  
  /**
   * Lets subclasses supply their own bundle and key while keeping the edit icon.
   */
  protected ConfDlgEditAction(IConfDlgMessageSource resBundle, String resourceKeyBase) {
  	super(resBundle, resourceKeyBase, ACTION_EDIT_ICON);
  }
  
}
