/*
 * Contract for an object that holds the dialog pages it depends on and an allPages flag.
 */
package de.zalrono.rm.confdlg.dependency;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.List;

public interface IConfDlgDependency {

	List<ConfDlgPageDescriptor> getDependencies();
	void setDependencies(List<ConfDlgPageDescriptor> dependencies);

	void setAllPages(boolean allPages);

	boolean isAllPages();

}
