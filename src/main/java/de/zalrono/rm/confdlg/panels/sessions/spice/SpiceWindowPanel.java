/*
 * Lays out the window settings of one SPICE session instance in two stacked subpanels of a main
 * builder. The top, borderless subpanel holds the fullscreen and canvas-type parameters. The
 * bordered subpanel below it holds one row per hotkey, for release cursor, disconnect and
 * fullscreen. Each row has a label and two parameters.
 */
package de.zalrono.rm.confdlg.panels.sessions.spice;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class SpiceWindowPanel extends AbstractConfDlgPanel
{
	public SpiceWindowPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception
	{
		super.init(params, pageDescriptor);

		// The main builder holds only the two subpanels; each subpanel gets its own builder with
		// the same configuration.
		ParamPanelBuilder pBuilderMain = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		
		// panel with common entries (placed on top)
		ParamPanelBuilder pBuilderCommon = new ParamPanelBuilder( pBuilderMain.addPanel(false),  // add panel without borders
											                      ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
											                      ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		pBuilderCommon.addParams( params.getParameter("sessions.spice%.options.fullscreen", instanceID),
				                  params.getParameter("sessions.spice%.options.canvas_type", instanceID));

		
		
		// place all hotkey entries within a subpanel
		ParamPanelBuilder pBuilderHotkeys = new ParamPanelBuilder( pBuilderMain.addPanel(true),  // add panels with border
                                                                   ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                                                                   ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		
		// Three columns match the label plus the two parameters that createHotkeyEntry adds per
		// row.
		pBuilderHotkeys.setElementColumnCount(3);
		
    	// The modifier parameter is passed in the slot named character, and the char parameter in
    	// the slot named modifier. Both are added in argument order, so the modifier appears
    	// before the char in each row.
    	createHotkeyEntry( getParams().getCdd().getLabel( "spicesession.hotkey_releasecursor_label", this.getMessage("sessions.spice.session.window.hotkeys.releasecursor.label")),
				   params.getParameter("sessions.spice%.hotkey_release_cursor.modifier", instanceID),
				   params.getParameter("sessions.spice%.hotkey_release_cursor.char", instanceID),
			             	pBuilderHotkeys);
    	
    	createHotkeyEntry( getParams().getCdd().getLabel( "spicesession.hotkey_disconnect_label", this.getMessage("sessions.spice.session.window.hotkeys.disconnect.label")),
				           params.getParameter("sessions.spice%.hotkey_disconnect.modifier", instanceID),
				           params.getParameter("sessions.spice%.hotkey_disconnect.char", instanceID),
			             	        pBuilderHotkeys);

    	createHotkeyEntry( getParams().getCdd().getLabel( "spicesession.hotkey_fullscreen_label", this.getMessage("sessions.spice.session.window.hotkeys.fullscreen.label")),
				   params.getParameter("sessions.spice%.hotkey_fullscreen.modifier", instanceID),
				   params.getParameter("sessions.spice%.hotkey_fullscreen.char", instanceID),
			             	               pBuilderHotkeys);
    	
	}
	
	
	
	/**
	 * creates one line for hotkey configuration
	 * @param hotkeylabel		label of the hotkey
	 * @param character			the first hotkey parameter of the line
	 * @param modifier			the second hotkey parameter of the line
            	 * @param pBuilderHotkeys	the GUI-builder for hotkeys
	 */
	private void createHotkeyEntry( String hotkeylabel, Parameter character, Parameter modifier, ParamPanelBuilder pBuilderHotkeys)
	{
		// The label fills the first of the three columns.
		pBuilderHotkeys.addComponentFilled( new JLabel(hotkeylabel));
		// The two parameters fill the remaining two columns in the order they were passed.
		pBuilderHotkeys.addParams( character, modifier);
	}
	
	
	
	/**
	 * this class automatically will report instances as JComponents
	 *
	 */
	static public class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {

			// Each call builds a fresh panel bound to the factory's current instance ID.
			return new SpiceWindowPanel(params, getPageDescriptor(), getInstanceID());
		}
	}

	
}
