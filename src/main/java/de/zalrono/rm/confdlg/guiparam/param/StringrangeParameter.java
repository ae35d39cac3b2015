/*
 * Wraps a parameter whose value is one of a list of string items and shows it as a combo box, as
 * radio buttons or as a color chooser. The constructor filters the offered items by service
 * availability. It then picks the item matching the stored value, or adds a placeholder item for
 * an unknown value, and calls rollback so that the shared combo model shows the committed value.
 * All views share that one model: user edits change its selection, commit copies the selection
 * into value, and every model change is reported through setParameterChanged. The color chooser
 * with a default checkbox needs the four-argument getGuiRepresentationColorChooser to be called
 * first, because it reads the default index and dependency stored there.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceStatusChecker;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.PLabel;
import de.zalrono.rm.confdlg.guiparam.ui.PRadioButton;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateButtonModel;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateChB;
import de.zalrono.rm.confdlg.guiparam.ui.VariableParamGuiComp;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisabledListItemRenderer;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.BadLocationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StringrangeParameter extends Parameter implements ListDataListener, IConfDlgRangeIndex {
    private static final Log log = LogFactory.getLog(StringrangeParameter.class);

    /**
     * Type codes for getGuiInputComp(int). Any code other than the two color chooser codes,
     * COMBOBOX included, yields the plain combo box.
     */
    public static final int COMBOBOX = 0;
    public static final int COLORCHOOSER = 1;
    public static final int COLORCHOOSER_WITH_2_PARAM = 2;
    
    /**
     * Set only while the color chooser with default checkbox is built. They hold the label that
     * shows the color and the button that opens the chooser, both found among the chooser's
     * children.
     */
    private JLabel jLDesktopColor;
    private JButton jBDesktopColor;
    /**
     * Combo index of the default entry, and the parameter whose value supplies the default color.
     * Both are stored only by the four-argument getGuiRepresentationColorChooser and are unset
     * before that call.
     */
    private int colorChooserDefaultIndex;
    private Parameter paramDependency;
    private JCheckBox jChBDefault;
    
    /**
     * Committed item. The model's selection is the uncommitted one until commit copies it here.
     */
    protected StringrangeItem value;
    protected DefaultComboBoxModel model; // Model aller darzustellenden Items.
    /**
     * Items actually offered after service filtering, plus the placeholder for an invalid stored
     * value. The combo model is built on this vector.
     */
    protected Vector<StringrangeItem> stringrangeItems;

    /**
     * Creates a <code>StringRangeParameter</code> keeping a <code>ComboModel</code>.
     *
     * @param range <code>
     *              List {@link StringrangeItem}</code> containing the range of possible values.
     */
    public StringrangeParameter(List<StringrangeItem> range, ValueNOrigin vno, String displayname, String tooltip, PropertyObject owner, ConfDlgData cdd, ConfDlgDSAServiceStatusChecker serviceChecker, String pname) {

        super(vno, displayname, tooltip, owner, vno.getOrgProfName(), vno.getVariableExpression());
        this.stringrangeItems = new Vector<StringrangeItem>();
        String pvalue = vno.getVal();

        // create empty Model for Items
        model = new StringrangeComboModel(stringrangeItems);

        // Holds the same filtered items as stringrangeItems but never the placeholder, so the
        // value search and the fallback label below only see real range entries.
        List<StringrangeItem> items = new LinkedList<StringrangeItem>();

        // Trace of the filtering decisions, written out only when debug logging is on.
        StringBuilder sb = new StringBuilder();
        sb.append("create StringrangeParameter ").append(displayname).append("\n");

        for (StringrangeItem stringrangeItem : range) {
        	
            sb.append("check item ").append(stringrangeItem.getValue());

            // An item with a service ID is filtered only when both cdd and serviceChecker are
            // given. Otherwise it is shown like an item without a service.
            String serviceID = stringrangeItem.getServiceID();
            // Es kann dazu führen das dieses Item nicht in der Liste angezeigt wird.
            // Dazu müssen verschiedene Bedingungen stimmen. Wenn diese nicht erf. wird das Item angezeigt
            if (serviceID != null && cdd != null && serviceChecker != null) {
                sb.append("\ncheck service id ").append(serviceID);

                // A service ID without a definition drops the item, just as an inactive service
                // does; only an active service keeps it.
                ConfDlgDSAServiceDefinition serviceDefinition = cdd.getServiceDefinition(serviceID);

                // Servicedef. nicht vorhanden-es wird niemals genutzt, das Feature wird nicht in Configdlg freigegeben
                if (serviceDefinition == null) {
                    sb.append("...no service definition available");
                } else {
                    // Der Service ist aktiv, das item muss angezeigt werden     
                    if (serviceChecker.isDSAServiceActive(serviceDefinition)) {
                    	items.add(stringrangeItem);
                    	stringrangeItems.add(stringrangeItem);
                        sb.append("...active");
                    } else {
                    	 // Der Service ist nicht aktiv, das item nicht anzeigen
                        sb.append("...not active");
                    }
                }
            } else {
            	// Dieses item hat keinen Service und muss angezeigt werden
                sb.append("...no service defined\n");
                items.add(stringrangeItem);
                stringrangeItems.add(stringrangeItem);
            }
        }

        if (log.isDebugEnabled()) {
			log.debug(sb.toString());
		}

        // Picks the first item whose value equals the stored value. If none matches, value is left
        // on the last item and is replaced below.
        boolean foundRangeValue = false;
        for (StringrangeItem item : items) {
            value = item;
            if (value.getValue().equals(pvalue)) {
                foundRangeValue = true;
                break;
            }
        }

        if (!foundRangeValue) {
            // For an unknown stored value, the placeholder takes the first item's value and a
            // label built from the stored value and the first item's name, so getValue returns the
            // first item's value.
            String invalidItemLabel = SpringContextWrapper.getMessage("invalid.value.label", pvalue, items.get(0).getDisplayName());
            String invalidItemValue = items.get(0).getValue();
            // special handling of dpms/standby parameter
            if (pname.startsWith("x.xserver%")) {
            	// For x.xserver% parameters the unknown value itself is kept; for example a stored
            	// 7 stays 7 instead of becoming the first item's value.
            	invalidItemValue = pvalue;
            	invalidItemLabel = getInvalidItemLabelForDPMSParams(pname, pvalue, items, invalidItemLabel);
            }
                
            // The placeholder is appended to the offered items so that the combo box can show it
            // as the selection.
            value = new InvalidStringRangeItem(invalidItemValue, invalidItemLabel);
            stringrangeItems.add(value);
            model.setSelectedItem(value);

        }

        // When a matching item was found, this is the step that selects value in the model. It
        // also restores the control and tri-state from the superclass state.
        rollback(); // Initialisiere den Model auf dem aktuellen Wert

        // Keeps this parameter from being registered twice as a list listener, which would report
        // each model change twice.
        if (!isAlreadyRegisteredWithTheModel()) {
            addModelListener();
        }
    }

	/**
	 * Replaces the generic label only for the six time parameters listed. For example, pname
	 * x.xserver%.offtime with pvalue 10 gives "10 " followed by the minute message. Other
	 * x.xserver% names keep the label passed in.
	 */
	private String getInvalidItemLabelForDPMSParams(String pname, String pvalue, List<StringrangeItem> items,
			String invalidItemLabel) {
		final String prefix = "x.xserver%.";
		List<String> paramNames = Arrays.asList(
				prefix + "standbytime",
				prefix + "standbytime_bat",
				prefix + "suspendtime",
				prefix + "suspendtime_bat",
				prefix + "offtime",
				prefix + "offtime_bat"
				);
		if (paramNames.contains(pname)) {
			invalidItemLabel = pvalue + " " + SpringContextWrapper.getMessage("invalid.value.xserver.minute.label");
		}
		return invalidItemLabel;
	}

    /**
     * Leaves model, value and stringrangeItems null, so a subclass has to assign them before
     * rollback, commit or any getter uses them.
     */
    protected StringrangeParameter(ValueNOrigin vno, String displayName, String tooltip, PropertyObject owner, String overwritingProf, String variableExpression) {
        super(vno, displayName, tooltip, owner, overwritingProf, variableExpression);
    }

    @Override
    public void rollback() {
        // Restores the UI state from the committed state: first the superclass state, then the
        // model selection, the control checkbox and the tri-state decorator.
        super.rollback();
        model.setSelectedItem(value); // Setzt das aktuelle Item im Model
        ctrlModel.setSelected(ctrlState);
        triStateDecorator.setState(triState);
    }

    /**
     * <p>
     * Sets the selected item to be the first <code>StringrangeItem</code> whose value equals <code>val</code>.
     * <p>
     *
     * @param val the current value.
     */
    @Override
    public void setCurrentContent(String val) {
        // Matches by value, not by label, and selects the first match; an unknown value leaves the
        // selection unchanged. Unlike commit, this changes only the model selection, not value.
        for (int i = 0; i < model.getSize(); i++) {
            StringrangeItem item = (StringrangeItem) model.getElementAt(i);
            if (item.getValue().equals(val)) {
                model.setSelectedItem(item);
                break;
            }
        }
    }

    /**
     * Gibt das gui-Representation fuer diesen Parameter
     * zurueck.
     *
     * @param isProfile <code>true</code> wenn der Parameter im profile Embeddeden Dialog verwendet wird, andernfalls <code>false</code>
     * @return <code>ParamGuiComp</code> representation of the Gui for this parameter.
     */
    @Override
    protected ParamGuiComp createParametrizedParamGuiComp(JComponent c, int fillConstr, TriStateButtonModel decorator, boolean isProfile) {
        VariableParamGuiComp vpgc = new VariableParamGuiComp(c, fillConstr, decorator, null, getVarExpressionModel(), owner, this, isProfile, getCtrlCB());
        return vpgc;
    }

    /*
    Returns a combo box that displays all allowed values.
    */
    @Override
    public JComponent getGuiInputComp() {
        // Type 0 is COMBOBOX. Each call builds a new combo box over the shared model.
        return getGuiInputComp(0);
    }
    
    @Override
    public JComponent getGuiInputComp(int type) {
    	if (type == COLORCHOOSER) {
    		// The color label listens to the same model, so its background follows the selected
    		// item.
    		return getColorChooserComponent(new StringrangeColorLabel(model));
    	}
    	if (type == COLORCHOOSER_WITH_2_PARAM) {
    		// Builds a panel with the default checkbox on row 0 and the color chooser on row 1. It
    		// needs colorChooserDefaultIndex and paramDependency to be set beforehand by
    		// getGuiRepresentationColorChooser.
    		JComponent comp = new JPanel(new GridBagLayout());
    		
    		JComponent jColorChooser = getGuiInputComp(COLORCHOOSER);
    		
    		//Holt Hintergrundfarbenauswahl-Button und behält das Objekt 
    		Component[] colorChooserComps = jColorChooser.getComponents();
    		// If the chooser contains several buttons or labels, the last one of each kind is
    		// kept.
    		for (Component colorChooserComp : colorChooserComps) {
				if (colorChooserComp instanceof JButton) {
					jBDesktopColor = (JButton)colorChooserComp;
				}
				else if (colorChooserComp instanceof JLabel) {
					jLDesktopColor = (JLabel)colorChooserComp;
				}
			}
    		
    		// CheckBox für Standardfarbwahl
			String textDefault = ((JComboBox)getGuiInputComp()).getItemAt(colorChooserDefaultIndex).toString();
    		// The checkbox text is the display text of the default entry, read through a throwaway
    		// combo box on the shared model.
    		jChBDefault = new JCheckBox(textDefault);
    		jChBDefault.setToolTipText(textDefault);
    		
    		comp.add(jChBDefault, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    		comp.add(jColorChooser, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

            // Falls voreingestellte Farbe die standard Farbe darstellt, wird die CheckboxDefault gesetzt
    		boolean isDefaultSelected = ((JComboBox)getGuiInputComp()).getSelectedIndex() == colorChooserDefaultIndex;
    		// The initial checkbox state mirrors whether the model currently selects the default
    		// entry.
    		if (isDefaultSelected) {
    			jChBDefault.setSelected(true);
    		}
    		else {
    			jChBDefault.setSelected(false);
    		}

    		// Falls CheckboxDefault gesetzt wird, wird der 2. Param. zurückgesetzt
            ColorChooserListenerWithDefault colorChooserListenerWithDefault = new ColorChooserListenerWithDefault(this, jChBDefault, jColorChooser);
            jChBDefault.addItemListener(colorChooserListenerWithDefault);
            // Applied once right away, so that the button's enabled state matches the initial
            // checkbox state before any click.
            colorChooserListenerWithDefault.enable();

            // Opens the color dialog when a click clears the checkbox.
            CheckboxListener checkBoxListener = new CheckboxListener(this);
            jChBDefault.addActionListener(checkBoxListener);

            // Falls 1. param. Standardfarbe gesetzt wird
			paramDependency.addParameterChangeListener(new ParameterChangeListener() {
				@Override
				public void parameterChanged(ParameterChangeEvent evt) {
					// A change of the dependency is copied in only while this parameter sits on
					// the default entry. The dependency's current content is matched by value
					// through setCurrentContent, then the label is recolored. A custom color is
					// left alone.
					if (paramDependency.getGuiInputComp() instanceof JComboBox
							&& ((JComboBox)getGuiInputComp()).getSelectedIndex() == colorChooserDefaultIndex) {
						setCurrentContent(paramDependency.getCurContent().toString());
						colorLabel(jLDesktopColor);
					}
				}
			});
    		
    		return comp;
    	}
        // Default case: a plain combo box over the shared model.
        PComboBox comboBox = new PComboBox(model);
        comboBox.setRenderer(new ConfDlgDisabledListItemRenderer(comboBox, new StringrangeComboModelEnabler(model)));
        Dimension prefSize = comboBox.getPreferredSize();
        // Adds 20 px to the preferred width and keeps the height; for example 120x24 becomes
        // 140x24.
        prefSize.setSize(prefSize.getWidth()+20, prefSize.getHeight());
        comboBox.setPreferredSize(prefSize);
        return comboBox;
    }

    /**
     * Kann von der Gui verwendet werden um den Inhalt des Parameter zu sortieren
     *
     * @param sort <code>ParamSortAlgorithm</code> der Algorithmus der verwendet werden soll
     */
    @Override
    public void sortModel(ParamSortAlgorithm sort) {
        // Only ALPHABETICALLY sorts, reordering the backing vector by label. Other algorithms
        // leave the order as it is.
        if (ParamSortAlgorithm.ALPHABETICALLY.equals(sort)) {
            Collections.sort(stringrangeItems, new StringRangeItemComparator());
        }
    }

    @Override
    public void commit() {
        super.commit();

        // Compares the selected item with the committed one by value and class. So picking a
        // regular item with the same value as the invalid placeholder still sets changed.
        Object obj = model.getSelectedItem();
        if (obj instanceof StringrangeItem) {
            StringrangeItem newVal = (StringrangeItem) obj;
            if (!value.equals(newVal)) {
                value = newVal;
                changed = true;
            }
            // The control state and tri-state are checked even when the item did not change.
            checkCtrlState();
            checkTriState();
        } else {

            // A selection that is not an item, such as null, cannot be committed; it is logged and
            // then aborts with IllegalStateException.
            String name = getParameterName();
            log.error(name + " invalid item: " + obj);
            throw new IllegalStateException(name + " invalid item: " + obj);
        }
    }

    /**
     * Returns the committed value.
     *
     * @return the internal value of the committed item.
     */
    @Override
    public String getValue() {
        // Returns the committed value only; the uncommitted selection is available through
        // getCurValue.
        return value.getValue();
    }

    @Override
    public String getCurValue() {
        // Falls back to the committed value when the selection is not an item or when reading it
        // throws.
        try {
            Object obj = model.getSelectedItem();
            if (obj instanceof StringrangeItem) {
                StringrangeItem curVal = (StringrangeItem) model.getSelectedItem();
                return curVal.getValue();
            } else {
                log.debug("current selected item " + obj + " is not a string range item");
            }
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return value.getValue();
    }

    /**
     * Liefert das Datenmodel dieses Parameters.
     *
     * @return ComboBoxModel
     */
    public ComboBoxModel getModel() {
        return model;
    }

    @Override
    public Object getCurContent() {
        // In variable mode the whole expression text is returned instead of the selected item.
        // Otherwise the item object itself is returned, not its value string.
        if (getCurTriState() == TriStateChB.State.VARIABLE_ACTIVE) {

            try {
                return varExpressionModel.getText(0, varExpressionModel.getLength());
            } catch (BadLocationException e) {
                return model.getSelectedItem();
            }
        } else {
            return model.getSelectedItem();
        }

    }

    @Override
    protected Dimension calcPreferredSize(int prefWidth, JComponent c) {
        // The width is at least prefWidth, and the height is the component's own; for example
        // prefWidth 200 and a component width of 140 give 200.
        Dimension preferredSize = c.getPreferredSize();
        int width = Math.max(prefWidth, preferredSize.width);
        return new Dimension(width, preferredSize.height);
    }

    /**
     * Die bevorzugte Größe wird nicht ignoriert.
     *
     * @return <code>false</code>
     */
    @Override
    public boolean ignorePrefSize() {
        return false;
    }

    /**
     * Scans the model's listeners with equals to find out whether this parameter is already
     * registered.
     */
    protected boolean isAlreadyRegisteredWithTheModel() {
        // want it added exactly once
        boolean retVal = false;
        ListDataListener[] listeners = model.getListDataListeners();
        if (listeners != null) {
            for (ListDataListener listener : listeners) {
                if (listener.equals(this)) {
                    retVal = true;
                    break;
                }
            }
        }
        return retVal;
    }

    @Override
    protected void addModelListener() {
        model.addListDataListener(this);
    }

    /**
     * Returns null when no item has the given value.
     */
    public ParamGuiComp getSelItemAsPGC(String itemVal) {
        PRadioButton itemRb = getSelItemAsRB(itemVal);
        if (itemRb != null) {
            return new ParamGuiComp(itemRb, 0, getCtrlCB());
        }
        return null;
    }

    public PRadioButton getSelItemAsRB(String itemVal) {
        StringrangeItem item = null;
        int i;
        // When the loop ends without a match, i equals the size and item holds the last element.
        // So the size check, not item, detects the miss.
        for (i = 0; i < model.getSize(); i++) {
            item = (StringrangeItem) model.getElementAt(i);
            if (item.getValue().equals(itemVal)) {
                break;
            }
        }
        if (i == model.getSize()) {
            return null;
        }
        PRadioButton itemRb = null;
        if (item != null) {
            itemRb = new PRadioButton(item.getLabel());
            itemRb.setToolTipText(getToolTip());
            // The button starts selected only if the model currently selects this item.
            itemRb.setSelected(model.getSelectedItem().equals(item));
            // Selecting the button selects the item in the model; deselecting it does nothing.
            itemRb.addItemListener(new RBItemListener(item, model));
        }
        return itemRb;
    }

	@Override
	public ParamGuiComp getGuiRepresentationColorChooser(int prefWidth, int prefHeight) {
        return getGuiRepresentation(new Dimension(prefWidth, prefHeight), true, COLORCHOOSER);
	}
	
	@Override
	public ParamGuiComp getGuiRepresentationColorChooser(int prefWidth, int prefHeight, int defaultIndex, Parameter paramDependency) {
		// Stores the default index and dependency before building, because the
		// COLORCHOOSER_WITH_2_PARAM branch reads them.
		this.colorChooserDefaultIndex = defaultIndex;
		this.paramDependency = paramDependency;
		
        return getGuiRepresentation(new Dimension(prefWidth, prefHeight), true, COLORCHOOSER_WITH_2_PARAM);
	}
	
	
    /**
     * Any add, remove or selection change in the model marks the parameter as changed; a selection
     * change arrives as contentsChanged.
     */
    @Override
    public void intervalAdded(ListDataEvent e) {
        setParameterChanged();
    }

    @Override
    public void intervalRemoved(ListDataEvent e) {
        setParameterChanged();
    }

    @Override
    public void contentsChanged(ListDataEvent e) {
        setParameterChanged();
    }

    @Override
    public String[] getRange(){
        ComboBoxModel model = this.getModel();
		int sizeModel = model.getSize();
		String[] range = new String[model.getSize()];
		for (int i = 0; i < sizeModel; i++) {
            StringrangeItem item = (StringrangeItem) model.getElementAt(i);
            range[i] = item.getValue();
        }
		return range;
	}

	@Override
	public int getRangeSize() {
		ComboBoxModel model = this.getModel();
		return model.getSize();
	}
	
	@Override
	public int getIndex4Value(String value) {
		String[] range = this.getRange();
		int count = range.length;
		int retVal = -1;
		
		for (int i = 0; i < count; i++) {
			if (value.equals(range[i])) {
				retVal = i;
				break;
			}
		}
		return retVal;
	}

	@Override
	public Integer[] getIndizes4Values(String[] values) {
		
		String[] range = this.getRange();
		int countRange = range.length;
		int countValues = values.length;
		int count = 0;
		
		Integer[] retVals = new Integer[countValues];
		for (int i = 0; i < countValues; i++) {
			retVals[i] = Integer.valueOf(-1);
		}
		for (int i = 0; i < countRange; i++) {
			if (values[count].equals(range[i])) {
				retVals[count] = Integer.valueOf(i);
				count++;
			}
			if (count >= countValues) {
				break;
			}
		}
		return retVals;
	}

	/**
	 * Sets the flag on every item with that value, duplicates included, walking the backing vector
	 * rather than the model.
	 */
	public void setItemEnabled(String rangeValue, boolean enabled) {
		for (int i = 0; i < stringrangeItems.size(); i++) {
			StringrangeItem item = stringrangeItems.get(i);
			if (item.getValue().equals(rangeValue)) {
				item.setEnabled(enabled);
			}
		}
	}

	/**
	 * Writes one radio button's selection back into the shared model.
	 */
	private class RBItemListener implements ItemListener {
        StringrangeItem item;
        ComboBoxModel model;

        public RBItemListener(StringrangeItem item, ComboBoxModel model) {
            this.model = model;
            this.item = item;
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                model.setSelectedItem(item);
            }
        }
    }
	
    /**
     * Sperrt den Farbauswahl-Button, solange die JCheckBox ("Standard") ausgewählt ist,
     * und zeigt dann die Standardfarbe an.
     * 
     */
	@ConfDlgEnableDependencyItemListenerAnnotation
	private class ColorChooserListenerWithDefault implements ItemListener {

		JCheckBox jChBDefault;
		JComponent jColorChooser;
		Parameter paramColorChooser;

		private ColorChooserListenerWithDefault(Parameter paramColorChooser, JCheckBox jChBDefault, JComponent jColorChooser) {
			super();
			this.jChBDefault = jChBDefault;
			this.jColorChooser = jColorChooser;
			this.paramColorChooser = paramColorChooser;
		}
		
		/**
		 * When the default checkbox is set, this disables the chooser button and, if the
		 * dependency is available, selects the default entry and paints the label with the
		 * dependency's color. That color is decoded from #RRGGBB (for example #FF0000 is red) or
		 * else looked up by name. When the checkbox is cleared, the button is enabled again.
		 */
		public void enable() {
			if (jChBDefault.isSelected()) {
				jBDesktopColor.setEnabled(false);
				if (paramDependency.isParamAvailable()){
					String colorDefaultParam = paramDependency.getCurContent().toString();
					// Passes the default entry's display text to setCurrentContent, which matches
					// it against item values.
					paramColorChooser.setCurrentContent(((JComboBox)paramColorChooser.getGuiInputComp()).getItemAt(colorChooserDefaultIndex).toString());
						// Initialisiere die IgelColorsList mit IGEL-Standardfarben
					IgelColorsList igelColorList = new IgelColorsList();
					if (colorDefaultParam.startsWith("#")) {
						Color colorLabel = Color.decode(colorDefaultParam);
						jLDesktopColor.setBackground(colorLabel);
					}
					else {
						jLDesktopColor.setBackground(igelColorList.searchRGBFromList(colorDefaultParam));
					}
				}
			}
			else {
				jBDesktopColor.setEnabled(true);
			}
			jBDesktopColor.revalidate();
		}

		/**
		 * Re-applies enable on every checkbox toggle.
		 */
		@Override
		public void itemStateChanged(ItemEvent e) {
			enable();
		}
		
	}

	/**
	 * Returns the backing vector itself, not a copy.
	 */
	public Vector<StringrangeItem> getStringrangeItems() {
		return stringrangeItems;
	}

	/**
     * Ermöglicht die Anzeige eines ColorChooser bei Betätigung der zugehörigen JCheckBox
     * <br>Nur, wenn ein beliebiger Farbwahl zugelassen wird, nicht nur bei "Standard"
     * 
     *
     */
    private class CheckboxListener implements ActionListener {
    	
    	private Parameter paramColorChooser;
    	
		private CheckboxListener(Parameter paramColorChooser) {
			super();
			this.paramColorChooser = paramColorChooser;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The dialog opens only when the checkbox has just been cleared; setting it is handled
			// by ColorChooserListenerWithDefault.
			if (!jChBDefault.isSelected()) {
		        ColorChooser colorChooser = new ColorChooser(jLDesktopColor, paramColorChooser, !jChBDefault.isSelected(), colorChooserDefaultIndex, jChBDefault);
		        colorChooser.setVisible(true);
			}
		}
    }
    
    private static class StringRangeItemComparator implements Comparator<StringrangeItem> {

        @Override
        public int compare(StringrangeItem o1, StringrangeItem o2) {
            // Compares items by label. If either item or label is null, the pair counts as equal,
            // so such items keep their relative position under the stable Collections.sort.
            if (o1 != null && o2 != null && o1.getLabel() != null && o2.getLabel() != null) {
                return o1.getLabel().compareTo(o2.getLabel());
            } else {
                return 0;
            }
        }
    }

    /**
     * A separate class marks the placeholder for an unknown stored value. Because
     * StringrangeItem.equals also compares classes, it never equals a regular item.
     */
    private class InvalidStringRangeItem extends StringrangeItem {

        public InvalidStringRangeItem(String valNText) {
            super(valNText);
        }

        public InvalidStringRangeItem(String val, String text) {
            super(val, text);
        }

        public InvalidStringRangeItem(String val, String text, String serviceID) {
            super(val, text, serviceID);
        }

    }
    
    /**
     * "Anzeige" wird ersetzt durch ein label, deren Hintergrundfarbe
     * die Farbe darstellt, die in der darzustellenden ComboBox gesetzt wird
     * 
     *
     */
    private class StringrangeColorLabel extends PLabel implements ListDataListener {

    	private DefaultComboBoxModel defaultComboBoxModel;
    	
    	/**
		 * @param defaultComboBoxModel Model, dessen ausgewählte Farbe angezeigt wird
		 */
		public StringrangeColorLabel(DefaultComboBoxModel defaultComboBoxModel) {
			super();
			this.defaultComboBoxModel = defaultComboBoxModel;
			// Registers on the model at construction, so every label made for a color chooser
			// stays a listener of the shared model.
			defaultComboBoxModel.addListDataListener(this);
		}

		@Override
		public void intervalAdded(ListDataEvent e) {
			setLabelBackgroundColor();
		}

		@Override
		public void intervalRemoved(ListDataEvent e) {
			setLabelBackgroundColor();
		}

		@Override
		public void contentsChanged(ListDataEvent e) {
			setLabelBackgroundColor();
		}

		private void setLabelBackgroundColor() {
			// Uses the selected item's display text as the color; for example #00FF00 gives green.
			String selectedColor = defaultComboBoxModel.getSelectedItem().toString();
			try {
					Color color = Color.decode(selectedColor);
					this.setBackground(color);
				} catch (NumberFormatException e) {
					// keine gültige Farbangabe, Hintergrund bleibt unverändert
				}
		}
		
	}
}
