/*
 * A callback that receives components one at a time, each with a boolean flag; implementations may
 * throw any Exception, which the caller has to handle.
 */
package de.zalrono.gui;

import java.awt.Component;

public interface ComponentSelectionVisitor {
	public final static int AT_SELECTED = 0;
	public final static int AT_UNSELECTED = 1;

	public void visit(Component component, boolean askForSelection)
			throws Exception;

}
