/*
 * Builds the server page of one Leostream session instance, with server, machine, user and domain
 * fields for the instance chosen by the factory's instance ID. As on the options page, the factory
 * constructs the panel and then calls the private init. That init runs the base init before adding
 * components.
 */
package de.zalrono.rm.confdlg.panels.sessions.leostream;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class LeostreamSessionServerPanel extends AbstractLeostreamPanel {

    public LeostreamSessionServerPanel() throws Exception {
	super();
    }

    public LeostreamSessionServerPanel(ConfDlgPageDescriptor pageDescriptor) {
	super(pageDescriptor);
    }

    private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
	super.init(params, pageDescriptor);
	initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int inst) {
	ParamPanelBuilder pb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

	// The four fields go into an inner panel switched to BorderLayout before its own builder is
	// created, instead of going straight onto this panel.
	JPanel jPServerTop = pb.addPanel(false);
	jPServerTop.setLayout(new BorderLayout());
	// This builder gets only the panel, with no alignment or config options, unlike the outer
	// builder.
	ParamPanelBuilder topPanelBuilder = new ParamPanelBuilder(jPServerTop);

	// Each key holds a % placeholder and is looked up together with inst, which ties the fields to
	// that instance.
	Parameter[] parameters = {
		params.getParameter("sessions.leostream%.options.server", inst),
		params.getParameter("sessions.leostream%.options.machine", inst),
		params.getParameter("sessions.leostream%.options.user", inst),
		params.getParameter("sessions.leostream%.options.domain", inst) };
	topPanelBuilder.addParams(parameters);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	protected JComponent doCreatePage(ParameterSet params, Object[] params2) throws Exception {
	    LeostreamSessionServerPanel p = new LeostreamSessionServerPanel();
	    // init has to follow construction; the no-argument constructor by itself adds no
	    // components.
	    p.init(params, getPageDescriptor(), getInstanceID());
	    return p;
	}

    }

}
