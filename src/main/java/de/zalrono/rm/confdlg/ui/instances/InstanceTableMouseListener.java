/*
 * Supplies the base table mouse listener with instance actions: a row counts as selected when the
 * table has a selected row, the stored selection action is used for selection, and the context
 * menu has items for add, remove, selection and copy. Each item's enabled state comes from whether
 * the row is deletable, whether the model is a MultiMonitorSatelliteInstances, or whether any cell
 * of the row has default origin.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.ui.base.AbstractInstanceTableMouseListener;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgMenuItemFactory;

import java.awt.event.MouseEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JTable;

public class InstanceTableMouseListener extends
AbstractInstanceTableMouseListener {
    private Action selectionAction;

    private Action removeAction;

    private Action addAction;

    private Action copyAction;

    /**
     * Built once on first use and cached, so every menu uses the same order.
     */
    private List<Action> actions;

    public InstanceTableMouseListener(Refreshable refreshable,
            Action selectionAction, Action removeAction, Action addAction,
            Action copyAction) {
        super(refreshable);
        this.selectionAction = selectionAction;
        this.removeAction = removeAction;
        this.addAction = addAction;
        this.copyAction = copyAction;
    }

    @Override
    protected boolean isInstanceSelected(MouseEvent e)
            throws ConfDlgPageDescriptorException {
        boolean retVal = false;

        // Any source other than a JTable counts as no selection.
        if (e.getSource() instanceof JTable) {
            JTable instList = (JTable) e.getSource();

            retVal = instList.getSelectedRow() >= 0;
        }
        return retVal;
    }

    @Override
    protected Action getSelectionAction(MouseEvent e) {
        return selectionAction;
    }

    @Override
    protected List<JMenuItem> getMenuItems(MouseEvent e) {
        List<JMenuItem> menuItems = new LinkedList<JMenuItem>();

        // Assumes the source is a ParamMultiColumnList; row and column come from the table
        // selection, not from the mouse position.
        ParamMultiColumnList list = (ParamMultiColumnList) e.getSource();

        int col = list.getSelectedColumn();
        int row = list.getSelectedRow();

        Parameter param = (Parameter) list.getValueAt(row, col);

        List<Action> actions = getActions(e);

        for (Action action : actions) {
            JMenuItem mi = ConfDlgMenuItemFactory.createMenuItem();
            mi.setAction(action);
            // A deletable row enables every item. Otherwise a MultiMonitorSatelliteInstances model
            // drops add and remove and enables modify and copy. Otherwise, if any cell has default
            // origin, every item but remove is enabled. In all other cases an item keeps the
            // enabled state it took from its action.
            if (list.isRowDeletable(row))
                mi.setEnabled(true);
            else if (list.getModel() instanceof MultiMonitorSatelliteInstances) {
                if (action instanceof AddInstanceAction
                        || action instanceof RemoveInstanceAction) {
                    continue;
                } else if (action instanceof ModifyInstanceAction) {
                    mi.setEnabled(true);
                } else if (action instanceof CopyInstanceAction) {
                    mi.setEnabled(true);
                }
            } else if (editEnabledInDefault(list))
                if (!action.equals(removeAction))
                    mi.setEnabled(true);

            menuItems.add(mi);
        }

        return menuItems;
    }

    protected List<Action> getActions(MouseEvent e) {
        if (actions == null) {
            actions = new LinkedList<Action>();
            // Menu order is add, remove, selection, copy.
            actions.add(addAction);
            actions.add(removeAction);
            actions.add(selectionAction);
            actions.add(copyAction);
        }

        return actions;
    }

    /**
     * True if at least one cell in the selected row has instance origin "default"; every cell must
     * hold a Parameter with an origin.
     */
    private boolean editEnabledInDefault(ParamMultiColumnList list) {
        int row = list.getSelectedRow();
        boolean retVal = false;
        for (int i = 0; i < list.getColumnCount(); i++) {
            Parameter param = (Parameter) list.getValueAt(row, i);
            if (param.getOrigin().getInstOrg().equals("default"))
                retVal = true;
        }

        return retVal;
    }
}
