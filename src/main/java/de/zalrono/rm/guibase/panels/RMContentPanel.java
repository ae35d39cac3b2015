/*
 * Content panel that takes its border from the "ITContentPanel.border" UI default unless it was
 * built with showDefaultBorder false. A border found there makes the panel non-opaque, and any
 * error while applying it is logged, not thrown.
 */
package de.zalrono.rm.guibase.panels;

import java.awt.LayoutManager;

import javax.swing.UIManager;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Any component that holds content. The look&feel can influence the look like if the panel shows a border
 * 
 * 
 */
public class RMContentPanel extends ITPanel {

	private static final Log log = LogFactory.getLog(RMContentPanel.class.getName());
	private boolean showDefaultBorder = true;

	public RMContentPanel(LayoutManager layout, boolean showDefaultBorder) {
		super(layout);
		this.showDefaultBorder = showDefaultBorder;
		initUI();

	}

	public RMContentPanel(LayoutManager layout) {
		super(layout);

		initUI();
	}

	public RMContentPanel(boolean showDefaultBorder) {
		super();
		this.showDefaultBorder = showDefaultBorder;
		initUI();
	}

	public RMContentPanel() {
		super();

		initUI();
	}

	@Override
	public void updateUI() {
		// JPanel's constructor calls updateUI before this class's field initializers run, so
		// showDefaultBorder is still false on that first call and nothing is applied. Each
		// constructor therefore calls initUI again itself.
		super.updateUI();
		initUI();
	}

	private void initUI() {
		if (showDefaultBorder) {
			Border border = (Border) UIManager.get("ITContentPanel.border");
			if (border != null) {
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
