package de.zalrono.rm.confdlg.support;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Shows the support information of a page: its id and a table of its parameter names and labels.
 * The cells can be selected and copied.
 */
@SuppressWarnings("serial")
public class ConfDlgSupportInfoPanel extends JPanel {

	private static final ConfDlgMessages messages = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlg");

	private ConfDlgSupportInfoModel model;
	private JLabel lbPage;
	private JTable table;

	public ConfDlgSupportInfoPanel(ConfDlgSupportInfoModel model) {
		// 8 pixels of vertical gap between the page label and the table.
		super(new BorderLayout(0, 8));
		this.model = model;
	}

	/**
	 * Builds the components.
	 */
	public void init() {
		// init must run before showParameterInfo, which uses the label and table built here.
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		lbPage = new JLabel();
		lbPage.setFont(lbPage.getFont().deriveFont(Font.BOLD));
		table = new JTable(model);
		// Several row ranges can be selected at once for copying.
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setFillsViewportHeight(true);
		add(lbPage, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/**
	 * Shows the given information.
	 */
	public void showParameterInfo(ConfDlgSupportInfoModel info) {
		// The table gets a new model only when a different object is passed. The same model
		// updates the table through its own change events.
		if (info != model) {
			model = info;
			table.setModel(info);
		}
		// Page name and page id are the message arguments, in that order.
		lbPage.setText(messages.getString("support.page.label", info.getPageName(), info.getPageId()));
	}

	/**
	 * Removes the components and drops the model.
	 */
	public void dispose() {
		// After dispose, showParameterInfo fails until init is called again.
		removeAll();
		table = null;
		lbPage = null;
		model = null;
	}
}
