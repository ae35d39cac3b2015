/*
 * Command button panel that only passes a starting dimension or a starting ElementState to the
 * JCommandButtonPanel constructor.
 */
package de.zalrono.rm.guibase.swingx;

import org.jvnet.flamingo.common.ElementState;
import org.jvnet.flamingo.common.JCommandButtonPanel;

public class ITCommandButtonPanel extends JCommandButtonPanel {

	public ITCommandButtonPanel(int startingDimension) {
		super(startingDimension);
	}

	public ITCommandButtonPanel(ElementState startingState) {
		super(startingState);
	}
}
