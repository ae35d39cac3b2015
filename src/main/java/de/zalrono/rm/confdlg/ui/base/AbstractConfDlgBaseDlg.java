/*
 * Base for OK/Cancel configuration dialogs that adds model cleanup on dispose and shortcuts for
 * dependency lookup and localized messages. dispose first closes the window through the parent
 * class, then queues a recursive detach of the content pane from its model via ConfDlgUIUpdater.
 * The remaining helpers hold no state and delegate to ConfDlgDependencyUtil and
 * SpringContextWrapper, so subclasses reach those utilities without importing them.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.util.ConfDlgUIUpdater;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractConfDlgBaseDlg extends ConfDlgOkCancelDlg
	implements Disposable {
	
	private static final Log log = LogFactory.getLog(AbstractConfDlgBaseDlg.class);
	
	
	/**
	 * Each constructor passes its arguments unchanged to the matching ConfDlgOkCancelDlg
	 * constructor; the four-argument forms also set the OK button label and mnemonic.
	 */
	protected AbstractConfDlgBaseDlg() {
		super();
	}
	
	protected AbstractConfDlgBaseDlg(java.awt.Window parent, String title) {
		super(parent, title);
	}
	
	protected AbstractConfDlgBaseDlg(java.awt.Dialog parent, String title) {
		super(parent, title);
	}
	
	protected AbstractConfDlgBaseDlg(Frame pParent, String pTitle, String pOK_Label, char pOK_Mn) {
		super(pParent, pTitle, pOK_Label, pOK_Mn);
	}
	
	protected AbstractConfDlgBaseDlg(Dialog pParent, String pTitle, String pOK_Label, char pOK_Mn) {
		super(pParent, pTitle, pOK_Label, pOK_Mn);
	}

	private void detachRecursive(Container pBasePanel) {
		ConfDlgUIUtil.detachRecursive(pBasePanel);				
	}
	
	@Override
	public void dispose() {
		// The window is released before the detach is queued, so the components are already gone
		// from screen when they are unhooked from the model.
		super.dispose();
		// The detach is handed to ConfDlgUIUpdater as a Runnable instead of running inline;
		// getContentPane() is read when the Runnable runs, not when dispose is called.
		ConfDlgUIUpdater.updateUI( 
				new Runnable() {
					@Override
					public void run() {
						detachRecursive(getContentPane());		
						log.debug("detach from model called");
					}					
				}
		);		
	}	
	
	/**
	 * Returns the page descriptors that depend on the named parameter, as computed by
	 * ConfDlgDependencyUtil from the given dependency map.
	 */
	protected List<ConfDlgPageDescriptor> getDependendantPDs(ConfDlgPageDescriptor pageDescriptor, Map<String,IConfDlgDependency> pDependencies, String pParamName) {
		return ConfDlgDependencyUtil.getDependantPDs(pageDescriptor, pDependencies, pParamName);
	}
	
	/**
	 * get localized message for the given code  
	 */
	public String getMessage(String pCode) {
		return SpringContextWrapper.getMessage(pCode);
	}
	
	/**
	 * Lookup with message arguments and a fallback text; both are passed through to
	 * SpringContextWrapper as given.
	 */
	public String getMessage(String pCode, Object[] pArguments, String pDefaultMessage) {
		return SpringContextWrapper.getMessage(pCode, pArguments, pDefaultMessage);
	}
	
	/**
	 * Java tries fixed-arity overloads before varargs ones, so getMessage("c") resolves to the
	 * one-argument method and getMessage("c", array, "d") to the three-argument one; this method
	 * is chosen only for other argument lists, such as getMessage("c", 5).
	 */
	public String getMessage(String pCode, Object... pArguments) {
		return SpringContextWrapper.getMessage(pCode, pArguments);
	}
	
	
}
