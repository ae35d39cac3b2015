/*
 * Check box that collapses to zero size whenever it has no icon, so layouts reserve no space for
 * it. It also passes its enabled state on to a label stored under the labeledBy client property of
 * its parent panel.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import java.awt.Dimension;

import javax.swing.ButtonModel;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("all")
public class RedGreenCheckBox extends PCheckBox {

	public static final String LABELED_BY = "labeledBy";
	private static final Dimension DIMENSION_EMPTY = new Dimension(0, 0);
	public static final int IMAGE_WIDTH = 24;
	public static final int IMAGE_HEIGHT = 24;
	
	public static final Dimension IMAGE_DIMENSION = new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT);

	public RedGreenCheckBox(ButtonModel model) {
		this();
		setModel(model);
	}

	public RedGreenCheckBox() {
		setRolloverEnabled(true);
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);

		// also enable/disable the label registered on the parent panel
		if (getParent() instanceof JPanel) {
			Object label = ((JPanel)getParent()).getClientProperty(LABELED_BY);
			if (label instanceof JLabel) {
				((JLabel)label).setEnabled(b);
			}
		}
	}

	@Override
	public boolean isEnabled() {
		// Enabled state is read from the button model, so a model passed to the model constructor
		// decides it.
		return getModel().isEnabled();
	}

	@Override
	public Dimension getPreferredSize() {
		if (!hasVisibleContent()) {
			return DIMENSION_EMPTY;
		}
		return super.getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {
		if (!hasVisibleContent()) {
			return DIMENSION_EMPTY;
		}
		return super.getMinimumSize();
	}

	public boolean hasVisibleContent() {
		return getIcon() != null;
	}

}
