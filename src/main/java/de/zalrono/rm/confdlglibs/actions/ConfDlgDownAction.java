package de.zalrono.rm.confdlglibs.actions;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

/**
 * Base abstract class for actions like "Down".
 */
public abstract class ConfDlgDownAction extends ConfDlgBasicAction {

	/**
	 * message source for default resource bundle
	 */
	private static final IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlglibs.Res_guibase");

  /**
   * Uses the shared bundle with base key "down", so the label is read from "action.down.label".
   */
  public ConfDlgDownAction() {
    super(res, "down", ACTION_DOWN_ICON);
  }

  /**
   * Lets subclasses supply their own bundle and key while keeping the down icon.
   */
  protected ConfDlgDownAction(IConfDlgMessageSource resBundle, String resourceKeyBase) {
  	super(resBundle, resourceKeyBase, ACTION_DOWN_ICON);
  }
  
}
