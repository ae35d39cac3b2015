package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlg.guiparam.base.DetachableComponent;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgItemListenerSource;
import de.zalrono.rm.confdlglibs.util.ConfDlgUIUpdater;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

public class ParamGuiComp extends JPanel implements DetachableComponent, IConfDlgItemListenerSource {

    /**
     * This listener enables or disables the input components according to the control's selection.
     */
    protected ConfDlgEnableOnSelectIL il;

    /**
     * Left margin for the component in relation to the red green checkbox/jlabel.
     */
    private int leftMargin = 5;

    /**
     * @param inputComp JComponent
     * @param fillConstr int
     * @param control RedGreenCheckBox
     */
    public ParamGuiComp(JComponent inputComp, int fillConstr, RedGreenCheckBox control ) {
        super();
        // The children are added in a fixed order: the control at index 0 and the input at index
        // 1. The accessors in this class rely on that order.
        setLayout( new GridBagLayout() );

        // Logik für das Disablen und Enablen der Componenten
        il = new ConfDlgEnableOnSelectIL( true, inputComp );
        control.addItemListener(il);
        // This sets the initial enabled state to match the control, since the listener only reacts
        // to later changes.
        il.enableComps( control.isSelected() );

        add( control, new GridBagConstraints(0,0, 1,1, 0,0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0,0,0,0), 0,0));
        if ( inputComp instanceof PCheckBox ) {
            // Für Checkboxen gibt es die Textlabels, die dann für die Größe der Breite
            // nicht mehr mitgerechnet werden. Deshalb wird hier die Breite gesetzte, der
            // linke Rand in relation zum roten Kästchen vergrößert sich, wenn Text vorhanden ist.
            int textWidth = getFontMetrics( getFont() ).stringWidth( ( (PCheckBox) inputComp).getText() );
            // For example, a text width of 60 gives a preferred width of 160 while the height
            // stays unchanged.
            inputComp.setPreferredSize(new Dimension( textWidth + 100, (int) inputComp.getPreferredSize().getHeight()));
            leftMargin = 0;
        }
        add( inputComp, new GridBagConstraints(1,0, 1,1, 1,1, GridBagConstraints.WEST,
                fillConstr, new Insets(0, control.hasVisibleContent() ? leftMargin : 0,0,0), 0,0));
    }

    /**
     * Built with no children, so the index-based accessors fail until subclasses add them.
     */
    public ParamGuiComp() {
    }

    public void addComponentBehindInputComponent( JComponent additionalComponent, int space,
                                                 double weightX, double weightY, int fillConstr, int anchor ) {
        // Grid column 5 leaves room after the input at column 1, and it stays on the same row.
        add( additionalComponent, new GridBagConstraints( 5,0, 1,1, weightX,weightY, anchor,
                fillConstr, new Insets(0,space,0,0), 0,0));
    }

    public void addComponentBelow( JComponent additionalComponent, int indent, int fillConstr ) {
        // This spans five columns on the row below, starting under the input.
        add( additionalComponent, new GridBagConstraints( 1,1, 5,1, 1,1, GridBagConstraints.WEST,
                fillConstr, new Insets(2,indent,5,2), 0,0));
    }

    /**
     * Die wichtige Funktion, da wird das Detach getätigt.
     * Das Detach läuft über den ConfDlgUIUpdater.
     */
    public void detachComp() {
        // The detach work is handed to ConfDlgUIUpdater rather than done inline.
        ConfDlgUIUpdater.updateUI( new Runnable() {
            public void run() {
                try {
                    // Wenn eine TextComponente vorhanden ist, dann dettache die vom alten Model
                    JComponent comp =   (JComponent) getComponent( 0 );
                    if ( comp instanceof DetachFromModel ) {
                        DetachFromModel cmp = (DetachFromModel) comp;
                        cmp.detachFromModel();
                    }
                    comp =   (JComponent) getComponent( 1 );
                    if ( comp instanceof DetachFromModel ) {
                        DetachFromModel cmp = (DetachFromModel) comp;
                        cmp.detachFromModel();
                    } else {
                        // A non-detachable input, such as a panel, is searched through for
                        // detachable children.
                        detachRecursive( comp );
                    }
                } catch ( Exception ex ) {
                    // Exceptions are only printed, so a failed detach leaves the remaining
                    // components still attached.
                    ex.printStackTrace();
                }
            }
        });
    }

    private void detachRecursive( Container base ) {
        Component[] comps = base.getComponents();
        for ( Component x : comps ) {
            // A detachable component is not descended into further.
            if ( x instanceof DetachFromModel ) {
                DetachFromModel cmp = (DetachFromModel) x;
                cmp.detachFromModel();
            } else {
                if ( x instanceof Container ) {
                    detachRecursive( (Container) x );
                }
            }
        }
    }


    public JComponent getInputComp() {
        return (JComponent) getComponent( 1 );
    }

    public JComponent getCtrlComp() {
        return (JComponent) getComponent( 0 );
    }

    @Override
    public void setEnabled( boolean enable ) {
        getComponent( 0 ).setEnabled( enable );
        getComponent( 1 ).setEnabled( enable );
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled if either of the two children is enabled.
        return getComponent( 0 ).isEnabled() || getComponent( 1 ).isEnabled();
    }

    /**
     * This method is often called to check if the param is changed. So catch class cast exception!
     * @return JToggleButton
     */
    public JToggleButton getInputCompAsTogBut() {
        try {
            // Only a ClassCastException is caught here, so a missing child at index 1 still
            // throws.
            return (JToggleButton) getComponent( 1 );
        } catch ( ClassCastException ex ) {
            return new JToggleButton( "", true );
        }
    }

    public JTextComponent getInputCompAsTextComp() {
        // The instanceof test already covers the null case.
        if ( getComponent( 1 ) != null &&  getComponent( 1 ) instanceof JTextComponent ) {
            return (JTextComponent) getComponent( 1 );
        } else {
            return new JTextField();
        }
    }

    public JComboBox getInputCompAsComboBox() {
        try {
            return (JComboBox) getComponent( 1 );
        } catch ( ClassCastException ex ) {
            return new JComboBox();
        }
    }

    public void addComp2Ctrl( JComponent newComp ) {
        this.il.addComponent( newComp );
        // Enable or disable new added component by control setting
        this.il.enableComps( ( (RedGreenCheckBox) getComponent( 0 ) ).isSelected() );
    }

    /**
     * Can handle JRadioButtons only
     * @param bg ButtonGroup
     */
    public void add2ButtonGrp( ButtonGroup bg ) {
        try {
            // Non-radio inputs are silently ignored.
            bg.add((JRadioButton) getInputComp() );
        } catch ( ClassCastException ex ) {
            // don't do anything - just catch
        }
    }

    /**
     * Can handle JRadioButtons only
     * @param bg ButtonGroup
     */
    public void removeFromButtonGrp( ButtonGroup bg ){
        try {
            bg.remove((JRadioButton) getInputComp() );
        } catch ( ClassCastException ex ) {
            // don't do anything - just catch
        }
    }

    public void fireItemListener() {
        // Enable the textfields etc. by simulating a change of the status of the controller checkbox
        if ( getComponent( 0 ).isEnabled() )
            this.il.enableComps( ( (RedGreenCheckBox) getComponent( 0 ) ).isSelected() );
    }
}
