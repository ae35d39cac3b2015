/*
 * Builds the server settings page for one Xnest session instance; every parameter key contains "%"
 * and is looked up with the instance number. A connection panel stacks the connection-type combo
 * with server name, run command, access control and once options above a quit hotkey row. A screen
 * panel holds full screen, full work area, window size, color depth, render and Xinerama monitor.
 * Listeners wired in init tie field enabling to the combo, the toggles and the color depth value.
 * makingVisible re-applies the color depth rule each time the page is shown, using fields that
 * init must have set.
 */
package de.zalrono.rm.confdlg.panels.sessions.xnest;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class XNestServerPanel
extends AbstractConfDlgPanel {

	/**
	 * Kept as a field so makingVisible can read its current value after init.
	 */
	private Parameter paramColorDepth;
	private Parameter paramRender;
	/**
	 * Order follows the addParams call: 0 full screen, 1 full work area, 2 window size, 3 color
	 * depth, 4 render, 5 Xinerama monitor.
	 */
	private List<LabeledParamGuiComp> screenParams;
	/**
	 * Color depth value for which the render field is enabled.
	 */
	private final String valueDepend = "8";

	public XNestServerPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst)
	throws Exception {
		init(ps, pageDescriptor, inst);
	}

	private void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst)
	throws Exception {
		// The base panel is initialised before any components are built on it.
		super.init(ps, descriptor);
		this.paramColorDepth = ps.getParameter("sessions.xnest%.server.colordepth", inst);
		this.paramRender = ps.getParameter("sessions.xnest%.server.render", inst);

		ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

		JPanel jPConnection = pb.addPanel(false);
		// The builder's panel gets a GridBagLayout so the connection and hotkey sub-panels can be
		// stacked in rows 0 and 1.
		jPConnection.setLayout(new GridBagLayout());
		JPanel jPScreen = pb.addPanel();

		JPanel con = new JPanel();
		ParamPanelBuilder ppb1 = new ParamPanelBuilder(con, true);
		LabeledParamGuiComp connectionType = ppb1.addParam(ps.getParameter("sessions.xnest%.server.connectiontype", inst), false);
		// Indices: 0 server name, 1 run command, 2 access control, 3 once.
		List<LabeledParamGuiComp> conParams = ppb1.addParams(
				ps.getParameter("sessions.xnest%.server.servername", inst), 
				ps.getParameter("sessions.xnest%.server.runcommand", inst),
				ps.getParameter("sessions.xnest%.server.accesscontrol", inst),
				ps.getParameter("sessions.xnest%.server.once", inst)
		);
		// weightx 1.0 with HORIZONTAL fill stretches the sub-panel across the full width.
		jPConnection.add(con,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)
		);
		// Argument order maps server to server name, terminate to once, command to run command and
		// accessControl to access control. No listener is added unless the input component is a
		// JComboBox.
		ConnectionTypeListener.attach(connectionType.getComp().getInputComp(), 
				conParams.get(0), conParams.get(3), conParams.get(1), conParams.get(2)); 


		JPanel hot = new JPanel();
		ParamPanelBuilder ppb2 = new ParamPanelBuilder(hot, true);
		// Three columns put the enable toggle, modifier and hotkey on one row.
		ppb2.setElementColumnCount(3);
		List<LabeledParamGuiComp> enableHotKey = ppb2.addParams(
				ps.getParameter("sessions.xnest%.server.use_quit_hotkey", inst),
				ps.getParameter("sessions.xnest%.server.quit_modifier", inst),
				ps.getParameter("sessions.xnest%.server.quit_hotkey", inst)
		);
		jPConnection.add(hot,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)
		);
		
		// Listener
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
				enableHotKey.get(1), enableHotKey.get(2));
		// The first hotkey parameter's toggle controls the modifier and key fields.
		il.attachToTogBut(enableHotKey.get(0).getComp().getInputCompAsTogBut());

		screenParams = ParamPanelBuilder.addParams(jPScreen,
				ps.getParameter("sessions.xnest%.server.usefullscreen", inst),
				ps.getParameter("sessions.xnest%.server.usefullworkarea", inst),
				ps.getParameter("sessions.xnest%.server.winsize", inst),
				paramColorDepth,
				paramRender,
				ps.getParameter("sessions.xnest%.server.xineramamonitor", inst)
		);

		// Listener
		il = new ConfDlgEnableOnSelectIL(false, screenParams.get(1), screenParams.get(2));
		// The full screen toggle controls both full work area and window size, with the flag set
		// to false.
		il.attachToTogBut(screenParams.get(0));
		
		// Listener
		il = new ConfDlgEnableOnSelectIL(false, screenParams.get(2));
		// Window size is also tied to full work area, so it is governed by two listeners.
		il.attachToTogBut(screenParams.get(1));
		
		// Listener
		new ConfDlgDisableOnItemSel(valueDepend, (StringrangeParameter) paramColorDepth, false, 
				new IConfDlgGUIComponentContainer[] {screenParams.get(4)}).attachToComboBox(screenParams.get(3));

	}

	/**
	 * Recomputes render's enabled state from color depth, e.g. "8" enables render and "16"
	 * disables it.
	 */
	@Override
	public void makingVisible() {
		// Disables or enables depend on the status of the depending control
		if(paramColorDepth.getCurValue().equals(valueDepend))
			screenParams.get(4).setEnabled(true);
		else
			screenParams.get(4).setEnabled(false);
	}

	/**
	 * Enables or disables the connection components depending on the selected connection type.
	 */
	private static class ConnectionTypeListener
	implements ActionListener {
		private LabeledParamGuiComp server;
		private LabeledParamGuiComp terminate;
		private JComboBox conTypeCoB;
		private LabeledParamGuiComp command;
		private LabeledParamGuiComp accessControl;

		/**
		 * Fields are set before the listener is registered. enableComps then runs once so the
		 * initial state matches the current selection without waiting for an event.
		 */
		private static void attach(JComponent conTypeComp, LabeledParamGuiComp server, 
				LabeledParamGuiComp terminate, LabeledParamGuiComp command, LabeledParamGuiComp accessControl) {
			if(conTypeComp instanceof JComboBox) {
				ConnectionTypeListener li = new ConnectionTypeListener();
				li.server = server;
				li.terminate = terminate;
				li.command = command;
				li.accessControl = accessControl;
				li.conTypeCoB = (JComboBox)conTypeComp;
				li.conTypeCoB.addActionListener(li);
				li.enableComps();
			}
		}

		/**
		 * Maps the selected item's value to four enabled flags. "query" enables server and once
		 * only. "broadcast" enables once only. An empty value enables all but server. Any unlisted
		 * value enables all four.
		 */
		private void enableComps() {
			StringrangeItem selObj = (StringrangeItem)conTypeCoB.getSelectedItem();
			if("indirect `hostname`".equals(selObj.getValue())) {
				server.setEnabled(false);
				terminate.setEnabled(false);
				command.setEnabled(false);
				accessControl.setEnabled(false);
			} else if("indirect".equals(selObj.getValue())) {
				server.setEnabled(true);
				terminate.setEnabled(false);
				command.setEnabled(false);
				accessControl.setEnabled(false);
			} else if("query".equals(selObj.getValue())) {
				server.setEnabled(true);
				terminate.setEnabled(true);
				command.setEnabled(false);
				accessControl.setEnabled(false);
			} else if("broadcast".equals(selObj.getValue())) {
				server.setEnabled(false);
				terminate.setEnabled(true);
				command.setEnabled(false);
				accessControl.setEnabled(false);
			} else if("".equals(selObj.getValue())) {
				server.setEnabled(false);
				terminate.setEnabled(true);
				command.setEnabled(true);
				accessControl.setEnabled(true);
			} else {
				server.setEnabled(true);
				terminate.setEnabled(true);
				command.setEnabled(true);
				accessControl.setEnabled(true);
			}
		}

		/**
		 * Recomputes the enabled states on every combo action.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			enableComps();
		}		
	}


	/**
	 * Passes the factory's instance ID so the page reads that instance's parameters.
	 */
	public static class ConfDlgComponentFactory
	extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
		throws Exception {
			return new XNestServerPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
