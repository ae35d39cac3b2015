/*
 * Dialog for adding or editing one Cisco VPN session instance. The constructor runs init, packs,
 * centres and shows the dialog, printing any exception instead of passing it to the caller. The
 * nested DialogFactory is what CiscoPanel gives to its session list. Its createDlg builds this
 * dialog with the factory's parent window and parameter set and a title derived from the instance
 * id and the add flag.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

public class CiscoVPNSessionDlg extends AbstractConfDlgBaseDlg
{

	/**
	 * Constructor
	 * 
	 * @param pdlg
	 *            parent window
	 * @param title
	 *            dialog title
	 * @param paramSet
	 *            parameter set
	 * @param instance
	 *            current instance
	 */
	public CiscoVPNSessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance)
	{
		super(pdlg, title);

		try
		{
			init(paramSet, instance);
			// The dialog is packed before centring so that centerDlg works with its final size.
			this.pack();

			centerDlg(); //center this in parent window
			setVisible(true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, final int inst) throws Exception
	{
	}

	private void jbInit() throws Exception
	{
	}

	@Override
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

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg)
		{
			// The dialog already shows itself inside its constructor, so it has been made visible
			// by the time createDlg returns it.
			return new CiscoVPNSessionDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}
}
