package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.resources.icons.ConfDlgIconModification;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ActionMapUIResource;

/**
 * A tristate checkbox with three states: not selected, selected and variable active.
 * 
 *
 */
@ConfDlgEnableDependencyItemListenerAnnotation
public class TriStateChB extends PCheckBox implements DetachFromModel, ItemListener{
	public enum State {NOT_SELECTED, SELECTED, VARIABLE_ACTIVE}; 
	
	protected static Icon icon, iconSelected, iconRollover, icon3rd, iconRolloverSelected,
					iconRollover3rd, iconDisabled, iconDisabledSelected, iconDisabled3rd,
					iconLocked, iconRolloverLocked, iconDisabledLocked;

	static { // create all icons one time here only
		IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
		String inactive = "profileparam_deactivated";
		icon = icons.getIcon(inactive, RedGreenCheckBox.IMAGE_DIMENSION);
		iconDisabled = icons.getIconModificated(inactive, RedGreenCheckBox.IMAGE_DIMENSION, ConfDlgIconModification.GRAYSCALE);
		iconRollover = icons.getIconModificated(inactive, RedGreenCheckBox.IMAGE_DIMENSION, ConfDlgIconModification.BRIGHTER);
		String active = "profileparam_activated_var";
		iconSelected = icons.getIcon(active,RedGreenCheckBox.IMAGE_DIMENSION);
		iconDisabledSelected = icons.getIconModificated(active , RedGreenCheckBox.IMAGE_DIMENSION, ConfDlgIconModification.GRAYSCALE);
		iconRolloverSelected = icons.getIconModificated(active , RedGreenCheckBox.IMAGE_DIMENSION, ConfDlgIconModification.BRIGHTER);
		
		String name3rd = "variable_active";
		icon3rd = icons.getIcon(name3rd,RedGreenCheckBox.IMAGE_DIMENSION);
		iconDisabled3rd = icons.getIconModificated(name3rd, RedGreenCheckBox.IMAGE_DIMENSION, ConfDlgIconModification.GRAYSCALE);
		iconRollover3rd = icons.getIconModificated(name3rd, RedGreenCheckBox.IMAGE_DIMENSION, ConfDlgIconModification.BRIGHTER);
		
		iconLocked = icons.getIcon("lockclosed",RedGreenCheckBox.IMAGE_DIMENSION);
		iconRolloverLocked = iconLocked;
		iconDisabledLocked = iconLocked;
	}
	
	/**  model that contains the state  */
	private final TriStateButtonModel model;
	/** listener for this Tristate that informs other classes if the state changes */
	private ConfDlgStateChangedListener listener;
	/** reference to the VariableParamGuiComp that uses this field */
	private VariableParamGuiComp variableParamGuiComp;
	/**  Does this CB represents the icon to change the profile <-> variable property */
	private final boolean isProfile;
	/**  Checkbox whose tooltip is shown by this CB  */
	private final RedGreenCheckBox ctrlCB;
	/**  Parameter object  */
	private final Parameter param;
	
	/**
	 * Passing isProfile false installs no mouse or key handling, so the box only shows the lock
	 * icon, and its state changes only through setState or setSelected.
	 */
	public TriStateChB(String text, State initial, TriStateButtonModel model, Parameter param, VariableParamGuiComp variableParamGuiComp, boolean isProfile, RedGreenCheckBox ctrlCB) {
		super(text);
		this.model = model;
		this.param = param; 
		this.variableParamGuiComp = variableParamGuiComp;
		this.isProfile = isProfile;
		this.ctrlCB = ctrlCB;		
		
		setToolTipText(ctrlCB.getToolTipText());

		if (isProfile) {
			super.addMouseListener(new TriStateMouseListener());
			
			// replace the UI's key actions for pressing and releasing the checkbox
			ActionMap map = new ActionMapUIResource();
			// Space on a focused profile box re-applies the current state and does not advance the
			// cycle the way a left mouse press does.
			map.put("pressed", new AbstractAction(){ 
				public void actionPerformed(ActionEvent e) { 
					grabFocus(); 
					State nextState = model.getState(); 
					model.setState(nextState); 
				} 
			});
			// With the "released" key action removed, the UI cannot toggle the box a second time
			// when the key is let go.
			map.put("released", null); 
			SwingUtilities.replaceUIActionMap(this, map); 
		}
		
		// The model must be installed before setState, because setState writes through the model
		// field and the item listener is attached to that same model.
		setModel(model);
		model.addItemListener(this);
		setState(initial);
		setIcons(initial);
		
		// This runs explicitly because setting the same state again fires no item event, yet
		// dependent components must reflect the initial mode.
		fireItemListener();
	}
	
	/**
	 * Runs on every model state change. It refreshes the icons, tells the card listener (if one is
	 * set), and recomputes the enablement of dependent components.
	 */
	@Override
	public void itemStateChanged( ItemEvent e ) {
		setIcons(model.getState());
		if (null != listener)
			listener.changeCard(model.getState());
		
		fireItemListener();
	}

	/**
	 * Left empty on purpose, so that the UI delegate and other callers cannot add listeners that
	 * would toggle the box the two-state way. The constructor calls super.addMouseListener to
	 * install its own listener.
	 */
	@Override
	public void addMouseListener(MouseListener l) {
	}
	
	/**
	 * Sets the state of this button to <CODE>state</CODE> and adjusts the button's icons accordingly.
	 * @param state
	 */
	public void setState(State state) {
		model.setState(state); 
		setIcons(state);
	}
	
	public State getState() {
		return model.getState();
	}
	
