/*
 * Builds the touchscreen configuration page from a ParameterSet and wires its components together.
 * Stacked sub-panels hold the enabled toggle, the driver combo box, a two-column grid of
 * driver-specific settings, a driver-defaults button and a multi-monitor connector selector.
 * Listeners on the driver combo box tie each group of settings to particular driver values, and
 * the enabled toggle governs the whole set. Pressing the button reads the selected driver and
 * copies that driver's defaults from ConfigValues into seven of the parameters. The constructor
 * only stores the parameter set, so init must run before the panel is used; the nested factory
 * does both.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.BuilderConfig;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.InputCompAlignment;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfigValues;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.comboboxfilter.FixElementFilterComboBoxModel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The touchscreen panel. This class handles touchscreen settings and initializes the touchscreen GUI components. It enables or disables
 * the touchscreen parameter components depending on the selected driver, e.g. the {@link de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp}
 * corresponding to the parameter "baudrate".
 */
public class TouchscreenPanel extends AbstractConfDlgPanel {

	/**
	 * Supplies the fallback text for the defaults button when the dialog description has no label
	 * for it.
	 */
	protected static java.util.ResourceBundle res = java.util.ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * Created with the panel so that init can register it with the driver and enabled listeners
	 * before placing it in its own sub-panel.
	 */
	private JButton jBSetTSDefaults = new JButton();
	/**
	 * Kept as a field because setTSDefaults reads the currently selected driver from it long after
	 * init has returned.
	 */
	Parameter pmTSType;

	ParameterSet params;

	/**
	 * Only stores the parameters; no components exist until init is called.
	 */
	public TouchscreenPanel(ParameterSet params) {
		super();
		this.params = params;
	}

	protected void init(ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(params, descriptor);

		// The outer builder receives each sub-panel in turn, so the order of the addPanel calls
		// below is the on-screen order.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, BuilderConfig.HIDE_EMPTY_PANEL, BuilderConfig.TOP_ALIGNMENT);

		JPanel jPEnabled = ppb.addPanel(false);

		ParamPanelBuilder ppbEnabled = new ParamPanelBuilder(jPEnabled, BuilderConfig.HIDE_EMPTY_PANEL, BuilderConfig.TOP_ALIGNMENT);
		LabeledParamGuiComp enabledLPGC = ppbEnabled.addParam(params.getParameter("userinterface.touchscreen.enabled"));

		JPanel jPType = ppb.addPanel();
		ParamPanelBuilder ppbType = new ParamPanelBuilder(jPType, BuilderConfig.HIDE_EMPTY_PANEL, BuilderConfig.TOP_ALIGNMENT);
		LabeledParamGuiComp driverLPGC = ppbType.addParam(params.getParameter("userinterface.touchscreen.driver"), false);

		// The driver-specific settings go into two columns, and space for unavailable parameters
		// is removed so the grid does not leave gaps.
		JPanel jPTouchscreenParams = ppb.addPanel(false);
		ParamPanelBuilder ppbTouchscreenParams = new ParamPanelBuilder(jPTouchscreenParams, BuilderConfig.HIDE_EMPTY_PANEL, BuilderConfig.TOP_ALIGNMENT,
				BuilderConfig.REMOVE_SPACE_NA_PARAMS);
		ppbTouchscreenParams.setElementColumnCount(2);
		LabeledParamGuiComp tsCalibratedLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.calibrated"));
		LabeledParamGuiComp tsSwapXYLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.swapxy"));
		LabeledParamGuiComp tsMinXLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.minx"));
		LabeledParamGuiComp tsMaxXLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.maxx"));
		LabeledParamGuiComp tsMinYLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.miny"));
		LabeledParamGuiComp tsMaxYLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.maxy"));
		LabeledParamGuiComp tsUntouchDelayLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.untouchdelay"));
		LabeledParamGuiComp tsReportDelayLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.reportdelay"));
		LabeledParamGuiComp tsDeviceLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.device"));
		LabeledParamGuiComp tsBaudrateLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.baudrate"));
		LabeledParamGuiComp tsEmulateThirdButtonLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.emulatethirdbutton"));
		LabeledParamGuiComp tsEmulateThirdButtonTimeoutLPGC = ppbTouchscreenParams.addParam(params.getParameter("userinterface.touchscreen.emulatethirdbuttontimeout"));

		// Collects every driver-specific component so that, once attached to the enabled toggle,
		// this listener can switch them all together with the driver combo box and, outside CE,
		// the defaults button.
		List<LabeledParamGuiComp> paramsLPGC = new ArrayList<LabeledParamGuiComp>();
		paramsLPGC.add(tsCalibratedLPGC);
		paramsLPGC.add(tsSwapXYLPGC);
		paramsLPGC.add(tsMinXLPGC);
		paramsLPGC.add(tsMaxXLPGC);
		paramsLPGC.add(tsMinYLPGC);
		paramsLPGC.add(tsMaxYLPGC);
		paramsLPGC.add(tsUntouchDelayLPGC);
		paramsLPGC.add(tsReportDelayLPGC);
		paramsLPGC.add(tsBaudrateLPGC);
		paramsLPGC.add(tsEmulateThirdButtonLPGC);
		paramsLPGC.add(tsEmulateThirdButtonTimeoutLPGC);
		paramsLPGC.add(tsDeviceLPGC);
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, paramsLPGC);
		il.addComponent(driverLPGC);

