package de.zalrono.gui;

import de.zalrono.util.IException;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * Dialog class to report Exception
 */
public class ErrorDialog 
  extends JDialog 
{
  /**
   * Fixed preferred size for the message area, in pixels.
   */
  private static final int PREFERRED_WIDTH = 400;
  private static final int PREFERRED_HEIGHT = 60;
  
  private static ResourceBundle resources = 
    ResourceBundle.getBundle( "de.zalrono.gui.SRes");
  
  private JButton closeBtn;
  private JButton moreBtn;
  private JScrollPane textPanelScroller;
  
  private String less;
  private String more;

  /**
   * Creates a new dialog window
   * 
   * @param owner parent window
   * @param title 
   * @param msg error message
   * @param ex Throwable
   * @param showStackTrace
   */
  public ErrorDialog( Window owner, String title, String msg, Throwable ex, boolean showStackTrace) {
    super( owner, title, Dialog.DEFAULT_MODALITY_TYPE);
    String text;
    
    if (showStackTrace) {
      StringWriter strErr = new StringWriter();
      // ex must not be null in either branch, or a NullPointerException is thrown.
      ex.printStackTrace( new PrintWriter( strErr));
    
      text = strErr.toString();
    } else {
      text = ex.toString();
    }
    construct( msg, text);
  }

  /**
   * Creates a new dialog window
   * 
   * @param owner parent window
   * @param title 
   * @param msg contains error message
   */
  public ErrorDialog( Window owner, String title, String msg) {
    super( owner, title, Dialog.DEFAULT_MODALITY_TYPE);
    construct( msg, null);
  }

  /**
   * Creates a new dialog window
   * 
   * @param owner parent window
   * @param title 
   * @param msg contains error message
   * @param text details supplied by text
   */
  public ErrorDialog( Window owner, String title, String msg, String text) {
    super( owner, title, Dialog.DEFAULT_MODALITY_TYPE);
    construct( msg, text);
  }
  
  /**
   * Creates a new dialog text
   * 
   * @param title dialog title
   * @param e exception
   */
  public ErrorDialog( Window owner, String title, IException e) {
    super( owner, title, Dialog.DEFAULT_MODALITY_TYPE);
    // The exception's localized message serves as the heading and all details as the text.
    construct( e.getLocalizedMessage(), e.getAllDetails());
  }

  /**
   * Creates a new dialog text
   * 
   * @param title dialog title
   * @param msg
   * @param e exception
   */
  public ErrorDialog( Window owner, String title, String msg, IException e) {
    super( owner, title, Dialog.DEFAULT_MODALITY_TYPE);
    construct( msg, e.getAllDetails());
  }

  
  /**
   * Shows the dialog.
   * Centers the dialog window
   */
  public void showDialog() {
    GUIUtils.centerWithinParent( this);
    setVisible( true);
  }
  /**
   * Initialization. Creates the dialog layout
   * 
   * Creates an error dialog.
   * The user may supply a message and a text.
   * If the text is given, the message is only the heading.
   * If the text is missing, the message must contain all details.
   * 
   * The text may comprise multiple paragraphs; do not restrict the text.
   * Should the message by too long, the user has to choose wether to view
   * further details. The details panel shall be scrollable.
   * @param msg the error msg
   * @param text the error text
   */
  private void construct( String msg, String text)   
  {
    // The message may contain all required information,
    // or it may contain something like the error type,
    // while the text provides further information. 
    if ((msg == null) || (msg.length () == 0)) {
      // Replaces a null or empty message so the heading and the details text never start blank.
      msg = "Unknown";
    }
    less = resources.getString("less");
    more = resources.getString("more");
    
    MessagePanel msgPnl = new MessagePanel( msg);
    // The details stay hidden until the "more" button is pressed; without text it has no button
    // and is never shown.
    textPanelScroller = new JScrollPane( new TextPanel( msg, text));
    textPanelScroller.setVisible( false);
    
    JPanel btnsPnl = new JPanel();
    
    // Without details there is nothing to expand, so only the close button appears.
    if (text != null) {
      moreBtn = new JButton( more);
      btnsPnl.add( moreBtn);
      moreBtn.addActionListener( new MoreButtonHandler());
    }
    closeBtn = new JButton( resources.getString("close"));
    closeBtn.addActionListener( new CloseButtonHandler());
    btnsPnl.add( closeBtn);    
    
    Container content = getContentPane();
    content.setLayout( new GridBagLayout());
    
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(4, 4, 4, 4);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weighty = 0;
    gbc.weightx = 1.0;
    content.add( msgPnl, gbc);
    gbc.gridy++;
    content.add( btnsPnl, gbc);
	gbc.gridy++;
	content.add( textPanelScroller, gbc);
	
	// Enter closes the dialog.
	getRootPane().setDefaultButton( closeBtn);
    
    // Sized before showing; the toggle handler packs again to fit the details.
    pack(); //resize dialog
  }  // construct
    
  /**
   * Displays an icon alongside the message.
   *
   */
  private final class MessagePanel 
    extends JPanel 
  {
    JLabel 		lbl;

    MessagePanel( String msg) {
      // Set size of panel.
      Dimension dim = getPreferredSize();
      // Overrides the computed size so long messages do not widen the dialog.
      dim.width = PREFERRED_WIDTH;
      dim.height = PREFERRED_HEIGHT;
      setPreferredSize( dim);

      // Use constraints layout.
      GridBagLayout	gridbag = new GridBagLayout();

      setLayout( gridbag);

      GridBagConstraints c = new GridBagConstraints();
      c.anchor = GridBagConstraints.LINE_START;
      c.fill = GridBagConstraints.NONE;
      c.insets = new Insets( 5, 5, 1, 5);
      c.weightx = 0.0;
      c.weighty = 0.0;
      c.gridx = 0;
      c.gridy = 0;

      Icon			icon = UIManager.getIcon( "OptionPane.errorIcon");

      if (icon != null) {
        lbl = new JLabel( icon);
        gridbag.setConstraints( lbl, c);
        add( lbl);
        c.gridx++;
        // Only applied when an icon exists; the message then sits to its right.
        c.anchor = GridBagConstraints.LINE_END;
      }

      // Message.
      c.fill = GridBagConstraints.BOTH;
      c.weightx = 1.0;
      lbl = new JLabel( msg);
      gridbag.setConstraints( lbl, c);
      add( lbl);
    }
  } // MessagePanel
  
  private final class TextPanel 
    extends ErrorText 
  {
    TextPanel( String msg, String text) {
    	if (text != null) {
    	    setText( text);
    	    // Ten rows limit the visible height; longer text scrolls.
    	    setRows(10);
        }
  	   if (msg != null) {
  			// The message always leads the details, separated by a dashed line, even when text is
  			// null.
  			insert(msg + "\n---\n", 0);
  	   }
    } // TextPanel construct
  } // TextPanel 
  
  private final class CloseButtonHandler 
    implements ActionListener 
  {
    public void actionPerformed( ActionEvent ev) {
      dispose();
    } // actionPerformed
  }
  
  private final class MoreButtonHandler 
    implements ActionListener 
  {
    /**
     * Shows the details on the exception
     * 
     * @param ev
     */
    public void actionPerformed( ActionEvent ev) {
      // Toggles the details and relabels the button to match the new state.
      textPanelScroller.setVisible(!textPanelScroller.isVisible());
      moreBtn.setText( textPanelScroller.isVisible() ? less : more);
      pack();
    } // actionPerformed
  }
} // ErrorDialog
