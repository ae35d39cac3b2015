package de.zalrono.rm.confdlg.support;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Shows (or hides again) the parameter names of the current page in the support info view.
 */
@SuppressWarnings("serial")
public class ConfDlgShowParamNamesAction extends AbstractAction {

	private ISupportInfoView view;
	private ConfDlgSupportInfoModel model;
	private ConfDlgPageDescriptor pageDescriptor;

	public ConfDlgShowParamNamesAction(ISupportInfoView view, ConfDlgSupportInfoModel model) {
		this.view = view;
		this.model = model;
	}

	/**
	 * Sets the page whose parameters are shown.
	 */
	public void setPageDescriptor(ConfDlgPageDescriptor pageDescriptor) {
		this.pageDescriptor = pageDescriptor;
	}

	public void actionPerformed(ActionEvent e) {
		// Does nothing after dispose or before a page has been set.
		if (view == null || pageDescriptor == null) {
			return;
		}
		// The model is filled before the view gets it, so the view reads this page's rows. Whether
		// to show or hide is up to the view.
		model.setPageDescriptor(pageDescriptor);
		view.showParameterInfo(model);
	}

	/**
	 * Drops the references to view, model and page.
	 */
	public void dispose() {
		view = null;
		model = null;
		pageDescriptor = null;
	}
}
