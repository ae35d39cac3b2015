/*
 * Base panel for configuration pages that holds the page descriptor and parameter set, sets the
 * common border, and on dispose clears both fields and queues a recursive detach of its component
 * tree from the model through ConfDlgUIUpdater. When the panel becomes visible and no showing
 * component has keyboard focus, it moves focus to the component after it in its focus cycle.
 * Subclasses are expected to call init with their parameters and descriptor, and can use helpers
 * that delegate to dependency, plugin and message utilities.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.panels.ConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;
import de.zalrono.rm.confdlglibs.util.ConfDlgUIUpdater;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractConfDlgPanel extends ConfDlgPanel
	implements Disposable, ConfDlgVisibleComponent {

	private static final Log log = LogFactory.getLog(AbstractConfDlgPanel.class);
	
	private ConfDlgPageDescriptor pageDescriptor;	
	private ParameterSet params;	
	private boolean panelHasBorder;
	
	/**
	 * Leaves pageDescriptor and params null; subclasses fill them through init or the setters
	 * before using getParentWindow.
	 */
	public AbstractConfDlgPanel() { 
		super();
	}	
	
	/**
	 * Stores only the descriptor; params stay null and the border is not set until init runs.
	 */
	public AbstractConfDlgPanel(ConfDlgPageDescriptor pPageDescriptor) {
		pageDescriptor = pPageDescriptor;	
	}
	
	public ConfDlgPageDescriptor getPageDescriptor() {
		return pageDescriptor;
	}
	public void setPageDescriptor(ConfDlgPageDescriptor pPageDescriptor) {
		pageDescriptor = pPageDescriptor;
	}
	
	public ParameterSet getParams() {
		return params;
	}
	public void setParams(ParameterSet pParams) {
		params = pParams;
	}
	
	private void detachRecursive(Container pBasePanel) {
		ConfDlgUIUtil.detachRecursive(pBasePanel);		
	}
	
	/**
	 * Reads the window from the descriptor, so it needs a non-null pageDescriptor and cannot be
	 * used after dispose or before one has been set.
	 */
	protected Window getParentWindow() {
		return pageDescriptor.getParentWindow();
	}
	
	/**
	 * Fields are cleared at once, while the detach of this panel's own component tree is queued
	 * through ConfDlgUIUpdater rather than run inline.
	 */
	@Override
	public void dispose() {
		pageDescriptor = null;
		params = null;		
		 
		ConfDlgUIUpdater.updateUI( 
			new Runnable() {
				@Override
				public void run() {
					detachRecursive( 	AbstractConfDlgPanel.this );		
					log.debug("detach from model called");
				}					
			}
		);		
	}
	
	/**
	 * The visibility change is applied first, and the focus fix runs only on showing; hiding
	 * returns right after super.setVisible.
	 */
	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		if(!b) return;
		
		postSetVisible(this);
	}
	
	/**
	 * If focus is already on a showing component, nothing happens. Otherwise, starting from the
	 * panel's focus cycle root, the traversal policy names the component after this panel and that
	 * component is asked for focus. Example: a dialog whose focused field was on a page just
	 * hidden has no showing focus owner, so focus goes to the first focusable component after the
	 * newly shown panel. A missing root, policy or next component leaves focus unchanged.
	 */
	void postSetVisible(Component panel) {		
		
		  KeyboardFocusManager currentKeyboardFocusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager(); 
		  if(currentKeyboardFocusManager.getFocusOwner()!=null && currentKeyboardFocusManager.getFocusOwner().isShowing()) {       
		     // focus is already on a visible component	  
	          return;
	      }	  
		
	   
		  Container rootComp = panel.getFocusCycleRootAncestor();
	      if (rootComp != null) {
	          FocusTraversalPolicy ftp = rootComp.getFocusTraversalPolicy();
	          if (ftp != null) {
	              Component comp = ftp.getComponentAfter(rootComp, panel);
	              if (comp != null) {
	                  comp.requestFocus();
	                  log.debug("focus manually set to "+comp.toString());
	              }
	          }
	      }
	}
	
	/**
	 * Hook from ConfDlgVisibleComponent that does nothing here; subclasses override it to react
	 * before the panel is shown.
	 */
	@Override
	public void makingVisible() {
	}
	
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
	
	public String getMessage(String pCode, Object... pArguments) {
		return SpringContextWrapper.getMessage(pCode, pArguments);
	}
	
	/**
	 * Looks up a plugin service by ID through ConfDlgPluginUtil; call isServiceDefined first where
	 * the plugin may not be present.
	 */
	public IConfDlgService getService(String pPluginID) {
		return ConfDlgPluginUtil.getService(pPluginID);
	}
	
	/**
	 * checks whether a service with the passed ID is available
	 */
	public boolean isServiceDefined(String pPluginID) {
		return ConfDlgPluginUtil.isServiceDefined(pPluginID);
	}	
	
	/**
	 * sets the parameters and page descriptor 
	 */
	protected void init(ParameterSet pParams, ConfDlgPageDescriptor pPageDescriptor) throws Exception {
		setPageDescriptor(pPageDescriptor);
		setParams(pParams);		
		setBorder( ConfDlgGUIConstants.basePanelBorder );		
	}		
}
