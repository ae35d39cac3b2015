package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlglibs.listener.AbstractConfDlgEnableListener;

import java.awt.CardLayout;
import java.awt.Container;

public class ConfDlgStateChangedListener extends AbstractConfDlgEnableListener {

    private Container container;
    private final String varComp;
    private final String inputComp;

    public ConfDlgStateChangedListener(Container container, String varComp, String inputComp) {
        this.container = container;
        this.varComp   = varComp;
        this.inputComp = inputComp;
    }

    /**
     * Additional card for var. parameter.
     * Change between the components if the parameter is variable or not.
     * @param state TriStateChB.State
     */
    public void changeCard( TriStateChB.State state ) {
        // Does nothing unless the container uses a CardLayout.
        if ( container.getLayout() instanceof CardLayout ) {
            CardLayout cardLayout = (CardLayout) container.getLayout();
            // Only VARIABLE_ACTIVE shows the variable card; every other state shows the input
            // card.
            cardLayout.show( container, state == TriStateChB.State.VARIABLE_ACTIVE ? varComp : inputComp );
        }
    }
}
