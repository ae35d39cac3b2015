/*
 * Builds a page with one parameter, looked up for the given instance ID and laid out by
 * ParamPanelBuilder after the base init has run. The factory passes its own instance ID, so each
 * instance gets its own panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class PDFViewerPanel extends AbstractConfDlgPanel {
	
	
	public PDFViewerPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}

	/**
	 * Runs the base init before the builder adds the parameter to this panel.
	 */
	protected void init( ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID ) throws Exception {
		super.init( ps, descriptor );
		final ParamPanelBuilder ppb = new ParamPanelBuilder( this, true );
		ppb.addParam(ps.getParameter("browser_plugin.mozplugger.evince.force_embedding", instanceID ));
		
	}
	
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new PDFViewerPanel( params, getPageDescriptor(), getInstanceID() );
		}
		
	}


}
