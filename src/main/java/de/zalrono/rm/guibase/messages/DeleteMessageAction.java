package de.zalrono.rm.guibase.messages;

import de.zalrono.messages.ITMessageResult;
import de.zalrono.resources.ResourceBundleWrapper;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class DeleteMessageAction
    extends AbstractMessageAction
{
    private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.rm.guibase.Res_guibase");

    private static final Icon ACTION_DELETE_ICON = icons.getIconLarge("action_delete");

    private MessageTable table;

    public DeleteMessageAction(MessageTable table)
    {
        super(res, "remove", ACTION_DELETE_ICON);
        this.table = table;
    }

    public void actionPerformed(ActionEvent e)
    {
        int rows[] = table.getSelectedRows();
        // An empty selection does nothing.
        if (rows != null && rows.length > 0) {
            int startRowViewIndex = rows[0];
            int endRowViewIndex = rows[rows.length - 1];
            MessageTableModel mtm = (MessageTableModel) table.getModel();

            // check if task ended with error messages => show warning message
            // in that case
            boolean showWarningMsg = false;
            // Walks every selected view row. It stops at the first failed result, because one is
            // enough to ask.
            for (int index : rows) {
                int rowModelIndex = table.convertRowIndexToModel(index);
                ITMessageResult result = mtm.getMessageResult(rowModelIndex);
                // Rows without a result count as not failed.
                if (result != null && !result.isSuccessFull() && !showWarningMsg) {
                    showWarningMsg = true;
                    break;
                }
            }
            if (showWarningMsg) {
                Window parent = SwingUtilities.getWindowAncestor(this.table);
                String msg = res.getString("messagelist.delete.question.label");
                int result =
                    JOptionPane.showConfirmDialog(parent, msg, res.getString("warning.label"),
                        JOptionPane.YES_NO_OPTION);
                // Closing the dialog, or answering No, cancels the whole deletion.
                if (result != JOptionPane.YES_OPTION) {
                    return;
                }
            }
            // Every selected row is converted. After sorting, model order can differ from view
            // order, so the model rows are deleted one by one from the highest index down.
            int[] modelRows = new int[rows.length];
            for (int i = 0; i < rows.length; i++) {
                modelRows[i] = table.convertRowIndexToModel(rows[i]);
            }
            Arrays.sort(modelRows);
            for (int i = modelRows.length - 1; i >= 0; i--) {
                mtm.deleteRows(modelRows[i], modelRows[i]);
            }
        }
    }

}
