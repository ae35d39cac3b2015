/*
 * Shows only the source combo box elements whose value appears in a given list, mapping each
 * filtered position to its source position. The constructor drops list entries missing from the
 * source, then builds the index map; selection and listeners go straight to the source. Call
 * updateModel again after the source changes.
 */
package de.zalrono.rm.confdlg.ui.comboboxfilter;

import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class FixElementFilterComboBoxModel implements IFilterableComboBoxModel {

	private ComboBoxModel source;
	private List<Object> visibleElements;
	private Map<Integer, Integer> index2OriginalModel = new HashMap<Integer, Integer>();

	public FixElementFilterComboBoxModel(ComboBoxModel source, List<Object> visibleElements) {
		this.source = source;
		this.visibleElements = visibleElements;

		//check list to valided if all items are included in the source model
		List<String> sourceList = new ArrayList<>();
		// Every source element must be a StringrangeItem here, or the cast throws
		// ClassCastException.
		for (int i = 0; i < source.getSize(); i++) {
			sourceList.add(((StringrangeItem) source.getElementAt(i)).getValue());
		}

		// Removes entries from the caller's list itself.
		for (Iterator<Object> iterVisible = visibleElements.iterator(); iterVisible.hasNext();) {
			Object next = iterVisible.next();
			if (!sourceList.contains(next)) iterVisible.remove();
		}

		updateModel();
	}

	@Override
	public void setFilterEnabled(boolean enable) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateModel() {
		index2OriginalModel.clear();
		int j = 0;
		// The filtered index j advances only on a match, so source values A, B, C with visible [C,
		// A] map 0 to 0 and 1 to 2, keeping source order.
		for (int i = 0; i < source.getSize(); i++) {
			Object val = source.getElementAt(i);
			if (val instanceof StringrangeItem) {
				if (visibleElements.contains(((StringrangeItem) val).getValue())) {
					index2OriginalModel.put(j++, i);
				}
			} else {
				if (visibleElements.contains(val)) {
					index2OriginalModel.put(j++, i);
				}
			}
		}
	}

	@Override
	public void setSelectedItem(Object anItem) {
		source.setSelectedItem(anItem);
	}

	@Override
	public Object getSelectedItem() {
		return source.getSelectedItem();
	}

	@Override
	public int getSize() {
		// Size comes from the index map, so it matches the source elements actually mapped.
		return index2OriginalModel.size();
	}

	@Override
	public Object getElementAt(int index) {
		// An index with no mapping yields null, which throws NullPointerException when unboxed.
		return source.getElementAt(index2OriginalModel.get(index));
	}

	@Override
	public void addListDataListener(ListDataListener l) {
		source.addListDataListener(l);
	}

	@Override
	public void removeListDataListener(ListDataListener l) {
		source.removeListDataListener(l);
	}

}
