/*
 * Document filter base that can pop up a tooltip just below a text component and hide it again
 * after two seconds. Subclasses supply the text through getTooltipText and call showTooltip;
 * hideToolTip closes it early. The popup and timer are shared state guarded by synchronized
 * methods.
 */
package de.zalrono.gui.text;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.Timer;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Document filter that can show a tooltip below a text component.
 *
 */
public abstract class AbstractDocumentFilter extends javax.swing.text.DocumentFilter {
  private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.gui.SRes");

  // tooltip display / hiding
  private JTextComponent tooltipBaseComponent= null;
  private Popup tooltipPopup = null;
  private Timer tooltipTimer;

  protected AbstractDocumentFilter(JTextComponent tooltipBaseComponent) {
    this.tooltipBaseComponent= tooltipBaseComponent;

    // Single-shot 2000 ms Swing timer; it fires on the event dispatch thread and hides the popup.
    tooltipTimer = new Timer(2000, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        hideToolTip();
      }
    });
    tooltipTimer.setRepeats(false);
  }

  protected synchronized void hideToolTip() {
    if (tooltipPopup != null) {
      tooltipPopup.hide();
      tooltipTimer.stop();
      tooltipPopup = null;
    }
  }

  protected synchronized void showTooltip() {
    // only do this if we have a reference available
    if (tooltipBaseComponent == null || !tooltipBaseComponent.isShowing()) return;

    JToolTip tip = tooltipBaseComponent.createToolTip();
    tip.setTipText(getTooltipText());
    PopupFactory pf = PopupFactory.getSharedInstance();
    Point location = tooltipBaseComponent.getLocationOnScreen();
    location.y += tooltipBaseComponent.getHeight(); // show BELOW JComponent
    // While a popup is showing no new one is made, so its text stays as first shown; only the
    // timer restarts, extending the display by two seconds.
    if (tooltipPopup == null) {
      tooltipPopup = pf.getPopup(tooltipBaseComponent, tip, location.x, location.y);
      tooltipPopup.show();
    }
    tooltipTimer.restart();
  }

  protected abstract String getTooltipText();

}
