package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JComboBox;

/**
 * DDCCombobox contains true or false , handles the DDC parameter
 */
public class DDCComboBox extends JComboBox {

	/**
	 * resource bundle to get internationalized labels
	 */
	public static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * parameter paramDDC
	 */
	private Parameter paramDDC;

	/**
	 * false item
	 */
	private String falseItem;

	/**
	 * trueItem
	 */
	private String trueItem;

	/**
	 * constructor
	 * 
	 * @param paramDDC ,the DDC Parameter
	 * @param cdd ,confdlgdata for the labels
	 */
	public DDCComboBox(Parameter paramDDC, ConfDlgData cdd) {
		/*
		 * sets the parameter
		 */
		this.paramDDC = paramDDC;

		// init adds the listener, so the parameter has to be assigned before it runs.
		init(cdd);
	}

	/**
	 * init method for the non static elements
	 * 
	 * @param cdd ConfDlgData
	 */
	private void init(ConfDlgData cdd) {
		/*
		 * sets the content as the resource bundle
		 */
		falseItem = cdd.getLabel("display.ddconlabel", res.getString("display.ddc.false.label"));
		trueItem = cdd.getLabel("display.ddcofflabel", res.getString("display.ddc.true.label"));

		String content[] = new String[] {
			falseItem,
			trueItem
		};

		/*
		 * add the content to the combo box
		 */
		for (int i = 0; i < content.length; i++) {
			// Adding the first item selects it, and the listener is only attached afterwards, so
			// the parameter is not written during construction.
			this.addItem(content[i]);
		}

		/*
		 * add the new DDChandler as listener to the combo-box
		 */
		this.addItemListener(new DDCListener(paramDDC, this, falseItem));
	}

	/**
	 * present the right content of the combobox for the parameter
	 */
	public void makingVisible() {
		// Any value other than exactly "false", including an empty one, shows the true item.
		if (paramDDC.getCurValue().equals("false")) {
			this.setSelectedItem(falseItem);
		} else {
			this.setSelectedItem(trueItem);
		}
	}

	/**
	 * @return falseItem
	 */
	public String getFalseItem() {
		return falseItem;
	}

	/**
	 * set the visual status of the combo
	 */
	public void paramValueChanged() {
		makingVisible();
	}
	
	/**
	 * DDCListener, listen to the combo box and set the right content in the parameter
	 */
	@SuppressWarnings("unused")
	private class DDCListener implements ItemListener {

		/**
		 * the DDC parameter
		 */
		private Parameter	paramDDC;

		/**
		 * combo referred to
		 */
		private DDCComboBox	combo;

		/**
		 * falseItem
		 */
		private String falseItem;

		/**
		 * @param paramDDC Parameter
		 * @param combo
		 * @param falseItem
		 */
		private DDCListener(Parameter paramDDC, DDCComboBox combo, String falseItem) {
			this.paramDDC = paramDDC;
			this.combo = combo;
			this.falseItem = falseItem;
		}

		@Override
		public void itemStateChanged(ItemEvent e) {

			Object selectedItem = this.combo.getSelectedItem();

			/*
			 * if the selected item is the false item, set the parameter
			 * to "false", otherwise to "true"
			 */
			if (selectedItem.toString().equalsIgnoreCase(falseItem)) {
				// This fires for both deselect and select events, so the parameter is written
				// twice, each time with the same final selection.
				paramDDC.setCurrentContent("false");
			} else {
				paramDDC.setCurrentContent("true");
			}
		}
	}
}
