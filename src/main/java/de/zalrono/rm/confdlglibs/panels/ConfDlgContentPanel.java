/*
 * Swing panel that, when enabled, takes its border from the look-and-feel default under the key
 * ITContentPanel.border and makes itself non-opaque. Constructors and updateUI both apply it, so a
 * look-and-feel switch reapplies the border; if the key has no value, border and opacity stay as
 * they were.
 */
package de.zalrono.rm.confdlglibs.panels;

import java.awt.LayoutManager;

import javax.swing.UIManager;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A content panel is the area in a layout that contains all the GUI-elements.
 * It might have a default border...
 */
public class ConfDlgContentPanel extends ConfDlgPanel {

	private static final	Log		log							= LogFactory.getLog(ConfDlgContentPanel.class.getName());

	private boolean			showDefaultBorder					= true;


	public ConfDlgContentPanel(LayoutManager layout, boolean withBorder) {
		super(layout);
		this.showDefaultBorder = withBorder;
		// This call is needed because JPanel's constructor already runs updateUI, but at that
		// point showDefaultBorder is still false: field initializers run only after super returns,
		// so that first pass sets nothing.
		this.initUI();
	}


	public ConfDlgContentPanel(LayoutManager layout) {
		super(layout);
		this.initUI();
	}


	public ConfDlgContentPanel(boolean withBorder) {
		super();
		this.showDefaultBorder = withBorder;
		this.initUI();
	}


	public ConfDlgContentPanel() {
		super();
		this.initUI();
	}


	@Override
	public void updateUI() {
		super.updateUI();
		this.initUI();
	}




	private void initUI() {
		if(this.showDefaultBorder) {
			Border border = (Border) UIManager.get("ITContentPanel.border");
			if(border != null) {
				try {
					setOpaque(false);
					setBorder(border);
				} catch (Exception e) {
					log.error(e.getLocalizedMessage(), e);
				}
			}
		}
	}

}
