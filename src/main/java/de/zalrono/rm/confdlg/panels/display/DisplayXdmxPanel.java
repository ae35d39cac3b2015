/*
 * Builds a configuration page with the "x.dmx.enable" parameter followed by a button that opens an
 * application-modal dialog holding a MultiDisplayConnectorPanel. The dialog, the connector panel
 * and the button are each created once in init, and the button's listener reuses them on every
 * click. The nested factory creates a fresh panel and calls init on it, which has to run before
 * the page is used because all three fields stay null until then.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkDlg;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Panel for displaying the page where satellites can be
 * configured.
 *
 */
public class DisplayXdmxPanel extends AbstractConfDlgPanel{
	private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	/**
	 * Dialog showing the connector panel for the satellite management
	 */
	private SatelliteConfDlgOkDlg deviceConnectorConfigDialog;
	private MultiDisplayConnectorPanel connectorPanel;
	
	private JButton satellliteButton;

	/**
	 * getParentWindow(), getParams() and getPageDescriptor() are read only after super.init has
	 * received the same params and descriptor.
	 */
	protected void init(final ParameterSet params, final ConfDlgPageDescriptor pageDescriptor, int instance) throws Exception{
		super.init(params, pageDescriptor);
		deviceConnectorConfigDialog = new SatelliteConfDlgOkDlg
			(getParentWindow(), res.getString("display.screens.satellite_management.label"),
					Dialog.ModalityType.APPLICATION_MODAL);
		
		connectorPanel = new MultiDisplayConnectorPanel(getParentWindow(), getParams(), getPageDescriptor());
		satellliteButton = new JButton(res.getString("display.screens.satellite_management.label"));
		satellliteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// At click time the connector panel is placed in the dialog's main panel, and the
				// dialog is given a fixed 450 by 450 preferred size before it is shown centered.
				deviceConnectorConfigDialog.init(connectorPanel);
				deviceConnectorConfigDialog.setPreferredSize(new Dimension(450,450));
				deviceConnectorConfigDialog.showDlgCentered();
			}
		});
		
		ParamPanelBuilder builder = new ParamPanelBuilder(this, true);
		
		builder.addParam(params.getParameter("x.dmx.enable"));
		builder.addComponent(satellliteButton);
	}
	
	/**
	 * Builds each page by constructing a DisplayXdmxPanel and passing it this factory's page
	 * descriptor and instance ID through init.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) 
				throws Exception {
			DisplayXdmxPanel p = new DisplayXdmxPanel();
			p.init(params,getPageDescriptor(), getInstanceID());
			return p;
		}
	}
	/**
	 * Lets the outer panel put a component into the dialog through add2MainPanel, which init
	 * forwards to.
	 */
	private class SatelliteConfDlgOkDlg extends ConfDlgOkDlg {
		public SatelliteConfDlgOkDlg(Window parentWindow, String title,
				Dialog.ModalityType applicationModal) {
			super(parentWindow, title, applicationModal);
		}
		public void init(Component c){
			add2MainPanel(c);
		}
	}
	

}
