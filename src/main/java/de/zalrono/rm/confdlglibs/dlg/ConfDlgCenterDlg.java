package de.zalrono.rm.confdlglibs.dlg;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.TabbedPaneUI;

/**
 * Extends javax.swing.JDialog to provide the convenience of centering
 * itself relative to the components parent. The centering of the dialogue itself
 * is done by calling  centerDlg(). Alternatively the dialogue can be centered
 * and displayed by calling showDlgCentered().
 * 
 */
public class ConfDlgCenterDlg extends JDialog
{
    /**
     * Shared by all subclasses for their button and title texts, such as "Ok" and "jBCancel_Text".
     */
    protected static IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlglibs.SRes");

    protected ConfDlgCenterDlg(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
    }

    protected ConfDlgCenterDlg(Dialog frame, String title, boolean modal) {
        super(frame, title, modal);
    }

    public ConfDlgCenterDlg(Window owner) {
        super(owner);
    }

    public ConfDlgCenterDlg(Window owner, Dialog.ModalityType modalityType) {
        super(owner, modalityType);
    }

    public ConfDlgCenterDlg(Window owner, String title) {
        super(owner, title);
    }

    public ConfDlgCenterDlg(Window owner, String title, Dialog.ModalityType modalityType) {
        super(owner, title, modalityType);
    }

    public ConfDlgCenterDlg()
    {
        // The cast picks the Frame constructor, since a bare null would be ambiguous between the
        // overloads.
        super((Frame)null);
    }

    /**
     * Centers the dialogue within its parent.
     * 
     */
    public void centerDlg()
    {
        ConfDlgGUIUtils.centerWithinParent(this);
    }

    /**
     * Tries to adopt the dialogs background color to parents background color,
     * if defined as UIDefault and to set on underlying JComponents
     */
    public void setBackgroundLnFLight()
    {
        // Only takes effect when the look and feel defines this key; otherwise backgrounds stay
        // unchanged.
        Color lightBack = UIManager.getDefaults().getColor("ITControl.backgroundLight");

        if(lightBack !=null)
        {
            // Only direct children of the content pane are recoloured, not nested components.
            for(Component component : getContentPane().getComponents())
            {
                component.setBackground(lightBack);
            }
        }

    }

    /**
     * Adjusts the width of the dlg to fit a one line tabbed pane
     * 
     * @param mainTP
     *            the main tabbed pane for this dlg
     */
    protected void adjustWidth2OneTabRun(JTabbedPane mainTP)
    {
        Dimension dlgSize = this.getSize();
        // Starts from the dialog size, not the tabbed pane size, so the pane is widened to dialog
        // width plus steps.
        Dimension jTPMainSize = this.getSize();
        TabbedPaneUI mainUI = mainTP.getUI();

        // Widens in 50 pixel steps until all tabs fit in one run; if the UI never drops to one run
        // this loop does not end.
        while(mainUI.getTabRunCount(mainTP) > 1)
        {
            dlgSize.width += 50;
            jTPMainSize.width += 50;
            mainTP.setSize(jTPMainSize);
        }
        // ein wenig Luft:
        dlgSize.width += 10;

        // Hauptdlg anpassen
        this.setSize(dlgSize);
    }

    /**
     * Shows the dialog centered and visible but to be used with caution, 
     * because the creators of view should take care themselves
     */
    public void showDlgCentered()
    {
        // Pack must run first so centering uses the final size.
        this.pack();
        this.centerDlg();
        setVisible(true);
    }
}
