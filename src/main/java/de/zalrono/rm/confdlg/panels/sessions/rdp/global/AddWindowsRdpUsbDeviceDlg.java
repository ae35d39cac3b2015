/*
 * Edits one Windows RemoteFX USB redirection device policy entry, showing its rule and device id
 * for a single instance; the parameter names are fixed, not prefixed. The nested factory opens it
 * for each instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

public class AddWindowsRdpUsbDeviceDlg extends AbstractConfDlgBaseDlg {

	
	public AddWindowsRdpUsbDeviceDlg(final Window pdlg, final String title, final ParameterSet paramSet, final int instance)
	{
		super(pdlg,title);
		
		init(paramSet,instance);
		pack();
		centerDlg();
		setVisible(true);
	}
	
	private void init(ParameterSet ps, int inst)
	{
		/*----------------------------
		 * Hauptpanel erzeugen
		 *----------------------------*/
		
		JPanel jPMain = new JPanel();
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
		
		// Both parameters are looked up with the same instance number, so the two fields belong to
		// one policy entry.
		ppb.addParam(ps.getParameter("rdp.remotefx.usbredirection.devicepolicy%.rule", inst));
		ppb.addParam(ps.getParameter("rdp.remotefx.usbredirection.devicepolicy%.device_id", inst));
	    
		add2MainPanel(jPMain);
	}
	
	/**
	 * Needs no extra state; it only forwards the parent, the title and the instance.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
	{
		public DialogFactory(final ParameterSet parameterSet,final Window parentDlg,final String titleParameterName)
		{
			super(parameterSet,parentDlg,titleParameterName);
		}
		
		@Override
		public IConfDlgCancelableDialog createDlg(final int instId,final boolean addDlg) {
			return new AddWindowsRdpUsbDeviceDlg(this.parent,getTitle(instId,addDlg),this.paramSet,instId);
		} 
	}
}