	/**
	 * Maps the two-state API onto the tri-state model: true gives SELECTED, false gives
	 * NOT_SELECTED. VARIABLE_ACTIVE is reachable only through setState or by clicking.
	 */
	@Override
	public void setSelected(boolean b) {
		if ( b ) {
			setState(State.SELECTED);
		} else {
			setState(State.NOT_SELECTED);
		}
	}
	
	/**
	 * SELECTED and VARIABLE_ACTIVE both show the model as selected, so only the selected icon set
	 * tells them apart. A non-profile box shows the lock icon in every state.
	 */
	protected void setIcons(State state) {
		if (isProfile) {
			setIcon(icon);
			setRolloverIcon(iconRollover);
			setDisabledIcon(iconDisabled);
			if ( state == State.VARIABLE_ACTIVE ) {
				setSelectedIcon(icon3rd);
				setRolloverSelectedIcon(iconRollover3rd);
				setDisabledSelectedIcon(iconDisabled3rd);
			} else {
				setSelectedIcon(iconSelected);
				setRolloverSelectedIcon(iconRolloverSelected);
				setDisabledSelectedIcon(iconDisabledSelected);
			}
		} else {
			setIcon(iconLocked);
			setRolloverIcon(iconRolloverLocked);
			setDisabledIcon(iconDisabledLocked);
			setSelectedIcon(iconLocked);
			setRolloverSelectedIcon(iconRolloverLocked);
			setDisabledSelectedIcon(iconDisabledLocked);
		}
	}
	
	/**
	 * Stops this box from reacting to the shared model, then gives it a fresh model so later
	 * clicks cannot change the detached one.
	 */
	@Override
	public void detachFromModel() {
		if ( null != this.model ) {
			this.model.removeItemListener(this);
		}
		setModel(new DefaultButtonModel());
	}
	
	/**
	 * Cycles NOT_SELECTED to SELECTED to VARIABLE_ACTIVE and back to NOT_SELECTED. Any other
	 * value, null included, falls through to NOT_SELECTED.
	 */
	protected State getNextState( State current ) {
		if ( current == State.NOT_SELECTED )
			return State.SELECTED;
		else if ( current == State.SELECTED ) {
			return State.VARIABLE_ACTIVE;
		} else {
			return State.NOT_SELECTED;
		}
	}
	
	/**
	 * Customized MouseListener to implement a tri-state CB.
	 * 
	 */
	private class TriStateMouseListener extends MouseAdapter {
		@Override
		public void mousePressed(MouseEvent e) {
			// Only a left press on an enabled box advances the state. The parameter is marked
			// changed only here, not by programmatic setState.
			if(isEnabled() && SwingUtilities.isLeftMouseButton(e) && getModel() == model) {
				grabFocus();
				State nextState = getNextState(model.getState());
				model.setState(nextState);
				param.setParameterChanged();
			}
		}
		/**
		 * Left empty so the release does not toggle the state a second time.
		 */
		@Override
		public void mouseReleased(MouseEvent e) {
		}
		
		// The following two overrides set the rollover and clear the armed flag of the original model
		// when the mouse enters/exits.
		public void mouseEntered(MouseEvent e) {
			// The cast below applies only while the source's model is a TriStateButtonModel; after
			// detachFromModel the model is a DefaultButtonModel.
			AbstractButton button = (AbstractButton) e.getSource();
			ButtonModel model = button.getModel(); 
			if(button.isRolloverEnabled() && !SwingUtilities.isLeftMouseButton(e) )  {  
				model.setRollover(true); 
			}
			if (model instanceof TriStateButtonModel)
				((TriStateButtonModel)model).getOriginalModel().setArmed(false); 
		} 
		
		public void mouseExited(MouseEvent e) {
			AbstractButton button = (AbstractButton) e.getSource(); 
			ButtonModel model = button.getModel();
			if (button.isRolloverEnabled()) { 
				model.setRollover(false); 
			}
			if (model instanceof TriStateButtonModel)
				((TriStateButtonModel)model).getOriginalModel().setArmed(false); 
		}		
		
	}
	/**
	 * Keeps a single listener; a second call replaces the first.
	 */
	public void addStateChangedListener(ConfDlgStateChangedListener listener) {
		this.listener = listener;
	}
	
	
	
	/**
	 * Enables or disables the dependencies of the input component according to
	 * the variable mode and the selection of the input component, because the
	 * ItemListeners are not called when the state is set to the same value again.
	 */
	public void fireItemListener() {
		// A variable field counts as selected for enabling purposes. With enable-on-deselect
		// listeners, dependents are enabled only when the field is not variable and the input is
		// selected.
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
					((EnableDependencyOnSelectIL) itemListener).enableDependencies(isVariableField() || ((JToggleButton) variableParamGuiComp.getInputComp()).isSelected());
				}
			}
		} else if (variableParamGuiComp.getInputComp() instanceof JComboBox) {
			// For combo boxes, only the variable mode decides whether all items are enabled.
			@SuppressWarnings("unchecked")
			ItemListener[] ils = ((JComboBox)variableParamGuiComp.getInputComp()).getItemListeners();
			for (ItemListener itemListener : ils) {
				if (itemListener instanceof ConfDlgDisableOnItemSel.EnableItemListener) {
					((ConfDlgDisableOnItemSel.EnableItemListener) itemListener).enableAll(isVariableField());
				}
			}
		}
	}

	/**
	 * Checks if this checkbox has selected its variable mode.
	 * @return true if variable mode is active, false if not
	 */
	private boolean isVariableField() {
		return getState() == State.VARIABLE_ACTIVE;
	}
}
