/*
 * Panel whose background comes from the look-and-feel default "rmBackgroundPanelBackground". That
 * default is applied at construction and again on every updateUI, and the panel becomes opaque
 * only when the default exists.
 */
package de.zalrono.rm.guibase.panels;

import java.awt.Color;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

/**
 * The background color is taken from the look and feel defaults
 * 
 * <pre>
 * UIManager.put("rmBackgroundPanelBackground", &lt;background color&gt;);
 * </pre>
 * 
 * 
 */
public class RMBackgroundPanel extends JPanel {

	public RMBackgroundPanel(LayoutManager layout) {
		super(layout);
		init();
	}

	public RMBackgroundPanel() {
		init();
	}

	@Override
	public void updateUI() {
		super.updateUI();
		init();

	}

	private void init() {
		Color bgColor = null;
		// A background set explicitly as a plain Color is never overwritten. Only an unset
		// background or one supplied by the look and feel gets replaced.
		if (!isBackgroundSet() || getBackground() instanceof UIResource) {
			bgColor = UIManager.getLookAndFeelDefaults().getColor("rmBackgroundPanelBackground");
		}

		if (bgColor != null) {
			setBackground(bgColor);
			setOpaque(true);
		}
	}

}
