/*
 * Abstract base that stores the dependent dialog pages and an allPages flag for the
 * IConfDlgDependency contract, and gives subclasses an empty dispose.
 */
package de.zalrono.rm.confdlg.dependency;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.io.Serializable;
import java.util.List;

public abstract class AbstractConfDlgDependency implements IConfDlgDependency,Disposable,Serializable {

	private static final long serialVersionUID = 1L;
	private List<ConfDlgPageDescriptor> dependencies;
	/**
	 * Starts true, so a new dependency reports all pages until setAllPages(false) is called.
	 */
	private boolean allPages = true;
	
	
	public List<ConfDlgPageDescriptor> getDependencies() {
		return dependencies;
	}
	public void setDependencies(List<ConfDlgPageDescriptor> dependencies) {
		this.dependencies = dependencies;
	}

	public boolean isAllPages() {
		return allPages;
	}

	public void setAllPages(boolean allPages) {
		this.allPages = allPages;
	}
	/**
	 * Does nothing here; a subclass overrides it to release what it holds.
	 */
	public void dispose() {
	
		
	}

}
