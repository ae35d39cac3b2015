/*
 * Builds a small grid row for the DDC setting of one display instance: a label, the parameter's
 * red/green control check box and a DDC combo box. The row is built only when the
 * "x.xserver%.noddc" parameter is available. Toggling the check box enables or disables the combo
 * through enableDDC, and getDdcCombo exposes the combo so an owning panel can listen to it. When
 * the parameter is missing, the panel stays empty and both fields stay null.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DisplayBaseDDCPanel extends JPanel {
    /**
     * Shared bundle that supplies the text passed along with the "display.ddclabel" key when the
     * label is built.
     */
    public static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
    private DDCComboBox ddcCombo;
    private RedGreenCheckBox ddcCtrl;

    public DisplayBaseDDCPanel(ParameterSet ps, int instance) {
        super(new GridBagLayout());
        init(ps, instance);
    }

    private void init(ParameterSet ps, int instance)
    {
        Parameter paramNoDDc = ps.getParameter("x.xserver%.noddc", instance); //$NON-NLS-1$
        if (paramNoDDc.isParamAvailable()) {
            ConfDlgData cdd = ps.getCdd();
            ddcCombo = new DDCComboBox(paramNoDDc, cdd);

            JLabel jLDDC = new JLabel(cdd.getLabel("display.ddclabel", res.getString("display.ddc.label"))); //$NON-NLS-1$

            ddcCtrl = paramNoDDc.getCtrlCB();
            // Row 1, columns 0 to 2: the label takes all spare width (weightx 1.0), the check box
            // keeps its preferred size and the combo stretches horizontally.
            add(jLDDC, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
            add(ddcCtrl, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
            add(ddcCombo, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));

            // The combo's enabled state follows every later click on the check box; the initial
            // state is set only when enableDDC is called from outside.
            ddcCtrl.addActionListener(new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
                    enableDDC();
                }
            });

        }
    }

    /**
     * Precondition: the noddc parameter was available at construction, because otherwise ddcCtrl
     * and ddcCombo are still null here. Copies the check box's selected state onto the combo's
     * enabled state.
     */
    protected void enableDDC() {
        if (ddcCtrl.isSelected()) {
            ddcCombo.setEnabled(true);
        } else {
            ddcCombo.setEnabled(false);
        }
    }

    public DDCComboBox getDdcCombo() {
        return ddcCombo;
    }

}
