package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlglibs.uicomp.AbstractConfDlgMouseAdaptedTreeMouseHandler;

import java.awt.event.MouseEvent;

/**
 * Adapter being called if a tree node is about to get expanded by clicking on it.
 */
public class ConfDlgTreeMouseHandler extends AbstractConfDlgMouseAdaptedTreeMouseHandler {

	/** flag to disable this handler */
	private boolean blocked;

	/**
	 * block this handler.
	 */
	public void block() {
		blocked = true;
	}

	/**
	 * unblock this handler.
	 */
	public void unblock() {
		blocked = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		if (blocked) {
			e.consume();
		} else {
			super.mouseClicked(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		// Every press sets the expand flag, even when blocked, so a click-driven selection is
		// always treated as an expand request.
		setExpandFolder(true);
		// Blocking consumes the event and skips the superclass handling entirely.
		if (blocked) {
			e.consume();
		} else {
			super.mousePressed(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		if (blocked) {
			e.consume();
		} else {
			super.mouseReleased(e);
		}
	}

	/**
	 * @return the shared expand flag
	 */
	public boolean isExpandFolder() {
		return ConfDlgTreeExpandHandler.isExpandFolder();
	}

	/**
	 * @param isExpandFolder
	 *            the new value of the shared expand flag
	 */
	public void setExpandFolder(boolean isExpandFolder) {
		// Writes the same static flag the key handler uses; the last input event, key or mouse,
		// wins.
		ConfDlgTreeExpandHandler.setExpandFolder(isExpandFolder);
	}

}
