package de.zalrono.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A cursor that walks a list forward or backward.
 */
public class ListCursor {

	private List lst;
	private boolean forward = true;
	/**
	 * -1 is before the first element, the list size is after the last one.
	 */
	private int currentIndex = -1;

	/**
	 * A null list is taken as an empty list.
	 */
	public ListCursor(List lst) {
		this.lst = (lst == null) ? new ArrayList() : lst;
	}

	public void setDirection(boolean forward) {
		this.forward = forward;
	}

	/**
	 * @return the element at the cursor; only valid after a successful move
	 */
	public Object currentObject() {
		return lst.get(currentIndex);
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * Puts the cursor before the first element of the current direction, so that the next move
	 * lands on it.
	 */
	public void reset() {
		currentIndex = forward ? -1 : lst.size();
	}

	/**
	 * Moves one element further in the current direction.
	 *
	 * @return false, if the cursor is already at the end of that direction
	 */
	public boolean move() {
		int next = forward ? currentIndex + 1 : currentIndex - 1;
		if (next < 0 || next >= lst.size()) {
			return false;
		}
		currentIndex = next;
		return true;
	}

	/**
	 * Moves to the given object (compared with equals).
	 *
	 * @return false, if the object is not in the list
	 */
	public boolean moveTo(Object obj) {
		for (int i = 0; i < lst.size(); i++) {
			if (Objects.equals(obj, lst.get(i))) {
				currentIndex = i;
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves to the given index; -1 and the list size, the positions of reset, are accepted too.
	 *
	 * @return false, if the index is out of that range
	 */
	public boolean moveTo(int index) {
		if (index < -1 || index > lst.size()) {
			return false;
		}
		currentIndex = index;
		return true;
	}
}