		//elo
		pmTSType = params.getParameter("userinterface.touchscreen.driver");
		// The driver parameter is cast to StringrangeParameter and its input component to
		// JComboBox below, so the driver-dependent wiring is done only when the parameter exists
		// and is available.
		if ((pmTSType != null) && (pmTSType.isParamAvailable())) {
			//enable the touchscreen parameters only for specific drivers
			//we only alter the enabledness of those gui components as 
			//described in the above parameters in corresponding paramsLPGC arrays. 

			String[] eloEvtStateNames = new String[] { "evtouch" };
			// Each ConfDlgDisableOnItemSel pairs a list of driver values with the components tied
			// to them; the calibration range and axis swap are tied to the evtouch driver here.
			LabeledParamGuiComp[] eloEvtDriverCommonLPGC = new LabeledParamGuiComp[] { tsMinXLPGC, tsMinYLPGC, tsMaxXLPGC, tsMaxYLPGC, tsSwapXYLPGC };
			ConfDlgDisableOnItemSel eloEvtIL = new ConfDlgDisableOnItemSel(eloEvtStateNames, (StringrangeParameter) pmTSType, false, eloEvtDriverCommonLPGC);

			String[] eloStateNames = new String[] { "" };
			LabeledParamGuiComp[] eloLPGC = new LabeledParamGuiComp[] { tsUntouchDelayLPGC, tsBaudrateLPGC, tsReportDelayLPGC };
			ConfDlgDisableOnItemSel eloIL = new ConfDlgDisableOnItemSel(eloStateNames, (StringrangeParameter) pmTSType, false, eloLPGC);

			// Third-button emulation and its timeout are tied to these four drivers.
			String[] evtouchStateNames = new String[] { "evtouch", "tsharc", "egtouch", "elo-mt-usb" };
			LabeledParamGuiComp[] evtouchLPGC = new LabeledParamGuiComp[] { tsEmulateThirdButtonLPGC, tsEmulateThirdButtonTimeoutLPGC };
			ConfDlgDisableOnItemSel evtIL = new ConfDlgDisableOnItemSel(evtouchStateNames, (StringrangeParameter) pmTSType, false, evtouchLPGC);

			// Only the device path is tied to the elographics and tsharc drivers.
			String[] elotsharcStateNames = new String[] { "elographics", "tsharc" };
			LabeledParamGuiComp[] eloTsharcLPGC = new LabeledParamGuiComp[] { tsDeviceLPGC };
			ConfDlgDisableOnItemSel eloTsharcIL = new ConfDlgDisableOnItemSel(elotsharcStateNames, (StringrangeParameter) pmTSType, false, eloTsharcLPGC);

			String[] defaultsEnablerNames = new String[] { "tsharc", "egtouch" };
			// The defaults button is tied to tsharc and egtouch with the flag set to true, unlike
			// the parameter groups; it starts with no containers and the button is added
			// afterwards.
			ConfDlgDisableOnItemSel jBSetTSDefaultsEnabler = new ConfDlgDisableOnItemSel(defaultsEnablerNames, (StringrangeParameter) pmTSType, true,
					new IConfDlgGUIComponentContainer[0]);
			jBSetTSDefaultsEnabler.addComp(jBSetTSDefaults);

			// Every listener is registered on the same combo box, so each driver selection
			// re-evaluates all five groups in registration order.
			JComboBox cbox = (JComboBox) driverLPGC.getComp().getInputComp();
			cbox.addActionListener(eloEvtIL);
			cbox.addActionListener(eloIL);
			cbox.addActionListener(evtIL);
			cbox.addActionListener(eloTsharcIL);
			cbox.addActionListener(jBSetTSDefaultsEnabler);
		}
		//end of elo

		ConfDlgEnableOnSelectIL emulateThirdButtonIl = new ConfDlgEnableOnSelectIL(true, tsEmulateThirdButtonTimeoutLPGC);
		emulateThirdButtonIl.attachToTogBut(tsEmulateThirdButtonLPGC);

		// The dialog description's label wins; the resource bundle string is used only as its
		// default.
		jBSetTSDefaults.setText(params.getCdd().getLabel("touchscreen.resetbutton", res.getString("ui.input.touchscreen.driverspecific.label")));

		JPanel jPButton = ppb.addPanel(false);
		ParamPanelBuilder ppbButton = new ParamPanelBuilder(jPButton, BuilderConfig.HIDE_EMPTY_PANEL);
		ppbButton.addComponent(jBSetTSDefaults, InputCompAlignment.CENTER);

