/*
 * Resolves which page descriptors depend on a page for a given dependency key. getDependantPDs
 * looks the key up in the dependency map. For an instance page, each configured dependency is
 * mapped onto the page with the same id, ignoring the instance part, inside the page's own
 * instance ancestor. Other pages get the configured list directly. When no list is configured but
 * the dependency covers all pages, a page list is used instead.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfDlgDependencyUtil {

	/**
	 * Shared result for a null map or a key without a dependency entry.
	 */
	private static final List<ConfDlgPageDescriptor> EMPTY_DEPENDENCY_LIST = new ArrayList<ConfDlgPageDescriptor>();

	public static List<ConfDlgPageDescriptor> getDependantPDs(ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies, String key) {
		List<ConfDlgPageDescriptor> retVal = EMPTY_DEPENDENCY_LIST;
		if (dependencies != null) {		
			IConfDlgDependency dependency = dependencies.get(key);
			if (dependency != null) {
				// Instance pages resolve dependencies inside their own instance subtree, so a
				// dependency on another page finds the copy belonging to the same instance; if no
				// instance ancestor is found, the plain lookup is used.
				if (pageDescriptor.isInstance()) {
					ConfDlgPageDescriptor instanceRoot = ConfDlgPDUtil.findInstanceAncestor(pageDescriptor);
					if (instanceRoot != null) {
						List<ConfDlgPageDescriptor> depPages = dependency.getDependencies();
						List<ConfDlgPageDescriptor> allPages = instanceRoot.getPageList();
						retVal = new ArrayList<ConfDlgPageDescriptor>();
						if (depPages != null) {
							for (ConfDlgPageDescriptor depPage : depPages) {
								// Matching compares ids without the instance part; dependencies
								// with no match in the subtree are dropped without notice.
								ConfDlgPageDescriptor page = findPageByID(allPages, depPage.getIdWithoutInstance());
								if (page != null) {
									retVal.add(page);
								}
							}
						} else if (dependency.isAllPages()) {
							// With no explicit list and the all-pages flag set, the instance
							// root's page list itself is returned; otherwise the result stays the
							// new, possibly empty, list.
							retVal = allPages;
						}
					} else {
						retVal = getDependentPageList(dependency, pageDescriptor);
					}
				} else {
					retVal = getDependentPageList(dependency, pageDescriptor);
				}
			}
		}
		return retVal;
	}

	private static List<ConfDlgPageDescriptor> getDependentPageList(IConfDlgDependency dependency, ConfDlgPageDescriptor pageDescriptor) {
		List<ConfDlgPageDescriptor> list = dependency.getDependencies();
		// Returns null when neither a list is configured nor the all-pages flag is set.
		if (list == null && dependency.isAllPages()) {
			list = pageDescriptor.getPageList();
		}
		return list;
	}

	/**
	 * Depth-first search in which each page is compared before its children, so the first match in
	 * list order wins; returns null when nothing matches.
	 */
	private static ConfDlgPageDescriptor findPageByID(List<ConfDlgPageDescriptor> allPages, String id) {
		ConfDlgPageDescriptor retVal = null;
		for (ConfDlgPageDescriptor page : allPages) {		
			if (page.getIdWithoutInstance().equals(id)) {
				retVal = page;
				break;
			}
			List<ConfDlgPageDescriptor> childPages = page.getPageList();
			if (childPages == null) {
				continue;
			}
			retVal = findPageByID(childPages, id);
			if (retVal != null) {
				break;
			}
		}
		return retVal;
	}



}
