/*
 * Shows search hits in a single-selection table. Double click, Enter and the show button all go
 * through fireShowAction, which sends an event with command "show" and the table as source to the
 * one listener from setShowActionListener. That listener is expected to call getSelection to find
 * the hit. Setting the model and moving the focus are wrapped in Runnables passed to
 * ConfDlgUIUpdater.updateUI.
 */
package de.zalrono.rm.confdlg.ui;

import de.zalrono.rm.confdlg.search.SearchResult;
import de.zalrono.rm.confdlg.search.SearchResultModel;
import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;
import de.zalrono.rm.confdlglibs.util.ConfDlgUIUpdater;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Result part of the search tab: the list of hits and a button that shows the selected hit.
 * Double click or Enter on a hit does the same as the button. The model may be set from any
 * thread.
 */
public class SearchResultPanel {

	private static final ConfDlgMessages messages = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlg");

	private final JPanel rootPanel = new JPanel(new BorderLayout());
	private final JTable resultTable = new JTable();
	private final JButton btnShow = new JButton(messages.getString("search.show.button.label"));
	private ActionListener showActionListener;

	public SearchResultPanel() {
		resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		resultTable.setFillsViewportHeight(true);
		resultTable.setShowGrid(false);
		// Applies only to columns whose model class is SearchResult. The super call sets the
		// selection colors and font first, then the text and tooltip are replaced by the hit's
		// descriptions.
		resultTable.setDefaultRenderer(SearchResult.class, new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				// Any other value keeps the text the default renderer set from it.
				if (value instanceof SearchResult) {
					SearchResult result = (SearchResult) value;
					setText(result.getResultDescription());
					setToolTipText(result.getLongDescription());
				}
				return this;
			}
		});
		resultTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Only a click count of exactly 2 fires, so a third quick click does not show the
				// hit again.
				if (e.getClickCount() == 2) {
					fireShowAction();
				}
			}
		});
		// This binding on the table's own ancestor map takes precedence over the usual Enter
		// handling, so Enter shows the hit instead of moving the selection down.
		resultTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
			.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "showSearchResult");
		resultTable.getActionMap().put("showSearchResult", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				fireShowAction();
			}
		});
		btnShow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireShowAction();
			}
		});

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		buttonPanel.setOpaque(false);
		buttonPanel.add(btnShow);
		rootPanel.add(new JScrollPane(resultTable), BorderLayout.CENTER);
		rootPanel.add(buttonPanel, BorderLayout.SOUTH);
	}

	public JComponent getRootComponent() {
		return rootPanel;
	}

	/**
	 * Sets the listener that shows the selected hit.
	 */
	public void setShowActionListener(ActionListener listener) {
		this.showActionListener = listener;
	}

	/**
	 * The parameter is final so the Runnable can capture it.
	 */
	public void setResultModel(final SearchResultModel model) {
		ConfDlgUIUpdater.updateUI(new Runnable() {
			public void run() {
				resultTable.setModel(model);
			}
		});
	}

	/**
	 * Selects the first hit and moves the focus to the list.
	 */
	public void focusTable() {
		ConfDlgUIUpdater.updateUI(new Runnable() {
			public void run() {
				// On an empty table nothing is selected, but the focus is still requested.
				if (resultTable.getRowCount() > 0) {
					resultTable.setRowSelectionInterval(0, 0);
				}
				resultTable.requestFocusInWindow();
			}
		});
	}

	/**
	 * @return the selected hit, or null if none is selected
	 */
	public SearchResult getSelection() {
		// Gives -1 with no selection. It is a view index, so the model index is computed below,
		// keeping a sorted or filtered view correct.
		int row = resultTable.getSelectedRow();
		// Before setResultModel the table still has its default model, which is not a
		// SearchResultModel, so the result is null.
		if (row < 0 || !(resultTable.getModel() instanceof SearchResultModel)) {
			return null;
		}
		return ((SearchResultModel) resultTable.getModel()).get(resultTable.convertRowIndexToModel(row));
	}

	private void fireShowAction() {
		// Without a listener every trigger does nothing.
		if (showActionListener != null) {
			showActionListener.actionPerformed(new ActionEvent(resultTable, ActionEvent.ACTION_PERFORMED, "show"));
		}
	}
}
