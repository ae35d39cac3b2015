package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class PComboBox extends JComboBox implements DetachFromModel{

    // Internal usage only
    private boolean ignoreRepaint;

    public PComboBox(){
        super();
        // Applied in both constructors so the popup always shows up to 20 rows before it scrolls.
        setMaximumRowCount(ConfDlgGUIConstants.MAXIMUM_COMBOBOX_ITEMS);
    }

    public PComboBox(ComboBoxModel aModel) {
        super(aModel);
        setMaximumRowCount(ConfDlgGUIConstants.MAXIMUM_COMBOBOX_ITEMS);
    }

    /**
     * Detach the component from the model to remove the item listener
     * from the model.
     * Not set the model to null because of the nullpointer exception.
     */
    public void detachFromModel() {
        // A fresh empty model releases the previously shared model.
        setModel( new DefaultComboBoxModel() );
    }


}
