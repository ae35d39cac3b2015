/*
 * Builds the video filter page for one mplayer session instance from two panels. The General panel
 * holds the eq, eq2 and hue toggles; the Post Processing panel holds the use_default toggle above
 * a SessionVideoPostProcessPanel. When the page is visible, both panels go into a tabbed pane, and
 * in either case getProduct hands out the same two panels. init must precede dispose, because
 * dispose casts the four fields that init replaces with parameter GUI components.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

public class SessionVideoFilterPanel extends AbstractConfDlgPanel {
	private JPanel jPGeneral = new JPanel();
	private JPanel jPDisplaySettings = new JPanel();
	/**
	 * Each container gets its own GridBagLayout instance: layouts 1 to 3 belong to the general,
	 * display-settings and post-processing panels.
	 */
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private GridBagLayout gridBagLayout2 = new GridBagLayout();
	private JPanel jPPostProcessing = new JPanel();
	private GridBagLayout gridBagLayout3 = new GridBagLayout();
	private SessionVideoPostProcessPanel videoPostProcessPanel = new SessionVideoPostProcessPanel();
	private JTabbedPane jTPMain = new JTabbedPane();
	/**
	 * The four toggles start as plain check boxes and are replaced with parameter components in
	 * init.
	 */
	private JComponent jChBHue = new JCheckBox();
	private JComponent jChBContrastBrightnessSaturation = new JCheckBox();
	private JComponent jChBContrastBrightness = new JCheckBox();
	private JComponent jChBPostProcessing = new JCheckBox();

	public void dispose() {
		super.dispose();
		videoPostProcessPanel.dispose();
		((ParamGuiComp) jChBHue).detachComp();
		((ParamGuiComp) jChBContrastBrightnessSaturation).detachComp();
		((ParamGuiComp) jChBContrastBrightness).detachComp();
		((ParamGuiComp) jChBPostProcessing).detachComp();
	}

	public void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pageDescriptor, boolean visible) throws Exception {
		// The nested panel is initialised before it is placed into jPPostProcessing below.
		videoPostProcessPanel.init(ps, inst, pageDescriptor);

		Border borderTop = ConfDlgGUIConstants.borderTopPanel;

		Parameter pHue = ps.getParameter("sessions.mplayer%.settings.videofilter.hue", inst);
		Parameter pContrastBrightnessSaturation = ps.getParameter("sessions.mplayer%.settings.videofilter.eq2", inst);
		Parameter pContrastBrightness = ps.getParameter("sessions.mplayer%.settings.videofilter.eq", inst);
		Parameter pPostProcessing = ps.getParameter("sessions.mplayer%.settings.videofilter.use_default", inst);

		jChBHue = pHue.getGuiRepresentation();
		jChBContrastBrightnessSaturation = pContrastBrightnessSaturation.getGuiRepresentation();
		jChBContrastBrightness = pContrastBrightness.getGuiRepresentation();
		jChBPostProcessing = pPostProcessing.getGuiRepresentation();

		ConfDlgData conf = ps.getCdd();
		// Each label lookup carries an English default text alongside its key.
		String ppLabel = conf.getLabel("mplayergl.videofilter.pplabel", "Post Processing");
		String generalLabel = conf.getLabel("mplayergl.videofilter.generallabel", "General");

		// set layouts
		jPGeneral.setLayout(gridBagLayout1);
		jPDisplaySettings.setLayout(gridBagLayout2);
		jPDisplaySettings.setBorder(borderTop);
		jPPostProcessing.setLayout(gridBagLayout3);

		// add controls
		jPDisplaySettings.add(jChBContrastBrightnessSaturation, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		// Rows are set by gridy, not by add order: eq lands in row 0, eq2 in row 1 and hue in row
		// 2.
		jPDisplaySettings.add(jChBHue, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		jPDisplaySettings.add(jChBContrastBrightness, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		// The display settings start at row 1 and span two columns; nothing is placed in row 0 of
		// jPGeneral.
		jPGeneral.add(jPDisplaySettings, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
		jPPostProcessing.add(jChBPostProcessing, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
		// The post-process panel sits under its toggle in row 1 and takes all spare height through
		// weighty 1.0.
		jPPostProcessing.add(videoPostProcessPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		if (visible) {
			// Only the post-processing side is wrapped in a scroll pane. It is added first, so it
			// becomes tab 0 and General becomes tab 1.
			JScrollPane spane = new JScrollPane(jPPostProcessing);
			jTPMain.add(spane, ppLabel);

			add(jTPMain, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
					GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			jTPMain.add(jPGeneral, generalLabel);
		}

		// Attached whether or not the tabs are built, so the post-process panel follows the
		// use_default toggle in both cases.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, videoPostProcessPanel);
		il.attachToTogBut(((ParamGuiComp) jChBPostProcessing).getInputCompAsTogBut());
	}

	public JComponent getProduct(int productNumber) {
		JComponent retVal;

		// Product 0 is jPGeneral and 1 is jPPostProcessing itself, not its scroll pane. Any other
		// number, such as 2, throws IllegalArgumentException.
		switch (productNumber) {
			case 0:
				retVal = jPGeneral;
				break;
			case 1:
				retVal = jPPostProcessing;
				break;
			default:
				throw new IllegalArgumentException("invalid product " + productNumber);
		}

		return retVal;
	}
}
