/*
 * Wraps a visited page descriptor with the millisecond time at which it was created, so that
 * history entries can be kept in a set sorted newest first. Equality and ordering depend on that
 * time only, while the hash depends on the descriptor.
 */
package de.zalrono.rm.confdlg.model.history;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

public class ConfDlgNavHistoryElement implements Comparable<ConfDlgNavHistoryElement> {
	private ConfDlgPageDescriptor pageDescriptor;
	/**
	 * Set once from the system clock in the constructor. It is the only field that equals and
	 * compareTo read.
	 */
	private long accessTime;

	public ConfDlgNavHistoryElement(ConfDlgPageDescriptor pageDescriptor) {
		super();
		this.pageDescriptor = pageDescriptor;
		this.accessTime = System.currentTimeMillis();

	}
	
	public ConfDlgPageDescriptor getPageDescriptor() {
		return pageDescriptor;
	}

	@Override
	public boolean equals(Object o) {
	        if (this == o) return true;
	        if (o == null || getClass() != o.getClass()) return false;

	        ConfDlgNavHistoryElement that = (ConfDlgNavHistoryElement) o;

	        if (accessTime != that.accessTime) return false;

	        return true;
	    }

	    @Override
	    public int hashCode() {
	        return (pageDescriptor != null ? pageDescriptor.hashCode() : 0);
	    }


	@Override
	public String toString() {
		return "ConfDlgNavHistoryElement{" +
				"pageDescriptor=" + pageDescriptor +
				", accessTime=" + accessTime +
				'}';
	}

	public long getAccessTime() {
		return accessTime;
	}

	@Override
	public int compareTo(ConfDlgNavHistoryElement o2) {
		if (equals(o2))
			return 0;
		
		if (this.getAccessTime() > o2.getAccessTime())
			return -1;
		else if (this.getAccessTime() < o2.getAccessTime()) 
			return 1;
		
		return 0;
	}
	
}
