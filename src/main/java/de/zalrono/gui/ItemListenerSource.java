package de.zalrono.gui;

import javax.swing.JComboBox;
import javax.swing.JToggleButton;

/**
 * A GUI element whose input component an item listener can be attached to.
 */
public interface ItemListenerSource {

	/**
	 * @return the input component typed as a toggle button
	 */
	JToggleButton getInputCompAsTogBut();

	/**
	 * @return the input component typed as a combo box
	 */
	JComboBox getInputCompAsComboBox();
}
