package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.actions.ConfDlgAddAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Action with functionality and resource file interaction code for adding instances.
 * <p>
 * Instances from this class steer instances updates for one IConfDlgTable (e.g. one JTable) and allowes setting shortcuts, text and Icon for calling them.
 * </p>
 */
public class AddInstanceAction extends ConfDlgAddAction
{
    /**
     * Handler for all Actions.
     */
    private ActionListener handler;

    /**
     * Instances of this class steer instances updates.
     * 
     * @param handler Handler for all Actions.
     */
    public AddInstanceAction(ActionListener handler)
    {
        // The handler is stored without a null check; a null handler fails only later, when the
        // action fires.
        this.handler = handler;
        IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
        // Uses the large variant of the "action_new" icon even though it is stored under
        // SMALL_ICON.
        Icon icon = icons.getIconLarge("action_new");
        putValue(Action.SMALL_ICON, icon);
    }

    /**
     * Calls the add instance button specific handler.
     */
    public void actionPerformed(ActionEvent e)
    {
        // All behaviour is delegated, so this action does nothing by itself beyond carrying the
        // icon and forwarding the event.
        handler.actionPerformed(e);
    }
}
