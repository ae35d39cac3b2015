package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateButtonModel;
import de.zalrono.rm.confdlg.guiparam.ui.VariableParamGuiComp;
import de.zalrono.rm.confdlg.param.core.PropertyObject;

import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * PropertyParameter class to present an editable combobox filled by a list of
 * useable string values.
 */
public class EditableStringrangeParameter extends StringrangeParameter
{

	/**
	 * Constructor for a StringrangeParameter with a user defined list of string
	 * values.
	 * 
	 * @param range
	 *        contains the string values for the combobox
	 * @param vno
	 *        value and origin of the property to contain the string value
	 * @param displayname
	 *        display name of the corresponding parameter
	 * @param tooltip
	 *        Tooltip
	 *
	 */
	public EditableStringrangeParameter(List<StringrangeItem> range, ValueNOrigin vno, String displayname, String tooltip,
			PropertyObject owner)
	{
		// The variable expression and its origin profile come from the same ValueNOrigin as the
		// value, so all three stay consistent.
		super(vno, displayname, tooltip, owner, vno.getOrgProfName(), vno.getVariableExpression());
		stringrangeItems = new Vector<StringrangeItem>();

		String pvalue = vno.getVal();
		boolean found = false;

		// Every range item goes into stringrangeItems; the last item whose value equals the stored
		// value becomes the initial selection.
		for (int i = 0; i < range.size(); i++)
		{
			StringrangeItem actValue = range.get(i);
			stringrangeItems.add(range.get(i));
			if (actValue.getValue().equals(pvalue))
			{
				value = actValue;
				found = true;
			}

		}
		// A stored value outside the range is kept as a free item, so the editable combobox can
		// show text that is not in the list.
		if (!found)
		{
			value = new StringrangeItem(pvalue);
		}
		model = new DefaultComboBoxModel<>(range.toArray(new Object[range.size()]));
		// Pushes the initial value, control state and tri-state into the models so the component
		// starts in its committed state.
		rollback();
	}

	@Override
	public void setCurrentContent(String val)
	{
		boolean found = false;
		for (int i = 0; i < model.getSize() && !found; i++)
		{
			StringrangeItem item = (StringrangeItem) model.getElementAt(i);
			if (item.getValue().equals(val))
			{
				model.setSelectedItem(item);
				found = true;
			}
		}
		if (!found)
		{
			// No item matches, so the raw string is selected, the same way free text typed into
			// the editor would be.
			model.setSelectedItem(val);
		}
	}

	/**
	 * sets the status of the component back to the initial status.
	 */
	@Override
	public void rollback()
	{
		rollbackVarExpression();
		model.setSelectedItem(value);
		ctrlModel.setSelected(ctrlState);
		triStateDecorator.setState(triState);
	}

	/**
	 * commits changes done in the component
	 */
	@Override
	public void commit()
	{
		commitVarExpression();
		Object newVal = model.getSelectedItem();
		// A plain String from the editor is never equal to a StringrangeItem, so typed text always
		// goes through this branch.
		if (!value.equals(newVal))
		{

			if (newVal instanceof StringrangeItem)
			{
				value = (StringrangeItem) newVal;
			}
			else
			{
				// Typed text that matches an item's label (not its value) is mapped back to that
				// item, so typing a label stores the item's value.
				value = new StringrangeItem(newVal.toString());

				boolean found = false;
				for (int i = 0; i < model.getSize() && !found; i++)
				{
					StringrangeItem item = (StringrangeItem) model.getElementAt(i);

					if (item.getLabel().equals(newVal))
					{
						value = item;
						model.setSelectedItem(item);
						found = true;
					}
				}
			}
			changed = true;
		}

		checkCtrlState();
		checkTriState();
	}
	
	@Override
	protected ParamGuiComp createParametrizedParamGuiComp(JComponent c, int fillConstr, TriStateButtonModel decorator,
			boolean isProfile)
	{
		VariableParamGuiComp vpgc =
				new VariableParamGuiComp(c, fillConstr, decorator, null, getVarExpressionModel(), owner, this, isProfile, getCtrlCB());
		return vpgc;
	}

	@Override
	public String getCurValue()
	{

		Object curVal = model.getSelectedItem();

		if (curVal instanceof StringrangeItem)
		{
			return ((StringrangeItem) curVal).getValue();
		}
		else
		{
			// Typed text is returned as it stands, with no lookup of labels.
			return curVal.toString();
		}

	}
	
	@Override
	public Object getCurContent()
	{
		return super.getCurContent();
	}

	@Override
	public JComponent getGuiInputComp()
	{
		PComboBox cb = new PComboBox(model);
		cb.setEditable(true);
		// The editor of an editable combobox is taken to be a JTextField; it is made opaque so its
		// background is painted.
		JTextField text = (JTextField) cb.getEditor().getEditorComponent();
		text.setOpaque(true);

		return cb;
	}

}
