package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.guiparam.ui.BooleanRadioGroupPanel;
import de.zalrono.rm.confdlg.guiparam.ui.PCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.PRadioButton;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateButtonModel;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateChB;
import de.zalrono.rm.confdlg.guiparam.ui.VariableParamGuiComp;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSynchronizeIL;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeListener;
import javax.swing.text.BadLocationException;

/**
 * BooleanParameter is a Parameter whose values may take either true
 * or false and which hence may be represented by a JCheckBox or by
 * radio buttons.
 *
 */
public class BooleanParameter extends Parameter {

	// use the JToggleButton's ToggleButtonModel, not new JButton().getModel because
	// this has the default actionPerformed() listener which will not allow to
	// unckech a JButton!
	private JToggleButton.ToggleButtonModel model = new JToggleButton.ToggleButtonModel();
	
	/**
	 * Committed value; the model holds the uncommitted UI state until commit() copies it back.
	 */
	private boolean value;
	
	private static final int PREF_WIDTH_VARIABLE_TEXTFIELD_CHECKBOX = 90;
	/**
	 * BooleanParameter constructor, creating a parameter based on 
	 * a ValueNOrigin object. The initial value, the origin profile name and
	 * the variable expression are taken from the given ValueNOrigin.
	 */
	public BooleanParameter(ValueNOrigin vno, String displayname,
			String tooltip, PropertyObject owner) throws IllegalArgumentException{
		super(vno, displayname, tooltip, owner, vno.getOrgProfName(), 
				vno.getVariableExpression());
		// Any value other than the exact string "true" is read as false, including null and
		// "TRUE".
		value = "true".equals(vno.getVal());
		// Pushes the committed value, control state and tri-state into the models so the UI starts
		// in sync.
		rollback();
		
		// Guards against adding this parameter twice as a listener on the same model.
		if(!isAlreadyRegisteredWithTheModel()) {
			addModelListener();
		}
	}



	public void setCurrentContent(String val) {
		// Changes only the UI model; the committed value is left alone until commit().
		model.setSelected("true".equals(val));
	}

	public void rollback() {
		// The superclass runs first, presumably restoring ctrlState and triState before they are
		// applied here.
		super.rollback();
		model.setSelected(value);
		ctrlModel.setSelected(ctrlState);
		triStateDecorator.setState(triState);
	}
	
	@Override
	public JComponent getGuiInputComp() {
		PCheckBox cb = new PCheckBox(getDisplayName());
		// Sharing the model keeps every component created by this method in sync.
		cb.setModel(model);
		return cb;
	}
	
	@Override
	protected ParamGuiComp createParametrizedParamGuiComp(JComponent c,
			int fillConstr, TriStateButtonModel decorator, boolean isProfile) {
		VariableParamGuiComp vpgc = new VariableParamGuiComp(c,
				fillConstr, decorator,getDisplayName(),
				getVarExpressionModel(), owner, this, isProfile,
				getCtrlCB());
		return vpgc;
	}
	
	/**
	 * the RB here is not a TriStateButton
	 */
	public ParamGuiComp getGuiRepresentationRB(Parameter syncCtrl) {
		// The radio button shares the same model, so it mirrors the checkbox state.
		ParamGuiComp retVal = null;
		ConfDlgSynchronizeIL l = null;
		PRadioButton c = new PRadioButton(getDisplayName());
		c.setModel(this.model);
		c.setToolTipText(this.tip);
		
		RedGreenCheckBox ctrl = null;
		// With a sync parameter, this parameter's control model copies that one's state and
		// follows its control checkbox through an item listener.
		if (syncCtrl != null) {
			ctrl = syncCtrl.getCtrlCB();
			this.getCtrlModel().setSelected(syncCtrl.getCtrlModel().isSelected());
			
			l = new ConfDlgSynchronizeIL(this.getCtrlModel());
			
			ctrl.addItemListener(l);
		} else
			ctrl = getCtrlCB();
		retVal = new ParamGuiComp(c, 0, ctrl);
		
		return retVal;
	}
	
	public BooleanRadioGroupPanel getGuiRepresentationBooleanAsRadioGroup(
			String secondLabel, boolean swapOrder) {
		BooleanRadioGroupPanel retVal = null;
		
		retVal = new BooleanRadioGroupPanel(this, secondLabel, 0, 
				this.getCtrlCB(), swapOrder);
		
		return retVal;
	}

	@Override
	public void commit() {
		super.commit();
		// The changed flag is set only on a real difference, so committing twice does not mark the
		// parameter as changed again.
		if(value != model.isSelected()) {
			value = model.isSelected();
			changed = true;
		}
		
		checkCtrlState();
		checkTriState();	
	}
	
	public ButtonModel getModel() {
		return model;
	}

	@Override
	public Object getCurContent() {	
		// While the variable expression is active, the content is its text rather than the
		// boolean.
		if(this.getCurTriState() == TriStateChB.State.VARIABLE_ACTIVE) {
			try {
				return varExpressionModel.getText(0, varExpressionModel
						.getLength());
			} catch (BadLocationException e) {
				return model.isSelected();
			}
		} else {
			return model.isSelected();
		}
	}
	
	/**
	 * returns the value being set before last commit
	 */
	@Override
	public String getValue() {
		return String.valueOf(value);
	}
	
	@Override
	public String getCurValue() {
		return String.valueOf(model.isSelected());
	}
	
	@Override
	public boolean ignorePrefSize() {
		return false;
	}
	
	protected boolean isAlreadyRegisteredWithTheModel() {
		boolean retVal = false;
		ChangeListener[] listeners = model.getChangeListeners();
		if(listeners != null) {
			for(ChangeListener listener : listeners) {
				// Looks among the change listeners, although addModelListener registers an item
				// listener.
				if(listener.equals(this)) {
					retVal = true;
					break;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * add ItemListener to the model for keeping data in sync with
	 * data @link AbstractParameter
	 */
	protected void addModelListener() {
		model.addItemListener(this);
	}
	
	@Override
	public boolean inputCompHasLabel() {
		return true;
	}

}
