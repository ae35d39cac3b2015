/*
 * Keeps a navigation history of page descriptors in a TreeSet sorted newest first, with one entry
 * marked as the current selection. Before the next updateHistory(pageDescriptor) call, a caller
 * sets a one-shot mode. OFF records a new visit, BACKWARD or FORWARD moves the selection to an
 * existing entry, and IGNORESELECTION skips one update. Each branch resets the mode to OFF.
 * Entries older than the selection form the backward list, and newer ones form the forward list.
 */
package de.zalrono.rm.confdlg.model.history;

import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;
import java.util.TreeSet;

public class ConfDlgNavigationHistoryManager {

	public enum HistoryDirection {FORWARD, BACKWARD, IGNORESELECTION, OFF}
	
	private HistoryDirection historyMode = HistoryDirection.OFF;
	private NavigableSet<ConfDlgNavHistoryElement> history = new TreeSet<ConfDlgNavHistoryElement>();
	
	private ConfDlgNavHistoryElement currentSelection;
	 
	public void clearHistory() {
		history.clear();
		currentSelection = null;
		historyMode = HistoryDirection.OFF;
	}

	public void setHistoryMode(HistoryDirection historyMode) {
		this.historyMode = historyMode;
	}

	public synchronized void updateHistory(ConfDlgNavHistoryElement element) {
		setCurrentSelection(element);
	}

	public void updateHistory(ConfDlgPageDescriptor pageDescriptor) {
		if (pageDescriptor == null) return;
		
		// Skips exactly one page change and leaves the selection as it was.
		if (historyMode.equals(HistoryDirection.IGNORESELECTION)) {
			historyMode = HistoryDirection.OFF;
			return;
		}
			

		ConfDlgNavHistoryElement element = null;
		
		if (!historyMode.equals(HistoryDirection.OFF)) {
			element = getHistoryElement(pageDescriptor);
			historyMode = HistoryDirection.OFF;
		} else {
			// Recording a new visit first drops every entry newer than the current selection, as a
			// browser does when a new page is opened after going back.
			history.removeAll(getForwardHistory());
			element = new ConfDlgNavHistoryElement(pageDescriptor);
			ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
			int maxHistoryElements = options.getMaximumNumberOfHistoryElements();
			// Removes one oldest entry before adding the new one. With a maximum of 10, a set of
			// 11 drops to 10 and then grows back to 11.
			if (history.size() > maxHistoryElements) {
				ConfDlgNavHistoryElement last = history.last();
				if (last != null)
					history.remove(last);
			}
			
			history.add(element);
			
			historyMode = HistoryDirection.OFF;
		}
		updateHistory(element);
	}

	private ConfDlgNavHistoryElement getHistoryElement(ConfDlgPageDescriptor descriptor) {
		ConfDlgNavHistoryElement el = new ConfDlgNavHistoryElement(descriptor);
		Iterator<ConfDlgNavHistoryElement> iterator = null; 
		
		// Going back starts at the newest entry and going forward starts at the oldest. The first
		// entry with the same descriptor on the right side of the selection is therefore the
		// nearest one. The other modes leave the iterator null and return null.
		switch (historyMode) {
		case BACKWARD:
			iterator = history.iterator();
			break;
		case FORWARD:
			iterator = history.descendingIterator();
			break;
		}
		
		
		while (iterator != null && iterator.hasNext()) {
			ConfDlgNavHistoryElement historyElement = iterator.next();
			if (historyElement.getPageDescriptor().equals(el.getPageDescriptor())) {
				switch (historyMode) {
				case BACKWARD:
					// Searching for the NEXT backward element
					if (historyElement.getAccessTime() < currentSelection.getAccessTime())
						return historyElement;
					break;
				case FORWARD:
					// Searching for the NEXT forward element
					if (historyElement.getAccessTime() > currentSelection.getAccessTime())
						return historyElement;
					break;
				}
			}
		}
		
		return null;
	}
	
	private void setCurrentSelection(ConfDlgNavHistoryElement historyElement) {
		currentSelection = historyElement;
		 
	}
	
	public Collection<ConfDlgNavHistoryElement> getBackwardHistory() {
		SortedSet<ConfDlgNavHistoryElement> backward = new TreeSet<ConfDlgNavHistoryElement>();
		if (currentSelection != null) {
			// The entries that sort after the selection are the older ones.
			backward.addAll(history.tailSet(currentSelection, false));
		}
		
		
		return backward;
	}
	
	public Collection<ConfDlgNavHistoryElement> getForwardHistory() {
		SortedSet<ConfDlgNavHistoryElement> forward = new TreeSet<ConfDlgNavHistoryElement>();
		if (currentSelection != null) {
			forward.addAll(history.headSet(currentSelection, false));
		}
		
		return forward;
	}
	
	public ConfDlgNavHistoryElement getTopBackwardElement() {
		// Returns the nearest older entry, or null at the oldest end. The next method returns the
		// nearest newer entry in the same way.
		return history.higher(currentSelection);
	}

    public ConfDlgNavHistoryElement getTopForwardElement() {
        return history.lower(currentSelection);
    }

	public ConfDlgNavHistoryElement getCurrentSelection() {
		return currentSelection;
	}

	
}
