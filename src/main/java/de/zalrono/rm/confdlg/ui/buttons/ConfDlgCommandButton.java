package de.zalrono.rm.confdlg.ui.buttons;

import org.jvnet.flamingo.common.JCommandButton;
import org.jvnet.flamingo.common.icon.ResizableIcon;

/**
 * The ConfDlgCommandButton sets the text of the JCommandButton also on its
 * <code>title</code> field, which the display-text is based on.
 * 
 */
public class ConfDlgCommandButton extends JCommandButton {

    /**
     * The title is set by the superclass constructor here, so only later setText calls need the
     * override below.
     */
    public ConfDlgCommandButton(String title, ResizableIcon icon) {
        super(title, icon);
    }

    @Override
    public void setText(String text) {
        // The title field must be updated before the superclass call, because the displayed text
        // is derived from it, not from the plain button text.
        setTitle(text);
        super.setText(text);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
