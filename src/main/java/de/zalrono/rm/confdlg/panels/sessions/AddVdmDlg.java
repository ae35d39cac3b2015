/*
 * Builds, sizes, centres and shows an OK/Cancel dialog holding one field, the domain name under
 * xen.xenapp-morph.domains% for one instance. The nested DialogFactory lets callers create it per
 * instance, passing its parent window, parameter set and a title chosen by instance and add mode.
 */
package de.zalrono.rm.confdlg.panels.sessions;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

public class AddVdmDlg extends ConfDlgOkCancelDlg
{
	public AddVdmDlg(Window pdlg, String title, ParameterSet paramSet, int instance)
	{
		super(pdlg, title);
		try
		{
			// The field must be added before pack so that the dialog is sized around it.
			init(paramSet, instance);
			pack();
			centerDlg();
			setVisible(true);
		}
		catch (Exception ex)
		{
			// A failure is only printed, and the dialog is then neither packed nor shown.
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int inst) throws Exception
	{
		JPanel jPParams = new JPanel();
		ParamPanelBuilder ppbParams = new ParamPanelBuilder(jPParams, true);

		ppbParams.addParam(ps.getParameter("xen.xenapp-morph.domains%.domain_name", inst));
		add2MainPanel(jPParams);
	}

	public void dispose()
	{
		super.dispose();
	}

	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
	{
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName)
		{
			super(parameterSet, parentDlg, titleParameterName);
		}

		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg)
		{
			return new AddVdmDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}
}
