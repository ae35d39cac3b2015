/*
 * Builds the Windows services page as three stacked sub-panels, each with its own
 * ParamPanelBuilder: a use-setup toggle, general service toggles, and USB redirection toggles. The
 * setup toggle enables the two lower panels through an enable-on-select listener, and the remote
 * desktop support toggle does the same for the deny-connections option. The USB parameters and
 * controls are kept in fields because enableCheckboxes runs later, from makingVisible and from an
 * item listener on every USB toggle. It keeps the remote desktop USB service exclusive with the
 * other four.
 */
package de.zalrono.rm.confdlg.panels.accessories;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WindowsServicesPanel extends AbstractConfDlgPanel {

	/**
	 * These are fields because enableCheckboxes reads both the parameters and their controls after
	 * init has returned.
	 */
	private Parameter             paramUsbForRemoteDesktop;
	private Parameter             paramLeostreamUsbRedirection;
	private Parameter             paramQuest;
	private Parameter             paramSpice;
	private Parameter             paramView;
	private LabeledParamGuiComp   pgcRemoteDesktop;
	private LabeledParamGuiComp	  pgcLeostream;
	private LabeledParamGuiComp   pgcQuest;
	private LabeledParamGuiComp   pgcSpice;
	private LabeledParamGuiComp   pgcView;

	/**
	 * enableCheckboxes also reads this parameter, taking the enable flag from its current value
	 * rather than from the toggle.
	 */
	private Parameter useIgelSetupParam;

	public WindowsServicesPanel( ParameterSet ps, ConfDlgPageDescriptor pageDescriptor ) throws Exception {
			init( ps, pageDescriptor );
		}

	@Override
	protected void init( ParameterSet ps, ConfDlgPageDescriptor descriptor ) throws Exception {
		super.init( ps, descriptor );

		ConfDlgData cdd = ps.getCdd();
		//Create master builder
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		//Add Igel Setup panel at top of this panel
		JPanel jPUseIgelSetup = ppb.addPanel(false);
		// Each sub-panel gets its own builder configured with HIDE_EMPTY_PANEL, while the master
		// builder only stacks the sub-panels.
		ParamPanelBuilder useIgelSetupBuilder = new ParamPanelBuilder(jPUseIgelSetup
						,new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
		//add use igelsettings param to top panel
		useIgelSetupParam = ps.getParameter("system.winservices.use_igel_setup");  // control parameter
		LabeledParamGuiComp useIgelSetupLPGC = useIgelSetupBuilder.addParam(useIgelSetupParam);

		//Add other elements to second sub panel
		JPanel jPTop = ppb.addPanel(useIgelSetupParam.isParamAvailable());
		ParamPanelBuilder ppbTop = new ParamPanelBuilder(jPTop
						,new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
		paramUsbForRemoteDesktop = ps.getParameter("system.winservices.start_usb_for_remote_desktop");
		paramLeostreamUsbRedirection = ps.getParameter("system.winservices.start_leostream_usb_redirection");
		paramQuest = ps.getParameter("system.winservices.start_quest_vworkspace_usb_redirection");
		paramSpice = ps.getParameter("system.winservices.start_redhat_spice_usb_redirection");
		paramView  = ps.getParameter("system.winservices.start_view_usb_redirection");

		ppbTop.addParams(
						ps.getParameter("system.winservices.start_dot_net_optimization"),
						ps.getParameter("system.winservices.start_discovery_upnp_devices")
			 	        );
		LabeledParamGuiComp rdpsupportLPGC = ppbTop.addParam(ps.getParameter("system.winservices.start_remote_desktop_support"));

		// The left inset of 25 applies only to the deny-connections option, indenting it under
		// remote desktop support. The insets go back to -1 right after so later parameters are
		// unaffected.
		ppbTop.setInsets(-1,25,-1,-1);
		LabeledParamGuiComp rdpconnectionLPGC = ppbTop.addParam(ps.getParameter("system.winservices.denytsconnections"));
		ConfDlgEnableOnSelectIL il =
						new ConfDlgEnableOnSelectIL( true
													,rdpconnectionLPGC
													);
		il.attachToTogBut( rdpsupportLPGC );
		ppbTop.setInsets(-1,-1,-1,-1);

		ppbTop.addParams(
                ps.getParameter("system.winservices.start_wired_autoconfig"),
                ps.getParameter("system.winservices.start_sccm_prerequisites"),
				ps.getParameter("system.winservices.start_bits_service"),
				ps.getParameter("system.winservices.start_unix_printing_service"),
				ps.getParameter("scard.pcscd.enable_smart_card_service"),
		        ps.getParameter("system.winservices.start_keyboard_filter")
		);

		JPanel jPUsbServices = ppb.addPanel();
		ParamPanelBuilder ppbUsbServices = new ParamPanelBuilder(jPUsbServices
						,new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
		ppbUsbServices.addLabel(cdd.getLabel("winservices.usb_redirection_services"));
		pgcRemoteDesktop = ppbUsbServices.addParam( paramUsbForRemoteDesktop );
		pgcLeostream = ppbUsbServices.addParam( paramLeostreamUsbRedirection );
		pgcQuest = ppbUsbServices.addParam( paramQuest );
		pgcSpice = ppbUsbServices.addParam( paramSpice );
		pgcView = ppbUsbServices.addParam( paramView );

		// ItemListener for UsbRemoteDesktopOn or UsbRedirectionServicesOn
		final JToggleButton jChBRemoteDesktop = pgcRemoteDesktop.getInputCompAsTogBut();
		final JToggleButton jChBLeostream = pgcLeostream.getInputCompAsTogBut();
		final JToggleButton jChBQuest = pgcQuest.getInputCompAsTogBut();
		final JToggleButton jChBSpice = pgcSpice.getInputCompAsTogBut();
		final JToggleButton jChBView = pgcView.getInputCompAsTogBut();

		// One listener instance serves all five toggles, since every change recomputes the whole
		// group.
		WindowsServicesItemListener usbRedirectionListener = new WindowsServicesItemListener();
		jChBRemoteDesktop.addItemListener( usbRedirectionListener );
		jChBLeostream.addItemListener( usbRedirectionListener );
		jChBQuest.addItemListener( usbRedirectionListener );
		jChBSpice.addItemListener( usbRedirectionListener );
		jChBView.addItemListener( usbRedirectionListener );

		//Enable this panel by useIgelSetupLPGC
		ConfDlgEnableOnSelectIL useIgelil = new ConfDlgEnableOnSelectIL(true, jPTop
						,jPUsbServices
		);
		useIgelil.attachToTogBut(useIgelSetupLPGC);
	}

		/**
		 * enable is true when the setup parameter is unavailable; otherwise it is
		 * Boolean.parseBoolean of its current value, so anything but "true" in any case gives
		 * false. The remote desktop USB check runs first and wins. If it is available and
		 * selected, the other four are disabled. Otherwise, if any of the four is selected, remote
		 * desktop USB is disabled. Otherwise all five follow enable. Example: setup value "false"
		 * with remote desktop USB selected disables all five.
		 */
		private void enableCheckboxes()
			{
			boolean enable = useIgelSetupParam.isParamAvailable()?Boolean.parseBoolean(useIgelSetupParam.getCurValue()):true;    //set default enable
			// An unavailable parameter counts as unselected here, whatever its control reports.
			if (paramUsbForRemoteDesktop.isParamAvailable() && pgcRemoteDesktop.getInputCompAsTogBut().isSelected())
				{
				pgcRemoteDesktop.setEnabled(enable);
				pgcLeostream.setEnabled( false );
				pgcQuest.setEnabled( false );
				pgcSpice.setEnabled( false );
				pgcView.setEnabled( false );
				}
			else
				if	(	(paramLeostreamUsbRedirection.isParamAvailable() && pgcLeostream.getInputCompAsTogBut().isSelected())
					||	(paramQuest.isParamAvailable() && pgcQuest.getInputCompAsTogBut().isSelected())
					||	(paramSpice.isParamAvailable() && pgcSpice.getInputCompAsTogBut().isSelected())
					||  (paramView.isParamAvailable() && pgcView.getInputCompAsTogBut().isSelected())
					)
				{
				pgcRemoteDesktop.setEnabled( false );
				pgcLeostream.setEnabled(enable);
				pgcQuest.setEnabled(enable);
				pgcSpice.setEnabled(enable);
				pgcView.setEnabled(enable);
				}
			else
				{
				pgcRemoteDesktop.setEnabled(enable);  // default
				pgcLeostream.setEnabled(enable);
				pgcQuest.setEnabled(enable);
				pgcSpice.setEnabled(enable);
				pgcView.setEnabled(enable);
				}
			}


	/**
	 * The USB group is recomputed every time the page is shown, so the controls match the current
	 * values before any toggle is clicked.
	 */
	@Override
	public void makingVisible()
	{
		enableCheckboxes();
	}

	/**
	 * This is an inner, non-static class so it can call enableCheckboxes on the enclosing panel.
	 * The event is not read, so selecting and deselecting are handled alike.
	 */
	public class WindowsServicesItemListener implements ItemListener
			{
			@Override
			public void itemStateChanged( ItemEvent e ) {
				enableCheckboxes();
			}
		}


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * args is ignored, and each call returns a new panel.
         */
        @Override
        protected JComponent doCreatePage( ParameterSet params, Object[] args ) throws Exception {
            return new WindowsServicesPanel( params, getPageDescriptor() );
        }

    }
}
