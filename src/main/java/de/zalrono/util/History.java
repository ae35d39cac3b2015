/*
 * Keeps back and forward navigation over a list of URLs. currentIndex points at the current entry
 * and is -1 while the list is empty.
 */
package de.zalrono.util;

import java.net.URL;
import java.util.Vector;

public class History  {

	private Vector history = new Vector();

	private int currentIndex = -1;


	public History() {
		super();
	}


	public URL goBack() {
		if (!canGoBack()) {
			throw new IndexOutOfBoundsException();
		}
		return (URL) history.get(--currentIndex);
	}

	public URL goForward() {
		if (!canGoForward()) {
			throw new IndexOutOfBoundsException();
		}
		return (URL) history.get(++currentIndex);
	}

	public boolean canGoBack() {
		return currentIndex > 0;
	}

	public boolean canGoForward() {
		return currentIndex + 1 < history.size();
	}

	public void addUrl(URL url) {
		// Drops every entry after the current one before appending. With A,B,C at index 0, adding
		// D leaves A,D.
		history.setSize(currentIndex +1);
		history.add(url);
		currentIndex++;
	}

}
