/*
 * Builds a panel of parameter-bound inputs for a remote user, a host and a command line. Below
 * them come display, display-id and interface selectors, each shown only when its parameter is
 * available. Every parameter is looked up by the session prefix plus a fixed suffix and the
 * instance number. The placeholder fields are replaced by the components each parameter supplies
 * before anything is laid out. createX11Listener hands the three display-related components to an
 * enable-on-select listener, and dispose detaches all six parameter components after the
 * superclass dispose.
 */
package de.zalrono.rm.confdlg.panels.common;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * This panel shows the command line parameters
 * 
 */
public class ShCmdPanel extends AbstractConfDlgPanel {

	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JPanel jPCommandTop = new JPanel();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JLabel jLRemoteUser = new JLabel();
	private JLabel jLRemoteHost = new JLabel();
	private JLabel jLCmdLine = new JLabel();
	private JLabel jLDisplay = new JLabel();
	private JLabel jLInterface = new JLabel();
	/**
	 * These initial components are placeholders; init overwrites each one with the parameter's own
	 * GUI component, and only those are added to the layout and later cast to ParamGuiComp in
	 * dispose.
	 */
	private JComponent jTFRemoteUser = new JTextField();
	private JComponent jTFRemoteHost = new JTextField();
	private JComponent jTFCmdLine = new JTextField();
	private JComponent jCoBInterface = new JComboBox<Parameter>();
	private JComponent jCoBDisplay = new JComboBox<Parameter>();
	private JComponent jCoBDisplayID = new JComboBox<Parameter>();

	/**
	 * ShCmdPanel constructor
	 * 
	 * @param ps
	 *            ParameterSet
	 * @param sessionPrefix
	 *            String
	 * @param instance
	 *            int
	 */
	public ShCmdPanel(ParameterSet ps, String sessionPrefix, int instance, ConfDlgPageDescriptor pageDescriptor) {
		// Any exception from init is printed and swallowed, so the panel can come back partly
		// built, with fields not yet replaced still holding their placeholders.
		try {
			init(ps, sessionPrefix, instance, pageDescriptor);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, String sPrefix, int inst, ConfDlgPageDescriptor pageDescriptor) {
		Border borderTop = ConfDlgGUIConstants.borderTopPanel;
		this.setLayout(gridBagLayout1);
		jPCommandTop.setLayout(gridBagLayout2);
		jPCommandTop.setBorder(borderTop);

		Parameter param;

		// For example, with prefix "sessions.x%." the key becomes
		// "sessions.x%.options.remoteuser", read for instance inst.
		param = ps.getParameter(sPrefix + "options.remoteuser", inst);
		jLRemoteUser.setText(param.getDisplayName());
		jTFRemoteUser = param.getGuiRepresentation(true);
		param = ps.getParameter(sPrefix + "options.host", inst);
		jLRemoteHost.setText(param.getDisplayName());
		jTFRemoteHost = param.getGuiRepresentation(true);
		param = ps.getParameter(sPrefix + "options.command", inst);
		jLCmdLine.setText(param.getDisplayName());
		jTFCmdLine = param.getGuiRepresentation(true);

		Parameter paramDisplay = ps.getParameter(sPrefix + "options.display", inst);
		jLDisplay.setText(paramDisplay.getDisplayName());
		// Display and display-id use the no-argument getGuiRepresentation, unlike the text fields
		// and the interface combo, which pass true.
		jCoBDisplay = paramDisplay.getGuiRepresentation();
		Parameter paramDisplayId = ps.getParameter(sPrefix + "options.display_id", inst);
		jCoBDisplayID = paramDisplayId.getGuiRepresentation();
		Parameter paramInterface = ps.getParameter(sPrefix + "options.display_interface", inst);
		jLInterface.setText(paramInterface.getDisplayName());
		jCoBInterface = paramInterface.getGuiRepresentation(true);

		// The inner panel fills the width and, with weighty 1.0 and a NORTH anchor, sits at the
		// top of this panel.
		this.add(jPCommandTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
				ConfDlgGUIConstants.stdIns, 0, 0));
		// Rows 0 to 2 each put a label in column 0 and its input across columns 1 to 3; the user
		// label carries weightx 3.0 against 1.0 for the other labels.
		jPCommandTop.add(jLRemoteUser, new GridBagConstraints(0, 0, 1, 1, 3.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ConfDlgGUIConstants.stdIns, 0, 0));
		jPCommandTop.add(jTFRemoteUser, new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ConfDlgGUIConstants.stdIns, 0, 0));
		jPCommandTop.add(jLRemoteHost, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ConfDlgGUIConstants.stdIns, 0, 0));
		jPCommandTop.add(jTFRemoteHost, new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ConfDlgGUIConstants.stdIns, 0, 0));
		jPCommandTop.add(jLCmdLine, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				ConfDlgGUIConstants.stdIns, 0, 0));
		jPCommandTop.add(jTFCmdLine, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				ConfDlgGUIConstants.stdIns, 0, 0));

		// Row 3 leaves column 1 empty: the display combo goes in column 2 and the display-id
		// combo, which has no label of its own, in column 3.
		if (paramDisplay.isParamAvailable()) {
			jPCommandTop.add(jLDisplay, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					ConfDlgGUIConstants.stdIns, 0, 0));
			jPCommandTop.add(jCoBDisplay,
					new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		}

		if (paramDisplayId.isParamAvailable()) {
			jPCommandTop.add(jCoBDisplayID, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
					ConfDlgGUIConstants.stdIns, 0, 0));
		}

		if (paramInterface.isParamAvailable()) {
			jPCommandTop.add(jLInterface, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
					ConfDlgGUIConstants.stdIns, 0, 0));
			// The interface combo spans columns 2 and 3 and stretches horizontally, covering the
			// width of the two display combos above it.
			jPCommandTop.add(jCoBInterface,
					new GridBagConstraints(2, 4, 2, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns,
							0, 0));
		}
	}

	public ConfDlgEnableOnSelectIL createX11Listener() {
		// Uses the components stored by init, so the listener receives the parameter-bound combos;
		// the false flag is passed through unchanged.
		return new ConfDlgEnableOnSelectIL(false, jCoBDisplay, jCoBDisplayID, jCoBInterface);
	}

	@Override
	public void dispose() {
		super.dispose();
		((ParamGuiComp) jTFRemoteUser).detachComp();
		((ParamGuiComp) jTFRemoteHost).detachComp();
		((ParamGuiComp) jTFCmdLine).detachComp();
		((ParamGuiComp) jCoBInterface).detachComp();
		((ParamGuiComp) jCoBDisplay).detachComp();
		((ParamGuiComp) jCoBDisplayID).detachComp();
	}
}
