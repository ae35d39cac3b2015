/*
 * Abstract dialog factory that opens a GenericParameterDialog over a fixed list of parameter names
 * and uses the first name as the base factory's title parameter.
 */
package de.zalrono.rm.confdlg.panels.sessions;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;
import java.util.List;
import java.util.ResourceBundle;

public abstract class GenericParameterDialogFactory extends DialogFactory {

	private static final ResourceBundle resConfDlg = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	private String title;
	private List<String> paramNames;

	public GenericParameterDialogFactory(ParameterSet parameterSet, Window parentDlg, String title, List<String> paramNames) {
		// An empty name list makes get(0) throw, so at least one name is required.
		super(parameterSet, parentDlg, paramNames.get(0));
		this.title = title;
		this.paramNames = paramNames;
	}

	@Override
	public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
		return new GenericParameterDialog(parent, getTitle(instId, addDlg), paramSet, paramNames, instId);
	}

	protected String getTitle(int instId, boolean addDlg) {
		// With a title such as Server, an add dialog gets the bundle's Add text, a space, and
		// Server, and an edit dialog gets Server alone; with no title, the base factory decides.
		if (title != null) {
			if (addDlg) {
				return resConfDlg.getString("Add") + " " + title;
			} else {
				return title;
			}
		} else {
			return super.getTitle(instId, addDlg);
		}
	}

}
