package de.zalrono.rm.confdlglibs.actions;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

/**
 * Base abstract class for actions like "Add".
 */
public abstract class ConfDlgAddAction extends ConfDlgBasicAction {

	/**
	 * message source for default resource bundle
	 */
	private static final IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlglibs.Res_guibase");

  /**
   * Uses the shared bundle with base key "add", so the label is read from "action.add.label".
   */
  public ConfDlgAddAction() {
    super(res, "add", ADD_ICON);
  }
  
  /**
   * Lets subclasses take texts from their own bundle and key while keeping the add icon.
   */
  protected ConfDlgAddAction(IConfDlgMessageSource resBundle, String resourceKeyBase) {
  	super(resBundle, resourceKeyBase, ADD_ICON);
  }
  
}
