/*
 * A top-level JFrame tied to a SetupFrame; closing it saves the window size and then calls
 * SetupFrame.cancel.
 */
package de.zalrono.setup.ui;

import de.zalrono.gui.CenterDlg;
import de.zalrono.gui.persistence.annotation.RememberWindowPosition;
import de.zalrono.gui.persistence.annotation.RememberWindowSize;

import java.awt.HeadlessException;

import javax.swing.JFrame;

@RememberWindowSize
@RememberWindowPosition
public class TCSetupFrame extends JFrame {

    private SetupFrame setupFrame;

    public TCSetupFrame(SetupFrame setupFrame) throws HeadlessException {
        super(SetupFrame.WINDOW_TITLE);

        this.setupFrame = setupFrame;

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    @Override
    public void dispose() {
        CenterDlg.saveWindowSize(this);
        setupFrame.cancel();
    }
}
