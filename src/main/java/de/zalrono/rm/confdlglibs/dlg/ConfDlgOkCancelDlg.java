/*
 * Base dialog with OK and Cancel buttons beneath a GridLayout center panel, which subclasses fill
 * through add2MainPanel. The buttons and the Escape key all route to buttonActionPerformed through
 * one shared OKCLButtonActionAdapter, which calls the overridable onOk or onCancel hooks. A hook
 * returning false keeps the dialog open. wasCanceled records which path was taken last. Closing
 * through a button hides the dialog and disposes it unless doNotDispose was called first.
 */
package de.zalrono.rm.confdlglibs.dlg;

import de.zalrono.rm.confdlglibs.actions.AbstractConfDlgAction;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Standard Menue: Ok-Button - Cancel Button - 
 * capable of rendering a customized buttonpanel 
 * 
 * 
 */
public class ConfDlgOkCancelDlg extends ConfDlgCenterDlg implements IConfDlgCancelableDialog {
  public static final String CANCEL_ACTION_CMD = "cancel";
  private JPanel contentPane;
  protected JButton jBOK = new JButton();
  protected JButton jBCancel = new JButton();
  /**
   * Starts true, so a dialog closed without a successful OK reports cancel.
   */
  private boolean wasCanceled = true;
  private JPanel jPButton = new JPanel();
  private JPanel jPCenter = new JPanel();
  private String okStr;
  private char okMn;
  /**
   * Only buttonActionPerformed reads this. Closing through the window frame relies on the default
   * close operation instead.
   */
  private boolean doDispose = true;
  protected Border defaultContentBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
  /**
   * One adapter instance serves OK, Cancel and Escape. It is kept in a field so dispose can detach
   * it and use it as the marker that teardown has not yet happened.
   */
  private Action buttonActionListener;

  /**
   * Prevents dialog from dispose while on default closed.
   */
  public void doNotDispose() {
    doDispose = false;
  }

  @Override
  public boolean wasCanceled() {
    return wasCanceled;
  }

  public ConfDlgOkCancelDlg() {
    this(null, "");
  }

  protected void add2MainPanel(Component c) {
    jPCenter.add(c);
  }

  public ConfDlgOkCancelDlg(Window parent, String title) {
    // Uses the localized Ok label with the mnemonic 'O'.
    this(parent, title, res.getString("Ok"), 'O');
  }

  /**
   * This variant leaves okMn at its default char 0, so jbInit passes 0 to setMnemonic.
   */
  public ConfDlgOkCancelDlg(Window parent, String title, String okLabel) {
    super(parent, title, JDialog.DEFAULT_MODALITY_TYPE);
    okStr = okLabel;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public ConfDlgOkCancelDlg(Window parent, String title, String okLabel, char ok_Mn) {
    super(parent, title, JDialog.DEFAULT_MODALITY_TYPE);
    okStr = okLabel;
    okMn = ok_Mn;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public ConfDlgOkCancelDlg(Window parent, String title, String resourceKeyBase,
                            IConfDlgMessageSource resBundle) {
    super(parent, title, JDialog.DEFAULT_MODALITY_TYPE);
    // The label and mnemonic come from keys derived from resourceKeyBase. A null or empty mnemonic
    // result leaves okMn at 0.
    okStr = resBundle.getString(AbstractConfDlgAction.getLabelKey(resourceKeyBase));
    String mnemonic = resBundle.existsKey(AbstractConfDlgAction.getMnemonicKey(resourceKeyBase));
    if (mnemonic != null && mnemonic.length() > 0) {
      okMn = mnemonic.charAt(0);
    }
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  protected JPanel getDefaultButtonPanel() {
    return jPButton;
  }

  /**
   * Subclass hook: a non-null panel takes the SOUTH slot instead of jPButton. It is called from
   * jbInit inside the constructor, before any subclass field initializers have run.
   */
  protected JPanel getCustomizedButtonPanel() {
    return null;
  }

  private void jbInit() throws Exception {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(new BorderLayout());
    jBOK.setMnemonic(okMn);
    jBOK.setText(okStr);
    // The OK and Cancel buttons register the same adapter. OK clicks carry the button's own action
    // command, so only the Cancel button (set to CANCEL_ACTION_CMD) and Escape are treated as
    // cancel.
    buttonActionListener = new OKCLButtonActionAdapter(this);
    jBOK.addActionListener(buttonActionListener);
    this.getRootPane().setDefaultButton(jBOK);
    jBCancel.setActionCommand(CANCEL_ACTION_CMD);
    jBCancel.setText(res.getString("jBCancel_Text"));
    
    jBCancel.addActionListener(buttonActionListener);
    FlowLayout flowLayout = new FlowLayout();
    jPButton.setLayout(flowLayout);
    flowLayout.setAlignment(FlowLayout.RIGHT);

    setContentBorder(defaultContentBorder);
    GridLayout gridLayout = new GridLayout();
    jPCenter.setLayout(gridLayout);
    gridLayout.setColumns(1);
    // jPButton receives both buttons below either way, even when a customized panel replaces it in
    // the layout.
    JPanel customizedButtonPanel = getCustomizedButtonPanel();
    
    // Add Buttons to contentpane
    if (customizedButtonPanel == null) {
      contentPane.add(getDefaultButtonPanel(), BorderLayout.SOUTH);
    } else {
      contentPane.add(customizedButtonPanel, BorderLayout.SOUTH);
    }
    jPButton.add(jBOK, null);
    jPButton.add(jBCancel, null);
    contentPane.add(jPCenter, BorderLayout.CENTER);

    // Lets window events reach the processWindowEvent override below.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);

    // Bzgl. der key bindings:
    // duerfen nur für den component scope gelten, also input map 1 und nicht 0
    contentPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0), CANCEL_ACTION_CMD);
    // Escape pressed anywhere inside the focused dialog invokes the shared adapter, whose
    // ACTION_COMMAND_KEY makes the event carry the cancel command.
    contentPane.getActionMap().put(CANCEL_ACTION_CMD, buttonActionListener);
  }

  public void setContentBorder(Border newContentBorder) {
    jPCenter.setBorder(newContentBorder);
  }
  
  public void setDlgBackground(Color c) {
    jPCenter.setBackground(c);
    jPButton.setBackground(c);
  }
  
  /** Overridden so closing the window is handled as cancel */
  @Override
  protected void processWindowEvent(WindowEvent e) {
    // The close box counts as cancel. If onCancel returns false, the event is not passed on and
    // the window stays open.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      wasCanceled = true;
      if (onCancel()) {
        super.processWindowEvent(e);
      }
    } else {
      super.processWindowEvent(e);
    }
  }