		jBSetTSDefaults.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				setTSDefaults();
			}
		});
		// On CE the button is disabled and never added to the enabled-toggle listener, so
		// switching the touchscreen on does not re-enable it through that listener.
		if (params.getPropObj().isCE()) {
			jBSetTSDefaults.setEnabled(false);
		} else {
			il.addComponent(jBSetTSDefaults);
		}

		// Attached last, after the button has possibly been added, so the toggle controls the
		// complete component list.
		il.attachToTogBut(enabledLPGC);

		JPanel jPMultiMonitor = ppb.addPanel();
		ParamPanelBuilder ppbMultiMonitor = new ParamPanelBuilder(jPMultiMonitor, BuilderConfig.HIDE_EMPTY_PANEL);

		JLabel multiMonTitle = new JLabel(params.getCdd().getLabel("display.dualmonitortitle"));
		multiMonTitle.setFont(multiMonTitle.getFont().deriveFont(Font.BOLD));
		ppbMultiMonitor.addComponent(multiMonTitle);

		// Unlike the driver parameter, this one is used without a null check.
		Parameter paramConnector = params.getParameter("userinterface.touchscreen.touchscreen_connector");
		if (paramConnector.isParamAvailable()) {
			LabeledParamGuiComp paramConnectorLPGC = ppbMultiMonitor.addParam(paramConnector);
			createConnectorComponent(paramConnectorLPGC.getInputCompAsComboBox());
		}

	}

	/**
	 * Limits the connector combo box to "default" plus the connectors currently reported by the
	 * driver parameter; it does nothing for a null combo box, in profile mode or when that
	 * parameter is unavailable. The value is split on ";" and only the first comma-separated field
	 * of each entry is kept, trimmed: "HDMI-1, a;DP-2,b" yields default, HDMI-1, DP-2.
	 * StringTokenizer skips empty entries, so ";;" adds nothing.
	 */
	private void createConnectorComponent(JComboBox cbConnector) {
		if ((cbConnector != null) && !params.getPropObj().isProfile()) {
			Parameter availableConnectors = params.getParameter("x.drivers.currentconnectors");
			if (availableConnectors.isParamAvailable()) {
				List<Object> connectorList = new ArrayList<Object>();
				connectorList.add("default");
				String connectors = availableConnectors.getCurValue();
				StringTokenizer tok = new StringTokenizer(connectors, ";");
				while (tok.hasMoreTokens()) {
					String val = tok.nextToken();
					StringTokenizer tok2 = new StringTokenizer(val, ",");
					if (tok2.hasMoreTokens()) {
						connectorList.add(tok2.nextToken().trim());
					}
				}
				ComboBoxModel model = cbConnector.getModel();
				// The original model is wrapped rather than replaced, with the collected names
				// passed as the fixed element list.
				ComboBoxModel connectorModel = new FixElementFilterComboBoxModel(model, connectorList);
				cbConnector.setModel(connectorModel);
			}
		}
	}

	/**
	 * Called from the defaults button. If the driver's current content is not a StringrangeItem
	 * the cast fails and the method returns without changing anything.
	 */
	void setTSDefaults() {
		String driverName;
		try {
			driverName = ((de.zalrono.rm.confdlg.guiparam.param.StringrangeItem) pmTSType.getCurContent()).getValue();
		} catch (ClassCastException ex) {
			return;
		}
		ConfigValues vals = params.getPropObj().getValues();

		// Only these seven settings have driver defaults applied; calibrated, swapxy, device and
		// the third-button settings keep their values.
		reset2DriverDefault("userinterface.touchscreen.baudrate", driverName, vals);
		reset2DriverDefault("userinterface.touchscreen.maxx", driverName, vals);
		reset2DriverDefault("userinterface.touchscreen.maxy", driverName, vals);
		reset2DriverDefault("userinterface.touchscreen.minx", driverName, vals);
		reset2DriverDefault("userinterface.touchscreen.miny", driverName, vals);
		reset2DriverDefault("userinterface.touchscreen.reportdelay", driverName, vals);
		reset2DriverDefault("userinterface.touchscreen.untouchdelay", driverName, vals);
	}

	/**
	 * Derives the lookup key from the text after the last dot, so "userinterface.touchscreen.maxx"
	 * is looked up as "maxx" for the given driver. Inactive parameters are skipped, and a null
	 * default leaves the current value unchanged.
	 */
	private void reset2DriverDefault(String paramName, String driverName, ConfigValues vals) {
		Parameter param = params.getParameter(paramName);
		if (param.isActive()) {
			String shortName = paramName.substring(paramName.lastIndexOf('.') + 1);
			String defaultValue = vals.getTSDriverDefault(driverName, shortName);
			if (defaultValue != null) {
				param.setCurrentContent(defaultValue);
			}
		}
	}

	/**
	 * Creates the page for the dialog framework.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			TouchscreenPanel p = new TouchscreenPanel(params);
			// init must follow construction, because the constructor builds no components.
			p.init(getPageDescriptor());
			return p;
		}

	}
}
