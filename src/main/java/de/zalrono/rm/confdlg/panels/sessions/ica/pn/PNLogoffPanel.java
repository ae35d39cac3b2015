/*
 * A settings page for one PN logoff instance that shows only an app-folder title block. The
 * factory creates the panel with the no-argument constructor and then calls init with its page
 * descriptor and instance id. Init runs the base setup before adding the components.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class PNLogoffPanel 
	extends AbstractPNPanel
{
	public PNLogoffPanel()
	{
	}
	
	public PNLogoffPanel(ConfDlgPageDescriptor pageDescriptor)
	{
		super(pageDescriptor);
	}
	
	protected void init(ParameterSet params, ConfDlgPageDescriptor  pageDescriptor, int instanceID) throws Exception
	{
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	/**
	* Initialize the components
	*/
	private void initComponents(ParameterSet params, int instanceID)
	{
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

		addTitlePanel(builder, params, instanceID);
		
	}
	
	/**
	 * The title panel goes into a sub-panel with its own builder, so it fills that sub-panel. The
	 * instance number picks which "sessions.pnlogoff%." parameters the title shows.
	 */
	private void addTitlePanel(ParamPanelBuilder builder, ParameterSet ps, int inst)
	{
		JPanel panel = builder.addPanel(false);
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		JPanel titlePanel = TitlePanel.createAppfolderTitle(ps, "sessions.pnlogoff%.", inst);
		ppb.addComponentFilled(titlePanel);
	}

	public static class ConfDlgComponentFactory
		extends AbstractPNComponentFactory
	{

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
		{
			// The panel is only usable after init; init failures propagate to the factory's
			// caller.
			PNLogoffPanel p = new PNLogoffPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}

    
}
