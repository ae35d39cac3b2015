/*
 * Builds the search form in a GridBagLayout and exposes the entered text and the four option check
 * boxes through getters. It runs no search itself: the listener given to setSearchActionListener
 * reads these values when the button is pressed or Enter is hit in the field. At start only the
 * option for searching labels is checked.
 */
package de.zalrono.rm.confdlg.ui;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Input part of the search tab: the search text, the search options and the search button.
 * Pressing Enter in the text field starts the search like the button.
 */
public class SearchParamPanel {

	private static final ConfDlgMessages messages = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlg");

	private final JPanel rootPanel = new JPanel(new GridBagLayout());
	private final JTextField tfSearchText = new JTextField(15);
	private final JButton btnSearch = new JButton(messages.getString("search.button.label"));
	/**
	 * The true argument makes searching in labels the preselected option.
	 */
	private final JCheckBox cbSearchInLabels = new JCheckBox(messages.getString("search.option.labels.label"), true);
	private final JCheckBox cbSearchInValues = new JCheckBox(messages.getString("search.option.values.label"));
	private final JCheckBox cbCaseSensitive = new JCheckBox(messages.getString("search.option.casesensitive.label"));
	private final JCheckBox cbWholeWord = new JCheckBox(messages.getString("search.option.wholeword.label"));

	public SearchParamPanel() {
		JLabel lbSearchText = new JLabel(messages.getString("search.text.label"));
		lbSearchText.setLabelFor(tfSearchText);

		Insets insets = new Insets(3, 5, 3, 5);
		// Row 0 holds the label across both columns. In row 1 the text field takes the extra width
		// (weight 1.0, horizontal fill), while the button keeps its preferred size at the east
		// edge.
		rootPanel.add(lbSearchText, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		rootPanel.add(tfSearchText, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
		rootPanel.add(btnSearch, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, insets, 0, 0));
		// Each option gets its own row under the field, spanning both columns, in array order, so
		// the four boxes fill rows 2 to 5.
		int row = 2;
		for (JCheckBox option : new JCheckBox[] { cbSearchInLabels, cbSearchInValues, cbCaseSensitive, cbWholeWord }) {
			// Not opaque, so the panel's background shows through the check boxes.
			option.setOpaque(false);
			rootPanel.add(option, new GridBagConstraints(0, row++, 2, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		}
	}

	public JComponent getRootComponent() {
		return rootPanel;
	}

	/**
	 * Sets the listener that runs the search (button and Enter in the text field).
	 */
	public void setSearchActionListener(ActionListener listener) {
		// Both calls add rather than replace, so calling this twice registers the listener twice
		// and one press then runs the search twice.
		btnSearch.addActionListener(listener);
		tfSearchText.addActionListener(listener);
	}

	public String getSearchText() {
		// Returns the text as typed, without trimming; an empty field gives an empty string.
		return tfSearchText.getText();
	}

	public void setSearchText(String text) {
		tfSearchText.setText(text);
	}

	public boolean isOptionSearchInLabels() {
		return cbSearchInLabels.isSelected();
	}

	public boolean isOptionSearchInValues() {
		return cbSearchInValues.isSelected();
	}

	public boolean isCaseSensitive() {
		return cbCaseSensitive.isSelected();
	}

	public boolean isWholeWordMatch() {
		return cbWholeWord.isSelected();
	}
}
