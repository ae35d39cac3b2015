/*
 * Builds a dialog that edits one custom serial port entry; the constructor builds it, packs it,
 * centers it and then shows it. init looks up a plugin service by name and hands it the parameter
 * set and the host name's input component and parameter. It places the component the service
 * returns as a detect button next to the device field. The fields sit in three stacked panels: an
 * enabled toggle switches every other field on and off, and picking the criterium "always"
 * disables the poll frequency. The nested factory creates one dialog per instance id and passes
 * the instance's title parameter as the host name.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.Dimension;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class AddAdditionalSerialPortsDlg extends AbstractConfDlgBaseDlg {

	// members
	private String pluginName;


	/**
	 * hostname is the parameter whose GUI component and value go to the plugin service; the
	 * factory below passes the instance's title parameter here.
	 */
	public AddAdditionalSerialPortsDlg(
			Window pdlg, String title, ParameterSet paramSet,
			int instance, String pluginName,
			Parameter hostname) {
		super(pdlg, title);

		this.pluginName = pluginName;

		// This 100x30 size is used only for the host name's GUI component, which is handed to the
		// plugin.
		Dimension prefInputCompSize = new Dimension(100, 30);
		init(paramSet, instance, hostname, prefInputCompSize);
		pack();
		centerDlg();
		// setVisible comes last, so the dialog is fully assembled and sized before it appears.
		setVisible(true);
	}

	private void init(
			ParameterSet ps, int inst,
			Parameter hostName, Dimension prefInputCompSize) {
		Parameter paramCriterium;
		// Each key contains "%" and is looked up together with the instance number. The criterium
		// is fetched first because it is used twice: as a field in the serial panel and as the
		// source of the "always" rule.
		paramCriterium = ps.getParameter("devices.devicemapd.customcom%.criterium", inst);

		// get the gui representation of the name parameter
		JComponent jTFName = hostName.getGuiRepresentation(prefInputCompSize);

		IConfDlgService service;
		ConfDlgPluginContext context = new ConfDlgPluginContext();

		service = ConfDlgPluginUtil.getService(pluginName);
		// The service gets its data as a Vector in this order: parameter set, host name component,
		// host name parameter. Code that reads it by index depends on that order.
		Vector v = new Vector();
		v.add(ps);
		v.add(jTFName);
		v.add(hostName);
		Object data = v;
		// initialize runs before getComponent, so the service already has its context and data
		// when it is asked for its component.
		service.initialize(context, data);

		// build jBDetectDevices
		JComponent jBDetectDevices = service.getComponent();

		// ENABLED
		// ===============================================================

		JPanel jPMain = new JPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
		JPanel jPEnable = ppb.addPanel(false);
		ParamPanelBuilder ppbEnable =
				new ParamPanelBuilder(jPEnable,
						ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
						ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		LabeledParamGuiComp enableLPGC = ppbEnable.addParam(
				ps.getParameter("devices.devicemapd.customcom%.enabled", inst));

		// DEVICE
		// ===============================================================

		JPanel jPDevice = ppb.addPanel(false);
		ParamPanelBuilder ppbDevice =
				new ParamPanelBuilder(jPDevice,
						ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
						ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		// The device panel uses two element columns, and the optional detect button is added after
		// the device field.
		ppbDevice.setElementColumnCount(2);

		//generic device file
		LabeledParamGuiComp deviceLPGC = ppbDevice.addParam(
				ps.getParameter("devices.devicemapd.customcom%.device", inst));

		// detect devices button
		if (jBDetectDevices != null) {
			// When the service returns no component, no button is added and the device panel holds
			// only the device field.
			ppbDevice.addComponent(jBDetectDevices);
		}

		// SERIAL PORT SETTINGS
		// ===============================================================

		JPanel jPSerialPorts = ppb.addPanel(false);
		ParamPanelBuilder ppbSerialPorts =
				new ParamPanelBuilder(jPSerialPorts,
						ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
						ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		LabeledParamGuiComp socketLPGC = ppbSerialPorts.addParam(
				ps.getParameter("devices.devicemapd.customcom%.socket", inst));
		LabeledParamGuiComp criteriumLPGC = ppbSerialPorts.addParam(paramCriterium);
		LabeledParamGuiComp pollfreqLPGC = ppbSerialPorts.addParam(
				ps.getParameter("devices.devicemapd.customcom%.pollfreq", inst));

		// The returned list holds the components in argument order and becomes the starting set
		// for the enable listener below.
		List<LabeledParamGuiComp> portsLPGC = ppbSerialPorts.addParams(
				ps.getParameter("devices.devicemapd.customcom%.speed", inst),
				ps.getParameter("devices.devicemapd.customcom%.parity", inst),
				ps.getParameter("devices.devicemapd.customcom%.stopbits", inst),
				ps.getParameter("devices.devicemapd.customcom%.character_size", inst),
				ps.getParameter("devices.devicemapd.customcom%.crtscts", inst),
				ps.getParameter("devices.devicemapd.customcom%.xonxoff", inst),
				ps.getParameter("devices.devicemapd.customcom%.dsrhandshake", inst) );

		// MAIN PANEL ASSEMBLY
		// ===============================================================
		add(jPMain);

		// enable/disable all settings with the enabled checkbox
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, portsLPGC);
		// These four groups and the port settings list all follow the enabled toggle; the toggle's
		// own component is not added, so it stays usable.
		il.addComponent(pollfreqLPGC);
		il.addComponent(criteriumLPGC);
		il.addComponent(socketLPGC);
		il.addComponent(deviceLPGC);
		il.attachToTogBut(enableLPGC.getInputCompAsTogBut());

		// if criterium 'always' is selected, pollfreq must be disabled
		new ConfDlgDisableOnItemSel("always",(StringrangeParameter)paramCriterium,
				true, new IConfDlgGUIComponentContainer[]{pollfreqLPGC}).attachToComboBox(criteriumLPGC);
	}


	// ====================================================================================
	// =                                 DIALOG FACTORY                                   =
	// ====================================================================================


	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		private String pluginName;

		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName,
		                     String pluginName) {

			super(parameterSet, parentDlg, titleParameterName);
			this.pluginName = pluginName;
		}

		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {

			// The title parameter of this instance also serves as the host name parameter passed
			// to the dialog and its plugin.
			Parameter onlyParam = paramSet.getParameter(titleParamName, instId);

			return new AddAdditionalSerialPortsDlg(parent, getTitle(instId, addDlg),
					paramSet, instId, pluginName, onlyParam);
		}
	}

}
