/*
 * Shows ICA COM port mapping: a client communication switch on top and below it a two-column list
 * of local devices and server devices. The server device column is not read per instance but
 * generated from row position as \\Client\COMn, matching how AddICAComportDlg computes the name
 * from row selection or row count. The add dialog factory receives this panel's table model and
 * list, and the switch enables or disables the whole list panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanelWithStringColumns;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.table.TableModel;

public class IcaGlobalComportMappingPanel extends AbstractIcaGlobalPanel {

	/**
	 * Shared by all instances and loaded when the class initializes; a missing bundle fails class
	 * loading with MissingResourceException.
	 */
	private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	
	/**
	 * Created in initComponents; getTableModel fails with a null reference before init has run.
	 */
	private ParamMultiColumnList pmclComPortList;

	public IcaGlobalComportMappingPanel() {
		
	}
	
	public IcaGlobalComportMappingPanel(final ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	@Override
	protected void init(final ParameterSet params, final ConfDlgPageDescriptor pageDescriptor) throws Exception {
		// Superclass init runs first so the page descriptor and parent window are available to
		// initComponents.
		super.init(params, pageDescriptor);
		initComponents(params);
	}

	private void initComponents(ParameterSet ps) {
		final ConfDlgData cdd = ps.getCdd();
		ParamDescSet pds = null;
		// On failure the error is shown and pds stays null, which is still passed on to Instances.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.icaGlobalParams);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, getParentWindow());
		}
		pmclComPortList = new ParamMultiColumnList(false);

		String nameParamComServerDevice = "fixumsparameter.ica.comport.serverdevice%";
		// Index 0 is the local device column and also decides the instance count; index 1 is the
		// server device column.
		String[] paramNames = {"ica.wfclient.comport%", nameParamComServerDevice};

		List<String> colNames = new ArrayList<String>();
		colNames.add(res.getString("comport.localdevice.label"));
		colNames.add(res.getString("comport.serverdevice.label"));
		List<String> contentServerDevice = new ArrayList<String>();

		int instancesCount = ps.getInstNumber(paramNames[0]);
		// Three instances give \\Client\COM1, \\Client\COM2 and \\Client\COM3; row i always gets
		// COM(i+1).
		for(int i = 0; i < instancesCount; i++){
			String content = "\\\\Client\\COM"+(i+1);
			contentServerDevice.add(content);
		}

		Instances comportInsts = new Instances(paramNames, paramNames, colNames,ps, pds,getPageDescriptor(), contentServerDevice);

		pmclComPortList.setModel(comportInsts);
		// getTableModel runs after setModel, so the dialog factory gets the comportInsts model;
		// the last argument names the plugin used for device detection.
		final DialogFactory comDF =  new AddICAComportDlg.DialogFactory(ps, getParentWindow(), paramNames[0],getTableModel(),pmclComPortList,"ica.icaglobal.comports.comportdevices.detectdevices");
		List<Integer> listFixUmsParameterColumnIndex = new ArrayList<Integer>();
		// Column 1, the generated server device column, is passed as the column list for the
		// instance list panel.
		listFixUmsParameterColumnIndex.add(1);
		InstanceListPanelWithStringColumns instListPanel = new InstanceListPanelWithStringColumns(cdd, comDF, cdd.getLabel("icagl.comports.label", res.getString("COM_Port_Devices")), pmclComPortList, listFixUmsParameterColumnIndex, false);

		final ParamGuiComp guiComp = ps.getParameter("ica.wfclient.clientcomm").getGuiRepresentation();

		// neuen Enabler erstellen (wegen als "positiv" (=enable) eingestellte Klausel)
		guiComp.setBorder(BorderFactory.createEmptyBorder(0, 0, 20, 0));
		// true makes the list panel enabled while the switch is selected and disabled otherwise.
		final ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, instListPanel);
		listener.attachToTogBut(guiComp);

		setLayout(new BorderLayout());
		// The empty bottom border of 20 pixels set above separates the switch from the list.
		add(guiComp, BorderLayout.NORTH);
		add(instListPanel, BorderLayout.CENTER);
	}

	/**
	 * Returns the model set in initComponents.
	 */
	public TableModel getTableModel(){
		return pmclComPortList.getModel();
	}

	/**
	 * ComponentFactory.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
			// The no-argument constructor leaves the page descriptor to init.
			final IcaGlobalComportMappingPanel p = new IcaGlobalComportMappingPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}

}
