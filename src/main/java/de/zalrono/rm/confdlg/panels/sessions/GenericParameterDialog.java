/*
 * OK/Cancel dialog that shows one input per named parameter of a given instance, in list order,
 * then sizes, centres and shows itself from the constructor. The created components are kept so
 * that dispose can detach each of them when the dialog closes.
 */
package de.zalrono.rm.confdlg.panels.sessions;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;

import java.awt.Window;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

class GenericParameterDialog extends ConfDlgOkCancelDlg {

	private static final Logger log = Logger.getLogger(GenericParameterDialog.class.getName());

	/**
	 * Filled by createContentPanel and emptied by dispose.
	 */
	private List<LabeledParamGuiComp> components = new LinkedList<LabeledParamGuiComp>();

	public GenericParameterDialog(Window parent, String title, ParameterSet paramSet, List<String> params, int instId) {
		super(parent, title);
		try {
			JPanel content = createContentPanel(paramSet, params, instId);
			add2MainPanel(content);
			pack();
			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			// A failure is logged and shown against the owner window, and the dialog is then not
			// displayed.
			log.log(Level.SEVERE, ex.getMessage(), ex);
			ConfDlgErrorHandler.showError(ex, getOwner());
		}
	}

	private JPanel createContentPanel(ParameterSet paramSet, List<String> paramNames, int instId) {
		JPanel panel = new JPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

		for (String paramName : paramNames) {
			Parameter param = paramSet.getParameter(paramName, instId);
			components.add(ppb.addParam(param));
		}

		return panel;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Detaching runs after the window is disposed, and clearing the list makes a second
		// dispose call detach nothing more.
		for (LabeledParamGuiComp component : components) {
			component.getComp().detachComp();
		}
		components.clear();
	}

}
