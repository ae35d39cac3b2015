/*
 * Stand-in for the unserved org.jvnet.flamingo.common.JCommandButtonPanel (old Flamingo line):
 * hands on to the served org.pushingpixels.flamingo.api.common.JCommandButtonPanel.
 */
package org.jvnet.flamingo.common;

/**
 * Panel of command button groups.
 */
public class JCommandButtonPanel extends org.pushingpixels.flamingo.api.common.JCommandButtonPanel {

	public JCommandButtonPanel(int startingDimension) {
		super(startingDimension);
	}

	public JCommandButtonPanel(ElementState startingState) {
		super(startingState.displayState);
	}
}
