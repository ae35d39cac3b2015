/*
 * Toggle button that listens to itself: each click passes its new selected state to
 * handleVisibilityOfVariableButton, which is empty here. It keeps a page descriptor and a
 * ConfDlgNodeWithContentForm.
 */
package de.zalrono.rm.confdlg.ui.buttons;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.ConfDlgNodeWithContentForm;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * The UseVariablesInPanelButton.
 * 
 */
public class UseVariablesInPanelButton extends JToggleButton implements ActionListener {
    // The page descriptor
    private final ConfDlgPageDescriptor descriptor;
    // The Panel for the attributes.
    private final ConfDlgNodeWithContentForm confDlgNodeWithContentForm;

    // ==============================================================================

    public UseVariablesInPanelButton(ConfDlgPageDescriptor descriptor,
            ConfDlgNodeWithContentForm confDlgNodeWithContentForm, String text) {
        super(text);
        // Width is text width plus 30 px, but at least 150, and height is 30. For example, text
        // 100 px wide gives 150, and text 200 px wide gives 230.
        int stringWidth = getFontMetrics(getFont()).stringWidth(text);
        this.setPreferredSize(new Dimension(Math.max(stringWidth + 30, 150), 30));
        this.descriptor = descriptor;
        this.confDlgNodeWithContentForm = confDlgNodeWithContentForm;
        addActionListener(this);
        setToolTipText(SpringContextWrapper.getMessage("use.variables.tooltip"));
    }

    /*
     * Hook for changing the visibility of the variable input; does nothing here.
     */
    public void handleVisibilityOfVariableButton(boolean visible) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // By the time the action fires, isSelected already holds the toggled state.
        handleVisibilityOfVariableButton(this.isSelected());
    }

}
