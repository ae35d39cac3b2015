/*
 * Builds the PC/SC panel of the configuration dialog: a label, a read-only text area with the
 * current pcsclistreaders output, and a refresh button wired to PCSCAction, which rewrites that
 * same text area. The panel is hidden when the SetupMain registered on PCSCAction reports an
 * emergency boot. Initialization and property changes have no effect here.
 */
package de.zalrono.rm.confdlgplugins.PCSC;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;
import de.zalrono.rm.confdlgplugins.PluginTools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PCSCService extends AbstractConfDlgService {

	private PCSCAction PC_SCAction;
	private String displayName;
	private JTextArea jTA_device_list;

	public PCSCService(String serviceID) {
		super(serviceID);
	}

	@Override
	protected JComponent doGetComponent() {
		ResourceBundle res = ResourceBundle
				.getBundle("de.zalrono.setup.Res");
		jTA_device_list = new JTextArea(4, 18);
		JPanel jP_device_list = new JPanel();
		jP_device_list.setLayout(new GridBagLayout());
		// The action gets this same text area, so a click on refresh replaces the listing shown
		// here.
		PC_SCAction = new PCSCAction(jTA_device_list);
		// The first listing is shown as returned; empty output is replaced with a message, as the
		// refresh action does.
		String message = PluginTools
				.executeSystemCommandAndGetAnswer("pcsclistreaders");
		if ("".equals(message))
			message = res.getString("no_pcsc_devcices_available_message");

		JButton jBPCSC = new JButton(PC_SCAction);
		jBPCSC.setText(res.getString("refresh_device_list"));

		JLabel jL_device_list = new JLabel();
		jL_device_list.setText(res.getString("PCSClistreaders") + ":");
		jTA_device_list.setText(message);
		jTA_device_list.setEditable(false);

		JScrollPane jSC_device_list = new JScrollPane(jTA_device_list);

		// GridBag cells: label at (0,0), the scrolling list beside it at (1,0), and the button
		// below the list at (1,1). NONE fill keeps each component at its preferred size, and equal
		// weights of 1.0 share any spare space.
		jP_device_list.add(jL_device_list, new GridBagConstraints(0, 0, // x,
				// y
				1, 1, // width,height
				1.0, 1.0, // weightx, weighty
				GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), // insets
				0, 0));

		jP_device_list.add(jBPCSC, new GridBagConstraints(1, 1, // x,
				// y
				1, 1, // width,height
				1.0, 1.0, // weightx, weighty
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						5, 5, 5, 5), // insets
				0, 0));

		jP_device_list.add(jSC_device_list, new GridBagConstraints(1, 0, // x,
				// y
				1, 1, // width,height
				1.0, 1.0, // weightx, weighty
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						5, 5, 5, 5), // insets
				0, 0));
		// A NullPointerException follows if PCSCAction.setSetupMain was never called. On an
		// emergency boot the panel is still returned, but invisible.
		boolean emerBoot = PCSCAction.getSetupMain().isEmergencyBoot();
		if (emerBoot == true){
			jP_device_list.setVisible(false);
		}
		return jP_device_list;
	}

	@Override
	protected void doInitialize(Object data) {
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
	}

}
