/*
 * Non-visual base for configuration pages that holds the page's parameter set, parent window, an
 * optional instance listener and a bordered JPanel into which subclasses build their content.
 * dispose drops the parameter set, parent and listener but leaves the panel in place. Dependency
 * lookup and localized messages are delegated to ConfDlgDependencyUtil and SpringContextWrapper.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.events.InstanceListener;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Window;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

public abstract class AbstractConfDlgBasePage 
	implements Disposable {
	
	private ParameterSet params;
	private Window parent;	
	/**
	 * Created once in the constructor and never replaced, so every getDestPanel call returns the
	 * same panel, even after dispose.
	 */
	private JPanel destPanel;
	private InstanceListener instanceListener;
	
	/**
	 * One static instance shared by all pages, for subclasses to pass where a lookup needs a
	 * dependency map but the page has none.
	 */
	protected static final HashMap<String, IConfDlgDependency> EMPTY_DEPENDENCIES = new HashMap<String, IConfDlgDependency>();
	
	/**
	 * Neither argument is checked; both may be null, and the panel always gets the common base
	 * border regardless.
	 */
	public AbstractConfDlgBasePage( ParameterSet params, Window parent ) {
		this.params = params;
		this.parent = parent;
		destPanel = new JPanel();
		destPanel.setBorder( ConfDlgGUIConstants.basePanelBorder );
	}	
	
	public ParameterSet getParams() {
		return params;
	}
	
	public void setParams(ParameterSet pParams) {
		params = pParams;
	}
	
	public JPanel getDestPanel() {
		return destPanel;
	}
	
	public Window getParent() {
		return parent;
	}
	
	/**
	 * After this, getParams, getParent and getInstanceListener return null until the setters are
	 * called again; destPanel is kept.
	 */
	@Override
	public void dispose() {
		params = null;
		parent = null;
		instanceListener = null;
	}
	
	
	public InstanceListener getInstanceListener() {
		return instanceListener;
	}

	/**
	 * Replaces any listener set earlier; only one listener is held at a time.
	 */
	public void setInstanceListener(InstanceListener nInstanceListener) {
		instanceListener = nInstanceListener;
	}
	
	/**
	 * Finds the descriptors that depend on pParamName by passing all three arguments to
	 * ConfDlgDependencyUtil.
	 */
	public List<ConfDlgPageDescriptor> getDependantPDs(ConfDlgPageDescriptor pageDescriptor, Map<String,IConfDlgDependency> pDependencies, String pParamName)
	{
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
	 * A one-argument call resolves to getMessage(String), and a call with an Object[] and a String
	 * resolves to the three-argument form, because fixed-arity overloads win over this varargs
	 * one.
	 */
	public String getMessage(String pCode, Object... pArguments) {
		return SpringContextWrapper.getMessage(pCode, pArguments);
	}	


}
