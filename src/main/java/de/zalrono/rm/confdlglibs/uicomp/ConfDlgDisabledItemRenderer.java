package de.zalrono.rm.confdlglibs.uicomp;

import javax.swing.JComboBox;

/**
 * Combo box renderer that greys out the items whose flag in the given array is false. Items beyond
 * the array are shown enabled.
 */
public class ConfDlgDisabledItemRenderer extends ConfDlgDisabledListItemRenderer {

	public ConfDlgDisabledItemRenderer(final boolean[] enabledItems) {
		// a fresh combo box supplies the look and feel's standard renderer to wrap
		super(new JComboBox(), new IConfDlgListItemEnabler() {
			public boolean isEnabled(int index) {
				// A negative index, as used for the combo box's own display area, counts as
				// enabled. So do indices past the end of the array.
				return index < 0 || index >= enabledItems.length || enabledItems[index];
			}
		});
	}
}
