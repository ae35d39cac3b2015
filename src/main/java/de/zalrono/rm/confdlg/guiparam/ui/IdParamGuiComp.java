/*
 * Pairs a string id with a ParamGuiComp and forwards enable, visibility and toggle-button lookups
 * to it. When the component is null, these calls do nothing, or return a new selected toggle
 * button.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.Component;

import javax.swing.JToggleButton;

public class IdParamGuiComp implements IConfDlgGUIComponentContainer {

    private String id;
    private ParamGuiComp comp;

    public IdParamGuiComp(String id, ParamGuiComp comp ){
        this.id = id;
        this.comp = comp;
    }

    public String getId() {
        return id;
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

    public void setEnabled( boolean enable ){
        // Like the other methods, this one checks for a null comp.
        if ( comp != null ) {
            comp.setEnabled(enable);
        }
    }

    public void setVisible( boolean visible ) {
        if ( getComp() != null  ) {
            getComp().setVisible( visible );
        }
    }

    public Component[] getComponents() {
        // The array always has exactly one element, which is null when no component was given.
        return new Component[]{comp};
    }

}
