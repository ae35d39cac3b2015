package de.zalrono.gui;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A GUI element that has an input component and an optional label.
 */
public interface ILabeledGuiComponent {

	/**
	 * @return the label, or null if the element has none
	 */
	JLabel getLabel();

	/**
	 * @return the input component
	 */
	JComponent getComp();
}
