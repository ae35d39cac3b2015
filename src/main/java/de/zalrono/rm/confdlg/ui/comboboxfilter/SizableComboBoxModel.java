package de.zalrono.rm.confdlg.ui.comboboxfilter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * ComboBox model that acts as a decorator. The real model is filtered by an
 * internal IComboBoxFilter.
 * 
 * 
 */
public class SizableComboBoxModel extends DefaultComboBoxModel implements IFilterableComboBoxModel {

	private IComboBoxFilter filter;

	/**
	 * Wraps an instance of {@code IComboBoxFilter}.
	 * 
	 * @param filter
	 *            The filter to be decorated by this {@code SizableComboBoxModel}.
	 */
	public SizableComboBoxModel(IComboBoxFilter filter) {
		this.filter = filter;
	}

	/**
	 * Passes through method call to filter.
	 * 
	 * @param enable
	 * 
	 * @see IComboBoxFilter#setEnabled(boolean)
	 */
	@Override
	public void setFilterEnabled(boolean enable) {
		this.filter.setEnabled(enable);
		// Listeners must be told after the state change so they requery the new size.
		updateModel();
	}

	/**
	 * Updates the model and notifies the listeners that the model was modified.
	 */
	@Override
	public void updateModel() {

		// Fire the list events depending on the size difference between
		// filter and source model
		final ComboBoxModel source = this.filter.getSourceModel();

		// Sizes are read after the filter state changed, so this compares the current filter view
		// against the full source.
		if (this.filter.getSize() > source.getSize()) {
			final int index1 = source.getSize();
			final int index2 = this.filter.getSize();
			fireIntervalAdded(this, index1, index2);
		} else if (this.filter.getSize() < source.getSize()) {
			final int index1 = source.getSize();
			final int index2 = this.filter.getSize();
			fireIntervalRemoved(this, index1, index2);
		} else {
			// Equal sizes still fire a change so listeners repaint the contents.
			fireContentsChanged(this, 0, getSize());
		}
	}

	/**
	 * Delegates all calls directly to filter.
	 */
	@Override
	public void setSelectedItem(Object anItem) {
		this.filter.setSelectedItem(anItem);
	}

	/**
	 * Delegates all calls directly to filter.
	 */
	@Override
	public Object getSelectedItem() {
		return this.filter.getSelectedItem();
	}

	/**
	 * Delegates all calls directly to filter.
	 */
	@Override
	public int getSize() {
		return this.filter.getSize();
	}

	/**
	 * Delegates all calls directly to filter.
	 */
	@Override
	public Object getElementAt(int index) {
		return this.filter.getElementAt(index);
	}

	/**
	 * Delegates all calls to filter except for super call to update listeners of
	 * model.
	 */
	@Override
	public void addListDataListener(ListDataListener l) {
		// Registered both here and on the source so listeners get this model's events and the
		// source's own changes.
		super.addListDataListener(l);
		this.filter.addListDataListener(l);
	}

	/**
	 * Delegates all calls to filter except for super call to update listeners of
	 * model.
	 */
	@Override
	public void removeListDataListener(ListDataListener l) {
		super.removeListDataListener(l);
		this.filter.removeListDataListener(l);
	}

}
