/*
 * Supplies the appliance page for caradigm sessions; the factory creates the panel with the parent
 * window and then initialises it with this instance's parameters, descriptor and key.
 */
package de.zalrono.rm.confdlg.panels.sessions.caradigm;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.panels.sessions.AppliancePanel;

import java.awt.Window;

import javax.swing.JComponent;

public class CaradigmSessionConnectionPanel
extends AppliancePanel {

	public CaradigmSessionConnectionPanel(Window parent) {
		super(parent);
	}

	public static class ConfDlgComponentFactory
	extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent 
		doCreatePage(ParameterSet params, Object[] args) throws Exception
		{
			
			final CaradigmSessionConnectionPanel p = new CaradigmSessionConnectionPanel(getParentWindow());
			// init must follow construction, because the constructor only passes the parent window
			// on.
			p.init(params, getPageDescriptor(), getInstanceID(), true, "caradigm");
      return p;
		}
	}
}
