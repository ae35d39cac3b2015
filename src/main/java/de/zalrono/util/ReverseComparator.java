/*
 * Reverses another comparator's ordering by negating each result it returns.
 */
package de.zalrono.util;

import java.util.Comparator;

public class ReverseComparator implements Comparator {

	private Comparator forwardComp;

	public ReverseComparator(Comparator forwardComp) {
		this.forwardComp=forwardComp;
	}

	public int compare(Object o1, Object o2) {
		return -forwardComp.compare(o1,o2);
	}
}
