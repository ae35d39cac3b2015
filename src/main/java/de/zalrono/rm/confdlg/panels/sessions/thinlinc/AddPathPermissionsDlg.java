/*
 * Shows a dialog for editing one instance of the exported path and permission parameters. The
 * nested DialogFactory builds it for a given instance id. The constructor adds the two fields
 * first, then packs, centers and shows the dialog, so its size is known before centering.
 */
package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

public class AddPathPermissionsDlg extends AbstractConfDlgBaseDlg {

	public AddPathPermissionsDlg(Window pdlg, String sdlgTitle,
			ParameterSet ps, int Inst) {
		super(pdlg, sdlgTitle);
		init(ps, Inst);
		pack();
		centerDlg();
		setVisible(true);
	}

	/**
	 * Builds no content; the fields are only added through the other constructor.
	 */
	public AddPathPermissionsDlg() {
	}

	private void init(ParameterSet ps, int Inst) {
		JPanel jPMain = new JPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
		// Both parameters are looked up for instance Inst, so the dialog edits the values of that
		// one instance.
		ppb.addParams(ps.getParameter("thinlinc.nfsexport%.path", Inst), ps
				.getParameter("thinlinc.nfsexport%.permission", Inst));
		add(jPMain);
	}

	public static class DialogFactory extends
			de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg,
				String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		/**
		 * addDlg only affects the title, so the same dialog class serves both the add case and the
		 * edit case.
		 */
		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			return new AddPathPermissionsDlg(parent,
					getTitle(instId, addDlg), paramSet, instId);
		}
	}
}
