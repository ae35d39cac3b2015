/*
 * Extends BalloonTip with two static helpers: one builds a rounded style with fixed fill and
 * border colours and 10-pixel offsets, the other builds a localized hint message from the resource
 * bundle.
 */
package de.zalrono.rm.confdlg.panels.display;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JComponent;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.styles.BalloonTipStyle;
import net.java.balloontip.styles.RoundedBalloonStyle;

public class DisplayBalloonTip
	extends BalloonTip {
	
	private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	
	public DisplayBalloonTip(JComponent attachedComponent, String text, BalloonTipStyle style, boolean useCloseButton) {
		super(attachedComponent, text, style, useCloseButton);
	}

	public static BalloonTipStyle createStyle() {
		BalloonTipStyle style = new RoundedBalloonStyle(5, 5, new Color(255, 235, 176), new Color(54, 105, 164));
		style.setHorizontalOffset(10);
		style.setVerticalOffset(10);
		return style;
	}
	
	/**
	 * Joins the top and left labels with '/', e.g. "Top/Left" for those label texts, and passes
	 * the result as the only argument to the autosnap message pattern.
	 */
	public static String getMessage() {
		StringBuilder alignment = new StringBuilder();
		alignment.append(res.getString("top.label"));
		alignment.append("/");
		alignment.append(res.getString("left.label"));
		String message = MessageFormat.format(res.getString("multidisplay.autoresolution.autosnap.message"), alignment.toString());
		return message;
	}
}
