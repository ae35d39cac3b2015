package de.zalrono.gui;

import java.awt.Component;

/**
 * A GUI element made of several components, e.g. a label and its input component, that
 * enable listeners register as a whole.
 */
public interface GUIComponentContainer {

	/**
	 * @return the components of this element
	 */
	Component[] getComponents();
}
