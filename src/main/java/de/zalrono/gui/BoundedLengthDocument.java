/*
 * A text document that refuses any insertion that would push its length past a fixed maximum,
 * beeping instead.
 */
package de.zalrono.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class BoundedLengthDocument extends PlainDocument
{

	private static Toolkit toolkit = Toolkit.getDefaultToolkit();

	private int maxLenth = 0;

	public BoundedLengthDocument( int maxLenth )
	{
		super();
		this.maxLenth = maxLenth;
	}

	@Override
	public void insertString( int offs, String str, AttributeSet attributes ) throws BadLocationException
	{
		StringBuffer before = null;
		if ( getLength() > 0 )
		{
			before = new StringBuffer( getText( 0, getLength() ) );
		}
		else
		{
			before = new StringBuffer();
		}
		String after = before.insert( offs, str ).toString();
		
		// The whole insert is either accepted or refused, never truncated. With maxLenth 5 and 4
		// characters present, typing one more succeeds, but pasting "ab" (6 in total) beeps and
		// inserts nothing.
		if ( getLength() + str.length() <= maxLenth )
		{
			super.insertString( offs, str, attributes );
		}
		else
		{
			toolkit.beep();
		}
	}

}
