/*
 * Stand-in for the unserved org.jvnet.flamingo.common.ElementState (old Flamingo line):
 * each value hands on to the served org.pushingpixels.flamingo.api.common.CommandButtonDisplayState.
 */
package org.jvnet.flamingo.common;

import org.pushingpixels.flamingo.api.common.CommandButtonDisplayState;

/**
 * Display states of command buttons.
 */
public enum ElementState {

	/** Small icon with the text beside it. */
	SMALL(CommandButtonDisplayState.SMALL),

	/** Icon kept at its original size. */
	ORIG(CommandButtonDisplayState.FIT_TO_ICON);

	final CommandButtonDisplayState displayState;

	private ElementState(CommandButtonDisplayState displayState) {
		this.displayState = displayState;
	}
}
