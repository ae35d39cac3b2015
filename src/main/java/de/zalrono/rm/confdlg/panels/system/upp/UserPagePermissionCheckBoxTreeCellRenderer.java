/*
 * Checkbox tree cell renderer for the permission tree. It swaps the inherited checkbox for one
 * that moves between checked and unchecked only.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import com.jidesoft.swing.CheckBoxTreeCellRenderer;
import com.jidesoft.swing.TristateButtonModel;
import com.jidesoft.swing.TristateCheckBox;

import java.awt.event.MouseEvent;

import javax.swing.ButtonModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

public class UserPagePermissionCheckBoxTreeCellRenderer extends
        CheckBoxTreeCellRenderer
{
    public UserPagePermissionCheckBoxTreeCellRenderer()
    {
        // The no-argument constructor also replaces the checkbox, so both constructors render the
        // same way.
        init();
    }

    public UserPagePermissionCheckBoxTreeCellRenderer(TreeCellRenderer renderer)
    {
        super(renderer);

        init();
    }

    private void init()
    {
        // Replaces the superclass's `_checkBox` after the superclass constructor has run.
        _checkBox = new PageVisiblityCheckBox();
        _checkBox.setOpaque(false);
    }

    public boolean isMouseInInnerCheckbox(MouseEvent evt, TreePath path)
    {
        // Expects the wrapped renderer to be a `UserPagePermissionTreeCellRenderer` and passes the
        // hit test on to it.
        return ((UserPagePermissionTreeCellRenderer) _actualTreeRenderer)
                .clicksInInnerCheckBox(evt, path);
    }

    private class PageVisiblityCheckBox extends TristateCheckBox
    {

        @Override
        protected ButtonModel createButtonModel()
        {
            return new TristateButtonModel()
            {
                @Override
                protected int getNextState(int current)
                {
                    // A click always moves between unselected and selected. A partially selected
                    // box becomes unselected, so the partial state is never reached by clicking.
                    if (current == STATE_UNSELECTED)
                    {
                        return STATE_SELECTED;
                    } else
                    {
                        return STATE_UNSELECTED;
                    }
                }
            };
        }

    }

}
