/*
 * Builds linear gradient paints between two caller-given points from two fixed palettes: a
 * five-stop gray ramp and a three-stop blue ramp.
 */
package de.zalrono.lnf;

import java.awt.Color;
import java.awt.LinearGradientPaint;

public class ITButtonGradient {
	private static Color[] colors = { new Color(135, 136, 136), new Color(135, 136, 136), new Color(163, 164, 164), new Color(197, 197, 197), new Color(244, 244, 244) };
	private static Color[] colors_blue = { new Color(54, 105, 164), new Color(54, 105, 164), new Color(183, 205, 219) };

	/**
	 * Each fraction matches the color at the same index, so the gray stays flat dark for the first
	 * half, then lightens toward near white.
	 */
	private static float[] fractions = { 0.0f, 0.5f, 0.75f, 0.93f, 1.0f };
	/**
	 * The blue stays flat up to 0.4, then fades to light blue.
	 */
	private static float[] fractions_blue = { 0.0f, 0.4f, 1.0f };

	public static LinearGradientPaint getGradientPaint(final float _sx, final float _sy, final float _ex, final float _ey) {
		return new LinearGradientPaint(_sx, _sy, _ex, _ey, fractions, colors);
	}

	public static LinearGradientPaint getGradientPaintBlue(final float _sx, final float _sy, final float _ex, final float _ey) {
		return new LinearGradientPaint(_sx, _sy, _ex, _ey, fractions_blue, colors_blue);
	}
}
