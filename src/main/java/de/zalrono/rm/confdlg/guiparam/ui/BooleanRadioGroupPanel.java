/*
 * Shows a boolean parameter as two radio buttons in one group. The first button is bound to the
 * parameter's own button model; the second carries the caller's label and is selected whenever the
 * first is not. The panel goes to ParamGuiComp as its input component, so it sits at child index 1
 * next to the control checkbox. Swapping only changes which slot inside that panel holds the
 * parameter button, and the getters use the stored flag to find it.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BooleanRadioGroupPanel extends ParamGuiComp {

    private static final Log log = LogFactory.getLog( BooleanRadioGroupPanel.class );
    /**
     * Mirrors swapOrder, so the getters know whether to pick index 1 or 0 inside the radio panel.
     */
    private boolean orderSwapped = false;

    public BooleanRadioGroupPanel(BooleanParameter param, String str2ndLabel, int fillConstr, RedGreenCheckBox control,
                                  boolean swapOrder ) {
        super( createRadioGroupPanel( param, str2ndLabel, swapOrder ), fillConstr, control);
        this.orderSwapped = swapOrder;
    }

    private static JPanel createRadioGroupPanel( BooleanParameter param, String str2ndLabel, boolean swapOrder ) {
        try {
            PRadioButton rdbParam = new PRadioButton(param.getDisplayName());
            rdbParam.setModel( param.getModel());
            rdbParam.setToolTipText( param.getToolTip());
            JRadioButton rdbAlt = new JRadioButton( str2ndLabel );
            rdbAlt.setToolTipText( param.getToolTip());

            ButtonGroup grpRB = new ButtonGroup();
            grpRB.add(rdbParam);
            grpRB.add( rdbAlt);

            JPanel pnlRB = new JPanel();
            pnlRB.setLayout(new GridLayout(1,2,20,0));
            if ( swapOrder ) {
                pnlRB.add( rdbAlt );
                pnlRB.add( rdbParam );
            } else {
                pnlRB.add( rdbParam );
                pnlRB.add( rdbAlt );
            }
            // Boolean.valueOf accepts only a case-insensitive "true"; null or any other text
            // selects the alternative button instead.
            rdbParam.setSelected(  (Boolean.valueOf(param.getCurValue() ).booleanValue() ));
            rdbAlt.setSelected(  ( !Boolean.valueOf(param.getCurValue() ).booleanValue() ));
            return pnlRB;
        } catch ( Exception ex ) {
            log.error( ex.getLocalizedMessage() );
            // With this empty panel, later lookups of child index 1 throw, and the getters catch
            // that.
            return new JPanel();
        }
    }

    /**
     * This method is often called to check if the param is changed. So catch null pointer exception
     *
     * @return JToggleButton
     */
    @Override
    public JToggleButton getInputCompAsTogBut() {
        try {
            if ( orderSwapped ) {
                // With swapOrder the alternative button comes first, so the parameter button is
                // child 1.
                return (JToggleButton) ( (JPanel) this.getComponent( 1 ) ).getComponent( 1 );
            } else {
                return (JToggleButton) ( (JPanel) this.getComponent( 1 ) ).getComponent( 0 );
            }
        } catch ( Exception ex ) {
            log.error( ex.getLocalizedMessage() );
            // On failure this returns a new, selected toggle button that belongs to no panel, so
            // callers get a value instead of an exception.
            return new JToggleButton( "", true );
        }
    }

    @Override
    public JComponent getInputComp() {
        try {
            if ( orderSwapped ) {
                return (JComponent) ( (JPanel) this.getComponent( 1 ) ).getComponent( 1 );
            } else {
                return (JComponent) ( (JPanel) this.getComponent( 1 ) ).getComponent( 0 );
            }
        } catch ( Exception ex ) {
            log.error( ex.getLocalizedMessage() );
            return new JToggleButton( "", true );
        }
    }
}
