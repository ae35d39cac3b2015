/*
 * Edits one USB product rule for a single instance: the rule, the vendor and product ids as
 * hexadecimal text fields, and a name. Each parameter name is a caller-supplied prefix plus
 * ".devicepolicy.product_rule%". The constructor builds, packs, centres and shows the dialog, and
 * the nested factory supplies the prefix and the instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

public class AddRdpUsbDeviceDlg extends AbstractConfDlgBaseDlg {

	
	public AddRdpUsbDeviceDlg(final Window pdlg, final String title, final ParameterSet paramSet, final int instance, String paramPrefix)
	{
		super(pdlg,title);
		
		// The prefix goes straight to init and is not stored in a field.
		init(paramSet,instance,paramPrefix);
		pack();
		centerDlg();
		setVisible(true);
	}
	
	private void init(ParameterSet ps,int inst, String paramPrefix)
	{
		
		/*----------------------------
		 * Hauptpanel erzeugen
		 *----------------------------*/
		
		JPanel jPMain = new JPanel();
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
		
		ppb.addParam(ps.getParameter(paramPrefix + ".devicepolicy.product_rule%.rule", inst));
		// Vendor and product use the hexadecimal text field variant, unlike rule and name.
		ppb.addParamAsHexadecimalTextField(ps.getParameter(paramPrefix + ".devicepolicy.product_rule%.vendor", inst));
		ppb.addParamAsHexadecimalTextField(ps.getParameter(paramPrefix + ".devicepolicy.product_rule%.product", inst));
		ppb.addParams(ps.getParameter(paramPrefix + ".devicepolicy.product_rule%.name", inst));
	    
		add2MainPanel(jPMain);
	}
	
	/**
	 * Creates the dialog for a chosen instance with the stored prefix.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
	{
		private String paramPrefix;
		
		public DialogFactory(final ParameterSet parameterSet,final Window parentDlg,final String titleParameterName, final String paramPrefix)
		{
			super(parameterSet,parentDlg,titleParameterName);
			this.paramPrefix = paramPrefix;
		}
		
		@Override
		public IConfDlgCancelableDialog createDlg(final int instId,final boolean addDlg) {
			return new AddRdpUsbDeviceDlg(this.parent,getTitle(instId,addDlg),this.paramSet,instId,paramPrefix);
		} 
	}
}
