package de.zalrono.rm.confdlg.support;

/**
 * A view that can show the support information (parameter names) of the current page.
 */
public interface ISupportInfoView {

	/**
	 * Shows the given information, or hides it if it is already shown.
	 */
	void showParameterInfo(ConfDlgSupportInfoModel info);
}
