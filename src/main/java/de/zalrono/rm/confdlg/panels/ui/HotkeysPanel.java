/*
 * Lays out five hotkey settings as a grid of five rows and four columns: a label with the hotkey
 * parameter's display name, the modifier component, a plus sign and the hotkey component. The rows
 * are, in order, control panel, app launcher, default session, previous session and next session.
 * Each column is filled top to bottom in that same order, so adding a hotkey means adding one
 * entry to every column. The grid sits in a panel obtained from ParamPanelBuilder, and the factory
 * simply constructs the page from the parameter set.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HotkeysPanel extends JPanel {
	
	
	public HotkeysPanel(ParameterSet pms) {
		// Starting values for the single GridBagConstraints object that is reused for every cell.
		final int WIDTH = 1;
		final int HEIGHT = 1;
		final double WEIGHT_X =  1.0;
		final double WEIGHT_Y  = 1.0;
		final int anchor = GridBagConstraints.WEST;

		//
		//	panels
		//

		ParamPanelBuilder pb = new ParamPanelBuilder(this,true);

		// Panel handed out by the builder; its layout is replaced by GridBagLayout so the cells
		// below can be placed by grid position.
		final JPanel jPHotkeysTop = pb.addPanel(false);
		jPHotkeysTop.setLayout(new GridBagLayout());

		//
		//	labels
		//
		GridBagConstraints cs =  new GridBagConstraints(0,0,WIDTH,HEIGHT,
				WEIGHT_X, WEIGHT_Y,
				anchor,
				GridBagConstraints.BOTH, 
				new Insets(5, 5, 5, 5),0,0);

		// Labels use the two-argument lookup with -1 and show only the display name, while the
		// input components below use the one-argument lookup for the same keys.
		jPHotkeysTop.add(new JLabel(pms.getParameter("userinterface.keyboard.hotkeys.controlpanelhotkey",-1).getDisplayName()), cs);

		// Reusing cs works because GridBagLayout copies the constraints on each add; only gridy
		// moves down one row.
		cs.gridy++;
		jPHotkeysTop.add(new JLabel(pms.getParameter("userinterface.keyboard.hotkeys.applauncherhotkey",-1).getDisplayName()), cs);
		cs.gridy++;
		jPHotkeysTop.add(new JLabel(pms.getParameter("userinterface.keyboard.hotkeys.defaultsessionhotkey",-1).getDisplayName()), cs);
		
		cs.gridy++;
		jPHotkeysTop.add(new JLabel(pms.getParameter("userinterface.keyboard.hotkeys.previoussessionhotkey",-1).getDisplayName()), cs);
		cs.gridy++;
		jPHotkeysTop.add(new JLabel(pms.getParameter("userinterface.keyboard.hotkeys.nextsessionhotkey",-1).getDisplayName()), cs);
		
		//
		//	modifiers
		//
		cs.gridx = 1;
		// Column 1 starts again at row 0. fill becomes VERTICAL and weightx 0, and both stay in
		// effect for the plus and hotkey columns, so only the label column takes extra width.
		cs.gridy = 0;
		cs.fill = GridBagConstraints.VERTICAL;
		cs.weightx = 0.0;

		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.controlpanelmod").getGuiRepresentation(), cs);

		cs.gridy++;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.applaunchermod").getGuiRepresentation(), cs);

		cs.gridy++;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.defaultsessionmod").getGuiRepresentation(), cs);

		cs.gridy++;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.previoussessionmod").getGuiRepresentation(), cs);

		cs.gridy++;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.nextsessionmod").getGuiRepresentation(), cs);

		//
		//	plus
		//
		cs.gridx = 2;
		// One plus sign in each row of column 2, between modifier and key.
		cs.gridy = 0;
		jPHotkeysTop.add(new JLabel("+"), cs);

		cs.gridy++;
		jPHotkeysTop.add(new JLabel("+"), cs);
		cs.gridy++;
		jPHotkeysTop.add(new JLabel("+"), cs);
		cs.gridy++;
		jPHotkeysTop.add(new JLabel("+"), cs);
		cs.gridy++;
		jPHotkeysTop.add(new JLabel("+"), cs);

		//
		//	hotkeys
		//

		cs.gridx = 3;
		// Hotkey input components go in column 3, in the same row order as the labels.
		cs.gridy = 0;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.controlpanelhotkey").getGuiRepresentation(), cs);

		cs.gridy++;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.applauncherhotkey").getGuiRepresentation(), cs);

		cs.gridy++;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.defaultsessionhotkey").getGuiRepresentation(), cs);

		cs.gridy++;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.previoussessionhotkey").getGuiRepresentation(), cs);

		cs.gridy++;
		jPHotkeysTop.add(pms.getParameter("userinterface.keyboard.hotkeys.nextsessionhotkey").getGuiRepresentation(), cs);

	}

	/**
	 * Builds the page straight from the given parameter set; args is not used.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new HotkeysPanel(params);
		}
	}
}
