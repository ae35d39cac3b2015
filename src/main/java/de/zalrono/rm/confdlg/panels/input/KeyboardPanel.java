/*
 * Builds the keyboard settings page of the configuration dialog from a ParameterSet. init runs a
 * fixed sequence. The two create methods configure the character-repeat widgets and get a test
 * component from the keyboard.character.repeat service. initKeyboardLayout places those widgets on
 * jPKeyRepeat. The page builder then stacks the toggle holder, the layout and type parameters, the
 * repeat box, and the numlock and on-screen keyboard parameters. The read-only text fields share
 * the parameters' string documents, while control checkboxes and a boolean toggle parameter enable
 * or disable whole groups of widgets. The nested factory constructs and initializes each page.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class KeyboardPanel extends AbstractConfDlgPanel {
	private JPanel jPKeyRepeat = new JPanel();
	private JLabel jLKeyRepeat = new JLabel();
	private JLabel jLKeyRepeatDelay = new JLabel();
	private JSlider jSlKeyRepeatDelay = new JSlider();
	private JLabel jLShort = new JLabel();
	private JLabel jLLong = new JLabel();
	private JLabel jLKeyRepeatRate = new JLabel();
	private JLabel jLSlow = new JLabel();
	private JSlider jSlKeyRepeatRate = new JSlider();
	private JLabel jLFast = new JLabel();
	private JTextField jTFKeyRepeatDelay = new JTextField();
	private JTextField jTFKeyRepeatRate = new JTextField();
	/**
	 * Test component returned by the character-repeat service; it stays null until
	 * createKeyboardDelayPanel runs, so initKeyboardLayout must come after that call.
	 */
	private JComponent jTATesten;
	/**
	 * Header rows pairing a label with the parameter's control checkbox; created in
	 * createKeyboardRepeatPanel and only placed on jPKeyRepeat later by initKeyboardLayout.
	 */
	private JPanel jPKeyRepeatDelayFirst;
	private JPanel jPKeyRepeatRateFirst;
	private JComponent jPAttention = new JPanel();
	/**
	 * Holder for the setup toggle parameter; it is added to the page first but receives its
	 * content only at the end of init.
	 */
	private JPanel jPUseIgelSetup = new JPanel();

	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor)
			throws Exception {
		super.init(params, descriptor);

		// The order is required: the two create methods build jPKeyRepeatDelayFirst,
		// jPKeyRepeatRateFirst and jTATesten, which initKeyboardLayout adds to jPKeyRepeat and
		// would otherwise add as null.
		createKeyboardRepeatPanel(params);
		createKeyboardDelayPanel(params);
		initKeyboardLayout();

		JPanel keyboardLayoutPanel = new JPanel(new GridBagLayout());
		keyboardLayoutPanel.add(jPKeyRepeat, new GridBagConstraints(0, 1, 2,
				1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));

		// Empty filler in row 5 with weighty 1.0 absorbs spare vertical space, keeping the repeat
		// box at the top.
		keyboardLayoutPanel.add(new JPanel(), new GridBagConstraints(0, 5, 2,
				1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 10, 0, 10), 0, 0));

		ParamPanelBuilder builder = new ParamPanelBuilder(this,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		// Added before the other sections so the toggle sits at the top of the page, even though
		// its content is built last.
		builder.addComponentFilled(jPUseIgelSetup);

		JPanel contentPanel = addKeyboardLayoutPanel(params, builder);
		builder.addComponentFilled(keyboardLayoutPanel);
		JPanel keyboardExtensionContent = addKeyboardExtensionPanel(params,
				builder);

		addKeyboardLayoutChangeAction(params);

		// Runs last because it needs the three section panels created above, which the toggle
		// enables or disables together.
		initUseIgelSetupPanel(params, contentPanel, keyboardLayoutPanel,
				keyboardExtensionContent);
	}

	private void initUseIgelSetupPanel(ParameterSet params, JComponent... comps) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPUseIgelSetup,
				ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		Parameter useIgelSetupParam = params
				.getParameter("userinterface.keyboard.use_igel_setup");
		LabeledParamGuiComp useIgelSetupLPGC = ppb
				.addParam(useIgelSetupParam);
		// The builder panel is added only when the parameter is available; otherwise the holder
		// gets no content.
		if (useIgelSetupParam.isParamAvailable())
			ppb.addPanel(true);

		// Only a boolean parameter drives the groups: while it is selected, the layout panel, the
		// repeat box and the extension panel are enabled.
		if(useIgelSetupParam instanceof BooleanParameter){
		new ConfDlgEnableOnSelectIL(true, comps)
				.attachToTogBut(useIgelSetupLPGC);
		}
	}

	/**
	 * Grid of jPKeyRepeat: row 0 title across five columns; row 1 delay header (columns 0-2) and
	 * delay field (3-4); row 2 short, slider, long; row 3 rate header (0-3) and rate field (4);
	 * row 4 slow, slider, fast; row 5 the test component.
	 */
	private void initKeyboardLayout() {
		jPKeyRepeat.add(jLKeyRepeat, new GridBagConstraints(0, 0, 5, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 0), 0, 0));
		jPKeyRepeat.add(jPKeyRepeatDelayFirst, new GridBagConstraints(0, 1, 3,
				1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPKeyRepeat.add(jSlKeyRepeatDelay, new GridBagConstraints(1, 2, 1, 1,
				1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPKeyRepeat.add(jLShort, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,
						5, 0, 0), 0, 0));
		jPKeyRepeat.add(jLLong, new GridBagConstraints(2, 2, 3, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 5), 0, 0));
		jPKeyRepeat.add(jPKeyRepeatRateFirst, new GridBagConstraints(0, 3, 4,
				1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 0, 5, 0), 0, 0));
		jPKeyRepeat.add(jLSlow, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 0), 0, 0));
		jPKeyRepeat.add(jSlKeyRepeatRate, new GridBagConstraints(1, 4, 1, 1,
				1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
		jPKeyRepeat.add(jLFast, new GridBagConstraints(2, 4, 3, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						0, 5, 5), 0, 0));
		jPKeyRepeat.add(jTFKeyRepeatDelay, new GridBagConstraints(3, 1, 2, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPKeyRepeat.add(jTFKeyRepeatRate, new GridBagConstraints(4, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jPKeyRepeat.add(jTATesten, new GridBagConstraints(0, 5, 3, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 0), 0, 0));
	}

	private void createKeyboardDelayPanel(ParameterSet params) {
		ConfDlgData cdd = params.getCdd();
		Parameter pKeyRepeatRate = params
				.getParameter("userinterface.keyboard.repeatrate");
		Parameter pKeyRepeatDelay = params
				.getParameter("userinterface.keyboard.repeatdelay");

		// One context object is shared by the repeat-test service and both slider listeners
		// created below.
		ConfDlgPluginContext context = new ConfDlgPluginContext();
		// A non-numeric delay or rate value falls back to the slider's default value, as the
		// later slider parsings do.
		int repeatdelay = jSlKeyRepeatDelay.getValue();
		int repeatrate = jSlKeyRepeatRate.getValue();
		try {
			repeatdelay = (new Integer(pKeyRepeatDelay.getValue()))
					.intValue();
		} catch (NumberFormatException ex) {
		}
		try {
			repeatrate = (new Integer(pKeyRepeatRate.getValue())).intValue();
		} catch (NumberFormatException ex) {
		}
		// Delay travels as x and rate as y; stored values "500" and "20" give Point(500, 20), and
		// a non-numeric value keeps the unconfigured slider's default of 50.
		Point data = new Point(repeatdelay, repeatrate);
		IConfDlgService service = ConfDlgPluginUtil
				.getService("keyboard.character.repeat");
		service.initialize(context, data);
		jTATesten = service.getComponent();

		// Only the width is forced to 400 pixels; the height keeps the slider's own preferred
		// value.
		Dimension sliderDim = jSlKeyRepeatDelay.getPreferredSize();
		sliderDim.width = 400;
		jSlKeyRepeatDelay.setPreferredSize(sliderDim);
		jSlKeyRepeatDelay.setToolTipText(pKeyRepeatDelay.getToolTip());

		jTFKeyRepeatDelay.setEditable(false);
		jLKeyRepeatDelay.setText(pKeyRepeatDelay.getDisplayName());
		// The read-only field shares the parameter's document, so it shows the stored text; a
		// parameter that is not a StringParameter leaves the field with its own document.
		try {
			jTFKeyRepeatDelay
					.setDocument(((StringParameter) pKeyRepeatDelay)
							.getModel());
		} catch (ClassCastException ex) {
		}
		jTFKeyRepeatDelay.setPreferredSize(new Dimension(50,
				jTFKeyRepeatDelay.getPreferredSize().height));

		jSlKeyRepeatDelay.setMajorTickSpacing(250);
		// The maximum must be set before setValue: the default range is 0..100 and the model
		// clamps, so a stored delay of 500 set first would become 100.
		jSlKeyRepeatDelay.setMaximum(1000);
		jSlKeyRepeatDelay.setMinorTickSpacing(50);
		try {
			jSlKeyRepeatDelay.setValue(new Integer(pKeyRepeatDelay
					.getValue()).intValue());
		} catch (NumberFormatException ex) {
		}
		// Listeners are attached after the initial setValue, so loading the stored value does not
		// fire them.
		jSlKeyRepeatDelay.addChangeListener(new SlidersChangeListenerKeyboard(
				jTFKeyRepeatDelay, context, "RepeatDelay"));
		jLSlow.setText(cdd.getLabel("global.slow", "slow"));

		jLFast.setText(cdd.getLabel("global.fast", "fast"));

		jSlKeyRepeatRate.setMajorTickSpacing(15);
		// Range 0..30 with major ticks every 15, at 0, 15 and 30; a stored rate above 30, such as
		// 40, is clamped to 30.
		jSlKeyRepeatRate.setMaximum(30);
		try {
			jSlKeyRepeatRate.setValue(new Integer(pKeyRepeatRate.getValue())
					.intValue());
		} catch (NumberFormatException ex) {
		}
		jSlKeyRepeatRate.addChangeListener(new SlidersChangeListenerKeyboard(
				jTFKeyRepeatRate, context, "RepeatRate"));
		jSlKeyRepeatRate.setToolTipText(pKeyRepeatRate.getToolTip());
		jTFKeyRepeatRate.setEditable(false);
	}

	private void createKeyboardRepeatPanel(ParameterSet params) {
		ConfDlgData cdd = params.getCdd();
		Parameter pKeyRepeatDelay = params
				.getParameter("userinterface.keyboard.repeatdelay");
		Parameter pKeyRepeatRate = params
				.getParameter("userinterface.keyboard.repeatrate");

		jPKeyRepeat.setBorder(ConfDlgGUIConstants.border);
		jPKeyRepeat.setLayout(new GridBagLayout());
		jLKeyRepeat.setFont(jLKeyRepeat.getFont().deriveFont(Font.BOLD));
		jLKeyRepeat.setText(cdd.getLabel("keyboard.charrepeat",
				"Character Repeat"));
		jLShort.setHorizontalAlignment(SwingConstants.CENTER);
		jLShort.setText(cdd.getLabel("global.short", "short"));
		jLLong.setText(cdd.getLabel("global.long", "long"));

		// Each parameter's control checkbox enables its slider, text field and end labels;
		// enableComps applies the current state once, since the item listener reacts only to later
		// changes.
		RedGreenCheckBox keyRepeatDelayCtrl = pKeyRepeatDelay.getCtrlCB();
		ConfDlgEnableOnSelectIL rdelayIl = new ConfDlgEnableOnSelectIL(true,
				jSlKeyRepeatDelay, jTFKeyRepeatDelay, jLShort, jLLong);
		keyRepeatDelayCtrl.addItemListener(rdelayIl);
		rdelayIl.enableComps(keyRepeatDelayCtrl.isSelected());

		jPKeyRepeatDelayFirst = new JPanel();
		jPKeyRepeatDelayFirst.add(jLKeyRepeatDelay);
		jPKeyRepeatDelayFirst.add(keyRepeatDelayCtrl);

		jLKeyRepeatRate.setText(pKeyRepeatRate.getDisplayName());

		RedGreenCheckBox keyRepeatRateCtrl = pKeyRepeatRate.getCtrlCB();
		ConfDlgEnableOnSelectIL rrateIl = new ConfDlgEnableOnSelectIL(true,
				jSlKeyRepeatRate, jTFKeyRepeatRate, jLFast, jLSlow);
		keyRepeatRateCtrl.addItemListener(rrateIl);
		rrateIl.enableComps(keyRepeatRateCtrl.isSelected());
		jPKeyRepeatRateFirst = new JPanel();
		jPKeyRepeatRateFirst.add(jLKeyRepeatRate);
		jPKeyRepeatRateFirst.add(keyRepeatRateCtrl);

		try {
			// Same document sharing as for the delay field; a parameter that is not a
			// StringParameter is skipped.
			jTFKeyRepeatRate
					.setDocument(((StringParameter) pKeyRepeatRate)
							.getModel());
		} catch (ClassCastException ex) {
		}
	}

	private JPanel addKeyboardExtensionPanel(ParameterSet params,
			ParamPanelBuilder builder) {
		// The returned content panel lets the toggle enable or disable the numlock and on-screen
		// keyboard settings as one group.
		Parameter[] builderParams = new Parameter[] {
				params.getParameter("x.global.numlock"),
				params.getParameter("userinterface.onscreen_keyboard.start_at_logon") };

		JPanel content = builder.addPanel();
		ParamPanelBuilder contentBuilder = new ParamPanelBuilder(content,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

		contentBuilder.addParams(builderParams);
		return content;
	}

	private JPanel addKeyboardLayoutPanel(ParameterSet params,
			ParamPanelBuilder builder) {
		Parameter[] builderParams = new Parameter[] {
				params.getParameter("userinterface.keyboard.layout"),
				params.getParameter("userinterface.keyboard.type"),
				params.getParameter("userinterface.keyboard.use_taskbar_indicator") };

		Parameter userinterface_keyboard_layout = params
				.getParameter("userinterface.keyboard.layout");
		Parameter userinterface_keyboard_type = params
				.getParameter("userinterface.keyboard.type");
		Parameter userinterface_keyboard_use_taskbar_indicator = params
				.getParameter("userinterface.keyboard.use_taskbar_indicator");

		JPanel content = builder.addPanel(false);

		ParamPanelBuilder contentBuilder = new ParamPanelBuilder(content,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

		// Two columns put layout and dead keys side by side; resetting to one column gives type
		// and taskbar indicator a row each.
		contentBuilder.setElementColumnCount(2);
		contentBuilder.addParam(userinterface_keyboard_layout);
		contentBuilder
				.addParam(params.getParameter("userinterface.keyboard.usedeadkeys"));
		contentBuilder.setElementColumnCount(1);

		contentBuilder.addParam(userinterface_keyboard_type);
		contentBuilder.addParam(userinterface_keyboard_use_taskbar_indicator);
		return content;
	}

	private void addKeyboardLayoutChangeAction(ParameterSet params) {
		String layoutchangedmessage = params.getCdd().getLabel(
				"keyboard.layoutchangedmessage");
		try {
			// Loads the security password definitions so the first user's password_enabled flag
			// can be read below; a failure here is only printed.
			params.addParams(ParamSetDefinition.securityPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String password_enabled_string = params.getParameter(
				"userinterface.user%.password_enabled", 0).getValue();
		// Boolean.valueOf gives true only for "true" in any letter case; any other text, or null,
		// gives false.
		boolean password_enabled_bool = Boolean.valueOf(
				password_enabled_string).booleanValue();

		// The layout parameter's input component must be a JComboBox; any other type throws
		// ClassCastException out of init.
		JComboBox jCBkeyboardLayout = (JComboBox) params.getParameter(
				"userinterface.keyboard.layout").getGuiInputComp();

		jCBkeyboardLayout.addActionListener(new KeyboardActionListener(
				layoutchangedmessage, password_enabled_bool));
	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {

		/**
		 * Creates a fresh panel on each call and initializes it with this factory's page
		 * descriptor.
		 */
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			KeyboardPanel p = new KeyboardPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
