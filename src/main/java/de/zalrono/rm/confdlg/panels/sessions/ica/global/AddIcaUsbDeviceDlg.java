package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

/**
 * Dialog für einzelne USB-Geräte, die zur Weiterleitung freigegeben werden.
 */
public class AddIcaUsbDeviceDlg extends AbstractConfDlgBaseDlg {


	/**
	 * Konstruktor.
	 *
	 * @param pdlg parent dialog
	 * @param title title
	 * @param paramSet parameterliste
	 * @param instance instanz
	 */
	public AddIcaUsbDeviceDlg(final Window pdlg, final String title, final ParameterSet paramSet, final int instance) {
		super(pdlg, title);
		init(paramSet, instance);
		pack();
		centerDlg();
		setVisible(true);
	}

	private void init(final ParameterSet ps, final int inst) {
		final JPanel jPMain = new JPanel();
		final ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);

		ppb.addParam(ps.getParameter("ica.usbredirection.devicepolicy.product_rule%.rule", inst));
		// Vendor and product IDs are entered as hexadecimal text, unlike the other fields.
		ppb.addParamAsHexadecimalTextField(ps.getParameter("ica.usbredirection.devicepolicy.product_rule%.vendor", inst));
		ppb.addParamAsHexadecimalTextField(ps.getParameter("ica.usbredirection.devicepolicy.product_rule%.product", inst));
		// The name parameter is added through addParams, which takes the parameter as a
		// single-element list.
		ppb.addParams(ps.getParameter("ica.usbredirection.devicepolicy.product_rule%.name", inst));
		add2MainPanel(jPMain);
	}

	/**
	 * Fabrik für den Dialog.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory  {


		/**
		 * Konstruktor.
		 *
		 * @param parameterSet Parameterliste
		 * @param parentDlg parent dialog
		 * @param titleParameterName Parametername für den Titel
		 *
		 */
		public DialogFactory(final ParameterSet parameterSet, final Window parentDlg, final String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		/* (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.ui.base.DialogFactory#createDlg(int, boolean)
		 */
		@Override
		public IConfDlgCancelableDialog createDlg(final int instId, final boolean addDlg) {
			return new AddIcaUsbDeviceDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}

}
