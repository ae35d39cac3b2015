/*
 * Action that marks each selected row of a message table as canceled in its MessageTableModel. It
 * starts disabled, so other code must enable it.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.resources.ResourceBundleWrapper;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CancelMessageAction
    extends AbstractMessageAction
{
    private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.rm.guibase.Res_guibase");

    private static final Icon icon = icons.getIconLarge("action_cancel");

    private MessageTable table;

    public CancelMessageAction(MessageTable tabele)
    {
        super(res, "cancel", icon);
        this.table = tabele;
        setEnabled(false);
    }

    public void actionPerformed(ActionEvent e)
    {
        int rows[] = table.getSelectedRows();
        if (rows != null)
            for (int rowViewIndex: rows) {
                // View indexes differ from model indexes once the table is sorted or filtered, so
                // each one is converted before the model is called.
                int rowModelIndex = table.convertRowIndexToModel(rowViewIndex);
                MessageTableModel mtm = (MessageTableModel) table.getModel();
                mtm.setCanceled(rowModelIndex);
            }
    }

}
