package de.zalrono.rm.confdlglibs.actions;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

/**
 * Base abstract class for actions like "Up".
 */
public abstract class ConfDlgUpAction extends ConfDlgBasicAction {

	/**
	 * message source for default resource bundle
	 */
	private static final IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlglibs.Res_guibase");

  /**
   * Uses the shared bundle with base key "up", so the label is read from "action.up.label".
   */
  public ConfDlgUpAction() {
    super(res, "up", ACTION_UP_ICON);
  }
  
  /**
   * Lets subclasses supply their own bundle and key while keeping the up icon.
   */
  protected ConfDlgUpAction(IConfDlgMessageSource resBundle, String resourceKeyBase) {
  	super(resBundle, resourceKeyBase, ACTION_UP_ICON);
  }
  
}
