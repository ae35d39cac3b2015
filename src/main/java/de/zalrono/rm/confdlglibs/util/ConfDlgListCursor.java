package de.zalrono.rm.confdlglibs.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This class is able to traverse an java.util.List in forward/backward
 * direction.
 *
 */
public class ConfDlgListCursor {

    /**
     * A null list becomes an empty list, so the methods never see null.
     */
    private List lst;
    private boolean forward = true;
    /**
     * Index -1 means before the first element and size means after the last, so that the first
     * move lands on an end element.
     */
    private int currentIndex = -1;

    public ConfDlgListCursor(List lst) {
        if (lst == null) {
            this.lst = new ArrayList();
        } else {
            this.lst = lst;
        }
    }

    /**
     * Throws IndexOutOfBoundsException while the index is -1 or size, before the first successful
     * move.
     */
    public Object currentObject() {
        return lst.get(currentIndex);
    }

    public void setDirection(boolean forward) {
        this.forward = forward;
    }

    /**
     * Puts the cursor just outside the end it moves away from, so the next move returns the first
     * element in that direction.
     */
    public void reset() {
        if (forward) {
            currentIndex = -1;
        } else {
            currentIndex = lst.size();
        }
    }

    // move to the specified object
    // return true if found
    public boolean moveTo(Object obj) {
        for (int i = 0; i < lst.size(); i++) {
            // Compares with equals, so an equal path built elsewhere is found too.
            if (Objects.equals(obj, lst.get(i))) {
                currentIndex = i;
                return true;
            }
        }
        return false;
    }

    // move to the specified index
    // return true if found
    public boolean moveTo(int index) {
        // Accepts -1 and size as well, the same positions that reset uses.
        if ((index < -1) || (index > lst.size())) {
            return false;
        }

        currentIndex = index;
        return true;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    // move one object further in the current direction
    // return true if successful
    public boolean move() {
        if (forward) {
            // Moving past either end returns false and leaves the index unchanged.
            if (currentIndex >= lst.size() - 1) {
                return false;
            }
            currentIndex++;
        } else {
            if (currentIndex <= 0) {
                return false;
            }
            currentIndex--;
        }
        return true;
    }
}