  /**
   * Called by the adapter. The hook runs before wasCanceled is updated, so onOk or onCancel still
   * sees the previous value. After OK, wasCanceled is false even when onOk keeps the dialog open.
   */
  void buttonActionPerformed(ActionEvent e) {
    boolean close = false;
    if (e.getActionCommand().equals(CANCEL_ACTION_CMD)) {
      close = onCancel();
      wasCanceled = true;
    } else {
      close = onOk();
      wasCanceled = false;
    }
    if (close) {
      setVisible(false);
      if (doDispose) {
        dispose();
      }
    }
  }

  protected boolean onOk() {
    return true;
  }

  protected boolean onCancel() {
    return true;
  }

  public void enableOK(boolean b) {
    jBOK.setEnabled(b);
  }

  /**
   * Chooses which button the Enter key triggers through the root pane.
   */
  public void setCancelAsDefault(boolean cancelDefault) {
    if (cancelDefault) {
      getRootPane().setDefaultButton(jBCancel);
    } else {
      getRootPane().setDefaultButton(jBOK);
    }
  }

  @Override
  public void dispose() {
    super.dispose();
    // The null check makes a second dispose call, for example from a later window close, skip the
    // teardown, which would otherwise act on the fields already set to null.
    if (buttonActionListener != null) {
      jBOK.removeActionListener(buttonActionListener);
      jBCancel.removeActionListener(buttonActionListener);
      contentPane.getActionMap().remove(CANCEL_ACTION_CMD);
      contentPane.removeAll();
      jPButton.removeAll();
      jPButton = null;
      jPCenter.removeAll();
      jPCenter = null;
      contentPane = null;
      jBCancel = null;
      jBOK = null;
      buttonActionListener = null;
    }
  }

  /**
   * Einfaches Abwickeln von Button-Enabling auf nicht-leerem Document.
   */
  public static class EnableOKDocNotEmpty implements DocumentListener {
    public ConfDlgOkCancelDlg dlg;

    public EnableOKDocNotEmpty(ConfDlgOkCancelDlg dlg) {
      this.dlg = dlg;
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
      docChanged(e);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
      docChanged(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
      docChanged(e);
    }

    /**
     * OK is enabled only when the text has non-whitespace content. For example, "  " trims to an
     * empty string and disables the button, and a BadLocationException also disables it.
     */
    private void docChanged(DocumentEvent e) {
      Document doc = e.getDocument();
      try {
        dlg.enableOK(doc.getText(0, doc.getLength()).trim().length() > 0);
      } catch (BadLocationException ex) {
        dlg.enableOK(false);
      }
    }
  }
}
