package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/**
 * Hinzufügen-Dialog für COM-Ports.
 */
public class AddICAComportDlg extends AbstractConfDlgBaseDlg {
	private ParameterSet ps;
	private ParamMultiColumnList pmcList;
	private TableModel model;
	private int instance;
	private String pluginName;
	private JComponent jTFName = new JTextField();
	private JComponent jBDetectDevices = null;
	
	/**
	 * Konstruktor.
	 *
	 * @param pdlg parent dialog
	 * @param title title
	 * @param paramSet parameterliste
	 * @param instance instanz
	 * @param model Tabellenmodell
	 * @param pmcList Liste der COM-Devices
	 * @param pluginName Name des Plugins, das für die Geräteerkennung inkl. GUI ausgeführt wird
	 * @param hostname Parameter für das Eingabefeld
	 */
	public AddICAComportDlg(Window pdlg, String title, ParameterSet paramSet, int instance, TableModel model, ParamMultiColumnList pmcList, String pluginName, final Parameter hostname) {
		super(pdlg, title);
		this.model = model;
		this.ps = paramSet;
		this.instance = instance;
		this.pmcList = pmcList;
		this.pluginName = pluginName;

		// The size hint is passed to the parameter's GUI builder so the name field gets a
		// preferred size of 100 by 30 pixels.
		final Dimension prefInputCompSize = new Dimension(100, 30);
		init(paramSet, instance,hostname,prefInputCompSize);
		// The constructor packs, centers and shows the dialog itself, so the fields set above must
		// be assigned before init runs and the dialog is visible when the factory returns it.
		pack();
		centerDlg();
		setVisible(true);
	}

	private void init(final ParameterSet ps, final int inst, final Parameter hostName, final Dimension prefInputCompSize) {
		// The field is replaced by the parameter's own input component, so the text field created
		// at declaration is never shown.
		jTFName =  hostName.getGuiRepresentation(prefInputCompSize);
		final JPanel jPMain = new JPanel();
		// Dialog wird in ConfDlgPluginContext initialisiert
		final ConfDlgPluginContext context = new ConfDlgPluginContext();
		// ConfDlgPlugin wird als Service erzeugt
		final IConfDlgService service  = ConfDlgPluginUtil.getService(pluginName);
		// The plugin receives its data as one Vector in a fixed order: parameter set, name input
		// component, name parameter. A plugin that reads by position depends on this order.
		final Vector v = new Vector();
		v.add(ps);
		v.add(jTFName);
		v.add(hostName);
		final Object data = v;
		service.initialize(context, data);
		jBDetectDevices = service.getComponent();
		// falls keine Komponente vom Service mitgebracht wird, einfach weitermachen
		if(jBDetectDevices != null) {
			// The service component is added here and again through the builder below; when the
			// service returns null, the builder receives null as well.
			jPMain.add(jBDetectDevices, null);
		}
		final ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
		ppb.setElementColumnCount(2);
		ppb.addParam(ps.getParameter("ica.wfclient.comport%", inst));
		ppb.addComponent(jBDetectDevices);		
		add(jPMain);

	}

	@Override
	public boolean onOk() {
		// Selection is cleared first, so getSelectedRow below returns -1 whenever clearing takes
		// effect, and the number is then taken from the row count.
		pmcList.getSelectionModel().clearSelection();
		pmcList.setRowSelectionAllowed(true);

		int selectedRow = pmcList.getSelectedRow();
		int integerBehindCom = -1;

		// Add Dialog wurde geöffnet, es wurde ein Element ausgewählt
		if(selectedRow >= 0){
			// Row indices are zero based while COM names start at 1, so row 0 gives COM1. With no
			// selection and 3 rows the value is COM4.
			integerBehindCom = selectedRow+1;
		}else{ 
			// Add Dialog wurde geöffnet, keine Auswahl
			integerBehindCom = model.getRowCount()+1;
		}

		final String value = "\\\\Client\\COM"+integerBehindCom;
		final String nameParamComServerDevice = "fixumsparameter.ica.comport.serverdevice%";
		// The three-argument getParameter writes the computed server device name into this
		// instance; onOk always returns true, so OK always closes the dialog.
		ps.getParameter(nameParamComServerDevice, instance, value);

		return true;

	}


	/**
	 * Fabrik für den Dialog.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory  {
		private TableModel model;
		private ParamMultiColumnList pmcList;
		private String pluginName;

		/**
		 * Konstruktor.
		 *
		 * @param parameterSet Parameterliste
		 * @param parentDlg parent dialog
		 * @param titleParameterName Parametername für den Titel
		 * @param model Tabellenmodell
		 * @param pmcList Liste der COM-Devices
		 * @param pluginName Name des Plugins, das für die Geräteerkennung inkl. GUI ausgeführt wird
		 */
		public DialogFactory(final ParameterSet parameterSet, final Window parentDlg, final String titleParameterName, final TableModel model, final ParamMultiColumnList pmcList, final String pluginName) {
			super(parameterSet, parentDlg, titleParameterName);
			this.model = model;
			this.pmcList = pmcList;
			this.pluginName = pluginName;

		}

		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.ui.base.DialogFactory#createDlg(int, boolean)
		 */
		@Override
		public IConfDlgCancelableDialog createDlg(final int instId, final boolean addDlg) {
			// The title parameter of the given instance doubles as the name input parameter of the
			// dialog.
			final Parameter onlyParam = paramSet.getParameter(titleParamName, instId);
			return new AddICAComportDlg(parent, getTitle(instId, addDlg), paramSet, instId, model, pmcList, pluginName, onlyParam);
		}
	}
}
