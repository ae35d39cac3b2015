package de.zalrono.rm.confdlg.ui.tree;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Adapter being called if a tree node is about to get expanded by pressing the proposed SPACE key.
 */
public class ConfDlgTreeKeyEventHandler extends KeyAdapter {

	/** flag if key event is disabled */
	private boolean blocked;

	/**
	 * blocks key events.
	 */
	public void block() {
		// While blocked, every key event reaching this listener is consumed in keyTyped,
		// keyPressed and keyReleased.
		blocked = true;
	}

	/**
	 * unblocks key events.
	 */
	public void unblock() {
		blocked = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyTyped(KeyEvent e) {
		if (blocked) {
			e.consume();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		// Only SPACE marks the next selection as an expand request; any other key clears the flag,
		// so arrow navigation selects without expanding.
		if (e.getKeyCode() == KeyEvent.VK_SPACE) {
			setExpandFolder(true);
		} else {
			setExpandFolder(false);
		}

		// The flag is updated before the block check, so even a consumed key press still changes
		// the shared expand state.
		if (blocked) {
			e.consume();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyReleased(KeyEvent e) {

        if (blocked) {
            e.consume();
        }
    }

    /**
     * @return the shared expand flag
     */
    public boolean isExpandFolder() {
        // Delegates to the static flag, so all handler instances read and write the same value.
        return ConfDlgTreeExpandHandler.isExpandFolder();
    }

    /**
     * @param isExpandFolder
     *            the new value of the shared expand flag
     */
    public void setExpandFolder(boolean isExpandFolder) {
        ConfDlgTreeExpandHandler.setExpandFolder(isExpandFolder);
    }

}
