package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.icons.ConfDlgCompositeIconFactory;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgIconModification;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JToggleButton;

/**
 * Button to switch between "normal mode" and "variable mode" for a field.
 * To change mode it's necessary to click the button.
 * 
 */
@ConfDlgEnableDependencyItemListenerAnnotation
public class VariableButton extends JButton implements ActionListener {

	private VariableParamGuiComp variableParamGuiComp;
	
	private boolean isVariableField;
	
	/** Size of image */
	protected static final int IMAGE_WIDTH = 24, IMAGE_HEIGHT = 24;
	/** Preferred size */
	protected static final Dimension PREF_SIZE = new Dimension(IMAGE_WIDTH+3, IMAGE_HEIGHT+3),
					IMAGE_DIMENSION = new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT );
	/** All the icons for the different states */
	protected static Icon icon, iconDisabled, iconRollover, iconSelected, iconDisabledSelected,
							iconRolloverSelected;
	
	static {
		IConfDlgCompositeIconFactory icons = ConfDlgCompositeIconFactory.getInstance();
		// icons for normal mode
		String iconString = "variable_inactive";
		icon = icons.getIcon(iconString, IMAGE_DIMENSION);
		iconRollover = icons.getIconModificated(iconString, IMAGE_DIMENSION, ConfDlgIconModification.ROLLOVER);
		// icons for variable mode
		String iconStringSelected = "variable_active";
		iconSelected = icons.getIcon(iconStringSelected, IMAGE_DIMENSION);
		iconDisabledSelected = icons.getIconModificated(iconStringSelected, IMAGE_DIMENSION, ConfDlgIconModification.GRAYSCALE);
		iconRolloverSelected = icons.getIconModificated(iconStringSelected, IMAGE_DIMENSION, ConfDlgIconModification.ROLLOVER);
	}
	
	
	
	/**
	 * Creates a button to switch between variable mode and normal mode and set initial icons
	 * @param variableParamGuiComp the component where button is included
	 * @param model model whose selection gives the initial mode
	 */
	public VariableButton(VariableParamGuiComp variableParamGuiComp, ButtonModel model) {
		this.variableParamGuiComp = variableParamGuiComp;	
		
		// The initial mode comes from the model's selection. Later toggles flip isVariableField,
		// and the icons follow this flag.
		this.isVariableField = model.isSelected();
		if (isVariableField) {
			setIcon(iconSelected);
			setRolloverIcon(iconRolloverSelected);
		} else {
			setIcon(icon);
			setRolloverIcon(iconRollover);
		}
		// The grayscale variable icon is used when disabled in both modes.
		setDisabledIcon(iconDisabledSelected);
		
		setPreferredSize(PREF_SIZE);
		setOpaque(false);
		
		addActionListener(this);
		fireItemListener();
	}
	
	/**
	 * Switches between static field and panel with variable values
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		// The comp panel must use CardLayout with the static card and the variable card, since
		// next() just switches between them in order.
		CardLayout cardLayout = (CardLayout)(variableParamGuiComp.getCompPanel().getLayout());
		cardLayout.next(variableParamGuiComp.getCompPanel());
		// The icon is changed after the mode flips, since changeIcon reads this flag.
		setVariableField(!isVariableField());
		changeIcon();
		
		// Re-applies the dependents after every toggle, because the input's own listeners do not
		// fire on a mode change.
		fireItemListener();
	}
	
	/**
	 * Sets the icons according to the variable mode of the field
	 */
	public void changeIcon() {
		setIcon(isVariableField ? iconSelected : icon);
		setRolloverIcon(isVariableField ? iconRolloverSelected : iconRollover);
	}
	
	// ---------- Getter/setter ----------
	
	/**
	 * Returns if field is in variable mode
	 * @return true if field is in variable mode, false if not
	 */
	public boolean isVariableField() {
		return isVariableField;
	}

	/**
	 * Sets if field is in variable mode or normal mode
	 * @param isVariableField true if variable, false if normal
	 */
	public void setVariableField(boolean isVariableField) {
		this.isVariableField = isVariableField;
	}


	/**
	 * Enables or disables the dependencies of the input component according to
	 * the variable mode and the selection of the input component, because the
	 * ItemListeners are not called when the state is set to the same value again.
	 */
	public void fireItemListener() {
		if (variableParamGuiComp.getInputComp() instanceof JToggleButton) {
			ItemListener[] ils = ((JToggleButton) variableParamGuiComp.getInputComp()).getItemListeners();
			for (ItemListener itemListener : ils) {
				if (itemListener instanceof ConfDlgEnableOnSelectIL) {
					ConfDlgEnableOnSelectIL selectIL = (ConfDlgEnableOnSelectIL) itemListener;
					if (selectIL.isEnabled()) {
						selectIL.enableComps(isVariableField() || ((JToggleButton)variableParamGuiComp.getInputComp()).isSelected());
					} else {
						selectIL.enableComps(!isVariableField() && ((JToggleButton) variableParamGuiComp.getInputComp()).isSelected());
					}
				} else if (itemListener instanceof EnableDependencyOnSelectIL) {
					((EnableDependencyOnSelectIL) itemListener).enableDependencies(isVariableField || ((JToggleButton) variableParamGuiComp.getInputComp()).isSelected());
				}
			}
		} else if (variableParamGuiComp.getInputComp() instanceof JComboBox) {
			@SuppressWarnings("unchecked")
			ItemListener[] ils = ((JComboBox)variableParamGuiComp.getInputComp()).getItemListeners();
			for (ItemListener itemListener : ils) {
				if (itemListener instanceof ConfDlgDisableOnItemSel.EnableItemListener) {
					((ConfDlgDisableOnItemSel.EnableItemListener) itemListener).enableAll(isVariableField);
				}
			}
		}
	}
	
	/**
	 * Fixed at 27x27, which is the 24-pixel icon plus a 3-pixel margin, whatever the layout would
	 * compute.
	 */
	@Override
	public Dimension getPreferredSize() {
		return PREF_SIZE;
	}

}
