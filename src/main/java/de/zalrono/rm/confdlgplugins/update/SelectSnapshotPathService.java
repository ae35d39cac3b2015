package de.zalrono.rm.confdlgplugins.update;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.awt.Window;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * A service to show a button that enables the user
 * to select a path for snapshot file
 */
public class SelectSnapshotPathService extends AbstractConfDlgService {

    private ParameterSet parameterSet;
    private Window parentWindow;

    /**
     * Creates a service.
     *
     * @param serviceID ID of this service.
     */
    public SelectSnapshotPathService(String serviceID) {
        super(serviceID);
    }

    @Override
    protected JComponent doGetComponent() {
        // parentWindow and parameterSet must be set by doInitialize before this call, or the
        // chooser and action get null.
        SelectSnapshotPathAction action = new SelectSnapshotPathAction(parentWindow, parameterSet, SelectSnapshotPathService.this);
        JButton selectButton = new JButton(action);
        return selectButton;
    }

    /**
     * Pass in an array:
     * <li>[0] = window containing the component
     * <li>[1] = parameter set
     *
     * @param data array containing window
     * and parameter set as described
     */
    @Override
    protected void doInitialize(Object data) {
        // data must be an Object[] with the Window at [0] and the ParameterSet at [1]. Any other
        // shape throws a ClassCastException or an ArrayIndexOutOfBoundsException.
        parentWindow = (Window) ((Object[]) data)[0];
        parameterSet = (ParameterSet) ((Object[]) data)[1];
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
    }

}
