/*
 * Base for document filters that show a tooltip below a text field when an edit is refused.
 * Subclasses call showTooltip on a rejection and hideToolTip after an accepted edit. A one-shot
 * timer hides the popup two seconds after the last rejection.
 */
package de.zalrono.rm.confdlglibs.text;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.i18n.IConfDlgMessageSource;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.Timer;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Abstract DocumentFilter with UserNotification
 * 
 */
public abstract class AbstractConfDlgDocumentFilter extends DocumentFilter {

	protected static IConfDlgMessageSource res = new ConfDlgMessages("de.zalrono.rm.confdlglibs.SRes"); //$NON-NLS-1$

	private JTextComponent tooltipBaseComponent = null;
	
	private Popup tooltipPopup = null;
	
	private Timer tooltipTimer;

	protected AbstractConfDlgDocumentFilter(JTextComponent tooltipBaseComponent) {
		this.tooltipBaseComponent = tooltipBaseComponent;
		// Fires once, 2000 ms after the last start or restart, and closes the popup on the Swing
		// event thread.
		this.tooltipTimer = new Timer(2000, new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				hideToolTip();		
			}
		});
		this.tooltipTimer.setRepeats(false);
	}

	protected synchronized void hideToolTip() {
		if (this.tooltipPopup != null) {
			this.tooltipPopup.hide();
			this.tooltipTimer.stop();
			// Clearing the reference lets the next showTooltip build a fresh popup.
			this.tooltipPopup = null;
		}
	}
	
	protected synchronized void showTooltip() {
		// Filters attached without a component, or whose component is not on screen, skip the
		// tooltip; getLocationOnScreen needs a showing component.
		if (this.tooltipBaseComponent == null || !this.tooltipBaseComponent.isShowing()) {
			return;
		}
		
		final JToolTip tip = this.tooltipBaseComponent.createToolTip();
	    
		tip.setTipText(getTooltipText());
		
	    PopupFactory pf = PopupFactory.getSharedInstance();
	    final Point location = this.tooltipBaseComponent.getLocationOnScreen();
	    // Places the tip just under the component's bottom edge.
	    location.y += this.tooltipBaseComponent.getHeight();
	    // While a popup is already shown it is kept as it is and only the timer restarts, so
	    // repeated rejections extend how long it stays visible.
	    if (this.tooltipPopup == null) {
	        this.tooltipPopup = pf.getPopup(this.tooltipBaseComponent, tip, location.x, location.y);
	        this.tooltipPopup.show();
	    }
	    this.tooltipTimer.restart();
	}

	protected abstract String getTooltipText();

}
