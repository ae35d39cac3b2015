/*
 * Shows a dialog with a text field prefilled with the given content and a button that empties it;
 * the field's text is returned by getResultField. The constructor lays out, packs, centers and
 * shows the dialog in one sequence.
 */
package de.zalrono.setup.ui;

import de.zalrono.gui.OkCancelDlg;
import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.confdlg.param.core.IChooseVariableDlg;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SetupChooseVariableDlg extends OkCancelDlg implements IChooseVariableDlg {
    private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.setup.Res");

    private GridBagLayout gbl = new GridBagLayout();
    private JTextField jTFVariable = new JTextField();
    private JPanel jPMain = new JPanel();
    private JButton jBClear = new JButton(res.getMessage("clearbutton.label"));

    public SetupChooseVariableDlg(Window parent, String actualContent) {
        super(parent,res.getMessage("variable.dialog.label"));

        init(actualContent);

        pack();
        this.centerDlg();
        setVisible(true);
    }

    private void init(String actualContent) {
        add2MainPanel(jPMain);
        jPMain.setLayout(gbl);

        jTFVariable.setText(actualContent);
        // Selecting all of the text lets the first keystroke replace the prefilled content.
        jTFVariable.selectAll();
        jTFVariable.setPreferredSize(new Dimension(200, 30));

        jBClear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                jTFVariable.setText("");
            }
        });

        // A weightx of 1.0 gives the text field all the extra width, while the button's weight of
        // 0.0 keeps it at its preferred width.
        jPMain.add(jTFVariable, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPMain.add(jBClear, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    @Override
    public String getResultField() {
        // Returns the current text, which is an empty string after Clear, whether the dialog ended
        // with OK or Cancel.
        return jTFVariable.getText();
    }
}
