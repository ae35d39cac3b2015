/*
 * Panel delegate that runs the basic default setup first, then replaces whatever border it set
 * with a rounded border for the enabled background state.
 */
package de.zalrono.lnf;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class ITBorderPanelUI extends BasicPanelUI {
	public ITBorderPanelUI() {
		super();
	}

	public static ComponentUI createUI(JComponent c) {
		return new ITBorderPanelUI();
	}

	@Override
	protected void installDefaults(JPanel p) {
		super.installDefaults(p);
		p.setBorder(new ITRoundedBorder(ITPainterState.BACKGROUND_ENABLED));
	}

}
