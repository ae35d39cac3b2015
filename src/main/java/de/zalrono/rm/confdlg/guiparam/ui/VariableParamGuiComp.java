/*
 * Builds the Swing row for one parameter: a tri-state control checkbox in column 0 and, in column
 * 2, a CardLayout panel that switches between the ordinary input component and a variable panel
 * showing a variable expression. The constructor stores its collaborators and then runs
 * initComponents, which builds the variable panel first and then the cards and listeners. The
 * state-changed listener flips cards when the control changes. The item listener il enables or
 * disables the dependent components and is reused by addComp2Ctrl and fireItemListener. The "..."
 * button opens a chooser dialog from the owner's factory and writes the result into the text
 * field, whose document is varExpressionModel.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.param.core.IChooseVariableDlg;
import de.zalrono.rm.confdlg.param.core.IChooseVariableDlgFactory;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.text.ConfDlgIntegerDocumentFilter;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Draws components for variable parameters.
 * <p/>
 * If parameter is configured as variable, a unique component is shown.
 */
@ConfDlgEnableDependencyItemListenerAnnotation
public class VariableParamGuiComp extends ParamGuiComp implements ActionListener {

    private static final Log log = LogFactory.getLog(VariableParamGuiComp.class);
    private static final int VAR_TEXTFIELD_MINWIDTH = 40;
    private final RedGreenCheckBox ctrlCB;
    /**
     * Becomes true only when a non-null label is passed; it then hides the text field from input
     * and keeps it out of il's variable components.
     */
    private boolean isBooleanParamter = false;
    private JComponent inputComp;
    private TriStateChB control;
    private TriStateButtonModel decorator = null;
    protected final PlainDocument varExpressionModel;
    private PropertyObject owner;
    private final Parameter param;
    private final boolean isProfile;
    // text field displays the variable expression.

    private JTextField variableTextField = new JTextField() {

        @Override
        public boolean isEnabled() {
            // Requires a non-boolean parameter and a profile view as well as the normal enabled
            // flag, so in a parameter view this field never takes input whatever setEnabled is
            // given.
            return !isBooleanParamter && super.isEnabled() && isProfile;
        }
    };
    private CardLayout cardLayout = new CardLayout();
    private JPanel compPanel = new JPanel(cardLayout);
    // card names
    private static final String INPUT_COMP = "input component";
    /**
     * These card keys are used both in initComponents and in addComponentBehindInputComponent and
     * are handed to ConfDlgStateChangedListener, so they must stay identical in all three places.
     */
    private static final String VAR_COMP = "variable component";
    // variable-panel contains variable text field and ...-Button
    private JPanel variablePanel;
    private JLabel boolParamLabel;
    private JButton variableEditButton = new JButton("...");
    private boolean isVarField = false;

    /**
     * Creates a new instance of VariableParamGuiComp
     *
     * @param inputComp       component where the user can adjust the value, e.g. combo, textfield,...
     * @param decorator       model holding the state of the control checkbox
     * @param label           label shown in the variable panel of a boolean parameter
     * @param isProfile       true = a profile is shown, a parameter is shown otherwise
     */
    public VariableParamGuiComp(JComponent inputComp, int fillConstr, TriStateButtonModel decorator, String label,
            PlainDocument varExpressionModel, PropertyObject owner, Parameter param,
            boolean isProfile, RedGreenCheckBox ctrlCB) {
        this.inputComp = inputComp;
        this.varExpressionModel = varExpressionModel;

        this.decorator = decorator;
        this.owner = owner;
        this.param = param;
        this.isProfile = isProfile;
        this.ctrlCB = ctrlCB;
        // Must run last, because building the text field reads varExpressionModel, param,
        // isProfile and inputComp.
        initComponents(inputComp, fillConstr, label);
    }

