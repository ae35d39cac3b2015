package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;
import java.util.ResourceBundle;

/**
 * Abstract base class for all dialog factories.<br>
 * A dialog factory creates a dialog.
 * 
 * 
 */
public abstract class DialogFactory {
	private static final ResourceBundle resConfDlg = ResourceBundle
			.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * The parameter set.
	 */
	protected ParameterSet paramSet;

	/**
	 * The current parent dialog or frame.
	 */
	protected Window parent;

	/**
	 * The name of the parameter which contents will be used as dialog title.
	 */
	protected String titleParamName;

	/**
	 * Constructor.
	 * 
	 * @param parameterSet
	 *            The parameter set.
	 * @param parentDlg
	 *            The current parent dialog.
	 * @param titleParameterName
	 *            The name of the parameter which contents will be used as
	 *            dialog title.
	 */
	public DialogFactory(ParameterSet parameterSet, Window parentDlg,
			String titleParameterName) {
		this.parent = parentDlg;
		this.paramSet = parameterSet;
		this.titleParamName = titleParameterName;
	}

	/**
	 * Creates a dialog.
	 * 
	 * @param instId
	 *            The instance ID.
	 * @param addDlg
	 *            Sign whether it is an add dialog or a change dialog.
	 * 
	 * @return The created dialog.
	 */
	public abstract IConfDlgCancelableDialog createDlg(int instId,
			boolean addDlg);

	/**
	 * @param instId
	 *            The instance ID.
	 * @param addDlg
	 *            Sign whether it is an add dialog or a change dialog.
	 * 
	 * @return The current default the dialog title.
	 */
	protected String getTitle(int instId, boolean addDlg) {
		// For change dialogs the title parameter must exist for instId, or getParameter's result
		// is dereferenced unchecked.
		String back = "";
		if (addDlg) {
			back = resConfDlg.getString("Add");
		} else {
			back = paramSet.getParameter(this.titleParamName, instId).getValue();
		}
		return back;
	}

	/**
	 * @param instId
	 *            The instance ID.
	 * 
	 * @return The dialog title parameter.
	 */
	public Parameter getTitleParameter(int instId) {
		// Looks up the title parameter for the given instance ID.
		return paramSet.getParameter(this.titleParamName, instId);
	}

	/**
	 * Convenience method for obtaining the name of the current SORP.
	 * 
	 * @return The name of the current SORP.
	 */
	public String getSorpName() {
		return paramSet.getSessionOverridingProfile();
	}

	/**
	 * Getter for current parameter set.
	 * 
	 * @return The parameter set.
	 */
	public ParameterSet getParamSet() {
		return paramSet;
	}

}
