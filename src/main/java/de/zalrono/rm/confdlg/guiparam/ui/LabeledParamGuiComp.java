/*
 * Pairs a label with a ParamGuiComp and treats them as one unit: enabling, showing and input
 * lookups reach both parts. Each accessor tolerates a null label or component, either skipping it
 * or returning a new empty widget.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgItemListenerSource;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgLabeledGuiComponent;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

public class LabeledParamGuiComp implements IConfDlgGUIComponentContainer, IConfDlgItemListenerSource,
                                            IConfDlgLabeledGuiComponent  {

    private JLabel label;
    private ParamGuiComp comp;

    public LabeledParamGuiComp( JLabel label, ParamGuiComp comp ){
        this.label = label;
        this.comp = comp;
    }

    public JLabel getLabel() {
        return label;
    }

    public ParamGuiComp getComp() {
        return comp;
    }

    public JToggleButton getInputCompAsTogBut() {
        if ( getComp() != null ) {
            return getComp().getInputCompAsTogBut();
        } else {
            return new JToggleButton( "", true );
        }
    }

    public JTextComponent getInputCompAsTextComp() {
        if ( getComp() != null ) {
            return getComp().getInputCompAsTextComp();
        } else {
            return new JTextField();
        }
    }

    public JComboBox getInputCompAsComboBox() {
        // The type is checked first, so an input that is not a combo box yields a fresh empty
        // JComboBox.
        if ( getComp() != null && getComp().getInputComp() instanceof JComboBox ) {
            return getComp().getInputCompAsComboBox();
        } else {
            return new JComboBox();
        }
    }

    public void setEnabled( boolean enable ){
        if ( label != null ) {
            label.setEnabled( enable );
        }
        if ( comp != null ) {
            comp.setEnabled(enable);
            // Enabling first turns on the inputs unconditionally. Firing the item listener then
            // re-applies the control checkbox, so inputs stay enabled only while the control is
            // both enabled and selected.
            comp.fireItemListener();
        }
    }

    public void setVisible( boolean visible ) {
        if ( getLabel() != null ) {
            getLabel().setVisible( visible );
        }
        if ( getComp() != null  ) {
            getComp().setVisible( visible );
        }
    }

    public Component[] getComponents() {
        // Either entry is null when the matching constructor argument was null.
        return new Component[]{label,comp};
    }

    public void addComp2Ctrl( JComponent newComp ) {
        if ( comp != null ) {
            // The new component joins the control's enable listener and is at once set to match
            // the control's selection.
            comp.addComp2Ctrl( newComp);
        }
    }
}
