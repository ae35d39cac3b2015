/*
 * Lays out the SPICE channel settings of one session instance as a three-column grid. Each row
 * holds a channel name, an enable switch and a secure switch. The constructor adds six rows: main,
 * display, inputs, cursor, playback and record. The main channel has no enable parameter, so its
 * enable column gets an empty placeholder. When a row has both switches, the secure switch is tied
 * to the enable switch's toggle button through ConfDlgEnableOnSelectIL.
 */
package de.zalrono.rm.confdlg.panels.sessions.spice;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class SpiceChannelsPanel extends AbstractConfDlgPanel
{

	public SpiceChannelsPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception
	{
		super.init(params, pageDescriptor);

		ParamPanelBuilder pBuilderMain = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                                                               ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		pBuilderMain.setInsets(5,5,5,5);
		// The three columns match the three cells createChannelEntry adds per row. Each of its
		// branches adds exactly one component per cell, so rows stay aligned.
		pBuilderMain.setElementColumnCount(3);
		
    	// main channel is always active! no enable parameter
    	createChannelEntry( getParams().getCdd().getLabel( "spicesession.mainchannellabel", this.getMessage("sessions.spice.session.channels.main.label")), null,
			     params.getParameter("sessions.spice%.options.secure_channels.main", instanceID),
    								pBuilderMain);

    	// Every row after the main one looks up both its enable and secure parameters by name for
    	// this instanceID.
    	createChannelEntry( getParams().getCdd().getLabel( "spicesession.displaychannellabel", this.getMessage("sessions.spice.session.channels.display.label")),
				   params.getParameter("sessions.spice%.options.enable_channels.display", instanceID),
				   params.getParameter("sessions.spice%.options.secure_channels.display", instanceID),
								pBuilderMain);

    	createChannelEntry( getParams().getCdd().getLabel( "spicesession.inputschannellabel", this.getMessage("sessions.spice.session.channels.inputs.label")),
				   params.getParameter("sessions.spice%.options.enable_channels.inputs", instanceID),
				   params.getParameter("sessions.spice%.options.secure_channels.inputs", instanceID),
								pBuilderMain);

    	createChannelEntry( getParams().getCdd().getLabel( "spicesession.cursorchannellabel", this.getMessage("sessions.spice.session.channels.cursor.label")),
				   params.getParameter("sessions.spice%.options.enable_channels.cursor", instanceID),
				   params.getParameter("sessions.spice%.options.secure_channels.cursor", instanceID),
								pBuilderMain);

    	createChannelEntry( getParams().getCdd().getLabel( "spicesession.playbackchannellabel", this.getMessage("sessions.spice.session.channels.playback.label")),
				   params.getParameter("sessions.spice%.options.enable_channels.playback", instanceID),
				   params.getParameter("sessions.spice%.options.secure_channels.playback", instanceID),
								pBuilderMain);

    	createChannelEntry( getParams().getCdd().getLabel( "spicesession.recordchannellabel", this.getMessage("sessions.spice.session.channels.record.label")),
				   params.getParameter("sessions.spice%.options.enable_channels.record", instanceID),
				   params.getParameter("sessions.spice%.options.secure_channels.record", instanceID),
			        	      		pBuilderMain);
	}
	
	
	
	/**
	 * this function creates one channel entry in the GUI 
	 * @param channelname	displayed name of the channel
	 * @param paramEnable	the channels enable-switch
	 * @param paramSecure	the channels secure switch
	 * @param pBuilderMain	the builder to place it in the GUI
	 */
	private void createChannelEntry( String channelname,
	                                 Parameter paramEnable,
								     Parameter paramSecure,
	                                 ParamPanelBuilder pBuilderMain)
	{
    	// These stay null when their parameter is absent. They are dereferenced only when both
    	// parameters are present.
    	LabeledParamGuiComp guiCmpEnable = null;
    	LabeledParamGuiComp guiCmpSecure = null;
    	// Placeholder label used for whichever cell of the row has nothing to show.
    	JLabel emptyLbl = new JLabel("");
    	
    	// build the row
    	if( null != channelname)
    	{
        	// A null channel name still occupies the first cell, with the empty label, so the
        	// following cells stay in their columns.
        	pBuilderMain.addComponentFilled( new JLabel(channelname));
    	}
    	else // channelname == null
    	{
        	pBuilderMain.addComponentFilled( emptyLbl);
    	}
    	
    	// enable switch available?
    	if( null != paramEnable)
    	{
    		// addParam returns the component for the parameter; it is kept because the enable link
    		// needs its toggle button.
    		guiCmpEnable = pBuilderMain.addParam(paramEnable);
    	}
    	else
    	{
        	pBuilderMain.addComponent( emptyLbl);
    	}
    	
    	
    	if( null != paramSecure)
    	{
    		// The secure component is kept as the target that the enable switch's listener
    		// controls.
    		guiCmpSecure = pBuilderMain.addParam(paramSecure);
    	}
    	else
    	{
        	pBuilderMain.addComponent( emptyLbl);
    	}
    	
    	// create enable-link
		if( (null != paramEnable) && (null != paramSecure))
		{
        	// The link is only created when both switches exist, as it needs guiCmpEnable's toggle
        	// button and guiCmpSecure as its target.
        	new ConfDlgEnableOnSelectIL(true, guiCmpSecure).attachToTogBut(guiCmpEnable.getInputCompAsTogBut());
		}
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
			return new SpiceChannelsPanel(params, getPageDescriptor(), getInstanceID());
		}
	}

}
