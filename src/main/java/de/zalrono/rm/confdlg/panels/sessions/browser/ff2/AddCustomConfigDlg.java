/*
 * Builds a dialog for one custom configuration entry of a given instance: fixed parameter rows on
 * top, then a value row whose input widget changes with the chosen value type. A CardLayout panel
 * holds a text field, an integer text field and a true/false combo box. The value type combo box
 * switches the cards, and onOk copies the visible widget's content into the value parameter. The
 * constructor builds, sizes, centers and shows the dialog in that order.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff2;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.text.ConfDlgIntegerDocumentFilter;

import java.awt.CardLayout;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddCustomConfigDlg extends ConfDlgOkCancelDlg {
    /**
     * Both parameters are looked up per instance in init; valueTypeParam holds the codes 0, 1 or 2
     * for string, integer and boolean.
     */
    private Parameter valueTypeParam;
    private Parameter valueParam;
    private CardLayout cardLayout;
    private JPanel valuePanel;
    private JTextField stringTextField;
    private JTextField integerTextField;
    private JComboBox booleanComboBox;
    
    public AddCustomConfigDlg(Window pdlg, String title, ParameterSet paramSet, int instance)
    {
	super(pdlg, title);
	// init must run before pack, so the computed size covers every row and the largest card of the
	// CardLayout.
	init(paramSet, instance);
	pack();
	centerDlg();
	setVisible(true);
    }
    
    private void init(ParameterSet ps, int instanceId) {
	JPanel jPMain = new JPanel();
	ParamPanelBuilder mainBuilder = new ParamPanelBuilder(jPMain, true);
	mainBuilder.addParam(ps.getParameter("browserglobal.app.custom_config%.activate",instanceId));
	mainBuilder.addParam(ps.getParameter("browserglobal.app.custom_config%.type",instanceId));
	mainBuilder.addParam(ps.getParameter("browserglobal.app.custom_config%.param",instanceId));
	valueTypeParam = ps.getParameter("browserglobal.app.custom_config%.value_type",instanceId);
	// The returned row is kept so its combo box can get an item listener further down.
	LabeledParamGuiComp valueTypeLPGC = mainBuilder.addParam(valueTypeParam,false);

	valuePanel = mainBuilder.addPanel(false);
	cardLayout = new CardLayout();
	valuePanel.setLayout(cardLayout);
	valueParam = ps.getParameter("browserglobal.app.custom_config%.val",instanceId);
	
	stringTextField = new JTextField();
	integerTextField = new JTextField();
	// Only the integer field gets the integer document filter; no filter is attached to the string
	// field.
	ConfDlgIntegerDocumentFilter.attach2TextComponent(integerTextField);
	booleanComboBox = new JComboBox<String>(new String[]{"true","false"});
	
	// These card names must match the ones shown in showValueCard.
	valuePanel.add(stringTextField, "string");
	valuePanel.add(integerTextField, "integer");
	valuePanel.add(booleanComboBox, "boolean");
	// The value row wraps the whole card panel, so whichever card is visible sits under the value
	// parameter's label.
	mainBuilder.addComponentWithLabel(new ParamGuiComp(valuePanel, 2, valueParam.getCtrlCB()),
		new JLabel(valueParam.getDisplayName())); 
	
	JComboBox valueTypeComboBox = valueTypeLPGC.getInputCompAsComboBox();
	valueTypeComboBox.addItemListener(new ItemListener() {
	    
	    @Override
	    public void itemStateChanged(ItemEvent e) {
		// A combo box fires DESELECTED for the old item and SELECTED for the new one, and only the
		// latter switches the card. The item is cast to StringrangeItem, so the combo box is
		// expected to hold such items.
		if (e.getStateChange() == ItemEvent.SELECTED) {
		    String value = ((StringrangeItem)e.getItem()).getValue();
		    showValueCard(value);
		}
	    }
	});
	// Shows the card for the stored type and loads the stored value into that one widget only.
	// Switching the type later does not move text between the widgets.
	showValueCard(valueTypeParam.getValue());
	setValue(valueTypeParam.getValue()); // initially we have to set the corresponding value of the value_type
		
	add2MainPanel(jPMain);
    }
    
    /**
     * Writes the stored value into the widget for the given type code; a code other than 0, 1 or 2
     * fills nothing. For the boolean box, a value other than true or false leaves the selection
     * unchanged.
     */
    private void setValue(String rangeValue) {
	String value = valueParam.getValue();
	if (rangeValue.equals("0")) // string
	    stringTextField.setText(value);
	else if (rangeValue.equals("1")) // integer
	    integerTextField.setText(value);
	else if (rangeValue.equals("2")) // boolean
	    booleanComboBox.setSelectedItem(value);
    }

    private void showValueCard(String value) {
	if (value.equals("0")) // string
	    cardLayout.show(valuePanel, "string");
	else if (value.equals("1")) // integer
	    cardLayout.show(valuePanel, "integer");
	else if (value.equals("2")) // boolean
	    cardLayout.show(valuePanel, "boolean");
    }

    @Override
    protected boolean onOk() {
	// Reads the type through getCurValue, unlike init, which used getValue, then takes the content
	// of the matching widget. An unknown code stores an empty string. Example: type 2 with false
	// selected stores false.
	String rangeValue = valueTypeParam.getCurValue();
	String value = "";
	if (rangeValue.equals("0")) // string
	    value = stringTextField.getText();
	else if (rangeValue.equals("1")) // integer
	    value = integerTextField.getText();
	else if (rangeValue.equals("2")) // boolean
	    value = booleanComboBox.getSelectedItem().toString();
	valueParam.setCurrentContent(value);
	return true;
    }
    
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

	public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
	    super(parameterSet, parentDlg, titleParameterName);
	}
	
	@Override
	public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
	    // addDlg only affects the title; the dialog that is built is the same for adding and for
	    // editing.
	    return new AddCustomConfigDlg(parent, getTitle(instId, addDlg), paramSet, instId);
	}
	
    }
}
