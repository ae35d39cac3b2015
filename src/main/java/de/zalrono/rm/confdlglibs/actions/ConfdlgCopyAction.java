/*
 * Abstract copy action whose only constructor reads its label, mnemonic and tooltip from the
 * default message bundle under base key "copy" and shows the copy icon.
 */
package de.zalrono.rm.confdlglibs.actions;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

public abstract class ConfdlgCopyAction extends ConfDlgBasicAction{
	    
	/**
	 * message source for default resource bundle
	 */
	private static final IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlglibs.Res_guibase");

	/**
	 * default constructor. 
	 */
  public ConfdlgCopyAction() {
    super(res,"copy",ACTION_COPY_ICON);
  }
}
