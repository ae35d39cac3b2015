/*
 * Base dialog with a single OK button beneath a GridLayout center panel, which subclasses fill
 * through add2MainPanel. The button, the Escape key and the window close box all end in
 * jBClose_actionPerformed, which hides and disposes the dialog. Subclasses can override that
 * method to react to closing. DO_NOTHING_ON_CLOSE leaves closing entirely to that path.
 */
package de.zalrono.rm.confdlglibs.dlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

/**
 * Standard Menue: OKButton
 * 
 * 
 */
public class ConfDlgOkDlg extends ConfDlgCenterDlg {
  private BorderLayout borderLayout1 = new BorderLayout();
  protected JPanel jPCenter = new JPanel();
  protected JPanel jPButton = new JPanel();
  private FlowLayout flowLayoutButton = new FlowLayout();
  private JButton jbClose = new JButton();
  private GridLayout gridLayout1 = new GridLayout();
  protected Border defaultContentBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

  /**
   * pack runs after jbInit so the size reflects the components just added. Setup exceptions are
   * only printed.
   */
  public ConfDlgOkDlg(Window frame, String title, Dialog.ModalityType modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setOkLabel(String okLabel) {
    jbClose.setText(okLabel);
  }

  public ConfDlgOkDlg() {
    // No owner, an empty title and application-wide modality.
    this(null, "", Dialog.ModalityType.APPLICATION_MODAL);
  }

  private void jbInit() throws Exception {
    getRootPane().setDefaultButton(jbClose);
    JPanel contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    jPButton.setLayout(flowLayoutButton);
    flowLayoutButton.setAlignment(FlowLayout.RIGHT);
    jbClose.setText(res.getString("Ok"));
    OkDlg_jBClose_actionAdapter closeAdapter = new OkDlg_jBClose_actionAdapter(this);
    jbClose.addActionListener(closeAdapter);

    setContentBorder(defaultContentBorder);
    jPCenter.setLayout(gridLayout1);

    contentPane.add(jPCenter, BorderLayout.CENTER);
    contentPane.add(jPButton, BorderLayout.SOUTH);
    jPButton.add(jbClose, null);
    getRootPane().setDefaultButton(jbClose);

    // Bzgl. der key bindings:
    // duerfen nur für den component scope gelten, also input map 1 und nicht 0
    contentPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0), "cancel");
    // Escape triggers the same adapter as the button, but only while focus is inside this dialog's
    // content pane.
    contentPane.getActionMap().put("cancel", closeAdapter);
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

  }

  public void setContentBorder(Border newContentBorder) {
    jPCenter.setBorder(newContentBorder);
  }

  public void setDlgBackground(Color c) {
    jPCenter.setBackground(c);
    jPButton.setBackground(c);
  }

  /** Overridden so closing the window acts like the close button */
  @Override
  protected void processWindowEvent(WindowEvent e) {
    // The window close box behaves like the button. With DO_NOTHING_ON_CLOSE the superclass would
    // not hide the dialog on its own.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      jBClose_actionPerformed();
    } else
      super.processWindowEvent(e);
  }

  /**
   * Subclass hook. Hiding comes before dispose, so a blocking modal setVisible(true) call returns
   * to its caller.
   */
  protected void jBClose_actionPerformed() {
    this.setVisible(false);
    this.dispose();
  }

  protected void add2MainPanel(Component c) {
    jPCenter.add(c);
  }
}
