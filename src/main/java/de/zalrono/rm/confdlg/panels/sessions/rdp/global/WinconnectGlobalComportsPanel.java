/*
 * Builds the page for global COM port mapping: an enable checkbox, an optional offset chooser, and
 * an instance list whose second column shows each row's server COM device. init computes the
 * server names as "COM" plus row index plus offset plus one and hands them to the list model.
 * Whenever the offset combo fires, updateTable refills that name list and signals a table change,
 * and updateDlgFactory pushes the offset field to the add-dialog factory. The checkbox is tied to
 * both the list and the offset chooser through enable-on-select listeners.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceListContainer;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanelWithStringColumns;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class WinconnectGlobalComportsPanel extends AbstractConfDlgPanel {
		
		/**
		 * Supplies the two column headers and the fallback label for the list.
		 */
		private static ResourceBundle res = java.util.ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
 
		private Window parent;
		private ParamMultiColumnList pmclComPortList;
		
		/**
		 * Server device names, one for each row; init builds them and updateTable rebuilds them.
		 */
		private List<String> contentServerDevice;
		
		/**
		 * Kept so that updateDlgFactory can change the offset of dialogs opened later.
		 */
		private AddRDPComportDlg.DialogFactory comDF;
		/**
		 * Set in init to the offset parameter plus one, or to 1 when that parameter is not
		 * available.
		 */
		private int offset = 0;
		
		public WinconnectGlobalComportsPanel(final ParameterSet ps, final ConfDlgPageDescriptor pageDescriptor, final Window pDlg) throws Exception
		{
			super();
			this.parent = pDlg;
			init(ps,pageDescriptor);

		}
		
		@Override
		protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
				throws Exception {
			super.init(ps, descriptor);
			
			ConfDlgData cdd = ps.getCdd();
			
			JPanel jPCOMPorts = new InstanceListContainer();
			jPCOMPorts.setLayout(new GridBagLayout());

			/*----------------------------
			 * getComponents der Parameter vorbereiten
			 *----------------------------*/
			JComponent jChBEnableComPortMapping = null;
			jChBEnableComPortMapping = ps.getParameter("rdp.winconnect.clientcomm").getGuiRepresentation();
			
			Parameter comportOffsetParam = ps.getParameter("rdp.winconnect.comport_offset");
			ParamGuiComp jCompOffset = comportOffsetParam.getGuiRepresentation();
			// Without an offset parameter, numbering starts at COM1. A non-numeric parameter value
			// makes Integer.valueOf throw out of init, unlike updateTable, which falls back to 0.
			offset = 1;
			if (comportOffsetParam.isParamAvailable()) {
				// server devices are numbered from offset + 1, as in updateTable
				offset = Integer.valueOf(comportOffsetParam.getCurValue()) + 1;
				
				JComboBox cobOffset = jCompOffset.getInputCompAsComboBox();
				cobOffset.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						
						// Update table content
						updateTable();

						updateDlgFactory();
				        
				    }
				});
			}
			
			// Adds the parameter descriptions for the global COM port instances; the result feeds
			// the Instances model.
			ParamDescSet pds = ps.addParams(InstanceType.RDP_WINCONNECT_COMPORTS_GLOBAL);	
			/*----------------------------
			 * Globale COM-Ports
			 *----------------------------*/
			pmclComPortList = new ParamMultiColumnList(true);
			
			String nameParamComServerDevice = "fixumsparameter.rdp.winconnect.comport.serverdevice%";
			// The first name fills the local device column and the second the server device
			// column; the first also serves as the factory's title parameter.
			String[] paramNames	= new String[]{"rdp.winconnect.comport%",nameParamComServerDevice};
			
			List<String> colNames = new ArrayList<String>();
			colNames.add(res.getString("comport.localdevice.label"));
			colNames.add(res.getString("comport.serverdevice.label"));
			
			
			contentServerDevice = new ArrayList<String>();
			
			String content = "";
			int instancesCount = ps.getInstNumber("rdp.winconnect.comport%");
			// Example: offset parameter "2" and three instances give offset 3 and the names COM3,
			// COM4 and COM5.
			for (int i = 0; i < instancesCount; i++) {
				content = "COM" + (i + offset);
				contentServerDevice.add(content);
			}
			
			Instances comportInsts = new Instances(paramNames,paramNames,colNames,ps,pds,descriptor,contentServerDevice);
			pmclComPortList.setModel(comportInsts);

			// The factory gets the offset computed in init, which already includes the plus one.
			comDF = new AddRDPComportDlg.DialogFactory(ps,
					parent, paramNames[0], getTableModel(), pmclComPortList,
					"rdp.rdpglobal.comports.comportdevices.detectdevices", offset);
			
			// Index 1 is the server device column, passed in the list of column indices.
			List<Integer> listFixUmsParameterColumnIndex = new ArrayList<Integer>();
			listFixUmsParameterColumnIndex.add(1);
			
			InstanceListPanelWithStringColumns instListPComPorts = new InstanceListPanelWithStringColumns(cdd,
					comDF, cdd.getLabel("winconnectgl.comports.label",
							res.getString("COM_Port_Devices")), pmclComPortList,listFixUmsParameterColumnIndex,false);
		
		
			/*----------------------------
			 * Erstelle Panel COM-Port
			 *----------------------------*/
			
			// Add to panel
			jPCOMPorts.add(jChBEnableComPortMapping, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
			
			if (comportOffsetParam.isParamAvailable()) {
				jPCOMPorts.add(new JLabel(comportOffsetParam.getDisplayName()), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
				jPCOMPorts.add(jCompOffset, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
			}
			
			// The instance list is shown only when the comport parameter is available for instance
			// -1.
			if (ps.getParameter("rdp.winconnect.comport%",-1).isParamAvailable())
			{
				jPCOMPorts.add(instListPComPorts, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,	GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
			}
			
			jPCOMPorts.add(new JPanel(), new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,	GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
			
			//Add to dialog
			setLayout(new GridBagLayout());

			// Add panel
			add(jPCOMPorts,
					new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
							GridBagConstraints.NORTH,
							GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
							0));
			
			/*----------------------------
			 * ConfDlgEnableOnSelect Regeln aktivieren
			 *----------------------------*/
			
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, instListPComPorts);
			// The mapping checkbox's toggle button drives the instance list here and, through il2,
			// the offset chooser.
			il.attachToTogBut(((ParamGuiComp) jChBEnableComPortMapping).getInputCompAsTogBut());

			ConfDlgEnableOnSelectIL il2 = new ConfDlgEnableOnSelectIL(true, jCompOffset);
			il2.attachToTogBut(((ParamGuiComp) jChBEnableComPortMapping).getInputCompAsTogBut());
		}
		
		/**
		 * Re-derives the names from the current row count and offset, so rows added or removed
		 * since init are numbered anew. Example: offset "1" and two rows give COM2 and COM3.
		 */
		private void updateTable() {
			Parameter param = this.getParams().getParameter("rdp.winconnect.comport_offset");
			int offset = 0;
			if (param.isParamAvailable()) {
				try {
					offset = Integer.parseInt(param.getCurValue());
				} catch (NumberFormatException nfe) {
					offset = 0;
				}
			}
			contentServerDevice.clear();
			String content = "";
			for (int i = 0; i < getTableModel().getRowCount(); i++) {
				content = "COM" + (i + offset + 1);
				contentServerDevice.add(content);
			}
			
			
			((AbstractTableModel)this.pmclComPortList.getModel()).fireTableDataChanged();
		}
		
		private void updateDlgFactory() {

			// Passes the field set in init; updateTable parses the offset only into its own local
			// variable.
			comDF.setOffset(offset);

		}
		
		/**
		 * TableModel der Instanzenliste zurückgeben
		 * @return TableModel
		 */
		public TableModel getTableModel()
		{
			return this.pmclComPortList.getModel();
		}
		

		/**
		 * Creates the page with this factory's page descriptor and parent window; any exception
		 * from init propagates to the caller.
		 */
		public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
			@Override
			protected javax.swing.JComponent doCreatePage(
					ParameterSet params, Object[] args) throws Exception {
				return new WinconnectGlobalComportsPanel(params,getPageDescriptor(),getParentWindow());
			}
		}

}
