/*
 * Label whose font is set once at construction to the default label font enlarged by fontIncrement
 * points, and made bold if requested.
 */
package de.zalrono.gui.swingext;

import java.awt.Font;

import javax.swing.JLabel;

@SuppressWarnings("serial")
public class ITVariableFontSizeLabel extends JLabel {

	public ITVariableFontSizeLabel( int fontIncrement, boolean bold ) {
		setCustomFont( fontIncrement, bold );
	}

	private void setCustomFont( int fontIncrement, boolean bold ) {
		Font lbFont = getFont();
		Font customFont = null;
		if ( bold ) {
			customFont = lbFont.deriveFont( Font.BOLD, lbFont.getSize()+fontIncrement );
		} else {
			// The float cast picks the size overload, because an int argument would be read as a
			// style.
			customFont = lbFont.deriveFont( (float) ( lbFont.getSize() + fontIncrement ) );
		}
		setFont( customFont );
	}
}
