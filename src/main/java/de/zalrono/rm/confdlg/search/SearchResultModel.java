/*
 * Shows search results as a one-column Swing table whose header carries the result count and whose
 * cells are the SearchResult objects themselves.
 */
package de.zalrono.rm.confdlg.search;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

public class SearchResultModel extends AbstractTableModel {
	private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * Held by reference; getRowCount and getValueAt read it on each call.
	 */
	private List<SearchResult> resultList;

	public SearchResultModel(List<SearchResult> resultList) {
		this.resultList = resultList;
	}

	public int getColumnCount() {
		return 1;
	}

	public String getColumnName(int column) {
		return MessageFormat.format(res.getString("searchresult.results.label"), resultList.size());
	}

	public int getRowCount() {
		return resultList.size();
	}

	/**
	 * The column index is ignored, since there is only one column.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		SearchResult searchResult = resultList.get(rowIndex);
		return searchResult;
	}

	public SearchResult get(int index) {
		return resultList.get(index);
	}

	public Class<?> getColumnClass(int columnIndex) {
		return SearchResult.class;
	}
}
