/*
 * Builds the options page of one Leostream session instance. The nested factory creates the panel
 * with the no-argument constructor and then calls the private init. That init first runs the base
 * init with the parameter set and page descriptor. It then lays out two sub-panels, one with the
 * advanced-login parameters and one, headed by a localized label, with the USB redirection modes.
 * Each parameter key holds a % placeholder and is looked up together with the instance ID, so the
 * same page code serves any Leostream instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.leostream;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class LeostreamSessionOptionsPanel extends AbstractLeostreamPanel {

    public LeostreamSessionOptionsPanel() throws Exception {
	super();
    }

    public LeostreamSessionOptionsPanel(ConfDlgPageDescriptor pageDescriptor) {
	super(pageDescriptor);
    }

    /**
     * The base init runs before initComponents, so the builders add their components to a panel
     * that already holds its parameters and descriptor.
     */
    private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
	super.init(params, pageDescriptor);
	initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int inst) {
	// The top-level builder places sub-panels on this panel with input components aligned right;
	// the two sections appear in the order of the calls below.
	ParamPanelBuilder pb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

	addAdvancedLoginSettings(pb, params, inst);
	addUsbRedirectionSettings(pb, params, inst);
    }

    private void addAdvancedLoginSettings(ParamPanelBuilder builder, ParameterSet params, int inst) {
	// This section is created with addPanel(false), while the USB section uses addPanel(true);
	// that flag is the only difference in how the two sub-panels are requested.
	JPanel advLoginSettingsPanel = builder.addPanel(false);
	ParamPanelBuilder ppb = new ParamPanelBuilder(advLoginSettingsPanel, ParamPanelBuilder.InputCompAlignment.RIGHT,
		true);
	Parameter[] parameters = {
		params.getParameter("sessions.leostream%.options.hide_advanced_login", inst),
		params.getParameter("sessions.leostream%.options.remove_domain", inst) };
	ppb.addParams(parameters);
    }

    private void addUsbRedirectionSettings(ParamPanelBuilder builder, ParameterSet params, int inst) {
	JPanel usbRedirectionSettingsPanel = builder.addPanel(true);
	// Only the USB section's builder gets HIDE_EMPTY_PANEL in addition to right alignment.
	ParamPanelBuilder ppb = new ParamPanelBuilder(usbRedirectionSettingsPanel,
		ParamPanelBuilder.InputCompAlignment.RIGHT, true, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

	// The label text comes from the message bundle rather than from a parameter, and it is added
	// before the two mode parameters so that it heads them.
	String lbUsbRedirection = getMessage("sessions.leostream.session.options.usbredirection.label");
	ppb.addLabel(lbUsbRedirection);

	Parameter[] parameters = {
		params.getParameter("sessions.leostream%.options.usb_mode_single_desktop", inst),
		params.getParameter("sessions.leostream%.options.usb_mode_multiple_desktops", inst) };
	ppb.addParams(parameters);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	/**
	 * params2 is not used; the factory's instance ID picks which Leostream instance's parameters
	 * the page shows.
	 */
	protected JComponent doCreatePage(ParameterSet params, Object[] params2) throws Exception {
	    LeostreamSessionOptionsPanel p = new LeostreamSessionOptionsPanel();
	    p.init(params, getPageDescriptor(), getInstanceID());
	    return p;
	}
    }

}
