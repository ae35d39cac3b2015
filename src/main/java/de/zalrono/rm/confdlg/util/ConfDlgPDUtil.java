/*
 * Searches page descriptor trees by following parent links upward and page lists downward. Upward
 * walks find the nearest instance list or instance root, or build a display path or a
 * semicolon-joined ID chain. Downward walks either collect instance lists and instances into lists
 * the caller supplies, or find a descriptor by ID, going through the per-instance descriptor where
 * a page has no child pages.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgRootNodeDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfDlgPDUtil {

    private static final Log log = LogFactory.getLog(ConfDlgPDUtil.class);

    /**
     * Checks the page itself first, then each ancestor in turn. Returns null for null input or
     * when no page on the chain is an instance list.
     */
    public static ConfDlgPageDescriptor findInstanceList(ConfDlgPageDescriptor pageDescriptor) {
	if (pageDescriptor == null) {
	    return null;
	}

	if (pageDescriptor.isInstanceList()) {
	    return pageDescriptor;
	}

	return findInstanceList(pageDescriptor.getParentDescriptor());
    }

    /**
     * Iterative counterpart for instance roots: the page itself wins if it is one, otherwise the
     * nearest ancestor that is one, otherwise null. The argument must be non-null.
     */
    public static ConfDlgPageDescriptor findInstanceAncestor(ConfDlgPageDescriptor pageDescriptor) {
	if (pageDescriptor.isInstanceRoot()) {
	    return pageDescriptor;
	} else {
	    ConfDlgPageDescriptor parentDescriptor = pageDescriptor.getParentDescriptor();
	    while (parentDescriptor != null) {
		if (parentDescriptor.isInstanceRoot()) {
		    return parentDescriptor;
		}
		parentDescriptor = parentDescriptor.getParentDescriptor();
	    }
	}
	return null;
    }

    /**
     * Pages that are not visible or not instance holders are skipped together with their whole
     * subtree. When instances is null, instance lists are added but not descended into, and
     * instance pages are descended into instead of being added. Debug lines go into one buffer
     * that is logged once at the end.
     */
    public static void findInstanceListsAndInstances(ConfDlgPageDescriptor pageDescriptor, List<ConfDlgPageDescriptor> instanceLists, List<ConfDlgPageDescriptor> instances) throws Exception {
	List<ConfDlgPageDescriptor> pageList = pageDescriptor.getCompletePageList();
	StringBuilder sb = new StringBuilder();
	for (ConfDlgPageDescriptor page : pageList) {
	    if (!page.isPageVisible() || !page.isInstanceHolder()) {
		if (log.isDebugEnabled()) {
		    String msg = "\nskip " + page.getId() + (page.isPageVisible() ? " (no instance holder)" : " (not visible)");
		    sb.append(msg);
		}
		continue;
	    }
	    // Root node wrappers are replaced by the page they wrap before testing and recursing.
	    if (page instanceof ConfDlgRootNodeDescriptor) {
		page = ((ConfDlgRootNodeDescriptor) page).getWrappedPageDescriptor();
	    }
	    if (page.isInstanceList()) {
		instanceLists.add(page);
		if (log.isDebugEnabled()) {
		    sb.append("\nadd instance list " + page.getId());
		}
		if (instances != null) {
		    findChildInstanceListsAndInstancesRecursive(page, instanceLists, instances, sb);
		}
		continue;
	    }
	    if (page.isInstance() && instances != null) {
		instances.add(page);
		if (log.isDebugEnabled()) {
		    sb.append("\nadd instance " + page.getId());
		}
		continue;
	    }
	    findChildInstanceListsAndInstancesRecursive(page, instanceLists, instances, sb);

	}
	log.debug(sb.toString());
    }

    /**
     * Unlike the top level, this calls initParameter on each page before testing visibility, and
     * it does not unwrap root node wrappers.
     */
    private static void findChildInstanceListsAndInstancesRecursive(ConfDlgPageDescriptor pageDescriptor, List<ConfDlgPageDescriptor> instanceLists, List<ConfDlgPageDescriptor> instances, StringBuilder sb) throws Exception {
	List<ConfDlgPageDescriptor> pageList = pageDescriptor.getCompletePageList();
	for (ConfDlgPageDescriptor page : pageList) {
	    page.initParameter();
	    if (!page.isPageVisible() || !page.isInstanceHolder()) {
		if (log.isDebugEnabled()) {
		    String msg = "\nskip " + page.getId() + "(";
		    msg += page.isPageVisible() ? " (no instance holder)" : " (not visible)";
		    sb.append(msg);
		}
		continue;
	    }
	    if (page.isInstanceList()) {
		instanceLists.add(page);
		if (log.isDebugEnabled()) {
		    sb.append("\nadd instance list " + page.getId());
		}
		if (instances != null) {
		    findChildInstanceListsAndInstancesRecursive(page, instanceLists, instances, sb);
		}
	    }
	    // No continue follows the instance-list branch, so a page that is both an instance list
	    // and an instance also goes into instances.
	    if (page.isInstance() && instances != null) {
		instances.add(page);
		if (log.isDebugEnabled()) {
		    sb.append("\nadd instance " + page.getId());
		}
		continue;
	    }
	    // the children of an instance list were searched above already
	    if (!(page.isInstanceList() && instances != null)) {
		findChildInstanceListsAndInstancesRecursive(page, instanceLists, instances, sb);
	    }
	}
    }

    /**
     * Formatierter Hierarchiename einer Seite
     */
    public static String getPathNamePretty(ConfDlgPageDescriptor desc) {
	// Builds leaf-first by prepending each ancestor and stops before the root descriptor, which is
	// left out. For root > A > B (instance root, ID 3) > C, the result is "A / B (#3) / C". The
	// page passed in never gets an ID.
	if (desc == null) {
	    return "";
	}
	StringBuilder pathBuffer = new StringBuilder();
	pathBuffer.append(desc.getDisplayName());
	while (desc.getParentDescriptor() != null) {
	    desc = desc.getParentDescriptor();
	    if (desc.isRootDescriptor()) {
		break;
	    }

	    pathBuffer.insert(0, " / ");

	    if (desc.isInstanceRoot()) {
		pathBuffer.insert(0, ")");
		pathBuffer.insert(0, desc.getInstanceID());
		pathBuffer.insert(0, " (#");
	    }

	    pathBuffer.insert(0, desc.getDisplayName());

	}
	return pathBuffer.toString();
    }

    /**
     * Depth-first search by real ID, ignoring case; the first match in pre-order wins. A page with
     * no child pages but with an instance descriptor is searched through the descriptor for
     * searchInstanceID. If that lookup throws, the search continues with the page list.
     */
    public static ConfDlgPageDescriptor getMementoDescriptorRecursive(ConfDlgPageDescriptor descriptor, String searchPageID, int searchInstanceID) {
	String realId = descriptor.getRealId();
	ConfDlgPageDescriptor retDescriptor = null;
	if (realId.equalsIgnoreCase(searchPageID)) {
	    return descriptor;
	}

	List<ConfDlgPageDescriptor> pageList = descriptor.getPageList();
	if ((pageList == null || pageList.size() == 0) && descriptor.hasInstanceDescriptor()) {
	    try {
		ConfDlgPageDescriptor descriptor4Instance = descriptor.getDescriptor4Instance(searchInstanceID);
		if (descriptor4Instance != null) {
		    return getMementoDescriptorRecursive(descriptor4Instance, searchPageID, searchInstanceID);
		}

	    } catch (ConfDlgPageDescriptorException e) {
		e.printStackTrace();
	    }
	}
	if (pageList == null) {
	    return null;
	}
	for (ConfDlgPageDescriptor descriptorPage : pageList) {
	    retDescriptor = getMementoDescriptorRecursive(descriptorPage, searchPageID, searchInstanceID);
	    if (retDescriptor != null) {
		break;
	    }

	}
	return retDescriptor;
    }

    /**
     * Joins real IDs from the topmost ancestor down with semicolons: root > a > b gives
     * "root;a;b".
     */
    public static String getPageIDs(ConfDlgPageDescriptor descriptor) {
	ConfDlgPageDescriptor parentDescriptor = descriptor.getParentDescriptor();
	if (parentDescriptor == null) {
	    return descriptor.getRealId();
	}
	return getPageIDs(parentDescriptor) + ";" + descriptor.getRealId();
    }

    /**
     * Reverses getPageIDs: "root;a;b" becomes the modifiable list [root, a, b].
     */
    public static List<String> getPageIDsAsList(String pageIDs) {
	return new ArrayList<String>(Arrays.asList(pageIDs.split(";")));
    }

}
