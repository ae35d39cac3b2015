/*
 * Sorts lists of page descriptors in place by display name, ascending or descending, or leaves
 * them as they are.
 */
package de.zalrono.rm.confdlg.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Defines the sort order for pages
 *
 */
public enum PageSortOrder {
	NONE, DISPLAYNAME_ASC, DISPLAYNAME_DESC;
	
	@SuppressWarnings("unchecked")
	public static void sort(List<ConfDlgPageDescriptor> descriptors, PageSortOrder sortOrder) {
		// NONE keeps the caller's order; the other values use Collections.sort, which is stable,
		// so equal names keep their relative order.
		if (sortOrder.equals(PageSortOrder.NONE)) {
			// no sorting, return original values 
			return; 
		}
		Collections.sort(descriptors, new PageComparator(sortOrder));
	}
	
	private static class PageComparator implements Comparator<ConfDlgPageDescriptor> {
		private final PageSortOrder sortOrder;
		
		public PageComparator(PageSortOrder sortOrder) {
			this.sortOrder = sortOrder;
		}
		
		@Override
		public int compare(ConfDlgPageDescriptor o1, ConfDlgPageDescriptor o2) {
			boolean asc;
			switch (sortOrder) {
				case DISPLAYNAME_DESC:
					asc = false;
					break;
				case DISPLAYNAME_ASC:
				default:
					asc = true;
			}
			// Case-sensitive String order; descending negates it, so for "A" and "B" the negative
			// result becomes positive and "B" comes first.
			int comp = o1.getDisplayName().compareTo(o2.getDisplayName());
			return asc ? comp : -comp; 
 		}
	}
};
