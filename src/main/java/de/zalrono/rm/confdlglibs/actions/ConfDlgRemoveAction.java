package de.zalrono.rm.confdlglibs.actions;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

/**
 * Base abstract class for actions like "Remove".
 */
public abstract class ConfDlgRemoveAction extends ConfDlgBasicAction {

	/**
	 * message source for default resource bundle
	 */
	private static final IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlglibs.Res_guibase");

  /**
   * Uses the shared bundle with base key "remove", so the label is read from
   * "action.remove.label".
   */
  public ConfDlgRemoveAction() {
    super(res, "remove", REMOVE_ICON);
  }
  
  /**
   * Lets subclasses supply their own bundle and key while keeping the remove icon.
   */
  protected ConfDlgRemoveAction(IConfDlgMessageSource resBundle, String resourceKeyBase) {
  	super(resBundle, resourceKeyBase, REMOVE_ICON);
  }
  
}
