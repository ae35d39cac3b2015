package de.zalrono.rm.confdlglibs.dlg;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Dialog with progress bar - common modal (indefinite waiting time)
 * or modeless with cancel option
 * 
 * 
 */
public class ConfDlgWaitDlg extends ConfDlgCenterDlg {
  private Container contentPane;
  private JLabel jLMsg = new JLabel();
  private JProgressBar jProgressBar1 = new JProgressBar();
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private boolean closable = false;
  private boolean canceled = false;
  protected JButton jBClose = new JButton();

  /**
   * If cancelable is set to true: Modeless dialog with cancel button If cancelable is false: Modal dialog
   * 
   * @param parent Window
   * @param msg initally displayed message
   * @param cancelable whether the dialog is modeless and can be closed
   */
  public ConfDlgWaitDlg(Window parent, String msg, boolean cancelable) {
    // Cancelable dialogs are modeless so the caller keeps running; others block the application.
    super(parent, res.getString("Please_Wait"));
    if (cancelable) {
      this.setModalityType(Dialog.ModalityType.MODELESS);
    } else {
      this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);

    }
    init(msg, cancelable);
  }

  /**
   * Common, modal wait dialog
   * 
   * @param parent Window
   * @param msg initally displayed message
   */
  public ConfDlgWaitDlg(Window parent, String msg) {
    this(parent, msg, false);
  }

  /**
   * Common, modal wait dialog
   * 
   * @param parent Window
   */
  public ConfDlgWaitDlg(Window parent) {
    // A null message keeps the default "Retrieving_Data" text set in jbInit.
    this(parent, null, false);
  };

  private void init(String msg, boolean cancelable) {
    closable = cancelable;
    try {
      jbInit();
      if (msg != null) {
        jLMsg.setText(msg);
      }
      if (cancelable) {
        jBClose.setText(res.getString("close"));
        jBClose.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            ConfDlgWaitDlg.this.close();
          }
        });
        // The close button sits in row 2, below the progress bar and message.
        contentPane.add(jBClose, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));

      }
      pack();
      centerDlg();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /** Overridden so closing the window closes a closable dialog */
  @Override
  protected void processWindowEvent(WindowEvent e) {
    // Closing by the window frame only works for cancelable dialogs, through close.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      close();
    } else
      super.processWindowEvent(e);
  }

  // Daten für View initialisieren, Komponenten generisch erzeugen
  private void jbInit() throws Exception {
    contentPane = this.getContentPane();
    contentPane.setLayout(gridBagLayout1);
    jProgressBar1.setPreferredSize(new Dimension(250, 16));
    // Runs until dispose stops it.
    jProgressBar1.setIndeterminate(true);
    jLMsg.setText(res.getString("Retrieving_Data"));
    contentPane.add(jProgressBar1, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 0, 0));
    contentPane.add(jLMsg, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
  }

  public void setMessage(String msg) {
    jLMsg.setText(msg);
  }

  @Override
  public void dispose() {
    super.dispose();
    // Stops the indeterminate animation after the window is gone.
    jProgressBar1.setIndeterminate(false);
  }

  // on cancel
  private void close() {
    // Non-cancelable dialogs ignore close requests and must be disposed by their owner.
    if (closable) {
      canceled = true;
      this.setVisible(false);
      dispose();
    }
  }
}
