/*
 * Base for session dialogs built directly on JDialog rather than on the OK/Cancel dialog,
 * reporting itself as never cancelled. It mirrors the JDialog constructors one for one and, like
 * the other dialog bases, closes the window on dispose before queuing a recursive detach of the
 * content pane from its model through ConfDlgUIUpdater. Dependency lookup and localized messages
 * are delegated to ConfDlgDependencyUtil and SpringContextWrapper.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.util.ConfDlgUIUpdater;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Window;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * base class for not cancelable session dialogs 
 *
 */
public abstract class AbstractConfDlgSessionBaseDlg extends JDialog implements IConfDlgCancelableDialog, Disposable {
	
	private static final Log log = LogFactory.getLog(AbstractConfDlgSessionBaseDlg.class);
		
	/**
	 * Each constructor passes its arguments unchanged to the JDialog constructor with the same
	 * signature, so owner, title, modality and graphics configuration follow JDialog's rules.
	 */
	protected AbstractConfDlgSessionBaseDlg() {
		super();
	}

	protected AbstractConfDlgSessionBaseDlg(Frame owner) {
		super(owner);
	}

	protected AbstractConfDlgSessionBaseDlg(Frame owner, boolean modal) {
		super(owner, modal);
	}

	protected AbstractConfDlgSessionBaseDlg(Frame owner, String title) {
		super(owner, title);
	}

	protected AbstractConfDlgSessionBaseDlg(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	protected AbstractConfDlgSessionBaseDlg(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
	}

	protected AbstractConfDlgSessionBaseDlg(Dialog owner) {
		super(owner);
	}

	protected AbstractConfDlgSessionBaseDlg(Dialog owner, boolean modal) {
		super(owner, modal);
	}

	protected AbstractConfDlgSessionBaseDlg(Dialog owner, String title) {
		super(owner, title);
	}

	protected AbstractConfDlgSessionBaseDlg(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	protected AbstractConfDlgSessionBaseDlg(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
	}

	protected AbstractConfDlgSessionBaseDlg(Window owner) {
		super(owner);
	}

	/**
	 * ModalityType here is the Dialog.ModalityType nested type inherited through JDialog.
	 */
	protected AbstractConfDlgSessionBaseDlg(Window owner, ModalityType modalityType) {
		super(owner, modalityType);
	}

	protected AbstractConfDlgSessionBaseDlg(Window owner, String title) {
		super(owner, title);
	}

	protected AbstractConfDlgSessionBaseDlg(Window owner, String title, ModalityType modalityType) {
		super(owner, title, modalityType);
	}

	protected AbstractConfDlgSessionBaseDlg(Window owner, String title, ModalityType modalityType, GraphicsConfiguration gc) {
		super(owner, title, modalityType, gc);
	}

	/**
	 * Always false, so callers checking IConfDlgCancelableDialog treat every close of these
	 * dialogs as not cancelled.
	 */
	@Override
	public boolean wasCanceled() {
		return false;
	}
	
	private void detachRecursive(Container pBasePanel) {
		ConfDlgUIUtil.detachRecursive(pBasePanel);
	}
	
	@Override
	public void dispose() {
		// The window is released before the detach is queued; the content pane is read only when
		// the queued Runnable runs.
		super.dispose();
		ConfDlgUIUpdater.updateUI( 
				new Runnable() {
					@Override
					public void run() {
						detachRecursive( getContentPane() );		
						log.debug("detach from model called");
					}					
				}
		);		
	}	
	
	/**
	 * Returns the page descriptors depending on pParamName, as worked out by ConfDlgDependencyUtil
	 * from the given map.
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

	public String getMessage(String pCode, Object[] pArguments, String pDefaultMessage) {
		return SpringContextWrapper.getMessage(pCode, pArguments, pDefaultMessage);
	}
	
	/**
	 * Fixed-arity overloads take priority, so this varargs form is used only when neither
	 * getMessage(String) nor the three-argument form matches the call.
	 */
	public String getMessage(String pCode, Object... pArguments) {
		return SpringContextWrapper.getMessage(pCode, pArguments);
	}
		
}