    private void initComponents(JComponent inputComp, int fillConstr, String label) {
        // sets variableComponents
        createVariableComp(label);
        // create the card panel
        compPanel.add(inputComp, INPUT_COMP);
        // variablePanel exists only after createVariableComp has run, so that call has to precede
        // this one.
        compPanel.add(variablePanel, VAR_COMP);
        // boolParamLabel is null here unless a label was given, since createVariableComp only
        // creates it for boolean parameters.
        il = new TriStateEnableOnSelectIL(true, inputComp, variableEditButton, boolParamLabel);
        control = new TriStateChB(null, decorator.getState(), decorator, this.param, this, this.isProfile, ctrlCB);
        control.addItemListener(il);

        // In a profile the initial enabled state follows ctrlCB, while in a parameter view the
        // dependent components always start disabled.
        if(isProfile) {
            il.enableComps(ctrlCB.isSelected());
        } else {
            il.enableComps(false);
        }

        // The listener only switches cards on later state changes, so the starting card is chosen
        // explicitly below from the decorator's current state.
        ConfDlgStateChangedListener stateChangedListener = new ConfDlgStateChangedListener(compPanel, VAR_COMP, INPUT_COMP);
        control.addStateChangedListener(stateChangedListener);

        // init comp-panel
        if (decorator.getState() == TriStateChB.State.VARIABLE_ACTIVE) {
            ((CardLayout)compPanel.getLayout()).show(compPanel, VAR_COMP);
        } else {
            ((CardLayout)compPanel.getLayout()).show(compPanel, INPUT_COMP);
        }
        this.add(control, new GridBagConstraints(0,0,1,1,0.0,0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new
                java.awt.Insets(0,0,0,0),0,0));

        if (!isBooleanParamter) {
            ((TriStateEnableOnSelectIL)il).addVariableComponent(variableTextField);
        }

        // Column 1 stays empty; weight 1.0 lets the card panel take the remaining width, 5 px
        // right of the control.
        this.add(compPanel, new GridBagConstraints(2,0,1,1,1.0,1.0, GridBagConstraints.WEST, fillConstr, new
                java.awt.Insets(0,5,0,0),0,0));
    }

