/*
 * A Swing action that can decide from a selection whether it is permitted.
 */
package de.zalrono.rm.guibase.action;

import java.util.List;

import javax.swing.Action;

public interface AccessControlledAction extends Action {
	public boolean checkPermission(List<?> selection);
}
