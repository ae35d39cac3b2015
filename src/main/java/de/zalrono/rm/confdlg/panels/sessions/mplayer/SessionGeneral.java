/*
 * Builds the general mplayer session page for one session instance: a start-GUI toggle on top,
 * with a play panel and an options panel below it. When the page is visible, both panels go into a
 * tabbed pane whose enabled state follows the toggle. Otherwise the toggle acts on dependent page
 * descriptors, and getProduct hands out the two panels. init must run before dispose, because
 * dispose casts the field that init replaces.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class SessionGeneral extends AbstractConfDlgPanel implements IProductFactory {
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Placeholder only. init replaces it with the parameter's own GUI component, which dispose and
	 * the listeners then cast to ParamGuiComp.
	 */
	private JComponent jChBStartGui = new JCheckBox();
	private JTabbedPane jTabbedPane1 = new JTabbedPane();
	private SessionGeneralPlayPanel sessionGeneralPlayPanel = new SessionGeneralPlayPanel();
	private SessionGeneralOptionsPanel sessionGeneralOptionsPanel = new SessionGeneralOptionsPanel();

	public void dispose() {
		super.dispose();
		((ParamGuiComp) jChBStartGui).detachComp();
		sessionGeneralPlayPanel.dispose();
		sessionGeneralOptionsPanel.dispose();
	}

	public void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pd, Map<String, IConfDlgDependency> dependencies, boolean visible) throws Exception {
		// inst selects the mplayer session instance that the %-marked key is looked up for.
		Parameter pStartGui = ps.getParameter("sessions.mplayer%.settings.start_gui", inst);
		String lSessionGeneralPlayPanel = ps.getCdd().getLabel("mplayergl.play.label");
		String lSessionGeneralOptionsPanel = ps.getCdd().getLabel("mplayergl.options.label");

		jChBStartGui = pStartGui.getGuiRepresentation();
		sessionGeneralPlayPanel.init(ps, inst, pd);
		sessionGeneralOptionsPanel.init(ps, inst, pd);

		// set layouts
		this.setLayout(gridBagLayout1);

		// add controls
		add(jChBStartGui, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		// An empty panel fills row 1 with weighty 1.0 and takes up the leftover height, so the
		// toggle stays at the top. The tabbed pane, when added, shares that cell.
		add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		if (visible) {
			add(jTabbedPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

			jTabbedPane1.add(sessionGeneralPlayPanel, lSessionGeneralPlayPanel);
			jTabbedPane1.add(sessionGeneralOptionsPanel, lSessionGeneralOptionsPanel);

			// Both tab panels follow the selection state of the start-GUI toggle.
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, sessionGeneralPlayPanel,
					sessionGeneralOptionsPanel);
			il.attachToTogBut(((ParamGuiComp) jChBStartGui).getInputCompAsTogBut());
		}
		else {
		  // With no tabs built here, the toggle acts on the page descriptors that getDependantPDs
		  // finds for the start_gui key.
		  EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(false, getDependantPDs(pd, dependencies, "sessions.mplayer%.settings.start_gui"));
		  listener.attachToTogBut(((ParamGuiComp)jChBStartGui).getInputCompAsTogBut());
		}
	}

	public JComponent getProduct(int productNumber) {
		JComponent retVal;

		// Product 0 is the play panel and 1 the options panel; for example, 2 throws "invalid
		// product 2".
		switch (productNumber) {
			case 0:
				retVal = sessionGeneralPlayPanel;
				break;
			case 1:
				retVal = sessionGeneralOptionsPanel;
				break;
			default:
				throw new IllegalArgumentException("invalid product " + productNumber);
		}

		return retVal;
	}

}
