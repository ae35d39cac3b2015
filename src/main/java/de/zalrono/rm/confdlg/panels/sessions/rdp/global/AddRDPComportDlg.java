/*
 * Collects one COM port mapping for an RDP session: the constructor builds the form and shows the
 * dialog right away, and onOk later derives the server-side COM name. init asks a plugin service,
 * looked up by plugin name, for an optional detect-devices component and lays it out beside this
 * instance's local port parameter. onOk rejects an empty local port and accepts an already listed
 * one as it is. Otherwise it builds "COM" plus the next number plus the configured offset. The
 * nested factory keeps the table, list and offset so that the instance list can open the dialog
 * for each instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

public class AddRDPComportDlg extends AbstractConfDlgBaseDlg {

	/**
	 * Table of existing mappings; onOk reads column 0 of each row to find duplicates and uses its
	 * row count to number the new server device.
	 */
	private TableModel model;
	private ParameterSet ps;
	private int instance;
	private ParamMultiColumnList pmcList;
	private String pluginName;

	
	/**
	 * Placeholder until init replaces it with the hostname parameter's own input component.
	 */
	private JComponent jTFName = new JTextField();
	/**
	 * Stays null when the plugin service supplies no component.
	 */
	private JComponent jBDetectDevices = null;

	private int offset;
	
	public AddRDPComportDlg(final Window pdlg, final String title,
			final ParameterSet paramSet, final int instance, TableModel model,
			ParamMultiColumnList pmcList, String pluginName,
			Parameter hostname) {
		super(pdlg, title);
		this.model = model;
		this.ps = paramSet;
		this.instance = instance;
		this.pmcList = pmcList;
		this.pluginName = pluginName;

		Dimension prefInputCompSize = new Dimension(100, 30);

		// init must come before pack, because pack sizes the dialog to the components init adds.
		init(paramSet, instance, hostname,prefInputCompSize);
		pack();
		centerDlg();
		setVisible(true);
	}
	
	public AddRDPComportDlg(final Window pdlg, final String title,
			final ParameterSet paramSet, final int instance, TableModel model,
			ParamMultiColumnList pmcList, String pluginName,
			Parameter hostname, int offset) {
		this(pdlg, title, paramSet, instance, model, pmcList, pluginName, hostname);
		this.offset = offset;
	}

	private void init(ParameterSet ps, int inst, Parameter hostName, Dimension prefInputCompSize) {
		jTFName = hostName.getGuiRepresentation(prefInputCompSize);

		// 1. Hauptpanel erzeugen
		JPanel jPMain = new JPanel();

		ConfDlgPluginContext context = new ConfDlgPluginContext();
		IConfDlgService service = ConfDlgPluginUtil
				.getService(this.pluginName);

		// The service gets the parameter set, the name component and the hostname parameter, in
		// that order, as its untyped initialization data.
		Vector v = new Vector();
		v.add(ps);
		v.add(jTFName);
		v.add(hostName);

		final Object data = v;
		service.initialize(context, data);
		jBDetectDevices = service.getComponent();
		// Only a non-null service component is placed on the panel here.
		if (jBDetectDevices != null) {
			jPMain.add(jBDetectDevices, null);
		}

		ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

		ppb.setElementColumnCount(2);
		
		Parameter comportParam = ps.getParameter(
				"rdp.winconnect.comport%",
				inst);

		ppb.addParam(comportParam);
		
		ppb.addComponent(jBDetectDevices);

		// Ties the detect-devices component's state to the local port parameter's control toggle
		// button through an enable-on-select listener.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jBDetectDevices);
		il.attachToTogBut(comportParam.getCtrlCB());

		add(jPMain);
	}

	@Override
	public boolean onOk() {
		 
		// The local port is read back from this instance's parameter; if it is null or empty, onOk
		// returns false.
		String newLocalPort = ps.getParameter("rdp.winconnect.comport%",
				instance).toString();

		// an empty local port is rejected
		if (newLocalPort == null || newLocalPort.equals("")) {
			return false;
		}

		// Check for duplicates
		for (int i = 0; i < this.model.getRowCount(); i++) {
			Object obj = model.getValueAt(i, 0);
			String curRowValue = obj.toString();

			if (newLocalPort.equals(curRowValue)) {
				return true;
			}
		}

		// The selection is cleared before it is read, so getSelectedRow returns -1 and the number
		// comes from the row count; with 3 rows that gives 4.
		pmcList.getSelectionModel().clearSelection();
		pmcList.setRowSelectionAllowed(true);
		int selectedRow = pmcList.getSelectedRow();

		int integerBehindCom = -1;

		if (selectedRow >= 0) {
			integerBehindCom = selectedRow + 1;
		} else {
			integerBehindCom = model.getRowCount() + 1;
		}

		
		
		// The offset parameter is parsed when it is available; an absent or non-numeric value
		// counts as 0. Example: 3 rows and offset "2" give 4 + 2, so value becomes COM6.
		Parameter param = ps.getParameter("rdp.winconnect.comport_offset");
		int offset = 0;
		if (param.isParamAvailable()) {
			try {
				offset = Integer.parseInt(param.getCurValue());
			} catch (NumberFormatException nfe) {
				offset = 0;
			}
		}
		
		String value = "COM" + (integerBehindCom + offset);

		String nameParamComServerDevice = "fixumsparameter.rdp.winconnect.comport.serverdevice%";
		// The computed name is passed as the third argument of the lookup for this instance's
		// server-device parameter.
		ps.getParameter(nameParamComServerDevice,
				this.instance, value);


		return true;
	}
	
	
	
	/**
	 * Builds AddRDPComportDlg instances for the instance list, handing each one the stored table
	 * model, list, plugin name and current offset.
	 */
	public static class DialogFactory extends
			de.zalrono.rm.confdlg.ui.base.DialogFactory {
		private TableModel model;

		private ParamMultiColumnList pmcList;
		private String pluginName;

		private Dimension prefInputCompSize = new Dimension(100, 30);
		private int initialOffset = 0;

		public DialogFactory(final ParameterSet parameterSet,
				final Window parentDlg, final String titleParameterName,
				TableModel model, ParamMultiColumnList pmcList,
				String pluginName) {
			super(parameterSet, parentDlg, titleParameterName);
			this.model = model;
			this.pmcList = pmcList;
			this.pluginName = pluginName;
			this.prefInputCompSize = prefInputCompSize;
			this.initialOffset = 0;
		}
		
		public DialogFactory(final ParameterSet parameterSet,
				final Window parentDlg, final String titleParameterName,
				TableModel model, ParamMultiColumnList pmcList,
				String pluginName, int initialOffset) {
			this(parameterSet, parentDlg, titleParameterName, model, pmcList, pluginName);
			this.initialOffset = initialOffset;
		}

		@Override
		public IConfDlgCancelableDialog createDlg(final int instId,
				final boolean addDlg) {
			// The chosen instance's title parameter also serves as the hostname parameter whose
			// input field the dialog shows.
			Parameter onlyParam = this.paramSet.getParameter(
					this.titleParamName, instId);
			return new AddRDPComportDlg(this.parent, getTitle(instId, addDlg),
					this.paramSet, instId, model, pmcList, pluginName, onlyParam, initialOffset);
		}
		
		/**
		 * Changes the offset used for dialogs created after this call.
		 */
		public void setOffset(int initialOffset) {
			this.initialOffset = initialOffset;
		}
	}

}
