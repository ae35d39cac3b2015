/*
 * Builds the DPI row for one display instance: a label showing the parameter's display name, its
 * red/green control check box and a DPI spinner. The row is built only when "x.xserver%.dpi" is
 * available. Selecting or clearing the check box enables or disables the spinner through
 * enableDPI. When the parameter is missing, the panel is empty and both fields remain null.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DisplayBaseDpiPanel extends JPanel {
    private RedGreenCheckBox dpiCtrl;
    private DPISpinner dpiSpinner;

    public DisplayBaseDpiPanel(ParameterSet ps, int instance) {
        super(new GridBagLayout());
        init(ps, instance);
    }

    private void init(ParameterSet ps, int instance)
    {
        Parameter paramDPI = ps.getParameter("x.xserver%.dpi", instance); //$NON-NLS-1$
        if (paramDPI.isParamAvailable()) {

        	// Panel for DPI-Controls
            JLabel jLDpi = new JLabel(paramDPI.getDisplayName());
            dpiCtrl = paramDPI.getCtrlCB();
            dpiSpinner = new DPISpinner(paramDPI);

            // Grid row 2 uses the same three-column layout as the DDC row: the label absorbs spare
            // width and the spinner fills horizontally.
            add(jLDpi, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
            add(dpiCtrl, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
            add(dpiSpinner, new GridBagConstraints(2, 2, 1, 1, 0.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));

            // Only later clicks reach enableDPI through this listener, so the owner must call
            // enableDPI to set the starting state.
            dpiCtrl.addActionListener(new ActionListener() {
                @Override
				public void actionPerformed(ActionEvent e) {
                    enableDPI();
                }
            });

        }
    }

    /**
     * Callable only after the dpi parameter was found available, since dpiCtrl and dpiSpinner are
     * otherwise null. The spinner is enabled exactly when the check box is selected.
     */
    protected void enableDPI() {
        if (dpiCtrl.isSelected()) {
            dpiSpinner.setEnabled(true);
        } else {
            dpiSpinner.setEnabled(false);
        }
    }

}
