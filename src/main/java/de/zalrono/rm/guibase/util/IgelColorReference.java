package de.zalrono.rm.guibase.util;

import java.awt.Color;

/**
 * Fixed colors of the GUI, with the same values the look and feel puts under its keys (e.g.
 * "TextField.Foreground4Worker.SuccessColor" and "TextField.Background.FailColor").
 */
public abstract class IgelColorReference {

	/**
	 * Medium red, the logo red.
	 */
	public static final Color MEDIUM_RED = new Color(205, 75, 42);

	/**
	 * Second dark green.
	 */
	public static final Color DARK_GREEN_2 = new Color(53, 165, 53);

	/**
	 * Text color of a successful worker thread result.
	 */
	public static final Color Color4WorkerThreadResult_SUCCESS = new Color(30, 120, 30);

	/**
	 * Text color of a failed worker thread result.
	 */
	public static final Color Color4WorkerThreadResult_FAIL = new Color(200, 28, 31);

	/**
	 * Background marking success.
	 */
	public static final Color GREEN_SUCCESS_BACKGROUND = new Color(162, 185, 59);

	/**
	 * Background marking failure.
	 */
	public static final Color RED_FAILED_BACKGROUND = new Color(205, 75, 42);
}