    private void createVariableComp(String label) {
        if (label != null) {
            isBooleanParamter = true;
            boolParamLabel = new JLabel(label);
        }
        // layout of this panel
        this.setLayout(new GridBagLayout());
        // Columns: 0 holds the text field, 1 the "..." button (profiles only), 2 the boolean
        // label.
        variablePanel = new JPanel(new GridBagLayout());
        // create text field
        createVariableTextField();
        // listen to the button
        variableEditButton.addActionListener(this);
        // add it to panel
        if(isBooleanParamter){
            variablePanel.add(boolParamLabel, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
        }

        // Weight 1.0 only without a label, so a plain parameter's field stretches; for a boolean
        // the label takes the spare width and the field keeps the width computed in
        // createVariableTextField.
        variablePanel.add(variableTextField, new GridBagConstraints(0, 0, 1, 1, label == null ? 1.0 : 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        if (isProfile) {
            // only profiles must be configurable as variable
            variablePanel.add(variableEditButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        }

    }
    /**
     * Creates a text field for displaying the variable expression.
     */
    private void createVariableTextField() {
        // With a shared document every setText below writes straight into varExpressionModel, and
        // the model's content is what the field shows.
        variableTextField.setDocument(varExpressionModel);
         variableTextField.setToolTipText(this.inputComp.getToolTipText());

        try {
            if (isProfile) {
                variableTextField.setText(varExpressionModel.getText(0, varExpressionModel.getLength()));
            } else {
                // Parameter view shows "expression = value", e.g. expression "myVar" and value
                // "80" give "myVar = 80". Since that text lands in the shared model, the contains
                // check below prevents a second " = value" from being appended when the model
                // already holds one.
                String varExpression = varExpressionModel.getText(0, varExpressionModel.getLength());
                String value = param.getValue();

                if (isBooleanParamter) {
                    // Only the exact strings "true" and "false" are replaced by the localized
                    // yes/no labels; any other value is shown unchanged.
                    if (value.equals("true")) {
                        value = SpringContextWrapper.getMessage("boolean.value.yes.label");
                    } else {
                        if (value.equals("false")) {
                            value = SpringContextWrapper.getMessage("boolean.value.no.label");
                        }
                    }
                }

                if (!varExpression.contains(" = ")) {
                    variableTextField.setText(varExpression + " = " + value);
                } else {
                    variableTextField.setText(varExpression);
                }
            }
        } catch (javax.swing.text.BadLocationException e) {
            // The read covers 0..length of the same document, and on failure the error is only
            // logged and the field keeps its current text.
            log.error(e.getLocalizedMessage(), e);
        }
        // fit the width of the boolean field to its text
        if (isBooleanParamter) {
            if (!variableTextField.getText().isEmpty()) {
                // Width is text width plus 15 px, capped at 240 and raised to at least 40: text of
                // 100 px gives 115, 300 px gives 240, 10 px gives 25, which becomes 40.
                int newWidth = Math.min(240, this.getFontMetrics(this.getFont()).stringWidth(variableTextField.getText())
                        + 15);
                newWidth = Math.max(VariableParamGuiComp.VAR_TEXTFIELD_MINWIDTH, newWidth);
                variableTextField.setPreferredSize(new Dimension(newWidth, variableTextField.getPreferredSize().height));
            } else {
                 // An empty boolean field is hidden so only the label remains in the variable
                 // panel.
                 variableTextField.setVisible(false);
            }
        }
    }
    /**
     * Method called when the user selects the button "..." for choosing a variable.
     * For boolean parameters the width of the text field is adjusted to the expression.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The dialog is parented to the window that currently contains the text field.
        Window parent = SwingUtilities.getWindowAncestor(variableTextField);

        // open dialog
        IChooseVariableDlg dlg;
        // Without a factory the button does nothing.
        if (owner.getChooseVariableDlgFactory() != null) {
            // The current text and the component type are passed so the dialog can start from the
            // present expression and offer choices matching the input kind.
            dlg = owner.getChooseVariableDlgFactory().createDlg(parent, variableTextField.getText(), getCompType(inputComp), param);
            // displays the variable expression
            variableTextField.setText(getUserInput(dlg));

            if (isBooleanParamter) {
                if (!variableTextField.getText().isEmpty()) {
                    // force the boolean field to be visible
                    variableTextField.setVisible(true);
                    int newWidth = Math.min(240, this.getFontMetrics(this.getFont()).stringWidth(variableTextField.getText()) + 15);
                    newWidth = Math.max(VariableParamGuiComp.VAR_TEXTFIELD_MINWIDTH, newWidth);
                    // Same width rule as in createVariableTextField, but with a fixed height of 21
                    // instead of the field's current preferred height.
                    variableTextField.setPreferredSize(new Dimension(newWidth, 21));
                } else {
                    // hide the boolean field
                    variableTextField.setVisible(false);
                }
                // Needed so the panel lays out again after the field's visibility or preferred
                // width changed.
                revalidate();
            }

        }
    }

    /**
     * Returns type of component.
     *
     * @return Type of component
     */
    private IChooseVariableDlgFactory.ComponentType getCompType(JComponent inputComp) {
        IChooseVariableDlgFactory.ComponentType type;
        // StringComponent is the fallback; toggle buttons, combo boxes and integer-filtered text
        // components are checked in that order.
        type = IChooseVariableDlgFactory.ComponentType.StringComponent;
        // check if it's a special component
        if (inputComp instanceof JToggleButton) {
            type = IChooseVariableDlgFactory.ComponentType.BooleanComponent;
        } else if (inputComp instanceof JComboBox) {
            type = IChooseVariableDlgFactory.ComponentType.StringRangeComponent;
        } else if ((inputComp instanceof JTextComponent)
                && (((JTextComponent)inputComp).getDocument() instanceof PlainDocument)
                && (((PlainDocument)((JTextComponent)inputComp).getDocument()).getDocumentFilter() instanceof ConfDlgIntegerDocumentFilter)) {
            // Only a text component whose PlainDocument carries a ConfDlgIntegerDocumentFilter
            // counts as integer; any other text component stays StringComponent.
            type = IChooseVariableDlgFactory.ComponentType.IntegerStringComponent;
        }

        return type;
    }

    private String getUserInput(IChooseVariableDlg dlg) {

        // On cancel the current text is returned, so the caller's setText leaves the field
        // unchanged.
        return (dlg.wasCanceled()) ? variableTextField.getText() : dlg.getResultField();
    }

    @Override
    public JComponent getInputComp() {
        return inputComp;
    }

    public JPanel getCompPanel() {
        return compPanel;
    }

    @Override
    public void addComponentBehindInputComponent(final JComponent additionalComponent, final int space,
            double weightX, double weightY, int fillConstr, int anchor) {
        // Rebuilds both cards: the input component and the extra component share a new panel under
        // INPUT_COMP, and the variable panel is re-added.
        compPanel.removeAll();
        JPanel jP = new JPanel(new GridBagLayout());
        jP.add(getInputComp(),
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // set caller component
        jP.add(additionalComponent,
            new GridBagConstraints(1, 0, 1, 1, weightX, weightY,
                anchor, fillConstr, new Insets(0, space, 0, 0), 0, 0));
        // init comp-panel
        compPanel.add(jP, INPUT_COMP);
        compPanel.add(variablePanel, VAR_COMP);
        // Otherwise CardLayout shows the first card added, which is the INPUT_COMP panel.
        if (decorator.getState() == TriStateChB.State.VARIABLE_ACTIVE) {
            ((CardLayout)compPanel.getLayout()).show(compPanel, VAR_COMP);
        }
    }

    @Override
    public JComponent getCtrlComp() {
        return control;
    }

    @Override
    public void setEnabled(boolean enable) {
        // Passing true still leaves the text field disabled unless its own override conditions
        // hold.
        control.setEnabled(enable);
        inputComp.setEnabled(enable);
        variableEditButton.setEnabled(enable);

        variableTextField.setEnabled(enable);
        variablePanel.setEnabled(enable);
    }

    @Override
    public boolean isEnabled() {

        // Always false in a parameter view, regardless of the control and input component.
        return ((control.isEnabled() || inputComp.isEnabled()) && isProfile);
    }

    @Override
    public JTextComponent getInputCompAsTextComp() {
        // Falls back to a new, detached JTextField so callers get a non-null component; edits to
        // it do not reach this row.
        if (inputComp != null && inputComp instanceof JTextComponent) {
            return (JTextComponent)inputComp;
        } else {
            return new JTextField();
        }
    }

    @Override
    public JToggleButton getInputCompAsTogBut() {
        try {
            // A null inputComp casts without error and is returned as null; a wrong type yields a
            // new selected toggle button not connected to this row.
            return (JToggleButton)inputComp;
        } catch(ClassCastException ex) {
            return new JToggleButton("", true);
        }
    }

    @Override
    public JComboBox getInputCompAsComboBox() {
        try {
            return (JComboBox)inputComp;
        } catch(ClassCastException ex) {
            // Like the other accessors, a non-combo input yields a fresh, unconnected JComboBox.
            return new JComboBox();
        }
    }

    @Override
    public void addComp2Ctrl(JComponent newComp) {
        // The new component is immediately brought in line with the control's current selection.
        this.il.addComponent(newComp);
        this.il.enableComps(control.isSelected());
    }

    @Override
    public void fireItemListener() {
        // enable or disable the dependent components according to the control
        if (control.isEnabled()) {
            // Skipped while the control is disabled, so the dependents keep whatever enabled state
            // they had.
            this.il.enableComps(control.isSelected());
        }
    }

    public TriStateChB getTriStateCB() {
        return this.control;
    }

}
