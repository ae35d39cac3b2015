package de.zalrono.rm.guibase.panels;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.gui.swingext.ITTextField;
import de.zalrono.rm.guibase.swingx.ITBorderFactory;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Default implementation of a panel that contains a textField that used as a filter. Basically table row-sorter is used
 * for filtering the rows
 * 
 * 
 */
public class ITFilterSortTablePanel extends ITPanel {

	private TableModel tableModel;

	private JTable table;

	private JTextField filterField;

	private TableRowSorter<TableModel> sorter;

	private DocumentListener documentListener;

	private JPanel filterPanel;

	private ITRowFilterFactory rowFilterFactory;
	private JLabel lbFilter;

	public ITFilterSortTablePanel(JTable table, TableModel tableModel) {
		// The default factory treats the text as a case-insensitive regex with * and ? wildcards.
		this(table, tableModel, new RegExFilterRowFilterFactory());
	}

	public ITFilterSortTablePanel(JTable table, TableModel tableModel, ITRowFilterFactory rowFilterFactory) {
		super();
		this.table = table;
		this.tableModel = tableModel;
		this.rowFilterFactory = rowFilterFactory;

		// The bundle must be set before init, since initFilterPanel reads the label text through
		// getString, which throws without a bundle.
		setResourceBundle("de/zalrono/rm/guibase/Res_guibase");

	}

	/**
	 * Runs from ITPanel.init; the panel has no sorter or filter field until init is called, so
	 * applyFilter and setFilterExpression fail before that.
	 */
	@Override
	protected void initComponents() {
		super.initComponents();
		sorter = new TableRowSorter<TableModel>(tableModel);
		// This replaces any row sorter the table already had.
		table.setRowSorter(sorter);
		initFilterPanel();

	}

	@Override
	protected void initLayout() {
		super.initLayout();
		setLayout(new BorderLayout());
		add(filterPanel, BorderLayout.CENTER);
	}

	private void initFilterPanel() {
		filterPanel = new JPanel();
		filterPanel.setBorder(ITBorderFactory.createDefaultEmptyPanelBorder());

		// Every edit re-filters the table at once, so a half-typed invalid regex reaches the
		// factory on each keystroke.
		documentListener = new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				applyFilter();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				applyFilter();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				applyFilter();
			}

		};

		lbFilter = new JLabel(getString("filter.label"));
		filterField = new ITTextField();
		lbFilter.setLabelFor(filterField);
		filterField.setColumns(25);

		filterField.getDocument().addDocumentListener(documentListener);

		// Columns: 12dlu indent, label, 5dlu gap, field.
		filterPanel.setLayout(new FormLayout("12dlu,pref,5dlu,fill:pref", "pref"));

		CellConstraints cc = new CellConstraints();

		filterPanel.add(lbFilter, cc.xy(2, 1));
		filterPanel.add(filterField, cc.xy(4, 1));

	}

	private String getFilterExpression() {

		// Lower-casing also changes regex escapes such as \W or \S into their opposite-case forms.
		return filterField.getText().toLowerCase();

	}

	public void setFilterExpression(String filterExpression) {
		filterField.setText(filterExpression);
		// The document listener already fires on setText, so the filter is applied more than once
		// here.
		applyFilter();
	}

	/**
	 * Applies the filter expression<br>
	 * <br>
	 * 2 ways for writing filter expressions:<br>
	 * <ul>
	 * <li>regular expression</li>
	 * <li>simple expression : <strong>*</strong> as wildcard char and <strong>?</strong> as any single char. Note that in
	 * the background this expression transformed to a regular expression and is not case sensitive, means "abc" and "ABC"
	 * mean the same</li>
	 * </ul>
	 * <br>
	 * <strong>Examples</strong>
	 * <ul>
	 * <li>(?i)abc - regex for case insensitive</li>
	 * <li>abc* - will show all rows containing abc (case insensitive), regex equivalent abc.*</li>
	 * <li>*any* - will show any rows that contains string "any", regex equivalent .*any.*</li>
	 * <li>any? - show every row that contains "any" followed by any character</li>
	 * <li>any?? - show every row that contains "any" followed by any two characters</li>
	 * </ul>
	 * 
	 */
	public void applyFilter() {

		RowFilter<Object, Object> filter = rowFilterFactory.createRowFilter(getFilterExpression());
		sorter.setRowFilter(filter);

	}

	public void setFilterLabelTxt(String filterLabelTxt) {
		lbFilter.setText(filterLabelTxt);
	}

	/**
	 * After dispose, applyFilter, setFilterExpression and getRowFilter throw, because the field
	 * and sorter are null.
	 */
	public void dispose() {
		if (filterField != null) {
			filterField.getDocument().removeDocumentListener(documentListener);
			filterField = null;
			documentListener = null;
		}
		sorter = null;

	}

	public RowFilter<? super TableModel, ? super Integer> getRowFilter() {
		return sorter.getRowFilter();
	}
}
