/*
 * Builds the taskbar appearance page: a combo box for the background style and, below it, a
 * CardLayout panel with one card per style. init fills the chooser first, which stores the style
 * parameter in a field, then builds cards named after that parameter's range values and shows the
 * card for its current value. The panel itself listens to the combo box and switches cards on
 * selection, so cardLayout, stylePanel and styleParam are shared between setup and the listener.
 */
package de.zalrono.rm.confdlg.panels.system.customization;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class CorporateIdentityTaskbarPanel extends AbstractConfDlgPanel implements ItemListener {

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			CorporateIdentityTaskbarPanel p = new CorporateIdentityTaskbarPanel();
			p.init(params, getInstanceID());
			return p;
		}
	}

	private CardLayout cardLayout;
	private JPanel stylePanel;
	private Parameter styleParam;

	private void init(ParameterSet params, int instanceID) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		JPanel styleChooserPanel = ppb.addPanel(false);
		stylePanel = ppb.addPanel(true);

		// The layout is set before any card is added, because CardLayout only records a card's
		// name when the component is added while it is the container's layout.
		cardLayout = new CardLayout();
		stylePanel.setLayout(cardLayout);

		// Order matters: initStyleChooserPanel assigns styleParam, which initStylePanel then reads
		// to name the cards.
		initStyleChooserPanel(styleChooserPanel, params, instanceID);
		initStylePanel(params, instanceID);
	}

	/** styleChooserPanel is about taskbarbackground.style */
	private void initStyleChooserPanel(JPanel styleChooserPanel, ParameterSet params, int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(styleChooserPanel, true);
		styleParam = params.getParameter("windowmanager.wm%.variables.taskbarbackground.style", instanceID);
		LabeledParamGuiComp styleLPGC = builder.addParam(styleParam, false);

		JComboBox styleComboBox = styleLPGC.getInputCompAsComboBox();
		styleComboBox.addItemListener(this);
	}

	private void initStylePanel(ParameterSet params, int instanceID) {
		JPanel systemPresetPanel = new JPanel();
		JPanel solidColorPanel = new JPanel();
		JPanel gradientColorPanel = new JPanel();
		JPanel backgroundImagePanel = new JPanel();

		initSolidColorPanel(solidColorPanel, params, instanceID);
		initGradientColorPanel(gradientColorPanel, params, instanceID);
		initBackgroundImagePanel(backgroundImagePanel, params, instanceID);

		// Cards are only added when the style parameter has a range; its first four entries, in
		// order, name the preset, solid, gradient and image cards, so a range with fewer than four
		// values throws at range[3].
		if(styleParam instanceof StringrangeParameter) {
			String[] range = ((StringrangeParameter)styleParam).getRange();
			stylePanel.add(systemPresetPanel, range[0]);
			stylePanel.add(solidColorPanel, range[1]);
			stylePanel.add(gradientColorPanel, range[2]);
			stylePanel.add(backgroundImagePanel, range[3]);

			// At startup the card for the stored value is shown; a value that matches no card name
			// leaves the first added card, the system preset, visible.
			cardLayout.show(stylePanel, styleParam.getCurValue());
		}
	}

	private void initGradientColorPanel(JPanel panel, ParameterSet params, int instanceID) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, true);

		ppb.addParamAsColorChooser(params.getParameter("windowmanager.wm%.variables.taskbargradient.color_light", instanceID));
		ppb.addParamAsColorChooser(params.getParameter("windowmanager.wm%.variables.taskbargradient.color_dark", instanceID));
		ppb.addParam(params.getParameter("windowmanager.wm%.variables.taskbargradient.inverted", instanceID));
	}

	private void initBackgroundImagePanel(JPanel panel, ParameterSet params, int instanceID) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, true);
		ppb.addParam(params.getParameter("windowmanager.wm%.variables.taskbarbackground.image_path", instanceID));
	}

	private void initSolidColorPanel(JPanel panel, ParameterSet params, int instanceID) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, true);
		ppb.addParamAsColorChooser(params.getParameter("windowmanager.wm%.variables.taskbargradient.color_light", instanceID));
	}

	public void itemStateChanged(ItemEvent e) {
		// JComboBox fires a DESELECTED event for the old item and then a SELECTED event for the
		// new one; the state is not checked, so both events show a card and the new item's card
		// ends up visible.
		if(e.getItem() instanceof StringrangeItem) {
			String value = ((StringrangeItem) e.getItem()).getValue();
			cardLayout.show(stylePanel, value);
		}
	}
}
