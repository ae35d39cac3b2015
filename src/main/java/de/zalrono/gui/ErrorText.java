package de.zalrono.gui;

import javax.swing.JTextArea;

/**
 * Class implements a JTextArea with default setting used in dialogs
 * to show error messages and exceptions.
 * @see javax.swing.JTextArea
 */
class ErrorText 
  extends JTextArea 
{
  public ErrorText()
  {
    // Starts empty; text may be set later.
    this( "");
  } // ErrorText

  public ErrorText( String text) {
    setEditable( false);
    // Wraps at word boundaries so long messages need no horizontal scrolling.
    setLineWrap( true);
    setWrapStyleWord( true);
    setText( text);
  }
} // ErrorText
